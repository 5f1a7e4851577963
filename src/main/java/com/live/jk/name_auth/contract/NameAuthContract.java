package com.live.jk.name_auth.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.name_auth.presenter.NameAuthPresenter;

public interface NameAuthContract {

    interface View extends BaseView<NameAuthPresenter> {

        void getIdentitySuccess(IdentityResponse response);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter {

        void getIdentity();

        /** images: the front, back and in-hand photo urls joined with "|", as IdCardCertActivity returns them. */
        void submit(String realName, String idCard, String images);
    }
}
