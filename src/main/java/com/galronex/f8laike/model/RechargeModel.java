/*
 * Sends member top-up and refund requests and loads the lists they rely on: top-up methods,
 * general account data, guides and payment types. Every method wraps its string arguments as
 * form-data parts and calls the service that OtherRetrofitManager builds for
 * ApiConstants.SYBaseUrl, returning its Observable unchanged. No state is kept between calls; the
 * only outside value read is the home permission flag on BaseApplication.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IRechargeContract;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargeModel implements IRechargeContract.Model {

    /**
     * Thirteen values become thirteen parts in the order the parameters are declared, and the
     * service call must receive them in that same order, since every part is built the same way
     * and nothing else tells them apart.
     */
    @Override
    public Observable<FormNullEntity> vipRecharge(String customCode, String accountSetCode,String type,String chargeType,String attrCode,String sumAmount,String payNetAmount,String payNetLessAmount,String bankCode,String bankName,String cardNum,String bankSNCode,String remark) {
        RequestBody customCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customCode);
        RequestBody accountSetCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), accountSetCode);
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody chargeTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), chargeType);
        RequestBody attrCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), attrCode);
        RequestBody sumAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), sumAmount);
        RequestBody payNetAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), payNetAmount);
        RequestBody payNetLessAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), payNetLessAmount);
        // Prefixing with "" turns a null bank code or bank name into the text "null", so these two
        // fields never reach RequestBody.create as a null string; the other fields are passed as
        // given.
        RequestBody bankCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + bankCode);
        RequestBody bankNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + bankName);
        RequestBody cardNumBody = RequestBody.create(MediaType.parse("multipart/form-data"), cardNum);
        RequestBody bankSNCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), bankSNCode);
        RequestBody remarkBody = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().vipRecharge(customCodeBody, accountSetCodeBody, typeBody, chargeTypeBody, attrCodeBody, sumAmountBody, payNetAmountBody, payNetLessAmountBody, bankCodeBody, bankNameBody, cardNumBody, bankSNCodeBody, remarkBody);
    }

    /**
     * The local body names repeat those of vipRecharge and do not match the values they hold:
     * customCodeBody carries customerCode, typeBody carries refundType, chargeTypeBody carries
     * attrCode, and so on down to bankNameBody carrying remark. Only position counts when they
     * reach vipRefund, so keep the argument order in step with the parameter list.
     */
    @Override
    public Observable<FormNullEntity> vipRefund(String customerCode, String code,String refundType,String attrCode,String refundAmount,String payCode,String payName,String checkSNCode,String codeType,String remark) {
        RequestBody customCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody accountSetCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), refundType);
        RequestBody chargeTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), attrCode);
        RequestBody attrCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), refundAmount);
        RequestBody sumAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), payCode);
        RequestBody payNetAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), payName);
        RequestBody payNetLessAmountBody = RequestBody.create(MediaType.parse("multipart/form-data"), checkSNCode);
        RequestBody bankCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), codeType);
        RequestBody bankNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().vipRefund(customCodeBody, accountSetCodeBody, typeBody, chargeTypeBody, attrCodeBody, sumAmountBody, payNetAmountBody, payNetLessAmountBody, bankCodeBody, bankNameBody);
    }

    @Override
    public Observable<SYRechargeFsEntity> getCzfs(String type) {
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCzfs(typeBody);
    }

    @Override
    public Observable<SYGeneralEntity> generalDownload(String customCode, String accountSetCode) {
        RequestBody customCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customCode);
        RequestBody accountSetCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), accountSetCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().generalDownload(customCodeBody, accountSetCodeBody);
    }

    @Override
    public Observable<SyGuideEntity> getGuideList(String type, String ids) {
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody idsBody = RequestBody.create(MediaType.parse("multipart/form-data"), ids);
        // The permission flag is read when the request is built and sent as "1" when set and "0"
        // otherwise, alongside the type and ids.
        RequestBody hasSYHomePermission = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission?"1":"0");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGuideList(typeBody, idsBody, hasSYHomePermission);
    }

    @Override
    public Observable<PayTypeEntity> getPayTypeList(String type) {
        // A null type is sent as an empty string, and the paging and type-setting parts are always
        // empty, so no page limits are sent from here.
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type == null ? "" : type);
        RequestBody currentIndexBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody typeSettingBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPayType(typeBody, currentIndexBody, pageSizeBody, typeSettingBody);
    }

}
