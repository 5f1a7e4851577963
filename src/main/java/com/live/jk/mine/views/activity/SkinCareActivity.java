/*
 * Shows a live camera preview from the shared ZegoLiveRoom engine and lets the user pick a colour
 * filter and tune beauty settings on it. onCreate binds the views, attaches the preview to the
 * TextureView, starts preview and camera, then registers this activity as listener on fourteen
 * filter images and four seek bars. Filter clicks map each image id to a fixed filter index, and
 * seek bar moves are scaled and forwarded to the engine's polish, sharpen and whiten setters. Two
 * header icons switch between the filter panel and the beauty panel, and both exits return
 * RESULT_OK with no data.
 */
package com.live.jk.mine.views.activity;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.manager.zego.ZGManager;
import com.zego.zegoliveroom.ZegoLiveRoom;

public class SkinCareActivity extends AppCompatActivity implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "SkinCareActivity";

    @BindView(R.id.preview)
    TextureView tvPreview;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.lin_beauty_set)
    LinearLayout linBeautySet;
    ImageView filterNone;
    ImageView filterConcise;
    ImageView filterBlack;
    ImageView filterOld;
    ImageView filterGothic;
    ImageView filterHalo;
    ImageView filterBlue;
    ImageView filterDream;
    ImageView filterDarkness;
    ImageView filterSharpe;
    ImageView filterElegant;
    ImageView filterRedMine;
    ImageView filterLime;
    ImageView filterRomantic;
    @BindView(R.id.seek_buff)
    SeekBar seekBuff;
    @BindView(R.id.seek_sampling)
    SeekBar seekSampling;
    @BindView(R.id.seek_whiten)
    SeekBar seekWhiten;
    @BindView(R.id.seek_sharpen)
    SeekBar seekSharpen;
    /**
     * Engine handle taken from ZGManager in onCreate. Every filter and beauty call goes through
     * it, and it is set before any listener is registered.
     */
    ZegoLiveRoom zegoLiveRoom;

    /**
     * Back icon handler. Like onBackPressed, it reports RESULT_OK without an Intent, so the caller
     * cannot tell which exit was used.
     */
    @OnClick(R.id.back)
    void cancel(){
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows only the beauty panel, and filter() does the reverse, so after either click exactly
     * one of the two panels is visible.
     */
    @OnClick(R.id.img_beauty_set)
    void beautySet(){
        linFilter.setVisibility(View.GONE);
        linBeautySet.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_filter)
    void filter(){
        linFilter.setVisibility(View.VISIBLE);
        linBeautySet.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_care);
        zegoLiveRoom=ZGManager.getInstance().getZegoLiveRoom();
        // Must run after setContentView and before tvPreview, the panels or the seek bars are used
        // below, because those fields are only assigned by the binding.
        ButterKnife.bind(this);
        zegoLiveRoom.setPreviewView(tvPreview);
        zegoLiveRoom.setPreviewViewMode(1);
        zegoLiveRoom.startPreview();
        // beautify feature bit mask
        zegoLiveRoom.enableBeautifying(13);
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(true);
        ImmersionBar.with(this).init();
        // The filter images are not bound by annotation. They are looked up here, and each one
        // gets this activity as click listener, which routes its clicks to onClick.
        filterNone = findViewById(R.id.img_filter_none);
        filterConcise = findViewById(R.id.img_filter_concise);
        filterBlack = findViewById(R.id.img_filter_black);
        filterOld = findViewById(R.id.img_filter_old);
        filterGothic = findViewById(R.id.img_filter_gothic);
        filterHalo = findViewById(R.id.img_filter_halo);
        filterBlue = findViewById(R.id.img_filter_blue);
        filterDream = findViewById(R.id.img_filter_dream);
        filterDarkness = findViewById(R.id.img_filter_darkness);
        filterSharpe = findViewById(R.id.img_filter_sharpe);
        filterElegant = findViewById(R.id.img_filter_elegant);
        filterRedMine = findViewById(R.id.img_filter_red_mine);
        filterLime = findViewById(R.id.img_filter_lime);
        filterRomantic = findViewById(R.id.img_filter_romantic);
        filterNone.setOnClickListener(this);
        filterConcise.setOnClickListener(this);
        filterBlack.setOnClickListener(this);
        filterOld.setOnClickListener(this);
        filterGothic.setOnClickListener(this);
        filterHalo.setOnClickListener(this);
        filterBlue.setOnClickListener(this);
        filterDream.setOnClickListener(this);
        filterDarkness.setOnClickListener(this);
        filterSharpe.setOnClickListener(this);
        filterElegant.setOnClickListener(this);
        filterRedMine.setOnClickListener(this);
        filterLime.setOnClickListener(this);
        filterRomantic.setOnClickListener(this);
        // These maxima set the raw integer ranges that onProgressChanged scales. Whiten 0–10 and
        // sharpen 0–20 become 0.0–1.0 and 0.0–2.0, while buff and sampling pass 0–16 through
        // unchanged.
        seekWhiten.setMax(10);
        seekSampling.setMax(16);
        seekSharpen.setMax(20);
        seekBuff.setMax(16);
        // Listeners are attached after setMax, so any progress adjustment caused by setMax is not
        // sent to the engine. Starting values reach the engine only once a bar moves.
        seekBuff.setOnSeekBarChangeListener(this);
        seekSampling.setOnSeekBarChangeListener(this);
        seekSharpen.setOnSeekBarChangeListener(this);
        seekWhiten.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the clicked image id to a filter index. The index follows this switch, not field order:
     * for example, sharpe gives 5 and halo gives 10. Ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_filter_none:
                zegoLiveRoom.setFilter(0);
                break;
            case R.id.img_filter_concise:
                zegoLiveRoom.setFilter(1);
                break;
            case R.id.img_filter_black:
                zegoLiveRoom.setFilter(2);
                break;
            case R.id.img_filter_old:
                zegoLiveRoom.setFilter(3);
                break;
            case R.id.img_filter_gothic:
                zegoLiveRoom.setFilter(4);
                break;
            case R.id.img_filter_sharpe:
                zegoLiveRoom.setFilter(5);
                break;
            case R.id.img_filter_elegant:
                zegoLiveRoom.setFilter(6);
                break;
            case R.id.img_filter_red_mine:
                zegoLiveRoom.setFilter(7);
                break;
            case R.id.img_filter_lime:
                zegoLiveRoom.setFilter(8);
                break;
            case R.id.img_filter_romantic:
                zegoLiveRoom.setFilter(9);
                break;
            case R.id.img_filter_halo:
                zegoLiveRoom.setFilter(10);
                break;
            case R.id.img_filter_blue:
                zegoLiveRoom.setFilter(11);
                break;
            case R.id.img_filter_dream:
                zegoLiveRoom.setFilter(12);
                break;
            case R.id.img_filter_darkness:
                zegoLiveRoom.setFilter(13);
                break;
        }
    }

    /**
     * Runs for user drags and programmatic changes alike, since fromUser is ignored. Each bar is
     * routed by its id.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seek_buff:
                int buff = progress;
                zegoLiveRoom.setPolishStep(buff);
                break;
            case R.id.seek_sampling:
                int sampling = progress;
                zegoLiveRoom.setPolishFactor(sampling);
                break;
            case R.id.seek_sharpen:
                // Example: progress 15 on the 0–20 bar sends 1.5f.
                zegoLiveRoom.setSharpenFactor(progress / 10.0f);
                break;
            case R.id.seek_whiten:
                // Example: progress 7 on the 0–10 bar sends 0.7f.
                zegoLiveRoom.setWhitenFactor(progress / 10.0f);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

}
