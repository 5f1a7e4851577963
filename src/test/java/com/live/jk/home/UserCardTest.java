/*
 * Exercises the actions of the user card opened from a seat, once as the owner on a seated second
 * user and once as a listener on a seated third user. seated lets the other user enter and sit
 * over the API before the app enters the room. card opens the card, and tap presses one card
 * button and waits for its toast. Effects are then checked over the backend API as the other user.
 * Where an IM message is expected, the seat or the chat list is checked instead.
 */
package com.live.jk.home;

import static com.live.jk.home.SeatChangeTest.card;
import static com.live.jk.home.SeatChangeTest.micIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.PersonalReportMenuDialog;
import com.live.jk.widget.RoomUserInfoDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserCardTest extends RoomTestBase {
    /** The room's page in the app of the user with this phone, once the other user sits on this seat. */
    static AudioMicLayout seated(String phone, String other, int seat) {
        post(other, "live_room/enter_room", "room_id", "104");
        post(other, "live_room/up_seat", "room_id", "104", "seat_num", String.valueOf(seat));
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom(phone);
        // Only seat 3 maps to ml3; any other seat number, 2 included, gets ml2's layout.
        AudioMicLayout s = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView().findViewById(seat == 3 ? R.id.ml3 : R.id.ml2);
        // The wait ends once the app has put the other user's id on the seat.
        settle("the seated user", () -> s.getUserId() != null);
        return s;
    }

    static void tap(AudioMicLayout seat, int id, String toast) {
        // Each call opens a new card before pressing the button.
        card(seat).findViewById(id).performClick();
        settle(toast, () -> toast.equals(toast()));
    }

    @Test
    public void theOwnerSwitchesTheMicMutesMakesAdminAndKicks() {
        String ajie = token("13800000002");
        AudioMicLayout seat = seated("13800000001", ajie, 3);

        RoomUserInfoDialog first = card(seat);
        first.findViewById(R.id.ll_mic).performClick(); // 闭麦
        // Closing the mic flips this card's label to 开麦.
        settle("the mic closed", () -> "开麦".equals(((TextView) first.findViewById(R.id.tv_mic)).getText().toString()));
        card(seat).findViewById(R.id.ll_mic).performClick(); // 开麦 (as the backend now says): the IM open_microphone comes back
        settle("the mic on", () -> micIcon(seat) == R.drawable.icon_mic_presenter);
        tap(seat, R.id.ll_mute, "已禁言成功");
        // api returns the whole envelope, so the muted user's refused send is read by its msg
        // without post's 200 assertion.
        assertEquals("你已被禁言", api(ajie, "live_room/send_msg", "room_id", "104", "msg", "hi").get("msg").getAsString());
        tap(seat, R.id.ll_manager, "设置管理角色成功");
        assertTrue(post(ajie, "live_room/room_admin_list", "room_id", "104").toString().contains("10102"));
        // The same button is pressed a second time, and this time it removes the admin role.
        tap(seat, R.id.ll_manager, "已解除管理职位");
        View page = seat;
        while (page.findViewById(R.id.iv_setting) == null) page = (View) page.getParent();
        ChatMultiMessageAdapter chat = (ChatMultiMessageAdapter) ((RecyclerView) page.findViewById(R.id.chat_list)).getAdapter();
        // The newest chat entry must be the IM notice of the admin removal.
        settle("the IM notice of the removal", () -> "阿杰 被取消管理员".equals(chat.getData().get(chat.getData().size() - 1).getMsg()));
        assertEquals("the owner keeps her settings", View.VISIBLE, page.findViewById(R.id.iv_setting).getVisibility());
        tap(seat, R.id.ll_kick, "踢出房间成功");
        // The kick reaches the app over IM, which empties the seat.
        settle("the seat emptied by the IM kick", () -> seat.getUserId() == null);
        assertEquals("你已被移出该房间", api(ajie, "live_room/enter_room", "room_id", "104").get("msg").getAsString());
    }

    @Test
    public void aListenerUnfollowsBlacklistsReportsAndOpensTheProfile() {
        String qiqi = token("13800000003");
        AudioMicLayout seat = seated("13800000002", qiqi, 2);
        // Searched for in the user card JSON together with the follow count: 0 after the unfollow,
        // 1 after the follow.
        String fans = "\"fans\":\"";

        tap(seat, R.id.ll_attention_personal, "取消关注成功");
        assertTrue(post(qiqi, "live_room/user_card", "room_id", "104", "user_id", "10103").toString().contains(fans + "0\""));
        tap(seat, R.id.ll_attention_personal, "关注成功");
        assertTrue(post(qiqi, "live_room/user_card", "room_id", "104", "user_id", "10103").toString().contains(fans + "1\""));
        tap(seat, R.id.ll_black, "已添加至黑名单");
        // The listener's own black list must hold exactly one entry after the block; the data post
        // returns holds the entries in its own data array.
        assertEquals(1, post(token("13800000002"), "live_user/black_list").getAsJsonObject().getAsJsonArray("data").size());

        card(seat).findViewById(R.id.tv_report).performClick();
        settle("the reasons", () -> ShadowDialog.getLatestDialog() instanceof PersonalReportMenuDialog);
        // The first reason in the list is picked.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_personal_report), 0);
        settle("the report", () -> "举报成功!".equals(toast()));

        card(seat).findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar must open the profile screen of the seated user.
        PersonalActivity personal = next(PersonalActivity.class);
        settle("琪琪's page", () -> shows(personal.getWindow().getDecorView(), "琪琪"));
    }
}
