/*
 * Builds a fastjson JSON body for two paged sell-out queries and sends it with the user's token
 * and tenant id from UserManager. Both methods fill the same six keys and keep the page values as
 * numbers; they differ only in the service method they call.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ISellOutContract;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class SellOutModel implements ISellOutContract.Model{

    @Override
    public Observable<SellOutBean> getKcsq(String dateType, String beginDate, String endDate,
                                                    int currentPage, int pageSize, String code) {
        JSONObject jsonObject = new JSONObject();
        // Null strings are stored as empty text, so every key is always present in the JSON.
        jsonObject.put("dateType",dateType==null?"":dateType);
        jsonObject.put("beginDate",beginDate==null?"":beginDate);
        jsonObject.put("endDate",endDate==null?"":endDate);
        // currentPage is stored under the key pageIndex and code under queryConditions; for
        // example, page 1 with size 20 gives "pageIndex":1,"pageSize":20.
        jsonObject.put("pageIndex",currentPage);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("queryConditions",code==null?"":code);
        return RetrofitManager
                .getInstance()
                .getService()
                .getKcsq(UserManager.getUserToken(), UserManager.getUserxTenantId(),jsonObject);
    }

    @Override
    public Observable<SellOutBean> getKcsqDetail(String dateType, String beginDate,
                                                 String endDate, int currentPage, int pageSize, String code) {
        // Builds the same body as getKcsq, including the null-to-empty-text rule, but sends it to
        // getKcsqDetail.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dateType",dateType==null?"":dateType);
        jsonObject.put("beginDate",beginDate==null?"":beginDate);
        jsonObject.put("endDate",endDate==null?"":endDate);
        jsonObject.put("pageIndex",currentPage);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("queryConditions",code==null?"":code);
        return RetrofitManager
                .getInstance()
                .getService()
                .getKcsqDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(),jsonObject);
    }
}
