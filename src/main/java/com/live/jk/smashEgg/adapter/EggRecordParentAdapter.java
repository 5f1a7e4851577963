/*
 * Binds each smash record to a row. Its gifts go into a nested two-column grid backed by an
 * EggRecordChildAdapter, a label states how many smashes the draw came from, and the creation time
 * is shown as formatted by TimeUtil.getFriendlyTime.
 */
package com.live.jk.smashEgg.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EggRecordParentAdapter extends BaseQuickAdapter<GiftRecordBean, BaseViewHolder> {

    public EggRecordParentAdapter(int layoutResId, @Nullable List<GiftRecordBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GiftRecordBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.egg_record_child);
        // A new child adapter is built on every bind, so a recycled row shows the gift list of the
        // record now bound and not that of an earlier one.
        EggRecordChildAdapter recordChildAdapter = new EggRecordChildAdapter(R.layout.egg_record_child_item, item.getGift());
        recyclerView.setAdapter(recordChildAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Pond types 1, 10 and 100 each pick a fixed label, and any other value sets no label
        // text.
        switch (item.getEgg_pond_type()){
            case 1:
                baseViewHolder.setText(R.id.egg_type, "连砸1次抽中");
                break;
            case 10:
                baseViewHolder.setText(R.id.egg_type, "连砸10次抽中");
                break;
            case 100:
                baseViewHolder.setText(R.id.egg_type, "连砸100次抽中");
                break;
        }
        baseViewHolder.setText(R.id.egg_time, TimeUtil.getFriendlyTime(item.getCreate_time()));
    }
}
