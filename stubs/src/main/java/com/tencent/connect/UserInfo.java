// Plain stand-in for the QQ open SDK (no QQ app here): login, user info and share answer onComplete with values made locally.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String id = token.openId == null ? "" : token.openId;
                listener.onComplete(new JSONObject().put("nickname", "QQ" + id.substring(0, Math.min(6, id.length())))
                        .put("figureurl_qq", ""));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
