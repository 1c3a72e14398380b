/*
 * Builds the network requests for adding and viewing a customer, and returns each one as an RxJava
 * Observable for the caller to subscribe to. The two card methods post a fastjson JSONObject
 * through MemberRetrofitManager, with the stored user token and tenant id passed alongside it.
 * Every other method wraps its strings as multipart/form-data RequestBody parts and calls the
 * service from OtherRetrofitManager at ApiConstants.SYBaseUrl. The class has no fields, so the
 * calls share no state and can come in any order.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYAddCustomerContract;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYAddCustomerModel implements ISYAddCustomerContract.Model {

    @Override
    public Observable<CustomerVirtualCardBean> getCardStatus(String membershipCode) {
        // The body is a one-key JSON object, {"membershipCode": value}, and the token and tenant
        // id are read from UserManager on every call.
        JSONObject json = new JSONObject();
        json.put("membershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getCardStatus(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), json);
    }

    @Override
    public Observable<CustomerVirtualCardBean> sendCustomerCard(String mobile, String template, String membershipCode) {
        // Fills the JSON keys membershipCode, cardCode and operator from the three arguments in
        // their declared order, then posts through the same member service.
        JSONObject json = new JSONObject();
        json.put("membershipCode", mobile);
        json.put("cardCode", template);
        json.put("operator", membershipCode);
        return MemberRetrofitManager.getInstance().getService().sendCustomCard(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), json);
    }

    @Override
    public Observable<CustomExtendBean> getCustomExtend(String userAccount) {
        // The whole userAccount string becomes one part. The media type names no charset, so
        // OkHttp encodes the text as UTF-8, and a null string fails here before any request
        // exists.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), userAccount);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetExtend2(body);
    }

    @Override
    public Observable<CustomEelevanceBean> getCustomGl(String code, String name, String type) {
        // Three parts are passed by position as code, name and type. The field names come from the
        // service declaration, so swapping these arguments changes what the server receives.
        RequestBody account = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody bodyName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody bodyType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetLdDetail(account, bodyName, bodyType);
    }

    @Override
    public Observable<CustomFilterBean> getCustomFilter(String userAccount) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), userAccount);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetFilter(body);
    }

    @Override
    public Observable<CustomerSettingBean> getCustomerFields(String memberCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), memberCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomerFields(body);
    }

    @Override
    public Observable<CustomerSaveSuccessBean> saveCustomer(String customerEntity, String customFieldEntity) {
        // Both entities arrive as ready-made strings and go out unchanged as two parts, customer
        // data first, with no serialization or checking here.
        RequestBody customerEntityBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerEntity);
        RequestBody customerFieldEntityBody = RequestBody.create(MediaType.parse("multipart/form-data"), customFieldEntity);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveCustomer(customerEntityBody, customerFieldEntityBody);
    }

    @Override
    public Observable<Map<String, Object>> getCustomerDetail(String memberCode) {
        // The reply stays a raw Map rather than a bean, so callers look up its keys themselves.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), memberCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomerDetail(body);
    }

    @Override
    public Observable<Map<String, Object>> getCustomCondition(String memberCode,String guide,String status,String enableTime,String newVip,String usercode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), memberCode);
        RequestBody bodyGuide = RequestBody.create(MediaType.parse("multipart/form-data"), guide);
        RequestBody bodyStatus = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody bodyEnableTime = RequestBody.create(MediaType.parse("multipart/form-data"), enableTime);
        RequestBody bodyNewVip = RequestBody.create(MediaType.parse("multipart/form-data"), newVip);
        RequestBody bodyUsercode = RequestBody.create(MediaType.parse("multipart/form-data"), usercode);
        String erpUserid = UserManager.getERPUserid();
        // The stored ERP user id may be absent, so null is sent as an empty string instead of
        // failing in RequestBody.create. For example, with no id stored the seventh part has zero
        // bytes.
        RequestBody bodyErpUserid = RequestBody.create(MediaType.parse("multipart/form-data"), erpUserid!=null?erpUserid:"");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomCondition(body
        ,bodyGuide,bodyStatus,bodyEnableTime,bodyNewVip,bodyUsercode,bodyErpUserid);
    }
}
