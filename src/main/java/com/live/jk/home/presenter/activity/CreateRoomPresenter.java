/*
 * Drives the room-creation screen. On start it loads the available room backgrounds. It uploads a
 * chosen cover or background image through the shared upload manager, checks whether the user may
 * create a room, and validates and submits the form. Each result is passed back to the view held
 * by the base class. Every server request except the label-background lookup shows the view's
 * loading indicator when it starts and hides it when it completes.
 */
package com.live.jk.home.presenter.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.RequiresApi;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.contract.activity.CreateRoomContract;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.live.jk.room.entity.LableBgBean;
import com.live.jk.widget.NoPermissonDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CreateRoomPresenter extends BasePresenterImp<CreateRoomActivity> implements CreateRoomContract.Presenter {
    public CreateRoomPresenter(CreateRoomActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // The base start runs first, and then the background list is fetched, so it reloads each
        // time the presenter starts.
        getRoomBackground();
    }

    @Override
    public void getRoomBackground() {
        ApiFactory.getInstance().getRoomBackground(new BaseEntityObserver<RoomBackgroundResponse>() {
            // This success callback is marked as needing API 21. Only the background list is taken
            // out of the response and given to the view.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void success(RoomBackgroundResponse bean) {
                view.getRoomBackgroundSuccess(bean.getBackground());
            }

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void uploadCover(List<LocalMedia> selectList) {
        // The compressed path of the first selected item is captured before the upload. The
        // callback can then give the view both that local path and the returned URL. An empty list
        // makes get(0) throw, and any further items are uploaded but their paths are not reported.
        String path = selectList.get(0).getCompressPath();
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.uploadCoverSuccess(path, url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    public void uploadBackground(List<LocalMedia> selectList) {
        // This works the same way as the cover upload: the first item's compressed path and the
        // uploaded URL go to uploadBackgroundSuccess.
        String path = selectList.get(0).getCompressPath();
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.uploadBackgroundSuccess(path,url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    public void createRoom(String name, String poster, String room_category, String introduce, String room_type, String background, String content) {
        // The fields are checked in this order: name, poster, introduce, then category and type
        // together. The first empty field shows its toast and returns before any request. For
        // example, a name of "A" with an empty poster stops at the cover prompt. The background
        // and content fields are sent without any check.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请填写房间名称");
            return;
        }
        if (TextUtils.isEmpty(poster)) {
            ToastUtil.showMessage("请添加封面图片");
            return;
        }
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.showMessage("请填写房间公告");
            return;
        }
        // An empty category or an empty type produces the same single prompt, so the user is not
        // told which one is missing.
        if (TextUtils.isEmpty(room_category)||TextUtils.isEmpty(room_type)) {
            ToastUtil.showMessage("请选择房间类型");
            return;
        }
        ApiFactory.getInstance().createRoom(name, poster, room_category, introduce, room_type, background, content,new BaseEntityObserver<CreateRoomResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CreateRoomResponse bean) {
                ToastUtil.showMessage("房间创建成功");
                // The view receives the server's new room id together with the category and type
                // the caller passed in, not values echoed back by the server.
                view.createRoomSuccess(bean.getRoom_id(),room_category,room_type);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getLableBackground(int cateId) {
        // No loading indicator is shown for this request, and only the success path reaches the
        // view.
        ApiFactory.getInstance().lableBackground(cateId, new BaseEntityObserver<LableBgBean>() {
            @Override
            protected void success(LableBgBean bean) {
                view.getLableBackgroundSuccess(bean);
            }
        });
    }

    @Override
    public void checkRoom() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse bean) {
                view.checkRoomSuccess(bean);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }

            // When the observer reports no permission, the presenter does not call the view. It
            // builds a centered dialog from the presenter's context and shows it.
            @Override
            protected void noPermission() {
                NoPermissonDialog dialog = new NoPermissonDialog(context);
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
            }
        });
    }


}
