/*
 * Declares the invite-friends screen. The presenter loads invite info for the header and the local
 * share backgrounds. Its setData takes a nickname, a user number and a share URL. The view
 * receives an InviteResponse and a list of ShareFileEntity items.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.presenter.InvitePresenter;
import com.live.jk.net.response.InviteResponse;

import java.util.List;

/**
 * Describe:邀请好友
 */

public interface InviteContract {

    interface View extends BaseView<InvitePresenter> {

        /**
         * 获取头部资料成功
         * @param response
         */
        void getInviteSuccess(InviteResponse response);

        /**
         * 获取本地海报
         * @param list
         */
        void getLocalShareBackground(List<ShareFileEntity> list);

        /**
         * Lets the presenter reach the screen's bottom view.
         */
        android.view.View getBottomView();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取邀请信息
         */
        void getInvite();

        /**
         * 获取本地海报
         */
        void getShareBackground();

        /**
         * 设置邀请信息
         * @param nickName
         * @param userNum
         * @param shareUrl
         */
        void setData(String nickName, String userNum, String shareUrl);
    }
}
