/*
 * One purchase option: id, coin and fee as strings, plus a checked flag that is the only settable
 * field and is false by default.
 */
package com.live.jk.net.response;

public class PayComboResponse {
    private String id;
    private String coin;
    private String fee;
    private boolean checked;

    public String getId() { return id; }
    public String getCoin() { return coin; }
    public String getFee() { return fee; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
