/*
 * Declares the model-view-presenter roles for the cashier's sales screens. A screen implements
 * View and asks the Presenter for sales lists, failed sales, credit sales (sxsy) and deposit lists
 * (jcd). It can also re-check a payment, repay a credit sale or change an order's state. The
 * Model's methods return RxJava Observables of the response beans, and each bean type has a show
 * method on the View. The interfaces share no state, and IXDBasePresenter's type argument binds a
 * Presenter to this View.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;

import io.reactivex.Observable;

/**
 * Contract for the cashier's sales lists: sales, failed sales, credit sales and deposits, plus
 * payment re-checks, repayment and order-state changes.
 */
public interface ISYSalesListContract {
    /**
     * Screen callbacks. The refresh methods report how a paged load ended, and showErrorType takes
     * an int code whose values this contract does not define.
     */
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        /**
         * Receives the entity that Model.getSalesList emits.
         */
        void showSalesList(SYSalesListEntity entity);

        /**
         * Receives the failed-sales bean that Model.getSalesListError emits.
         */
        void showSalesErrorList(SalesErrorListBean bean);

        void showSalesDelete(FormNullEntity entity);

        /** Result of a payment re-check for document {@code djbh}; {@code type} is the caller's tag. */
        void showPayResult(PayResultBean result, String djbh, int type);

        /**
         * Receives the credit-sales bean that Model.getSxsyList emits.
         */
        void showSxsyLsit(CreditSalesListBean bean);

        /**
         * Receives the deposit bean that Model.getJcdList emits.
         */
        void showJcdLsit(JcdListBean bean);

        /**
         * Has the same name as the Presenter's sxsyRepay but takes the FormNullEntity that
         * Model.sxsyRepay emits.
         */
        void sxsyRepay(FormNullEntity entity);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Takes the same fifteen parameters, in the same order and with the same names and types,
         * as Model.getSalesList. Paging is carried by the pageLoad string, not by ints.
         */
        void getSalesList(int status, int step, String keyword, String startTime, String endTime, String shopCode,
                          String userCode, String authorization, String orderType, String pageLoad, String isOverseas,
                          String betweenVipLevelMin, String betweenVipLevelMax, String orderAmount, String amount);

        /**
         * Takes the same two strings as Model.getSalesListError.
         */
        void getSalesListError(String userCode, String startTime);

        /** activeId, when given, is queried instead of djbh; djbh and type come back in showPayResult. */
        void checkPayResult(String tradeNo, String payType, String paymentNo, String djbh, String amount,
                            String payId, int type, String activeId);

        /**
         * Takes the same ten strings, in the same order, as Model.getSxsyList.
         */
        void getSxsyList(String searchKey, String startTime, String endTime, String channelCode, String shopCode,
                         String orderStatus, String operateKind, String saleKind, String timeKind, String orderDateEnd);

        /**
         * Takes the same twelve strings as Model.getJcdList. Shop code, start time and end time
         * each appear twice (shopCode and shopCode1, and so on).
         */
        void getJcdList(String startTime, String endTime, String shopCode, String userCode, String appType, String type,
                        String searchKey, String shopCode1, String isOverSea, String startTime1, String endTime1,
                        String pageLoad);

        /**
         * Takes the same seven strings as Model.sxsyRepay.
         */
        void sxsyRepay(String channelCode, String orderNum, String thirdDate, String type, String tradeNo,
                       String amount, String userCode);

        /**
         * Takes the same three strings as Model.editOrderState.
         */
        void editOrderState(String orderNo, String orderState, String remark);
    }

    /**
     * Each method returns an Observable of the response bean. Calls that only report success emit
     * FormNullEntity.
     */
    interface Model extends IXDModel {
        Observable<SYSalesListEntity> getSalesList(int status, int step, String keyword, String startTime, String endTime,
                                                   String shopCode, String userCode, String authorization,
                                                   String orderType, String pageLoad, String isOverseas,
                                                   String betweenVipLevelMin, String betweenVipLevelMax,
                                                   String orderAmount, String amount);

        Observable<SalesErrorListBean> getSalesListError(String userCode, String startTime);

        /**
         * The only Model method whose parameters differ from the Presenter method of the same
         * name.
         */
        Observable<PayResultBean> checkPayResult(String tradeNo, String payType, String paymentNo, String shopCode,
                                                 String amount, String outTradeNo);

        Observable<CreditSalesListBean> getSxsyList(String searchKey, String startTime, String endTime,
                                                    String channelCode, String shopCode, String orderStatus,
                                                    String operateKind, String saleKind, String timeKind,
                                                    String orderDateEnd);

        Observable<JcdListBean> getJcdList(String startTime, String endTime, String shopCode, String userCode,
                                           String appType, String type, String searchKey, String shopCode1,
                                           String isOverSea, String startTime1, String endTime1, String pageLoad);

        Observable<FormNullEntity> sxsyRepay(String channelCode, String orderNum, String thirdDate, String type,
                                             String tradeNo, String amount, String userCode);

        Observable<FormNullEntity> editOrderState(String orderNo, String orderState, String remark);
    }
}
