/*
 * Records a certification video with CameraView and returns the saved path to the caller. The
 * video icon starts or stops recording. The inner Listener swaps that icon and hides or shows the
 * switch and save buttons as recording starts and completes, and it keeps the recorded file. Save
 * hands that file to the presenter, whose success callback stores the path and finishes. finish
 * always returns videoPath under "0x012" with VIDEO_CERT_RESULT_CODE, so the path is null unless a
 * save succeeded first.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.VideoCertContract;
import com.live.jk.mine.presenter.VideoCertPresenter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

public class VideoCertActivity extends BaseActivity<VideoCertPresenter> implements VideoCertContract.View {
    @BindView(R.id.cv_video_cert)
    CameraView camera;
    @BindView(R.id.iv_video_video_cert)
    ImageView ivVideo;
    @BindView(R.id.iv_change_camera_video_cert)
    ImageView ivChangeCamera;
    @BindView(R.id.iv_save_video_cert)
    ImageView ivSave;

    /**
     * Set only when a recording completes; until then save passes null.
     */
    private File videoFile;
    private String videoPath;
    private class Listener extends CameraListener {

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // Recording is done, so the switch and save buttons come back and the icon returns to
            // its start image.
            ViewControlUtil.setVisible(ivChangeCamera,ivSave);
            ImageLoader.loadImage(VideoCertActivity.this,ivVideo, R.drawable.icon_video_start);
            videoFile = result.getFile();
            ToastUtil.showMessage("视频录制完成");
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            // Both buttons are hidden while recording, so neither can be used mid-take.
            ViewControlUtil.setInvisible(ivChangeCamera,ivSave);
            ImageLoader.loadImage(VideoCertActivity.this,ivVideo, R.drawable.icon_video_stop);
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }
    }

    @Override
    public VideoCertPresenter initPresenter() {
        return new VideoCertPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // CameraView then opens and closes the camera with this activity's lifecycle.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new Listener());
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.iv_video_video_cert)
    void video(){
        // A single button acts as a toggle: it stops any capture in progress and otherwise starts
        // a new one.
        if (camera.isTakingPicture() || camera.isTakingVideo()) {
            camera.stopVideo();
        } else {
            // Every take is written to the same video.mp4 in the app's files directory, so a new
            // take replaces the last one.
            camera.takeVideo(new File(getFilesDir(), "video.mp4"), 0);
        }
    }

    @OnClick(R.id.iv_change_camera_video_cert)
    void changeCamera(){
        // Switching cameras is ignored while a capture is running.
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;
        // toggleFacing returns the new facing, and a toast names it; any other value shows
        // nothing.
        switch (camera.toggleFacing()) {
            case BACK:
                ToastUtil.showMessage("启用背面拍摄");
                break;
            case FRONT:
                ToastUtil.showMessage("启用前置拍摄");
                break;
            default:
        }
    }

    @OnClick(R.id.iv_save_video_cert)
    void save(){
        presenter.videoSave(videoFile);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_video_cert;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x012", videoPath);
        setResult(ExtraConstant.VIDEO_CERT_RESULT_CODE, intent);
        super.finish();
    }

    @Override
    public void videoSaveSuccess(String videoPath) {
        // Stored before finish because finish reads it into the result.
        this.videoPath = videoPath;
        finish();
    }
}
