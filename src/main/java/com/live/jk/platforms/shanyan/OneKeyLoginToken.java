/*
 * Read-only holder of a single token string.
 */
package com.live.jk.platforms.shanyan;

public class OneKeyLoginToken {
    private String token;

    public String getToken() { return token; }
}
