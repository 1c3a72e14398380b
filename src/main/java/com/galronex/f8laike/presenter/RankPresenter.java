/*
 * Fetches store and Guid ranking data through RankModel and passes each entity to an IRankContract
 * view method. Every request is paged by pageIndex and pageSize and scoped by the dt string.
 * getStoreAnalysisList and getGuidRankList wrap their work in addNetCount and deleteNetCount so
 * the view can count outstanding calls. getStoreRankList and getGuidRankListForPage instead clear
 * loading and end the refresh directly. All four report failures the same way: the code goes to
 * showErrorType and refreshDataError is signalled.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IRankContract;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.model.RankModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class RankPresenter extends XDBasePresenter<IRankContract.View> implements IRankContract.Presenter {
    /**
     * A single model instance, created in the constructor and used by all four requests.
     */
    private final RankModel mModel;

    public RankPresenter() {
        mModel = new RankModel();
    }

    @Override
    public void getStoreRankList(int pageIndex, int pageSize, String dt) {
        // Unlike the next two requests, this one does not touch the net counter, and its onFinish
        // ends both the loading and the refresh state.
        mModel.getStoreRankList(pageIndex, pageSize, dt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MenDianRankEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MenDianRankEntity object) {
                        getView().showStoreRankList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        // Both branches pass the failure code through unchanged, so 1002 and any
                        // other code reach showErrorType the same way.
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

    @Override
    public void getStoreAnalysisList(int pageIndex, int pageSize, String dt) {
        // addNetCount runs before the request is built, so the increment is in place before
        // onFinish can call deleteNetCount; if ApiCallback skipped onFinish, the count would stay
        // raised.
        getView().addNetCount();
        mModel.getStoreAnalysisList(pageIndex, pageSize, dt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MenDianDetailAnalysisEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MenDianDetailAnalysisEntity object) {
                        getView().showStoreAnalysis(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // The decrement is the only cleanup here; this callback calls neither
                        // hideLoading nor refreshDataFinish.
                        getView().deleteNetCount();
                    }
                });
    }

    @Override
    public void getGuidRankList(int pageIndex, int pageSize, String dt) {
        // This is counted the same way as getStoreAnalysisList, so issuing both raises the counter
        // by two until each one finishes.
        getView().addNetCount();
        mModel.getGuidRankList(pageIndex, pageSize, dt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MenDianGuidRankEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MenDianGuidRankEntity object) {
                        getView().showGuidRankList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    @Override
    public void getGuidRankListForPage(int pageIndex, int pageSize, String dt) {
        // Makes the same model call as getGuidRankList but skips the net counter and manages the
        // loading and refresh state itself.
        mModel.getGuidRankList(pageIndex, pageSize, dt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MenDianGuidRankEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MenDianGuidRankEntity object) {
                        getView().showGuidRankList(object);
                        // hideLoading is called on success, on failure and in onFinish, so the
                        // view may receive it more than once per request.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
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
}
