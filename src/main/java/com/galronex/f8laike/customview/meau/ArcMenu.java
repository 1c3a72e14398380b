/*
 * Builds a floating menu from the arc_menu layout: a main button, a plus icon and an ArcLayout
 * holding the items. A tap on the button runs toggle, which flips the item layout's state through
 * setExpanded. setExpanded turns the icon and asks ArcLayout.switchState to move the items in or
 * out, using the durations, types and interpolators stored by setDuration and setAnim.
 * setMenuGravity puts the button and the arc in the same corner and tells ArcLayout where its
 * centre is. These settings are read each time the menu opens or closes, so they may be changed at
 * any time.
 */
package com.galronex.f8laike.customview.meau;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.galronex.f8laike.databinding.ArcMenuBinding;

/**
 * Floating menu (layout arc_menu): a round main button in one corner that opens its items on a
 * quarter circle around it. Tapping an item runs its listener and closes the menu.
 */
public class ArcMenu extends FrameLayout {
    /** Corner of the main button; the items open towards the opposite corner. */
    public static final int TOP_LEFT = 3844;
    public static final int TOP_RIGHT = 3845;
    public static final int BOTTOM_LEFT = 3846;
    public static final int BOTTOM_RIGHT = 3847;

    /** How items appear and disappear: at once, or travelling out of / back into the button. */
    public static final int ANIM_NONE = 3853;
    public static final int ANIM_SPREAD = 3854;
    public static final int ANIM_GATHER = 3855;

    /**
     * Any value other than INTERPOLATOR_LINEAR gives the accelerate-decelerate curve; see
     * interpolator.
     */
    public static final int INTERPOLATOR_LINEAR = 3864;
    public static final int INTERPOLATOR_ACCELERATE_DECELERATE = 3865;

    /** Time the plus icon takes to turn into a cross and back. */
    public enum ArcMenuDuration {
        LENGTH_SHORT(200), LENGTH_LONG(400);

        private final int millis;

        ArcMenuDuration(int millis) {
            this.millis = millis;
        }
    }

    private final ArcMenuBinding binding;
    private int iconDuration = ArcMenuDuration.LENGTH_SHORT.millis;
    private int showDuration = 300;
    private int hideDuration = 300;
    private int enterType = ANIM_SPREAD;
    private int exitType = ANIM_GATHER;
    private int showInterpolator = INTERPOLATOR_ACCELERATE_DECELERATE;
    private int hideInterpolator = INTERPOLATOR_ACCELERATE_DECELERATE;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are not clipped, so items moving between the button and the arc are not cut off
        // at a child view's edge.
        setClipChildren(false);
        binding = ArcMenuBinding.inflate(LayoutInflater.from(context), this, true);
        // The main button's intrinsic height is the diameter the arc is centred in and must clear.
        // It is read only once, here.
        binding.arcmenuItemLayout.setAnchorSize(binding.fabArcMenu.getIntrinsicHeight());
        // A drawable set in the layout is kept; the drawn plus only fills a missing one.
        if (binding.imgPlusIcon.getDrawable() == null) {
            binding.imgPlusIcon.setImageDrawable(new PlusDrawable(context));
        }
        // Both the wrapper and the button toggle, so a tap on either opens or closes the menu.
        binding.layArcMenu.setOnClickListener(v -> toggle());
        binding.fabArcMenu.setOnClickListener(v -> toggle());
        // Applied here so the arc's corner and the gravity of both child views agree from the
        // start.
        setMenuGravity(BOTTOM_RIGHT);
    }

    public void setMenuGravity(int menuGravity) {
        int gravity;
        switch (menuGravity) {
            case TOP_LEFT:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case TOP_RIGHT:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case BOTTOM_LEFT:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BOTTOM_RIGHT:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                // Only the four corner constants are accepted; any other value, including raw
                // Gravity flags, throws.
                throw new IllegalArgumentException("Unknown menu gravity " + menuGravity);
        }
        binding.arcmenuItemLayout.setCorner(gravity);
        // The item arc and the main button share the chosen corner of the menu's frame.
        setFrameGravity(binding.arcmenuItemLayout, gravity);
        setFrameGravity(binding.layArcMenu, gravity);
    }

    private static void setFrameGravity(View view, int gravity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only frame layout params carry a gravity; a view with other params keeps its position.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
            view.setLayoutParams(lp);
        }
    }

    /** Colour of the main button. */
    public void setColorNormal(int color) {
        binding.fabArcMenu.setBackgroundColor(color);
    }

    public void setDuration(ArcMenuDuration duration) {
        iconDuration = duration.millis;
    }

    /**
     * Durations (ms) and animation types of opening and closing; the types are ANIM_* and the
     * interpolators INTERPOLATOR_*.
     */
    public void setAnim(int showDuration, int hideDuration, int enterType, int exitType,
                        int showInterpolator, int hideInterpolator) {
        this.showDuration = showDuration;
        this.hideDuration = hideDuration;
        this.enterType = enterType;
        this.exitType = exitType;
        this.showInterpolator = showInterpolator;
        this.hideInterpolator = hideInterpolator;
    }

    /** Size in pixels of each item on the arc. */
    public void setChildSize(int size) {
        binding.arcmenuItemLayout.setChildSize(size);
    }

    /** Adds an item; name (may be null) becomes its content description. */
    public void addItem(View item, String name, OnClickListener listener) {
        item.setContentDescription(name);
        // The listener is wrapped so the menu closes after the item's own action runs. With a null
        // listener, a tap only closes the menu.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            setExpanded(false);
        });
        binding.arcmenuItemLayout.addView(item);
    }

    private void toggle() {
        setExpanded(!binding.arcmenuItemLayout.isExpanded());
    }

    private void setExpanded(boolean expand) {
        // Asking for the current state does nothing, so the icon is not turned twice.
        if (binding.arcmenuItemLayout.isExpanded() == expand) {
            return;
        }
        // Turning by 135° makes the plus look like a cross; 0° turns it back.
        binding.imgPlusIcon.animate().rotation(expand ? 135f : 0f).setDuration(iconDuration).start();
        if (expand) {
            // ANIM_NONE becomes a zero duration, which ArcLayout treats as an instant switch. Any
            // other type, SPREAD or GATHER alike, makes the items fly between the button and the
            // arc.
            binding.arcmenuItemLayout.switchState(true, enterType == ANIM_NONE ? 0 : showDuration,
                    interpolator(showInterpolator), enterType != ANIM_NONE);
        } else {
            binding.arcmenuItemLayout.switchState(false, exitType == ANIM_NONE ? 0 : hideDuration,
                    interpolator(hideInterpolator), exitType != ANIM_NONE);
        }
    }

    private static Interpolator interpolator(int type) {
        return type == INTERPOLATOR_LINEAR ? new LinearInterpolator() : new AccelerateDecelerateInterpolator();
    }

    /** White "+" used when the layout gives the icon no image. */
    private static final class PlusDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        PlusDrawable(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // The intrinsic size is 20 dp. At density 3 that is 60 px, with a 7.5 px stroke.
            size = Math.round(20 * density);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2.5f * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            // The arms end one stroke width inside the bounds, so the round caps are not cut off.
            // A 60 px square with a 7.5 px stroke gives arms reaching 22.5 px from the centre.
            float half = Math.min(getBounds().width(), getBounds().height()) / 2f - paint.getStrokeWidth();
            canvas.drawLine(cx - half, cy, cx + half, cy, paint);
            canvas.drawLine(cx, cy - half, cx, cy + half, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because only the two lines are painted and everything else stays clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
