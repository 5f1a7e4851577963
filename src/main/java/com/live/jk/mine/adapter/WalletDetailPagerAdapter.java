/*
 * Feeds a ViewPager the fragments of a caller-supplied list, one page per fragment, in list order.
 */
package com.live.jk.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.jk.baselibrary.baseUI.BaseFragment;

import java.util.List;

public class WalletDetailPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public WalletDetailPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an index outside 0 to size-1 returns null instead of throwing.
        if (fragmentList == null) {
            return null;
        } else if (position < 0 || position >= fragmentList.size()) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages, so the pager never asks getItem for a page in that case.
        if (fragmentList == null) {
            return 0;
        } else {
            return fragmentList.size();
        }
    }
}
