/*
 * Binds user search results to rows showing avatar, nickname, level, a gender icon and a toggle
 * icon. The toggle's meaning depends on type: 1 means blacklist, and any other value means admin.
 * A row counts as selected when its user_id matches an entry in mSelectorData. That state is
 * worked out again on every bind and written back into the item's selector flag, so the flags
 * follow whatever list setContains last supplied.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.manager.user.EUserSexType;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class AddAdminUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {

  private int type;
  /**
   * This is the reference list used for matching selection by user_id, and null means nothing is
   * selected.
   */
  private List<SearchUserResponse> mSelectorData;

  public AddAdminUserAdapter(List<SearchUserResponse> data, int type, List<SearchUserResponse> selectorData) {
    super(R.layout.layout_item_add_admin, data);
    this.type = type;
    mSelectorData = selectorData;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, final SearchUserResponse searchUserResponse) {
    if (searchUserResponse == null) {
      return;
    }
    ImageView avatar = helper.getView(R.id.iv_avatar_item_search);
    ImageLoader.loadImage(getContext(), avatar, searchUserResponse.getUser_avatar());
    helper.setText(R.id.tv_name_search, searchUserResponse.getUser_nickname())

        .setText(R.id.tv_age_search, searchUserResponse.getLevel());

    EUserSexType userSexType = EUserSexType.getUserSex(searchUserResponse.getUser_gender());
    ImageView view = helper.getView(R.id.iv_sex_search);
    ImageView tvOptName = helper.getView(R.id.tv_opt_name);

    // The icon is made visible first because a recycled row may still be hidden from an earlier
    // user of unknown gender.
    ViewControlUtil.setVisible(view);
    if (userSexType == EUserSexType.USER_SEX_MALE) {
      ImageLoader.loadImage(getContext(), view, R.drawable.sex_man);
    } else if (userSexType == EUserSexType.USER_SEX_FEMALE) {
      ImageLoader.loadImage(getContext(), view, R.drawable.sex_woman);
    } else {
      ViewControlUtil.setGone(view);
    }

    // With selected ids [5, 9], an item with user_id 9 gives true and one with user_id 7 gives
    // false.
    boolean isContains = isContains(searchUserResponse);

    // type 1 shows the blacklist state, any other type the admin state
    if (type == 1) {
      if (isContains) {
        // The item's flag is set only when its row is bound, so items that were never bound keep
        // their earlier selector value.
        searchUserResponse.setSelector(true);
        tvOptName.setImageResource(R.drawable.ic_blacked);
      } else {
        searchUserResponse.setSelector(false);
        tvOptName.setImageResource(R.drawable.ic_no_black);
      }
    } else {
      if (isContains) {
        searchUserResponse.setSelector(true);
        tvOptName.setImageResource(R.drawable.ic_admin_checked);
      } else {
        searchUserResponse.setSelector(false);
        tvOptName.setImageResource(R.drawable.ic_admin_uncheck);
      }
    }

  }

  /**
   * Replacing the list redraws every row, and each bind then recomputes its icon and flag against
   * the new list.
   */
  public void setContains(List<SearchUserResponse> selectorData) {
    mSelectorData = selectorData;
    notifyDataSetChanged();
  }

  private boolean isContains(SearchUserResponse selectorData) {
    if (mSelectorData == null) {
      return false;
    }
    // This is a linear scan that stops at the first equal user_id, so duplicates in the list are
    // harmless.
    for (SearchUserResponse data : mSelectorData) {
      if (selectorData.getUser_id().equals(data.getUser_id())) {
        return true;
      }
    }
    return false;
  }
}
