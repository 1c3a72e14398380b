/*
 * Provides a shared Retrofit service pointed at ApiConstants.getBaseUrl(), read at the moment the
 * instance is built. getInstance lazily creates one manager with double-checked locking on the
 * volatile mInstance. Both reset and close clear it, so the next getInstance rebuilds the client
 * and picks up the current base URL. The constructor sets up default-trust TLS and, when
 * debugging, info-level Timber body logging in 4000-character chunks. It also applies three-minute
 * timeouts, a cookie jar over SPCookieStore, SignInterceptor, and a null-serializing Gson
 * converter with RxJava 2 adapters.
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

public class RetrofitManager {

    private static final String TAG = "RetrofitManager";
    /**
     * Volatile publication lets the unlocked null check in getInstance see a fully constructed
     * manager.
     */
    private static volatile RetrofitManager mInstance;
    private RetrofitInterface service;

    public static RetrofitManager getInstance() {
        // Once the manager is built, this fast path avoids locking. The repeated check inside the
        // lock keeps racing threads from creating two managers.
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager(BaseApplication.mInstance);
                }
            }
        }
        return mInstance;
    }

    public RetrofitInterface getService() {
        return service;
    }


    public void close() {
        // Only the static reference is cleared. Managers already obtained keep their client and
        // base URL.
        mInstance = null;
    }

    public RetrofitManager(Context context) {
        //创建ssl的socket factory，使用系统默认的证书校验
        final X509TrustManager tm;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // A null KeyStore loads the default system CAs. The first trust manager must be an
            // X509TrustManager, or the cast throws.
            tm = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // A failure in the security setup becomes an unchecked exception that aborts
            // construction.
            throw new IllegalStateException(e);
        }
        SSLSocketFactoryCompat sslSocketFactory = new SSLSocketFactoryCompat(tm);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (XDLogUtils.isIsDebug()) {
            //请求Log
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                //Log 太长时分段打印
                private static final int MAX_LOG_LENGTH = 4000;
                @Override
                public void log(String message) {
                    // Bodies over 4000 characters are split; 10000 characters log as 0–4000,
                    // 4000–8000 and 8000–10000.
                    if (message.length() > MAX_LOG_LENGTH) {
                        for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
                            Timber.i(message.substring(i, Math.min(i + MAX_LOG_LENGTH, message.length())));
                        }
                    } else {
                        Timber.i(message);
                    }
                }
            });
            //type 选择 BODY 为完全解析
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // 3 * 60 * 1000 = 180000 ms for both timeouts. The trust manager goes in with the socket
        // factory so OkHttp can verify certificate chains.
        builder.readTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())
                .sslSocketFactory(sslSocketFactory,tm)
                .build();

        Gson gson = new GsonBuilder().serializeNulls().create();

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(ApiConstants.getBaseUrl())
                .addConverterFactory(CustomeGsonFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        service = retrofit.create(RetrofitInterface.class);
    }

    /**
     * 重置单例对象.
     */
    public static void reset() {
        // Because this takes the class lock, a build already in progress inside getInstance
        // finishes first and is then cleared, rather than overwriting the reset.
        synchronized (RetrofitManager.class) {
            mInstance = null;
        }
    }
}
