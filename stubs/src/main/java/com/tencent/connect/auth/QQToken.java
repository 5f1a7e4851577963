// Plain stand-in for the QQ open SDK (no QQ app here): login, user info and share answer onComplete with values made locally.
package com.tencent.connect.auth;

public class QQToken {
    public final String openId;

    public QQToken(String openId) {
        this.openId = openId;
    }
}
