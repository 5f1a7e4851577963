// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk;

/** A received message: one text element in the conversation it came through. */
public class TIMMessage {
    private final TIMConversation conversation;
    private final TIMElem elem;

    TIMMessage(String peer, String text) {
        conversation = new TIMConversation(peer);
        elem = new TIMTextElem(text);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public int getElementCount() {
        return 1;
    }

    public TIMElem getElement(int i) {
        return i == 0 ? elem : null;
    }
}
