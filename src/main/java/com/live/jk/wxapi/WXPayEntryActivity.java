/*
 * Receives WeChat Pay results while showing the pay_results layout. An IWXAPI is built with the
 * app id in onCreate and reused in onNewIntent to handle each incoming intent. The handled intent
 * calls back onResp, which shows a toast for a pay response and closes the screen on success,
 * cancel or error.
 */
package com.live.jk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_results);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent after a relaunch instead of the one
        // that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        Log.e(TAG, "payerrCode " + baseResp.errCode);
        Log.e(TAG, "payonResp:type " + baseResp.getType());
        // Only pay responses are handled. errCode 0 is success, -2 means the user cancelled and -1
        // is a general error, and each shows its own toast before the screen closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                ToastUtil.showMessage("支付成功");
                finish();
            }
            if (baseResp.errCode == -2) {
                ToastUtil.showMessage("您取消了支付");
                finish();
            }
            if (baseResp.errCode == -1) {
                ToastUtil.showMessage("支付错误");
                finish();
            }
        }
    }
}
