/*
 * Declares the contract for a paged history list of OutboundEntity and three actions on one record
 * by id: removeThck, confirmThck and terminatsdthd. Presenter and Model use the same names and
 * parameters, and each action yields a FormNullEntity Observable.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IOutBoundHistoryContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void showHistoryList(OutboundEntity outboundEntity);

        void showSeccuss(String message);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        /**
         * Passes eight values in the same order as Model.getStockOutList. The dates and status are
         * plain strings, and nothing in this contract fixes their format.
         */
        void getStockOutList(int pageNum, int pageSize, String fhck, String bhck, String startDate, String endDate, String status, String keyword);

        void removeThck(String id);
        void confirmThck(String id,String reason,String fhck);

        void terminatsdthd(String id,String reason);
    }

    public interface Model extends IXDModel {

        Observable<OutboundEntity> getStockOutList(int pageNum, int pageSize, String fhck, String bhck, String startDate, String endDate, String status, String keyword);

        /**
         * No View method in this contract takes a FormNullEntity. The only string callback is
         * showSeccuss.
         */
        Observable<FormNullEntity> removeThck(String id);
        Observable<FormNullEntity> confirmThck(String id,String reason,String fhck);
        Observable<FormNullEntity> terminatsdthd(String id,String reason);
    }

}
