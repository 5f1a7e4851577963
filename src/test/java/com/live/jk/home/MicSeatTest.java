/*
 * Checks mic seats from a listener's side. In the first test the listener takes seat 3, opens the
 * mic, and sees the owner lock and unlock seat 5 through the backend. In the second, the host seat
 * is emptied and taken from the app by a user the owner made an admin. That user then works a
 * seated user's menu to run a countdown and clear the sweet value. Setup requests are posted
 * before the listener enters, so the room loads that state on entry.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.CommonChooseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MicSeatTest extends RoomTestBase {
    @Test
    public void takeASeatOpenTheMicAndSeeTheOwnerLockASeat() {
        String owner = token("13800000001");
        post(owner, "live_room/enter_room", "room_id", "104");
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        View page = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView();
        AudioMicLayout seat3 = page.findViewById(R.id.ml3);

        seat3.performClick();
        // The seat label joins the seat number and the nickname with a dot.
        settle("the seat", () -> shows(seat3, "3.阿杰"));
        assertEquals("上座成功!", toast());
        assertTrue(post(null, "im/poll", "identifier", "10101").toString().contains("up_seat")); // reached the others

        page.findViewById(R.id.iv_mic).performClick(); // open the mic: publishing starts, the seat ripples
        // ReflectionHelpers reads the ripple view's private animator field, which is set once the
        // ripple starts.
        settle("the ripple", () -> ReflectionHelpers.getField(seat3.findViewById(R.id.layout_rippleAnimation), "animator") != null);
        // The seat's mic icon switches to the presenter drawable.
        assertEquals(R.drawable.icon_mic_presenter, shadowOf(((ImageView) seat3.findViewById(R.id.iv_mic)).getDrawable()).getCreatedFromResId());

        post(owner, "live_room/lock_seat", "room_id", "104", "seat", "5", "action", "add");
        AudioMicLayout seat5 = page.findViewById(R.id.ml5);
        // The lock and the unlock come from the owner's requests and must reach seat 5 in the open
        // room.
        settle("the lock", seat5::isBlock);
        post(owner, "live_room/lock_seat", "room_id", "104", "seat", "5", "action", "del");
        settle("the unlock", () -> !seat5.isBlock());
    }

    /** The host seat left empty: a manager takes it, then runs a seat's countdown and clears its sweet value from the seat menu. */
    @Test
    public void aManagerTakesTheEmptyHostSeatAndUsesTheSeatMenu() {
        String owner = token("13800000001"), qiqi = token("13800000003");
        // User 10102 is made an admin before anyone enters, so the right is in place on entry.
        post(owner, "live_room/operate_room_admin", "room_id", "104", "user_id", "10102", "type", "add");
        post(owner, "live_room/enter_room", "room_id", "104");
        post(owner, "live_room/up_host_seat", "room_id", "104");
        post(owner, "live_room/down_host_seat", "room_id", "104"); // the host leaves the host seat
        post(qiqi, "live_room/enter_room", "room_id", "104");
        post(qiqi, "live_room/up_seat", "room_id", "104", "seat_num", "5");
        // The owner's gift to user 10103, who sits on seat 5, gives that seat a sweet value above
        // zero to clear later.
        post(owner, "live_room/send_gift", "gift_id", "2", "num", "1", "user_id", "10103", "room_id", "104");
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        View page = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView();
        TextView host = page.findViewById(R.id.multiAudioHostName);
        // With the host seat empty, the name shows the no-host text.
        assertEquals("暂无主持", host.getText().toString());
        page.findViewById(R.id.lin_avatar).performClick(); // the host seat
        settle("the host seat", () -> "阿杰".equals(host.getText().toString()));
        // Another user's enter response names the new host, which shows the backend stored the
        // seat change.
        assertEquals("阿杰", post(qiqi, "live_room/enter_room", "room_id", "104").getAsJsonObject()
                .getAsJsonObject("room_host_user").get("user_nickname").getAsString());
        assertTrue(post(null, "im/poll", "identifier", "10103").toString().contains("up_seat_host")); // reached the others

        AudioMicLayout seat5 = page.findViewById(R.id.ml5);
        menu(seat5, R.id.count_down);
        settle("the countdown presets", () -> shown(R.id.count_30_s) != null);
        shown(R.id.count_30_s).performClick();
        // The test needs both the countdown flag and the visible countdown text.
        settle("the countdown on the seat", () -> seat5.isCountDown() && seat5.findViewById(R.id.tv_countdown).isShown());
        menu(seat5, R.id.count_down); // now 取消倒计时
        // The cancel is asserted at once, without settle.
        assertTrue(!seat5.isCountDown() && !seat5.findViewById(R.id.tv_countdown).isShown());

        TextView sweet = seat5.findViewById(R.id.tv_gift_num);
        assertTrue(Integer.parseInt(sweet.getText().toString()) > 0);
        menu(seat5, R.id.clear_love);
        // Clearing first asks for confirmation in a choose dialog.
        settle("the confirm", () -> ShadowDialog.getLatestDialog() instanceof CommonChooseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_common_choose).performClick();
        settle("the sweet value cleared", () -> "0".equals(sweet.getText().toString()));
        assertEquals("清空心动值成功", toast());
        // The room must stay open after the clear.
        assertTrue(!room.isFinishing());
    }

    /** The host taps a seat and picks an item of its menu. */
    private static void menu(AudioMicLayout seat, int item) {
        seat.performClick();
        // The same item id can start a different action on a later tap, as count_down does when it
        // cancels.
        settle("the seat menu", () -> shown(item) != null);
        shown(item).performClick();
    }
}
