/*
 * Checks that banners for other users' big events float one after the other on the screen of a
 * user who only sits on the main page. Both events are made over the backend's HTTP API: a castle
 * that 琪琪 sends and 小美's egg prize. pop reads FloatWindowManager's private "pop" field by
 * reflection, and text reads a label from that popup's content view, so each call sees whichever
 * banner is current at that moment.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.widget.FloatWindowPop;
import com.live.jk.manager.float_window.FloatWindowManager;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

public class FloatWindowTest extends BroadcasterTestBase {

    @Test
    public void bigGiftAndEggPrizeOfOthersFloatOneAfterTheOther() throws Exception {
        loginAs("13800000002");
        destroyFinished();
        // 琪琪, on another phone, gives 小美 a castle (1314 coins); then 小美 breaks 200 eggs (a prize of 520+ is
        // all but certain): the backend tells group 999 of both
        call(token("13800000003"), "live_room/send_gift", "user_id", "10101", "gift_id", "5", "num", "1");
        // The eggs are broken right after the gift, so their banner has to wait behind the gift's.
        call(token("13800000001"), "live_room/break_up_egg", "num", "200");
        waitUntil("the gift banner", () -> pop() != null && pop().isShowing());
        assertEquals("琪琪", text(R.id.float_from_nickName));
        assertEquals("送给小美", text(R.id.float_to_nickName));
        assertEquals("x1", text(R.id.float_content));
        FloatWindowPop first = pop();
        // The check that follows holds only if the banner's own display time runs out within these
        // 5 seconds.
        advance(Duration.ofSeconds(5)); // the banner leaves by itself; the queued one follows
        assertFalse(first.isShowing());
        // Comparing with first tells the egg banner apart from the gift banner, since a new popup
        // object is shown for it.
        waitUntil("the egg banner", () -> pop() != first && pop().isShowing());
        assertEquals("小美", text(R.id.float_from_nickName));
        assertEquals(true, text(R.id.float_content).startsWith("砸出了"));
    }

    private static FloatWindowPop pop() {
        try {
            Field f = FloatWindowManager.class.getDeclaredField("pop");
            f.setAccessible(true);
            // A missing field or a failed access becomes an AssertionError, so the test stops at
            // this point rather than waiting on a null.
            return (FloatWindowPop) f.get(FloatWindowManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(int id) {
        return ((TextView) pop().getContentView().findViewById(id)).getText().toString();
    }
}
