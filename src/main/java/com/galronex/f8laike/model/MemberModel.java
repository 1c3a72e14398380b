/*
 * Supplies the member list and related member actions for the member screen. Most calls put their
 * arguments into a fastjson JSONObject and post it to the member service with the user token and
 * tenant id from UserManager. getMemberList chooses between two list endpoints based on the tenant
 * id and ERP type. getList chooses between a multipart call on SYBaseUrl and a plain call on the
 * general service, based on CommonUtils.checkServerApi(); the multipart call also reads supplier
 * and brand flags from SPUtils. getCommonFilter passes its arguments straight to RetrofitManager's
 * service.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IMemberContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberModel implements IMemberContract.Model {

    /**
     * Adds source "query" next to MemberCode, which the detail models' version of this call leaves
     * out.
     */
    @Override
    public Observable<MemberTagListBean> getMemberTags(String memberCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MemberCode", memberCode);
        jsonObject.put("source", "query");
        return MemberRetrofitManager.getInstance().getService().getMemberTags(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * The body carries the signed-in user's phone from UserManager, plus paging, the ex filter
     * array, sort and select exactly as given.
     */
    @Override
    public Observable<MemberListBean> getMemberList(int justLookMine, int page, int size, JSONArray ex, String sort, String select) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", UserManager.getUserPhone());
        jsonObject.put("justLookMine", justLookMine);
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("ex", ex);
        jsonObject.put("sort", sort);
        jsonObject.put("select", select);
        // Worked cases: tenant "HFKMD" with ERP type 1 goes to getMemberListOld. The same tenant
        // with any other type goes to getMemberList. Any other tenant, such as "ABC", falls
        // through to getMemberListOld whatever its ERP type. Only the two listed tenant ids can
        // reach getMemberList.
        String u = UserManager.getUserxTenantId();
        // Logs the tenant id at info level on every list request.
        LogUtils.i("========"+u);
        if ("HFKMD".equals(u) || "E3F8".equals(u)) {
            if (1 == UserManager.getErpType()) {
                return MemberRetrofitManager.getInstance().getService().getMemberListOld(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
            } else {
                return MemberRetrofitManager.getInstance().getService().getMemberList(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
            }
        }
        return MemberRetrofitManager.getInstance().getService().getMemberListOld(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Builds the same body as getMemberList but always calls the DD endpoint, with no tenant or
     * ERP check.
     */
    @Override
    public Observable<MemberListBean> getMemberListDd(int justLookMine, int page, int size, JSONArray ex, String sort, String select) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", UserManager.getUserPhone());
        jsonObject.put("justLookMine", justLookMine);
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("ex", ex);
        jsonObject.put("sort", sort);
        jsonObject.put("select", select);
        return MemberRetrofitManager.getInstance().getService().getMemberListDD(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<MemberDetailBean> getMemberDetail(String tags, String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("GuiderMobile", tags);
        jsonObject.put("MemberCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getMemberDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Sends only page, size and openId. MemberDetailModel's version of this call also sends a
     * membership code.
     */
    @Override
    public Observable<List<MemberOnlineBean>> getMemberOnlineShop(String page, String size, String guid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("openId", guid);
        return MemberRetrofitManager.getInstance().getService().getMemberOnlineShop(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<List<MemberOnlineBean>> getMemberOfflineShop(String page, String size, String guid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("openId", guid);
        return MemberRetrofitManager.getInstance().getService().getMemberOfflineShop(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<CustomerVirtualCardBean> getCardStatus(String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("membershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getCardStatus(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<CustomerVirtualCardBean> sendCustomerCard(String membershipCode, String phone, String regionCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("membershipCode", membershipCode);
        jsonObject.put("cardCode", phone);
        jsonObject.put("operator", regionCode);
        return MemberRetrofitManager.getInstance().getService().sendCustomCard(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<FormNullEntity> checkCustomerCard(String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("membershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().checkCustomerCard(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<Boolean> editMarkName(String memberCode, String remark) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberCode", memberCode);
        jsonObject.put("markName", remark);
        return MemberRetrofitManager.getInstance().getService().editMarkName(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Sends memberCode, the new mobile, and a fixed source "android".
     */
    @Override
    public Observable<Boolean> editMarkMobile(String memberCode, String mobile) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberCode", memberCode);
        jsonObject.put("mobile", mobile);
        jsonObject.put("source", "android");
        return MemberRetrofitManager.getInstance().getService().editMobile(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Forwards each filter argument as a separate service parameter rather than in a JSON body.
     * enabled, sort and paging are passed as given.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String code, int page, int size, String sort, boolean enabled) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), code, page, size, sort, enabled);
    }

    @Override
    public Observable<QueryConditionEntity> getList(String guider) {
        // checkServerApi() is evaluated on every call, so the endpoint can change between calls if
        // the setting behind it changes.
        if (CommonUtils.checkServerApi()) {
            LogUtils.i("使用新的api");
            RequestBody guider_cc = RequestBody.create(MediaType.parse("multipart/form-data"), guider);
            SPUtils spUtils = SPUtils.getInstance();
            // A missing IS_SHOW_SUPPLIER or IS_SHOW_BRAND preference is sent as an empty string.
            // The part is still sent, never skipped or null.
            RequestBody supplier = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_SUPPLIER", ""));
            RequestBody brand = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_BRAND", ""));
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQueryConditionNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), guider_cc, supplier, brand);
        } else {
            // The legacy path sends guider as a plain argument to the general service, along with
            // the token and tenant id.
            return RetrofitManager.getInstance().getService().getQueryCondition(UserManager.getUserToken(), UserManager.getUserxTenantId(), guider);
        }
    }
}
