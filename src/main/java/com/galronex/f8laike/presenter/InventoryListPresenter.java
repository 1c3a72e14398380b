/*
 * Presents inventory and goods data for an IInventoryListContract view. Each public method passes
 * its filter and paging arguments straight to a matching InventoryListModel call, applies
 * RxThreadUtils.observableToMain(), and subscribes an ApiCallback that hands the result to a show
 * method on the view. Every callback gives its disposable to the base presenter's addSubscription.
 * Loading state differs per method: several show the dialog unconditionally, three guard it with
 * the shared isGetListing flag, and the list and top-10 requests also report to the view's refresh
 * callbacks.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.model.InventoryListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The view type comes from XDBasePresenter, whose getView and addSubscription are used by every
 * request method below.
 */
public class InventoryListPresenter extends XDBasePresenter<IInventoryListContract.View> implements IInventoryListContract.Presenter {
    /**
     * The single model instance, created in the constructor and reused for every request; besides
     * it the presenter keeps only the loading flag as state.
     */
    private final InventoryListModel mModel;
    // Set while a listing request is running, so the loading dialog is shown only once
    private boolean isGetListing = false;
/**
 * Builds the model eagerly so it is non-null before any request method can run.
 */
public InventoryListPresenter() {
        mModel=new InventoryListModel();
    }
    /**
     * Loads one page of inventory detail. The flag is set right after showLoading, so a quick
     * follow-up call, for example pageNo 2 issued while pageNo 1 is still loading, skips
     * showLoading instead of opening a second dialog.
     */
    @Override
    public void getInventoryDetail(String warehouseId, String zero_stock, String cid, int pageNo, int pageSize, String bid, String attrs, String orderBy, String warningSwitch) {
        // isGetListing is shared with getInventoryDetailLsz and getGoodsCenterGoodsStockCount, so
        // a call to any of the three while another is still running does not call showLoading.
        if(!isGetListing){
            getView().showLoading("");
            isGetListing=true;
        }
        mModel.getInventoryDetail(warehouseId, zero_stock, cid, pageNo, pageSize,bid, attrs,orderBy,warningSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the disposable to the base presenter's addSubscription, as every
                        // request in this class does.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryDetailEntity result) {
                        getView().showInventoryDetail(result);
                    }

                    // Failures produce no view call here; only onFinish resets the flag and hides
                    // the dialog.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    // Clearing the flag lets the next guarded request show the dialog again.
                    // Because the flag is shared, whichever guarded request reaches onFinish first
                    // clears it and hides the dialog while the others may still be running.
                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow as getInventoryDetail, including the shared isGetListing guard and the
     * showInventoryDetail target; only the model call differs, so the view cannot tell from the
     * callback which of the two answered.
     */
    @Override
    public void getInventoryDetailLsz(String warehouseId, String zero_stock, String cid, int pageNo, int pageSize, String bid, String attrs, String orderBy, String warningSwitch) {
        if(!isGetListing){
            getView().showLoading("");
            isGetListing=true;
        }
        mModel.getInventoryDetailLsz(warehouseId, zero_stock, cid, pageNo, pageSize,bid, attrs,orderBy,warningSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryDetailEntity result) {
                        getView().showInventoryDetail(result);
                    }

                    // As in getInventoryDetail, a failure is not reported to the view.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });
    }
    /**
     * Fetches a page of goods for a refreshable list. No loading dialog is shown here; progress is
     * reported through refreshDataError on failure and refreshDataFinish in onFinish.
     */
    @Override
    public void getGoodsList(String warehouseId, String zero_stock, String cid, int pageNo, int pageSize, String bid, String attrs, String keywords, String warningSwitch) {
        mModel.getGoodsList(warehouseId, zero_stock, cid, pageNo, pageSize,bid, attrs, keywords,warningSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsListEntity result) {
                        getView().showGoodsList(result);
                    }

                    // Both branches pass the received error type on, so errType 1002 gives
                    // showErrorType(1002) and errType 500 gives showErrorType(500).
                    // refreshDataError is then called in either case.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        if(errType==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errType);
                        }
                        getView().refreshDataError();
                    }

