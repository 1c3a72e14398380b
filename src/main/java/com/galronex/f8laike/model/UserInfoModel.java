/*
 * Thin pass-throughs to the RetrofitManager service to fetch the profile, save a nickname, reset
 * the password and sign out, each sent with UserManager's token and tenant id.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.contract.IUserInfoContract;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class UserInfoModel implements IUserInfoContract.Model {

    @Override
    public Observable<CustomerUserProfileEntity> getUserInfo() {
        // The customer id comes from UserManager's stored user info when this is called, so that
        // info must be loaded first.
        return RetrofitManager.getInstance().getService().getUserInfo(UserManager.getUserToken(), UserManager.getUserxTenantId(), UserManager.getUserInfo().getEntity().getCustomerId());
    }

    @Override
    public Observable<Object> saveNick(String nick) {
        // The nickname goes through unchanged. The reply is an untyped Object, as it is for
        // resetPwd and signOut.
        return RetrofitManager.getInstance().getService().saveNick(UserManager.getUserToken(), UserManager.getUserxTenantId(), nick);
    }

    @Override
    public Observable<Object> resetPwd(String newPassword) {
        return RetrofitManager.getInstance().getService().resetPwd(UserManager.getUserToken(), UserManager.getUserxTenantId(), newPassword);
    }

    @Override
    public Observable<Object> signOut() {
        return RetrofitManager.getInstance().getService().signOut(UserManager.getUserToken(), UserManager.getUserxTenantId());
    }

}
