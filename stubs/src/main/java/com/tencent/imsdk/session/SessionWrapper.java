// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk.session;

import android.content.Context;

public class SessionWrapper {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
