// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a rounded line at the
// bottom of the title row under the selected title, sliding between titles while the pager swipes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title's content (its text); the app also passes this as the literal 1. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line of a fixed width centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final Rect content = new Rect();
    private final float lineHeight;
    private final float lineWidth;
    private int mode;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<IPagerTitleView> titles = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Line height and width are fixed at 3 dp and 20 dp in this stub; MagicIndicator's
        // indicator lets setLineHeight and setLineWidth change them and adds x and y offsets.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 20);
    }

    /** MODE_WRAP_CONTENT, MODE_EXACTLY, or any other value for a line as wide as the whole title. */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** Line colour per page (page i uses colors[i % count]). */
    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>();
        for (Integer c : colors) {
            this.colors.add(c);
        }
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onTitlesChanged(List<IPagerTitleView> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        float[] from = span(position);
        float[] to = position + 1 < titles.size() ? span(position + 1) : from;
        float left = from[0] + (to[0] - from[0]) * positionOffset;
        float right = from[1] + (to[1] - from[1]) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // The line takes only the current page's colour here; MagicIndicator's indicator blends it
        // toward the next page's colour as positionOffset grows.
        paint.setColor(colors.isEmpty() ? Color.WHITE : colors.get(position % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float[] span(int index) {
        View title = (View) titles.get(index);
        if (mode == MODE_WRAP_CONTENT) {
            titles.get(index).getContentBounds(content);
            return new float[]{title.getLeft() + content.left, title.getLeft() + content.right};
        }
        if (mode == MODE_EXACTLY) {
            float centre = title.getLeft() + title.getWidth() / 2f;
            return new float[]{centre - lineWidth / 2, centre + lineWidth / 2};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
