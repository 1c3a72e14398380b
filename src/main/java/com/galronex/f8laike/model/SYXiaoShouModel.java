/*
 * Builds the request parts for the cashier-side sales screens and hands each call to one shared
 * remote service reached through OtherRetrofitManager at ApiConstants.SYBaseUrl. Every method
 * wraps its values as RequestBody objects typed multipart/form-data and returns the service's
 * Observable unchanged. Some parts come from the caller, and others are filled here from
 * UserManager, the application instance, the clock or fixed literals. The class has no fields, so
 * calls share no state of their own and can come in any order.
 */
package com.galronex.f8laike.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementation of ISYXiaoShouContract.Model with no state; each method builds fresh bodies on
 * every call, so one instance can serve repeated requests.
 */
public class SYXiaoShouModel implements ISYXiaoShouContract.Model {

    /**
     * Sends the search text and the shop code, followed by a permission flag taken from the
     * application rather than from the caller.
     */
    @Override
    public Observable<SyGuideEntity> getGuideList(String text, String shopCode) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), text);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        // The flag is read from BaseApplication.mInstance at call time, so a change to
        // hasSYHomePermission affects the next request: true sends "1" and false sends "0".
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");

        // Parts are passed by position, so their order here must match the service method's
        // parameter list. The manager is looked up for the base URL on every call rather than held
        // in a field.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGuideList(body1,body2,body3);
    }

    @Override
    public Observable<GoodsExchangeBean> checkGoodsExchange(String barcode) {
        // Only the barcode comes from the caller; the shop code is the logged-in cashier's, read
        // from UserManager.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), barcode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        // Both time parts carry the current epoch time in whole seconds, because long division by
        // 1000L drops the milliseconds; for example, 1700000000999 ms becomes the text
        // "1700000000".
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"),TimeUtils.getNowMills()/1000L+"");
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), TimeUtils.getNowMills()/1000L+"");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().checkGoodsExchange(body1,body2,body3,body4);
    }

    @Override
    public Observable<SalesErrorListBean> getSalesListError(String startDate, String endDate) {
        // The start and end dates are sent exactly as given, with no format check or null guard
        // here.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSalesListError(body1,body2);
    }

    @Override
    public Observable<GoodsPackageBean> getPackageInfo(String goodsCode, String shopCode, String sellType) {

        // The three caller values go out unchanged in the order goods code, shop code, sell type,
        // and the call goes to getGoodsPackage on the service.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), sellType);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsPackage(body1,body2,body3);
    }

    @Override
    public Observable<SyKuweiBean> getSyKuwei(String shopCode, String text) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        // A null search text is replaced with empty text so callers may omit it; the shop code
        // gets no such guard.
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), text==null?"":text);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSYKuwei(body1,body2);
    }

    /**
     * The timestamp and sign are produced by the caller; this method only forwards them and adds a
     * fixed fifth part.
     */
    @Override
    public Observable<FormNullEntity> verifyVipPwd(String cardNo,String pwd, String timestamp, String sign) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), cardNo);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pwd);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), timestamp);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        // A constant literal is sent as the last part; no argument affects it.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), "vip_czk_js");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().verifyVipPwd(body1,body2,body3,body4,body5);
    }

    /**
     * The ten caller strings become ten parts, body1 through body10, in parameter order. Nothing
     * is defaulted or checked here, and the order must stay aligned with getCzkInfo on the
     * service.
     */
    @Override
    public Observable<SYCouponInfoEntity> getCzkInfo(String type,
                                                     String code,
                                                     String shopCode,
                                                     String fromDateTime,
                                                     String toDateTime,
                                                     String czkOrQuan,
                                                     String sceneCode,
                                                     String channelCode,
                                                     String timestamp,
                                                     String sign) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), fromDateTime);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), toDateTime);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), czkOrQuan);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), sceneCode);
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), timestamp);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCzkInfo(body1,body2,body3,body4,body5,body6,body7,body8,body9,body10);
    }

    @Override
    public Observable<SYCouponEntity> getCouponList(String type,
                                                    String shopCode,
                                                    String pageSize) {
        // The page size arrives as text and is forwarded untouched, after the type and shop code.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCouponList(body1,body2,body3);
    }

    @Override
    public Observable<SyVipListEntity> getVipList(int pageIndex, int pageSize, String text, String shopCode) {

        // The paging ints are turned into decimal text; for example, pageIndex 2 and pageSize 20
        // become "2" and "20".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        // A null search text or a null shop code is sent as empty text.
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), text == null ? "" : text);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode == null ? "" : shopCode);

        // The last five parts are always empty text. The service call still takes nine arguments,
        // so these parts fill the remaining positions.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getVipList(body1, body2, body3, body4, body5, body6, body7, body8, body9);

    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize,
                                                              String text,
                                                              String goodsName,
                                                              String moneyEndPos,
                                                              String moneyEnd,
                                                              String goodsCategory,
                                                              String lsStore) {

        // The paging values are already strings here; appending "" leaves a non-null value
        // unchanged and turns a null into the text "null".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), text);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        // The user code is taken from UserManager rather than from the caller, and it sits between
        // the goods name and the money-end settings.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), moneyEndPos);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), moneyEnd);

        // A missing category becomes empty text and a missing store becomes "000", the same
        // default that readGoodsStock uses for an empty warehouse code.
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCategory == null ? "" : goodsCategory);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), lsStore == null ? "000" : lsStore);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceListKhwy(body1, body2, body3, body4, body5, body6, body7, body7, body8, body9);
    }

    @Override
    public Observable<SyPromotionGoods> getGoodPromotion(String text) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), text);

        // The money-end settings are read from UserManager on each call rather than passed in.
        // They are sent with the position first and the end value second; for example, pos 2 and
        // end 1 give the parts "2" then "1".
        int moneyEnd = UserManager.getMoneyEnd();
        int moneyEndPos = UserManager.getMoneyEndPos();
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), moneyEndPos + "");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), moneyEnd + "");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPromotion(body1, body2, body3);
    }

    @Override
    public Observable<SyPendingOrderBackEntity> pendingOrder(String userCode, String shopCode) {

        // The user code and shop code are forwarded as given, in that order.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pendingOrder(body1, body2);
    }

    @Override
    public Observable<SyPendingOrderDateEntity> getPendingOrder(String onlyShop, String openTime, String shopCode) {

        // The open time is the first part and the shop code the second. Appending "" turns a null
        // openTime into the text "null".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), openTime + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPendingOrder(body1, body2);
    }


    @Override
    public Observable<SYVipKardEntity> getQtsyVip(String text, String shopCode) {
        // Sends the search text and shop code, plus a fixed third part "000".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), text);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), "000");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQtsyVip(body1, body2, body3);
    }

    @Override
    public Observable<SyVipDetailListEntity> getVipDetailList(String vipId, String sign, String shopCode) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), vipId);
        // A null sign is sent as empty text; vipId and shopCode are not guarded.
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), sign == null ? "" : sign);
        // The literal "sy" is always the third part, placed between the sign and the shop code.
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), "sy");
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getVipDetailList(body1, body2,body3,body4);
    }

    @Override
    public Observable<ReadStockBean> readGoodsStock(String goodsCode, String shopCode, String warehouseCode, String sign,
                                                    String specCode, String shortDate) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        // TextUtils.isEmpty treats both null and empty text as missing, so either case sends "000"
        // as the warehouse code.
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(warehouseCode) ? "000" : warehouseCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), specCode);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), shortDate);
        // The seventh part is always "0"; no parameter controls it.
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().readGoodsStork(body1, body2, body3, body4,body5,body6,body7);
    }

    @Override
    public Observable<DepositListBean> getDepositList(String shopCode, String fromdate, String todate, String type, String operator) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), fromdate);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), todate);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // These two parts are always empty text.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), operator);
        // The parts are passed out of numeric order: operator (body7) fills the fifth position,
        // and the two empty parts fill the sixth and seventh.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getDepositList(body1, body2, body3, body4, body7, body5, body6);
    }

    @Override
    public Observable<CouponInfoBean> getCouponInfo(String subTotal, String findType, String phoneNum, String begin_endDay
            , String shopCode) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), subTotal);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), findType);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), phoneNum);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), begin_endDay);
        // Two shop codes are sent: the cashier's own from UserManager as the fifth part and the
        // caller's shopCode as the sixth, and the two may differ.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCouponInfo(body1, body2, body3, body4, body5, body6);
    }

}
