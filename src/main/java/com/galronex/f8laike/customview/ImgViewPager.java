/*
 * Drops a ViewPager touch event when handling it throws IllegalArgumentException or
 * ArrayIndexOutOfBoundsException, instead of letting the exception propagate.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable image pages. A pinch that ends with one finger can hand the pager a
 * pointer index it no longer has, which makes ViewPager throw; such events are dropped instead.
 */
public class ImgViewPager extends ViewPager {
    public ImgViewPager(Context context) {
        super(context);
    }

    public ImgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false means the pager neither intercepts this event nor reports it as
            // handled.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
