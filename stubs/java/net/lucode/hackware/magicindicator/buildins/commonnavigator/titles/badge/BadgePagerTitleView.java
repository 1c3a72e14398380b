// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: wraps a title and shows a
// badge view over it, its left edge placed by the X rule and its top edge by the Y rule; with
// auto-cancel the badge goes away once its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private final Rect content = new Rect();
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView != null) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * This stub does not check the anchor, so an x rule anchored to CONTENT_TOP puts the badge's
     * left edge at the content's top; MagicIndicator's setter throws IllegalArgumentException for
     * such an anchor.
     */
    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    /**
     * There is no check here either: a y rule anchored to CONTENT_RIGHT puts the top edge at the
     * content's right, where MagicIndicator throws.
     */
    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) {
            return;
        }
        getContentBounds(content);
        int x = xBadgeRule == null ? badgeView.getLeft() : edge(xBadgeRule) + xBadgeRule.getOffset();
        int y = yBadgeRule == null ? badgeView.getTop() : edge(yBadgeRule) + yBadgeRule.getOffset();
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private int edge(BadgeRule rule) {
        return rule.getAnchor() == BadgeAnchor.CONTENT_RIGHT ? content.right : content.top;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge && badgeView != null) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onSelectionFraction(float fraction) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelectionFraction(fraction);
        }
    }

    @Override
    public void getContentBounds(Rect out) {
        if (innerPagerTitleView == null) {
            out.set(0, 0, getWidth(), getHeight());
            return;
        }
        View inner = (View) innerPagerTitleView;
        innerPagerTitleView.getContentBounds(out);
        out.offset(inner.getLeft(), inner.getTop());
    }
}
