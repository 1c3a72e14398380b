/*
 * Fetches goods-center data for a date range through the service from RetrofitManager, placing the
 * token and tenant id from UserManager ahead of the caller's arguments.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.contract.IGoodsCenterContract;
import com.galronex.f8laike.entity.GoodsCenterEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class GoodsCenterModel implements IGoodsCenterContract.Model {
    @Override
    public Observable<GoodsCenterEntity> getGoodsCenterList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        return RetrofitManager.getInstance().getService().getGoodsCenterList(UserManager.getUserToken(), UserManager.getUserxTenantId(), dateType, beginDate,
                endDate, pageIndex, pageSize, queryConditions);
    }

    /**
     * Uses the same argument list and order as getGoodsCenterList, so pageIndex and pageSize are
     * forwarded here too. Only the service method differs.
     */
    @Override
    public Observable<GoodsCenterEntity> getGoodsCenterTop10(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        return RetrofitManager.getInstance().getService().getGoodsCenterTop10(UserManager.getUserToken(), UserManager.getUserxTenantId(), dateType, beginDate,
                endDate, pageIndex, pageSize, queryConditions);
    }
}
