/*
 * Runs a hammer-based egg smashing screen. It loads the user's hammer count, hammer price and
 * reward setting through eggDetail. From there the user can smash 1, 10 or 100 eggs at once or
 * start a timed auto smash, and can open the purchase, settings, rules and record child dialogs. A
 * successful purchase, config change or 1/10/100 smash calls eggDetail again, so setEggHomeBean is
 * the one place where eggNum, eggCoin, eggConfig and the count labels get refreshed. isSmashEgg is
 * set before a manual smash request and cleared when it succeeds or fails, and while it is set the
 * auto toggle is refused. Auto mode posts SmashEggRunnable on the handler every TIME_RECYCLE ms
 * until eggNum reaches zero, the user stops it, or the dialog is dismissed.
 */
package com.live.jk.smashEgg.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.widget.AwardSetDialog;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.EggPlayIntroductorDialog;
import com.live.jk.widget.PurchaseEggDialog;
import com.live.jk.widget.PurchaseHammerDialog;
import com.live.jk.widget.SmashHammerRecordDialog;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

public class SmashEggDialog extends DialogFragment implements View.OnClickListener {


    LinearLayout linSmashEgg;
    private ImageView imgEggIntroduce;
    private ImageView imgEggRecord;
    private ImageView imgEggSet;
    private TextView tvSmashEggOne;
    private TextView tvSmashEggTen;
    private TextView tvSmashEggHundred;
    private ImageView imgAddEgg;//添加锤子


    TextView txtSmashEgg;
    TextView tvEggCount;


    /**
     * Reward setting as last loaded from the server, handed to AwardSetDialog under the
     * "eggConfig" key.
     */
    private int eggConfig = 0;
    /**
     * Hammer count from the last eggDetail response. It decides whether the 1/10/100 buttons smash
     * or prompt a purchase, and when auto mode stops. It is written only in setEggHomeBean.
     */
    private int eggNum = 0;
    /**
     * Hammer price, parsed from the server's string with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException inside setEggHomeBean.
     */
    private int eggCoin = 0;
    /**
     * Static, so one flag is shared by every instance of this class in the process. It is true
     * from a manual 1/10/100 request until that request succeeds or fails.
     */
    private static boolean isSmashEgg = false;
    /**
     * True while auto mode runs. While it is true, setEggHomeBean leaves the toggle label alone so
     * "停止砸蛋" stays visible.
     */
    private boolean isAutoSmashEgg = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this fragment.
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between automatic single smashes, and before the first one.
     */
    private int TIME_RECYCLE = 4000;
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the one that was posted.
     */
    SmashEggRunnable smashEggRunnable = new SmashEggRunnable();
    SmashHammerRecordDialog smashHammerRecordDialog;
    /**
     * Kept so showRecord can push a freshly loaded list into a record dialog that is already open.
     */
    SmashRecordDialog smashRecordDialog;
    /**
     * Last list delivered to showRecord, passed as the record dialog's argument. It stays null
     * until a load completes.
     */
    private List<GiftRecordBean> record;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout draws the dialog's look.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        View view = inflater.inflate(R.layout.activity_smash_egg, container, false);

        // One purchase dialog per created view, reused by every purchase path. Each path replaces
        // its listener and arguments before showing it.
        purchaseEggDialog = new PurchaseEggDialog();

        imgAddEgg = view.findViewById(R.id.img_add_egg);
        linSmashEgg = view.findViewById(R.id.smash_egg);
        txtSmashEgg = view.findViewById(R.id.tv_smash_egg);
        tvEggCount = view.findViewById(R.id.egg_count);
        imgEggSet = view.findViewById(R.id.img_egg_set);
        imgEggIntroduce = view.findViewById(R.id.egg_introduce);
        imgEggRecord = view.findViewById(R.id.egg_record);

        tvSmashEggOne = view.findViewById(R.id.smash_one);
        tvSmashEggTen = view.findViewById(R.id.smash_ten);
        tvSmashEggHundred = view.findViewById(R.id.smash_hundred);

