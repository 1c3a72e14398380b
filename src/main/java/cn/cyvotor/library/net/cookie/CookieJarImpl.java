/*
 * Adapts OkHttp's cookie hooks to SPCookieStore, so cookies outlive the process.
 */
package cn.cyvotor.library.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 CookieJar，收到和发送的 Cookie 都经由 SPCookieStore 持久化。
 */
public class CookieJarImpl implements CookieJar {

    private final SPCookieStore cookieStore;

    public CookieJarImpl(SPCookieStore cookieStore) {
        if (cookieStore == null) throw new IllegalArgumentException("cookieStore can not be null");
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The response URL is not stored; each cookie carries its own domain and path.
        cookieStore.saveCookies(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Filtering to the request URL and dropping expired entries both happen inside
        // loadCookies.
        return cookieStore.loadCookies(url);
    }
}
