/*
 * Builds a Retrofit service for a caller-given base URL, using a client with default-trust TLS,
 * debug body logging through Timber and three-minute timeouts. Requests pass through a cookie jar
 * over SPCookieStore and then SignInterceptor followed by JsonLogInterceptor. Bodies use a
 * null-serializing Gson converter, and interface methods can return RxJava 2 types. getInstance
 * logs the URL and returns a manager built for it; callers then get the RetrofitInterface from
 * getService. All setup happens in the constructor, and service is assigned only at its end.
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

public class OtherRetrofitManager {

    private static final String TAG = "RetrofitManager";
    private static volatile OtherRetrofitManager mInstance;
    private RetrofitInterface service;

    public static OtherRetrofitManager getInstance(String url) {
        // Logs each requested URL at error level through LogUtils.
        LogUtils.e("getInstance: " + url);
        // The static field is filled under the class lock only on the first call, using that
        // call's URL.
        if (mInstance == null) {
            synchronized (OtherRetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new OtherRetrofitManager(BaseApplication.mInstance, url);
                }
            }
        }
        // Callers always receive a newly built manager for the url they passed, so different URLs
        // never share a client.
        return new OtherRetrofitManager(BaseApplication.mInstance, url);
    }

    public void close() {
        mInstance = null;
    }

    public RetrofitInterface getService() {
        return service;
    }

    public OtherRetrofitManager(Context context, String baseUrl) {
        //创建ssl的socket factory，使用系统默认的证书校验
        final X509TrustManager tm;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // A null KeyStore selects the system's default trust store. Index 0 is taken as the
            // X509TrustManager.
            tm = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // The rethrow is unchecked, so construction either yields a working TLS setup or
            // fails.
            throw new IllegalStateException(e);
        }
        SSLSocketFactoryCompat sslSocketFactory = new SSLSocketFactoryCompat(tm);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (XDLogUtils.isIsDebug()) {
            //请求Log
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                //Log 太长时分段打印
                private static final int MAX_LOG_LENGTH = 3000;
                @Override
                public void log(String message) {
                    // Long bodies print in 3000-character slices; for example, 3500 characters
                    // become 0–3000 and 3000–3500.
                    if (message.length() > MAX_LOG_LENGTH) {
                        for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
                            Timber.d(message.substring(i, Math.min(i + MAX_LOG_LENGTH, message.length())));
                        }
                    } else {
                        Timber.d(message);
                    }
                }
            });
            //type 选择 BODY 为完全解析
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added before SignInterceptor, so it shows the request as the caller built it.
            builder.addInterceptor(loggingInterceptor);
        }
        // Both timeouts are 180000 ms. JsonLogInterceptor runs after SignInterceptor and so sees
        // the signed request.
        builder.readTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new JsonLogInterceptor())
                .sslSocketFactory(sslSocketFactory,tm)
                .build();

        // serializeNulls sends null fields as JSON null rather than omitting them.
        Gson gson = new GsonBuilder().serializeNulls().create();

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(CustomeGsonFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        service = retrofit.create(RetrofitInterface.class);
    }
}
