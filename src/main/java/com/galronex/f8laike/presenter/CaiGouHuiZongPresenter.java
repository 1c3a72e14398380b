/*
 * Loads two kinds of summary list and their detail data from CaiGouHuiZongModel and forwards each
 * result, or the error code, to the view. All four methods take the same date range, keyword,
 * goods, supplier, isDetail and paging arguments and pass them straight to the model. Each then
 * composes the observable with RxThreadUtils.observableToMain and subscribes an ApiCallback whose
 * disposable goes to addSubscription. The two list methods share one isGetListing flag and show a
 * loading indicator, so at most one list request of either kind is pending at a time. The two
 * detail methods have no guard and no showLoading call, and both report through getDetailSuccess.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ICaiGouHuiZongContract;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.model.CaiGouHuiZongModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class CaiGouHuiZongPresenter extends XDBasePresenter<ICaiGouHuiZongContract.View> implements ICaiGouHuiZongContract.Presenter {
    /**
     * Supplies the observable for each of the four requests; pageIndex is a String while pageSize
     * is an int, and both are passed on as given.
     */
    private final CaiGouHuiZongModel mModel = new CaiGouHuiZongModel();

    /**
     * Shared by getList and getAllotList. It is set before a list request subscribes and cleared
     * only in onFailure and onFinish.
     */
    private boolean isGetListing = false;

    @Override
    public void getList(String startDate, String endDate, String keyword,
                        String goodsId, String supplierId, int isDetail, int pageSize, String pageIndex) {
        // If a list request of either kind is still pending, this call is dropped silently. For
        // example, getList issued while getAllotList is loading returns with no request and no
        // view callback.
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getList(startDate, endDate, keyword, goodsId, supplierId, isDetail, pageSize, pageIndex)
                .compose(RxThreadUtils.<CaiGouHuiZongEntity>observableToMain())
                .subscribe(new ApiCallback<CaiGouHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CaiGouHuiZongEntity entity) {
                        // onSuccess leaves isGetListing set; after a success the flag is cleared
                        // only when onFinish runs.
                        getView().getListSuccess(entity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        // Clearing here as well as in onFinish lets a retry through as soon as the
                        // failure is reported.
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
     * Detail requests skip the isGetListing guard and start no loading indicator, so they can run
     * alongside a list request and alongside each other. onFinish still calls hideLoading and
     * refreshDataFinish.
     */
    @Override
    public void getDetail(String startDate, String endDate, String keyword,
                          String goodsId, String supplierId, int isDetail, int pageSize, String pageIndex) {

        mModel.getDetail(startDate, endDate, keyword, goodsId, supplierId, isDetail, pageSize, pageIndex)
                .compose(RxThreadUtils.<CaiGouHuiZongDetailEntity>observableToMain())
                .subscribe(new ApiCallback<CaiGouHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CaiGouHuiZongDetailEntity detailEntity) {
                        getView().getDetailSuccess(detailEntity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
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

    @Override
    public void getAllotList(String startDate, String endDate, String keyword,
                             String goodsId, String supplierId, int isDetail, int pageSize, String pageIndex) {
        // Checks the same flag as getList, so the two list kinds block each other, not just
        // repeated calls of one kind.
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getAllotList(startDate, endDate, keyword, goodsId, supplierId, isDetail, pageSize, pageIndex)
                .compose(RxThreadUtils.<PiFaHuiZongEntity>observableToMain())
                .subscribe(new ApiCallback<PiFaHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PiFaHuiZongEntity entity) {
                        // Allot list results go to getAllotListSuccess, a separate view callback
                        // from getListSuccess, with a PiFaHuiZongEntity payload.
                        getView().getAllotListSuccess(entity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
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
     * Same flow as getDetail: same result type, same getDetailSuccess callback and no guard. Only
     * the model call differs, so the view must know which detail it asked for.
     */
    @Override
    public void getAllotDetail(String startDate, String endDate, String keyword,
                               String goodsId, String supplierId, int isDetail, int pageSize, String pageIndex) {

        mModel.getAllotDetail(startDate, endDate, keyword, goodsId, supplierId, isDetail, pageSize, pageIndex)
                .compose(RxThreadUtils.<CaiGouHuiZongDetailEntity>observableToMain())
                .subscribe(new ApiCallback<CaiGouHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CaiGouHuiZongDetailEntity detailEntity) {
                        getView().getDetailSuccess(detailEntity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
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
