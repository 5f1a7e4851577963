/*
 * Lets the user pick profile labels: on start it fetches the label names and wraps each in a
 * ChooseLabelEntity for the view, and commit joins the checked labels into one string and sends it
 * through the profile edit request. checkChoose guards commit, so nothing is built or sent unless
 * at least one label is checked.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.mine.contract.ChooseLabelContract;
import com.live.jk.mine.entity.ChooseLabelEntity;
import com.live.jk.mine.views.activity.ChooseLabelActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.LabelListObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseLabelPresenter extends BasePresenterImp<ChooseLabelActivity> implements ChooseLabelContract.Presenter {

    public ChooseLabelPresenter(ChooseLabelActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();
        getLabelList();
    }

    @Override
    public void getLabelList() {
        ApiFactory.getInstance().getLabelList(new LabelListObserver<String>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<String> list) {
                // The server's order is kept, so the view lists labels as they were returned.
                List<ChooseLabelEntity> data = new ArrayList<>();
                for (String s : list) {
                    ChooseLabelEntity entity = new ChooseLabelEntity(s);
                    data.add(entity);
                }

                view.getLabelListSuccess(data);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    @Override
    public void commit(List<ChooseLabelEntity> data) {
        // The guard also keeps the substring below from running on an empty builder, where length
        // - 1 would be -1 and throw.
        if (!checkChoose(data)) {
            ToastUtil.showMessage("请先选择形象标签");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ChooseLabelEntity entity : data) {
            if (entity.isChecked()) {
                // Each checked label is followed by a separator, for example "a|b|".
                stringBuilder.append(entity.getLabelValue()).append("|");
            }
        }
        // Dropping the last character removes the trailing separator: "a|b|" becomes "a|b".
        final String labStr = stringBuilder.substring(0, stringBuilder.length() - 1);
        // Only the eighth argument, the joined label string, is set; every other value passed to
        // edit is null.
        ApiFactory.getInstance().edit(null, null,
                null, null,
                null, null,
                null, labStr, null,
                null, null, null,
                new BaseObserver() {
                    @Override
                    protected void success() {
                        // The same joined string that was sent is handed to the view, which is why
                        // labStr is final.
                        view.commitSuccess(labStr);
                    }

                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public boolean checkChoose(List<ChooseLabelEntity> data) {
        boolean isChecked = false;
        for (ChooseLabelEntity entity : data) {
            if (entity.isChecked()){
                isChecked = true;
                break;
            }
        }
        return isChecked;
    }
}
