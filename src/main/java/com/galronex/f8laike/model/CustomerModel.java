/*
 * Lists, switches and unbinds the customers linked to the logged-in account. The persisted boolean
 * IS_AUTHORIZE chooses the backend for listing and switching. When it is set, the request goes
 * through LoginRetrofitManager with a JSON body built from the stored user info. When it is unset,
 * it goes through RetrofitManager with the token and tenant id. Unbinding always takes the second
 * route.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.contract.ICustomerContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.retrofit.LoginRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class CustomerModel implements ICustomerContract.Model {
    @Override
    public Observable<List<CustomerItemEntity>> getCustomerList() {
        // SPUtils returns false when the key has never been written, so a fresh install takes the
        // RetrofitManager branch.
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            UserInfoEntity userInfoEntity = UserManager.getUserInfo();
            String accountCode = "";
            // When no user info is stored, accountCode stays an empty string and the request is
            // still sent.
            if (userInfoEntity!=null){
                accountCode = userInfoEntity.getEntity().getAccountCode();
            }
            JSONObject params = new JSONObject();
            params.put("accountCode", accountCode);
            // The product code is always the fixed value "F8APP".
            params.put("productCode", "F8APP");
            return LoginRetrofitManager.getInstance().getService().getCustomerListNew(
                    UserManager.getUserToken(),
                    params);
        } else {
            return RetrofitManager.getInstance().getService().getCustomerList(
                    UserManager.getUserToken(),
                    UserManager.getUserxTenantId());
        }
    }

    @Override
    public Observable<UserInfoEntity.EntityDTO> switchCustomer(String customerCode, int staffType) {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            // This branch reads the account and sub-product codes from the stored user info and
            // sends them with staffType and the target customerCode.
            UserInfoEntity.EntityDTO entityDTO = UserManager.getUserInfo().getEntity();
            JSONObject params = new JSONObject();
            params.put("accountCode", entityDTO.getAccountCode());
            params.put("staffType", staffType);
            params.put("customerCode", customerCode);
            params.put("subProductCode", entityDTO.getSubProductCode());
            return LoginRetrofitManager.getInstance().getService().switchCustomerNew(
                    UserManager.getUserToken(),
                    params);
        } else {
            // The legacy switch passes customerCode as its own argument and sends an empty JSON
            // object as the body.
            JSONObject params = new JSONObject();
            return RetrofitManager.getInstance().getService().switchCustomer(
                    UserManager.getUserToken(),
                    UserManager.getUserxTenantId(),
                    customerCode,
                    params);
        }
    }

    @Override
    public Observable<List<CustomerItemEntity>> unbindCustomer(String customerCode) {

        // Unbinding does not check IS_AUTHORIZE. Like the legacy switch, it passes customerCode
        // separately with an empty JSON body.
        JSONObject params = new JSONObject();
        return RetrofitManager.getInstance().getService().unbindCustomer(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),
                customerCode,
                params);
    }
}
