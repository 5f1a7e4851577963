/*
 * Room settings screen for editing the name, welcome text, background, the `is_open_sweet` radio
 * pair and a password lock. It also lets the room's owner close the room. Settings come from a
 * `RoomDetailResponse` extra and are saved through `presenter.setRoom` with that room's id. The
 * presenter reports back through `setRoomSuccess`, `closeRoomSuccess`, `uploadBackgroundSuccess`
 * and `getRoomBackgroundSuccess`. The `background` field is shared: it starts from the response,
 * is replaced by an upload or a tapped preset, and is sent on save.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.adapter.CreateRoomBgAdapter;
import com.live.jk.home.contract.activity.RoomSettingContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.ImageBean;
import com.live.jk.home.presenter.activity.RoomSettingPresenter;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.widget.CommonChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RoomSettingActivity extends BaseActivity<RoomSettingPresenter> implements RoomSettingContract.View {

    /**
     * Matched in `onActivityResult` to recognise the picker's result.
     */
    private static final int CHOOSE_BACKGROUND_REQUEST_CODE = 0x923;

    /**
     * Mirrors the checked radio button and is sent unchanged to `setRoom`.
     */
    private boolean is_open_sweet;

    @BindView(R.id.title)
    DefaultTitleLayout title;

    @BindView(R.id.rb_type0_room_setting)
    RadioButton openSweet;
    @BindView(R.id.rb_type1_room_setting)
    RadioButton closeSweet;

    @BindView(R.id.ll_background)
    RecyclerView llBackground;

    @BindView(R.id.et_name_room_setting)
    EditText etName;
    @BindView(R.id.et_welcome)
    EditText etWelcome;
    @BindView(R.id.edt_pwd)
    EditText edtPassword;

    @BindView(R.id.pwd_set)
    LinearLayout linPwdSet;
    private int roomType;
    @BindView(R.id.iv_check_pwd_lock)
    ImageView imgCheckLock;
    @BindView(R.id.iv_checked_pwd_open)
    ImageView imgCheckOpen;
    @BindView(R.id.ll_pwd_lock)
    LinearLayout linPwdLock;
    @BindView(R.id.ll_pwd_open)
    LinearLayout linPwdOpen;



    /**
     * Set from the response, an upload or a preset tap; it stays null when none of these happened.
     */
    private String background;

    /**
     * Whether the password row is visible is the lock state; save reads that visibility to decide
     * whether to send the password.
     */
    @OnClick({R.id.ll_pwd_lock})
    void pwdLock() {
        imgCheckLock.setImageResource(R.drawable.icon_check_room);
        imgCheckOpen.setImageResource(R.drawable.icon_no_check_room);
        linPwdSet.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the row makes the next save send an empty password.
     */
    @OnClick({R.id.ll_pwd_open})
    void pwdOpen() {
        imgCheckOpen.setImageResource(R.drawable.icon_check_room);
        imgCheckLock.setImageResource(R.drawable.icon_no_check_room);
        linPwdSet.setVisibility(View.GONE);
    }

    @BindView(R.id.btn_close_room)
    Button btnCloseRoom;


    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_setting;
    }

    @Override
    public RoomSettingPresenter initPresenter() {
        return new RoomSettingPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Default selection, which the response's value replaces below when present.
        openSweet.setChecked(true);
        RoomDetailResponse response = (RoomDetailResponse) getIntent().getSerializableExtra("0x1112");
        title.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response != null) {
                    // The password is sent untrimmed, and only while the row is visible; otherwise
                    // it is sent as "".
                    String password = linPwdSet.getVisibility() == View.VISIBLE ? edtPassword.getText().toString() : "";
                    // Without a response extra there is no room id, so the click does nothing.
                    presenter.setRoom(response.getRoom().getRoom_id(), etName.getText().toString().trim(), background, is_open_sweet, etWelcome.getText().toString().trim(),password);
                }
            }
        });
        RoomSettingActivity activity = this;
        btnCloseRoom.setOnClickListener(v -> {
            // Asks for confirmation first; only `confirm` calls `closeRoom` with the room id from
            // the response.
            CommonChooseDialog commonChooseDialog = new CommonChooseDialog(activity);
            commonChooseDialog.setTxtContent("确定关闭房间?");
            commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                @Override
                public void confirm() {
                    presenter.closeRoom(response.getRoom().getRoom_id());
                }
            });
            commonChooseDialog.show();
        });
        roomType = getIntent().getIntExtra("room_type",0);
        if (response != null) {
            etName.setText(response.getRoom().getRoom_name());
            etWelcome.setText(response.getRoom().getRoom_welcome_word());
            background = response.getRoom().getRoom_background();
            // Only the value 1 counts as open; any other value checks `closeSweet`.
            is_open_sweet = response.getRoom().getIs_open_sweet() == 1;
            if (response.getRoom().getIs_open_sweet() == 1) {
                openSweet.setChecked(true);
                closeSweet.setChecked(false);
            } else {
                openSweet.setChecked(false);
                closeSweet.setChecked(true);
            }
            // The owner's numeric id is compared as a string, for example 1024 becomes "1024", so
            // only the owner sees the close button.
            if (UserManager.getInstance().getUserId().equals(response.getRoom().getUser_id() + "")) {
                btnCloseRoom.setVisibility(View.VISIBLE);
            } else {
                btnCloseRoom.setVisibility(View.GONE);
            }
        }
        if (response != null) {
            // "N" selects the open option and hides the password row; any other value selects the
            // lock. The password field is not prefilled.
            if(response.getRoom().getRoom_auth_flg().equals("N")){
                imgCheckOpen.setImageResource(R.drawable.icon_check_room);
                imgCheckLock.setImageResource(R.drawable.icon_no_check_room);
                linPwdSet.setVisibility(View.GONE);
            }else{
                imgCheckLock.setImageResource(R.drawable.icon_check_room);
                imgCheckOpen.setImageResource(R.drawable.icon_no_check_room);
                linPwdSet.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.back)
    void back() {
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();

    }


    @OnClick(R.id.tv_choose_background)
    void chooseBackground() {
        // The picker's result returns to `onActivityResult` with `CHOOSE_BACKGROUND_REQUEST_CODE`.
        PictureSelectorUtil.showRoomPictureSelector(this, CHOOSE_BACKGROUND_REQUEST_CODE);
    }

    @OnCheckedChanged({R.id.rb_type0_room_setting, R.id.rb_type1_room_setting})
    void setOpen(CompoundButton button, boolean isChecked) {
        // Only the newly checked button acts, so the uncheck event of the other button does not
        // flip the flag back.
        if (isChecked) {
            if (button.getId() == R.id.rb_type0_room_setting) {
                is_open_sweet = true;
            } else {
                is_open_sweet = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the result carries no data.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_BACKGROUND_REQUEST_CODE) {
            // -1 is `Activity.RESULT_OK`.
            if (resultCode == -1) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result == null) {
                    ToastUtil.showMessage("获取图片资源出现错误");
                    return;
                }
                if (result.size() == 0) {
                    ToastUtil.showMessage("获取图片资源出现错误");
                    return;
                }
                // The presenter uploads the picked image and reports the stored value through
                // `uploadBackgroundSuccess`.
                presenter.uploadBackground(result);
            }
        }
    }

    @Override
    public void uploadBackgroundSuccess(String localPath, String background) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
        // The uploaded value replaces any preset or earlier choice, so the next save sends it.
        this.background = background;
    }

    @Override
    public void setRoomSuccess() {
        ToastUtil.showMessage("保存成功");
        // After a successful save, it navigates back to a live activity just as `back` does.
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }

    @Override
    public void closeRoomSuccess(CloseRoomResponse closeRoomResponse) {
        ToastUtil.showMessage("关闭成功!");
        // Passes the close result to `CloseRoomActivity` under "0x001" instead of returning to a
        // live activity.
        Intent intent = new Intent(this, CloseRoomActivity.class);
        intent.putExtra("0x001", closeRoomResponse);
        startActivity(intent);
        finish();
    }

    private CreateRoomBgAdapter createRoomBgAdapter;

    @Override
    public void getRoomBackgroundSuccess(String[] response) {
        List<ImageBean> data = new ArrayList<>();
        // An empty array leaves the list without an adapter.
        if (response.length == 0) {
            return;
        }
        // The first entry is marked as selected, for example "a" in ["a","b","c"]. `background`
        // keeps its current value until an item is tapped.
        for (int i = 0; i < response.length; i++) {
            ImageBean bean = new ImageBean();
            bean.imgUrl = response[i];
            bean.isSelector = i == 0;
            data.add(bean);
        }
        llBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        createRoomBgAdapter = new CreateRoomBgAdapter(data);
        llBackground.setAdapter(createRoomBgAdapter);
        // A tap marks the item, clears the others and makes its URL the background sent on save.
        createRoomBgAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageBean item = createRoomBgAdapter.getItem(position);
            item.isSelector = true;
            removeOther(position);
            background = item.imgUrl;
        });
    }

    /**
     * Leaves exactly one item selected, then redraws the whole list.
     */
    private void removeOther(int position) {
        for (int i = 0; i < createRoomBgAdapter.getData().size(); i++) {
            ImageBean item = createRoomBgAdapter.getItem(i);
            if (i != position) {
                item.isSelector = false;
            }
        }
        createRoomBgAdapter.notifyDataSetChanged();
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
