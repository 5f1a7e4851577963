package com.live.jk.broadcaster;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.net.response.BroadcasterResponse;



import java.util.List;

/** Rows of lists, and a second user acting on the backend over its HTTP API. */
abstract class BroadcasterTestBase extends AppTestBase {

    static final String XIAOMEI = "10101";
    static String xiaomei;

    /** 琪琪 gives 小美 two hearts; 小美 adds a photo and enters her room 104. */
    static void seed() throws Exception {
        call(token("13800000003"), "live_room/send_gift", "user_id", XIAOMEI, "gift_id", "3", "num", "2");
        xiaomei = token("13800000001");
        call(xiaomei, "anchor/upload_video_img", "url", "http://127.0.0.1/img/p1.png", "type", "2");
        call(xiaomei, "live_room/enter_room", "room_id", "104");
    }

    /** From the app's start: 阿杰 logs in, opens the broadcaster tab and taps 小美. */
    static PersonalActivity openXiaomei() {
        MainActivity main = loginAs("13800000002");
        click(main, R.id.rl_broadcaster_main);
        waitUntil("the tabs", () -> main.findViewById(R.id.rv_broadcaster_child) != null);
        RecyclerView rv = main.findViewById(R.id.rv_broadcaster_child);
        waitUntil("the anchors", () -> rows(rv).size() == 2);
        List<?> rows = rows(rv);
        int i = ((BroadcasterResponse) rows.get(0)).getUser_id().equals(XIAOMEI) ? 0 : 1;
        clickRow(rv, i);
        PersonalActivity p = next(PersonalActivity.class);
        waitUntil("the profile", () -> "小美".equals(text(p, R.id.tv_name_personal)));
        return p;
    }

    static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static View rowView(RecyclerView rv, int position, int child) {
        for (int i = 0; i < 2; i++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            rv.scrollToPosition(position);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return child == 0 ? holder.itemView : holder.itemView.findViewById(child);
    }

    static String token(String phone) {
        return tokenOf(phone);
    }

    /** A form post to the backend as the user of this token; fails unless the answer is a success. */
    static JsonObject call(String token, String path, String... form) {
        JsonObject r = api(token, path, form);
        if (!"200".equals(r.get("code").getAsString())) throw new AssertionError(path + ": " + r);
        return r;
    }
}
