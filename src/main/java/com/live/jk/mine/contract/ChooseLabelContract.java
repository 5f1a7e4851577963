/*
 * Defines the label-selection screen. The presenter loads the label list, checks a chosen list
 * with checkChoose and commits it. The view receives the loaded labels and, after a commit, a
 * single tag string.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.ChooseLabelEntity;
import com.live.jk.mine.presenter.ChooseLabelPresenter;

import java.util.List;

/**
 * Describe:选择标签
 */

public interface ChooseLabelContract {

    interface View extends BaseView<ChooseLabelPresenter> {

        void getLabelListSuccess(List<ChooseLabelEntity> labelList);

        /**
         * 编辑成功
         */
        void commitSuccess(String tag);
    }

    /**
     * checkChoose returns a boolean, so a caller can test a selection and then pass the same list
     * to commit.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取标签列表
         */
        void getLabelList();

        /**
         * 校验是否满足添加
         * @param labelList
         * @return
         */
        boolean checkChoose(List<ChooseLabelEntity> labelList);

        /**
         * 编辑标签
         * @param labelList
         */
        void commit(List<ChooseLabelEntity> labelList);
    }
}
