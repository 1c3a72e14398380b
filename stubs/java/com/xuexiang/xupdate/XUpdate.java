// Stand-in for the XUpdate library's entry (com.xuexiang.xupdate, not served here), written from
// BaseApplication.initUpdater and CommonUtils.checkUpdate. A check asks the app's update HTTP service for the version
// information at the update URL and offers no update: nothing is prompted, downloaded or installed here. A failed
// check goes to the failure listener.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.HashMap;

public final class XUpdate {
    /** Error code of a version check that could not be made or was not answered. */
    private static final int CHECK_FAILED = 2000;
    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    private Application application;
    private boolean debug;
    private boolean get;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    /** Logs the update steps. */
    public XUpdate debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    /** Asks for the version information with GET instead of POST. */
    public XUpdate isGet(boolean isGet) {
        get = isGet;
        return this;
    }

    /** No package is ever installed here, silently or not. */
    public XUpdate supportSilentInstall(boolean support) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /** The HTTP client that fetches version information and downloads packages. */
    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application app) {
        application = app;
    }

    public static Builder newBuild(Context context) {
        // The context is ignored; the builder carries only the URL, and every check uses the
        // shared instance's settings.
        return new Builder();
    }

    private void check(String url) {
        if (application == null || httpService == null || url == null || url.isEmpty()) {
            fail("XUpdate is not set up: init, http service and update url are needed");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                if (debug) {
                    Log.d(TAG, "version information received; no update is offered: " + result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                fail("version check failed: " + throwable.getMessage());
            }
        };
        if (get) {
            httpService.asyncGet(url, new HashMap<>(), callback);
        } else {
            httpService.asyncPost(url, new HashMap<>(), callback);
        }
    }

    private void fail(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
        if (failureListener != null) {
            failureListener.onFailure(new UpdateError(CHECK_FAILED, message));
        }
    }

    /** One update check. */
    public static final class Builder {
        private String updateUrl;

        private Builder() {
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public void update() {
            INSTANCE.check(updateUrl);
        }
    }
}
