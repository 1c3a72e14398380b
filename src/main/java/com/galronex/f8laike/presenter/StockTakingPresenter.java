/*
 * Connects the stock-taking screens to StockTakingModel. Most public methods forward their
 * arguments to the model method of the same name, compose the returned Observable with
 * RxThreadUtils.observableToMain, and subscribe an ApiCallback whose success, failure and finish
 * callbacks route the outcome to the view from getView(). Ten of the methods share the
 * isGetListing flag. While one of them has a request outstanding, a call to any of the ten returns
 * without doing anything. The view receives failure codes unchanged, or the local code 1003 when a
 * body is null or, for three methods, its status is not 1.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.IStockTakingHistoryContract;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.model.StockTakingModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * Holds no per-request state except the shared isGetListing flag. Nothing here cancels an earlier
 * request when an unguarded method is called again, so overlapping unguarded calls each deliver
 * their own result to the view.
 */
public class StockTakingPresenter extends XDBasePresenter<IStockTakingHistoryContract.View>
implements IStockTakingHistoryContract.Presenter{

    /**
     * Shared busy flag for the ten guarded methods, not one flag per method. For example, while
     * confirmTaskStock is pending, a call to getTakeStockList returns at once with no view
     * callback at all. It is set before the model call and cleared only inside the callbacks, so
     * if none of them runs the flag stays true and guarded calls keep returning early.
     */
    private boolean isGetListing = false;

    /**
     * One model instance for the lifetime of the presenter. Every request here is built by it,
     * including getGoodPrice, which reuses the price-list request.
     */
    private final StockTakingModel mModel = new StockTakingModel();

    /**
     * Loads a page of goods detail. It is unguarded, so overlapping calls each reach the model and
     * each deliver to the view. selectBean is never sent to the model; it is captured by the
     * callback and handed back unchanged with the result to showGoodsDetailList.
     */
    @Override
    public void getGoodsDetailList(
            int pageNum,
            int pageSize,
            String keyword,
            String brandId,
            String categoryId,
            String supplierId,
            String warehouseId,
            String sortField,
            String sortOrder,
            String startDate,
            String endDate,
            String status,
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean){
        // Loading is shown on every call, even while an earlier call of this method is still
        // running, because no busy check precedes it.
        getView().showLoading("");
        // Argument order must match StockTakingModel.getGoodsDetailList exactly. Ten of the
        // filters are Strings, so swapping two of them would still compile and silently send the
        // wrong filter.
        mModel.getGoodsDetailList(
                pageNum,
                pageSize,
                keyword,
                brandId,
                categoryId,
                supplierId,
                warehouseId,
                sortField,
                sortOrder,
                startDate,
                endDate,
                status).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Passes the Disposable to the base presenter's addSubscription. Every
                        // callback in this class opens with this same step.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity syGoodsDetailEntity) {
                        getView().showGoodsDetailList(syGoodsDetailEntity,selectBean);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Both branches pass the same value, so the view gets the failure code
                        // unchanged: i = 1002 gives showErrorType(1002), and i = 404 gives
                        // showErrorType(404). The other failure handlers that branch on 1002
                        // behave the same way.
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // hideLoading pairs with the showLoading at the top of the method.
                        // refreshDataFinish is sent here, while a failure additionally sends
                        // refreshDataError from onFailure.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Fetches the detail of one pcpd entry for a goods item and batch. size is only forwarded to
     * the model and echoed back to showStockDetail, the same view method getTakeStockDetail uses.
     */
    @Override
    public void getPcpdDetail(
            String pcpdId,
            String size,
            String warehouseId,
            String goodsId,
            String batchNo){
        // Busy guard: if any guarded request is already outstanding, the method returns silently,
        // with no showLoading and no view callback.
        if(isGetListing){
            return;
        }
        // The flag is set before showLoading and the model call, so a second guarded call made
        // before the response arrives is dropped by the check above.
        isGetListing = true;
        getView().showLoading("");
        mModel.getPcpdDetail(
                pcpdId,
                size,
                warehouseId,
                goodsId,
                batchNo).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailEntity wholesaleDetailEntity) {
                        // The flag is cleared in all three callbacks, so whichever of them runs
                        // releases the guard for every guarded method.
                        isGetListing = false;
                        getView().showStockDetail(wholesaleDetailEntity,size);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Saves edited detail for a pcpd entry. The method is unguarded, and this presenter closes its
     * loading indicator only on failure: neither onSuccess nor onFinish calls hideLoading, whether
     * the body is present or null.
     */
    @Override
    public void updatePcpd(String pcpdId, String detail) {
        getView().showLoading("");
        mModel.updatePcpd(pcpdId,detail).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // Logs the raw response as JSON before the null check, so the log runs on
                        // both the success and the 1003 path.
                        LogUtils.json(formNullEntity);
                        // A null body counts as failure and is reported with the local code 1003.
                        // Any non-null body counts as success, whatever its status.
                        if(formNullEntity != null){
                            getView().showUpdateResult();
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
                        }
                        getView().refreshDataError();
                        // hideLoading sits here rather than in onFinish, which is empty for this
                        // method.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads the stock-taking task history. It is guarded by isGetListing but, unlike
     * getPcpdDetail, never calls showLoading, even though onFinish still calls hideLoading. All
     * paging and filter values arrive as Strings and are forwarded as-is, with no parsing or
     * defaults.
     */
    @Override
    public void getTakeStockList(String taskNo,
                                 String status,
                                 String startDate,
                                 String endDate,
                                 String warehouseId,
                                 String spNo,
                                 String brand,
                                 String fllid,
                                 String gysmc,
                                 String pageNum,
                                 String pageSize) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        mModel.getTakeStockList(
                taskNo,
                status,
                startDate,
                endDate,
                warehouseId,
                spNo,
                brand,
                fllid,
                gysmc,
                pageNum,
                pageSize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<StockTakingHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(StockTakingHistoryEntity stockTakingHistoryEntity) {
                        isGetListing = false;
                        // The entity goes to the view without a null check.
                        getView().showHistoryList(stockTakingHistoryEntity);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Fetches detail for a task line by taskNo. The flow matches getPcpdDetail step for step: the
     * same guard, the same loading indicator, and delivery through showStockDetail with size
     * echoed back.
     */
    @Override
    public void getTakeStockDetail(String taskNo,
                                   String size,
                                   String warehouseId,
                                   String goodsId,
                                   String batchNo){
        if(isGetListing){
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.getTakeStockDetail(
                taskNo,
                size,
                warehouseId,
                goodsId,
                batchNo).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailEntity wholesaleDetailEntity) {
                        isGetListing = false;
                        getView().showStockDetail(wholesaleDetailEntity,size);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Submits a counted record for a task, with parameter names used as declared. The method is
     * guarded and shows no loading indicator at the start.
     */
    @Override
    public void addCkqddApp(String spNo,
                            String brand,
                            String taskNo,
                            String ckSl,
                            String ckSj,
                            String wldwid,
                            String reamrk,
                            String imgUrl,
                            String inventoryStatus) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        mModel.addCkqddApp(
                spNo,
                brand,
                taskNo,
                ckSl,
                ckSj,
                wldwid,
                reamrk,
                imgUrl,
                inventoryStatus).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SavePddResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SavePddResultBean savePddResultBean) {
                        isGetListing = false;
                        // Status is not inspected here: any non-null SavePddResultBean goes to
                        // showSuccessDjbh, and only a null body yields 1003.
                        if(savePddResultBean != null){
                            getView().showSuccessDjbh(savePddResultBean);
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Looks up the local record for taskNo by spNo and barCode. Unlike the save methods, onSuccess
     * has no null check, so a null body reaches showStockLocal as null.
     */
    @Override
    public void searchTaskLocal(String taskNo,String spNo, String barCode) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.searchTaskLocal(taskNo,spNo,barCode).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<StockTakingLocalEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(StockTakingLocalEntity stockTakingLocalEntity) {
                        isGetListing = false;
                        getView().showStockLocal(stockTakingLocalEntity);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Changes the inventoryStatus of one record by id. The method is guarded and shows no loading
     * indicator before the request.
     */
    @Override
    public void editCkqddApp(String id,String inventoryStatus) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        mModel.editCkqddApp(id,inventoryStatus).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        isGetListing = false;
                        // Any non-null response goes to showSuccess with its message and status,
                        // so the view decides what each status value means. Only a null body maps
                        // to 1003.
                        if(formNullEntity != null){
                            getView().showSuccess(formNullEntity.getMessage(),formNullEntity.getStatus());
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Confirms a whole task for a warehouse and account. The method is guarded and shows no
     * loading indicator, and its success rule is stricter than editCkqddApp's.
     */
    @Override
    public void confirmTaskStock(String taskNo, String warehouseId, String account) {
        if(isGetListing){
            return;
        }
        isGetListing = true;

        mModel.confirmTaskStock(taskNo,warehouseId,account).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        isGetListing = false;
                        // The null check comes first, so getStatus() is only called on a non-null
                        // body. Status 1 calls showSuccessFinish(message). Status 0 or a null body
                        // calls showErrorType(1003), and the server message is not passed on.
                        if(formNullEntity != null && formNullEntity.getStatus() == 1){
                            getView().showSuccessFinish(formNullEntity.getMessage());
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Deletes one goods line, identified by spNo, from a task. Unlike confirmTaskStock, it shows
     * loading first.
     */
    @Override
    public void deleteTaskStock(String taskNo, String spNo) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.deleteTaskStock(taskNo,spNo).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        isGetListing = false;
                        // The rule is the same as in confirmTaskStock: only status 1 reaches
                        // showSuccessDelete. A non-null body with any other status is reported as
                        // 1003, just like a null body.
                        if(formNullEntity != null && formNullEntity.getStatus() == 1){
                            getView().showSuccessDelete(formNullEntity.getMessage());
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Sets a task's inventoryStatus. The success rule matches editCkqddApp (a non-null body with
     * any status is forwarded to showSuccess), but this method also shows the loading indicator
     * first.
     */
    @Override
    public void optionTaskStock(String taskNo, String inventoryStatus) {
        if(isGetListing){
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.optionTaskStock(taskNo,inventoryStatus).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        isGetListing = false;
                        if(formNullEntity != null){
                            getView().showSuccess(formNullEntity.getMessage(),formNullEntity.getStatus());
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
     * Loads a price list for cpid, ckid and cx. The method is unguarded and shows loading, but
     * neither callback nor onFinish hides it here. needAdd is not read by this code; it is handed
     * back unchanged on both the success and the failure path.
     */
    @Override
    public void getGoodPriceList(String cpid, String ckid,String cx, String pagesize,boolean needAdd) {
        getView().showLoading("");
        mModel.getGoodPriceList(cpid,ckid,cx,pagesize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        getView().showGoodsPriceList(syShowPriceListEntity,needAdd);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // A failure reaches the view as a null list, with no error code or
                        // message, so the view has to treat null as the error case.
                        getView().showGoodsPriceList(null,needAdd);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Variant of getGoodPriceList that calls the model's Pcpd request and delivers success to
     * showGoodsPriceListPcpd. Loading handling and the needAdd pass-through are the same.
     */
    @Override
    public void getGoodPriceListPcpd(String cpid, String ckid,String cx, String pagesize,boolean needAdd) {
        getView().showLoading("");
        mModel.getGoodPriceListPcpd(cpid,ckid,cx,pagesize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListPcpdEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListPcpdEntity syShowPriceListEntity) {
                        getView().showGoodsPriceListPcpd(syShowPriceListEntity,needAdd);

                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // The failure path calls showGoodsPriceList(null, needAdd), the non-Pcpd
                        // view method, so a failed Pcpd load reaches the view through the plain
                        // price-list callback.
                        getView().showGoodsPriceList(null,needAdd);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Saves edited detail for a task record by id. The flow is identical to updatePcpd: the
     * response is logged, a null body gives 1003, and hideLoading runs only on failure.
     */
    @Override
    public void updateTaskDetail(String id, String detail) {
        getView().showLoading("");
        mModel.updateTaskDetail(id,detail).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        LogUtils.json(formNullEntity);
                        if(formNullEntity != null){
                            getView().showUpdateResult();
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches a single price view. It uses the same model request as getGoodPriceList but a
     * different view path: success goes to showGoodsPrice, and onFinish hides the loading
     * indicator. There is no needAdd flag and no busy guard.
     */
    @Override
    public void getGoodPrice(String cpid, String ckid, String cx,String pagesize) {
        getView().showLoading("");
        // The model method is getGoodPriceList, not one named after this method, so a change to
        // that request affects both getGoodPriceList and getGoodPrice.
        mModel.getGoodPriceList(cpid,ckid,cx,pagesize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        getView().showGoodsPrice(syShowPriceListEntity);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Only the server message s is shown as a toast; the code i and the extra
                        // object o are ignored. No showErrorType or refresh signal is sent.
                        getView().showErrorToast(s);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Restarts a task by taskNo. The method is guarded and shows no loading indicator before the
     * request.
     */
    @Override
    public void optionRestartStock(String taskNo) {
        if(isGetListing){
            return;
        }
        isGetListing = true;

        mModel.optionRestartStock(taskNo).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        isGetListing = false;
                        // The rule is the same as in confirmTaskStock: only a non-null body with
                        // status 1 reaches showSuccessFinish, so confirm and restart end in the
                        // same view method. Anything else becomes 1003.
                        if(formNullEntity != null && formNullEntity.getStatus() == 1){
                            getView().showSuccessFinish(formNullEntity.getMessage());
                        }else{
                            getView().showErrorType(1003);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        isGetListing = false;
                        if(i == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(i);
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
