/*
 * Sends one member point adjustment to the SYBaseUrl service. Each of the seven string arguments
 * becomes its own multipart/form-data part, and the parts go to adjustVipPoint in the order they
 * were received.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.adjust.IAdjustContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdjustModel implements IAdjustContract.Model{

    @Override
    public Observable<FormNullEntity> adjustVipPoint(String memCode, String changPoints, String changReason,
                                                     String remark, String sourceTenantCode, String sourceTenantName,
                                                     String quoteNo) {
        // The service takes these parts by position, and every part has the same type. Swapping
        // two of them, for example the reason and the remark, would still compile but would send
        // each value in the wrong slot.
        RequestBody MEMCODE = RequestBody.create(MediaType.parse("multipart/form-data"),memCode);
        RequestBody CHANGEPOINTS = RequestBody.create(MediaType.parse("multipart/form-data"),changPoints);
        RequestBody CHANGEREASON = RequestBody.create(MediaType.parse("multipart/form-data"),changReason);
        RequestBody REMARK = RequestBody.create(MediaType.parse("multipart/form-data"),remark);
        RequestBody CODE = RequestBody.create(MediaType.parse("multipart/form-data"), sourceTenantCode);
        RequestBody NAME = RequestBody.create(MediaType.parse("multipart/form-data"), sourceTenantName);
        RequestBody QUOTENO = RequestBody.create(MediaType.parse("multipart/form-data"), quoteNo);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().adjustVipPoint(MEMCODE,CHANGEPOINTS,CHANGEREASON,REMARK,CODE,NAME,QUOTENO);
    }
}
