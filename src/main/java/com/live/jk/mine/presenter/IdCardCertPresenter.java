/*
 * Collects the front, back and hand-held ID card photos and rejects the request if any is missing.
 * It then uploads the three through CosManager in that fixed order. The URL string from the upload
 * callback goes straight to the view; this presenter sends no server request of its own.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.IdCardCertContract;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class IdCardCertPresenter extends BasePresenterImp<IdCardCertActivity>
        implements IdCardCertContract.Presenter {

    public IdCardCertPresenter(IdCardCertActivity view) {
        super(view);
    }

    @Override
    public void saveIdCard(LocalMedia front, LocalMedia backSide, LocalMedia hold) {
        // Checks run in order, so only the first missing photo is reported and nothing is
        // uploaded.
        if (front == null) {
            ToastUtil.showMessage("请添加身份证正面照片");
            return;
        }
        if (backSide == null) {
            ToastUtil.showMessage("请添加身份反面照片");
            return;
        }
        if (hold == null) {
            ToastUtil.showMessage("请添加手持身份正面照片");
            return;
        }
        // The list order is front, back, hand-held.
        List<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(front);
        localMedias.add(backSide);
        localMedias.add(hold);
        CosManager.getInstance().upload(localMedias, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String imageUrl) {
                view.saveIdCardSuccess(imageUrl);
            }

            @Override
            public void completed() {
                // Only the completed hook hides loading; the error hook below is empty.
                view.dismissLoading();
            }

            @Override
            public void error() {
            }
        });
    }
}
