/*
 * Fetches store and guide rankings, store analysis, XiaoshouMingXi rows, SKU details and goods
 * analysis for an IStoreContract view. Each public method asks the one StoreModel for an
 * Observable, composes it with RxThreadUtils.observableToMain and subscribes an ApiCallback. That
 * callback's onSubscribe registers the Disposable through addSubscription, and its onSuccess
 * passes the entity to a matching show method on the view. Every method except
 * getStoreAnalysisList reports failures through showErrorType and refreshDataError and ends with
 * hideLoading and refreshDataFinish. Only getStoreAnalysisList calls showLoading before its
 * request.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.model.StoreModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class StorePresenter extends XDBasePresenter<IStoreContract.View> implements IStoreContract.Presenter {
    /**
     * One StoreModel serves every request of this presenter; being final, it is never swapped
     * while requests are in flight.
     */
    private final StoreModel mModel = new StoreModel();

    /**
     * Requests one page of store ranking for storeId between startDate and endDate, ordered by
     * sort. The six arguments go to the model unchanged, and the StoreRankEntity goes to
     * showStoreRankList.
     */
    @Override
    public void getStoreRankList(String storeId, String startDate, String endDate, int page, int pageSize, String sort) {
        mModel.getStoreRankList(storeId, startDate, endDate, page, pageSize, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<StoreRankEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs when the subscription starts, before any result arrives, so the
                // Disposable is registered for the whole life of the request.
                addSubscription(d);
            }

            @Override
            public void onSuccess(StoreRankEntity data) {
                getView().showStoreRankList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Code 1002 and every other code end in the same call: showErrorType gets the code
                // as received, e.g. 1002 shows type 1002 and 500 shows type 500.
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                // After the error type, the view is also told that the data refresh failed.
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Closes the loading indicator first and then the refresh state.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    /**
     * Guide ranking counterpart of getStoreRankList, with the same six arguments in the same
     * order. The GuidRankEntity goes to showGuidRankList, and errors and finish are handled the
     * same way.
     */
    @Override
    public void getGuidRankList(String storeId, String startDate, String endDate, int page, int pageSize, String sort) {
        mModel.getGuidRankList(storeId, startDate, endDate, page, pageSize, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<GuidRankEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(GuidRankEntity data) {
                getView().showGuidRankList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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

    /**
     * Differs from the rank requests in two ways: it passes sortOrder beside sort, and it shows
     * the loading indicator itself before subscribing.
     */
    @Override
    public void getStoreAnalysisList(String storeId, String startDate, String endDate, int page, int pageSize, String sort, String sortOrder) {
        // Shown with an empty message before the model call, so the indicator is already up when
        // onFinish hides it.
        getView().showLoading("");
        mModel.getStoreAnalysisList(storeId, startDate, endDate, page, pageSize, sort, sortOrder).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<StoreAnalysisEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(StoreAnalysisEntity data) {
                getView().showStoreAnalysisList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                // Only hideLoading runs here; this request never calls refreshDataFinish or
                // refreshDataError.
                getView().hideLoading();
            }
        });
    }

    /**
     * Requests a page of XiaoshouMingXi rows with both sort and sortOrder, and the
     * StoreXiaoLiangMingXiEntity goes to showXiaoShouMingXiList. No showLoading happens here, yet
     * onFinish still calls hideLoading.
     */
    @Override
    public void getXiaoshouMingXiList(String storeId, String startDate, String endDate, int page, int pageSize, String sort, String sortOrder) {
        mModel.getXiaoshouMingXiList(storeId, startDate, endDate, page, pageSize, sort, sortOrder).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<StoreXiaoLiangMingXiEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(StoreXiaoLiangMingXiEntity data) {
                getView().showXiaoShouMingXiList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Same reporting as the rank requests: the received code goes to showErrorType,
                // then refreshDataError is called.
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

    /**
     * The presenter's getSkuDetail calls the model's getSkuDetailList with the same seven
     * arguments and passes the StoreSkuDetailBean to showSkuDetailList.
     */
    @Override
    public void getSkuDetail(String storeId, String startDate, String endDate, int page, int pageSize, String sort, String sortOrder) {
        mModel.getSkuDetailList(storeId, startDate, endDate, page, pageSize, sort, sortOrder).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<StoreSkuDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(StoreSkuDetailBean data) {
                getView().showSkuDetailList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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

    /**
     * Argument order here is pageNum, pageSize, storeId, unlike the storeId-first order of the
     * date-ranged requests above, and the model receives them in that same order. There is no date
     * range or sort.
     */
    @Override
    public void getGoodsAnalysisSingleList(int pageNum, int pageSize, String storeId) {
        mModel.getGoodsAnalysisSingleList(pageNum, pageSize, storeId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<GoodsAnallysisSingleEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(GoodsAnallysisSingleEntity data) {
                // The GoodsAnallysisSingleEntity is handed to the view as received.
                getView().showGoodsAnalysisSingleList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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

    /**
     * Takes the same three arguments in the same order as getGoodsAnalysisSingleList and handles
     * errors and finish alike. Its GoodsAnallysisCategoryEntity goes to
     * showGoodsAnalysisCategoryList.
     */
    @Override
    public void getGoodsAnalysisCategoryList(int pageNum, int pageSize, String storeId) {
        mModel.getGoodsAnalysisCategoryList(pageNum, pageSize, storeId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<GoodsAnallysisCategoryEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(GoodsAnallysisCategoryEntity data) {
                getView().showGoodsAnalysisCategoryList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // As in every method of this class except getStoreAnalysisList, onFinish ends both
                // the loading indicator and the refresh state.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }
}
