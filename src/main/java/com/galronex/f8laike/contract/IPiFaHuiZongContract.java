/*
 * Declares the contract for a summary list and a detail list, both queried with the same eight
 * values: start and end time, customerId, goodId, fhck, page, pageSize and type. Presenter and
 * Model methods match in name and parameter order. The Model returns PiFaHuiZongEntity and
 * PiFaHuiZongDetailEntity Observables, which map onto getListSuccess and getDetailSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IPiFaHuiZongContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void getListSuccess(PiFaHuiZongEntity entity);

        void getDetailSuccess(PiFaHuiZongDetailEntity entity);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        /**
         * Most arguments are positional strings of one type, so order matters: customerId comes
         * before goodId, and type comes last after the two ints.
         */
        void getList(String startTime,String endTime,String customerId,  String goodId,String fhck,int page,int pageSize, String type);

        void getDetail(String startTime,String endTime,String customerId, String goodId, String fhck,int page,int pageSize, String type);

    }

    public interface Model extends IXDModel {

        Observable<PiFaHuiZongEntity> getList(String startTime,String endTime,String customerId, String goodId,String fhck,int page,int pageSize, String type);
        Observable<PiFaHuiZongDetailEntity> getDetail(String startTime,String endTime,String customerId, String goodId,String fhck,int page,int pageSize, String type);
    }

}
