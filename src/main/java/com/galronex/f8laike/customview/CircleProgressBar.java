/*
 * Draws a ring progress view with a centred number and optional label. update() sets the label and
 * runs a ValueAnimator that moves the shared field current from 0 to the target. Each animation
 * frame calls invalidate(), and onDraw reads current to size the arc and format the number.
 * setMaxStepNum changes the divisor onDraw uses, and detaching from the window cancels any running
 * animation.
 */
package com.galronex.f8laike.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.math.BigDecimal;

/**
 * Ring progress: a grey track, an arc for value / max and, in the middle, the value with a "%"
 * and a label under it (for example "85.6%" over "完成率"). A value above the maximum fills the
 * whole ring but still shows its own number.
 */
public class CircleProgressBar extends View {
    private static final int TRACK_COLOR = Color.parseColor("#E9EEF5");
    private static final int PROGRESS_COLOR = Color.parseColor("#3C98FF");
    private static final int VALUE_COLOR = Color.parseColor("#333333");
    private static final int LABEL_COLOR = Color.parseColor("#999999");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Divisor for the arc. With the default of 100 a value reads as a percentage, matching the "%"
     * onDraw appends.
     */
    private int maxStepNum = 100;
    /** Value currently drawn; moves towards the target while the animation runs. */
    private double current;
    private String label = "";
    /**
     * The animation started by the latest update(). It is kept so that a new update or a detach
     * can cancel it.
     */
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Round caps give the progress arc rounded ends, and centred alignment makes drawText's x the
     * text's midpoint.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Value that fills the whole ring; values at or below 0 are ignored. */
    public void setMaxStepNum(int maxStepNum) {
        if (maxStepNum > 0) {
            this.maxStepNum = maxStepNum;
            invalidate();
        }
    }

    /**
     * Animates the ring from 0 to value over duration milliseconds and shows label under the
     * number.
     */
    public void update(double value, int duration, String label) {
        // A null label is stored as "", so onDraw can test length() without a null check.
        this.label = label == null ? "" : label;
        // Cancels an earlier animation so two animators never both write current.
        if (animator != null) {
            animator.cancel();
        }
        // NaN or infinite input is drawn as 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        // A duration of zero or less skips animation and shows the value at once.
        if (duration <= 0) {
            current = value;
            invalidate();
            return;
        }
        // Always animates from 0, not from the value shown now. The target is narrowed to float
        // here.
        animator = ValueAnimator.ofFloat(0f, (float) value);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        final double target = value;
        animator.addUpdateListener(animation -> {
            // On the last frame current is set to the exact double target rather than its float
            // approximation. For example, 85.6 as a float is 85.5999984….
            current = animation.getAnimatedFraction() >= 1f ? target : (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its listener no longer updates this view after it leaves the
        // window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the view asks for 80dp per side (240px at density 3). An exact or
        // at-most size from the parent takes precedence through resolveSize.
        int def = (int) (80 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(contentW, contentH);
        if (size <= 0) {
            return;
        }
        // The stroke scales with the square content area, and the radius is inset by half the
        // stroke so the ring stays inside. For example, size 240 gives stroke 20 and radius 110,
        // so the outer edge lies 120 from the centre.
        float stroke = size / 12f;
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        float radius = size / 2f - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, ringPaint);

        // The fraction is clamped to 0..1. With max 100, a value of 120 sweeps 360°, and a
        // negative value draws no arc, while the text still shows the real number.
        float fraction = (float) (current / maxStepNum);
        float sweep = 360f * Math.max(0f, Math.min(1f, fraction));
        if (sweep > 0) {
            ringPaint.setColor(PROGRESS_COLOR);
            // A start angle of -90 begins the arc at the top and sweeps clockwise.
            canvas.drawArc(oval, -90, sweep, false, ringPaint);
        }

        boolean hasLabel = label.length() > 0;
        textPaint.setColor(VALUE_COLOR);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(size / 5.5f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float valueHeight = fm.descent - fm.ascent;
        // With a label, the number's descent line sits on the vertical centre so the label can go
        // below. Without a label, the number's text box is centred on cy.
        float valueBaseline = hasLabel ? cy - fm.descent : cy + valueHeight / 2f - fm.descent;
        canvas.drawText(format(current) + "%", cx, valueBaseline, textPaint);

        if (hasLabel) {
            textPaint.setColor(LABEL_COLOR);
            textPaint.setFakeBoldText(false);
            textPaint.setTextSize(size / 9f);
            Paint.FontMetrics lfm = textPaint.getFontMetrics();
            // Places the label's top 0.3 of its line height below the centre. Subtracting ascent,
            // which is negative, turns that top into a baseline.
            canvas.drawText(label, cx, cy + (lfm.descent - lfm.ascent) * 0.3f - lfm.ascent, textPaint);
        }
    }

    /** At most one decimal, without a trailing ".0" (85.60 shows as 85.6, 100.0 as 100). */
    private static String format(double value) {
        // Rounds half up to one place, so 85.65 shows as 85.7. toPlainString keeps 100.0 from
        // printing as 1E+2 after stripTrailingZeros.
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
