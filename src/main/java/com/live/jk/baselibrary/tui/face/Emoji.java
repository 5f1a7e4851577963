package com.live.jk.baselibrary.tui.face;

/**
 * One face: the text written into messages (filter, e.g. "[微笑]") and the Unicode emoji shown for it.
 */
public class Emoji {
    private String filter;
    String unicode;

    Emoji(String filter, String unicode) {
        this.filter = filter;
        this.unicode = unicode;
    }

    public String getFilter() {
        return filter;
    }
}
