/*
 * One flag gates the three paths ViewPager uses to page on user input; setCurrentItem is not
 * overridden and keeps working.
 */
package cn.cyvotor.library.widegts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关闭手动翻页的 ViewPager。setScanScroll(false) 后手指滑动和方向键/Tab 键都不再翻页，
 * 只能用 setCurrentItem 切换页面。
 */
public class CustomViewPager extends ViewPager {

    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scanScroll true 允许滑动翻页，false 禁止
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag false, super is never called: the pager neither intercepts drags from its
        // children nor consumes its own touches, so they pass on.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Returning false also reports arrow and Tab keys as unhandled.
        return scanScroll && super.executeKeyEvent(event);
    }
}
