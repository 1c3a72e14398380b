/*
 * Defines the model, view and presenter roles for a receivables summary and its detail list. Both
 * queries put an int type code ahead of the shared date range, keyword, page number, page size and
 * store id. Each Presenter method mirrors its Model call's parameters, and results come back
 * through getYingShouHuiZongSuccess or getYingShouHuiZongDetailSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;

import io.reactivex.Observable;

public interface IYingShouHuiZongContract {
    interface Model extends IXDModel {
        /**
         * type is a plain int with no range enforced at this level; its meaning is fixed by
         * whatever implements the call.
         */
        Observable<YingShouHuiZongEntity>getList(int type, String startDate, String endDate, String keyword , int pageNo, int pageSize, String storeId);

        Observable<YingShouDetailEntity>getDetailList(int type , String startDate, String endDate, String keyword , int pageNo, int pageSize, String storeId);
    }

    interface View extends IXDBaseView {
        //应收汇总
        void getYingShouHuiZongSuccess(YingShouHuiZongEntity entity);

        //应收详情
        void getYingShouHuiZongDetailSuccess(YingShouDetailEntity entity);

        void refreshDataNo();

        void refreshDataError();

        void showErrorType(int errorId);

        void showToast(String message);

        void refreshDataFinish();

        void showLoading(String s);

        void resetDataNo();

        void hideLoading();

    }

    interface Presenter extends IXDBasePresenter<View> {
        //应收汇总
        void getList(int type, String startDate, String endDate, String keyword , int pageNo, int pageSize, String storeId);

        //应收详情
        void getDetailList(int type ,  String startDate, String endDate, String keyword , int pageNo, int pageSize, String storeId);
    }
}
