/*
 * Lets the user bind a phone number using a verification code. Tapping the countdown label asks
 * the presenter for a code, and the presenter then drives the label through countDownTip. commit
 * sends the number and the code. On success, the number goes back to the caller under "0x010" with
 * EDIT_BINDING_PHONE_RESULT_CODE, and the screen closes.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.BindingPhoneContract;
import com.live.jk.mine.presenter.BindingPhonePresenter;

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements BindingPhoneContract.View {

    @BindView(R.id.et_ver_code_binding_phone)
    EditText etVerCode;

    @BindView(R.id.et_phone_binding_phone)
    EditText etPhone;

    @BindView(R.id.tv_count_down_binding_phone)
    TextView tvCountDown;

    @Override
    public BindingPhonePresenter initPresenter() {
        return new BindingPhonePresenter(this);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_count_down_binding_phone)
    void countDown() {
        // The input is trimmed before sending; any check of its content is left to the presenter.
        presenter.getVerCode(etPhone.getText().toString().trim());
    }

    @OnClick(R.id.btn_commit_binding_phone)
    void commit() {
        presenter.bindingPhone(etPhone.getText().toString().trim(), etVerCode.getText().toString().trim());
    }

    @Override
    public void countDownTip(boolean isClickAble, String tip) {
        // Making the label unclickable during the countdown stops repeated taps from requesting
        // more codes.
        tvCountDown.setClickable(isClickAble);
        tvCountDown.setText(tip);
    }

    @Override
    public void bindingPhoneSuccess(String phone) {
        Intent intent = new Intent();
        // This key and this result code must match what AccountBindingActivity.onActivityResult
        // reads, or the new number is ignored there.
        intent.putExtra("0x010", phone);
        setResult(ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_binding_phone;
    }
}
