/*
 * Turns each remote call the app makes into one static method that builds the request arguments,
 * runs a Retrofit service call as an RxJava Observable, and reports the outcome through an
 * ApiCallback. Each network method picks a service from one of the retrofit managers and passes
 * its parameters in one of two ways: raw values or a JSONObject together with the session token
 * and tenant id from UserManager, or multipart text parts built by createTextBody or
 * RequestBody.create. The call is subscribed on the io scheduler and observed on the Android main
 * thread, and onNext is forwarded to onSuccess and onError to onFailure. The class keeps no state
 * of its own. The UserManager session values, the BaseApplication permission flag and the
 * ApiConstants base URLs are read at the moment each method runs. Most methods take a raw
 * ApiCallback, so callers cast the data to the type named in that method's Observer.
 */
package com.galronex.f8laike.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsGKEntity;
import com.galronex.f8laike.entity.GoodsDtlAppEntity;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.bean.AllocateAllBean;
import com.galronex.f8laike.entity.bean.AllocateCheckBean;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.AllocateKehuInfoBean;
import com.galronex.f8laike.entity.bean.AllocateKhBean;
import com.galronex.f8laike.entity.bean.AllocateSkuBean;
import com.galronex.f8laike.entity.bean.ArcGuideListBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.AutoSpdmBean;
import com.galronex.f8laike.entity.bean.BjLookBean;
import com.galronex.f8laike.entity.bean.BjRecordListBean;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.bean.BjydDetailBean;
import com.galronex.f8laike.entity.bean.BjydInfoBean;
import com.galronex.f8laike.entity.bean.CheckAliasNameBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.FtzbBean;
import com.galronex.f8laike.entity.bean.FtzbDyBean;
import com.galronex.f8laike.entity.bean.GoodsBhInfoBean;
import com.galronex.f8laike.entity.bean.GoodsChangeBean;
import com.galronex.f8laike.entity.bean.GoodsDkfxskuBean;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.entity.bean.GoodsHotBean;
import com.galronex.f8laike.entity.bean.GoodsPromotionBean;
import com.galronex.f8laike.entity.bean.GoodsRecDetailBean;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.GoodsTypeBean;
import com.galronex.f8laike.entity.bean.GoodsWaresBean;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.entity.bean.MemberKehuBean;
import com.galronex.f8laike.entity.bean.MemberReservationBean;
import com.galronex.f8laike.entity.bean.MemberSignListBean;
import com.galronex.f8laike.entity.bean.MemberSignResultBean;
import com.galronex.f8laike.entity.bean.MenuCostPriceBean;
import com.galronex.f8laike.entity.bean.MenuSaveCostPriceBean;
import com.galronex.f8laike.entity.bean.PackageCxListBean;
import com.galronex.f8laike.entity.bean.PackageListBean;
import com.galronex.f8laike.entity.bean.PayDouyinResultBean;
import com.galronex.f8laike.entity.bean.PfdzBean;
import com.galronex.f8laike.entity.bean.PfdzSkuBean;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.entity.bean.ReturnRecordBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBatchBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBean;
import com.galronex.f8laike.entity.bean.ReturnVisitSettingBean;
import com.galronex.f8laike.entity.bean.RoleReadPermissionBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.StreamDataBean;
import com.galronex.f8laike.entity.bean.SyScanTempBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.bean.TakeDetailBean;
import com.galronex.f8laike.entity.bean.TakeGoodsNumBean;
import com.galronex.f8laike.entity.bean.TakeListBean;
import com.galronex.f8laike.entity.bean.TodaySalesBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.bean.YyActNameBean;
import com.galronex.f8laike.entity.bean.YyActivityNumBean;
import com.galronex.f8laike.entity.bean.YyRecordDetailBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.entity.bean.YyStoreBean;
import com.galronex.f8laike.entity.bean.YyccListBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.entity.bean.YyqdListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateDetailResponse;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.retrofit.GoodsRetrofitManager;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitInterface;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.retrofit.SystemRetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络请求工具类
 * 封装各种API接口调用，提供统一的网络请求方法
 */
public class NetworkUtils {

    /**
     * 网络请求回调接口
     * @param <T> 返回数据类型
     */
    public interface ApiCallback<T> {
        /**
         * 请求成功回调
         * @param data 返回数据
         */
        void onSuccess(T data);

        /**
         * 请求失败回调
         * @param throwable 异常信息
         */
        void onFailure(Throwable throwable);
    }

    /**
     * 创建文本类型的请求体
     * @param text 文本内容
     * @return RequestBody对象
     */
    public static RequestBody createTextBody(String text) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either input turns
        // into "" here. This keeps a null from ever reaching RequestBody.create, and it gives null
        // and empty the same part on the wire. The string is not trimmed, so " " is still sent as
        // a single space. For example, createTextBody(null) and createTextBody("") both send an
        // empty part, while createTextBody("A01") sends "A01" unchanged.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Every part built by this helper gets the same multipart/form-data media type.
        // MediaType.parse returns a non-null type for this well-formed literal, so the body always
        // has a content type. The service methods that take these bodies get one RequestBody per
        // form field, and the field names are bound in the service interface rather than here.
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

