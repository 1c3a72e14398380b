/*
 * Drives the wholesale record screen: it loads filter data and record details, submits a record
 * through recordPfckd or recordPfthd, requests a pay code and checks a payment result. Each
 * request goes to one WholesaleRecordModel, is composed with RxThreadUtils.observableToMain and is
 * handled by an ApiCallback that registers its Disposable with addSubscription. The two submit
 * methods share the isGetListing flag, so while either submission is pending both ignore further
 * calls. getPayCode and checkPayResult keep no order or payment state between them; the view
 * passes the order number and payment details to each call.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.IWholesaleRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.model.WholesaleRecordModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class WholesaleRecordPresenter extends XDBasePresenter<IWholesaleRecordContract.View> implements IWholesaleRecordContract.Presenter {

    /**
     * Single model instance created in the constructor and used by every request below.
     */
    private final WholesaleRecordModel mModel;

    public WholesaleRecordPresenter() {
        mModel = new WholesaleRecordModel();
    }

    @Override
    public void getCommonFilter(String id, int operateId, int pageIndex, String recordNo, boolean isFirst) {
        // Shows loading before the request; hideLoading is then called in both onFailure and
        // onFinish, so the view may see it twice.
        getView().showLoading("");
        mModel.getCommonFilter(id, operateId, pageIndex, recordNo, isFirst)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        getView().getCommonFilterSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        // The failure code reaches showErrorType unchanged on either branch; the
                        // refresh is then marked as failed and loading is hidden.
                        if (1002 == code) {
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

    @Override
    public void getRecordInfo(String recordNo, int recordType) {
        // Logs the record number before requesting. Unlike getCommonFilter this method does not
        // show loading, yet its callbacks hide it and end the refresh.
        LogUtils.i("获取记账信息  " + recordNo);
        mModel.getRecordInfo(recordNo, recordType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RecordInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RecordInfoBean entity) {
                        getView().getRecordInfoSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        if (1002 == code) {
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

    /**
     * Set to true when a submission starts and back to false in onSuccess, onFailure and onFinish.
     * Both recordPfckd and recordPfthd check it, so a second call of either kind during a pending
     * submit returns at once, with no request and no loading indicator.
     */
    private boolean isGetListing = false;

    @Override
    public void recordPfckd(String recordNo) {
        if (isGetListing) {
            return;
        }

        getView().showLoading("");
        // Set after showing loading but before subscribing, so any call arriving while this
        // request runs is dropped by the check above.
        isGetListing = true;
        mModel.recordPfckd(recordNo)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity resultBean) {
                        isGetListing = false;
                        // Status 1 counts as success and shows a fixed confirmation message. Any
                        // other status shows the entity's own message as an error toast, even
                        // though the callback reported success.
                        if (resultBean.getStatus() == 1) {
                            getView().showSuccess("提交成功");
                        } else {
                            getView().showErrorToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        isGetListing = false;
                        // A failed call shows msg as a toast instead of going through
                        // showErrorType as the loaders in this class do, and clears the flag so
                        // the user can retry.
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
     * Same flow as recordPfckd, including the shared isGetListing guard and status check, but
     * through the model's recordPfthd request.
     */
    @Override
    public void recordPfthd(String recordNo) {
        if (isGetListing) {
            return;
        }

        getView().showLoading("");
        isGetListing = true;
        mModel.recordPfthd(recordNo)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity resultBean) {
                        isGetListing = false;
                        if (resultBean.getStatus() == 1) {
                            getView().showSuccess("提交成功");
                        } else {
                            getView().showErrorToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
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
     * Shows loading before requesting the pay code; the PayCodeBean goes to showPayCode, and
     * loading is hidden in both onFailure and onFinish.
     */
    @Override
    public void getPayCode(String orderNo, String payType, String payMoney, String cardNo, String deviceId) {

        getView().showLoading("");
        mModel.getPayCode(orderNo, payType, payMoney, cardNo, deviceId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PayCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayCodeBean payCodeBean) {
                        getView().showPayCode(payCodeBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        if (1002 == code) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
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
     * Takes payMoney before payType, the reverse of getPayCode, and passes them to the model in
     * that same order.
     */
    @Override
    public void checkPayResult(String orderNo, String payMoney, String payType, String cardNo, String deviceId) {

        // The fixed string "[]" fills the model's last parameter; callers cannot set it through
        // this method.
        mModel.checkPayResult(orderNo, payMoney, payType, cardNo, deviceId, "[]")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayResultBean payResultBean) {
                        getView().showPayResult(payResultBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        if (1002 == code) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // Hides loading even though this method does not show it, so an indicator
                        // left by getPayCode or the view is cleared on failure as well as in
                        // onFinish.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
