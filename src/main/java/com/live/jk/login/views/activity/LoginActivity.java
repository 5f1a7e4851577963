/*
 * Login screen that binds the phone and code fields, forwards each button click to LoginPresenter,
 * and receives results through countDownTip and loginSuccess. It is also the Weibo auth listener:
 * clicking Weibo stores an SsoHandler, onActivityResult passes results to that handler and to
 * QQManager, and a successful token goes back to the presenter. On init it reads the OpenInstall
 * install data into LoginManager, so a later autoLogin can send the invite code.
 */
package com.live.jk.login.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.views.activity.WebviewActivity;
import com.live.jk.login.LoginManager;
import com.live.jk.login.contract.activity.LoginContract;
import com.live.jk.login.presenter.activity.LoginPresenter;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.weibo.WeiboManager;
import com.live.jk.net.response.OpenInstallData;
import com.live.jk.platforms.qq.QQManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, WbAuthListener {
    @BindView(R.id.et_phone_login)
    EditText etPhone;
    @BindView(R.id.et_verCode_login)
    EditText etVerCode;
    @BindView(R.id.tv_verCode_count_down_login)
    TextView tvCountDown;

    /**
     * Set only when the Weibo button is clicked. The null check in onActivityResult skips it for
     * results that arrive before any Weibo attempt.
     */
    private SsoHandler mSsoHandler;


    //拉起App的回调
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            //获取渠道数据
            appData.getChannel();
            //获取绑定数据
            appData.getData();
        }
    };

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        //拉起App的回调
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        //安装App的回调
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String openInstallJson = appData.getData();
                // The install data arrives as a JSON string and is parsed into OpenInstallData.
                // Gson returns null for null or empty input, and setOpenInstallData ignores a
                // null.
                OpenInstallData openInstallData = GsonUtils.getGson().fromJson(openInstallJson, OpenInstallData.class);
                LoginManager.getInstance().setOpenInstallData(openInstallData);

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles intents delivered to an instance that is already running, so wake-ups still
        // reach the listener when the activity is reused.
        super.onNewIntent(intent);
        //拉起App的回调
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }

    @Override
    public int setLayoutRes() { return R.layout.activity_login; }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to QQManager first, whatever its request code.
        QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);

        // Result code 32 is handled as a WeChat result: a missing or empty extra gives a toast,
        // and otherwise the value is only logged.
        if (resultCode == 32){
            String errCode = data != null ? data.getStringExtra("0x004") : null;
            if (TextUtils.isEmpty(errCode)){
                ToastUtil.showMessage("微信登录出现异常，请使用其他登录方式");
            }else {
                Log.e("微信返回OpenId", errCode);
            }
        }

        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.tv_verCode_count_down_login)
    void clickGetVerCode(){
        // Trims the inputs so stray spaces do not fail the presenter's empty and phone-number
        // checks.
        presenter.getVerCode(etPhone.getText().toString().trim());
    }

    @OnClick(R.id.btn_login_login)
    void clickVerCodeLogin(){
        presenter.loginByVerCode(etPhone.getText().toString().trim(), etVerCode.getText().toString().trim());
    }

    @OnClick(R.id.btn_oneKey_login_login)
    void clickOneKeyLogin(){
        presenter.loginByOneKey();
    }

    @OnClick(R.id.iv_wechat_login)
    void clickLoginByWechat(){
        presenter.loginByWechat();
    }

    @OnClick(R.id.iv_qq_login)
    void clickLoginByQQ(){
        presenter.loginByQQ();
    }

    @OnClick(R.id.iv_weibo_login)
    void clickLoginByWeibo(){
        // Keeps the handler that WeiboManager returns so onActivityResult can forward the auth
        // result to it. This activity is passed both as the host and as the WbAuthListener.
        mSsoHandler = WeiboManager.getInstance().login(this, this);
    }

    @Override
    public void countDownTip(boolean clickable, String str) {
        // clickable is false during the countdown, which blocks repeat code requests while the
        // label shows the seconds left.
        tvCountDown.setClickable(clickable);
        tvCountDown.setText(str);
    }

    @Override
    public void loginSuccess() {
        // finish removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        launchActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        // Trades the Weibo token and uid for profile data through the presenter, which then runs
        // autoLogin.
        presenter.getWeiboUserInfo(oauth2AccessToken.getToken(), oauth2AccessToken.getUid());
    }

    @Override
    public void cancel(){	}

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
        ToastUtil.showMessage("微博登录失败，请尝试其他登录方式");
    }

    /**
     * toProtocol and toPrivacy open WebviewActivity with a title, type "2" and the agreement
     * address. Their View parameter matches the signature that android:onClick requires.
     */
    public void toProtocol(View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "用户注册协议");
        intent.putExtra("BANNER_TYPE", "2");
        intent.putExtra("BANNER_URL", "http://app.example/api//index/index/agreement?title=用户注册协议");
        startActivity(intent);
    }

    public void toPrivacy(View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "隐私权政策");
        intent.putExtra("BANNER_TYPE", "2");
        intent.putExtra("BANNER_URL", "http://app.example/api//index/index/agreement?title=隐私权政策");
        startActivity(intent);
    }
}
