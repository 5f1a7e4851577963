/*
 * Builds the visual theme for the one-key-login authorization page. It inflates a hidden
 * full-screen loading layout and a custom view from the caller's context. It then sets the
 * navigation bar, logo, phone number, login button, privacy checkbox and slogan on
 * ShanYanUIConfig.Builder. New views are created on every call, so each config is tied to the
 * context it was built from; ShanYanLoginManager.login builds a fresh one before each
 * openLoginAuth.
 */
package com.live.jk.platforms.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.live.jk.R;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.constant.ExtraConstant;

public class ShanYanConfigUtils {

    public static ShanYanUIConfig getShanYanConfig(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so no layout params come from a parent; full-screen params
        // are set explicitly just below.
        final RelativeLayout dialog = (RelativeLayout) inflater.inflate(R.layout.dialog_layout, null);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setLayoutParams(params);
        // Starts hidden and is handed to the builder as the loading view near the end of the
        // chain.
        dialog.setVisibility(View.GONE);
        // These two drawables are the unchecked and checked states of the privacy agreement
        // checkbox, passed to setUncheckedImgPath and setCheckedImgPath.
        final Drawable uncheck = context.getResources().getDrawable(R.drawable.sysdk_dialog_uncheck);
        final Drawable checked = context.getResources().getDrawable(R.drawable.sysdk_dialog_check);
        RelativeLayout customView = (RelativeLayout) inflater.inflate(R.layout.shanyan_custom_layout, null);
        // The Y offsets stack the page from top to bottom. The logo is at 50 with height 70, so it
        // ends at 120. Then come the number at 140, the slogan at 195 and the button at 250.
        // Changing one offset can make elements overlap.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setRelativeCustomView(customView, false, 0, 0, 0, 340, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        EventBusUtil.sendEvent(new Event<>(ExtraConstant.EVENT_SHANYAN_FINISH));
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                })
                .setNavText("免密登录")
                .setNavTextColor(0xFF080808)
                .setAuthNavHidden(true)
                .setLogoImgPath(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(50)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setNumberBold(true)
                .setNumFieldOffsetY(140)
                .setNumberSize(18)
                .setLogBtnText("登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath(ContextCompat.getDrawable(context,R.drawable.bg_button_confirm))
                .setLogBtnOffsetY(250)
                .setLogBtnTextSize(14)
                .setLogBtnWidth(200)
                .setLogBtnHeight(35)
                .setAppPrivacyColor(0xFF797894, 0xFF0085D0)
                .setPrivacyOffsetBottomY(-100)
                .setUncheckedImgPath(uncheck)
                .setCheckedImgPath(checked)
                .setPrivacyState(true)
                .setPrivacyOffsetX(24)
                .setShanYanSloganHidden(true)
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetY(195)
                .setLoadingView(dialog)
                .build();
        // setPrivacyState(true) starts the privacy checkbox checked, and the SDK slogan is hidden.
        return uiConfig;
    }

}
