/*
 * Declares the contract for a summary list and its detail list, both queried by time range,
 * customerId, goodId, fhck, page, pageSize and type, plus wareHouse, an action on one orderId and
 * fhck. Presenter and Model share names and parameter order. The Model returns Observables of
 * PeiHuoHuiZongEntity and PeiHuoHuiZongDetailEntity, which match getListSuccess and
 * getDetailSuccess, and FormNullEntity for wareHouse.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IPeiHuoHuiZongContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void getListSuccess(PeiHuoHuiZongEntity entity);

        void getDetailSuccess(PeiHuoHuiZongDetailEntity entity);

        /**
         * Receives an int id beside the message, while wareHouse takes its orderId as a String.
         */
        void showWareSuccess(String msg,int id);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        /**
         * getList and getDetail take identical parameter lists, so the same filter values can
         * drive both. startTime and endTime are strings whose format is not fixed here.
         */
        void getList(String startTime,String endTime,String customerId,  String goodId,String fhck,int page,int pageSize, String type);

        void getDetail(String startTime,String endTime,String customerId, String goodId, String fhck,int page,int pageSize, String type);
        /**
         * Takes the same fhck string as the list queries, alongside one orderId.
         */
        void wareHouse(String orderId, String fhck);

    }

    public interface Model extends IXDModel {

        Observable<PeiHuoHuiZongEntity> getList(String startTime,String endTime,String customerId, String goodId,String fhck,int page,int pageSize, String type);
        Observable<PeiHuoHuiZongDetailEntity> getDetail(String startTime,String endTime,String customerId, String goodId,String fhck,int page,int pageSize, String type);
        Observable<FormNullEntity> wareHouse(String orderId, String fhck);
    }

}
