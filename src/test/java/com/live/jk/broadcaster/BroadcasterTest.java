/*
 * Drives the main screen's broadcaster tab as two kinds of user. An ordinary user gets two anchor
 * lists, refreshes the first and opens a profile from it; a certified anchor gets a paged user
 * list as its first tab. Both tests then rotate the main screen and check that the rebuilt tabs
 * load the same kind of rows. tabsOf finds the broadcaster fragment and waits for its two child
 * tabs, which the tests read by index. Rows are read from the adapters' data through rows, so the
 * assertions see what the backend sent and not what was drawn.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.broadcaster.presenter.fragment.BroadCastUserFragment;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.fragment.BroadcasterChildFragment;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.net.response.BroadcasterResponse;
import com.live.jk.net.response.SearchUserResponse;

import org.junit.Test;

import java.util.List;

public class BroadcasterTest extends BroadcasterTestBase {

    @Test
    public void userSeesRecommendedAndNewAnchorsAndOpensOne() {
        // This number logs in as an ordinary user; the second test logs in 13800000001 and gets a
        // user list as its first tab instead.
        MainActivity main = loginAs("13800000002");
        click(main, R.id.rl_broadcaster_main);
        List<Fragment> tabs = tabsOf(main);
        assertEquals(2, tabs.size());
        RecyclerView recommend = tabs.get(0).getView().findViewById(R.id.rv_broadcaster_child);
        RecyclerView fresh = tabs.get(1).getView().findViewById(R.id.rv_broadcaster_child);
        // Both lists fill from the backend asynchronously, so the test waits for two rows in each
        // before it reads any of them.
        waitUntil("the anchors", () -> rows(recommend).size() == 2 && rows(fresh).size() == 2);
        assertTrue(tabs.get(0) instanceof BroadcasterChildFragment);
        // Tab 1 holds the new anchors, and 琪琪 comes first in that list.
        assertEquals("琪琪", ((BroadcasterResponse) rows(fresh).get(0)).getUser_nickname());
        // the user pulls to refresh: the same anchors come again
        pull(tabs.get(0).getView().findViewById(R.id.srl_broadcaster_child), false);
        advance(java.time.Duration.ofSeconds(1));
        waitUntil("the refresh", () -> rows(recommend).size() == 2);
        clickRow(recommend, 0);
        PersonalActivity personal = next(PersonalActivity.class);
        // The profile gets the tapped anchor's user id in its "0x001" extra, so the id check shows
        // which row opened it.
        assertEquals(((BroadcasterResponse) rows(recommend).get(0)).getUser_id(), personal.getIntent().getStringExtra("0x001"));
        // the screen turns: the rebuilt tabs keep their types
        RecyclerView turned = tabsOf(rotate(main)).get(1).getView().findViewById(R.id.rv_broadcaster_child);
        // The check covers both the count and the first nickname, so a rebuilt tab 1 that loaded
        // the other list would fail.
        settle("the new anchors after turning", () -> rows(turned).size() == 2 && "琪琪".equals(((BroadcasterResponse) rows(turned).get(0)).getUser_nickname()));
    }

    @Test
    public void certifiedAnchorPagesThroughUsersAndSeesAnchors() throws Exception {
        // Nine more users, with phones 13900000100 to 13900000108, give the anchor 12 others: one
        // more page than the 10 rows of the first.
        for (int i = 0; i < 9; i++) token("1390000010" + i); // 13 users in all: the anchor sees 12 others
        MainActivity main = loginAs("13800000001");
        click(main, R.id.rl_broadcaster_main);
        List<Fragment> tabs = tabsOf(main);
        assertTrue(tabs.get(0) instanceof BroadCastUserFragment);
        RecyclerView users = tabs.get(0).getView().findViewById(R.id.user_list);
        RecyclerView anchors = tabs.get(1).getView().findViewById(R.id.rv_broadcaster_child);
        // The first page holds 10 users and the anchor tab holds 2 anchors.
        waitUntil("the first page", () -> rows(users).size() == 10 && rows(anchors).size() == 2);
        // the user scrolls to the end: the last page is added
        pull(tabs.get(0).getView().findViewById(R.id.refresh), true);
        advance(java.time.Duration.ofSeconds(1));
        // The pull for more adds the last page of 2, so 10 + 2 = 12 rows.
        waitUntil("the last page", () -> rows(users).size() == 12);
        clickRow(users, 1);
        assertEquals(((SearchUserResponse) rows(users).get(1)).getUser_id(),
                next(PersonalActivity.class).getIntent().getStringExtra("0x001"));
        // the screen turns: the rebuilt users tab keeps its type
        RecyclerView turned = tabsOf(rotate(main)).get(0).getView().findViewById(R.id.user_list);
        // After the turn the user list starts again at its first page of 10 and not at the 12
        // loaded before.
        settle("the users after turning", () -> rows(turned).size() == 10);
    }

    /**
     * Returns the broadcaster fragment's live child list once it holds two tabs. The tests read
     * index 0 and index 1 from it. An AssertionError is thrown when no BroadcasterFragment is
     * attached, for example when the tap did not switch the main screen to that tab.
     */
    private static List<Fragment> tabsOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BroadcasterFragment) {
                waitUntil("the tabs", () -> f.getChildFragmentManager().getFragments().size() == 2);
                return f.getChildFragmentManager().getFragments();
            }
        throw new AssertionError("no broadcaster tab");
    }
}
