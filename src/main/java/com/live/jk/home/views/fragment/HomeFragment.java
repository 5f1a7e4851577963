/*
 * Home tab that lists live rooms beneath a banner header, driven by a HomePresenter. The fragment
 * calls the presenter for refresh, paging and the create-room check, and the presenter answers
 * through finishRefresh, finishLoadMore and hasCreateRoomPermission. Refresh replaces the room
 * list and banner data, while load-more appends rooms; both drop multi rooms whose category is
 * video. Tapping a room uses the room state held by MainActivity and RoomBaseNew: it returns to
 * the room already joined, asks before leaving it for another, or joins directly. Tapping a banner
 * opens WebviewActivity on that banner's link.
 */
package com.live.jk.home.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.home.adapter.HomeAdapter;
import com.live.jk.home.adapter.HomeBannerAdapter;
import com.live.jk.home.contract.fragment.HomeContract;
import com.live.jk.home.presenter.fragment.HomePresenter;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.WebviewActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.widget.CommonChooseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.RotateYTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View,
    OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnBannerListener {
  @BindView(R.id.srl_home_main)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_home_main)
  RecyclerView recyclerView;
  private HomeAdapter homeAdapter;
  /**
   * The same list object is handed to HomeAdapter, and onItemClick reads the tapped room from it
   * by position.
   */
  private List<HomeRoomResponse> homeData = new ArrayList<>();

  private Banner banner;
  private HomeBannerAdapter bannerAdapter;
  private LinearLayout linHome;

  @Override
  public HomePresenter initPresenter() {
    return new HomePresenter(this);
  }

  @Override
  protected void init() {
    super.init();
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    homeAdapter = new HomeAdapter(homeData);

    // The header holds the banner. It is inflated once here and later added as the adapter's
    // header view.
    View headView = getHomeHeadView();

    banner = headView.findViewById(R.id.head_banner_home_main);
    // The banner starts with an empty list and is filled by finishRefresh.
    bannerAdapter = new HomeBannerAdapter(getContext(), new ArrayList<>());

    banner.setAdapter(bannerAdapter);
    banner.setPageTransformer(new RotateYTransformer());

    // indicator centered horizontally
    banner.setIndicatorGravity(1);
    banner.setIndicator(new CircleIndicator(getContext()));

    banner.setIndicatorNormalColor(Color.parseColor("#d885c9"));
    banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));

    banner.start();

    homeAdapter.addHeaderView(headView);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(homeAdapter);
    // autoRefresh triggers onRefresh, which performs the first presenter.refresh load.
    refreshLayout.autoRefresh();
    homeAdapter.setOnItemClickListener(this);
    banner.setOnBannerListener(this);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reloads each time this fragment is shown again after being hidden.
    if (!hidden) {
      presenter.refresh();
    }
  }

  @Override
  public View getHomeHeadView() {
    // Inflated with a null parent, so the layout root's own layout params are not applied.
    View headView = LayoutInflater.from(activity).inflate(R.layout.layout_head_home_main, null);
    return headView;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    presenter.refresh();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    presenter.loadMore();
  }

  @Override
  public void finishRefresh(List<HomeBannerResponse> bannerResponseList,
      List<HomeRoomResponse> homeResponseList) {
    // A null banner list leaves the current banners as they are. A null room list marks the
    // refresh as failed and keeps the old rooms.
    if (bannerResponseList != null) {
      bannerAdapter.updateData(bannerResponseList);
    }

    if (homeResponseList == null) {
      refreshLayout.finishRefresh(false);
    } else {
      // Example: rooms typed (multi, video), (multi, audio) and (single, video) keep only the last
      // two, because only multi rooms are checked for the video category.
      List<HomeRoomResponse> targetResponseList = new ArrayList<>();
      for (HomeRoomResponse response : homeResponseList) {
        if (response.getRoom_type().equals("multi")) {
          if (!response.getRoom_category().equals("video")) {
            targetResponseList.add(response);
          }
        } else {
          targetResponseList.add(response);
        }
      }
      homeAdapter.replaceData(targetResponseList);
      refreshLayout.finishRefresh(true);
    }
  }

  @OnClick(R.id.ll_search_home_main)
  void clickSearch() {
    launchActivity(SearchActivity.class);
  }

  @OnClick(R.id.iv_add_home_main)
  void clickAdd() {
    presenter.checkCreateRoomPermission();
  }

  @Override
  public void finishLoadMore(List<HomeRoomResponse> homeResponseList, boolean loadMore) {
    if (homeResponseList == null) {
      refreshLayout.finishLoadMore(false);
    } else {
      // A false loadMore switches the footer to no-more-data, but the received rooms are still
      // appended below.
      if (loadMore) {
        refreshLayout.finishLoadMore(true);
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }

      List<HomeRoomResponse> targetResponseList = new ArrayList<>();
      for (HomeRoomResponse response : homeResponseList) {
        if (response.getRoom_type().equals("multi")) {
          if (!response.getRoom_category().equals("video")) {
            targetResponseList.add(response);
          }
        } else {
          targetResponseList.add(response);
        }
      }
      homeAdapter.addData(targetResponseList);
    }
  }

  @Override
  public void hasCreateRoomPermission(CheckCreateResponse response) {
    // Flag "N" opens CreateRoomActivity with the whole response under the extra key "0x031". Any
    // other non-null flag joins the returned room, but only when id, category and type are all
    // present. A null flag shows an error toast.
    if (response.getRoom_open_flg() != null) {
      if (response.getRoom_open_flg().equals("N")) {
        startActivity(new Intent(activity, CreateRoomActivity.class)
            .putExtra("0x031", response));
      } else {
        if (response.getRoom_id() != null && response.getRoom_category() != null
            && response.getRoom_type() != null) {
          RoomBaseNew.getInstance().joinRoom(response.getRoom_id());
        }
      }
    } else {
      ToastUtil.showMessage("房间号错误");
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position is used directly as an index into homeData.
    HomeRoomResponse response = homeData.get(position);

    MainActivity activity = (MainActivity) getActivity();
    String roomId = response.getRoom_id();

    // getActivity returns null when the fragment is detached. The cast assumes the host is
    // MainActivity.
    if (activity == null) {
      return;
    }
    // A non-empty MainActivity.roomId means a room is already joined. Tapping that same room
    // re-enters it, and tapping any other room asks for confirmation first.
    if (activity.roomId != null && !activity.roomId.isEmpty()) {
      if (!activity.roomId.isEmpty()) {
        if (activity.roomId.equals(response.getRoom_id())) {
          activity.enterExistRoom();
        } else {
          CommonChooseDialog dialog = new CommonChooseDialog(getActivity());
          dialog.setTxtContent("会退出当前房间，确定吗？");
          dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
            @Override
            public void confirm() {
              // Leaves the current room first. Only on success does it clear the minimized state,
              // hide the floating view, close the room screen that matches the tapped room's
              // category, and then join the new room.
              activity.leaveRoom(new BaseObserver() {
                @Override
                protected void success() {
                  RoomBaseNew.getInstance().setMinimize(false);
                  activity.fraPop.setVisibility(View.GONE);
                  // A category other than audio or video closes no screen.
                  switch (response.getRoom_category()) {
                    case "audio":
                      ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
                      break;
                    case "video":
                      ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
                      break;
                  }
                  RoomBaseNew.getInstance().joinRoom(roomId);
                }
              });
            }
          });
          dialog.show();
        }
      }
    } else {
      RoomBaseNew.getInstance().joinRoom(roomId);
    }
  }

  @Override
  public int setLayoutRes() {
    return R.layout.fragment_home;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Banner autoplay runs only between onStart and onStop.
    banner.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    banner.stop();
  }

  @Override
  public void OnBannerClick(Object data, int position) {
    // An empty href ignores the tap. BANNER_TYPE "1" makes WebviewActivity load the href directly
    // instead of fetching content.
    String medium = bannerAdapter.getData(position).getHref();
    String title = bannerAdapter.getData(position).getTitle();
    if (!medium.isEmpty()) {
      Intent webview = new Intent(getContext(), WebviewActivity.class);
      webview.putExtra("BANNER_URL", medium);
      webview.putExtra("BANNER_TITLE", title);
      webview.putExtra("BANNER_TYPE", "1");

      startActivity(webview);
    }
  }
}
