/*
 * Exercises the settings screen reached from the mine tab. One anchor session sets the per-minute
 * call price from a picker filled with the backend's range and clears the cache. It then opens the
 * two policy pages, unblocks a user blocked earlier through the API, completes real-name
 * verification with ID card photos, and logs out. A second account cancels itself, after which the
 * backend refuses its old token. Each step is checked on screen and, where an API exists, against
 * the backend.
 */
package com.live.jk.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.home.views.activity.WebviewActivity;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.BlackListActivity;
import com.live.jk.mine.views.activity.DrawDownActivity;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.response.BlackResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class SettingsTest extends MineDriver {

    private static SettingActivity openSettings(String phone) {
        MainActivity main = loginAs(phone);
        MineFragment mine = openMine(main);
        tap(mine.getView(), R.id.rl_setting_mine);
        return next(SettingActivity.class);
    }

    @Test
    public void anchorUsesEverySettingThenLogsOut() throws Exception {
        SettingActivity setting = openSettings("13800000001");
        myApi("live_user/operate_user_black", "user_id", "10103", "type", "add"); // blocked earlier, on 琪琪's page

        // call price: the picker offers the backend's range
        waitUntil("the price range", () -> {
            click(setting, R.id.anchor_set);
            Dialog d = ShadowDialog.getLatestDialog();
            boolean filled = ((NumberPicker) find(d.getWindow().getDecorView(), NumberPicker.class)).getDisplayedValues().length > 1;
            if (!filled) d.dismiss();
            return filled;
        });
        String[] prices = ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).getDisplayedValues();
        assertEquals("200金币/分钟", prices[prices.length - 1]); // the backend's maximum is offered too
        choose("30金币/分钟");
        assertEquals("30金币/分钟", text(setting, R.id.tv_anchor_coin));
        // The choice must reach the backend, read back as anchor_coin 30 in the camera config.
        waitUntil("the saved price", () -> myApi("camera/config").getAsJsonObject("data").get("anchor_coin").getAsInt() == 30);

        // clear the cache after confirming
        File cached = new File(setting.getCacheDir(), "glide.bin");
        // Sixteen bytes in the cache directory give clearing something to remove, and the file
        // must be gone afterwards.
        Files.write(cached.toPath(), new byte[16]);
        click(setting, R.id.rl_clear_setting);
        // Clearing happens only after the confirm button in the choose dialog is tapped; tap also
        // idles the main looper.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_common_choose);
        assertEquals("清除缓存成功!", toast());
        assertFalse(cached.exists());

        // privacy policy and user agreement, fetched by title
        click(setting, R.id.rl_privacy);
        assertPage(next(WebviewActivity.class), "隐私权政策");
        click(setting, R.id.rl_register_item);
        assertPage(next(WebviewActivity.class), "用户注册协议");

        // blacklist: the blocked user is listed and removed
        click(setting, R.id.rl_blacklist_setting);
        BlackListActivity blacks = next(BlackListActivity.class);
        RecyclerView rv = blacks.findViewById(R.id.rv_black_list);
        advance(Duration.ofSeconds(1)); // the list's pull-to-refresh animation
        waitUntil("the blacklist", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("琪琪", ((BlackResponse) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getUser_nickname());
        assertEquals("1人", text(blacks, R.id.tv_count_black_list));
        // Measuring and laying out at 1080x1920 creates the row views; the remove button is taken
        // from child 1.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertTrue(rv.getChildAt(1).findViewById(R.id.ll_remove_black_list_item).performClick());
        // The count text, the adapter data and the backend's blacklist total must all drop to
        // zero.
        waitUntil("the removal", () -> "0人".equals(text(blacks, R.id.tv_count_black_list)));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals(0, myApi("live_user/black_list", "page", "1").getAsJsonObject("data").get("total").getAsInt());

        // real-name verification with the ID card photos
        waitUntil("the verification status", () -> "未认证".equals(text(setting, R.id.tv_anchor_set)));
        click(setting, R.id.lin_identity);
        NameAuthActivity auth = next(NameAuthActivity.class);
        type(auth, R.id.et_name_name_auth, "王小美");
        type(auth, R.id.et_id_card_name_auth, "110101199001011234");
        // A name and an ID number alone are refused until the ID card photos are uploaded.
        click(auth, R.id.btn_submit_name_auth);
        assertEquals("请上传身份证照片", toast());
        click(auth, R.id.tv_id_card_name_auth);
        IdCardCertActivity idCard = next(IdCardCertActivity.class);
        File[] pics = images(3);
        int[] slots = {R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_id_card_in_hand};
        // pick sleeps past the selector's open guard, so the three slots can be filled one after
        // another.
        for (int i = 0; i < 3; i++) {
            click(idCard, slots[i]);
            pick(idCard, pics[i]);
        }
        click(idCard, R.id.btn_save_id_card_cert);
        waitUntil("the ID card upload", idCard::isFinishing);
        // Only the ID card screen's result turns the entry into 已上传 (uploaded) on the verification
        // form.
        returnResult(auth, idCard);
        assertEquals("已上传", text(auth, R.id.tv_id_card_name_auth));
        click(auth, R.id.btn_submit_name_auth);
        waitUntil("the verification request", auth::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals("王小美", myApi("live_user/get_identity").getAsJsonObject("data").get("realname").getAsString());

        // log out: back to the login screen, the saved login gone
        click(setting, R.id.btn_exit_setting);
        next(LoginActivity.class);
        // Logging out leaves an empty token, not null.
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void userCancelsTheAccount() throws Exception {
        SettingActivity setting = openSettings("13800000003");
        // The token is saved before cancelling, so it can be tried against the backend once the
        // account is gone.
        String token = UserManager.getInstance().getToken();
        click(setting, R.id.rl_cancellation_of_account_item);
        DrawDownActivity drawDown = next(DrawDownActivity.class);
        click(drawDown, R.id.btn_draw_down);
        waitUntil("the login screen", () -> UserManager.getInstance().getToken().isEmpty());
        next(LoginActivity.class);
        // A 401 for the saved token shows the backend refuses it, not just that the app dropped
        // it.
        assertEquals("401", api(token, "live_user/get_info").get("code").getAsString());
    }

    /**
     * The policy pages load their HTML through loadDataWithBaseURL. The check waits for that call,
     * then looks for the title in the data it was given.
     */
    private static void assertPage(WebviewActivity page, String title) {
        WebView web = page.findViewById(R.id.webview);
        waitUntil(title, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(title));
    }
}
