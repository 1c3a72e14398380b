/*
 * Serves the wholesale screen with two requests to GoodsWholesaleModel: a paged wholesale goods
 * list, and a detail query that also filters by goods id and channel id. Only the list request is
 * guarded by isGetListing and shows loading; getDetail runs unguarded and can overlap the list or
 * itself. Both forward results to the view without checks and end with refreshDataFinish and
 * hideLoading, in opposite orders.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsCenterWholesaleContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.model.GoodsWholesaleModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class GoodsWholesalePresenter extends XDBasePresenter<IGoodsCenterWholesaleContract.View> implements IGoodsCenterWholesaleContract.Presenter {
    private final GoodsWholesaleModel mModel;
    /**
     * Read and written only by getGoodsCenterGoodsPF; getDetail never touches it.
     */
    private boolean isGetListing = false;

    public GoodsWholesalePresenter() {
        mModel = new GoodsWholesaleModel();
    }


    @Override
    public void getDetail(String startdate, String enddate, String keyword, String goodsId, String channelId, int pageNumber, int pageSize, String sortField) {
        // No guard and no showLoading here, so repeated calls each start a request and each reply
        // reaches getDetailSuccess.
        mModel.getDetail( startdate,  enddate,  keyword,  goodsId,  channelId,  pageNumber,  pageSize,  sortField)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PiFaHuiZongDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PiFaHuiZongDetailEntity detailEntity) {
                        getView().getDetailSuccess(detailEntity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {
                        // Any error code is passed straight to showErrorType; there is no 1002
                        // branch as in the list request.
                        getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Refresh state is ended before the loading indicator is hidden, the
                        // reverse of the order in the list request's onFinish.
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsCenterGoodsPF(String startdate, String enddate, String keyword, int pageNumber, int pageSize, String sortField, String order) {
        // If a list request is already running, this call is dropped entirely, including its order
        // and sortField.
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        getView().showLoading("");
        mModel.getGoodsCenterGoodsPF( startdate,  enddate,  keyword,  pageNumber,  pageSize,  sortField,  order)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterGoodsPFEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsCenterGoodsPFEntity entity) {
                        // The entity goes to the view with no null or empty check, so a reply with
                        // no data does not produce error type 1001 here.
                        getView().showGoodsDetailPF(entity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {
                        isGetListing = false;// 关键点
                        if (errorCode==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;// 关键点
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
