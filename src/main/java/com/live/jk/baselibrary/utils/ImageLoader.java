/*
 * Static helpers that hand a URL or drawable resource to Glide and draw the result into an
 * ImageView, either as loaded, center-cropped or circle-cropped. Methods that take a Context tie
 * the request to that context's lifecycle. The circle variants take no Context and tie the request
 * to the view itself. Placeholder setup goes through withDefault, so each defaulted load uses one
 * resource both while loading and after a failed load.
 */
package com.live.jk.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;

/**
 * Glide loads used by the screens; the "default" variants show a placeholder while loading and on error.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadCenterCrop(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadDefaultImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(withDefault(R.drawable.default_male)).into(view);
    }

    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /**
     * Same as the resource variant, with the mic icon as the fallback.
     */
    public static void loadCircleImageWithDefaulMic(ImageView view, String url) {
        loadCircleImageWithDefaulResource(view, url, R.drawable.ic_mic_default);
    }

    public static void loadCircleImageWithDefaulResource(ImageView view, String url, int resId) {
        Glide.with(view).load(url).apply(withDefault(resId)).circleCrop().into(view);
    }

    /**
     * One resource serves as both placeholder and error image, so a failed load ends on the same
     * picture that was shown while loading, never on an empty view.
     */
    private static RequestOptions withDefault(int resId) {
        return new RequestOptions().placeholder(resId).error(resId);
    }
}
