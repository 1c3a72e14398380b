/*
 * Connects the Yctzd screen's view to YctzdModel. Each public method sends one request through the
 * model, composes it with RxThreadUtils.observableToMain and routes the ApiCallback outcome to
 * view methods such as showErrorToast, showSuccessFinish or showRejectedList. Write operations
 * treat a response status of 1 as success and otherwise show the server message. Every request
 * hands its Disposable to addSubscription in onSubscribe. The flag isGetListing is shared by
 * saveYctzd and getYctzdPageList, so while one of those two requests is pending, a call to either
 * is dropped.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IYctzdContract;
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
import com.galronex.f8laike.model.purchase.YctzdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The view type IYctzdContract.View is what getView() returns in each callback; the presenter
 * keeps no view reference of its own.
 */
public class YctzdPresenter extends XDBasePresenter<IYctzdContract.View> implements IYctzdContract.Presenter {
    /**
     * Model instance created with the presenter and used for every request; nothing in this class
     * replaces it.
     */
    private YctzdModel mModel = new YctzdModel();
    /**
     * Guard shared by saveYctzd and getYctzdPageList. It is set to true before the request and
     * cleared in onSuccess, onFailure and onFinish, so a second call during a pending save or list
     * load returns without sending anything.
     */
    private boolean isGetListing = false;

