/*
 * Turns purchase-order screen arguments into network requests and returns the service's RxJava
 * Observable as is, without subscribing to it or mapping it. Most methods wrap each String
 * argument in its own multipart/form-data RequestBody. They pass those parts by position to the
 * service that OtherRetrofitManager returns for ApiConstants.SYBaseUrl, so the order of arguments
 * in each service call must match that service's declaration. getDisplayNames and getCommonFilter
 * take a second path: they read the current token and tenant id from UserManager and hand plain
 * values to the RetrofitManager service. The class keeps no fields, and every call builds its
 * parts afresh and reads user state at call time.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IOrderContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModelCg;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the model side of IOrderContract with no instance state, so one instance can serve
 * any number of repeated or overlapping calls.
 */
public class OrderModel extends BaseModelCg implements IOrderContract.Model {


    /**
     * The id and the content become two form parts for updateCgdd, in that order. The content text
     * is sent unchanged, so the caller must supply it already in the form the server expects.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String content) {
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateCgdd(idBody, jsonBody);
    }

    /**
     * 获取商品渠道
     *
     * @param id
     * @return
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {

        // Concatenating with an empty string turns a null id into the literal text "null" instead
        // of passing null on, and leaves any other id unchanged. For example, "42" stays "42".
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + id);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(idBody);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String code) {
        // Token and tenant id are looked up when the method runs, not cached, so a call made after
        // a different user signs in carries that user's values. They go to the service as plain
        // arguments, not as form parts.
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        return RetrofitManager.getInstance().getService().getDisplayNames(token, tenantId, code);
    }


    /**
     * 供货商-仓库信息
     *
     * @param goodsId
     * @param categoryId
     * @param brandId
     * @param keyword
     * @return
     */
    @Override
    public Observable<SupplierBean> getWarehouseInfo(String goodsId, String categoryId, String brandId, String keyword) {

        // Each of the four arguments becomes one part, and they are handed to getSupplierInfo in
        // parameter order: goods, category, brand, keyword.
        RequestBody goodsIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody warehouseIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody brandId_ = RequestBody.create(MediaType.parse("multipart/form-data"), brandId);
        RequestBody keyword_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSupplierInfo(goodsIdBody, warehouseIdBody, brandId_, keyword_);
    }

