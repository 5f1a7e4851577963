/*
 * Shows the users currently online in the room whose id RoomBaseNew reports, in a list that
 * supports pull-to-refresh and paged load-more. onCreateView builds the list, asks for the first
 * page, and wires this fragment as both the refresh and load-more listener. Both listeners and the
 * initial fetch share the page field: onLoadMore advances it and appends rows, while onRefresh
 * resets it and replaces them. Tapping a row opens PersonalActivity for that row's user, passing
 * along the room type that the host set through setRoomType.
 */
package com.live.jk.home.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.home.adapter.SingleLiveOnlineAdapter;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SingleLiveOnlineFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    private EnterRoomResponse enterRoomResponse;
    private ImageView imgBg;
    private RecyclerView onlineList;
    private SmartRefreshLayout refreshLayout;
    private SingleLiveOnlineAdapter mAdapter;
    private String roomType;

    public void setData(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(R.layout.single_live_online_framgment, container, false);
        onlineList = rootView.findViewById(R.id.online_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        onlineList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list so it already exists when getOnlineList's callback
        // calls setNewInstance on it.
        mAdapter = new SingleLiveOnlineAdapter(new ArrayList<>());
        // The fetch uses the current page value, which is 1 unless load-more has run earlier on
        // this instance.
        getOnlineList();
        imgBg = (ImageView) rootView.findViewById(R.id.img_bg);
        onlineList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), PersonalActivity.class);
                // The position indexes the adapter's current data, and the numeric user id is
                // turned into a String by concatenating it with "".
                intent.putExtra("0x001", mAdapter.getData().get(position).getUser_id() + "");
                intent.putExtra("room_type", roomType);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * The next page to request: it starts at 1, goes up by one on each load-more, and goes back to
     * 1 on refresh. For example, a first load followed by two load-mores leaves it at 3.
     */
    private int page = 1;

    //获取在线用户
    private void getOnlineList() {
        // The first response replaces the adapter contents outright, and no refresh or load-more
        // indicator is finished here.
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page,
                new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    protected void success(List<OnlineBean> list, boolean hasNextPage) {
                        mAdapter.setNewInstance(list);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request so that the call asks for the following page.
        // After the initial load of page 1, the first load-more requests page 2.
        page += 1;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page,
                new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    protected void success(List<OnlineBean> list, boolean hasNextPage) {
                        // Every page's rows are appended, the last page's too, and the footer
                        // spinner stops on every success.
                        mAdapter.addData(list);
                        // This is the RefreshLayout passed into onLoadMore, not the refreshLayout
                        // field, which it shadows.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 means the next load-more continues from page 2 and does not skip past
        // pages dropped by this refresh.
        page = 1;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page,
                new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    protected void success(List<OnlineBean> list, boolean hasNextPage) {
                        // The result is replaced rather than appended, so rows from earlier pages
                        // are discarded.
                        mAdapter.setNewInstance(list);
                        // The pull-down indicator stops only when the request succeeds, through
                        // the listener's RefreshLayout parameter.
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
