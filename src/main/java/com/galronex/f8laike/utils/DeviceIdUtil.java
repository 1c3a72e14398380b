/*
 * Decides whether the device should get tablet layouts, from the configuration's screen size class
 * or from the smallest width and the physical diagonal; neither method keeps state.
 */
package com.galronex.f8laike.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen-size checks used to pick tablet layouts.
 */
public class DeviceIdUtil {

    /** True when the screen size class is large or xlarge. */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout, so its other flags cannot affect the
        // comparison.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** True when the smallest width is at least 600dp or the diagonal at least 7 inches. */
    public static boolean isTabletDevice(Context context) {
        if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return true;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over dots per inch give inches per side: 1200 px at 200 dpi is 6 in, 1920 px at
        // 240 dpi is 8 in, and the diagonal is then 10 in.
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(width * width + height * height) >= 7.0;
    }
}
