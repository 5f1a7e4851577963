/*
 * Bottom-anchored sheet that shares an invite either as one of several card images or as a link,
 * to WeChat, QQ or Weibo, or copies the link to the clipboard. The constructor inflates the layout
 * and wires every clickable row to onClick, and onCreate sizes the window and previews the first
 * card. onClick then reads two pieces of shared state: choosePic picks image or link, and
 * cardIndex picks which shareList entry is sent. The four platform targets dismiss the sheet after
 * handing off, while mode toggles, card cycling and copying leave it open.
 */
package com.live.jk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.weibo.WeiboManager;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.List;

public class InviteShareDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView ivWeb, ivPic, ivCard;
    /**
     * True means the platform rows send the current card image; false means they send shareUrl. It
     * starts true, so image mode is the default.
     */
    private boolean choosePic = true;
    /**
     * Card entries whose local file path is used both for the preview and for image sharing. May
     * be null or empty, which the click guards check before any get(cardIndex).
     */
    private List<ShareFileEntity> shareList;
    private String shareUrl;
    /**
     * Position in shareList of the card that is previewed and would be sent. The wraparound in the
     * card-change branch keeps it within [0, size).
     */
    private int cardIndex = 0;

    public InviteShareDialog(@NonNull Context context, List<ShareFileEntity> shareList, String shareUrl) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.shareList = shareList;
        this.shareUrl = shareUrl;
        // The content is set in the constructor so that findViewById works at once. The views
        // found here are what onCreate and onClick later use.
        setContentView(R.layout.layout_invite_share_dialog);
        // ll_pic and ll_web switch the mode, ll0 to ll4 are the share targets, and btn_card_change
        // cycles the cards. All of them route to onClick.
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.ll_web).setOnClickListener(this);
        ivCard = findViewById(R.id.iv_card);
        ivPic = findViewById(R.id.iv_pic);
        ivWeb = findViewById(R.id.iv_web);

        findViewById(R.id.ll0_share).setOnClickListener(this);
        findViewById(R.id.ll1_share).setOnClickListener(this);
        findViewById(R.id.ll2_share).setOnClickListener(this);
        findViewById(R.id.ll3_share).setOnClickListener(this);
        findViewById(R.id.ll4_share).setOnClickListener(this);
        findViewById(R.id.btn_card_change).setOnClickListener(this);
    }

    /**
     * Stretches the window to full width, pins it to the bottom and lets outside taps cancel it.
     * cardIndex is reset to 0 and the first card is loaded only when the list has entries;
     * otherwise the card image is left untouched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams WMLP = window.getAttributes();
        WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(WMLP);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        if (shareList != null && shareList.size() > 0) {
            cardIndex = 0;
            ImageLoader.loadImage(context, ivCard, this.shareList.get(cardIndex).getLocalPath());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In image mode the four platform rows need a card, so a null or empty list shows a toast
        // and returns before the switch, and the dialog stays open. Link mode and the copy row
        // (ll4) skip this check because they only use shareUrl.
        if (choosePic && (id == R.id.ll0_share || id == R.id.ll1_share || id == R.id.ll2_share || id == R.id.ll3_share)
                && (shareList == null || shareList.size() == 0)) {
            ToastUtil.showMessage("没有获取到卡片信息");
            return;
        }
        switch (v.getId()) {
            // The mode toggles only swap the checked icons and return, so the sheet stays open for
            // the actual share tap.
            case R.id.ll_pic:
                choosePic = true;
                ivPic.setImageResource(R.drawable.icon_checked_invite_share);
                ivWeb.setImageResource(R.drawable.icon_no_checked_invite_share);
                return;
            case R.id.ll_web:
                choosePic = false;
                ivPic.setImageResource(R.drawable.icon_no_checked_invite_share);
                ivWeb.setImageResource(R.drawable.icon_checked_invite_share);
                return;
            // Advances and wraps: with three cards, index 2 becomes 3, which is >= 3, so it resets
            // to 0 and the first card is shown again. An empty or null list shows the same toast
            // as the guard above.
            case R.id.btn_card_change:
                if (shareList != null && shareList.size() != 0) {
                    cardIndex++;
                    if (cardIndex >= shareList.size()) {
                        cardIndex = 0;
                    }
                    ImageLoader.loadImage(context, ivCard, shareList.get(cardIndex).getLocalPath());
                } else {
                    ToastUtil.showMessage("没有获取到卡片信息");
                }
                return;
            // ll0 and ll1 call the same WeChat methods and differ only in the boolean passed,
            // false here and true below.
            case R.id.ll0_share:
                if (choosePic) {
                    WeChatManager.getInstance().sharePic(shareList.get(cardIndex).getLocalPath(), false);
                } else {
                    WeChatManager.getInstance().shareMedia(context, shareUrl, false);
                }
                break;
            case R.id.ll1_share:
                if (choosePic) {
                    WeChatManager.getInstance().sharePic(shareList.get(cardIndex).getLocalPath(), true);
                } else {
                    WeChatManager.getInstance().shareMedia(context, shareUrl, true);
                }
                break;
            case R.id.ll2_share:
                if (choosePic) {
                    // Both QQ calls cast context to Activity, so the QQ row throws a
                    // ClassCastException unless this dialog was built with an Activity context.
                    QQManager.getInstance().shareImgQQ((Activity) context, shareList.get(cardIndex).getLocalPath());
                } else {
                    QQManager.getInstance().shareMediaQQ((Activity) context, shareUrl);
                }
                break;
            case R.id.ll4_share:
                // Copies the link, confirms with a toast, and returns instead of breaking, so the
                // sheet stays open.
                copyText(shareUrl);
                ToastUtil.showMessage("已经复制到剪切板");
                return;
            case R.id.ll3_share:
                if (choosePic) {
                    // Weibo reports the outcome through these callbacks. Success and failure each
                    // show a toast; cancel does nothing.
                    WeiboManager.getInstance().sharePic(context, shareList.get(cardIndex).getLocalPath(), new WbShareCallback() {
                        @Override
                        public void onWbShareSuccess() {
                            ToastUtil.showMessage("分享成功！");
                        }

                        @Override
                        public void onWbShareCancel() {

                        }

                        @Override
                        public void onWbShareFail() {
                            ToastUtil.showMessage("分享失败！");
                        }
                    });
                } else {
                    WeiboManager.getInstance().shareMedia(context, shareUrl, new WbShareCallback() {
                        @Override
                        public void onWbShareSuccess() {
                            ToastUtil.showMessage("分享成功！");
                        }

                        @Override
                        public void onWbShareCancel() {

                        }

                        @Override
                        public void onWbShareFail() {
                            ToastUtil.showMessage("分享失败！");
                        }
                    });
                }
                break;
        }
        // Reached only through a break, meaning only from the four platform targets, so the sheet
        // closes once a share has been started.
        dismiss();
    }

    /**
     * Static, and it takes the clipboard service from the application context returned by
     * Utils.getApp(), so it can be called without a dialog instance. "text" is only the ClipData
     * label.
     */
    public static void copyText(CharSequence text) {
        ClipboardManager clip = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text", text));
    }

}
