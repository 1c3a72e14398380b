/*
 * Drives the view for wholesale reference, outbound and transfer bills. Each public method passes
 * its arguments to a MatchModel request, moves the result onto the main thread with
 * RxThreadUtils.observableToMain, and subscribes an ApiCallback whose hooks call back into the
 * view. Write requests (edit, delete, save, send, accept) treat a response status of 1 as success
 * and show the server's message otherwise. Read requests pass the parsed entity straight to a
 * matching view method. The only state shared between calls is the isGetListing flag: the list
 * load and the save both check it and set it, and each refuses to start while it is set.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchContract;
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
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchPresenter extends XDBasePresenter<IMatchContract.View> implements IMatchContract.Presenter {
    /**
     * Created with the presenter and never reassigned, so every request in this class goes through
     * this one MatchModel instance.
     */
    private final MatchModel mModel = new MatchModel();
    // Guards against overlapping list loads and save requests
    private boolean isGetListing = false;

    /**
     * 批配参照单-修改货品
     */
    @Override
    public void updateDetail(String id, String json) {
        // Only status 1 triggers updateResult; any other status shows the server's message, as in
        // the delete, send and accept calls.
        getView().showLoading("");
        // The id and the edited JSON go to the model as given. The showLoading call above is
        // paired with hideLoading in onFinish.
        mModel.updateDetail(id, json)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base presenter through addSubscription
                        // as soon as the subscription starts, before any result arrives; every
                        // request method here does the same.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 批配参照单-添加货品接口
     */
    @Override
    public void getGoodsDetailList(int currentPage, int pageSize, String code, String numSubNo, String name, String brandId, String oem, String catId, String models, String attrsStr, String oeId, String garageId, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
        getView().showLoading("");

        // Only the twelve search arguments, from currentPage to garageId, go to the model. The
        // data row is captured by the callback and handed back with the result at
        // showGoodsDetailList, so the view receives the same row object it passed in.
        mModel.getGoodsDetailList(currentPage, pageSize, code, numSubNo, name, brandId, oem, catId, models, attrsStr, oeId, garageId)
                .compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity) {
                        getView().showGoodsDetailList(entity, data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        // Both branches hand the failure code itself to showErrorType, so 1002 and
                        // any other code, say 500, reach the view the same way. refreshDataError
                        // is then sent as well.
                        if(code==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                       // onFinish sends refreshDataFinish in addition to hideLoading, so a failed
                       // load notifies the view through both refreshDataError and
                       // refreshDataFinish.
                       getView().refreshDataFinish();
                    }
                });
    }

    /**
     * 销售通道详情
     */
    @Override
    public void getQudaoInfo(String channelId) {
        // No showLoading is called in this method, yet onFinish still calls hideLoading. The
        // channel id goes to the model unchanged.
        mModel.getQudaoInfo(channelId)
                .compose(RxThreadUtils.<WholesaleChannelBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean entity) {
                        getView().showQudaoInfo(entity);
                    }

                    // Failures are ignored here: the view gets neither a toast nor an error type
                    // for a failed channel lookup.
                    @Override
                    public void onFailure(int code, String msg, Object error) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 批配参照单 - 列表(批发出库单/调拽单通用)
     */
    @Override
    public void getPhckdPageList(String storeId, String pageNo, String searchWarehouse, String searchType, String searchBillNo, String searchGoodsType, String searchGoodsId, String searchOrderType, String searchOrderId, String searchAllocType, String searchAllocId, String searchEta, String searchBillStatus) {
        // Returns at once, with no request and no view callback, while a list load or a save is
        // pending. For example, calling this while savePhckd awaits its response drops the list
        // load silently.
        if(isGetListing){
            return;
        }
        // Set before subscribing, so a second call made before the response arrives already sees
        // the flag.
        isGetListing = true;

        // All thirteen filter strings go to the model unchanged and in the same order. No
        // showLoading is called for list loads.
        mModel.getPhckdPageList(storeId, pageNo, searchWarehouse, searchType, searchBillNo, searchGoodsType, searchGoodsId, searchOrderType, searchOrderId, searchAllocType, searchAllocId, searchEta, searchBillStatus)
                .compose(RxThreadUtils.<MatchListBean>observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchListBean entity) {
                        // The flag is cleared in onSuccess, onFailure and onFinish alike, so
                        // whichever of them ApiCallback invokes releases it for the next list load
                        // or save.
                        isGetListing = false;
                        getView().showRejectedList(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        isGetListing = false;
                        if(code==1002){
                            getView().showErrorType(1002);
                        }else {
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
                });
    }

    /**
     * 批配参照单 - 详情
     */
    @Override
    public void getPhckdDetail(String wholesaleId, String billsType, String supplierId, String warehouseName) {
        getView().showLoading("");
        mModel.getPhckdDetail(wholesaleId, billsType, supplierId, warehouseName)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean entity) {
                        // The billsType given by the caller is captured by the callback and passed
                        // along with the entity; it is not read from the response.
                        getView().showRejectedDetail(entity,billsType);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        // Errors here go through the base presenter's showToast, not the view's
                        // showErrorToast used by the write requests.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * 批配出库单-删除
     */
    @Override
    public void deletePhckd(String phckdId) {
        // Delete neither shows loading nor checks isGetListing, so each call sends its own request
        // even if another delete is pending.
        mModel.deletePhckd(phckdId)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            // Success passes a fixed text to showSuccessDelete. The server's
                            // message is used only when the status is not 1.
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 保存批配出库单
     */
    @Override
    public void savePhckd(String json, String type) {
        // This shares isGetListing with getPhckdPageList. While a list load is pending, this save
        // returns without sending anything, and while a save is pending a second save is dropped
        // the same way.
        if(isGetListing){
            return;
        }
        // Set before the request starts and cleared in each of the three callbacks below, the same
        // as in the list load.
        isGetListing = true;
        mModel.savePhckd(json, type)
                .compose(RxThreadUtils.<WholesaleSaveBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean entity) {
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            // The whole WholesaleSaveBean goes to showSaveSuccess, so the view
                            // gets everything the server returned for the saved bill. The type
                            // argument is sent to the model next to the JSON and is not inspected
                            // here.
                            getView().showSaveSuccess(entity);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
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
     * 批发调拽单 - 详情
     */
    @Override
    public void getPhtzdDetail(String wholesaleId, String billsType, String supplierId, String warehouseName) {
        // Same flow as getPhckdDetail but through the model's getPhtzdDetail request.
        // showRejectedDetail gets no marker of which request produced the entity other than the
        // caller's billsType.
        getView().showLoading("");
        mModel.getPhtzdDetail(wholesaleId, billsType, supplierId, warehouseName)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean entity) {
                        getView().showRejectedDetail(entity,billsType);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * 前端列表展示表名
     */
    @Override
    public void getDisplayNames(String type) {
        // Neither loading nor errors are handled: onFailure and onFinish are empty, so after a
        // failure the view gets no callback and showDisplayNames is not called.
        mModel.getDisplayNames(type)
                .compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> entity) {
                        getView().showDisplayNames(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {

                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

    //公共筛选框（支持判断是否第一次加载）
    @Override
    public void getCommonFilter(String getType, int type, int storeId, String isThreeFilter, boolean isLoadMore, boolean isDefault) {
        // isLoadMore is sent to the model, but isDefault is not. When the response arrives,
        // isDefault chooses getCommonFilterDefault (true) or getCommonFilterSuccess (false) as the
        // receiver.
        mModel.getCommonFilter(getType, type, storeId, isThreeFilter, isLoadMore)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        if(isDefault){
                            getView().getCommonFilterDefault(entity);
                        }else {
                            getView().getCommonFilterSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        if(code==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        // On failure, hideLoading is called here and again in onFinish below,
                        // together with refreshDataError and refreshDataFinish.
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
     * 仓库详情信息
     */
    @Override
    public void getWarehouseInfo(String warehouseId) {
        // As in getQudaoInfo, failures are ignored and no loading is shown. The entity is passed
        // whole to showWarehouseInfo.
        mModel.getWarehouseInfo(warehouseId)
                .compose(RxThreadUtils.<MatchWarehouseInfoBean>observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean entity) {
                        getView().showWarehouseInfo(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * 批配出库单 - 发出
     */
    @Override
    public void sendPhckd(String opentype, String installer, String freight) {
        // Only opentype, installer and freight are sent; no bill id is among the arguments of this
        // call.
        mModel.sendPhckd(opentype, installer, freight)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            // sendPhckd and acceptPhckd both report success through
                            // showSuccessFinish and differ only in the fixed text. deletePhckd
                            // uses showSuccessDelete instead.
                            getView().showSuccessFinish("发出成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 批配入库单 - 入库
     */
    @Override
    public void acceptPhckd(String wholesaleId, String price, String remarks) {
        // price and remarks are strings passed to the model unchanged. The presenter does no
        // parsing or range check, so an empty or non-numeric price is sent as it is.
        mModel.acceptPhckd(wholesaleId, price, remarks)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish("入库成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 批配出库按货品查询价格
     */
    @Override
    public void getGoodPriceList(String innerCode, String goodsType, String sourceId, String outStoreId, boolean openForm, String cusId, String specialPriceCusId, String isWholesale, String supplierId, String codes, String numSubNos) {
        getView().showLoading("");

        // Ten of the eleven arguments go to the model. openForm is held back and only echoed to
        // the view, on both the success and the failure path.
        mModel.getGoodPriceList(innerCode, goodsType, sourceId, outStoreId, cusId, specialPriceCusId, isWholesale, supplierId, codes, numSubNos)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        getView().showGoodsPriceList(entity,openForm);
                    }
                    @Override
                    public void onFailure(int code, String msg, Object error) {
                        // A failure is reported as a null entity with the same openForm, so
                        // showGoodsPriceList must accept null. The error code and message are not
                        // passed on.
                        getView().showGoodsPriceList(null,openForm);
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
