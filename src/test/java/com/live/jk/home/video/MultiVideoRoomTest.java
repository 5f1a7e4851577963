/*
 * The anchor creates a multi-person video room in the app. A second user finds the room's id by
 * its name over the API and watches its online count: one while the anchor is in, zero after she
 * leaves with back. In between, the anchor takes seat 0, whose empty placeholder must hide, and a
 * button that is not built yet answers with the 功能尚未完成 toast.
 */
package com.live.jk.home.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.fragment.MultiPlayerLiveVideoFragment;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.widget.CommonChooseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MultiVideoRoomTest extends VideoRoomTestBase {

    @Test
    public void anchorOpensMultiVideoRoomTakesSeatAndLeaves() {
        MainActivity main = loginAs("13800000003");
        createRoom(main, R.id.ll_type0_create_room, "琪琪的多人视频");
        MultiPlayerLiveVideoActivity room = enter(MultiPlayerLiveVideoActivity.class);
        View page = page(room, MultiPlayerLiveVideoFragment.class).getView();
        String viewer = token("13800000002");
        String roomId = roomId(viewer, "琪琪的多人视频");
        // The second user only looks the room up by name and never enters, so a count of one is
        // the anchor alone.
        waitUntil("the room entered", () -> online(viewer, roomId) == 1);

        // seat 0: the anchor's camera shows there and she publishes
        View seat = page.findViewById(R.id.bl_0_multi_player_live_video);
        // performClick returns true only when a click listener ran, so this also asserts that the
        // seat reacts to taps.
        assertTrue(seat.performClick());
        assertEquals(View.GONE, seat.findViewById(R.id.ll_empty_multi_broadcaster).getVisibility());
        // the room's other buttons are not built yet
        tap(page, R.id.iv_gift);
        assertEquals("功能尚未完成", toast());

        room.onBackPressed();
        waitUntil("the room left", room::isFinishing);
        // Leaving takes the anchor out, so the count drops to zero.
        assertEquals(0, online(viewer, roomId));
    }
}