        // Every clickable view routes to onClick, which branches on the view id.
        txtSmashEgg.setOnClickListener(this);
        imgEggSet.setOnClickListener(this);
        imgEggIntroduce.setOnClickListener(this);
        imgAddEgg.setOnClickListener(this);
        imgEggRecord.setOnClickListener(this);
        tvSmashEggOne.setOnClickListener(this);
        tvSmashEggTen.setOnClickListener(this);
        tvSmashEggHundred.setOnClickListener(this);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads details on each resume, so counts and price reflect anything that changed while
        // the screen was away.
        eggDetail();
    }

    private void eggRecord(int page) {
        // Requests one page of records and hands it to showRecord; the hasMore flag is ignored.
        ApiFactory.getInstance().eggRecord(page, new BaseEntityListObserver<GiftRecordBean>() {
            @Override
            protected void success(List<GiftRecordBean> t, boolean hasMore) {
                showRecord(t);
            }
        });
    }

    /**
     * Stores the list and forwards it if a record dialog exists. Otherwise the list waits in
     * record and goes out as the argument the next time the record dialog is opened.
     */
    void showRecord(List<GiftRecordBean> t) {
        this.record = t;
        if (smashRecordDialog != null) smashRecordDialog.setGiftRecordBean(this.record);
    }

    private void eggDetail() {
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver<EggHomeBean>() {
            @Override
            protected void success(EggHomeBean t) {
                setEggHomeBean(t);
            }
        });
    }

    /**
     * Copies the server state into fields and views. For example, egg_num 3 gives tvEggCount "3",
     * the label "自动砸蛋x3" (outside auto mode) and the enabled background, while egg_num 0 gives the
     * disabled background.
     */
    void setEggHomeBean(EggHomeBean bean) {
        eggConfig = bean.getUser().getEgg_config();
        eggNum = bean.getUser().getEgg_num();
        eggCoin = Integer.parseInt(bean.getEgg().getCoin());//锤子的价格
        tvEggCount.setText(eggNum + "");
        if (!isAutoSmashEgg) {
            txtSmashEgg.setText("自动砸蛋x" + eggNum);
        }
        if (eggNum <= 0) {
            linSmashEgg.setBackgroundResource(R.drawable.smash_bg_disenable);
        } else {
            linSmashEgg.setBackgroundResource(R.drawable.smash_bg_enable);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.egg_introduce: {
                EggPlayIntroductorDialog introductorDialog = new EggPlayIntroductorDialog();
                introductorDialog.show(getChildFragmentManager(), "EggPlayIntroductorDialog");
            }
            break;
            case R.id.egg_record: {

                smashRecordDialog = new SmashRecordDialog();
                Bundle bundle = new Bundle();
                // The record list is cast to Serializable for the Bundle; if nothing has loaded
                // yet, the argument is null.
                bundle.putSerializable("EGG_RECORD", (Serializable) record);
                smashRecordDialog.setArguments(bundle);
                smashRecordDialog.show(getChildFragmentManager(), "smashHammerRecordDialog");
            }
            break;
            case R.id.img_add_egg: {
                // This listener only buys and reloads, leaving auto mode as it is.
                purchaseEggDialog.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                    @Override
                    public void purchase(int coins) {
                        // The room id comes from the RoomBaseNew singleton at the moment of
                        // purchase, not when the dialog opened.
                        purchaseEgg(coins, RoomBaseNew.getInstance().getRoomId());
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putInt("eggCoin", eggCoin);
                purchaseEggDialog.setArguments(bundle);
                purchaseEggDialog.show(getChildFragmentManager(), "13");

            }
            break;
            case R.id.img_egg_set: {
                AwardSetDialog awardSetDialog = new AwardSetDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("eggConfig", eggConfig);
                awardSetDialog.setArguments(bundle);
                // The position chosen in AwardSetDialog goes to eggSetConfig, which reloads
                // details on success.
                awardSetDialog.setAwardSwtichListener(new AwardSetDialog.AwardSwtichListener() {
                    @Override
                    public void switchChange(int position) {
                        eggSetConfig(position);
                    }
                });
                awardSetDialog.show(getChildFragmentManager(), "awardSetDialog");
            }
            break;
            case R.id.smash_one: {
                // With fewer hammers than the batch needs, a confirm dialog appears instead of a
                // request, and confirming opens the purchase dialog.
                if (eggNum < 1) {
                    final CommonChooseDialog dialog = new CommonChooseDialog(getContext());
                    dialog.setTxtContent("锤子数量不足，请购买锤子");
                    dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                        @Override
                        public void confirm() {
                            purchaseEggDialog.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                                @Override
                                public void purchase(int coins) {
                                    // Unlike the other purchase listeners, this one also sets
                                    // isAutoSmashEgg before buying.
                                    isAutoSmashEgg = true;
                                    purchaseEgg(coins, RoomBaseNew.getInstance().getRoomId());
                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putInt("eggCoin", eggCoin);
                            purchaseEggDialog.setArguments(bundle);
                            purchaseEggDialog.show(getChildFragmentManager(), "smashOne");
                        }
                    });
                    dialog.show();
                } else {
                    // Set before the request, so the auto toggle is blocked until smashEgg's
                    // success or error handler clears it.
                    isSmashEgg = true;
                    smashEgg(1);
                }

            }
            break;
            case R.id.smash_ten: {
                // Same gate for a batch of 10: with eggNum 7, the user is asked to buy instead of
                // smashing.
                if (eggNum < 10) {
                    final CommonChooseDialog dialog = new CommonChooseDialog(getContext());
                    dialog.setTxtContent("锤子数量不足，请购买锤子");
                    dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                        @Override
                        public void confirm() {
                            purchaseEggDialog.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                                @Override
                                public void purchase(int coins) {
                                    purchaseEgg(coins, RoomBaseNew.getInstance().getRoomId());
                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putInt("eggCoin", eggCoin);
                            purchaseEggDialog.setArguments(bundle);
                            purchaseEggDialog.show(getChildFragmentManager(), "smashTen");
                        }
                    });
                    dialog.show();
                } else {
                    isSmashEgg = true;
                    smashEgg(10);

                }
            }
            break;
            case R.id.smash_hundred: {
                if (eggNum < 100) {
                    final CommonChooseDialog dialog = new CommonChooseDialog(getContext());
                    dialog.setTxtContent("锤子数量不足，请购买锤子");
                    dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                        @Override
                        public void confirm() {
                            purchaseEggDialog.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                                @Override
                                public void purchase(int coins) {
                                    purchaseEgg(coins, RoomBaseNew.getInstance().getRoomId());
                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putInt("eggCoin", eggCoin);
                            purchaseEggDialog.setArguments(bundle);
                            purchaseEggDialog.show(getChildFragmentManager(), "smashHundred");
                        }
                    });
                    dialog.show();
                } else {
                    isSmashEgg = true;
                    smashEgg(100);
                }

            }
            break;
            case R.id.tv_smash_egg: {

                // A manual smash in flight blocks both starting and stopping auto mode.
                if (isSmashEgg) {
                    ToastUtil.showMessage("砸蛋进行中..");
                    return;
                }
                // Stopping restores the count label and cancels the pending runnable. A request
                // that has already been sent still completes and reloads details.
                if (isAutoSmashEgg) {
                    isAutoSmashEgg = false;
                    txtSmashEgg.setText("自动砸蛋x" + eggNum);
                    handler.removeCallbacks(smashEggRunnable);
                } else {
                    if (eggNum == 0) {
                        final CommonChooseDialog dialog = new CommonChooseDialog(getContext());
                        dialog.setTxtContent("锤子数量不足，请购买锤子");
                        dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                            @Override
                            public void confirm() {
                                purchaseEggDialog.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                                    @Override
                                    public void purchase(int coins) {
                                        purchaseEgg(coins, RoomBaseNew.getInstance().getRoomId());
                                    }
                                });
                                Bundle bundle = new Bundle();
                                bundle.putInt("eggCoin", eggCoin);
                                purchaseEggDialog.setArguments(bundle);
                                purchaseEggDialog.show(getChildFragmentManager(), "purchaseEggDialog");
                            }
                        });
                        dialog.show();
                        return;
                    }
                    txtSmashEgg.setText("停止砸蛋");
                    isAutoSmashEgg = true;
                    // The first automatic smash is sent after TIME_RECYCLE (4000 ms), not
                    // immediately.
                    handler.postDelayed(smashEggRunnable, TIME_RECYCLE);
                }
            }
            break;
        }
    }


    /**
     * Sends the chosen position as the new reward setting, then reloads details so eggConfig
     * matches the server.
     */
    private void eggSetConfig(int position) {
        ApiFactory.getInstance().eggConfig(position, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("配置成功!");
                eggDetail();
            }
        });
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels any pending auto smash so the runnable does not fire after the dialog is gone.
        // isAutoSmashEgg itself is not reset here.
        handler.removeCallbacks(smashEggRunnable);
    }

    /**
     * Buys hammers for the coin amount picked in the purchase dialog, then reloads details so the
     * new count and button state appear.
     */
    private void purchaseEgg(int coins, String roomId) {
        ApiFactory.getInstance().purchaseHammer(coins, roomId, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("购买成功");
                eggDetail();
            }
        });
    }


    public void smashEgg(int num) {
        // num is both sent to the server and used to pick the result handler, so a success for any
        // value other than 1, 10 or 100 is silently ignored.
        ApiFactory.getInstance().smashEgg(num, new BaseEntityObserver<GiftBean>() {
            @Override
            protected void success(GiftBean gift) {
                switch (num) {
                    case 1:
                        smashOneSuccess(gift);
                        break;
                    case 10:
                        smashTenSuccess(gift);
                        break;
                    case 100:
                        smashHundredsuccess(gift);
                        break;
                }
            }

            @Override
            protected void error() {
                super.error();
                // Clearing the flag on failure lets the auto toggle work again after a failed
                // manual smash.
                isSmashEgg = false;
                Timber.e("error");
            }
        });
    }

    /**
     * Reloads details, clears the flag, then replaces any earlier result dialog with a new one
     * listing the won gifts. If anything throws while showing it, the pending auto smash is
     * cancelled.
     */
    void smashHundredsuccess(GiftBean gift) {
        eggDetail();
        isSmashEgg = false;
        try {
            // Dismisses the previous result dialog first, so results from consecutive smashes do
            // not stack.
            if (smashHammerRecordDialog != null && !smashHammerRecordDialog.isHidden()) {
                smashHammerRecordDialog.dismiss();
            }
            smashHammerRecordDialog = new SmashHammerRecordDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("EGG_RECORD", (Serializable) gift.getGift());
            smashHammerRecordDialog.setArguments(bundle);

            smashHammerRecordDialog.show(getChildFragmentManager(), "smashHammerRecordDialog");

        } catch (Exception e) {
            handler.removeCallbacks(smashEggRunnable);
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the other result handlers but with no try block, so a failure while showing
     * the result is not caught here.
     */
    void smashTenSuccess(GiftBean gift) {
        isSmashEgg = false;
        eggDetail();
        if (smashHammerRecordDialog != null && !smashHammerRecordDialog.isHidden()) {
            smashHammerRecordDialog.dismiss();
        }
        smashHammerRecordDialog = new SmashHammerRecordDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("EGG_RECORD", (Serializable) gift.getGift());
        smashHammerRecordDialog.setArguments(bundle);

        smashHammerRecordDialog.show(getChildFragmentManager(), "smashHammerRecordDialog");
    }

    void smashOneSuccess(GiftBean gift) {
        eggDetail();
        isSmashEgg = false;
        try {
            if (smashHammerRecordDialog != null && !smashHammerRecordDialog.isHidden()) {
                smashHammerRecordDialog.dismiss();
            }
            smashHammerRecordDialog = new SmashHammerRecordDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("EGG_RECORD", (Serializable) gift.getGift());
            smashHammerRecordDialog.setArguments(bundle);

            smashHammerRecordDialog.show(getChildFragmentManager(), "smashHammerRecordDialog");

        } catch (Exception e) {
            handler.removeCallbacks(smashEggRunnable);
            e.printStackTrace();
        }
    }

    /**
     * Each run sends one single smash and then decides whether to reschedule. The decision uses
     * eggNum as last set by setEggHomeBean, not the outcome of the request it just sent.
     */
    class SmashEggRunnable implements Runnable {
        @Override
        public void run() {
            smashEgg(1);
            if (eggNum > 0) {
                handler.postDelayed(this, TIME_RECYCLE);
            } else {
                // Out of hammers: auto mode ends and the label shows a zero count.
                isAutoSmashEgg = false;
                handler.removeCallbacks(this);
                txtSmashEgg.setText("自动砸蛋X0");
            }

        }
    }

    /**
     * Assigned in onCreateView and shared by all purchase paths in onClick.
     */
    private PurchaseEggDialog purchaseEggDialog;
}