    /**
     * 保存成本价格修订
     * @param json 请求参数JSON对象
     * @param callback 回调接口
     */
    public static void saveCbjgxd(JSONObject json, final ApiCallback callback) {
        // Sends the cost-price revision to the default RetrofitManager service. The token and
        // tenant id are read from UserManager on every call, so a login or tenant switch takes
        // effect on the next request without rebuilding anything. The JSONObject is handed to the
        // service exactly as the caller built it. Its serialization is decided by the service
        // interface, not by this method.
        RetrofitManager.getInstance().getService()
                .saveCbjgxd(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuSaveCostPriceBean>() {
                    // The Disposable is dropped, so nothing here can cancel the request once it
                    // starts. It runs until the server answers or the chain fails, and the
                    // callback is then invoked even if the caller's screen has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MenuSaveCostPriceBean entity) {
                        // Forwards the parsed response object unchanged. Because of
                        // observeOn(mainThread) this runs on the Android main thread, so the
                        // callback may update views directly. onSuccess fires for any response
                        // that parsed, so a business-level failure code inside the entity still
                        // arrives here and must be checked by the caller.
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception raised in the chain arrives here as a Throwable, for
                        // example an I/O failure or a response that could not be converted. After
                        // onError RxJava emits nothing further, so onSuccess is never called for
                        // the same request.
                        callback.onFailure(e);
                    }

                    // This does nothing because the result was already delivered in onNext. The
                    // callback gets no separate completion signal. If the source ever completed
                    // without emitting, the caller would hear neither onSuccess nor onFailure.
                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取成本价格修订列表
     * @param shopIds 店铺ID列表
     * @param callback 回调接口
     */
    public static void getCbjgxdList(String shopIds, final ApiCallback callback) {
        // Reads the cost-price revision list from the same RetrofitManager service that saveCbjgxd
        // writes to. shopIds goes through as a plain string argument after the token and tenant
        // id, not as a multipart part, so a null is passed to the service as null rather than
        // being turned into an empty string.
        RetrofitManager.getInstance().getService()
                .getCbjgxdList(UserManager.getUserToken(), UserManager.getUserxTenantId(), shopIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuCostPriceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MenuCostPriceBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取销售错误列表
     * @param callback 回调接口
     */
    public static void getSalesErrorList(final ApiCallback callback) {
        // Sends two text parts to the SY base URL: the current user's SY shop code, read from
        // UserManager at call time, and the fixed value "0". If the shop code is null,
        // createTextBody sends an empty part instead of failing.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSalesListError(createTextBody(UserManager.getSYUserShopCode()), createTextBody("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalesErrorListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    // The SalesErrorListBean is handed over untouched. Reading and filtering its
                    // rows is left to the callback, which runs on the main thread.
                    @Override
                    public void onNext(SalesErrorListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 发送批量审批请求
     * @param baseUrl 基础URL
     * @param type 类型
     * @param obj 对象
     * @param op 操作
     * @param callback 回调接口
     */
    public static void makeMultipartRequest(String baseUrl, String type, String obj, String op, final ApiCallback callback) {
        // The base URL comes from the caller, so the same reverseApproval call can reach different
        // servers through OtherRetrofitManager.getInstance(baseUrl). The parts are positional:
        // type, then obj, then op. Passing them in another order still compiles but sends the
        // wrong values, and any null argument becomes an empty part.
        OtherRetrofitManager.getInstance(baseUrl).getService()
                .reverseApproval(createTextBody(type), createTextBody(obj), createTextBody(op))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 发送批量审批请求（全部审批）
     * @param baseUrl 基础URL
     * @param type 类型
     * @param obj 对象
     * @param op 操作
     * @param str 字符串参数
     * @param callback 回调接口
     */
    public static void makeMultipartRequest2(String baseUrl, String type, String obj, String op, String str, final ApiCallback callback) {
        // Identical to makeMultipartRequest apart from the fourth text part, str, which selects
        // the four-argument reverseApproval overload. Pick this method only when the endpoint
        // expects the extra field. Both methods deliver a FormNullEntity, so one result handler
        // can serve either.
        OtherRetrofitManager.getInstance(baseUrl).getService()
                .reverseApproval(createTextBody(type), createTextBody(obj), createTextBody(op), createTextBody(str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 抖音支付
     * @param douyinPayNo 抖音支付号
     * @param amount 金额
     * @param douyinPayStatus 抖音支付状态
     * @param orderType 订单类型
     * @param callback 回调接口
     */
    public static void payDouyin(String douyinPayNo, String amount, String douyinPayStatus, String orderType, final ApiCallback callback) {
        // Posts four text parts to the SY base URL. The amount stays a string, so the caller's
        // formatting (for example "12.50" versus "12.5") is exactly what the server receives, and
        // no numeric check happens here. An empty or null value is sent as an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .payDouyin(createTextBody(douyinPayNo), createTextBody(amount), createTextBody(douyinPayStatus), createTextBody(orderType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayDouyinResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PayDouyinResultBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取直播数据
     * @param create 创建时间
     * @param update 更新时间
     * @param startTime 开始时间
     * @param platform 平台
     * @param productCount 商品数量
     * @param endTime 结束时间
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getStreamData(String create, String update, String startTime, String platform, String productCount, String endTime, String shopCode, final ApiCallback callback) {
        // Passes seven positional parts in this order: create, update, startTime, platform,
        // productCount, endTime, shopCode. Because every argument is a String, swapping startTime
        // and endTime, for instance, compiles and sends inverted bounds. productCount is sent as
        // text, such as "5", with no parsing.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getStreamData(createTextBody(create), createTextBody(update), createTextBody(startTime), createTextBody(platform), createTextBody(productCount), createTextBody(endTime), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StreamDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(StreamDataBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取配送单据列表
     * @param deliveryStartDate 送货开始日期
     * @param deliveryEndDate 送货结束日期
     * @param orderStartDate 订货开始日期
     * @param orderEndDate 订货结束日期
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param queryConditions 查询条件
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getPfdzDoc(String deliveryStartDate, String deliveryEndDate, String orderStartDate, String orderEndDate, String pageIndex, String pageSize, String queryConditions, String shopCode, final ApiCallback callback) {
        // Builds eight text parts for the pfdzDoc endpoint on the SY base URL. Paging values are
        // strings and are sent literally, so pageIndex "1" with pageSize "20" asks for exactly
        // that page. Null dates or conditions turn into empty parts instead of raising an
        // exception.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .pfdzDoc(createTextBody(deliveryStartDate), createTextBody(deliveryEndDate), createTextBody(orderStartDate), createTextBody(orderEndDate), createTextBody(pageIndex), createTextBody(pageSize), createTextBody(queryConditions), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PfdzBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PfdzBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取配送单据列表（客户视图）
     * @param deliveryStartDate 送货开始日期
     * @param deliveryEndDate 送货结束日期
     * @param orderStartDate 订货开始日期
     * @param orderEndDate 订货结束日期
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param queryConditions 查询条件
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getPfdzKehu(String deliveryStartDate, String deliveryEndDate, String orderStartDate, String orderEndDate, String pageIndex, String pageSize, String queryConditions, String shopCode, final ApiCallback callback) {
        // Takes the same eight arguments in the same order as getPfdzDoc and returns the same
        // PfdzBean, but targets the pfdzKehu endpoint. A screen can therefore switch views by
        // changing only which method it calls and keep one result handler.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .pfdzKehu(createTextBody(deliveryStartDate), createTextBody(deliveryEndDate), createTextBody(orderStartDate), createTextBody(orderEndDate), createTextBody(pageIndex), createTextBody(pageSize), createTextBody(queryConditions), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PfdzBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PfdzBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取热门商品列表
     * @param pageId 页面ID
     * @param categoryCode 分类代码
     * @param pageSize 每页大小
     * @param pageIndex 页码
     * @param queryConditions 查询条件
     * @param shopIds 店铺ID列表
     * @param shopCode 店铺代码
     * @param shopGroup 店铺组
     * @param callback 回调接口
     */
    public static void getGoodsHot(String pageId, String categoryCode, String pageSize, String pageIndex, String queryConditions, String shopIds, String shopCode, String shopGroup, final ApiCallback callback) {
        // Sends eight parts for the hot-goods list: pageId, categoryCode, pageSize, pageIndex,
        // queryConditions, shopIds, shopCode and shopGroup. Note that pageSize comes before
        // pageIndex here, unlike the Pfdz methods, so callers copying argument lists between these
        // methods must reorder them.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsHot(createTextBody(pageId), createTextBody(categoryCode), createTextBody(pageSize), createTextBody(pageIndex), createTextBody(queryConditions), createTextBody(shopIds), createTextBody(shopCode), createTextBody(shopGroup))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsHotBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsHotBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取最新商品列表
     * @param pageId 页面ID
     * @param categoryCode 分类代码
     * @param pageSize 每页大小
     * @param pageIndex 页码
     * @param queryConditions 查询条件
     * @param shopIds 店铺ID列表
     * @param shopCode 店铺代码
     * @param shopGroup 店铺组
     * @param callback 回调接口
     */
    public static void getGoodsZx(String pageId, String categoryCode, String pageSize, String pageIndex, String queryConditions, String shopIds, String shopCode, String shopGroup, final ApiCallback callback) {
        // Shares its parameter list and its GoodsHotBean result type with getGoodsHot; only the
        // getGoodsZx endpoint differs. One adapter can therefore render both lists, and changes to
        // the argument order must be made in both methods together.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsZx(createTextBody(pageId), createTextBody(categoryCode), createTextBody(pageSize), createTextBody(pageIndex), createTextBody(queryConditions), createTextBody(shopIds), createTextBody(shopCode), createTextBody(shopGroup))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsHotBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsHotBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取配送单据商品列表
     * @param dhId 订货ID
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param shopCode 店铺代码
     * @param dtlType 明细类型
     * @param queryConditions 查询条件
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param callback 回调接口
     */
    public static void getPfdzSku(String dhId, String startDate, String endDate, String shopCode, String dtlType, String queryConditions, String pageIndex, String pageSize, final ApiCallback callback) {
        // The order differs from the other Pfdz calls: dhId and the date range come first, then
        // shopCode, dtlType and queryConditions, and pageIndex and pageSize come last. All eight
        // values pass through createTextBody, so an absent dtlType is sent as an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .pfdzSku(createTextBody(dhId), createTextBody(startDate), createTextBody(endDate), createTextBody(shopCode), createTextBody(dtlType), createTextBody(queryConditions), createTextBody(pageIndex), createTextBody(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PfdzSkuBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PfdzSkuBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品波次列表
     * @param pageId 页面ID
     * @param categoryCode 分类代码
     * @param pageSize 每页大小
     * @param pageIndex 页码
     * @param queryConditions 查询条件
     * @param shopIds 店铺ID列表
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getGoodsWares(String pageId, String categoryCode, String pageSize, String pageIndex, String queryConditions, String shopIds, String shopCode, final ApiCallback callback) {
        // Takes the same arguments as getGoodsHot minus shopGroup, so seven parts are sent, and
        // the result is a GoodsWaresBean. Each value goes through createTextBody, so a null
        // categoryCode becomes an empty part rather than an error.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsWares(createTextBody(pageId), createTextBody(categoryCode), createTextBody(pageSize), createTextBody(pageIndex), createTextBody(queryConditions), createTextBody(shopIds), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsWaresBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsWaresBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取附件信息
     * @param picNo 图片编号
     * @param creationDate 创建日期
     * @param origin 来源
     * @param fileAttr 文件属性
     * @param callback 回调接口
     */
    public static void getFjInfo(String picNo, String creationDate, String origin, String fileAttr, final ApiCallback callback) {
        // Looks up attachment information with four text parts in the order picNo, creationDate,
        // origin, fileAttr. Nulls become empty parts. The returned FjInfoBean is passed to the
        // callback as it arrived.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getFjInfo(createTextBody(picNo), createTextBody(creationDate), createTextBody(origin), createTextBody(fileAttr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FjInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FjInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 删除附件
     * @param id 附件ID
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void deleteFj(String id, String shopCode, final ApiCallback callback) {
        // Sends the attachment id and the shop code. The reply parses into a FormNullEntity, and
        // onSuccess fires whenever the reply parses. Whether the server actually deleted anything
        // has to be read from that entity by the caller.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .deleteFj(createTextBody(id), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品补货信息
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param pageId 页面ID
     * @param goodsCode 商品代码
     * @param pageSize 每页大小
     * @param callback 回调接口
     */
    public static void getGoodsBhInfo(String startDate, String endDate, String pageId, String goodsCode, String pageSize, final ApiCallback callback) {
        // Sends five text parts in this order: startDate, endDate, pageId, goodsCode, pageSize.
        // There is no pageIndex part, so paging, if any, depends on how the server reads pageId.
        // The GoodsBhInfoBean is forwarded as it was parsed.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBhInfo(createTextBody(startDate), createTextBody(endDate), createTextBody(pageId), createTextBody(goodsCode), createTextBody(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsBhInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsBhInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 检查密码
     * @param password 密码
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void checkQmm(String password, String shopCode, final ApiCallback callback) {
        // The password is sent as a plain form part next to the shop code, with no transformation
        // here. A null or empty password becomes an empty part. The server's verdict comes back
        // inside the FormNullEntity, not as a failure callback.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkQmm(createTextBody(password), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品颜色列表
     * @param baseUrl 基础URL
     * @param callback 回调接口
     */
    public static void getGoodsColorList(String baseUrl, final ApiCallback callback) {
        // Sends a single empty part, built by createTextBody(""), to whatever base URL the caller
        // gives. Unlike searchGoodsColor, the host is not fixed, so the caller must supply a base
        // URL that serves getGoodsGg1Colors.
        OtherRetrofitManager.getInstance(baseUrl).getService()
                .getGoodsGg1Colors(createTextBody(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsGg1ColorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsGg1ColorBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 搜索商品颜色
     * @param key 搜索关键字
     * @param callback 回调接口
     */
    public static void searchGoodsColor(String key, final ApiCallback callback) {
        // Uses the fixed SY base URL, while getGoodsColorList uses a caller-chosen one. Both
        // return a GoodsGg1ColorBean, so the same list UI can show search results and the full
        // list. An empty key sends an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .searchGoodsColor(createTextBody(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsGg1ColorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsGg1ColorBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取进销存分析数据
     * @param type 类型
     * @param field 字段
     * @param endDate 结束日期
     * @param startDate 开始日期
     * @param currentPageIndex 当前页码
     * @param shopCodes 店铺代码列表
     * @param callback 回调接口
     */
    public static void getJxcfxData(String type, String field, String endDate, String startDate, String currentPageIndex, String shopCodes, final ApiCallback callback) {
        // Sends six parts: type, field, endDate, startDate, currentPageIndex, shopCodes. The end
        // date comes before the start date in this call, so argument order matters.
        // currentPageIndex is text, for example "1" for the first page.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getjxcfxData(createTextBody(type), createTextBody(field), createTextBody(endDate), createTextBody(startDate), createTextBody(currentPageIndex), createTextBody(shopCodes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JxcfxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(JxcfxListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取单据详情
     * @param picNo 单据号
     * @param callback 回调接口
     */
    public static void getJcdDetail(String picNo, final ApiCallback callback) {
        // Fetches one document's detail by a single picNo part. A null picNo is sent as an empty
        // part, and the resulting JcdDetailBean still reaches onSuccess if it parses.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getJcdDetail(createTextBody(picNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JcdDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(JcdDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 删除盘点单据
     * @param picNo 单据号
     * @param callback 回调接口
     */
    public static void deleteTake(String picNo, final ApiCallback callback) {
        // Deletes a stocktake document identified only by picNo. The server's answer is read from
        // the FormNullEntity, and only transport or parsing problems go to onFailure.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .deleteTakeDoc(createTextBody(picNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取盘点列表
     * @param shopCode 店铺代码
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param pageIndex 页码
     * @param callback 回调接口
     */
    public static void getTakeList(String shopCode, String startDate, String endDate, String pageIndex, final ApiCallback callback) {
        // Requests the stocktake list with four parts: shopCode, startDate, endDate and pageIndex.
        // There is no page-size part, so the page length is whatever the server uses by default.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getTakeList(createTextBody(shopCode), createTextBody(startDate), createTextBody(endDate), createTextBody(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TakeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(TakeListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存盘点单据
     * @param picNo 单据内容
     * @param callback 回调接口
     */
    public static void saveTake(String picNo, final ApiCallback callback) {
        // The single argument, named picNo, is described as document content and is sent as one
        // text part to saveTakeDoc. The caller must serialise the whole document into that string
        // beforehand. Null becomes an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveTakeDoc(createTextBody(picNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取盘点单据详情
     * @param picNo 单据号
     * @param callback 回调接口
     */
    public static void getTakeDetail(String picNo, final ApiCallback callback) {
        // Loads stocktake detail for one picNo. The TakeDetailBean is forwarded on the main thread
        // so the detail screen can bind it directly.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getTakeDetail(createTextBody(picNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TakeDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(TakeDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取盘点商品数量
     * @param barcode 条形码
     * @param callback 回调接口
     */
    public static void getTakeGoodsNum(String barcode, final ApiCallback callback) {
        // Looks up a quantity by barcode only; no shop code is sent here. The barcode goes through
        // createTextBody, so a blank scan still produces a request with an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getTakeGoodsNum(createTextBody(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TakeGoodsNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(TakeGoodsNumBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 使用单据
     * @param picNo 单据号
     * @param qmm 签名码
     * @param callback 回调接口
     */
    public static void useJcd(String picNo, String qmm, final ApiCallback callback) {
        // Sends picNo together with a second part, qmm, in that order. Both pass through
        // createTextBody, so a missing value becomes an empty part. The FormNullEntity carries the
        // server's result.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .useJcd(createTextBody(picNo), createTextBody(qmm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约记录信息
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getYyRecordInfo(JSONObject json, final ApiCallback callback) {
        // Uses MemberRetrofitManager instead of the SY multipart services, passing the token, the
        // tenant id and the JSONObject straight through. The response is a List, so a raw-typed
        // callback receives a List<YyRecordInfoBean> that the caller must cast.
        MemberRetrofitManager.getInstance().getService()
                .getYyRecordInfo(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<YyRecordInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<YyRecordInfoBean> list) {
                        // The list is forwarded as received. An empty list is still a success and
                        // reaches onSuccess, not onFailure.
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约记录列表
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getYyRecordList(JSONObject json, final ApiCallback callback) {
        // Same member-service call shape as getYyRecordInfo, but the reply is a single
        // MemberReservationBean object rather than a list. Callers sharing handlers between the
        // two must expect different data types.
        MemberRetrofitManager.getInstance().getService()
                .getYyRecordList(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberReservationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MemberReservationBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取导购列表
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getArcGuide(JSONObject json, final ApiCallback callback) {
        // Goes through SystemRetrofitManager, the only manager besides those for the goods and
        // member services that takes no base URL argument. The JSONObject is sent as built, and
        // the ArcGuideListBean comes back to the main thread.
        SystemRetrofitManager.getInstance().getService()
                .getArcGuideList(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArcGuideListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ArcGuideListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存商品颜色
     * @param cbaseUrl 基础URL
     * @param gpdm 商品代码
     * @param gpdmName 规格代码
     * @param color 颜色
     * @param callback 回调接口
     */
    public static void saveGoodsColorList(String cbaseUrl, String gpdm, String gpdmName, String color, final ApiCallback callback) {
        // Builds the color record client-side instead of taking a ready JSONObject. The service
        // comes from a caller-chosen base URL, so the save can target the same host that
        // getGoodsColorList read from.
        RetrofitInterface service = OtherRetrofitManager.getInstance(cbaseUrl).getService();
        // The keys are fixed upper-case names, so callers pass plain values. gpdmName is stored
        // under GGDM and color under GGMC.
        JSONObject param = new JSONObject();
        // Worked example: gpdm "A01", gpdmName "C1" and color "Red" produce
        // {"GPDM":"A01","GGDM":"C1","GGMC":"Red"}. With fastjson's default settings, a null
        // argument leaves its key out of the string entirely.
        param.put("GPDM", gpdm);
        param.put("GGDM", gpdmName);
        param.put("GGMC", color);
        // The JSON is serialised to text and sent as one multipart part, unlike the
        // JSONObject-taking member methods, which hand the object to the service. toJSONString
        // never returns null for this object, so the part always holds a JSON text.
        service.saveGoodsGg1Colors(createTextBody(param.toJSONString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约清单列表
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getYyqdList(JSONObject json, final ApiCallback callback) {
        // Sends the caller's JSONObject to the member service with the session token and tenant
        // id. The YyqdListBean is forwarded unchanged to the main thread.
        MemberRetrofitManager.getInstance().getService()
                .getYyqdList(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YyqdListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(YyqdListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约活动清单
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getYyhdList(JSONObject json, final ApiCallback callback) {
        // Same member-service pattern as getYyqdList, returning a YyhdListBean. The request body
        // is whatever the caller put into the JSONObject, and no fields are added here.
        MemberRetrofitManager.getInstance().getService()
                .getYyhdList(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YyhdListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(YyhdListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约活动名称
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getActName(JSONObject json, final ApiCallback callback) {
        // Member-service call that returns a YyActNameBean. The caller builds the JSONObject
        // filter, and this method only attaches the session identity.
        MemberRetrofitManager.getInstance().getService()
                .getActName(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YyActNameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(YyActNameBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 修改预约时间
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void editYyTime(JSONObject json, final ApiCallback callback) {
        // The reply type is CustomerVirtualCardBean, which editYyTime shares with doActSign,
        // cancelYy, saveReturn and batchSign. A single status-checking handler can therefore be
        // reused across these write operations.
        MemberRetrofitManager.getInstance().getService()
                .editYyTime(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomerVirtualCardBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 创建预约
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void addYyTime(JSONObject json, final ApiCallback callback) {
        // Creates a single appointment and returns a ReturnVisitResultBean. The batch variant,
        // addYyTimeBatch, returns a different type, so the two results cannot go through the same
        // cast.
        MemberRetrofitManager.getInstance().getService()
                .addYyTime(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnVisitResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ReturnVisitResultBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 批量创建预约
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void addYyTimeBatch(JSONObject json, final ApiCallback callback) {
        // Batch counterpart of addYyTime. It sends the caller's JSONObject unchanged and returns a
        // ReturnVisitResultBatchBean.
        MemberRetrofitManager.getInstance().getService()
                .addYyTimeBatch(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnVisitResultBatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    // The batch result is delivered as one object. Any per-item outcomes have to
                    // be read from its fields by the callback.
                    @Override
                    public void onNext(ReturnVisitResultBatchBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 活动签到
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void doActSign(JSONObject json, final ApiCallback callback) {
        // Posts the sign-in JSONObject to the member service. Like the other member writes, it
        // returns a CustomerVirtualCardBean whose content tells the caller whether the server
        // accepted the request.
        MemberRetrofitManager.getInstance().getService()
                .doActSign(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomerVirtualCardBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约场次
     * @param storeNo 店铺编号
     * @param callback 回调接口
     */
    public static void getYyccList(String storeNo, final ApiCallback callback) {
        // storeNo is passed as a raw string argument, not a text part or a JSONObject, so a null
        // reaches the service as null. The result is a List<YyccListBean>.
        MemberRetrofitManager.getInstance().getService()
                .getYyccList(UserManager.getUserToken(), UserManager.getUserxTenantId(), storeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<YyccListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<YyccListBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约记录明细
     * @param uid UID
     * @param callback 回调接口
     */
    public static void getYyDetail(String uid, final ApiCallback callback) {
        // Fetches one appointment record by uid. The raw uid string goes straight to the member
        // service, and a YyRecordDetailBean comes back.
        MemberRetrofitManager.getInstance().getService()
                .getYyDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YyRecordDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(YyRecordDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取今日销售
     * @param format 格式
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param p 页码
     * @param s 每页大小
     * @param storeNo 店铺编号
     * @param callback 回调接口
     */
    public static void getTodaySales(String format, String startTime, String endTime, int p, int s, String storeNo, final ApiCallback callback) {
        // p and s stay ints and are passed directly, unlike the SY methods, which send page values
        // as text. For example, p 1 and s 20 reach the service as the numbers 1 and 20. format,
        // startTime and endTime pass through unchanged.
        RetrofitManager.getInstance().getService()
                .getTodaySales(UserManager.getUserToken(), UserManager.getUserxTenantId(), format, startTime, endTime, p, s, storeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TodaySalesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(TodaySalesBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约门店
     * @param storeNo 店铺编号
     * @param callback 回调接口
     */
    public static void getYyStore(String storeNo, final ApiCallback callback) {
        // Returns a List<YyStoreBean> for the given store number. An empty list still counts as
        // success.
        MemberRetrofitManager.getInstance().getService()
                .getYyStore(UserManager.getUserToken(), UserManager.getUserxTenantId(), storeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<YyStoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<YyStoreBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取预约数量
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getYyNum(String json, final ApiCallback callback) {
        // Unlike most member calls, json here is a String, not a JSONObject. The caller must pass
        // text that is already serialised, and it is handed to the service as is.
        MemberRetrofitManager.getInstance().getService()
                .getYyNum(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YyActivityNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(YyActivityNumBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 取消预约
     * @param uid UID
     * @param callback 回调接口
     */
    public static void cancelYy(String uid, final ApiCallback callback) {
        // Cancels the appointment identified by uid and answers with the shared
        // CustomerVirtualCardBean. A transport failure goes to onFailure, while a refusal from the
        // server arrives inside the bean.
        MemberRetrofitManager.getInstance().getService()
                .cancelYy(UserManager.getUserToken(), UserManager.getUserxTenantId(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomerVirtualCardBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取回访设置
     * @param callback 回调接口
     */
    public static void getReturnSetting(final ApiCallback callback) {
        // Sends only the token and the tenant id, with no caller input. The reply is a
        // List<ReturnVisitSettingBean>, and the raw callback needs a cast to that type.
        MemberRetrofitManager.getInstance().getService()
                .getReturnSetting(UserManager.getUserToken(), UserManager.getUserxTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ReturnVisitSettingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<ReturnVisitSettingBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存回访
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void saveReturn(JSONObject json, final ApiCallback callback) {
        // Posts the return-visit JSONObject to the member service and reports a
        // CustomerVirtualCardBean, the same type the other member writes use.
        MemberRetrofitManager.getInstance().getService()
                .saveReturn(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomerVirtualCardBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 批量签到
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void batchSign(JSONObject json, final ApiCallback callback) {
        // Batch sign-in. The caller's JSONObject is sent unchanged, and the reply type matches
        // doActSign, so both can share a result handler.
        MemberRetrofitManager.getInstance().getService()
                .batchSign(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomerVirtualCardBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取在职导购
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getZdGuider(JSONObject json, final ApiCallback callback) {
        // Returns a ResignedGuideBean, the same type getLzGuider returns. Only the service method
        // differs (getZdGuide versus getLzGuide), so one adapter can show both guide lists.
        MemberRetrofitManager.getInstance().getService()
                .getZdGuide(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResignedGuideBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResignedGuideBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取客户
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getMemberKehu(JSONObject json, final ApiCallback callback) {
        // Member-service lookup that returns a MemberKehuBean for the caller-built JSONObject
        // filter.
        MemberRetrofitManager.getInstance().getService()
                .getMemberKehu(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberKehuBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MemberKehuBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 根据条件更新导购
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void updateGuider(JSONObject json, final ApiCallback callback) {
        // The reply is a boxed Boolean instead of an entity. A raw-typed callback receives it as
        // an Object and must cast it before testing the value.
        MemberRetrofitManager.getInstance().getService()
                .updateGuide(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Boolean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取离职导购
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getLzGuider(JSONObject json, final ApiCallback callback) {
        // Same request shape and result type as getZdGuider, aimed at the getLzGuide endpoint.
        MemberRetrofitManager.getInstance().getService()
                .getLzGuide(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResignedGuideBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResignedGuideBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取回访记录
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getReturnRecord(JSONObject json, final ApiCallback callback) {
        // Loads return-visit records for the caller's JSONObject filter and forwards the
        // ReturnRecordBean unchanged.
        MemberRetrofitManager.getInstance().getService()
                .getReturnRecord(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ReturnRecordBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取企业分享信息
     * @param callback 回调接口
     */
    public static void getQyShare(final ApiCallback callback) {
        // Goes to the default RetrofitManager with only the session token and tenant id, and
        // returns a QyShareBean.
        RetrofitManager.getInstance().getService()
                .getQyShare(UserManager.getUserToken(), UserManager.getUserxTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QyShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(QyShareBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取会员签到列表
     * @param custId 客户ID
     * @param tel 电话
     * @param beginDate 开始日期
     * @param endDate 结束日期
     * @param pos pos信息
     * @param flights 场次信息
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getMemberSignList(String custId, String tel, String beginDate, String endDate, String pos, String flights, String pageIndex, String pageSize, String shopCode, final ApiCallback callback) {
        // Sends nine text parts, with pos and flights between the date range and the paging
        // values. Because every argument is a String, the nine-way order must match the service
        // method exactly. Blank filters become empty parts.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getMemberSign(createTextBody(custId), createTextBody(tel), createTextBody(beginDate), createTextBody(endDate), createTextBody(pos), createTextBody(flights), createTextBody(pageIndex), createTextBody(pageSize), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberSignListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MemberSignListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存会员签到
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void saveMemberSign(String json, final ApiCallback callback) {
        // The json string is wrapped in a single text part, so it must already be serialised. The
        // MemberSignResultBean comes back on the main thread.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveMemberSign(createTextBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberSignResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(MemberSignResultBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取自定义报表配置
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getCustomFormsConfig(String shopCode, final ApiCallback callback) {
        // Sends only the shop code and returns the CustomReportBean configuration for it.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getCustomReport(createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CustomReportBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取收银台列表
     * @param callback 回调接口
     */
    public static void getSytList(final ApiCallback callback) {
        // Sends the same session shop code in both parts, reading UserManager twice. Both parts
        // therefore carry the same value, or are both empty if no shop code is set.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSYTList(createTextBody(UserManager.getSYUserShopCode()), createTextBody(UserManager.getSYUserShopCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SytListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SytListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品退货校验接口
     * @param picNo 单据号
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void checkGoodsReturn(String picNo, String shopCode, final ApiCallback callback) {
        // Sends the document number and the shop code, and returns a GoodsReturnInfoBean. Three
        // other checks below use the same type, so their result handling can be shared.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkGoodsReturn(createTextBody(picNo), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsReturnInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsReturnInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品退货校验接口（批号）
     * @param picNo 单据号
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void checkGoodsReturnPh(String picNo, String shopCode, final ApiCallback callback) {
        // Same two parts and the same result type as checkGoodsReturn, routed to
        // checkGoodsReturnPh.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkGoodsReturnPh(createTextBody(picNo), createTextBody(shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsReturnInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsReturnInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品送货校验接口（批号）
     * @param barcode 条形码
     * @param callback 回调接口
     */
    public static void checkGoodsSendPh(String barcode, final ApiCallback callback) {
        // Takes only a barcode, with no shop code, and replies with a GoodsReturnInfoBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkGoodsSendPh(createTextBody(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsReturnInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsReturnInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品送货校验接口
     * @param barcode 条形码
     * @param callback 回调接口
     */
    public static void checkGoodsSend(String barcode, final ApiCallback callback) {
        // Barcode-only counterpart of checkGoodsSendPh that calls checkGoodsSend. All four return
        // and send checks report through the same entity type.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkGoodsSend(createTextBody(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsReturnInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsReturnInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品品类
     * @param callback 回调接口
     */
    public static void getGoodsType(final ApiCallback callback) {
        // Writes the configured goods URL to the log before the call. The logged value is not used
        // by the request below, which goes through GoodsRetrofitManager.
        LogUtils.i("=========" + ApiConstants.SYGoodsUrl);
        // Sends only the token and the tenant id. The reply is a List<GoodsTypeBean>, which a
        // raw-typed callback must cast.
        GoodsRetrofitManager.getInstance().getService()
                .getGoodsType(UserManager.getUserToken(), UserManager.getUserxTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GoodsTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<GoodsTypeBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品推荐列表
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getGoodsRecList(JSONObject json, final ApiCallback callback) {
        // Queries the goods service with the caller's JSONObject and returns a GoodsResListBean.
        GoodsRetrofitManager.getInstance().getService()
                .getGoodsRecList(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsResListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsResListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取分享后的链接
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getGoodsRecLink(JSONObject json, final ApiCallback callback) {
        // The link request goes to the system service even though the list and detail calls around
        // it use the goods service. The reply is a Map<String, String>, and its keys are decided
        // by the server.
        SystemRetrofitManager.getInstance().getService()
                .getGoodsRecLink(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Map<String, String> map) {
                        // The map is forwarded unchanged. A missing key shows up as null on lookup
                        // in the caller, not as a failure here.
                        callback.onSuccess(map);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品推荐详情
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getGoodsRecDetail(JSONObject json, final ApiCallback callback) {
        // Goods-service detail lookup, driven entirely by the caller's JSONObject.
        GoodsRetrofitManager.getInstance().getService()
                .getGoodsRecDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsRecDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsRecDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品促销活动查询
     * @param cope 查询参数
     * @param callback 回调接口
     */
    public static void getGoodsPromotion(String cope, final ApiCallback callback) {
        // Wraps the single query value in a text part and calls getGoodPromotion2. An empty value
        // sends an empty part.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodPromotion2(createTextBody(cope))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsPromotionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsPromotionBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 查询商品换购促销活动
     * @param id 促销活动ID
     * @param custName 客户名称
     * @param callback 回调接口
     */
    public static void getGoodsPromotionHuangou(String id, String custName, final ApiCallback callback) {
        // A null customer name is replaced with "" before the part is built, so the server always
        // receives the field.
        if (custName == null) {
            custName = "";
        }
        // The parts go in this order: session shop code, customer name, the fixed value "0", and
        // the promotion id last. The id is last even though it is the method's first parameter.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodPromotionBind(createTextBody(UserManager.getSYUserShopCode()), createTextBody(custName), createTextBody("0"), createTextBody(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsChangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsChangeBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 验证会员卡密码
     * @param cardNo 卡号
     * @param custCode 客户代码
     * @param amount 金额
     * @param INT_ID INT_ID
     * @param callback 回调接口
     */
    public static void verifyVipPwd(String cardNo, String custCode, String amount, String INT_ID, final ApiCallback callback) {
        // These parts are built with RequestBody.create directly instead of createTextBody, so
        // there is no null-to-empty mapping. cardNo, custCode, amount and INT_ID must be non-null
        // strings. A fixed fifth value is always appended after them.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .verifyVipPwd(RequestBody.create(MediaType.parse("multipart/form-data"), cardNo),
                              RequestBody.create(MediaType.parse("multipart/form-data"), custCode),
                              RequestBody.create(MediaType.parse("multipart/form-data"), amount),
                              RequestBody.create(MediaType.parse("multipart/form-data"), INT_ID),
                              RequestBody.create(MediaType.parse("multipart/form-data"), "vip_czk_js"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 提交
     * @param SOID soid
     * @param SYK_ID syk_id
     * @param MD_ID md_id
     * @param callback 回调接口
     */
    public static void submit(String SOID, String SYK_ID, String MD_ID, final ApiCallback callback) {
        // Builds the six submit parts by hand on the SY base URL. SOID, SYK_ID and MD_ID go out as
        // given, with no null guard.
        RetrofitInterface service = OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService();
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), SOID);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), SYK_ID);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), MD_ID);
        // Each of the last three parts is an empty JSON array: a new JSONArray serialises to "[]".
        // Their content therefore never varies with the caller's input.
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        RequestBody.create(MediaType.parse("multipart/form-data"), "vip_czk_js");
        // The six bodies are passed positionally: the three ids first, then the three empty
        // arrays. The SYConfirmationReceiptOrderBackEntity reply goes to onSuccess.
        service.submit(body1, body2, body3, body4, body5, body6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SYConfirmationReceiptOrderBackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SYConfirmationReceiptOrderBackEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取导购
     * @param callback 回调接口
     */
    public static void getGuildData(final ApiCallback callback) {
        // Sends the fixed value "2", the session shop code, and "1" or "0" taken from
        // BaseApplication.mInstance.hasSYHomePermission at call time. The flag is read on every
        // call, so a permission change affects the next request. BaseApplication.mInstance must be
        // set before this runs.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGuideList(RequestBody.create(MediaType.parse("multipart/form-data"), "2"),
                              RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                              RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission ? "1" : "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyGuideEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SyGuideEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取导购（好友）
     * @param callback 回调接口
     */
    public static void getGuildDataFriend(final ApiCallback callback) {
        // Sends only the session shop code and returns the same SyGuideEntity type as
        // getGuildData. Without the permission flag, the server gets no home-permission hint here.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGuideListFriend(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyGuideEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SyGuideEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取发货汇总信息
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param status 状态
     * @param callback 回调接口
     */
    public static void getAllocateAll(String startTime, String endTime, String status, final ApiCallback callback) {
        // Sends startTime, endTime and status as raw parts with no null guard, so all three must
        // be non-null. The AllocateAllBean summary is forwarded unchanged.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspGetHzxx(RequestBody.create(MediaType.parse("multipart/form-data"), startTime),
                              RequestBody.create(MediaType.parse("multipart/form-data"), endTime),
                              RequestBody.create(MediaType.parse("multipart/form-data"), status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateAllBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取发货明细
     * @param status 状态
     * @param shopCode 店铺代码
     * @param callback 回调接口
     */
    public static void getAllocateDetail(String status, String shopCode, final ApiCallback callback) {
        // Sends status before shopCode. Both are built with RequestBody.create directly, so
        // callers must pass non-empty references instead of null.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspGetFhmx(RequestBody.create(MediaType.parse("multipart/form-data"), status),
                              RequestBody.create(MediaType.parse("multipart/form-data"), shopCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 发货提交校验
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void fhspSubmitCheck(String json, final ApiCallback callback) {
        // Wraps the serialised JSON string in one part and returns an AllocateCheckBean. A caller
        // can check that result before calling fhspSubmit.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspSubmitCheck(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateCheckBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取调拨客户列表
     * @param shopCode 店铺代码
     * @param keyword 搜索关键字
     * @param pageIndex 页码
     * @param shopNo 店铺编号
     * @param callback 回调接口
     */
    public static void fhspKhList(String shopCode, String keyword, String pageIndex, String shopNo, final ApiCallback callback) {
        // Sends four parts in this order: shopCode, keyword, pageIndex, shopNo. An empty keyword
        // is sent as an empty part, but a null keyword is not converted here.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspKhList(RequestBody.create(MediaType.parse("multipart/form-data"), shopCode),
                            RequestBody.create(MediaType.parse("multipart/form-data"), keyword),
                            RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex),
                            RequestBody.create(MediaType.parse("multipart/form-data"), shopNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateKhBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateKhBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取商品调拨SKU明细
     * @param keyword 搜索关键字
     * @param pageIndex 页码
     * @param shopNo 店铺编号
     * @param callback 回调接口
     */
    public static void fhspGetSkumx(String keyword, String pageIndex, String shopNo, final ApiCallback callback) {
        // Sends keyword, pageIndex and shopNo in that order and returns an AllocateSkuBean page.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspGetSkumx(RequestBody.create(MediaType.parse("multipart/form-data"), keyword),
                              RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex),
                              RequestBody.create(MediaType.parse("multipart/form-data"), shopNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateSkuBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateSkuBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品调拨保存主信息
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void fhspSaveMain(String json, final ApiCallback callback) {
        // Saves the main allocation record from a JSON string. The caller serialises it
        // beforehand, and the server's answer is read from the FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspSaveMain(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品调拨保存sku
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void fhspSaveSku(String json, final ApiCallback callback) {
        // Saves the allocation SKU rows as one JSON text part, separately from fhspSaveMain. Each
        // save reports its own result through its own callback.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspSaveSku(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品调拨提交
     * @param soid soid
     * @param mode 模式
     * @param containSkuNo 包含SKU编号
     * @param containWmsStock 包含WMS库存
     * @param fhspMainSoid fhsp主SOID
     * @param callback 回调接口
     */
    public static void fhspSubmit(String soid, String mode, String containSkuNo, String containWmsStock, String fhspMainSoid, final ApiCallback callback) {
        // Sends five positional parts: soid, mode, containSkuNo, containWmsStock, fhspMainSoid.
        // Every value comes from the caller, so flags such as containWmsStock must already be in
        // the form the server expects.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .fhspSubmit(RequestBody.create(MediaType.parse("multipart/form-data"), soid),
                            RequestBody.create(MediaType.parse("multipart/form-data"), mode),
                            RequestBody.create(MediaType.parse("multipart/form-data"), containSkuNo),
                            RequestBody.create(MediaType.parse("multipart/form-data"), containWmsStock),
                            RequestBody.create(MediaType.parse("multipart/form-data"), fhspMainSoid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品sku列表
     * @param soid soid
     * @param keyword 搜索关键字
     * @param pageIndex 页码
     * @param callback 回调接口
     */
    public static void getGoodsDkfxsku(String soid, String keyword, String pageIndex, final ApiCallback callback) {
        // Returns a List<GoodsDkfxskuBean>. A raw callback must cast it, and an empty list still
        // arrives through onSuccess.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsDkfxsku(RequestBody.create(MediaType.parse("multipart/form-data"), soid),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), keyword),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GoodsDkfxskuBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<GoodsDkfxskuBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取搭配推荐商品
     * @param vipNo 会员卡号
     * @param shopCode 店铺代码
     * @param shopNo 店铺编号
     * @param keyword 搜索关键字
     * @param actType 活动类型
     * @param pageIndex 页码
     * @param callback 回调接口
     */
    public static void getDapeiRecommendList(String vipNo, String shopCode, String shopNo, String keyword, String actType, String pageIndex, final ApiCallback callback) {
        // Every value passes through createTextBody, so a caller without a member number can pass
        // null and an empty part is sent. The six parts follow the method's parameter order.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getDapeiRecommendList(createTextBody(vipNo), createTextBody(shopCode), createTextBody(shopNo), createTextBody(keyword), createTextBody(actType), createTextBody(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DapeiRecommendEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(DapeiRecommendEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取POS扫描模板
     * @param posNo pos编号
     * @param callback 回调接口
     */
    public static void getSyScanTemp(String posNo, final ApiCallback callback) {
        // Sends only the POS number and returns that POS's SyScanTempBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSyScanTemp(RequestBody.create(MediaType.parse("multipart/form-data"), posNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyScanTempBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SyScanTempBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取通用POS发货客户过滤
     * @param tagName 标签名称
     * @param maxResultCount 最大结果数
     * @param skipCount 跳过数量
     * @param keyword 搜索关键字
     * @param containWmsStock 包含WMS库存
     * @param hasFactor 是否有因子
     * @param callback 回调接口
     */
    public static void getCommonPosFilter(String tagName, int maxResultCount, int skipCount, String keyword, String containWmsStock, boolean hasFactor, final ApiCallback callback) {
        // Builds six parts and sends them together with the session token and tenant id. Both ints
        // are turned into decimal text, so maxResultCount 20 and skipCount 40 go out as "20" and
        // "40".
        RetrofitInterface service = OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService();
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), tagName);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(maxResultCount));
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(skipCount));
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // hasFactor becomes "1" when true and "0" when false. This part is placed fifth, before
        // containWmsStock, even though the parameters list them the other way round.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), hasFactor ? "1" : "0");
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), containWmsStock);
        // Unlike the other SY calls, this one also sends the token and the tenant id in front of
        // the six parts. The AllocateKehuInfoBean reply is forwarded unchanged.
        service.getPosFilterFhkh(UserManager.getUserToken(), UserManager.getUserxTenantId(), body1, body2, body3, body4, body5, body6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllocateKehuInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AllocateKehuInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 生成E3审核批次
     * @param userId 用户ID
     * @param dhDate 订货日期
     * @param tbName 表名称
     * @param callback 回调接口
     */
    public static void getAuditList(String userId, String dhDate, String tbName, final ApiCallback callback) {
        // Sends userId, dhDate and tbName to documentAuditE3 and returns an AuditListBean. All
        // three must be non-null.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .documentAuditE3(RequestBody.create(MediaType.parse("multipart/form-data"), userId),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), dhDate),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), tbName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuditListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AuditListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 自动生成spdm
     * @param idClass idClass
     * @param callback 回调接口
     */
    public static void autoSpdm(String idClass, final ApiCallback callback) {
        // Sends only idClass. The generated code comes back inside the AutoSpdmBean, to be read by
        // the caller.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .autoCreateSpdm(RequestBody.create(MediaType.parse("multipart/form-data"), idClass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoSpdmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AutoSpdmBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 别名检查
     * @param what what
     * @param str str
     * @param callback 回调接口
     */
    public static void checkAliasName(String what, String str, final ApiCallback callback) {
        // Sends two parts, what first and str second, and returns a CheckAliasNameBean that says
        // how the server judged the name.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .checkAliasName(RequestBody.create(MediaType.parse("multipart/form-data"), what),
                                RequestBody.create(MediaType.parse("multipart/form-data"), str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckAliasNameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CheckAliasNameBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取补件信息
     * @param fromStore from店铺
     * @param toStore to店铺
     * @param dataSource 数据来源
     * @param keyword 搜索关键字
     * @param callback 回调接口
     */
    public static void getBjList(String fromStore, String toStore, String dataSource, String keyword, final ApiCallback callback) {
        // Sends four parts in this order: fromStore, toStore, dataSource, keyword. None is
        // null-guarded, so a missing keyword must be passed as "" rather than null.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjxx(RequestBody.create(MediaType.parse("multipart/form-data"), fromStore),
                         RequestBody.create(MediaType.parse("multipart/form-data"), toStore),
                         RequestBody.create(MediaType.parse("multipart/form-data"), dataSource),
                         RequestBody.create(MediaType.parse("multipart/form-data"), keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackageListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PackageListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取包裹查询信息
     * @param str str
     * @param callback 回调接口
     */
    public static void getBjcx(String str, final ApiCallback callback) {
        // Single-part query that returns a PackageCxListBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjcxList(RequestBody.create(MediaType.parse("multipart/form-data"), str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackageCxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(PackageCxListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存单据
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void saveBjInfo(String json, final ApiCallback callback) {
        // Saves a document from one serialised JSON part. The BjSaveBean reply lets the caller
        // read back what the server stored.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveBjInfo(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BjSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BjSaveBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 补件详情-明细
     * @param statusId status id
     * @param callback 回调接口
     */
    public static void getBjydDetail(String statusId, final ApiCallback callback) {
        // Fetches the detail rows for a statusId. getBjydInfo fetches the header with the same
        // key, so a screen can issue both calls and combine the results.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjDetail(RequestBody.create(MediaType.parse("multipart/form-data"), statusId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BjydDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BjydDetailBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 补件详情-主信息
     * @param statusId status id
     * @param callback 回调接口
     */
    public static void getBjydInfo(String statusId, final ApiCallback callback) {
        // Header counterpart of getBjydDetail, keyed by the same statusId and returning a
        // BjydInfoBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjydInfo(RequestBody.create(MediaType.parse("multipart/form-data"), statusId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BjydInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BjydInfoBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 补件详情-更新
     * @param statusId status id
     * @param type 类型
     * @param user 用户
     * @param callback 回调接口
     */
    public static void refreshBjydInfo(String statusId, String type, String user, final ApiCallback callback) {
        // Sends statusId, type and user in that order. The server's answer comes back as a
        // FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .refreshBjydInfo(RequestBody.create(MediaType.parse("multipart/form-data"), statusId),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), type),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取补件挂单信息
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void getBjGdInfo(String json, final ApiCallback callback) {
        // The first part is always the literal "APP", and the caller's JSON string is the second.
        // The reply is a SYHoldOrderEntity.
        RetrofitInterface service = OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService();
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        service.getBjQdInfo(body1, body2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SYHoldOrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SYHoldOrderEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 更新补件单据状态
     * @param statusId status id
     * @param callback 回调接口
     */
    public static void refreshBjStatus(String statusId, final ApiCallback callback) {
        // Always sends the fixed value "4" with the statusId, so callers cannot choose a different
        // status through this method.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .refreshBjStatus(RequestBody.create(MediaType.parse("multipart/form-data"), statusId),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), "4"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 补件查看
     * @param user 用户
     * @param spdm 商品代码
     * @param lsh 流水号
     * @param callback 回调接口
     */
    public static void getBjLook(String user, String spdm, String lsh, final ApiCallback callback) {
        // Sends user, spdm and lsh in that order and returns a BjLookBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjLook(RequestBody.create(MediaType.parse("multipart/form-data"), user),
                           RequestBody.create(MediaType.parse("multipart/form-data"), spdm),
                           RequestBody.create(MediaType.parse("multipart/form-data"), lsh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BjLookBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BjLookBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取补件记录列表
     * @param posNo pos编号
     * @param fromStore from店铺
     * @param toStore to店铺
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param state 状态
     * @param keyword 搜索关键字
     * @param callback 回调接口
     */
    public static void getBjRecordList(String posNo, String fromStore, String toStore, String startDate, String endDate, String state, String keyword, final ApiCallback callback) {
        // Sends seven parts. Only keyword is null-guarded (null becomes ""); posNo, fromStore,
        // toStore, the dates and state must be non-null.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBjRecordList(RequestBody.create(MediaType.parse("multipart/form-data"), posNo),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), fromStore),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), toStore),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), startDate),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), endDate),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), state),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), keyword == null ? "" : keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BjRecordListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BjRecordListBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取全部分摊指标
     * @param orgId org id
     * @param spdm 商品代码
     * @param callback 回调接口
     */
    public static void getSYZbsz(String orgId, String spdm, final ApiCallback callback) {
        // Prepends the session shop code before orgId and spdm. The caller supplies only the last
        // two, and a null shop code in UserManager would reach RequestBody.create unchanged.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSyAllFtzb(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                              RequestBody.create(MediaType.parse("multipart/form-data"), orgId),
                              RequestBody.create(MediaType.parse("multipart/form-data"), spdm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FtzbBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FtzbBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取对应代码分摊比例
     * @param shopCode 店铺代码
     * @param spdm 商品代码
     * @param callback 回调接口
     */
    public static void getSYDyzb(String shopCode, String spdm, final ApiCallback callback) {
        // Sends five parts: the session shop code, the caller's shopCode, spdm, then the session
        // shop code again and the session shop name. The caller's shopCode and the session shop
        // code can therefore differ within one request.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSyDydmFtbl(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                               RequestBody.create(MediaType.parse("multipart/form-data"), shopCode),
                               RequestBody.create(MediaType.parse("multipart/form-data"), spdm),
                               RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                               RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FtzbDyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FtzbDyBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存对应代码分摊指标
     * @param orgId org id
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void saveSYDyzb(String orgId, String json, final ApiCallback callback) {
        // Sends the session shop code, orgId and the serialised json. The saved values are
        // reported back inside the FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveDydmFtzb(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                              RequestBody.create(MediaType.parse("multipart/form-data"), orgId),
                              RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 校验
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void syDyVerify(String json, final ApiCallback callback) {
        // Sends the session shop code and the caller's json, the same two-part shape syDyCancel
        // uses.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .syDyVerify(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                            RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 取消
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void syDyCancel(String json, final ApiCallback callback) {
        // Same two parts as syDyVerify, aimed at syDyCancel. Both report a FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .syDyCancel(RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode()),
                            RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取数据模型
     * @param callback 回调接口
     */
    public static void getDataModel(final ApiCallback callback) {
        // Sends one fixed identifier string, with no caller input, so every call asks for the same
        // data model.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getDataModel(RequestBody.create(MediaType.parse("multipart/form-data"), "f44fd03e-cd96-4e98-ac4d-a98b22dc13dd"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataModelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(DataModelBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取权限
     * @param list 请求参数
     * @param callback 回调接口
     */
    public static void getUserReadDay(String list, final ApiCallback callback) {
        // Wraps the caller's list string in one part. Despite the method's name, the service call
        // is getUserReadPermission and the reply is a RoleReadPermissionBean.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getUserReadPermission(RequestBody.create(MediaType.parse("multipart/form-data"), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoleReadPermissionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(RoleReadPermissionBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存权限
     * @param list 请求参数
     * @param callback 回调接口
     */
    public static void saveUserReadDay(String list, final ApiCallback callback) {
        // Write counterpart of getUserReadDay. It sends the list string to saveUserReadPermission
        // and gets a FormNullEntity back.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveUserReadPermission(RequestBody.create(MediaType.parse("multipart/form-data"), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 创建打印模板
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void addBluetoothPrintTemplate(String json, final ApiCallback callback) {
        // Creates a print template from one serialised JSON part. The server's answer comes back
        // as a FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .addBluetoothPrintTemplate(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取打印模板列表
     * @param typeId 类型ID
     * @param callback 回调接口
     */
    public static void getBluetoothPrintTemplateList(String typeId, final ApiCallback callback) {
        // Sends the caller's typeId followed by two fixed parts, "1" and "2147483647" (the decimal
        // text of Integer.MAX_VALUE). Only the type varies between calls.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBluetoothPrintTemplateList(RequestBody.create(MediaType.parse("multipart/form-data"), typeId),
                                               RequestBody.create(MediaType.parse("multipart/form-data"), "1"),
                                               RequestBody.create(MediaType.parse("multipart/form-data"), "2147483647"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BluetoothPrintTemplateListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BluetoothPrintTemplateListEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 更新打印模板
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void updateBluetoothPrintTemplate(String json, final ApiCallback callback) {
        // Updates a template from a serialised JSON part. The caller must include whatever
        // identifies the template inside that JSON, because no separate id part is sent.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .updateBluetoothPrintTemplate(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 删除打印模板
     * @param id id
     * @param callback 回调接口
     */
    public static void deleteBluetoothPrintTemplate(String id, final ApiCallback callback) {
        // Deletes a template by id. The id must be non-null because it goes straight to
        // RequestBody.create.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .deleteBluetoothPrintTemplate(RequestBody.create(MediaType.parse("multipart/form-data"), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 删除打印模板详情
     * @param id id
     * @param callback 回调接口
     */
    public static void deleteBluetoothPrintDetail(String id, final ApiCallback<FormNullEntity> callback) {
        // This callback is typed ApiCallback<FormNullEntity>, so the compiler checks the handler's
        // type and no cast is needed, unlike the raw-typed deletes.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .deleteBluetoothPrintDetail(RequestBody.create(MediaType.parse("multipart/form-data"), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存打印模板详情
     * @param json json
     * @param callback 回调接口
     */
    public static void saveBluetoothPrintDetail(String json, final ApiCallback callback) {
        // Saves template detail rows from one JSON text part and reports a FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveBluetoothPrintDetail(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 模版详情设计主信息
     * @param id id
     * @param callback 回调接口
     */
    public static void getBluetoothPrintTemplateDetail(String id, final ApiCallback callback) {
        // Logs the id before the request is built, so a null id still shows up in the log before
        // RequestBody.create receives it.
        Log.d("PrintDetail", "getBluetoothPrintTemplateDetail 调用, id=" + id);
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBluetoothPrintTemplateDetail(RequestBody.create(MediaType.parse("multipart/form-data"), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BluetoothPrintTemplateDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BluetoothPrintTemplateDetailResponse entity) {
                        // Each lookup in this log line is guarded by the null checks, so logging a
                        // null entity or null data prints "null" instead of throwing before the
                        // callback runs.
                        Log.d("PrintDetail", "onNext: entity=" + entity
                            + " status=" + (entity != null ? entity.getStatus() : "null")
                            + " data=" + (entity != null ? entity.getData() : "null")
                            + " details=" + (entity != null && entity.getData() != null ? entity.getData().getDetails() : "null"));
                        // The callback is called after logging, with the same entity, whether or
                        // not the details list is present.
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the message and the stack trace, then forwards the same Throwable,
                        // so the caller still gets onFailure.
                        Log.e("PrintDetail", "onError: " + e.getMessage(), e);
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 模版详情设计明细信息
     * @param id id
     * @param callback 回调接口
     */
    public static void getBluetoothPrintDetailById(String id, final ApiCallback callback) {
        // Fetches detail rows by id and returns a BluetoothPrintDetailEntity.
        // getBluetoothPrintTemplateDetail fetches the header, so a designer screen can combine the
        // two.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getBluetoothPrintDetailById(RequestBody.create(MediaType.parse("multipart/form-data"), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BluetoothPrintDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BluetoothPrintDetailEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 商品管控商品数据
     * @param dateType 日期类型
     * @param beginDate 开始日期
     * @param endDate 结束日期
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param queryConditions 查询条件
     * @param callback 回调接口
     */
    public static void getGoodsCenterGoodsGK(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions, final ApiCallback<GoodsCenterGoodsGKEntity> callback) {
        // Uses the default RetrofitManager and builds the JSON body here instead of taking one
        // from the caller. The callback is typed to GoodsCenterGoodsGKEntity.
        RetrofitInterface service = RetrofitManager.getInstance().getService();
        JSONObject json = new JSONObject();
        // Each string field falls back to "" when null, so every key is always present in the body
        // even when the caller omits a filter.
        json.put("dateType", dateType == null ? "" : dateType);
        json.put("beginDate", beginDate == null ? "" : beginDate);
        json.put("endDate", endDate == null ? "" : endDate);
        // pageIndex and pageSize are stored as JSON numbers, not strings. For example, 2 and 50
        // serialise as "pageIndex":2,"pageSize":50.
        json.put("pageIndex", pageIndex);
        json.put("pageSize", pageSize);
        json.put("queryConditions", queryConditions == null ? "" : queryConditions);
        // The built JSONObject is sent along with the token and the tenant id, and the typed
        // entity reaches onSuccess on the main thread.
        service.getGoodsCenterGoodsGK(UserManager.getUserToken(), UserManager.getUserxTenantId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsCenterGoodsGKEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsCenterGoodsGKEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 通用下载接口
     * @param groupName 组名
     * @param apiName 接口名
     * @param callback 回调接口
     */
    public static void generalDownload(String groupName, String apiName, final ApiCallback<SYGeneralEntity> callback) {
        // Sends groupName and apiName as two raw parts, so both must be non-null. The callback is
        // typed to SYGeneralEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .generalDownload(RequestBody.create(MediaType.parse("multipart/form-data"), groupName),
                                 RequestBody.create(MediaType.parse("multipart/form-data"), apiName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SYGeneralEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SYGeneralEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 根据商品代码获取动态属性
     * @param shopCode 店铺代码
     * @param spdm 商品代码
     * @param callback 回调接口
     */
    public static void getSyAttrList(String shopCode, String spdm, final ApiCallback<SyGoodsAttrEntity> callback) {
        // Sends shopCode then spdm and delivers a typed SyGoodsAttrEntity. saveAttribute writes
        // attributes back using the same two keys.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSyAttrList(RequestBody.create(MediaType.parse("multipart/form-data"), shopCode),
                               RequestBody.create(MediaType.parse("multipart/form-data"), spdm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyGoodsAttrEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(SyGoodsAttrEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取POSAPP商品详情
     * @param json json
     * @param callback 回调接口
     */
    public static void getGoodsDtlApp(String json, final ApiCallback<GoodsDtlAppEntity> callback) {
        // Wraps the caller's serialised JSON in one part and delivers a typed GoodsDtlAppEntity to
        // the main thread.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsDtlApp(RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDtlAppEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GoodsDtlAppEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 保存动态属性
     * @param shopCode 店铺代码
     * @param spdm 商品代码
     * @param json 请求参数
     * @param callback 回调接口
     */
    public static void saveAttribute(String shopCode, String spdm, String json, final ApiCallback callback) {
        // Sends shopCode, spdm and the attribute json in that order, matching the keys
        // getSyAttrList reads with. The result comes back as a FormNullEntity.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveAttribute(RequestBody.create(MediaType.parse("multipart/form-data"), shopCode),
                               RequestBody.create(MediaType.parse("multipart/form-data"), spdm),
                               RequestBody.create(MediaType.parse("multipart/form-data"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(FormNullEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取版本
     * @param callback 回调接口
     */
    public static void getVersion(final ApiCallback callback) {
        // Uses the SY base URL service but sends the session token and tenant id instead of
        // multipart parts. The VersionNewBean is forwarded unchanged for the caller to compare
        // versions.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getNewVersion(UserManager.getUserToken(), UserManager.getUserxTenantId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(VersionNewBean entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
