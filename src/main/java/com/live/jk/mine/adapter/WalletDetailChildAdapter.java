/*
 * Shows wallet detail entries as rows with an avatar, nickname, formatted time, action remark and
 * value. It uses BaseDelegateMultiAdapter with a delegate whose getItemType returns 0 for every
 * position, so every row uses the single layout registered for type 0. convert fills each row from
 * its WalletDetailResponse.
 */
package com.live.jk.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.net.response.WalletDetailResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WalletDetailChildAdapter extends BaseDelegateMultiAdapter<WalletDetailResponse, BaseViewHolder> {
    public WalletDetailChildAdapter(@Nullable List<WalletDetailResponse> data) {
        super(data);
        // The delegate must be registered and must have a layout for each type it can return; here
        // the only type is 0.
        BaseMultiTypeDelegate<WalletDetailResponse> multiTypeDelegate = new BaseMultiTypeDelegate<WalletDetailResponse>() {
            @Override
            public int getItemType(List<? extends WalletDetailResponse> data, int position) {
                // Every item maps to type 0, whatever its content or position.
                return 0;
            }
        };
        setMultiTypeDelegate(multiTypeDelegate);
        multiTypeDelegate.addItemType(0, R.layout.layout_item_money_wallet_detail_child);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable WalletDetailResponse item) {
        ImageView imageView = helper.getView(R.id.iv_avatar_money_wallet_detail_child);
        ImageLoader.loadCircleImage(imageView, item.getUser_avatar());
        helper.setText(R.id.tv_name_wallet_detail_child, item.getUser_nickname())
                .setText(R.id.tv_date_wallet_detail_child, TimeUtil.getAllTime(item.getCreate_time()))
                .setText(R.id.tv_description_wallet_detail_child, item.getAction_remark())
                .setText(R.id.tv_description_value_wallet_detail_child, item.getValue());
    }
}
