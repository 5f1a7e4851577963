/*
 * Login result that pairs a token string with a LoginUser holding the user's fields.
 */
package com.live.jk.net.response;

public class LoginResponse {
    private String token;
    private LoginUser user;

    public String getToken() { return token; }
    public LoginUser getUser() { return user; }
}
