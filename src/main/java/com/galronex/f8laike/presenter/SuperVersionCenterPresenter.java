/*
 * Loads retail figures, a VIP consumption ratio and sales comparison analysis for an
 * ISuperVersionCenterContract view, tracking requests in flight instead of showing a loading
 * indicator. Each method calls addNetCount on the view before asking SuperVersionCenterModel for
 * data, and its callback calls deleteNetCount in onFinish. Every request therefore adds one to the
 * view's count and its finish takes one away. Calling all three methods in a row raises the count
 * by 3, and each onFinish then lowers it by one. Results reach the view through its get...Success
 * methods.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISuperVersionCenterContract;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.model.SuperVersionCenterModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SuperVersionCenterPresenter extends XDBasePresenter<ISuperVersionCenterContract.View> implements ISuperVersionCenterContract.Presenter {
    /**
     * One model instance is shared by all three requests and is created together with the
     * presenter.
     */
    SuperVersionCenterModel mModel = new SuperVersionCenterModel();

    /**
     * Requests retail data for storeId over the date range, with paging and sort, and delivers the
     * RetailEntity to getRetailSuccess.
     */
    @Override
    public void getRetail(String storeId,
                          String startDate,
                          String endDate,
                          int page, int pageSize, String sort) {
        // Counted before the model call, so the matching deleteNetCount in onFinish always comes
        // after its increment.
        getView().addNetCount();
        mModel.getRetail(storeId,
                startDate,
                endDate, page,
                pageSize, sort).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RetailEntity data) {
                        getView().getRetailSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        // Balances the addNetCount made at the start of getRetail.
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Takes the same paging arguments as getRetail and follows the same count discipline; the
     * VipRatio result goes to getVipConsumptionRatioSuccess.
     */
    @Override
    public void getVipConsumptionRatio(String storeId, String startDate, String endDate, int page, int pageSize, String sort) {
        getView().addNetCount();
        mModel.getVipConsumptionRatio(storeId,
                startDate,
                endDate, page,
                pageSize, sort).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipRatio>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipRatio data) {
                        getView().getVipConsumptionRatioSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Takes only storeId and queryConditions. queryConditions is final so the anonymous callback
     * can read it and return it with the result, letting the view pair each SalesAnalysisEntity
     * with the query that produced it.
     */
    @Override
    public void getSalesCompAnalysis(String storeId, final String queryConditions) {
        getView().addNetCount();
        mModel.getSalesCompAnalysis(storeId, queryConditions).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SalesAnalysisEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SalesAnalysisEntity data) {
                        // Each call captures its own queryConditions, e.g. a request made with
                        // conditions A returns the pair (data, A) even if a request with
                        // conditions B started afterwards.
                        getView().getgetSalesCompAnalysisSuccess(data, queryConditions);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        // Lowers the count raised at the start of this request.
                        getView().deleteNetCount();
                    }
                });
    }
}
