/*
 * Fetches a paged retail settlement list and its detail through LingShouJieSuanModel and hands the
 * results to ILingShouJieSuanContract.View. getList lets only one list request run at a time
 * through the isGetListing flag, while getDetail runs unguarded. Both report failures with
 * showErrorType and refreshDataError, and on finish call refreshDataFinish and then hideLoading.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ILingShouJieSuanContract;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.model.LingShouJieSuanModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * 零售结算 Presenter
 * */
public class LingShouJieSuanPresenter extends XDBasePresenter<ILingShouJieSuanContract.View> implements ILingShouJieSuanContract.Presenter {
    private final LingShouJieSuanModel mModel = new LingShouJieSuanModel();
    /**
     * Set when getList sends a request and cleared by its onFailure or onFinish; while set,
     * getList returns without showing loading or calling the model.
     */
    private boolean isGetListing = false;

    @Override
    public void getList(String s, String e, String comId, int index, int size, String kw) {
        // A call made while a list request is pending is discarded outright, e.g. asking for page
        // 2 while page 1 is still loading sends nothing for page 2.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.getList(s, e, comId, index, size, kw)
                .compose(RxThreadUtils.<LingShouJieSuanEntity>observableToMain())
                .subscribe(new ApiCallback<LingShouJieSuanEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LingShouJieSuanEntity response) {
                        getView().getListSuccess(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // The flag is cleared on failure too, so a failed request does not block
                        // later list calls even if onFinish does not follow.
                        isGetListing = false;
                        getView().showErrorType(code);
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

    @Override
    public void getDetail(String s, String e, String comId, int index, int size, String kw) {
        // Detail requests skip the isGetListing check and take the same six arguments as getList;
        // loading is not shown here but is hidden in onFinish.
        mModel.getDetail(s, e, comId, index, size, kw)
                .compose(RxThreadUtils.<LingShouJieSuanDetailEntity>observableToMain())
                .subscribe(new ApiCallback<LingShouJieSuanDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LingShouJieSuanDetailEntity response) {
                        getView().getDetailSuccess(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorType(code);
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
