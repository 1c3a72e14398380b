/*
 * Runs a set of server requests for a view. Each public method passes its arguments to an
 * XsfydModel call, composes the returned observable with RxThreadUtils.observableToMain, and
 * subscribes an ApiCallback. That callback pushes the result or the error into the view returned
 * by getView(), and every Disposable is handed to the base presenter's addSubscription. The only
 * shared state is the isGetListing flag, which getList and save both test and set, so while either
 * one waits on the server, new calls to both are dropped. The delete, save and record writes count
 * a returned status of 1 as success and otherwise show the server's message.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.IXsfydContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.XsfydModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class XsfydPresenter extends XDBasePresenter<IXsfydContract.View> implements IXsfydContract.Presenter {

    /**
     * Built once in the constructor and reused for every request; it is final, so every call in
     * this presenter goes through the same model instance.
     */
    private final XsfydModel mModel;
    /**
     * Guard shared by getList and save. It is set just before a request is sent and cleared in
     * that request's onSuccess, onFailure and onFinish. Because both methods test the same flag, a
     * pending list load makes save return without sending, and a pending save makes getList do the
     * same.
     */
    private boolean isGetListing = false;

    public XsfydPresenter() {
        mModel = new XsfydModel();
    }

    /**
     * Sends the thirteen paging and filter strings to the model unchanged. The view gets showList
     * on success; on failure it gets showErrorType and then refreshDataError; onFinish hides
     * loading and ends the refresh.
     */
    @Override
    public void getList(String pageIndex, String pageSize, String displayType, String date,
                        String keyWord, String orderId, String action, String siteId, String orderType, String customerId, String isNarrowOnly, String reqSource, String stockMapID) {
        // Returns silently while a list load or a save is pending: calling getList twice in a row
        // sends one request, and the second call is dropped, not queued.
        if (isGetListing) {
            return;
        }
        // The flag is raised before subscribing, so any repeat call made while the request is in
        // flight already sees it.
        isGetListing = true;
        mModel.getList(pageIndex, pageSize, displayType, date, keyWord, orderId, action, siteId, orderType, customerId, isNarrowOnly, reqSource, stockMapID)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectListBean>() {
                    @Override
                    public void onSuccess(SaleCollectListBean data) {
                        // The flag is cleared before the view is touched, so a getList or save
                        // started from inside showList is not blocked.
                        isGetListing = false;
                        getView().showList(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        isGetListing = false;
                        // A code of 1002 has its own branch, but it reaches showErrorType as 1002,
                        // just as any other code reaches it unchanged.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }

                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared here as well, so whichever terminal callback runs
                        // releases the guard.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is registered with the base presenter, as every subscription
                        // in this class is.
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getDetail(String pageIndex, String pageSize, String orderId) {
        // Shows a loading indicator with an empty message; in this method, onFinish is the only
        // place that hides it.
        getView().showLoading("");
        mModel.getDetail(pageIndex, pageSize, orderId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectDetailBean>() {

                    @Override
                    public void onSuccess(SaleCollectDetailBean data) {
                        // The caller's pageSize is passed back with the result, so the view
                        // receives the detail together with the page size it asked for.
                        getView().showDetail(data,pageSize);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        // Failures go to the base presenter's showToast with the server message,
                        // not to a view error method.
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void delete(String orderId) {
        // No loading indicator is raised before this request, but onFinish still calls
        // hideLoading.
        mModel.delete(orderId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Status 1 means the delete was accepted; any other status, e.g. 0, shows
                        // the returned message through showErrorToast.
                        if (data.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void save(String orderId, String orderInfo) {
        // Returns with only a log line while a list load or a save is pending, so two quick calls
        // send a single save request.
        if (isGetListing) {
            LogUtils.i("已拦截===");
            return;
        }
        // The flag is raised before showLoading and the request, so the guard covers the whole
        // round trip.
        isGetListing = true;
        getView().showLoading("");
        mModel.save(orderId, orderInfo)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        isGetListing = false;
                        // A failed write can arrive as a normal response whose status is not 1;
                        // that case is shown with the entity's own message.
                        if (data.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        isGetListing = false;
                        getView().showErrorToast(message);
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

    @Override
    public void record(String orderId, String accountId, String postData) {
        // Shows loading before sending; the indicator is hidden at the top of onSuccess and again
        // in onFinish.
        getView().showLoading("");
        mModel.record(orderId, accountId, postData)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        getView().hideLoading();
                        if (data.getStatus() == 1) {
                            // A status of 1 ends with showSuccessFinish, where save uses
                            // showSuccess and delete uses showSuccessDelete.
                            getView().showSuccessFinish("记账成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getCommonFilter(String userId, int customerId, int storageType, String reqSource, boolean isWholesaler, final boolean isDefault) {
        mModel.getCommonFilter(userId, customerId, storageType, reqSource, isWholesaler)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        // For example, isDefault true sends the entity to getCommonFilterDefault,
                        // and false sends it to getCommonFilterSuccess.
                        if (isDefault) {
                            getView().getCommonFilterDefault(data);
                        } else {
                            getView().getCommonFilterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }

                        // Unlike getList, this failure path hides loading itself after marking the
                        // refresh as failed, and onFinish hides it again.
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
    public void getDisplayNames(String date) {
        // Failures are ignored here; the view hears only about a successful list through
        // showDisplayNames and the hideLoading in onFinish.
        mModel.getDisplayNames(date)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> data) {
                        getView().showDisplayNames(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getKehuInfo(String customerId) {
        // Shows loading, passes the WholesaleInfoBean to showKehuInfo on success, drops failures
        // without telling the view, and hides loading in onFinish.
        getView().showLoading("");
        mModel.getKehuInfo(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean data) {
                        getView().showKehuInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
