/*
 * Builds requests for form actions and goods price lookups, sends them to remote services, and
 * returns each call's Observable unchanged. Most methods wrap each string argument in its own
 * multipart/form-data RequestBody. They pass the parts, in argument order, to the service from
 * OtherRetrofitManager bound to ApiConstants.SYBaseUrl. getCommonFilter instead passes plain
 * values, with the user token and tenant id from UserManager, to the RetrofitManager service. The
 * class holds no fields, and nothing here subscribes, so the caller decides when and on which
 * scheduler each request runs.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IFormInfoContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddFormModel implements IFormInfoContract.Model {
    @Override
    public Observable<FormNullEntity> terminatGdtjd(String id, String code) {
        // Each value becomes a separate form part, and the two parts reach the service in the same
        // order as the parameters.
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody CODE = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().terminatGdtjd(ID, CODE);
    }


    @Override
    public Observable<FormNullEntity> deleteQdtjd(String id) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().deleteQdtjd(ID);
    }

    @Override
    public Observable<FormNullEntity> saveQdtjdApp(String appCode, String dmpCode, String fldcode) {
        RequestBody appcode = RequestBody.create(MediaType.parse("multipart/form-data"), appCode);
        RequestBody dmpcode = RequestBody.create(MediaType.parse("multipart/form-data"), dmpCode);
        RequestBody fldcodecode = RequestBody.create(MediaType.parse("multipart/form-data"), fldcode);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().saveQdtjdApp(appcode, dmpcode, fldcodecode);
    }

    /**
     * Only appCode and dmpCode come from the caller. The third part is always the fixed text
     * "APP", so every detail request from this model carries that value in that slot.
     */
    @Override
    public Observable<FormInfoEntity> getQdtjddtl(String appCode, String dmpCode) {
        RequestBody appcode = RequestBody.create(MediaType.parse("multipart/form-data"), appCode);
        RequestBody dmpcode = RequestBody.create(MediaType.parse("multipart/form-data"), dmpCode);
        RequestBody usercode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().getQdtjddtl(appcode, dmpcode, usercode);
    }

    @Override
    public Observable<FormNullEntity> deleteQdtjDmp(String appCode, String dmpCode) {
        RequestBody appcode = RequestBody.create(MediaType.parse("multipart/form-data"), appCode);
        RequestBody dmpcode = RequestBody.create(MediaType.parse("multipart/form-data"), dmpCode);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).getService().deleteQdtjDmp(appcode, dmpcode);
    }

    /**
     * Uses the default RetrofitManager service rather than the SYBaseUrl one, and sends keyword,
     * paging, businessType and isPage as plain values instead of form parts. The token and tenant
     * id are read from UserManager on each call.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int pageNum, int pageSize, String businessType,boolean isPage) {
        return RetrofitManager.
                getInstance().
                getService().
                getCommonFilter(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        keyword,
                        pageNum,
                        pageSize,
                        businessType, isPage);
    }

    /**
     * Same shape as terminatGdtjd: the first argument goes out as the ID part and code as the CODE
     * part, to the service's approveGdtjd.
     */
    @Override
    public Observable<FormNullEntity> approveGdtjd(String d, String code) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), d);
        RequestBody CODE = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().approveGdtjd(ID, CODE);
    }


    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String priceDate, String goodItemNo) {
        // Paging arrives as text and is sent as it is, so pageNum "1" and pageSize "20" become
        // parts holding "1" and "20".
        RequestBody pageNumber = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum + "");
        RequestBody pagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody priceDates = RequestBody.create(MediaType.parse("multipart/form-data"), priceDate);
        RequestBody goodItemNoCodes = RequestBody.create(MediaType.parse("multipart/form-data"), goodItemNo);
        // The company part is not a parameter. It is read from UserManager.getSYUserCode() at call
        // time, so it follows whoever is signed in.
        RequestBody companCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The last three parts are fixed: a constant org sign and two empty-text parts for brand
        // and price type. Callers cannot set those fields through this method.
        RequestBody orgSign = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody brand = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody priceType = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return
                OtherRetrofitManager.
                        getInstance(ApiConstants.SYBaseUrl).
                        getService().
                        getGoodPriceList(
                                pageNumber,
                                pagesize,
                                priceDates,
                                goodItemNoCodes,
                                companCode,
                                orgSign,
                                brand,
                                priceType);
    }
}
