// Plain stand-in for the ShanYan one-key login SDK: init and prefetch succeed (1022), the auth page answers 1000 with a local token.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
