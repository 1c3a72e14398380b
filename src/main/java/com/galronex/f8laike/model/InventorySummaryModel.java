/*
 * Fetches inventory summary pages, their detail rows and display names, each through one
 * RetrofitManager call. The user token and tenant id are fetched on every call and passed ahead of
 * the caller's arguments, and the class holds no state between calls.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.contract.IInventorySummaryContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class InventorySummaryModel implements IInventorySummaryContract.Model {

    @Override
    public Observable<InventorySummaryEntity> showInventorySummaryList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize, String goodsSpecEx, String logisticsType) {
        // Forwards seven filter and paging arguments, with logisticsType last.
        return RetrofitManager.getInstance()
                .getService()
                .showInventorySummaryList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,logisticsType);
    }

    @Override
    public Observable<InventorySummaryDetailEntity> getInventorySummaryDetailList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize, String goodsSpecEx, String logisticsType, String goodsQtyBegin) {
        // Takes the same arguments as showInventorySummaryList plus goodsQtyBegin, appended after
        // logisticsType.
        return RetrofitManager.getInstance()
                .getService()
                .getInventorySummaryDetailList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                warehouseCode,pageNo,pageSize,goodsSpecEx,logisticsType,goodsQtyBegin);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String name) {
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),name);
    }
}
