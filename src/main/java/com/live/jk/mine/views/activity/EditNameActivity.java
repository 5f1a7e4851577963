/*
 * Screen for changing the nickname. The commit button passes the trimmed text to
 * EditNamePresenter. When the presenter calls back updateSuccess, the activity shows a toast,
 * returns the new name to its caller and closes.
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
import com.live.jk.mine.contract.EditNameContract;
import com.live.jk.mine.presenter.EditNamePresenter;

public class EditNameActivity extends BaseActivity<EditNamePresenter> implements EditNameContract.View {

    @BindView(R.id.et_name_edit_name)
    EditText etName;

    @Override
    public EditNamePresenter initPresenter() {
        return new EditNamePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_edit_name;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_commit_edit_name)
    void commit() {
        // Only leading and trailing whitespace is removed here; an empty name is passed on as is,
        // and any check is up to the presenter.
        presenter.updateName(etName.getText().toString().trim());
    }


    @Override
    public void updateSuccess(String name) {
        ToastUtil.showMessage("保存成功");
        Intent intent = new Intent();
        intent.putExtra("0x007", name); // 将新昵称回传
        // The result code is ExtraConstant.EDIT_NAME_RESULT_CODE rather than RESULT_OK, so the
        // caller must match on that value.
        this.setResult(ExtraConstant.EDIT_NAME_RESULT_CODE, intent);
        finish();
    }
}
