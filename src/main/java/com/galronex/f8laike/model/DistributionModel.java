/*
 * Fetches the paged allocation record list and submits the ruku call, both against the service
 * that OtherRetrofitManager returns for SYBaseUrl. Each method turns its arguments into
 * MultipartBody.FORM bodies and passes them by position. It returns the service's Observable
 * without subscribing and keeps nothing between calls.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IDistributionContract;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DistributionModel implements IDistributionContract.Model {
    /**
     * The paging ints become decimal text, so page 1 with size 10 is sent as "1" and "10". The
     * body order follows the service's parameters: dealStatus is seventh, a fixed "1" is eighth
     * and keyword comes last as the ninth part.
     */
    @Override
    public Observable<DistributionEntity> getAllocateRecordList(int pageNumber, int pageSize, String recordNo, String startTime, String endTime, String applyShopCode, String dealStatus, String keyword) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, pageNumber + "");
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, pageSize + "");
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, recordNo);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, startTime);
        RequestBody requestBody5 = RequestBody.create(okhttp3.MultipartBody.FORM, endTime);
        RequestBody requestBody6 = RequestBody.create(okhttp3.MultipartBody.FORM, applyShopCode);
        RequestBody requestBody7 = RequestBody.create(okhttp3.MultipartBody.FORM, dealStatus);
        RequestBody requestBody8 = RequestBody.create(okhttp3.MultipartBody.FORM, "1");
        RequestBody requestBody9 = RequestBody.create(okhttp3.MultipartBody.FORM, keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getAllocateRecordList(requestBody1,
                requestBody2, requestBody3, requestBody4, requestBody5, requestBody6, requestBody7, requestBody8, requestBody9);
    }

    /**
     * Builds the same four parts as DistributionInfoModel.ruku, with the shop code read from
     * UserManager at call time.
     */
    @Override
    public Observable<FormNullEntity> ruku(String recordNo, String orderSn, String remark) {
        RequestBody requestBody1 = RequestBody.create(okhttp3.MultipartBody.FORM, recordNo);
        RequestBody requestBody2 = RequestBody.create(okhttp3.MultipartBody.FORM, orderSn);
        RequestBody requestBody3 = RequestBody.create(okhttp3.MultipartBody.FORM, remark);
        RequestBody requestBody4 = RequestBody.create(okhttp3.MultipartBody.FORM, UserManager.getSYUserShopCode());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ruku(requestBody1, requestBody2, requestBody3, requestBody4);
    }
}
