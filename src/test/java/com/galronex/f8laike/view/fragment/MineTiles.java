package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;

import org.robolectric.Shadows;

/** Opens the main screen, goes to the "Me" tab and taps one of its tiles, as a user does. */
public final class MineTiles {

    private MineTiles() {
    }

    /** The Intent that tapping the Me tile LABEL starts. */
    public static Intent tap(String label) {
        MainActivity main = App.main();
        main.findViewById(R.id.mine_tabview).performClick();
        App.settle();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        RecyclerView rcv = mine.getView().findViewById(R.id.rcv);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 1920);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View tile = rcv.getChildAt(i);
            StringBuilder texts = new StringBuilder();
            App.texts(tile, texts);
            seen.append(texts);
            if (texts.toString().contains(label)) {
                tile.performClick();
                App.settle();
                Intent next = Shadows.shadowOf(main).getNextStartedActivity();
                if (next == null) {
                    throw new AssertionError("tile " + label + " started no screen");
                }
                return next;
            }
        }
        throw new AssertionError("no tile " + label + " among " + seen);
    }
}
