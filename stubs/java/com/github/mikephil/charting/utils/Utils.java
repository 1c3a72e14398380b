// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): dp conversion for sizes given in dp.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init(Context) here; the library returns dp unchanged until init is
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
