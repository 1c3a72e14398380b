package com.galronex.f8laike.utils.http.callback;

import okhttp3.Call;

/**
 * Result of an OkHttpUtils request, delivered on the main thread. {@code id} is always 0.
 */
public abstract class StringCallback {

    /** Network failure or an HTTP status outside 200-299. */
    public abstract void onError(Call call, Exception e, int id);

    /** The response body as text. */
    public abstract void onResponse(String response, int id);
}
