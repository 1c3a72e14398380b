/*
 * Forwards list, record, submission and payment requests from its view to a MatchRecordModel, and
 * returns each result to the view on the main thread. Every method uses the same chain: it may
 * show loading, calls the model, applies RxThreadUtils.observableToMain, and subscribes an
 * ApiCallback whose onSubscribe hands the Disposable to addSubscription from XDBasePresenter.
 * recordPhckd and recordPtrkd share the isGetListing flag, so while either submission is running,
 * a second call to either one returns at once. getPayCode and checkPayResult are separate calls
 * that each take an order number, and the presenter keeps no payment state between them.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.IMatchRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.model.MatchRecordModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class MatchRecordPresenter extends XDBasePresenter<IMatchRecordContract.View> implements IMatchRecordContract.Presenter {

    /**
     * One model instance serves every request this presenter makes. Apart from isGetListing, the
     * presenter holds no other request state.
     */
    private final MatchRecordModel mModel = new MatchRecordModel();

    /**
     * Shows a loading indicator, then asks for a filtered page. customerName, pageIndex, pageSize,
     * ticketNumber and clear go to the model unchanged, and the whole CommonFilterEntity reaches
     * the view through getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(String customerName, int pageIndex, int pageSize, String ticketNumber, boolean clear) {
        getView().showLoading("");
        mModel.getCommonFilter(customerName, pageIndex, pageSize, ticketNumber, clear)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the running request with the base presenter through
                        // addSubscription, the same registration every request in this class uses.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity model) {
                        getView().getCommonFilterSuccess(model);
                    }

                    // Hands the received error code to showErrorType, then reports the failed
                    // refresh to the view and hides the loading indicator.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the loading indicator and the view's refresh state, the latter
                        // through refreshDataFinish.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * 获取记账单信息
     */
    @Override
    public void getRecordInfo(String customercode, int type) {
        // Unlike getCommonFilter, this request shows no loading indicator first, yet onFailure and
        // onFinish still call hideLoading. The customer code is logged at info level, and type
        // goes to the model unchanged.
        LogUtils.i("获取记账信息  " + customercode);
        mModel.getRecordInfo(customercode, type)
                .compose(RxThreadUtils.<RecordInfoBean>observableToMain())
                .subscribe(new ApiCallback<RecordInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RecordInfoBean model) {

                        // The RecordInfoBean is passed to the view as received, with no checks
                        // here.
                        getView().getRecordInfoSuccess(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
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


    /** Guards against submitting a record request while another one is running. */
    private boolean isGetListing = false;

    /**
     * Submits through the model's recordPhckd. A call made while isGetListing is true is dropped
     * without loading or any message, and recordPtrkd checks the same flag, so one submission
     * blocks the other.
     */
    @Override
    public void recordPhckd(String customercode) {
        if (isGetListing) return;
        getView().showLoading("");
        // The flag is set only after the guard passes and before the request starts, so any
        // further call made before a callback arrives is rejected.
        isGetListing = true;
        mModel.recordPhckd(customercode)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity model) {
                        // The flag is cleared first in each ending callback, so a later submission
                        // is accepted whatever the outcome.
                        isGetListing = false;
                        // A status of 1 counts as success and shows the fixed success text. Any
                        // other status, for example 0, shows the message carried in the returned
                        // entity.
                        if (model.getStatus() == 1) {
                            getView().showSuccess("提交成功");
                        } else {
                            getView().showErrorToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        // A request-level failure shows the callback's msg as a toast. This
                        // differs from the status check in onSuccess, which uses the entity's own
                        // message.
                        isGetListing = false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared here as well as in onSuccess and onFailure. That is
                        // harmless, because it is only ever set to true at the start of a request.
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }


    /**
     * Same flow as recordPhckd but calls the model's recordPtrkd. It shares the isGetListing guard
     * and treats only status 1 as success.
     */
    @Override
    public void recordPtrkd(String customercode) {
        if (isGetListing) return;
        getView().showLoading("");
        isGetListing = true;
        mModel.recordPtrkd(customercode)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity model) {
                        isGetListing = false;

                        if (model.getStatus() == 1) {
                            getView().showSuccess("提交成功");
                        } else {
                            getView().showErrorToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        isGetListing = false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * 获取支付二维码
     */
    @Override
    public void getPayCode(String payType, String orderNo, String aliPayFee, String payTitle, String userProtocol) {
        // payType, orderNo, aliPayFee, payTitle and userProtocol are passed to the model
        // unchanged, and the returned PayCodeBean goes to showPayCode.
        getView().showLoading("");
        mModel.getPayCode(payType, orderNo, aliPayFee, payTitle, userProtocol)
                .compose(RxThreadUtils.<PayCodeBean>observableToMain())
                .subscribe(new ApiCallback<PayCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayCodeBean model) {
                        getView().showPayCode(model);
                    }

                    // On failure the code goes to showErrorType and loading is hidden. Unlike the
                    // list requests, refreshDataError is not called here.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 检测二维码支付情况
     */
    @Override
    public void checkPayResult(String orderNo, String payTitle, String aliPayFee, String inFactFee, String giveFavor) {
        // No loading indicator is shown for this check. The fixed string "[]" goes to the model as
        // the sixth argument after the five caller values.
        mModel.checkPayResult(orderNo, payTitle, aliPayFee, inFactFee, giveFavor, "[]")
                .compose(RxThreadUtils.<PayResultBean>observableToMain())
                .subscribe(new ApiCallback<PayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayResultBean model) {
                        // The PayResultBean goes to showPayResult unchanged. The view decides what
                        // the result means.
                        getView().showPayResult(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }
}
