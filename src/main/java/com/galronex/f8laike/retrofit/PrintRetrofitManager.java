/*
 * Keeps a single Retrofit service whose base URL is fixed by the first getInstance call. Creation
 * is lazy and uses double-checked locking on the volatile mInstance. close drops the instance so a
 * later getInstance can build one for a new URL. The client uses default-trust TLS, OkHttp's stock
 * logger at BODY level when debugging, three-minute timeouts, a cookie jar over SPCookieStore and
 * SignInterceptor. Bodies go through a null-serializing Gson converter, with RxJava 2 adapters.
 */
package com.galronex.f8laike.retrofit;

import android.content.Context;

import cn.cyvotor.library.net.CustomeGsonFactory;
import cn.cyvotor.library.net.cookie.CookieJarImpl;
import cn.cyvotor.library.net.cookie.SPCookieStore;
import cn.cyvotor.library.net.ssl_api19.SSLSocketFactoryCompat;
import cn.cyvotor.library.utils.log.XDLogUtils;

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

public class PrintRetrofitManager {

    private static final String TAG = "RetrofitManager";
    private static volatile PrintRetrofitManager mInstance;
    private RetrofitInterface service;

    /**
     * The baseUrl argument matters only when no instance exists. Later calls return the cached
     * manager whatever URL they pass.
     */
    public static PrintRetrofitManager getInstance(String baseUrl) {
        if (mInstance == null) {
            synchronized (PrintRetrofitManager.class) {
                // The second check under the lock stops two racing threads from each constructing
                // a manager.
                if (mInstance == null) {
                    mInstance = new PrintRetrofitManager(BaseApplication.mInstance,baseUrl);
                }
            }
        }
        return mInstance;
    }

    public void close() {
        // After this, the next getInstance builds a new client with its own baseUrl. Managers
        // already handed out stay usable.
        mInstance = null;
    }

    public RetrofitInterface getService() {
        return service;
    }

    public PrintRetrofitManager(Context context, String baseUrl) {
        //创建ssl的socket factory，使用系统默认的证书校验
        final X509TrustManager tm;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // A null KeyStore uses the platform's default CAs. The first trust manager is cast to
            // X509TrustManager.
            tm = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        SSLSocketFactoryCompat sslSocketFactory = new SSLSocketFactoryCompat(tm);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (XDLogUtils.isIsDebug()) {
            //请求Log
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            //type 选择 BODY 为完全解析
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Read and connect timeouts are three minutes each, and only SignInterceptor follows the
        // debug logger.
        builder.readTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())
                .sslSocketFactory(sslSocketFactory,tm)
                .build();

        // Null fields are serialized as explicit JSON nulls.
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
