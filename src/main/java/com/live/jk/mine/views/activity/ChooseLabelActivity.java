/*
 * Shows labels in a three-column grid, lets the user toggle them with at most two checked, and
 * passes the whole list to the presenter on submit. The presenter fills the grid through
 * getLabelListSuccess and reports a saved label string through commitSuccess. commitSuccess
 * returns that string to the caller with EDIT_LABEL_RESULT_CODE and closes the screen.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.adapter.ChooseLabelAdapter;
import com.live.jk.mine.contract.ChooseLabelContract;
import com.live.jk.mine.entity.ChooseLabelEntity;
import com.live.jk.mine.presenter.ChooseLabelPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseLabelActivity extends BaseActivity<ChooseLabelPresenter> implements ChooseLabelContract.View, OnItemClickListener{

    /**
     * Created in init, so presenter callbacks that touch it must arrive after init has run.
     */
    ChooseLabelAdapter adapter;

    @BindView(R.id.rv_choose_label) RecyclerView recyclerView;

    /**
     * Handed to the adapter in init; onItemClick and commit read the checked state from this list.
     */
    private List<ChooseLabelEntity> list = new ArrayList<>();

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public ChooseLabelPresenter initPresenter() {
        return new ChooseLabelPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Three columns, so labels fill the grid row by row, three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChooseLabelAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_choose_label;
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    public void getLabelListSuccess(List<ChooseLabelEntity> entities) {
        // Swaps the adapter's contents for the labels delivered by the presenter.
        adapter.replaceData(entities);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into list.
        ChooseLabelEntity entity = list.get(position);
        // Unchecking is always allowed and skips the limit check.
        if (entity.isChecked()){
            entity.setChecked(false);
            adapter.notifyDataSetChanged();
        }else {
            // at most two labels may be checked at once
            int chooseNum = 0;
            for (ChooseLabelEntity entity1 : list){
                if (entity1.isChecked()){
                    chooseNum++;
                }
            }
            // Example: with two labels checked, tapping a third shows a toast and changes nothing;
            // with one checked, the tap checks it and the count becomes two.
            if (chooseNum >= 2){
                ToastUtil.showMessage("最多仅能选择两个标签");
            }else {
                entity.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.btn_commit_choose_label)
    void commit(){
        // Sends every label, checked or not; the presenter decides what to save.
        presenter.commit(list);
    }

    @Override
    public void commitSuccess(String label) {
        ToastUtil.showMessage("保存成功");
        Intent intent = new Intent();
        // The saved label string travels back under this extra key for the caller's result
        // handler.
        intent.putExtra("0x009", label);
        setResult(ExtraConstant.EDIT_LABEL_RESULT_CODE, intent);
        finish();
    }
}
