package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.widget.AudioMicLayout;

import org.junit.Test;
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
        settle("the seat", () -> shows(seat3, "3.阿杰"));
        assertEquals("上座成功!", toast());
        assertTrue(post(null, "im/poll", "identifier", "10101").toString().contains("up_seat")); // reached the others

        page.findViewById(R.id.iv_mic).performClick(); // open the mic: publishing starts, the seat ripples
        settle("the ripple", () -> ReflectionHelpers.getField(seat3.findViewById(R.id.layout_rippleAnimation), "animator") != null);
        assertEquals(R.drawable.icon_mic_presenter, shadowOf(((ImageView) seat3.findViewById(R.id.iv_mic)).getDrawable()).getCreatedFromResId());

        post(owner, "live_room/lock_seat", "room_id", "104", "seat", "5", "action", "add");
        AudioMicLayout seat5 = page.findViewById(R.id.ml5);
        settle("the lock", seat5::isBlock);
        post(owner, "live_room/lock_seat", "room_id", "104", "seat", "5", "action", "del");
        settle("the unlock", () -> !seat5.isBlock());
    }
}