                    // Ends the refresh. hideLoading is called here as well, although this method
                    // does not call showLoading itself.
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
    /**
     * Takes the same arguments as getGoodsList and differs only in calling the model's
     * getGoodsListTotal. Results go to the same showGoodsList, and errors follow the same 1002
     * branch and refreshDataError call.
     */
    @Override
    public void getGoodsListTotal(String warehouseId,String zero_stock, String cid, int pageNo, int pageSize, String bid,  String attrs, String keywords, String warningSwitch) {
        mModel.getGoodsListTotal(warehouseId, zero_stock, cid, pageNo, pageSize, bid, attrs,keywords, warningSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsListEntity result) {
                        getView().showGoodsList(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        if(errType==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errType);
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

    /**
     * Shows the dialog without checking isGetListing, so it can be called while a guarded listing
     * request is loading; the count goes to showInventoryCount.
     */
    @Override
    public void getInventoryCount(String bid,String warehouseId) {
        getView().showLoading("");
        mModel.getInventoryCount(bid,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryCountEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryCountEntity result) {
                        getView().showInventoryCount(result);
                    }

                    // A failed count leaves the view untouched apart from the hideLoading call in
                    // onFinish.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Counterpart of getInventoryCount that calls the model's getInventoryCountTotal; both deliver
     * to showInventoryCount and both ignore failures.
     */
    @Override
    public void getInventoryCountTotal(String bid,String warehouseId) {
        getView().showLoading("");
        mModel.getInventoryCountTotal(bid,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryCountEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryCountEntity result) {
                        getView().showInventoryCount(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads goods attributes for the given bid behind an unconditional loading dialog; errors are
     * ignored, and the dialog is closed in onFinish.
     */
    @Override
    public void getGoodsAttr(String bid) {
        getView().showLoading("");
        mModel.getGoodsAttr(bid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsAttrEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsAttrEntity result) {
                        getView().showGoodsAttr(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Paged analysis for a single goods_id. page and limit pass through unchanged, so their valid
     * range is whatever the model and server accept.
     */
    @Override
    public void getSingleGoodsAnlysis(int page, int limit, String type, String goods_id) {
        getView().showLoading("");
        mModel.getSingleGoodsAnlysis(page,limit,type,goods_id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SingleGoodsAnlysisEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SingleGoodsAnlysisEntity result) {
                        getView().showSingleGoodsAnlysis(result);
                    }

                    // No failure handling; the view sees only hideLoading.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Unlike the other detail requests that show the dialog, this one forwards the failure type to
     * showErrorType. It does not call refreshDataError or refreshDataFinish.
     */
    @Override
    public void getSingleMoveblePinList(String type, String id, String warehouse_id, int page, int limit,String attr,String act) {
        getView().showLoading("");
        mModel.getSingleMoveblePinList(type,id,warehouse_id,page,limit,attr,act)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SingleMoveblePinEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SingleMoveblePinEntity result) {
                        getView().showSingleMoveblePinDetail(result);                        }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        // The error type is forwarded as received, with no special case for 1002.
                        getView().showErrorType(errType);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Takes the same seven arguments as getSingleMoveblePinList and getCaiGouDetailList; only the
     * model call and the show method differ, and failures produce no view call.
     */
    @Override
    public void getDistributionDetailList(String type, String id, String warehouse_id, int page, int limit, String attr, String act) {
        getView().showLoading("");
        mModel.getDistributionDetailList(type,id,warehouse_id,page,limit,attr,act)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<DistributionDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(DistributionDetailEntity result) {
                        getView().showDistributionDetail(result);
                    }

                    // No failure handling; hideLoading in onFinish is the only cleanup.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow as getDistributionDetailList, with the result delivered to showCaiGouDetail and
     * failures ignored.
     */
    @Override
    public void getCaiGouDetailList(String type, String id, String warehouse_id, int page, int limit, String attr, String act) {
        getView().showLoading("");
        mModel.getCaiGouDetailList(type,id,warehouse_id,page,limit,attr,act)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CaiGouDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CaiGouDetailEntity result) {
                        getView().showCaiGouDetail(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Top-10 request that shows no dialog and never calls hideLoading; it reports only through
     * showTop10, showErrorType, refreshDataError and refreshDataFinish. span and top_num are
     * passed to the model as given.
     */
    @Override
    public void getInventoryTop10(String warehouse_id, String act, String type, int span, int top_num, String start_time, String end_time, String goods_id,String warnSwitch) {
        mModel.getInventoryTop10(warehouse_id,act,type,span,top_num,start_time,end_time,goods_id,warnSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodTop10Entity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodTop10Entity result) {
                        getView().showTop10(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        // Logs the error type before forwarding it. This is the only failure path
                        // in the presenter that logs.
                        LogUtils.i(errType);
                        if(errType==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errType);
                        }
                        getView().refreshDataError();
                    }

                    // Only the refresh is ended; no loading dialog was shown for this request.
                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Same as getInventoryTop10 but calls the model's getInventoryTop10Total and does not log.
     * Both feed showTop10, so the view cannot tell the two results apart from the callback.
     */
    @Override
    public void getInventoryTop10Total(String warehouse_id, String act, String type, int span, int top_num, String start_time, String end_time, String goods_id,String warnSwitch) {
        mModel.getInventoryTop10Total(warehouse_id,act,type,span,top_num,start_time,end_time,goods_id,warnSwitch)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodTop10Entity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(GoodTop10Entity result) {
                        getView().showTop10(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        if(errType==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errType);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Lookup for the given bid with no dialog and no refresh callbacks. Failures are dropped, so
     * the view hears only about success, through showGoodsColors.
     */
    @Override
    public void getGoodsColors(String bid) {
        mModel.getGoodsColors(bid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsColorsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(GoodsColorsBean result) {
                        getView().showGoodsColors(result);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                    }

                    // Nothing to clean up, since this request changes no loading or refresh state.
                    @Override
                    public void onFinish() {}
                });
    }

    /**
     * Stock count request guarded by the shared isGetListing flag, like the two inventory detail
     * methods. It also reports to the refresh callbacks, so it combines the dialog handling of
     * those methods with the error handling of getGoodsList.
     */
    @Override
    public void getGoodsCenterGoodsStockCount(String title, String user_id, String filter, int page, int limit, String attr, String act,String id_like,String warehouse_stockwarn_value_select) {
        if(!isGetListing){
            getView().showLoading("");
            isGetListing=true;
        }
        mModel.getGoodsCenterGoodsStockCount(title, user_id, filter, page, limit, attr, act,id_like,warehouse_stockwarn_value_select)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryDetailEntity result) {
                        // A null result is not passed to showGoodsStock; the view gets
                        // showErrorType(1001) instead, and refreshDataError is not called on this
                        // path.
                        if(result!=null){
                            getView().showGoodsStock(result);
                        }else {
                            getView().showErrorType(1001);
                        }
                    }

                    // Same 1002 branch as getGoodsList: the type is forwarded and refreshDataError
                    // follows.
                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                        if(errType==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errType);
                        }
                        getView().refreshDataError();
                    }

                    // Resets the shared flag, closes the dialog and ends the refresh. Clearing the
                    // flag also lets getInventoryDetail and getInventoryDetailLsz show the dialog
                    // again.
                    @Override
                    public void onFinish() {
                        isGetListing=false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Fetches display names for the given type and passes the list to showDispalyNames as
     * received, an empty list included. No loading or refresh calls are made, and a failure
     * produces no view call.
     */
    @Override
    public void getdisplayNames(String type) {
        mModel.getDisplayNames(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> dataList) {
                         getView().showDispalyNames(dataList);
                    }

                    @Override
                    public void onFailure(int errType, String errMsg, Object result) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
