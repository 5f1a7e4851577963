/*
 * Edits profile fields through the dialogs and sub-screens of EditActivity, then reads get_info to
 * confirm each value reached the backend. The first test uses a fresh user, so sex starts unset,
 * and it covers avatar, sex, height, weight, birthday and city. The second covers the nickname and
 * signature screens, whose results are returned to EditActivity, and the label picker's two-label
 * limit.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.mine.views.activity.ChooseLabelActivity;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.EditNameActivity;
import com.live.jk.mine.views.activity.EditSignatureActivity;
import com.luck.picture.lib.PictureSelector;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditProfileTest extends MineTestBase {
    private static final String NEW_USER = "13900000007";

    @Test
    public void avatarSexHeightWeightBirthdayAndCity() throws Exception {
        EditActivity edit = openEdit(NEW_USER);
        // A fresh user shows the unset placeholder for sex.
        assertEquals("未设置", text(edit, R.id.tv_sex_edit));

        click(edit, R.id.iv_avatar_edit);
        // The avatar tap starts an activity for result, and nextIntent captures that intent so it
        // can be answered with RESULT_OK.
        Intent pick = nextIntent();
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked("image/png", imageFile("face.png", Color.RED))));
        waitUntil("the avatar saved", () -> "头像上传成功".equals(toast()));
        String avatar = info(NEW_USER).get("user_avatar").getAsString();
        // The assertion message is the URL itself, so a failure shows what was stored.
        assertTrue(avatar, avatar.contains("/files/"));

        click(edit, R.id.rl_sex_edit);
        // The latest dialog is the sex chooser; the woman row is selected and then confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_woman_choose_sex_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_choose_sex_dialog).performClick();
        waitUntil("the sex", () -> "女".equals(text(edit, R.id.tv_sex_edit)));

        click(edit, R.id.rl_height_edit);
        // The label shows the chosen value with its unit, while the backend stores the bare
        // number, for example 170.
        choose("170cm");
        waitUntil("the height", () -> "170cm".equals(text(edit, R.id.tv_height_edit)));
        click(edit, R.id.rl_weight_edit);
        choose("55kg");
        waitUntil("the weight", () -> "55kg".equals(text(edit, R.id.tv_weight_edit)));

        click(edit, R.id.rl_birthday_edit);
        choose(2, 5); // month wheel (0-based) and day: 5 March
        waitUntil("the birthday", () -> "03-05".equals(text(edit, R.id.tv_birthday_edit)));
        // The constellation is derived from the birthday, and 03-05 yields this value both on
        // screen and on the backend.
        assertEquals("双鱼座", text(edit, R.id.tv_constellation_edit));

        click(edit, R.id.rl_city_edit);
        choose("北京市", "北京市");
        // Province and city are shown joined by a single space.
        waitUntil("the city", () -> "北京市 北京市".equals(text(edit, R.id.tv_city_edit)));

        JsonObject u = info(NEW_USER);
        // The woman choice is stored as female.
        assertEquals("female", u.get("user_gender").getAsString());
        assertEquals("170", u.get("user_height").getAsString());
        assertEquals("55", u.get("user_weight").getAsString());
        assertEquals("03-05", u.get("user_birth").getAsString());
        assertEquals("双鱼座", u.get("user_constellation").getAsString());
        assertEquals("北京市", u.get("user_province").getAsString());
        assertEquals("北京市", u.get("user_city").getAsString());
    }

    @Test
    public void nicknameSignatureAndAtMostTwoLabels() throws Exception {
        EditActivity edit = openEdit("13800000002");

        click(edit, R.id.rl_nick_name_edit);
        EditNameActivity name = next(EditNameActivity.class);
        type(name, R.id.et_name_edit_name, "杰哥");
        click(name, R.id.btn_commit_edit_name);
        waitUntil("the name saved", name::isFinishing);
        returnResult(edit, name);
        assertEquals("杰哥", text(edit, R.id.tv_name_edit));

        click(edit, R.id.rl_signature_edit);
        EditSignatureActivity sign = next(EditSignatureActivity.class);
        type(sign, R.id.et_signature_edit_signature, "今天也要开心");
        click(sign, R.id.btn_commit_edit_signature);
        waitUntil("the signature saved", sign::isFinishing);
        returnResult(edit, sign);
        assertEquals("今天也要开心", text(edit, R.id.tv_signature_value_edit));

        click(edit, R.id.rl_label_edit);
        ChooseLabelActivity labels = next(ChooseLabelActivity.class);
        RecyclerView rv = labels.findViewById(R.id.rv_choose_label);
        // The label list holds six options.
        waitUntil("the labels", () -> rv.getAdapter().getItemCount() == 6);
        clickRow(rv, 1);
        clickRow(rv, 4);
        clickRow(rv, 5);
        // The third selection is refused with a toast, leaving rows 1 and 4 selected.
        assertEquals("最多仅能选择两个标签", toast());
        click(labels, R.id.btn_commit_choose_label);
        waitUntil("the labels saved", labels::isFinishing);
        returnResult(edit, labels);
        // Only the two accepted labels appear as tags after returning.
        assertEquals(2, ((TagFlowLayout) edit.findViewById(R.id.tfl_label_edit)).getChildCount());

        JsonObject u = info("13800000002");
        assertEquals("杰哥", u.get("user_nickname").getAsString());
        assertEquals("今天也要开心", u.get("user_intro").getAsString());
        // The two labels are saved joined by a vertical bar.
        assertEquals("活泼|声控", u.get("anchor_label").getAsString());
    }
}
