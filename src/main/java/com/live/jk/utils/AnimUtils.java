/*
 * Loads the enter and exit animations from the gift_in and gift_out resources, inflating a new
 * instance on each call.
 */
package com.live.jk.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.live.jk.R;

public class AnimUtils {

    public static Animation getInAnimation(Context context) {
        // The cast requires the resource's root element to be a translate. Any other root throws
        // ClassCastException, just as a non-set root does for the exit animation.
        TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
        return translateAnimation;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet translateAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
        return translateAnimation;
    }

}
