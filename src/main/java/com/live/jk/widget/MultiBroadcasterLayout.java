/*
 * One seat tile for a room with several broadcasters. It inflates its layout into itself and
 * exposes a TextureView that a video stream can render into. micOn shows the occupied state
 * (video, gift value, user label and name) and micDown shows the empty placeholder. The two
 * methods toggle exactly the same seven views in opposite directions, so after either call the
 * tile is fully in one state. Before either is called, visibility comes from the layout.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ViewControlUtil;

public class MultiBroadcasterLayout extends RelativeLayout {
    private Context context;
    private View contentView;
    private TextureView preview;
    private View emptyBackground;
    private TextView tvIndex;
    private LinearLayout llGift;
    private TextView tvGiftValue;
    private RelativeLayout rlUserLabel;
    private TextView tvName;
    private LinearLayout llEmpty;

    public MultiBroadcasterLayout(Context context) {
        this(context, null);
    }

    public MultiBroadcasterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiBroadcasterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the tile's children to this RelativeLayout, so
        // every lookup below searches within the tile.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_multi_broadcaster, this);
        preview = contentView.findViewById(R.id.preview);
        emptyBackground = contentView.findViewById(R.id.view_empty_background);
        tvIndex = contentView.findViewById(R.id.tv_index_multi_broadcaster);
        llGift = contentView.findViewById(R.id.ll_gift_multi_broadcaster);
        tvGiftValue = contentView.findViewById(R.id.tv_gift_value_multi_broadcaster);
        rlUserLabel = contentView.findViewById(R.id.rl_user_label_multi_broadcaster);
        tvName = contentView.findViewById(R.id.tv_name_multi_broadcaster);
        llEmpty = contentView.findViewById(R.id.ll_empty_multi_broadcaster);

    }

    /**
     * Returned so callers can attach a video source. micDown hides this view, so frames rendered
     * after micDown are not visible until micOn.
     */
    public TextureView getPreview() {
        return preview;
    }

    /**
     * Shows the video and occupant details and hides the empty-seat background and placeholder.
     */
    public void micOn() {
        ViewControlUtil.setVisible(preview, llGift, tvGiftValue, rlUserLabel, tvName);
        ViewControlUtil.setGone(emptyBackground, llEmpty);

    }

    /**
     * Exact reverse of micOn: shows the empty-seat views and hides the video, gift value and name.
     */
    public void micDown() {
        ViewControlUtil.setVisible(emptyBackground, llEmpty);
        ViewControlUtil.setGone(preview, llGift, tvGiftValue, rlUserLabel, tvName);

    }

}
