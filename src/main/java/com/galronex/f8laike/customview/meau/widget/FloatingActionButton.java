/*
 * Draws a clickable round icon button whose diameter comes from a two-value size mode, not from
 * the icon. The constructor installs one oval GradientDrawable as the background, and
 * setBackgroundColor recolours that same drawable, so the round shape survives colour changes.
 * setSize stores the mode and requests a layout; onMeasure then turns the mode into pixels through
 * getIntrinsicHeight.
 */
package com.galronex.f8laike.customview.meau.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round button with a centred icon: 56dp (SIZE_NORMAL) or 40dp (SIZE_MINI) across, on a filled
 * circle whose colour setBackgroundColor sets.
 */
public class FloatingActionButton extends AppCompatImageView {
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    private final GradientDrawable circle = new GradientDrawable();
    private int size = SIZE_NORMAL;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#3C98FF"));
        setBackground(circle);
        setScaleType(ImageView.ScaleType.CENTER);
        setClickable(true);
        // Four dp of shadow depth in pixels, for example 12px at density 3.
        setElevation(4 * getResources().getDisplayMetrics().density);
    }

    public void setSize(int size) {
        // Any other value throws before the field changes, so size only ever holds one of the two
        // constants.
        if (size != SIZE_NORMAL && size != SIZE_MINI) {
            throw new IllegalArgumentException("Use SIZE_NORMAL or SIZE_MINI");
        }
        // An unchanged value skips requestLayout, so repeated calls cost nothing.
        if (this.size != size) {
            this.size = size;
            requestLayout();
        }
    }

    public void setIcon(int resId) {
        setImageResource(resId);
    }

    /** Colours the circle rather than replacing the background. */
    @Override
    public void setBackgroundColor(int color) {
        circle.setColor(color);
    }

    /** Diameter of the button in pixels. */
    public int getIntrinsicHeight() {
        // At density 2.625, 56dp gives 147px and 40dp gives 105px after rounding.
        int dp = size == SIZE_MINI ? 40 : 56;
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int d = getIntrinsicHeight();
        // resolveSize keeps the diameter unless the parent's spec forbids it: an EXACTLY spec wins
        // and an AT_MOST spec caps it, so width and height can differ and the oval then stretches.
        setMeasuredDimension(resolveSize(d, widthMeasureSpec), resolveSize(d, heightMeasureSpec));
    }
}
