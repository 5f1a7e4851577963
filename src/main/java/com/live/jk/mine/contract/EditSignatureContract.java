/*
 * Declares the signature editor: the presenter's updateSignature takes the new text, and the
 * view's updateSignatureSuccess receives a signature string in return.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.EditSignaturePresenter;

/**
 * Describe:编辑签名
 */

public interface EditSignatureContract {

    interface View extends BaseView<EditSignaturePresenter> {

        void updateSignatureSuccess(String signature);
    }

    interface Presenter extends BasePresenter {

        void updateSignature(String signature);
    }
}
