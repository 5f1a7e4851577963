/*
 * Covers two flows in a solo video room. In the first, the anchor creates the room in the app,
 * chats and closes it through settings to reach the summary. In the second, a viewer enters a room
 * opened over the API from the home list, chats and sends a gift that raises the host's live_dot.
 * The viewer also unfollows the host from her card and applies for the mic, which the host grants
 * over the API, then publishes and mutes. Finally the viewer minimises to the main screen's
 * bubble, comes back and leaves, after which only the host is online.
 */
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
import com.live.jk.widget.SingleRoomUserInfoDialog;
import com.live.jk.widget.VideoMicLayout;

import org.junit.Test;

import java.time.Duration;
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
        // The line must come back through the message adapter, not merely sit in the input.
        waitUntil("the chat line back from the room group",
                () -> video.getMessageAdapter().getData().stream().anyMatch(m -> "大家好".equals(m.getMsg())));

        // settings → room settings → close the room → the summary
        tap(video.getView(), R.id.iv_setting);
        // The room settings entry sits in the popup opened by the settings button.
        tap(popup(), R.id.room_set);
        RoomSettingActivity settings = await(RoomSettingActivity.class);
        click(settings, R.id.btn_close_room);
        ((CommonChooseDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm_common_choose).performClick();
        CloseRoomActivity summary = await(CloseRoomActivity.class);
        assertEquals("琪琪", text(summary, R.id.txt_people_name));
        // Only the prefix is checked, since the rest depends on how long the room stayed open.
        assertTrue(text(summary, R.id.live_duration).startsWith("本场时长："));
    }

    @Test
    public void viewerEntersFromHomeChatsGivesGiftJoinsMicAndLeaves() {
        String host = token("13800000003");
        String roomId = openRoom(host, "solo", "琪琪的视频房");
        MainActivity main = loginAs("13800000002");
        tapRoomCard(main, "琪琪的视频房");
        SinglePlayerLiveVideoActivity room = enter(SinglePlayerLiveVideoActivity.class);
        View video = page(room, SinglePlayerLiveVideoFragment.class).getView();

        chat(video, "主播好");
        waitUntil("the chat line", () -> page(room, SinglePlayerLiveVideoFragment.class).getMessageAdapter().getData()
                .stream().anyMatch(m -> "主播好".equals(m.getMsg())));

        // a gift to the host: her diamonds grow by the gift's price
        tap(video, R.id.iv_gift);
        sendFirstGift(room);
        waitUntil("the gift sent", () -> "赠送礼物成功".equals(toast()));
        // After the single gift, the host's live_dot must read 1.
        assertEquals("1", post(host, "live_user/get_coin_dot").getAsJsonObject("data").get("live_dot").getAsString());

        // the user card of the host: unfollow
        tap(video, R.id.iv_avatar_live_video);
        waitUntil("the user card", () -> ShadowDialog.getLatestDialog() instanceof SingleRoomUserInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_attention_personal).performClick();
        waitUntil("the unfollow", () -> "取消关注成功".equals(toast()));

        // mic: apply, the host consents (the viewer takes the first mic seat), publish, mute
        tap(video, R.id.iv_mic);
        // The host's IM messages are polled without a token until they include apply_microphone,
        // so consent is not sent before the application arrives.
        waitUntil("the host told of the application", () -> post(null, "im/poll", "identifier", "10103").toString().contains("apply_microphone"));
        // The host's consent is an admin_microphone open for the viewer, sent over the API.
        post(host, "live_room/admin_microphone", "room_id", roomId, "user_id", "10102", "type", "open");
        waitUntil("the consent", () -> "您的连麦申请已经同意，快打开麦克风吧".equals(toast()));
        VideoMicLayout seat = video.findViewById(R.id.ml_0);
        waitUntil("the viewer on the first mic seat", () -> "10102".equals(seat.getUserId()));
        // Once seated, the first mic tap publishes and the second one mutes; each toast is read
        // right away.
        tap(video, R.id.iv_mic);
        assertEquals("连麦成功", toast());
        tap(video, R.id.iv_mic);
        assertEquals("关闭麦克风", toast());

        // minimise to the bubble, come back through it, then leave from the menu
        click(room, R.id.iv_menu);
        tap(popup(), R.id.room_minimize);
        // Minimising shows the floating bubble, the main screen's fraPop.
        assertEquals(View.VISIBLE, main.fraPop.getVisibility());
        assertTrue(main.fraPop.performClick());
        // The bubble's click must start the room's activity again.
        assertEquals(SinglePlayerLiveVideoActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(room, R.id.iv_menu);
        tap(popup(), R.id.room_exit);
        waitUntil("the room left", () -> {
            advance(Duration.ofMillis(100)); // the room closes half a second after the leave
            return room.isFinishing();
        });
        // One online user remains: the host, after the viewer's exit.
        assertEquals("only the host stays", 1, post(host, "live_room/on_line_user", "room_id", roomId, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("data").size());
    }

}
