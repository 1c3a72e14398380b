/*
 * Contract for a paged allocation record list and a ruku action on one record. The Model exposes
 * each as an RxJava Observable, and the Presenter repeats each as a void call. List results reach
 * the View through showHistoryList. The ruku result type is FormNullEntity, and showSeccuss takes
 * only a message String.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

public interface IDistributionContract {

    interface Model extends IXDModel {

        /**
         * Two start dates are taken, startDate in third place and startDate2 after splitby, and
         * both are Strings like their neighbours, so positions must be kept exactly.
         */
        Observable<DistributionEntity> getAllocateRecordList(int pageNum, int pageSize, String startDate, String endDate,
                                                             String splitby, String startDate2, String search, String type);

        Observable<FormNullEntity> ruku(String allt_id, String remark, String dateTime);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showHistoryList(DistributionEntity entity);

        void showErrorType(int type);

        void showSeccuss(String message);
    }


    interface Presenter extends IXDBasePresenter<View> {

        void getAllocateRecordList(int pageNum, int pageSize, String startDate, String endDate,
                                   String splitby, String startDate2, String search, String type);

        void ruku(String allt_id, String remark, String dateTime);
    }

}
