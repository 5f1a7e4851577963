package com.live.jk.home.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.CloseRoomActivity;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.widget.CommonChooseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SoloRoomTest extends VideoRoomTestBase {

    @Test
    public void anchorOpensSoloRoomChatsAndClosesIt() {
        MainActivity main = loginAs("13800000003");
        createRoom(main, R.id.ll_type1_create_room, "琪琪的视频房");
        SinglePlayerLiveVideoActivity room = enter(SinglePlayerLiveVideoActivity.class);
        assertEquals("琪琪的视频房", text(room, R.id.tv_title_single_player_live_video));
        SinglePlayerLiveVideoFragment video = page(room, SinglePlayerLiveVideoFragment.class);

        chat(video.getView(), "大家好");
        waitUntil("the chat line back from the room group",
                () -> video.getMessageAdapter().getData().stream().anyMatch(m -> "大家好".equals(m.getMsg())));

        // settings → room settings → close the room → the summary
        tap(video.getView(), R.id.iv_setting);
        tap(popup(), R.id.room_set);
        RoomSettingActivity settings = await(RoomSettingActivity.class);
        click(settings, R.id.btn_close_room);
        ((CommonChooseDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm_common_choose).performClick();
        CloseRoomActivity summary = await(CloseRoomActivity.class);
        assertEquals("琪琪", text(summary, R.id.txt_people_name));
        assertTrue(text(summary, R.id.live_duration).startsWith("本场时长："));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
