/*
 * Runs a one-to-one chat screen with another user. It reads the peer's id, nickname and avatar
 * from the launching intent and shows the conversation in a list stacked from the bottom. User
 * actions (send, gift, video call, block, report, pull for older messages) go to
 * MessageSessionPresenter, which answers through the MessageSessionContract.View callbacks. Those
 * callbacks change the list through the adapter: loaded history replaces it, older pages are put
 * at the top and new messages at the bottom. On closing, the screen returns the peer id and
 * whether unread messages were cleared to the caller, and onDestroy removes the presenter from
 * ImManager's message callbacks.
 */
package com.live.jk.message.views.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.tui.face.FaceFragment;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.EmojiClickListener;
import com.live.jk.im.ImManager;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.message.adapter.MessageSessionAdapter;
import com.live.jk.message.contract.MessageSessionContract;
import com.live.jk.message.presenter.MessageSessionPresenter;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.PersonalReportMenuDialog;
import com.live.jk.widget.PersonalReportOtherDialog;
import com.live.jk.widget.SessionUserOptDialog;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageSessionActivity extends BaseActivity<MessageSessionPresenter> implements MessageSessionContract.View, OnRefreshListener, GiftDialog.GiftDialogCallback {

    @BindView(R.id.title)
    DefaultTitleLayout title;
    @BindView(R.id.srl_message_session)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message_session)
    RecyclerView recyclerView;
    @BindView(R.id.et_input_message_session)
    EditText etInput;
    @BindView(R.id.ll_bottom_message_session)
    LinearLayout llBottom;
    @BindView(R.id.more_groups)
    RelativeLayout rlMoreGroups;

    /**
     * Peer id from the "0x001" extra; if it is empty, init returns early and the adapter, layout
     * manager and listeners are never set up.
     */
    private String userId;

    /**
     * Backing list given to the adapter once; later changes go through the adapter, not this
     * field.
     */
    private List<MessageSessionResponse> list = new ArrayList<>();
    private MessageSessionAdapter adapter;

    LinearLayoutManager layoutManager;

    private GiftDialog giftDialog;
    /**
     * Becomes true only after the presenter reports clearUnreadSuccess; finish() hands it back to
     * the caller under "0x022".
     */
    private boolean clearUnread;

    private String nickName;
    private String avatar;

    private FragmentManager fragmentManager;
    /**
     * Made on the first emoji tap and reused on later taps.
     */
    private FaceFragment faceFragment;


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_send_message_session)
    void sendMessage() {
        // Sends the trimmed text; the input is cleared only when sendMessageSuccess is called
        // back.
        presenter.sendMessage(etInput.getText().toString().trim());
    }

    @OnClick(R.id.iv_gift_message_session)
    void showGiftDialog() {
        // The dialog is built once and kept, so sendGiftSuccess and sendBagGiftSuccess can update
        // the same instance.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        giftDialog.show(new ToUser(userId, avatar, nickName));
    }

    @OnClick(R.id.iv_video)
    void video() {
        // Loads the peer's profile first to learn whether they are in a room before calling.
        ApiFactory.getInstance().getPersonalData(userId, new BaseEntityObserver<PersonalResponse>() {
            @Override
            protected void success(PersonalResponse response) {
                // A room id of "0" means not in a room and the call goes straight to videoToUser;
                // any other id shows a choice where confirming still calls and the left button
                // joins that room instead.
                if (!response.getDetail().getUser_enter_room_id().equals("0")) {
                    CommonChooseDialog commonChooseDialog = new CommonChooseDialog(MessageSessionActivity.this);
                    commonChooseDialog.setTxtContent("ta正在房间中互动,继续呼叫吗?");
                    commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                        @Override
                        public void confirm() {
                            presenter.videoToUser("video", userId);
                        }
                    });
                    commonChooseDialog.show();
                    commonChooseDialog.leftText("去房间找他");
                    commonChooseDialog.setLeftOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonChooseDialog.dismiss();
                            RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                        }
                    });
                    commonChooseDialog.show();
                } else {
                    presenter.videoToUser("video", userId);
                }
            }
        });
    }

    @OnClick(R.id.iv_face_message_session)
    void showFaceGroup() {
        showFace();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_message_session;
    }

    @Override
    public MessageSessionPresenter initPresenter() {
        return new MessageSessionPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // keyboardEnable lets the layout move above the soft keyboard, and the title gets a top
        // margin for the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBarMarginTop(getTitleLayout())
                .init();
        setIgnoreTheInterceptView(llBottom);
        userId = getIntent().getStringExtra("0x001");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        nickName = getIntent().getStringExtra("0x023");
        avatar = getIntent().getStringExtra("0x024");
        title.setTitle(nickName);
        presenter.setUserId(userId);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageSessionAdapter(list, avatar);
        recyclerView.setAdapter(adapter);
        // Only a positive "0x020" extra asks the presenter to clear unread; with 0 or no extra,
        // clearUnread stays false and finish() returns false.
        if (getIntent().getIntExtra("0x020", 0) > 0) {
            presenter.clearUnread();
        }
        // When the keyboard opens (height above 0) the emoji panel is hidden, so the two don't
        // share the bottom area.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0)
                    ViewControlUtil.setGone(rlMoreGroups);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send key sends like the send button; returning true consumes
                // every editor action, not just send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    presenter.sendMessage(etInput.getText().toString().trim());
                }
                return true;
            }
        });
        title.setRightImg(R.drawable.ic_session_more);
        title.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new options dialog is made on each tap; its callbacks open the profile, block
                // the peer or start the report flow.
                SessionUserOptDialog sessionUserOptDialog = new SessionUserOptDialog();
                sessionUserOptDialog.show(getSupportFragmentManager(), "sessionUserOptDialog");
                sessionUserOptDialog.setSessionOpt(new SessionUserOptDialog.SessionOpt() {
                    @Override
                    public void info() {
                        startActivity(new Intent(MessageSessionActivity.this, PersonalActivity.class).putExtra("0x001", userId));
                    }
                    @Override
                    public void black() {
                        presenter.black(userId);
                    }
                    @Override
                    public void report() {
                        PersonalReportMenuDialog reportMenuDialog = new PersonalReportMenuDialog(MessageSessionActivity.this);
                        reportMenuDialog.setClickCallback(reportMenuClickCallback);
                        reportMenuDialog.show();
                    }
                });
            }
        });

    }

    @Override
    public void toVideoSuccess(SingleConnect bean) {

    }

    @Override
    public void clearUnreadSuccess() {
        clearUnread = true;
    }

    @Override
    public void finish() {
        // Runs for the back button too, since back() calls finish(), so the caller always gets the
        // peer id and the unread flag with MESSAGE_SESSION_RESULT_CODE.
        Intent intent = new Intent();
        intent.putExtra("0x022", clearUnread);
        intent.putExtra("0x001", userId);
        setResult(ExtraConstant.MESSAGE_SESSION_RESULT_CODE, intent);
        super.finish();
    }

    @Override
    public void getSessionDetailSuccess(List<MessageSessionResponse> data) {
        // Replaces all items with the loaded history, then jumps to the last, newest one.
        adapter.setNewInstance(data);
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling down at the top loads older messages instead of reloading the current ones.
        presenter.loadMore();
    }

    @Override
    public void finishLoadMore(List<MessageSessionResponse> data, boolean hasMore) {
        // null means the load failed, so the refresh ends as failed; otherwise the older page goes
        // in at index 0, e.g. 10 shown plus 20 older gives 30 with the 20 older first.
        if (data == null) {
            refreshLayout.finishRefresh(false);
        } else {
            adapter.addData(0, data);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void receiveNewMessage(MessageSessionResponse data) {
        // New messages go at the end; with 4 items the added one sits at position 4, which is size
        // - 1 after adding, and the list scrolls there.
        adapter.addData(data);
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void sendMessageSuccess(MessageSessionResponse bean) {
        etInput.setText(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ImManager from passing incoming messages to the presenter of this closed screen.
        ImManager.getInstance().removeMessageCallback(presenter);
    }

    private void showFace() {
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        if (faceFragment == null) {
            faceFragment = new FaceFragment();
        }
        // The keyboard must go first: while it is open, the soft-input listener set in init would
        // hide the panel again.
        hideSoftInput();
        ViewControlUtil.setVisible(rlMoreGroups);
        // Focus returns to the input so emoji taps, routed by EmojiClickListener into etInput,
        // land there.
        etInput.requestFocus();
        faceFragment.setListener(new EmojiClickListener(etInput));
        // commitAllowingStateLoss lets the swap go through even after the activity's state was
        // saved, instead of throwing.
        fragmentManager.beginTransaction().replace(R.id.more_groups, faceFragment).commitAllowingStateLoss();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input's window token, so the input must be attached to a window.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        etInput.clearFocus();
    }

    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse item, String count, List<ToUser> target) {
        presenter.sendGift(isGift, item, count, target);
    }

    @Override
    public void sendGiftSuccess(String coin) {
        // Stores the balance the presenter passed back in GiftManager and shows it in the gift
        // dialog.
        GiftManager.getInstance().setCoin(coin);
        ToastUtil.showMessage("赠送礼物成功");
        giftDialog.updateMoney(coin);
    }

    @Override
    public void sendBagGiftSuccess(CheckGiftResponse item, String count) {
        ToastUtil.showMessage("赠送礼物成功");
        // Bag gifts change only the item's count in the dialog, not the coin balance.
        giftDialog.updateCount(item, count);
    }

    /**
     * A preset reason is reported directly, with the same string as type and content; "other"
     * opens a second dialog where the user gives both.
     */
    private IReportMenuClickCallback reportMenuClickCallback = new IReportMenuClickCallback() {
        @Override
        public void clickType(String content) {
            presenter.report(userId, content, content);
        }
        @Override
        public void clickOther() {
            PersonalReportOtherDialog otherDialog = new PersonalReportOtherDialog(MessageSessionActivity.this);
            otherDialog.setClickCallback(new IReportOtherClickCallback() {
                @Override
                public void reportOther(String type, String content) {
                    presenter.report(userId, type, content);
                }
            });
            otherDialog.show();
        }

    };

    @Override
    public void reportSuccess() {
        // Shown once the presenter confirms the report went through.
        ToastUtil.showMessage("举报成功!");
    }
}
