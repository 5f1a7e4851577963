// Plain stand-in for the Weibo SDK 4.x API (no Weibo app here): authorize answers with a token made locally, shares answer success.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public void setImageObject(Bitmap bitmap) {
    }
}
