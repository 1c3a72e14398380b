// Stand-in for EasyFloat (com.lzf.easyfloat), not served here: life-cycle and touch calls of a float.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    /** isCreated false: reason says why, view is null. */
    void createdResult(boolean isCreated, String reason, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
