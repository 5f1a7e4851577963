/*
 * Covers three mine-tab screens: feedback submission with images, the beauty preview's panel
 * switching, and the friends, following and fans entries of the contact list. Feedback has no
 * read-back API, so backendRecords reads the received reports from a static list by reflection.
 * The contact checks go through contacts, which opens the list at the expected tab and returns its
 * nicknames as one list string.
 */
package com.live.jk.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.response.ContactResponse;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MineScreensTest extends MineDriver {

    @Test
    public void userSendsFeedbackWithThreeImages() throws Exception {
        MineFragment mine = openMine(loginAs("13800000002"));
        tap(mine.getView(), R.id.rl_complaint_mine);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Empty content is refused first, then a missing contact, each with its own toast.
        click(feedback, R.id.btn_commit_feedback);
        assertEquals("请填写反馈内容", toast());
        type(feedback, R.id.ed_content_feedback, "直播间偶尔卡顿");
        click(feedback, R.id.btn_commit_feedback);
        assertEquals("请填写联系方式", toast());
        type(feedback, R.id.et_contact_feedback, "qq 12345");
        File[] pics = images(3);
        addTile(feedback, R.id.rv_feedback).performClick();
        pick(feedback, pics);
        click(feedback, R.id.btn_commit_feedback);
        waitUntil("the feedback", feedback::isFinishing);
        assertEquals("反馈成功", toast());

        Map<String, Object> sent = backendRecords().get(0); // no API reads feedback back
        assertEquals("直播间偶尔卡顿", sent.get("content"));
        assertEquals("qq 12345", sent.get("user_link"));
        // The images field is a |-joined list of the three uploads.
        assertEquals(3, ((String) sent.get("images")).split("\\|").length);
    }

    @Test
    public void beautyPreviewSwitchesPanelsOverTheMediaEngine() {
        MineFragment mine = openMine(loginAs("13800000001"));
        waitUntil("the media engine", () -> ZGManager.getInstance().getZegoLiveRoom() != null);
        tap(mine.getView(), R.id.rl_beauty_mine);
        SkinCareActivity skin = next(SkinCareActivity.class);
        // The two panel buttons are exclusive: each shows its own panel and hides the other.
        click(skin, R.id.img_beauty_set);
        assertEquals(View.VISIBLE, skin.findViewById(R.id.lin_beauty_set).getVisibility());
        assertEquals(View.GONE, skin.findViewById(R.id.lin_filter).getVisibility());
        ((SeekBar) skin.findViewById(R.id.seek_whiten)).setProgress(7);
        click(skin, R.id.img_filter);
        assertEquals(View.VISIBLE, skin.findViewById(R.id.lin_filter).getVisibility());
        assertEquals(View.GONE, skin.findViewById(R.id.lin_beauty_set).getVisibility());
        click(skin, R.id.img_filter_dream);
        click(skin, R.id.back);
        assertTrue(skin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(skin).getResultCode());
    }

    @Test
    public void friendsFollowingAndFansOpenTheirTabs() {
        MineFragment mine = openMine(loginAs("13800000002"));
        // Each entry opens the same contact screen at a different tab: 0 friends, 1 following, 2
        // fans.
        assertEquals("[小美]", contacts(mine, R.id.ll_friend_mine, 0));
        assertEquals("[小美, 琪琪]", contacts(mine, R.id.ll_attention_mine, 1));
        assertEquals("[小美]", contacts(mine, R.id.ll_fans_mine, 2));
    }

    /** Opens the contact list from the mine tab; checks the tab shown and returns the names it lists. */
    private static String contacts(MineFragment mine, int entry, int tab) {
        tap(mine.getView(), entry);
        ContactActivity contact = next(ContactActivity.class);
        ViewPager pager = contact.findViewById(R.id.vp_contact);
        assertEquals(tab, pager.getCurrentItem());
        advance(Duration.ofSeconds(1)); // the lists' pull-to-refresh animation
        // The tab's fragment is reached through the adapter's getItem, and its list adapter is
        // cast to BaseQuickAdapter to get at getData.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_contact_child)).getAdapter();
        waitUntil("the contacts", () -> !adapter.getData().isEmpty());
        // A List of nicknames prints as [a, b], the form the callers compare with.
        String names = adapter.getData().stream().map(c -> ((ContactResponse) c).getUser_nickname()).collect(Collectors.toList()).toString();
        // The contact screen is closed before returning, so each call starts from the mine tab.
        contact.finish();
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> backendRecords() throws Exception {
        // stubserver.State is looked up by name. reports is a static field, hence get(null), and
        // the cast takes each entry to be a map of the fields a request sent.
        Field f = Class.forName("stubserver.State").getDeclaredField("reports");
        f.setAccessible(true);
        return (List<Map<String, Object>>) f.get(null);
    }
}
