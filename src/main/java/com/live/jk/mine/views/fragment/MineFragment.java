/*
 * Shows the signed-in user's profile page. A presenter fetches user info and certification status,
 * and the success callbacks cache the returned values in fields and fill the bound views. Click
 * handlers open other screens and pass those cached values as extras, so a screen opened before
 * the first load gets nulls; the certification and settings entries refuse with a toast instead.
 * The do-not-disturb icon changes only after a presenter round trip, and user info reloads each
 * time the fragment is shown again.
 */
package com.live.jk.mine.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.broadcaster.views.activity.CloseListActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.mine.contract.MineContract;
import com.live.jk.mine.presenter.MinePresenter;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.mine.views.activity.CertStatusActivity;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.mine.views.activity.LevelActivity;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.LevelLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


  @BindView(R.id.img_switch)
  ImageView imgSwitch;
  @BindView(R.id.iv_avatar_mine)
  RoundedImageView ivAvatar;
  @BindView(R.id.tv_name_mine)
  TextView tvName;
  @BindView(R.id.tv_level_mine)
  LevelLayout tvLevel;
  @BindView(R.id.tv_id_mine)
  TextView tvId;
  @BindView(R.id.tv_money_value_mine)
  TextView tvMoney;
  @BindView(R.id.tv_diamonds_value_mine)
  TextView tvDiamonds;
  @BindView(R.id.tv_friend_mine)
  TextView tvFriend;
  @BindView(R.id.tv_attention_mine)
  TextView tvAttention;
  @BindView(R.id.tv_fans_mine)
  TextView tvFans;

  /**
   * Coin balance text from the last user info load; it is shown on screen and passed to the invite
   * screen.
   */
  private String money;

  /**
   * True when the anchor certification flag equals "Y"; it decides which certification flag the
   * settings screen receives.
   */
  private boolean isAnchor = false;
  /**
   * True when the camera status is "D"; it drives the switch icon, which shows open when this is
   * true.
   */
  private boolean isDisturb = false;
  /**
   * Last value requested through the switch, "N" or "D"; it is copied into isDisturb only when the
   * presenter reports success.
   */
  private String pendingConfig;
  private String dot;
  private String nickName;
  private String shareUrl;
  /**
   * The whole user info result; it stays null until the first load, and clickSetting checks that
   * before opening settings.
   */
  private UserInfoResponse response;
  private CertifyResponse certify;
  /**
   * Certification status, set from the certify result and replaced by any non-empty value returned
   * from the edit or certification screen.
   */
  private String status;
  private String userNum;
  private String bindingPhone;
  private String bindingWechat;
  private String bindingQQ;


  @Override
  public MinePresenter initPresenter() {
    return new MinePresenter(this);
  }

  @Override
  public int setLayoutRes() {
    return R.layout.fragment_mine;
  }


  @Override
  public void getUserInfoSuccess(UserInfoResponse response) {
    // Each call overwrites every cached field, so a fresh load replaces values set earlier by
    // onActivityResult, such as the phone.
    this.response = response;
    //获取是否为直播间账号
    isAnchor = response.getAnchor_certification_flg().equals("Y");
    isDisturb = response.getCamera().getStatus().equals("D");
    imgSwitch.setImageResource(isDisturb ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    money = response.getCoin();
    dot = response.getDot();
    nickName = response.getUser_nickname();
    userNum = response.getUser_number();
    shareUrl = response.getShare_url();
    bindingPhone = response.getUser_phone();
    bindingWechat = response.getUser_wx_openid();
    bindingQQ = response.getUser_qq_openid();
    ViewControlUtil.setVisible(tvName);
    // An empty or null nickname shows a fixed placeholder instead of a blank name.
    if (TextUtils.isEmpty(nickName)) {
      tvName.setText("未知");
    } else {
      tvName.setText(nickName);
    }
    int level = response.getIntLevel();
    tvLevel.setLevel(level);
    tvId.setText(response.getUser_number());
    tvMoney.setText(money);
    tvDiamonds.setText(dot);
    tvFriend.setText(response.getFriend());
    tvAttention.setText(response.getAttention());
    tvFans.setText(response.getFans());
    ImageLoader.loadDefaultImage(activity, ivAvatar, response.getUser_avatar());
  }

  @Override
  protected void init() {
    super.init();
    // The requested value is kept; setConfigSuccess applies it to the flag and redraws the icon,
    // so the icon changes only once the change is acknowledged. "N" turns
    // the mode off and "D" turns it on.
    imgSwitch.setOnClickListener(view -> {
      if (isDisturb) {
        pendingConfig = "N";
        presenter.changeConfig("N");
      } else {
        pendingConfig = "D";
        presenter.changeConfig("D");
      }
    });
  }

  @Override
  public void getCertifySuccess(CertifyResponse response) {
    this.certify = response;
    status = response.getStatus();
  }

  @Override
  public void setConfigSuccess() {
    // With no pending request the flag keeps its loaded value and the icon is only redrawn.
    if (pendingConfig != null) {
      isDisturb = "D".equals(pendingConfig);
    }
    imgSwitch.setImageResource(isDisturb ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      // Reloads on each show, so changes made on other screens appear when the user comes back to
      // this page.
      presenter.getUserInfo();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A screen that finishes without a result intent is ignored, whatever the codes are.
    if (data == null) {
      return;
    }

    // The certification screen is started with this same request code, so its result also lands
    // here and can update status.
    if (requestCode == ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE && resultCode == ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE) {
      String nickName = data.getStringExtra("0x005");
      String icon = data.getStringExtra("0x006");
      String phone = data.getStringExtra("0x028");
      // Each extra is applied only when it is non-empty, so a result that changes just the avatar
      // leaves the name, phone and status as they were.
      if (!TextUtils.isEmpty(nickName)) {
        tvName.setText(nickName);
      }
      if (!TextUtils.isEmpty(icon)) {
        ImageLoader.loadImage(activity, ivAvatar, icon);
      }
      if (!TextUtils.isEmpty(phone)) {
        bindingPhone = phone;
      }
      String authStatus = data.getStringExtra("0x016");
      if (!TextUtils.isEmpty(authStatus)) {
        status = authStatus;
      }
    }
  }


  @OnClick(R.id.iv_edit_mine)
  void clickEdit() {
    Intent intent = new Intent(activity, EditActivity.class);
    startActivityForResult(intent, ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE);
  }

  @OnClick(R.id.cl_money_mine)
  void clickPay() {
    launchActivity(PayActivity.class);
  }

  @OnClick(R.id.ll_friend_mine)
  void friendMine() {
    Intent intent = new Intent(getActivity(), ContactActivity.class);
    // The friend, attention and fans rows open the same screen and differ only in this value: 0, 1
    // or 2.
    intent.putExtra("0x003", 0);
    startActivity(intent);
  }

  @OnClick(R.id.ll_attention_mine)
  void attentionMine() {
    Intent intent = new Intent(getActivity(), ContactActivity.class);
    intent.putExtra("0x003", 1);
    startActivity(intent);
  }

  @OnClick(R.id.ll_fans_mine)
  void fansMine() {
    Intent intent = new Intent(getActivity(), ContactActivity.class);
    intent.putExtra("0x003", 2);
    startActivity(intent);
  }

  @OnClick(R.id.rl_wallet_mine)
  void clickWallet() {
    launchActivity(WalletActivity.class);
  }

  @OnClick(R.id.rl_bag_mine)
  void clickBag() {
    launchActivity(BagActivity.class);
  }

  @OnClick(R.id.rl_intimacy_list_mine)
  void clickIntimacy() {
    startActivity(new Intent(activity, CloseListActivity.class)
        .putExtra("0x001", UserManager.getInstance().getUserId())
        .putExtra("0x025", UserManager.getInstance().getNickName()));
  }

  @OnClick(R.id.rl_broadcaster_certification_mine)
  void clickBroadcasterCertification() {
    // Only getCertifySuccess sets certify, so no certification screen can be chosen before that
    // result arrives.
    if (certify == null) {
      ToastUtil.showMessage("请先获取用户信息");
      return;
    }

    // No status or "N" opens the certification form with the full result. "Y" or "C" opens the
    // status screen with the status, and any other value is rejected with a toast. For example,
    // status "C" opens CertStatusActivity with "C" as its extra.
    if (TextUtils.isEmpty(status) || "N".equals(status)) {
      Intent intent = new Intent(activity, BroadcasterCertificationActivity.class);
      intent.putExtra("0x014", certify);
      startActivityForResult(intent, ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE);
    } else if ("Y".equals(status)) {
      startActivity(new Intent(activity, CertStatusActivity.class).putExtra("0x015", status));
    } else if ("C".equals(status)) {
      startActivity(new Intent(activity, CertStatusActivity.class).putExtra("0x015", status));
    } else {
      ToastUtil.showMessage("认证状态异常，请重新获取用户信息");
    }
  }

  @OnClick(R.id.rl_invite_make_money_mine)
  void clickInviteMakeMoney() {
    // These values are copied from the last user info load; before that load completes they are
    // null.
    startActivity(new Intent(activity, InviteActivity.class)
        .putExtra("0x002", money)
        .putExtra("0x003", dot)
        .putExtra("0x025", nickName)
        .putExtra("0x026", userNum)
        .putExtra("0x027", shareUrl));

  }

  @OnClick(R.id.rl_beauty_mine)
  void clickBeauty() {
    startActivity(new Intent(getActivity(), SkinCareActivity.class));
  }

  @OnClick(R.id.rl_complaint_mine)
  void clickComplaint() {
    launchActivity(FeedbackActivity.class);
  }

  @OnClick(R.id.rl_setting_mine)
  void clickSetting() {
    if (response == null) {
      ToastUtil.showMessage("请先获取用户信息");
      return;
    }
    // Both branches send the same extras except AUTH_TAG: an anchor gets the anchor certification
    // flag, and anyone else gets the user certification flag. For example, an anchor flag of "Y"
    // makes isAnchor true, so AUTH_TAG is "Y" and IS_AUTH is true.
    if (isAnchor) {
      startActivity(new Intent(activity, SettingActivity.class)
          .putExtra("0x028", bindingPhone)
          .putExtra("0x029", bindingWechat)
          .putExtra("AUTH_TAG", response.getAnchor_certification_flg())
          .putExtra("IS_AUTH", isAnchor)
          .putExtra("0x030", bindingQQ)
      );
    } else {
      startActivity(new Intent(activity, SettingActivity.class)
          .putExtra("0x028", bindingPhone)
          .putExtra("0x029", bindingWechat)
          .putExtra("AUTH_TAG", response.getUser_certification_flg())
          .putExtra("IS_AUTH", isAnchor)
          .putExtra("0x030", bindingQQ)

      );
    }

  }

  @OnClick(R.id.rl_broadcaster_level_mine)
  void clickLevel() {
    startActivity(new Intent(getContext(), LevelActivity.class));
  }

}
