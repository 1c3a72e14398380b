/*
 * Requests retail and sales analytics through RetrofitManager, always starting with the user token
 * and tenant id. Two of the three calls merge their filters into a JSON string before sending.
 */
package com.galronex.f8laike.model;

import android.text.TextUtils;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ISuperVersionCenterContract;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class SuperVersionCenterModel extends XDModel implements ISuperVersionCenterContract.Model {


    @Override
    public Observable<RetailEntity> getRetail(String dateType, String startTime, String endTime, int offset, int limit, String sort) {
        return RetrofitManager.getInstance().getService().getRetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), dateType, startTime, endTime, offset, limit, sort);
    }

    /**
     * sort holds JSON object text or is empty. An empty sort starts a fresh object; otherwise it
     * is parsed, and DateType, BeginDate and EndDate overwrite any keys with the same names. For
     * sort {"Shop":"1"} and dateType "2", the server gets Shop, DateType=2 and both dates.
     */
    @Override
    public Observable<VipRatio> getVipConsumptionRatio(String dateType, String startTime, String endTime, int pageNum, int pageSize, String sort) {
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(sort)){
            jsonObject = new JSONObject();
        }else {
            jsonObject = JSONObject.parseObject(sort);
        }
        jsonObject.put("DateType", dateType);
        jsonObject.put("BeginDate", startTime);
        jsonObject.put("EndDate", endTime);
        return RetrofitManager.getInstance().getService().getVipConsumptionRatio(UserManager.getUserToken(), UserManager.getUserxTenantId(), pageNum, pageSize, jsonObject.toJSONString());
    }

    /**
     * Performs the same merge, but adds only DBType to the sort object.
     */
    @Override
    public Observable<SalesAnalysisEntity> getSalesCompAnalysis(String type, String sort) {
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(sort)){
            jsonObject = new JSONObject();
        }else {
            jsonObject = JSONObject.parseObject(sort);
        }
        jsonObject.put("DBType", type);
        return RetrofitManager.getInstance().getService().getSalesCompAnalysis(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject.toJSONString());
    }
}
