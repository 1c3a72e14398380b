/*
 * Presenter for a pending-order and deposit screen. Each public method sends one request through
 * SYHistoryPendingOrderModel, composes it with RxThreadUtils.observableToMain, and subscribes an
 * ApiCallback that passes the result to the matching method on the contract's View. Every callback
 * gives its Disposable to the base presenter's addSubscription, so each request is tracked with
 * the others. Seven of the nine methods call showLoading before the request and hide the indicator
 * in their callbacks, while getPendingOrder and deleteOrderDetail do not call showLoading. The
 * only mutable state is isGetListing, which only getDepositDetail reads, so that it can drop a
 * call while an earlier one is still outstanding.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.model.SYHistoryPendingOrderModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * A View must be attached through XDBasePresenter before any method runs, because every method and
 * callback calls getView() directly with no null check.
 */
public class SYHistoryPendingOrderPersenter extends XDBasePresenter<ISYHistoryPendingOrderContract.View> implements ISYHistoryPendingOrderContract.Presenter {

    /**
     * Built once in the constructor and never replaced, so every request in this presenter goes
     * through the same model instance.
     */
    private final SYHistoryPendingOrderModel mModel;

    public SYHistoryPendingOrderPersenter() {
        mModel = new SYHistoryPendingOrderModel();
    }

    /**
     * Set to true when getDepositDetail starts a request, and set back to false in that request's
     * onSuccess, onFailure and onFinish. While it is true, further getDepositDetail calls return
     * at once.
     */
    private boolean isGetListing = false;

    @Override
    public void getPendingOrder(String shopId, String date) {
        // Requests the pending orders of one shop for the given date and passes the entity to
        // showPendingOrder. This method never calls showLoading, and a failure leads to no call on
        // the View at all.
        mModel.getPendingOrder(shopId, date)
                .compose(RxThreadUtils.<SyPendingOrderDateEntity>observableToMain())
                .subscribe(new ApiCallback<SyPendingOrderDateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers this request's Disposable with the base presenter, like every
                        // other subscription in this class.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyPendingOrderDateEntity entity) {
                        getView().showPendingOrder(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void printOrder(String id, String shopId, String orderNo) {
        // The loading indicator opens with an empty message and closes only in onFinish. Because
        // onFailure is empty, a failed print gives the View no result, only the hidden indicator.
        getView().showLoading("");
        mModel.printOrder(id, shopId, orderNo)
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
     * 退款信息详情
     */
    @Override
    public void getDepositInfo(String id) {
        getView().showLoading("");
        // Both onFailure and onFinish call hideLoading, so the indicator is cleared whichever of
        // the two callbacks runs. The bean goes to showReturnInfo unchanged.
        mModel.getDepositInfo(id)
                .compose(RxThreadUtils.<DepositReturnInfoBean>observableToMain())
                .subscribe(new ApiCallback<DepositReturnInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DepositReturnInfoBean bean) {
                        getView().showReturnInfo(bean);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 退订金
     */
    @Override
    public void doDepositReturn(String id) {
        getView().showLoading("");
        // A transport success does not by itself mean the deposit was returned. onSuccess still
        // checks the status field inside the returned entity.
        mModel.doDepositReturn(id)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Only status 1 counts as a completed return. For example, an entity with
                        // status 0 and a message shows that message as a short toast, and
                        // showReturnSuccess is not called.
                        if (entity.getStatus() == 1) {
                            getView().showReturnSuccess(entity);
                        } else {
                            ToastUtils.showShort(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 查询订单详情
     */
    @Override
    public void getOrderDetail(String id, String shopId, final int index) {
        // The index is declared final so that the anonymous callback can capture it. It goes back
        // unchanged with the entity to showOrderDetail, which lets the View match the reply to the
        // row that asked for it.
        getView().showLoading("");
        mModel.getOrderDetail(id, shopId)
                .compose(RxThreadUtils.<SYHoldOrderEntity>observableToMain())
                .subscribe(new ApiCallback<SYHoldOrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYHoldOrderEntity entity) {
                        getView().showOrderDetail(entity, index);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 删除订单详情
     */
    @Override
    public void deleteOrderDetail(String id, String shopId, final int index) {
        // No showLoading is called here, yet onFinish still calls hideLoading. The same index is
        // sent back on both success and failure.
        mModel.deleteOrderDetailDetail(id, shopId)
                .compose(RxThreadUtils.<SYHoldOrderEntity>observableToMain())
                .subscribe(new ApiCallback<SYHoldOrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYHoldOrderEntity entity) {
                        getView().showDeleteOrderDetail(entity, index);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        // On failure the View gets a null entity with the original index, so a
                        // null in showDeleteOrderDetail marks a failed delete for that row.
                        getView().showDeleteOrderDetail(null, index);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getDepositHistory(String shopId, String startDate, String endDate, String page, String pageSize) {
        getView().showLoading("");
        // The paging values and dates are passed to the model as strings, unchanged. On failure
        // the View receives, in order, showErrorType, refreshDataError and hideLoading. onFinish
        // then calls hideLoading and refreshDataFinish.
        mModel.getDepositHistory(shopId, startDate, endDate, page, pageSize)
                .compose(RxThreadUtils.<DepositHistoryBean>observableToMain())
                .subscribe(new ApiCallback<DepositHistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DepositHistoryBean bean) {
                        getView().showDepositHistory(bean);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        // Both branches send the same code to the View. For example, errCode 1002
                        // gives showErrorType(1002), and errCode 500 gives showErrorType(500).
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                        // Tells the View that the refresh failed before the loading indicator is
                        // hidden.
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

    /**
     * 查询订金详情
     */
    @Override
    public void getDepositDetail(String id, String shopId) {
        // Two quick calls show the guard at work: the first sets the flag and sends the request,
        // and the second returns here with no loading indicator and no request.
        if (isGetListing) {
            return;//前一次请求未完成，后一次请求不执行
        }
        // The flag is set before showLoading and before the request is built, so a second call
        // made during this one already finds it set.
        isGetListing = true;
        getView().showLoading("");
        mModel.getDepositDetail(id, shopId)
                .compose(RxThreadUtils.<DepositDetailBean>observableToMain())
                .subscribe(new ApiCallback<DepositDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DepositDetailBean bean) {
                        getView().showDepositDetail(bean);
                        // Cleared after the View has the bean, so the next call can go ahead.
                        // onFailure and onFinish clear the flag again on their own paths.
                        isGetListing = false;
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        getView().hideLoading();
                        isGetListing = false;
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        isGetListing = false;
                    }
                });
    }

    /**
     * 订金列表
     */
    @Override
    public void getDepositList(String shopId, String startDate, String endDate, String page, String pageSize) {
        getView().showLoading("");
        // Uses the same callback shape as getDepositHistory, but sends the bean to
        // showDepositList. Failures still report the code, mark the refresh as failed, and hide
        // the indicator.
        mModel.getDepositList(shopId, startDate, endDate, page, pageSize)
                .compose(RxThreadUtils.<DepositListBean>observableToMain())
                .subscribe(new ApiCallback<DepositListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DepositListBean bean) {
                        getView().showDepositList(bean);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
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
