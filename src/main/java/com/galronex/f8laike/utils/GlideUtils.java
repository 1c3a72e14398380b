/*
 * Loads pictures into image views through Glide in a few fixed styles: plain, with a placeholder,
 * a round avatar, corners in pixels, and corners in dp for upload previews. Every method first
 * passes the context through usable and returns without loading when it is refused, so a late
 * callback after a screen closed does nothing.
 */
package com.galronex.f8laike.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.glide.RoundedCornerCenterCrop;

/**
 * Image loading through Glide. Requests for a finishing or destroyed activity are skipped, since
 * Glide refuses them.
 */
public class GlideUtils {

    /**
     * Only activities are checked for state; any other non-null context, such as the application
     * context, is accepted, and Glide then ties the request to the application's lifetime rather
     * than to a screen.
     */
    private static boolean usable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void with(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Shows the placeholder while loading and when the image cannot be loaded. */
    public static void with(Context context, String url, int placeholder, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(imageView);
        }
    }

    /** Round avatar with the default user picture as placeholder. */
    public static void withHeaderPic(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            // Glide does not apply transformations to placeholder and error drawables, so
            // img_user_pic is shown as drawn, not cropped to a circle.
            Glide.with(context).load(url)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.img_user_pic).error(R.mipmap.img_user_pic))
                    .into(imageView);
        }
    }

    /** Centre-cropped image with rounded corners of {@code radiusPx} pixels. */
    public static void withRounded(Context context, String url, ImageView imageView, int radiusPx) {
        if (usable(context)) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)))
                            .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder))
                    .into(imageView);
        }
    }

    /**
     * A picked or uploaded picture (a path, URL or content Uri) centre-cropped with corners of
     * {@code radiusDp} dp.
     */
    public static void loadImageUpload(Context context, ImageView imageView, Object model, int radiusDp) {
        if (usable(context)) {
            // The model goes to Glide unchanged, so a String path, URL or Uri all load; unlike
            // withRounded, the radius is passed on unclamped, in dp, and no error drawable is set.
            Glide.with(context).load(model)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(radiusDp))
                            .placeholder(R.mipmap.ic_placeholder))
                    .into(imageView);
        }
    }
}
