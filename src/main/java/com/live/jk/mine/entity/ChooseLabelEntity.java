/*
 * One selectable label: its text plus a checked flag that starts false and changes only through
 * setChecked.
 */
package com.live.jk.mine.entity;

public class ChooseLabelEntity {
    private String labelValue;
    private boolean checked;

    public ChooseLabelEntity(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLabelValue() { return labelValue; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
