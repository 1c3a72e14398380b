/*
 * Staff and role management calls. getUserList, getRoleList, getUserRoleDetail and addUser read
 * the IS_AUTHORIZE flag from SPUtils on every call. When the flag is set, they send a fuller body
 * to the AuthorRetrofitManager service; otherwise they send a smaller body to RetrofitManager.
 * getUserListNum always uses the Author service. getCommonFilter sends five multipart parts to the
 * SYBaseUrl service. Fields such as customerCode and subProductCode are filled from UserManager's
 * stored user info, so that info must be present before those calls.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.retrofit.AuthorRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserModel implements IUserContract.Model {

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String type, int level, int pageSize, String keyWord, boolean isLike) {
        //需要将参数放在Multipart中,使用RequestBody 传参
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Numbers and the boolean become text parts: level 2 becomes "2", and isLike true becomes
        // "1", false "0".
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), ""+level);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), ""+pageSize);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), keyWord);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), isLike?"1":"0");

        // The five parts are passed in the fixed order type, level, pageSize, keyWord, isLike,
        // matching the service method's parameter order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPosFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), requestBody1,requestBody2,requestBody3,requestBody4,requestBody5);
    }

    @Override
    public Observable<RoleUserListEntity> getUserList(String searchKey, int currentIndex, int pageSize, int type, int specialType) {
        JSONObject jsonObject = new JSONObject();
        // blankj SPUtils.getBoolean returns false when the key was never stored, so the
        // RetrofitManager branch is taken by default.
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            jsonObject.put("currentIndex", currentIndex);
            // This branch ignores the pageSize argument and asks for Integer.MAX_VALUE rows, which
            // returns the whole list as one page; currentIndex is still sent.
            jsonObject.put("pageSize", Integer.MAX_VALUE);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("keyWord", searchKey);
            // menuType is sent as a string, so type 3 becomes "3". status 1 is a fixed filter
            // value.
            jsonObject1.put("menuType", "" + type);

            jsonObject1.put("customerCode", UserManager.getUserxTenantId());
            jsonObject1.put("status", 1);

            jsonObject.put("facade", jsonObject1);
            return AuthorRetrofitManager.getInstance().getService().getUserListNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        } else {
            jsonObject.put("currentIndex", currentIndex);
            jsonObject.put("pageSize", pageSize);
            // This branch sends only keyWord under facade, paged by the caller's pageSize.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("keyWord", searchKey);
            jsonObject.put("facade", jsonObject1);
            return RetrofitManager.getInstance().getService().getUserList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        }

    }

    @Override
    public Observable<UserListNumBean> getUserListNum(String searchKey, int currentIndex, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        // Calls getEntity() on the stored user info, so that info must be loaded before this runs.
        UserInfoEntity.EntityDTO userEntity = UserManager.getUserInfo().getEntity();

        // keyWord and the user codes are top-level keys here, not nested under a facade object.
        jsonObject.put("keyWord", searchKey);
        jsonObject.put("customerCode", UserManager.getUserxTenantId());
        jsonObject.put("subProductCode", userEntity.getSubProductCode());
        jsonObject.put("status", 1);
        // Always goes to the Author service, without checking IS_AUTHORIZE.
        return AuthorRetrofitManager.getInstance().getService().getUserListNum(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<RoleEntity> getRoleList(String name, int pageNum, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        // In the authorized branch, name is sent as staffType inside facade, together with the
        // user's customer id and sub-product code.
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            JSONObject jsonObject1=new JSONObject();
            UserInfoEntity.EntityDTO userEntity=UserManager.getUserInfo().getEntity();
            String CustomerCode=userEntity.getCustomerId();
            String subProductCode=userEntity.getSubProductCode();
            jsonObject1.put("customerCode",CustomerCode);
            jsonObject1.put("subProductCode",subProductCode);
            jsonObject1.put("staffType",name);
            jsonObject.put("currentIndex", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("facade",jsonObject1);
            return AuthorRetrofitManager.getInstance().getService().getRoleListStaffNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        } else {
            jsonObject.put("currentIndex", pageNum);
            jsonObject.put("pageSize", pageSize);
            // In the other branch, the name string itself is the facade value.
            jsonObject.put("facade",name);
            return RetrofitManager.getInstance().getService().getRoleListStaff(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        }
    }

    @Override
    public Observable<UserRoleBean> getUserRoleDetail(int customerUserId) {
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
            // The Author endpoint takes the id as a string, so 42 becomes "42"; the older endpoint
            // takes the int directly.
            return AuthorRetrofitManager.getInstance().getService().getUserRoleDetailNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), customerUserId + "");
        } else {
            return RetrofitManager.getInstance().getService().getUserRoleDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), customerUserId);
        }

    }


    @Override
    public Observable<APICommonEntity<Boolean>> updateUserRole(String staffCode, String name, List<String> staffType, String erpSystemAccount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("staffCode", staffCode);
        jsonObject.put("name", name);
        // fastjson writes the staffType list as a JSON array under jobCodes. An empty list sends
        // an empty array.
        jsonObject.put("jobCodes", staffType);
        jsonObject.put("eRPSystemAccount", erpSystemAccount);
        return RetrofitManager.getInstance().getService().updateStaff(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<APICommonEntity<Boolean>> addUser(String phone, String name, String roleId, List<String> jobCodes, String eRPSystemAccount, String shopCode, String clerkCode, String staffType, String shopName, String clerkName, boolean isNew) {
        JSONObject jsonObject = new JSONObject();
        // IS_AUTHORIZE and isNew must both hold for the Author endpoint. If either is false, the
        // plain addStaff body is sent and the shop, clerk and staff-type arguments are dropped.
        if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE") && isNew) {
            jsonObject.put("phone", phone);
            jsonObject.put("name", name);
            jsonObject.put("erpSystemAccount", roleId);
            jsonObject.put("jobCodes", jobCodes);

            UserInfoEntity.EntityDTO entity = UserManager.getUserInfo().getEntity();
            // Integer.parseInt runs before any Observable exists. A staffType that is not a
            // decimal integer, such as "", throws NumberFormatException straight to the caller
            // rather than through onError.
            jsonObject.put("staffType", Integer.parseInt(staffType));
            jsonObject.put("shopCode", shopCode);
            jsonObject.put("shopName", shopName);
            jsonObject.put("clerkCode", clerkCode);
            jsonObject.put("clerkName", clerkName);
            // The sub-product and customer codes come from the stored user info, not from the
            // arguments.
            jsonObject.put("subProductCode", entity.getSubProductCode());
            jsonObject.put("customerCode", entity.getCustomerId());

            return AuthorRetrofitManager.getInstance().getService().addStaffNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        } else {
            jsonObject.put("phone", phone);
            jsonObject.put("name", name);
            jsonObject.put("erpSystemAccount", roleId);
            jsonObject.put("jobCodes", jobCodes);
            jsonObject.put("eRPSystemAccount", eRPSystemAccount);
            return RetrofitManager.getInstance().getService().addStaff(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
        }

    }

    @Override
    public Observable<APICommonEntity<Boolean>> deleteUser(int id) {
        JSONObject jsonObject = new JSONObject();
        // The id goes as its own service argument, and the body is an empty JSON object.
        return RetrofitManager.getInstance().getService().deleteStaff(UserManager.getUserToken(), UserManager.getUserxTenantId(), id, jsonObject);
    }

    @Override
    public Observable<CustomerProfileEntity> getCustomerProfile(String memberShipCode) {
        // memberShipCode is passed through unchanged with the token and tenant id.
        return RetrofitManager.getInstance().getService().getCustomerProfile(UserManager.getUserToken(), UserManager.getUserxTenantId(), memberShipCode);
    }

}
