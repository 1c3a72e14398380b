// Stand-in for the XUpdate library's HTTP client interface (com.xuexiang.xupdate.proxy, not served here); the app's
// utils/http/OKHttpUpdateHttpService implements it.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {
    /** GET url with the params as query parameters; the body goes to callBack.onSuccess. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST the params to url; the body goes to callBack.onSuccess. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into the folder path as fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
