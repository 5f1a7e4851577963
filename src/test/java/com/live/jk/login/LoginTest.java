/*
 * Drives the login screen through each way of signing in against the test backend: the SMS code
 * request with its phone checks, SMS login with a wrong code and then the right one, and the
 * one-key, WeChat, QQ and Weibo sign-ins. It also checks the agreement and privacy pages and an
 * install's invite code. Each sign-in is judged the same way, by signedIn or the SMS test's own
 * checks: the IM login user is set, the saved profile matches, and the main screen is started
 * next.
 */
package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.login.LoginManager;
import com.live.jk.wxapi.WeChat;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.home.views.activity.WebviewActivity;
import com.tencent.imsdk.TIMManager;

import android.webkit.WebView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void smsCodeIsAskedOnlyForAWellFormedPhone() {
        LoginActivity login = openLogin();
        // With the phone field empty the code button only shows a toast, and the short number
        // "12345" gets a different one, so both the empty and the malformed checks run before any
        // request is made.
        click(login, R.id.tv_verCode_count_down_login);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone_login, "12345");
        click(login, R.id.tv_verCode_count_down_login);
        assertEquals("手机号码不正确", toast());
        type(login, R.id.et_phone_login, "13900000011");
        click(login, R.id.tv_verCode_count_down_login);
        // Only a well-formed number reaches the backend; the wait ends on the success toast, and
        // the code can then be read back for that same number.
        waitUntil("the code", () -> "发送验证码成功".equals(toast()));
        assertNotNull(smsCode("13900000011"));
        TextView countDown = login.findViewById(R.id.tv_verCode_count_down_login);
        // After sending, the button shows a countdown and can't be tapped, so a second request
        // can't go out while it runs.
        assertTrue(countDown.getText().toString().endsWith("秒后获取"));
        assertFalse(countDown.isClickable());
    }

    @Test
    public void smsLoginChecksTheCodeThenOpensTheMainScreen() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_login, "13900000012");
        click(login, R.id.tv_verCode_count_down_login);
        waitUntil("the code", () -> smsCode("13900000012") != null);
        // A wrong code goes first so that the refusal comes back from the backend and not from a
        // local check; the real code then logs in.
        type(login, R.id.et_verCode_login, "99999");
        click(login, R.id.btn_login_login);
        waitUntil("the backend's refusal", () -> "验证码错误".equals(toast()));
        type(login, R.id.et_verCode_login, smsCode("13900000012"));
        click(login, R.id.btn_login_login);
        waitUntil("the IM login", () -> TIMManager.getInstance().getLoginUser() != null);
        // The IM session is logged in under the app user's own id, so the two logins agree.
        assertEquals(UserManager.getInstance().getUserId(), TIMManager.getInstance().getLoginUser());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        next(MainActivity.class);
    }

    /** The sign-in ends like the SMS login: user saved, IM logged in, main screen open. */
    private static void signedIn(String type) {
        // These sign-ins give no toast to wait on, so a set IM login user is the sign that the
        // whole sign-in sequence has ended.
        waitUntil("the IM login", () -> TIMManager.getInstance().getLoginUser() != null);
        assertEquals(type, UserManager.getInstance().getLoginType());
        next(MainActivity.class);
    }

    @Test
    public void oneKeyLoginOpensTheMainScreen() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_oneKey_login_login);
        signedIn("phone");
    }

    @Test
    public void wechatLoginOpensTheMainScreen() {
        LoginActivity login = openLogin();
        // WeChat must look installed before the button is tapped; answerAuth then hands the app
        // the auth code "code7".
        WeChat.install();
        click(login, R.id.iv_wechat_login);
        WeChat.answerAuth("code7");
        signedIn("wx");
        // The asserted nickname contains "ode7", a piece of the auth code answered above, which
        // ties the saved profile to this sign-in.
        assertEquals("微信用户ode7", UserManager.getInstance().getNickName());
    }

    @Test
    public void qqAndWeiboLoginsOpenTheMainScreen() {
        click(openLogin(), R.id.iv_qq_login);
        signedIn("qq");
        assertTrue(UserManager.getInstance().getNickName().startsWith("QQ"));
        // The QQ user and IM session are cleared so the Weibo sign-in starts logged out, from the
        // login screen the test expects to be started next.
        UserManager.getInstance().clean();
        stopIm();
        click(next(LoginActivity.class), R.id.iv_weibo_login);
        signedIn("wb");
        assertTrue(UserManager.getInstance().getNickName().startsWith("微博用户"));
    }

    @Test
    public void agreementAndPrivacyShowTheBackendsText() {
        LoginActivity login = openLogin();
        for (int id : new int[]{R.id.tv_protocol_login, R.id.tv_privacy_login}) {
            click(login, id);
            WebviewActivity page = next(WebviewActivity.class);
            // Each page's title comes from its intent, and the loaded HTML must carry it as an h3
            // heading, which shows the text belongs to the link tapped.
            String title = page.getIntent().getStringExtra("BANNER_TITLE");
            WebView web = page.findViewById(R.id.webview);
            waitUntil("the text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
        }
    }

    @Test
    public void theInstallsInviteCodeGoesWithTheLogin() throws Exception {
        // The invite data goes in through a system property set before the login reads it.
        System.setProperty("openinstall.data", "{\"invite_code\":\"810103\",\"from\":\"share\"}");
        try {
            loginAs("13900000013");
        } finally {
            System.clearProperty("openinstall.data");
            // Both the property and LoginManager's private invite_code are reset, even if the
            // login fails, so later tests in this process don't send the code again.
            java.lang.reflect.Field code = LoginManager.class.getDeclaredField("invite_code");
            code.setAccessible(true);
            code.set(LoginManager.getInstance(), null);
        }
        // The new user must be the first entry in the invite list of account 13800000003.
        com.google.gson.JsonObject invites = api(tokenOf("13800000003"), "live_user/invite_dot_detail", "page", "1");
        assertEquals(UserManager.getInstance().getNickName(),
                invites.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("user_nickname").getAsString());
    }
}
