/*
 * Pairs a home-screen view with its presenter: the presenter requests banners, room pages and
 * room-creation permission, and each result comes back through a matching view callback.
 * finishRefresh takes banners and rooms in one call, and getHomeList accepts the banner list, so
 * both lists can reach the view together. loadMore's result carries only rooms plus a flag for
 * whether another page exists.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.HomePresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.List;

public interface HomeContract {

    /**
     * Typed on the concrete HomePresenter rather than on the Presenter interface below.
     */
    interface View extends BaseView<HomePresenter> {

        /**
         * 结束头部刷新
         * @param banners 头部数据
         * @param roomList 房间数据
         */
        void finishRefresh(List<HomeBannerResponse> banners, List<HomeRoomResponse> roomList);

        /**
         * 结束加载更多
         * @param roomList 房间数据
         * @param isHasNextPager 是否有下一页
         */
        void finishLoadMore(List<HomeRoomResponse> roomList, boolean isHasNextPager);

        /**
         * 获得头部view
         */
        android.view.View getHomeHeadView();

        /**
         * 是否有创建房间的权限
         * @param checkCreateResponse
         */
        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);
    }

    /**
     * Permission results come back through hasCreateRoomPermission on the view.
     */
    interface Presenter extends BasePresenter {

        /**
         * 刷新获取数据
         */
        void refresh();

        /**
         * 加载更多数据
         */
        void loadMore();

        /**
         * 请求网络获得轮播图
         */
        void getBannerList();

        /**
         * 获取home列表数据
         * @param mBanners
         */
        void getHomeList(List<HomeBannerResponse> mBanners);

        /**
         * 检查创建房间权限
         */
        void checkCreateRoomPermission();
    }
}
