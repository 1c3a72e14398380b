/*
 * Serves the IPfddContract model. Most methods pack their String arguments into
 * multipart/form-data RequestBody parts and return, unchanged, the Observable from the service
 * that OtherRetrofitManager gives for ApiConstants.SYBaseUrl. getCommonFilter and getDisplayNames
 * take another path: they read the user token and tenant id from UserManager and call the
 * RetrofitManager service. Several requests also add a fixed "APP" part or the stored user code,
 * so their content depends on who is signed in at call time. The class keeps no fields. Each
 * service call relies on its parts being passed in the exact positional order that its declaration
 * expects.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IPfddContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends BaseModel, not the BaseModelCg used by OrderModel, and holds no state of its own, so
 * calls do not affect each other.
 */
public class PfddModel extends BaseModel implements IPfddContract.Model {
    @Override
    public Observable<FormNullEntity> updateDetail(String code, String orderNo) {
        // Both parts carry identifiers, a code and an order number, for updatePfdd. They are not
        // an id plus free content as in the order model's updateDetail.
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody orderNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePfdd(code_, orderNo_);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String keyword, String supplier,
                                                              String status, String platform, String startTime, String endTime,
                                                              String param, String siteCode, String remark, String sign) {
        // The int paging values become text, so page 1 with size 20 is sent as "1" and "20".
        RequestBody pageNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody keyword_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);

