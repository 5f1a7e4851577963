/*
 * Screen for editing the signature. The commit button sends the trimmed text to
 * EditSignaturePresenter. updateSignatureSuccess then shows a toast, returns the saved signature
 * under extra key "0x008" with ExtraConstant.EDIT_SIGNATURE_RESULT_CODE, and closes the activity.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.contract.EditSignatureContract;
import com.live.jk.mine.presenter.EditSignaturePresenter;

public class EditSignatureActivity extends BaseActivity<EditSignaturePresenter> implements EditSignatureContract.View {

    @BindView(R.id.et_signature_edit_signature)
    EditText etSignature;

    @Override
    public EditSignaturePresenter initPresenter() {
        return new EditSignaturePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_edit_signature;
    }

    @OnClick(R.id.btn_commit_edit_signature)
    void commit() {
        // Trimming strips surrounding spaces only; empty input still reaches the presenter.
        presenter.updateSignature(etSignature.getText().toString().trim());
    }

    @OnClick(R.id.back)
    void back() {
        // Closing here sets no result, so the caller sees Android's default canceled result
        // instead of the signature.
        finish();
    }

    @Override
    public void updateSignatureSuccess(String signature) {
        ToastUtil.showMessage("保存成功");
        Intent intent = new Intent();
        intent.putExtra("0x008", signature);
        this.setResult(ExtraConstant.EDIT_SIGNATURE_RESULT_CODE, intent);
        finish();
    }
}
