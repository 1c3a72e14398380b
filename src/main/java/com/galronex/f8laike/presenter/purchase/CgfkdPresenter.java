/*
 * Presenter that takes requests from the ICgfkdContract view, runs them through a CgfkdModel and
 * sends each result back to view methods. Each request method follows the same path: it calls the
 * model, composes the result with RxThreadUtils.observableToMain(), then subscribes an
 * ApiCallback. That callback registers its Disposable through addSubscription and maps onSuccess,
 * onFailure and onFinish to loading, refresh, error and toast handlers. The only mutable state is
 * isGetListing, which getList and save both set and clear, so while either request is pending a
 * further call to either one sends nothing. Write calls (delete, save, record) treat a
 * FormNullEntity status of 1 as success and show the server message for any other status.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.ICgfkdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.CgfkdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *
 * 功能描述：采购付款单
 */
public class CgfkdPresenter extends XDBasePresenter<ICgfkdContract.View> implements ICgfkdContract.Presenter {

    /**
     * Created once in the constructor and reused by every request method, so all calls from one
     * presenter go through the same model instance.
     */
    private final CgfkdModel mModel;
    /**
     * Busy flag for a pending getList or save. It is set before subscribing and cleared in
     * onSuccess, onFailure and onFinish, so whichever of those callbacks runs releases it. Because
     * both methods share it, a save called while a list load is pending is dropped, and the
     * reverse.
     */
    private boolean isGetListing = false;

    public CgfkdPresenter() {
        mModel = new CgfkdModel();
    }

    /**
     * 功能描述：分页 获取筛选条件
     */
    @Override
    public void getPosCommonFilter(String types,int pageIndex, int pageSize, String orderBy, boolean isDesc) {
        // Loads a page of filter options through the model's getPosCommonFilter and always
        // delivers them to getCommonFilterSuccess, unlike getCommonFilter, which can route to the
        // default handler. It shows no loading indicator itself, but it hides one and ends the
        // refresh state when the request finishes.
        mModel.getPosCommonFilter(types,pageIndex,pageSize, orderBy, isDesc).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's addSubscription. Every
                        // callback in this class does the same, so no request's Disposable is left
                        // unregistered.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        getView().getCommonFilterSuccess(data);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Forwards the failure code to showErrorType: 1002 is written literally in
                        // the first branch and the received code is used otherwise, so code 500
                        // reaches showErrorType(500). The view is then told the refresh failed and
                        // the loading indicator is hidden.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests supplier data for the warehouse id, c_id, p_id and remark, and passes the
     * SupplierBean to showWarehouseInfo. onFailure makes no view call.
     */
    @Override
    public void getWarehouseInfo(String warehouse_id, String c_id, String p_id, String remark) {
        mModel.getWarehouseInfo(warehouse_id, c_id, p_id, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SupplierBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SupplierBean data) {
                        getView().showWarehouseInfo(data);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                    }
                });
    }


    /**
     * Loads one page of the list filtered by the given fields. page and size are strings and go to
     * the model unchanged. Because of the isGetListing guard, a call made while an earlier getList
     * or save is pending returns at once, with no request and no view callback.
     */
    @Override
    public void getList(String keyword, String order_no, String p_id, String c_id, String start_time, String end_time, String type, String product_name, String company, String status, String page, String size) {
        if (isGetListing) {
            return;
        }
        // Set before the request is built so that a second call arriving before any callback runs
        // is rejected by the check above.
        isGetListing = true;
        mModel.getList(keyword, order_no, p_id, c_id, start_time, end_time, type, product_name, company, status, page, size)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SaleCollectListBean data) {
                        // Cleared here as well as in onFailure and onFinish, so the guard is
                        // released on whichever path ApiCallback takes.
                        isGetListing = false;
                        getView().showList(data);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        // Ends the view's refresh state. onFailure reports refreshDataError
                        // instead and does not call refreshDataFinish.
                        getView().refreshDataFinish();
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
                });
    }

    /**
     * Shows a loading indicator and fetches the detail by id, data and storage_name. It then
     * passes the CgfkdDetailBean to showDetail together with the caller's data string.
     */
    @Override
    public void getDetail(String id,String data,String storage_name) {
        getView().showLoading("");
        mModel.getDetail(id,data,storage_name)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CgfkdDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CgfkdDetailBean bean) {
                        // Here data is the method's String argument, captured by the anonymous
                        // class. In onFailure, the parameter of the same name hides it.
                        getView().showDetail(bean,data);
                    }


                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Uses the presenter's own showToast with the server message rather than a
                        // view method.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends a delete request for img_url. The view hears showSuccessDelete only when the response
     * status is 1; otherwise the server's message is shown as an error toast.
     */
    @Override
    public void delete(String img_url) {
        mModel.delete(img_url)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // A response reaching onSuccess can still carry a status other than 1, so
                        // the status, not the callback, decides between success and error.
                        if (data.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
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
                });
    }

    /**
     * Saves content under currentOrderNo. The shared isGetListing guard blocks the call and logs a
     * line while another save or a getList is pending. The loading indicator is shown only after
     * the guard is passed, so a blocked call leaves the screen unchanged.
     */
    @Override
    public void save(String currentOrderNo, String content) {
        if(isGetListing){
            LogUtils.i("已拦截===");
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.save(currentOrderNo, content)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Released before the status check, so a save rejected with a status other
                        // than 1 can be sent again at once.
                        isGetListing = false;
                        if (data.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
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
                });
    }


    /**
     * Submits img_url, start_time and remark behind a loading indicator. Status 1 leads to
     * showSuccessFinish and any other status to an error toast with the server message. This
     * method does not use the isGetListing guard, so repeated calls each send a request.
     */
    @Override
    public void record(String img_url, String start_time, String remark) {
        getView().showLoading("");
        mModel.record(img_url, start_time, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Hides the indicator before showing the outcome, so the success screen or
                        // toast is not covered by it.
                        getView().hideLoading();
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("记账成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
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
                });
    }

    /**
     * Runs the model's getCommonFilter with the same paging arguments as getPosCommonFilter,
     * letting isDefault choose the view callback: true sends the data to getCommonFilterDefault
     * and false to getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(String types, int pageIndex, int pageSize, String orderBy, boolean isDesc, boolean isDefault) {
        mModel.getCommonFilter(types,pageIndex,pageSize, orderBy, isDesc).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        // isDefault is captured from this call's argument, so each response goes
                        // to the handler its own request asked for, even when a default and a
                        // non-default request overlap.
                        if (isDefault) {
                            getView().getCommonFilterDefault(data);
                        } else {
                            getView().getCommonFilterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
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
     * Fetches the DisplayNameEntity list for page_id and passes it to showDisplayNames. onFailure
     * makes no view call.
     */
    @Override
    public void getDisplayNames(String page_id) {
        mModel.getDisplayNames(page_id)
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
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Shows a loading indicator, fetches a WholesaleInfoBean for supplier_id and hands it to
     * showKehuInfo. onFailure makes no view call.
     */
    @Override
    public void getKehuInfo(String supplier_id) {
        getView().showLoading("");
        mModel.getKehuInfo(supplier_id)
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
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
