/*
 * Sends outbound-stock requests for a view and routes each reply back to it. Each method gets an
 * observable from OutboundInfoModel, applies RxThreadUtils.observableToMain, and subscribes an
 * ApiCallback whose onSubscribe hands the disposable to the base presenter's addSubscription.
 * Replies reach view callbacks. Failures become either showErrorType plus refreshDataError, or an
 * error toast, depending on the method. stockOutRecord, removeThck, confirmThck and searchStockOut
 * share the isGetListing flag, so only one of those four can be pending at a time. The other five
 * methods run without that guard, and their calls can overlap.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IOutBoundInfoContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.OutboundInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class OutboundInfoPresenter extends XDBasePresenter<IOutBoundInfoContract.View> implements IOutBoundInfoContract.Presenter {
    /**
     * Builds every request observable used here; the presenter only subscribes to it and sends the
     * outcome to the view.
     */
    private final OutboundInfoModel mModel = new OutboundInfoModel();
    /**
     * Busy flag shared by the four guarded methods. It is set before subscribing and cleared in
     * onSuccess, onFailure and onFinish, so whichever callback runs first frees it. While it is
     * true, each of the four returns at once without feedback. For example, a searchStockOut
     * issued while confirmThck is pending is dropped, not queued.
     */
    private boolean isGetListing = false;

    /**
     * Not guarded by isGetListing, so two quick calls send two requests and both results reach
     * getCommonFilterSuccess. Whether a loading indicator appears is left to the model through
     * isShowLoading.
     */
    @Override
    public void getCommonFilter(String type, int pageIndex, int pageSize, String filter, boolean isShowLoading) {
        mModel.getCommonFilter(type, pageIndex, pageSize, filter, isShowLoading)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the disposable to the base presenter through addSubscription, as
                        // every callback in these presenters does.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity result) {
                        getView().getCommonFilterSuccess(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        // Both branches pass errorCode unchanged, so 1002 reaches showErrorType
                        // the same way as any other code.
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
                        getView().refreshDataError();
                        // Hides loading here as well as in onFinish, so the indicator clears on
                        // failure even if onFinish does not follow.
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
     * Requests outbound records between the two dates. It shows no loading itself, because
     * isShowLoading goes to the model. On success the WholesaleSaveBean goes to showSaveSuccess.
     */
    @Override
    public void stockOutRecord(String startDate, String endDate, boolean isShowLoading) {
        // Drops the call while any guarded request is still pending (see isGetListing).
        if (isGetListing)
            return;
        // Set before the model call, so a second call made during the request hits the check
        // above.
        isGetListing = true;
        mModel.stockOutRecord(startDate, endDate, isShowLoading)
                .compose(RxThreadUtils.<WholesaleSaveBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean result) {
                        isGetListing = false;
                        getView().showSaveSuccess(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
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
     * Fetches a price list for one goods item. isGoodsType is not sent to the model; it is only
     * handed back to showGoodsPriceList together with the result.
     */
    @Override
    public void getGoodPriceList(String warehouseId, String goodsId, String goodsType, String department,boolean isGoodsType) {
        getView().showLoading("");
        mModel.getGoodPriceList(warehouseId, goodsId, goodsType, department)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity result) {
                        getView().showGoodsPriceList(result,isGoodsType);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        // On failure the view receives null in place of the list, with the same
                        // isGoodsType, so showGoodsPriceList has to accept a null entity. No error
                        // type or toast is shown.
                        getView().showGoodsPriceList(null,isGoodsType);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Deletes the order identified by order_no, guarded by isGetListing. The server message goes
     * to showSuccessDelete without any status check, unlike confirmThck.
     */
    @Override
    public void removeThck(String order_no) {
        if (isGetListing)
            return;
        isGetListing = true;
        getView().showLoading("");
        mModel.removeThck(order_no)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        isGetListing = false;
                        getView().showSuccessDelete(result.getMessage());
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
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
     * Confirms the order with the chosen payment and print types, guarded by isGetListing. No
     * loading is shown here, yet onFinish still calls hideLoading.
     */
    @Override
    public void confirmThck(String orderNumber, String paymentType, String printType) {
        if (isGetListing)
            return;
        isGetListing = true;
        mModel.confirmThck(orderNumber, paymentType, printType)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        isGetListing = false;
                        // A reply can arrive in onSuccess with a status other than 1. In that
                        // case, for example status 0, only its message is shown as a short toast
                        // and showSuccessFinish is not called.
                        if (result.getStatus() == 1){
                            getView().showSuccessFinish(result.getMessage());
                        }else{
                            ToastUtils.showShort(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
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
     * Loads one page of outbound orders for a date, guarded by isGetListing, with loading shown
     * here and hidden in onFinish.
     */
    @Override
    public void searchStockOut(int page, int pageSize, String date, String isCurrentOperation) {
        if (isGetListing)
            return;
        isGetListing = true;
        getView().showLoading("");
        mModel.searchStockOut(page, pageSize, date,isCurrentOperation)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean result) {
                        // The requested pageSize is forwarded with the result. The flag is cleared
                        // only after showStockOut returns, so a searchStockOut call made from
                        // inside showStockOut would still be dropped.
                        getView().showStockOut(result, pageSize);
                        isGetListing = false;

                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        isGetListing = false;
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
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
     * Sends the twelve query and edit values to the model; bean is not sent. bean is returned to
     * showGoodsDetailList alongside the result. This method is not guarded, so overlapping calls
     * each run.
     */
    @Override
    public void getGoodsDetailList(int pageIndex, int pageSize, String date, String warehouseId, String doNumber, String order_no, String freight, String other_costs, String goods_type, String goods_info, String quantity, String price, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(pageIndex, pageSize, date, warehouseId, doNumber, order_no, freight, other_costs, goods_type, goods_info, quantity, price)
                .compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity result) {
                        getView().showGoodsDetailList(result,bean);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        if (errorCode == 1002)
                            getView().showErrorType(1002);
                        else
                            getView().showErrorType(errorCode);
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
     * Saves edited goodsInfo for one detail id. Status 1 triggers updateResult, and any other
     * status shows the server message through showErrorToast. A transport failure shows statusMsg
     * instead. No showErrorType or refreshDataError is sent, so list refresh state is left alone.
     */
    @Override
    public void updateDetail(String id, String goodsInfo) {
        getView().showLoading("");
        mModel.updateDetail(id,goodsInfo)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        getView().showErrorToast(statusMsg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Uses the same model endpoint as getGoodPriceList, but the result goes to showGoodsPrice,
     * failures become a statusMsg toast, and onFinish hides the loading shown here.
     */
    @Override
    public void getGoodPrice(String warehouseId, String goodsType, String goodsId, String department) {
        getView().showLoading("");
        mModel.getGoodPriceList(warehouseId, goodsType, goodsId, department)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity result) {
                        getView().showGoodsPrice(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String statusMsg, Object result) {
                        getView().showErrorToast(statusMsg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

}
