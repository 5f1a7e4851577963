/*
 * Read-only holder of two dot strings and a rule array; getRule returns the stored array without
 * copying it.
 */
package com.live.jk.net.response;

public class InviteResponse {
    private String dot;
    private String invite_dot;
    private String[] rule;

    public String getDot() { return dot; }
    public String getInvite_dot() { return invite_dot; }
    public String[] getRule() { return rule; }
}
