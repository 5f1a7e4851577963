/*
 * Walks the user through replacing a bound phone number across three panels. The current number is
 * shown first, then verified with an SMS code sent under scene "change_before". After that, a new
 * number receives a "change_bind" code and is confirmed with it. Each network call goes through
 * ApiFactory with a BaseObserver, and only its success() switches panels or starts a 60-second
 * resend countdown. The two countdowns, one per code button, are kept in fields so that onDestroy
 * can cancel them.
 */
package com.live.jk.phone_rebind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.net.ApiFactory;

public class ReBindPhoneActivity extends AppCompatActivity {
    private LinearLayout linOld, linVerify, linNew;
    private EditText edtVerifyCode, edtNewVerifyCode;
    private TextView tvPhoneNum, tvVerifyPhoneNum, tvGetCode, newVerifyCode;
    private ImageView imgChangePhone, imgNextStep, imgBindPhone;
    private EditText newPhoneNum;
    private String phoneNum;
    private CountDownTimer verifyTimer, newTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_bind_phone);

        // The current number comes from the launching intent's PHONE_NUM extra and is reused for
        // both labels, the first SMS request and the first verify call.
        phoneNum = getIntent().getStringExtra("PHONE_NUM");

        linOld = findViewById(R.id.lin_old);
        linVerify = findViewById(R.id.lin_verify);
        linNew = findViewById(R.id.lin_new);

        tvPhoneNum = findViewById(R.id.phone_num);
        tvVerifyPhoneNum = findViewById(R.id.verify_phone_num);
        edtVerifyCode = findViewById(R.id.verify_phone_code);
        tvPhoneNum.setText(phoneNum);
        tvVerifyPhoneNum.setText(phoneNum);
        tvGetCode = findViewById(R.id.tv_verify_get_code);
        imgChangePhone = findViewById(R.id.change_phone);
        imgNextStep = findViewById(R.id.next_step);

        imgBindPhone = findViewById(R.id.ic_bind_phone);
        newPhoneNum = findViewById(R.id.new_phone);
        newVerifyCode = findViewById(R.id.tv_new_get_code);
        edtNewVerifyCode = findViewById(R.id.new_phone_code);

        findViewById(R.id.back).setOnClickListener(view -> finish());

        // Only swaps panels; no request is made until a code is asked for.
        imgChangePhone.setOnClickListener(view -> {
            linOld.setVisibility(View.GONE);
            linVerify.setVisibility(View.VISIBLE);
        });

        tvGetCode.setOnClickListener(view -> {
            reBindPhone(phoneNum);
        });
        imgNextStep.setOnClickListener(view -> {
            //验证手机号
            verifyPhone();
        });

        newVerifyCode.setOnClickListener(view -> {
            //重新绑定手机号,发送验证码
            newReBindPhone(newPhoneNum.getText().toString());
        });

        imgBindPhone.setOnClickListener(view -> {
            //确认绑定
            changePhone();
        });

    }

    //修改绑定手机号--发送验证码
    public void reBindPhone(String phoneNum) {
        // verifyTimer is set to null only in onFinish, so while it is non-null no second code
        // request is sent.
        if (verifyTimer != null) {
            return;
        }
        ApiFactory.getInstance().reBindPhoneSms(phoneNum, "change_before", new BaseObserver() {
            @Override
            protected void success() {
                // The countdown runs 60 s in 1 s ticks; with 42 s left the label reads "42秒后获取".
                // Further taps are ignored until the countdown finishes.
                if (verifyTimer != null) {
                    // Two taps made before the first response both pass the guard above;
                    // cancelling here keeps a single countdown writing to the label.
                    verifyTimer.cancel();
                }
                CountDownTimer cdt = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 999 ms left gives 0, which is skipped;
                        // the label never reads 0 before onFinish restores it.
                        long time = millisUntilFinished / 1000;
                        if (time != 0) {
                            tvGetCode.setText(time + "秒后获取");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the field re-opens the guard at the top of reBindPhone.
                        verifyTimer = null;
                        tvGetCode.setText("获取验证码");
                    }
                };
                verifyTimer = cdt;
                cdt.start();
            }
        });

    }

    //验证手机号,验证成功后显示绑定新手机号的页面
    public void verifyPhone() {
        // Verifies the old number with the typed code under the same "change_before" scene used
        // when sending it; the new-number panel appears only on success.
        ApiFactory.getInstance().rebindVerify("change_before", phoneNum, edtVerifyCode.getText().toString(), new BaseObserver() {
            @Override
            protected void success() {
                linVerify.setVisibility(View.GONE);
                linNew.setVisibility(View.VISIBLE);
            }
        });

    }

    //绑定新手机号--发送验证码
    public void newReBindPhone(String phoneNum) {

        // Unlike reBindPhone there is no guard, so every tap sends a request; the countdown from
        // an earlier request is cancelled on success instead.
        ApiFactory.getInstance().reBindPhoneSms(phoneNum, "change_bind", new BaseObserver() {
            @Override
            protected void success() {
                CountDownTimer cdt = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long time = millisUntilFinished / 1000;
                        if (time != 0) {
                            newVerifyCode.setText(time + "秒后获取");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // newTimer is not cleared here, so it only tracks the most recently
                        // started countdown for cancellation.
                        newVerifyCode.setText("获取验证码");
                    }
                };
                // Cancelling the older timer stops two countdowns from writing to the same label.
                if (newTimer != null) {
                    newTimer.cancel();
                }
                newTimer = cdt;
                cdt.start();
            }
        });
    }

    //确认绑定新手机号
    public void changePhone() {
        // Confirms the new number and its code under scene "change_bind"; on success a toast is
        // shown and the activity closes.
        ApiFactory.getInstance().rebindVerify("change_bind", newPhoneNum.getText().toString(), edtNewVerifyCode.getText().toString(), new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("换绑手机号成功!");
                ReBindPhoneActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending countdowns stops their ticks from touching views after the activity
        // is destroyed.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
        super.onDestroy();
    }

}
