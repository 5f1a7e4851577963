// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
