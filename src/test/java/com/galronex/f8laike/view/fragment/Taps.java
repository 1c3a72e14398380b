/*
 * Finds a visible TextView by its exact text in a view tree, climbs to its nearest clickable
 * ancestor, clicks that, and settles so pending answers arrive. It can also click by id, open the
 * next started screen, and read the latest toast. find walks the tree depth-first and skips any
 * view that is not VISIBLE along with its whole subtree, so the first match in child order wins.
 */
package com.galronex.f8laike.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.galronex.f8laike.testing.App;

import org.robolectric.Shadows;

/** Taps what a user taps: the first visible view showing a text, and the screen that this starts. */
public final class Taps {

    private Taps() {
    }

    /** Taps the first visible text TEXT (or its nearest clickable parent) and lets the answers arrive. */
    public static void text(Activity activity, String text) {
        // The search starts at the activity's decor view, so only views in the activity's own
        // window are reached.
        text(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first visible text TEXT under ROOT (or its nearest clickable parent). */
    public static void text(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            StringBuilder shown = new StringBuilder();
            App.texts(root, shown);
            throw new AssertionError("no text " + text + " in " + shown);
        }
        View target = view;
        // Climbs parents until it reaches a clickable view or the view root; if nothing is
        // clickable, the topmost View reached is pressed anyway.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        App.settle();
    }

    /** Taps the view ID and lets the answers arrive. */
    public static void id(Activity activity, int id) {
        activity.findViewById(id).performClick();
        App.settle();
    }

    /** The next screen that ACTIVITY started, opened as the system would. */
    public static Activity next(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen; it shows " + App.texts(activity));
        }
        // App.open builds the screen from the intent, so callers get a running activity rather
        // than just the Intent.
        return App.open(next);
    }

    /** The text of the latest toast, whether it is a plain one or one with its own view (ToastUtils). */
    public static String toast() {
        return App.toast();
    }

    private static TextView find(View view, String text) {
        // Only each view's own visibility flag is checked, so a VISIBLE view with zero size can
        // still match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text character by character, so a longer text that
        // merely contains TEXT does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
