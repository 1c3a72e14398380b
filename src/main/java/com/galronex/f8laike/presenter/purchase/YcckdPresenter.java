/*
 * Runs server requests for one kind of order and its goods. Each public method passes its
 * arguments to a YcckdModel call, composes the observable with RxThreadUtils.observableToMain, and
 * subscribes an ApiCallback that feeds the outcome into the view from getView(); each Disposable
 * goes to the base presenter's addSubscription. getPhckdPageList and savePhckd share the
 * isGetListing flag, so while either waits on the server, new calls to both are dropped. The
 * writes count status 1 as success. Failures of the list, goods-detail and filter loads reach the
 * view as an error type, and the two detail loads toast the message. The price list gets null, and
 * the remaining lookups drop failures.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IYcckdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.YcckdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YcckdPresenter extends XDBasePresenter<IYcckdContract.View> implements IYcckdContract.Presenter {

    /**
     * Built once in the constructor; every request in this presenter goes through this single
     * model instance.
     */
    private final YcckdModel mModel;
    /**
     * Guard shared only by getPhckdPageList and savePhckd. It is set before their request is sent
     * and cleared in onSuccess, onFailure and onFinish. While one of them is pending, a call to
     * either returns at once without telling the view.
     */
    private boolean isGetListing = false;

    public YcckdPresenter() {
        mModel = new YcckdModel();
    }


    /**
     * updateResult is called only on status 1; any other status shows the server's message, as in
     * save, delete, send and accept.
     */
    @Override
    public void updateDetail(String action, String updateDetails) {
        // Loading is raised before the action and its details are sent, and onFinish hides it
        // whatever the outcome.
        getView().showLoading("");
        mModel.updateDetail(action, updateDetails)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().updateResult();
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
    public void getGoodsDetailList(int pageIndex, int pageSize, String customerId,
                                   String storageType,
                                   String mouldId,
                                   String buyType,
                                   String siteId,
                                   String wearType,
                                   String orderID,
                                   String isPrice,
                                   String brandSiteId,
                                   String noShowTips,
                                   final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean oldSelectItem) {
        // oldSelectItem is final and is never sent to the server. It is handed back untouched with
        // the response in showGoodsDetailList, so the view gets the new goods page together with
        // the item it passed in.
        getView().showLoading("");
        // pageIndex and pageSize stay ints, and the ten string filters follow in the same order as
        // in this method's parameters.
        mModel.getGoodsDetailList(pageIndex, pageSize, customerId, storageType, mouldId, buyType,siteId,wearType,orderID,isPrice,brandSiteId,noShowTips)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity data) {
                        getView().showGoodsDetailList(data, oldSelectItem);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        // A code of 1002 has its own branch, but it reaches showErrorType as 1002,
                        // like any other code. After that, refreshDataError marks the refresh as
                        // failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }

                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Runs the same closing steps as the list load: hides loading and ends the
                        // refresh.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });

    }

    @Override
    public void getQudaoInfo(String channelID) {
        // No loading is raised for this lookup and failures are dropped, yet onFinish still calls
        // hideLoading.
        mModel.getQudaoInfo(channelID)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean data) {
                        getView().showQudaoInfo(data);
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
    public void getPhckdPageList(String date, String displayType, String keyWord, String orderID, String action, String pageIndex, String pageSize, String customerID, String reqSource, String siteIds, String orderType, String isNarrowOnly) {
        // Returns silently while a list load or a savePhckd is pending; a second call made before
        // a callback clears the flag sends nothing.
        if (isGetListing) {
            return;
        }
        // The flag is raised before subscribing, so a repeat call during the request already sees
        // it.
        isGetListing = true;
        mModel.getPhckdPageList(date, displayType, keyWord, orderID, action, pageIndex, pageSize, customerID, reqSource, siteIds, orderType, isNarrowOnly)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSuccess(MatchListBean data) {
                        // The flag is cleared before the view is updated, so a new load started
                        // from showRejectedList is not blocked.
                        isGetListing = false;
                        // The list result reaches the view through showRejectedList.
                        getView().showRejectedList(data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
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
                        // The flag is cleared here too, so whichever terminal callback runs
                        // releases the guard.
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
     * Shows loading, then passes the WholesaleDetailBean and the caller's pageSize to
     * showRejectedDetail on success. getPhtzdDetail has the same shape and differs only in the
     * model call.
     */
    @Override
    public void getPhckdDetail(String customerID, String pageSize, String orderId, String siteIds) {
        getView().showLoading("");
        mModel.getPhckdDetail(customerID, pageSize, orderId, siteIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        getView().showRejectedDetail(data, pageSize);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        // Failures go to the base presenter's showToast with the server message
                        // rather than to a view method.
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
    public void deletePhckd(String orderId) {
        // No loading is raised before this request, though onFinish hides one. Status 1 leads to
        // showSuccessDelete; any other status shows the returned message.
        mModel.deletePhckd(orderId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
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
    public void savePhckd(String orderId, String orderInfo) {
        // Unlike the other save path, a blocked call here returns without logging, and no loading
        // indicator is raised before the request.
        if (isGetListing) {
            return;
        }
        // The flag is raised before subscribing, so the guard covers the whole save round trip.
        isGetListing = true;
        mModel.savePhckd(orderId, orderInfo)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean data) {
                        isGetListing = false;
                        if (data.getStatus() == 1) {
                            // On status 1, the whole WholesaleSaveBean is passed to
                            // showSaveSuccess instead of a fixed text, so the view receives
                            // everything the server returned for the save.
                            getView().showSaveSuccess(data);
                        } else {
                            // A non-1 status, e.g. 0, is treated as a refused save, and the
                            // server's message is shown through showErrorToast.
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
                        // The flag is cleared here as well, so the guard is released from any
                        // terminal callback.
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
    public void getPhtzdDetail(String customerID, String pageSize, String orderId, String siteIds) {
        getView().showLoading("");
        mModel.getPhtzdDetail(customerID, pageSize, orderId, siteIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        // The result goes to the same showRejectedDetail view method as
                        // getPhckdDetail, so the view cannot tell from the call which request
                        // produced it.
                        getView().showRejectedDetail(data, pageSize);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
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
    public void getDisplayNames(String date) {
        // Only a successful list reaches the view. Both failure and onFinish do nothing here, so
        // unlike the other lookups this one never calls hideLoading.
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
                    }
                });
    }

    @Override
    public void getWarehouseInfo(String warehouseID) {
        // Shows nothing before sending. A successful MatchWarehouseInfoBean goes to
        // showWarehouseInfo, failures are dropped, and onFinish hides loading.
        mModel.getWarehouseInfo(warehouseID)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean data) {
                        getView().showWarehouseInfo(data);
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
    public void sendPhckd(String orderID, String date, String postData) {
        // orderID, date and postData go to the model as given. Status 1 ends with
        // showSuccessFinish; any other status, or a failed request, shows a message through
        // showErrorToast.
        mModel.sendPhckd(orderID, date, postData)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if(data.getStatus()==1){
                            getView().showSuccessFinish("发出成功");
                        }else {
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
    public void acceptPhckd(String orderID, String date, String postData) {
        // Has the same shape as sendPhckd and differs only in the model call and the fixed text
        // passed to showSuccessFinish. No loading is raised before the request, but onFinish hides
        // one.
        mModel.acceptPhckd(orderID, date, postData)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if(data.getStatus()==1){
                            getView().showSuccessFinish("验收成功");
                        }else {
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
    public void getGoodPriceList(String customerId, String gouliangId, String pageIndex, String pageSize, boolean showLoading, String customerLevel, String keyword, String goodsIdIsExcludes, String isPageSource, String getFuzzySearch, String reqProductId) {
        // Loading is shown whatever the showLoading argument holds. That argument is not sent to
        // the model and is only forwarded to showGoodsPriceList, unchanged, in both outcomes.
        getView().showLoading("");
        // customerLevel and the filter strings after it follow pageSize, so the boolean
        // showLoading is the only parameter left out of the request.
        mModel.getGoodPriceList(customerId, gouliangId, pageIndex, pageSize,customerLevel,keyword,goodsIdIsExcludes,isPageSource,getFuzzySearch,reqProductId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity data) {
                        getView().showGoodsPriceList(data, showLoading);
                    }

                    @Override
                    public void onFailure(int code, String message, Object body) {
                        // A failure still calls showGoodsPriceList, with null in place of the
                        // entity, so the view's handler receives null data whenever the request
                        // fails.
                        getView().showGoodsPriceList(null, showLoading);
                    }

                    @Override
                    public void onFinish() {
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

                        // The failure path marks the refresh as failed and hides loading itself;
                        // onFinish then hides it again and ends the refresh.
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


}
