/*
 * Presenter for the outbound history screen: it loads pages of outbound records and sends confirm,
 * remove and terminate requests through its own OutboundModel, reporting results to the bound
 * view. One boolean, isGetListing, is shared by all four methods as a busy flag: each checks it
 * first, returns at once if it is set, sets it before calling the model, and clears it again in
 * its callbacks. A call made while any other request is pending is dropped, not queued. Failures
 * report the code through showErrorType and then refreshDataError; onFinish hides loading and
 * calls refreshDataFinish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.IOutBoundHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.model.OutboundModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class OutboundHistoryPresenter extends XDBasePresenter<IOutBoundHistoryContract.View> implements IOutBoundHistoryContract.Presenter {
    private final OutboundModel mModel;
    /**
     * Guards the list load and all three actions together, not each one separately. Example: while
     * removeThck is pending, a call to getStockOutList returns without sending anything, and the
     * caller gets no sign that it was skipped.
     */
    private boolean isGetListing = false;

    {
        mModel = new OutboundModel();
    }

    @Override
    public void getStockOutList(int page, int pagecount,String createTime, String batchTime, String quantity,String type,String status, String skuID) {
        // Checked and set on the same call path with nothing in between, so a second call made
        // after this point sees true and returns.
        if(isGetListing){
            return;
        }
        isGetListing = true;
        // All eight paging and filter arguments go to the model unchanged. Unlike the three
        // actions, this load does not call showLoading.
        mModel.getStockOutList(page, pagecount, createTime, batchTime, quantity, type, status, skuID).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<OutboundEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(OutboundEntity outboundEntity) {
                getView().showHistoryList(outboundEntity);
                // Cleared only after showHistoryList, so a getStockOutList call made from inside
                // showHistoryList still sees the flag set and is ignored.
                isGetListing = false;
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Cleared before the view is told, so a retry started from showErrorType or
                // refreshDataError is accepted.
                isGetListing = false;
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Clearing again is harmless if onSuccess or onFailure already did it, and it
                // resets the flag whenever onFinish is reached.
                isGetListing = false;
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void confirmThck(String thckID, String title, String remark) {
        if(isGetListing){
            // The busy case only writes a log marker; the confirm request itself is dropped.
            LogUtils.i("===========");
            return;
        }
        isGetListing = true;
        // The three actions show loading, unlike the list load; onFinish hides it again.
        getView().showLoading("");
        mModel.confirmThck(thckID, title, remark).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                isGetListing = false;
                // The success text comes from the server response entity rather than a fixed
                // string.
                getView().showSeccuss(entity.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
                if(code == 1002){
                    getView().showErrorType(1002);
                }else{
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

    @Override
    public void removeThck(String thckID) {
        // Same busy check as the other methods; a removal asked for during any pending request is
        // ignored.
        if(isGetListing){
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.removeThck(thckID).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                isGetListing = false;
                getView().showSeccuss(entity.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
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

    @Override
    public void terminatsdthd(String orderNo, String reason) {
        // Terminate follows the same guard, loading and callback order as confirmThck and
        // removeThck, and differs only in the model call and its two arguments.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.terminatsdthd(orderNo, reason).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                isGetListing = false;
                getView().showSeccuss(entity.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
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
}
