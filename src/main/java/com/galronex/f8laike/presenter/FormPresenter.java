/*
 * Loads a paged list of records and runs three actions on them (approve, terminate, delete). Each
 * method takes an Observable from FormModel, composes it with RxThreadUtils.observableToMain() and
 * subscribes an ApiCallback that reports to getView(). All four public methods share the single
 * isGetListing flag: each returns at once while it is true, sets it before its request and relies
 * on its callbacks to clear it. So a list reload asked for while an approval is pending is
 * dropped, and the reverse also holds. A successful action reports only the server message through
 * showSeccuss, with no status.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IFormContract;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.FormModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class FormPresenter extends XDBasePresenter<IFormContract.View> implements IFormContract.Presenter {

    private final FormModel mModel;
    /**
     * Shared in-flight flag for every request in this class. It is true from the moment a call
     * passes its check until onSuccess, onFailure or onFinish resets it.
     */
    private boolean isGetListing = false;

    public FormPresenter() {
        mModel = new FormModel();
    }

    /**
     * Loads one page filtered by time range, order number, approval and creation times, status,
     * keyword and shop. Unlike the three actions, this method never calls showLoading, yet its
     * onFinish still calls hideLoading.
     */
    @Override
    public void getGdtjdList(String startTime, String endTime, int page, int pageSize, String orderSn, String approveTime, String createTime, String status, String keyword, String shopId) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.getGdtjdList(startTime, endTime, page, pageSize, orderSn, approveTime, createTime, status, keyword, shopId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormHistoryEntity entity) {
                        getView().showGdtjdList(entity);
                        // The flag is reset only after showGdtjdList returns, so a guarded call
                        // made from inside that view method is ignored.
                        isGetListing = false;
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
                        isGetListing = false;
                        // Both branches pass the received code, so 1002 becomes
                        // showErrorType(1002) and 500 becomes showErrorType(500); refreshDataError
                        // follows either way.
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
     * Approves the records named by one ids string, sending it and status to the model unchanged.
     */
    @Override
    public void approveGdtjd(String ids, String status) {
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.approveGdtjd(ids, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // The reset happens before showSeccuss, so the view may reload the list
                        // from that callback and the guard will let the reload through.
                        isGetListing = false;
                        getView().showSeccuss(entity.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
     * Same flow and callbacks as approveGdtjd, sent through the model's terminatGdtjd.
     */
    @Override
    public void terminatGdtjd(String ids, String status) {
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.terminatGdtjd(ids, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSeccuss(entity.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
     * Deletes by a single id, with the same guard and view feedback as the other actions.
     */
    @Override
    public void deleteQdtjd(String id) {
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.deleteQdtjd(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSeccuss(entity.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
                        // Final reset of the flag, then the loading and refresh indicators end on
                        // the view.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

}
