/*
 * Defines the three roles of the recharge screen as nested interfaces. Each Presenter method has a
 * Model twin with the same parameters that returns an Observable, and the View has a show method
 * for each Model result type: getCzfs to showRechargeFs, generalDownload to showGeneralDownload,
 * getGuideList to showGuideList, getPayTypeList to showPayTypeList. vipRecharge and vipRefund
 * produce FormNullEntity, which no View method takes.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;

import io.reactivex.Observable;

/**
 * Contract for member recharge and refund: the payment and recharge methods, guides, the
 * member's balances, and the recharge/refund itself.
 */
public interface IRechargeContract {
    /**
     * Loading, refresh and error callbacks carry no result data, apart from a message string or an
     * int error type; each show method takes one result entity.
     */
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void resetDataNo();

        void showErrorType(int type);

        void showGuideList(SyGuideEntity entity);

        void showPayTypeList(PayTypeEntity entity);

        void showRechargeFs(SYRechargeFsEntity entity);

        void showGeneralDownload(SYGeneralEntity entity);

        void showSuccess();
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * All thirteen values, amounts included, are Strings in the same order as the Model's
         * vipRecharge, so a swapped argument still compiles.
         */
        void vipRecharge(String customCode, String accountSetCode, String type, String chargeType, String attrCode,
                         String sumAmount, String payNetAmount, String payNetLessAmount, String bankCode,
                         String bankName, String cardNum, String bankSNCode, String remark);

        /**
         * Refund uses customerCode where recharge uses customCode; all ten values are plain
         * Strings in the Model's order.
         */
        void vipRefund(String customerCode, String code, String refundType, String attrCode, String refundAmount,
                       String payCode, String payName, String checkSNCode, String codeType, String remark);

        void getCzfs(String type);

        void generalDownload(String customCode, String accountSetCode);

        void getGuideList(String type, String ids);

        void getPayTypeList(String type);
    }

    interface Model extends IXDModel {
        Observable<FormNullEntity> vipRecharge(String customCode, String accountSetCode, String type, String chargeType,
                                               String attrCode, String sumAmount, String payNetAmount,
                                               String payNetLessAmount, String bankCode, String bankName,
                                               String cardNum, String bankSNCode, String remark);

        Observable<FormNullEntity> vipRefund(String customerCode, String code, String refundType, String attrCode,
                                             String refundAmount, String payCode, String payName, String checkSNCode,
                                             String codeType, String remark);

        Observable<SYRechargeFsEntity> getCzfs(String type);

        Observable<SYGeneralEntity> generalDownload(String customCode, String accountSetCode);

        Observable<SyGuideEntity> getGuideList(String type, String ids);

        Observable<PayTypeEntity> getPayTypeList(String type);
    }
}