    /**
     * 获取商品列表
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String keyword, String supplier, String status, String platform, String startTime, String endTime, String param, String siteCode, String remark, String sign, String largeArea) {
        // The int paging values become decimal text by concatenation, so pageNo 2 and pageSize 20
        // are sent as "2" and "20". Because an int cannot be null, these two parts always carry a
        // number.
        RequestBody pageNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody keyword_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);

        RequestBody supplier_ = RequestBody.create(MediaType.parse("multipart/form-data"), supplier);
        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody platform_ = RequestBody.create(MediaType.parse("multipart/form-data"), platform);
        // The literal "APP" is added on every call and does not depend on any argument.
        RequestBody appCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // This part holds the stored user code from UserManager, not any argument, so its value
        // depends on who is signed in when the method runs.
        RequestBody brandId_ = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        RequestBody startTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);

        RequestBody param_ = RequestBody.create(MediaType.parse("multipart/form-data"), param);

        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);
        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody sign_ = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        // the keyword is sent a second time before the large area
        RequestBody keywordAgain_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody largeArea_ = RequestBody.create(MediaType.parse("multipart/form-data"), largeArea);

        // Sixteen parts go out in this exact order. Fourteen come from arguments, with keyword
        // appearing twice. The fixed "APP" and the stored user code sit between platform and
        // startTime. Moving any argument shifts every later field on the server side.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailListGhs(pageNo_, pageSize_, keyword_, supplier_, status_, platform_, appCode, brandId_, startTime_, endTime_, param_, siteCode_, remark_, sign_, keywordAgain_, largeArea_);
    }


    @Override
    public Observable<PurchaseOrderEntity> getJorderPageList(String pageNo, String pageSize, String code, String siteCode, String status, String typeCode, String startTime, String endTime, String baccunt, String bommitme, String sort) {
        // Here the paging values arrive as Strings and are sent as given, with no conversion,
        // unlike getGoodsDetailList.
        RequestBody pageNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);
        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody typeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody startTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);

        RequestBody baccunt_ = RequestBody.create(MediaType.parse("multipart/form-data"), baccunt);
        RequestBody.create(MediaType.parse("multipart/form-data"), bommitme);

        RequestBody sort_ = RequestBody.create(MediaType.parse("multipart/form-data"), sort);


        // The service receives ten parts in this order, with sort placed directly after baccunt.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getJorderPageList(pageNo_, pageSize_, code_, siteCode_, status_, typeCode_, startTime_, endTime_, baccunt_, sort_);
    }

    @Override
    public Observable<WholesaleDetailBean> getJorderDetail(String code, String siteCode, String typeCode, String status, String from_app) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);
        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody typeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);

        RequestBody from_app_ = RequestBody.create(MediaType.parse("multipart/form-data"), from_app);
        // The fixed "APP" part is passed last, after from_app.
        RequestBody appCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getJorderDetail(code_, siteCode_, typeCode_, status_, from_app_, appCode);
    }

    @Override
    public Observable<FormNullEntity> deleteJorder(String id) {
        // The single id part is all the delete request carries. The outcome reaches the caller
        // only through the returned FormNullEntity observable.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteJorder(id_);
    }

    @Override
    public Observable<WholesaleSaveBean> saveJorderApp(String id, String content) {
        // The id and the content become two parts, as in updateDetail, but the reply here is typed
        // as a WholesaleSaveBean instead of a FormNullEntity.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody content_ = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveJorderApp(id_, content_);
    }

    @Override
    public Observable<FormNullEntity> approveJorder(String id, String code, String remark) {
        // approveJorder and stopJorder build the same three parts (id, code, remark) in the same
        // order. They differ only in which service method receives them.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().approveJorder(id_, code_, remark_);
    }

    @Override
    public Observable<FormNullEntity> stopJorder(String id, String code, String remark) {
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().stopJorder(id_, code_, remark_);
    }

    /**
     * 价格查询
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo, String pageSize, String goodsCode, String reservoirCode,
                                                              String keyword, String brandId, String categoryId, String endTime, String startTime,
                                                              String isExcludeTax, String distType) {

        // The first four parts hold pageNo, pageSize, goodsCode and reservoirCode, in that order,
        // whatever the local variable names say. The stored user code and a fixed part follow
        // them.
        RequestBody siteCode = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody appCode = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody goodsCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody distType_ = RequestBody.create(MediaType.parse("multipart/form-data"), reservoirCode);
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        // This part is always the literal "xz". The isExcludeTax argument is sent separately,
        // further down the list.
        RequestBody isExcludeTax_ = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");

        // the same empty body is sent for both the reservoir name and the large area
        RequestBody emptyBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        // From here on, brandId, endTime, distType, a fixed "APP", isExcludeTax and startTime fill
        // the remaining parts in that order.
        RequestBody searchKey = RequestBody.create(MediaType.parse("multipart/form-data"), brandId);

        RequestBody provNo = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);

        RequestBody distCmdtyId = RequestBody.create(MediaType.parse("multipart/form-data"), distType);

        RequestBody acquireSource = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody isBatch = RequestBody.create(MediaType.parse("multipart/form-data"), isExcludeTax);
        RequestBody batchNo = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);


        // Fourteen parts in all reach getGoodPriceList3 by position. Swapping any two of them
        // would deliver a value under another field's name.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList3(siteCode, appCode,
                goodsCode_, distType_, userCode, isExcludeTax_, emptyBody, emptyBody, searchKey, provNo, distCmdtyId, acquireSource, isBatch, batchNo);

    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int pageNum, int pageSize, String code, boolean enable) {
        // Uses the same token and tenant lookup as getDisplayNames. pageNum, pageSize and enable
        // keep their primitive types instead of being turned into text parts.
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        return RetrofitManager.getInstance().getService().getCommonFilter(token, tenantId, keyword, pageNum, pageSize, code, enable);
    }

}
