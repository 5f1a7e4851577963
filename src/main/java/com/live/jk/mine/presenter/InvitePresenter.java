/*
 * Loads the invite summary and the list of share background images for the invite screen. setData
 * stores the nickname, user number and share URL that are drawn onto backgrounds, so it has to be
 * called before the background response arrives. An existing local share file is reused for each
 * background path. A missing one is generated on a new thread by ImageUtil.drawTextOnImage, and
 * that thread hands the combined list to the view.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.file.FileDirUtils;
import com.live.jk.mine.contract.InviteContract;
import com.live.jk.mine.entity.CreateShareFileEntity;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitePresenter extends BasePresenterImp<InviteActivity>
        implements InviteContract.Presenter {
    /**
     * Kept as fields because the background callback reads them later, not at the time setData is
     * called.
     */
    private String nickName;
    private String userNum;
    private String shareUrl;

    public InvitePresenter(InviteActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();
        getInvite();
        // Both requests start together and can finish in either order; only getInvite shows
        // loading.
        getShareBackground();
    }

    @Override
    public void setData(String nickName, String userNum, String shareUrl) {
        this.nickName = nickName;
        this.userNum = userNum;
        this.shareUrl = shareUrl;
    }

    @Override
    public void getInvite() {
        ApiFactory.getInstance().getInvite(new BaseEntityObserver<InviteResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(InviteResponse response) {
                view.getInviteSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getShareBackground() {
        ApiFactory.getInstance().getShareBackground(new BaseEntityObserver<GetShareBackgroundResponse>() {
            @Override
            protected void success(GetShareBackgroundResponse response) {
                // A null response stops here, and the view never gets a background list.
                if (response == null) {
                    return;
                }
                final List<ShareFileEntity> list = new ArrayList<>();
                final List<CreateShareFileEntity> createList = new ArrayList<>();
                List<String> blackgroundList = response.getBackground();
                for (String path : blackgroundList) {
                    // The share path is worked out for every entry but used only for backgrounds
                    // that still need to be generated.
                    String shareFilePath = FileDirUtils.createFileDirPath(path, "share");
                    if (!FileDirUtils.checkShareFileIsExist(path)) {
                        createList.add(new CreateShareFileEntity(
                                path, shareFilePath, shareUrl, nickName, userNum));
                    } else {
                        list.add(new ShareFileEntity(path));
                    }
                }
                // Image drawing runs off the calling thread. The list holds files that already
                // existed first, then newly drawn ones in server order. The view callback is made
                // from this worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateShareFileEntity entity : createList) {
                            ImageUtil.drawTextOnImage(entity);
                            list.add(new ShareFileEntity(entity.getShareBackgroundUrl()));
                        }
                        ((InviteActivity) view).getLocalShareBackground(list);
                    }
                }).start();
            }
        });
    }

}
