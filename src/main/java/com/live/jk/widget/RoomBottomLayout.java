/*
 * Bottom toolbar for a room screen. It inflates layout_room_bottom into itself and routes taps on
 * its seven buttons to one BottomClickListener. Its public setters change the icon and visibility
 * of the mic, speaker, setting, interaction, tip and hint views as the room state changes. Each
 * constructor ends in initView, which caches the views every later setter relies on.
 * setClickListener must be called before the first tap, because onClick throws when no listener is
 * set.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.im.RoomRole;

public class RoomBottomLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View contentView;
    private BottomClickListener clickListener;
    private ImageView ivSpeaker;

    private ImageView ivMic,ivIntercation;

    private LinearLayout linMsg;
    private ImageView ivSetting;

    private RelativeLayout reaSet;
    private TextView tvHint;

    @Override
    public void onClick(View view) {
        // Throws IllegalArgumentException instead of ignoring the tap when setClickListener was
        // never called, so the host must set the listener before the bar can be tapped.
        if (clickListener == null) throw new IllegalArgumentException("未设置callback回调接口");
        // Each case maps one view id registered in initView to its listener method; any other id
        // reaches the empty default and is ignored.
        switch (view.getId()) {
            case R.id.ll_msg:
                clickListener.clickMsgInput();
                break;

            case R.id.iv_speaker:
                clickListener.clickSpeaker();
                break;

            case R.id.iv_msg:
                clickListener.clickMessage();
                break;

            case R.id.iv_mic:
                clickListener.clickMic();
                break;

            case R.id.iv_interaction:
                clickListener.clickInteraction();
                break;

            case R.id.iv_gift:
                clickListener.clickGift();
                break;

            case R.id.iv_setting:
                clickListener.clickSetting();
                break;

            default:
        }
    }

    /**
     * Implemented by the host screen. Each method fires once per tap on its matching button and
     * takes no arguments, so the host reads any state it needs on its own.
     */
    public interface BottomClickListener {
        void clickMsgInput();

        void clickSpeaker();

        void clickMessage();

        void clickMic();

        void clickInteraction();

        void clickGift();

        void clickSetting();
    }

    public void setClickListener(BottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RoomBottomLayout(Context context) {
        this(context, null);
    }

    public RoomBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so initView runs once whichever constructor is
     * used.
     */
    public RoomBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout's children to this LinearLayout, so
        // findViewById on this and on contentView search the same tree.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_room_bottom, this);
        //输入框
        contentView.findViewById(R.id.ll_msg).setOnClickListener(this);
        // Kept so talk and unTalk can turn clicks and focus on the input area on and off.
        linMsg = (LinearLayout) findViewById(R.id.ll_msg);
        //语音设置控制
        ivSpeaker = findViewById(R.id.iv_speaker);
        contentView.findViewById(R.id.iv_speaker).setOnClickListener(this);
        //消息
        contentView.findViewById(R.id.iv_msg).setOnClickListener(this);

        //麦克风
        ivMic = contentView.findViewById(R.id.iv_mic);

        //互动界面
        ivIntercation = findViewById(R.id.iv_interaction);
        ivMic.setOnClickListener(this);
        ivIntercation.setOnClickListener(this);

        //礼物打赏界面
        contentView.findViewById(R.id.iv_gift).setOnClickListener(this);

        //设置界面
        ivSetting = contentView.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);

        //连麦提示和设置区域
        tvLianmaiTip = contentView.findViewById(R.id.tv_lianmai_tip);
        reaSet = contentView.findViewById(R.id.rel_set);

        tvHint = contentView.findViewById(R.id.tv_hint);
    }

    /*设置按钮区域的显示与隐藏*/
    public void setRelGone(){
        reaSet.setVisibility(GONE);
    }
    public void setRelVisible(){
        reaSet.setVisibility(VISIBLE);
    }

    private TextView tvLianmaiTip;

    /**
     * The owner gets the open-mic icon, with both mic and setting shown. A manager keeps setting
     * but loses mic. Any other role, null included, hides both. Roles are compared by identity.
     */
    public void setRole(RoomRole role){
        if (role == RoomRole.ROOM_OWNER) {
            //房间拥有者
            ivMic.setImageResource(R.drawable.icon_mic_open);
            ViewControlUtil.setVisible(ivMic,ivSetting);
        }else if (role == RoomRole.ROOM_MANAGER) {
            //房间管理员
            ViewControlUtil.setVisible(ivSetting);
            ViewControlUtil.setGone(ivMic);
        } else{
            //观众
            ViewControlUtil.setGone(ivSetting);
            ViewControlUtil.setGone(ivMic,ivSetting);
        }
    }

    //设置按钮出现与隐藏
    public void setSettingVisible(boolean flag){
        if(flag)
            ViewControlUtil.setVisible(ivSetting);
        else
            ViewControlUtil.setGone(ivSetting);
    }
    public void micOpen() {
        // All three of these methods pass the tip to setInvisible. Only micOpen and
        // micCloseAndVisible also pass ivMic to setVisible; micClose changes only the icon and
        // leaves ivMic's visibility as it was.
        ViewControlUtil.setInvisible(tvLianmaiTip);
        ViewControlUtil.setVisible(ivMic);
        ivMic.setImageResource(R.drawable.icon_mic_open);
    }

    public void micClose() {
        ViewControlUtil.setInvisible(tvLianmaiTip);
        ivMic.setImageResource(R.drawable.icon_mic_close);
    }

    public void micCloseAndVisible(){
        ViewControlUtil.setInvisible(tvLianmaiTip);
        ViewControlUtil.setVisible(ivMic);
        ivMic.setImageResource(R.drawable.icon_mic_close);
    }

    public void micVisible() {
        ViewControlUtil.setVisible(ivMic, tvLianmaiTip);
    }

    public void micGone() {
        ViewControlUtil.setGone(ivMic, tvLianmaiTip);
    }

    /*用于禁言*/
    public void talk(){
        // Turning clickable back on lets taps on linMsg reach onClick again. unTalk turns it off,
        // so clickMsgInput cannot fire while the user is muted, and it swaps the hint text.
        linMsg.setClickable(true);
        linMsg.setFocusable(true);
        tvHint.setText("要不要聊点啥?");
    }
    public void unTalk(){
        linMsg.setClickable(false);
        linMsg.setFocusable(false);
        tvHint.setText("你已被禁言");
    }

    /*观众端连麦控制接口*/
    public void audienceMicOn() {
        // Both this method and audienceMicDown set the listener-live icon. This one shows the mic
        // and the tip, while audienceMicDown hides both.
        ivMic.setImageResource(R.drawable.icon_mic_listener_live);
        ViewControlUtil.setVisible(ivMic,tvLianmaiTip);
    }

    public void audienceMicDown() {
        ivMic.setImageResource(R.drawable.icon_mic_listener_live);
        ViewControlUtil.setGone(ivMic,tvLianmaiTip);
    }

    public void audienceMicOn(boolean hasPermit){
        ivMic.setImageResource(R.drawable.icon_mic_listener_live);
        // Both views are hidden first and then shown, so ivMic always ends visible and the tip
        // ends visible only when hasPermit is true. For example, hasPermit=false leaves the mic
        // shown and the tip gone.
        ViewControlUtil.setGone(ivMic,tvLianmaiTip);
        if (hasPermit){
            ViewControlUtil.setVisible(ivMic,tvLianmaiTip);
        }else {
            ViewControlUtil.setVisible(ivMic);
        }
    }

    /*音效设置*/
    public void speakerOn(){
        // Only the speaker icon changes and no on/off state is stored here, so the caller must
        // track whether the speaker is on.
        ivSpeaker.setImageResource(R.drawable.icon_voice_open_listener_live);
    }
    public void speakerDown(){
        ivSpeaker.setImageResource(R.drawable.icon_voice_listener_live);
    }

    /*互动按钮控制*/
    public void interactionOn(){
        // Toggles between VISIBLE and GONE, so a hidden interaction button gives up its space in
        // the row.
        ivIntercation.setVisibility(View.VISIBLE);
    }
    public void interactionDown(){
        ivIntercation.setVisibility(View.GONE);
    }

}
