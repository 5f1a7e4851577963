// Replacement written for this project: Tencent COS upload, storing the bytes on the stand-in backend (POST upload?key=...).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlService {
    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider provider) {
    }
}
