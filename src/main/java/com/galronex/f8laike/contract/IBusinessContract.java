/*
 * Contract for two queries exposed by the Model as RxJava Observables. The first is unpaged, takes
 * a date range and keyword, and yields TodayBusinessEntity. The second is paged by pageNum and
 * pageSize with an extra type filter and yields EmployeeRankingEntity. The Presenter repeats both
 * signatures as void calls, and their results surface through showBusinessInfo and
 * showEmployeeList on the View.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;

import io.reactivex.Observable;

public interface IBusinessContract {

    interface Model extends IXDModel {
        Observable<TodayBusinessEntity> getSsxsForm(String startDate, String endDate, String keyword);

        /**
         * Apart from paging, the trailing type argument is the only filter this query adds to the
         * date-range-and-keyword set of getSsxsForm.
         */
        Observable<EmployeeRankingEntity> getDyyjph(int pageNum, int pageSize, String startDate, String endDate, String keyword
                , String type);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showBusinessInfo(TodayBusinessEntity entity);

        void showEmployeeList(EmployeeRankingEntity entity);

        void showErrorType(int type);

    }


    interface Presenter extends IXDBasePresenter<View> {
        void getSsxsForm(String startDate, String endDate, String keyword);

        void getDyyjph(int pageNum, int pageSize, String startDate, String endDate, String keyword
                , String type);
    }
}
