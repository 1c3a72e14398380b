/*
 * Loads a paged summary list and its detail for a view, and posts a wareHouse action for an order,
 * all through PeiHuoHuiZongModel. Each request follows the same pattern: transform with
 * RxThreadUtils.observableToMain, subscribe an ApiCallback, register the disposable and report to
 * the view. getList and wareHouse share one busy flag, so neither starts while the other is
 * pending. getDetail has no guard and can overlap either of them.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IPeiHuoHuiZongContract;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.PeiHuoHuiZongModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class PeiHuoHuiZongPresenter extends XDBasePresenter<IPeiHuoHuiZongContract.View> implements IPeiHuoHuiZongContract.Presenter {
    private final PeiHuoHuiZongModel mModel = new PeiHuoHuiZongModel();
    /**
     * Shared by getList and wareHouse. getList clears it only in onFailure and onFinish, never in
     * onSuccess, while wareHouse clears it in all three callbacks.
     */
    private boolean isGetListing = false;

    /**
     * Shows loading, then requests one page filtered by date range, status, order number,
     * warehouse and type. Error codes go to showErrorType unchanged.
     */
    @Override
    public void getList(String startDate, String endDate, String status, String orderNumber, String warehouseId,
                        int page, int pageSize, String type) {
        if (isGetListing)
            return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getList(startDate, endDate, status, orderNumber, warehouseId, page, pageSize, type)
                .compose(RxThreadUtils.<PeiHuoHuiZongEntity>observableToMain())
                .subscribe(new ApiCallback<PeiHuoHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PeiHuoHuiZongEntity result) {
                        // The flag is still set while getListSuccess runs, so a getList or
                        // wareHouse call started from inside it returns without doing anything.
                        getView().getListSuccess(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Unguarded, and shows no loading itself, yet onFinish still calls refreshDataFinish and
     * hideLoading. A detail request finishing during getList can therefore hide that list's
     * indicator.
     */
    @Override
    public void getDetail(String startDate, String endDate, String status, String orderNumber,
                          String warehouseId, int page, int pageSize, String type) {
        mModel.getDetail(startDate, endDate, status, orderNumber, warehouseId, page, pageSize, type)
                .compose(RxThreadUtils.<PeiHuoHuiZongDetailEntity>observableToMain())
                .subscribe(new ApiCallback<PeiHuoHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PeiHuoHuiZongDetailEntity result) {
                        getView().getDetailSuccess(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Guarded by the same flag as getList, so it is ignored while a list load is pending.
     */
    @Override
    public void wareHouse(String orderNumber, String id) {
        if (isGetListing)
            return;
        isGetListing = true;
        getView().showLoading("");
        mModel.wareHouse(orderNumber, id)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        isGetListing = false;
                        // Status is passed through with the message and not checked here, so the
                        // view decides whether the action succeeded.
                        getView().showWareSuccess(result.getMessage(),result.getStatus());
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

}
