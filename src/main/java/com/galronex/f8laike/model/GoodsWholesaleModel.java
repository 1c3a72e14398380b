/*
 * Fetches wholesale goods summaries and their details from RetrofitManager's service, sending the
 * token and tenant id from UserManager with each call. The summary call packs its filters into a
 * fastjson object, with null dates turned into empty strings. The detail call passes each value as
 * a separate argument.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IGoodsCenterWholesaleContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class GoodsWholesaleModel implements IGoodsCenterWholesaleContract.Model {


    @Override
    public Observable<GoodsCenterGoodsPFEntity> getGoodsCenterGoodsPF(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions, String spbm) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("dateType", dateType == null ? "" : dateType);
        params.put("beginDate", beginDate == null ? "" : beginDate);
        params.put("endDate", endDate == null ? "" : endDate);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("queryConditions", queryConditions);
        // The spbm argument is stored under the key "spdm", so the name the caller uses differs
        // from the key in the request.
        params.put("spdm", spbm);
        return RetrofitManager.getInstance().getService().getGoodsCenterGoodsPF(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }

    /**
     * Arguments are forwarded in signature order, with shops and spbm placed before the paging
     * values.
     */
    @Override
    public Observable<PiFaHuiZongDetailEntity> getDetail(String dateType, String beginDate, String endDate, String shops, String spbm, int pageIndex, int pageSize, String queryConditions) {
        return RetrofitManager.getInstance().getService().getpifahuizongDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), dateType, beginDate, endDate, shops, spbm, pageIndex, pageSize, queryConditions);
    }
}
