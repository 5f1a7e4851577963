/*
 * The owner edits the room notice, then the room's name and password, then closes the room, lands
 * on the closing summary and goes back to the main screen. A second user who entered over the API
 * reads the room detail after each save, so every change is checked on the backend. The static
 * settings helper opens one entry of the room page's settings menu and is reused by
 * RoomDetailTest. room reads the nested room object from the detail endpoint.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.home.views.activity.CloseRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.main.views.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class RoomSettingsTest extends RoomTestBase {
    /** The owner taps the settings button and picks an entry of its menu; that screen opens. */
    static <T extends Activity> T settings(View page, int entry, Class<T> cls) {
        page.findViewById(R.id.iv_setting).performClick();
        // The menu is a popup, so the entry is looked up across every window root with shown,
        // newest first; the click only happens once that entry is attached and visible.
        settle("the settings menu", () -> shown(entry) != null);
        shown(entry).performClick();
        return next(cls);
    }

    static JsonObject room(String token) {
        // post asserts code 200 and returns data; the room's fields sit in data's nested room
        // object.
        return post(token, "live_room/room_detail", "room_id", "104").getAsJsonObject().getAsJsonObject("room");
    }

    @Test
    public void theOwnerEditsTheNoticeAndTheRoomThenClosesItAndSeesTheSummary() {
        String ajie = token("13800000002");
        post(ajie, "live_room/enter_room", "room_id", "104");
        MultiPlayerAudioLiveActivity live = AudioRoomTest.enterRoom("13800000001");
        View page = fragment(live, MultiPlayerAudioLiveNewFragment.class).getView();

        RoomAnnouncementSettingActivity notice = settings(page, R.id.note_set, RoomAnnouncementSettingActivity.class);
        type(notice, R.id.et_title, "今晚八点开唱");
        notice.findViewById(R.id.title_right).performClick(); // 保存
        // isFinishing is taken as the sign that the save went through; the backend read follows
        // only after it.
        settle("the notice saved", notice::isFinishing);
        assertEquals("今晚八点开唱", room(ajie).get("room_notice_word").getAsString());

        // The room settings entry is opened only once the fragment's private roomDetailResponse
        // field, read by reflection, is no longer null.
        settle("the room's detail", () -> ReflectionHelpers.getField(fragment(live, MultiPlayerAudioLiveNewFragment.class), "roomDetailResponse") != null);
        RoomSettingActivity set = settings(page, R.id.room_set, RoomSettingActivity.class);
        type(set, R.id.et_name_room_setting, "小美的新房间");
        click(set, R.id.ll_pwd_lock);
        type(set, R.id.edt_pwd, "1234");
        click(set, R.id.ll_pwd_open); // the typed password goes with the lock
        set.findViewById(R.id.title_right).performClick();
        settle("the settings saved", set::isFinishing);
        assertEquals("小美的新房间", room(ajie).get("room_name").getAsString());
        // The flag reads N because the open option was picked last, after the password had been
        // typed under the lock option.
        assertEquals("N", room(ajie).get("room_auth_flg").getAsString());

        // The previous settings screen finished after its save, so a fresh one is opened from the
        // menu for the close.
        set = settings(page, R.id.room_set, RoomSettingActivity.class);
        click(set, R.id.btn_close_room);
        // Closing asks for confirmation in a dialog; the confirm button is pressed on the newest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_common_choose).performClick();
        RoomSettingActivity closing = set;
        settle("the room closed", closing::isFinishing);
        CloseRoomActivity summary = next(CloseRoomActivity.class);
        assertTrue(shows(summary.getWindow().getDecorView(), "小美"));
        assertTrue(shows(summary.getWindow().getDecorView(), "本场时长："));
        // api returns the whole envelope, so the refused entry's code 400 can be read where post
        // would fail its 200 assertion.
        assertEquals("400", api(ajie, "live_room/enter_room", "room_id", "104").get("code").getAsString()); // closed
        click(summary, R.id.backHome);
        // Going back home must start MainActivity.
        next(MainActivity.class);
    }
}
