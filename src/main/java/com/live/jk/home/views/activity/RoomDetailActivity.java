/*
 * Room detail screen that hosts three fragments in the `fl_room_detail` container and switches
 * between them with `showFragment`. Room and host data come from intent extras and are handed to
 * `RoomDetailFragment` before it is shown. The title bar's right button is handled by this
 * activity's `onClick`. For managers and owners it opens `RoomSettingActivity` with the room
 * response it received; other users get a toast. Back navigation reopens a live activity chosen by
 * the room type.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.contract.activity.RoomDetailContract;
import com.live.jk.home.presenter.activity.RoomDetailPresenter;
import com.live.jk.home.views.fragment.RoomBlackManagerFragment;
import com.live.jk.home.views.fragment.RoomDetailFragment;
import com.live.jk.home.views.fragment.RoomManagerControlFragment;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.RoomDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间详情界面
 */
public class RoomDetailActivity extends BaseActivity<RoomDetailPresenter> implements RoomDetailContract.View, View.OnClickListener {

    @BindView(R.id.title)
    DefaultTitleLayout title;
    /**
     * Insertion order sets the indices used by `showFragment`: 0 is detail, 1 is admin control, 2
     * is the blacklist.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private RoomDetailFragment roomDetailFragment;
    private RoomManagerControlFragment adminControlFragment;
    private RoomBlackManagerFragment blackManagerFragment;
    private BaseFragment currentFragment;

    private String roomOnline;

    /**
     * 房间名称,封面
     */
    private String roomName, roomAvatar;

    private String hostUserId, hostUserAvatar, hostUserName;
    private RoomRole role;

    private int roomType;


    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_detail;
    }

    @Override
    public RoomDetailPresenter initPresenter() {
        return new RoomDetailPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        // When there is no intent, the strings and role stay null and `roomType` keeps its default
        // of 0.
        if (intent != null) {
            roomName = intent.getStringExtra("0x032");
            roomOnline = intent.getStringExtra("0x033");
            roomAvatar = intent.getStringExtra("0x034");
            hostUserId = intent.getStringExtra("0x035");
            hostUserAvatar = intent.getStringExtra("0x036");
            hostUserName = intent.getStringExtra("0x037");
            role = (RoomRole) intent.getSerializableExtra("0x038");
            roomType = intent.getIntExtra("room_type",0);
        }
        roomDetailFragment = new RoomDetailFragment();
        // The data is set before the fragment is added, so it is in place when `showFragment(0)`
        // calls `getData`.
        roomDetailFragment.setData(roomName, roomOnline, roomAvatar, hostUserId, hostUserAvatar, hostUserName, role);
        adminControlFragment = new RoomManagerControlFragment();
        blackManagerFragment = new RoomBlackManagerFragment();
        fragmentList.add(roomDetailFragment);
        fragmentList.add(adminControlFragment);
        fragmentList.add(blackManagerFragment);
        //默认第一个
        showFragment(0);
        // The activity is the listener, so right-button clicks reach `onClick` below.
        title.addRightClickListener(this);
    }


    /**
     * 显示目标fragment
     *
     * @param index 目标fragment的下标
     */

    @Override
    public void showFragment(int index) {
        // An index outside 0..2 throws from `get`; the null check covers null entries in the list.
        BaseFragment fragment = fragmentList.get(index);
        if (fragment == null) {
            throw new NullPointerException("目标选项卡内容fragment为空");
        }
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // A fragment is added on its first display and only shown or hidden after that, so it
        // keeps its state. For example, after 0 then 1, calling 0 again hides 1 and shows 0.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transition.hide(currentFragment);
            }
            transition.add(R.id.fl_room_detail, fragment).commit();
        } else {
            transition.hide(currentFragment)
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
        // The detail tab reloads on every switch to index 0; the other tabs are not refreshed
        // here.
        if(index==0){
            roomDetailFragment.getData();
        }

    }


    @OnClick(R.id.back)
    void back() {
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();

    }

    @Override
    public void onClick(View view) {
        // `role` comes from extra "0x038"; a null or any other role falls through to the
        // permission toast.
        if(role == RoomRole.ROOM_MANAGER || role == RoomRole.ROOM_OWNER){
            // Forwards the "0x1112" extra under the same key; `RoomSettingActivity` checks it for
            // null.
            RoomDetailResponse response = (RoomDetailResponse) getIntent().getSerializableExtra("0x1112");
            Intent intent = new Intent(this,RoomSettingActivity.class);
            intent.putExtra("0x1112",response);
            startActivity(intent);
        }else{
            ToastUtil.showMessage("您没有房间设置权限");
        }
    }

    @Override
    public void onBackPressed() {
        if(roomType == ExtraConstant.ROOM_TYPE_VIDEO){
            startActivity(new Intent(this,SinglePlayerLiveVideoActivity.class));
        }else{
            startActivity(new Intent(this,MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }
}
