/*
 * Fetches the goods retail list from GoodsRetailModel by date range, keyword, page and sort field
 * and passes it to the retail view. Only one request runs at a time under isGetListing, which is
 * cleared in onFailure and onFinish. A result with no entities is reported as error type 1001
 * instead of being shown.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsCenterRetailContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;
import com.galronex.f8laike.model.GoodsRetailModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class GoodsRetailPresenter extends XDBasePresenter<IGoodsCenterRetailContract.View> implements IGoodsCenterRetailContract.Presenter {
    private final GoodsRetailModel mModel;
    /**
     * Guards getGoodsCenterGoodsLS only; a call made while it is true returns before showLoading.
     */
    private boolean isGetListing = false;

    public GoodsRetailPresenter() {
        mModel = new GoodsRetailModel();
    }


    @Override
    public void getGoodsCenterGoodsLS(String startdate, String enddate, String keyword, int pageNumber, int pageSize, String sortField) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        // Loading is shown only after the guard passes, so a dropped call never raises an
        // indicator that no onFinish of its own would hide.
        getView().showLoading("");
        mModel.getGoodsCenterGoodsLS( startdate,  enddate,  keyword,  pageNumber,  pageSize,  sortField)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterGoodsLSEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsCenterGoodsLSEntity goodsCenterGoodsLSEntity) {

                        // Unlike the overview presenter, the whole entity goes to the view, not
                        // just the first record; size() is read without a null check on
                        // getEntities().
                        if (goodsCenterGoodsLSEntity.getEntities().size() > 0){
                            getView().showGoodsDetailLS(goodsCenterGoodsLSEntity);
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
                        isGetListing = false;// 关键点
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
