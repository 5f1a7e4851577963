package com.live.jk.home.listener;

/** Lets the room page ask its host activity to close the chat page's user card. */
public interface OnDissMissListener {
    void setDissMiss();
}
