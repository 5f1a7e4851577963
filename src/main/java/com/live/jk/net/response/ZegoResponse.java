/*
 * Read-only pair: a dev boolean, false by default, and an init_domain_name string.
 */
package com.live.jk.net.response;

public class ZegoResponse {
    private boolean dev;
    private String init_domain_name;

    public boolean isDev() { return dev; }
    public String getInit_domain_name() { return init_domain_name; }
}
