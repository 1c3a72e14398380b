/*
 * Pairs a paged shift-out history query with three writes keyed by hdckCode, and Model and
 * Presenter signatures match exactly. getShiftOutList takes an int listType in addition to type
 * and status. confirmShiftHdck and terminatShiftHdck need both billCode and hdckCode, and
 * terminatShiftHdck also needs a reason, while removeShiftHdck needs only hdckCode. All three emit
 * FormNullEntity, and the View's showSuccess takes a message and an int.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;

import io.reactivex.Observable;

/**
 *调拨-出库-历史记录
 */

public interface IShiftOutHistoryContract {


    interface Model extends IXDModel {
        Observable<ShiftOutHistoryEntity> getShiftOutList(int pageNo, int pageSize, String token,String merchantId,String keywords,int type,int status,int listType,String date);
        Observable<FormNullEntity> confirmShiftHdck(String billCode, String hdckCode, String merchantId);
        Observable<FormNullEntity> removeShiftHdck(String hdckCode, String merchantId);
        Observable<FormNullEntity> terminatShiftHdck(String billCode, String hdckCode, String reason,String merchantId);

    }

    interface View extends IXDBaseView {

        void showHistoryList(ShiftOutHistoryEntity info);

        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        void  showSuccess(String msg,int tyep);

        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getShiftOutList(int pageNo, int pageSize, String token,String merchantId,String keywords,int type,int status, int listType,String date);
        void confirmShiftHdck(String billCode, String hdckCode, String merchantId);
        void removeShiftHdck(String hdckCode, String merchantId);
        void terminatShiftHdck(String billCode, String hdckCode, String reason,String merchantId);
    }
}
