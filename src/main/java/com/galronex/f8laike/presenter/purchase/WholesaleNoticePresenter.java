/*
 * Presenter that turns the view's requests about wholesale notices into calls on a
 * WholesaleNoticeModel and routes each result back to the IWholesaleNoticeContract view. Each
 * public method follows the same path: it may show loading, calls the matching model method,
 * composes the stream with RxThreadUtils.observableToMain, and subscribes an ApiCallback. That
 * callback registers its Disposable through addSubscription, forwards data or checks for a status
 * of 1 in onSuccess, and reports errors or hides loading in onFailure and onFinish. Besides the
 * model, the only shared state is the isGetListing flag. The page-list load and both save calls
 * use it, so only one of those three requests can be in flight at a time.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IWholesaleNoticeContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.WholesaleNoticeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implements the contract's Presenter for the view type bound through XDBasePresenter, and
 * getView, addSubscription and showToast are called here without being declared in this class.
 */
public class WholesaleNoticePresenter extends XDBasePresenter<IWholesaleNoticeContract.View> implements IWholesaleNoticeContract.Presenter {
    /**
     * Created once in the constructor and final, so every request this presenter makes goes
     * through this same model instance.
     */
    private final WholesaleNoticeModel mModel;

    public WholesaleNoticePresenter() {
        mModel = new WholesaleNoticeModel();
    }

