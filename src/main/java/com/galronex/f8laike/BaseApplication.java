/*
 * Sets up process-wide state for the app when the process starts. A static initializer installs
 * the default header and footer for every SmartRefreshLayout before any instance exists. onCreate
 * then styles toasts, publishes the singleton and initializes libraries, networking, crash
 * handling, a persisted device id, the updater and a printer helper, in that order. Public lists
 * and flags hold permission and query data shared across screens. A lifecycle callback field
 * decides, by activity class name, which newly created activities get a watermark view.
 */
package com.galronex.f8laike;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.cyvotor.library.utils.XDUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.db.DaoManager;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.utils.CrashHandler;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.http.OKHttpUpdateHttpService;
import com.galronex.f8laike.utils.http.OkHttpUtils;
import com.galronex.f8laike.utils.http.https.HttpsUtils;
import com.galronex.f8laike.utils.printer.SunmiPrintHelper;
import com.galronex.f8laike.view.activity.AboutUSActivity;
import com.galronex.f8laike.view.activity.AddRoleActivity;
import com.galronex.f8laike.view.activity.AuthorizationDataActivity;
import com.galronex.f8laike.view.activity.AuthorizationPriceActivity;
import com.galronex.f8laike.view.activity.AuthorizationPriceBillActivity;
import com.galronex.f8laike.view.activity.CustomerListActivity;
import com.galronex.f8laike.view.activity.HomeSettingActivity;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.LoginActivity;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.MoBanSetActivity;
import com.galronex.f8laike.view.activity.PwdManagerActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.RoleListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYSelectDaoGouListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouDepositActivity;
import com.galronex.f8laike.view.activity.StaticMeauActivity;
import com.galronex.f8laike.view.activity.SyConfirmationReceiptActivity;
import com.galronex.f8laike.view.activity.UserEditActivity;
import com.galronex.f8laike.view.activity.UserEditOldActivity;
import com.galronex.f8laike.view.activity.UserInfoActivity;
import com.galronex.f8laike.view.activity.WXEntryActivity;
import com.galronex.f8laike.view.activity.WebViewActivity;
import com.galronex.f8laike.view.activity.author.UserListActivity;
import com.galronex.f8laike.view.activity.author.UserListOldActivity;
import com.galronex.f8laike.view.activity.member.MemberCouponActivity;
import com.galronex.f8laike.view.activity.member.MemberCouponDetailActivity;
import com.galronex.f8laike.view.activity.member.MemberCouponSendActivity;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.activity.member.MemberQueryActivity;
import com.galronex.f8laike.view.activity.notice.NoticeActivity;
import com.galronex.f8laike.view.activity.notice.NoticeSettingActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCode3Activity;
import com.galronex.f8laike.view.activity.scanning.QRCodeActivity;
import com.galronex.f8laike.view.activity.zzsy.SelfSYGoodsListActivity;
import com.galronex.f8laike.view.activity.zzsy.SelfSYOnlinePayActivity;
import com.galronex.f8laike.view.activity.zzsy.SelfSYPaySuccessActivity;
import com.galronex.f8laike.view.activity.zzsy.SelfSYShapeActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Extends MultiDexApplication so the app can load classes split across more than one dex file.
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate before any initializer runs, so it is null only until the framework
     * creates the application.
     */
    public static BaseApplication mInstance;
    private Typeface tf;

    //权限维护请求接口数据
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayList = new ArrayList<>();
    //会员条件按规则重新整理
    public List<QueryConditionEntity.EntityBean.QueryFieldsBean> memberCondition = new ArrayList<>();//会员信息设置页面显示的全部内容
    /**
     * These shared permission lists start empty rather than null. Readers can iterate them before
     * any data is stored, and every screen that reads this singleton sees the same mutable
     * instance.
     */
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> displayListChildren = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> dudaozhongxingChildFieldPermissionList
            = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> storeRankListPermission
            = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> storeFenxiPermission
            = new ArrayList<>();
    //连锁售
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> lineshouChildPermission
            = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fahuokehuzhuangkuangPermission
            = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fahuokehuzhuangkuangDetailPermission
            = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> syxsbuttonpermission
            = new ArrayList<>();

    //库存查询
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO kccxPermission
            =  new PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO();

    /**
     * Nothing in this class assigns this static token, so it starts as null.
     */
    public static String BAIDU_ACCESS_TOKEN;

    /**
     * Boxed Boolean set to false, so reading it before any assignment gives false instead of null.
     */
    public Boolean hasSYHomePermission = false;

    static {
        //设置全局的Header构建器
        //替换默认的全局 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs when the class loads, before onCreate. Every
            // SmartRefreshLayout that has no header of its own gets a ClassicsHeader from this
            // creator, built with that layout's context.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                return new ClassicsHeader(context);
            }
        });

        // Same mechanism for the footer: layouts without their own footer get a ClassicsFooter
        // with its drawable size set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configures the shared default maker, so every later ToastUtils call that uses it appears
        // centred, with the bg_toast background and white text.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_toast);
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        // Published before initSdk and the other steps, so any code they reach through
        // BaseApplication.mInstance finds the application.
        mInstance = this;
        // initSdk runs first because later steps rely on it: checkUUID uses SPUtils after
        // Utils.init, and initUpdater reads the user token after MMKV and DaoManager are ready.
        initSdk(this);
        initOKHttpUtils();
        // The crash handler gets the application context rather than this instance directly.
        CrashHandler.getInstance().init(getApplicationContext());
        checkUUID();
        // The updater captures the user token as it stands at this point in startup.
        initUpdater();
        initSunMiPrinter();
    }

    private void initSunMiPrinter() {
        // Only devices that XDUtils.isSunMiDevice reports get the printer service bound; on other
        // devices the printer helper is never initialized here.
        if (XDUtils.isSunMiDevice()) {
            LogUtils.e("商米打印初始化");
            SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
        }
    }

    //生成手机唯一标示
    public void checkUUID() {
        // Reads key "UUID" from the SharedPreferences file named "uuid". A missing or empty value
        // triggers generation, so the id stays the same across launches until the app data is
        // cleared.
        String uuid = SPUtils.getInstance("uuid").getString("UUID");
        if (TextUtils.isEmpty(uuid)) {
            // Strips the hyphens from a random UUID. The 36-character form, with 32 hex digits and
            // 4 hyphens, becomes a 32-character hex string.
            String id = UUID.randomUUID().toString().replace("-", "");
            // The final true argument makes SPUtils write with commit instead of apply, so the
            // value is on disk before onCreate continues.
            SPUtils.getInstance("uuid").put("UUID", id, true);
        }
    }

    private void initOKHttpUtils() {
        HttpsUtils.SSLParams sslParams =
                HttpsUtils.getSslSocketFactory(null, null, null);

        // Connect and read timeouts are each 20000 ms, which is 20 seconds. Other timeouts keep
        // OkHttp's defaults.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                        .readTimeout(20000L, TimeUnit.MILLISECONDS)
                        .sslSocketFactory(sslParams.sSLSocketFactory ,
                                sslParams.trustManager)
                        .build();
        // Every request made through OkHttpUtils after this shares this client's timeouts and SSL
        // settings.
        OkHttpUtils.initClient(okHttpClient);
        // This only changes the default factory for HttpsURLConnection. The OkHttp client built
        // above keeps its own socket factory.
        handleSSLHandshake();
    }

    // 使用系统默认的SSL证书校验
    public static void handleSSLHandshake() {
        try {
            // Passing a null KeyStore to init makes the factory load the platform's default
            // trusted CA certificates.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Builds a TLS context with no key managers, so no client certificate is presented,
            // plus the default trust managers and a fresh SecureRandom.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // Process-wide: every HttpsURLConnection opened afterwards uses this factory unless it
            // sets its own. Any exception above is caught and dropped, which leaves the previous
            // default in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        } catch (Exception ignored) {
        }
    }

    private void initUpdater() {
        // Configures the XUpdate singleton fluently. It requests with GET, allows silent install
        // and routes HTTP through OKHttpUpdateHttpService. init(this) comes last, after every
        // option has been set on the same instance.
        XUpdate.get()
                .debug(true)
                .isGet(true)
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService(UserManager.getUserToken()))
                .init(this);
    }

    /**
     * 初始化第三方SDK
     */
    private void initSdk(BaseApplication application) {
        MultiDex.install(application);//分包
        // Gives the utilcode helpers the application. The SPUtils calls in checkUUID depend on
        // this having run.
        Utils.init(application);//工具类
        //日志打印框架
        LogUtils.getConfig()
                .setLogSwitch(true)
                .setGlobalTag("LT_DEBUG");

        //微信sdk
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers the same app id that createWXAPI received. The true passed there turns on the
        // SDK's signature check.
        api.registerApp("YOUR_WECHAT_APP_ID");
        // MMKV must be initialized before any MMKV instance is opened, so it comes before
        // DaoManager and UserManager in this sequence.
        MMKV.initialize(this);
        // A DebugTree is planted unconditionally, so Timber logs to Logcat whatever the build
        // type.
        Timber.plant(new Timber.DebugTree());
        DaoManager.getInstance().init(application);
        // Runs last in initSdk, after MMKV and DaoManager are ready. Its return value is discarded
        // here.
        UserManager.getUserInfo();
    }

    /**
     * Callback object for Activity lifecycle events. Only creation does any work; every other
     * stage is an empty override.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Matching uses the canonical class name. For example, a created UserInfoActivity
            // equals one of the excluded names and gets no watermark, while any activity outside
            // the list gets one.
            String activityName = activity.getClass().getCanonicalName();
            if (!activityName.equals(LoginActivity.class.getCanonicalName())
                    && !activityName.equals(LoadingActitity.class.getCanonicalName())// 启动页
                    && !activityName.equals(MainActivity.class.getCanonicalName())
                    // 以下为扫码类
                    && !activityName.equals(QRCode3Activity.class.getCanonicalName())
                    && !activityName.equals(QRCodeActivity.class.getCanonicalName())
                    && !activityName.equals(QueryConditionActivity.class.getCanonicalName())
                    && !activityName.equals(WebViewActivity.class.getCanonicalName())
                    && !activityName.equals(WXEntryActivity.class.getCanonicalName())
                    // 以下为会员页
                    && !activityName.equals(MemberCouponDetailActivity.class.getCanonicalName())
                    && !activityName.equals(MemberCouponActivity.class.getCanonicalName())
                    && !activityName.equals(MemberCouponSendActivity.class.getCanonicalName())
                    && !activityName.equals(MemberDetailActivity.class.getCanonicalName())
                    && !activityName.equals(MemberQueryActivity.class.getCanonicalName())
                    // 公告
                    && !activityName.equals(NoticeActivity.class.getCanonicalName())
                    && !activityName.equals(NoticeSettingActivity.class.getCanonicalName())
                    && !activityName.equals(AboutUSActivity.class.getCanonicalName())//关于我们
                    // 首页设置
                    && !activityName.equals(HomeSettingActivity.class.getCanonicalName())
                    // 授权管理
                    && !activityName.equals(UserListActivity.class.getCanonicalName())
                    // 授权管理
                    && !activityName.equals(UserListOldActivity.class.getCanonicalName())
                    && !activityName.equals(RoleListActivity.class.getCanonicalName())
                    && !activityName.equals(CustomerListActivity.class.getCanonicalName())
                    && !activityName.equals(UserInfoActivity.class.getCanonicalName())
                    && !activityName.equals(PwdManagerActivity.class.getCanonicalName())
                    && !activityName.equals(UserEditActivity.class.getCanonicalName())
                    && !activityName.equals(UserEditOldActivity.class.getCanonicalName())
                    && !activityName.equals(AddRoleActivity.class.getCanonicalName())
                    && !activityName.equals(StaticMeauActivity.class.getCanonicalName())

                    && !activityName.equals(AuthorizationDataActivity.class.getCanonicalName())

                    && !activityName.equals(AuthorizationPriceActivity.class.getCanonicalName())
                    && !activityName.equals(MoBanSetActivity.class.getCanonicalName())
                    && !activityName.equals(AuthorizationPriceBillActivity.class.getCanonicalName())
                    && !activityName.equals(SyConfirmationReceiptActivity.class.getCanonicalName())
                    && !activityName.equals(SYXiaoShouActivity.class.getCanonicalName())
                    && !activityName.equals(SYXiaoShouDepositActivity.class.getCanonicalName())

                    && !activityName.equals(CamActivity.class.getCanonicalName())
                    && !activityName.equals(CamActivity.class.getCanonicalName())
                    && !activityName.equals(SYAddGoodsListActivity.class.getCanonicalName())
                    && !activityName.equals(SYSelectDaoGouListActivity.class.getCanonicalName())

                    && !activityName.equals(SelfSYShapeActivity.class.getCanonicalName())
                    && !activityName.equals(SelfSYGoodsListActivity.class.getCanonicalName())
                    && !activityName.equals(SelfSYPaySuccessActivity.class.getCanonicalName())
                    && !activityName.equals(SelfSYOnlinePayActivity.class.getCanonicalName())
            ) {
                // Posting through the decor view's handler runs the watermark call on the main
                // thread 300 ms later. By then onCreate has returned and the window has had time
                // to attach.
                activity.getWindow().getDecorView().postDelayed(() ->
                        WaterMarkManager.showWatermarkView(activity), 300);
            }
        }

        // Nothing happens at start, resume, pause, stop, save or destroy, so these callbacks never
        // remove the watermark added at creation.
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
