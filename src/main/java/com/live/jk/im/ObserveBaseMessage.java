/*
 * A message reduced to its type field alone.
 */
package com.live.jk.im;

public class ObserveBaseMessage {
    private String type;

    public String getType() { return type; }
}
