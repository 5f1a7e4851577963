/*
 * Shows selectable labels. Each ChooseLabelEntity carries its text and a checked flag, and convert
 * writes the text and picks one of two backgrounds from that flag. To change the look, callers
 * change the flag and refresh the row.
 */
package com.live.jk.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.mine.entity.ChooseLabelEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseLabelAdapter extends BaseQuickAdapter<ChooseLabelEntity, BaseViewHolder> {
    public ChooseLabelAdapter(@Nullable List<ChooseLabelEntity> data) {
        super(R.layout.layout_item_personal_choose_label, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ChooseLabelEntity item) {
        helper.setText(R.id.tv_label_choose_label, item.getLabelValue());
        // Both branches set a background because holders are recycled. A row that showed a checked
        // label must be reset to the unchecked drawable.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.tv_label_choose_label, R.drawable.bg_personal_label);
        } else {
            helper.setBackgroundResource(R.id.tv_label_choose_label, R.drawable.bg_personal_no_choose_label);
        }
    }
}
