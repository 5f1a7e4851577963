/*
 * A bottom-sheet dialog for sending gifts: it lists recipients in a horizontal row, switches
 * between a gift tab and a bag tab held as child fragments, and keeps the quantity chosen from a
 * small popup. The chosen gift arrives in mCheckGift, either through giftCallback when a fragment
 * reports a tap or from the fragment's getCheckGift when the tab changes. Callers fill userList
 * through one of the show methods before the view exists, since onCreateView builds the adapter
 * from it. Pressing send checks the recipients and the gift, then hands the tab kind, gift,
 * quantity string and chosen users to GiftDialogCallback.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.adapter.GiftToUserAdapter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.fragment.BagFragment;
import com.live.jk.broadcaster.views.fragment.GiftFragment;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MyCoinDotResponse;
import com.live.jk.utils.FastClickUtils;
import com.live.jk.widget.adapter.GiftChoiceNumAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GiftDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Replaced by each show call; the adapter holds this same list, so checking a row also changes
     * what send sees.
     */
    private List<ToUser> userList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    private GiftFragment giftFragment;
    private BagFragment bagFragment;
    private Fragment mCurrentFragment;
    private GiftDialogCallback mCallback;
    private GiftToUserAdapter userAdapter;
    private CheckGiftResponse mCheckGift;
    private TextView tvMoney;
    private TextView tvGift;
    private TextView tvBackPack;
    private TextView tvGiftCount;
    private View viGift;
    private View viBackpack;
    /**
     * Kept as text, as picked from the gift_num array, and passed on unparsed; it starts at "1".
     */
    private String giftCount = "1";
    private LinearLayout relaCount;
    private OneToOneGiftPayCallBack oneToOneGiftPayCallBack;

    public void setOneToOneGiftPayCallBack(OneToOneGiftPayCallBack oneToOneGiftPayCallBack) {
        this.oneToOneGiftPayCallBack = oneToOneGiftPayCallBack;
    }

    public void setCallback(GiftDialogCallback callback) {
        mCallback = callback;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only when called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.giftDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.layout_gift_dialog, container);
        recyclerView = view.findViewById(R.id.rv_user);
        relaCount = view.findViewById(R.id.rl_count);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new GiftToUserAdapter(userList);
        recyclerView.setAdapter(userAdapter);
        radioGroup = view.findViewById(R.id.rg_gift_source);
        radioGroup.setOnCheckedChangeListener(this);

        // Both fragments and their callbacks exist before the first radio button is checked,
        // because checking it fires onCheckedChanged, which switches to one of them.
        giftFragment = new GiftFragment();
        giftFragment.setCallback(giftCallback);
        bagFragment = new BagFragment();
        bagFragment.setCallback(giftCallback);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

        view.findViewById(R.id.tv_send).setOnClickListener(this);
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        tvGift = view.findViewById(R.id.tv_gift);
        tvGiftCount = view.findViewById(R.id.tv_gift_count);
        tvGift.setOnClickListener(this);
        tvBackPack = view.findViewById(R.id.tv_backpack);
        viGift = view.findViewById(R.id.vi_gift);
        viBackpack = view.findViewById(R.id.vi_backpack);
        tvBackPack.setOnClickListener(this);
        tvMoney = view.findViewById(R.id.tv_money);
        // Asynchronous; tvMoney shows the coin balance only once the request succeeds and
        // otherwise keeps the layout's text.
        GiftManager.getInstance().getCoinDot(new BaseEntityObserver<MyCoinDotResponse>() {
            @Override
            protected void success(MyCoinDotResponse response) {
                tvMoney.setText(response.getCoin());
            }
        });
        relaCount.setOnClickListener(this);
        tvGiftCount.setText(giftCount);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToUser toUser = userAdapter.getData().get(position);
                // The first row is treated as the select-all row and toggles on its isAll flag:
                // when isAll is true, every row, itself included, is checked and the flag is
                // cleared; when false, every row is unchecked and the flag is set. Starting from
                // false, the first tap clears the selection and the second selects all.
                if (position == 0) {
                    if (toUser.isAll()) {
                        allCheck(true);
                        toUser.setAll(false);
                    } else {
                        allCheck(false);
                        toUser.setAll(true);
                    }
                } else {
                    if (toUser.isChecked()) {
                        toUser.setChecked(false);
                    } else {
                        toUser.setChecked(true);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
        });
        // Every listed user, including any select-all row, starts checked when the view is built.
        allCheck(true);
        return view;
    }

    private void allCheck(boolean check) {
        for (ToUser user : userAdapter.getData()) {
            user.setChecked(check);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab change also reloads mCheckGift from the newly shown fragment, so a gift picked
        // on the other tab is not carried over.
        switch (checkedId) {
            case R.id.rb_bag_gift:
                switchFragment(bagFragment);
                mCheckGift = bagFragment.getCheckGift();
                break;
            case R.id.rb_gift:
                switchFragment(giftFragment);
                mCheckGift = giftFragment.getCheckGift();
                break;
        }
    }

    /**
     * Fragments are added once and then only shown or hidden, so each keeps its state across tab
     * switches; the very first call adds without hiding because nothing is shown yet.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mCurrentFragment == null) {
            fragmentTransaction.add(R.id.fl_room_gift, fragment);
        } else {
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_room_gift, fragment).hide(mCurrentFragment);
            } else {
                fragmentTransaction.show(fragment).hide(mCurrentFragment);
            }
        }
        fragmentTransaction.commit();
        mCurrentFragment = fragment;
    }

    /**
     * Shared by both fragments; whichever one reports a tap last sets the gift that send will use.
     */
    private RoomGiftLayoutCallback giftCallback = new RoomGiftLayoutCallback() {
        @Override
        public void roomLayoutGiftClickCallback(CheckGiftResponse giftResponse) {
            mCheckGift = giftResponse;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                send();
                break;
            case R.id.tv_gift:
                // The selected label turns white at 13sp with its indicator shown, and the other
                // turns grey at 11sp with its indicator hidden; the backpack branch mirrors this.
                tvGift.setTextColor(Color.parseColor("#FFFFFF"));
                tvBackPack.setTextColor(Color.parseColor("#B2B2B2"));
                tvGift.setTextSize(13);
                tvBackPack.setTextSize(11);
                viGift.setVisibility(View.VISIBLE);
                viBackpack.setVisibility(View.GONE);
                switchFragment(giftFragment);
                mCheckGift = giftFragment.getCheckGift();
                break;
            case R.id.tv_backpack:
                tvGift.setTextColor(Color.parseColor("#B2B2B2"));
                tvBackPack.setTextColor(Color.parseColor("#FFFFFF"));
                tvGift.setTextSize(11);
                tvBackPack.setTextSize(13);
                viGift.setVisibility(View.GONE);
                viBackpack.setVisibility(View.VISIBLE);
                switchFragment(bagFragment);
                mCheckGift = bagFragment.getCheckGift();
                break;
            case R.id.tv_pay:
                if (oneToOneGiftPayCallBack != null) {
                    oneToOneGiftPayCallBack.showPay();
                } else {
                    // Without a pay callback, the pay screen opens here with request code 123.
                    startActivityForResult(new Intent(getActivity(), PayActivity.class), 123);
                }
                break;
            case R.id.rl_count:
                LayoutInflater layoutInflaterr = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = layoutInflaterr.inflate(R.layout.gift_choice_layout, null);
                // Built anew on each tap: it wraps its content's width and is 250dp tall, and
                // being focusable and outside-touchable, a touch outside closes it.
                PopupWindow popupWindow = new PopupWindow(view1, FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), 250));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                RecyclerView choiceRecyclerView = view1.findViewById(R.id.recylist);
                List<String> choiceList = Arrays.asList(getContext().getResources().getStringArray(R.array.gift_num));
                GiftChoiceNumAdapter mAdapter = new GiftChoiceNumAdapter(choiceList);
                choiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                choiceRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The label and the stored count are updated together, so what is shown
                        // always matches what send passes on.
                        tvGiftCount.setText(mAdapter.getData().get(position));
                        giftCount = mAdapter.getData().get(position);
                        popupWindow.dismiss();
                    }
                });

                // Posted to the anchor view so that the popup is shown from its message queue,
                // with relaCount's width available for the offset.
                relaCount.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!popupWindow.isShowing()) {
                            // Placed at the top of the window, shifted right by the anchor's width
                            // plus 15dp and down by 20dp.
                            popupWindow.showAtLocation(relaCount, Gravity.TOP, relaCount.getWidth() + ScreenUtil.dip2px(getContext(), 15), ScreenUtil.dip2px(getContext(), 20));

                        } else {
                            popupWindow.dismiss();

                        }
                    }
                });
                break;
        }
    }

    public interface RoomGiftLayoutCallback {
        void roomLayoutGiftClickCallback(CheckGiftResponse giftResponse);
    }

    public interface GiftDialogCallback {
        /**
         * isGift is true when the gift tab, not the bag, was showing; toList holds only the
         * checked users with a user id.
         */
        void sendGiftClickCallback(boolean isGift, CheckGiftResponse checkGift, String count, List<ToUser> toList);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A full-width, content-high window anchored to the bottom, with no dimming of the screen
        // behind it.
        lp.dimAmount = 0.0f;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    private void send() {
        // Without a callback, send does nothing and shows no message.
        if (mCallback == null) {
            return;
        }

        // The order of checks decides which toast appears: the recipient check comes first, then
        // the gift check.
        if (!isCheckUser()) {
            ToastUtil.showMessage("请先选择送礼用户");
            return;
        }

        if (mCheckGift == null) {
            ToastUtil.showMessage("请选择要赠送的礼物");
            return;
        }

        boolean isGift = false;
        if (mCurrentFragment instanceof GiftFragment) {
            isGift = true;
        }

        // A checked entry without a user id, such as a select-all row, passes isCheckUser but is
        // left out of the list sent on.
        List<ToUser> sendUserList = new ArrayList<>();
        for (ToUser toUser : userList) {
            if (toUser.isChecked()) {
                if (toUser.getUserId() != null) {
                    sendUserList.add(toUser);
                }
            }
        }
        // The callback fires only when FastClickUtils.isFastClick() returns true; otherwise the
        // tap is dropped.
        if (FastClickUtils.isFastClick()) {
            mCallback.sendGiftClickCallback(isGift, mCheckGift, giftCount, sendUserList);
        }
    }

    private boolean isCheckUser() {
        for (ToUser user : userList) {
            if (user.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public void show(ToUser user) {
        // The top activity must be a BaseActivity, or the cast throws ClassCastException.
        FragmentManager manager = ((BaseActivity) (ActivityUtils.getTopActivity())).getSupportFragmentManager();
        // A null user leaves the recipient list empty, so send can only toast until someone is
        // checked.
        userList = new ArrayList<>();

        if (user != null) {
            user.setChecked(true);
            userList.add(user);
        }
        show(manager, "gift_dialog");
    }

    public void show(List<ToUser> users) {
        userList = new ArrayList<>();
        FragmentManager manager = ((BaseActivity) (ActivityUtils.getTopActivity())).getSupportFragmentManager();
        // Keeps users whose id differs from the signed-in user's, plus id-less entries flagged as
        // the all item; other id-less entries are dropped. For example, [all item, self, A, B]
        // becomes [all item, A, B].
        for (ToUser toUser : users) {
            if (toUser.getUserId() != null) {
                if (!toUser.getUserId().equals(UserManager.getInstance().getUserId())) {
                    userList.add(toUser);
                }
            } else if (toUser.isAllItem()) {
                userList.add(toUser);
            }
        }
        // Checks the second entry, A in the example above, when there are at least two.
        if (userList.size() > 1) {
            userList.get(1).setChecked(true);
        }
        show(manager, "gift_dialog");
    }


    @Override
    public void onResume() {
        super.onResume();
        // bagFragment is null until the view is first built, so the bag refresh runs only after
        // that.
        if (bagFragment != null) {
            bagFragment.update();
        }
    }

    public void updateMoney(String value) {
        // On the gift tab the value becomes the shown coin balance; on the bag tab it goes to the
        // bag fragment's own count instead.
        if (mCurrentFragment instanceof GiftFragment) {
            tvMoney.setText(value);
        } else {
            bagFragment.updateCount(value);
        }
    }

    public void updateCount(CheckGiftResponse response, String value) {
        // Routes the value exactly as updateMoney does, by the tab currently showing.
        if (mCurrentFragment instanceof GiftFragment) {
            tvMoney.setText(value);
        } else {
            bagFragment.updateCount(value);
        }
    }

    public interface OneToOneGiftPayCallBack {
        void showPay();
    }
}
