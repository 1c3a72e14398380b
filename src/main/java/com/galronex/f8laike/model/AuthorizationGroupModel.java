/*
 * Manages permission groups and their menu permissions by building fastjson JSONObject bodies and
 * sending them to the RetrofitManager service. Each call passes the user token and tenant id from
 * UserManager first, read fresh every time, then the rest of its data. The three save methods that
 * take a ready object convert it with JSONObject.toJSON instead of building fields. Each method
 * returns the service's Observable without subscribing, and the class keeps no state between
 * calls.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.SaveMenuPermission;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class AuthorizationGroupModel implements IAuthorizationGroupContract.Model {


    //获取权限组数据
    @Override
    public Observable<AuthGroupListEntity> getGroupList(int pageNo, int pageSize, String keyWord) {
        // The search term is nested under "facade". For example, pageNo 2, pageSize 20 and keyWord
        // "A" give {"currentIndex":2,"pageSize":20,"facade":{"jobCode":"A"}}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentIndex", pageNo);
        jsonObject.put("pageSize", pageSize);
        JSONObject facade = new JSONObject();
        facade.put("jobCode",keyWord);
        jsonObject.put("facade", facade);
        return RetrofitManager.
                getInstance().
                getService().
                getGroupList(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    //保存权限组数据
    @Override
    public Observable<Object> saveGroup(String name, String describe, String type) {
        // Field names differ from parameter names: describe is sent as "remark" and type as
        // "menuType".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("remark", describe);
        jsonObject.put("menuType", type);
        return RetrofitManager.
                getInstance().
                getService().
                saveGroup(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    //更新
    @Override
    public Observable<Object> updateJobsGroup(String jobsCode,String groupCode,String operate,String type) {
        // groupCode is sent under "permissionCode", while operate and type pass through unchanged
        // as "operate" and "menuType".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("jobsCode", jobsCode);
        jsonObject.put("permissionCode", groupCode);
        jsonObject.put("operate", operate);
        jsonObject.put("menuType", type);
        return RetrofitManager.
                getInstance().
                getService().
                updateJobsGroup(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    @Override
    public Observable<Object> updateGroup(String code, String name, String describe, String type) {
        // Same fields as saveGroup plus "code", which names the group to change. For example, code
        // "G1" and name "Sales" give {"code":"G1","name":"Sales","remark":…,"menuType":…}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("name", name);
        jsonObject.put("remark", describe);
        jsonObject.put("menuType", type);
        return RetrofitManager.
                getInstance().
                getService().
                updateGroup(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    @Override
    public Observable<Object> delete(String code) {
        // The group code travels as its own argument to deleteGroup, and the body sent with it is
        // an empty JSONObject.
        JSONObject jsonObject = new JSONObject();
        return RetrofitManager.
                getInstance().
                getService().
                deleteGroup(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                      code,
                        jsonObject);
    }

    @Override
    public Observable<GroupMeauEntity> getGroupMeauList(String code,String type) {
        JSONObject jsonObject = new JSONObject();
        // The menu list is requested by group code and menu type, sent as "permissionGroupCode"
        // and "menuType".
        jsonObject.put("permissionGroupCode", code);
        jsonObject.put("menuType", type);
        return RetrofitManager.
                getInstance().
                getService().
                getGroupMeauList(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    /**
     * Both custom lookups send only {"code": code}. They differ only in the service call used and
     * the element type of the returned list.
     */
    @Override
    public Observable<List<CustomAuthBean>> getCustomGroupMeauList(String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        return RetrofitManager.
                getInstance().
                getService().
                getGroupCustomMeauList(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    @Override
    public Observable<List<CustomDocAuthBean>> getCustomDocGroupMeauList(String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        return RetrofitManager.
                getInstance().
                getService().
                getGroupCustomDocMeauList(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        jsonObject);
    }

    /**
     * The caller builds the whole body. toJSON converts it to fastjson's JSON form before it goes
     * to the service.
     */
    @Override
    public Observable<Object> saveCustomMenuPermission(JSONObject jsonObject) {
        return RetrofitManager.
                getInstance().
                getService().
                saveCustomMenuPermission(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        JSONObject.toJSON(jsonObject));
    }

    @Override
    public Observable<Object> saveCustomDocMenuPermission(JSONObject jsonObject) {
        return RetrofitManager.
                getInstance().
                getService().
                saveCustomDocMenuPermission(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        JSONObject.toJSON(jsonObject));
    }

    /**
     * fastjson serializes the bean through its getters, so renaming a getter in SaveMenuPermission
     * changes a field name the service receives.
     */
    @Override
    public Observable<Object> saveMenuPermission(SaveMenuPermission saveMenuPermission) {
        return RetrofitManager.
                getInstance().
                getService().
                saveMenuPermission(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),
                        JSONObject.toJSON(saveMenuPermission));
    }


}
