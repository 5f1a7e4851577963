/*
 * Shows three wallet detail lists (money, diamond and bag) as ViewPager pages kept in step with a
 * RadioGroup. Checking a radio button moves the pager, and swiping the pager checks the matching
 * button through setCurrentPosition. The starting page comes from the ITEM_CHECK intent extra.
 */
package com.live.jk.mine.views.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.adapter.WalletDetailPagerAdapter;
import com.live.jk.mine.contract.WalletDetailContract;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.presenter.WalletDetailPresenter;
import com.live.jk.mine.views.fragment.WalletDetailChildFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity<WalletDetailPresenter> implements WalletDetailContract.View {

    @BindView(R.id.rg_wallet_detail)
    RadioGroup radioGroup;
    @BindView(R.id.vp_wallet_detail)
    ViewPager viewPager;

    @Override
    public WalletDetailPresenter initPresenter() {
        return new WalletDetailPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_MONEY_TYPE));
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_DIAMOND_TYPE));
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_BAG_TYP));
        // The limit equals the page count, so all three fragments stay loaded as the user switches
        // pages.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new WalletDetailPagerAdapter(getSupportFragmentManager(),fragmentList));
        // Defaults to 0. Only DIAMONDS opens page 1; every other value opens page 0, so the bag
        // page is never the starting page.
        int intExtra = getIntent().getIntExtra("ITEM_CHECK", 0);
        if (intExtra == ExtraConstant.DIAMONDS){
            // This only checks a radio button; its checked listener then moves the pager.
            setCurrentPosition(1);
        }else {
            setCurrentPosition(0);
        }
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnCheckedChanged(R.id.rb_money_wallet_detail)
    void checkMoney(boolean flag){
        // Unchecking also calls this with false, which is ignored, so only the newly checked
        // button moves the pager.
        if (flag){
            viewPager.setCurrentItem(0);
        }
    }

    @OnCheckedChanged(R.id.rb_diamond_wallet_detail)
    void checkDiamond(boolean flag){
        if (flag){
            viewPager.setCurrentItem(1);
        }
    }

    @OnCheckedChanged(R.id.rb_bag_wallet_detail)
    void checkBag(boolean flag){
        if (flag){
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void setCurrentPosition(int i) {
        // Out-of-range indexes are ignored. The child at i must be a RadioButton. Checking it
        // moves the pager to the page it already shows, so the two listeners stop there instead of
        // looping.
        if (i >= 0 && i < radioGroup.getChildCount()){
            ((RadioButton)radioGroup.getChildAt(i)).setChecked(true);
        }
    }
    @OnPageChange(R.id.vp_wallet_detail)
    void onPageSelected(int i){
        setCurrentPosition(i);
    }
}
