/*
 * Builds and sends the VIP analysis report requests. Each method takes a date type, a date range,
 * a page index and size, and a query-condition string, turns them into one call on the shared
 * RetrofitManager service, and returns that service's Observable to the caller unchanged. Every
 * request carries the user token and tenant id, which are read from UserManager at the moment of
 * the call, so a login change applies to the next request. Most methods pack the paging and filter
 * values into a JSONObject body. getVipStoreList instead passes them as separate arguments, and
 * only getVipList and getVipComsumerList add the ismd flag.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * Has no fields, so one instance can serve any number of calls, and each call builds its body from
 * scratch.
 */
public class VipAnalysisModel implements IVipAnalysisContract.Model {
    @Override
    public Observable<VipAnalysisEntity> getVipList(String dateType,String beginDate,String endDate,int pageIndex,int pageSize,String queryConditions) {
        // The body keys are fixed strings. pageSize and pageIndex are stored as ints, not text,
        // while the dates, dateType and conditions are stored as the strings given.
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);
        // ismd is "1" when BaseApplication.mInstance.hasSYHomePermission is true and "0"
        // otherwise. It is read on every call, so a permission change reaches the next request.
        // This line throws NullPointerException if the application instance is not yet set.
        object.put("ismd",BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
        return RetrofitManager.getInstance().
                getService().
                getVipList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }

    @Override
    public Observable<VipComsumerEntity> getVipComsumerList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);
        // Uses the same ismd rule as getVipList, so both lists are requested with matching flags
        // for any one permission state.
        object.put("ismd",BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
        return RetrofitManager.getInstance().
                getService().
                getVipComsumerList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }

    @Override
    public Observable<TicketArchivesEntity> getTicketArchivesList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);

        // Unlike the two VIP list calls, the ticket archive body has no ismd key, so the
        // permission flag does not change this request.
        return RetrofitManager.getInstance().
                getService().
                getTicketArchivesList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }

    @Override
    public Observable<VipStoreEntity> getVipStoreList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        // The store list takes the six values as separate service arguments rather than a JSON
        // body, in the order dateType, beginDate, endDate, pageIndex, pageSize, queryConditions.
        // Swapping two of the String arguments here would still compile but would send the wrong
        // filters.
        return RetrofitManager.getInstance().
                getService().
                getVipStoreList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        dateType,
                        beginDate,
                        endDate,
                        pageIndex,
                        pageSize,
                        queryConditions);
    }

    @Override
    public Observable<XiaoFeiLiuShuiEntity> getSflsList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        // Sends the same six-key body as the ticket archive request, again without ismd.
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);
        return RetrofitManager.getInstance().
                getService().
                getSflsList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }

    @Override
    public Observable<VipInfoEntity> gethyxxList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);
        return RetrofitManager.getInstance().
                getService().
                gethyxxList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }

    @Override
    public Observable<List<VIPJieGouEntity>> getXfjgList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        // In this class only this request yields a List of VIPJieGouEntity rather than a single
        // entity, so callers receive the rows directly.
        JSONObject object = new JSONObject();
        object.put("pageSize",pageSize);
        object.put("pageIndex",pageIndex);
        object.put("queryConditions",queryConditions);
        object.put("endDate",endDate);
        object.put("beginDate",beginDate);
        object.put("dateType",dateType);
        return RetrofitManager.getInstance().
                getService().
                getXfjgList(
                        UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        object);
    }
}
