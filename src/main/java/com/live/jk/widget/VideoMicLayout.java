/*
 * One seat tile in a video mic row: it inflates layout_mic into itself and labels the seat with a
 * number taken from its XML attribute. It then shows either an empty-seat placeholder or the
 * occupant's avatar and name. Callers pass seat data to dataNotify or changeNotify, which empty
 * the seat on null and otherwise fill it and keep the occupant's id for getUserId. refreshFace
 * shows an image on the seat for three seconds, and each new call restarts that timer.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.VideoMicChangeEntity;

public class VideoMicLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Seat number read from the XML attribute; it stays 0 when the attribute is absent.
     */
    private int index;

    private Context context;

    private View contentView;

    private ImageView ivAvatar;

    private TextView tvIndex;
    private LinearLayout llEmpty;

    private String userId;
    private ImageView ivMic;
    private TextView tvName;
    private ImageView imgFace;
    /**
     * Bound to the looper of the thread that builds the view; faceHide holds the one pending hide
     * task.
     */
    private final Handler faceHandler = new Handler();
    private Runnable faceHide;

    public VideoMicLayout(Context context) {
        this(context, null);
    }

    public VideoMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run first, because setIndex writes to tvIndex, which is only found during
        // inflation.
        initView();
        initAttrs(attrs, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        // Only attributes actually set are visited, so an unset seat number leaves index at 0 and
        // the label untouched.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            // first attribute of the styleable: the seat number
            if (attr == 0) {
                setIndex(typedArray.getInt(attr, 0));
            }
        }
        // The framework pools TypedArray objects, so this one must be recycled once it has been
        // read.
        typedArray.recycle();
    }

    private void setIndex(int index) {
        this.index = index;
        tvIndex.setText("NO." + index);
    }

    public int getIndex() {
        return index;
    }

    private void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // contentView is this layout itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_mic, this);
        tvIndex = contentView.findViewById(R.id.tv_index);
        ivAvatar = contentView.findViewById(R.id.iv_avatar);
        llEmpty = contentView.findViewById(R.id.ll_empty);
        contentView.findViewById(R.id.rl_mic).setOnClickListener(this);
        tvName = contentView.findViewById(R.id.tv_name);
        ivMic = contentView.findViewById(R.id.iv_mic);
        llLianmai = contentView.findViewById(R.id.ll_lianmai);
        imgFace = contentView.findViewById(R.id.iv_face);
    }

    /**
     * Toggled between visible and invisible, so it keeps its space in the layout while hidden.
     */
    private LinearLayout llLianmai;

    public void showLianmai(){
        ViewControlUtil.setVisible(llLianmai);
    }

    public void hideLianmai(){
        ViewControlUtil.setInvisible(llLianmai);
        // Hiding also resets the mic icon to closed; showLianmai leaves the icon as it is.
        ivMic.setImageResource(R.drawable.icon_mic_close);
    }



    public void dataNotify(EnterRoomResponse.AnchorBean anchorBean){
        // The filled branch never touches the mic icon, so it keeps whatever icon was set before.
        if (anchorBean == null){
            ViewControlUtil.setVisible(llEmpty);
            // Dropping the old drawable keeps the previous occupant's avatar from reappearing when
            // the view is shown again.
            ivAvatar.setImageDrawable(null);
            ViewControlUtil.setGone(ivAvatar);
            ivMic.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            tvName.setText("虚位以待");
        }else{
            ViewControlUtil.setVisible(ivAvatar);
            ViewControlUtil.setGone(llEmpty);
            ImageLoader.loadImage(context,ivAvatar,anchorBean.getUser_avatar());
            // The numeric id is stored as text so that all three notify methods share one String
            // field.
            userId = String.valueOf(anchorBean.getUser_id());
            tvName.setText(anchorBean.getUser_nickname());
        }
    }

    public void refreshFace(String data) {
        imgFace.setVisibility(VISIBLE);
        ImageLoader.loadImage(getContext(), imgFace, data);
        // Cancelling the pending hide means that a call at 0 s and another at 2 s hide the image
        // at 5 s, not 3 s.
        faceHandler.removeCallbacks(faceHide);
        faceHide = new Runnable() {
            @Override
            public void run() {
                imgFace.setVisibility(GONE);
            }
        };
        faceHandler.postDelayed(faceHide, 3000);
    }

    /**
     * Same empty and filled handling as the anchor variant, but the avatar is loaded with
     * loadDefaultImage.
     */
    public void dataNotify(EnterRoomResponse.MicrophoneBean data) {
        if (data == null){
            ViewControlUtil.setVisible(llEmpty);
            ivAvatar.setImageDrawable(null);
            ViewControlUtil.setGone(ivAvatar);
            ivMic.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            tvName.setText("虚位以待");
        }else{
            ViewControlUtil.setVisible(ivAvatar);
            ViewControlUtil.setGone(llEmpty);
            ImageLoader.loadDefaultImage(context,ivAvatar,data.getUser_avatar());
            userId = String.valueOf(data.getUser_id());
            tvName.setText(data.getUser_nickname());
        }
    }

    public void changeNotify(VideoMicChangeEntity entity) {
        if (entity == null){
            ViewControlUtil.setVisible(llEmpty);
            ivAvatar.setImageDrawable(null);
            ViewControlUtil.setGone(ivAvatar);
            ivMic.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            tvName.setText("虚位以待");
        }else{
            ViewControlUtil.setVisible(ivAvatar);
            ViewControlUtil.setGone(llEmpty);
            ImageLoader.loadImage(App.getInstance(),ivAvatar,entity.getUser_avatar());
            // Here the id already arrives as a string and is stored unchanged.
            userId = entity.getUser_id();
            tvName.setText(entity.getUser_nickname());
        }
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void onClick(View view) {

    }
}
