/*
 * The activity hosts one SmashEggDialog and relays each presenter result to it through the method
 * of the same name. init finds or creates the dialog, starts watching for its detachment so the
 * activity can finish, and only then shows it; after a config or purchase succeeds it shows a
 * toast and reloads the egg details.
 */
package com.live.jk.smashEgg.views;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.smashEgg.contract.SmashEggContract;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.smashEgg.presenter.SmashEggPresenter;

import java.util.List;

/**
 * Screen form of the smash-egg panel (video room): it shows SmashEggDialog and closes with it.
 * Results of the presenter's requests are shown by that dialog.
 */
public class SmashEggActivity extends BaseActivity<SmashEggPresenter> implements SmashEggContract.View {
    /**
     * Assigned in init; the relay methods below use it without a null check.
     */
    private SmashEggDialog dialog;

    @Override
    public SmashEggPresenter initPresenter() {
        return new SmashEggPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_smash_egg_container;
    }

    @Override
    protected void init() {
        super.init();
        // After recreation the fragment manager restores the dialog under this tag; reusing it
        // avoids showing a second copy.
        dialog = (SmashEggDialog) getSupportFragmentManager().findFragmentByTag("SmashEggDialog");
        boolean restored = dialog != null;
        if (!restored) dialog = new SmashEggDialog();
        // Registered before show so that dismissing the dialog, which detaches it, finishes the
        // activity; false limits this to fragments of this manager, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == dialog) finish();
            }
        }, false);
        // A restored dialog is already attached, so only a new one is shown.
        if (!restored) dialog.show(getSupportFragmentManager(), "SmashEggDialog");
    }

    @Override
    public void smashOneSuccess(GiftBean giftBean) {
        dialog.smashOneSuccess(giftBean);
    }

    @Override
    public void smashTenSuccess(GiftBean giftBean) {
        dialog.smashTenSuccess(giftBean);
    }

    @Override
    public void smashHundredsuccess(GiftBean giftBean) {
        dialog.smashHundredsuccess(giftBean);
    }

    @Override
    public void showRecord(List<GiftRecordBean> recordBeanList) {
        dialog.showRecord(recordBeanList);
    }

    @Override
    public void setEggHomeBean(EggHomeBean eggHomeBean) {
        dialog.setEggHomeBean(eggHomeBean);
    }

    @Override
    public void configSuccess() {
        // The toast reads "Configuration succeeded!"; egg details are then requested again so the
        // panel reflects the new setting.
        ToastUtil.showMessage("配置成功!");
        presenter.eggDetail();
    }

    @Override
    public void purchaseSuccess() {
        // The toast reads "Purchase succeeded"; the egg details are then reloaded.
        ToastUtil.showMessage("购买成功");
        presenter.eggDetail();
    }
}
