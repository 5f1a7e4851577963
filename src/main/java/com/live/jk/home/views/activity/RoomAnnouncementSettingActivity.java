/*
 * Lets the user edit a room announcement with a title and a content field, and saves it through
 * the presenter. Clicking the title bar's right button sends both trimmed texts to
 * `setAnnouncement`. The presenter then calls `setAnnouncementSuccess`, which shows a toast and
 * closes the screen. The title is prefilled from the intent, and a counter shows its length
 * against 120. Both back paths reopen a live activity chosen by the room type passed in the
 * intent.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.contract.activity.RoomAnnouncementSettingContract;
import com.live.jk.home.presenter.activity.RoomAnnouncementSettingPresenter;

public class RoomAnnouncementSettingActivity extends BaseActivity<RoomAnnouncementSettingPresenter> implements RoomAnnouncementSettingContract.View {


    @BindView(R.id.title)
    DefaultTitleLayout title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_input_hint)
    TextView tvInputHint;
    private int roomType;

    @Override
    public RoomAnnouncementSettingPresenter initPresenter() {
        return new RoomAnnouncementSettingPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Defaults to 0 when the extra is absent; only `back` and `onBackPressed` read it to pick
        // the live activity to return to.
        roomType = getIntent().getIntExtra("room_type", 0);
        title.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so surrounding whitespace is never sent; empty fields
                // are passed as empty strings.
                presenter.setAnnouncement(
                        etTitle.getText().toString().trim(),
                        etContent.getText().toString().trim()
                );
            }
        });
        // This local `title` shadows the title bar field. The counter is set only when the extra
        // exists: a 15-character title shows "15/120".
        String title = getIntent().getStringExtra("0x1111");
        if (title != null) {
            etTitle.setText(title);
            tvInputHint.setText(title.length() + "/120");
        }
        // Keeps the counter in step with edits; `onTextChanged` writes the length after each
        // change. The 120 is only display text in this code.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvInputHint.setText(s.length() + "/120");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInputHint.setText(s.length() + "/120");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_announcement_setting;
    }

    /**
     * Same routing as `onBackPressed`: a video room reopens `SinglePlayerLiveVideoActivity`, and
     * any other type reopens `MultiPlayerAudioLiveActivity`.
     */
    @OnClick(R.id.back)
    public void back(){
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();

    }

    @Override
    public void setAnnouncementSuccess() {
        ToastUtil.showMessage("保存成功");
        finish();
    }

    @Override
    public void onBackPressed() {
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }
}
