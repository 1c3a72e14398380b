/*
 * Handles recharge and refund requests, plus the lookups a recharge screen needs, by connecting
 * IRechargeContract.View to RechargeModel. Each method gets an Observable from the model, composes
 * it with RxThreadUtils.observableToMain(), registers the Disposable with addSubscription, and
 * maps the ApiCallback results to view calls. vipRecharge and vipRefund treat a FormNullEntity
 * with status 1 as success and show the message for any other status as a toast, while failures
 * reported through onFailure go to showErrorType. The lookup methods pass their entities straight
 * to the matching show method.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IRechargeContract;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.model.RechargeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class RxchargePresenter extends XDBasePresenter<IRechargeContract.View> implements IRechargeContract.Presenter {


    /**
     * Model used by every request; it is created once in the constructor.
     */
    private final RechargeModel mModel;

    private boolean isGetListing = false;

    public RxchargePresenter() {
        mModel = new RechargeModel();
    }

    /**
     * All thirteen arguments are Strings and are forwarded to the model in this same order.
     * Swapping two of them still compiles and sends the wrong values. Only status 1 counts as
     * success; any other status shows the server message as a toast.
     */
    @Override
    public void vipRecharge(String type, String orderId, String method, String czje,
                            String orderTime, String text, String rechange, String quota,
                            String beizhu, String yuE, String yuElong, String yuEshort,
                            String yuEduan) {

        // Loading is shown before the model call and hidden only in onFinish. A business rejection
        // still arrives through onSuccess and leaves showSuccess uncalled.
        getView().showLoading("");
        mModel.vipRecharge(type, orderId, method, czje, orderTime, text,
                rechange, quota, beizhu, yuE, yuElong, yuEshort, yuEduan)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        if (object.getStatus() == 1) {
                            getView().showSuccess();
                        } else {
                            getView().showToast(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Only the code reaches the view; msg and obj are not shown for a failed
                        // recharge.
                        getView().showErrorType(code);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Refund counterpart of vipRecharge. Its ten String arguments are forwarded in the same order,
     * it has no yuElong, yuEshort or yuEduan, and it handles the result the same way vipRecharge
     * does.
     */
    @Override
    public void vipRefund(String type, String orderId, String method, String czje,
                          String orderTime, String text, String rechange, String quota,
                          String beizhu, String yuE) {
        getView().showLoading("");
        mModel.vipRefund(type, orderId, method, czje, orderTime, text, rechange, quota,
                beizhu, yuE)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // Same status rule as the recharge: status 1 calls showSuccess, and for
                        // example status 0 toasts the server message instead.
                        if (object.getStatus() == 1) {
                            getView().showSuccess();
                        } else {
                            getView().showToast(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorType(code);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads recharge methods for type without a loading indicator. Failures report the code to
     * showErrorType, and onFinish does nothing because nothing was shown.
     */
    @Override
    public void getCzfs(String type) {
        mModel.getCzfs(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYRechargeFsEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SYRechargeFsEntity object) {
                        getView().showRechargeFs(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorType(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Runs under a loading indicator and uses the list refresh callbacks. On failure it calls
     * showErrorType and then refreshDataError; onFinish hides loading and then calls
     * refreshDataFinish.
     */
    @Override
    public void generalDownload(String type, String filter) {
        getView().showLoading("");
        mModel.generalDownload(type, filter)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYGeneralEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SYGeneralEntity object) {
                        getView().showGeneralDownload(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Both branches pass the code through; for example, 1002 gives
                        // showErrorType(1002) and 500 gives showErrorType(500).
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
     * Looks up guide entries by name and kehu under a loading indicator and passes the
     * SyGuideEntity to showGuideList.
     */
    @Override
    public void getGuideList(String name, String kehu) {
        getView().showLoading("");
        mModel.getGuideList(name, kehu)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGuideEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGuideEntity object) {
                        getView().showGuideList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads pay types for type and hands the PayTypeEntity to showPayTypeList. Loading is not
     * shown here, but onFinish still calls hideLoading.
     */
    @Override
    public void getPayTypeList(String type) {
        mModel.getPayTypeList(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PayTypeEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(PayTypeEntity object) {
                        getView().showPayTypeList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
