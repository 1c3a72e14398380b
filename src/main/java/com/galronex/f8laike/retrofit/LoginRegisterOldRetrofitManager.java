/*
 * Builds a Retrofit service for the older login and registration endpoint. Its base URL comes from
 * system property "f8laike.registerOldUrl" or a fixed default. Unlike the singleton managers,
 * every getInstance call constructs a new manager, OkHttp client and cookie jar. The client uses
 * default-trust TLS, persisted cookies, SignInterceptor and JsonLogInterceptor, plus full body
 * logging in debug builds.
 */
package com.galronex.f8laike.retrofit;

import android.content.Context;

import cn.cyvotor.library.net.CustomeGsonFactory;
import cn.cyvotor.library.net.cookie.CookieJarImpl;
import cn.cyvotor.library.net.cookie.SPCookieStore;
import cn.cyvotor.library.net.ssl_api19.SSLSocketFactoryCompat;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/**
 * Retrofit管理类 - 登录注册用的
 */

public class LoginRegisterOldRetrofitManager {

    private static final String TAG = "RetrofitManager";

    private RetrofitInterface service;
    private static volatile LoginRegisterOldRetrofitManager mInstance;

    public static LoginRegisterOldRetrofitManager getInstance() {
        LogUtils.e("getInstance: " + ApiConstants.getBaseUrl());
        // A fresh manager is returned on each call, so callers should keep the service they get
        // rather than rebuild per request.
        return new LoginRegisterOldRetrofitManager(BaseApplication.mInstance, System.getProperty("f8laike.registerOldUrl", "https://report.example/shop/"));
    }

    public void close() {
        mInstance = null;
    }

    public RetrofitInterface getService() {
        return service;
    }

    public LoginRegisterOldRetrofitManager(Context context, String baseUrl) {

        // 使用系统默认的证书校验
        final X509TrustManager trustManager;
        try {
            // A null KeyStore initializes the factory with system default certificates; the first
            // manager is taken as X509. Failure throws IllegalStateException from the constructor.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        final SSLSocketFactoryCompat sslSocketFactoryCompat = new SSLSocketFactoryCompat(trustManager);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (XDLogUtils.isIsDebug()) {
            HttpLoggingInterceptor logging =
                    new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        // This client logs at debug level in 3000-character slices; e.g. 7000
                        // characters print as 3000, 3000 and 1000.
                        private static final int MAX_LOG_LENGTH = 3000;

                        @Override
                        public void log(String message) {
                            if (message.length() > MAX_LOG_LENGTH) {
                                for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
                                    Timber.d(message.substring(i, Math.min(i + MAX_LOG_LENGTH, message.length())));
                                }
                            } else {
                                Timber.d(message);
                            }
                        }
                    });
            // Request/Response内容行及头部信息
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // The logging interceptor precedes SignInterceptor, so logged requests are unsigned.
            builder.addInterceptor(logging);
        }
        // JsonLogInterceptor is added whether or not debug is on, and after SignInterceptor, so it
        // sees the signed request.
        OkHttpClient okHttpClient = builder
                .readTimeout(180000, TimeUnit.MILLISECONDS)
                .connectTimeout(180000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new JsonLogInterceptor())
                .sslSocketFactory(sslSocketFactoryCompat, trustManager)
                .build();

        // Null fields are written as JSON null rather than dropped.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(CustomeGsonFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        service = retrofit.create(RetrofitInterface.class);
    }

    public static void reset() {
        mInstance = null;
    }
}
