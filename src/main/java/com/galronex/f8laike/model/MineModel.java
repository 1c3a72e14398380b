/*
 * Provides customer switching, the customer list and mini program info for the "mine" screen.
 * switchCustomer and getCustomerList each choose between the login service and the general service
 * by the IS_AUTHORIZE boolean stored in SPUtils. When the flag is true, the request is built from
 * the cached user info in UserManager and sent with only the token. Otherwise the legacy call
 * sends the token and tenant id instead. The flag is read on every call, not cached here.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.contract.IMineContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.old.CertificateEntity;
import com.galronex.f8laike.entity.old.MineLearningProgressEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.retrofit.LoginRetrofitManager;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class MineModel implements IMineContract.Model {
    /**
     * A missing IS_AUTHORIZE key reads as false with SPUtils' getBoolean, so the legacy branch
     * runs.
     */
    @Override
    public Observable<UserInfoEntity.EntityDTO> switchCustomer(String customCode, int type) {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            // This branch needs UserManager to hold user info with an entity. accountCode and
            // subProductCode are copied from that entity into the body along with the staff type
            // and customer code.
            UserInfoEntity.EntityDTO userInfoEntity = UserManager.getUserInfo().getEntity();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountCode", userInfoEntity.getAccountCode());
            jsonObject.put("staffType",type);
            jsonObject.put("customerCode",customCode);
            jsonObject.put("subProductCode",userInfoEntity.getSubProductCode());
            return LoginRetrofitManager.getInstance().getService().switchCustomerNew(UserManager.getUserToken(), jsonObject);
        } else {
            // The legacy path passes customCode as a separate argument with an empty JSON body,
            // and type is not sent at all.
            JSONObject jsonObject = new JSONObject();
            return RetrofitManager.getInstance().getService().switchCustomer(UserManager.getUserToken(), UserManager.getUserxTenantId(), customCode, jsonObject);
        }
    }

    /**
     * Takes no arguments; the token and tenant id alone select the data.
     */
    @Override
    public Observable<List<MiniProgramInfoBean>> getMiniProgramInfoBean() {
        return MemberRetrofitManager.getInstance().getService().getMiniProgramInfo(UserManager.getUserToken(), UserManager.getUserxTenantId());
    }

    @Override
    public Observable<List<CustomerItemEntity>> getCustomerList() {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) { // 新授权
            UserInfoEntity userInfoEntity = UserManager.getUserInfo();
            String accountCode = "";
            // With no cached user info, accountCode stays an empty string and is still sent.
            if (userInfoEntity != null) {
                accountCode = userInfoEntity.getEntity().getAccountCode();
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountCode",accountCode);
            // productCode is fixed to "F8APP" on every request made through this branch.
            jsonObject.put("productCode","F8APP");
            return LoginRetrofitManager.getInstance().getService().getCustomerListNew(UserManager.getUserToken(), jsonObject);
        } else {
            return RetrofitManager.getInstance().getService().getCustomerList(UserManager.getUserToken(), UserManager.getUserxTenantId());
        }
    }

    @Override
    public Observable<CertificateEntity> getCertificateEntity() {
        return null;
    }

    @Override
    public Observable<MineLearningProgressEntity> getMineLearningProgressEntity() {
        return null;
    }
}
