/*
 * Holds the real name and ID card number already on file for the user.
 */
package com.live.jk.name_auth.entity;

public class IdentityResponse {
    private String realname;
    private String id_card;

    public String getRealname() { return realname; }
    public String getId_card() { return id_card; }
}
