// Plain stand-in for the QQ open SDK (no QQ app here): login, user info and share answer onComplete with values made locally.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
