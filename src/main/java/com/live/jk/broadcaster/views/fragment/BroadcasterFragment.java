/*
 * Builds the broadcaster home page: a search entry and a two-tab pager whose tabs depend on the
 * signed-in user. init asks the presenter for the account's auth info. getAuthInfoSuccess saves
 * that info to UserManager and picks the tab titles and pages by the anchor certification flag. It
 * then sets the pager adapter, builds the tab strip over the same titles and binds it to the
 * pager. The title array and the page list must stay the same length, since the tab count comes
 * from the list and each tab reads title at its own index.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.adapter.BroadcasterPagerAdapter;
import com.live.jk.broadcaster.contract.fragment.BroadcasterContract;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.presenter.fragment.BroadCastUserFragment;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterPresenter;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.UserInfoResponse;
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

public class BroadcasterFragment extends BaseFragment<BroadcasterPresenter> implements BroadcasterContract.View {

    @BindView(R.id.indicator_broadcaster)
    MagicIndicator indicator;

    @BindView(R.id.vp_broadcaster_main)
    ViewPager viewPager;

    /**
     * Set in getAuthInfoSuccess before the tab strip reads it, and null until then.
     */
    private String[] title;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcaster;
    }

    @Override
    public BroadcasterPresenter initPresenter() {
        return new BroadcasterPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        presenter.getAuthInfo();
    }

    @OnClick(R.id.ll_search_broadcaster_main)
    void clickSearch() {
        launchActivity(SearchActivity.class);
    }

    @Override
    public void getAuthInfoSuccess(UserInfoResponse o) {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        List<BaseFragment> list = new ArrayList<>();
        UserManager.getInstance().saveUserInfo(o);
        // Only the exact value "Y" picks the anchor tabs, and any other value gives the ordinary
        // user tabs. The flag must be non-null, because equals is called on it.
        if (!o.getAnchor_certification_flg().equals("Y")) {
            //普通用户
            title = new String[]{"推荐", "新人"};
            list.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_RECOMMEND));
            list.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_NEW));
            // A limit equal to the page count, 2 here, keeps both pages alive while the other one
            // is shown.
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(new BroadcasterPagerAdapter(getChildFragmentManager(), list));
        } else {
            //主播
            title = new String[]{"用户", "主播"};
            list.add(new BroadCastUserFragment("user"));
            list.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_RECOMMEND));
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(new BroadcasterPagerAdapter(getChildFragmentManager(), list));
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextSizeChangeTitleView simplePagerTitleView = new TextSizeChangeTitleView(context);
                // The normal and selected colors are the same, so color alone does not mark the
                // selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#444444"));
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a title moves the pager to that tab's index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected tab is as wide as its title content and drawn in
                // white.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        // Forwards pager scrolling and selection to the indicator, so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.setNavigator(commonNavigator);
    }
}
