/*
 * Contribution-ranking screen with a tabbed pager. onCreate reads a room number, a user name and
 * the room type from the intent. A "solo" room gets four pages, with CURRENT, DAY, WEEK and TOTAL
 * list types; any other room gets the last three, and each page is a ContributionChildFragment.
 * ViewPagerHelper links the indicator to the pager so that tabs and swipes stay in step. The back
 * button and system back both open the live activity that matches the room type, then finish.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.indicator.Navigator;
import com.live.jk.broadcaster.adapter.BroadcasterPagerAdapter;
import com.live.jk.broadcaster.contract.fragment.ContributionContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.activity.ContributionPresenter;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ContributionActivity extends BaseActivity<ContributionPresenter> implements ContributionContract.View {
    @BindView(R.id.indicator_contribution)
    MagicIndicator indicator;
    @BindView(R.id.vp_contribution)
    ViewPager viewPager;
    /**
     * Used later by back navigation; it is null when the intent carried no "room_type" extra.
     */
    private String roomType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are passed unchanged to every child fragment, and either may be null.
        String roomNo = getIntent().getStringExtra("0x001");
        String userName = getIntent().getStringExtra("0x025");
        roomType = getIntent().getStringExtra("room_type");
        // Without a room type, no navigator or adapter is set, so the screen stays empty.
        if (roomType == null)
            return;
        if (roomType.equals("solo")) {
            // The title array and the fragment list share order and length, so index 0 pairs with
            // CLOSE_LIST_TYPE_CURRENT.
            indicator.setNavigator(new Navigator(this, new String[]{"本场", "日榜", "周榜", "总榜"}, viewPager));
            ViewPagerHelper.bind(indicator, viewPager);
            List<BaseFragment> list = new ArrayList<>();
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_CURRENT, roomNo, userName));
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY, roomNo, userName));
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, roomNo, userName));
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, roomNo, userName));
            // An offscreen limit equal to the page count keeps every page's fragment alive, so
            // switching tabs does not destroy and rebuild a page's view.
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(new BroadcasterPagerAdapter(getSupportFragmentManager(), list));
        } else {
            // Every type other than "solo" lands here, including unknown ones. Index 0 is then the
            // DAY list.
            indicator.setNavigator(new Navigator(this, new String[]{"日榜", "周榜", "总榜"}, viewPager));
            ViewPagerHelper.bind(indicator, viewPager);
            List<BaseFragment> list = new ArrayList<>();
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY, roomNo, userName));
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, roomNo, userName));
            list.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, roomNo, userName));
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(new BroadcasterPagerAdapter(getSupportFragmentManager(), list));
        }
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_contribution;
    }

    @Override
    public ContributionPresenter initPresenter() {
        return new ContributionPresenter(this);
    }

    @OnClick(R.id.back)
    void back() {
        // Comparing from the literal tolerates a null roomType, which goes to the multi-player
        // branch.
        if ("solo".equals(roomType)) {
            startActivity(new Intent(this, SinglePlayerLiveVideoActivity.class));
        } else {
            startActivity(new Intent(this, MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back button. super.onBackPressed is not called, so leaving this
        // screen opens a new live activity.
        if ("solo".equals(roomType)) {
            startActivity(new Intent(this, SinglePlayerLiveVideoActivity.class));
        } else {
            startActivity(new Intent(this, MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }
}
