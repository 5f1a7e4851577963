/*
 * Shows the invite screen: it hands the nick name, user number and share url from the launching
 * intent to the presenter, lists the invite rules with a footer layout, and offers a share dialog.
 * The presenter answers through getInviteSuccess, which fills the diamond count and the rule list,
 * and getLocalShareBackground, which supplies the files the share dialog needs. Sharing is refused
 * until that second callback has run. Successful activity results are forwarded to the QQ and
 * Weibo managers, and Weibo share outcomes come back as toasts through the three WbShareCallback
 * methods.
 */
package com.live.jk.mine.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.manager.weibo.WeiboManager;
import com.live.jk.mine.adapter.InviteRuleAdapter;
import com.live.jk.mine.contract.InviteContract;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.presenter.InvitePresenter;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.widget.InviteShareDialog;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteContract.View, WbShareCallback {

    @BindView(R.id.title)
    DefaultTitleLayout titleLayout;
    @BindView(R.id.tv_diamond_invite)
    TextView tvDiamond;
    @BindView(R.id.rv_rule_invite)
    RecyclerView recyclerView;
    /**
     * money and dot come from intent extras; dot is later overwritten by the invite response.
     */
    private String money;
    private String dot;
    private String shareUrl;
    /**
     * Backing list for the rule adapter; it starts empty until getInviteSuccess replaces the
     * adapter's data.
     */
    private List<String> list = new ArrayList<>();

    private InviteRuleAdapter adapter;
    /**
     * Stays null until the presenter calls getLocalShareBackground; clickShare checks it before
     * opening the dialog.
     */
    private List<ShareFileEntity> shareList;

    @Override
    public InvitePresenter initPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void init() {
        super.init();

        // Nick name, user number and share url come from the launching intent under these keys.
        // A missing one arrives as null and is passed on unchanged.
        String nickName = getIntent().getStringExtra("0x025");
        String userNum = getIntent().getStringExtra("0x026");
        shareUrl = getIntent().getStringExtra("0x027");

        // The share url is also kept in a field, because the share dialog needs it later.
        presenter.setData(nickName, userNum, shareUrl);

        money = getIntent().getStringExtra("0x002");
        dot = getIntent().getStringExtra("0x003");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRuleAdapter(list);

        // The footer is added before the adapter is attached, so it sits below whatever rules
        // arrive later.
        adapter.addFooterView(getBottomView());
        titleLayout.setLeftImg(R.drawable.ic_back_white);
        // The title's right-side action opens the invite detail list.
        titleLayout.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(InviteDetailActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getBottomView() {
        // Inflating with a null parent means the footer's root layout attributes are not resolved
        // against a parent.
        return LayoutInflater.from(this).inflate(R.layout.layout_invite_bottom, null);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_invite;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_share_invite)
    void clickShare() {
        // Tapping share before the presenter has delivered the share files shows a retry message
        // instead of opening the dialog.
        if (shareList == null) {
            ToastUtil.showMessage("分享信息未生成，请稍后重试");
            return;
        }
        new InviteShareDialog(this, shareList, shareUrl).show();
    }

    @Override
    public void getInviteSuccess(InviteResponse response) {
        dot = response.getDot();
        tvDiamond.setText(response.getInvite_dot());
        // The rule array is wrapped as a fixed-size list, and replaceData swaps in the new rows.
        adapter.replaceData(Arrays.asList(response.getRule()));
    }

    @Override
    public void getLocalShareBackground(List<ShareFileEntity> files) {
        this.shareList = files;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("requestCode" + requestCode);
        Timber.e("resultCode" + resultCode);

        // Only successful results are forwarded; other result codes are just logged above.
        if (resultCode == Activity.RESULT_OK) {
            // The QQ manager and the Weibo share handler both receive the same result, whatever
            // the request code, and the Weibo handler reports back to this activity's callbacks.
            QQManager.getInstance().setLoginOnActivityResult(requestCode,resultCode,data);
            WeiboManager.getInstance().getShareHandler().doResultIntent(data, this);
        }
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtil.showMessage("分享成功!");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showMessage("分享取消!");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showMessage("分享失败!");
    }
}
