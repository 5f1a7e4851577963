/*
 * Pager tab title for a MagicIndicator navigator. While the pager scrolls it blends the text
 * colour between the normal and selected colours. Once a page settles it switches between a larger
 * bold size and a smaller plain size, so only the colour animates.
 */
package com.live.jk.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TextSizeChangeTitleView extends SimplePagerTitleView {



    public TextSizeChangeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The blend runs from the selected colour at leavePercent 0 to the normal colour at 1, so
        // 0.5 gives an even mix; onEnter runs the same blend the other way.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));

    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(17);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(13);
        getPaint().setFakeBoldText(false);

    }

}
