/*
 * Loads a paged summary list and its detail for a view through PiFaHuiZongModel. Each call is
 * transformed with RxThreadUtils.observableToMain and reports back through an ApiCallback. Only
 * getList is guarded by the busy flag; getDetail can run at any time.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IPiFaHuiZongContract;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.model.PiFaHuiZongModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class PiFaHuiZongPresenter extends XDBasePresenter<IPiFaHuiZongContract.View> implements IPiFaHuiZongContract.Presenter {
    private final PiFaHuiZongModel mModel = new PiFaHuiZongModel();
    /**
     * Guards getList only. It is cleared in onFailure and onFinish but not in onSuccess.
     */
    private boolean isGetListing = false;

    @Override
    public void getList(String startDate,String endDate,String status,String orderNumber,String warehouseId,
                        int page,int pageSize,String type) {
        if (isGetListing)
            return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getList(startDate, endDate, status, orderNumber, warehouseId, page, pageSize, type)
                .compose(RxThreadUtils.<PiFaHuiZongEntity>observableToMain())
                .subscribe(new ApiCallback<PiFaHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PiFaHuiZongEntity result) {
                        // The flag is still set here, so a getList call made from getListSuccess
                        // is dropped.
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
     * Unguarded and shows no loading, yet onFinish calls refreshDataFinish and hideLoading, so it
     * can clear an indicator shown by a pending getList.
     */
    @Override
    public void getDetail(String startDate, String endDate, String status, String orderNumber,
                          String warehouseId, int page, int pageSize, String type) {
        mModel.getDetail(startDate, endDate, status, orderNumber, warehouseId, page, pageSize, type)
                .compose(RxThreadUtils.<PiFaHuiZongDetailEntity>observableToMain())
                .subscribe(new ApiCallback<PiFaHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PiFaHuiZongDetailEntity result) {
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
}
