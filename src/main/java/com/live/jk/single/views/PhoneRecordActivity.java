/*
 * Lists call records fetched from the server and lets the user delete one record, delete all of
 * them, or call a contact back. The list loads once in onCreate and again through getData after
 * pull-to-refresh or a confirmed delete. Each load replaces the adapter's data. Deletes go through
 * a confirmation dialog and reload the list only once the server reports success. Loading more is
 * turned off, so the list is always a single page.
 */
package com.live.jk.single.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.adapter.PhoneRecordAdapter;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.widget.CommonChooseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录列表
 */
public class PhoneRecordActivity extends AppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Package-private views looked up by id in onCreate.
     */
    RecyclerView recyclerPhoneList;
    SmartRefreshLayout smartRefreshLayout;

    private DefaultTitleLayout defaultTitleLayout;
    /**
     * Created with an empty list so the RecyclerView has an adapter before the first request
     * returns.
     */
    private PhoneRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_record);
        recyclerPhoneList = findViewById(R.id.phone_record_list);
        smartRefreshLayout = findViewById(R.id.refresh);
        defaultTitleLayout = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mAdapter = new PhoneRecordAdapter(new ArrayList<>());
        recyclerPhoneList.setLayoutManager(new LinearLayoutManager(this));
        recyclerPhoneList.setAdapter(mAdapter);
        // The first load replaces the data but does not call finishRefresh, since no refresh
        // gesture is running yet.
        ApiFactory.getInstance().getPhoneRecordList(new BaseEntityListObserver<PhoneRecordBean>() {
            @Override
            protected void success(List<PhoneRecordBean> result, boolean isAll) {
                mAdapter.setNewInstance(result);
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // With load more disabled, the layout does not invoke onLoadMore, and the isAll flag from
        // the list callbacks goes unused.
        smartRefreshLayout.setEnableLoadMore(false);

        // Adapter callbacks: a row's delete action passes its record id, and the recall action
        // passes the other user's id.
        mAdapter.setPhoneRecord(new PhoneRecordAdapter.DeletePhoneRecord() {
            @Override
            public void deleteRecord(int recordId) {
                CommonChooseDialog dialog = new CommonChooseDialog(PhoneRecordActivity.this);
                dialog.setTxtContent("确定删除记录？");
                dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        // The record id is sent as text; on success the whole list is refetched
                        // instead of removing the row locally, so the screen matches the server.
                        ApiFactory.getInstance().deleteCall(recordId + "", new BaseObserver() {
                            @Override
                            protected void success() {
                                getData();
                            }
                        });
                    }
                });
                dialog.show();
            }

            @Override
            public void recall(String userId) {
                // Requests a video call to the record's user; the returned connection is not used
                // on this screen.
                ApiFactory.getInstance().videoToUser("video", userId, new BaseEntityObserver<SingleConnect>() {
                    @Override
                    protected void success(SingleConnect singleConnect) {

                    }
                });

            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        // The title bar's right action deletes every record after confirmation, through the same
        // deleteCall request used for a single record.
        defaultTitleLayout.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonChooseDialog dialogAll = new CommonChooseDialog(PhoneRecordActivity.this);
                dialogAll.setTxtContent("确定删除全部记录？");
                dialogAll.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        ApiFactory.getInstance().deleteCall("", new BaseObserver() {
                            @Override
                            protected void success() {
                                getData();
                            }
                        });
                    }
                });
                dialogAll.show();
            }
        });

    }

    /**
     * Refetches the full list, replaces the adapter data and ends any running refresh animation;
     * called after pull-to-refresh and after each successful delete.
     */
    public void getData() {
        ApiFactory.getInstance().getPhoneRecordList(new BaseEntityListObserver<PhoneRecordBean>() {
            @Override
            protected void success(List<PhoneRecordBean> result, boolean isAll) {
                mAdapter.setNewInstance(result);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Pull-to-refresh reloads the single page; the spinner stops only in getData's success
     * callback, so a failed request leaves it running.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
