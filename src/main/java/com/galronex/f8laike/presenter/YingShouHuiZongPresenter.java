/*
 * Fetches a summary list and a detail list through YingShouHuiZongModel and hands each result to
 * the contract view. Both methods follow the same path. They build the request from the filter and
 * paging arguments and apply the shared RxThreadUtils transformer. They then subscribe with an
 * ApiCallback that registers its Disposable with the base presenter and forwards success data to a
 * view method. A failure becomes an error-type call followed by refreshDataError, and onFinish
 * hides loading and ends the refresh.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IYingShouHuiZongContract;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.model.YingShouHuiZongModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class YingShouHuiZongPresenter extends XDBasePresenter<IYingShouHuiZongContract.View> implements IYingShouHuiZongContract.Presenter {
    /**
     * Created with the presenter and reused by both requests; no filter or paging value is stored
     * here, every one travels with its call.
     */
    private final YingShouHuiZongModel mModel = new YingShouHuiZongModel();

    /**
     * Arguments go to the model unchanged and in the same order; paging values are not checked, so
     * pageNum and pageSize reach the request exactly as given.
     */
    @Override
    public void getList(int type, String startDate, String endDate, String customer, int pageNum, int pageSize, String sortField) {
        mModel.getList(type, startDate, endDate, customer, pageNum, pageSize, sortField)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<YingShouHuiZongEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base presenter keeps a handle through
                        // which this request can be cancelled.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(YingShouHuiZongEntity data) {
                        getView().getYingShouHuiZongSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // The view receives the raw failure code in either branch, 1002 or any
                        // other value, and is then told the refresh failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Loading and refresh state are closed out here in one place rather than
                        // inside each outcome handler.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Same flow as getList, but it calls the detail model method and delivers through
     * getYingShouHuiZongDetailSuccess; category and deptName take the places of type and customer.
     */
    @Override
    public void getDetailList(int category, String startDate, String endDate, String deptName, int page, int pageSize, String sortField) {
        mModel.getDetailList(category, startDate, endDate, deptName, page, pageSize, sortField)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<YingShouDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(YingShouDetailEntity data) {
                        getView().getYingShouHuiZongDetailSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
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

}
