/*
 * Presenter for a sales-detail screen that loads one sale, prints it, and calls
 * deleteSmallTicketDetailDetail. Each action goes through SySalesDetailModel, is composed with
 * RxThreadUtils.observableToMain, and reports to the View from an ApiCallback. Every method calls
 * showLoading first, hides the indicator in onFinish, and registers its Disposable with
 * addSubscription.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYSalesDetailContract;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.model.SySalesDetailModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * A View must be attached through XDBasePresenter before use, because every method calls getView()
 * directly.
 */
public class SYSalesDetailPersenter extends XDBasePresenter<ISYSalesDetailContract.View> implements ISYSalesDetailContract.Presenter {

    /**
     * Created in the constructor and used by all three requests.
     */
    private final SySalesDetailModel mModel;

    public SYSalesDetailPersenter() {
        mModel = new SySalesDetailModel();
    }

    @Override
    public void getSalesDetail(String id, String shopId) {
        getView().showLoading("");
        // The sale is looked up by id and shopId, and the entity goes to showSalesDetail.
        mModel.getSalesDetail(id, shopId)
                .compose(RxThreadUtils.<SYSalesDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SYSalesDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYSalesDetailEntity entity) {
                        getView().showSalesDetail(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        // Both branches forward the error code unchanged. For example, 1002 gives
                        // showErrorType(1002), and 404 gives showErrorType(404).
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                    }


                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    @Override
    public void printOrder(String id, String shopId) {
        getView().showLoading("");
        // This print request takes only id and shopId. Since onFailure is empty, a failed print
        // just ends with hideLoading.
        mModel.printOrder(id, shopId)
                .compose(RxThreadUtils.<PrintEntity>observableToMain())
                .subscribe(new ApiCallback<PrintEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PrintEntity entity) {
                        getView().showPrintSuccess(entity);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                    }
                });
    }

    /**
     * 删除小票
     */
    @Override
    public void deleteSmallTicketDetailDetail(String id) {
        getView().showLoading("");
        // On success the View gets the returned entity through showRepealSuccess.
        mModel.deleteSmallTicketDetailDetail(id)
                .compose(RxThreadUtils.<SYHoldOrderEntity>observableToMain())
                .subscribe(new ApiCallback<SYHoldOrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYHoldOrderEntity entity) {
                        getView().showRepealSuccess(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        // On failure the same View method gets null, so the View tells success
                        // from failure by whether the entity is null.
                        getView().showRepealSuccess(null);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
