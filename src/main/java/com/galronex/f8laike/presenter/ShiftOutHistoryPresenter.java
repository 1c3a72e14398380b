/*
 * Drives the shift-out history screen: each public method checks the shared isGetListing flag,
 * sends one request through ShiftOutHistoryModel and routes the reply to the View. The list query
 * fills the screen through showHistoryList, while the confirm, terminate and remove actions show a
 * loading indicator first and pass the server's message and status to showSuccess. All four
 * methods share one busy flag, so a call made while another request is pending returns without
 * doing anything. Failures forward the error code to showErrorType and mark the refresh as failed,
 * and onFinish hides loading and ends the refresh.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IShiftOutHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.model.ShiftOutHistoryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ShiftOutHistoryPresenter extends XDBasePresenter<IShiftOutHistoryContract.View> implements IShiftOutHistoryContract.Presenter {

    /**
     * Created once in the constructor and reused for every request; each method subscribes to the
     * observable it returns.
     */
    private final ShiftOutHistoryModel mModel;
    /**
     * Busy flag shared by all four request methods: set just before a request is sent and cleared
     * in onSuccess, onFailure and onFinish. While it is true any further call is dropped, not
     * queued, so a remove tapped during a list reload does nothing.
     */
    private boolean isGetListing = false;

    public ShiftOutHistoryPresenter() {
        mModel = new ShiftOutHistoryModel();
    }

    /**
     * Loads one page of history with the given filters and sort values; unlike the three actions
     * below it does not call showLoading itself, though its onFinish still calls hideLoading.
     */
    @Override
    public void getShiftOutList(int p, int pagesize, String keyword, String start, String end, int shiftType,
                                int shiftStatus, int sortType, String sort) {
        if (isGetListing) {
            return;
        }

        isGetListing = true;
        mModel.getShiftOutList(p, pagesize, keyword, start, end, shiftType, shiftStatus, sortType, sort).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ShiftOutHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the base presenter's addSubscription so this
                        // request is tracked with the presenter's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ShiftOutHistoryEntity entity) {
                        // The flag is cleared before the entity reaches the view, so a follow-up
                        // load started from inside showHistoryList is not rejected by the guard.
                        isGetListing = false;
                        getView().showHistoryList(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        isGetListing = false;
                        // The failure code is forwarded to showErrorType, then refreshDataError
                        // tells the view the refresh failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Resetting the flag here too means the guard is released at the end
                        // whichever of the earlier callbacks ran.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();

                    }
                });
    }

    /**
     * Confirms the transfer given by id, transid and tocode; the server's message and status go to
     * showSuccess whatever the status is, leaving the view to interpret it.
     */
    @Override
    public void confirmShiftHdck(String id, String transid, String tocode) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // Loading is shown only after the guard passes, so a dropped call never raises an
        // indicator that no onFinish would hide.
        getView().showLoading("");
        mModel.confirmShiftHdck(id, transid, tocode).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSuccess(entity.getMessage(), entity.getStatus());

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Same flow as confirmShiftHdck, with the extra reason string sent to the model.
     */
    @Override
    public void terminatShiftHdck(String id, String transid, String tocode, String reason) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.terminatShiftHdck(id, transid, tocode,reason).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSuccess(entity.getMessage(), entity.getStatus());

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Removes the transfer using only id and transid; like the other actions it reports through
     * showSuccess and ends with hideLoading and refreshDataFinish.
     */
    @Override
    public void removeShiftHdck(String id, String transid) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.removeShiftHdck(id, transid).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSuccess(entity.getMessage(), entity.getStatus());

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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

}