    @Override
    public void updateDetail(String userId, String sphdId) {
        // Loading is shown with an empty message before the request starts, and onFinish below is
        // the only place in this method that hides it again.
        getView().showLoading("");
        mModel.updateDetail(userId, sphdId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity obj) {
                        // Only a status of exactly 1 counts as success and triggers updateResult.
                        // Any other status shows the server's own message instead.
                        if (obj.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription's Disposable with the base presenter; every
                        // callback in this class does the same in its onSubscribe.
                        addSubscription(d);
                    }
                });
    }

    //采购批发通知单的详情页
    @Override
    public void getPhddDetail(String id, final String type, final String code1, String param) {
        getView().showLoading("");
        // id, type, code1 and param go to the model unchanged. The final type is also captured so
        // that onSuccess can hand it to the view.
        mModel.getPhddDetail(id, type, code1, param).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Failures here are reported through the inherited showToast rather than
                        // the view's showErrorToast, which most other methods use.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean obj) {
                        // The view receives the detail bean together with the type argument given
                        // to this call, not any value read from the response.
                        getView().showRejectedDetail(obj, type);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Shared busy flag for getSpthdPageList, saveSpthdApp and saveWholesaleOut. While it is true,
     * any of those three calls returns at once without contacting the model or the view.
     */
    private boolean isGetListing = false;

    @Override
    public void getSpthdPageList(String page, String keyword, String key, String value, String sortField, String sortOrder, String pageSize, String status, String customerId, String startDate, String endDate, String sy, String ssCompanyId) {
        // A dropped call gets no callbacks at all, so the view sees neither refreshDataError nor
        // refreshDataFinish for it.
        if (isGetListing) return;
        // The flag is set synchronously before subscribing, so a second call made before the
        // response arrives is ignored. For example, a saveSpthdApp made while this list is loading
        // returns immediately.
        isGetListing = true;
        mModel.getSpthdPageList(page, keyword, key, value, sortField, sortOrder, pageSize, status, customerId, startDate, endDate, sy, ssCompanyId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PurchaseWholesaleEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // The flag is cleared in onFailure, onFinish and onSuccess alike, so
                        // whichever callback runs first unblocks the next request.
                        isGetListing = false;
                        // Both branches give the view the received code itself. For example, 1002
                        // yields showErrorType(1002) and 500 yields showErrorType(500), and either
                        // case is followed by refreshDataError.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Besides clearing the flag, onFinish hides loading and ends the view's
                        // refresh state. This pairs with refreshDataError on the failure path.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSuccess(PurchaseWholesaleEntity obj) {
                        // The whole page entity goes to showRejectedList as is, with no status
                        // check, unlike the save and delete calls.
                        isGetListing = false;
                        getView().showRejectedList(obj);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    //    采购批发单通知
    @Override
    public void getSpthdDetail(String page, final String type, final String sy, final String sizetype, String keyword, String query) {
        getView().showLoading("");
        // page, type, sy, sizetype, keyword and query are forwarded to the model in the same order
        // they arrive.
        mModel.getSpthdDetail(page, type, sy, sizetype, keyword, query).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean obj) {
                        // The second argument to showRejectedDetail here is sy, whereas
                        // getPhddDetail passes its type for the same view method.
                        getView().showRejectedDetail(obj, sy);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    //删除
    @Override
    public void deleteSpthd(String type) {
        // No loading is shown before this request, yet onFinish still calls hideLoading.
        mModel.deleteSpthd(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity obj) {
                        // A status of 1 shows a fixed success text through showSuccessDelete. Any
                        // other status shows the server's message as an error toast.
                        if (obj.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void saveSpthdApp(String sy, String type) {
        // Uses the same busy flag as the list load, so a save is silently skipped while a page
        // list or another save is pending.
        if (isGetListing) return;
        isGetListing = true;
        mModel.saveSpthdApp(sy, type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        isGetListing = false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean obj) {
                        isGetListing = false;
                        // The flag is cleared before the status is inspected, so a non-1 status
                        // still leaves the presenter ready for another save.
                        if (obj.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });

    }

    @Override
    public void getDisplayNames(String types) {
        // Failure and finish callbacks are both empty. On an error, the view therefore receives
        // nothing and no loading state changes.
        mModel.getDisplayNames(types)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> obj) {
                        // The list of display names is passed through unfiltered.
                        getView().showDisplayNames(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getKehuInfo(String id) {
        // Loading is shown before the request and hidden only in onFinish. The empty onFailure
        // means an error produces no message for the user.
        getView().showLoading("");
        mModel.getKehuInfo(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean obj) {
                        // The info bean goes straight to the view with no status check.
                        getView().showKehuInfo(obj);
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

    @Override
    public void getQudaoInfo(String ssCustomerId) {
        // This request shows no loading, but onFinish still calls hideLoading, and a failure is
        // not reported to the view.
        mModel.getQudaoInfo(ssCustomerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean obj) {
                        getView().showQudaoInfo(obj);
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

    @Override
    public void refreshGoodsPrice(String id, String type) {
        // No loading is shown, and both onFailure and onFinish are empty, so only onSuccess
        // reaches the view.
        mModel.refreshGoodsPrice(id, type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity obj) {
                        // A status of 1 calls showRefreshInfo. Otherwise a fixed failure text is
                        // shown instead of the server's message, unlike the other status checks in
                        // this class.
                        if (obj.getStatus() == 1) {
                            getView().showRefreshInfo();
                        } else {
                            getView().showErrorToast("刷价失败");
                        }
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
     * selectBean is not sent to the model. It is carried through the callback so the view gets it
     * back together with the result.
     */
    @Override
    public void getGoodsDetailList(int page, int pagesize, String keyword, String key, String value, String orderColumn, String orderType, String customerId, String start, String end, String companyId, String ssType, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        // The paging, sort, date and company arguments are forwarded in the order the model's
        // getGoodsDetailList expects them.
        mModel.getGoodsDetailList(page, pagesize, keyword, key, value, orderColumn, orderType, customerId, start, end, companyId, ssType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity obj) {
                        // The view receives the loaded detail list paired with the selectBean
                        // given to this call.
                        getView().showGoodsDetailList(obj, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // As with the page list, the code is passed to the view unchanged, whether
                        // or not it is 1002, and then refreshDataError is called.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish ends both loading and the refresh state, mirroring
                        // getSpthdPageList.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void pftzCancel(String sy, String type, String code) {
        // sy, type and code go to the model. The callback's own onFailure parameter named code
        // shadows this argument inside that method.
        mModel.pftzCancel(sy, type, code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity obj) {
                        if (obj.getStatus() == 1) {
                            // On a status of 1, showSuccessFinish receives a fixed success text.
                            // Any other status shows the server's message.
                            getView().showSuccessFinish("终止成功");
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });

    }

    @Override
    public void pftzAccept(String id, String text, String types, String statusText, String status) {
        // Only id, text, types and statusText reach the model. The status argument is used solely
        // to build the success message below.
        mModel.pftzAccept(id, text, types, statusText)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity obj) {
                        if (obj.getStatus() == 1) {
                            // The success text is status followed by a fixed suffix. For example,
                            // a status of "Approve" produces "Approve成功".
                            getView().showSuccessFinish(status + "成功");
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });


    }

    @Override
    public void saveWholesaleOut(String type, String sy, boolean isFiale) {
        // Shares the busy flag with the list load and saveSpthdApp, so this save returns without
        // effect while any of them is pending.
        if (isGetListing) return;
        isGetListing = true;
        // Calls the model's saveWholesale with type first and then sy, which is the order this
        // method receives them in.
        mModel.saveWholesale(type, sy)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        isGetListing = false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean obj) {
                        isGetListing = false;
                        if (obj.getStatus() == 1) {
                            // Unlike saveSpthdApp, which shows a fixed text, this success path
                            // hands the whole returned bean to showSaveSuccess.
                            getView().showSaveSuccess(obj);
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });

    }

    @Override
    public void executeSpthd(String type) {
        // No loading is shown before this request, yet onFinish hides it. Failures show the
        // callback's message.
        mModel.executeSpthd(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleExecutBean>() {
                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleExecutBean obj) {
                        if (obj.getStatus() == 1) {
                            // showExecut takes no arguments, so the WholesaleExecutBean is used
                            // here only for its status and message.
                            getView().showExecut();
                        } else {
                            getView().showErrorToast(obj.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getGongHuosShangList(String keyword, String params, String params2) {
        getView().showLoading("");
        // Loading is shown first. The result goes to the view's getRejectedType, and errors follow
        // the same showErrorType and refreshDataError path as the list loads.
        mModel.getGongHuosShangList(keyword, params, params2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RejectedTypeEntity>() {
                    @Override
                    public void onSuccess(RejectedTypeEntity obj) {
                        getView().getRejectedType(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getGoodPriceList(String id, String keyword, String key, String value, boolean isRefresh, String goodsId, String orderColumn, String orderType, String startDate, String endDate, String companyId) {
        getView().showLoading("");
        // isRefresh is not sent to the model. It is handed back to the view with the result so the
        // view can tell a refresh from another kind of load.
        mModel.getGoodPriceList(id, keyword, key, value, goodsId, orderColumn, orderType, startDate, endDate, companyId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity obj) {
                        getView().showGoodsPriceList(obj, isRefresh);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // On failure, the view gets a null list with the same isRefresh flag, so
                        // showGoodsPriceList has to accept null.
                        getView().showGoodsPriceList(null, isRefresh);
                    }

                    // onFinish does nothing here, so hiding the loading shown at the start depends
                    // on the view's handling of showGoodsPriceList.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    //过滤数据
    @Override
    public void getCommonFilter(String type, int page, int pagesize, String filterType, boolean isFreash, final boolean isDefault) {
        // type, page, pagesize, filterType and isFreash go to the model. isDefault is kept only to
        // choose which view callback receives the result.
        mModel.getCommonFilter(type, page, pagesize, filterType, isFreash)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity obj) {
                        // When isDefault is true the entity goes to getCommonFilterDefault, and
                        // otherwise to getCommonFilterSuccess. The same response can therefore
                        // feed two different view paths.
                        if (isDefault) {
                            getView().getCommonFilterDefault(obj);
                        } else {
                            getView().getCommonFilterSuccess(obj);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // On failure, loading is hidden here as well as in onFinish, so the
                        // indicator is cleared by the failure callback itself.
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
