/*
 * Builds fastjson bodies for the shop-guide task screens and sends them through the member-service
 * Retrofit client, passing the user token and tenant id from UserManager on each call. List
 * queries share one shape: a fixed page size, the caller's page index, and a nested queryModel
 * object with the guide type, guider code, task type and filters. Three list methods can also
 * attach the order numbers of other task groups, and one method chooses between two endpoints
 * based on the task type. The remaining methods send messages, read sent-message history and
 * report task results, each as one JSON body with no state kept between calls.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.entity.bean.TaskSendMsgList;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class TaskGuiderModel implements ITaskGuiderContract.Model {
    @Override
    public Observable<List<TaskMainBean>> getGuideTaskList(int  storeGuideType, String guiderCode ) {
        // The task summary query sends only the guide type and guider code, with no paging.
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("storeGuideType",storeGuideType);
        jsonObject.put("guiderCode",guiderCode);
        return MemberRetrofitManager.getInstance().getService().getTaskMain(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);
    }

    @Override
    public Observable<List<TaskJrghListBean>> getJrghList() {

        return MemberRetrofitManager.getInstance().getService().getTaskJrgh(UserManager.getUserToken(),UserManager.getUserxTenantId());
    }

    @Override
    public Observable<List<TaskGwghBean>> getGwgh(int  storeGuideType, String guiderCode , String taskTypeId) {

        JSONObject jsonObject =new JSONObject();
        jsonObject.put("storeGuideType",storeGuideType);
        jsonObject.put("guiderCode",guiderCode);
        jsonObject.put("taskTypeId",taskTypeId);

        return MemberRetrofitManager.getInstance().getService().getTaskGwgh(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);
    }

    @Override
    public Observable<TaskGwghListBean> getGwghList(int pageIndex, String status, int isExpire, int orderNum,  int   storeGuideType, String guiderCode, String taskTypeCode,List<TaskGwghBean.PcListBean> pcList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Page size is fixed at 20 for this list, so only pageIndex is under the caller's control.
        jsonObject.put("pageSize",20);
        jsonObject.put("pageIndex",pageIndex);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("storeGuideType", storeGuideType);
        jsonObject1.put("guiderCode", guiderCode);
        jsonObject1.put("taskTypeCode",taskTypeCode);
        jsonObject1.put("orderNum", orderNum);
        jsonObject1.put("status", status);
        jsonObject1.put("isExpire", isExpire);

        // When orderNum is 100, each pcList entry whose order number is not the string "100" is
        // added as an orderNum object; with entries "100", "3" and "5", otherOrderNum becomes
        // [{"orderNum":"3"},{"orderNum":"5"}]. An empty pcList sends an empty array, and a null
        // pcList throws here, but only when orderNum is 100.
        if(100 ==orderNum){
            for(TaskGwghBean.PcListBean pcListBean : pcList){
                if(!"100".equals(pcListBean.getOrderNum())){
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("orderNum",pcListBean.getOrderNum());
                jsonArray.add(jsonObject2);
                }
            }
            // otherOrderNum is attached only in the 100 case; any other orderNum leaves it out of
            // the query model.
            jsonObject1.put("otherOrderNum",jsonArray);

        }

        // Page fields sit at the top level and all filters sit under queryModel.
        jsonObject.put("queryModel", jsonObject1);

        return MemberRetrofitManager.getInstance().getService().getTaskGwghList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);

    }

    @Override
    public Observable<TaskGwghListBean> getYhjList(int pageIndex, String status, int isExpire, int orderNum,  int    storeGuideType, String guiderCode, String taskTypeCode,List<TaskGwghBean.PcListBean> pcList) {

        // Builds the same body as the previous list query, including the orderNum 100 expansion,
        // and differs only in the endpoint it calls.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("pageSize",20);
        jsonObject.put("pageIndex",pageIndex);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("storeGuideType", storeGuideType);
        jsonObject1.put("guiderCode", guiderCode);
        jsonObject1.put("taskTypeCode",taskTypeCode);
        jsonObject1.put("orderNum", orderNum);
        jsonObject1.put("status", status);
        jsonObject1.put("isExpire", isExpire);

        if(100 ==orderNum){
            for(TaskGwghBean.PcListBean pcListBean : pcList){
                if(!"100".equals(pcListBean.getOrderNum())){
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("orderNum",pcListBean.getOrderNum());
                    jsonArray.add(jsonObject2);
                }
            }
            jsonObject1.put("otherOrderNum",jsonArray);

        }

        jsonObject.put("queryModel", jsonObject1);

        return MemberRetrofitManager.getInstance().getService().getTaskYhjList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);

    }

    @Override
    public Observable<TaskGwghListBean> getSrwhList(int pageIndex, String status, int isExpire, int orderNum, int  storeGuideType, String guiderCode, String taskTypeCode, List<TaskGwghBean.PcListBean> pcList) {

        // Same body and orderNum 100 rule again, sent to the third list endpoint.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("pageSize",20);
        jsonObject.put("pageIndex",pageIndex);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("storeGuideType", storeGuideType);
        jsonObject1.put("guiderCode", guiderCode);
        jsonObject1.put("taskTypeCode",taskTypeCode);
        jsonObject1.put("orderNum", orderNum);
        jsonObject1.put("status", status);
        jsonObject1.put("isExpire", isExpire);

        if(100 ==orderNum){
            for(TaskGwghBean.PcListBean pcListBean : pcList){
                if(!"100".equals(pcListBean.getOrderNum())){
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("orderNum",pcListBean.getOrderNum());
                    jsonArray.add(jsonObject2);
                }
            }
            jsonObject1.put("otherOrderNum",jsonArray);

        }

        jsonObject.put("queryModel", jsonObject1);

        return MemberRetrofitManager.getInstance().getService().getTaskSrwhList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);

    }

    @Override
    public Observable<TaskGwghListBean> getSmjhList(int pageIndex, String status, int isExpire, int storeGuideType, String guiderCode, String taskTypeCode, String holidayGuid) {

        // No otherOrderNum handling here; the query model carries only guide type, guider code,
        // task type, status and expiry.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 20);
        jsonObject.put("pageIndex", pageIndex);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("storeGuideType", storeGuideType);
        jsonObject1.put("guiderCode", guiderCode);
        jsonObject1.put("taskTypeCode", taskTypeCode);
        jsonObject1.put("status", status);
        jsonObject1.put("isExpire", isExpire);
        jsonObject.put("queryModel", jsonObject1);

        // "HolidayCare" adds the holiday id and calls the holiday list endpoint.
        if ("HolidayCare".equals(taskTypeCode)) {
            jsonObject1.put("holidayGuid", holidayGuid);
            jsonObject1.put("taskTypeCode", "HolidayCare");
            return MemberRetrofitManager.getInstance().getService().getTaskJrghList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);
        }else{
            // Any other task type, null included, is replaced by "SleepActivation" in the query
            // model and sent to the other endpoint, so the caller's value is not sent in this
            // branch.
            jsonObject1.put("taskTypeCode", "SleepActivation");
            return MemberRetrofitManager.getInstance().getService().getTaskXmjhList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);
        }
    }

    public Observable<Boolean> sendMsg(int flowNo, String msg, String storeGuideName,String mobile, String isAll,List<TaskGwghListBean.EntitiesBean> entities, String scene) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flowNo", flowNo);
        jsonObject.put("msg", msg);
        jsonObject.put("storeGuideName", storeGuideName);
        jsonObject.put("mobile", mobile);
        jsonObject.put("isAll", isAll);
        jsonObject.put("scene", scene);
        JSONArray jsonArray = new JSONArray();
        // Each entity adds one recipient with its membership code and goods name; an empty list
        // sends an empty array, while a null list throws before any request is built.
        for(TaskGwghListBean.EntitiesBean entitiesBean: entities){
            JSONObject jsonObject1 = new JSONObject();
            // The key "memebershipCode" is sent spelled as written, so it has to stay matched to
            // the name the server reads.
            jsonObject1.put("memebershipCode",entitiesBean.getMemebershipCode());
            jsonObject1.put("goodName",entitiesBean.getGoodsName());
            jsonArray.add(jsonObject1);
        }
        jsonObject.put("list", jsonArray);

        return MemberRetrofitManager.getInstance().getService().getSendMsg(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);


    }

    public Observable<TaskSendMsgList> getTaskSendList(int page, int pageSize, String scene) {

        JSONObject jsonObject =new JSONObject();
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("pageIndex",page);
        JSONObject jsonObject1 =new JSONObject();
        // The sent-message history is always filtered by the fixed return-visit method "WeiXin",
        // plus the caller's scene.
        jsonObject1.put("returnVisitMethod","WeiXin");
        jsonObject1.put("scene",scene);
        jsonObject.put("queryModel",jsonObject1);
        return MemberRetrofitManager.getInstance().getService().getTaskSendList(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);

    }

    public Observable<Boolean> taskResult(List<String> list,int  isAll,String  execWay) {

        JSONObject jsonObject =new JSONObject();
        JSONArray  jsonArray =new JSONArray();
        jsonObject.put("isAll",isAll);
        // Every task code becomes a {taskId, execWay} object sharing the same execWay, so one call
        // reports one execution way for all listed tasks, e.g. codes "a" and "b" with "SMS" give
        // two entries that both carry "SMS".
        for (String code:list) {
            JSONObject   json =new JSONObject();
            json.put("taskId", code);
            json.put("execWay", execWay);
            jsonArray.add(json);
        }
        jsonObject.put("list", jsonArray);
        return MemberRetrofitManager.getInstance().getService().taskResult(UserManager.getUserToken(),UserManager.getUserxTenantId(),jsonObject);

    }
}
