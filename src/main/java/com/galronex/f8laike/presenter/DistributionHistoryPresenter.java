/*
 * Loads a paged history list and submits a ruku request for an IDistributionContract.View through
 * a DistributionModel. Both methods share one busy flag, isGetListing. Each method returns without
 * doing anything while the flag is set, sets it before calling the model, and clears it again in
 * its success, failure and finish hooks. So while one request is pending, a call to either method
 * is dropped rather than queued.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IDistributionContract;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.DistributionModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: DistributionHistoryPresenter
 */
public class DistributionHistoryPresenter extends XDBasePresenter<IDistributionContract.View> implements IDistributionContract.Presenter {

    /**
     * Starts false; it is true from the moment either method starts a request until one of that
     * request's callbacks clears it.
     */
    private boolean isGetListing = false;
    private final DistributionModel mModel;

    public DistributionHistoryPresenter() {
        this.mModel = new DistributionModel();
    }


    @Override
    public void getAllocateRecordList(int page, int pageSize, String areaId, String date1, String date2, String buscode, String isFinished, String type) {
        // Example: two calls for page 1 in quick succession; the first sets the flag and starts
        // the request, the second sees it set and returns at once with no view call.
        if (isGetListing) return;
        isGetListing = true;
        mModel.getAllocateRecordList(page, pageSize, areaId, date1, date2, buscode, isFinished, type)
                .compose(RxThreadUtils.<DistributionEntity>observableToMain()).subscribe(new ApiCallback<DistributionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(DistributionEntity distributionEntity) {
                // The list is shown before the flag is cleared; onFinish clears it as well.
                getView().showHistoryList(distributionEntity);
                isGetListing = false;
            }

            @Override
            public void onFailure(int status, String msg, Object obj) {
                isGetListing = false;
                if (status == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(status);
                }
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

    @Override
    public void ruku(String code, String areaCode, String departCode) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // ruku shows the indicator itself, while getAllocateRecordList only hides one in onFinish.
        getView().showLoading("");
        mModel.ruku(code, areaCode, departCode)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity distributionEntity) {
                isGetListing = false;
                // The success message comes from the returned FormNullEntity's getMessage and is
                // passed to showSeccuss.
                getView().showSeccuss(distributionEntity.getMessage());
            }

            @Override
            public void onFailure(int status, String msg, Object obj) {
                isGetListing = false;
                if (status == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(status);
                }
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
