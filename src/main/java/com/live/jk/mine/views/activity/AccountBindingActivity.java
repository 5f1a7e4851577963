/*
 * Shows whether the account has a phone number, WeChat and QQ linked, and starts linking for
 * whichever is missing. Each onResume asks the presenter for user info. showUserInfo stores the
 * three values in fields and sets the status labels, and the click handlers read those fields to
 * choose what to do. A new phone number comes back through onActivityResult from
 * BindingPhoneActivity. WeChat and QQ linking go through the presenter and end in bindSuccess,
 * which fetches the user info again.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.AccountBindingContract;
import com.live.jk.mine.presenter.AccountBindingPresenter;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.phone_rebind.ReBindPhoneActivity;
import com.live.jk.platforms.qq.QQManager;

public class AccountBindingActivity extends BaseActivity<AccountBindingPresenter> implements AccountBindingContract.View {


    @BindView(R.id.tv_phone_status_binding)
    TextView tvPhoneBindingStatus;

    @BindView(R.id.tv_wechat_status_binding)
    TextView tvWechatBindingStatus;

    @BindView(R.id.tv_qq_status_binding)
    TextView tvQQBindingStatus;

    /**
     * Cached from the last showUserInfo call. An empty or null value means that channel is not
     * linked, and the click handlers below act on that.
     */
    private String bindingPhone;
    private String bindingWechat;
    private String bindingQQ;

    @Override
    public AccountBindingPresenter initPresenter() {
        return new AccountBindingPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init refreshes the statuses after returning from any
        // screen, including the rebind screen, which gives no result back.
        presenter.getUserInfo();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_phone_binding)
    void bindingPhone() {
        // A linked number opens the rebind screen with the current number. Otherwise the bind
        // screen is opened for a result, so onActivityResult can pick up the new number.
        if (!TextUtils.isEmpty(bindingPhone)) {
            Intent intent = new Intent(this, ReBindPhoneActivity.class);
            intent.putExtra("PHONE_NUM", bindingPhone);
            startActivity(intent);
        } else {
            Intent intent = new Intent(AccountBindingActivity.this, BindingPhoneActivity.class);
            startActivityForResult(intent, ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.rl_wechat_binding)
    void bindingWechat() {
        // Clicking an already linked WeChat account does nothing.
        if (TextUtils.isEmpty(bindingWechat)) {
            presenter.bindAccount("wx");
        }
    }

    @OnClick(R.id.rl_qq_binding)
    void bindingQQ() {
        if (TextUtils.isEmpty(bindingQQ)) {
            presenter.bindAccount("qq");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a bind screen closed without success leaves the phone status
        // untouched.
        if (ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE == requestCode && ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE == resultCode) {
            String phone = data.getStringExtra("0x010");
            if (!TextUtils.isEmpty(phone)) {
                bindingPhone = phone;
                tvPhoneBindingStatus.setText("已经绑定");
            }
        }
        // This runs for every result, not just the phone case, so a QQ login started by
        // bindAccount("qq") still receives its callback.
        QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindSuccess() {
        ToastUtil.showMessage("绑定成功!");
        dismissLoading();
        // The new openid is not passed here, so the labels are rebuilt by fetching user info
        // again.
        presenter.getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoResponse userInfoResponse) {
        bindingQQ = userInfoResponse.getUser_qq_openid();
        bindingWechat = userInfoResponse.getUser_wx_openid();
        bindingPhone = userInfoResponse.getUser_phone();
        // Each label shows 未绑定 (not linked) when its value is null or empty, and 已绑定 (linked)
        // otherwise.
        if (TextUtils.isEmpty(bindingPhone)) {
            tvPhoneBindingStatus.setText("未绑定");
        } else {
            tvPhoneBindingStatus.setText("已绑定");
        }
        if (TextUtils.isEmpty(bindingWechat)) {
            tvWechatBindingStatus.setText("未绑定");
        } else {
            tvWechatBindingStatus.setText("已绑定");
        }
        if (TextUtils.isEmpty(bindingQQ)) {
            tvQQBindingStatus.setText("未绑定");
        } else {
            tvQQBindingStatus.setText("已绑定");
        }
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_account_binding;
    }
}
