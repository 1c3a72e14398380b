/*
 * Each call to with makes a throwaway helper; init then rewrites the window flags and colour so
 * the status bar is clear and layouts start beneath it.
 */
package cn.cyvotor.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏页面的状态栏：透明，内容延伸到状态栏下面。用法 XDStatusBarUtils.with(activity).init()。
 */
public class XDStatusBarUtils {

    private final Activity activity;

    private XDStatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static XDStatusBarUtils with(Activity activity) {
        return new XDStatusBarUtils(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, and system bar background
        // drawing must be on for setStatusBarColor to apply; that method needs API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
