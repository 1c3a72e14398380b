/*
 * Fetches home screen notices from the service at ApiConstants.SYBaseUrl. Every value is sent as a
 * multipart/form-data text part, with no token or tenant header, so the caller must supply any
 * user or tenant values itself.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.INoticeContract;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeVipBean;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticeModel implements INoticeContract.Model {
    /**
     * Arguments are passed in the order userNum, userCode, tenantId. The service method's part
     * names, not these local names, decide the form fields the server sees.
     */
    @Override
    public Observable<NoticeInfoBean> getNoticeInfo(String userNum, String userCode, String tenantId) {
        RequestBody appcode_ = RequestBody.create(MediaType.parse("multipart/form-data"), userNum);
        RequestBody loginname_ = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody appid_ = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getHomeNotice(appcode_, loginname_, appid_);
    }

    /**
     * Sends the mobile number as the only part. A null mobile fails in RequestBody.create before
     * any request is made.
     */
    @Override
    public Observable<NoticeVipBean> getNoticeVip(String mobile) {
        RequestBody phone_ = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getHomeNoticeVip(phone_);
    }
}
