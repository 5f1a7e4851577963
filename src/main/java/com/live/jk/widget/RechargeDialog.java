/*
 * Popup that loads coin packages into a three-column grid, lets the user check one and pick one of
 * two payment routes, then requests an order for the checked package and hands it to the matching
 * payment SDK. The checked flags on the list items hold the selection, and pay() reads them back.
 * The package list is requested from the constructor and fills in when the answer arrives, so
 * tapping pay before then finds nothing checked and only shows a toast.
 */
package com.live.jk.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.mine.entity.PayResult;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.single.adapter.RechargeAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Quick recharge sheet shown during a call: pick a coin package, pick WeChat or Alipay, pay. Same
 * orders as PayActivity.
 */
public class RechargeDialog extends BasePopupWindow {
    private final Activity activity;
    /**
     * The adapter is built on this list, and both the item click handler and pay() read the
     * checked flags from it.
     */
    private final List<PayComboResponse> list = new ArrayList<>();
    private final RechargeAdapter adapter = new RechargeAdapter(list);
    /**
     * False means the WeChat route; it starts false, matching the WeChat row that is shown
     * selected at start.
     */
    private boolean aliPay;

    public RechargeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(createPopupById(R.layout.dialog_recharge));
        RecyclerView recyclerView = findViewById(R.id.rv_recharge);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Checks the tapped item and clears all others, so at most one package is checked; the
            // whole grid is then redrawn to show it.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        View wechat = findViewById(R.id.ll_wechat_recharge);
        View ali = findViewById(R.id.ll_ali_recharge);
        wechat.setSelected(true);
        View.OnClickListener payType = v -> {
            // Whether the tapped row is the Alipay row decides the route; the two rows' selected
            // states are always set opposite to each other.
            aliPay = v == ali;
            ali.setSelected(aliPay);
            wechat.setSelected(!aliPay);
        };
        wechat.setOnClickListener(payType);
        ali.setOnClickListener(payType);
        findViewById(R.id.tv_pay_recharge).setOnClickListener(v -> pay());
        ApiFactory.getInstance().getPayComboList(new BaseListObserver<PayComboResponse>() {
            @Override
            protected void success(List<PayComboResponse> data) {
                adapter.replaceData(data);
            }
        });
    }

    private void pay() {
        PayComboResponse checked = null;
        // The loop keeps the last checked package it meets; if none is checked, pay stops with a
        // toast.
        for (PayComboResponse combo : list) {
            if (combo.isChecked()) checked = combo;
        }
        if (checked == null) {
            ToastUtil.showMessage("请选择充值金额");
            return;
        }
        if (aliPay) {
            ApiFactory.getInstance().getAliPayOrder(checked.getId(), new BaseEntityObserver<AliPayOrderResponse>() {
                @Override
                protected void success(AliPayOrderResponse response) {
                    // payV2 blocks until the payment ends, so it runs on its own thread and the
                    // toast is posted back to the UI thread. The status picks the toast: one code
                    // shows success, another shows cancel, and anything else shows failure.
                    new Thread(() -> {
                        Map<String, String> result = new PayTask(activity).payV2(response.getSign(), true);
                        String status = new PayResult(result).getResultStatus();
                        activity.runOnUiThread(() -> ToastUtil.showMessage(TextUtils.equals(status, "9000") ? "支付成功"
                                : TextUtils.equals(status, "6001") ? "交易取消" : "交易失败"));
                    }).start();
                }
            });
        } else {
            ApiFactory.getInstance().getWXPayOrder(checked.getId(), new BaseEntityObserver<WXPayOrderResponse>() {
                @Override
                protected void success(WXPayOrderResponse response) {
                    // The WeChat request is filled field by field from the server's order data and
                    // sent through an API object created with the same app id.
                    PayReq payReq = new PayReq();
                    payReq.appId = response.getData().getAppid();
                    payReq.partnerId = response.getData().getPartnerid();
                    payReq.prepayId = response.getData().getPrepayid();
                    payReq.nonceStr = response.getData().getNoncestr();
                    payReq.timeStamp = response.getData().getTimestamp();
                    payReq.packageValue = response.getData().getPackageX();
                    payReq.sign = response.getData().getSign();
                    WXAPIFactory.createWXAPI(activity, response.getData().getAppid()).sendReq(payReq);
                }
            });
        }
        // The popup closes as soon as the order request is sent, before the answer comes; both
        // callbacks use only the activity, not the popup's views.
        dismiss();
    }
}
