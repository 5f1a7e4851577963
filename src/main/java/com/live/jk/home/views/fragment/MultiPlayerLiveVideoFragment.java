/*
 * Video room fragment with four broadcaster tiles and a bottom bar. Tapping the first tile turns
 * its mic on, starts the camera preview into that tile and publishes a stream through
 * ZGPublishHelper. onResume switches camera and mic off and back on while their flags are set.
 * onDestroy stops the preview and publishing and then leaves the room through ZGManager.
 * Bottom-bar buttons answer with toasts.
 */
package com.live.jk.home.views.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.contract.fragment.MultiPlayerLiveVideoContract;
import com.live.jk.home.presenter.fragment.MultiPlayerLiveVideoPresenter;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.widget.MultiBroadcasterLayout;
import com.live.jk.widget.RoomBottomLayout;

public class MultiPlayerLiveVideoFragment extends BaseFragment<MultiPlayerLiveVideoPresenter>
        implements MultiPlayerLiveVideoContract.View,RoomBottomLayout.BottomClickListener {

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    /**
     * Both flags start true, and this class never changes them, so onResume re-toggles camera and
     * mic each time.
     */
    private boolean cameraIsOpen = true;
    private boolean micIsOpen = true;

    @BindView(R.id.bl_0_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout0;

    @BindView(R.id.bl_1_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout1;

    @BindView(R.id.bl_2_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout2;

    @BindView(R.id.bl_3_multi_player_live_video)
    MultiBroadcasterLayout broadcasterLayout3;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_live_video;
    }

    @Override
    public MultiPlayerLiveVideoPresenter initPresenter() {
        return new MultiPlayerLiveVideoPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // The bottom bar's button clicks are routed to the click methods at the end of this class.
        roomBottomLayout.setClickListener(this);
    }

    /**
     * Only tile 0 has a click handler, so only this tile can start publishing.
     */
    @OnClick(R.id.bl_0_multi_player_live_video)
    void  micOnIndex0(){
        // The mic is switched on first, then the preview is bound to this tile's view, then the
        // stream is published.
        broadcasterLayout0.micOn();
        ZGPublishHelper.sharedInstance().startPreview(broadcasterLayout0.getPreview());
        startPublishing();
    }

    public void startPublishing() {
        String streamName = "007";
        // A false return shows a toast and is not retried; the preview started before this call
        // stays on.
        boolean ret = ZGPublishHelper.sharedInstance().startPublishing(streamName, "", 0);
        if (!ret) {
            ToastUtil.showMessage("推流失败");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (cameraIsOpen) {

            // Turning the camera off and then on again reopens capture each time the fragment
            // returns to the foreground.
            ZGConfigHelper.sharedInstance().enableCamera(false);
            ZGConfigHelper.sharedInstance().enableCamera(true);

        }
        if (micIsOpen) {
            // The microphone gets the same off-then-on toggle as the camera.
            ZGConfigHelper.sharedInstance().enableMic(false);
            ZGConfigHelper.sharedInstance().enableMic(true);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The preview and the publish are stopped before leaving the room.
        ZGPublishHelper.sharedInstance().stopPreviewView();
        ZGPublishHelper.sharedInstance().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        super.onDestroy();
    }

    @Override
    public void clickMic() {
        ToastUtil.showMessage("功能尚未完成");
    }

    @Override
    public void clickMsgInput() {
        ToastUtil.showMessage("功能尚未完成");
    }

    @Override
    public void clickSpeaker() {
        ToastUtil.showMessage("功能尚未完成");
    }

    @Override
    public void clickGift() {
        ToastUtil.showMessage("功能尚未完成");
    }

    /**
     * The only bottom-bar button here that shows no toast.
     */
    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickSetting() {
        ToastUtil.showMessage("功能尚未完成");
    }

    @Override
    public void clickMessage() {
        ToastUtil.showMessage("功能尚未完成");
    }
}
