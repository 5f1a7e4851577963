/*
 * Read-only holder of a single value string, null when absent.
 */
package com.live.jk.net.response;

public class ValueResponse {
    private String value;

    public String getValue() { return value; }
}
