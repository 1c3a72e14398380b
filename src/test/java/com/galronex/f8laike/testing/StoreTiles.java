package com.galronex.f8laike.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.view.activity.MainActivity;

/**
 * The way into the document screens of the store tab: the main screen opened on the data folder's permission menu,
 * then the tile with the given name tapped, and the screen it starts opened.
 */
public final class StoreTiles {

    private StoreTiles() {
    }

    /** Signs in (on the data folder App.backend was given), opens the main screen, taps the store tile NAME and follows to TARGET. */
    public static <T extends Activity> T open(String name, Class<T> target) {
        App.signIn();
        MainActivity main = App.main();
        tap(main, name);
        return App.follow(main, target);
    }

    /** Taps the list row (or tile) that shows the text NAME. */
    public static void tap(Activity activity, String name) {
        View row = row(find(activity.getWindow().getDecorView(), name));
        if (row == null) {
            throw new AssertionError("no row shows " + name + "; the screen shows: " + App.texts(activity));
        }
        row.performClick();
        App.settle();
    }

    /** The first visible view that shows exactly TEXT, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** The value of the form part NAME in a multipart BODY the app sent, or null when it has none. */
    public static String part(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    private static View row(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