        RequestBody supplier_ = RequestBody.create(MediaType.parse("multipart/form-data"), supplier);
        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody platform_ = RequestBody.create(MediaType.parse("multipart/form-data"), platform);
        // The fixed "APP" and the signed-in user's code are added on every call and do not come
        // from any argument.
        RequestBody appCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        RequestBody startTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);

        RequestBody param_ = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);

        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody sign_ = RequestBody.create(MediaType.parse("multipart/form-data"), sign);

        // the keyword is sent a second time as the last field
        RequestBody keywordAgain_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);


        // Fifteen parts go out: the twelve arguments in order, "APP" and the user code between
        // platform and startTime, and keyword repeated at the end. Unlike the order model's
        // variant, no large-area part is sent.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(pageNo_, pageSize_,
                keyword_, supplier_, status_, platform_, appCode, userCode, startTime_, endTime_, param_,
                siteCode_, remark_, sign_, keywordAgain_);
    }
    /**
     * 获取商品渠道
     *
     * @param id
     * @return
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {

        // The empty-string concatenation turns a null id into the text "null" and leaves any other
        // value, such as "7", unchanged.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + id);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(idBody);
    }

    @Override
    public Observable<MatchListBean> getSpthdPageList(String pageNo, String pageSize, String code, String siteCode, String status, String typeCode, String startTime, String endTime, String baccunt, String bommitme, String sort, String extraParam) {

        // The paging values arrive as Strings and are sent as given.
        RequestBody pageNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);

        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody typeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody startTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTime_ = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);

        RequestBody.create(MediaType.parse("multipart/form-data"), baccunt);
        RequestBody bommitme_ = RequestBody.create(MediaType.parse("multipart/form-data"), bommitme);
        RequestBody sort_ = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody extraParam_ = RequestBody.create(MediaType.parse("multipart/form-data"), extraParam);


        // Eleven parts reach pfddGetList in order. After endTime come bommitme, sort and
        // extraParam.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddGetList(pageNo_, pageSize_, code_, siteCode_, status_, typeCode_, startTime_, endTime_, bommitme_, sort_, extraParam_);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhddDetail(String code, String siteCode, String typeCode, String from_app) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);
        RequestBody typeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        // Here the fixed "APP" part comes before from_app, the reverse of the order model's detail
        // call. Keep that position if the call changes.
        RequestBody appCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        RequestBody from_app_ = RequestBody.create(MediaType.parse("multipart/form-data"), from_app);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddGetDetail(code_, siteCode_, typeCode_, appCode, from_app_);
    }

    @Override
    public Observable<FormNullEntity> deletePhdd(String id) {
        // Only the id is sent. The result reaches the caller through the returned FormNullEntity
        // observable.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddDelete(id_);
    }

    @Override
    public Observable<WholesaleSaveBean> savePhdd(String id, String content) {
        // The content argument becomes the second part handed to pfddSave, unchanged. The reply is
        // typed as a WholesaleSaveBean.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody approveCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddSave(id_, approveCode_);
    }

    @Override
    public Observable<FormNullEntity> acceptPhdd(String id, String code, String remark) {
        // acceptPhdd and revokePhdd build identical id, code and remark parts. They differ only in
        // calling pfddAccept or pfddCancel.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddAccept(id_, code_, remark_);
    }

    @Override
    public Observable<FormNullEntity> revokePhdd(String id, String code, String remark) {
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody remark_ = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddCancel(id_, code_, remark_);
    }

    /**
     * 价格查询
     *
     * @param pageNo
     * @param pageSize
     * @param siteCode
     * @param appCode
     * @param keyword
     * @param brandId
     * @param categoryId
     * @param remark
     * @param sign
     * @param getReservoirName
     * @return
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo, String pageSize, String siteCode, String appCode, String keyword, String brandId, String categoryId, String remark, String sign, String getReservoirName) {
        // pageNo and pageSize are already Strings, so the concatenation only turns a null into
        // "null". A value such as "3" is sent as "3".
        RequestBody pageNo_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody siteCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), siteCode);
        // appCode comes from the caller here. A separate fixed "APP" part is appended at the end
        // of the list.
        RequestBody appCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), appCode);
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // Always the literal "xz", whatever arguments are given.
        RequestBody isExcludeTax_ = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        // the same empty body is sent twice
        RequestBody emptyBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        // From keyword on, each argument fills the next part in declaration order: keyword,
        // brandId, categoryId, remark, sign, getReservoirName. Go by that order, not by the local
        // variable names.
        RequestBody keyword_ = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody brandId_B = RequestBody.create(MediaType.parse("multipart/form-data"), brandId);

        RequestBody categoryId_C = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);

        RequestBody brandId_C = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        RequestBody categoryId_D = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody getReservoirName_ = RequestBody.create(MediaType.parse("multipart/form-data"), getReservoirName);
        RequestBody acquireSource = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");


        // Fifteen parts are matched by position to getGoodPriceList2, with the shared empty body
        // in the seventh and eighth slots.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(pageNo_, pageSize_,
                siteCode_, appCode_, userCode, isExcludeTax_, emptyBody, emptyBody, keyword_, brandId_B, categoryId_C, brandId_C, categoryId_D, getReservoirName_, acquireSource);

    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int pageNum, int pageSize, String code, boolean enable) {
        // Reads token and tenant id at call time. The paging numbers and the enable flag stay
        // typed values, not form parts.
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        return RetrofitManager.getInstance().getService().getCommonFilter(token, tenantId, keyword, pageNum, pageSize, code, enable);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String code) {
        // Looks up the same token and tenant id as getCommonFilter, so the display names come back
        // for the user signed in when the call is made.
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        return RetrofitManager.getInstance().getService().getDisplayNames(token, tenantId, code);
    }
    /**
     * 获取客户信息
     *
     * @param code
     * @return
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String code) {
        // The customer code is the only part sent. No user code, token or fixed "APP" is added to
        // this request.
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(code_);
    }
    /**
     * 获取库存信息
     *
     * @param reservoirCode
     * @param goodsCode
     * @return
     */
    @Override
    public Observable<MatchStockInfoBean> getStockInfo(String reservoirCode, String goodsCode) {
        // reservoirCode goes first and goodsCode second, and getkcxx receives them in that order.
        RequestBody reservoirCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), reservoirCode);
        RequestBody goodsCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getkcxx(reservoirCode_,goodsCode_);
    }
}
