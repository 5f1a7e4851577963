/*
 * Feedback screen that gathers text content, contact info and picked images and sends them through
 * FeedbackPresenter. init sets up a three-column image grid whose add cell opens the picker.
 * onActivityResult hands the picker's selection to the adapter. The commit button passes both
 * trimmed texts, along with the adapter's current data, to the presenter. feedbackSuccess shows a
 * toast and closes the screen.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;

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
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.FullyGridLayoutManager;
import com.live.jk.mine.contract.FeedbackContract;
import com.live.jk.mine.presenter.FeedbackPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.ed_content_feedback)
    EditText etContent;

    @BindView(R.id.rv_feedback)
    RecyclerView recyclerView;

    @BindView(R.id.et_contact_feedback)
    EditText etContact;

    private GridImageAdapter adapter; // 图片选择适配器

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        super.init();
        // Three columns, vertical, not reversed; FullyGridLayoutManager comes from the base
        // library.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The add-picture listener is given the image type and the value 3; picks made through it
        // come back in onActivityResult.
        adapter = new GridImageAdapter(this, new AddPicClickListener(this, AddPicClickListener.EAddPicType.ADD_TYPE_IMAGE, 3));
        recyclerView.setAdapter(adapter);
        // Taps on an existing image go to PicItemClickListener, which also receives the adapter.
        adapter.setOnItemClickListener(new PicItemClickListener(this, adapter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker's list is handed to the adapter via setList, then the grid is redrawn in
            // full with notifyDataSetChanged.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_commit_feedback)
    void clickCommit() {
        // Sends whatever images the adapter holds at commit time; blank text fields arrive as
        // empty strings after trimming.
        presenter.feedback(etContent.getText().toString().trim(), etContact.getText().toString().trim(), adapter.getData());
    }

    @Override
    public void feedbackSuccess() {
        ToastUtil.showMessage("反馈成功");
        finish();
    }
}
