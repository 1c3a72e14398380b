/*
 * Drives a shift-in history screen. getShiftInList loads a ShiftInHistoryEntity into
 * showHistoryList, and rukuShiftIN submits one entry by id, uid and ware_uid. Both share the
 * isGetListing guard, so while a request from either is pending, a call to either method is
 * ignored without feedback. Every callback clears the flag, and failures report the code through
 * showErrorType and then refreshDataError.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IShiftInHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.model.ShiftInHistoryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ShiftInHistoryPresenter extends XDBasePresenter<IShiftInHistoryContract.View> implements IShiftInHistoryContract.Presenter {

    /**
     * True from the start of a list load or a rukuShiftIN request until one of that request's
     * callbacks resets it.
     */
    private boolean isGetListing = false;
    private final ShiftInHistoryModel mModel;

    public ShiftInHistoryPresenter() {
        mModel = new ShiftInHistoryModel();
    }

    /**
     * Starts without calling showLoading. Its onFinish calls hideLoading and refreshDataFinish.
     */
    @Override
    public void getShiftInList(int p, int ps, String kesh, String cxsj, String uid, int fk, int ys, String sky) {

        if (isGetListing) {
            return;
        }
        isGetListing = true;

        // The eight arguments reach the model in the order given, with no checks here.
        mModel.getShiftInList(p, ps, kesh, cxsj, uid, fk, ys, sky)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ShiftInHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ShiftInHistoryEntity bean) {
                        // The flag is cleared before showHistoryList runs, so a reload started
                        // from the view is not rejected.
                        isGetListing = false;
                        getView().showHistoryList(bean);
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

    @Override
    public void rukuShiftIN(String id, String uid, String ware_uid) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // Loading is shown only after the guard passes, so an ignored call changes nothing on
        // screen.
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
                        // Passes both the server message and its status to showSuccess without
                        // checking the status. The view decides whether the call succeeded.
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
}
