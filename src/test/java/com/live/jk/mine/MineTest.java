/*
 * Checks the mine tab against the data set up for user 10102. The profile counters, balances and
 * ID must render, and tapping the do-not-disturb switch flips its drawable and saves status D in
 * the user's camera object. A second test opens the level page and draws its bar into a bitmap to
 * see that it is not filled uniformly.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.LevelActivity;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.widget.BarPercentView;

import org.junit.Test;

public class MineTest extends MineTestBase {

    @Test
    public void mineTabShowsProfileAndSwitchesDoNotDisturb() throws Exception {
        MainActivity main = loginAs("13800000002");
        MineFragment mine = openMine(main);
        TextView name = mine.getView().findViewById(R.id.tv_name_mine);
        waitUntil("the profile", () -> "阿杰".equals(name.getText().toString()));
        assertEquals("100000", text(mine, R.id.tv_money_value_mine));
        assertEquals("0.00", text(mine, R.id.tv_diamonds_value_mine));
        assertEquals("ID：810102", text(mine, R.id.tv_id_mine));
        assertEquals("1", text(mine, R.id.tv_friend_mine));
        assertEquals("2", text(mine, R.id.tv_attention_mine));
        assertEquals("1", text(mine, R.id.tv_fans_mine));

        ImageView sw = mine.getView().findViewById(R.id.img_switch);
        // getCreatedFromResId tells which drawable resource is showing, which is the switch's only
        // visible state.
        assertEquals(R.drawable.ic_switch_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        waitUntil("do-not-disturb on", () -> shadowOf(sw.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_open);
        // The switch state is saved to the backend as status D under camera.
        assertEquals("D", info("13800000002").getAsJsonObject("camera").get("status").getAsString());
    }

    @Test
    public void levelPageShowsTheBar() {
        MineFragment mine = openMine(loginAs("13800000002"));
        mine.getView().findViewById(R.id.rl_broadcaster_level_mine).performClick();
        LevelActivity level = next(LevelActivity.class);
        BarPercentView bar = level.findViewById(R.id.level_progress);
        // Without a window the bar has no size, so laying it out at 100x10 lets it draw.
        bar.layout(0, 0, 100, 10);
        Bitmap bmp = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bmp));
        // The pixels at a quarter and at three quarters differ only if the filled part of the bar
        // ends between them.
        assertNotEquals(bmp.getPixel(25, 5), bmp.getPixel(75, 5));
    }
}
