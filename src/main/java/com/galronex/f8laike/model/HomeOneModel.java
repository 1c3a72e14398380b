/*
 * Builds the network requests behind the home screen and returns each call's Observable without
 * subscribing to it, so threading and error handling stay with the caller. Customer listing and
 * customer switching pick one of two backends by reading the IS_AUTHORIZE flag from shared
 * preferences. When it is set, they call the login service with a JSON body; otherwise they call
 * the main service with the token and tenant id. Most other calls go to the service built for
 * ApiConstants.SYBaseUrl, and each string argument there is wrapped as its own multipart/form-data
 * body. getDisplayNames is the exception and goes to the main service. The class keeps no fields
 * and only reads shared state from UserManager and SPUtils.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.TicketPermission;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.retrofit.LoginRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.retrofit.SignUtil;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>desc :
 * <p/>首页一级界面
 */

public class HomeOneModel extends XDModel implements IHomeOneContract.Model {

    /**
     * The endpoint is chosen by IS_AUTHORIZE at the moment of the call, so changing that flag
     * between calls switches backends. Both branches send the current user token.
     */
    @Override
    public Observable<List<CustomerItemEntity>> getCustomerList() {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")){
            UserInfoEntity userInfoEntity = UserManager.getUserInfo();
            // accountCode stays an empty string when no user info is stored, so the request is
            // still sent, just with an empty accountCode.
            String accountCode="";
            if(userInfoEntity != null) accountCode = userInfoEntity.getEntity().getAccountCode();

            com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
            obj.put("accountCode",accountCode);
            // The product code is a fixed literal, so every authorized customer-list request
            // identifies itself as F8APP.
            obj.put("productCode","F8APP");
            return LoginRetrofitManager.getInstance().getService()
                    .getCustomerListNew(UserManager.getUserToken(),obj);
        }else {
            // Without authorization, token and tenant id go to the main service as separate
            // arguments and no JSON body is built.
            return RetrofitManager.getInstance().getService().getCustomerList(UserManager.getUserToken(), UserManager.getUserxTenantId());
        }
    }

    /**
     * Returns the user entity for the newly selected customer. StaffType is only sent on the
     * authorized path; the other path ignores it.
     */
    @Override
    public Observable<UserInfoEntity.EntityDTO> switchCustomer(String customerCode,int StaffType) {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")){
            // Account and sub-product codes come from the stored user info, so on this path a user
            // must already be stored before switching.
            UserInfoEntity.EntityDTO entityDTO = UserManager.getUserInfo().getEntity();
            com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
            obj.put("accountCode", entityDTO.getAccountCode());
            obj.put("staffType", StaffType);
            obj.put("customerCode", customerCode);
            obj.put("subProductCode", entityDTO.getSubProductCode());
            return LoginRetrofitManager.getInstance().getService()
                    .switchCustomerNew(UserManager.getUserToken(),obj);
        }else {
            // The main service still receives a body, but it is an empty JSON object; customerCode
            // travels as its own argument.
            JSONObject jsonObject = new JSONObject();
            return RetrofitManager.getInstance().getService().switchCustomer(UserManager.getUserToken(), UserManager.getUserxTenantId(),customerCode,jsonObject);
        }
    }

    /**
     * The only field sent is the current timestamp from SignUtil, turned into text by string
     * concatenation.
     */
    @Override
    public Observable<TimeRuleBean> getTimeRule() {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), SignUtil.getTimeStamp() + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTimeRule(body);
    }

    /**
     * user, accessId and sign are each wrapped in their own multipart/form-data body and passed in
     * that order. getSYHomeData follows the same three-part pattern.
     */
    @Override
    public Observable<NoticeInfoBean> getNoticeInfo(String user, String accessId, String sign) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getHomeNotice(body, body2, body3);
    }

    @Override
    public Observable<MobileStoreBean> getMobileStore(String userCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getMobileStore(body);
    }

    @Override
    public Observable<SYHomeEntity> getSYHomeData(String user, String accessId, String sign) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSYHomeData(body, body2, body3);
    }

    /**
     * Adds shopCode and authorizeInfo after the user, accessId and sign parts. The five bodies
     * reach the service in parameter order.
     */
    @Override
    public Observable<HomeInfoBean> getSYHomeInfo(String user, String accessId, String sign, String shopCode, String authorizeInfo) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), authorizeInfo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSYHomeInfo(body, body1, body2, body3, body4);
    }

    @Override
    public Observable<SyPendingOrderDateEntity> getPendingOrder(String billType, String sign) {
        // billType + "" yields the argument's text, so a null billType is sent as the four
        // characters null.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), billType + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPendingOrder(body, body2);
    }

    @Override
    public Observable<SyTodoEntity> getTodoList(String billType, String accessId, String sign) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTodoList(body, body1, body2);
    }

    /**
     * Only UserId comes from the caller. The second part is the store selection saved in shared
     * preferences under STORE_SELECT, so the login uses whichever store was last saved there.
     */
    @Override
    public Observable<SYUserInfoEntity> SYLogin(String UserId) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), UserId);
        String storeSelect = SPUtils.getInstance().getString("STORE_SELECT");
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), storeSelect);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().SYLogin(body, body1);
    }

    /**
     * Seven parts are sent in parameter order: accessId, sign, accountCode, changeClerk, userCode,
     * customerCode, shopCode. All of them are plain strings, so reordering the parameters would
     * misplace fields with no type error to catch it.
     */
    @Override
    public Observable<SYNomalEntity> save(String accessId, String sign, String accountCode, String changeClerk, String userCode, String customerCode, String shopCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), accountCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), changeClerk);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().save(body, body1, body2, body3,  body4, body5, body6);
    }

    /**
     * Sends entityName together with user, accessId, sign, shopCode and authorizeInfo as six
     * ordered parts.
     */
    @Override
    public Observable<FormNullEntity> submitShopStatus(String user, String accessId, String sign, String entityName, String shopCode, String authorizeInfo) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), accessId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), entityName);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), authorizeInfo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().submitShopStatus(body, body1, body2, body3, body4, body5);
    }

    /**
     * The configuration arrives already serialized. jsonObject is a string and is sent as-is, with
     * no parsing here; getConfigData reads it back with the same user and sign.
     */
    @Override
    public Observable<FormNullEntity> saveConfigData(String user, String sign, String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), jsonObject);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveConfigData(body, body1, body2);
    }

    @Override
    public Observable<JSONObjectEntity> getConfigData(String user, String sign) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getConfigData(body, body1);
    }

    /**
     * Takes no argument: the shop code comes from UserManager's store-side user, so the result
     * reflects whichever shop that user holds at call time.
     */
    @Override
    public Observable<TicketPermission> getTicketPermission() {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTicketPermission(body);
    }

    @Override
    public Observable<FormPriceEntity> getCdjgInfo(String shopCode) {
        // The shop code is the only field sent.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCdjgInfo(body);
    }

    /**
     * Goes to the main service, not the store-side one. names is passed through unchanged, next to
     * token and tenant id.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String names) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), names);
    }


}
