/*
 * Lists gdtjd records and approves, terminates or deletes them through the service that
 * OtherRetrofitManager returns for SYBaseUrl. Each method wraps its arguments as
 * MultipartBody.FORM bodies, passes them by position and returns the Observable without
 * subscribing. No token, tenant or user code is added here, so the caller supplies every value,
 * including spr for approve and terminate.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IFormContract;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FormModel implements IFormContract.Model {
    /**
     * The order sent differs from the signature. The bodies start with pageNumber and pageSize,
     * then dateType, beginTime and endTime, so a call such as (beginTime, endTime, 1, 20, ...)
     * sends "1" and "20" first. The body order has to follow getGdtjdList's parameter list,
     * because the arguments are matched by position.
     */
    @Override
    public Observable<FormHistoryEntity> getGdtjdList(String beginTime, String endTime, int pageNumber, int pageSize, String dateType, String queryShopCode, String status, String gdtjdNo, String sortField, String sortType) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, pageNumber + "");
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, pageSize + "");
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, dateType);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, beginTime);
        RequestBody requestBody5 = RequestBody.create(okhttp3.MultipartBody.FORM, endTime);
        RequestBody requestBody6 = RequestBody.create(okhttp3.MultipartBody.FORM, queryShopCode);
        RequestBody requestBody7 = RequestBody.create(okhttp3.MultipartBody.FORM, status);
        RequestBody requestBody8 = RequestBody.create(okhttp3.MultipartBody.FORM, gdtjdNo);
        RequestBody requestBody9 = RequestBody.create(okhttp3.MultipartBody.FORM, sortField);
        RequestBody requestBody10 = RequestBody.create(okhttp3.MultipartBody.FORM, sortType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGdtjdList(requestBody1, requestBody2, requestBody3, requestBody4, requestBody5
                , requestBody6, requestBody7, requestBody8, requestBody9, requestBody10);
    }

    @Override
    public Observable<FormNullEntity> approveGdtjd(String gdtjdNo, String spr) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, gdtjdNo);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, spr);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().approveGdtjd(requestBody1, requestBody2);
    }

    /**
     * Builds the same two parts as approveGdtjd and sends them to terminatGdtjd.
     */
    @Override
    public Observable<FormNullEntity> terminatGdtjd(String gdtjdNo, String spr) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, gdtjdNo);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, spr);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().terminatGdtjd(requestBody1, requestBody2);
    }

    /**
     * Takes a gdtjdNo and sends it as the only part to deleteQdtjd.
     */
    @Override
    public Observable<FormNullEntity> deleteQdtjd(String gdtjdNo) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, gdtjdNo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteQdtjd(requestBody1);
    }
}
