/*
 * A viewer in a solo video room buys hammers and smashes eggs one, ten and a hundred at a time,
 * then checks the prizes and the records. The room is opened over the API, and the viewer enters
 * from the home list and opens the egg screen, whose panel fragment shows the hammer count. With
 * no hammers, the first smash leads through a confirm to the purchase sheet, where 111 hammers are
 * bought. The three smashes then spend them exactly: 111, then 110, 100 and 0. The bag total and a
 * record list of three rows are checked last.
 */
package com.live.jk.home.video;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.live.jk.R;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.smashEgg.views.SmashEggActivity;
import com.live.jk.smashEgg.views.SmashEggDialog;
import com.live.jk.smashEgg.views.SmashRecordDialog;
import com.live.jk.widget.SmashHammerRecordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SmashEggTest extends VideoRoomTestBase {

    @Test
    public void viewerBuysHammersSmashesEggsAndGetsThePrizes() {
        openRoom(token("13800000003"), "solo", "琪琪的视频房");
        MainActivity main = loginAs("13800000002");
        tapRoomCard(main, "琪琪的视频房");
        SinglePlayerLiveVideoActivity room = enter(SinglePlayerLiveVideoActivity.class);
        click(room, R.id.smash_egg);
        SmashEggActivity eggs = await(SmashEggActivity.class);
        SmashEggDialog panel = page(eggs, SmashEggDialog.class);
        View v = panel.getView();
        TextView count = v.findViewById(R.id.egg_count);
        waitUntil("the hammer count", () -> "0".equals(count.getText().toString()));

        // no hammer: the prompt leads to the purchase sheet; 111 hammers bought
        tap(v, R.id.smash_one);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_common_choose).performClick();
        // A zero advance runs the work already queued, so the purchase sheet is attached before it
        // is looked up by its tag.
        advance(Duration.ZERO);
        View sheet = ((DialogFragment) panel.getChildFragmentManager().findFragmentByTag("smashOne")).getView();
        // The loop presses plus 110 times, for i = 1 to 110, and the count must then show 111, so
        // the sheet's amount starts at one.
        for (int i = 1; i < 111; i++) tap(sheet, R.id.tv_plus_purchase_hammer);
        tap(sheet, R.id.tv_buy_purchase_hammer);
        waitUntil("the hammers", () -> "111".equals(count.getText().toString()));

        tap(v, R.id.smash_one);
        // A single smash leaves 110 and must show at least one prize row in the record sheet that
        // prizes finds.
        waitUntil("one egg smashed", () -> "110".equals(count.getText().toString()) && prizes(panel) > 0);
        tap(v, R.id.smash_ten);
        waitUntil("ten eggs smashed", () -> "100".equals(count.getText().toString()));
        tap(v, R.id.smash_hundred);
        waitUntil("a hundred eggs smashed", () -> "0".equals(count.getText().toString()));

        // the 111 prizes the backend drew are in the bag
        int bag = 0;
        // Each bag entry carries a gift_num; their sum must equal the 111 eggs smashed.
        for (JsonElement g : post(UserManager.getInstance().getToken(), "live_room/gift_bag_list").getAsJsonObject("data").getAsJsonArray("list"))
            bag += g.getAsJsonObject().get("gift_num").getAsInt();
        assertEquals(111, bag);

        // the record lists the three smashes
        tap(v, R.id.egg_record);
        SmashRecordDialog records = (SmashRecordDialog) panel.getChildFragmentManager().findFragmentByTag("smashHammerRecordDialog");
        RecyclerView list = records.getView().findViewById(R.id.record_list);
        // Three rows, one each for the single, ten and hundred smashes.
        waitUntil("the record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    /**
     * Looks among the panel's child fragments for a SmashHammerRecordDialog that has a view and
     * counts the rows of its egg_record list; returns 0 while none is found.
     */
    private static int prizes(SmashEggDialog panel) {
        for (androidx.fragment.app.Fragment f : panel.getChildFragmentManager().getFragments())
            if (f instanceof SmashHammerRecordDialog && f.getView() != null)
                return ((RecyclerView) f.getView().findViewById(R.id.egg_record)).getAdapter().getItemCount();
        return 0;
    }
}
