/*
 * Settings screen that shows the user's certification state and lets anchors pick a per-minute
 * coin rate. It also clears the cache and opens the account, blacklist, identity, cancellation and
 * policy pages. init reads binding values and flags from Intent extras, and each onResume asks the
 * presenter for fresh user info, whose getInfoSuccess rewrites the certification label. The
 * presenter's getConfig callback builds the coin options that the anchor row's picker reads, and a
 * chosen value is sent back through setCoinConfig.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.file.DataCleanManager;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.views.activity.WebviewActivity;
import com.live.jk.mine.contract.SettingContract;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.mine.presenter.SettingPresenter;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.CommonChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Binding values received from the caller, passed on unchanged to AccountBindingActivity under
     * the same extra keys.
     */
    private String bindingPhone;
    private String bindingWechat;
    private String bindingQQ;
    /**
     * Only decides whether the anchor rate row is visible.
     */
    private boolean isAnchor;
    /**
     * Certification flag: it starts from the extra, each getInfoSuccess replaces it, and
     * toIdentity passes it to NameAuthActivity.
     */
    private String authFlag;
    /**
     * Null until getConfig runs, and while it is null, taps on the anchor row do nothing.
     */
    List<SetConfigResponse> selectorList;
    private RelativeLayout linAnchorSet;
    private TextView tvAnchor;
    TextView tvAnchorCoin;

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void init() {
        super.init();

        // These three views are found by id here rather than bound, so they can be used only after
        // init has run.
        linAnchorSet = findViewById(R.id.anchor_set);
        tvAnchor = findViewById(R.id.tv_anchor_set);
        tvAnchorCoin = findViewById(R.id.tv_anchor_coin);
        linAnchorSet.setOnClickListener(view -> {
            if (selectorList == null) {
                return;
            }

            // A new picker is built on every tap, so it always shows the current selectorList.
            OptionsPickerView pickerView =
                    new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes selectorList. With a minimum of 10, picking the
                            // third entry gives 12 coins.
                            SetConfigResponse configResponse = selectorList.get(options1);
                            presenter.setCoinConfig(configResponse.getAnchor_coin());
                            // The label is updated at once, without waiting for
                            // setCoinConfigSuccess.
                            tvAnchorCoin.setText(configResponse.getAnchor_coin() + "金币/分钟");
                        }
                    }).build();
            pickerView.setPicker(selectorList);
            pickerView.show();
        });
        bindingPhone = getIntent().getStringExtra("0x028");
        bindingWechat = getIntent().getStringExtra("0x029");
        bindingQQ = getIntent().getStringExtra("0x030");
        // Defaults to false, which hides the anchor row when the extra is absent.
        isAnchor = getIntent().getBooleanExtra("IS_AUTH", false);
        authFlag = getIntent().getStringExtra("AUTH_TAG");
        // A null flag or any value other than these four leaves the label's existing text as it
        // is.
        if (authFlag != null) {
            switch (authFlag) {
                case "N" :
                    tvAnchor.setText("未认证");
                    break;
                case "Y" :
                    tvAnchor.setText("已认证");
                    break;
                case "C" :
                    tvAnchor.setText("审核中");
                    break;
                case "R" :
                    tvAnchor.setText("已驳回");
                    break;
            }
        }
        linAnchorSet.setVisibility(isAnchor? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.back) void back() {
        finish();
    }

    @OnClick(R.id.rl_update_setting) void checkUpdate() {
    }

    @OnClick(R.id.rl_cancellation_of_account_item) void setCancellation() {
        startActivity(new Intent(this, DrawDownActivity.class));
    }

    @OnClick(R.id.lin_identity) void toIdentity() {
        // Passes the flag last held, which getInfoSuccess may have refreshed since init.
        startActivity(new Intent(this, NameAuthActivity.class).putExtra("AUTH_TAG", authFlag));
    }

    @OnClick(R.id.rl_clear_setting) void clear() {
        CommonChooseDialog dialog = new CommonChooseDialog(this);
        dialog.setTxtContent("确定清除缓存?");
        // The cache is cleared only on confirm; closing the dialog any other way does nothing.
        dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
            @Override public void confirm() {
                ToastUtil.showMessage("清除缓存成功!");
                DataCleanManager.clearAllCache(SettingActivity.this);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rl_blacklist_setting) void toBlackListActivity() {
        launchActivity(BlackListActivity.class);
    }

    @OnClick(R.id.rl_account_security_setting) void accountBinding() {
        startActivity(new Intent(this, AccountBindingActivity.class)
                .putExtra("0x028", bindingPhone)
                .putExtra("0x029", bindingWechat)
                .putExtra("0x030", bindingQQ));
    }

    @OnClick(R.id.rl_privacy) void privacy() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "隐私权政策");
        intent.putExtra("BANNER_TYPE", "2");
        intent.putExtra("BANNER_URL", "http://api.example/api//index/index/agreement?title=隐私权政策");
        startActivity(intent);
    }

    @OnClick(R.id.rl_register_item) void registerItem() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "用户注册协议");
        intent.putExtra("BANNER_TYPE", "2");
        intent.putExtra("BANNER_URL", "http://api.example/api//index/index/agreement?title=用户注册协议");
        startActivity(intent);
    }

    @Override protected void onResume() {
        // The request runs on every resume, so returning from NameAuthActivity refreshes the
        // certification label.
        super.onResume();
        //触发请求信息
        presenter.getInfo();
    }

    @OnClick(R.id.btn_exit_setting) void exit() {
        // The heartbeat is stopped before the presenter's exit call is made.
        HeartBeatUtil.stopHeart();
        presenter.exit();
    }

    @Override protected boolean isMarginStatusBar() {
        return true;
    }

    @Override public int setLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void getInfoSuccess(UserInfoResponse userInfoResponse) {
        // Overwrites the flag that toIdentity uses, with the same label mapping as init.
        authFlag = userInfoResponse.getUser_certification_flg();
        if (authFlag != null) {
            switch (authFlag) {
                case "N" :
                    tvAnchor.setText("未认证");
                    break;
                case "Y" :
                    tvAnchor.setText("已认证");
                    break;
                case "C" :
                    tvAnchor.setText("审核中");
                    break;
                case "R" :
                    tvAnchor.setText("已驳回");
                    break;
            }
        }
    }

    @Override
    public void getConfig(SetConfigResponse config) {
        // Rebuilt from scratch on each call, and each entry is a new SetConfigResponse holding
        // only its coin value.
        selectorList = new ArrayList<>();
        // Both bounds are offered: min 10 and max 15 give options 10 to 15. If max is less than
        // min, the list is empty.
        for (int i = config.getAnchor_min_coin(); i<=config.getAnchor_max_coin(); i++) {
            SetConfigResponse response = new SetConfigResponse();
            response.setAnchor_coin(i);
            selectorList.add(response);
        }
    }

    @Override
    public void setCoinConfigSuccess() {

    }
}
