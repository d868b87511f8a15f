/*
 * Loads pictures into an ImageView through Glide, each request tied to the view's lifecycle by
 * Glide.with(imageView). The overloads differ only in the options chained before into: a
 * placeholder that also stands in on error, a circle crop, or a centre crop followed by rounded
 * corners whose radius is converted from dp to pixels.
 */
package com.zennevik.life.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载: plain, circle and rounded pictures into an ImageView.
 */
public class GlideManager {

    public static void loadImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImg(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImg(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleImg(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * radius in dp; the picture is centre-cropped first so the corners show.
     */
    public static void loadRoundImg(String url, ImageView imageView, float radius, int placeholder) {
        // Converts dp to pixels with rounding: a radius of 8 at density 2.75 gives 8 * 2.75 + 0.5
        // = 22.5, cast to 22. The floor of 1 keeps the radius positive for tiny, zero or negative
        // input, which RoundedCorners requires.
        int px = Math.max(1, (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f));
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(px))
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
