/*
 * Wraps clerk, partner, friend-shop and filter requests as HTTP calls and returns each call's
 * Observable unchanged. Most methods turn every String argument into its own RequestBody part
 * typed multipart/form-data. They hand the parts, in order, to the service obtained from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl. The two methods ending in Main instead put
 * their fields into one fastjson object and send it as a single body. getCommonFilter goes through
 * RetrofitManager with the stored user token and tenant id. The class keeps no fields, so calls
 * need no set order and share no state.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state; every method fetches the service again, so a change to the base URL or the
 * manager applies to the next call. Nothing here subscribes to the returned Observable, so the
 * caller's subscription drives the request.
 */
public class ClerkModel implements IClerkContract.Model {
    @Override
    public Observable<ClerkEntity> getStoreUserList(String pageIndex, String pageSize, String sellerId, String clerkName, String clerkMobile, String clerkSex, String clerkRole, String qd_sc, String qd_jh) {
        // Every part has the same RequestBody type, so the compiler cannot catch two parts swapped
        // in the service call below. The argument order must follow the service method's parameter
        // list exactly. Each String must be non-null, because RequestBody.create encodes its
        // bytes.
        RequestBody rb_page_index = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex);
        RequestBody rb_page_size = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody rb_seller_id = RequestBody.create(MediaType.parse("multipart/form-data"), sellerId);
        RequestBody rb_clerk_name = RequestBody.create(MediaType.parse("multipart/form-data"), clerkName);
        RequestBody rb_clerk_mobile = RequestBody.create(MediaType.parse("multipart/form-data"), clerkMobile);
        RequestBody rb_clerk_sex = RequestBody.create(MediaType.parse("multipart/form-data"), clerkSex);
        RequestBody rb_clerk_role = RequestBody.create(MediaType.parse("multipart/form-data"), clerkRole);
        RequestBody rb_qd_sc = RequestBody.create(MediaType.parse("multipart/form-data"), qd_sc);
        RequestBody rb_qd_jh = RequestBody.create(MediaType.parse("multipart/form-data"), qd_jh);
        // Passes the nine parts in the order page index, page size, seller, name, mobile, sex,
        // role, then qd_sc and qd_jh, which is the order they are built above.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getStoreUserList(rb_page_index, rb_page_size, rb_seller_id, rb_clerk_name, rb_clerk_mobile, rb_clerk_sex, rb_clerk_role, rb_qd_sc, rb_qd_jh);
    }

    @Override
    public Observable<FormNullEntity> addStoreUser(String sellerId, String clerkName, String clerkMobile, String clerkRole, String clerkSex, String jobStatus, String paymentType, String clerkAuthority, String jobType, String packageId) {
        RequestBody rb_seller_id = RequestBody.create(MediaType.parse("multipart/form-data"), sellerId);
        RequestBody rb_clerk_name = RequestBody.create(MediaType.parse("multipart/form-data"), clerkName);
        RequestBody rb_clerk_mobile = RequestBody.create(MediaType.parse("multipart/form-data"), clerkMobile);
        RequestBody rb_clerk_role = RequestBody.create(MediaType.parse("multipart/form-data"), clerkRole);
        RequestBody rb_clerk_sex = RequestBody.create(MediaType.parse("multipart/form-data"), clerkSex);
        // The local names differ in case (rb_job_Status); keep this spelling if the call below is
        // edited, or it will no longer compile.
        RequestBody rb_job_Status = RequestBody.create(MediaType.parse("multipart/form-data"), jobStatus);
        RequestBody rb_payment_type = RequestBody.create(MediaType.parse("multipart/form-data"), paymentType);
        RequestBody rb_clerk_authority = RequestBody.create(MediaType.parse("multipart/form-data"), clerkAuthority);
        RequestBody rb_job_type = RequestBody.create(MediaType.parse("multipart/form-data"), jobType);
        RequestBody rb_package_id = RequestBody.create(MediaType.parse("multipart/form-data"), packageId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .addStoreUser(rb_seller_id, rb_clerk_name, rb_clerk_mobile, rb_clerk_role, rb_clerk_sex, rb_job_Status, rb_payment_type, rb_clerk_authority, rb_job_type, rb_package_id);
    }

    @Override
    public Observable<FormNullEntity> addStoreUserMain(String accout, String name, String mobile, String oid, String type, String sex, String spare2, String maxDiscount, String minDiscount, String signCode, String routeCode, String shopCode) {
        JSONObject object = new JSONObject();
        object.put("dydm", accout);
        object.put("dymc", name);
        object.put("dyxb", sex);
        object.put("qddm", routeCode);
        object.put("khdm", shopCode);
        object.put("xzdm", type);
        // Follow the names, not the parameter order: minDiscount goes under zdzk and maxDiscount
        // under zgzk, although maxDiscount comes first in the signature.
        object.put("zdzk", minDiscount);
        object.put("zgzk", maxDiscount);
        object.put("qmm", signCode);
        object.put("byzd2", spare2);
        // byzd3 is always sent as the constant "0", whatever the caller passes.
        object.put("byzd3", "0");
        object.put("mobile", mobile);
        object.put("bz", "");
        // The whole object is serialised once to JSON text and sent as a single body with the
        // multipart/form-data media type, not as separate form parts.
        RequestBody params = RequestBody.create(MediaType.parse("multipart/form-data"), object.toJSONString());

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().addStoreUserMain(params);
    }

    @Override
    public Observable<FormNullEntity> editStoreUser(String clerkId, String clerkName, String clerkMobile, String clerkRole, String clerkSex, String jobStatus, String paymentType, String clerkAuthority, String jobType, String packageId) {
        RequestBody rb_clerk_id = RequestBody.create(MediaType.parse("multipart/form-data"), clerkId);
        RequestBody rb_clerk_name = RequestBody.create(MediaType.parse("multipart/form-data"), clerkName);
        RequestBody rb_clerk_mobile = RequestBody.create(MediaType.parse("multipart/form-data"), clerkMobile);
        RequestBody rb_clerk_role = RequestBody.create(MediaType.parse("multipart/form-data"), clerkRole);
        RequestBody rb_clerk_sex = RequestBody.create(MediaType.parse("multipart/form-data"), clerkSex);
        RequestBody rb_job_Status = RequestBody.create(MediaType.parse("multipart/form-data"), jobStatus);
        RequestBody rb_payment_type = RequestBody.create(MediaType.parse("multipart/form-data"), paymentType);
        RequestBody rb_clerk_authority = RequestBody.create(MediaType.parse("multipart/form-data"), clerkAuthority);
        RequestBody rb_job_type = RequestBody.create(MediaType.parse("multipart/form-data"), jobType);
        RequestBody rb_package_id = RequestBody.create(MediaType.parse("multipart/form-data"), packageId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .editStoreUser(rb_clerk_id, rb_clerk_name, rb_clerk_mobile, rb_clerk_role, rb_clerk_sex, rb_job_Status, rb_payment_type, rb_clerk_authority, rb_job_type, rb_package_id);
    }

    @Override
    public Observable<FormNullEntity> editStoreUserMain(String accout, String name, String mobile, String oid, String type, String sex, String spare2, String maxDiscount, String minDiscount, String signCode, String routeCode, String shopCode) {
        JSONObject object = new JSONObject();
        object.put("dydm", accout);
        object.put("dymc", name);
        object.put("dyxb", sex);
        object.put("qddm", routeCode);
        object.put("khdm", shopCode);
        object.put("xzdm", type);
        object.put("zdzk", minDiscount);
        object.put("zgzk", maxDiscount);
        object.put("qmm", signCode);
        object.put("byzd2", spare2);
        // As in addStoreUserMain, byzd3 is fixed to "0" here too.
        object.put("byzd3", "0");
        object.put("mobile", mobile);
        object.put("bz", "");
        RequestBody params = RequestBody.create(MediaType.parse("multipart/form-data"), object.toJSONString());

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().editStoreUserMain(params);
    }

    @Override
    public Observable<CooperEntity> getCooperList(String sellerId) {
        RequestBody rb_seller_id = RequestBody.create(MediaType.parse("multipart/form-data"), sellerId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCooperList(rb_seller_id);
    }

    @Override
    public Observable<FormNullEntity> deleteCooper(String sellerId, String relationId) {
        RequestBody rb_seller_id = RequestBody.create(MediaType.parse("multipart/form-data"), sellerId);
        RequestBody rb_relation_id = RequestBody.create(MediaType.parse("multipart/form-data"), relationId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteCooper(rb_seller_id, rb_relation_id);
    }

    @Override
    public Observable<FormNullEntity> deleteClerk(String clerkId) {
        RequestBody rb_clerk_id = RequestBody.create(MediaType.parse("multipart/form-data"), clerkId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().clerkDelete(rb_clerk_id);
    }

    @Override
    public Observable<FriendShopEntity> getFriendShop(String sellerId, String sellerName, String sellerAddress) {
        RequestBody rb_seller_id = RequestBody.create(MediaType.parse("multipart/form-data"), sellerId);
        RequestBody rb_seller_name = RequestBody.create(MediaType.parse("multipart/form-data"), sellerName);
        RequestBody rb_seller_address = RequestBody.create(MediaType.parse("multipart/form-data"), sellerAddress);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getFriendShop(rb_seller_id, rb_seller_name, rb_seller_address);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String param, int expandIndex, int pageType, String partyCode, boolean fileterAll) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(),param,expandIndex,pageType,partyCode,fileterAll);
    }

    @Override
    public Observable<FriendShopBean> getFriendList(String seller_name, int pageIndex, int pageSize) {
        RequestBody rb_seller_name = RequestBody.create(MediaType.parse("multipart/form-data"),seller_name);
        // Converts the int page values to text with string concatenation, so pageIndex 2 and
        // pageSize 20 become the parts "2" and "20".
        RequestBody rb_pageIndex = RequestBody.create(MediaType.parse("multipart/form-data"),pageIndex+"");
        RequestBody rb_pageSize = RequestBody.create(MediaType.parse("multipart/form-data"),pageSize+"");
        // The friend list is served by the service method getDyXzdp; the page parts follow the
        // name part in that order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getDyXzdp(rb_seller_name,rb_pageIndex,rb_pageSize);
    }
}
