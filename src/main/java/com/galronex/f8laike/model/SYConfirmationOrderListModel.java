/*
 * Builds the multipart form bodies for the server calls used when confirming a receipt order:
 * coupons, payment types, stored-value cards, points, deposits, online pay, order submit and lock
 * state. Every method follows the same path. It wraps each String argument in a RequestBody typed
 * multipart/form-data and adds any fixed or UserManager-derived parts. It then returns the
 * Observable from the service that OtherRetrofitManager provides for ApiConstants.SYBaseUrl,
 * unchanged. The class keeps no fields, so its methods need no call order, and subscribing,
 * threading and error handling are left to the caller.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONArray;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYConfirmationOrderContract;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.IntegralPayBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.bean.StoredValueBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * class note：确认小票订单
 */
public class SYConfirmationOrderListModel implements ISYConfirmationOrderContract.Model {

    /**
     * 获取优惠券内容列表
     */
    @Override
    public Observable<CouponInfoBean> getCouponInfo(String arrivalNo, String testCodesJson, String itemCode, String couponCode, String totalAmount) {
        // The caller's String arguments go into the parts without null checks, unlike
        // getPayTypeList below, so a null value reaches RequestBody.create as is.
        RequestBody arrivalNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrivalNo);
        RequestBody testCodesJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), testCodesJson);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody couponCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), couponCode);
        // This part does not come from the arguments: it is read from
        // UserManager.getSYUserShopCode() on every call, so it always carries the shop code
        // UserManager holds at that moment and callers cannot override it.
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        RequestBody totalAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), totalAmount);
        // The bodies are passed with the shop code between the coupon code and the total amount;
        // this order must match the service's getCouponInfo parameters, since position decides
        // which form field each body fills.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getCouponInfo(arrivalNoBody, testCodesJsonBody, itemCodeBody, couponCodeBody, doctorIdBody, totalAmountBody);
    }


    /**
     * 发送极诊单信息
     */
    @Override
    public Observable<FormNullEntity> saveJcd(String jcdParams) {
        // The whole jcd parameter string is sent as one part; any structure inside it is built by
        // the caller.
        RequestBody paramsBody = RequestBody.create(MediaType.parse("multipart/form-data"), jcdParams);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .saveJcd(paramsBody);
    }

    /**
     * 获取支付方式数据列表
     */
    @Override
    public Observable<PayTypeEntity> getPayTypeList(String totalAmount, String itemCode, String doctorId, String group) {
        // Each null argument is replaced by empty text before wrapping, so all four bodies are
        // always created; for example, a null group is sent as an empty group part.
        if (totalAmount == null)
            totalAmount = "";
        if (itemCode == null)
            itemCode = "";
        if (doctorId == null)
            doctorId = "";
        if (group == null)
            group = "";
        RequestBody totalAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), totalAmount);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody groupBody = RequestBody.create(MediaType.parse("multipart/form-data"), group);

        // Bodies are passed in parameter order: total amount, item code, doctor id, group.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getPayType(totalAmountBody, itemCodeBody, doctorIdBody, groupBody);
    }

    /**
     * 确认成交
     */
    @Override
    public Observable<SYConfirmationReceiptOrderBackEntity> submit(String accid, String doctorId, String user_id) {
        // Only the order id, doctor id and user id come from the caller, and none of them is
        // null-checked.
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
        // The item, payment and coupon lists are each a fresh fastjson JSONArray serialised while
        // empty, so these three parts always carry the text [] whatever the order contains.
        RequestBody itemArrayBody = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        RequestBody payArrayBody = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        RequestBody couponArrayBody = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .submit(accidBody, doctorIdBody, userIdBody, itemArrayBody, payArrayBody, couponArrayBody);
    }

    /**
     * 混合支付失败订单上传
     */
    @Override
    public Observable<PayUploadErrorBean> submitOrderError(String arrivalNo, String doctorId, String uploadType) {
        // arrivalNo, doctorId and uploadType are wrapped unchanged, with no null checks.
        RequestBody arrivalNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrivalNo);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody uploadTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadType);
        // As in submit, the payment list part is always an empty JSON array ([]), so only the
        // three string arguments vary from call to call.
        RequestBody payArrayBody = RequestBody.create(MediaType.parse("multipart/form-data"), new JSONArray().toJSONString());
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .submitOrderError(arrivalNoBody, doctorIdBody, uploadTypeBody, payArrayBody);
    }

    /**
     * 获取优惠券列表
     */
    @Override
    public Observable<SYCouponEntity> getCouponList(String sy_doctorId, String openId, String patientId) {
        // Bodies are built in the order doctor id, patient id, open id, but the service call takes
        // them as doctor id, open id, patient id; only the call's argument order decides which
        // field each value fills, so keep it matched to the service signature when editing.
        RequestBody sy_doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sy_doctorId);
        RequestBody patientIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), patientId);
        RequestBody openIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), openId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getCouponList(sy_doctorIdBody, openIdBody, patientIdBody);
    }

    /**
     * 获取储值卡信息
     */
    @Override
    public Observable<SYCouponInfoEntity> getCzkInfo(String accid, String amount, String watch_code, String cardNo, String payNo, String group, String isRefill, String necessary, String itemCode, String user_id) {
        // All ten arguments are wrapped one to one without null checks. Only the third
        // (watch_code) and eighth (necessary) differ from getCzkInfoStored, which sends a channel
        // code and a store code in those positions.
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody amountBody = RequestBody.create(MediaType.parse("multipart/form-data"), amount);
        RequestBody watchCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), watch_code);
        RequestBody cardNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardNo);
        RequestBody payNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), payNo);
        RequestBody groupBody = RequestBody.create(MediaType.parse("multipart/form-data"), group);
        RequestBody isRefillBody = RequestBody.create(MediaType.parse("multipart/form-data"), isRefill);
        RequestBody necessaryBody = RequestBody.create(MediaType.parse("multipart/form-data"), necessary);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
        // Parts are passed in exactly the parameter order, so any reordering of the signature must
        // be mirrored here.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getCzkInfo(accidBody, amountBody, watchCodeBody, cardNoBody, payNoBody, groupBody
                        , isRefillBody, necessaryBody, itemCodeBody, userIdBody);
    }

    /**
     * Same ten-part shape and order as getCzkInfo, but it calls the service's getCzkInfoStored,
     * and the reply type is StoredValueBean instead of SYCouponInfoEntity.
     */
    @Override
    public Observable<StoredValueBean> getCzkInfoStored(String accid, String amount, String channelCode, String cardNo, String payNo, String group, String isRefill, String storeCode, String itemCode, String user_id) {
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody amountBody = RequestBody.create(MediaType.parse("multipart/form-data"), amount);
        RequestBody channelCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody cardNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardNo);
        RequestBody payNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), payNo);
        RequestBody groupBody = RequestBody.create(MediaType.parse("multipart/form-data"), group);
        RequestBody isRefillBody = RequestBody.create(MediaType.parse("multipart/form-data"), isRefill);
        RequestBody storeCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
        // channelCode fills the third slot and storeCode the eighth; the argument order must match
        // the service's getCzkInfoStored.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getCzkInfoStored(accidBody, amountBody, channelCodeBody, cardNoBody, payNoBody, groupBody
                        , isRefillBody, storeCodeBody, itemCodeBody, userIdBody);
    }

    /**
     * vip储值卡密码校验
     */
    @Override
    public Observable<FormNullEntity> verifyVipPwd(String memberId, String cardId, String password, String mobile) {
        // Member id, card id, password and mobile are wrapped as given, with no null checks or
        // trimming.
        RequestBody memberIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), memberId);
        RequestBody cardIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardId);
        RequestBody passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"), password);
        RequestBody mobileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        // A fixed fifth part with the text vip_czk_js is added on every call; callers cannot
        // change it.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "vip_czk_js");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .verifyVipPwd(memberIdBody, cardIdBody, passwordBody, mobileBody, type);
    }

    /**
     * 修改订单状态
     */
    @Override
    public Observable<FormNullEntity> editOrderState(String accid, String sulf_doctor_id, String lock_state) {
        // The three caller values are wrapped unchanged; lock_state goes out as whatever text the
        // caller passes.
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody sulfDoctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sulf_doctor_id);
        RequestBody lockStateBody = RequestBody.create(MediaType.parse("multipart/form-data"), lock_state);
        // The overtime part is always empty text, so callers of this method can vary only the
        // order id, doctor id and lock state.
        RequestBody overTimeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().editOrderState(accidBody, sulfDoctorIdBody, lockStateBody, overTimeBody);
    }

    /**
     * Sends the five arguments, each as one part in parameter order, to the service's integralPay
     * and returns its IntegralPayBean stream.
     */
    @Override
    public Observable<IntegralPayBean> integralPayChange(String accid, String watchCode, String amount, String itemCode, String total_amount) {
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody watchCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), watchCode);
        RequestBody amountBody = RequestBody.create(MediaType.parse("multipart/form-data"), amount);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody total_amountBody = RequestBody.create(MediaType.parse("multipart/form-data"), total_amount);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .integralPay(accidBody, watchCodeBody, amountBody, itemCodeBody, total_amountBody);
    }

    @Override
    public Observable<DepositSaveBean> saveDeposit(String depositInfo) {
        // depositInfo travels as a single part; any structure inside it is built by the caller,
        // and the reply is a DepositSaveBean.
        RequestBody depositInfoBody = RequestBody.create(MediaType.parse("multipart/form-data"), depositInfo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .saveDeposit(depositInfoBody);
    }

    /**
     * Sends three caller values plus the item code, and adds a count part that is fixed here.
     */
    @Override
    public Observable<FormNullEntity> updateDeposit(String dipositNo, String keepNoUp, String account, String itemCode) {
        RequestBody dipositNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), dipositNo);
        RequestBody keepNoUpBody = RequestBody.create(MediaType.parse("multipart/form-data"), keepNoUp);
        RequestBody accountBody = RequestBody.create(MediaType.parse("multipart/form-data"), account);
        // The count part is always the text 1, whatever the caller passes.
        RequestBody countBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        // The call order differs from the creation order: the count goes second, between the
        // deposit number and keepNoUp, then account and item code; keep this aligned with the
        // service's updateDeposit parameters.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .updateDeposit(dipositNoBody, countBody, keepNoUpBody, accountBody, itemCodeBody);
    }

    /**
     * 返回支付结果
     */
    @Override
    public Observable<FormNullEntity> returnPay(String type, String item_code, String watch_code, String patient_id, String yue, String accid, String oid, String total_amount, String device_info) {
        // All nine arguments are wrapped one to one, with no null checks. yue, total_amount and
        // device_info go out as the exact text the caller supplies, since no number formatting is
        // done here.
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody item_codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), item_code);
        RequestBody watch_codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), watch_code);
        RequestBody patient_idBody = RequestBody.create(MediaType.parse("multipart/form-data"), patient_id);
        RequestBody yueBody = RequestBody.create(MediaType.parse("multipart/form-data"), yue);
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody oidBody = RequestBody.create(MediaType.parse("multipart/form-data"), oid);
        RequestBody total_amountBody = RequestBody.create(MediaType.parse("multipart/form-data"), total_amount);
        RequestBody device_infoBody = RequestBody.create(MediaType.parse("multipart/form-data"), device_info);
        // Passed in the same order as the method's parameters, type first and device_info last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .returnPayResult(typeBody, item_codeBody, watch_codeBody, patient_idBody
                        , yueBody, accidBody, oidBody, total_amountBody, device_infoBody);
    }

    /**
     * All eight caller values are wrapped in parameter order, with platform as the last part, and
     * the reply is parsed as SqbPaySuccessBean.
     */
    @Override
    public Observable<SqbPaySuccessBean> onlinePay(String accid, String code, String total_amount, String itemCode, String doctorId, String payNo, String channelCode, String platform) {
        RequestBody accidBody = RequestBody.create(MediaType.parse("multipart/form-data"), accid);
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody totalAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), total_amount);
        RequestBody itemCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemCode);
        RequestBody doctorIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), doctorId);
        RequestBody payNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), payNo);
        RequestBody channelCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody zfPlatform = RequestBody.create(MediaType.parse("multipart/form-data"), platform);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .onlinePay(accidBody, codeBody, totalAmountBody, itemCodeBody, doctorIdBody, payNoBody, channelCodeBody, zfPlatform);
    }


}
