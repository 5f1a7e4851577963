/*
 * Serves a list of BaseFragment pages to a ViewPager, keeping a reference to the caller's list
 * rather than a copy.
 */
package com.live.jk.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.jk.baselibrary.baseUI.BaseFragment;

import java.util.List;

public class ContactPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList;

    public ContactPagerAdapter(FragmentManager fm, List<BaseFragment> data) {
        super(fm);
        fragmentList = data;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list or an index outside 0..size-1 yields null instead of throwing. With a list
        // of 3, getItem(3) returns null.
        if (fragmentList == null) return null;
        if (i < 0 || i >= fragmentList.size()) return null;
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, which matches the null guard in getItem.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
