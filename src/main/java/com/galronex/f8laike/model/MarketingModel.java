/*
 * Fetches marketing figures for the current user, and each method returns the service Observable
 * directly after prefixing the call with the token and tenant id from UserManager. RFM and
 * open-card data come through MemberRetrofitManager, and unsold-stock data comes through
 * RetrofitManager.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class MarketingModel implements IMarketingContract.Model {

    @Override
    public Observable<RfmInfoBean> getRfmInfo(String userCode) {
        return MemberRetrofitManager.getInstance().getService()
                .getRfmInfo(UserManager.getUserToken(), UserManager.getUserxTenantId(), userCode);
    }

    @Override
    public Observable<UnsalableBean> getUnsalableInfo(String code, String date1, String date2) {
        // The flag is "1" when the application's hasSYHomePermission is set and "0" otherwise, and
        // it is read again on every call.
        String status = BaseApplication.mInstance.hasSYHomePermission ? "1" : "0";
        // Note the argument order: both dates come before the code, and the permission flag comes
        // last.
        return RetrofitManager.getInstance().getService()
                .getStoreUnsold(UserManager.getUserToken(), UserManager.getUserxTenantId(), date1, date2, code, status);
    }

    @Override
    public Observable<OpenCardBean> getOpenCardInfo(String code, String date1, String date2, String storeId, String tel, String name, String brandNo) {
        return MemberRetrofitManager.getInstance().getService()
                .getGuiderVipInfo(UserManager.getUserToken(), UserManager.getUserxTenantId(), code, date1, date2, storeId, tel, name,brandNo);
    }
}
