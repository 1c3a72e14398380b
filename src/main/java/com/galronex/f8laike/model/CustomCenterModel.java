/*
 * Fetches the customer-centre list and its three detail reports. All four methods forward their
 * seven arguments, in order and without change, to RetrofitManager's service. Each call puts the
 * stored user token and tenant id in front. The class holds no state and applies no defaults or
 * checks.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class CustomCenterModel implements ICustomCenterContract.Model {
    @Override
    public Observable<CustomCenterBean> getList(String param, String startDate, String endDate, int pageIndex, int pageSize, String modelType, String paramValue) {
        // The argument order is param, startDate, endDate, pageIndex, pageSize, modelType,
        // paramValue. The service takes several Strings in a row, so a swap would still compile.
        return RetrofitManager.getInstance().getService().getCustomCenterList(UserManager.getUserToken(), UserManager.getUserxTenantId(),param,startDate,endDate,pageIndex,pageSize,modelType,paramValue);
    }

    @Override
    public Observable<CustomDetailFaHuoHuiZong> getFaHuoHuiZong(String param, String startDate, String endDate, int pageIndex, int pageSize, String modelType, String paramValue) {
        // Uses the same signature and order as getList; only the endpoint and the response type
        // differ.
        return RetrofitManager.getInstance().getService().getFaHuoHuiZong(UserManager.getUserToken(), UserManager.getUserxTenantId(),param,startDate,endDate,pageIndex,pageSize,modelType,paramValue);
    }

    @Override
    public Observable<CustomDetailFaHuoMingXi> getMingXiList(String param, String startDate, String endDate, int pageIndex, int pageSize, String modelType, String paramValue) {
        return RetrofitManager.getInstance().getService().getMingXiList(UserManager.getUserToken(), UserManager.getUserxTenantId(),param,startDate,endDate,pageIndex,pageSize,modelType,paramValue);
    }
    @Override
    public Observable<CustomDetailCaiWuDuiZhangEntity> getCaiWuDuiZhangList(String param, String startDate, String endDate, int pageIndex, int pageSize, String modelType, String paramValue) {
        // The token and tenant id are read when the call is made, so they follow the current login
        // and customer switch.
        return RetrofitManager.getInstance().getService().getCaiWuDuiZhangList(UserManager.getUserToken(), UserManager.getUserxTenantId(),param,startDate,endDate,pageIndex,pageSize,modelType,paramValue);
    }
}
