/*
 * Serves fragments to a ViewPager from a list given at construction. The list is held by
 * reference, and a null list gives zero pages.
 */
package com.live.jk.broadcaster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.jk.baselibrary.baseUI.BaseFragment;

import java.util.List;

/**
 * ViewPager 适配器
 */
public class BroadcasterPagerAdapter extends FragmentPagerAdapter {

  private List<BaseFragment> fragmentList;

  public BroadcasterPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
    super(fm);
    this.fragmentList = fragmentList;
  }

  @Override
  public Fragment getItem(int i) {
    if (fragmentList == null) {
      return null;
    }
    // Indexes outside the list return null instead of throwing.
    if (i >= 0 && i < fragmentList.size()) {
      return fragmentList.get(i);
    }
    return null;

  }

  @Override
  public int getCount() {
    return fragmentList == null ? 0 : fragmentList.size();
  }
}
