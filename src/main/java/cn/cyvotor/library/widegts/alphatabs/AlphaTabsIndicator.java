/*
 * setViewPager wires both directions: each existing child gets a click listener that jumps the
 * pager to its index, and one page listener marks the matching child selected.
 */
package cn.cyvotor.library.widegts.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 底部导航栏：第 i 个子视图(AlphaTabView)对应 ViewPager 的第 i 页。
 * 点击页签切换页面，页面切换时把对应页签设为选中。页签要在 setViewPager 之前加好。
 */
public class AlphaTabsIndicator extends LinearLayout {

    private ViewPager viewPager;

    /**
     * Kept as a single field so the same instance can be detached when another pager is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Children added after this call get no click listener.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the current pager field and jumps without animation.
                    AlphaTabsIndicator.this.viewPager.setCurrentItem(index, false);
                }
            });
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no matching child leaves every tab unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
