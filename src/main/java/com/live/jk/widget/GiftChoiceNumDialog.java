/*
 * Shows a popup list of the gift quantities from the gift_num string array and reports the row the
 * user taps, as its text, through the GiftCount listener before closing itself. The content is
 * built once, in the constructor, so the list is fixed for the life of the popup.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.widget.adapter.GiftChoiceNumAdapter;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GiftChoiceNumDialog extends BasePopupWindow {

    private GiftCount giftCount;

    public void setGiftCount(GiftCount giftCount) {
        this.giftCount = giftCount;
    }

    public GiftChoiceNumDialog(Context context) {
        super(context);
        // The view is built and set here, so the list is ready as soon as the object exists.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.gift_choice_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recylist);
        List<String> list = Arrays.asList(getContext().getResources().getStringArray(R.array.gift_num));
        GiftChoiceNumAdapter mAdapter = new GiftChoiceNumAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the row's text as it is, for example "10", not a parsed number;
                // setGiftCount must have been called before any row is tapped.
                giftCount.giftCount(mAdapter.getData().get(position));
                dismiss();
            }
        });
        return view;

    }

    public interface GiftCount {
         void giftCount(String count);
    }
}
