package com.galronex.f8laike.testing;

import androidx.fragment.app.Fragment;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.fragment.HomeFragment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helper B's shared steps for the cashier (POS) job tests: the cashier tab, and the form parts a request sent. */
public final class Pos {

    private Pos() {
    }

    /** Signs in from the stand-in's data folder and opens the main screen on its cashier tab (HomeFragment). */
    public static HomeFragment cashier() {
        App.signIn();
        MainActivity main = App.main();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no cashier tab: " + App.texts(main));
    }

    /** The value of the form part NAME in a multipart body, or null. */
    public static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[\\s\\S]*?\r\n\r\n([\\s\\S]*?)\r\n--").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** The value of the form part NAME in the last request sent to ROUTE; fails when none was sent. */
    public static String sent(BackendStandIn backend, String route, String name) {
        List<BackendStandIn.Request> found = backend.requests(route);
        if (found.isEmpty()) {
            throw new AssertionError("nothing sent to " + route + "; sent: " + backend.requests());
        }
        return part(found.get(found.size() - 1).body, name);
    }
}
