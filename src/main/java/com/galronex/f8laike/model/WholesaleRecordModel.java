/*
 * Sends wholesale record, payment and filter requests. getCommonFilter goes through the main
 * RetrofitManager service with the user token and tenant id. Every other method goes through
 * OtherRetrofitManager for ApiConstants.SYBaseUrl and wraps each String argument in its own
 * multipart/form-data RequestBody. Each method returns the service Observable unchanged. The three
 * payment calls share the fields id or orderId, type, remark and the user code, and checkPayResult
 * sends the same fields as getPayCode plus outTradeNo.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WholesaleRecordModel implements IWholesaleRecordContract.Model {
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String displayName, int page, int pageSize, String filter, boolean isPaging) {
        return RetrofitManager.getInstance().getService().
                getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), displayName, page, pageSize, filter, isPaging);
    }

    @Override
    public Observable<RecordInfoBean> getRecordInfo(String body, int type) {
        // OkHttp's RequestBody.create with a String encodes the text as UTF-8 and appends
        // charset=utf-8 to the media type, since none is given. A null body throws
        // NullPointerException here, before any request is made.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), body);
        // Only type 1 selects getRecordInfo. Every other value, including 0 or a negative number,
        // sends the same body to getRecordInfoTh.
        if (type == 1) {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getRecordInfo(jsonBody);
        } else {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getRecordInfoTh(jsonBody);
        }
    }

    @Override
    public Observable<FormNullEntity> recordPfckd(String json) {
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        // Sends the JSON text as a single UTF-8 part, built the same way as in getRecordInfo.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().recordWholesalePfxhd(jsonBody);
    }

    @Override
    public Observable<FormNullEntity> recordPfthd(String json) {
        // recordPfthd posts to recordWholesalePfrkd, while recordPfckd posts to
        // recordWholesalePfxhd. Each takes only the one JSON part.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().recordWholesalePfrkd(jsonBody);
    }


    @Override
    public Observable<PayCodeBean> getPayCode(String id, String type, String remark, String category, String userCode) {
        // Each argument becomes a separate part. A null in any of the five strings throws before
        // the call, so an absent remark has to be passed as text, not null.
        RequestBody r_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody r_type = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody r_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody r_category = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        RequestBody r_usercode = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPayCode(r_id, r_type, r_remark, r_category, r_usercode);
    }

    @Override
    public Observable<PayResultBean> checkPayResult(String id, String type, String remark, String category, String outTradeNo, String userCode) {
        // Sends the same five fields as getPayCode, plus outTradeNo, which sits fifth in the
        // service call between category and the user code.
        RequestBody r_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody r_type = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody r_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody r_category = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        RequestBody r_outTradeNo = RequestBody.create(MediaType.parse("multipart/form-data"), outTradeNo);
        RequestBody r_usercode = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().checkPayResult(r_id, r_type, r_remark, r_category, r_outTradeNo, r_usercode);
    }

    @Override
    public Observable<SqbPaySuccessBean> onlinePay(String type, String orderId, String payType, String cls, String payCode, String remark, String orderCode,String authCode) {
        // The parts are built in a different order from the one the service receives. orderId is
        // built first, but the return statement passes type first, then orderId, payType, cls,
        // payCode, remark, orderCode and authCode, and that argument order is the one that counts.
        RequestBody r_id = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
        RequestBody r_type = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody r_orderCode = RequestBody.create(MediaType.parse("multipart/form-data"), orderCode);
        RequestBody r_payType = RequestBody.create(MediaType.parse("multipart/form-data"), payType);
        RequestBody r_cls = RequestBody.create(MediaType.parse("multipart/form-data"), cls);
        RequestBody r_payCode = RequestBody.create(MediaType.parse("multipart/form-data"), payCode);
        RequestBody r_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody r_authCode = RequestBody.create(MediaType.parse("multipart/form-data"), authCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().onlinePay(r_type, r_id, r_payType, r_cls, r_payCode, r_remark, r_orderCode,r_authCode);
    }

}
