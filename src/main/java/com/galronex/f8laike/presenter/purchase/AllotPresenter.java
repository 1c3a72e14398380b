/*
 * Runs the requests behind IAllotContract.View. Each public method sends one request through
 * AllotModel, applies the RxThreadUtils transformer and subscribes with an ApiCallback that gives
 * its Disposable to the base presenter and forwards results to the view. The save, accept, revoke,
 * execute, send, update and delete calls treat a response as successful only when its status or
 * state field equals 1; otherwise they show the server message as an error toast. One boolean,
 * isGetListing, is shared by the list, save and send calls, so while any of them is pending, new
 * calls to those three are dropped.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IAllotContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelAllotDeleteBean;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.AllotModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AllotPresenter extends XDBasePresenter<IAllotContract.View> implements IAllotContract.Presenter {
    /**
     * Created with the presenter and reused by every request; all request values are passed per
     * call and none are kept here.
     */
    private final AllotModel mModel = new AllotModel();
    // guards against overlapping list, save and send requests
    private boolean isGetListing = false;

    /**
     * playSound and isGoOn are never sent to the server. They are final so the anonymous callback
     * can capture them and hand them back to showGoodsPriceList with the result. The model
     * receives the other ten arguments in their original order.
     */
    @Override
    public void getGoodPriceList(String goodsId, String brand, String warehouseId, String uom, final boolean playSound, String storageAge, String priceLv, String start, String end, String pageNumber, String pageSize, final boolean isGoOn) {
        mModel.getGoodPriceList(goodsId, brand, warehouseId, uom, storageAge, priceLv, start, end, pageNumber, pageSize)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity data) {
                        getView().showGoodsPriceList(data, playSound, isGoOn);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // A failure still calls showGoodsPriceList, but with null data. The view
                        // handles both outcomes in one method and must accept a null list.
                        getView().showGoodsPriceList(null, playSound, isGoOn);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsDetailList(int page, int pageSize, String goodId, String goodsName, String brand, String warehouseId, String uom, String storageAge, String priceLv, String start, String end, String sort, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Loading is shown before the request is built, and onFinish hides it again.
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, goodId, goodsName, brand, warehouseId, uom, storageAge, priceLv, start, end, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity data) {
                        // selectBean is not sent with the request. It is returned untouched
                        // alongside the result so the view can match the details to the bean they
                        // were requested for.
                        getView().showGoodsDetailList(data, selectBean);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // The view receives the failure code as is in either branch, then
                        // refreshDataError marks the refresh as failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }
                });
    }

    @Override
    public void getDisplayNames(String sessionKey) {
        // Only a successful result reaches the view, through showDisplayNames. The failure and
        // finish handlers have empty bodies, so this call changes no loading or refresh state.
        mModel.getDisplayNames(sessionKey).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> displayNames) {
                getView().showDisplayNames(displayNames);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * type is not part of the request. It is final so the callback can pass it back to
     * showWarehouseInfo, letting the view tell which request the warehouse data answers.
     */
    @Override
    public void getWarehouseInfo(String warehouseId, final int type) {
        mModel.getWarehouseInfo(warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean data) {
                        getView().showWarehouseInfo(data, type);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getChannelPageList(String keyword, String urgencyDegree, String status, String searchTimeStart, String searchTimeEnd, String matchWarehouseIdList, String model, String uomQtyList, String paginator, String sort, String pageNumber, String pageSize) {
        // All three guarded calls share this one flag. A list request made while a list, save or
        // send request is still pending therefore returns here, and the dropped call produces no
        // callback or error.
        if (isGetListing) {
            return;
        }
        // The flag is set before subscribing, so a second call made before the first response
        // arrives sees it and returns.
        isGetListing = true;
        mModel.getChannelPageList(keyword, urgencyDegree, status, searchTimeStart, searchTimeEnd, matchWarehouseIdList, model, uomQtyList, paginator, sort, pageNumber, pageSize)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ChannelAllotListBean>() {
                    @Override
                    public void onSuccess(ChannelAllotListBean data) {
                        // The flag is cleared in onSuccess, onFailure and onFinish alike, so
                        // whichever of them ApiCallback invokes resets it. If none were invoked,
                        // list, save and send would all stay blocked.
                        isGetListing = false;
                        getView().showRejectedList(data);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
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
                        // Loading is hidden and the refresh is ended for this list request, while
                        // success data goes to showRejectedList.
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getChannelDetail(final String channelId, final String keyword, final String size, final String model, final String uomQtyList, final String shrId) {
        // Of the six arguments only size reaches the view, passed back with the detail in
        // showRejectedDetail; the others are used only to build the request.
        getView().showLoading("");
        mModel.getChannelDetail(channelId, keyword, size, model, uomQtyList, shrId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {

                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        getView().showRejectedDetail(data, size);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // Failures here go through the base presenter's showToast, not the view's
                        // showErrorToast used by the other calls in this class.
                        showToast(errorMsg);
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
    public void saveChannel(String id, String aesData) {
        // A save attempted while a list refresh or a send is pending is dropped here without any
        // feedback. The flag is set before the request so a repeated tap finds it.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.saveChannel(id, aesData)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean data) {
                        isGetListing = false;
                        // The callback can reach onSuccess even when the server refuses the save.
                        // In that case status is not 1, and the server's message is shown instead
                        // of showSaveSuccess.
                        if (data.getStatus() == 1) {
                            getView().showSaveSuccess(data);
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        isGetListing = false;
                        getView().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the flag again in onFinish keeps it reset even if only this
                        // handler runs.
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
    public void acceptChannel(String id, String remark, String paginator) {
        // Unlike saveChannel and sendChannel, this call does not check isGetListing, so each call
        // sends its own request.
        mModel.acceptChannel(id, remark, paginator)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Status 1 closes the flow through showSuccessFinish with this call's
                        // fixed message; any other status shows the server message and leaves the
                        // view open.
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("\u5ba1\u6838\u6210\u529f");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().showErrorToast(errorMsg);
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
     * Same shape as acceptChannel: an unguarded request, then a status check of 1. Only the model
     * method and the fixed success message differ.
     */
    @Override
    public void revokeChannel(String id, String remark, String paginator) {
        mModel.revokeChannel(id, remark, paginator)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("\u7ec8\u6b62\u6210\u529f");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().showErrorToast(errorMsg);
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
     * Same shape as acceptChannel and revokeChannel, with its own model method and fixed success
     * message, and no isGetListing guard.
     */
    @Override
    public void executeChannel(String id, String remark, String paginator) {
        mModel.executeChannel(id, remark, paginator)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("\u6267\u884c\u6210\u529f");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().showErrorToast(errorMsg);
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
    public void sendChannel(String id, String remark, String paginator) {
        // sendChannel shares the guard with list and save, so a send made while either of them is
        // pending returns here without a request.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.sendChannel(id, remark, paginator)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // The flag is cleared before the status check, so a refused send with a
                        // status other than 1 still unblocks later list, save and send calls.
                        isGetListing = false;
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("\u53d1\u51fa\u6210\u529f");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        isGetListing = false;
                        getView().showErrorToast(errorMsg);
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
    public void deleteChannelAllot(String id) {
        // Not guarded by isGetListing. A successful delete is reported through showSuccessDelete
        // rather than showSuccessFinish.
        mModel.deleteChannelAllot(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ChannelAllotDeleteBean>() {
                    @Override
                    public void onSuccess(ChannelAllotDeleteBean data) {
                        // This response type is read through getState rather than getStatus; a
                        // value of 1 still means success.
                        if (data.getState() == 1) {
                            getView().showSuccessDelete("\u5220\u9664\u6210\u529f");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().showErrorToast(errorMsg);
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
    public void getQudaoInfo(String id) {
        // Only success and finish reach the view. The info goes to showQudaoInfo, and onFinish
        // hides loading.
        mModel.getQudaoInfo(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ChannelAllotInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ChannelAllotInfoBean data) {
                        getView().showQudaoInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void updateDetail(String paginator, String customDetailList) {
        // This method shows loading itself, as getGoodsDetailList and getChannelDetail do. The
        // other write calls only hide it in onFinish.
        getView().showLoading("");
        mModel.updateDetail(paginator, customDetailList)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            // updateResult carries no data; it only tells the view that the server
                            // returned status 1.
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().showErrorToast(errorMsg);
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
     * isDefault is never sent to the server; it only picks the view method that receives the
     * filter. showId is final for capture but is used only in the request.
     */
    @Override
    public void getCommonFilter(final String showId, int pageType, int pageNumber, String filterId, boolean showAll, final boolean isDefault) {
        mModel.getCommonFilter(showId, pageType, pageNumber, filterId, showAll)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        // For example, isDefault true delivers the data to getCommonFilterDefault,
                        // and false delivers it to getCommonFilterSuccess.
                        if (isDefault) {
                            getView().getCommonFilterDefault(data);
                        } else {
                            getView().getCommonFilterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        // Loading is hidden here on failure and again in onFinish.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides loading and ends the refresh for both the default and the
                        // non-default filter request.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
