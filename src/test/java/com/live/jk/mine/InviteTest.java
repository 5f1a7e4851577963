/*
 * Walks the invite screen. A new phone signs up over the API with invite code 810102, the ID shown
 * for user 10102, after which the screen must show 10 as earnings and two rules plus a footer. It
 * then opens the share dialog and checks copy-link and the WeChat and QQ share replies. Last, it
 * opens the invite details, expecting one entry.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.mine.views.activity.InviteDetailActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.widget.InviteShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InviteTest extends MineTestBase {
    private static final String ME = "13800000002";

    @Test
    public void inviteEarningsPosterSharingAndDetails() throws Exception {
        MineFragment mine = openMine(loginAs(ME));
        waitUntil("the profile", () -> "阿杰".equals(text(mine, R.id.tv_name_mine)));
        // a friend signs up with my user number as the invite code
        post(null, "live_login/send_msg", "phone", "13900000008");
        // 810102 matches the ID the mine tab shows for this user, and it is used here as the
        // invite code.
        post(null, "live_login/login", "phone", "13900000008", "value", smsCode("13900000008"), "invite_code", "810102");
        mine.getView().findViewById(R.id.rl_invite_make_money_mine).performClick();
        InviteActivity invite = next(InviteActivity.class);
        waitUntil("the earnings", () -> "10".equals(((TextView) invite.findViewById(R.id.tv_diamond_invite)).getText().toString()));
        assertEquals(3, ((RecyclerView) invite.findViewById(R.id.rv_rule_invite)).getAdapter().getItemCount()); // 2 rules + footer

        // settle reruns the tap and the check until the latest dialog is an InviteShareDialog.
        settle("the posters", () -> {
            invite.findViewById(R.id.btn_share_invite).performClick();
            return ShadowDialog.getLatestDialog() instanceof InviteShareDialog;
        });
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll4_share).performClick();
        assertEquals("已经复制到剪切板", toast());
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the invite code as its invite parameter.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("invite=810102"));
        share.findViewById(R.id.ll0_share).performClick();
        // Pending main-looper work runs so the share reply's toast exists before it is read.
        idle();
        assertEquals("未检测到微信客户端", toast());
        share.findViewById(R.id.ll2_share).performClick();
        idle();
        assertEquals("没有QQ客户端，分享未发出", toast()); // the QQ stand-in's answer

        invite.findViewById(R.id.title_right).performClick();
        InviteDetailActivity detail = next(InviteDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.rv_invite_detail);
        // The single entry is the friend who signed up above.
        settle("the invite details", () -> rv.getAdapter().getItemCount() == 1);
    }

}
