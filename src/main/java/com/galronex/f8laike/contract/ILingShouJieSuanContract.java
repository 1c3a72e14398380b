/*
 * Declares the view, model and presenter roles for a retail settlement screen with a paged list
 * and a detail view. Model.getList and getDetail take identical parameters: shop, date range, page
 * index, page size and key. They differ only in the entity type their Observables emit, which
 * View.getListSuccess and getDetailSuccess accept. Presenter methods repeat the Model signatures
 * unchanged.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;

import io.reactivex.Observable;

public interface ILingShouJieSuanContract {
    /**
     * Result callbacks use a get...Success naming pattern; the refresh-state methods carry no
     * data, so only the choice of method conveys the outcome.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        //列表
        void getListSuccess(LingShouJieSuanEntity data);

        //详情
        void getDetailSuccess(LingShouJieSuanDetailEntity data);

    }

    /**
     * Because both queries share one parameter list, a caller can issue the list and detail
     * requests from the same filter state; only the emitted type distinguishes them.
     */
    interface Model extends IXDModel {
        //列表
        Observable<LingShouJieSuanEntity> getList(String shopId, String startDate, String endDate
                , int pageIndex, int pageSize, String key);

        //详情
        Observable<LingShouJieSuanDetailEntity> getDetail(String shopId, String startDate, String endDate
                , int pageIndex, int pageSize, String key);

    }

    /**
     * Methods return void and mirror the Model exactly, so any result reaches the caller only
     * through the View above.
     */
    interface Presenter extends IXDBasePresenter<View> {

        //列表
        void getList(String shopId, String startDate, String endDate
                , int pageIndex, int pageSize, String key);

        //详情
        void getDetail(String shopId, String startDate, String endDate
                , int pageIndex, int pageSize, String key);
    }
}
