/*
 * Builds request bodies for reading and changing a member's tags and mark tags, and sends each
 * through the member Retrofit service with the token and tenant id from UserManager. Every method
 * creates its own JSONObject and keeps no fields, so calls can run in any order or overlap.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IMemberDetailTagContract;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberSaveMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.utils.UserManager;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

public class MemberDetailTagModel implements IMemberDetailTagContract.Model {

    @Override
    public Observable<MemberTagListBean> getMemberTags(String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MemberCode", code);
        return MemberRetrofitManager.getInstance().getService().getMemberTags(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Reads the member's mark tags with the same MemberCode-only body that getMemberTags uses, but
     * calls a separate endpoint.
     */
    @Override
    public Observable<MemberMarkTagBean> getMemberMarkTags(String memberCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MemberCode", memberCode);
        return MemberRetrofitManager.getInstance().getService().getMemberMarkTags(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Removes a single mark tag, identified by the string sent under Id.
     */
    @Override
    public Observable<Boolean> deleteMarkTag(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", id);
        return MemberRetrofitManager.getInstance().getService().deleteMarkTag(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * guiderCc goes under Guider and remark under Mark, alongside MemberCode. The response is
     * parsed into MemberSaveMarkTagBean, not a Boolean.
     */
    @Override
    public Observable<MemberSaveMarkTagBean> saveMarkTag(String guiderCc, String memberCode, String remark) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Guider", guiderCc);
        jsonObject.put("MemberCode", memberCode);
        jsonObject.put("Mark", remark);
        return MemberRetrofitManager.getInstance().getService().saveMemberMarkTag(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * The whole tag set goes out in one request, as the Tags array together with MemberCode.
     */
    @Override
    public Observable<Boolean> saveTag(JsonArray tags, String memberCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Tags", tags);
        jsonObject.put("MemberCode", memberCode);
        return MemberRetrofitManager.getInstance().getService().saveMemberTags(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }
}
