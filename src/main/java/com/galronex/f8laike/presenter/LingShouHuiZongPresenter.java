/*
 * Fetches a retail sales summary list and its detail through LingShouHuiZongModel and passes the
 * results to ILingShouHuiZongContract.View. getList is guarded by the isGetListing flag so only
 * one list request runs at a time; getDetail has no such guard. Both report failures through
 * showErrorType and refreshDataError, and finish with refreshDataFinish followed by hideLoading.
 */
package com.galronex.f8laike.presenter;

import android.util.Log;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ILingShouHuiZongContract;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.model.LingShouHuiZongModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * 零售销售汇总 Presenter
 */
public class LingShouHuiZongPresenter extends XDBasePresenter<ILingShouHuiZongContract.View> implements ILingShouHuiZongContract.Presenter {
    private final LingShouHuiZongModel mModel = new LingShouHuiZongModel();
    /**
     * True from the moment getList starts a request until that request's onFailure or onFinish
     * runs; while it is true, further getList calls do nothing.
     */
    private boolean isGetListing = false;

    @Override
    public void getList(String s, String e, String comId, String wId, String keyword, int index, int size, String sort) {
        // Example: two getList calls before the first answers, the second sees true and returns at
        // once; it is dropped, not queued, so its index and size are never requested and no
        // loading is shown for it.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.getList(s, e, comId, wId, keyword, index, size, sort)
                .compose(RxThreadUtils.<LingShouHuiZongEntity>observableToMain())
                .subscribe(new ApiCallback<LingShouHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LingShouHuiZongEntity response) {
                        getView().getListSuccess(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Clearing the flag on failure as well as in onFinish lets the next
                        // getList call go through even if only the failure callback runs.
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
    public void getDetail(String s, String e, String comId, String wId, String keyword, int index, int size, String rec_id, int type) {
        // rec_id is written to the error log on every detail call, before the request is made.
        Log.e("TAG", "getDetail: " + rec_id);
        // No isGetListing check here, so detail requests can overlap each other and a list
        // request; this method does not call showLoading, yet onFinish hides loading.
        mModel.getDetail(s, e, comId, wId, keyword, index, size, rec_id, type)
                .compose(RxThreadUtils.<LingShouHuiZongDetailEntity>observableToMain())
                .subscribe(new ApiCallback<LingShouHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LingShouHuiZongDetailEntity response) {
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
