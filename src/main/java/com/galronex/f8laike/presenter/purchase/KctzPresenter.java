/*
 * Presenter that turns view requests into KctzModel calls and routes each result back to the
 * IKctzContract view. Every method follows the same path: call the model, compose with
 * RxThreadUtils.observableToMain, and subscribe with an ApiCallback that registers its Disposable
 * through addSubscription. That callback then maps success, failure and finish onto view methods.
 * The write operations (update, revoke, delete, save, accept) treat a result status of 1 as
 * success and otherwise show the server message. One mutable flag, isGetListing, is shared by the
 * two page-list loads and the save, so only one of those three can be in flight at a time; the
 * other requests have no such guard.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.IKctzContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.KctzModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Holds only the model and the isGetListing flag. The view is fetched through getView() inside
 * each callback, never stored here.
 */
public class KctzPresenter extends XDBasePresenter<IKctzContract.View> implements IKctzContract.Presenter {
    /**
     * Created once in the constructor and never reassigned; every public method reaches the server
     * through this one instance.
     */
    private final KctzModel mModel;

    public KctzPresenter() {
        this.mModel = new KctzModel();
    }

    /**
     * Shows loading, then asks the model for a page of goods details filtered by the given fields.
     * The item argument is never sent to the model; it is handed back with the result so the view
     * can tie the response to the row it was loading for.
     */
    @Override
    public void getGoodsDetailList(int type, int pageNo, String searchString, String displayName, String goodsNumber, String guige, String sjdw, String pch, String goodsColor, String goodsSize,
                                   String manufacturer, String kehuname, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {
        getView().showLoading("");
        mModel.getGoodsDetailList(type,pageNo,searchString,displayName,goodsNumber,guige,sjdw,pch,goodsColor,goodsSize,manufacturer,kehuname)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's addSubscription; every
                        // callback in this class does the same in onSubscribe.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity result) {
                        // The item is the one captured from the method's arguments, not something
                        // taken from the result.
                        getView().showGoodsDetailList(result,item);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Both branches pass the same value on, so 1002 and any other code reach
                        // showErrorType unchanged; refreshDataError then ends the list refresh in
                        // its error state.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Clears the loading shown at the start of the method as well as the list
                        // refresh state.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Sends docId and the list text lst to the model's updateDocment. Status 1 calls updateResult,
     * any other status shows the server message, and a transport failure shows msg.
     */
    @Override
    public void updateCkpd(String docId, String lst) {
        mModel.updateDocment(docId,lst)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        // Status 1 is the only success value checked; for example, status 0 with a
                        // message reaches showErrorToast and updateResult is never called.
                        if (result.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Passes docId, the reason rea and supplier to the model's revokeCkpd. On status 1 it reports
     * the fixed text '记账成功' through showSuccessFinish; any other status or a failure shows a
     * message instead.
     */
    @Override
    public void revokeCkpd(String docId, String rea, String supplier) {
        mModel.revokeCkpd(docId,rea,supplier)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            getView().showSuccessFinish("记账成功");
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Busy flag shared by getCkpdPageList, getCkpdPageList2 and saveCkpd. Each sets it before its
     * request and clears it in onSuccess, onFailure and onFinish. While it is true, any of the
     * three returns at once with no request and no view callback. Example: calling saveCkpd while
     * a page list is loading does nothing, and the caller must try again later.
     */
    private boolean isGetListing = false;

    @Override
    public void getCkpdPageList(String param, String displayName, String goodsNumber, String mdesc, String sjdw,
                                String pch, String goodsColor, String sex, String manufacturer) {
        // Returning here drops a repeated call while a request is in flight; it is not queued and
        // the view gets no signal.
        if (isGetListing) return;
        isGetListing = true;

        // The nine filter values go to the model unchanged; this method shows no loading of its
        // own, though onFinish hides it.
        mModel.getCkpdPageList(param,displayName,goodsNumber,mdesc,sjdw,pch,goodsColor,sex,manufacturer)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {

                    @Override
                    public void onSuccess(MatchListBean result) {
                        // Cleared in every terminal callback, so whichever of them runs reopens
                        // the guard.
                        isGetListing = false;
                        getView().showRejectedList(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        isGetListing = false;
                        // Passes the error code to the view and then marks the refresh as failed;
                        // hiding the loading is left to onFinish.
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Shows loading, then loads one document by id with operate, type and remark. The operate
     * value is also returned to the view with the result, so showRejectedDetail knows which action
     * the detail was requested for.
     */
    @Override
    public void getCkpdDetail(String id, String operate, String type, String remark) {
        getView().showLoading("");
        mModel.getCkpdDetail(id,operate,type,remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {

                    @Override
                    public void onSuccess(WholesaleDetailBean result) {
                        getView().showRejectedDetail(result,operate);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Failures here use the base presenter's showToast instead of the view's
                        // showErrorToast, which the write operations use.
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
     * Deletes the bill described by billEntity. On status 1 it reports '删除成功' through
     * showSuccessDelete; any other status or a failure shows the message.
     */
    @Override
    public void deleteCkpd(String billEntity) {
        mModel.deleteCkpd(billEntity)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Saves the list text with tempType under the same isGetListing guard as the page-list loads.
     * A save is skipped while either list request is in flight, and a list load is skipped while a
     * save is in flight.
     */
    @Override
    public void saveCkpd(String list, String tempType) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.saveCkpd(list,tempType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {

                    @Override
                    public void onSuccess(WholesaleSaveBean result) {
                        // The flag is cleared before the status is checked, so a rejected save
                        // (any status other than 1) can be sent again at once.
                        isGetListing = false;
                        if (result.getStatus() == 1) {
                            // On status 1 the whole WholesaleSaveBean goes to the view, not just
                            // its message.
                            getView().showSuccessDjbh(result);
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Fetches name entries that match displayName and passes the list to showDisplayNames. The
     * failure and finish bodies are empty, so an error changes nothing in the view and no loading
     * state is touched.
     */
    @Override
    public void getDisplayNames(String displayName) {
        mModel.getDisplayNames(displayName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {

                    @Override
                    public void onSuccess(List<DisplayNameEntity> result) {
                        getView().showDisplayNames(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Loads warehouse details for id and passes them to showWarehouse. Failure has an empty body,
     * so on error the view only sees hideLoading from onFinish.
     */
    @Override
    public void getWarehouseInfo(String id) {
        mModel.getWarehouseInfo(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseBean>() {

                    @Override
                    public void onSuccess(MatchWarehouseBean result) {
                        getView().showWarehouse(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Submits acceptance of document id with its line list and operate. On status 1 it reports
     * '验收成功' through showSuccessFinish; otherwise it shows the server or failure message.
     */
    @Override
    public void acceptCkpd(String id, String list,String operate) {
        mModel.acceptCkpd(id,list,operate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            getView().showSuccessFinish("验收成功");
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Shows loading, then requests a price list filtered by the given fields and warehouseId. The
     * playSound flag is not sent to the model; it travels only to the view with the result.
     */
    @Override
    public void getGoodPriceList(String param, String displayName, String goodsNumber, String mdesc, boolean playSound, String sjdw,
                                 String pch, String goodsColor, String sex, String manufacturer, String warehouseId) {
        getView().showLoading("");
        mModel.getGoodPriceList(param,displayName,goodsNumber,mdesc,sjdw,pch,goodsColor,sex,manufacturer,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity result) {
                        LogUtils.i("=========");
                        getView().showGoodsPriceList(result, playSound);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // On failure the view gets null instead of an error code, so
                        // showGoodsPriceList also handles the failure case; playSound is still
                        // forwarded.
                        getView().showGoodsPriceList(null, playSound);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Loads filter options. The model receives searchStr, filterType, isShowSy, docSource and
     * isFilter, while isInit stays local and only chooses the view method. True sends the result
     * to getCommonFilterDefault and false sends it to getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(String searchStr, int filterType, int isShowSy, String docSource, boolean isFilter,
                                boolean isInit) {
        mModel.getCommonFilter(searchStr,filterType,isShowSy,docSource,isFilter)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity result) {
                        if (isInit) {
                            getView().getCommonFilterDefault(result);
                        } else {
                            getView().getCommonFilterSuccess(result);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // On failure the error code and error refresh state are set, and loading
                        // is hidden here as well as in onFinish.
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
     * Same flow as getCommonFilter, except the data comes from the model's getPosCommonFilter;
     * isInit picks the view method in the same way.
     */
    @Override
    public void getPosCommonFilter(String searchStr, int filterType, int isShowSy, String docSource, boolean isFilter, boolean isInit) {
        mModel.getPosCommonFilter(searchStr,filterType,isShowSy,docSource,isFilter)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity result) {
                        // Example: with isInit true the options go to getCommonFilterDefault; the
                        // same response with isInit false goes to getCommonFilterSuccess.
                        if (isInit) {
                            getView().getCommonFilterDefault(result);
                        } else {
                            getView().getCommonFilterSuccess(result);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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
     * Same as getCkpdPageList with an extra warehouseId, and it shares the isGetListing guard, so
     * the two list loads never overlap; both deliver to showRejectedList.
     */
    @Override
    public void getCkpdPageList2(String param, String displayName, String goodsNumber, String mdesc, String sjdw, String pch, String goodsColor, String sex, String manufacturer, String warehouseId) {
        if (isGetListing) return;
        isGetListing = true;

        mModel.getCkpdPageList2(param,displayName,goodsNumber,mdesc,sjdw,pch,goodsColor,sex,manufacturer,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {

                    @Override
                    public void onSuccess(MatchListBean result) {
                        isGetListing = false;
                        getView().showRejectedList(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Loads the info for id and passes it to showKehuInfo. A failure only hides the loading and
     * shows no message.
     */
    @Override
    public void getKehuInfo(String id) {
        mModel.getKehuInfo(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean result) {
                        getView().showKehuInfo(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
