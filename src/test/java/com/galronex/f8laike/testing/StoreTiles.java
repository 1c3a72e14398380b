/*
 * Reaches the document screens of the store tab. open signs in, opens the main screen and taps a
 * tile by its text; the other helpers tap rows, swipe actions and drawer entries by their visible
 * text. Every tap runs frames first so lists have laid out rows that just arrived, and ends with
 * App.settle so the backend's answers are handled before the next step. The test must have called
 * App.backend beforehand.
 */
package com.galronex.f8laike.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.view.activity.MainActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The way into the document screens of the store tab: the main screen opened on the data folder's permission menu,
 * then the tile with the given name tapped, and the screen it starts opened.
 */
public final class StoreTiles {

    private StoreTiles() {
    }

    /** Signs in (on the data folder App.backend was given), opens the main screen, taps the store tile NAME and follows to TARGET. */
    public static <T extends Activity> T open(String name, Class<T> target) {
        // signIn reads the data folder that App.backend chose, so that call must come first.
        App.signIn();
        MainActivity main = App.main();
        // tap looks only at views visible on the main screen now, so the tile must be showing on
        // the tab the screen opens with.
        tap(main, name);
        return App.follow(main, target);
    }

    /** Taps the title bar's right-hand button (add, save) of SCREEN and lets the answers arrive. */
    public static void titleButton(Activity screen) {
        screen.findViewById(R.id.top_right_iv).performClick();
        App.settle();
    }

    /**
     * Picks ENTRY for the header field FIELD of a document editor: taps the field, which lists the choices in the
     * side drawer, taps the entry and confirms the drawer.
     */
    public static void pick(Activity editor, int field, String entry) {
        editor.findViewById(field).performClick();
        App.settle();
        // Robolectric draws nothing, so the drawer's slide (driven from computeScroll) never runs: finish it.
        ((DrawerLayout) editor.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        // The entry is looked up across the whole editor window in layout order, so an equal text
        // placed earlier outside the drawer would be tapped instead.
        tap(editor, entry);
        editor.findViewById(R.id.tv_draw_ensure).performClick();
        App.settle();
    }

    /** Taps the list row (or tile) that shows the text NAME. */
    public static void tap(Activity activity, String name) {
        // Advances the clock first, so rows that arrived with the last answers are laid out and
        // can be found.
        frames();
        // Finds the first visible exact match, then climbs to the view that takes the tap.
        View row = row(find(activity.getWindow().getDecorView(), name));
        if (row == null) {
            throw new AssertionError("no row shows " + name + "; the screen shows: " + App.texts(activity));
        }
        row.performClick();
        App.settle();
    }

    /**
     * Taps the swipe-menu action LABEL of the first list row that offers it, and confirms the confirmation dialog if
     * the action asks for one.
     */
    public static void swipe(Activity activity, String label) {
        frames();
        TextView action = find(activity.getWindow().getDecorView(), label);
        if (action == null) {
            throw new AssertionError("no swipe action " + label + "; the screen shows: " + App.texts(activity));
        }
        // Remembers the dialog shown before the tap, so an older dialog that is still open is not
        // confirmed.
        Dialog before = ShadowDialog.getLatestDialog();
        ((View) action.getParent()).performClick();
        App.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms only a new AlertDialog that is showing; an action that asks for nothing goes
        // straight on.
        if (dialog instanceof AlertDialog && dialog != before && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.settle();
        }
    }

    /** The text of the latest toast, also when the toast shows it in a view of its own (ToastUtils). */
    public static String toast() {
        return App.toast();
    }

    /** Lets the clock run a few frames, so lists lay out the rows that arrived since the last frame. */
    public static void frames() {
        // Moves the main looper's clock forward by one second, running the delayed messages due in
        // that time, such as queued layout passes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The first visible view that shows exactly TEXT, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence as displayed, so styled or spanned text
        // matches on its characters alone.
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
        // The first occurrence of the part's header wins; the name is matched as plain text, with
        // no pattern quoting needed.
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        // Adding 4 skips the CRLF CRLF that ends the part's headers; a body with CRLF CRLF A1 CRLF
        // --b after the header gives "A1".
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    /** The row that holds VIEW, or the part of it that listens to taps (a swipe row wraps the adapter's own view). */
    private static View row(View view) {
        // Climbs from the text until a view has a click listener or sits directly in a
        // RecyclerView; it returns null only if the climb passes the top of the window.
        while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
