/*
 * Hosts two CloseListChildFragment pages in a ViewPager, one for each ECloseListType (day first,
 * then week), under a MagicIndicator tab strip. Both fragments get the same user id and anchor id
 * from the launching Intent. A CommonNavigator builds one title view per page from a matching
 * string array. ViewPagerHelper.bind keeps the indicator in step with swipes, and clicking a title
 * moves the pager.
 */
package com.live.jk.broadcaster.views.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.broadcaster.adapter.BroadcasterPagerAdapter;
import com.live.jk.broadcaster.contract.activity.CloseListContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.activity.CloseListPresenter;
import com.live.jk.broadcaster.views.fragment.CloseListChildFragment;
import com.live.jk.widget.TextSizeChangeTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CloseListActivity extends BaseActivity<CloseListPresenter> implements CloseListContract.View {

    @BindView(R.id.vp_close_list)
    ViewPager viewPager;

    @BindView(R.id.indicator_close_list)
    MagicIndicator indicator;

    @Override
    public CloseListPresenter initPresenter() {
        return new CloseListPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_list;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // Either extra may be null, and both are passed to each fragment as they are.
        String userId = getIntent().getStringExtra("0x001");
        String anchorId = getIntent().getStringExtra("0x025");

        // This is a raw List, and its order sets the page order. The titles in strings are matched
        // to it by index.
        List list = new ArrayList<>();
        list.add(new CloseListChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY, userId, anchorId));
        list.add(new CloseListChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, userId, anchorId));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new BroadcasterPagerAdapter(getSupportFragmentManager(), list));

        CommonNavigator navigator = new CommonNavigator(this);
        // This array needs at least list.size() entries: index 0 titles the day page and index 1
        // the week page. With fewer entries, getTitleView throws ArrayIndexOutOfBoundsException.
        String[] strings = {"亲密日榜", "亲密周榜"};
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextSizeChangeTitleView colorTransitionPagerTitleView = new TextSizeChangeTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#444444"));
                colorTransitionPagerTitleView.setText(strings[index]);
                // A tab click only changes the pager's page; the indicator follows through the
                // binding made below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#E182C7"));
                return indicator;
            }
        });

        // bind forwards the pager's scroll and selection callbacks to the indicator. setNavigator
        // then attaches the title views and line indicator that the adapter builds.
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.setNavigator(navigator);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
