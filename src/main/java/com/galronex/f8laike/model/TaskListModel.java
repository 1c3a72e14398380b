/*
 * Builds the paging and date-filter body shared by three task-completion queries and sends it
 * through the RetrofitManager service, together with the user token and tenant id from
 * UserManager. Each method returns the service Observable directly, so the request runs when the
 * caller subscribes. The token and tenant are read when the method is called, not when the
 * Observable is subscribed. The three bodies carry the same six keys and differ only in the
 * service method called and the entity type parsed from the reply.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ITaskListContract;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class TaskListModel implements ITaskListContract.Model {

    @Override
    public Observable<StoreTaskListEntity> getList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        // queryConditions is a String, so fastjson writes it as a JSON string value rather than a
        // nested object; callers must pass it already formatted. The date fields go in unchecked.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryConditions", queryConditions);
        jsonObject.put("endDate", endDate);
        jsonObject.put("beginDate", beginDate);
        jsonObject.put("dateType", dateType);
        return RetrofitManager.getInstance().getService().getDaoGouRenWuWanChengQingKuang(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<GuidTaskListEntity> getGuidTaskList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryConditions", queryConditions);
        jsonObject.put("endDate", endDate);
        jsonObject.put("beginDate", beginDate);
        jsonObject.put("dateType", dateType);
        return RetrofitManager.getInstance().getService().getGuidTaskList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }


    @Override
    public Observable<GuidTaskDetailListEntity> getGuidTaskDetailList(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String queryConditions) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryConditions", queryConditions);
        jsonObject.put("endDate", endDate);
        jsonObject.put("beginDate", beginDate);
        jsonObject.put("dateType", dateType);
        return RetrofitManager.getInstance().getService().getGuidTaskDetailList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

}
