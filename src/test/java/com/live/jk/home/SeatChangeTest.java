/*
 * Shows that seat changes made by others reach the listener's app. The owner and a third user act
 * only over the backend API, and the test waits for the seats on the listener's room page to
 * follow each change. The changes are a user sitting down, the mic icon following the owner's open
 * and close, and a seat emptying. The listener then leaves their own seat from the user card with
 * a confirm, and entering again over the API reports nobody seated. micIcon and card are reused by
 * UserCardTest.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.RoomUserInfoDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeatChangeTest extends RoomTestBase {
    static int micIcon(AudioMicLayout seat) {
        // Returns the resource id the mic image's drawable was created from, so callers compare it
        // with R.drawable ids.
        return shadowOf(((ImageView) seat.findViewById(R.id.iv_mic)).getDrawable()).getCreatedFromResId();
    }

    /** The user taps a seat; the card of its occupant opens. */
    static RoomUserInfoDialog card(AudioMicLayout seat) {
        // The newest dialog before the tap is kept, so the wait cannot be met by a card left over
        // from an earlier tap.
        Dialog before = ShadowDialog.getLatestDialog();
        seat.performClick();
        settle("the user card", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof RoomUserInfoDialog);
        return (RoomUserInfoDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void othersSeatChangesReachTheRoomAndASeatedUserLeaves() {
        String owner = token("13800000001"), qiqi = token("13800000003");
        post(owner, "live_room/enter_room", "room_id", "104");
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        View page = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView();
        AudioMicLayout seat3 = page.findViewById(R.id.ml3), seat5 = page.findViewById(R.id.ml5);
        // Tapping the empty seat puts the listener on it; its label then shows the seat number and
        // the user's name.
        seat3.performClick();
        settle("the seat", () -> shows(seat3, "3.阿杰"));

        post(qiqi, "live_room/enter_room", "room_id", "104");
        post(qiqi, "live_room/up_seat", "room_id", "104", "seat_num", "5");
        settle("琪琪 on seat 5", () -> shows(seat5, "5.琪琪"));
        post(owner, "live_room/admin_microphone", "room_id", "104", "user_id", "10102", "type", "open");
        settle("the owner opening 阿杰's mic", () -> micIcon(seat3) == R.drawable.icon_mic_presenter);
        post(owner, "live_room/admin_microphone", "room_id", "104", "user_id", "10102", "type", "close");
        settle("the owner closing 阿杰's mic", () -> micIcon(seat3) == R.drawable.icon_mic_close);
        post(qiqi, "live_room/down_seat", "room_id", "104", "seat_num", "5");
        settle("seat 5 empty", () -> seat5.getUserId() == null);

        card(seat3).findViewById(R.id.ll_seat_down).performClick(); // 下麦, then confirm
        settle("the confirm", () -> ShadowDialog.getLatestDialog() instanceof CommonChooseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_common_choose).performClick();
        settle("seat 3 empty", () -> seat3.getUserId() == null);
        // With seat 5 and seat 3 both freed, the anchor array in the data of a new entry must be
        // empty.
        assertEquals(0, post(qiqi, "live_room/enter_room", "room_id", "104").getAsJsonObject().getAsJsonArray("anchor").size());
    }
}
