/*
 * Shows one of two certification status panels, picked from a string extra in the launching
 * intent; the back button just finishes the screen.
 */
package com.live.jk.mine.views.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.mine.contract.CertStatusContract;
import com.live.jk.mine.presenter.CertStatusPresenter;

/**
 * 认证状态页
 */

public class CertStatusActivity extends BaseActivity<CertStatusPresenter> implements CertStatusContract.View{

    @BindView(R.id.ll_ongoing_cert_status) LinearLayout llOngoing;

    @BindView(R.id.ll_success_cert_status) LinearLayout llSuccess;

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public CertStatusPresenter initPresenter() {
        return new CertStatusPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // The state arrives as a string extra under the key the launcher uses; an absent extra
        // gives null.
        String anchorCertState = getIntent().getStringExtra("0x015");
        // "Y" reveals the success panel and "C" the ongoing panel; any other value, null included,
        // shows neither, and calling equals on the literal avoids a null dereference.
        if ("Y".equals(anchorCertState)){
            ViewControlUtil.setVisible(llSuccess);
        }else if ("C".equals(anchorCertState)){
            ViewControlUtil.setVisible(llOngoing);
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_cert_status;
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }
}
