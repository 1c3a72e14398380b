/*
 * Builds the sales expense form requests: each method wraps its string arguments in
 * multipart/form-data text parts and returns the Observable of a Retrofit service unchanged. Most
 * calls go to the service that OtherRetrofitManager builds for ApiConstants.SYBaseUrl.
 * getDisplayNames and getCommonFilter use RetrofitManager's default service, adding the login
 * token and tenant id from UserManager. The class declares no fields and extends nothing, so each
 * call stands alone. getKehuInfo, getDisplayNames and getCommonFilter send the same requests as
 * the methods of those names in WholesaleNoticeModel.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IXsfydContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 销售费用单
 */

public class XsfydModel implements IXsfydContract.Model {

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String name) {
        return RetrofitManager.getInstance().getService().
                getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(),name);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String ccustno) {
        // Concatenating with "" turns a null ccustno into the text "null" before the body is
        // built.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccustno + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getKehuInfo(idBody);
    }

    @Override
    public Observable<SaleCollectListBean> getList(String pageNo, String pageSize, String cuserCode, String fromTime, String toTime, String searchWord, String searchBm, String searchYwy, String searchAapprove, String searchBusType, String account, String orderByStr, String account1) {
        //请求封装
        RequestBody pageNoBody  = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        // The bodies are built in declared order, but xsfydList receives pageNo, the date range
        // and the search fields first, then pageSize and cuserCode. The call line, not this order,
        // decides each field.
        RequestBody pageSizeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody cuserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), cuserCode);
        RequestBody fromTimeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), fromTime);
        RequestBody toTimeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), toTime);
        RequestBody searchWordBody  = RequestBody.create(MediaType.parse("multipart/form-data"), searchWord);
        RequestBody searchBmBody  = RequestBody.create(MediaType.parse("multipart/form-data"), searchBm);
        RequestBody searchYwyBody  = RequestBody.create(MediaType.parse("multipart/form-data"), searchYwy);
        RequestBody searchAapproveBody = RequestBody.create(MediaType.parse("multipart/form-data"), searchAapprove);
        RequestBody accountBody =  RequestBody.create(MediaType.parse("multipart/form-data"), account);
        RequestBody orderByStrBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderByStr);
        // account1 may be null, and it is replaced by an empty string so the part is still built
        // and sent.
        RequestBody account1Body = RequestBody.create(MediaType.parse("multipart/form-data"), account1 == null ? "" : account1);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().xsfydList(pageNoBody, fromTimeBody, toTimeBody,searchWordBody,searchBmBody
                ,searchYwyBody, pageSizeBody,cuserCodeBody,searchAapproveBody, accountBody, orderByStrBody, account1Body);
    }

    @Override
    public Observable<SaleCollectDetailBean> getDetail(String moduleCode, String busNumber, String puserCode) {
        //请求封装
        RequestBody moduleCodeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), moduleCode);
        // xsfydDetail takes puserCode first and then moduleCode and busNumber, the reverse of the
        // order in which this method receives them.
        RequestBody busNumberBody  = RequestBody.create(MediaType.parse("multipart/form-data"), busNumber);
        RequestBody puserCodeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().xsfydDetail(puserCodeBody, moduleCodeBody, busNumberBody);
    }

    @Override
    public Observable<FormNullEntity> delete(String ccartno) {
        //请求封装
        RequestBody ccartnoBody  = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .xsfydDelete(ccartnoBody);
    }

    @Override
    public Observable<FormNullEntity> record(String ccartno, String puserCode, String clientGUID) {
        //请求封装
        RequestBody puserCodeBody  = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);
        RequestBody ccartnoBody  = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        // ccartno is built second but passed first to xsfydRecord. clientGUID goes along with both
        // record and save.
        RequestBody clientGUIDBody  = RequestBody.create(MediaType.parse("multipart/form-data"), clientGUID);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .xsfydRecord(ccartnoBody, puserCodeBody, clientGUIDBody);
    }

    @Override
    public Observable<FormNullEntity> save(String jsonStr, String clientGUID) {
        //请求封装
        RequestBody jsonStrBody  = RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
        // jsonStr is sent as one text part alongside clientGUID, so producing the JSON is the
        // caller's job.
        RequestBody clientGUIDBody  = RequestBody.create(MediaType.parse("multipart/form-data"), clientGUID);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .xsfydSave(jsonStrBody, clientGUIDBody);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int page, int pageSize, String code, boolean page0) {
        // This matches WholesaleNoticeModel.getCommonFilter: the default service, with the token
        // and tenant id ahead of the filter arguments.
        return RetrofitManager.getInstance().getService().
                getCommonFilter(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),keyword, page, pageSize, code, page0);
    }
}
