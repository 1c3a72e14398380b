/*
 * Sets up the host for the tests. backend starts one BackendStandIn for the whole JVM, points
 * every URL setting at it, and switches its data folder on each call. It also clears static
 * preferences that a previous test left behind. signIn then stores the user as a login would,
 * reading only from that folder, so backend must be called first. open, follow, start and main
 * bring screens up through Robolectric and call settle, which keeps the main looper running until
 * the backend's request count stays quiet. toast and texts read what the user would see.
 */
package com.galronex.f8laike.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.MainActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * The tests' side of the host: the backend stand-in on a data folder of src/test/resources/standin, the signed-in
 * user stored the way the app's login stores it, the app started from its launcher, and a main looper that is let
 * run until the network answers have arrived.
 */
public final class App {

    /**
     * Created once and kept for the whole JVM, so later tests reuse the same server and URL.
     */
    private static BackendStandIn backend;
    /**
     * The Application for which preferences were last reset; freshInstall compares against it.
     */
    private static Application installedFor;

    private App() {
    }

    /** Starts the stand-in once, points every base URL setting at it, and answers from the data folder FOLDER. */
    public static BackendStandIn backend(String folder) {
        try {
            return backend(dataDir(folder));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same on a data folder given by its path, e.g. the start's stubs/data. */
    public static BackendStandIn backend(File dir) {
        // Runs before the server check, so every backend call resets the preferences if the test's
        // Application is new.
        freshInstall();
        try {
            if (backend == null) {
                backend = new BackendStandIn(dir);
                backend.start();
                // System properties the app reads for its base URLs; each one gets the same
                // backend URL.
                for (String key : new String[]{"baseUrl", "authorUrl", "checkBaseUrl", "memberUrl", "syBaseUrl",
                        "syGoodsUrl", "aiUrl", "testUrl", "updateUrl", "registerUrl", "registerOldUrl", "cloudPrintUrl", "printLogoUrl",
                        "customMenuIconUrl"}) {
                    System.setProperty("f8laike." + key, backend.url());
                }
                // The fields that BaseApplication's start may have read before the settings were made
                ApiConstants.checkBaseUrl = backend.url();
                ApiConstants.BaseMemberUrl = backend.url();
                ApiConstants.SYBaseUrl = backend.url();
                ApiConstants.SYGoodsUrl = backend.url();
                ApiConstants.aiUrl = backend.url();
                ApiConstants.testUrl = backend.url();
                ApiConstants.updateUrl = backend.url();
            }
            // Called on every invocation, so a later test can answer from another data folder
            // while the server and its URL stay the same.
            backend.use(dir);
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test runs on a new Application, but SPUtils keeps its stores (and what an earlier test wrote in them) in a
     * static map: a test's first call forgets them, so the app meets a fresh install's preferences.
     */
    private static void freshInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // Compared by identity: Robolectric gives each test a new Application, so the reset runs
        // once per test and not on every backend call within it.
        if (app == installedFor) {
            return;
        }
        installedFor = app;
        try {
            // Reads a private static field by name; if the library renames it, this throws and the
            // test stops with an IllegalStateException.
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            // ButterKnife turns clicks off until its main-looper handler turns them on again; an earlier test's
            // looper never runs that handler, so a new test starts with clicks on.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File dataDir(String folder) throws URISyntaxException {
        return new File(App.class.getResource("/standin/" + folder).toURI());
    }

    /**
     * Stores the signed-in user as the app's start does once a login is accepted: the login answer (login.json, as
     * LoginActivity stores it), then, where the data folder holds them, the permission menu (as
     * LoadingActitity.getpermissionSuccess stores it) and the shop login (as LoginPresenter.SYLogin stores it).
     */
    public static UserInfoEntity signIn() {
        try {
            Gson gson = new Gson();
            // Needs backend to have been started by an earlier backend call; the data folder's
            // login.json is the login answer.
            UserInfoEntity user = gson.fromJson(backend.data("login.json"), UserInfoEntity.class);
            UserManager.saveUserInfo(user);
            MMKV kv = MMKV.defaultMMKV();
            // The member and goods base URLs come from the login answer itself, so the data folder
            // decides where those requests go.
            kv.encode(Constants.MEMBER_URL, user.getEntity().getBaseMemberUrl());
            kv.encode("GOODS_URL", user.getEntity().getBaseGoodsUrl());
            PermissionEntity permission = permission();
            if (permission != null && permission.getEntity() != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The permission entity is stored as Java-serialized bytes; if its class cannot be
                // serialized, the IOException becomes an IllegalStateException below.
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(permission.getEntity());
                }
                kv.encode("permission", bytes.toByteArray());
                SPUtils.getInstance().put("sp_price_permission", GsonUtils.toJson(permission.getEntity().getBillPricePermission()));
            }
            String apiUrl = user.getEntity().getApiUrl();
            if (apiUrl != null && !apiUrl.isEmpty()) {
                // Keeps what comes before ?api= and adds a slash, so a value of the form A?api=B
                // gives A/; a value without ?api= is kept whole and gets the slash.
                ApiConstants.SYBaseUrl = apiUrl.split("\\?api=")[0] + "/";
                ApiConstants.SYGoodsUrl = user.getEntity().getBaseGoodsUrl();
            }
            // The shop login is optional: data folders without this file leave the shop user
            // unset.
            if (exists("whxwbase/shop/shop_login_app.json")) {
                SYUserInfoEntity shop = gson.fromJson(backend.data("whxwbase/shop/shop_login_app.json"), SYUserInfoEntity.class);
                UserManager.saveSYUserInfo(shop.getData());
            }
            return user;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks a file by reading it; any IOException, even one that does not mean the file is
     * missing, counts as missing.
     */
    private static boolean exists(String name) {
        try {
            backend.data(name);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static PermissionEntity permission() throws IOException {
        String name = "api/app/account/app_GetUserPermission.json";
        // Returns null when the folder has no permission file; signIn allows that, but main does
        // not.
        return exists(name) ? new Gson().fromJson(backend.data(name), PermissionEntity.class) : null;
    }

    /** Opens the main screen with the permission menu, as LoadingActitity.startMain does behind the expiry check. */
    public static MainActivity main() {
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            // Without a permission file, permission() returns null and this line throws a
            // NullPointerException.
            intent.putExtra("menupermissions", (Serializable) permission().getEntity().getMenuPermissions());
            return (MainActivity) open(intent);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app's launcher screen and follows the screens it starts until one of class TARGET is up. */
    public static <T extends Activity> T start(Class<T> target) {
        // Sets up the launcher screen directly instead of resolving the launcher intent as open
        // does.
        Activity activity = Robolectric.buildActivity(LoadingActitity.class).setup().get();
        settle();
        return follow(activity, target);
    }

    /** Follows the screens that FROM starts, one after another, until one of class TARGET is up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> target) {
        Activity current = from;
        // Stops after five hops, so screens that keep starting one another cannot loop forever.
        for (int i = 0; i < 5 && !target.isInstance(current); i++) {
            // Takes the intent off Robolectric's queue, so each started screen is followed only
            // once.
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError(current.getClass().getSimpleName() + " started no screen; it shows: "
                        + texts(current) + " toast: " + toast());
            }
            current = open(next);
        }
        return (T) current;
    }

    /** Opens the screen that INTENT names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            // Resolves the class from the component name, so the intent must name an explicit
            // component.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the requests in flight have been answered and handled. */
    public static void settle() {
        // Waits until the backend's request count has not changed for 300 ms, up to 10 s in all:
        // with requests at 0, 120 and 250 ms, the loop ends about 550 ms after it starts.
        long quietSince = System.currentTimeMillis();
        // With no backend the count stays at 0, so the loop just idles for about 300 ms.
        int seen = backend == null ? 0 : backend.requests().size();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int now = backend == null ? 0 : backend.requests().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                break;
            }
            try {
                // The short sleep lets the network threads post their answers to the main looper
                // before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle runs whatever was posted after the final count check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own), or null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain-text toast keeps its text in the shadow; a toast's own views are read only when
        // there is no such text and it has a view of its own.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        texts(toast.getView(), sb);
        // Removes the trailing separator, so "A | B | " becomes "A | B".
        return sb.toString().replaceAll(" \\| $", "");
    }

    /** The texts that the screen shows, in layout order, separated by " | ". */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    public static void texts(View view, StringBuilder sb) {
        // A view that is invisible or gone hides its whole subtree, so none of its texts are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add no separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
