/*
 * Runs two end-to-end flows on the account-binding screen: linking WeChat through a simulated
 * WeChat reply, and moving the bound phone to a new number after SMS codes sent to the old and new
 * numbers. Both tests call loginAs with the same number and reach the screen through
 * accountBinding. Each then checks the outcome against the user record read back from the server
 * through info.
 */
package com.live.jk.phone_rebind;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.wxapi.WeChat;

import org.junit.Test;

public class ReBindPhoneTest extends AppTestBase {
    /** Main → Mine → Settings → Account security, once the screens show the profile. */
    private static AccountBindingActivity accountBinding(MainActivity main) {
        click(main, R.id.rl_mine_main);
        TextView name = main.findViewById(R.id.tv_name_mine);
        // The name label stays empty until the profile has arrived, so this waits before going on
        // to Settings.
        waitUntil("the profile", () -> name.getText().length() > 0);
        click(main, R.id.rl_setting_mine);
        click(next(SettingActivity.class), R.id.rl_account_security_setting);
        AccountBindingActivity binding = next(AccountBindingActivity.class);
        TextView wx = binding.findViewById(R.id.tv_wechat_status_binding);
        // Waits for the WeChat status label to be filled, so checks on this screen read loaded
        // values and not an empty label.
        waitUntil("the bindings", () -> wx.getText().length() > 0);
        return binding;
    }

    /**
     * Calls live_user/get_info with the current token and returns one field of its data object as
     * a string; with Gson, a missing data object or field ends in a NullPointerException.
     */
    private static String info(String field) {
        return api(UserManager.getInstance().getToken(), "live_user/get_info").getAsJsonObject("data").get(field).getAsString();
    }

    @Test
    public void wechatIsBoundToTheAccount() {
        AccountBindingActivity binding = accountBinding(loginAs("13800000002"));
        assertEquals("未绑定", ((TextView) binding.findViewById(R.id.tv_wechat_status_binding)).getText().toString());
        // Must come before the click, so the app finds WeChat installed and starts its auth
        // request, which answerAuth then reads.
        WeChat.install();
        click(binding, R.id.rl_wechat_binding);
        WeChat.answerAuth("bind1");
        waitUntil("the binding", () -> "绑定成功!".equals(toast()));
        // The expected openid ends with the auth code given above, bind1.
        assertEquals("wxopenid_bind1", info("user_wx_openid"));
    }

    @Test
    public void theBoundPhoneChangesAfterBothSmsCodes() {
        AccountBindingActivity binding = accountBinding(loginAs("13800000002"));
        click(binding, R.id.rl_phone_binding);
        ReBindPhoneActivity rebind = next(ReBindPhoneActivity.class);
        assertEquals("13800000002", ((TextView) rebind.findViewById(R.id.phone_num)).getText().toString());
        click(rebind, R.id.change_phone);
        // Keeps the code left over from login, so the wait below can tell when a fresh code for
        // the old number has arrived.
        String loginCode = smsCode("13800000002");
        click(rebind, R.id.tv_verify_get_code);
        waitUntil("the code to the old number", () -> !loginCode.equals(smsCode("13800000002")));
        type(rebind, R.id.verify_phone_code, smsCode("13800000002"));
        click(rebind, R.id.next_step);
        waitUntil("the new-number step", () -> rebind.findViewById(R.id.lin_new).getVisibility() == View.VISIBLE);
        type(rebind, R.id.new_phone, "13900000021");
        click(rebind, R.id.tv_new_get_code);
        // The new number has had no code before, so any non-null code is the fresh one.
        waitUntil("the code to the new number", () -> smsCode("13900000021") != null);
        type(rebind, R.id.new_phone_code, smsCode("13900000021"));
        click(rebind, R.id.ic_bind_phone);
        // The screen finishing marks success; the toast and the stored phone are checked only
        // after that.
        waitUntil("the change", () -> rebind.isFinishing());
        assertEquals("换绑手机号成功!", toast());
        assertEquals("13900000021", info("user_phone"));
    }
}
