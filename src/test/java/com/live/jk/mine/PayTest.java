/*
 * Runs a recharge from the mine tab's balance entry. Once the four packages and the 100000 balance
 * load, it places one order through WeChat and one through Alipay. The order stubs print to
 * standard output, which is swapped for a buffer around the two orders and restored in the finally
 * block. Neither payment completes, so the backend coin balance must still read 100000 after
 * Alipay's failure or cancel toast, and again after a WeChat cancel reaches the payment result
 * screen.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PayTest extends MineTestBase {
    private static final String PHONE = "13800000002";

    @Test
    public void rechargeOrdersGoToTheRealSdksAndStayUnpaid() throws Exception {
        MineFragment mine = openMine(loginAs(PHONE));
        mine.getView().findViewById(R.id.cl_money_mine).performClick();
        PayActivity pay = next(PayActivity.class);
        RecyclerView rv = pay.findViewById(R.id.rv_amount_pay);
        waitUntil("the packages", () -> rv.getAdapter().getItemCount() == 4);
        waitUntil("the balance", () -> "100000".equals(((TextView) pay.findViewById(R.id.tv_money_pay)).getText().toString()));

        // The orders show up only as printed lines, so this buffer is where the test sees that
        // each order went out; autoflush makes each line visible to the next toString.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            clickRow(rv, 1); // WeChat is the default
            waitUntil("the WeChat order", () -> log.toString().contains("[stub] wechat order"));
            // Choosing the Alipay method before the next row click makes that order go to Alipay
            // instead of WeChat.
            click(pay, R.id.ll_ali_pay);
            clickRow(rv, 2);
            waitUntil("the Alipay order", () -> log.toString().contains("[stub] alipay order"));
        } finally {
            // This runs even when a wait fails, so later tests don't print into this buffer.
            System.setOut(out);
        }
        waitUntil("Alipay's answer", () -> "交易失败".equals(toast()) || "交易取消".equals(toast()));
        assertEquals("100000", info(PHONE).get("coin").getAsString());

        // WeChat's part on a phone that has it: the user leaves the payment; WeChat hands the answer to the result screen.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID", wx = "com.tencent.mm";
        int sdk = 0x27000d00;
        // The intent carries the response fields written by toBundle and the message extras the
        // WeChat SDK reads from an incoming answer. The checksum extra is given content, sdk and
        // wx as arguments, so a change to any of the three must be made in both places.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, wx));
        // setup() runs the lifecycle through resume, so the screen has handled the answer and
        // started finishing by the time it returns.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("您取消了支付", toast());
        assertTrue(result.isFinishing());
        assertEquals("100000", info(PHONE).get("coin").getAsString());
    }
}
