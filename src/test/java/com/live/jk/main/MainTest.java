/*
 * Checks the main screen after a login: tab switching and the data it loads, the first-charge
 * offer and the 30-second IM reconnect, and how a busy callee and a session ended on the server
 * are handled. The tests log in through the shared base and drive the screen with clicks. The
 * backend's API changes state from outside, for example by dropping the IM session or ending the
 * login. Time is advanced by hand so timing can be checked to the second.
 */
package com.live.jk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;
import com.live.jk.file.FileDirUtils;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager.ZGBaseState;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.interceptor.HeadInterceptor;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

public class MainTest extends AppTestBase {
    @Test
    public void mainScreenSwitchesTabsAndLoadsWhatItNeeds() {
        // The Zego SDK is torn down first, so the later wait for InitSuccessState shows that the
        // main screen starts it again rather than finding it already up.
        ZGManager.getInstance().unInitZegoSDK();
        MainActivity main = loginAs("13800000001");
        // The three arrays line up by index: tapping tabs[i] must check radios[i] and show only
        // shown[i]. Home comes last, so the screen ends on its start tab.
        int[] tabs = {R.id.rl_broadcaster_main, R.id.rl_message_main, R.id.rl_mine_main, R.id.rl_home_main};
        int[] radios = {R.id.rb_broadcaster_main, R.id.rb_message_main, R.id.rb_mine_main, R.id.rb_home_main};
        Class<?>[] shown = {BroadcasterFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // reduce throws if more than one visible BaseFragment remains and get() fails if none
            // does, so exactly one tab must be showing.
            Fragment visible = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof BaseFragment && !f.isHidden()).reduce((a, b) -> { throw new AssertionError("two tabs shown"); }).get();
            assertEquals(shown[i], visible.getClass());
            assertTrue(((RadioButton) main.findViewById(radios[i])).isChecked());
        }
        // 10101 is the IM id expected for account 13800000001, the one logged in above.
        waitUntil("the IM login", () -> "10101".equals(TIMManager.getInstance().getLoginUser()));
        // The fixture account is expected to hold five gifts and 5000 coins.
        waitUntil("the gift list and coins", () -> GiftManager.getInstance().getGiftList().size() == 5
                && "5000".equals(GiftManager.getInstance().getCoin()));
        // The share background is saved under a path built from its full URL on the test backend,
        // and the wait checks that the downloaded file isn't empty.
        File bg = new File(FileDirUtils.getPath(System.getProperty("jk.api") + "files/share/bg2.png", "share"));
        waitUntil("the share backgrounds", () -> bg.length() > 0);
        waitUntil("the Zego config", () -> ZGManager.getInstance().getZGBaseState() == ZGBaseState.InitSuccessState);
        // The user info is stored: the account is an anchor, and the value saved under key
        // "0x000011" reads "Lv.5".
        waitUntil("the user info", () -> UserManager.getInstance().isAnchor() && "Lv.5".equals(SPUtils.getInstance().getString("0x000011")));
    }

    @Test
    public void heartbeatOffersTheFirstChargeAndReconnectsImEvery30s() {
        MainActivity main = loginAs("13900000031"); // never charged
        View offer = main.findViewById(R.id.img_first_charge);
        // The offer only becomes visible for an account that has never charged.
        waitUntil("the offer", () -> offer.getVisibility() == View.VISIBLE);
        waitUntil("the IM login", () -> TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_CONNECTED);
        api(null, "im/logout", "identifier", UserManager.getInstance().getUserId()); // the IM server drops the session
        waitUntil("the drop", () -> TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED);
        // After 29 seconds the session is still down, and one more second brings the reconnect,
        // which pins the retry to the 30-second tick and not earlier.
        advance(Duration.ofSeconds(29));
        assertEquals(TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED, TIMManager.getInstance().getNetworkStatus());
        advance(Duration.ofSeconds(1));
        waitUntil("the IM login again", () -> TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_CONNECTED);

        click(main, R.id.img_first_charge);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("firstChargeDialog");
        RecyclerView combos = dialog.getView().findViewById(R.id.charge_item);
        // The dialog's list is measured and laid out by hand at 1000 by 2000 so that its first row
        // is bound and can be read.
        combos.measure(0, 0);
        combos.layout(0, 0, 1000, 2000);
        assertEquals("首充满6可获得", ((TextView) combos.getChildAt(0).findViewById(R.id.gift_title)).getText().toString());
        dialog.getView().findViewById(R.id.img_recharge).performClick();
        // The recharge button's start is taken from the started-activity queue, so PayActivity is
        // checked by its intent without being built.
        Intent pay = nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void aRefusedSessionLeadsToLoginAndABusyCalleeToTheBusyDialog() throws Exception {
        loginAs("13800000002");
        // A busy callee: 小美 is calling 琪琪 from her phone.
        api(tokenOf("13800000001"), "camera/apply", "room_category", "video", "to_user_id", "10103");
        // The profile screen is built directly with Robolectric and given the callee's id, so its
        // video button calls that user.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("0x001", "10103")).setup().get();
        TextView name = personal.findViewById(R.id.tv_name_personal);
        // The video button is tapped only once the name is filled, that is, after the profile has
        // arrived.
        waitUntil("the profile", () -> name.getText().length() > 0);
        click(personal, R.id.ic_to_video);
        waitUntil("the busy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_common_choose)).getText().toString().contains("对方正忙"));

        api(UserManager.getInstance().getToken(), "live_user/logout"); // the session ends on the server
        advance(Duration.ofSeconds(30)); // the next heartbeat is answered 401
        // An empty token shows the app logged the user out after the refusal; the toast, the login
        // screen and a disconnected IM are then checked as results of that same 401.
        waitUntil("the login screen", () -> UserManager.getInstance().getToken().isEmpty());
        assertEquals("账号验证错误,请重新登录!", toast());
        next(LoginActivity.class);
        assertFalse(TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_CONNECTED);

        // a refusal that comes without a body still reaches the caller as HTTP 401
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(new HeadInterceptor())
                .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                        .code(401).message("Unauthorized").body(okhttp3.ResponseBody.create(null, "")).build()).build();
        // The second interceptor answers without calling proceed, so no request reaches the
        // network. HeadInterceptor, added first, sees that 401 on its way back, and the assert
        // shows the code is passed through.
        try (okhttp3.Response refused = client.newCall(new okhttp3.Request.Builder().url(System.getProperty("jk.api") + "live_user/heartbeat").build()).execute()) {
            assertEquals(401, refused.code());
        }
    }
}
