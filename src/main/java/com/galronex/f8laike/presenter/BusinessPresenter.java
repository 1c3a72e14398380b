/*
 * Fetches two sets of business data through BusinessModel and passes each result, or the failure
 * code, to the view. Each method takes an observable from the model and composes it with
 * RxThreadUtils.observableToMain. It then subscribes an ApiCallback whose disposable is handed to
 * addSubscription on the base presenter. getSsxsForm is guarded by the isGetListing flag and shows
 * a loading indicator. getDyyjph has neither, so its calls are never dropped.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IBusinessContract;
import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.model.BusinessModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class BusinessPresenter extends XDBasePresenter<IBusinessContract.View> implements IBusinessContract.Presenter {

    /**
     * Supplies the request observables that both methods subscribe to.
     */
    private final BusinessModel mModel = new BusinessModel();

    /**
     * True from the moment getSsxsForm starts a request until onSuccess, onFailure or onFinish
     * clears it. getDyyjph neither reads nor sets it.
     */
    private boolean isGetListing = false;

    @Override
    public void getSsxsForm(String storeId, String typeId, String userId) {
        // A call made while a request is pending returns at once, without a loading indicator or
        // any view callback, so not every call produces showBusinessInfo.
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getSsxsForm(storeId, typeId, userId).compose(RxThreadUtils.<TodayBusinessEntity>observableToMain())
                .subscribe(new ApiCallback<TodayBusinessEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(TodayBusinessEntity businessEntity) {
                        isGetListing = false;
                        getView().showBusinessInfo(businessEntity);
                    }

                    @Override
                    public void onFailure(int code, String error, Object msg) {
                        isGetListing = false;
                        // Both branches pass the received code unchanged to showErrorType. Refresh
                        // state is then ended through refreshDataError here and refreshDataFinish
                        // in onFinish.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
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

    /**
     * No isGetListing check and no showLoading here, so overlapping calls each subscribe. Each
     * onFinish still calls hideLoading and refreshDataFinish.
     */
    @Override
    public void getDyyjph(int queryMode, int queryType, String userId, String storeId, String startDate, String endDate) {
        mModel.getDyyjph(queryMode, queryType, userId, storeId, startDate, endDate).compose(RxThreadUtils.<EmployeeRankingEntity>observableToMain())
                .subscribe(new ApiCallback<EmployeeRankingEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(EmployeeRankingEntity bean) {
                        getView().showEmployeeList(bean);

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
