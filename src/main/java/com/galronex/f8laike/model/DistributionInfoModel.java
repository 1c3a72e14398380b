/*
 * Builds requests for the distribution-detail screens against the service that
 * OtherRetrofitManager returns for ApiConstants.SYBaseUrl. Each method wraps its arguments, some
 * fixed literals and, in some cases, the current user's codes from UserManager into separate
 * RequestBody parts of type MultipartBody.FORM. It passes those parts by position to the matching
 * service method and returns that Observable without subscribing, so the caller decides when and
 * on which thread it runs. The methods share no fields, and UserManager is read at the moment of
 * each call, so whatever it holds then is what gets sent.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IDistributionInfoContract;
import com.galronex.f8laike.entity.bean.TmDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DistributionInfoModel extends BaseModelMd implements IDistributionInfoContract.Model {

    /**
     * Sends the record number, order number and remark, then adds the signed-in user's shop code,
     * which the caller does not supply. The service matches the four bodies by position, so
     * reordering them would send each value under another field.
     */
    @Override
    public Observable<FormNullEntity> ruku(String recordNo, String orderSn, String remark) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, recordNo);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, orderSn);
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, remark);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, UserManager.getSYUserShopCode());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ruku(requestBody1, requestBody2, requestBody3, requestBody4);
    }

    /**
     * Here the caller supplies shopCode, while ruku reads its shop code from UserManager.
     */
    @Override
    public Observable<TmDetailBean> getTmDetail(String code, String gdtbz, String shopCode) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, code);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, gdtbz);
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTmDetail(requestBody1, requestBody2, requestBody3);
    }

    /**
     * Fifteen parts are built in the order getGoodsCenterList's service method expects, with the
     * caller's filters mixed with two values the caller never sees. The literal "APP" is seventh
     * and the user code from UserManager is eighth. The ints become text through + "", so pageNo 2
     * and pageSize 20 are sent as "2" and "20".
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String xcshopCode, String keyword, String sortField, String sortType, String spdm, String sxb, String pinpid, String dwid, String jiijid, String zlid) {

        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, pageNo + "");
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, pageSize + "");
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, xcshopCode);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, keyword);
        RequestBody requestBody5 = RequestBody.create(okhttp3.MultipartBody.FORM, sortField);
        RequestBody requestBody6 = RequestBody.create(okhttp3.MultipartBody.FORM, sortType);
        RequestBody requestBody7 = RequestBody.create(okhttp3.MultipartBody.FORM, "APP");
        RequestBody requestBody8 = RequestBody.create(okhttp3.MultipartBody.FORM, UserManager.getSYUserCode());
        RequestBody requestBody9 = RequestBody.create(okhttp3.MultipartBody.FORM, spdm);
        RequestBody requestBody10 = RequestBody.create(okhttp3.MultipartBody.FORM, sxb);
        RequestBody requestBody11 = RequestBody.create(okhttp3.MultipartBody.FORM, pinpid);
        RequestBody requestBody12 = RequestBody.create(okhttp3.MultipartBody.FORM, dwid);
        RequestBody requestBody13 = RequestBody.create(okhttp3.MultipartBody.FORM, jiijid);
        RequestBody requestBody14 = RequestBody.create(okhttp3.MultipartBody.FORM, zlid);
        // xcshopCode is wrapped a second time as the last part, so the third and fifteenth
        // positions carry the same value.
        RequestBody requestBody15 = RequestBody.create(okhttp3.MultipartBody.FORM, xcshopCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(requestBody1, requestBody2, requestBody3, requestBody4,
                requestBody5, requestBody6, requestBody7, requestBody8, requestBody9, requestBody10, requestBody11,
                requestBody12, requestBody13, requestBody14, requestBody15);
    }

    /**
     * djlx is an int and is sent as decimal text in the same way as the paging values. The literal
     * "APP" closes the list as the seventh part.
     */
    @Override
    public Observable<WholesaleDetailBean> getAllocateRecordDetail(int pageNo, int pageSize, int djlx, String billNo, String shopCode, String goodsCodes) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, pageNo + "");
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, pageSize + "");
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, djlx + "");
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, billNo);
        RequestBody requestBody5 = RequestBody.create(okhttp3.MultipartBody.FORM, shopCode);
        RequestBody requestBody6 = RequestBody.create(okhttp3.MultipartBody.FORM, goodsCodes);
        RequestBody requestBody7 = RequestBody.create(okhttp3.MultipartBody.FORM, "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getAllocateRecordDetail(requestBody1, requestBody2, requestBody3, requestBody4,
                        requestBody5, requestBody6, requestBody7);
    }

    /**
     * code and shopCode are concatenated with "" before wrapping. For a String this leaves the
     * value as it is, except that a null becomes the four-character text "null" and is not passed
     * on as null.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String code, String shopCode, String currentDate, String isGold) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, code + "");
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, shopCode + "");
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, currentDate);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, isGold);
        RequestBody requestBody5 = RequestBody.create(okhttp3.MultipartBody.FORM, UserManager.getSYUserCode());
        // The sixth part is the fixed literal "xz", placed after the user code from UserManager in
        // fifth position.
        RequestBody requestBody6 = RequestBody.create(okhttp3.MultipartBody.FORM, "xz");
        // This single body object is passed twice and fills both final parameters of
        // getGoodPriceList, so seven bodies supply eight arguments.
        RequestBody requestBody7 = RequestBody.create(okhttp3.MultipartBody.FORM, "");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodPriceList(requestBody1, requestBody2, requestBody3, requestBody4,
                        requestBody5, requestBody6, requestBody7, requestBody7);
    }

    /**
     * Sends only id and sjsl, in that order, to updateAllocateRecordDetail, with no user or shop
     * code attached.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String sjsl) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, id);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, sjsl);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateAllocateRecordDetail(requestBody1, requestBody2);
    }
}
