/*
 * Taps and reads for the goods, stock and scanning screens. tap finds a visible text, picks the
 * view that should take the click, and settles the looper. texts and the row helpers first bind
 * list rows that Robolectric has not laid out yet by measuring lists on a fixed phone-sized area.
 * tile combines two taps and opens the screen that the main screen started.
 */
package com.galronex.f8laike.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

/** Taps a user makes on the goods, stock and scanning screens: a tab or tile of the main screen, a labelled view. */
public final class Taps {

    /**
     * The size in pixels used by bindLists to lay out lists that have rows not bound yet.
     */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    private Taps() {
    }

    /** The first shown view under ROOT whose text is TEXT, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows TEXT: the list row holding it when it sits in a list, else the view or its clickable parent. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            // A miss may be a list row that no layout has bound; texts binds the lists, and the
            // search then runs a second time.
            texts(activity);
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + App.texts(activity));
        }
        // The nearest view from the text up to its list row that has a click listener (a swipe list wraps its rows,
        // so the adapter's listener sits below the list's own child); else the row itself, or the clickable parent.
        View target = null;
        View row = null;
        // Walks up from the text: the first view with a listener becomes the target, and the walk
        // stops at the view directly under a RecyclerView.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (target == null && v.hasOnClickListeners()) {
                target = v;
            }
            if (v.getParent() instanceof RecyclerView) {
                row = v;
                break;
            }
        }
        // Not inside a list: the text or its nearest clickable parent is tapped, which is the top
        // view if nothing on the way is clickable.
        if (row == null) {
            target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
        } else if (target == null) {
            target = row;
        }
        target.performClick();
        App.settle();
    }

    /**
     * The texts the screen shows, with the rows of its lists bound: a shown list whose adapter holds rows that no
     * layout pass has bound yet (Robolectric lays out no window) is laid out on a phone-sized area.
     */
    public static String texts(Activity activity) {
        App.settle();
        bindLists(activity.getWindow().getDecorView());
        return App.texts(activity);
    }

    private static void bindLists(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Lays out only lists that hold more items than they have child views; for example, 12
            // items and 0 children means no layout pass has run.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > list.getChildCount()) {
                list.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, WIDTH, HEIGHT);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts of the list row that shows TEXT. */
    public static String row(Activity activity, String text) {
        StringBuilder sb = new StringBuilder();
        App.texts(rowView(activity, text), sb);
        return sb.toString();
    }

    /** The list row that shows TEXT. */
    public static View rowView(Activity activity, String text) {
        // Binds the lists first, so a row that no layout pass has reached can still be found.
        texts(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + App.texts(activity));
        }
        // Climbs to the view directly under a RecyclerView; for a text outside a list this reaches
        // the window's top view.
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the latest toast, also when it is shown through a custom view (ToastUtils does so). */
    public static String toast() {
        return App.toast();
    }

    /** Opens the main screen's tab TAB, taps its tile TILE and returns the screen that tile starts. */
    public static Activity tile(Activity main, String tab, String tile) {
        tap(main, tab);
        tap(main, tile);
        // Takes the intent off Robolectric's queue; a tile that started nothing fails here instead
        // of inside App.open.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("tile " + tile + " started no screen");
        }
        return App.open(next);
    }
}
