/*
 * A static, class-locked list; finishAll asks each activity not yet finishing to finish, then
 * empties the list.
 */
package cn.cyvotor.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开着的 Activity(XDBaseActivity 在 onCreate 加入、onDestroy 移除)，用于一次关闭全部页面。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAll() {
        // Loops over a copy so changes to the list during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied right away, so later removeActivity calls find nothing to remove.
        activities.clear();
    }
}
