/*
 * Builds multipart requests for member detail, member transaction history, coupon lists and
 * single-card lookups against the SY base URL and returns the Retrofit Observable for each. Every
 * method wraps its inputs as text parts, adds a fixed transaction-kind value where the request
 * needs one, and passes the parts positionally to the matching service method.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISyVipDetailContract;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SyVipDetailModel implements ISyVipDetailContract.Model {

    @Override
    public Observable<SyVipDetailListEntity> getVipList(String vipCode,String shopCode,String startDate,String endDate) {
        // vipCode is wrapped unguarded while shopCode falls back to empty text when null.
        RequestBody brandCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), vipCode);
        RequestBody shopCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"),null !=shopCode ? shopCode : "");
        RequestBody startDateR  =RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody endDateR  =RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        // The transaction kind for this list is always the fixed text "vipdtl".
        RequestBody transKindR  =RequestBody.create(MediaType.parse("multipart/form-data"),"vipdtl");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getVipDetailList(brandCodeR,shopCodeR,startDateR,endDateR,transKindR);
    }

    @Override
    public Observable<SyVipDetailLiuShuiEntity> getLuiShuiList(String cardNo, String shopcode, int page, int pageSize) {
        RequestBody brandCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), null !=cardNo ? cardNo : "");
        RequestBody shopCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), null !=shopcode ? shopcode : "");
        // Page and page size are sent as decimal text through these two parts, so page 1 with size
        // 20 becomes "1" and "20".
        RequestBody startDateR  =RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody endDateR  =RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody transKindR  =RequestBody.create(MediaType.parse("multipart/form-data"),"APP");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getLuiShuiList(brandCodeR,shopCodeR,startDateR,endDateR,transKindR);

    }

    //商云优惠卷列表
    @Override
    public Observable<SYCouponEntity> getCouponList(String vipCode,String shopCode,String transKind){
        RequestBody brandCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), vipCode);
        RequestBody transKindR  =RequestBody.create(MediaType.parse("multipart/form-data"), transKind);
        RequestBody shopCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"),shopCode);
        // Shop code goes to the service before the transaction kind, although it is built after
        // it; the call order fixes each field's position.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCouponList(brandCodeR,shopCodeR,transKindR);
    }


    //商云vip详情
    @Override
    public Observable<SYVipKardEntity> getQtsyVip(String cardNo,String shopCode){
        RequestBody brandCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), cardNo);
        RequestBody shopCodeR  =RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        // The card lookup always sends the fixed transaction kind "000" with the card number and
        // shop code.
        RequestBody transKindR  =RequestBody.create(MediaType.parse("multipart/form-data"), "000");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQtsyVip(brandCodeR,shopCodeR,transKindR);

    }
}
