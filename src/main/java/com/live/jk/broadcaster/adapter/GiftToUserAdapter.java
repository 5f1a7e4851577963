/*
 * Lists the recipients a gift can be sent to, using a multi-type delegate so one list mixes a
 * select-all entry with ordinary user entries. The delegate maps each ToUser to view type 0 when
 * isAllItem() is true and to type 1 otherwise. convert then reads the holder's view type to decide
 * which fields to bind. Type 0 rows get a fixed icon, a fixed label and a check mark chosen by
 * isAll(), while type 1 rows get a check mark chosen by isChecked(), a circular avatar and a
 * nickname.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.broadcaster.entity.ToUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class GiftToUserAdapter extends BaseDelegateMultiAdapter<ToUser, BaseViewHolder> {

    public GiftToUserAdapter(@Nullable List<ToUser> data) {
        super(data);
        BaseMultiTypeDelegate<ToUser> multiTypeDelegate = new BaseMultiTypeDelegate<ToUser>() {
            @Override
            public int getItemType(List<? extends ToUser> list, int i) {
                ToUser user = list.get(i);
                Timber.e(user.isAllItem() + "getItemType");
                if (user.isAllItem()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        };
        // The delegate is attached and both layouts are registered inside the constructor, before
        // any row can be created, so each view type has a layout by the time the list asks for
        // one.
        setMultiTypeDelegate(multiTypeDelegate);
        multiTypeDelegate.addItemType(0, R.layout.layout_item_send_all_user)
                .addItemType(1, R.layout.layout_item_send_gift_user);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable ToUser toUser) {
        int itemViewType = baseViewHolder.getItemViewType();

        if (itemViewType == 0) {
            ImageLoader.loadImage(getContext(),
                    (ImageView) baseViewHolder.getView(R.id.iv_avatar),
                    R.drawable.ic_gift_all);
            // The select-all row takes neither its icon nor its label from the item; "全选" is fixed
            // text.
            baseViewHolder.setText(R.id.tv_name, "全选");
            // Only the check mark depends on the item; a null item leaves the mark as the holder
            // last showed it.
            if (toUser != null) {
                if (toUser.isAll()) {
                    ImageLoader.loadImage(getContext(),
                            (ImageView) baseViewHolder.getView(R.id.iv_checked),
                            R.drawable.icon_no_checked_dialog);
                } else {
                    ImageLoader.loadImage(getContext(),
                            (ImageView) baseViewHolder.getView(R.id.iv_checked),
                            R.drawable.icon_checked_dialog);
                }

            }
        } else {
            // For ordinary rows the mark follows isChecked() on every rebind: the checked icon
            // when true, the unchecked icon otherwise.
            if (toUser.isChecked()) {
                ImageLoader.loadImage(getContext(),
                        (ImageView) baseViewHolder.getView(R.id.iv_checked),
                        R.drawable.icon_checked_dialog);
            } else {
                ImageLoader.loadImage(getContext(),
                        (ImageView) baseViewHolder.getView(R.id.iv_checked),
                        R.drawable.icon_no_checked_dialog);
            }
            ImageLoader.loadCircleImage(
                    (ImageView) baseViewHolder.getView(R.id.iv_avatar),
                    toUser.getHeadUrl());
            baseViewHolder.setText(R.id.tv_name, toUser.getNickName());
        }
    }
}
