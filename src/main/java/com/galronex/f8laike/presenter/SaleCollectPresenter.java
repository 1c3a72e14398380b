/*
 * Connects the sale-collection screen to SaleCollectModel. Each method asks the model for an
 * Observable, composes it with RxThreadUtils.observableToMain(), and subscribes an ApiCallback
 * whose handlers push results or errors into the ICollectContract view. Every subscription's
 * Disposable goes to the base presenter through addSubscription. One isGetListing flag is shared
 * by getList and save: while a request from either is pending, a call to either method returns
 * without doing anything, and each of their callbacks clears the flag. delete, save and record
 * treat a returned status of 1 as success and otherwise show the server's message as an error
 * toast.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.ICollectContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.SaleCollectModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Holds one model instance for its lifetime. The view it updates comes from the base class's
 * getView().
 */
public class SaleCollectPresenter extends XDBasePresenter<ICollectContract.View> implements ICollectContract.Presenter {
    /**
     * Re-entry guard shared by getList and save. It is true from the moment either one starts a
     * request until one of that request's callbacks resets it.
     */
    private boolean isGetListing = false;
    private final SaleCollectModel mModel;

    public SaleCollectPresenter() {
        mModel = new SaleCollectModel();
    }

    @Override
    public void getList(String shua, String ware, String order, String status, String sort, String screen,
                        String punit, String keshua, String number, String lastUnit, String lastUid, String lastDate) {
        // While a list or save request is still pending, the call is dropped with no loading or
        // error feedback. The caller's filters are lost, not queued.
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        // All twelve filter strings go to the model in the order they arrive. Nothing here
        // validates or defaults them, so empty or null values reach the model as given.
        mModel.getList(shua, ware, order, status, sort, screen, punit, keshua, number, lastUnit, lastUid, lastDate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectListBean>() {
                    @Override
                    public void onSuccess(SaleCollectListBean bean) {
                        // The flag is cleared before showList runs, so a new getList started from
                        // inside showList passes the guard.
                        isGetListing = false;
                        getView().showList(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        // Every failure code, including 1002, reaches showErrorType as received,
                        // and then the view is told the refresh failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // The flag is reset here as well, so the guard reopens whichever of
                        // onSuccess, onFailure or onFinish ApiCallback invokes. This handler also
                        // ends both the loading state and the refresh state.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter. Every request in
                        // this class does the same.
                        addSubscription(d);
                    }
                });

    }

    /**
     * Shows loading, then on success passes the detail bean to the view together with the caller's
     * ware argument, which the anonymous callback captures. There is no guard, so overlapping
     * detail requests can run at once.
     */
    @Override
    public void getDetail(String id, String ware, String ware_uid) {
        getView().showLoading("");
        mModel.getDetail(id, ware, ware_uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectDetailBean>() {
                    @Override
                    public void onSuccess(SaleCollectDetailBean bean) {
                        getView().showDetail(bean, ware);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // A failure produces only a toast of the message through the base
                        // presenter's showToast. The view gets no showErrorType call here.
                        showToast(msg);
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
    public void delete(String id) {
        mModel.delete(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        // Only status 1 counts as a completed delete and gets a fixed success
                        // message. For example, status 0 shows bean.getMessage() through
                        // showErrorToast instead.
                        if (bean.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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
    public void save(String saveUseId, String id) {
        // Because save shares isGetListing with getList, a pending list load makes this save
        // return after only a log line. A pending save blocks getList in the same way.
        if (isGetListing) {
            LogUtils.i("已拦截===");
            return;
        } else {
            isGetListing = true;
        }

        // Loading is shown only after the guard passes, so a rejected save leaves the screen
        // unchanged.
        getView().showLoading("");
        mModel.save(saveUseId, id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        isGetListing = false;
                        // Status 1 triggers showSuccess with a fixed message. Any other status
                        // shows the server's message through showErrorToast.
                        if (bean.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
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
     * Unguarded: every call sends its own record request for id, uid and ware_uid.
     */
    @Override
    public void record(String id, String uid, String ware_uid) {
        getView().showLoading("");
        mModel.record(id, uid, ware_uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        getView().hideLoading();
                        // Status 1 leads to showSuccessFinish. Any other status shows the server's
                        // message as an error toast.
                        if (bean.getStatus() == 1) {
                            getView().showSuccessFinish("记账成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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

    /**
     * The loading argument is passed to the model and not acted on here. isDefault only chooses
     * the view callback.
     */
    @Override
    public void getCommonFilter(String ware_uid, int type, int childType, String punit, boolean loading, boolean isDefault) {
        mModel.getCommonFilter(ware_uid, type, childType, punit, loading)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity bean) {
                        // For example, isDefault true sends the result to getCommonFilterDefault,
                        // and false sends it to getCommonFilterSuccess.
                        if (isDefault) {
                            getView().getCommonFilterDefault(bean);
                        } else {
                            getView().getCommonFilterSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failure reports the code through showErrorType, marks the refresh as
                        // failed and hides loading at once.
                        if (code == 1002) {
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
     * No loading indicator is shown before this request.
     */
    @Override
    public void getDisplayNames(String ware_uid) {
        mModel.getDisplayNames(ware_uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> bean) {
                        // The list from the model is handed to showDisplayNames as received.
                        getView().showDisplayNames(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Shows loading, fetches the WholesaleInfoBean for uid and passes it to showKehuInfo.
     */
    @Override
    public void getKehuInfo(String uid) {
        getView().showLoading("");
        mModel.getKehuInfo(uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean bean) {
                        getView().showKehuInfo(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
