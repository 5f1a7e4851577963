/*
 * Builds a CommonNavigator whose adapter makes one title view per string in titles, each switching
 * the given ViewPager to its own index when tapped, plus a single line indicator under the current
 * title.
 */
package com.live.jk.baselibrary.indicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.live.jk.widget.TextSizeChangeTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab row for a MagicIndicator: one title per page (tapping selects that page) and a line under
 * the selected title.
 */
public class Navigator extends CommonNavigator {

    public Navigator(Context context, String[] titles, ViewPager viewPager) {
        super(context);
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the titles array, so titles and the pager's pages must line
                // up index for index.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextSizeChangeTitleView titleView = new TextSizeChangeTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#444444"));
                titleView.setText(titles[index]);
                // index is captured separately for each view, so tapping the third title always
                // opens page 2.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the line to the title's text width instead of the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#E182C7"));
                return indicator;
            }
        });
    }
}
