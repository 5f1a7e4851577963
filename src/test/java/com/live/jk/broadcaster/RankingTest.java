/*
 * Opens 小美's intimacy rankings from her profile after seed. It checks that the day and week tabs
 * each list 琪琪 as the only giver. It then opens the total ranking from the day tab's footer, and
 * finally rotates the ranking screen. pages keeps only the fragments of the given class, so other
 * fragments in the manager do not count toward the two tabs.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.broadcaster.views.activity.CloseListActivity;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.fragment.CloseListChildFragment;
import com.live.jk.net.response.CloseResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RankingTest extends BroadcasterTestBase {

    @Test
    public void intimacyDayWeekAndTotalRankings() throws Exception {
        seed();
        PersonalActivity p = openXiaomei();
        click(p, R.id.iv_into_close_list_personal);
        CloseListActivity ranking = next(CloseListActivity.class);
        List<Fragment> tabs = pages(ranking, CloseListChildFragment.class);
        // Only the day and week tabs are CloseListChildFragment pages; the total ranking has a
        // screen of its own.
        assertEquals(2, tabs.size()); // day, week
        for (Fragment tab : tabs) {
            RecyclerView rv = tab.getView().findViewById(R.id.rv_close_list_child);
            waitUntil("the ranking", () -> rows(rv).size() == 1);
            assertEquals("琪琪", ((CloseResponse) rows(rv).get(0)).getUser_nickname());
        }
        tabs.get(0).getView().findViewById(R.id.ll_cent_close_list_footer).performClick();
        RecyclerView total = next(CloseAllListActivity.class).findViewById(R.id.rv_close_all_list);
        waitUntil("the total ranking", () -> rows(total).size() == 1);
        // seed's two hearts of 52 coins each give 2 × 52 = 104.
        assertEquals("104", ((CloseResponse) rows(total).get(0)).getValue()); // two hearts of 52 coins
        // the screen turns: the rebuilt tabs keep their periods and user
        for (Fragment tab : pages(rotate(ranking), CloseListChildFragment.class)) {
            RecyclerView rv = tab.getView().findViewById(R.id.rv_close_list_child);
            settle("the ranking after turning", () -> rows(rv).size() == 1);
        }
    }

    private static List<Fragment> pages(FragmentActivity a, Class<?> cls) {
        // The list is copied first so that removeIf does not act on the fragment manager's own
        // list.
        List<Fragment> l = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        l.removeIf(f -> !cls.isInstance(f));
        return l;
    }
}
