/*
 * Submits feedback text and a contact, with optional images. Both strings must be non-empty. If
 * images are chosen, they are uploaded through CosManager first and the returned URL is sent with
 * the feedback; with no images the feedback goes out directly with a null image. Loading is shown
 * once on each path and hidden when the feedback request completes or the upload fails.
 */
package com.live.jk.mine.presenter;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.FeedbackContract;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.net.ApiFactory;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FeedbackPresenter extends BasePresenterImp<FeedbackActivity>
        implements FeedbackContract.Presenter {


    public FeedbackPresenter(FeedbackActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();

    }

    @Override
    public void feedback(String content, String contact, List<LocalMedia> selectImages) {
        // Checks run in order, so only the first missing field is reported, and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请填写反馈内容");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showMessage("请填写联系方式");
            return;
        }
        // selectImages must not be null, since size() is called on it directly.
        if (selectImages.size() > 0) {
            uploadPicList(content, contact, selectImages);
        } else {
            commitToServer(content, contact, null, true);
        }
    }

    @Override
    public void uploadPicList(final String content, final String contact, List<LocalMedia> selectImages) {
        CosManager.getInstance().upload(selectImages, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String imageUrl) {
                // Passes false because the upload's start hook already showed loading; the
                // feedback request's completed hides it.
                commitToServer(content, contact, imageUrl, false);
            }

            // Left empty so loading stays up until the feedback request finishes.
            @Override
            public void completed() {

            }

            @Override
            public void error() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 提交信息
     */
    @Override
    public void commitToServer(String content, String contact, String img, final boolean showLoading) {
        ApiFactory.getInstance().feedback(content, contact, img, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                // Shows loading only on the no-image path, where nothing has shown it yet.
                if (showLoading) {
                    view.showLoading();
                }
            }

            @Override
            protected void success() {
                view.feedbackSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
