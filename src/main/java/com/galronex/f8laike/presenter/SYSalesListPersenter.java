/*
 * Presenter for a sales-list screen. Each method passes its arguments to a matching call on the
 * shared SySalesListModel, moves the result to the main thread with
 * RxThreadUtils.observableToMain, and routes success, failure and finish to methods on the view
 * from getView(). checkPayResult is the one method that picks a value before sending: it chooses
 * an order number. The list requests report failure with refreshDataNo and end in onFinish with
 * hideLoading then refreshDataFinish. No method here calls showLoading; they only hide the
 * indicator.
 */
package com.galronex.f8laike.presenter;

import android.text.TextUtils;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.model.SySalesListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * One SySalesListModel is built with the presenter and used by every request below, so all calls
 * go through the same model instance.
 */
public class SYSalesListPersenter extends XDBasePresenter<ISYSalesListContract.View> implements ISYSalesListContract.Presenter { private final SySalesListModel mModel = new SySalesListModel();
    @Override
    public void editOrderState(String id, String orderState, String remark) {
        // Sends the order id, new state and remark. A successful change is reported through
        // showSalesDelete; there is no separate state-change callback.
        mModel.editOrderState(id, orderState, remark).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        getView().showSalesDelete(formNullEntity);
                    }

                    // A failure makes no view call, and code and msg are dropped here.
                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        // Only the loading indicator is cleared. No refresh callback runs, so the
                        // list's refresh state is left as it was.
                        getView().hideLoading();
                    }
                });
    } 

    @Override
    public void checkPayResult(String memberId, String storeId, String bb, String djbh, String financeid, String payId, int type, String activeId) {
        // The order key sent is activeId when it has text and djbh otherwise. For example,
        // activeId "" or null sends djbh, while activeId "A1" sends "A1". The last argument is
        // always the literal "[]".
        mModel.checkPayResult(memberId, storeId, bb, TextUtils.isEmpty(activeId) ? djbh : activeId, financeid, "[]")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);

                    }

                    @Override
                    public void onSuccess(PayResultBean payResultBean) {
                        // The view receives the original djbh and type even when activeId was sent
                        // in its place. type is never sent to the model; it is only handed back so
                        // the view can tell which payment flow the result belongs to.
                        getView().showPayResult(payResultBean, djbh, type);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Every failure code, 1002 or any other, reaches showErrorType unchanged.
                        // The indicator is then hidden at once instead of waiting for onFinish.
                        if (code == 1002) {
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

    @Override
    public void getSxsyList(String memberId, String shopId, String s, String financeId,
                            String type, String date, String startTime,
                            String endTime, String saleByid, String pageNumber) {
        // Ten string filters go to the model in the order received. pageNumber is a String here,
        // not an int as in getSalesList.
        mModel.getSxsyList(memberId, shopId, s, financeId, type, date, startTime, endTime, saleByid,
                pageNumber).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CreditSalesListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CreditSalesListBean jcdListBean) {
                getView().showSxsyLsit(jcdListBean);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                // A failed page load is reported with refreshDataNo. Its msg and code are not
                // shown to the user.
                getView().refreshDataNo();
            }

            @Override
            public void onFinish() {
                // The indicator is hidden before refreshDataFinish, so the view sees loading
                // stopped before its refresh ends.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void sxsyRepay(String memberId, String sysb, String sysh, String mtel, String czr, String czrh, String salesno) {
        // Sends the repayment request for one sales number. Success goes to the view's sxsyRepay.
        // Failure and finish use the same refresh callbacks as the list requests, so a
        // pull-to-refresh started for a repayment is closed in the same way.
        mModel.sxsyRepay(memberId, sysb, sysh, mtel, czr, czrh, salesno).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                getView().sxsyRepay(formNullEntity);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                getView().refreshDataNo();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void getJcdList(String memberId, String financeId, String s, String shopId,
                           String date, String startDate, String endDate, String s1, String spzk,
                           String spzk1, String state, String sysh) {
        // Twelve string filters, including the two spzk bounds and the state, are forwarded
        // unchanged and in the same order. The result is shown through showJcdLsit.
        mModel.getJcdList(memberId, financeId, s, shopId, date, startDate, endDate, s1, spzk, spzk1, state
                , sysh).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<JcdListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(JcdListBean jcdListBean) {
                getView().showJcdLsit(jcdListBean);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                getView().refreshDataNo();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void getSalesList(int page, int pageSize, String token, String memberId, String storeId, String userId, String dateType, String startDate, String endDate, String plateNumber, String mobile, String salesNo, String vipStatus, String payStatus, String orderStatus) {
        // page and pageSize are ints, and the other thirteen filters, token included, are passed
        // through as strings. An empty filter is sent as given; nothing is dropped or checked
        // here.
        mModel.getSalesList(page, pageSize, token, memberId, storeId, userId, dateType, startDate, endDate, plateNumber, mobile, salesNo, vipStatus, payStatus, orderStatus)
        .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYSalesListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYSalesListEntity salesListEntity) {
                        getView().showSalesList(salesListEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().refreshDataNo();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getSalesListError(String storeId, String salesNo) {
        // Fetches the error entries for one sales number in a store. A failure makes no view call.
        mModel.getSalesListError(storeId, salesNo).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SalesErrorListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SalesErrorListBean salesErrorListBean) {
                        getView().showSalesErrorList(salesErrorListBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        // Unlike the list requests, this calls neither refreshDataNo nor
                        // refreshDataFinish, so it never touches the view's refresh state.
                        getView().hideLoading();
                    }
                });
    }
}
