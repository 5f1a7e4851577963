// Plain stand-in for the QQ open SDK (no QQ app here): login, user info and share answer onComplete with values made locally.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
