/*
 * Opens the main screen, shows a bottom tab by clicking its tab view, and finds that tab's
 * fragment. It lays the fragment out on a fixed 1080 by 4000 pixel area so that every tile has
 * bounds, taps a tile by its text through Taps.text, and returns the Intent that the tap started.
 * The two public methods share the private tap and differ only in the tab view id and the fragment
 * class.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;

import org.robolectric.Shadows;

/** Opens the main screen, goes to a bottom tab and taps one of its tiles, as a user does. */
public final class MineTiles {

    private MineTiles() {
    }

    /** The Intent that tapping the "Me" tab's tile LABEL starts. */
    public static Intent tap(String label) {
        return tap(R.id.mine_tabview, MineFragment.class, label);
    }

    /** The Intent that tapping the store-ops tab's tile LABEL starts. */
    public static Intent store(String label) {
        return tap(R.id.class_tabview, StoreFragment.class, label);
    }

    private static Intent tap(int tab, Class<? extends Fragment> page, String label) {
        MainActivity main = App.main();
        main.findViewById(tab).performClick();
        App.settle();
        Fragment shown = null;
        // If several fragments match the class, the last one in the manager's list is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                shown = f;
            }
        }
        View root = shown.getView();
        // An exact, tall measure and layout give every tile a size, including tiles below the
        // screen's own height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        Taps.text(root, label);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // A tile that starts no activity leaves no Intent, and the test fails here with the tile's
        // label.
        if (next == null) {
            throw new AssertionError("tile " + label + " started no screen");
        }
        return next;
    }
}
