/*
 * Holds one process-wide Retrofit service for the member API. Its base URL is read from MMKV under
 * Constants.MEMBER_URL, falling back to ApiConstants.BaseMemberUrl. getInstance creates it lazily
 * with double-checked locking on the volatile mInstance. close clears that field, so the next
 * getInstance rebuilds the client and rereads the stored URL. The constructor sets up
 * default-trust TLS, debug body logging through Timber at info level, three-minute timeouts, a
 * cookie jar, the signing interceptor, and a Gson converter with RxJava 2 adapters.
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
import com.galronex.f8laike.constants.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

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

public class MemberRetrofitManager {

    /**
     * The field is volatile so that a thread which sees it non-null also sees a fully built
     * service.
     */
    private static volatile MemberRetrofitManager mInstance;
    private RetrofitInterface service;

    public static MemberRetrofitManager getInstance() {
        // The unlocked check keeps later calls free of locking. The second check inside the lock
        // stops two threads that both saw null from building two managers.
        if (mInstance == null) {
            synchronized (MemberRetrofitManager.class) {
                if (mInstance == null) {
                    // The URL is read only when the instance is built, so a new value saved under
                    // MEMBER_URL takes effect only after close() clears the instance.
                    String memberUrl = MMKV.defaultMMKV().getString(Constants.MEMBER_URL, ApiConstants.BaseMemberUrl);
                    mInstance = new MemberRetrofitManager(BaseApplication.mInstance,memberUrl);
                }
            }
        }
        return mInstance;
    }

    public void close() {
        // Clearing the reference forces getInstance to build a new client next time. Holders of
        // the old manager keep using it.
        mInstance = null;
    }

    public RetrofitInterface getService() {
        return service;
    }

    public MemberRetrofitManager(Context context, String baseUrl) {
        //创建ssl的socket factory，使用系统默认的证书校验
        final X509TrustManager tm;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // A null KeyStore means the default system trust store is used. The first trust
            // manager is cast to X509TrustManager.
            tm = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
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
                    if (message.length() > MAX_LOG_LENGTH) {
                        // Messages are printed in 4000-character chunks. A 9000-character body
                        // logs as 0–4000, 4000–8000 and 8000–9000.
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
        // Only SignInterceptor follows the debug logger here, and both timeouts are 180000 ms. The
        // trust manager goes in with the socket factory so OkHttp can verify certificate chains.
        builder.readTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(3 * 60 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(context)))
                .addInterceptor(new SignInterceptor())
                .sslSocketFactory(sslSocketFactory,tm)
                .build();

        // serializeNulls keeps null fields in request JSON as explicit nulls.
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
