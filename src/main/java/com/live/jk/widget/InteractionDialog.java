/*
 * Bottom dialog that hosts an InteractionPagerLayout. Callers pass the item list and the selection
 * callback through the setters before the view is created, and onCreateView hands both to the
 * layout. onStart then makes the window full width and content height, with no dimming, aligned to
 * the bottom and using a custom animation.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;
import com.live.jk.net.response.InteractionResponse;

import java.util.List;

public class InteractionDialog extends DialogFragment {

    private InteractionPagerLayout interactionPagerLayout;
    private InteractionPagerLayout.RoomGiftLayoutCallback roomGiftLayoutCallback;

    /**
     * Held only in this field and not in the fragment's arguments, so it must be set on this same
     * instance before its view is created; a null list leaves the grid without items.
     */
    private List<InteractionResponse.DataBean> dataBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.giftDialog);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View rootView = inflater.inflate(R.layout.layout_interaction_dialog, container);
        interactionPagerLayout = rootView.findViewById(R.id.grid_pager);
        interactionPagerLayout.setData(dataBeans,roomGiftLayoutCallback);
        return rootView;
    }

    public void setRoomGiftLayoutCallback(InteractionPagerLayout.RoomGiftLayoutCallback roomGiftLayoutCallback) {
        this.roomGiftLayoutCallback = roomGiftLayoutCallback;
    }

    public void setData(List<InteractionResponse.DataBean> data) {
        this.dataBeans = data;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        params.dimAmount = 0f;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(params);
        // With WRAP_CONTENT height, Gravity.BOTTOM pins the dialog to the bottom edge at the
        // height of its content.
        window.setGravity(Gravity.BOTTOM);
    }
}
