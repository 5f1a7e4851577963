/*
 * Checks the gift-record screen. A second user sends two gifts to user 10101 over the backend API.
 * The receiver then logs in and opens row 1 of the message list, expecting both gifts to be listed
 * with the newest first.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.message.views.activity.GiftRecordActivity;

import org.junit.Test;

import java.time.Duration;

public class GiftRecordTest extends MessageTestBase {
    @Test
    public void receivedGiftsAreListed() {
        String aj = tokenOf("13800000002");
        post(aj, "live_room/send_gift", "gift_id", "2", "num", "3", "user_id", "10101");
        post(aj, "live_room/send_gift", "gift_id", "1", "num", "1", "user_id", "10101");
        MainActivity main = loginAs("13800000001");
        RecyclerView list = messageTab(main).getView().findViewById(R.id.rv_message_main);
        // More than three rows means the three fixed rows and at least one conversation have
        // loaded, so tapping row 1 must open GiftRecordActivity.
        waitUntil("the message list", () -> list.getAdapter().getItemCount() > 3);
        clickRow(list, 1);
        GiftRecordActivity g = next(GiftRecordActivity.class);
        advance(Duration.ofSeconds(1)); // the list's pull-down refresh runs its course
        RecyclerView rv = g.findViewById(R.id.rv_gift_record);
        waitUntil("the gift records", () -> rv.getAdapter().getItemCount() == 2);
        // The one-gift send was made second and appears at row 0, so records come back latest
        // first; row 1 holds the earlier send of three.
        assertEquals("阿杰", rowText(rv, 0, R.id.tv_name_gift_record));
        assertEquals("x1", rowText(rv, 0, R.id.tv_count_gift_record));
        assertEquals("x3", rowText(rv, 1, R.id.tv_count_gift_record));
    }
}
