/*
 * Places its children on a 90° arc around a centre point, inset by half of anchorSize from the
 * corner given to setCorner. onMeasure sets each child's size and works out radius. onLayout then
 * puts child i at 90·i/(n−1) degrees from the horizontal. Children always keep their arc places in
 * layout; collapsed ones are only translated back onto the centre. switchState owns the expanded
 * flag and each child's translation, alpha and visibility, and onLayout must leave collapsed
 * children in the same state that switchState does.
 */
package com.galronex.f8laike.customview.meau.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * Lays its children out on a quarter circle around one corner (the centre of the menu's main
 * button) and moves them between that centre and their places. Children start hidden.
 */
public class ArcLayout extends ViewGroup {
    /**
     * 10 dp of clearance between the main button and the items, and between neighbouring items.
     */
    private final int gap;
    private int childSize;
    private int anchorSize;
    private int corner = Gravity.BOTTOM | Gravity.RIGHT;
    private int radius;
    private boolean expanded;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(10 * getResources().getDisplayMetrics().density);
        setClipChildren(false);
    }

    /** Size in pixels each child is measured to; 0 lets the children choose. */
    public void setChildSize(int childSize) {
        if (this.childSize != childSize) {
            this.childSize = childSize;
            requestLayout();
        }
    }

    /** Diameter of the main button whose centre the arc runs around. */
    public void setAnchorSize(int anchorSize) {
        if (this.anchorSize != anchorSize) {
            this.anchorSize = anchorSize;
            requestLayout();
        }
    }

    /** Corner of the arc's centre, as Gravity flags (TOP/BOTTOM with LEFT/RIGHT). */
    public void setCorner(int corner) {
        this.corner = corner;
        requestLayout();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child added while collapsed is hidden. One added while expanded shows at its arc place
        // after the next layout.
        if (!expanded) {
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // When childSize is 0, the spacing uses the largest side of any child.
        int itemSize = childSize;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (childSize > 0) {
                int spec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
                child.measure(spec, spec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemSize = Math.max(itemSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        // Closest ring that clears the main button, widened until neighbours on the 90° arc
        // (chord of about r * (pi / 2) / (n - 1)) are an item plus a gap apart.
        int minRadius = anchorSize / 2 + itemSize / 2 + gap;
        // For example, at density 3 (30 px gap) with a 168 px anchor and four 48 px items:
        // minRadius = 84 + 24 + 30 = 138. spread = ceil(3 · 78 / 1.5708) = 149. So radius is 149.
        int spread = count > 1 ? (int) Math.ceil((count - 1) * (itemSize + gap) / (Math.PI / 2)) : 0;
        radius = Math.max(minRadius, spread);
        // Just large enough to reach from the button's centre along the radius, plus half an item
        // beyond it. In the example above that is 84 + 149 + 24 = 257 px before padding.
        int side = anchorSize / 2 + radius + itemSize / 2;
        setMeasuredDimension(resolveSize(side + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cx = centerX();
        int cy = centerY();
        boolean right = (corner & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        boolean bottom = (corner & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // A single child sits at 45°, on the diagonal. With several children they run from 0°,
            // level with the centre, to 90°, straight above or below it.
            double angle = Math.toRadians(count == 1 ? 45 : 90.0 * i / (count - 1));
            // The signs point away from the corner. For BOTTOM|RIGHT, the cosine moves the child
            // left and the sine moves it up.
            int x = (int) Math.round(cx + (right ? -1 : 1) * radius * Math.cos(angle));
            int y = (int) Math.round(cy + (bottom ? -1 : 1) * radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
            // Collapsed children are parked on the centre, matching what switchState leaves after
            // closing, because their arc places may have moved in this layout.
            if (!expanded) {
                child.setTranslationX(cx - x);
                child.setTranslationY(cy - y);
            }
        }
    }

    private int centerX() {
        boolean right = (corner & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        return right ? getWidth() - getPaddingRight() - anchorSize / 2 : getPaddingLeft() + anchorSize / 2;
    }

    private int centerY() {
        boolean bottom = (corner & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        return bottom ? getHeight() - getPaddingBottom() - anchorSize / 2 : getPaddingTop() + anchorSize / 2;
    }

    /**
     * Shows or hides the children. With fly set they travel from or to the centre while fading;
     * otherwise they only fade. A duration of 0 switches at once.
     */
    public void switchState(boolean expand, long duration, Interpolator interpolator, boolean fly) {
        expanded = expand;
        int cx = centerX();
        int cy = centerY();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // The offset from the child's laid-out centre to the arc's centre is the translation a
            // collapsed child sits at. It comes from the last layout.
            float toCenterX = cx - (child.getLeft() + child.getWidth() / 2f);
            float toCenterY = cy - (child.getTop() + child.getHeight() / 2f);
            // Stops any half-finished animation, so the new one starts from where the child is
            // now.
            child.animate().cancel();
            if (expand) {
                child.setVisibility(VISIBLE);
                if (duration <= 0) {
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                    child.setAlpha(1f);
                    continue;
                }
                if (fly) {
                    child.setTranslationX(toCenterX);
                    child.setTranslationY(toCenterY);
                } else {
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                }
                child.setAlpha(0f);
                child.animate().translationX(0).translationY(0).alpha(1f)
                        .setDuration(duration).setInterpolator(interpolator).start();
            } else {
                if (duration <= 0) {
                    child.setTranslationX(toCenterX);
                    child.setTranslationY(toCenterY);
                    child.setVisibility(INVISIBLE);
                    continue;
                }
                child.animate().translationX(fly ? toCenterX : child.getTranslationX())
                        .translationY(fly ? toCenterY : child.getTranslationY()).alpha(0f)
                        .setDuration(duration).setInterpolator(interpolator)
                        .withEndAction(() -> {
                            // If the menu was reopened while this child was fading out, expanded
                            // is true again and the child is left untouched.
                            if (!expanded) {
                                child.setVisibility(INVISIBLE);
                                // Ends on the centre, the same state onLayout gives collapsed
                                // children.
                                child.setTranslationX(toCenterX);
                                child.setTranslationY(toCenterY);
                            }
                        }).start();
            }
        }
    }
}
