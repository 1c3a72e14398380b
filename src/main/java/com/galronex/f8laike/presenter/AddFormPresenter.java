/*
 * Drives a form screen's server calls. Each public method asks AddFormModel for an RxJava
 * Observable, moves it to the main thread with RxThreadUtils, and subscribes an ApiCallback whose
 * handlers push results, errors and loading state into the attached IFormInfoContract view. Six
 * methods share the isGetListing flag: save, approve, detail, terminate and both deletes. Only one
 * of them can be pending at a time, and a second call made while one is pending returns without
 * doing anything. The filter and price lookups skip that flag, so they may run alongside the
 * others.
 */
package com.galronex.f8laike.presenter;

import android.util.Log;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IFormInfoContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.AddFormModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class AddFormPresenter extends XDBasePresenter<IFormInfoContract.View> implements IFormInfoContract.Presenter {
    /**
     * Busy flag shared by the six guarded methods. It is set before the request starts and cleared
     * in onSuccess, onFailure and onFinish, so whichever handler runs reopens the gate. Because it
     * is a single flag, a pending approve also blocks a detail load.
     */
    private boolean isGetListing = false;
    /**
     * One model instance is created in the constructor and reused for every request this presenter
     * makes.
     */
    private final AddFormModel mModel;


    public AddFormPresenter(){
        mModel = new AddFormModel();
    }

    /**
     * Submits id, price and remark. On success the view gets the server message tagged
     * FormNullType.Save with no status check, unlike approve and the Dmp delete, which require
     * status 1.
     */
    @Override
    public void saveQdtjdApp(String id,String price,String remark) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // showLoading comes after the guard, so a call dropped by the guard makes no view call at
        // all.
        getView().showLoading("");
        mModel.saveQdtjdApp(id,price,remark).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription in this class hands its Disposable to the base
                        // presenter through addSubscription in the same way.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSeccuss(entity.getMessage(),FormNullEntity.FormNullType.Save);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Only this method logs failures. The message and the code are joined
                        // without spaces, so message "timeout" with code 500 logs as "onFailure:
                        // timeoutcode500".
                        Log.e("TAG", "onFailure: "+message+"code"+code );
                        isGetListing = false;
                        // Both branches pass the code through unchanged, so 1002 reaches
                        // showErrorType like any other code; the same pattern recurs in every
                        // failure handler below.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // This is the only guarded method that toasts the failure message; the
                        // others call refreshDataError instead.
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared here as well, so it is reset whichever of the three
                        // handlers the callback runs. Then the loading indicator is hidden and the
                        // refresh is finished.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Sends id and message for approval. The view hears of success through showSuccessFinish only
     * when the returned status is 1; any other status gets no result callback, only the onFinish
     * cleanup.
     */
    @Override
    public void approveGdtjd(String id,String message) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.approveGdtjd(id,message).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus()==1){
                            getView().showSuccessFinish(entity.getMessage());
                        }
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

    /**
     * Loads details for id from the endpoint chosen by urlType. size is not sent to the model; it
     * is captured by the callback and handed back to showQdtjddtl with the entity, so the view
     * gets back the value it passed in.
     */
    @Override
    public void getQdtjddtl(String id,String urlType,String size) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.getQdtjddtl(id,urlType).compose(RxThreadUtils.<FormInfoEntity>observableToMain())
                .subscribe(new ApiCallback<FormInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormInfoEntity entity) {
                        isGetListing = false;
                        getView().showQdtjddtl(entity,size);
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

    /**
     * Works like approveGdtjd but calls the terminate request. Success is reported through
     * showSuccessFinish only for status 1, and failures go to showErrorType and then
     * refreshDataError.
     */
    @Override
    public void terminatGdtjd(String id,String message) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.terminatGdtjd(id,message).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus()==1){
                            getView().showSuccessFinish(entity.getMessage());
                        }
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

    /**
     * Deletes by id and reports the server message through showSuccessDelete on any success,
     * without the status check that deleteQdtjDmp applies.
     */
    @Override
    public void deleteQdtjd(String id) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.deleteQdtjd(id).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSuccessDelete(entity.getMessage());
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

    /**
     * Deletes with a remark. The view receives showSeccuss tagged FormNullType.Delete only when
     * status is 1. saveQdtjdApp uses the same callback with the Save tag, so the view tells the
     * two apart by the tag.
     */
    @Override
    public void deleteQdtjDmp(String id,String remark) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.deleteQdtjDmp(id,remark).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus()==1){
                            getView().showSeccuss(entity.getMessage(),FormNullEntity.FormNullType.Delete);
                        }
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

    /**
     * Fetches a paged filter list from page, pageSize, the search key and whether an empty option
     * is wanted. It skips the busy flag and never calls showLoading, yet onFailure and onFinish
     * both call hideLoading, so it may hide an indicator shown for another request.
     */
    @Override
    public void getCommonFilter(String dpFilter, int page, int pageSize, String key, boolean isNeedEmptyOption) {

        mModel.getCommonFilter(dpFilter, page, pageSize, key, isNeedEmptyOption)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        getView().getCommonFilterSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();

                    }
                });
    }

    /**
     * Looks up prices for the goods, the supplier and the two ship values. isPlaySound is not
     * sent; it is only forwarded to the view. On failure the view gets null in place of the
     * entity, so showGoodsPriceList has to accept null, and no error message is shown.
     */
    @Override
    public void getGoodPriceList(String goodsId, String supplierId, String buyShip, String handleShip, boolean isPlaySound) {

        getView().showLoading("");
        mModel.getGoodPriceList(goodsId, supplierId, buyShip, handleShip)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        getView().showGoodsPriceList(syShowPriceListEntity, isPlaySound);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        getView().showGoodsPriceList(null, isPlaySound);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Uses the same model request as getGoodPriceList, but sends a success to showGoodsPrice and a
     * failure to a toast of the server message, and takes no sound flag.
     */
    @Override
    public void getGoodPrice(String goodsId, String supplierId, String buyShip, String handleShip) {

        getView().showLoading("");
        mModel.getGoodPriceList(goodsId, supplierId, buyShip, handleShip)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        getView().showGoodsPrice(syShowPriceListEntity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

}
