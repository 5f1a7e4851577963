/*
 * Record of coin and dot strings plus create_time as a long, which reads 0 when it was never set.
 */
package com.live.jk.net.response;

public class DiamondToMoneyRecordResponse {
    private String coin;
    private String dot;
    private long create_time;

    public String getCoin() { return coin; }
    public String getDot() { return dot; }
    public long getCreate_time() { return create_time; }
}
