/*
 * Searches for users by nickname from the broadcaster tab, loads the second page of results,
 * toggles follow from a row's buttons, and opens a profile by tapping the row. relation runs the
 * same search on the backend and reads the status of its first hit. That way each toggle is
 * checked both in the row object and on the server.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.SearchUserResponse;

import org.junit.Test;

import java.time.Duration;

public class SearchTest extends BroadcasterTestBase {

    @Test
    public void searchPagesAndFollowsFromTheRow() throws Exception {
        // Eleven users with phones 13900000110 to 13900000120 make one more result than a page of
        // 10, so the second page adds one row.
        for (int i = 0; i < 11; i++) token("139000001" + (10 + i)); // 11 users named 用户…
        MainActivity main = loginAs("13800000002");
        click(main, R.id.rl_broadcaster_main);
        click(main, R.id.ll_search_broadcaster_main);
        SearchActivity search = next(SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("用户");
        // The enter key sends the search; the text alone does not.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rv = search.findViewById(R.id.rv_search);
        waitUntil("the first page", () -> rows(rv).size() == 10);
        pull(search.findViewById(R.id.srl_search), true);
        advance(Duration.ofSeconds(1));
        waitUntil("the second page", () -> rows(rv).size() == 11);

        // The row object is kept, so the waits below read the status that the app changes on this
        // same object.
        SearchUserResponse row = (SearchUserResponse) rows(rv).get(0);
        clickRow(rv, 0, R.id.ll_no_attention_search);
        waitUntil("the follow", () -> row.getStatus() == 1);
        // rowView lays the list out so that row 0 has a view holder to inspect.
        assertEquals(View.VISIBLE, rowView(rv, 0, R.id.ll_attention_search).getVisibility());
        // Status 1 means the logged-in user follows the named one; the unfollow waits for 0.
        assertEquals(1, relation(row.getUser_nickname()));
        clickRow(rv, 0, R.id.ll_attention_search);
        waitUntil("the unfollow", () -> row.getStatus() == 0);
        assertEquals(0, relation(row.getUser_nickname()));

        clickRow(rv, 0);
        assertEquals(row.getUser_id(), next(PersonalActivity.class).getIntent().getStringExtra("0x001"));
    }

    /** The relation the backend keeps between the logged-in user and the named one. */
    private static int relation(String nick) throws Exception {
        // The first hit of the nickname search is taken to be the named user.
        return call(UserManager.getInstance().getToken(), "live_user/user_search", "page", "1", "value", nick)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt();
    }
}