    /**
     * 修改明细
     */
    @Override
    public void updateDetail(String id, String detailJson) {
        // Loading is shown before the request and hidden only in onFinish; the failure and non-1
        // status paths just show a toast.
        getView().showLoading("");
        mModel.updateDetail(id, detailJson)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // Status 1 means the detail was accepted, and the view is told through
                        // updateResult; any other status shows the message carried in the same
                        // FormNullEntity.
                        if (object.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(object.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe receives the Disposable before any result arrives, so the
                        // request reaches addSubscription even when it later fails.
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void saveYctzd(String id, String goodsInfo) {
        // Returns silently if a save or a page-list request is still pending, because both share
        // isGetListing; the caller gets no callback for the skipped call.
        if (isGetListing)
            return;
        isGetListing = true;
        mModel.saveYctzd(id, goodsInfo)
                .compose(RxThreadUtils.<WholesaleSaveBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // The flag is cleared on every outcome path, not only in onFinish, so
                        // whichever callback ApiCallback delivers, the next save or list load is
                        // let through.
                        isGetListing = false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean object) {
                        isGetListing = false;
                        // On status 1 the whole WholesaleSaveBean goes to showSaveSuccess, so the
                        // view can read what the server returned; otherwise its message is shown
                        // as a toast.
                        if (object.getStatus() == 1)
                            getView().showSaveSuccess(object);
                        else
                            getView().showErrorToast(object.getMessage());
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
    public void cancelYctzd(String id, String cancelReason, String cancelId) {
        // Unlike delete, send and execute, cancel opens the loading indicator itself before the
        // request.
        getView().showLoading("");
        mModel.cancelYctzd(id, cancelReason, cancelId)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // A successful cancel uses showSuccessFinish with a fixed text, the same
                        // view method that send and execute use.
                        if (object.getStatus() == 1)
                            getView().showSuccessFinish("终止成功");
                        else
                            getView().showErrorToast(object.getMessage());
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
    public void deleteYctzd(String id) {
        // No loader is shown here; onFinish calls hideLoading, closing any loader the caller
        // opened.
        mModel.deleteYctzd(id)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // Success goes to showSuccessDelete rather than showSuccessFinish, so the
                        // view can handle a deletion apart from the other status-1 results.
                        if (object.getStatus() == 1)
                            getView().showSuccessDelete("删除成功");
                        else
                            getView().showErrorToast(object.getMessage());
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
    public void sendYctzd(String id, String receiver, String remark, String content, final String str) {
        // Only id, receiver, remark and content go to the model; str is used for the success
        // message alone.
        mModel.sendYctzd(id, receiver, remark, content)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // The success text is str followed by 成功, so str "A" shows "A成功".
                        if (object.getStatus() == 1)
                            getView().showSuccessFinish(str + "成功");
                        else
                            getView().showErrorToast(object.getMessage());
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
    public void executeYctzd(String contractId, String operatorId, String erpGoodsId) {
        // The three ids are forwarded to the model in the same order; the view only learns of
        // success or gets the server message.
        mModel.executeYctzd(contractId, operatorId, erpGoodsId)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        if (object.getStatus() == 1)
                            getView().showSuccessFinish("执行成功");
                        else
                            getView().showErrorToast(object.getMessage());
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
     * 获取列表，上一次请求未结束时忽略
     */
    @Override
    public void getYctzdPageList(String pageNum, String pageSize, String keyword, String startDate, String endDate,
                                 String status, String supplyCompanyId, String supplyId, String erpGoodsId, String
                                         goodsName, String productId, String brand, String orderByFieldAndOrder) {
        // Same shared guard as saveYctzd: a list refresh is skipped while a save or an earlier
        // list load is pending, so page requests never overlap.
        if (isGetListing)
            return;
        isGetListing = true;
        mModel.getYctzdPageList(pageNum, pageSize, keyword, startDate, endDate, status, supplyCompanyId, supplyId,
                erpGoodsId, goodsName, productId, brand, orderByFieldAndOrder)
                .compose(RxThreadUtils.<MatchListBean>observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchListBean object) {
                        // The MatchListBean is passed to showRejectedList without a status check,
                        // unlike the write operations.
                        isGetListing = false;
                        getView().showRejectedList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        isGetListing = false;
                        // Both branches pass the failure code to showErrorType, so 1002 and every
                        // other code reach the view unchanged; refreshDataError follows in either
                        // case.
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
                        // refreshDataFinish ends the view's refresh state after hideLoading; on
                        // failure, refreshDataError has already been signalled in onFailure.
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * 获取详情
     */
    @Override
    public void getYctzdDetail(String id, String str, String shaHuoId, String erpGoodsId) {
        getView().showLoading("");
        mModel.getYctzdDetail(id, str, shaHuoId, erpGoodsId).compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Failure is shown with the base presenter's showToast instead of the
                        // view's showErrorToast.
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean object) {
                        // str goes both to the model and back to showRejectedDetail, so the view
                        // receives the value it asked with together with the detail.
                        getView().showRejectedDetail(object, str);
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
     * 获取渠道信息
     */
    @Override
    public void getQudaoInfo(String id) {
        // Failures are ignored here: the view gets showQudaoInfo only on success and sees no
        // error, while onFinish still calls hideLoading.
        mModel.getQudaoInfo(id).compose(RxThreadUtils.<WholesaleChannelBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean object) {
                        getView().showQudaoInfo(object);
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
     * 获取商品明细列表
     */
    @Override
    public void getGoodsDetailList(int page, int pageSize, String goodsName, String goodsCode, String brand, String
            category, String prodId, String unit, String specName, String warehouseId, String purchaseId, String
                                           operatorId, final WholesaleDetailBean
                                           .DataBeanX.MiDetailBean.DataBean bean) {
        // bean is captured unchanged and returned with the result, so the view can match the goods
        // list to the detail row that asked for it.
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, goodsName, goodsCode, brand, category, prodId, unit, specName,
                warehouseId, purchaseId, operatorId)
                .compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity object) {
                        getView().showGoodsDetailList(object, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // As in getYctzdPageList, the failure code is passed to showErrorType as
                        // is, then refreshDataError follows.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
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
     * 获取商品价格列表，失败时以 null 回调
     */
    @Override
    public void getGoodPriceList(String prodId, String unit, String specName, String brand, boolean
            playSound, String goodsName, String stockId, String operatorId, String purchaseId, String startDate,
                                 String endDate) {
        // playSound is not sent to the model; it is only passed along to showGoodsPriceList, on
        // success and on failure alike.
        getView().showLoading("");
        mModel.getGoodPriceList(prodId, unit, specName, brand, goodsName, stockId, operatorId, purchaseId,
                startDate, endDate)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity object) {
                        getView().showGoodsPriceList(object, playSound);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // The view must accept a null list here, since every failure ends in this
                        // call instead of an error toast.
                        getView().showGoodsPriceList(null, playSound);
                    }

                    // Unlike the other loaders in this class, nothing here calls hideLoading after
                    // the request; closing the loader shown above is left to the view.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取显示名称
     */
    @Override
    public void getDisplayNames(String text) {
        // Results for text go straight to showDisplayNames; failure and completion do nothing, and
        // no loader is shown or hidden.
        mModel.getDisplayNames(text).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> object) {
                        getView().showDisplayNames(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 查询仓库地址信息
     */
    @Override
    public void getWarehouseInfo(String stockId) {
        // Only success reaches the view, through showWarehouseInfo; a failure is silent apart from
        // hideLoading in onFinish.
        mModel.getWarehouseInfo(stockId).compose(RxThreadUtils.<MatchWarehouseInfoBean>observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean object) {
                        getView().showWarehouseInfo(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 常用过滤数据
     */
    @Override
    public void getCommonFilter(final String table, int position, int column, String str, boolean flag, final boolean
            bool) {
        // table, position, column, str and flag go to the model; bool is kept only to choose the
        // view callback on success.
        mModel.getCommonFilter(table, position, column, str, flag).compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity object) {
                        // bool true routes the result to getCommonFilterDefault and false routes
                        // it to getCommonFilterSuccess; for example, getCommonFilter(t, 0, 1, s,
                        // false, true) ends in getCommonFilterDefault.
                        if (bool)
                            getView().getCommonFilterDefault(object);
                        else
                            getView().getCommonFilterSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // On failure the loader is hidden directly here as well as in onFinish,
                        // after the same showErrorType and refreshDataError steps used by the list
                        // loads.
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
