package com.live.jk.message;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.message.views.fragment.MessageFragment;


/** Helpers for the message-part tests: a second user acting over the backend's HTTP API, and list rows. */
public abstract class MessageTestBase extends AppTestBase {
    static String post(String token, String path, String... kv) {
        return api(token, path, kv).toString();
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

    static MessageFragment messageTab(MainActivity main) {
        click(main, R.id.rl_message_main);
        return (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MessageFragment).findFirst().get();
    }
}
