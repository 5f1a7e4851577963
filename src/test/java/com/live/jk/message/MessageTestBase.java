package com.live.jk.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.message.views.fragment.MessageFragment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Helpers for the message-part tests: a second user acting over the backend's HTTP API, and list rows. */
public abstract class MessageTestBase extends AppTestBase {
    /** A second user acting on the backend from elsewhere: logs in by SMS code, then posts forms with its token. */
    static String tokenOf(String phone) {
        post(null, "live_login/send_msg", "phone", phone);
        String body = post(null, "live_login/login", "phone", phone, "value", smsCode(phone));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    static String post(String token, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder req = new Request.Builder().url(System.getProperty("jk.api") + path).post(form.build());
        if (token != null) req.header("jk-token", token);
        try (okhttp3.Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String rowText(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }

    /** The row the list shows at pos, bound by the app's adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }


    /** The user taps the list row at pos (scrolled into view), or the view id in it. */
    static void clickRow(RecyclerView rv, int pos, int... id) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        assertTrue((id.length == 0 ? row : row.findViewById(id[0])).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MessageFragment messageTab(MainActivity main) {
        click(main, R.id.rl_message_main);
        return (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MessageFragment).findFirst().get();
    }
}
