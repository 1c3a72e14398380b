/*
 * Declares View, Presenter and Model for confirming and paying an order: coupons, pay types,
 * online pay and returnPay, deposits, getCzkInfo and verifyVipPwd. Presenter methods return void,
 * so results surface through View callbacks, while Model methods return RxJava Observables. The
 * two layers are not one-to-one: Model adds getCzkInfoStored and integralPayChange with no
 * Presenter counterpart, and Presenter.getCzkInfo takes twelve arguments where Model.getCzkInfo
 * takes ten.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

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

import io.reactivex.Observable;

public interface ISYConfirmationOrderContract {
    interface View extends IXDBaseView {
        void showErrorType(int errorType);

        void showCouponList(SYCouponEntity data);

        void showToast(String msg);

        /**
         * showCouponInfo is overloaded. This form takes a CouponInfoBean and a string
         * (Model.getCouponInfo's payload), and the other takes an SYCouponInfoEntity with an id,
         * an amount and two strings (Model.getCzkInfo's payload). The compiler picks between them
         * by argument types.
         */
        void showCouponInfo(CouponInfoBean data, String erweima);

        void showLoading(String msg);

        void hideLoading();

        void showSaveDeposit(DepositSaveBean data);

        void showCouponInfo(SYCouponInfoEntity data, String couponId, double amount, String s, String s1);

        void showPayTypeList(PayTypeEntity data);

        void onlinePaySuccess(SqbPaySuccessBean data);

        void showReturnPay(FormNullEntity data);

        void showSubmitSuccess(SYConfirmationReceiptOrderBackEntity data);

        void showSubmitOrderSuccess(PayUploadErrorBean data);

        /**
         * Takes a boxed Boolean, so a caller can pass null as well as true or false, together with
         * a message.
         */
        void verify(Boolean aBoolean, String message);

        void showCouponFail(String msg);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getCouponList(String shopId, String userId, String userCustomerId);

        /**
         * The Model counterpart names these five strings shopId, userId, couponNo, userCustomerId
         * and mainId, in the same positions.
         */
        void getCouponInfo(String userId, String userId1, String s, String userCustomerId, String mainId);

        void getPayTypeList(String orderId, String shopId, String stringCustomerId, String type);

        /**
         * Passes eight strings in the same order the Model uses. The last, named hashMap, is a
         * String, so any map must already be text when it is passed.
         */
        void onlinePay(String orderId, String mainId, String med, String shopId, String stringCustomerId, String code, String customer, String hashMap);

        /**
         * Takes nine strings, adding stringCustomerId before med, and Model.returnPay uses the
         * same order and names.
         */
        void returnPay(String orderId, String mainId, String stringCustomerId, String med,
                       String shopId, String stringCustomerId1, String code, String customer, String hashMap);

        void submit(String shopId, String stringCustomerId, String json);

        void saveDeposit(String deposit);

        void saveJcd(String id);

        void submitOrderError(String id, String id1, String json);

        void editOrderState(String id, String s, String state);

        /**
         * Of the twelve arguments, i is a double, while Model.getCzkInfo and getCzkInfoStored take
         * ten strings ending in amount. Those two Model calls differ only in payload,
         * SYCouponInfoEntity versus StoredValueBean.
         */
        void getCzkInfo(String mainId, String stringCustomerId, String mainId1, String s, String pmoneyData, String s1, String id, String orderId, String shopId, double i, String s2, String text);

        void updateDeposit(String orderId, String shopId, String s, String s1);

        void verifyVipPwd(String orderId, String shopId, String num, String pmoneyData);

    }

    interface Model extends IXDModel {
        Observable<SYCouponEntity> getCouponList(String shopId, String userId, String userCustomerId);

        Observable<CouponInfoBean> getCouponInfo(String shopId, String userId, String couponNo, String userCustomerId, String mainId);

        /**
         * Parameters are linked to the Presenter's getPayTypeList by position only, since the
         * names differ (shopId, userId, userCustomerId versus orderId, shopId, stringCustomerId).
         */
        Observable<PayTypeEntity> getPayTypeList(String shopId, String userId, String userCustomerId, String type);

        Observable<SqbPaySuccessBean> onlinePay(String orderId, String mainId, String med, String shopId, String stringCustomerId, String code, String customer, String hashMap);

        Observable<FormNullEntity> returnPay(String orderId, String mainId, String stringCustomerId, String med, String shopId, String stringCustomerId1, String code, String customer, String hashMap);

        Observable<SYConfirmationReceiptOrderBackEntity> submit(String shopId, String stringCustomerId, String json);

        Observable<DepositSaveBean> saveDeposit(String deposit);

        Observable<FormNullEntity> saveJcd(String id);

        Observable<PayUploadErrorBean> submitOrderError(String id, String id1, String json);

        Observable<FormNullEntity> editOrderState(String id, String s, String state);

        Observable<SYCouponInfoEntity> getCzkInfo(String mainId, String stringCustomerId, String mainId1, String s, String pmoneyData, String s1, String id, String orderId, String shopId, String amount);

        Observable<StoredValueBean>  getCzkInfoStored(String mainId, String stringCustomerId, String mainId1, String s, String pmoneyData, String s1, String id, String orderId, String shopId, String amount);

        Observable<FormNullEntity> updateDeposit(String orderId, String shopId, String s, String s1);

        Observable<FormNullEntity> verifyVipPwd(String orderId, String shopId, String num, String pmoneyData);

        Observable<IntegralPayBean> integralPayChange(String orderId, String shopId, String pointData, String amount, String orderId1);
    }
}
