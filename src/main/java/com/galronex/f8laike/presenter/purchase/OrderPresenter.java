/*
 * Runs the purchase-order screens: each public method sends one request through the shared
 * OrderModel and maps the outcome to calls on the attached view. Requests that change data
 * (update, delete, save, approve, stop) treat status 1 as success and show the returned message
 * otherwise. The list loads report failure codes through showErrorType and refreshDataError. The
 * isGetListing flag is shared by the order-list load and the save, so while either is pending a
 * call to either one is dropped silently. Every request hands its Disposable to the base presenter
 * through addSubscription.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IOrderContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.OrderModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPresenter extends XDBasePresenter<IOrderContract.View> implements IOrderContract.Presenter {
    /**
     * Guard shared by getJorderPageList and saveJorderApp. It is set before the request and
     * cleared in that request's success, failure and finish callbacks, so a second call made
     * meanwhile returns without sending anything or notifying the view.
     */
    private boolean isGetListing = false;
    /**
     * A single model instance per presenter; every request in this class is built by it.
     */
    private final OrderModel mModel = new OrderModel();


    @Override
    public void updateDetail(String storeId, String pkId) {
        // The loading indicator shown here is hidden in onFinish, whichever way the request ends.
        getView().showLoading("");
        mModel.updateDetail(storeId,pkId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // A successful transport can still carry a rejected operation: only status
                        // 1 counts as done, and any other status is shown as an error.
                        if (entity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            // The message returned in the entity is shown as is, so the user sees
                            // why the update was refused.
                            getView().showErrorToast(entity.getMessage());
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
                    public void onSubscribe(Disposable disposable) {
                        // Registering the Disposable lets the base presenter keep track of this
                        // in-flight request like all the others in this class.
                        addSubscription(disposable);
                    }
                });

    }

    @Override
    public void getQudaoInfo(String userName) {
        // No loading indicator is shown before this request, yet onFinish still calls hideLoading.
        mModel.getQudaoInfo(userName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean wholesaleChannelBean) {
                        getView().showQudaoInfo(wholesaleChannelBean);
                    }

                    // Failures are ignored: the view gets no error, and showQudaoInfo is simply
                    // never called.
                    @Override
                    public void onFailure(int result, String msg, Object errors) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getDisplayNames(String storeId) {
        // Neither failure nor finish touches the view, so on an error the display names stay as
        // they were and no indicator changes.
        mModel.getDisplayNames(storeId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> displayNameEntityList) {
                        getView().showDisplayNames(displayNameEntityList);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void getWarehouseInfo(String shopId, String storeId, String userName, String key) {
        mModel.getWarehouseInfo(shopId, storeId, userName, key)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SupplierBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SupplierBean supplierBean) {
                        // The supplier result goes to the view unchanged; any filtering by key is
                        // done by the request itself.
                        getView().showWarehouseInfo(supplierBean);
                    }

                    // As with the other lookups, a failed request leaves the view untouched apart
                    // from hideLoading in onFinish.
                    @Override
                    public void onFailure(int result, String msg, Object errors) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The selectBean argument is not sent anywhere; it is captured (hence final) and handed back
     * with the result, so the view can tie the loaded goods to the row that started the load.
     */
    @Override
    public void getGoodsDetailList(int page, int limit, String storeId, String shopId, String sDatetime, String eDatetime,
                                   String cateId, String brandId, String orderType, String kewWord, String items,
                                   String models, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean,
                                   String jorderIds) {
        getView().showLoading("");
        // kewWord is passed through under that name, and jorderIds goes last, after models.
        mModel.getGoodsDetailList(page, limit, storeId, shopId, sDatetime, eDatetime, cateId, brandId, orderType, kewWord, items, models,jorderIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity syGoodsDetailEntity) {
                        // The same selectBean given to this call is returned, unchanged, with the
                        // response.
                        getView().showGoodsDetailList(syGoodsDetailEntity, selectBean);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
                        // Both branches pass the code the callback received, for example 1002
                        // gives showErrorType(1002) and 500 gives showErrorType(500), so the view
                        // always gets the raw code.
                        if (result == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(result);
                        // refreshDataError followed later by refreshDataFinish in onFinish lets a
                        // pull-to-refresh or paging widget record the failure before it stops.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // Called on every outcome, so the refresh state ends even after a failure.
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getJorderPageList(String storeId, String shopId, String sDatetime, String eDatetime, String code,
                                  String stateId, String items, String supplierId, String brandId, String keyWord, String jorderIds) {
        // If a list load or a save is already pending, this call does nothing at all, not even a
        // loading indicator, so a quick repeat pull is lost rather than queued.
        if (isGetListing) return;
        isGetListing = true;
        mModel.getJorderPageList(storeId, shopId, sDatetime, eDatetime, code, stateId, items, supplierId, brandId, keyWord,jorderIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PurchaseOrderEntity>() {
                    @Override
                    public void onSuccess(PurchaseOrderEntity purchaseOrderEntity) {
                        // Cleared before the view is updated, so a view that reloads from within
                        // showOrderList is not blocked by the guard.
                        isGetListing = false;
                        getView().showOrderList(purchaseOrderEntity);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
                        // Cleared on failure as well; otherwise one failed request would block
                        // every later list load and save.
                        isGetListing = false;
                        if (result == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(result);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Cleared a third time here so the guard is released whichever callbacks
                        // run.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * jType is captured and passed back with the detail, so one view callback can serve several
     * order types.
     */
    @Override
    public void getJorderDetail(String storeId, String storeOrderNo, final String jType, String shopId, String userName) {
        getView().showLoading("");
        mModel.getJorderDetail(storeId, storeOrderNo, jType, shopId, userName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean purchaseOrderDetailEntity) {
                        // The view receives both the detail and the jType the request was made
                        // with.
                        getView().getOrderDetail(purchaseOrderDetailEntity, jType);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
                        // This failure uses the base presenter's showToast rather than the view's
                        // showErrorToast used elsewhere.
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

    /**
     * The single storeId parameter is all that identifies what is deleted; no order number is
     * sent.
     */
    @Override
    public void deleteJorder(String storeId) {
        mModel.deleteJorder(storeId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // Only status 1 gives the fixed success text; any other status shows the
                        // message returned with the entity.
                        if (formNullEntity.getStatus() == 1)
                            getView().showSuccessDelete("删除成功");
                        else getView().showErrorToast(formNullEntity.getMessage());
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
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
     * Shares the isGetListing guard with getJorderPageList, so a save asked for while a list load
     * is pending is dropped, and the reverse.
     */
    @Override
    public void saveJorderApp(String storeId, String storeOrderNo) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.saveJorderApp(storeId, storeOrderNo)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean wholesaleSaveBean) {
                        // Released before the status check, so a refused save (status other than
                        // 1) also frees the guard.
                        isGetListing = false;
                        if (wholesaleSaveBean.getStatus() == 1) {
                            // The whole save result is handed on, so the view can read fields
                            // beyond the status from it.
                            getView().showSaveSuccess(wholesaleSaveBean);
                        } else
                            getView().showErrorToast(wholesaleSaveBean.getMessage());
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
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
     * Approval and stopping follow the same pattern: status 1 ends the screen through
     * showSuccessFinish with a fixed message, and anything else shows the returned message.
     */
    @Override
    public void approveJorder(String storeId, String storeOrderNo, String userName) {
        mModel.approveJorder(storeId, storeOrderNo, userName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity accountSaveBean) {
                        if (accountSaveBean.getStatus() == 1) {
                            getView().showSuccessFinish("审核成功");
                        } else
                            getView().showErrorToast(accountSaveBean.getMessage());
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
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
    public void stopJorder(String storeId, String storeOrderNo, String userName) {
        mModel.stopJorder(storeId, storeOrderNo, userName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity accountSaveBean) {
                        // Same status rule as approveJorder; only the fixed success text differs.
                        if (accountSaveBean.getStatus() == 1) {
                            getView().showSuccessFinish("终止成功");
                        } else
                            getView().showErrorToast(accountSaveBean.getMessage());
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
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
    public void getGoodPriceList(String shopId, String cateId, String sth, String unit, boolean isRefresh, String stateId, String businessId, String orderby, String userName, String keyword) {
        getView().showLoading("");
        // The argument order differs from this method's parameters: two positions get an empty
        // string, and keyword, userName and orderby are passed in reverse order. isRefresh is
        // never sent; it only selects how the view applies the result.
        mModel.getGoodPriceList(shopId, cateId, sth, unit, "", stateId, "", businessId, keyword, userName, orderby)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity showPriceListEntity) {
                        // isRefresh tells the view whether to replace the list or append to it.
                        getView().showGoodsPriceList(showPriceListEntity, isRefresh);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
                        // A failure is reported as a null result with the same isRefresh, so
                        // showGoodsPriceList must accept null and treat it as an empty or failed
                        // page.
                        getView().showGoodsPriceList(null, isRefresh);

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * isLoadDefault picks which view callback gets the result: the default-filter one when true,
     * the normal one when false. isAccount goes to the model.
     */
    @Override
    public void getCommonFilter(String type, int pageStart, int pageSize, String orderBy, boolean isAccount, final boolean isLoadDefault) {
        mModel.getCommonFilter(type, pageStart, pageSize, orderBy, isAccount)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity commonFilterEntity) {
                        // The same entity type goes to two view methods, so one request serves
                        // both the initial default load and later user-driven loads.
                        if (isLoadDefault)
                            getView().getCommonFilterDefault(commonFilterEntity);
                        else
                            getView().getCommonFilterSuccess(commonFilterEntity);
                    }

                    @Override
                    public void onFailure(int result, String msg, Object errors) {
                        // As in the other list loads, the received code is passed on unchanged by
                        // either branch.
                        if (result == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(result);
                        getView().refreshDataError();
                        // hideLoading is called here and again in onFinish. This is harmless only
                        // if hiding an already hidden indicator does nothing in the view.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // refreshDataFinish is called for every outcome, matching the other list
                        // loads, so refresh controls always stop.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

}
