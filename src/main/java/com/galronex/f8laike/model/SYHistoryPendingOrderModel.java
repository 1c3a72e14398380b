/*
 * Builds multipart form requests for pending-order history and deposit handling. These cover
 * printing a ticket, listing pending orders by date, reading or deleting a held order, and looking
 * up, returning, listing and detailing deposits. Each method wraps its String arguments as
 * multipart/form-data bodies and adds any fixed parts. It then returns the service Observable from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl, unchanged. The class holds no fields, so calls
 * are independent, and printOrder reads the user code from UserManager at the moment it is called.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYHistoryPendingOrderModel implements ISYHistoryPendingOrderContract.Model {

    @Override
    public Observable<PrintEntity> printOrder(String arrivalNo, String ticketType, String doctorId) {
        // Only arrivalNo is defaulted to empty text; ticketType and doctorId are passed as given.
        if (arrivalNo == null)
            arrivalNo = "";
        RequestBody arrivalNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrivalNo);
        RequestBody ticketTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ticketType);
        // Both this part and the nowDoctorId part come from UserManager.getSYUserCode(), so the
        // same code goes out twice, while the caller's doctorId fills only the sulfDoctorId slot.
        RequestBody myDoctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody sulfDoctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody nowDoctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .printOrder(arrivalNoBody, ticketTypeBody, myDoctorIdBody, sulfDoctorIdBody, nowDoctorIdBody);

    }


    @Override
    public Observable<SyPendingOrderDateEntity> getPendingOrder(String date, String doctorId) {
        // Appending "" turns a null date into the text null instead of failing; a non-null date is
        // sent unchanged.
        RequestBody dateBody = RequestBody.create(MediaType.parse("multipart/form-data"), date + "");
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPendingOrder(dateBody, doctorIdBody);
    }


    @Override
    public Observable<DepositReturnInfoBean> getDepositInfo(String code) {
        // Lookup and doDepositReturn below each send just this one code part, so the same code
        // read here can be passed straight to the return call.
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getDepositInfo(codeBody);
    }

    @Override
    public Observable<FormNullEntity> doDepositReturn(String code) {
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().doDepositReturn(codeBody);
    }


    /**
     * 获取待处理订单详单信息
     */
    @Override
    public Observable<SYHoldOrderEntity> getOrderDetail(String accId, String doctorId) {
        RequestBody accIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), accId);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        // The read type is fixed to APP on every call.
        RequestBody readTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getOrderDetail(accIdBody, doctorIdBody, readTypeBody);
    }


    /**
     * 删除订单详单信息
     */
    @Override
    public Observable<SYHoldOrderEntity> deleteOrderDetailDetail(String accId, String doctorId) {
        // Only the order id and doctor id are sent, with no read-type part as getOrderDetail has,
        // yet the reply is parsed as SYHoldOrderEntity as well.
        RequestBody accIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), accId);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .deleteOrderDetailDetail(accIdBody, doctorIdBody);
    }

    /**
     * 获取押金历史单据信息
     */
    @Override
    public Observable<DepositHistoryBean> getDepositHistory(String keepTestId, String arrivalNo,
                                                            String keepNo, String keepDateFrom, String keepDateTo) {
        // The five filter values are sent in parameter order without null checks; the date range
        // is passed as the caller's text, so its format is set by the caller.
        RequestBody keepTestIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepTestId);
        RequestBody arrivalNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrivalNo);
        RequestBody keepNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepNo);
        RequestBody keepDateFromBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepDateFrom);
        RequestBody keepDateToBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepDateTo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getDepositHistory(keepTestIdBody, arrivalNoBody, keepNoBody, keepDateFromBody, keepDateToBody);
    }

    @Override
    public Observable<DepositDetailBean> getDepositDetail(String keepTestId, String watch_code) {
        RequestBody keepTestIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepTestId);
        // Two fixed parts accompany the caller's values: a read type of 1 and an orderNo part
        // holding APP.
        RequestBody readTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody watchCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), watch_code);
        RequestBody orderNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getDepositDetail(keepTestIdBody, readTypeBody, watchCodeBody, orderNoBody);
    }

    @Override
    public Observable<DepositListBean> getDepositList(String keepTestId, String keepNo, String statusType,
                                                      String keepDate, String payStatus) {
        RequestBody keepTestIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepTestId);
        RequestBody keepNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepNo);
        RequestBody statusTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), statusType);
        RequestBody keepDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepDate);
        // Two extra date parts are always sent as empty text.
        RequestBody keepDateTemp = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody keepDateEnd = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody payStatusBody = RequestBody.create(MediaType.parse("multipart/form-data"), payStatus);
        // payStatus is created last but passed fifth, before the two empty date parts; the call's
        // argument order, not the creation order, must match the service.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getDepositList(keepTestIdBody,
                keepNoBody, statusTypeBody, keepDateBody, payStatusBody,
                keepDateTemp, keepDateEnd);
    }
}
