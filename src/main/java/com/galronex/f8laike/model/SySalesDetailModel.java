/*
 * Builds multipart form parts for the sales-detail screen and hands them to the shared service for
 * the SY base URL, returning the Retrofit Observable so the caller picks threads and handles the
 * reply. Each method wraps every value as a text part, fills fields the screen does not supply
 * with fixed values, and passes the parts by position in the order the service method declares.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYSalesDetailContract;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SySalesDetailModel implements ISYSalesDetailContract.Model {

    @Override
    public Observable<SYSalesDetailEntity> getSalesDetail(String keyword, String orderNum) {

        // A null keyword becomes an empty part. orderNum has no such guard, and OkHttp's
        // string-based create reads the string's bytes, so callers must pass a non-null order
        // number.
        RequestBody keywordR = RequestBody.create(MediaType.parse("multipart/form-data"), null != keyword ? keyword : "");
        RequestBody orderNumR = RequestBody.create(MediaType.parse("multipart/form-data"), orderNum);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSalesDetail(keywordR,orderNumR,type);
    }

    @Override
    public Observable<PrintEntity> printOrder(String orderNo, String orderType) {
        RequestBody orderNoR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=orderNo ? orderNo : "");
        RequestBody orderTypeR = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        // Shop code and operator both come from the same SY user code, and the machine code is
        // always sent empty.
        RequestBody shopCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody machineCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody operator = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printOrder(orderNoR,orderTypeR,shopCodeR,machineCodeR,operator);
    }

    @Override
    public Observable<SYHoldOrderEntity> deleteSmallTicketDetailDetail(String memoNo) {
        RequestBody memoNoR = RequestBody.create(MediaType.parse("multipart/form-data"), memoNo);
        RequestBody message = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteSmallTicketDetailDetail(memoNoR,message);
    }
}
