/*
 * Checks the home screen: room list paging, the banner and the search entry. The fixture room plus
 * the eleven created here make twelve rooms. The first page shows ten, loading more shows all
 * twelve, and refreshing goes back to ten. Tapping the first banner page opens the web screen on
 * the banner's address, and the search bar opens the search screen.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.home.adapter.HomeAdapter;
import com.live.jk.home.views.activity.WebviewActivity;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.main.views.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

public class HomeTest extends RoomTestBase {
    @Test
    public void homeShowsBannerAndPagedRoomsAndOpensBannerAndSearch() {
        // Each i gives a distinct owner, and each owner creates one multi-user audio room.
        for (int i = 0; i < 11; i++) // 11 more open rooms: the list spans two pages
            post(token("139000000" + (10 + i)), "live_room/create_room", "room_name", "房间" + i,
                    "room_category", "audio", "room_type", "multi");
        MainActivity main = loginAs("13800000002");
        HomeFragment home = fragment(main, HomeFragment.class);
        HomeAdapter rooms = (HomeAdapter) ((RecyclerView) home.getView().findViewById(R.id.rv_home_main)).getAdapter();
        settle("the first page", () -> rooms.getData().size() == 10);
        // The fixture room stays first, ahead of the rooms created here.
        assertEquals("小美的语音房", rooms.getData().get(0).getRoom_name());
        SmartRefreshLayout srl = home.getView().findViewById(R.id.srl_home_main);
        pull(srl, true);
        settle("the second page", () -> rooms.getData().size() == 12);
        pull(srl, false);
        settle("the refresh", () -> rooms.getData().size() == 10);

        // The banner is found from the root view rather than from the fragment's view.
        Banner<?, ?> banner = home.getView().getRootView().findViewById(R.id.head_banner_home_main);
        settle("the banners", () -> banner.getRealCount() == 2);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, whose children are
        // the banner pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        settle("a banner page", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        WebviewActivity web = next(WebviewActivity.class);
        assertEquals("http://127.0.0.1/", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        click(main, R.id.ll_search_home_main);
        next(SearchActivity.class);
    }
}
