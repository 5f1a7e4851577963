package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void smsCodeIsAskedOnlyForAWellFormedPhone() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_verCode_count_down_login);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone_login, "12345");
        click(login, R.id.tv_verCode_count_down_login);
        assertEquals("手机号码不正确", toast());
        type(login, R.id.et_phone_login, "13900000011");
        click(login, R.id.tv_verCode_count_down_login);
        waitUntil("the code", () -> "发送验证码成功".equals(toast()));
        assertNotNull(smsCode("13900000011"));
        TextView countDown = login.findViewById(R.id.tv_verCode_count_down_login);
        assertTrue(countDown.getText().toString().endsWith("秒后获取"));
        assertFalse(countDown.isClickable());
    }

    @Test
    public void smsLoginChecksTheCodeThenOpensTheMainScreen() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_login, "13900000012");
        click(login, R.id.tv_verCode_count_down_login);
        waitUntil("the code", () -> smsCode("13900000012") != null);
        type(login, R.id.et_verCode_login, "99999");
        click(login, R.id.btn_login_login);
        waitUntil("the backend's refusal", () -> "验证码错误".equals(toast()));
        type(login, R.id.et_verCode_login, smsCode("13900000012"));
        click(login, R.id.btn_login_login);
        waitUntil("the IM login", () -> TIMManager.getInstance().getLoginUser() != null);
        assertEquals(UserManager.getInstance().getUserId(), TIMManager.getInstance().getLoginUser());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        next(MainActivity.class);
    }
}
