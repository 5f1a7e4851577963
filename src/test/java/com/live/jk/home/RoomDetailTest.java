/*
 * Drives the owner's room-detail screen end to end. Two other users enter the room over the
 * backend API, and the owner opens the detail page from the settings menu and checks the room's
 * name and an online count of three. The owner then adds one user as admin and puts the other on
 * the room's black list, both through picker pages. Each change is checked in the UI and also by
 * asking the backend as another user. The static pick helper does the search and toggle on either
 * picker page.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.home.views.fragment.RoomBlackManagerFragment;
import com.live.jk.home.views.fragment.RoomDetailFragment;
import com.live.jk.home.views.fragment.RoomManagerControlFragment;
import com.live.jk.widget.RoomUserInfoDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RoomDetailTest extends RoomTestBase {
    /** On a picker page the owner types a name, presses enter and toggles the one user found. */
    static void pick(View picker, String name) {
        EditText input = picker.findViewById(R.id.edtInput);
        input.setText(name);
        // A full press, down then up, is dispatched. The test does not depend on which of the two
        // events the input acts on.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = picker.findViewById(R.id.admin_list);
        // The toggle below clicks row 0 blindly, so the search must have settled on exactly one
        // row showing the typed name; a wider match could change the wrong user.
        settle("the search", () -> found.getAdapter() != null && found.getChildCount() == 1 && shows(found, name));
        // Toasts are cleared so that only the toast raised by this click can meet the check below,
        // not one left over from an earlier step.
        org.robolectric.shadows.ShadowToast.reset();
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_opt_name).performClick();
        settle("the change", () -> "操作成功!".equals(toast()));
    }

    @Test
    public void theOwnerSeesTheRoomAndAddsAnAdminAndARoomBlack() {
        String ajie = token("13800000002"), qiqi = token("13800000003");
        post(ajie, "live_room/enter_room", "room_id", "104");
        post(qiqi, "live_room/enter_room", "room_id", "104");
        MultiPlayerAudioLiveActivity live = AudioRoomTest.enterRoom("13800000001");
        RoomDetailActivity detail = RoomSettingsTest.settings(fragment(live, MultiPlayerAudioLiveNewFragment.class).getView(),
                R.id.room_info, RoomDetailActivity.class);
        View info = fragment(detail, RoomDetailFragment.class).getView();
        assertTrue(shows(info, "小美的语音房"));
        // Three online: the two users who entered over the API plus the owner, who entered through
        // the app.
        assertEquals("3", ((android.widget.TextView) info.findViewById(R.id.tv_room_online)).getText().toString());

        click(detail, R.id.iv_manager_add_room_detail);
        pick(fragment(detail, RoomManagerControlFragment.class).getView(), "阿杰");
        // The admin list is read as the other user, so the change is confirmed on the backend and
        // not only on the screen.
        assertTrue(post(qiqi, "live_room/room_admin_list", "room_id", "104").toString().contains("10102"));
        click(detail, R.id.txtCancel); // back to the room's page: 阿杰 in the admin strip
        RecyclerView admins = info.findViewById(R.id.rv_manager_room_detail);
        // The strip is read from the detail page's view captured before the picker opened. After
        // returning, it must refill with exactly the one new admin.
        settle("the admin strip", () -> admins.getAdapter().getItemCount() == 1);
        clickRow(admins, 0);
        settle("阿杰's card", () -> ShadowDialog.getLatestDialog() instanceof RoomUserInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.iv_black_add_room_detail);
        pick(fragment(detail, RoomBlackManagerFragment.class).getView(), "琪琪");
        // api returns the whole envelope without post's code-200 assertion, so the refusal message
        // for the black-listed user can be read.
        assertEquals("你已被移出该房间", api(qiqi, "live_room/enter_room", "room_id", "104").get("msg").getAsString());
    }
}
