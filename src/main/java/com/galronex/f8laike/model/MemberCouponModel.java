/*
 * Builds fastjson request bodies for the member service's coupon and guide-code calls. Each call
 * is sent through MemberRetrofitManager together with the token and tenant id from UserManager.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IMemberCouponContract;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class MemberCouponModel implements IMemberCouponContract.Model {

    @Override
    public Observable<MemberCouponSendBean> getMemberCoupon(String pageInex, String pageSize, String storeCode) {
        // The method produces {"pageIndex": pageInex, "pageSize": pageSize, "queryModel":
        // {"guiderCode": storeCode}}, so the storeCode argument is stored under the guiderCode key
        // and the paging values stay strings.
        JSONObject json = new JSONObject();
        json.put("pageIndex", pageInex);
        json.put("pageSize", pageSize);
        JSONObject json1 = new JSONObject();
        json1.put("guiderCode", storeCode);
        json.put("queryModel", json1);

        return MemberRetrofitManager.getInstance().getService()
                .getSendCoupon(UserManager.getUserToken(), UserManager.getUserxTenantId(), json);
    }

    @Override
    public Observable<Boolean> sendMemberCoupon(JSONObject json1) {
        // The caller's JSON object is forwarded without changes, so the caller must build the
        // whole request body.
        return MemberRetrofitManager.getInstance().getService()
                .sendCoupon(UserManager.getUserToken(), UserManager.getUserxTenantId(), json1);
    }

    @Override
    public Observable<List<MemberGuideCodeBean>> getGuideCode() {
        // The query uses the logged-in user's phone number with fixed values: justLookMine, page
        // and size all set to 0, an empty Ex array, Sort set to "CreateDate" and an empty Select.
        JSONObject json = new JSONObject();
        json.put("mobile", UserManager.getUserPhone());
        json.put("justLookMine", 0);
        json.put("page", 0);
        json.put("size", 0);
        json.put("Ex", new JSONArray());
        json.put("Sort", "CreateDate");
        json.put("Select", "");

        return MemberRetrofitManager.getInstance().getService()
                .getGuideCode(UserManager.getUserToken(), UserManager.getUserxTenantId(), json);
    }
}
