/*
 * Shared steps for the cashier tests. The tests first sign in and reach HomeFragment through App,
 * then tap its menu tiles to open screens. Afterwards they read the multipart form fields the app
 * sent to BackendStandIn. The layout and id-search helpers make list rows visible for assertions,
 * and click re-enables ButterKnife's static debouncer before each tap.
 */
package com.galronex.f8laike.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.SYMeanuEntity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps for the cashier (POS) tests: the cashier tab, and the form parts a request sent. */
public final class Pos {

    private Pos() {
    }

    /** Signs in from the stand-in's data folder and opens the main screen on its cashier tab (HomeFragment). */
    public static HomeFragment cashier() {
        // Relies on App.backend having chosen the data folder; signIn and main read login.json and
        // the permission menu from it.
        App.signIn();
        MainActivity main = App.main();
        // Searches only the fragments the manager holds now; a tab that has not been added yet
        // ends in the AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no cashier tab: " + App.texts(main));
    }

    /** The value of the form part NAME in a multipart body, or null. */
    public static String part(String body, String name) {
        // Matches the part's header, the blank line that ends its headers, and the content up to
        // the next CRLF followed by a boundary; the name is quoted so dots or brackets in it match
        // literally. For example, name="qty", some headers, then CRLF CRLF 3 CRLF -- gives "3".
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[\\s\\S]*?\r\n\r\n([\\s\\S]*?)\r\n--").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** The value of the form part NAME in the last request sent to ROUTE; fails when none was sent. */
    public static String sent(BackendStandIn backend, String route, String name) {
        List<BackendStandIn.Request> found = backend.requests(route);
        if (found.isEmpty()) {
            throw new AssertionError("nothing sent to " + route + "; sent: " + backend.requests());
        }
        // Only the most recent request to the route counts; earlier ones are ignored.
        return part(found.get(found.size() - 1).body, name);
    }

    /** The text of the latest toast; ToastUtils shows its text in a view of its own. Null when none was shown. */
    public static String toast() {
        return App.toast();
    }

    /** Lays VIEW (a list) out on a tall area, so that all its rows are bound and can be found. */
    public static void layoutTall(View view) {
        // Exact 1080 by 6000 pixel specs make a list bind rows for as many items as fit in 6000
        // pixels; rows below that height stay unbound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The views of id ID under ROOT, in layout order. */
    public static <T extends View> List<T> all(View root, int id) {
        List<T> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, int id, List<T> found) {
        // The root is checked too, and the children of a match are still searched, so nested views
        // with the same id are all returned.
        if (view.getId() == id) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the cashier tile named NAME as the user would (the fragment's item click) and opens the screen it starts. */
    public static Activity tile(HomeFragment home, String name) {
        RecyclerView menu = home.getView().findViewById(R.id.rcv_menu);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Treats the adapter's items as SYMeanuEntity and takes the first tile whose name is
            // equal to NAME.
            if (name.equals(((SYMeanuEntity) adapter.getData().get(i)).getName())) {
                // Calls the fragment's listener directly with a null view, so the tile does not
                // need to be laid out; the listener must therefore not use its view argument.
                home.onItemClick(adapter, null, i);
                // A tile that starts no screen leaves open with a null intent, and it fails.
                return App.open(Shadows.shadowOf(home.getActivity()).getNextStartedActivity());
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Clicks VIEW. ButterKnife's click debouncer is static and re-enables itself through a handler made on the first
     * test's main looper, so after one bound click in an earlier test every later one would be dropped; it is
     * re-enabled first, as the app's own looper would do between two taps.
     */
    public static void click(View view) {
        // Resets the static flag by reflection on every call, so one debounced click never blocks
        // the next one, even within the same test.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
