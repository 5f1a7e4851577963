/*
 * Offers a popup of fixed countdown lengths for a room and sends the chosen length to the server.
 * The caller sets index before a tap. Each preset calls countDown with the seconds, that index,
 * the current room id from RoomBaseNew and the "add" operation, and the popup closes only once the
 * request succeeds. Cancel closes it without a request.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import razerdp.basepopup.BasePopupWindow;

public class CountDownDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tv30s,tvOneMinutes,tvTwoMinutes,tvFiveMinutes,tvCancel;
    /**
     * Passed unchanged to the server call. It is set through setIndex and is 0 if never set.
     */
    private int index;
    public CountDownDialog(Context context){
        super(context);
        setContentView(onCreateContentView());
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Called once from the constructor. The returned view becomes the popup content, with every
     * option bound to this listener.
     */
    public View onCreateContentView() {
        View contentView= createPopupById(R.layout.layout_countdown_dialog);
        tv30s=contentView.findViewById(R.id.count_30_s);
        tvOneMinutes=contentView.findViewById(R.id.count_one_minutes);
        tvTwoMinutes=contentView.findViewById(R.id.count_two_minutes);
        tvFiveMinutes=contentView.findViewById(R.id.count_five_minutes);
        tvCancel=contentView.findViewById(R.id.cancel);
        tv30s.setOnClickListener(this);
        tvOneMinutes.setOnClickListener(this);
        tvTwoMinutes.setOnClickListener(this);
        tvFiveMinutes.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return contentView;
    }

    public void countDown(int time,int index,String roomId,String op) {
        // The seconds go to the API as a string, so 120 becomes "120". On failure the popup stays
        // open, because only success dismisses it.
        ApiFactory.getInstance().countDown(time + "", index, roomId,op, new BaseObserver() {
            @Override
            protected void success() {
                CountDownDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.count_30_s:
                countDown(30, index, RoomBaseNew.getInstance().getRoomId(), "add");
                break;
            case R.id.count_one_minutes:
                countDown(60, index, RoomBaseNew.getInstance().getRoomId(), "add");
                break;
            case R.id.count_two_minutes:
                // Durations are in seconds: 120 here, and 300 for five minutes below.
                countDown(60*2, index, RoomBaseNew.getInstance().getRoomId(), "add");
                break;
            case R.id.count_five_minutes:
                countDown(60*5, index, RoomBaseNew.getInstance().getRoomId(), "add");
                break;
            case R.id.cancel:
                CountDownDialog.this.dismiss();
                break;
            default:
                break;
        }
    }
}
