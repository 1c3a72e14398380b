/*
 * Contract for three queries that share one argument list of date range, keyword, paging and orgId
 * and differ only in the entity they return: a list, a detail list and a top-10 result. Model
 * calls yield RxJava Observables, and Presenter calls repeat the arguments and return void. Each
 * result type has its own show method on the View, next to the common loading, toast and
 * refresh-state callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;

import io.reactivex.Observable;

public interface ICrashBankListContract {

    interface Model extends IXDModel {
        Observable<CrashBankEntity> getCrashBankList(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);

        Observable<CrashBankDetailEntity> getCrashBankDetailList(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);

        /**
         * Takes pageNum and pageSize like the other two queries even though its result type is
         * named for a top-10 set, so callers must still supply paging values.
         */
        Observable<CrashBankTop10Entity> getCrashBankTop10(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showCrashBankList(CrashBankEntity entity);

        void showCrashBankDetailList(CrashBankDetailEntity entity);

        void showTop10(CrashBankTop10Entity entity);

        void showErrorType(int type);
    }


    interface Presenter extends IXDBasePresenter<View> {
        void getCrashBankList(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);

        void getCrashBankDetailList(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);

        void getCrashBankTop10(String begindate, String enddate, String keyword, int pageNum, int pageSize, String orgId);
    }

}
