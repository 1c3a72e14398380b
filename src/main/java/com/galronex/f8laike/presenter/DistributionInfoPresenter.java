/*
 * Drives a screen's stock intake, goods detail list, allocation record detail, record status
 * update and goods price requests. Each public method asks DistributionInfoModel for an
 * Observable, composes it with RxThreadUtils.observableToMain() and subscribes an ApiCallback
 * whose handlers push results, error codes and loading or refresh state to getView(). The one
 * boolean isGetListing is shared by ruku, getAllocateRecordDetail and updateAllocateRecordDetail.
 * From the moment one of them sets it until a callback clears it, a call to any of the three
 * returns without sending a request. getGoodsDetailList, getGoodPriceList and getGoodPrice never
 * read that flag, so they can overlap with anything.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IDistributionInfoContract;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.DistributionInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class DistributionInfoPresenter extends XDBasePresenter<IDistributionInfoContract.View> implements IDistributionInfoContract.Presenter {

    private final DistributionInfoModel mModel;
    /**
     * Shared in-flight guard for ruku, getAllocateRecordDetail and updateAllocateRecordDetail. It
     * is set before the request is built and cleared only inside callbacks (onSuccess, onFailure
     * or onFinish), so a second guarded call made in between is dropped with no feedback to the
     * view.
     */
    private boolean isGetListing = false;

    public DistributionInfoPresenter() {
        mModel = new DistributionInfoModel();
    }

    @Override
    public void ruku(String id, String count, String remark) {
        // The early return comes before showLoading, so a dropped call leaves the loading state
        // exactly as the running request set it.
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.ruku(id, count, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each callback in this file hands its Disposable to addSubscription from
                        // XDBasePresenter as soon as the subscription starts.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // The flag is cleared before the result is shown, so the view may start
                        // another guarded request from inside showSeccuss and it will go through.
                        isGetListing = false;
                        // The view gets both the server message and the status carried by the
                        // FormNullEntity.
                        getView().showSeccuss(entity.getMessage(), entity.getStatus());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
                        isGetListing = false;
                        // Both branches pass the received code itself, so 1002 yields
                        // showErrorType(1002) and any other code, say 500, yields
                        // showErrorType(500); refreshDataError follows in every case.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish clears the flag again and ends the loading and refresh states;
                        // clearing it twice after onSuccess or onFailure has no further effect.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Twelve paging, sorting and filter arguments go to the model; selectBean is not sent but is
     * handed back unchanged to showGoodsDetailList together with the response.
     */
    @Override
    public void getGoodsDetailList(int page, int pageSize, String keyword, String sort1, String order1, String sort, String order, String categoryId, String brandId, String status, String warehouseId, String shopId, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, keyword, sort1, order1, sort, order, categoryId, brandId, status, warehouseId, shopId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity) {
                        getView().showGoodsDetailList(entity, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
     * Guarded by the shared flag; loads allocation record detail as a WholesaleDetailBean for
     * showDistributionInfo.
     */
    @Override
    public void getAllocateRecordDetail(int skuType, int page, int pageSize, String createTime, String keyword, String bookTime) {
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.getAllocateRecordDetail(skuType, page, pageSize, createTime, keyword, bookTime)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean entity) {
                        getView().showDistributionInfo(entity);
                        // Unlike ruku, the flag is released only after the view has handled the
                        // result, so a guarded call started inside showDistributionInfo is
                        // dropped.
                        isGetListing = false;
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
                });
    }

    /**
     * onFinish here does nothing, so showGoodsPriceList is the only view call on either outcome:
     * the entity on success, null on failure.
     */
    @Override
    public void getGoodPriceList(String id, String title, String status, String source) {
        getView().showLoading("");
        mModel.getGoodPriceList(id, title, status, source)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        getView().showGoodsPriceList(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
                        // Null is the failure signal to the view; code and msg are not passed on.
                        getView().showGoodsPriceList(null);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sends a status change for one record through the model's updateDetail, with the same guard,
     * flag ordering and success call with message and status as ruku.
     */
    @Override
    public void updateAllocateRecordDetail(String status, String id) {
        if (isGetListing) return;
        isGetListing = true;
        getView().showLoading("");
        mModel.updateDetail(status, id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        getView().showSeccuss(entity.getMessage(), entity.getStatus());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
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
                });
    }

    /**
     * Unguarded lookup that passes its four arguments in order to the model's getGoodPriceList;
     * the result goes to showGoodsPrice rather than showGoodsPriceList, and a failure shows msg as
     * a toast.
     */
    @Override
    public void getGoodPrice(String goodsId, String skuId, String categoryId, String keyword) {
        getView().showLoading("");
        mModel.getGoodPriceList(goodsId, skuId, categoryId, keyword).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity entity) {
                getView().showGoodsPrice(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object date) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                // Only hideLoading runs at the end; this request makes no refreshDataFinish call.
                getView().hideLoading();
            }
        });
    }
}
