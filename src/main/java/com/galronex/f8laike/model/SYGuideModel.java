/*
 * Requests the guide list for a doctor id and award number and returns the Observable from the
 * ApiConstants.SYBaseUrl service unchanged; a third part reports the home permission.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYGuideContract;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYGuideModel implements ISYGuideContract.Model {
    /**
     * 获取向导列表
     */
    @Override
    public Observable<SyGuideEntity> getGuideList(String doctorId, String awardNo) {
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody awardNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), awardNo);
        // The flag is read from BaseApplication.mInstance at call time and sent as "1" when
        // hasSYHomePermission is true, otherwise "0". A permission change therefore applies from
        // the next call.
        RequestBody hasHomeBody = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGuideList(doctorIdBody, awardNoBody, hasHomeBody);
    }
}
