/*
 * Loads the goods center list and a top-10 list through GoodsCenterModel. Each request is composed
 * with RxThreadUtils.observableToMain() and subscribed with an ApiCallback that reports to
 * getView(). Only getGoodsCenterList checks isGetListing, so getGoodsCenterTop10 can run alongside
 * it or be repeated freely. Both send failure codes to showErrorType and end with hideLoading and
 * refreshDataFinish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsCenterContract;
import com.galronex.f8laike.entity.GoodsCenterEntity;
import com.galronex.f8laike.model.GoodsCenterModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class GoodsCenterPresenter extends XDBasePresenter<IGoodsCenterContract.View> implements IGoodsCenterContract.Presenter {

    private final GoodsCenterModel mModel;
    /**
     * Guards getGoodsCenterList only; it is set before the request and reset in onFailure and
     * onFinish, not in onSuccess.
     */
    private boolean isGetListing = false;

    public GoodsCenterPresenter() {
        mModel = new GoodsCenterModel();
    }

    @Override
    public void getGoodsCenterList(String keyword, String categoryId, String brandId, int page, int pageSize, String sort) {
        // The early return skips showLoading, so a dropped call leaves the view as the running
        // request left it.
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getGoodsCenterList(keyword, categoryId, brandId, page, pageSize, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsCenterEntity entity) {
                        // The flag is still set while showGoodsCenterList runs, so a reload
                        // started from inside it is dropped until onFinish clears the flag.
                        getView().showGoodsCenterList(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
     * Takes the same six arguments as getGoodsCenterList but calls the model's getGoodsCenterTop10
     * and delivers to showTop10; it neither checks the flag nor calls showLoading.
     */
    @Override
    public void getGoodsCenterTop10(String keyword, String categoryId, String brandId, int page, int pageSize, String sort) {
        mModel.getGoodsCenterTop10(keyword, categoryId, brandId, page, pageSize, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsCenterEntity entity) {
                        getView().showTop10(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
                        // Either branch passes the received code unchanged to showErrorType before
                        // refreshDataError.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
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
