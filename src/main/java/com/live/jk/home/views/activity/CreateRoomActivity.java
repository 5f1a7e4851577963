/*
 * Lets the user set up a new room (name, notice, cover image, one of three room kinds, an optional
 * background and an optional password) and passes the choices to the presenter. init reads the
 * permissions object from the launching intent and preselects the first permitted kind. The kind
 * handlers keep room_type, room_category and backgroundUrl consistent: solo video has no
 * background, and the multi kinds default to the first background. Picked images go through
 * onActivityResult to the presenter's upload methods, whose success callbacks update the form.
 * createRoom submits the fields, and createRoomSuccess joins the new room and closes the screen.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.adapter.CreateRoomBgAdapter;
import com.live.jk.home.contract.activity.CreateRoomContract;
import com.live.jk.home.entity.ImageBean;
import com.live.jk.home.presenter.activity.CreateRoomPresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.room.RoomType;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CreateRoomActivity extends BaseActivity<CreateRoomPresenter> implements CreateRoomContract.View {
    /**
     * Request code for the cover picker, matched in onActivityResult to route the chosen image to
     * uploadCover.
     */
    private static final int CHOOSE_COVER_REQUEST_CODE = 2434;
    /**
     * Request code matched in onActivityResult to route a chosen image to uploadBackground.
     */
    private static final int CHOOSE_BACKGROUND_REQUEST_CODE = 2435;
    @BindView(R.id.et_name_create_room)
    EditText etName;
    @BindView(R.id.et_notice_create_room)
    EditText etNotice;
    @BindView(R.id.iv_checked_type0_create_room)
    ImageView ivType0;
    @BindView(R.id.iv_checked_type1_create_room)
    ImageView ivType1;
    @BindView(R.id.iv_checked_type2_create_room)
    ImageView ivType2;
    @BindView(R.id.iv_cover_create_room)
    ImageView ivCover;
    @BindView(R.id.ll_background)
    RecyclerView llBackground;
    @BindView(R.id.ll_background_create)
    LinearLayout llBackgroundContent;

    @BindView(R.id.ll_pwd_open)
    LinearLayout linPwdOpen;
    @BindView(R.id.ll_pwd_lock)
    LinearLayout linPwdLock;
    @BindView(R.id.iv_checked_pwd_open)
    ImageView imgPwdOpen;
    @BindView(R.id.iv_check_pwd_lock)
    ImageView imgPwdLock;
    @BindView(R.id.lin_pwd_set)
    LinearLayout linPwdSet;
    @BindView(R.id.pwd_set)
    LinearLayout pwdSet;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;

    /**
     * Permissions read from the intent in init; the kind handlers consult it before changing the
     * selection.
     */
    private CheckCreateResponse checkResponse;
    /**
     * Cover value sent by createRoom; it starts as the user's avatar, so a room can be created
     * without picking a cover, and is replaced by uploadCoverSuccess.
     */
    private String cover;
    /**
     * Together with room_category, encodes the selected kind: "multi"/"video", "solo"/"video" or
     * "multi"/"audio".
     */
    private String room_type;
    private String room_category;
    /**
     * Background sent with createRoom; null whenever solo video is selected.
     */
    private String backgroundUrl;
    /**
     * 房间背景
     */
    private String[] mBackgrounds;
    /**
     * Adapter over the backgrounds list; it stays null until getRoomBackgroundSuccess receives a
     * non-empty array.
     */
    private CreateRoomBgAdapter createRoomBgAdapter;

    @Override
    public CreateRoomPresenter initPresenter() {
        return new CreateRoomPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_create_room;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }


    /**
     * Fills the form from the launching intent, so that extra must be present before this runs.
     */
    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).keyboardEnable(true).init();
        checkResponse = (CheckCreateResponse) getIntent().getSerializableExtra("0x031");
        // Shows the user's avatar as the initial cover preview.
        cover = UserManager.getInstance().getAvatar();
        ImageLoader.loadImage(this, ivCover, cover);
        // Preselects the first permitted kind; any value other than the two video kinds falls
        // through to multi-player audio.
        RoomType roomType = checkResponse.getFirsPermission();
        if (roomType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
            ivType0.setImageResource(R.drawable.icon_no_check_room);
            ivType1.setImageResource(R.drawable.icon_check_room);
            ivType2.setImageResource(R.drawable.icon_no_check_room);
            room_category = "video";
            room_type = "solo";
            ViewControlUtil.setGone(llBackgroundContent);
            // Solo video hides the background picker and sends no background.
            backgroundUrl = null;
        } else if (roomType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
            ivType0.setImageResource(R.drawable.icon_check_room);
            ivType1.setImageResource(R.drawable.icon_no_check_room);
            ivType2.setImageResource(R.drawable.icon_no_check_room);
            room_category = "video";
            room_type = "multi";
            ViewControlUtil.setVisible(llBackgroundContent);
        } else {
            ivType0.setImageResource(R.drawable.icon_no_check_room);
            ivType1.setImageResource(R.drawable.icon_no_check_room);
            ivType2.setImageResource(R.drawable.icon_check_room);
            room_category = "audio";
            room_type = "multi";
            ViewControlUtil.setVisible(llBackgroundContent);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Opens the picture selector; the result comes back through onActivityResult under
     * CHOOSE_COVER_REQUEST_CODE.
     */
    @OnClick(R.id.iv_cover_create_room)
    void choseCover() {
        PictureSelectorUtil.showRoomPictureSelector(this, CHOOSE_COVER_REQUEST_CODE);
    }

    /**
     * View callback with the available backgrounds. It stores them for later kind changes, builds
     * an ImageBean list with the first item selected, and shows the list in a horizontal
     * RecyclerView.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getRoomBackgroundSuccess(String[] backgrounds) {
        List<ImageBean> mList = new ArrayList<>();
        this.mBackgrounds = backgrounds;
        // An empty array leaves the list unfilled and keeps backgroundUrl as it was, while
        // mBackgrounds still becomes the empty array.
        if (backgrounds.length == 0) {
            return;
        }
        // If the list arrives while solo video is selected, backgroundUrl stays null; otherwise it
        // defaults to the first entry. For example, ["a","b","c"] under multi audio gives "a".
        if ("solo".equals(room_type) && "video".equals(room_category))
            backgroundUrl = null;
        else
            backgroundUrl = backgrounds[0];
        for (int i = 0; i < backgrounds.length; i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.imgUrl = backgrounds[i];
            // Only index 0 starts selected, which matches the backgroundUrl default above.
            imageBean.isSelector = (i == 0);
            mList.add(imageBean);
        }
        llBackground.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        createRoomBgAdapter = new CreateRoomBgAdapter(mList);
        llBackground.setAdapter(createRoomBgAdapter);
        // A tap marks the tapped item, deselects the rest through removeOther and records its URL.
        // With ["a","b","c"], tapping position 2 leaves only item 2 selected and sets
        // backgroundUrl to "c".
        createRoomBgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImageBean imageBean = createRoomBgAdapter.getItem(position);
                imageBean.isSelector = true;
                removeOther(position);
                backgroundUrl = imageBean.imgUrl;
            }
        });
    }


    /**
     * Deselects every background except the one at the given position.
     */
    private void removeOther(int position) {
        // Leaves the item at position untouched, because the click listener has already set it,
        // then redraws the whole list so the indicators match.
        for (int i = 0; i < createRoomBgAdapter.getData().size(); i++) {
            ImageBean imageBean = createRoomBgAdapter.getItem(i);
            if (i != position)
                imageBean.isSelector = false;
        }
        createRoomBgAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to multi-player video if the permissions allow it; otherwise it shows a toast and
     * leaves the selection unchanged.
     */
    @OnClick(R.id.ll_type0_create_room)
    void choseRoomType0() {
        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO)) {
            ToastUtil.showMessage("\u60a8\u6ca1\u6709\u6743\u9650\u521b\u5efa\u89c6\u9891\u623f\u95f4");
            return;
        }
        ivType0.setImageResource(R.drawable.icon_check_room);
        ivType1.setImageResource(R.drawable.icon_no_check_room);
        ivType2.setImageResource(R.drawable.icon_no_check_room);
        room_category = "video";
        room_type = "multi";
        ViewControlUtil.setVisible(llBackgroundContent);
        // Resets to the first background even if another item was tapped earlier; the value is
        // null while no backgrounds have arrived.
        backgroundUrl = (mBackgrounds != null && mBackgrounds.length > 0) ? mBackgrounds[0] : null;
    }

    /**
     * Switches to solo video if permitted; this hides the background picker and clears
     * backgroundUrl, as in init.
     */
    @OnClick(R.id.ll_type1_create_room)
    void choseRoomType1() {
        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO)) {
            ToastUtil.showMessage("\u60a8\u6ca1\u6709\u6743\u9650\u521b\u5efa\u89c6\u9891\u623f\u95f4");
            return;
        }
        ivType0.setImageResource(R.drawable.icon_no_check_room);
        ivType1.setImageResource(R.drawable.icon_check_room);
        ivType2.setImageResource(R.drawable.icon_no_check_room);
        room_category = "video";
        room_type = "solo";
        ViewControlUtil.setGone(llBackgroundContent);
        backgroundUrl = null;
    }

    /**
     * Switches to multi-player audio if permitted, showing the picker and defaulting to the first
     * background, as for type 0.
     */
    @OnClick(R.id.ll_type2_create_room)
    void choseRoomType2() {
        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE)) {
            ToastUtil.showMessage("\u60a8\u6ca1\u6709\u6743\u9650\u521b\u5efa\u97f3\u9891\u623f\u95f4");
            return;
        }
        ivType0.setImageResource(R.drawable.icon_no_check_room);
        ivType1.setImageResource(R.drawable.icon_no_check_room);
        ivType2.setImageResource(R.drawable.icon_check_room);
        room_category = "audio";
        room_type = "multi";
        ViewControlUtil.setVisible(llBackgroundContent);
        backgroundUrl = (mBackgrounds != null && mBackgrounds.length > 0) ? mBackgrounds[0] : null;
    }

    /**
     * Selects the open option, hides the password row and clears its text, so createRoom then
     * sends an empty password.
     */
    @OnClick(R.id.ll_pwd_open)
    void pwdOpen() {
        imgPwdOpen.setImageResource(R.drawable.icon_check_room);
        imgPwdLock.setImageResource(R.drawable.icon_no_check_room);
        pwdSet.setVisibility(View.GONE);
        edtPwd.setText("");
    }

    /**
     * Selects the locked option and shows the password row; the text typed there is sent as is by
     * createRoom.
     */
    @OnClick(R.id.ll_pwd_lock)
    void pwdLock() {
        imgPwdOpen.setImageResource(R.drawable.icon_no_check_room);
        imgPwdLock.setImageResource(R.drawable.icon_check_room);
        pwdSet.setVisibility(View.VISIBLE);
    }

    /**
     * Routes picker results by request code. A null intent, a cancelled pick, a null list or an
     * empty list never reaches the presenter; the last two show an error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (CHOOSE_COVER_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList == null) {
                ToastUtil.showMessage("\u83b7\u53d6\u56fe\u7247\u8d44\u6e90\u51fa\u73b0\u9519\u8bef");
                return;
            }
            if (mSelectList.size() == 0) {
                ToastUtil.showMessage("\u83b7\u53d6\u56fe\u7247\u8d44\u6e90\u51fa\u73b0\u9519\u8bef");
                return;
            }
            // Hands the whole selection to the presenter, which reports back through
            // uploadCoverSuccess.
            presenter.uploadCover(mSelectList);
        }
        if (CHOOSE_BACKGROUND_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList == null) {
                ToastUtil.showMessage("\u83b7\u53d6\u56fe\u7247\u8d44\u6e90\u51fa\u73b0\u9519\u8bef");
                return;
            }
            if (mSelectList.size() == 0) {
                ToastUtil.showMessage("\u83b7\u53d6\u56fe\u7247\u8d44\u6e90\u51fa\u73b0\u9519\u8bef");
                return;
            }
            // Hands the selection to the presenter, which reports back through
            // uploadBackgroundSuccess.
            presenter.uploadBackground(mSelectList);
        }
    }

    /**
     * Previews the image from path on the UI thread, so the callback may arrive on another thread,
     * and stores the second argument as the cover value that createRoom will send.
     */
    @Override
    public void uploadCoverSuccess(String path, String cover) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadImage(CreateRoomActivity.this, ivCover, path);
            }
        });
        this.cover = cover;
    }

    /**
     * Makes no change to the form after a background upload.
     */
    @Override
    public void uploadBackgroundSuccess(String path, String cover) {

    }

    /**
     * 创建房间
     */
    @OnClick(R.id.btn_create_room)
    void createRoom() {
        // Posts the sticky CLEAR_LIST event before submitting, so subscribers see it even if they
        // register later.
        EventBusUtil.sendStickyEvent(new Event<Object>(ExtraConstant.CLEAR_LIST));
        // Name and notice are trimmed, but the password is sent untrimmed; backgroundUrl may be
        // null.
        presenter.createRoom(etName.getText().toString().trim(), cover, room_category, etNotice.getText().toString().trim(), room_type, backgroundUrl, edtPwd.getText().toString());
    }

    /**
     * Joins the new room by id and closes this screen; the type and category arguments are not
     * used.
     */
    @Override
    public void createRoomSuccess(String roomId, String type, String category) {
        RoomBaseNew.getInstance().joinRoom(roomId);
        finish();
    }

    @Override
    public void checkRoomSuccess(CheckCreateResponse checkResponse) {

    }

    @Override
    public void getLableBackgroundSuccess(LableBgBean lableBgBean) {

    }
}
