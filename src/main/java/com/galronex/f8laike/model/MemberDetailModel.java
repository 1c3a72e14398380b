/*
 * Builds the request payloads for the member detail screen and hands each one to a Retrofit
 * service. It returns the service's RxJava Observable without subscribing, so the caller chooses
 * threads and handles errors. Most methods put their arguments into a fastjson JSONObject and call
 * the member service with the user token and tenant id, which are read from UserManager on every
 * call. getMemberSx and getMemberJc instead send three multipart text parts to the service bound
 * to ApiConstants.SYBaseUrl, with no token or tenant. No state is kept between calls, so the
 * methods can be used in any order.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberDetailModel implements IMemberDetailContract.Model {
    /**
     * Asks for a member's virtual card status by sending only the membership code under the
     * lowercase key membershipCode. The emitted CustomerVirtualCardBean is whatever the service
     * parses from the response.
     */
    @Override
    public Observable<CustomerVirtualCardBean> getCardStatus(String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("membershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getCardStatus(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Sends a card to the member. phone and regionCode are passed through as given, with no check
     * for null or empty values before they reach the body.
     */
    @Override
    public Observable<CustomerVirtualCardBean> sendCustomerCard(String membershipCode, String phone, String regionCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("membershipCode", membershipCode);
        // The phone argument goes out under the key cardCode and regionCode under operator. The
        // server reads them by these key names, so renaming a key changes what it receives.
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

    /**
     * The tags argument is sent as GuiderMobile, not as a tag list, and the code as MemberCode.
     * These keys are capitalised, unlike the lowercase membershipCode used by the card calls.
     */
    @Override
    public Observable<MemberDetailBean> getMemberDetail(String tags, String membershipCode) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("GuiderMobile", tags);
        jsonObject.put("MemberCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getMemberDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * page, size and guid all travel as strings, with guid under openId. This method and
     * getMemberOfflineShop build the same four-key body and differ only in the endpoint they call.
     */
    @Override
    public Observable<List<MemberOnlineBean>> getMemberOnlineShop(String page, String size, String guid, String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("openId", guid);
        jsonObject.put("memebershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getMemberOnlineShop(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<List<MemberOnlineBean>> getMemberOfflineShop(String page, String size, String guid, String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        jsonObject.put("openId", guid);
        jsonObject.put("memebershipCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getMemberOfflineShop(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Each value becomes its own text part with media type multipart/form-data. A null value fails
     * in RequestBody.create with a NullPointerException before any request is built.
     */
    @Override
    public Observable<MemberSxListBean> getMemberSx(String guider_cc, String account_code, String customer_code) {
        RequestBody guider_cc_ = RequestBody.create(MediaType.parse("multipart/form-data"), guider_cc);
        RequestBody account_code_ = RequestBody.create(MediaType.parse("multipart/form-data"), account_code);
        RequestBody customer_code_ = RequestBody.create(MediaType.parse("multipart/form-data"), customer_code);
        // The parts are passed as customer, guider, account, which is not this method's parameter
        // order. The service method's own part names decide which form field each value becomes.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getMemberSx(customer_code_, guider_cc_, account_code_);
    }

    /**
     * Builds the same three-part form as getMemberSx and sends it to a different endpoint on the
     * same base URL.
     */
    @Override
    public Observable<MemberJcListBean> getMemberJc(String guider_cc, String account_code, String customer_code) {
        RequestBody guider_cc_ = RequestBody.create(MediaType.parse("multipart/form-data"), guider_cc);
        RequestBody account_code_ = RequestBody.create(MediaType.parse("multipart/form-data"), account_code);
        RequestBody customer_code_ = RequestBody.create(MediaType.parse("multipart/form-data"), customer_code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getMemberJc(customer_code_, guider_cc_, account_code_);
    }

    /**
     * Sends only MemberCode. MemberModel.getMemberTags calls the same endpoint but also adds
     * source "query".
     */
    @Override
    public Observable<MemberTagListBean> getMemberTags(String membershipCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MemberCode", membershipCode);
        return MemberRetrofitManager.getInstance().getService().getMemberTags(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    @Override
    public Observable<MemberCouponBean> getMemberCoupon(String memberCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MemberCode", memberCode);
        return MemberRetrofitManager.getInstance().getService().getMemberCoupon(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

    /**
     * Sends the new mark name under markName, next to memberCode, both with lowercase keys. The
     * emitted Boolean is the service's parsed result.
     */
    @Override
    public Observable<Boolean> editMarkName(String memberCode, String remark) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberCode", memberCode);
        jsonObject.put("markName", remark);
        return MemberRetrofitManager.getInstance().getService().editMarkName(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }
}
