/*
 * Supplies the data calls behind IMatchRecordContract, each one a single request that returns the
 * service's Observable, with no state kept in the class. getCommonFilter goes through
 * RetrofitManager with the user's token and tenant id. The record, pay-code and pay-result calls
 * wrap their string arguments as multipart/form-data text parts and post them through
 * OtherRetrofitManager on ApiConstants.SYBaseUrl.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MatchRecordModel implements IMatchRecordContract.Model {

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String filterType, int pageIndex, int pageSize, String keyword, boolean direction) {
        return RetrofitManager.getInstance().getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), filterType, pageIndex, pageSize, keyword, direction);

    }

    @Override
    public Observable<RecordInfoBean> getRecordInfo(String billNo, int type) {
        // The bill-number part is built once before the branch because both services take this
        // same single argument.
        RequestBody requestBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);
        // Only type 1 fetches phckd record info; any other value, such as 0 or 2, falls through to
        // the ptrkd service.
        if (type == 1) {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                    .getService().phckdRecordInfo(requestBillNo);
        } else {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                    .getService().ptrkdRecordInfo(requestBillNo);
        }

    }

    @Override
    public Observable<FormNullEntity> recordPhckd(String billNo) {
        // recordPhckd and recordPtrkd are the same single-part call, aimed at the two service
        // methods that getRecordInfo also chooses between.
        RequestBody requestBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().phckdRecord(requestBillNo);
    }

    @Override
    public Observable<FormNullEntity> recordPtrkd(String billNo) {
        RequestBody requestBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().ptrkdRecord(requestBillNo);
    }

    @Override
    public Observable<PayCodeBean> getPayCode(String pageInex, String pageSize, String code, String keyword, String brandCode) {
        // Values are passed through as text in argument order, so the service's third, fourth and
        // fifth parameters receive code, keyword and brandCode respectively.
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageInex);
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody requestKeyword = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody requestTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getPayCode(requestPageIndex, requestPagesize, requestKeyword, requestBrandCode, requestTypeCode);
    }

    @Override
    public Observable<PayResultBean> checkPayResult(String pageInex, String pageSize, String code, String keyword, String brandCode, String typeCode) {
        // This has the same layout as getPayCode, with typeCode appended as a sixth part.
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageInex);
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody requestKeyword = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody requestTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        RequestBody requestColorCode2 = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().checkPayResult(requestPageIndex, requestPagesize, requestKeyword, requestBrandCode, requestTypeCode, requestColorCode2);
    }
}
