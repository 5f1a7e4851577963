/*
 * Presenter with no behaviour of its own; its constructor only ties the certification status
 * activity to the base presenter.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.mine.contract.CertStatusContract;
import com.live.jk.mine.views.activity.CertStatusActivity;

public class CertStatusPresenter extends BasePresenterImp<CertStatusActivity> implements CertStatusContract.Presenter {

    public CertStatusPresenter(CertStatusActivity activity) {
        super(activity);
    }

}
