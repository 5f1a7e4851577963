/*
 * Maps the final one-key-login status to an outcome. Every code is first logged through Timber.
 * Code 1000 parses the result JSON into a OneKeyLoginToken with Gson and passes it to
 * loginSuccess. Every other code calls error(), most of them after a toast. The failure table
 * matches ShanYanAuthListener, except for the default message wording and that 1000 here is the
 * success path.
 */
package com.live.jk.platforms.shanyan;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import timber.log.Timber;

public abstract class ShanYanLoginListener implements OneKeyLoginListener {
    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        // Logged at error level for every code, including success.
        Timber.e("code"+code);
        // 1011 and 1022 fail silently. Unknown codes reach default with a generic toast.
        switch (code) {
            case 1011:
                error();
                break;
            case 1001:
                ToastUtils.showLong("运营商通道关闭");
                error();
                break;
            case 1002:
                ToastUtils.showLong("运营商信息获取失败");
                error();
                break;
            case 1022:
                error();
                break;
            case 1020:
                ToastUtils.showLong("非三大运营商，无法使用一键登录功能");
                error();
                break;
            case 1031:
                ToastUtils.showLong("请求过于频繁");
                error();
                break;
            case 1025:
                ToastUtils.showLong("目前仅支持联通号段 46001 46006 46009");
                error();
                break;
            case 1008:
                ToastUtils.showLong("请先开启网络");
                error();
                break;
            case 1006:
                ToastUtils.showLong("请先开启移动数据网络");
                error();
                break;
            case 1009:
                ToastUtils.showLong("未检测到sim卡");
                error();
                break;
            case 1018:
                ToastUtils.showLong("未检测到网络");
                error();
                break;
            case 1007:
                ToastUtils.showLong("网络请求失败");
                error();
                break;
            case 1000:
                // The token fields come only from the result string, and loginSuccess receives
                // whatever Gson builds from it.
                OneKeyLoginToken oneKeyLoginToken = GsonUtils.fromJson(result, OneKeyLoginToken.class);
                loginSuccess(oneKeyLoginToken);
                break;
            default:
                ToastUtils.showLong("一键登录出现错误，请使用其它登录方式");
                error();
                break;
        }
    }


    /**
     * 登录成功
     */
    protected abstract void loginSuccess(OneKeyLoginToken oneKeyLoginToken);

    /**
     * 登录失败
     */
    protected abstract void error();

}
