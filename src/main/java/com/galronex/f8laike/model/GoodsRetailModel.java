/*
 * Packs the date range, paging and query conditions into one fastjson object and sends it to
 * getGoodsCenterGoodsLS along with the user token and tenant id from UserManager.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IGoodsCenterRetailContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class GoodsRetailModel implements IGoodsCenterRetailContract.Model {
    @Override
    public Observable<GoodsCenterGoodsLSEntity> getGoodsCenterGoodsLS(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) throws JSONException {
        JSONObject params = new JSONObject();
        // A null dateType, beginDate or endDate is replaced with an empty string, so these three
        // keys always hold a String. queryConditions gets no such check and is stored as passed.
        params.put("dateType", dateType == null ? "" : dateType);
        params.put("beginDate", beginDate == null ? "" : beginDate);
        params.put("endDate", endDate == null ? "" : endDate);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("queryConditions", queryConditions);
        return RetrofitManager.getInstance().getService().getGoodsCenterGoodsLS(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }
}
