/*
 * A viewer finds a live anchor through search and reaches her multi-person video room from her
 * profile page. The anchor's room is opened over the backend API. The viewer logs in through the
 * app, searches for the typed string, opens the first result's profile and presses the left button
 * of the call prompt, which enters the room. The test passes when the room's online count, read
 * over the API, reaches two and the room's video page is resumed.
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

public class MultiVideoRoomFromProfileTest extends VideoRoomTestBase {

    @Test
    public void viewerFindsAnchorAndGoesToHerRoomFromHerPage() {
        String anchor = token("13800000003");
        String roomId = openRoom(anchor, "multi", "琪琪的多人视频");
        MainActivity main = loginAs("13800000002");
        click(main, R.id.ll_search_home_main);
        SearchActivity search = await(SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("810103");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rv_search);
        // Time is advanced 20 ms on each check so scheduled work can run between checks; the first
        // row must have a holder before it is clicked.
        waitUntil("the search result", () -> { advance(Duration.ofMillis(20)); return found.findViewHolderForAdapterPosition(0) != null; });
        assertTrue(found.findViewHolderForAdapterPosition(0).itemView.performClick());
        PersonalActivity personal = await(PersonalActivity.class);

        TextView name = personal.findViewById(R.id.tv_name_personal);
        waitUntil("her page", () -> "琪琪".equals(name.getText().toString()));
        // she is in a room: the call prompt offers to go there instead
        click(personal, R.id.ic_to_video);
        // The left button of the choose dialog is the one that goes to the room instead of placing
        // the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_common_choose).performClick();
        MultiPlayerLiveVideoActivity room = enter(MultiPlayerLiveVideoActivity.class);
        // Two online: the anchor and this viewer.
        waitUntil("the viewer in the room", () -> online(anchor, roomId) == 2);
        assertTrue(page(room, MultiPlayerLiveVideoFragment.class).isResumed());
    }
}
