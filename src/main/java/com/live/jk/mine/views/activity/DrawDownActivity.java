/*
 * A screen whose button stops the heartbeat and then asks the presenter's cancelAccount to act,
 * while the back control only closes the screen. The presenter's success report arrives in
 * cancelSuccess, which does nothing here.
 */
package com.live.jk.mine.views.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.mine.contract.DrawDownContract;
import com.live.jk.mine.presenter.DrawDownPresenter;

public class DrawDownActivity extends BaseActivity<DrawDownPresenter> implements DrawDownContract.View{

    @BindView(R.id.content)
    DefaultTitleLayout content;

    @Override
    public DrawDownPresenter initPresenter() {
        return new DrawDownPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_draw_down;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void cancelSuccess() {

    }

    @OnClick(R.id.btn_draw_down)
    public void onViewClicked() {
        // This runs before the request is sent, and nothing in this class restarts the heartbeat
        // afterwards, whatever the request's outcome.
        HeartBeatUtil.stopHeart();
        presenter.cancelAccount();
    }
}
