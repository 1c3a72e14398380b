/*
 * Forwards the purchase screen's requests for this bill type to HdckdModel and hands each result
 * or error back to the IHdckdContract.View. Every method follows the same path: call the model,
 * compose the stream with RxThreadUtils.observableToMain(), subscribe an ApiCallback, and pass the
 * Disposable to the base presenter's addSubscription. Write calls (delete, save, send, execute,
 * cancel, main, update) read getStatus() from the response, where 1 means success and any other
 * value shows the server's message. Only the page-list and save calls share state, the
 * isGetListing flag, so at most one of them is in flight at a time.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IHdckdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.HdckdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Holds no view data of its own; each callback reaches the screen through getView(), so the view
 * must be attached before any of these methods is called.
 */
public class HdckdPresenter extends XDBasePresenter<IHdckdContract.View> implements IHdckdContract.Presenter {

    /**
     * Created once in the constructor and shared by every request method; each call returns a
     * fresh stream from it.
     */
    private final HdckdModel mModel;
    // Guards against overlapping list/save requests
    private boolean isGetListing = false;

    /**
     * Builds only the model; the view is supplied later through the base presenter.
     */
    public HdckdPresenter() {
        mModel = new HdckdModel();
    }

    @Override
    public void getHdckPageList(String filterId, String sc, String st, String sk, String sele, String userId, String pageIndex, String pageSize, String createTimeStart, String createTimeEnd, String createUserId, String status) {
        // Drops the call when a page load or save is still pending. Example: page 2 is requested
        // while page 1 is loading, so this returns at once, no request is made, and the page 2
        // arguments are lost rather than queued.
        if (isGetListing) {
            return;
        }
        // Set before subscribing, so a second call made while the stream is being set up is also
        // refused.
        isGetListing = true;
        // No loading indicator is shown here, yet onFinish hides one, so the caller shows it if it
        // wants one.
        mModel.getHdckPageList(filterId, sc, st, sk, sele, userId, pageIndex, pageSize, createTimeStart, createTimeEnd, createUserId, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<HdckListBean>() {

                    @Override
                    public void onSuccess(HdckListBean model) {
                        // The flag is cleared in each of onSuccess, onFailure and onFinish, so
                        // whichever of them runs, the next list or save call is accepted.
                        isGetListing = false;
                        getView().showRejectedList(model);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        isGetListing = false;
                        // Any failure code, 1002 included, reaches showErrorType, and
                        // refreshDataError then lets the list leave its refreshing state.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the loading dialog and the pull-to-refresh state after a list
                        // request.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the request with the base presenter.
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getHdckDetail(String mid, String mtype, String ismy, String status) {
        getView().showLoading("");
        mModel.getHdckDetail(mid, mtype, ismy, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {

                    @Override
                    public void onSuccess(WholesaleDetailBean model) {
                        getView().showRejectedDetail(model, mtype);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        // Failures here go through the base presenter's showToast, not the view's
                        // showErrorToast used by the write calls.
                        showToast(message);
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

    @Override
    public void deleteHdck(String editlist) {
        mModel.deleteHdck(editlist)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // A response can arrive through onSuccess yet still be refused, which this
                        // status check tells apart from a transport failure.
                        if (entity.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        getView().showErrorToast(message);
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

    @Override
    public void saveHdck(String editSaleSetVm, String editlist) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.saveHdck(editSaleSetVm, editlist)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {

                    @Override
                    public void onSuccess(WholesaleSaveBean model) {
                        // Cleared before the status check, so a save refused by the server (status
                        // other than 1) still allows the next attempt.
                        isGetListing = false;
                        if (model.getStatus() == 1) {
                            getView().showSaveSuccess(model);
                        } else {
                            getView().showErrorToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        isGetListing = false;
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getDisplayNames(String collectNames) {
        mModel.getDisplayNames(collectNames)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {

                    @Override
                    public void onSuccess(List<DisplayNameEntity> entity) {
                        // The list is passed to the view exactly as the model returned it.
                        getView().showDisplayNames(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void sendHdck(String billCode, String remark, String confirmType) {
        mModel.sendHdck(billCode, remark, confirmType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish("发出成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        getView().showErrorToast(message);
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

    @Override
    public void executeHdck(String id, String pw, String type) {
        mModel.executeHdck(id, pw, type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Same status rule as sendHdck; only the success text differs.
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish("执行成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        getView().showErrorToast(message);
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

    @Override
    public void cancelHdck(String mids, String billcode, String remark) {
        mModel.cancelHdck(mids, billcode, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish("终止成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        getView().showErrorToast(message);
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

    @Override
    public void mainHdck(String tabId) {
        getView().showLoading("");
        mModel.mainHdck(tabId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<HdckMainBean>() {

                    @Override
                    public void onSuccess(HdckMainBean entity) {
                        // Status 1 hands the whole HdckMainBean to showHdckMain; other statuses
                        // show the message and leave the screen as it was.
                        if (entity.getStatus() == 1) {
                            getView().showHdckMain(entity);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        getView().showErrorToast(message);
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

    @Override
    public void getQudaoInfo(String billcode) {
        mModel.getQudaoInfo(billcode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {

                    @Override
                    public void onSuccess(WholesaleChannelBean entity) {
                        // The result is passed on without any status check, unlike the write
                        // calls.
                        getView().showQudaoInfo(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {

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

    @Override
    public void getQudaoInfoZz(String id, String type) {
        mModel.getQudaoInfoZz(id, type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<HdckTransferBean>() {

                    @Override
                    public void onSuccess(HdckTransferBean entity) {
                        getView().showQudaoInfoZz(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {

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

    @Override
    public void getGoodsDetailList(int cId, int sId, String goodsNo, String barcode, String batchNo, String provider, String invalidStatus, String includeInvalid, String sort, String sortOrder, String minQty, String maxQty, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(cId, sId, goodsNo, barcode, batchNo, provider, invalidStatus, includeInvalid, sort, sortOrder, minQty, maxQty)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity model) {
                        // model and selectBean arrive at the view together.
                        getView().showGoodsDetailList(model, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String message, Object errorData) {
                        // Uses the same error path as the page list: the failure code goes to
                        // showErrorType, then refreshDataError.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Ends loading and the refresh state on completion, as the page list does.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getGoodPriceList(String goodNo, String Type,
                                 String costPrice, String inStockQty, boolean sound, String source, String link, String idx, String hideS, String connv, String seType) {
        getView().showLoading("");
        mModel.getGoodPriceList(goodNo, Type, costPrice, inStockQty, source, link, idx, hideS, connv, seType)
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity model) {
                // The result and sound are passed to the view together.
                getView().showGoodsPriceList(model, sound);
            }

            @Override
            public void onFailure(int code, String message, Object errorData) {
                // On failure the view still gets a call, with a null model and the same sound
                // flag, so showGoodsPriceList must accept null.
                getView().showGoodsPriceList(null, sound);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getCommonFilter(String filterId, int selectType, int levels, String categoryId, boolean isDrug, boolean flag) {
        mModel.getCommonFilter(filterId, selectType, levels, categoryId, isDrug)
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CommonFilterEntity model) {
                if (flag) {
                    getView().getCommonFilterDefault(model);
                } else {
                    getView().getCommonFilterSuccess(model);
                }
            }

            @Override
            public void onFailure(int code, String message, Object errorData) {
                // Reports the code through showErrorType and refreshDataError, and hides loading
                // here as well as in onFinish.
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
                // Also ends the refresh state, so a filter load can close a pull-to-refresh begun
                // by the list screen.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void updateDetail(String editType, String interId) {
        getView().showLoading("");

        mModel.updateDetail(editType, interId)
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity model) {
                // As in the other write calls, status 1 is reported as an update and any other
                // status shows the server's message.
                if (model.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object errorData) {
                // Transport failures use the same toast as a status other than 1.
                getView().showErrorToast(message);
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
}
