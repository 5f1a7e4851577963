/*
 * Shows the wallet balances and opens the top-up, conversion and detail screens. Balances are
 * fetched again in every onResume, so coming back from those screens shows fresh values.
 * getWalletSuccess fills the two text views and caches coin and dot, which the conversion screen
 * receives as extras.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.mine.contract.WalletContract;
import com.live.jk.mine.presenter.WalletPresenter;
import com.live.jk.net.response.WalletResponse;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_money_wallet)
    TextView tvMoney;
    @BindView(R.id.tv_diamonds_wallet)
    TextView tvDiamonds;
    @BindView(R.id.title)
    DefaultTitleLayout defaultTitleLayout;
    /**
     * Both stay null until the first successful fetch, so a tap on the conversion row before then
     * passes nulls.
     */
    private String money;
    private String dot;

    @Override
    public WalletPresenter initPresenter() {
        return new WalletPresenter(this);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.rl_pay_wallet)
    void clickPay(){
        launchActivity(PayActivity.class);
    }

    @OnClick(R.id.rl_diamonds_to_money_wallet)
    void clickDiamondsToMoney(){
        // The cached coin and dot values go under the "0x002" and "0x003" keys.
        startActivity(new Intent(this, DiamondToMoneyActivity.class)
                .putExtra("0x002",money)
                .putExtra("0x003",dot));
    }

    @OnClick(R.id.rl_detail_wallet)
    void clickDetail(){
        launchActivity(WalletDetailActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getWalletDetail();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // The title text and back icon are both set to white.
        defaultTitleLayout.setTitleTextColor("#FFFFFF");
        defaultTitleLayout.setLeftImg(R.drawable.ic_back_white);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    public void getWalletSuccess(WalletResponse walletResponse) {
        money = walletResponse.getCoin();
        dot = walletResponse.getDot();
        tvMoney.setText(money);
        // The diamonds view shows live_dot, while dot is only cached for the conversion screen.
        tvDiamonds.setText(walletResponse.getLive_dot());
    }
}
