/*
 * Turns the status the SDK reports on opening the one-key-login authorization page into user
 * feedback. Code 1000 does nothing; every other code calls error(), and most of them first show a
 * long toast describing the cause. Subclasses decide what failure means by implementing error().
 */
package com.live.jk.platforms.shanyan;

import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public abstract class ShanYanAuthListener implements OpenLoginAuthListener {
    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        // 1000 is the only silent, non-failing branch. 1011 and 1022 fail without a toast. Any
        // code not listed falls to default, which shows a generic "use another login method"
        // message.
        switch (code) {
            case 1000:
                break;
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
            default:
                ToastUtils.showLong("一键登录出现异常，请使用其它登录方式");
                error();
                break;
        }
    }

    /**
     * Runs exactly once for each status other than 1000. When a toast is shown for that code, it
     * runs after the toast.
     */
    protected abstract void error();
}
