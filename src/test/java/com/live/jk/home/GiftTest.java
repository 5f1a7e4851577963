/*
 * Checks sending one gift to two seated users. Two users take seats 1 and 2 through the backend,
 * and the listener opens the gift dialog and sends ten of one gift to both. The test then reads
 * the chat line, both seat values and the lowered balance.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;

import org.junit.Test;

public class GiftTest extends RoomTestBase {
    @Test
    public void giftToTwoSeatsDropsCoinsShowsInRoomAndRaisesSeatValues() {
        for (String[] s : new String[][]{{"13800000001", "1"}, {"13800000003", "2"}}) { // 小美 and 琪琪 on seats 1 and 2
            String t = token(s[0]);
            post(t, "live_room/enter_room", "room_id", "104");
            post(t, "live_room/up_seat", "room_id", "104", "seat_num", s[1]);
        }
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        View page = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView();

        page.findViewById(R.id.iv_gift).performClick();
        settle("the gift dialog", () -> shown(R.id.rv_gift) != null && ((RecyclerView) shown(R.id.rv_gift)).getAdapter().getItemCount() == 5);
        // The listener's starting balance is 100000 coins.
        settle("the balance", () -> "100000".equals(((TextView) shown(R.id.tv_money)).getText().toString()));
        clickRow((RecyclerView) shown(R.id.rv_user), 2); // 琪琪 off and on again (all are checked on opening)
        clickRow((RecyclerView) shown(R.id.rv_user), 2);
        clickRow((RecyclerView) shown(R.id.rv_gift), 2); // 爱心, 52 coins
        shown(R.id.rl_count).performClick();
        settle("the count choice", () -> shown(R.id.recylist) != null);
        clickRow((RecyclerView) shown(R.id.recylist), 1); // 10
        shown(R.id.tv_send).performClick();
        settle("the gift in the room", () -> shows(page.findViewById(R.id.chat_list), "阿杰 送给了 琪琪"));
        // Each seat gets 52 × 10 = 520.
        settle("the seats' values", () -> shows(page.findViewById(R.id.ml1), "520") && shows(page.findViewById(R.id.ml2), "520"));

        page.findViewById(R.id.iv_gift).performClick();
        // Two receivers at 520 each cost 1040, so 100000 − 1040 = 98960. The dialog is reopened to
        // read this, so its balance view may not be shown yet.
        settle("the new balance", () -> shown(R.id.tv_money) != null
                && "98960".equals(((TextView) shown(R.id.tv_money)).getText().toString()));
    }
}
