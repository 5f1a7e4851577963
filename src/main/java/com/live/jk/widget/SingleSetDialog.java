/*
 * Slide-in popup with three entries, room info, room settings and notice settings, each forwarded
 * to the SingleSetCallBack given to the constructor. Show and dismiss use a 200 ms vertical slide
 * measured in the popup's own height.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class SingleSetDialog extends BasePopupWindow {
    private TextView txtRoomInfo;//房间信息
    private TextView txtRoomSet;//房间设置
    private TextView txtNoticeSet;//公告设置
    private SingleSetCallBack singleSetCallBack;

    public SingleSetDialog(Context context,SingleSetCallBack singleSetCallBack) {
        super(context);
        // The content view is built before the callback field is assigned. This works because the
        // click lambdas read singleSetCallBack only when tapped, after the constructor has
        // finished.
        setContentView(onCreateContentView());
        this.singleSetCallBack=singleSetCallBack;
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.single_set_popwindow);
        txtRoomInfo = view.findViewById(R.id.room_info);
        txtRoomSet = view.findViewById(R.id.room_set);
        txtNoticeSet = view.findViewById(R.id.note_set);
        txtRoomInfo.setOnClickListener(v -> singleSetCallBack.roomInfo());

        txtRoomSet.setOnClickListener(v -> singleSetCallBack.roomSet());

        txtNoticeSet.setOnClickListener(v -> singleSetCallBack.noticeSet());
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full own height below its place (y fraction 1) and slides up to 0; dismiss
        // runs the opposite direction.
        return createTranslateAnimation(0F, 0F, 1F, 0F);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return createTranslateAnimation(0F, 0F, 0F, 1F);
    }

    /**
     * Each argument is a fraction of the popup's own width or height, since all four use
     * RELATIVE_TO_SELF; the duration is fixed at 200 ms.
     */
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

    public interface SingleSetCallBack {
        void roomInfo();

        void roomSet();

        void noticeSet();
    }
}
