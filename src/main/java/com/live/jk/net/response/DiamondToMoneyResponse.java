/*
 * Holds coin and dot as strings, without the create_time of the record type.
 */
package com.live.jk.net.response;

public class DiamondToMoneyResponse {
    private String coin;
    private String dot;

    public String getCoin() { return coin; }
    public String getDot() { return dot; }
}
