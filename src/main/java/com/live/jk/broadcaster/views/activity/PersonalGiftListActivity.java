/*
 * Shows a grid of gifts handed in through the launching Intent, with a total count, and closes
 * when back is tapped. init builds an empty adapter first, then fills it from the extras, so the
 * list shows whatever the caller serialised and makes no request of its own.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.broadcaster.adapter.GiftWallAdapter;
import com.live.jk.broadcaster.contract.activity.PersonalGiftListContract;
import com.live.jk.broadcaster.presenter.activity.PersonalGiftListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalGiftListActivity extends BaseActivity<PersonalGiftListPresenter> implements PersonalGiftListContract.View  {


    @BindView(R.id.srl_personal_gift_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_personal_gift_list)
    RecyclerView recyclerView;
    private GiftWallAdapter mAdapter;
    @BindView(R.id.gift_total_count)
    TextView giftTotalCount;

    @Override
    public PersonalGiftListPresenter initPresenter() {
        return new PersonalGiftListPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_personal_gift_list;
    }

    @Override
    protected void init() {
        super.init();
        // The adapter starts with an empty list so the RecyclerView can be attached before the
        // data arrives.
        mAdapter = new GiftWallAdapter(R.layout.gift_wall_item,new ArrayList<>());
        // Five gifts per row; items wrap to the next row after every fifth.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        recyclerView.setAdapter(mAdapter);

        // Read as a raw List from the Serializable extra; the key must match what the launching
        // screen put, and the element type is not checked here.
        List data = (List) getIntent().getSerializableExtra("0x002");
        // Defaults to 0 when the extra is absent, so the count shows "0" rather than failing.
        int giftWallCount = getIntent().getIntExtra("0x004", 0);
        giftTotalCount.setText(giftWallCount+"");
        mAdapter.setNewData(data);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }


    /**
     * 设置头部
     */
    @Override public View getHeadView() {
        // Inflated with a null parent, so layout params from the root of the head layout are not
        // applied against any container.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_head_personal_gift_list,null);
        return view;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }
}
