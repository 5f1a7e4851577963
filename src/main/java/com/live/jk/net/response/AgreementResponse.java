/*
 * Holds a single content string, which getContent returns unchanged.
 */
package com.live.jk.net.response;

public class AgreementResponse {
    private String content;

    public String getContent() { return content; }
}
