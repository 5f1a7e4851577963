/*
 * Simulates the WeChat app under Robolectric. install registers WeChat's package with the shadow
 * package manager, so the app can find it. answerAuth must run after the app has started its auth
 * request: it checks that the request went to WeChat, then feeds a SendAuth response back by
 * launching WXEntryActivity with extras laid out the way WeChat sends them.
 */
package com.live.jk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the WeChat app, which isn't here: installed on the phone, it answers the app's auth request. */
public final class WeChat {
    private static final String PACKAGE = "com.tencent.mm";

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The user agrees in WeChat; WeChat sends the auth code back to the app's WXEntryActivity. */
    public static WXEntryActivity answerAuth(String code) {
        // Takes the oldest started intent that has not been read yet, so that intent must be the
        // auth request; with none queued, the call below fails with a NullPointerException.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the auth request goes to WeChat", PACKAGE, request.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "jk";
        Bundle extras = new Bundle();
        // Writes the response fields into the extras, where the SDK reads them back when
        // WXEntryActivity handles the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER";
        int sdk = 0x27000d00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, PACKAGE));
        // setup runs create, start and resume, so the response has been handled before the
        // activity is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
