// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
