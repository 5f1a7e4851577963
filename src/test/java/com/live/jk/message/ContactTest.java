/*
 * Tests the contacts screen for account 13800000003, whose tabs sit in a ViewPager and each hold a
 * list of users. The test follows and then unfollows a fan from the fans tab, refreshes the
 * friends tab to see the new friend, opens rows, searches, and finally turns the screen to check
 * the rebuilt tabs. Follow state is read back from the backend through following. search presses
 * Enter on the search field the way a keyboard would.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.message.views.activity.MessageSessionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ContactTest extends MessageTestBase {
    private static View tab(ContactActivity c, int i) {
        // Tab views are reached through the pager's adapter by position; this test uses 0 for
        // friends and 2 for fans.
        return ((FragmentPagerAdapter) ((ViewPager) c.findViewById(R.id.vp_contact)).getAdapter()).getItem(i).getView();
    }

    private static int following(String token) {
        // Counts whom the token's user follows, taken as the backend's total for the attention
        // list.
        return JsonParser.parseString(post(token, "live_user/address_list", "type", "attention")).getAsJsonObject()
                .getAsJsonObject("data").get("total").getAsInt();
    }

    private static void search(ContactActivity c, String keyword) {
        EditText et = c.findViewById(R.id.et_search);
        et.setText(keyword);
        // Both a down and an up Enter event are sent, as a real key press would send them, to
        // start the search.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void contactsTabsFollowUnfollowSearchAndOpenRows() {
        tokenOf("13800000002"); // 阿杰 is online elsewhere
        MainActivity main = loginAs("13800000003"); // 琪琪: no friends, follows nobody, 阿杰 is her fan
        assertTrue(messageTab(main).getView().findViewById(R.id.iv_contract_message_main).performClick());
        ContactActivity c = next(ContactActivity.class);
        RecyclerView friends = tab(c, 0).findViewById(R.id.rv_contact_child), fans = tab(c, 2).findViewById(R.id.rv_contact_child);
        // The fans tab loads with one row, while friends stays empty because nobody is followed
        // yet.
        waitUntil("the fans", () -> fans.getAdapter().getItemCount() == 1);
        assertEquals(0, friends.getAdapter().getItemCount());
        assertEquals("阿杰", rowText(fans, 0, R.id.tv_name_contact_message));
        assertEquals("在线", rowText(fans, 0, R.id.tv_status_contact_message));
        // follow back from the fans tab: 阿杰 becomes a friend
        ((ViewPager) c.findViewById(R.id.vp_contact)).setCurrentItem(2);
        String me = UserManager.getInstance().getToken();
        // The row's status icon toggles following: this tap follows, and a second tap on the same
        // icon further down unfollows.
        clickRow(fans, 0, R.id.iv_friend_status_contact_message);
        waitUntil("the follow", () -> following(me) == 1);
        ((ViewPager) c.findViewById(R.id.vp_contact)).setCurrentItem(0); // the user pulls the friends tab down
        // A second passes before the pull and another after it, so the pager's switch and the
        // refresh's animation and request can run.
        advance(Duration.ofSeconds(1));
        pull(tab(c, 0).findViewById(R.id.srl_contact_child), false);
        advance(Duration.ofSeconds(1));
        waitUntil("the new friend", () -> friends.getAdapter().getItemCount() == 1);
        ((ViewPager) c.findViewById(R.id.vp_contact)).setCurrentItem(2);
        clickRow(fans, 0, R.id.iv_friend_status_contact_message);
        waitUntil("the unfollow", () -> following(me) == 0);
        // a row opens the personal page
        clickRow(fans, 0);
        // The fan row opens PersonalActivity with the fan's id 10102 in extra "0x001".
        assertEquals("10102", next(PersonalActivity.class).getIntent().getStringExtra("0x001"));
        // search in the current tab: nothing typed, nobody found, then a result that opens the chat
        search(c, " ");
        // A blank keyword is refused locally with a toast; a name that matches no contact gets a
        // different toast after the search.
        assertEquals("请输入搜索内容", toast());
        search(c, "小美");
        waitUntil("no result", () -> "没有搜索到联系人信息".equals(toast()));
        // A partial name matches, and the results show in a popup window rather than in the tab's
        // own list.
        search(c, "阿");
        waitUntil("the result window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView results = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_contact_search);
        assertEquals("阿杰", rowText(results, 0, R.id.tv_name_contact_message));
        clickRow(results, 0);
        assertEquals("10102", next(MessageSessionActivity.class).getIntent().getStringExtra("0x001"));
        // the screen turns: the rebuilt tabs keep their types
        RecyclerView turned = restoredPage(rotate(c), R.id.vp_contact, 2).findViewById(R.id.rv_contact_child);
        settle("the fans after turning", () -> turned.getAdapter().getItemCount() == 1);
    }
}
