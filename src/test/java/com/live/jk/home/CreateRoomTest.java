/*
 * Walks the create-room form as a user the backend lets open audio rooms only. The video type is
 * refused with a toast, a missing notice blocks creation, and a lock is set and then opened again.
 * After permissions are granted, the created room opens with the user as house admin. The last
 * checks read the room's enter response, so they reflect what the backend stored.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.main.views.activity.MainActivity;

import org.junit.Test;

public class CreateRoomTest extends RoomTestBase {
    @Test
    public void createAudioRoomWithAPickedBackgroundAndEnterIt() {
        MainActivity main = loginAs("13800000002"); // the backend lets 阿杰 open audio rooms only
        fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_add_home_main).performClick();
        settle("the create screen", () -> started(CreateRoomActivity.class));
        CreateRoomActivity create = next(CreateRoomActivity.class);
        click(create, R.id.ll_type1_create_room);
        // The refusal toast confirms that the video type is not allowed for this user.
        assertEquals("您没有权限创建视频房间", toast());
        RecyclerView bgs = create.findViewById(R.id.ll_background);
        settle("the backgrounds", () -> bgs.getAdapter() != null && bgs.getAdapter().getItemCount() == 3);
        // Row 1 is the second of the three backgrounds, which the last assertion expects as bg2.
        clickRow(bgs, 1);
        type(create, R.id.et_name_create_room, "阿杰的歌房");
        // Creating with a name but no notice is stopped with a toast that asks for the notice.
        click(create, R.id.btn_create_room);
        assertEquals("请填写房间公告", toast());
        type(create, R.id.et_notice_create_room, "来唱歌");
        click(create, R.id.ll_pwd_lock);
        type(create, R.id.edt_pwd, "1234");
        click(create, R.id.ll_pwd_open); // the typed password goes with the lock
        click(create, R.id.btn_create_room);
        // Creation asks for permissions through the utility library's transparent activity before
        // the room opens.
        settle("the permission request", () -> started(com.blankj.utilcode.util.UtilsTransActivity.class));
        answerPermissions(true);
        MultiPlayerAudioLiveActivity room = open(MultiPlayerAudioLiveActivity.class);
        assertEquals("阿杰的歌房", room.tvTitle.getText().toString());
        MultiPlayerAudioLiveNewFragment page = fragment(room, MultiPlayerAudioLiveNewFragment.class);
        settle("the room page", () -> page.mEnterRoomResponse != null);
        assertEquals("house_admin", page.mEnterRoomResponse.getIdentity());
        // Opening the lock again after typing the password leaves the room unlocked, so the flag
        // is N.
        assertEquals("N", page.mEnterRoomResponse.getRoom_detail().getRoom_auth_flg());
        assertEquals("http://127.0.0.1/img/bg2.png", page.mEnterRoomResponse.getRoom_detail().getRoom_background());
    }
}
