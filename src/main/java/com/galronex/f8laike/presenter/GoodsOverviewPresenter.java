/*
 * Loads the goods overview for a date range, keyword, page and sort field from GoodsOverviewModel
 * and shows the first returned record on the view. The isGetListing flag blocks a new request
 * until the running one reports failure or finish. onSuccess turns an empty result into error type
 * 1001.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsCenterOverviewContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsGKEntity;
import com.galronex.f8laike.model.GoodsOverviewModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class GoodsOverviewPresenter extends XDBasePresenter<IGoodsCenterOverviewContract.View> implements IGoodsCenterOverviewContract.Presenter {
    private final GoodsOverviewModel mModel;
    /**
     * True from the start of a request until its onFailure or onFinish; calls made in the meantime
     * are ignored.
     */
    private boolean isGetListing = false;

    public GoodsOverviewPresenter() {
        mModel = new GoodsOverviewModel();
    }


    @Override
    public void getGoodsCenterGoodsGK(String startdate, String enddate, String keyword, int pageNumber, int pageSize, String sortField) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        getView().showLoading("");
        mModel.getGoodsCenterGoodsGK( startdate,  enddate,  keyword,  pageNumber,  pageSize,  sortField)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterGoodsGKEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsCenterGoodsGKEntity entity) {
                        // Reads getEntities() without a null check and shows only element 0. With
                        // two or more entities the rest are not passed on, and with none the view
                        // gets 1001.
                        if (entity.getEntities().size() > 0){
                            getView().showGoodsDetail(entity.getEntities().get(0));
                        }else {
                            getView().showErrorType(1001);
                        }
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
                        // Resetting here as well as in onFailure lets the next call through once
                        // either end hook runs.
                        isGetListing = false;// 关键点
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
