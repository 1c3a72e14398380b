/*
 * Draws a rounded horizontal progress bar: a grey rounded background, a blue gradient fill whose
 * width is animatedProgress / max of the view width, and a white label drawn near the fill's right
 * end. setProgress animates animatedProgress toward the new target over 500 ms and invalidates on
 * every frame. setMax and setProgressText redraw at once.
 */
package com.galronex.f8laike.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class GradientProgressView extends View {
    private Paint bgPaint, progressPaint, textPaint;
    private RectF rectF;
    private int progress = 0;       // 当前的进度
    private int max = 100;          // 最大值
    /**
     * The value actually drawn; progress holds only the target.
     */
    private float animatedProgress = 0;
    /**
     * Passed straight to drawRoundRect as a radius in pixels, with no density conversion.
     */
    private int cornerRadiusDp = 40; // 圆角半径 (px)
    private int textMargin = 16;    // 文字与进度的间距
    private String progressText = ""; // 文字内容

    public GradientProgressView(Context context) {
        this(context, null);
    }

    public GradientProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));

        // 进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40f);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();

        // 绘制背景
        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, cornerRadiusDp, cornerRadiusDp, bgPaint);

        // 绘制进度条
        float progressWidth = (animatedProgress / max) * width;
        if (progressWidth > 0) {
            // Rebuilt every frame to span only the filled width, so the full three-stop gradient
            // always fits inside the fill.
            LinearGradient shader = new LinearGradient(
                    0, 0, progressWidth, 0,
                    new int[]{
                            Color.parseColor("#A8D8FF"),
                            Color.parseColor("#6FB8FF"),
                            Color.parseColor("#3C98FF")
                    },
                    new float[]{0f, 0.6f, 1f},
                    Shader.TileMode.CLAMP
            );
            progressPaint.setShader(shader);

            // 当进度太小时也要保持圆角
            float drawWidth = Math.max(progressWidth, cornerRadiusDp * 2f);
            rectF.set(0, 0, drawWidth, height);
            canvas.drawRoundRect(rectF, cornerRadiusDp, cornerRadiusDp, progressPaint);
        }

        // 绘制文字（保证在进度内）
        float textWidth = textPaint.measureText(progressText);
        // Ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically around the middle.
        float textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // E.g. fill 300, text 100 and margin 16 give x = 184; when the fill is too short, x is
        // held at the margin instead.
        float textX = Math.min(progressWidth - textWidth - textMargin, width - textWidth - textMargin);
        if (textX < textMargin) textX = textMargin;

        canvas.drawText(progressText, textX, textY, textPaint);
    }

    public void setProgress(int newProgress) {
        // Caps the target at 100 whatever max is; negative values pass through unchanged.
        if (newProgress > 100) {
            newProgress = 100;
        }
        this.progress = newProgress;
        // Starts from the current drawn value, so a call made during an animation moves on from
        // where the bar is.
        ValueAnimator animator = ValueAnimator.ofFloat(animatedProgress, progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            animatedProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgressText(String text) {
        this.progressText = text;
        invalidate();
    }
}
