/*
 * Lets the user pick a recharge amount and pay through WeChat or Alipay. Tapping an amount marks
 * it as the only checked item and at once asks the presenter for an order of the selected pay
 * type. The presenter answers through getWXPayOrderSuccess, which sends a WeChat pay request, or
 * getAliPayOrderSuccess, which runs the Alipay call on a new thread and posts its result back
 * through mHandler. The wallet balance is requested on every onResume, so it refreshes after
 * returning from a payment app. The pay type must be chosen before an amount is tapped, and it
 * starts as WeChat.
 */
package com.live.jk.mine.views.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.mine.adapter.PayAmountAdapter;
import com.live.jk.mine.contract.PayContract;
import com.live.jk.mine.entity.PayResult;
import com.live.jk.mine.presenter.PayPresenter;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.pay.EPayType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View, OnItemClickListener {

    @BindView(R.id.rv_amount_pay)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; onItemClick reads and flags its entries by position.
     */
    private List<PayComboResponse> list = new ArrayList<>();
    private PayAmountAdapter adapter;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.tv_money_pay)
    TextView txtMoneyPay;
    /**
     * Defaults to WeChat; the two pay-row click handlers switch it and swap the row backgrounds.
     */
    private EPayType payType = EPayType.PAY_TYPE_WECHAT;


    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void init() {
        super.init();

        adapter = new PayAmountAdapter(list);
        adapter.setOnItemClickListener(this);
        // Amounts are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

    }

    @OnClick(R.id.ll_wechat_pay)
    void checkWechat(){
        // Only the highlight and payType change here; no order is requested until an amount is
        // tapped.
        llWechatPay.setBackgroundResource(R.drawable.bg_pay_check);
        llAliPay.setBackgroundResource(R.drawable.bg_no_checked_pay);
        payType = EPayType.PAY_TYPE_WECHAT;
    }

    @OnClick(R.id.ll_ali_pay)
    void checkAli(){
        llWechatPay.setBackgroundResource(R.drawable.bg_no_checked_pay);
        llAliPay.setBackgroundResource(R.drawable.bg_pay_check);
        payType = EPayType.PAY_TYPE_ALI;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped position ends up checked: with four amounts and position 2, items 0, 1
        // and 3 are cleared and item 2 is set.
        for (int i = 0; i < list.size(); i++) {
            PayComboResponse payComboResponse = list.get(i);
            if (i == position) {
                payComboResponse.setChecked(true);
            }else {
                payComboResponse.setChecked(false);
            }
        }

        // A full refresh redraws every item, so the previous selection loses its highlight.
        adapter.notifyDataSetChanged();

        // The order type follows payType at the moment of the tap, so switching type afterwards
        // needs another tap on an amount.
        if(payType == EPayType.PAY_TYPE_WECHAT){
            presenter.getWXPayOrder(list.get(position).getId());
        }else {
            presenter.getAliPayOrder(list.get(position).getId());
        }


    }

    @Override
    public void getPayComboListSuccess(List<PayComboResponse> data) {
        adapter.replaceData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to the screen, including after the payment app closes.
        presenter.getWalletDetail();
    }

    @Override
    public void getWXPayOrderSuccess(WXPayOrderResponse response) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        // Each field of the pay request is copied from the server's order data before the SDK
        // sends it.
        payReq.appId = response.getData().getAppid();
        payReq.partnerId = response.getData().getPartnerid();
        payReq.prepayId = response.getData().getPrepayid();
        payReq.nonceStr = response.getData().getNoncestr();
        payReq.timeStamp = response.getData().getTimestamp();
        payReq.packageValue = response.getData().getPackageX();
        payReq.sign = response.getData().getSign();
        wxapi.sendReq(payReq);
    }

    @Override
    public void getWalletDetailSuccess(WalletResponse data) {
        txtMoneyPay.setText(data.getCoin());
    }

    @Override
    public void getAliPayOrderSuccess(AliPayOrderResponse response) {
        // payV2 returns only after the Alipay flow ends. Its result map is wrapped in a Message
        // and handed to mHandler, so the toast runs on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(response.getSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // The payment call runs off the main thread
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code the handler matches; any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 2193;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message obj is the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showMessage("支付成功");
                    } else {
                        // Status 6001 gets its own long toast; any status other than 9000 and 6001
                        // shows the general failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showLong("交易取消");
                        }else {
                            ToastUtils.showLong("交易失败");
                        }

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
}
