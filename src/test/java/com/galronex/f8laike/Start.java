/*
 * Drives the app from its launcher intent to the login screen and submits the login form, with the
 * backend answering from stubs/data. It saves a numbered PNG at each stop, prints the texts on
 * screen and any new toasts, and checks the toast the login answer produces. The test method sets
 * the order: backend first, then open and follow screens, then fill and submit the form. show
 * settles the main looper before each capture and advances the screens and toastsSeen fields,
 * which carry over from one call to the next.
 */
package com.galronex.f8laike;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.LoginActivity;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The start (README, "Start the app"): the app from its launcher, as a user meets it, against the backend stand-in
 * on stubs/data. Each screen it reaches is saved as a PNG in target/start/, with the texts it shows and its toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private final File out = new File("target/start");
    /**
     * Counts the captures so far; show increments it before naming the file, so the first picture
     * is 1-launcher.png and the last is 4-login-answer.png.
     */
    private int screens;
    /**
     * Index of the first toast in Robolectric's shown-toast list that has not been printed yet;
     * show moves it forward, so each toast is reported once, next to the screen on which it first
     * appeared.
     */
    private int toastsSeen;

    @Test
    public void start() throws IOException {
        out.mkdirs();
        // Must run before the launcher is opened, so the first screen's requests already reach the
        // backend and the preferences start out fresh.
        App.backend(new File("stubs/data"));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Start: " + RuntimeEnvironment.getApplication().getClass().getName() + " launches "
                + launcher.getComponent().getClassName() + "; pictures in " + out.getAbsolutePath());

        Activity first = App.open(launcher);
        show(first, "launcher");
        // The launcher screen may start other screens before the login one; follow walks through
        // up to five of them and fails if one of them starts nothing.
        LoginActivity login = App.follow(first, LoginActivity.class);
        show(login, "login");

        login.findViewById(R.id.tv_yes).performClick();            // agree to the terms
        // Runs whatever the terms tap posted before the fields are filled, so a dialog that closes
        // or a view that changes does not undo the typing.
        App.settle();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_code)).setText("demo1234");
        login.findViewById(R.id.ll_check).performClick();          // tick the agreement
        show(login, "login-filled");

        login.findViewById(R.id.tv_login).performClick();
        App.settle();
        show(login, "login-answer");
        System.out.println("Start: " + screens + " screens, pictures in " + out.getAbsolutePath());
        Assert.assertEquals("账套时间已到期", App.toast());
    }

    private void show(Activity activity, String name) throws IOException {
        App.settle();
        View decor = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; under the xhdpi qualifier the 360dp width becomes
        // 720 pixels, because xhdpi's density factor is 2.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%d-%s.png", ++screens, name));
        try (OutputStream stream = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        StringBuilder toasts = new StringBuilder();
        List<Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Starts at the first toast not yet printed, so a toast shown before an earlier capture is
        // not listed again.
        for (; toastsSeen < shown.size(); toastsSeen++) {
            View view = shown.get(toastsSeen).getView();
            if (view != null) {
                // Only toasts with a custom view add text here; a plain-text toast that has no
                // view adds nothing to this line.
                App.texts(view, toasts);
            }
        }
        System.out.println(png + "  (" + activity.getClass().getSimpleName() + ")\n  shows: " + App.texts(activity)
                + "\n  toasts: " + toasts);
    }
}
