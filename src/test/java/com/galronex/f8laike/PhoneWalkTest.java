/*
 * Drives the app under Robolectric with native graphics on a 360 by 740 dp screen, sending real
 * touch events to view centres through the decor view. Problems found by checkControls collect in
 * faults and are reported together at the end, so one run lists every bad control, while touch
 * fails at once when a view it must tap is not visible. The helpers decide what counts as a
 * control (controls), where a touch lands (hit), when a view is on screen (onScreen) and when
 * scrolling could bring it there (scrolls).
 */
package com.galronex.f8laike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.LoginActivity;
import com.galronex.f8laike.view.activity.MainActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the login screen and its terms popup, then, behind
 * the expiry check, each tab of the main screen and each tile it shows. On every screen each control that is shown
 * must have a size, lie on the screen (or in a list or scroll view that brings it there) and be the view that a
 * touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    /**
     * Shared across the whole walk; each entry names the screen class and the control.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlOnTheWayInHasASizeAPlaceOnTheScreenAndTakesATouch() {
        // Login runs against the recorded answers under stubs/data, which lead to the expiry toast
        // asserted below.
        App.backend(new File("stubs/data"));
        LoginActivity login = App.start(LoginActivity.class);
        checkControls(login);
        touch(login, login.findViewById(R.id.tv_yes));
        touch(login, login.findViewById(R.id.edt_phone));
        // Text is set directly; only the tap on the field goes through touch.
        login.<EditText>findViewById(R.id.edt_phone).setText("13800000000");
        login.<EditText>findViewById(R.id.edt_code).setText("demo1234");
        touch(login, login.findViewById(R.id.img_check));           // the tick box of the agreement row
        checkControls(login);
        touch(login, login.findViewById(R.id.tv_login));
        assertEquals("账套时间已到期", App.toast());

        // Switches to another backend and signs in directly to get past the expiry check.
        App.backend("phone-walk");
        App.signIn();
        MainActivity main = App.main();
        // The tab buttons are this group's children; hidden ones are skipped.
        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        int screens = 0;
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            if (!tabs.getChildAt(tab).isShown()) {
                continue;
            }
            touch(main, tabs.getChildAt(tab));
            // Reset per tab: a tile is keyed by class, id and text, so scrolling back over it does
            // not tap it twice.
            Set<String> touched = new HashSet<>();
            View page = main.findViewById(R.id.mViewPager);
            // At most ten half-height scrolls per tab, stopping sooner once nothing under the page
            // can scroll further down.
            for (int scroll = 0; scroll < 10; scroll++) {
                checkControls(main);
                for (View tile : controls(page)) {
                    // Tiles less than half shown are left for a later scroll.
                    if (!onScreen(tile) || !touched.add(name(tile) + label(tile))) {
                        continue;
                    }
                    touch(main, tile);
                    // Taking the next started intent also removes it, so each launch is handled
                    // once; taps that start no activity are not counted.
                    Intent next = Shadows.shadowOf(main).getNextStartedActivity();
                    if (next != null && next.getComponent() != null) {
                        Activity screen = App.open(next);
                        checkControls(screen);
                        screen.finish();
                        screens++;
                    }
                }
                View list = scroller(page);
                if (list == null) {
                    break;
                }
                list.scrollBy(0, list.getHeight() / 2);                 // the tiles below the fold
            }
        }
        // More than 40 opened screens shows the walk really reached the tiles.
        assertTrue("the tiles opened " + screens + " screens", screens > 40);
        // All faults go into one message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Touches VIEW at its centre, as a finger would, and lets the screen settle. */
    private static void touch(Activity activity, View view) {
        assertNotNull(view);
        Rect shown = new Rect();
        // Uses the visible part, so a partly clipped view is touched at the centre of what can be
        // seen.
        assertTrue(name(view) + " is off the screen", view.getGlobalVisibleRect(shown));
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, form a tap that passes through the same dispatch
        // as a finger.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        App.settle();
    }

    private void checkControls(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String where = activity.getClass().getSimpleName() + ": ";
        for (View control : controls(root)) {
            Rect shown = new Rect();
            // A control of zero width or height is a fault and is not checked further.
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(where + name(control) + " is 0 px");
                continue;
            } else if (scrolls(control)) {
                continue;
            } else if (!onScreen(control) || !control.getGlobalVisibleRect(shown)) {
                faults.add(where + name(control) + " is off the screen");
                continue;
            }
            View reached = hit(root, shown.exactCenterX(), shown.exactCenterY());
            // A control outside every popup, whose touch lands in a popup, is covered by a popup
            // that is up and is not counted.
            if (popup(reached) != null && popup(control) == null) {
                continue; // under a popup that is up: it takes the touches until it is dismissed
            }
            // Landing in the control, or in a view that contains it, counts as reaching it: a
            // clickable row reached for its own child passes.
            if (reached != control && !within(reached, control) && !within(control, reached)) {
                faults.add(where + "a touch on " + name(control) + " reaches " + (reached == null ? "nothing" : name(reached)));
            }
        }
    }

    /** The controls shown under VIEW: what the code listens to, fields and check boxes, outside closed drawers. */
    private static List<View> controls(View view) {
        List<View> found = new ArrayList<>();
        // Hidden views, closed drawers and refresh components are skipped together with all their
        // children.
        if (!view.isShown() || closedDrawer(view) || view instanceof RefreshComponent) {
            return found;
        }
        // A view counts as a control when it has a click listener or is a text field or check box.
        if (view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(controls(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The view that a touch at (X, Y) is handed to: the topmost clickable one, as the views dispatch it. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first, since later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                Rect box = new Rect();
                if (child.getVisibility() == View.VISIBLE && !closedDrawer(child) && child.getGlobalVisibleRect(box)
                        && box.contains((int) x, (int) y)) {
                    View reached = hit(child, x, y);
                    if (reached != null) {
                        return reached;
                    }
                }
            }
        }
        // When no child takes the point, the group does if clickable; otherwise null sends the
        // search on to the next sibling.
        return view.isClickable() ? view : null;
    }

    /** The shown list or scroll view under VIEW that can still scroll down, or null. */
    private static View scroller(View view) {
        // Depth first: the view itself is tried before its children, and the first match wins.
        if (!view.isShown() || !onScreen(view)) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scroller(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String label(View view) {
        StringBuilder texts = new StringBuilder();
        // The label is whatever App.texts writes into the builder for this view.
        App.texts(view, texts);
        return texts.toString();
    }

    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        // For example a 100 px tall tile with 50 px shown passes (50 * 2 >= 100), but with 49 px
        // it fails.
        return view.getGlobalVisibleRect(shown) && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight();
    }

    /** Whether a list, pager or scroll view above VIEW can bring it onto the screen. */
    private static boolean scrolls(View view) {
        // Checks every ancestor up to the root, not only the nearest one.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View p = (View) parent;
            if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1)
                    || p.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    private static boolean closedDrawer(View view) {
        // A drawer child is one with a gravity in its DrawerLayout params; the main content has
        // gravity 0 and never counts as a drawer.
        return view.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != 0
                && !((DrawerLayout) view.getParent()).isDrawerOpen(view);
    }

    private static BasePopupView popup(View view) {
        // Climbs parents until one is a BasePopupView or the next parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof BasePopupView) {
                return (BasePopupView) v;
            }
        }
        return null;
    }

    private static boolean within(View view, View ancestor) {
        // Strict ancestry: a view is not within itself, and a null view is within nothing.
        for (ViewParent parent = view == null ? null : view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views without a positive id are named by class alone.
        return view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
    }
}
