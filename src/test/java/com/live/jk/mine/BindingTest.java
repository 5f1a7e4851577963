/*
 * Covers binding a phone from the profile editor, and binding QQ and WeChat from account security.
 * The phone flow requests an SMS code, reads it back with smsCode, commits, and then checks both
 * the returned profile and the backend. The social flow first sees WeChat refused while no client
 * is installed, then binds QQ, then installs WeChat and answers its auth. Finally it signs out and
 * signs in through each bound account, expecting user id 10102 both times.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.wxapi.WeChat;

import org.junit.Test;

public class BindingTest extends MineTestBase {
    private static final String PHONE = "13800000002", NEW_PHONE = "13911112222";

    @Test
    public void bindPhoneFromProfile() throws Exception {
        EditActivity edit = openEdit(PHONE);
        click(edit, R.id.rl_phone_edit);
        BindingPhoneActivity bind = next(BindingPhoneActivity.class);
        type(bind, R.id.et_phone_binding_phone, NEW_PHONE);
        click(bind, R.id.tv_count_down_binding_phone);
        // The code is typed only after it exists on the backend and the button shows its
        // count-down suffix.
        waitUntil("the SMS code", () -> smsCode(NEW_PHONE) != null);
        waitUntil("the count-down", () -> text(bind, R.id.tv_count_down_binding_phone).endsWith("秒后获取"));
        type(bind, R.id.et_ver_code_binding_phone, smsCode(NEW_PHONE));
        click(bind, R.id.btn_commit_binding_phone);
        waitUntil("the phone bound", bind::isFinishing);
        returnResult(edit, bind);
        assertEquals(NEW_PHONE, text(edit, R.id.tv_phone_edit));
        // info logs in with the new number itself, so that number must already be accepted for
        // sign-in, and its stored user_phone must match.
        assertEquals(NEW_PHONE, info(NEW_PHONE).get("user_phone").getAsString());
    }

    @Test
    public void accountBindingBindsQqAndWeChatWhoseSignInsThenFindTheUser() throws Exception {
        MineFragment mine = openMine(loginAs(PHONE));
        waitUntil("the profile", () -> "阿杰".equals(text(mine, R.id.tv_name_mine)));
        mine.getView().findViewById(R.id.rl_setting_mine).performClick();
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.rl_account_security_setting);
        AccountBindingActivity acc = next(AccountBindingActivity.class);
        // The phone row reads as bound once the bindings load, while WeChat and QQ start unbound.
        waitUntil("the bindings", () -> "已绑定".equals(text(acc, R.id.tv_phone_status_binding)));
        assertEquals("未绑定", text(acc, R.id.tv_wechat_status_binding));
        assertEquals("未绑定", text(acc, R.id.tv_qq_status_binding));

        click(acc, R.id.rl_wechat_binding);
        // Runs queued main-looper tasks so the toast is posted before it is read.
        idle();
        assertEquals("未检测到微信客户端", toast());

        click(acc, R.id.rl_qq_binding);
        // QQ binds from the tap alone, with no auth answer from the test, unlike WeChat below.
        waitUntil("QQ bound", () -> "已绑定".equals(text(acc, R.id.tv_qq_status_binding)));
        assertEquals("绑定成功!", toast());
        assertEquals("未绑定", text(acc, R.id.tv_wechat_status_binding));
        JsonObject u = info(PHONE);
        assertTrue(u.get("user_qq_openid").getAsString().length() > 0);
        // user_wx_openid may be absent or JSON null, and both count as unbound.
        assertTrue(u.get("user_wx_openid") == null || u.get("user_wx_openid").isJsonNull());

        WeChat.install();
        click(acc, R.id.rl_wechat_binding);
        WeChat.answerAuth("code9");
        // The check reads get_info with the app's own token and looks for the openid built from
        // code9.
        waitUntil("WeChat bound", () -> api(UserManager.getInstance().getToken(), "live_user/get_info").toString().contains("wxopenid_code9"));

        // logged out, each bound account signs in to this same user
        click(setting, R.id.btn_exit_setting);
        // Logging out lands on LoginActivity. The WeChat sign-in there reuses code9, which must
        // match the bound openid for it to find user 10102.
        click(next(LoginActivity.class), R.id.iv_wechat_login);
        WeChat.answerAuth("code9");
        waitUntil("the WeChat sign-in", () -> !UserManager.getInstance().getToken().isEmpty());
        assertEquals("10102", UserManager.getInstance().getUserId());
        // Clearing the user and calling stopIm return the app to a logged-out state, so the QQ
        // sign-in starts fresh.
        UserManager.getInstance().clean();
        stopIm();
        click(next(LoginActivity.class), R.id.iv_qq_login);
        waitUntil("the QQ sign-in", () -> !UserManager.getInstance().getToken().isEmpty());
        assertEquals("10102", UserManager.getInstance().getUserId());
    }
}
