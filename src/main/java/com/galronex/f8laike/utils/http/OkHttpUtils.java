/*
 * Sends asynchronous text POST requests. postString() returns a builder that collects the URL,
 * body and media type; build() turns them into a RequestCall; execute() enqueues it on the shared
 * client and posts the outcome to the main thread. The client is whatever initClient last set, or
 * a default OkHttpClient created lazily on first use.
 */
package com.galronex.f8laike.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.galronex.f8laike.utils.http.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls on one shared OkHttpClient (set once by BaseApplication through initClient):
 * {@code postString().url(..).content(..).mediaType(..).build().execute(callback)}.
 */
public class OkHttpUtils {

    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    /**
     * volatile so that the double-checked creation in client() hands a fully built client to other
     * threads.
     */
    private static volatile OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * The lock is taken only while the field is still null, and the inner check stops two threads
     * from both creating a client.
     */
    private static OkHttpClient client() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /** POST of a text body. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class PostStringBuilder {
        private String url;
        /**
         * Together with mediaType's default, an empty text/plain body is sent when content or
         * media type is never set or is set to null.
         */
        private String content = "";
        private MediaType mediaType = TEXT_PLAIN;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType == null ? TEXT_PLAIN : mediaType;
            return this;
        }

        public RequestCall build() {
            // Request.Builder throws here if the URL was never set or is not a valid HTTP URL.
            Request request = new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
            return new RequestCall(request);
        }
    }

    /** A built request; execute sends it asynchronously. Callbacks get request id 0. */
    public static class RequestCall {
        private final Request request;
        private final int id = 0;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(StringCallback callback) {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        // Statuses outside 2xx become an IOException carrying the code and
                        // message, such as HTTP 404 Not Found, and go to onError.
                        if (!response.isSuccessful()) {
                            IOException error = new IOException("HTTP " + response.code() + " " + response.message());
                            MAIN.post(() -> callback.onError(call, error, id));
                            return;
                        }
                        // A missing body is delivered as an empty string rather than as an error.
                        String text = body == null ? "" : body.string();
                        MAIN.post(() -> callback.onResponse(text, id));
                    } catch (IOException e) {
                        MAIN.post(() -> callback.onError(call, e, id));
                    }
                }
            });
        }
    }
}
