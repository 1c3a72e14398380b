/*
 * Paints a repeated, rotated text watermark over its whole area. setText copies the non-empty
 * lines and asks for a redraw. onDraw measures the widest line and derives the tile spacing from
 * the font spacing. It then rotates the canvas about the centre and stamps the lines in staggered
 * rows over a square whose side is the view's diagonal.
 */
package com.galronex.f8laike.customview.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent overlay that repeats its text lines across the whole view, tilted by -20°, in faint
 * grey. It takes no touches, so the screen under it works as usual.
 */
public class WaterMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines = new ArrayList<>();

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 40 of 255 leaves the text at roughly 16% opacity.
        paint.setColor(Color.argb(40, 120, 120, 120));
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(false);
        setFocusable(false);
    }

    public void setText(List<String> text) {
        // The lines are copied, so later changes to the caller's list are not drawn until setText
        // runs again; null and empty entries are dropped.
        lines.clear();
        if (text != null) {
            for (String line : text) {
                if (line != null && !line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw, or the view has not been laid out yet.
        if (lines.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float lineHeight = paint.getFontSpacing();
        float blockWidth = 0;
        for (String line : lines) {
            blockWidth = Math.max(blockWidth, paint.measureText(line));
        }
        // With two lines, font spacing 20px and a widest line of 150px, stepX is 230 and stepY is
        // 120, so four line heights of gap are left each way.
        float stepX = blockWidth + lineHeight * 4;
        float stepY = lineHeight * (lines.size() + 4);
        // The canvas is turned about the centre, so the tiles cover the diagonal's length to leave
        // no bare corners.
        float diagonal = (float) Math.hypot(getWidth(), getHeight());
        canvas.save();
        canvas.rotate(-20, getWidth() / 2f, getHeight() / 2f);
        // For a 1080x1920 view the diagonal is about 2203, so tiling starts near (-561, -141) in
        // the rotated frame.
        float startX = (getWidth() - diagonal) / 2f;
        float startY = (getHeight() - diagonal) / 2f;
        int row = 0;
        for (float y = startY; y < startY + diagonal; y += stepY, row++) {
            // Odd rows shift left by half a tile, 115px in the example above, which gives a brick
            // pattern.
            float offset = (row % 2) * stepX / 2f;
            for (float x = startX - offset; x < startX + diagonal; x += stepX) {
                for (int i = 0; i < lines.size(); i++) {
                    // drawText takes a baseline, so line i sits i+1 line heights below the row's
                    // top.
                    canvas.drawText(lines.get(i), x, y + lineHeight * (i + 1), paint);
                }
            }
        }
        // Pops the rotation so that drawing after this method is not rotated.
        canvas.restore();
    }
}
