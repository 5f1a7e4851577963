/*
 * Follows a notification from the backend to the screen. A follow creates a notice, and opening it
 * from the message list's notification row shows it and makes the backend report zero unread. A
 * fresh follow made while the screen is open is appended live and cleared too. The result handed
 * back on finishing resets the list's unread badge.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageNotificationActivity;

import org.junit.Test;

public class NotificationTest extends MessageTestBase {
    @Test
    public void notificationsAreListedClearedAndAppendedLive() {
        String qq = tokenOf("13800000003");
        post(qq, "live_user/attention", "user_id", "10102");
        MainActivity main = loginAs("13800000002");
        RecyclerView list = messageTab(main).getView().findViewById(R.id.rv_message_main);
        // With no conversations the list holds only its three fixed rows, and index 2 is the
        // notification row.
        waitUntil("the notification row", () -> list.getAdapter().getItemCount() == 3
                && "1".equals(rowText(list, 2, R.id.tv_unread_notification_message)));
        clickRow(list, 2);
        MessageNotificationActivity n = next(MessageNotificationActivity.class);
        RecyclerView rv = n.findViewById(R.id.rv_message_notification);
        waitUntil("the notifications", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("琪琪 关注了你", rowText(rv, 0, R.id.tv_content_session_other));
        String me = UserManager.getInstance().getToken();
        // The backend's unread count drops to zero only after the screen has been opened.
        waitUntil("unread cleared", () -> unread(me) == 0);
        // Cancelling and then following again produces a second follow notice.
        post(qq, "live_user/cancel_attention", "user_id", "10102");
        post(qq, "live_user/attention", "user_id", "10102");
        waitUntil("the live notification", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("琪琪 关注了你", rowText(rv, 1, R.id.tv_content_session_other));
        waitUntil("unread cleared again", () -> unread(me) == 0);
        n.finish();
        // The finished screen's result intent is delivered to MainActivity by hand under request
        // code 293, and the badge check below depends on that result reaching the list.
        shadowOf(main).receiveResult(new Intent(main, MessageNotificationActivity.class), 293, shadowOf(n).getResultIntent());
        assertEquals("0", rowText(list, 2, R.id.tv_unread_notification_message));
    }

    /**
     * Reads the unread count straight from the message_list reply at
     * data.notificationResponse.unread; if any level is missing, the call throws.
     */
    static int unread(String token) {
        return JsonParser.parseString(post(token, "live_user/message_list")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("notificationResponse").get("unread").getAsInt();
    }
}
