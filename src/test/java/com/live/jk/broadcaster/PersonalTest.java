/*
 * Exercises 小美's profile page as seen by 阿杰. The tests cover the data shown, the follow toggle,
 * the greeting, sending a gift, the gift wall, reporting and blocking from the more menu, and
 * joining the room she sits in. Most tests first call seed, so the backend holds 琪琪's two hearts,
 * a photo and 小美's entry into room 104, and then openXiaomei from the app's start. Where it can,
 * each step is checked twice: on screen, and against the backend through call. The backend calls
 * use the app's token from UserManager, or the xiaomei token that seed keeps.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.PersonalGiftListActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.widget.GiftDialog;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.BroadcasterResponse;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class PersonalTest extends BroadcasterTestBase {
    @Test
    public void profileShowsTheBackendsDataAndFollowToggles() throws Exception {
        seed();
        PersonalActivity p = openXiaomei();
        assertEquals("ID：810101", text(p, R.id.tv_id_personal));
        assertEquals(2, ((TagFlowLayout) p.findViewById(R.id.tfl_personal_label_personal)).getChildCount());
        assertEquals("1", text(p, R.id.tv_fans_personal));
        assertEquals("20", text(p, R.id.tv_coin));
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_in_room_personal).getVisibility());
        // 琪琪 is the only giver after seed, so the close list and the gift list each have one row.
        RecyclerView close = p.findViewById(R.id.rv_close_list_personal), gifts = p.findViewById(R.id.rv_gift_list_personal);
        assertEquals(1, rows(close).size());
        assertEquals(1, rows(gifts).size());
        assertEquals(2, ((com.youth.banner.Banner) p.findViewById(R.id.banner_head_personal)).getRealCount());

        ImageView follow = p.findViewById(R.id.ll_attention_personal);
        // The drawable's source resource tells the state apart: ic_attention means 阿杰 follows her,
        // ic_unattention means he does not.
        assertEquals(R.drawable.ic_attention, shadowOf(follow.getDrawable()).getCreatedFromResId());
        click(p, R.id.ll_attention_personal); // 阿杰 follows 小美 already: this unfollows
        waitUntil("the unfollow", () -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.ic_unattention);
        // fansOfXiaomei reads the count from the backend, so the toggle is checked on the server
        // going 1 → 0 → 1, not only as an icon.
        assertEquals(0, fansOfXiaomei());
        click(p, R.id.ll_attention_personal);
        waitUntil("the follow", () -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.ic_attention);
        assertEquals(1, fansOfXiaomei());

        // 4 s after the load the page greets the anchor in a chat message
        advance(Duration.ofSeconds(4));
        // ajieChattedToXiaomei looks in 小美's message list for a message from user 10102. The room
        // test looks up the same id as the logged-in user.
        waitUntil("the greeting", PersonalTest::ajieChattedToXiaomei);
    }

    @Test
    public void giftIsSentFromTheProfileAndTheGiftWallOpens() throws Exception {
        seed();
        PersonalActivity p = openXiaomei();
        click(p, R.id.ll_send_gift_personal);
        // The dialog is found by its fragment tag, so the click must have committed it before this
        // line runs.
        GiftDialog dialog = (GiftDialog) p.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        waitUntil("the balance", () -> "100000".equals(((TextView) dialog.getView().findViewById(R.id.tv_money)).getText().toString()));
        dialog.getView().findViewById(R.id.tv_send).performClick(); // the first gift (玫瑰, 1 coin) is picked
        waitUntil("the gift", () -> "赠送礼物成功".equals(toast()));
        // 玫瑰 costs 1 coin, so the balance goes from 100000 to 99999.
        assertEquals("99999", ((TextView) dialog.getView().findViewById(R.id.tv_money)).getText().toString());
        // Her homepage on the backend now lists 玫瑰 among the gifts she received.
        assertTrue(call(UserManager.getInstance().getToken(), "anchor/homepage", "user_id", XIAOMEI).toString().contains("玫瑰"));

        click(p, R.id.iv_into_gift_list_personal);
        PersonalGiftListActivity wall = next(PersonalGiftListActivity.class);
        assertEquals("2", ((TextView) wall.findViewById(R.id.gift_total_count)).getText().toString());
        assertEquals(1, rows(wall.findViewById(R.id.rv_personal_gift_list)).size());
    }

    @Test
    public void moreMenuReportsAndBlocks() throws Exception {
        // This test runs without seed.
        PersonalActivity p = openXiaomei();
        menu(p, 0); // 举报
        clickRow(dialogList(R.id.rv_personal_report), 0); // 诈骗
        waitUntil("the report", () -> "举报成功".equals(toast()));
        // Without the reset, the next wait could match the toast from the first report.
        ShadowToast.reset();
        menu(p, 0);
        // The last reason opens a second dialog with a title and a content field instead of
        // reporting at once.
        clickRow(dialogList(R.id.rv_personal_report), 5); // 其他
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.et_title_report_other)).setText("骚扰");
        ((EditText) other.findViewById(R.id.et_content_report_other)).setText("反复发消息");
        other.findViewById(R.id.tv_submit_report_other).performClick();
        waitUntil("the other report", () -> "举报成功".equals(toast()));

        menu(p, 1); // 拉黑
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你确定将小美加入黑名单", ((TextView) confirm.findViewById(R.id.tv_content_add_to_blacklist)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_add_to_blacklist).performClick();
        waitUntil("the block", () -> "添加黑名单成功".equals(toast()));
        // The block is checked against page 1 of the backend's black list.
        assertTrue(call(UserManager.getInstance().getToken(), "live_user/black_list", "page", "1").toString().contains("小美"));
    }

    @Test
    public void inRoomRowJoinsTheUsersRoom() throws Exception {
        seed();
        PersonalActivity p = openXiaomei();
        click(p, R.id.rl_in_room_personal);
        // The permission answer is given before the wait for the room screen's intent starts.
        answerPermissions(true);
        // Takes started intents one at a time until one names MultiPlayerAudioLiveActivity; other
        // intents it takes are dropped.
        waitUntil("the room", () -> {
            Intent i = nextIntent();
            return i != null && i.getComponent() != null && MultiPlayerAudioLiveActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Joining the room also finishes the profile page.
        assertTrue(p.isFinishing());
        // User 10102 is now in room 104, the room that seed put 小美 into.
        assertTrue(call(UserManager.getInstance().getToken(), "anchor/homepage", "user_id", "10102").toString()
                .contains("\"user_enter_room_id\":\"104\""));
    }

    /** The user taps "more" and then the menu item at this position. */
    private static void menu(PersonalActivity p, int item) {
        // The menu opens as a dialog, and dialogList takes its list from the latest dialog shown.
        click(p, R.id.more);
        clickRow(dialogList(R.id.rv_personal_menu), item);
    }

    private static RecyclerView dialogList(int id) {
        // Only the most recent dialog is searched, so this must run right after the dialog holding
        // the list is shown.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static int fansOfXiaomei() {
        try {
            // Reads data.detail.fans from 小美's homepage; any error in the call or the path ends
            // the test.
            return call(UserManager.getInstance().getToken(), "anchor/homepage", "user_id", XIAOMEI)
                    .getAsJsonObject("data").getAsJsonObject("detail").get("fans").getAsInt();
        } catch (Exception e) { throw new AssertionError(e); }
    }

    private static boolean ajieChattedToXiaomei() {
        try {
            // This needs the xiaomei token, which only seed sets, so it is called only after seed.
            return call(xiaomei, "live_user/message_list", "page", "1").getAsJsonObject("data")
                    .getAsJsonArray("data").toString().contains("\"user_id\":\"10102\"");
        } catch (Exception e) { throw new AssertionError(e); }
    }
}
