/*
 * Keeps one SharedPreferences entry per cookie, so a cookie with the same domain, path and name
 * overwrites the older one. Saving writes or deletes entries asynchronously via apply; loading
 * scans every entry, returns those matching the URL and deletes any that are expired or
 * unreadable.
 */
package cn.cyvotor.library.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把 Cookie 持久化到 SharedPreferences。每个 Cookie 一条记录，键为 domain|path|name，
 * 值为 Set-Cookie 格式的文本；读取时去掉已过期的记录。
 * 各个 Retrofit 管理类各自创建实例，但读写的是同一个文件，所以共享同一份 Cookie。
 */
public class SPCookieStore {

    private static final String PREFS_NAME = "xd_okhttp_cookies";

    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void saveCookies(List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            String key = key(cookie);
            // A cookie whose expiry is already past, as a server sends to delete one, removes the
            // stored entry instead of being saved.
            if (cookie.expiresAt() <= now) {
                editor.remove(key);
            } else {
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), entry.getValue());
            if (cookie == null || cookie.expiresAt() <= now) {
                // The editor is opened only when something must be removed, so a scan with nothing
                // stale writes nothing.
                if (editor == null) editor = prefs.edit();
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) editor.apply();
        return result;
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    private static Cookie decode(String key, Object value) {
        if (!(value instanceof String)) return null;
        int end = key.indexOf('|');
        if (end <= 0) return null;
        HttpUrl origin = HttpUrl.parse("https://" + key.substring(0, end) + "/");
        return origin == null ? null : Cookie.parse(origin, (String) value);
    }
}
