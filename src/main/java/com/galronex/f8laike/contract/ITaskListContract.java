/*
 * Declares the contract for three task lists over a date range, each with int paging and a
 * showType string. One list is keyed by storeId, one by employeeId, and a detail list is again
 * keyed by storeId. Each Presenter method matches a Model method of the same name and parameters
 * that returns an Observable of its entity. The View has one show method per entity plus shared
 * loading, toast, error-type and refresh callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.StoreTaskListEntity;

import io.reactivex.Observable;

public interface ITaskListContract {
    interface Presenter extends IXDBasePresenter<View> {
        /**
         * 获取商铺任务概要
         *
         * @param startDate
         * @param endDate
         * @param storeId
         * @param pageNo
         * @param pageSize
         * @param showType
         */
        public void getList(String startDate, String endDate, String storeId,
                            int pageNo, int pageSize, String showType);

        /**
         * Keyed by employeeId instead of storeId; the detail list below goes back to storeId.
         */
        public void getGuidTaskList(String startDate, String endDate,
                                    String employeeId,
                                    int pageNo, int pageSize, String showType);

        public void getGuidTaskDetailList(String startDate, String endDate,
                                          String storeId,
                                          int pageNo, int pageSize, String showType);
    }

    interface View extends IXDBaseView {
        void showList(StoreTaskListEntity storeTaskListEntity);

        void showGuidTaskList(GuidTaskListEntity guidTaskListEntity);

        void showGuidTaskDetailList(GuidTaskDetailListEntity guidTaskDetailListEntity);

        void showToast(String msg);

        void showErrorType(int errorType);

        /**
         * These callbacks take no arguments, so any check on page number or result size that picks
         * between them happens before the call.
         */
        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showLoading(String msg);

        void hideLoading();
    }

    /**
     * showType stays a plain String here as on the Presenter side, so this contract does not fix
     * its allowed values.
     */
    interface Model extends IXDModel {
        Observable<StoreTaskListEntity> getList(String startDate, String endDate,
                                                String storeId,
                                                int pageNo, int pageSize, String showType);

        Observable<GuidTaskListEntity> getGuidTaskList(String startDate, String endDate,
                                                       String employeeId,
                                                       int pageNo, int pageSize, String showType);

        Observable<GuidTaskDetailListEntity> getGuidTaskDetailList(String startDate, String endDate,
                                                                   String storeId,
                                                                   int pageNo, int pageSize, String showType);
    }
}
