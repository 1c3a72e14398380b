/*
 * Sends the order confirmation screen's requests to the server and reports the replies to the
 * view. Each method passes its arguments to one SYConfirmationOrderListModel call, composes the
 * Observable with RxThreadUtils.observableToMain and subscribes an ApiCallback whose methods call
 * back into the view. Several methods call showLoading before the request, and each callback's
 * onFinish calls hideLoading, so one indicator spans one request. Replies are handled per call:
 * some go straight to a view method, some are checked first, and some failures reach the view as
 * null or as a message.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.ISYConfirmationOrderContract;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.model.SYConfirmationOrderListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * Holds no state besides the model. Callbacks reach the view through getView() when they fire,
 * which is after the request completes, not when it was made.
 */
public class SYConfirmationOrderListPersenter extends XDBasePresenter<ISYConfirmationOrderContract.View> implements ISYConfirmationOrderContract.Presenter {

    /**
     * One model instance for the presenter's lifetime. Every method below asks it for the
     * Observable of its request, so the model is the only place the request parameters are turned
     * into a server call.
     */
    private final SYConfirmationOrderListModel mModel = new SYConfirmationOrderListModel();
    @Override
    public void getPayTypeList(String store_id, String staff_id, String order_id, String ordertype) {
        // Paired with hideLoading in onFinish below, so the indicator covers the whole pay type
        // request.
        getView().showLoading("");
        // The four ids are forwarded in the same order the model expects them. The PayTypeEntity
        // type argument on observableToMain must match the model's Observable type for compose to
        // type-check.
        mModel.getPayTypeList(store_id,staff_id,order_id,ordertype).compose(RxThreadUtils.<PayTypeEntity>observableToMain()).subscribe(new ApiCallback<PayTypeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base presenter's addSubscription, so this request is
                // tracked with the presenter's other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onSuccess(PayTypeEntity entity) {
                // The whole PayTypeEntity is passed on unchanged; any reading of the pay types
                // happens in showPayTypeList.
                getView().showPayTypeList(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void onlinePay(String store_id, String staff_id, String order_id, String ordertype, String auth_code, String authtype, String trade_type, String serial) {
        // Takes the auth_code, authtype, trade_type and serial of the payment along with the order
        // ids, and passes all eight strings to the model in declaration order.
        mModel.onlinePay(store_id, staff_id, order_id, ordertype, auth_code, authtype, trade_type, serial).compose(RxThreadUtils.<SqbPaySuccessBean>observableToMain()).subscribe(new ApiCallback<SqbPaySuccessBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SqbPaySuccessBean entity) {
                // The SqbPaySuccessBean reaches onlinePaySuccess unchanged; this presenter does
                // not inspect it.
                getView().onlinePaySuccess(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // The server message is toasted with ToastUtils.showShort, and hideLoading is
                // called here directly because this callback's onFinish does not touch the view.
                ToastUtils.showShort(msg);
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * card_number is final because the anonymous callback captures it. onSuccess returns it to
     * showCouponInfo so the view can pair the reply with the card it asked about.
     */
    @Override
    public void getCouponInfo(final String card_number, String store_id, String staff_id, String amount, String order_id){
        mModel.getCouponInfo(card_number,  store_id,  staff_id, amount,  order_id).compose(RxThreadUtils.<CouponInfoBean>observableToMain()).subscribe(new ApiCallback<CouponInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CouponInfoBean entity) {
                getView().showCouponInfo(entity,card_number);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getCouponList(String store_id, String trade_type, String amount) {
        // Opened here and closed in onFinish; trade_type and amount let the model ask for coupons
        // that fit this payment.
        getView().showLoading("");
        mModel.getCouponList(store_id, trade_type, amount).compose(RxThreadUtils.<SYCouponEntity>observableToMain()).subscribe(new ApiCallback<SYCouponEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYCouponEntity entity) {
                getView().showCouponList(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // A failed fetch calls showCouponList(null), so showCouponList must accept null as
                // well as a loaded SYCouponEntity.
                getView().showCouponList(null);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * je and trade_type_name are never sent to the model. They are held by the callback only so
     * that onSuccess can hand them back with card_number and trade_type_code, giving the view the
     * context of this lookup.
     */
    @Override
    public void getCzkInfo(final String card_number, String store_id, String staff_id, String amount, String order_id, String trade_type, final String trade_type_code,String order_type,String project_id,final double je,final String trade_type_name,final String exchange) {
        getView().showLoading("");
        // Ten values go to the model: card_number, store_id, staff_id, amount, order_id,
        // trade_type, trade_type_code, order_type, project_id and exchange.
        mModel.getCzkInfo(card_number, store_id, staff_id, amount, order_id, trade_type, trade_type_code,order_type,project_id,exchange).compose(RxThreadUtils.<SYCouponInfoEntity>observableToMain()).subscribe(new ApiCallback<SYCouponInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYCouponInfoEntity entity) {
                getView().showCouponInfo(entity,card_number,je,trade_type_code,trade_type_name);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // Failure has its own view method, showCouponFail, which takes the server message
                // instead of an entity.
                getView().showCouponFail(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void verifyVipPwd(String store_id, String phone, String password, String type) {
        getView().showLoading("");
        mModel.verifyVipPwd(store_id,phone,password,type).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                // A successful call is not enough: only status 1 counts as verified. For example,
                // a reply with status 0 becomes verify(false, entity.getMessage()), so the view
                // can show the server's reason.
                if (entity.getStatus()==1){
                    getView().verify(true,"");
                }else {
                    getView().verify(false,entity.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // A failed call also ends in verify(false, msg), so the view handles a rejected
                // password and a failed request through the same method.
                getView().verify(false,msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void returnPay(String store_id, String customer_id, String staff_id, String return_order_id, String refund_money, String out_request_no, String trade_type, String order_type, String project_id) {
        // Opened here and closed in onFinish. The nine strings, including refund_money and
        // out_request_no, are passed to the model in declaration order.
        getView().showLoading("");
        mModel.returnPay(store_id,customer_id,staff_id,return_order_id,refund_money,out_request_no,trade_type,order_type,project_id)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // The whole FormNullEntity goes to showReturnPay; its status is read by
                        // the view, not here.
                        getView().showReturnPay(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    @Override
    public void submitOrderError(String store_id, String order_id, String ordertype) {
        getView().showLoading("");
        // Sends only store_id, order_id and ordertype, and expects a PayUploadErrorBean in reply.
        mModel.submitOrderError(store_id, order_id, ordertype).compose(RxThreadUtils.<PayUploadErrorBean>observableToMain()).subscribe(new ApiCallback<PayUploadErrorBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(PayUploadErrorBean entity) {
                getView().showSubmitOrderSuccess(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // A failure calls showSubmitOrderSuccess(null), so the view tells failure from
                // success by the null argument.
                getView().showSubmitOrderSuccess(null);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void editOrderState(String store_id,String order_id,String order_type){
        // The reply is not passed to the view; the only view call is hideLoading in onFinish.
        mModel.editOrderState(store_id,order_id, order_type).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FormNullEntity entity) {

            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveDeposit(String store_id) {
        getView().showLoading("");
        // The deposit record is requested for store_id alone, with loading opened here and closed
        // in onFinish.
        mModel.saveDeposit(store_id).compose(RxThreadUtils.<DepositSaveBean>observableToMain()).subscribe(new ApiCallback<DepositSaveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(DepositSaveBean entity) {
                // The DepositSaveBean is handed to showSaveDeposit unchanged.
                getView().showSaveDeposit(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                getView().showSubmitOrderSuccess(null);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void updateDeposit(String deposit_id,String staff_id,String order_id,String ordertype) {
        // The reply is discarded. deposit_id, staff_id, order_id and ordertype reach the server,
        // and the view only sees hideLoading when the call finishes.
        mModel.updateDeposit(deposit_id,staff_id,order_id,ordertype).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FormNullEntity entity) {

            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveJcd(String staff_id) {
        // Only staff_id is sent. The Disposable is registered, but neither the reply nor a failure
        // is reported to the view.
        mModel.saveJcd(staff_id).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {

            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void submit(String staff_id, String order_id, String ordertype) {
        // Sends staff_id, order_id and ordertype, and expects a
        // SYConfirmationReceiptOrderBackEntity.
        mModel.submit(staff_id, order_id, ordertype).compose(RxThreadUtils.<SYConfirmationReceiptOrderBackEntity>observableToMain()).subscribe(new ApiCallback<SYConfirmationReceiptOrderBackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYConfirmationReceiptOrderBackEntity entity) {
                getView().showSubmitSuccess(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // A failure calls showSubmitSuccess(null), the same method as success, so
                // showSubmitSuccess must handle a null entity.
                getView().showSubmitSuccess(null);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
