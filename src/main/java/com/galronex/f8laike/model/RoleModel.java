/*
 * Lists, creates, updates and deletes roles and assigns users to them, building each request body
 * as a fastjson JSONObject and sending it with the token and tenant id from UserManager.
 * getUserList chooses its service at call time from the stored IS_AUTHORIZE flag, sending a fuller
 * filter to the AuthorRetrofitManager service and a keyword-only filter to RetrofitManager
 * otherwise.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.contract.IRoleContract;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.retrofit.AuthorRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class RoleModel implements IRoleContract.Model{
    @Override
    public Observable<RoleEntity> getRoleList(int currentIndex, int pageSize, String keyWord) {
        JSONObject obj = new JSONObject();
        obj.put("currentIndex", currentIndex);
        obj.put("pageSize", pageSize);
        // The keyword goes under "facade", the key the paging request uses for its filter value.
        obj.put("facade", keyWord);
        return RetrofitManager.getInstance().getService().getRoleList(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
    }

    @Override
    public Observable<Object> saveRole(String roleName, String roleMark) {
        JSONObject obj = new JSONObject();
        obj.put("name", roleName);
        obj.put("remark", roleMark);
        return RetrofitManager.getInstance().getService().saveRole(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
    }

    @Override
    public Observable<Object> updateRole(String roleName, String roleMark, String roleCode) {
        JSONObject obj = new JSONObject();
        obj.put("name", roleName);
        obj.put("remark", roleMark);
        // Same body as saveRole plus "code", which names the role to change.
        obj.put("code", roleCode);
        return RetrofitManager.getInstance().getService().updateRole(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
    }

    @Override
    public Observable<RoleUserListEntity> getUserList() {
        JSONObject obj = new JSONObject();
        // Both branches ask for page 1 with pageSize Integer.MAX_VALUE (2147483647) to get all
        // users in one response; they differ only in the facade object and the service used.
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            obj.put("currentIndex", 1);
            obj.put("pageSize", Integer.MAX_VALUE);
            JSONObject facade = new JSONObject();
            facade.put("keyWord", "");
            facade.put("menuType", "0");
            // The tenant id is sent both as the tenant argument and as customerCode inside the
            // filter; status goes as the number 1 and menuType as the string "0".
            facade.put("customerCode", UserManager.getUserxTenantId());
            facade.put("status", 1);
            obj.put("facade", facade);
            return AuthorRetrofitManager.getInstance().getService().getUserListNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
        } else {
            obj.put("currentIndex", 1);
            obj.put("pageSize", Integer.MAX_VALUE);
            JSONObject facade = new JSONObject();
            facade.put("keyWord", "");
            obj.put("facade", facade);
            return RetrofitManager.getInstance().getService().getUserList(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
        }
    }

    @Override
    public Observable<Object> delete(String roleCode) {
        JSONObject obj = new JSONObject();
        // The role code travels as its own argument, and the JSON body is sent empty.
        return RetrofitManager.getInstance().getService().delete(UserManager.getUserToken(), UserManager.getUserxTenantId(),roleCode, obj);
    }

    @Override
    public Observable<Object> updateUserRole(String roleCode, List<String> userCodes) {
        JSONObject obj = new JSONObject();
        obj.put("jobsCode", roleCode);
        // The list is written out to JSON text and parsed back, so "staffCodes" holds a fastjson
        // JSONArray of the codes rather than the List itself.
        obj.put("staffCodes", JSONArray.parseArray(JSON.toJSONString(userCodes)));
        return RetrofitManager.getInstance().getService().updateUserRole(UserManager.getUserToken(), UserManager.getUserxTenantId(), obj);
    }
}
