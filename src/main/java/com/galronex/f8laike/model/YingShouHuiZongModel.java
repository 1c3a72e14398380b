/*
 * Fetches summary and detail report pages for two ledgers from the main RetrofitManager service,
 * choosing the endpoint from the type code. Both methods apply the same rule: type 7 goes to the
 * yingshou endpoints and any other value goes to the yingfu endpoints. Either way, the token,
 * tenant id, query date type, date range, page, row count and query conditions are passed in the
 * same order. The Observable from the service is returned as is.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.galronex.f8laike.contract.IYingShouHuiZongContract;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class YingShouHuiZongModel extends XDModel implements IYingShouHuiZongContract.Model {
    @Override
    public Observable<YingShouHuiZongEntity> getList(int type, String queryDateType, String beginDate, String endDate, int page, int rowNumber, String queryConditions) {
        // Only the value 7 selects getyingshouhuizongList. For example, type 8, 0 or -1 all fall
        // through to getyingfuhuizongList, so a new type code lands on the yingfu side unless this
        // test changes.
        if (type == 7){
            return RetrofitManager.getInstance().
                    getService().
                    getyingshouhuizongList(
                            UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),
                            queryDateType,
                            beginDate,
                            endDate,
                            page,
                            rowNumber,
                            queryConditions);
        }else{
            // The yingfu call takes exactly the same argument list as the yingshou one, so only
            // the endpoint differs between the two branches.
            return RetrofitManager.getInstance().
                    getService().
                    getyingfuhuizongList(
                            UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),
                            queryDateType,
                            beginDate,
                            endDate,
                            page,
                            rowNumber,
                            queryConditions);
        }
    }

    @Override
    public Observable<YingShouDetailEntity> getDetailList(int type, String queryDateType, String beginDate, String endDate, int page, int rowNumber, String queryConditions) {
        // Uses the same type 7 test as getList, so a summary and its detail stay on the same
        // ledger when both are called with one type value.
        if (type == 7) {
            return RetrofitManager.getInstance().
                    getService().
                    getyingshouhuizongDetailList(
                            UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),
                            queryDateType,
                            beginDate,
                            endDate,
                            page,
                            rowNumber,
                            queryConditions);
        } else {
            // As in getList, any type other than 7 reaches the yingfu detail endpoint with the
            // same arguments.
            return RetrofitManager.getInstance().
                    getService().
                    getyingfuhuizongDetailList(
                            UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),
                            queryDateType,
                            beginDate,
                            endDate,
                            page,
                            rowNumber,
                            queryConditions);
        }
    }
}
