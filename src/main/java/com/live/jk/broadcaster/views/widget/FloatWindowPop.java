/*
 * Shows a non-interactive banner popup for a FloatWindowBean. The constructor builds the layout
 * through onCreateContentView, and setWindowBean then fills the shared view fields for one of
 * three notice kinds, so it must be called after construction. The show animation slides the
 * banner in from the right and the dismiss animation slides it out to the left.
 * onCreateContentView also posts a DismissRunnable on a Handler, so the popup dismisses itself
 * three seconds after it is constructed, not three seconds after it is shown.
 */
package com.live.jk.broadcaster.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.opensource.svgaplayer.SVGAImageView;

import razerdp.basepopup.BasePopupWindow;

public class FloatWindowPop extends BasePopupWindow {

    private LinearLayout linFloatItem;
    private ImageView imgFromAvatar;
    private ImageView imgToAvatar;
    private ImageView imgGiftLog;
    private TextView tvFromNickName;
    private TextView tvToNickName;
    private TextView tvContent;
    private SVGAImageView imgSvgLog;

    private DismissRunnable runnable;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the
     * constructing thread; building this popup on a thread without a Looper throws.
     */
    private Handler handler;

    public FloatWindowPop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // Neither focusable nor touchable, so the popup takes no key focus and touches on it go to
        // the window beneath rather than to the banner.
        getPopupWindow().setFocusable(false);
        getPopupWindow().setTouchable(false);
        setBackground(0);
    }

    public void setWindowBean(FloatWindowBean bean) {
        // floatType picks the variant: 1 shows the sender with a fixed coin icon in the second
        // image slot, 2 shows only the sender, 3 shows sender, receiver and a gift image loaded
        // from giftLog; any other value leaves every view unchanged.
        switch (bean.floatType) {
            case 1:
                tvFromNickName.setText(bean.fromUserNickName);
                tvToNickName.setVisibility(View.GONE);
                tvContent.setText(bean.content);
                // Here the second avatar slot gets a fixed drawable as its background instead of a
                // loaded user image.
                imgToAvatar.setBackgroundResource(R.drawable.ic_hammer_coin);
                imgGiftLog.setVisibility(View.GONE);
                linFloatItem.setBackgroundResource(R.drawable.float_coin_bg);
                ImageLoader.loadCircleImage(imgFromAvatar, bean.fromUserAvatarUrl);
                // Only cases 1 and 2 set the content colour; case 3 keeps whatever colour the text
                // view already has.
                tvContent.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                tvToNickName.setVisibility(View.GONE);
                tvFromNickName.setText(bean.fromUserNickName);
                tvContent.setText(bean.content);
                tvContent.setTextColor(Color.parseColor("#ffffff"));
                ImageLoader.loadCircleImage(imgFromAvatar, bean.fromUserAvatarUrl);
                imgGiftLog.setVisibility(View.GONE);
                // Unlike case 1, the second avatar is hidden too, so only the sender's avatar and
                // name remain beside the content.
                imgToAvatar.setVisibility(View.GONE);
                linFloatItem.setBackgroundResource(R.drawable.float_egg_bg);
                break;
            // Case 3 changes no visibility, so it relies on the second name, second avatar and
            // gift image being visible as they currently are.
            case 3:
                tvFromNickName.setText(bean.fromUserNickName);
                tvToNickName.setText(bean.toUserNickName);
                linFloatItem.setBackgroundResource(R.drawable.float_gift_bg);
                tvContent.setText(bean.content);
                ImageLoader.loadCircleImage(imgFromAvatar, bean.fromUserAvatarUrl);
                ImageLoader.loadCircleImage(imgToAvatar, bean.toUserAvatarUrl);
                ImageLoader.loadImage(getContext(), imgGiftLog, bean.giftLog);
                break;
        }
    }

    /**
     * Called from the constructor, which passes the returned view to setContentView; it also
     * creates the handler and runnable before scheduling the dismiss.
     */
    public View onCreateContentView() {
        runnable = new DismissRunnable();
        handler = new Handler();
        View view = createPopupById(R.layout.float_window);
        linFloatItem = view.findViewById(R.id.float_item);
        imgFromAvatar = view.findViewById(R.id.float_from_img);
        imgToAvatar = view.findViewById(R.id.float_to_img);
        imgGiftLog = view.findViewById(R.id.float_gift_log);
        tvFromNickName = view.findViewById(R.id.float_from_nickName);
        tvToNickName = view.findViewById(R.id.float_to_nickName);
        tvContent = view.findViewById(R.id.float_content);
        imgSvgLog = view.findViewById(R.id.float_gift_svg);
        handler.postDelayed(runnable, 3000);
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Deltas are fractions of the popup's own width: x goes from 1 to 0, so a 300 px wide
        // banner starts 300 px right of its place and slides in over 1000 ms.
        return
                createTranslateAnimation(1f, 0f, 0f, 0f);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // x goes from 0 to -1 over 1500 ms, so the same 300 px banner ends 300 px left of its
        // place.
        return
                createTranslateDismissAnimation(0f, -1f, 0f, 0f);
    }

    /**
     * The Float parameters are unboxed into TranslateAnimation's float arguments, so passing null
     * throws a NullPointerException.
     */
    private Animation createTranslateAnimation(Float fromXDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                fromXDelta,
                Animation.RELATIVE_TO_SELF,
                toXDelta,
                Animation.RELATIVE_TO_SELF,
                fromYDelta,
                Animation.RELATIVE_TO_SELF,
                toYDelta
        );
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Identical to createTranslateAnimation except for its 1500 ms duration.
     */
    private Animation createTranslateDismissAnimation(Float fromXDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                fromXDelta,
                Animation.RELATIVE_TO_SELF,
                toXDelta,
                Animation.RELATIVE_TO_SELF,
                fromYDelta,
                Animation.RELATIVE_TO_SELF,
                toYDelta
        );
        translateAnimation.setDuration(1500);
        return translateAnimation;
    }

    /**
     * Runs from the handler; any exception thrown by dismiss is printed here instead of
     * propagating out of the handler callback.
     */
    class DismissRunnable implements Runnable {
        @Override
        public void run() {
            try {
                dismiss();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
