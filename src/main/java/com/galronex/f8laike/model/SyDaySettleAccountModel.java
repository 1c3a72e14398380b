/*
 * Sends day-end settlement requests to the service from OtherRetrofitManager for
 * ApiConstants.SYBaseUrl. Every argument is wrapped as a multipart/form-data text part, and the
 * service's Observable is returned unchanged. No state is kept. The service's parameter order
 * decides which field each value fills. Every argument must be non-null, because
 * RequestBody.create reads each string's bytes.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYDaySettleAccountContract;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SyDaySettleAccountModel implements ISYDaySettleAccountContract.Model {
    /**
     * Sends the parts as beginDate, endDate, endTime and finally beginTime, since body2 is passed
     * last. Reordering these arguments would swap the start time into another field.
     */
    @Override
    public Observable<SYXiaoShouEntity> getXiaoShouInfo(String beginDate, String beginTime, String endDate, String endTime) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), beginTime);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getXiaoShouInfo(body1,body3,body4,body2);
    }

    /**
     * Sends only the date range, with no time of day, unlike getXiaoShouInfo.
     */
    @Override
    public Observable<SYJieSuanInfoEntity> getJieSuanInfo(String beginDate, String endDate) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getJieSuanInfo(body1,body2);
    }

    /**
     * Sends status and payName after the two dates, with all four parts forwarded in parameter
     * order.
     */
    @Override
    public Observable<SYNoXiaoShouEntity> getNoXiaoShouInfo(String beginDate, String endDate, String status, String payName) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), payName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getNoXiaoShouInfo(body1,body2,body3,body4);
    }

    /**
     * Posts the settlement in parameter order: the four date and time parts, hjqjfx, ypwmbz, then
     * userCode. Here the caller supplies userCode, whereas the stock-taking requests read it from
     * UserManager.
     */
    @Override
    public Observable<SYNomalEntity> save(String beginDate, String beginTime, String endDate, String endTime, String hjqjfx, String ypwmbz, String userCode) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), beginTime);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), hjqjfx);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), ypwmbz);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().save(body1,body2,body3,body4,body5,body6,body7);
    }

    /**
     * Sends key and keys as two separate text parts; any list inside keys must already be encoded
     * in that one string.
     */
    @Override
    public Observable<JSONObjectEntity> getConfigData(String key, String keys) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), key);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), keys);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getConfigData(body1,body2);
    }
}
