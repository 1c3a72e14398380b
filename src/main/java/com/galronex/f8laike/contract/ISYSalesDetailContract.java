/*
 * Declares View, Presenter and Model for one sales ticket detail: loading it, deleting it and
 * printing it. Presenter methods return void, and Model methods return RxJava Observables whose
 * payloads match showSalesDetail, showRepealSuccess and showPrintSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;

import io.reactivex.Observable;

public interface ISYSalesDetailContract {
    interface View extends IXDBaseView {
        void showErrorType(int errorType);


        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showSalesDetail(SYSalesDetailEntity data);

        void showRepealSuccess(SYHoldOrderEntity data);

        void showPrintSuccess(PrintEntity data);

    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Deletion returns an SYHoldOrderEntity, the same type showRepealSuccess takes, and the
         * Model names the id orderId.
         */
        void deleteSmallTicketDetailDetail(String smallTicketDetailItemId);

        /**
         * The Model names the second argument shopId where the Presenter names it userId.
         */
        void getSalesDetail(String smallTicketDetailItemId, String userId);

        void printOrder(String orderId, String shopId);

    }

    interface Model extends IXDModel {
        Observable<SYHoldOrderEntity> deleteSmallTicketDetailDetail(String orderId);

        Observable<SYSalesDetailEntity> getSalesDetail(String orderId, String shopId);

        Observable<PrintEntity> printOrder(String orderId, String shopId);
    }

}
