/*
 * Shared entry and view-search helpers for the store-tile tests. open is the usual path: main
 * signs in against the all-tiles menu folder, then switches the static backend to the test's
 * folder, and tap picks a tab and clicks the tile. open then hands back the screen that was
 * started. The search helpers row, view and action each walk the view tree depth-first from a root
 * and return the first match or null. part reads a form field out of a recorded multipart body.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;

/**
 * The way in for the store-tile tests: the user of standin/store-menu-all-tiles (store menu MSA50 with every document tile) signs
 * in, the main screen opens, its store tab is chosen and the tile that reads NAME is tapped. From then on the stand-in
 * answers from the test's own data folder. Tests that use it run on a tall screen so that every tile is laid out.
 */
public final class StoreTile {

    /** The stand-in, answering from the test's folder once main or open has run. */
    public static BackendStandIn backend;

    private StoreTile() {
    }

    /**
     * The menu is read from store-menu-all-tiles, and only then is the backend switched to FOLDER.
     * Every request the tapped screen makes is then answered and recorded from the test's folder.
     * backend is replaced on every call, so it always refers to the latest folder.
     */
    public static MainActivity main(String folder) {
        App.backend("store-menu-all-tiles");
        App.signIn();
        MainActivity main = App.main();
        backend = App.backend(folder);
        return main;
    }

    /**
     * Taps the tile on the store tab and returns the activity the tap started, as TARGET, via
     * App.follow.
     */
    public static <T extends Activity> T open(String folder, String name, Class<T> target) {
        MainActivity main = main(folder);
        tap(main, name);
        return App.follow(main, target);
    }

    /** Chooses the store tab of MAIN and taps its tile NAME. */
    public static void tap(MainActivity main, String name) {
        tap(main, R.id.class_tabview, name);
    }

    /** Chooses the tab TAB of MAIN and taps its tile NAME. */
    public static void tap(MainActivity main, int tab, String name) {
        // Clicking the tab and settling first lays out its tiles. A missing tile then fails with
        // every visible label instead of a NullPointerException.
        main.findViewById(tab).performClick();
        App.settle();
        View tile = row(main.findViewById(android.R.id.content), name);
        if (tile == null) {
            throw new AssertionError("no tile " + name + " in " + App.texts(main));
        }
        tile.performClick();
        App.settle();
    }

    /** The value of the form part NAME in a multipart body the app sent, or null. */
    public static String part(String body, String name) {
        // Finds the header line name="NAME", skips further header lines such as Content-Type up to
        // the blank line, then lazily captures up to the next CRLF followed by --. A body holding
        // name="djbh", a blank line, PC0103 and then CRLF--boundary yields PC0103. DOTALL lets a
        // value span lines, and quote keeps the name literal.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                "name=\"" + java.util.regex.Pattern.quote(name) + "\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                java.util.regex.Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The list row below ROOT that shows the text NAME (the outermost view with a click listener below the nearest
     * RecyclerView, else that RecyclerView's child), or null.
     */
    public static View row(View view, String name) {
        // Invisible or gone subtrees are skipped entirely, so a label in a hidden page never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            View clickable = null;
            // Walks up from the matching label, keeping the highest view with a click listener,
            // and stops at the child of the nearest RecyclerView. A label outside any RecyclerView
            // returns nothing here, and the search goes on through the remaining children.
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.hasOnClickListeners()) {
                    clickable = row;
                }
                if (row.getParent() instanceof RecyclerView) {
                    return clickable != null ? clickable : row;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of class TYPE below ROOT (a popup shown on the screen, say), or null. */
    public static <V extends View> V view(View root, Class<V> type) {
        // Preorder: ROOT is tested before its children, so an outer match wins over one nested
        // inside it.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = view(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable item that shows TEXT below ROOT (a list row's swipe action, say), or null. */
    public static View action(View view, String text) {
        // Matches only a label whose direct parent has a click listener and returns that parent. A
        // label that is clickable itself, or one nested deeper, is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getParent() instanceof View && ((View) view.getParent()).hasOnClickListeners()) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastUtils shows its text in a custom view), or null. */
    public static String toast() {
        // Delegates to App.toast, so both test helpers read toasts the same way.
        return App.toast();
    }
}
