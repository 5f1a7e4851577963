/*
 * Keeps an editable grid of the user's uploaded videos and hands the final list back to the
 * caller. It seeds the list from FileResponse items passed in the launching intent and shows them
 * in a two-column grid through EditGridImageAdapter. Long-pressed items can be dragged with an
 * ItemTouchHelper. Picked videos go to the presenter for upload, deletions go to it with the
 * item's server id, and the commit button sends the whole list for ranking. The list field is the
 * one store shared by the adapter and by the presenter callbacks that add or remove entries, and
 * finish always turns it back into FileResponse items for the activity result.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.live.jk.mine.contract.UploadVideoContract;
import com.live.jk.mine.entity.MediaHelper;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.presenter.UploadVideoPresenter;
import com.live.jk.net.response.FileResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.widget.PictureTouchHelperCallback;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity<UploadVideoPresenter> implements UploadVideoContract.View, OnResultCallbackListener<LocalMedia>, EditGridImageAdapter.PicClickListener {
    @BindView(R.id.rv_upload_video)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDelete;

    /**
     * Given to the adapter in init, so each add or remove here must be followed by a notify call
     * to update the grid; finish also reads it to build the result.
     */
    private List<ServerLocalMedia> list = new ArrayList<>();
    /**
     * Cap passed both to the adapter and to the picker; the long-press handler also compares the
     * adapter size against it.
     */
    private int maxSelectNum = 9;
    private EditGridImageAdapter adapter;
    @Override
    public UploadVideoPresenter initPresenter() {
        return new UploadVideoPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Existing videos arrive under the same "0x018" key that finish uses for its result; a
        // null or empty extra just leaves the grid empty.
        List<FileResponse> serializableExtra = (List<FileResponse>) getIntent().getSerializableExtra("0x018");
        if (serializableExtra != null && serializableExtra.size() >0){
            for (FileResponse item : serializableExtra) {
                // Server items have no local file, so the path is set to the server URL and the
                // MIME type is fixed to MP4.
                ServerLocalMedia serverLocalMedia = new ServerLocalMedia(item.getId(), item.getUrl(), item.getStatus());
                serverLocalMedia.setMimeType(PictureMimeType.ofMP4());
                serverLocalMedia.setPath(item.getUrl());
                list.add(serverLocalMedia);
            }
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The activity is passed twice: once as the context and once as the PicClickListener that
        // receives add and delete clicks.
        adapter = new EditGridImageAdapter(this, this, list);
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EditPicItemClickListener(this,adapter));

        // The callback gets tvDelete and mDragListener, whose two methods are empty here, so drag
        // and delete states need no handling in this class.
        final PictureTouchHelperCallback cb = new PictureTouchHelperCallback(adapter, mDragListener, tvDelete);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cb);
        adapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                cb.setNeedScale(false);
                int size = adapter.getData().size();
                // Dragging is allowed for any item unless the list is full, and then the last
                // layout position is excluded. Example: with 9 items, a long press on position 8
                // does nothing, while positions 0 to 7 still start a drag.
                if (size != maxSelectNum) {
                    touchHelper.startDrag(viewHolder);
                } else {
                    if (viewHolder.getLayoutPosition() != (size - 1)) {
                        touchHelper.startDrag(viewHolder);
                    }
                }
            }
        });
        // startDrag only takes effect once the helper is attached to this RecyclerView.
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.btn_commit_upload_video)
    void commit(){
        // Sends the whole current list; on success rankVideoSuccess shows a toast and closes the
        // screen.
        presenter.rankVideo(list);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_upload_video;
    }

    @Override
    public void onAddPicClick() {
        // Opens the picker for videos only, limited to maxSelectNum; the selection comes back
        // through onResult or onCancel.
        PictureSelectorUtil.showEditPictureSelector(this, PictureMimeType.ofVideo(),maxSelectNum,this);
    }

    @Override
    public void deletePicClick(int position, ServerLocalMedia media) {
        // The row is not removed here; deleteSuccess removes it once the presenter reports the
        // server delete.
        presenter.deleteVideo(position, media.getServerId());
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Uploads the picked media; a cancel does nothing.
        presenter.uploadVideo(result);
    }

    @Override
    public void onCancel() {
    }

    private DragListener mDragListener = new DragListener() {
        @Override
        public void deleteState(boolean isDelete) {
        }

        @Override
        public void dragState(boolean isStart) {
        }
    };

    @Override
    public void uploadVideoSuccess(List<LocalMedia> result, UploadVideoImgResponse response, String serverStatus) {
        // Only the first picked item is appended, tagged with the server id from the response and
        // the given status; notifyDataSetChanged redraws the whole grid.
        list.add(MediaHelper.getServerLocalMedia(result.get(0), response.getId(), serverStatus, "C") );
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess(int position) {
        // Ignores -1 and positions that are no longer valid, for example position 3 when only 3
        // items remain. The range notify rebinds the rows after the removed one so their positions
        // stay current.
        if (position != -1 && position < list.size()) {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, list.size());
        }
    }

    @Override
    public void rankVideoSuccess() {
        ToastUtil.showMessage("视频信息提交成功");
        finish();
    }

    @Override
    public void finish() {
        // Overridden so that the back button, a successful commit and any other finish call all
        // return the list. Each entry is rebuilt from its server id, URL and status under "0x018",
        // with EDIT_UPLOAD_VIDEO_RESULT_CODE.
        Intent intent = new Intent();
        List<FileResponse> data = new ArrayList<>();
        for (ServerLocalMedia serverLocalMedia : list) {
             FileResponse fileResponse = new FileResponse();
             fileResponse.setId(serverLocalMedia.getServerId());
             fileResponse.setUrl(serverLocalMedia.getServerUrl());
             fileResponse.setStatus(serverLocalMedia.getServerStatus());
             data.add(fileResponse);
        }
        intent.putExtra("0x018",(Serializable) data);
        setResult(ExtraConstant.EDIT_UPLOAD_VIDEO_RESULT_CODE, intent);
        super.finish();
    }
}
