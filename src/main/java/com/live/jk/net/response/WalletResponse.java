/*
 * Read-only balances coin, dot and live_dot, each a string.
 */
package com.live.jk.net.response;

public class WalletResponse {
    private String coin;
    private String dot;
    private String live_dot;

    public String getCoin() { return coin; }
    public String getDot() { return dot; }
    public String getLive_dot() { return live_dot; }
}
