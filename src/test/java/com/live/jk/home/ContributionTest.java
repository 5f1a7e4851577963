/*
 * Checks the room's contribution ranking. After the listener sends one gift to user 10101, the
 * rank icon opens a three-tab ranking where every child tab lists the giver, both before and after
 * a rotation. Going back then returns to the room.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;

import org.junit.Test;

public class ContributionTest extends RoomTestBase {
    @Test
    public void theRankIconShowsTheRoomsGiversByPeriodAndGoesBack() {
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        // One gift makes the listener a giver in every period, so the day, week and total tabs all
        // list the same name.
        post(token("13800000002"), "live_room/batch_send_gift", "room_id", "104", "gift_id", "1", "num", "1", "user_ids", "10101");
        fragment(room, MultiPlayerAudioLiveNewFragment.class).getView().findViewById(R.id.rl_rank).performClick();
        ContributionActivity rank = next(ContributionActivity.class);
        ViewPager pages = rank.findViewById(R.id.vp_contribution);
        assertEquals(3, pages.getAdapter().getCount()); // 日榜 周榜 总榜
        pages.setCurrentItem(2); // the user swipes to 总榜
        // Every attached child fragment must show rows including the giver, not only the tab on
        // screen.
        settle("the total ranking", () -> rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContributionChildFragment).allMatch(f -> {
                    RecyclerView rows = f.getView().findViewById(R.id.rv_close_list_child);
                    return rows.getChildCount() > 0 && shows(rows, "阿杰");
                }));
        // The checks after this use the returned activity, because the rotated screen is a new
        // instance.
        ContributionActivity turned = rotate(rank); // the screen turns: the rebuilt tabs keep their periods
        settle("the rankings after turning", () -> turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContributionChildFragment).allMatch(f -> shows(f.getView().findViewById(R.id.rv_close_list_child), "阿杰")));
        turned.onBackPressed();
        // Leaving the ranking must start the room activity again, which is read from the next
        // started intent.
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
