/*
 * Presenter for the purchase-receipt screen: each public method forwards its arguments to one
 * CgrkModel call, applies the observableToMain transformer from RxThreadUtils, and subscribes an
 * ApiCallback that passes the result or error to the view. Every subscription's Disposable goes to
 * the base presenter through addSubscription. getPhckdPageList and savePhckd share the
 * isGetListing flag, so while a call from either is still pending, a new call to either one
 * returns without sending a request. Callers get results only through the view's callbacks, never
 * as return values.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.ICgrkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CgrkPresenter extends XDBasePresenter<ICgrkContract.View> implements ICgrkContract.Presenter {
    /**
     * Holds the only model instance. Every request in this class goes through it, so a replacement
     * model must offer the same observable-returning methods.
     */
    private final CgrkModel mModel = new CgrkModel();
    /**
     * Busy flag shared by the list query and the save. It is set before the request is sent and
     * cleared in onSuccess, onFailure and onFinish. If the flag is left true, both
     * getPhckdPageList and savePhckd silently ignore every later call.
     */
    private boolean isGetListing = false;

    /**
     * 更新的详情
     */
    @Override
    public void updateDetail(String MI_ID, String jsonObject) {
        // The spinner is shown here and hidden only in onFinish. Success and failure paths
        // therefore never hide it themselves.
        getView().showLoading("");
        mModel.updateDetail(MI_ID, jsonObject).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                // A response can arrive without a transport error and still report failure. Only
                // status 1 counts as success, and any other status shows the server's message as
                // an error toast.
                if (entity.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(int errCode, String msg, Object o) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 获取商品列表
     */
    @Override
    public void getGoodsDetailList(final int page, int pageSize, String goodsName, String bmlId, String bmllevelTId,
                                   String Brand_ID, String GoodsDetail_ID, String Supplier_ID, String searchkeyword, String InBound,
                                   String isPartSale, String isHaveGoods, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, String MI_ID) {
        // The view's refreshDataFinish and refreshDataError hooks are driven from this request.
        // Callers using pull-to-refresh rely on onFinish to stop the refresh indicator.
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, goodsName, bmlId, bmllevelTId, Brand_ID, GoodsDetail_ID, Supplier_ID, searchkeyword, InBound,
                isPartSale, isHaveGoods, MI_ID).compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity) {
                        // selectBean is not read here. It is handed back unchanged with the result
                        // so the view can match the returned goods to the row the user picked. It
                        // is declared final so this anonymous callback can capture it.
                        getView().showGoodsDetailList(entity, selectBean);
                    }

                    @Override
                    public void onFailure(int errCode, String msg, Object o) {
                        // Whichever branch runs, the view receives the same errCode through
                        // showErrorType. For example, 1002 leads to showErrorType(1002) and 500 to
                        // showErrorType(500). refreshDataError follows in both cases.
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // onFinish ends both the loading dialog and the refresh state. The view
                        // should not end them itself on success.
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getQudaoInfo(String Channel_ID) {
        mModel.getQudaoInfo(Channel_ID).compose(RxThreadUtils.<WholesaleChannelBean>observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(WholesaleChannelBean result) {
                // The channel result goes straight to the view. This method does not call
                // showLoading, but onFinish still calls hideLoading.
                getView().showQudaoInfo(result);
            }

            @Override
            public void onFailure(int i, String s, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getPhckdPageList(String startDate, String endDate, final String type, String CurrentPage, String pageSize,
                                 String orderBy, String warehouseID, String Supplier_ID, String isFin, String isInBound, String isOnly, String MI_Status) {
        // Re-entry guard. A second list query, or a save started before this query completes,
        // returns here with no request and no view callback.
        if (isGetListing) {
            return;
        }
        // The flag is set before the model call so a repeated tap during the request is rejected
        // by the guard above.
        isGetListing = true;
        mModel.getPhckdPageList(startDate, endDate, type, CurrentPage, pageSize, orderBy, warehouseID, Supplier_ID, isFin, isInBound, isOnly, MI_Status)
                .compose(RxThreadUtils.<MatchListBean>observableToMain()).subscribe(new ApiCallback<MatchListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(MatchListBean entity) {
                // The flag is cleared before the view is updated. A view that starts a new list
                // query from showRejectedList is therefore not blocked by this request.
                isGetListing = false;
                getView().showRejectedList(entity);
            }

            @Override
            public void onFailure(int errCode, String msg, Object o) {
                // The flag is cleared on failure as well, so an error does not lock out later list
                // queries or saves.
                isGetListing = false;
                if (errCode == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(errCode);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // The flag is cleared once more in onFinish, so a request that completes through
                // either path leaves the presenter ready for the next call.
                isGetListing = false;
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void getPhckdDetail(String MI_ID, final String type, String warehouseID, String Supplier_ID) {
        // Loads one receipt by MI_ID for the given warehouse and supplier.
        getView().showLoading("");
        mModel.getPhckdDetail(MI_ID, type, warehouseID, Supplier_ID).compose(RxThreadUtils.<WholesaleDetailBean>observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                // type is captured as final and returned with the detail, so the view can tell
                // which kind of request produced the result.
                getView().showRejectedDetail(wholesaleDetailBean, type);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // Failures here go to the base presenter's showToast rather than the view's
                // showErrorToast, unlike the other requests in this class.
                showToast(s);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void deletePhckd(String MI_ID) {
        mModel.deletePhckd(MI_ID).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity o) {
                // Status 1 means the delete succeeded, and the view gets a fixed success message.
                // Any other status shows the server's message instead.
                if (o.getStatus() == 1) {
                    getView().showSuccessDelete("删除成功");
                } else {
                    getView().showErrorToast(o.getMessage());
                }
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                getView().showErrorToast(s);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void savePhckd(String MI_ID, String jsonObject) {
        // Save shares the list query's busy flag. A save started while a list query or another
        // save is pending is dropped without notifying the view.
        if (isGetListing) {
            return;
        }
        // Set before sending so repeated save taps cannot submit the same jsonObject twice while
        // the first request is in flight.
        isGetListing = true;
        mModel.savePhckd(MI_ID, jsonObject).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(WholesaleSaveBean entity) {
                isGetListing = false;
                // Only status 1 passes the whole WholesaleSaveBean to showSaveSuccess. Any other
                // status shows entity.getMessage() as a toast.
                if (entity.getStatus() == 1) {
                    getView().showSaveSuccess(entity);
                } else {
                    getView().showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(int errCode, String msg, Object o) {
                isGetListing = false;
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                // Clearing here as well as in onSuccess and onFailure means the flag is reset on
                // every completion path the callback offers.
                isGetListing = false;
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getDisplayNames(String displayName) {
        mModel.getDisplayNames(displayName).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> entity) {
                        // Display-name lookups neither show nor hide a loading dialog. Errors
                        // produce no view callback, so the view keeps its previous list.
                        getView().showDisplayNames(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String msg, Object o) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getWarehouseInfo(String SupplierID, String WarehouseID, String GoodIDList, String InBuyPrice) {
        mModel.getWarehouseInfo(SupplierID, WarehouseID, GoodIDList, InBuyPrice).
                compose(RxThreadUtils.<SupplierBean>observableToMain()).subscribe(new ApiCallback<SupplierBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(SupplierBean supplierBean) {
                // The supplier and warehouse info goes straight to the view. A failed request
                // produces no view callback, though onFinish still calls hideLoading.
                getView().showWarehouseInfo(supplierBean);
            }

            @Override
            public void onFailure(int i, String s, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void acceptPhckd(String MI_ID, String jsonObject, String UpdateType) {
        mModel.acceptPhckd(MI_ID, jsonObject, UpdateType).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(FormNullEntity o) {
                // UpdateType is passed through to the model unchanged. Status 1 reports a fixed
                // acceptance-success message, and any other status shows the server's message.
                if (o.getStatus() == 1) {
                    getView().showSuccessFinish("验收成功");
                } else {
                    getView().showErrorToast(o.getMessage());
                }
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                getView().showErrorToast(s);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getGoodPriceList(String startDate, String endDate, String pageIndex, String pageSize, final boolean isPlaySound, String Type,
                                 String WarehouseId, String Supplier_ID, String orderBy, String keyWord, String StartQty, String EndQty) {
        // isPlaySound is never sent to the model. It is captured as final only so it can be passed
        // back to the view with the result.
        getView().showLoading("");
        mModel.getGoodPriceList(startDate, endDate, pageIndex, pageSize, Type, WarehouseId, Supplier_ID, orderBy, keyWord, StartQty, EndQty).
                compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity result) {
                // The view receives the price list together with the caller's isPlaySound choice,
                // so the same request can serve both silent loads and loads that play a sound.
                getView().showGoodsPriceList(result, isPlaySound);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // A failure is reported as a null list with the same isPlaySound value.
                // showGoodsPriceList must therefore accept null in place of a result.
                getView().showGoodsPriceList(null, isPlaySound);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getCommonFilter(String keyWord, int curPage, int pageSize, String sort, boolean isQ, final boolean isDefault) {
        mModel.getCommonFilter(keyWord, curPage, pageSize, sort, isQ).compose(RxThreadUtils
                .<CommonFilterEntity>observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CommonFilterEntity entity) {
                // isDefault picks the view callback. true sends the entity to
                // getCommonFilterDefault, and false sends it to getCommonFilterSuccess. The
                // request itself is the same in both cases.
                if (isDefault) {
                    getView().getCommonFilterDefault(entity);
                } else {
                    getView().getCommonFilterSuccess(entity);
                }
            }

            @Override
            public void onFailure(int errCode, String msg, Object o) {
                if (errCode == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(errCode);
                }
                getView().refreshDataError();
                // hideLoading is called here and again in onFinish. A view implementation must
                // tolerate being asked to hide an already-hidden dialog.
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
