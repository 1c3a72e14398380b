/*
 * Wraps the member-task endpoints of the MemberRetrofitManager service: listing member tasks,
 * activities and coupons, sending coupons, and sending a message to chosen members. Each method
 * except sendMemberCoupon builds a fastjson body; sendMemberCoupon forwards a body built by the
 * caller. Every call passes UserManager's token and tenant id, read when the method is called, and
 * returns the service Observable unchanged. The three list queries share one layout: a pageIndex
 * and a nested queryModel object holding the filters. Two of them fix pageSize at 20, and the
 * coupon query takes pageSize from the caller.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ITaskMemberContract;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class TaskMemberModel implements ITaskMemberContract.Model {

    /**
     * flowNo, msg, storeGuideName, mobile and isAll go in as top-level keys. The chosen members go
     * in a separate "list" array.
     */
    public Observable<Boolean> sendMsg(int flowNo, String msg, String storeGuideName, String mobile, int isAll, List<TaskGwghListBean.EntitiesBean> guiderCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flowNo", flowNo);
        jsonObject.put("msg", msg);
        jsonObject.put("storeGuideName", storeGuideName);
        jsonObject.put("mobile", mobile);
        jsonObject.put("isAll", isAll);
        // Each entry becomes one object in the array, in the order of the input list; an empty
        // list sends an empty array.
        JSONArray jsonArray = new JSONArray();
        for (TaskGwghListBean.EntitiesBean entitiesBean : guiderCode) {
            JSONObject object = new JSONObject();
            object.put("memebershipCode", entitiesBean.getMemebershipCode());
            object.put("goodName", entitiesBean.getGoodsName());
            jsonArray.add(object);
        }
        jsonObject.put("list", jsonArray);

        return MemberRetrofitManager.getInstance().getService().getSendMsg(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<TaskGwghListBean> getTaskMemberList(int pageIndex, String guiderCode, int isExpire, int status, String storeGuideName, String taskType) {
        JSONObject jsonObject = new JSONObject();
        // Page size is fixed at 20, so callers paging through results step pageIndex against that
        // size.
        jsonObject.put("pageSize", 20);
        jsonObject.put("pageIndex", pageIndex);
        // Filters are nested under queryModel rather than placed beside the paging keys.
        JSONObject obj = new JSONObject();
        obj.put("guiderCode", storeGuideName);
        obj.put("taskTypeId", taskType);
        obj.put("status", guiderCode);
        obj.put("isExpire", isExpire);

        jsonObject.put("queryModel", obj);
        return MemberRetrofitManager.getInstance().getService().getTaskHyfz(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<TaskMemberActivityBean> getTaskActivity(int pageIndex, String storeGuideName, int taskType) {
        // Same paging layout as getTaskMemberList, with a fixed page size of 20 and a two-key
        // queryModel.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 20);
        jsonObject.put("pageIndex", pageIndex);
        JSONObject obj = new JSONObject();
        obj.put("guiderCode", storeGuideName);
        // The int taskType argument is sent under the status key of queryModel.
        obj.put("status", taskType);

        jsonObject.put("queryModel", obj);
        return MemberRetrofitManager.getInstance().getService().getTaskActivityList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<MemberCouponSendBean> getMemberCoupon(String page, String pageSize, String guiderCode) {
        JSONObject jsonObject = new JSONObject();
        // Unlike the other queries here, page and pageSize arrive as Strings and are written as
        // JSON strings, not numbers.
        jsonObject.put("pageIndex", page);
        jsonObject.put("pageSize", pageSize);
        JSONObject obj = new JSONObject();
        obj.put("guiderCode", guiderCode);
        jsonObject.put("queryModel", obj);
        return MemberRetrofitManager.getInstance().getService().getTaskCouponList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<Boolean> sendMemberCoupon(JSONObject jsonObject) {
        // The body is sent as given, so the caller decides its keys.
        return MemberRetrofitManager.getInstance().getService().sendTaskCoupon(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

}
