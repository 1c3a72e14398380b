/*
 * Backs a shift-in detail screen with ShiftInInfoModel. It loads a bill's details, a goods detail
 * list and price lists, and submits shift-in and insert requests. rukuShiftIN, getShiftInDetail
 * and insertShiftIN share the isGetListing guard, so one pending request from those three blocks
 * all three. getGoodsDetailList, getGoodPriceList and getGoodPrice are unguarded. Submit results
 * pass message and status to showSuccess unchecked, so the view decides success.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IShiftInInfoContract;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.ShiftInInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ShiftInInfoPresenter extends XDBasePresenter<IShiftInInfoContract.View> implements IShiftInInfoContract.Presenter {

    /**
     * Shared by rukuShiftIN, getShiftInDetail and insertShiftIN. Each callback of those requests
     * clears it.
     */
    private boolean isGetListing = false;
    private final ShiftInInfoModel mModel;

    public ShiftInInfoPresenter() {
        mModel = new ShiftInInfoModel();
    }

    /**
     * Follows the same flow as the history presenter's method of this name: guarded, shows
     * loading, then reports message and status through showSuccess.
     */
    @Override
    public void rukuShiftIN(String id, String uid, String ware_uid) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");

        mModel.rukuShiftIN(id, uid, ware_uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        isGetListing = false;
                        getView().showSuccess(bean.getMessage(), bean.getStatus());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * The last argument is never sent to the model. The callback holds it and hands it to
     * showGoodsDetailList together with the returned list.
     */
    @Override
    public void getGoodsDetailList(int p, int ps, String ware, String user_id, String fk, String sky, String rksj, String pch, String jhdj,
                                   String zdsx, String bianma, String cxsj, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        // The other twelve arguments reach the model in the order given.
        mModel.getGoodsDetailList(p, ps, ware, user_id, fk, sky, rksj, pch, jhdj, zdsx, bianma, cxsj)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity bean) {
                        getView().showGoodsDetailList(bean, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failure reports the code through showErrorType and marks the refresh as
                        // failed. isGetListing is not involved here.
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
     * Guarded by isGetListing. On success the whole WholesaleDetailBean goes to showShiftIn.
     */
    @Override
    public void getShiftInDetail(int bill_no, int p, String ware, String user_id, String fk) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");

        mModel.getShiftInDetail(bill_no, p, ware, user_id, fk)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean bean) {
                        // Clearing the flag before showShiftIn lets the view start another guarded
                        // request from inside that callback.
                        isGetListing = false;
                        getView().showShiftIn(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Shows loading, then fetches prices for the given ware_info, user_id, fk and bar_code.
     */
    @Override
    public void getGoodPriceList(String ware_info, String user_id, String fk, String bar_code) {
        getView().showLoading("");
        mModel.getGoodPriceList(ware_info, user_id, fk, bar_code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity bean) {
                        getView().showGoodsPriceList(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // A failure is delivered as showGoodsPriceList(null), not as an error, so
                        // that view method must accept null. The code and message are discarded.
                        getView().showGoodsPriceList(null);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Submits through the model's updateDetail, passing arr and uid as given. It is guarded like
     * rukuShiftIN and reports its result through showSuccess in the same way.
     */
    @Override
    public void insertShiftIN(String arr, String uid) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");

        mModel.updateDetail(arr, uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        isGetListing = false;
                        getView().showSuccess(bean.getMessage(), bean.getStatus());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Uses the same model call as getGoodPriceList. The difference is that success goes to
     * showGoodsPrice and failure shows the message as an error toast, so the same request reaches
     * a different view callback depending on which method started it.
     */
    @Override
    public void getGoodPrice(String ware_uid, String user_id, String fk, String barcode) {
        getView().showLoading("");
        mModel.getGoodPriceList(ware_uid, user_id, fk, barcode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity bean) {
                        getView().showGoodsPrice(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
