/*
 * Shows a room's summary and two horizontal avatar rows, one for the admin list and one for the
 * presenter's disable list, and opens a user info dialog when an avatar is tapped. The host passes
 * the display values and the viewer's role through setData, which must run before init, because
 * init copies them straight into the views. init sets up both adapters and then calls getData to
 * ask the presenter for both lists. showAdminList and showDisableList fill the rows as results
 * arrive. The two add icons ask the host activity to show fragments 1 and 2.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.home.adapter.AdminPortaitAdapter;
import com.live.jk.home.contract.fragment.RoomDetailContract;
import com.live.jk.home.presenter.fragment.RoomDetailPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.widget.RoomUserInfoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RoomDetailFragment extends BaseFragment<RoomDetailPresenter> implements RoomDetailContract.View {

    @BindView(R.id.iv_room_avatar_room_detail)
    ImageView ivRoomAvatar;
    @BindView(R.id.tv_room_name_room_detail)
    TextView tvRoomName;
    @BindView(R.id.tv_room_online)
    TextView tvRoomOnline;
    @BindView(R.id.iv_host_avatar)
    RoundedImageView ivHostAvatar;
    @BindView(R.id.rv_manager_room_detail)
    RecyclerView recyAdmin;
    @BindView(R.id.rv_black_room_detail)
    RecyclerView recyBlack;

    /**
     * Set by setData and read in init; if setData has not run first they are null, and the text
     * views show empty text.
     */
    private String roomName, roomOnline, roomAvatar, hostUserId, hostUserAvatar, hostUserName;
    /**
     * Passed into each user info dialog opened from either row.
     */
    private RoomRole role;

    private AdminPortaitAdapter mAdminAdapter, mBlackAdapter;

    @Override
    public RoomDetailPresenter initPresenter() {
        return new RoomDetailPresenter(this);
    }

    /**
     * Must be called before init runs; later calls change these fields but not views that are
     * already filled.
     */
    public void setData(String roomName, String roomOnline, String roomAvatar, String hostUserId, String hostUserAvatar, String hostUserName, RoomRole role) {
        this.roomName = roomName;
        this.roomOnline = roomOnline;
        this.roomAvatar = roomAvatar;
        this.hostUserId = hostUserId;
        this.hostUserAvatar = hostUserAvatar;
        this.hostUserName = hostUserName;
        this.role = role;
    }

    @Override
    protected void init() {
        super.init();
        ImageLoader.loadCircleImageWithDefaulResource(ivRoomAvatar, roomAvatar, R.drawable.default_male);
        tvRoomName.setText(roomName);
        tvRoomOnline.setText(roomOnline);
        ImageLoader.loadImage(activity, ivHostAvatar, hostUserAvatar);
        // Both rows use the same adapter class and item layout and differ only in which presenter
        // result fills them.
        mAdminAdapter = new AdminPortaitAdapter(R.layout.layout_avater_item);
        mBlackAdapter = new AdminPortaitAdapter(R.layout.layout_avater_item);
        recyAdmin.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyBlack.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyAdmin.setAdapter(mAdminAdapter);
        recyBlack.setAdapter(mBlackAdapter);
        // Runs after both adapters are set, because the presenter callbacks write straight into
        // mAdminAdapter and mBlackAdapter.
        getData();
        mBlackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The user id comes from the adapter's current data at the tapped position, and
                // that user's info in this room is then fetched.
                String userId = mBlackAdapter.getData().get(position).getUser_id();
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        // The loading indicator shows from the request's start, and completed
                        // dismisses it.
                        showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse data) {
                        // The dialog is attached to whichever activity is on top when the response
                        // arrives, not necessarily this fragment's activity.
                        new RoomUserInfoDialog(ActivityUtils.getTopActivity(), data, role, null, null, 0,
                                "1", 0, false).show();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            }
        });
        mAdminAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same flow as the blacklist row, but the id is read from the admin adapter.
                String userId = mAdminAdapter.getData().get(position).getUser_id();
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse data) {
                        new RoomUserInfoDialog(ActivityUtils.getTopActivity(), data, role, null, null, 0,
                                "1", 0, false).show();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            }
        });

    }

    @OnClick(R.id.iv_manager_add_room_detail)
    void addAdmin() {
        RoomDetailActivity activity = (RoomDetailActivity) getActivity();
        // getActivity() returns null once the fragment is detached, so the click then does
        // nothing; the cast still requires a RoomDetailActivity host.
        if (activity != null) {
            activity.showFragment(1);
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_detail;
    }

    public void getData() {
        // Skips both requests when no presenter exists yet, so an early call does nothing.
        if (presenter != null) {
            presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
            presenter.getDisableList(RoomBaseNew.getInstance().getRoomId());
        }
    }

    @Override
    public void showAdminList(List<SearchUserResponse> data) {
        // Replaces the row's contents with the newest list.
        mAdminAdapter.setNewData(data);
    }

    @OnClick(R.id.iv_black_add_room_detail)
    void addBlack() {
        RoomDetailActivity activity = (RoomDetailActivity) getActivity();
        // Same null check as addAdmin, but this opens the host's fragment 2.
        if (activity != null) {
            activity.showFragment(2);
        }
    }

    @Override
    public void showDisableList(List<SearchUserResponse> data) {
        mBlackAdapter.setNewData(data);
    }
}
