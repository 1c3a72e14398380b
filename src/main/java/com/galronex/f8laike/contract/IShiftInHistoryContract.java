/*
 * Pairs a paged history query with one write, rukuShiftIN, and the Model and Presenter signatures
 * match exactly. getShiftInList filters by keywords, an int type, an int status and a date string.
 * rukuShiftIN emits FormNullEntity, so its outcome carries no typed payload.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;

import io.reactivex.Observable;

/**
 *调拨-入库-历史记录
 */

public interface IShiftInHistoryContract {


    interface Model extends IXDModel {
        Observable<ShiftInHistoryEntity> getShiftInList(int pageNo, int pageSize, String token,String merchantId,String keywords,int type,int status,String date);
        Observable<FormNullEntity> rukuShiftIN(String token, String zblCode, String merchantId);
    }

    interface View extends IXDBaseView {

        void showHistoryList(ShiftInHistoryEntity info);

        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        /**
         * The int is passed alongside the message, and nothing in this contract fixes its values.
         */
        void  showSuccess(String msg,int tyep);

        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getShiftInList(int pageNo, int pageSize, String token,String merchantId,String keywords,int type,int status,String date);
        void rukuShiftIN(String token, String zblCode, String merchantId);
    }
}
