/*
 * Turns the filters of the sales-list screens into multipart text parts and forwards them to the
 * service behind the SY base URL, one Retrofit Observable per call. The methods cover
 * payment-result checks, the main sales list, credit sales, another order list, credit repayment,
 * error listing and order-state edits, and none of them hold state between calls. Some string
 * arguments are turned from null into an empty part and others are passed straight to OkHttp. The
 * order of the arguments in each service call decides which form field gets each value, and that
 * order does not always follow the order in which the parts are built.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SySalesListModel implements ISYSalesListContract.Model {

    @Override
    public Observable<PayResultBean> checkPayResult(String tradeNO,String payType,String paymentNo,String shopCode,String amount,String outTradeNo) {
        // None of these six values is null-guarded; a null reaching the string-based
        // RequestBody.create fails while the body is built, so the caller must supply every field.
        RequestBody tradeNOR = RequestBody.create(MediaType.parse("multipart/form-data"), tradeNO);
        RequestBody payTypeR = RequestBody.create(MediaType.parse("multipart/form-data"), payType);
        RequestBody paymentNo1 = RequestBody.create(MediaType.parse("multipart/form-data"), paymentNo);
        RequestBody shopCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody amountR = RequestBody.create(MediaType.parse("multipart/form-data"), amount);
        RequestBody outTradeNo1 = RequestBody.create(MediaType.parse("multipart/form-data"), outTradeNo);
        // Parts go to the service in the same order as the method's parameters, so the two lists
        // must stay aligned if either changes.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().checkPayResult(tradeNOR,payTypeR,paymentNo1,shopCodeR,amountR,outTradeNo1);
    }

    @Override
    public Observable<SYSalesListEntity> getSalesList(int status,int step,String keyword,String startTime,String endTime,String shopCode,
                                                      String userCode,String authorization,String orderType,String pageLoad,String IsOverseas,String betweenVipLevelMin,String betweenVipLevelMax
                                                ,String orderAmount,String amount) {

        // Integers become decimal text by string concatenation, so status 2 and step 0 are sent as
        // "2" and "0".
        RequestBody statusR = RequestBody.create(MediaType.parse("multipart/form-data"), status + "");
        RequestBody stepR = RequestBody.create(MediaType.parse("multipart/form-data"), step + "");
        RequestBody keywordR = RequestBody.create(MediaType.parse("multipart/form-data"), null != keyword ? keyword : "");
        RequestBody startTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody shopCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody userCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody authorizationR = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody orderTypeR = RequestBody.create(MediaType.parse("multipart/form-data"), authorization);
        // The page-load part is always the fixed value "APP".
        RequestBody pageLoadR = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody IsOverseasR = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody betweenVipLevelMinR = RequestBody.create(MediaType.parse("multipart/form-data"), pageLoad);
        RequestBody betweenVipLevelMaxR = RequestBody.create(MediaType.parse("multipart/form-data"), IsOverseas);
        RequestBody orderAmountR = RequestBody.create(MediaType.parse("multipart/form-data"), betweenVipLevelMin);
        RequestBody amountR = RequestBody.create(MediaType.parse("multipart/form-data"), betweenVipLevelMax);
        // Only keyword, orderAmount and amount are turned from null into empty text; the other
        // string parts expect non-null input.
        RequestBody regTimeStartR = RequestBody.create(MediaType.parse("multipart/form-data"), null != orderAmount? orderAmount : "");
        RequestBody regTimeStopR = RequestBody.create(MediaType.parse("multipart/form-data"), null != amount? amount : "");
        // The service receives pageLoadR after the three parts built after it, so the call order,
        // not the order of construction, fixes each value's position; reordering either side
        // changes which field the server reads.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSalesList(statusR,stepR,keywordR,startTimeR,endTimeR,shopCodeR,
                userCodeR,authorizationR,orderTypeR,IsOverseasR,betweenVipLevelMinR,betweenVipLevelMaxR,pageLoadR,orderAmountR,
                amountR,regTimeStartR,regTimeStopR);
    }

    @Override
    public Observable<CreditSalesListBean> getSxsyList(String searchKey, String startTime, String endTime, String channelCode,
                                                       String ShopCode, String OrderStatus,String OperateKind,String SaleKind,String timeKind,String OrderDateEnd) {
        // Search key, shop code and order status become empty parts when null; the remaining seven
        // strings are passed through unguarded.
        RequestBody searchKeyR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=searchKey ? searchKey : "");
        RequestBody startTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody channelCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody shopCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=ShopCode ? ShopCode : "");
        RequestBody orderStatusR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=OrderStatus ? OrderStatus : "");
        RequestBody OperateKindR = RequestBody.create(MediaType.parse("multipart/form-data"), OperateKind);
        RequestBody SaleKindR = RequestBody.create(MediaType.parse("multipart/form-data"), SaleKind);
        RequestBody timeKindR = RequestBody.create(MediaType.parse("multipart/form-data"), timeKind);
        RequestBody OrderDateEndR = RequestBody.create(MediaType.parse("multipart/form-data"), OrderDateEnd);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSxsySalesList(searchKeyR,startTimeR,endTimeR,channelCodeR,shopCodeR,
                orderStatusR,OperateKindR,SaleKindR,timeKindR,OrderDateEndR);
    }

    @Override
    public Observable<JcdListBean> getJcdList(String startTime, String endTime, String shopCode, String userCode, String appType, String type,
                                              String searchKey,String shopCode1,String isOverSea,String startTime1,String endTime1,String pageLoad) {
        // startTime, appType, type, searchKey, shopCode1, endTime1 and pageLoad fall back to empty
        // text when null; endTime, shopCode, userCode, isOverSea and startTime1 must be non-null.
        RequestBody startTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=startTime ? startTime : "");
        RequestBody endTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody shopCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody userCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody appTypeR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=appType ? appType : "");
        RequestBody typeR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=type ? type : "");
        RequestBody searchKeyR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=searchKey ? searchKey : "");
        RequestBody shopCode1R = RequestBody.create(MediaType.parse("multipart/form-data"), null !=shopCode1 ? shopCode1 : "");
        RequestBody isOverSeaR = RequestBody.create(MediaType.parse("multipart/form-data"), isOverSea);
        RequestBody startTime1R = RequestBody.create(MediaType.parse("multipart/form-data"), startTime1);
        RequestBody endTime1R = RequestBody.create(MediaType.parse("multipart/form-data"),null !=endTime1 ? endTime1 : "");
        RequestBody pageLoadR = RequestBody.create(MediaType.parse("multipart/form-data"), null !=pageLoad ? pageLoad : "");
        // isOverSeaR and startTime1R are passed right after shopCodeR, ahead of userCodeR, so the
        // call order differs from the order in which the parts are built and must match the
        // service's parameter list.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getJcdList(startTimeR,endTimeR,shopCodeR,isOverSeaR,startTime1R,
                userCodeR,appTypeR,typeR,searchKeyR,shopCode1R,endTime1R,pageLoadR);
    }

    @Override
    public Observable<FormNullEntity> sxsyRepay(String channelCode, String orderNum, String thirdDate, String type, String tradeNo,
                                                String Amount,String userCode) {
        // Repayment has no null guards; all seven fields are required and go to the service in
        // parameter order.
        RequestBody channelCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody orderNumR = RequestBody.create(MediaType.parse("multipart/form-data"), orderNum);
        RequestBody thirdDateR = RequestBody.create(MediaType.parse("multipart/form-data"),thirdDate);
        RequestBody typeR = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody tradeNoR = RequestBody.create(MediaType.parse("multipart/form-data"), tradeNo);
        RequestBody AmountR = RequestBody.create(MediaType.parse("multipart/form-data"), Amount);
        RequestBody userCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sxsyRepay(channelCodeR,orderNumR,thirdDateR,
                typeR,tradeNoR,AmountR,userCodeR);
    }

    @Override
    public Observable<SalesErrorListBean> getSalesListError(String userCode, String startTime) {
        // Only the user code and start time are sent, both unguarded.
        RequestBody userCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody startTimeR = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSalesListError(userCodeR,startTimeR);
    }

    @Override
    public Observable<FormNullEntity> editOrderState(String orderNo,String orderState,String remark) {
        RequestBody orderNoR = RequestBody.create(MediaType.parse("multipart/form-data"),orderNo);
        RequestBody orderStateR = RequestBody.create(MediaType.parse("multipart/form-data"),orderState);
        RequestBody remarkR = RequestBody.create(MediaType.parse("multipart/form-data"),remark);
        // The operate-user-code part is always sent as empty text.
        RequestBody operateUserCodeR = RequestBody.create(MediaType.parse("multipart/form-data"),"");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().editOrderState(orderNoR,orderStateR,remarkR,operateUserCodeR);
    }
}
