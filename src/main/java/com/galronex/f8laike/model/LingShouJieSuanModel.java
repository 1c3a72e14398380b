/*
 * Gets LingShouJieSuan list and detail pages by packing the caller's filters into a fastjson
 * JSONObject request. The object is sent with the token and tenant id from UserManager, and the
 * two methods build the same object and differ only in the endpoint they call.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ILingShouJieSuanContract;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class LingShouJieSuanModel extends XDModel implements ILingShouJieSuanContract.Model {

    @Override
    public Observable<LingShouJieSuanEntity> getList(String dateFlag, String startDate, String closeDate, int pageIndex, int pageSize, String goodsSpecEx) {
        // Parameter names differ from the JSON keys: startDate becomes "beginDate", closeDate
        // becomes "endDate", dateFlag becomes "dateType" and goodsSpecEx becomes
        // "queryConditions". pageIndex 2 with pageSize 20 is stored as the numbers 2 and 20, not
        // as strings.
        JSONObject json=new JSONObject();
        json.put("pageSize",pageSize);
        json.put("pageIndex",pageIndex);
        json.put("queryConditions",goodsSpecEx);
        json.put("endDate",closeDate);
        json.put("beginDate",startDate);
        json.put("dateType",dateFlag);
        return RetrofitManager.getInstance()
                .getService()
                .getLingShouJieSuanList(UserManager.getUserToken(),UserManager.getUserxTenantId(),json);
    }

    @Override
    public Observable<LingShouJieSuanDetailEntity> getDetail(String dateFlag, String startDate, String closeDate, int pageIndex, int pageSize, String goodsSpecEx) {
        // The keys and values are identical to those built in getList, so a key renamed in one
        // method should be renamed in the other.
        JSONObject json=new JSONObject();
        json.put("pageSize",pageSize);
        json.put("pageIndex",pageIndex);
        json.put("queryConditions",goodsSpecEx);
        json.put("endDate",closeDate);
        json.put("beginDate",startDate);
        json.put("dateType",dateFlag);
        return RetrofitManager.getInstance()
                .getService()
                .getLingShouJieSuanDetail(UserManager.getUserToken(),UserManager.getUserxTenantId(),json);
    }
}
