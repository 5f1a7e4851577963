/*
 * Bottom sheet for buying a number of items at a unit price read from the "eggCoin" argument. The
 * view keeps a count that starts at one. Minus and plus taps change the count and refresh the
 * count and total labels. The buy tap closes the sheet and passes the count to the listener set
 * through setPurchaseListener.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;

/**
 * Buy-hammers sheet. The price of one hammer comes in the "eggCoin" argument; the user picks a
 * count and the listener gets that count.
 */
public class PurchaseHammerDialog extends DialogFragment {
    private PurchaseListener purchaseListener;
    private int count = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so each time the sheet shows, the window is stretched to full
        // width, sized to its content and pinned to the bottom.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase_hammer, container, false);
        // Without arguments the price is 0, so every total reads 0.
        int price = getArguments() == null ? 0 : getArguments().getInt("eggCoin");
        TextView tvCount = view.findViewById(R.id.tv_count_purchase_hammer);
        TextView tvTotal = view.findViewById(R.id.tv_total_purchase_hammer);
        ((TextView) view.findViewById(R.id.tv_price_purchase_hammer)).setText(price + "金币/个");
        // The count is reset here so that a rebuilt view starts at one, not at a count left over
        // from before.
        count = 1;
        View.OnClickListener change = v -> {
            if (v.getId() == R.id.tv_minus_purchase_hammer) {
                // The count never goes below one; at count 1 a minus tap leaves it at 1.
                count = Math.max(1, count - 1);
            } else if (v.getId() == R.id.tv_plus_purchase_hammer) {
                count++;
            }
            tvCount.setText(String.valueOf(count));
            tvTotal.setText(count * price + "金币");
        };
        view.findViewById(R.id.tv_minus_purchase_hammer).setOnClickListener(change);
        view.findViewById(R.id.tv_plus_purchase_hammer).setOnClickListener(change);
        // tvCount matches neither button id, so this call only writes the first labels; with a
        // price of 20 they show count 1 and total 20.
        change.onClick(tvCount);
        view.findViewById(R.id.ic_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_buy_purchase_hammer).setOnClickListener(v -> {
            // The sheet closes before the callback runs; with no listener set, the tap only closes
            // it.
            dismiss();
            if (purchaseListener != null) {
                purchaseListener.purchase(count);
            }
        });
        return view;
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public interface PurchaseListener {
        /** @param coins the number of hammers to buy */
        void purchase(int coins);
    }
}
