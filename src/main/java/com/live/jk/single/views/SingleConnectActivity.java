/*
 * Shows the incoming or outgoing call screen with the other party's name and avatar, and routes
 * its buttons to the presenter. init reads the call type, camera id and room id from the intent.
 * Hanging up cancels an outgoing call or refuses an incoming one; answering first asks the user to
 * leave a current room. An optional timeout posts a runnable that reports the timeout through the
 * presenter, and onDestroy removes it. The presenter reports back through cancelSuccess and
 * timeoutSuccess, and both close the page.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.single.contract.SingleConnectContract;
import com.live.jk.single.presenter.SingleConnectPresenter;
import com.live.jk.widget.CommonChooseDialog;

/**
 * 一对一连接页面
 */
public class SingleConnectActivity extends BaseActivity<SingleConnectPresenter> implements SingleConnectContract.View {

    /**
     * These four views are filled by SingleConnectActivity_ViewBinding; init reads them, so they
     * must be bound by then.
     */
    @BindView(R.id.iv_hang_up)
    ImageView imgHangUp;
    @BindView(R.id.iv_answer)
    ImageView imgAnswer;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.iv_avatar)
    ImageView imgAvatar;
    /**
     * CONNECT_TYPE from the intent; it decides whether the answer button shows and what hanging up
     * sends.
     */
    private int type;
    String cameraId;
    private int timeout;
    /**
     * Nonzero means the user is currently in a room and must confirm leaving it before answering.
     */
    private int userEnterRoomId;

    @Override
    public SingleConnectPresenter initPresenter() {
        return new SingleConnectPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_single_connect;
    }

    @Override
    protected void init() {
        super.init();
        type = getIntent().getIntExtra("CONNECT_TYPE", 0);
        String userName = getIntent().getStringExtra("0x023");
        String avatar = getIntent().getStringExtra("0x024");
        cameraId = getIntent().getStringExtra("CAMERA_ID");
        userEnterRoomId = getIntent().getIntExtra("room_id", 0);
        tvUserName.setText(userName);
        ImageLoader.loadCenterCrop(this, imgAvatar, avatar);
        if (type == ExtraConstant.CONNECT_CALL) {
            //拨出电话
            imgAnswer.setVisibility(View.GONE);
        }
        imgHangUp.setOnClickListener(v -> {
            if (type == ExtraConstant.CONNECT_CALL) {
                //取消电话
                presenter.cancel(cameraId);
            } else {
                //拒绝接听电话
                presenter.refuse(cameraId);
            }
        });
        imgAnswer.setOnClickListener(v -> {
            // The room is exited only on confirm, and before apply is sent; dismissing the dialog
            // leaves the call pending.
            if (userEnterRoomId != 0) {
                CommonChooseDialog dialog = new CommonChooseDialog(this);
                dialog.setTxtContent("是否退出当前房间?");
                dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        RoomBaseNew.getInstance().exitRoom();
                        //接听电话
                        presenter.apply(cameraId);
                    }
                });
                dialog.show();
            } else {
                //接听电话
                presenter.apply(cameraId);
            }
        });
        timeout = getIntent().getIntExtra("TIME_OUT", 0);
        // A zero or missing extra schedules nothing; for example, 30 posts the runnable after
        // 30000 ms.
        if (timeout != 0) {
            // timeout is given in seconds
            handler.postDelayed(runnable, timeout * 1000);
        }
    }

    @Override
    public void applySuccess(String cameraId) {
    }

    @Override
    public void cancelSuccess() {
        //取消电话
        finish();
    }

    @Override
    public void timeoutSuccess() {
        //通话超时 请求网络后关闭页面
        ToastUtil.showMessage("请求通话超时");
        finish();
    }

    class TimeOutRunnable implements Runnable {

        @Override
        public void run() {
            presenter.timeout(cameraId);
        }
    }

    /**
     * Field initializers run at construction, before init, so handler and runnable already exist
     * when the timeout is posted.
     */
    private Handler handler = new Handler();

    private TimeOutRunnable runnable = new TimeOutRunnable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps the timeout request from being sent after the page
        // has closed.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This local shadows the field and leaves it unchanged; only a cancel notice acts here,
        // closing the page.
        int type = intent.getIntExtra("CONNECT_TYPE", 0);
        if (type == ExtraConstant.CONNECT_CANCEL) {
            finish();
        }
    }


}
