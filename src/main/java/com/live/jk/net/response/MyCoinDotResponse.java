/*
 * Read-only balances coin, live_dot and invite_dot, each kept as a string rather than a number.
 */
package com.live.jk.net.response;

public class MyCoinDotResponse {
    private String coin;
    private String live_dot;
    private String invite_dot;

    public String getCoin() { return coin; }
    public String getLive_dot() { return live_dot; }
    public String getInvite_dot() { return invite_dot; }
}
