/*
 * Real-name verification screen: it shows the state given by the AUTH_TAG extra, lets the user
 * enter name and ID number, opens IdCardCertActivity for the photos and keeps the URL string that
 * screen returns. Submitting hands the trimmed fields and that string to the presenter, which
 * validates and sends them; success shows a toast and closes the screen. For any flag that is
 * present and not N, the saved identity is fetched to fill the fields.
 */
package com.live.jk.name_auth.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.live.jk.name_auth.contract.NameAuthContract;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.name_auth.presenter.NameAuthPresenter;

/**
 * Real-name verification. AUTH_TAG is N (none), Y (verified), C (in review) or R (rejected); the
 * form can be sent only for N and R. The three id-card photos are taken and uploaded by
 * IdCardCertActivity.
 */
public class NameAuthActivity extends BaseActivity<NameAuthPresenter> implements NameAuthContract.View {

    private static final int ID_CARD_REQUEST_CODE = ExtraConstant.ID_CARD_CERT_REQUEST_CODE;
    private EditText etName;
    private EditText etIdCard;
    private TextView tvIdCard;
    /**
     * Joined photo URLs from IdCardCertActivity; null until a result with URLs arrives, and while
     * null the presenter rejects the form.
     */
    private String images;

    @Override
    public NameAuthPresenter initPresenter() {
        return new NameAuthPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_name_auth;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        etName = findViewById(R.id.et_name_name_auth);
        etIdCard = findViewById(R.id.et_id_card_name_auth);
        tvIdCard = findViewById(R.id.tv_id_card_name_auth);
        TextView tvStatus = findViewById(R.id.tv_status_name_auth);
        View btnSubmit = findViewById(R.id.btn_submit_name_auth);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvIdCard.setOnClickListener(v -> startActivityForResult(new Intent(this, IdCardCertActivity.class), ID_CARD_REQUEST_CODE));
        // Values are read and trimmed when the button is tapped, so spaces alone count as empty.
        btnSubmit.setOnClickListener(v -> presenter.submit(etName.getText().toString().trim(), etIdCard.getText().toString().trim(), images));
        String authFlag = getIntent().getStringExtra("AUTH_TAG");
        // Y and C lock the form and hide the submit button; R, N, a missing flag or any other
        // value leave it editable.
        if ("Y".equals(authFlag) || "C".equals(authFlag)) {
            tvStatus.setText("Y".equals(authFlag) ? "已认证" : "审核中");
            etName.setEnabled(false);
            etIdCard.setEnabled(false);
            tvIdCard.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        } else {
            tvStatus.setText("R".equals(authFlag) ? "已驳回" : "未认证");
        }
        // Fetches the saved data for Y, C, R and any other non-null flag except N; with no flag
        // nothing is fetched.
        if (authFlag != null && !"N".equals(authFlag)) {
            presenter.getIdentity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IdCardCertActivity always answers 278; the urls are null when nothing was saved.
        if (requestCode == ID_CARD_REQUEST_CODE && resultCode == ExtraConstant.ID_CARD_CERT_RESULT_CODE && data != null && data.getStringExtra("0x011") != null) {
            // A second round through IdCardCertActivity replaces the earlier URLs, while a result
            // without URLs keeps them.
            images = data.getStringExtra("0x011");
            tvIdCard.setText("已上传");
        }
    }

    @Override
    public void getIdentitySuccess(IdentityResponse response) {
        // Fills even the locked fields, since setText works on disabled views.
        etName.setText(response.getRealname());
        etIdCard.setText(response.getId_card());
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showMessage("提交成功，请等待审核");
        // Closes right after the toast, without setting a result for the caller.
        finish();
    }
}
