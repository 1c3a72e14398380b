/*
 * Requests paged integral, money and VipCzk lists and a coupon list from the store-side service at
 * ApiConstants.SYBaseUrl, returning each Observable untouched. The three list methods send the
 * same five multipart/form-data parts in the same order: page, size, keyword, user code and shop
 * code. The coupon call sends only keyword, shop code and user id. Unlike the other models, this
 * class implements its contract directly without extending XDModel.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralAndMoneyModel implements ISYIntegralAndMoneyListContract.Model {
    @Override
    public Observable<SYIntegralEntity> getIntegralList(int page, int size, String keyword, String userCode, String shopCode) {
        // page and size become text through concatenation, so page 3 is sent as "3". keyword,
        // userCode and shopCode are sent exactly as given.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getIntegralList(body, body1, body2, body3, body4);
    }

    @Override
    public Observable<SYMoneyEntity> getMoneyList(int page, int size, String keyword, String userCode, String shopCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getMoneyList(body, body1, body2, body3, body4);
    }

    /**
     * Same five-part layout as getIntegralList and getMoneyList; only the endpoint and the result
     * type differ.
     */
    @Override
    public Observable<VipCzkInfoBean> getVipCzkList(int page, int size, String keyword, String userCode, String shopCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getVipCzkList(body, body1, body2, body3, body4);
    }

    @Override
    public Observable<SYCouponEntity> getCouponList(String keyword, String shopCode, String userId) {
        // The local names are out of sequence, but the call passes keyword, shopCode and userId,
        // the same order as the parameters.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCouponList(body, body1, body2);
    }
}
