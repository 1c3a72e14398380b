/*
 * Builds the query for three cash-bank reports and returns the service's Observable. Each method
 * puts the same six fields into a fastjson object and posts it with the user token and tenant id
 * through RetrofitManager. The three methods differ only in the endpoint and the entity type
 * returned.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ICrashBankListContract;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class CrashBankListModel implements ICrashBankListContract.Model {
    @Override
    public Observable<CrashBankEntity> getCrashBankList(String param, String startDate, String endDate, int pageIndex, int pageSize, String keyWord) {
        // Field names differ from parameter names: param is sent as dateType, startDate as
        // beginDate and keyWord as queryConditions. pageIndex and pageSize stay numbers in the
        // JSON, for example {"pageIndex":1,"pageSize":20}.
        JSONObject params = new JSONObject();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("queryConditions", keyWord);
        params.put("endDate", endDate);
        params.put("beginDate", startDate);
        params.put("dateType", param);
        // The token and tenant id are read from UserManager on each call, so a request made after
        // switching tenant carries the new id.
        return RetrofitManager.getInstance().getService().getCrashBankList(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }

    @Override
    public Observable<CrashBankDetailEntity> getCrashBankDetailList(String param, String startDate, String endDate, int pageIndex, int pageSize, String keyWord) {
        // Same body as getCrashBankList; any new field must be added to all three methods to keep
        // the reports consistent.
        JSONObject params = new JSONObject();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("queryConditions", keyWord);
        params.put("endDate", endDate);
        params.put("beginDate", startDate);
        params.put("dateType", param);
        return RetrofitManager.getInstance().getService().getCrashBankDetailList(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }

    @Override
    public Observable<CrashBankTop10Entity> getCrashBankTop10(String param, String startDate, String endDate, int pageIndex, int pageSize, String keyWord) {
        // Still sends pageIndex and pageSize, although this endpoint returns a top-ten result.
        JSONObject params = new JSONObject();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("queryConditions", keyWord);
        params.put("endDate", endDate);
        params.put("beginDate", startDate);
        params.put("dateType", param);
        return RetrofitManager.getInstance().getService().getCrashBankTop10(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }
}
