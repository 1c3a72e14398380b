/*
 * Presenter that passes ICgfydContract view requests to a CgfydModel and maps each ApiCallback
 * outcome to view methods. Each request method calls the model, applies
 * RxThreadUtils.observableToMain(), registers the Disposable with addSubscription, then reacts in
 * onSuccess, onFailure and onFinish. getList and save share the isGetListing flag, so while one of
 * them is pending a further call to either returns without sending anything. delete, save and
 * record treat a FormNullEntity status of 1 as success and show the server message for any other
 * status.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.ICgfydContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.CgfydModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Uses the same request-and-callback pattern as CgfkdPresenter. It differs in its contract and
 * model, in the bean type for details, and in the parameters of getWarehouseInfo.
 */
public class CgfydPresenter extends XDBasePresenter<ICgfydContract.View> implements ICgfydContract.Presenter {

    /**
     * Built in the constructor and shared by every request method.
     */
    private final CgfydModel mModel;
    /**
     * Guard shared by getList and save. It is set before a request and cleared in each of
     * onSuccess, onFailure and onFinish, so a save called during a list load is dropped, and the
     * reverse.
     */
    private boolean isGetListing = false;

    public CgfydPresenter() {
        mModel = new CgfydModel();
    }




    /**
     * Requests one page of the list with the given filters, passing page and size as strings
     * unchanged. While the guard is set, the call returns without a request and the view hears
     * nothing.
     */
    @Override
    public void getList(String keyword, String order_no, String p_id, String c_id, String start_time, String end_time, String type, String product_name, String company, String status, String page, String size) {
        if (isGetListing) {
            return;
        }
        // Set before subscribing so that an overlapping call sees the flag and stops at the check
        // above.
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
                        // Releasing the flag in all three callbacks means the next getList or save
                        // works whether the request succeeded or failed.
                        isGetListing = false;
                        getView().showList(data);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        // The code goes to showErrorType, literally 1002 in the first branch and
                        // as received otherwise, so code 404 becomes showErrorType(404).
                        // refreshDataError then ends the view's refresh state.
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
     * Shows a loading indicator, requests the detail by id, data and storage_name, and passes the
     * SaleCollectDetailBean to showDetail along with the caller's data string.
     */
    @Override
    public void getDetail(String id,String data,String storage_name) {
        getView().showLoading("");
        mModel.getDetail(id,data,storage_name)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SaleCollectDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SaleCollectDetailBean bean) {
                        // data here is the captured method argument. In onFailure, the parameter
                        // named data hides it.
                        getView().showDetail(bean,data);
                    }


                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Deletes by img_url. showSuccessDelete runs only for status 1, and any other status shows the
     * server's message as an error toast.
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
                        // A response reaching onSuccess may still report a status other than 1, so
                        // the status picks the branch.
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
     * Saves content for currentOrderNo behind a loading indicator, unless the shared guard shows a
     * getList or save is pending. In that case it only logs and returns before showing any
     * indicator.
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
                        // Cleared before checking the status, so a save rejected with a status
                        // other than 1 can be retried straight away.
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
     * Sends img_url, start_time and remark with a loading indicator. Status 1 calls
     * showSuccessFinish and any other status shows the server message. It is not guarded by
     * isGetListing.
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
                        // The indicator is removed before the outcome is shown, so the result is
                        // not covered by it.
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
     * Loads a page of filter options and uses isDefault to pick the view handler: true goes to
     * getCommonFilterDefault, false to getCommonFilterSuccess.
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
                        // The branch uses the isDefault captured for this request, so overlapping
                        // default and non-default loads each reach their own handler.
                        if (isDefault) {
                            getView().getCommonFilterDefault(data);
                        } else {
                            getView().getCommonFilterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Forwards the code to showErrorType, marks the refresh as failed, and
                        // hides the loading indicator.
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
     * Takes p_id, type, start_time and company, not the warehouse-based parameters CgfkdPresenter
     * uses. The SupplierBean goes to showWarehouseInfo, and onFailure makes no view call.
     */
    @Override
    public void getWarehouseInfo(String p_id, String type, String start_time, String company) {
        mModel.getWarehouseInfo(p_id,type,start_time,company)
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
     * Requests the DisplayNameEntity list for page_id and hands it to showDisplayNames. onFailure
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
     * Shows a loading indicator, fetches a WholesaleInfoBean for supplier_id and passes it to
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
