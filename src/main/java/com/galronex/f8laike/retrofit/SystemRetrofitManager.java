/*
 * Builds and holds the app's Retrofit service as a lazily created singleton. It wires an OkHttp
 * client to Retrofit using a null-serializing Gson converter and RxJava2 call adapters. The client
 * has a cookie jar backed by SPCookieStore, SignInterceptor, TLS through SSLSocketFactoryCompat
 * with the platform trust manager, and body logging in debug builds. The base URL is read from
 * MMKV key SYSTEM_URL only when the instance is created, so a changed URL takes effect after
 * close() and another getInstance(). Callers use getInstance().getService().
 */
package com.galronex.f8laike.retrofit;

import android.content.Context;

import cn.cyvotor.library.net.CustomeGsonFactory;
import cn.cyvotor.library.net.cookie.CookieJarImpl;
import cn.cyvotor.library.net.cookie.SPCookieStore;
import cn.cyvotor.library.net.ssl_api19.SSLSocketFactoryCompat;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

public class SystemRetrofitManager {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully constructed instance to
     * other threads.
     */
    private volatile static SystemRetrofitManager mInstance = null;
    private RetrofitInterface service;

    public static SystemRetrofitManager getInstance() {

        if (mInstance == null) {
            synchronized (SystemRetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new SystemRetrofitManager(BaseApplication.mInstance, MMKV.defaultMMKV().getString("SYSTEM_URL", ApiConstants.BaseMemberUrl));
                }
            }
        }


        return mInstance;
    }

    /**
     * 关闭实例
     */
    public void close() {
        // Only drops the cached reference. Anyone still holding the old instance or service keeps
        // using it, and the next getInstance builds a new one with the current SYSTEM_URL.
        mInstance = null;
    }

    public RetrofitInterface getService() {
        return service;
    }

    /**
     * The constructor is public, so calling it directly makes an extra instance with its own
     * client, which getInstance never returns.
     */
    public SystemRetrofitManager(Context context, String BaseUrl) {

        X509TrustManager trustManager = systemTrustManager();
        SSLSocketFactoryCompat ssl = new SSLSocketFactoryCompat(trustManager);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The logging interceptor is added before SignInterceptor. Application interceptors run in
        // the order they were added, so the log shows the request before the common form fields
        // are inserted.
        if (XDLogUtils.isIsDebug()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                    new HttpLoggingInterceptor.Logger() {
                        private static final int MAX_LOG_LENGTH = 4000;

                        @Override
                        public void log(String message) {
                            //解决控制台中打印日志不完全的问题
                            if (message.length() > MAX_LOG_LENGTH) {
                                // Splits long messages into 4000-character pieces. A
                                // 9000-character body logs as 0 to 4000, 4000 to 8000 and 8000 to
                                // 9000, giving three Timber calls.
                                for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
                                    int endIndex = Math.min(i + MAX_LOG_LENGTH, message.length());
                                    Timber.i(message.substring(i, endIndex));
                                }
                            } else {
                                Timber.i(message);
                            }
                        }

                    }
            );

            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(interceptor);

        }

        // Both timeouts are 180000 ms, which is three minutes.
        OkHttpClient okHttpClient = okHttpBuilder
                .readTimeout(180000L, TimeUnit.MILLISECONDS)
                .connectTimeout(180000L, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())//添加公共参数的拦截器
                .sslSocketFactory(ssl,trustManager)
                .build();
        // serializeNulls writes null fields as JSON null instead of dropping them from request
        // bodies.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(CustomeGsonFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        service = retrofit.create(RetrofitInterface.class);

    }

    // 使用系统默认的证书校验
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the factory offers no X509TrustManager. Like the wrapped
        // GeneralSecurityException, this aborts the constructor.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
