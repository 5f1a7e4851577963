/*
 * Holds one text content field, read through its getter.
 */
package com.live.jk.home.entity;

public class Protocol {
    private String content;

    public String getContent() { return content; }
}
