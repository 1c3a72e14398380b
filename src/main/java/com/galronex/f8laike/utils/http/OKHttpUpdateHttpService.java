/*
 * Implements XUpdate's network proxy on its own OkHttpClient with 20-second connect and read
 * timeouts. asyncGet and asyncPost build requests through request(), which adds the token header,
 * and pass them to send(). send() reads the body on OkHttp's thread, stores any version code in
 * shared preferences, then posts success or error to the main thread. download streams the file to
 * disk while posting progress, and keeps its Call in a map keyed by URL so that cancelDownload can
 * stop it.
 */
package com.galronex.f8laike.utils.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.Constants;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's network layer on OkHttp: version check (GET or POST, with the user's token as
 * Authorization) and APK download. Callbacks run on the main thread. A version answer in
 * XUpdate's JSON form also stores its VersionCode under "versionCode", which the About screen
 * compares with the installed version.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sent unchanged as the Authorization header; when it is null or empty, no header is added.
     */
    private final String token;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Every callback into XUpdate is posted through this handler, so callers never run on OkHttp's
     * worker threads.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Concurrent because download and cancelDownload write to it from the caller's thread while
     * completion removes entries on OkHttp threads; a second download of the same URL replaces the
     * first entry.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    public OKHttpUpdateHttpService(String token) {
        this.token = token;
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onError(new IllegalArgumentException("bad update url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as the word
            // null; OkHttp percent-encodes keys and values.
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(request(builder.build().toString()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        // The parameters go out as a single JSON object in the body rather than as form fields.
        RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
        send(request(url).post(body).build(), callBack);
    }

    private void send(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        IOException error = new IOException("HTTP " + response.code());
                        main.post(() -> callBack.onError(error));
                        return;
                    }
                    String text = body.string();
                    // Runs on the OkHttp thread before the success post, so the stored version
                    // code is already in place when XUpdate receives the text.
                    rememberVersion(text);
                    main.post(() -> callBack.onSuccess(text));
                } catch (IOException e) {
                    main.post(() -> callBack.onError(e));
                }
            }
        });
    }

    /**
     * Looks for a top-level VersionCode key; text that fastjson cannot read as an object, or that
     * lacks the key, leaves the stored value untouched.
     */
    private static void rememberVersion(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object != null && object.containsKey("VersionCode")) {
                SPUtils.getInstance().put(Constants.VERSION_CODE, object.getIntValue("VersionCode"));
            }
        } catch (RuntimeException ignored) {
            // not XUpdate's format: nothing to remember
        }
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        Call call = client.newCall(request(url).get().build());
        downloads.put(url, call);
        // onStart is posted before the call is enqueued, so on the main thread it always comes
        // before any progress, success or error post.
        main.post(callback::onStart);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                downloads.remove(url);
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                File dir = new File(path);
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder is created only after a successful status, so a failed request
                    // leaves no new folder behind.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, and then no
                            // progress is posted; for example, 4096 of 8192 bytes posts 0.5.
                            if (total > 0) {
                                float progress = done / (float) total;
                                // One progress post goes out for every read of up to 8 KB, and
                                // each captures its own value fixed at that moment.
                                main.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    main.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    // A partial file is deleted on any error; if the delete fails, the file is
                    // marked for deletion when the JVM exits.
                    if (file.exists() && !file.delete()) {
                        file.deleteOnExit();
                    }
                    main.post(() -> callback.onError(e));
                } finally {
                    // Removes the entry on every outcome of a response, including HTTP errors and
                    // write failures.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Removing the entry first makes the download's own later removal a no-op; an unknown or
        // finished URL does nothing.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
