/*
 * Shows diamond and gold balances in a header above a list of exchange combos. Tapping a combo
 * asks the presenter to convert it, and diamondToMoneySuccess refreshes both balances from the
 * response. The header is inflated once in init, and its two TextViews are kept in fields for
 * later updates. Tapping the header row opens PayActivity, and the title's right button opens the
 * exchange record page.
 */
package com.live.jk.mine.views.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.adapter.DiamondToMoneyAdapter;
import com.live.jk.mine.contract.DiamondToMoneyContract;
import com.live.jk.mine.presenter.DiamondToMoneyPresenter;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石兑换页
 */

public class DiamondToMoneyActivity extends BaseActivity<DiamondToMoneyPresenter> implements DiamondToMoneyContract.View, OnItemClickListener{

    /**
     * Assigned in init from the header, so diamondToMoneySuccess must not arrive before init.
     */
    private TextView tvDiamond;

    private TextView tvMoney;

    @BindView(R.id.rv_diamond_to_money) RecyclerView recyclerView;

    private DiamondToMoneyAdapter adapter;

    private List<ComboListResponse.Combo> list = new ArrayList<>();

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public DiamondToMoneyPresenter initPresenter() {
        return new DiamondToMoneyPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Both balances come as string extras; a missing or empty value shows a failure message
        // instead of a number.
        String diamond = getIntent().getStringExtra("0x003");
        String gold = getIntent().getStringExtra("0x002");
        // getHeadView inflates a new view on every call, so it is called once and the same
        // instance is used for the lookups and addHeaderView.
        View headView = getHeadView();
        tvDiamond = headView.findViewById(R.id.tv_diamond_head_diamond_to_money);
        tvMoney = headView.findViewById(R.id.tv_money_head_diamond_to_money);
        if (TextUtils.isEmpty(gold)){
            tvMoney.setText("获取金币失败");
        }else {
            tvMoney.setText(gold);
        }
        if (TextUtils.isEmpty(diamond)){
            tvDiamond.setText("获取钻石失败");
        }else {
            tvDiamond.setText(diamond);
        }
        // Tapping the header's row opens PayActivity.
        headView.findViewById(R.id.rl_head_diamond_to_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(PayActivity.class);
            }
        });
        adapter = new DiamondToMoneyAdapter(list);
        adapter.setOnItemClickListener(this);
        // Added as an adapter header, so the balances scroll together with the combo rows.
        adapter.addHeaderView(headView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_diamond_to_money;
    }

    @Override
    public void getComboListSuccess(List<ComboListResponse.Combo> comboList) {
        adapter.replaceData(comboList);
    }

    @Override
    public void diamondToMoneySuccess(DiamondToMoneyResponse dto) {
        // Shows the server's updated values: getDot goes to the diamond view and getCoin to the
        // gold view.
        tvDiamond.setText(dto.getDot());
        tvMoney.setText(dto.getCoin());
    }

    @Override
    public View getHeadView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_head_diamond_to_money, null);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.title_right)
    void clickDiamondToMoneyRecord(){
        launchActivity(DiamondToMoneyRecordActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes list directly, and only the combo's id is sent to the presenter.
        ComboListResponse.Combo combo = list.get(position);
        presenter.diamondToMoney(combo.getId());
    }
}
