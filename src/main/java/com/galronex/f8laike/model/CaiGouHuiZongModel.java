/*
 * Fetches summary lists and their details through the RetrofitManager service, putting the user
 * token and tenant id from UserManager ahead of the caller's filters. It extends XDModel and
 * implements the contract's Model. Every method forwards its arguments unchanged and in the same
 * order, and returns the service's Observable without subscribing. The class keeps no fields, so
 * each call stands alone.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.galronex.f8laike.contract.ICaiGouHuiZongContract;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

/**
 * 采购单汇总与配货单汇总M层
 */
public class CaiGouHuiZongModel extends XDModel implements ICaiGouHuiZongContract.Model {

    /**
     * getList and getDetail take the same eight filters and differ only in the service endpoint
     * and the result type. The same values can therefore be sent to both.
     */
    @Override
    public Observable<CaiGouHuiZongEntity> getList(String startTime, String endTime, String tenatCode, String type, String status, int currentIndex, int pageSize, String keyword) {
        return RetrofitManager.
                getInstance().getService()
                .getcaigouhuizongList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        startTime, endTime, tenatCode, type, status, currentIndex, pageSize, keyword);
    }

    @Override
    public Observable<CaiGouHuiZongDetailEntity> getDetail(String startTime, String endTime, String tenatCode, String type, String status, int currentIndex, int pageSize, String keyword) {
        return RetrofitManager.
                getInstance().getService().
                getcaigouhuizongDetail(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        startTime, endTime, tenatCode, type, status, currentIndex, pageSize, keyword);
    }

    /**
     * The allot methods mirror the pair above with their own filter set. currentPage and pageCount
     * are passed straight through as ints, with no range check here.
     */
    @Override
    public Observable<PiFaHuiZongEntity> getAllotList(String startDate, String endDate, String customerCode, String items, String sourceType, int currentPage, int pageCount, String sortfield) {
        return RetrofitManager.
                getInstance().getService()
                .getAllotList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        startDate, endDate, customerCode, items, sourceType, currentPage, pageCount, sortfield);
    }

    /**
     * Returns the same detail entity type as getDetail, so both summary kinds share one detail
     * model.
     */
    @Override
    public Observable<CaiGouHuiZongDetailEntity> getAllotDetail(String startDate, String endDate, String customerCode, String items, String sourceType, int currentPage, int pageCount, String sortfield) {
        return RetrofitManager.
                getInstance().
                getService().
                getAllotDetail(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        startDate, endDate, customerCode, items, sourceType, currentPage, pageCount, sortfield);
    }
}
