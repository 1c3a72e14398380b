/*
 * Drives the shift-out detail screen: each method sends one request through ShiftOutInfoModel and
 * hands the reply to the View. The detail load, the barcode record and the confirm, terminate and
 * remove actions share the isGetListing flag, so while one of them is pending the others return at
 * once. Goods lookups, both price requests, filter data and updateDetail skip the flag and can run
 * alongside them. Action replies are filtered by their status: only status 1 reaches the view's
 * success methods, and other statuses are shown as a toast or not reported, depending on the
 * method.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IShiftOutInfoContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.ShiftOutInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ShiftOutInfoPresenter extends XDBasePresenter<IShiftOutInfoContract.View> implements IShiftOutInfoContract.Presenter {

    /**
     * Created once in the constructor and reused by every request method.
     */
    private final ShiftOutInfoModel mModel;
    /**
     * Busy flag for getShiftHdckDetail, shiftHdckRecord, confirmShiftHdck, terminatShiftHdck and
     * removeShiftHdck only; the other five methods neither read nor set it.
     */
    private boolean isGetListing = false;

    public ShiftOutInfoPresenter() {
        mModel = new ShiftOutInfoModel();
    }

    /**
     * 获取调拨单详情
     *
     * @param p
     * @param pagesize
     * @param id
     */
    @Override
    public void getShiftHdckDetail(int p, int pagesize, String id, String details) {
        // A detail request made while any guarded call is pending is dropped, so paging during a
        // barcode record does nothing.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.getShiftHdckDetail(p, pagesize, id, details).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean listEntity) {
                        isGetListing = false;
                        // The request's pagesize is passed back with the result, so the view
                        // receives the page size this response was fetched with.
                        getView().showShiftOut(listEntity, pagesize);
                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Looks up goods by the given codes, name and filter flags; selectBean is not sent to the
     * model but handed back untouched with the result to showGoodsDetailList.
     */
    @Override
    public void getGoodsDetailList(int p, int pagesize, String second_code, String first_code, String sn_code, String goods_code, String goods_name,
                                   String filter_show_current_shop, String filter_show_righting, String filter_current_shop_store, String filter_other_shops_store,
                                   String filter_chain_shops, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // There is no busy guard here, so overlapping lookups each call showLoading and each reach
        // their own onFinish.
        getView().showLoading("");
        mModel.getGoodsDetailList(p, pagesize, second_code, first_code, sn_code, goods_code,
                goods_name, filter_show_current_shop, filter_show_righting,
                filter_current_shop_store, filter_other_shops_store, filter_chain_shops).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity s) {
                        getView().showGoodsDetailList(s, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Uses the same model call as getGoodPriceList, but shows a loading indicator and reports a
     * failure as a toast with the server's message instead of passing null to the view.
     */
    @Override
    public void getGoodPrice(String flag, String se_shop_id, String stock_shop_id, String goods_id) {
        getView().showLoading("");
        mModel.getGoodPriceList(flag, se_shop_id, stock_shop_id, goods_id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity s) {
                        getView().showGoodsPrice(s);
                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
                        getView().showErrorToast(s);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Only status 1 reaches the view as updateResult; any other status shows the server's message.
     */
    @Override
    public void updateDetail(String id, String body) {
        getView().showLoading("");
        mModel.updateDetail(id, body).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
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
                    public void onFailure(int code, String s, Object o) {
                        // Request failures also go to showErrorToast, so a rejected status and a
                        // failed call both end as a toast.
                        getView().showErrorToast(s);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * playSound is captured and handed back on both success and failure, so the view receives it
     * with every outcome through the one showGoodsPriceList method.
     */
    @Override
    public void getGoodPriceList(String flag, String se_shop_id, String stock_shop_id, String goods_id, final boolean playSound) {
        getView().showLoading("");
        mModel.getGoodPriceList(flag, se_shop_id, stock_shop_id, goods_id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity s) {
                        getView().showGoodsPriceList(s, playSound);
                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
                        // On failure the view receives null in place of the entity, so
                        // showGoodsPriceList must accept a null list; onFinish does nothing for
                        // this request.
                        getView().showGoodsPriceList(null, playSound);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * 获取选择类数据
     *
     * @param date
     * @param p
     * @param pagesize
     * @param keyword
     */
    @Override
    public void getCommonFilter(String date, int p, int pagesize, String keyword, final boolean ispage) {
        // Sends the date, paging values, keyword and ispage straight to the model; a result goes
        // to getCommonFilterSuccess, and this method calls no showLoading before the request.
        mModel.getCommonFilter(date, p, pagesize, keyword, ispage).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity commonFilterEntity) {
                        getView().getCommonFilterSuccess(commonFilterEntity);
                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Records a scanned barcode against the transfer id, forwarding refresh to the model. Status 1
     * passes the saved entity to showSaveSuccess; any other status shows the server's message
     * through ToastUtils directly rather than through the view.
     */
    @Override
    public void shiftHdckRecord(String id, String barcode, final boolean refresh) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.shiftHdckRecord(id, barcode, refresh).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean entity) {
                        // The flag is cleared before the status check, so a rejected scan does not
                        // block the next one.
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            getView().showSaveSuccess(entity);
                        } else {
                            ToastUtils.showShort(entity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Unlike the history screen's version, this one shows no loading before the request, and a
     * reply with a status other than 1 produces no message; status 1 goes to showSuccessFinish.
     */
    @Override
    public void confirmShiftHdck(String id, String transid, String tocode) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.confirmShiftHdck(id, transid, tocode).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish(entity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Same guard and status handling as confirmShiftHdck, with a reason string added and a loading
     * indicator shown before the request.
     */
    @Override
    public void terminatShiftHdck(String id, String transid, String tocode, String reason) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.terminatShiftHdck(id, transid, tocode, reason).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish(entity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
     * Deletes the transfer; status 1 goes to showSuccessDelete, and other statuses show no
     * message.
     */
    @Override
    public void removeShiftHdck(String id, String transid) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.removeShiftHdck(id, transid).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            getView().showSuccessDelete(entity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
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
                        // Resetting the shared flag here also unblocks detail loads and barcode
                        // records that were being dropped while this delete was pending.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();

                    }
                });
    }


}
