/*
 * Supplies the login screen's network calls: each method builds its request data and returns the
 * Observable from one of several Retrofit manager singletons for the caller to subscribe to. Calls
 * to ApiConstants.SYBaseUrl wrap every value as a text part with the multipart/form-data media
 * type. The register and login calls instead send a fastjson JSONObject that carries the id stored
 * under "UUID" in the "uuid" preferences file. Permission, version, status and display-name
 * lookups read the current token and tenant id from UserManager at call time, so they depend on
 * values a previous login left there. LoginModel itself declares no fields.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ILoginContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.retrofit.LoginRegisterOldRetrofitManager;
import com.galronex.f8laike.retrofit.LoginRegisterRetrofitManager;
import com.galronex.f8laike.retrofit.LoginRetrofitManager;
import com.galronex.f8laike.retrofit.LoginStartRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.retrofit.SignUtil;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A null String passed to any RequestBody.create call here fails while the part is being built,
 * before an Observable is returned, so callers must supply non-null values.
 */
public class LoginModel extends XDModel implements ILoginContract.Model {

    public LoginModel() {
    }

    /**
     * Sends the phone as given through the default RetrofitManager service rather than the SY base
     * URL used by sendVipCode.
     */
    @Override
    public Observable<CodeEntity> sendCode(String phone) {
        return RetrofitManager.getInstance().getService().sendCode(phone);
    }

    /**
     * Each argument becomes its own text part, and the four parts are passed by position, so their
     * order must match the service method's parameters.
     */
    @Override
    public Observable<VipSendCodeBean> sendVipCode(String phone, String role, String loginMode, String tenantId) {
        RequestBody RequestBody_phone = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody RequestBody_role = RequestBody.create(MediaType.parse("multipart/form-data"), role);
        RequestBody RequestBody_loginMode = RequestBody.create(MediaType.parse("multipart/form-data"), loginMode);
        RequestBody RequestBody_tenantId = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);

        // OtherRetrofitManager takes the base URL as an argument, and every SY call in this model
        // passes ApiConstants.SYBaseUrl.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .sendVipCode(RequestBody_phone, RequestBody_role, RequestBody_loginMode, RequestBody_tenantId);

    }

    @Override
    public Observable<VipSendCodeBean> sendPriceAdjustCaptcha(String userCode, String phone,
                                                              String orderType,
                                                              String sysOrder,
                                                              String remark,
                                                              String storeCode) {
        RequestBody RequestBody_phone = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody RequestBody_orderType = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody RequestBody_userCode = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody RequestBody_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody RequestBody_sysOrder = RequestBody.create(MediaType.parse("multipart/form-data"), sysOrder);
        RequestBody RequestBody_storeCode = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        // The type part is the fixed value "1", not a caller argument, so every captcha request
        // sent here carries it.
        RequestBody RequestBody_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        // Parts are passed in the order userCode, phone, orderType, sysOrder, remark, storeCode,
        // type, which differs from the order they are built in; the service signature decides
        // which form field each one fills.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .sendPriceAdjustCaptcha(RequestBody_userCode, RequestBody_phone, RequestBody_orderType, RequestBody_sysOrder,RequestBody_remark,RequestBody_storeCode,RequestBody_type);
    }

    @Override
    public Observable<UserInfoEntity> register(String phone) {
        Random random = new Random();
        // sex is sent as the number 0 and the nickname is a fixed literal, so only mobile and
        // openId vary between calls.
        JSONObject json = new JSONObject();
        json.put("mobile", phone);
        json.put("nickName", "来客用户");
        // If "UUID" was never saved, SPUtils returns its default for a missing key and that value
        // is sent as openId.
        json.put("openId", SPUtils.getInstance("uuid").getString("UUID"));
        json.put("sex", 0);

        // Builds the same body as registerOld; only the Retrofit manager differs, so the two
        // methods reach different services.
        return LoginRegisterRetrofitManager.getInstance().getService().register(json);
    }

    @Override
    public Observable<UserInfoEntity> registerOld(String phone) {
        Random random = new Random();
        JSONObject json = new JSONObject();
        json.put("mobile", phone);
        json.put("nickName", "来客用户");
        json.put("openId", SPUtils.getInstance("uuid").getString("UUID"));
        json.put("sex", 0);

        // Same JSON as register, routed through LoginRegisterOldRetrofitManager.
        return LoginRegisterOldRetrofitManager.getInstance().getService().register(json);
    }


    @Override
    public Observable<UserInfoEntity> loginByPWD(String phone, String password, String loginMode, String role) {
        // The password travels as a separate service argument, not inside the JSON, and role is
        // sent under the key staffType.
        JSONObject json = new JSONObject();
        json.put("mobile", phone);
        json.put("openId", SPUtils.getInstance("uuid").getString("UUID"));
        json.put("loginMode", loginMode);
        json.put("staffType", role);
        return LoginRetrofitManager.getInstance().getService().loginByPWD(json, password);
    }


    @Override
    public Observable<UserInfoEntity> loginByCheck(String phone, String code, String loginMode, String role) {
        // The body carries mobile, openId and loginMode, the verification code goes as a separate
        // service argument, and the request uses LoginStartRetrofitManager.
        JSONObject json = new JSONObject();
        json.put("mobile", phone);
        json.put("openId", SPUtils.getInstance("uuid").getString("UUID"));
        json.put("loginMode", loginMode);
        return LoginStartRetrofitManager.getInstance().getService().loginByCheck(json, code);
    }


    @Override
    public Observable<PermissionEntity> getPermission() {
        // The token and tenant id are read on each call, so a call made before login sends
        // whatever UserManager holds at that moment.
        return RetrofitManager.getInstance().getService().getPermission(UserManager.getUserToken(), UserManager.getUserxTenantId());
    }

    @Override
    public Observable<VersionNewBean> getNewVersion() {
        // The version check goes to the SY base URL but authenticates with the same token and
        // tenant id as the default-service calls.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getNewVersion(UserManager.getUserToken(), UserManager.getUserxTenantId());

    }

    @Override
    public Observable<UserStatusBean> getUserStatus() {
        return RetrofitManager.getInstance().getService().getStatus(UserManager.getUserToken(), UserManager.getUserxTenantId());
    }

    @Override
    public Observable<SYUserInfoEntity> SYLogin(String phone) {
        RequestBody RequestBody_phone = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        // STORE_SELECT comes from the default SPUtils file, not the "uuid" one, and must already
        // be saved or the library's missing-key default is sent.
        String storeSelect = SPUtils.getInstance().getString("STORE_SELECT");
        RequestBody storeSelectRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeSelect);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().SYLogin(RequestBody_phone, storeSelectRequestBody);
    }


    @Override
    public Observable<MatchParamBean> getMatchParam() {
        // Only a SignUtil timestamp is sent, turned into text by concatenation with an empty
        // string; no token is attached.
        RequestBody RequestBody_timeStamp = RequestBody.create(MediaType.parse("multipart/form-data"), SignUtil.getTimeStamp() + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getMatchParam(RequestBody_timeStamp);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String key) {
        // The key argument is passed through unchanged with the token and tenant id.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), key);
    }

}
