/*
 * Edits a user's picture gallery of up to eight images, shown in a three-column grid. init turns
 * the FileResponse list passed under extra "0x017" into ServerLocalMedia rows. Adding, deleting
 * and long-press dragging go through EditGridImageAdapter and the presenter, whose success
 * callbacks update list and notify the adapter. Commit sends list through rankPicture. Because
 * finish is overridden, each finish call returns list, converted back to FileResponse, under the
 * same extra key with EDIT_UPLOAD_PICTURE_RESULT_CODE.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.listener.DragListener;
import com.live.jk.baselibrary.listener.OnItemLongClickListener;
import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.FullyGridLayoutManager;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.adapter.EditGridImageAdapter;
import com.live.jk.mine.adapter.EditPicItemClickListener;
import com.live.jk.mine.contract.UploadPictureContract;
import com.live.jk.mine.entity.MediaHelper;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.presenter.UploadPicturePresenter;
import com.live.jk.net.response.FileResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.widget.PictureTouchHelperCallback;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadPictureActivity extends BaseActivity<UploadPicturePresenter> implements UploadPictureContract.View, OnResultCallbackListener<LocalMedia>, EditGridImageAdapter.PicClickListener {

    @BindView(R.id.rv_upload_picture)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDelete;
    /**
     * Rows in display order. Presenter callbacks change it before the adapter is notified, and
     * commit and finish read it.
     */
    private List<ServerLocalMedia> list = new ArrayList<>();
    private EditGridImageAdapter adapter;
    /**
     * Cap shared by the adapter, the picker and the drag rule in the long-click listener.
     */
    private int maxSelectNum = 8;

    /**
     * Handed to the touch helper callback. Both delete and drag state changes are ignored here.
     */
    private DragListener mDragListener = new DragListener() {
        @Override
        public void deleteState(boolean isDelete) {

        }

        @Override
        public void dragState(boolean isStart) {

        }
    };

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_commit_upload_picture)
    void commit() {
        // Sends list as it stands. Success arrives at rankPictureSuccess, which shows a toast and
        // finishes.
        presenter.rankPicture(list);
    }


    @Override
    public int setLayoutRes() {
        return R.layout.activity_upload_picture;
    }

    @Override
    public UploadPicturePresenter initPresenter() {
        return new UploadPicturePresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // A missing or empty extra leaves list empty. Each entry keeps its server id, url and
        // status, and the url is also set as the media path.
        List<FileResponse> picList = (List<FileResponse>) getIntent().getSerializableExtra("0x017");
        if (picList != null && picList.size() > 0) {
            for (FileResponse fileResponse : picList) {
                ServerLocalMedia localMedia = new ServerLocalMedia(fileResponse.getId(), fileResponse.getUrl(), fileResponse.getStatus());
                localMedia.setPath(fileResponse.getUrl());
                list.add(localMedia);
            }
        }
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new EditGridImageAdapter(this, this, list);
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EditPicItemClickListener(this, adapter));
        //创建拖拽的工具条
        PictureTouchHelperCallback touchHelperCallback = new PictureTouchHelperCallback(adapter, mDragListener, tvDelete);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        adapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder holder, int position, View v) {
                //移除放大
                touchHelperCallback.setNeedScale(false);

                // Example: with maxSelectNum 8 and eight items, lastPosition is 8, so the item at
                // layout position 7 is not dragged. With five items, any of them can be dragged.
                int lastPosition = adapter.getData().size();
                if (lastPosition == maxSelectNum) {
                    // 列表已满时最后一项不可拖拽
                    if (holder.getLayoutPosition() != lastPosition - 1) {
                        itemTouchHelper.startDrag(holder);
                    }
                } else {
                    itemTouchHelper.startDrag(holder);
                }

            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onAddPicClick() {
        // Opens the image picker limited to maxSelectNum. It reports back to this activity through
        // onResult or onCancel.
        PictureSelectorUtil.showEditPictureSelector(this, PictureMimeType.ofImage(), maxSelectNum, this);
    }

    @Override
    public void deletePicClick(int position, ServerLocalMedia media) {
        // The position is passed along so that deleteSuccess can remove the same row once the
        // presenter reports success.
        presenter.deletePic(position, media.getServerId());
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // The picker result goes straight to the presenter. list changes only later, in
        // uploadPicSuccess.
        presenter.uploadPic(result);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void uploadPicSuccess(List<LocalMedia> result, UploadVideoImgResponse uploadVideoImgResponse, String status) {
        // Only the first entry of result is added, carrying the id returned by the upload and the
        // given status. notifyDataSetChanged then redraws the whole grid.
        list.add(MediaHelper.getServerLocalMedia(result.get(0), uploadVideoImgResponse.getId(), status, "C"));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess(int position) {
        // Guards against -1 and out-of-range positions. Example: removing index 2 of five rows
        // leaves four, and the rows from index 2 onward are rebound so their positions stay
        // correct.
        if (position != -1 && position < list.size()) {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, list.size());
        }
    }

    @Override
    public void rankPictureSuccess() {
        ToastUtil.showMessage("\u7167\u7247\u4fe1\u606f\u63d0\u4ea4\u6210\u529f");
        finish();
    }

    /**
     * Runs on every finish call, including back() and rankPictureSuccess, so the caller gets the
     * edited list. Entries use the server url, not the local path.
     */
    @Override
    public void finish() {
        Intent intentF = new Intent();
        List<FileResponse> picList = new ArrayList<>();
        for (ServerLocalMedia serverLocalMedia : list) {
            FileResponse fileResponse = new FileResponse();
            fileResponse.setId(serverLocalMedia.getServerId());
            fileResponse.setUrl(serverLocalMedia.getServerUrl());
            fileResponse.setStatus(serverLocalMedia.getServerStatus());
            picList.add(fileResponse);
        }
        intentF.putExtra("0x017", (Serializable) picList);
        setResult(ExtraConstant.EDIT_UPLOAD_PICTURE_RESULT_CODE, intentF);
        super.finish();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }
}
