package com.live.jk.home.listener;

/** Hands a seat index from the chat page on to the host activity. */
public interface SeatDownListener {
    void onSeatDownConfirmed(int seatIndex);
}
