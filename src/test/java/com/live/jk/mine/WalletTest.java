/*
 * Checks the wallet screens against backend activity created by direct API calls: twelve single
 * gifts sent by the user, one gift received from the anchor, and one egg smashed. Each screen is
 * reached from the mine tab and compared with the counts that activity produces. These are the
 * balances, the three-tab detail pager with its paging and rotation, the diamond-to-coin exchange
 * and its records, and the bag.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.mine.views.activity.DiamondToMoneyActivity;
import com.live.jk.mine.views.activity.DiamondToMoneyRecordActivity;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.mine.views.activity.WalletDetailActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class WalletTest extends MineTestBase {
    private static final String ME = "13800000002", ANCHOR = "13800000001";

    /** Activity elsewhere: 12 roses sent, a 520-diamond gift received, one egg smashed into the bag. */
    private void history() throws Exception {
        // Twelve separate sends of one gift each give twelve coin records; with the egg that makes
        // 13, more than the ten rows of the first page.
        for (int i = 0; i < 12; i++) apiOf(ME, "live_room/send_gift", "gift_id", "1", "num", "1", "user_id", "10101");
        // Sent by the anchor to the user, this is the 520 diamonds the wallet and the exchange
        // screen show, and the single diamond record.
        apiOf(ANCHOR, "live_room/send_gift", "gift_id", "4", "num", "1", "user_id", "10102");
        apiOf(ME, "live_room/break_up_egg", "num", "1");
    }

    private static MineFragment mine() {
        MineFragment mine = openMine(loginAs(ME));
        waitUntil("the profile", () -> "阿杰".equals(text(mine, R.id.tv_name_mine)));
        return mine;
    }

    @Test
    public void walletAndItsDetailsInThreeTabsPaged() throws Exception {
        MineFragment mine = mine();
        history();
        mine.getView().findViewById(R.id.rl_wallet_mine).performClick();
        WalletActivity wallet = next(WalletActivity.class);
        // The twelve gifts and the egg bring the balance that PayTest reads as 100000 down to
        // 99968, 32 coins in all.
        waitUntil("the balance", () -> "99968".equals(text(wallet, R.id.tv_money_wallet)));
        assertEquals("520", text(wallet, R.id.tv_diamonds_wallet));

        click(wallet, R.id.rl_detail_wallet);
        WalletDetailActivity detail = next(WalletDetailActivity.class);
        ViewPager vp = detail.findViewById(R.id.vp_wallet_detail);
        // Tab 2's fragment has a view only once the pager has created it, and list returns null
        // until then.
        settle("the tabs", () -> list(detail, 2) != null);
        RecyclerView coins = list(detail, 0), dots = list(detail, 1), bag = list(detail, 2);
        settle("the first page", () -> coins.getAdapter().getItemCount() == 10);
        // The pull grows the coin list from 10 to 13 rows, the three records past the first page.
        pull((SmartRefreshLayout) coins.getParent(), true);
        settle("the next page", () -> coins.getAdapter().getItemCount() == 13);

        detail.findViewById(R.id.rb_diamond_wallet_detail).performClick();
        assertEquals(1, vp.getCurrentItem());
        settle("the diamond records", () -> dots.getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.rb_bag_wallet_detail).performClick();
        assertEquals(2, vp.getCurrentItem());
        settle("the bag records", () -> bag.getAdapter().getItemCount() == 1);
        // The page is changed by swiping here, not by a radio click, so the check below proves the
        // pager moves the radio group back to the first button.
        vp.setCurrentItem(0); // the user swipes back
        idle();
        assertEquals(R.id.rb_money_wallet_detail, ((android.widget.RadioGroup) detail.findViewById(R.id.rg_wallet_detail)).getCheckedRadioButtonId());
        // the screen turns: the rebuilt tabs keep their types
        RecyclerView turned = restoredPage(rotate(detail), R.id.vp_wallet_detail, 1).findViewById(R.id.rv_wallet_detail_child);
        settle("the diamond records after turning", () -> turned.getAdapter().getItemCount() == 1);
    }

    /**
     * Reaches the tab's fragment through the adapter's getItem. It returns null while that
     * fragment has no view, which callers settle on before reading the list.
     */
    private static RecyclerView list(WalletDetailActivity a, int tab) {
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_wallet_detail)).getAdapter()).getItem(tab);
        return f.getView() == null ? null : f.getView().findViewById(R.id.rv_wallet_detail_child);
    }

    @Test
    public void exchangeDiamondsForCoinsAndSeeTheRecords() throws Exception {
        MineFragment mine = mine();
        history();
        mine.getView().findViewById(R.id.rl_wallet_mine).performClick();
        WalletActivity wallet = next(WalletActivity.class);
        waitUntil("the balance", () -> "99968".equals(text(wallet, R.id.tv_money_wallet)));
        click(wallet, R.id.rl_diamonds_to_money_wallet);
        DiamondToMoneyActivity ex = next(DiamondToMoneyActivity.class);
        assertEquals("520", text(ex, R.id.tv_diamond_head_diamond_to_money));
        RecyclerView rv = ex.findViewById(R.id.rv_diamond_to_money);
        waitUntil("the combos", () -> rv.getAdapter().getItemCount() == 4); // header + 3
        clickRow(rv, 2); // 500 diamonds -> 50 coins
        // 520 - 500 leaves 20 diamonds, and 99968 + 50 gives the 100018 coins checked next.
        waitUntil("the exchange", () -> "20".equals(text(ex, R.id.tv_diamond_head_diamond_to_money)));
        assertEquals("100018", text(ex, R.id.tv_money_head_diamond_to_money));
        // The same combo needs 500 diamonds again but only 20 remain, so the refusal must leave
        // the backend balance at 100018.
        clickRow(rv, 2);
        waitUntil("the refusal", () -> "钻石不足".equals(toast()));
        assertEquals("100018", info(ME).get("coin").getAsString());

        click(ex, R.id.title_right);
        DiamondToMoneyRecordActivity rec = next(DiamondToMoneyRecordActivity.class);
        RecyclerView rrv = rec.findViewById(R.id.rv_diamond_to_money_record);
        settle("the record", () -> rrv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bagShowsTheGiftsOwnedAndTheirTotal() throws Exception {
        MineFragment mine = mine();
        // Three draws of five eggs fill the bag. The backend's total is read afterwards, so the
        // test doesn't depend on which gifts the draws yield.
        for (int i = 0; i < 3; i++) apiOf(ME, "live_room/break_up_egg", "num", "5");
        int kinds = apiOf(ME, "live_user/get_bag").getAsJsonObject().get("total").getAsInt();
        mine.getView().findViewById(R.id.rl_bag_mine).performClick();
        BagActivity bag = next(BagActivity.class);
        RecyclerView rv = bag.findViewById(R.id.rv_bag);
        // The row count and the number shown on screen must both equal the backend's total.
        settle("the bag " + kinds, () -> rv.getAdapter().getItemCount() == kinds);
        assertEquals(String.valueOf(kinds), text(bag, R.id.gift_num));
    }
}
