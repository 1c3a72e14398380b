// Stand-in for the ViewfinderView library's scan-frame overlay (com.king.view.viewfinderview, not served here);
// the app only places it in its scan layouts, so it is a plain View.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    /**
     * The frame attributes the library reads from attrs are ignored here.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
