/*
 * Builds and sends the server requests behind one document type's screens: paged goods-detail and
 * price lookups, the paged document list, detail, save, update, delete, accept and revoke,
 * warehouse info, filter settings and display names. Each method wraps its string arguments as
 * separate multipart text parts and passes them to one call on a Retrofit service. It returns that
 * call's RxJava Observable without subscribing. Most calls go through OtherRetrofitManager bound
 * to ApiConstants.SYBaseUrl. The filter and display-name calls go through RetrofitManager and take
 * the user token and tenant id from UserManager. The class holds no state, so its methods can be
 * called in any order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IStockCkpdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so calls never affect one another. The argument order in each service call must
 * match that service method's parameter order, because Retrofit binds parts by position, not by
 * local variable name.
 */
public class StockCkpdModel implements IStockCkpdContract.Model {

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNum, int pageSize, String keywords,
            String orgCode, String startDate, String endDate, String type, String warehouse,
            String goods, String brand, String categorycode, String fieldCodes) {

        // Ints become decimal text through string concatenation, so pageNum 2 is sent as "2".
        // Every part is labelled multipart/form-data, and OkHttp encodes the text as UTF-8 because
        // the media type names no charset.
        RequestBody pageNum1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum + "");
        RequestBody pageSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody key1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody orgCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), orgCode);
        RequestBody startDate1 = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody endDate1 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        // Sent as the fixed text "APP" whatever the caller passes.
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code is read from UserManager on each call rather than taken from the caller,
        // so it reflects whoever is signed in when the request is built.
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody warehouse1 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse);
        RequestBody goods1 = RequestBody.create(MediaType.parse("multipart/form-data"), goods);
        RequestBody brand1 = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categorycode1 = RequestBody.create(MediaType.parse("multipart/form-data"), categorycode);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        // The same keywords string is sent a second time as its own part, which becomes the last
        // argument of the call.
        RequestBody searchKeywords1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        // The returned Observable is cold. With the RxJava adapter, Retrofit sends the request
        // only when something subscribes, and it sends it again on each new subscription.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(pageNum1, pageSize1, key1, orgCode1, startDate1, endDate1, version, userCode,
                        type1, warehouse1, goods1, brand1, categorycode1, fieldCodes1, searchKeywords1);
    }

    @Override
    public Observable<MatchListBean> getCkpdPageList(String startIndex, String startSize,
            String orgCodes_get, String dateStart, String dateEnd, String keyWord, String status,
            String docType, String fieldCodes) {
        // Paging values arrive here already as strings and are sent exactly as given, unlike
        // getGoodsDetailList, which converts ints.
        RequestBody startIndex1 = RequestBody.create(MediaType.parse("multipart/form-data"), startIndex);
        RequestBody startSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), startSize);
        RequestBody orgCodes = RequestBody.create(MediaType.parse("multipart/form-data"), orgCodes_get);
        RequestBody dateStart1 = RequestBody.create(MediaType.parse("multipart/form-data"), dateStart);
        RequestBody dateEnd1 = RequestBody.create(MediaType.parse("multipart/form-data"), dateEnd);
        RequestBody keyWords = RequestBody.create(MediaType.parse("multipart/form-data"), keyWord);
        RequestBody status1 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody.create(MediaType.parse("multipart/form-data"), docType);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        // Eight parts reach ckpdGetList, with keyWords placed before status1.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdGetList(startIndex1, startSize1, orgCodes, dateStart1, dateEnd1, keyWords, status1,
                        fieldCodes1);
    }

    @Override
    public Observable<WholesaleDetailEntity> getCkpdDetail(String code, String orgCode,
            String userTenantCode, String userCode) {
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody orgCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), orgCode);
        RequestBody userTenantCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userTenantCode);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        // The version part is fixed to "APP". In the call it goes before userCode1, which differs
        // from the order of this method's parameters, so keep the call's order when editing.
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdGetDetail(code1, orgCode1, userTenantCode1, version, userCode1);
    }

    @Override
    public Observable<FormNullEntity> deleteCkpd(String code) {
        // The document code is the only part sent.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdDelete(code1);
    }

    @Override
    public Observable<WholesaleSaveBean> saveCkpd(String code, String data) {
        // data is sent whole as one text part next to the code. Any structure inside it is the
        // caller's to build.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody data1 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdSave(code1, data1);
    }

    @Override
    public Observable<FormNullEntity> updateDocment(String type, String data) {
        // The type argument becomes the first part and data the second, in the order ckpdUpdate
        // expects.
        RequestBody docType1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody jsonData1 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdUpdate(docType1, jsonData1);
    }

    @Override
    public Observable<FormNullEntity> acceptCkpd(String code, String userCode, String orgCodes_get) {
        // Accept and revoke send the same three parts in the same order and differ only in the
        // service method called.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody orgCodes = RequestBody.create(MediaType.parse("multipart/form-data"), orgCodes_get);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdAccept(code1, userCode1, orgCodes);
    }

    @Override
    public Observable<FormNullEntity> revokeCkpd(String code, String userCode, String orgCodes_get) {
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody orgCodes = RequestBody.create(MediaType.parse("multipart/form-data"), orgCodes_get);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ckpdRevoke(code1, userCode1, orgCodes);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize, String keywords, String orgCode, String type, String warehouse, String goods, String brand, String categorycode, String fieldCodes) {
        // pageIndex is already a String, so the concatenation with "" only matters for null, which
        // Java turns into the text "null" instead of passing null on.
        RequestBody pageNum1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody pageSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody keywords1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody orgCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), orgCode);
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The mode part is always the fixed text "xz".
        RequestBody mode = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        // A part with an empty value. The same instance fills both of the two positions after mode
        // in the call below.
        RequestBody matchCustomerCode = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody warehouse1 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse);
        RequestBody goods1 = RequestBody.create(MediaType.parse("multipart/form-data"), goods);
        RequestBody brand1 = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categorycode1 = RequestBody.create(MediaType.parse("multipart/form-data"), categorycode);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // Fifteen parts are passed, and the fixed "APP" version is last, unlike
        // getGoodsDetailList, where it comes seventh.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList2(pageNum1, pageSize1, keywords1, orgCode1, userCode, mode, matchCustomerCode, matchCustomerCode, type1, warehouse1, goods1, brand1, categorycode1, fieldCodes1, version);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String moduleCode, int page, int pageSize, String type,
            boolean refresh) {
        // This call sends plain values with no multipart wrapping. The token and tenant id are
        // read from UserManager at call time, and the last four arguments are passed through in
        // the caller's order.
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                        moduleCode, page, pageSize, type, refresh);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String tenantCode) {
        // Only tenantCode comes from the caller. The token and tenant id are added the same way as
        // in getCommonFilter.
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), tenantCode);
    }

    @Override
    public Observable<MatchWarehouseBean> getWarehouseInfo(String id) {
        // The id is sent as a single part without the string concatenation that
        // WholesaleEntryModel uses for its info lookups.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getWarehouseInfo(entity_id);
    }
}
