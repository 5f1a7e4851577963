/*
 * Lets the user pick up to five photos into a three-column grid and submit them for photo
 * certification. init wires the grid and a listener that launches the picture picker.
 * onActivityResult adds the returned pictures and lowers the picker quota. commit hands the grid's
 * current list to the presenter, whose success callback stores the result string and closes the
 * screen. finish is overridden, so every exit, including the back control, returns an Intent
 * carrying the stored result with the certification result code.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.adapter.GridImageAdapter;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.listener.AddPicClickListener;
import com.live.jk.baselibrary.listener.PicItemClickListener;
import com.live.jk.baselibrary.widget.FullyGridLayoutManager;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.PhotoCertContract;
import com.live.jk.mine.presenter.PhotoCertPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoCertActivity extends BaseActivity<PhotoCertPresenter> implements PhotoCertContract.View {

    /**
     * Grid of picked photos, assigned by PhotoCertActivity_ViewBinding.
     */
    @BindView(R.id.rv_photo_cert) RecyclerView recyclerView;

    private GridImageAdapter adapter;

    /**
     * Upper bound on photos, and also the first quota given to the add-picture listener.
     */
    private final int MAX_NUM = 5;

    /**
     * Null until savePhotosSuccess runs, and finish sends whatever value it holds.
     */
    private String uploadResult;

    @Override
    public PhotoCertPresenter initPresenter() {
        return new PhotoCertPresenter(this);
    }

    @Override protected void init() {
        super.init();

        // Three columns, scrolling vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The add-picture listener starts with the full MAX_NUM quota because the grid starts
        // empty.
        adapter = new GridImageAdapter(this, new AddPicClickListener(this, AddPicClickListener.EAddPicType.ADD_TYPE_IMAGE, MAX_NUM));
        //设置数据源
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PicItemClickListener(this, adapter));
    }

    /**
     * 处理选择完图片返回的数据
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for the picture selector's request code is handled, so a
        // cancelled pick leaves the grid unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://选择照片
                        List<LocalMedia> newList = PictureSelector.obtainMultipleResult(data);
                        adapter.addList(newList);
                        // The quota is computed from all images now in the grid. For example, 2 in
                        // the grid gives 5 - 2 = 3 for the next launch of the picker.
                        int newSelectMax = MAX_NUM - adapter.getData().size();
                        // The listener is replaced rather than changed, so the next picker launch
                        // uses the reduced quota.
                        adapter.setmOnAddPicClickListener(new AddPicClickListener(this, AddPicClickListener.EAddPicType.ADD_TYPE_IMAGE, newSelectMax));
                        adapter.setSelectMax(5);
                        // Full refresh so the added items and the add tile are redrawn.
                        adapter.notifyDataSetChanged();

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back) void back() {
        finish();
    }

    @OnClick(R.id.btn_photo_cert) void commit() {
        // Submits whatever is in the grid at the moment of the tap, which may be an empty list.
        presenter.savePhotos(adapter.getData());
    }

    @Override
    public void savePhotosSuccess(String result) {
        // Stored before finish so the overridden finish can put it into the result Intent.
        uploadResult = result;
        finish();
    }

    @Override protected boolean isMarginStatusBar() {
        return true;
    }

    @Override public int setLayoutRes() {
        return R.layout.activity_photo_cert;
    }

    @Override public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x013", uploadResult);
        // The result goes back with the certification result code, not RESULT_OK, so the caller
        // must check for that code.
        setResult(ExtraConstant.PHOTO_CERT_RESULT_CODE, intent);
        super.finish();
    }
}
