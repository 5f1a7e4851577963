/*
 * Slide-in popup menu for a live room that offers report, minimize and exit actions plus sharing a
 * link to a WeChat group, WeChat, QQ or Weibo. The constructor inflates the layout through
 * onCreateContentView and wires each row. The three room actions go to the SingleMenuCallBack set
 * by setCallBack. The four share rows go through onClick to the platform managers with the URL
 * stored by setShareUrl. Both callBack and shareUrl are read only when a row is tapped, so they
 * can be set after construction but must be set before the user taps.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.live.jk.R;
import com.live.jk.manager.weibo.WeiboManager;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;
import com.sina.weibo.sdk.share.WbShareCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * 右边→的见面
 */


public class SingleMenuDialog extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout txtReport;//举报
    private LinearLayout txtMinimize;//最小化直播间
    private LinearLayout txtRoomExit;//退出直播间
    private LinearLayout shareWxGroup;//分享到微信群
    private LinearLayout shareWx;//分享到微信
    private LinearLayout shareQQ;//分享到QQ
    private LinearLayout shareWb;//分享到微博
    /**
     * Link passed to every share call; it stays null until setShareUrl is called.
     */
    private String shareUrl;
    private SingleMenuCallBack callBack;

    public SingleMenuDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());

    }


    @Override
    public void onClick(View v) {
        // Only the four share rows are registered with this listener, and the popup stays open
        // after a share; any other id does nothing.
        switch (v.getId()) {
            case R.id.group_share:
                // The group row and the single-chat row differ only in the boolean passed to the
                // WeChat manager: false here, true for wx_share.
                WeChatManager.getInstance().shareMedia(getContext(), shareUrl, false);
                break;
            case R.id.wx_share:
                WeChatManager.getInstance().shareMedia(getContext(), shareUrl, true);
                break;
            case R.id.wb_share:
                // The Weibo share outcome is not acted on: the success, cancel and failure
                // callbacks are all empty.
                WeiboManager.getInstance().shareMedia(getContext(), shareUrl, new WbShareCallback() {
                    @Override
                    public void onWbShareSuccess() {

                    }

                    @Override
                    public void onWbShareCancel() {

                    }

                    @Override
                    public void onWbShareFail() {

                    }
                });
                break;
            case R.id.qq_share:
                QQManager.getInstance().shareMediaQQ(getContext(), shareUrl);
                break;
        }
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.right_set_popwindow);
        txtReport = view.findViewById(R.id.room_report);
        txtMinimize = view.findViewById(R.id.room_minimize);
        txtRoomExit = view.findViewById(R.id.room_exit);

        shareWxGroup = view.findViewById(R.id.group_share);
        shareWx = view.findViewById(R.id.wx_share);
        shareQQ = view.findViewById(R.id.qq_share);
        shareWb = view.findViewById(R.id.wb_share);
        shareWxGroup.setOnClickListener(this);
        shareWx.setOnClickListener(this);
        shareWb.setOnClickListener(this);
        shareQQ.setOnClickListener(this);

        // These lambdas read callBack at tap time, so setCallBack has to run before these rows can
        // be tapped.
        txtReport.setOnClickListener(v -> callBack.report());
        txtMinimize.setOnClickListener(v -> callBack.minimize());
        txtRoomExit.setOnClickListener(v -> callBack.exitRoom());
        return view;
    }

    public void setCallBack(SingleMenuCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Fractions are RELATIVE_TO_SELF, so y going from 1 to 0 slides the popup up from one full
        // own height below. A 400 px tall menu starts 400 px lower and reaches its place in 200
        // ms.
        return createTranslateAnimation(0F, 0F, 1F, 0F);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse of the show animation: the popup slides down by its own height while it is
        // dismissed.
        return createTranslateAnimation(0F, 0F, 0F, 1F);
    }

    private Animation createTranslateAnimation(Float x1, Float x2, Float y1, Float y2) {
        int duration = 200;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                x1,
                Animation.RELATIVE_TO_SELF,
                x2,
                Animation.RELATIVE_TO_SELF,
                y1,
                Animation.RELATIVE_TO_SELF,
                y2);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    public interface SingleMenuCallBack {
        void report();

        void minimize();

        void exitRoom();
    }
}
