/*
 * Each public method starts one request through MatchNoticeReturnModel, applies the RxThreadUtils
 * transformer, and subscribes an ApiCallback whose handlers pass the result, the error text or the
 * error code to the attached view. Every subscription's Disposable is handed to the base presenter
 * through addSubscription. The list fetch and both save calls share the isGetListing flag, so only
 * one of those three requests can be pending at a time, and a call made meanwhile returns without
 * doing anything. Calls whose reply is a FormNullEntity or WholesaleSaveBean count a status of 1
 * as success and show the reply's message for any other status.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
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
import com.galronex.f8laike.model.purchase.MatchNoticeReturnModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Binds to the contract's View type, which each callback reads through getView(). The model is
 * built once in the constructor and used by every request method.
 */
public class MatchNoticeReturnPresenter extends XDBasePresenter<IMatchNoticeReturnContract.View> implements IMatchNoticeReturnContract.Presenter {

    /**
     * Builds every request observable; one instance serves all calls for the life of this
     * presenter.
     */
    private final MatchNoticeReturnModel mModel;
    // Blocks a new list or save request while one is still running
    private boolean isGetListing = false;

    public MatchNoticeReturnPresenter() {
        mModel = new MatchNoticeReturnModel();
    }

    /**
     * Sends a remark for one record id. The loading indicator is shown first and hidden in
     * onFinish. Status 1 calls updateResult, any other status shows the server message, and a
     * request failure shows msg.
     */
    @Override
    public void updateDetail(String id, String remark) {
        getView().showLoading("");
        mModel.updateDetail(id, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity dataEntity) {
                        if (dataEntity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets the base presenter keep track of this
                        // request; every callback in this class does the same in onSubscribe.
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Fetches a page of goods details: pager and pagecount go to the model together with the ten
     * filter strings, all unchanged. dataBean is not sent to the server. It is final so the
     * anonymous callback can capture it, and the view receives it along with the result.
     */
    @Override
    public void getGoodsDetailList(final int pager, int pagecount, String parttype, String bgflag, String ffb, String sfp, String nasc, String t2flag, String t3flag, String kuwei, String custid, String custtype,final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(pager,pagecount,parttype,bgflag,ffb,sfp,nasc,t2flag,t3flag,kuwei,custid,custtype)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity dataEntity) {
                        // Hands back the same dataBean this call received, so the view gets the
                        // row that was passed in alongside the loaded list.
                        getView().showGoodsDetailList(dataEntity,dataBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Both branches pass the code to showErrorType, so the view receives the
                        // same value for 1002 as for any other code. refreshDataError then marks
                        // the refresh as failed.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the loading indicator and the refresh state. This is separate
                        // from refreshDataError, which runs only on failure.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Loads a detail record by requestId. requestType is sent to the model and is also passed back
     * to showRejectedDetail with the result; type and s are only forwarded to the model.
     */
    @Override
    public void getPtsqdDetail(String requestId, String requestType, String type, String s) {
        getView().showLoading("");
        mModel.getPtsqdDetail(requestId, requestType, type, s)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean dataEntity) {
                        getView().showRejectedDetail(dataEntity,requestType);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failures go through the base presenter's showToast, not the view's
                        // showErrorToast as in the save and action methods.
                        showToast(msg);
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
     * Fetches the WholesaleChannelBean for custid without showing the loading indicator first.
     * Only a successful reply reaches the view.
     */
    @Override
    public void getQudaoInfo(String custid) {
        mModel.getQudaoInfo(custid).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean bean) {
                        getView().showQudaoInfo(bean);
                    }

                    // Left empty, so a failed request produces no toast and no view call. onFinish
                    // still hides the loading indicator.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests the filtered list using thirteen filter strings; there is no page argument. If
     * isGetListing is already set by a list or save request, the call returns at once, with no
     * request and no callback, so the caller gets no reply for a dropped call.
     */
    @Override
    public void getPhtzdPageList(String fbtype, String uploadtype, String keyword, String wayno, String produceplace, String startp, String endp, String brand, String status, String contracttype, String tranctiontype, String mdid, String paytype) {
        if (isGetListing) {
            return;
        }
        // Set before subscribing, so a second call made before any callback arrives is also turned
        // away.
        isGetListing = true;
        mModel.getPhtzdPageList(fbtype, uploadtype, keyword, wayno, produceplace, startp, endp, brand, status, contracttype, tranctiontype, mdid, paytype)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSuccess(MatchListBean dataEntity) {
                        // The flag is cleared in onSuccess, onFailure and onFinish, so whichever
                        // of them runs releases the guard for the next list or save call.
                        isGetListing = false;
                        getView().showRejectedList(dataEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        // Same reporting as the goods detail list: the code goes to showErrorType
                        // unchanged, then the refresh is marked as failed.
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
                        // Hides loading and ends the refresh state, although this method does not
                        // call showLoading itself.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Same flow as getPtsqdDetail but through the model's getPhtzdDetail. Both report through
     * showRejectedDetail, and requestType is the only extra value passed with the entity.
     */
    @Override
    public void getPhtzdDetail(String requestId, String requestType, String type, String s) {
        getView().showLoading("");
        mModel.getPhtzdDetail(requestId, requestType, type, s)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean dataEntity) {
                        getView().showRejectedDetail(dataEntity,requestType);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast(msg);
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
     * Deletes the record identified by key; no loading indicator is shown first.
     */
    @Override
    public void deletePhtzd(String key) {
        mModel.deletePhtzd(key).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity dataEntity) {
                        if (dataEntity.getStatus() == 1) {
                            // Status 1 passes a fixed success message to showSuccessDelete; any
                            // other status shows the server message instead.
                            getView().showSuccessDelete("删除成功");
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * Saves params under requesttype. It shares isGetListing with the list fetch and saveMdThtzd,
     * so a save made while any of those is pending is dropped without notice. For example, a
     * second save made before the first one answers sends nothing.
     */
    @Override
    public void savePhtzd(String requesttype, String params) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.savePhtzd(requesttype, params)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean dataEntity) {
                        isGetListing = false;
                        // On status 1 the whole WholesaleSaveBean goes to showSaveSuccess;
                        // otherwise only its message is shown.
                        if (dataEntity.getStatus() ==1) {
                            getView().showSaveSuccess(dataEntity);
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Cleared here as well as in onSuccess and onFinish, so a failed save does
                        // not leave later list or save calls blocked.
                        isGetListing=false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing=false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Works like savePhtzd but calls the model's saveMdThtzd. Both report through showSaveSuccess,
     * so the callback does not tell the view which of the two saves ran.
     */
    @Override
    public void saveMdThtzd(String requesttype, String params) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.saveMdThtzd(requesttype, params)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean dataEntity) {
                        isGetListing = false;
                        if (dataEntity.getStatus() ==1) {
                            getView().showSaveSuccess(dataEntity);
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing=false;
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing=false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Loads display names for key. Both onFailure and onFinish are empty, so on error the view is
     * not told and the loading state is left as it is.
     */
    @Override
    public void getDisplayNames(String key) {
        mModel.getDisplayNames(key).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> dataEntity) {
                        // The list goes to the view as received, with no filtering or sorting
                        // here.
                        getView().showDisplayNames(dataEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads warehouse info for key. A failure is silent, and onFinish hides the loading indicator
     * even though this method does not show it.
     */
    @Override
    public void getWarehouseInfo(String key) {
        mModel.getWarehouseInfo(key).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean dataEntity) {
                        getView().showWarehouseInfo(dataEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Submits the record given by key and param for requesttype and type. Status 1 calls
     * showSuccessFinish with a fixed message; other statuses and request failures show the server
     * or error text.
     */
    @Override
    public void sendPhtzd(String requesttype, String type, String key, String param) {
        mModel.sendPhtzd(requesttype, type, key, param)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity dataEntity) {
                        if (dataEntity.getStatus() == 1) {
                            getView().showSuccessFinish("审核成功");
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * Same shape as sendPhtzd without the type argument. Only the model call and the fixed text
     * passed to showSuccessFinish differ.
     */
    @Override
    public void executPhtzd(String requesttype, String key, String param) {
        mModel.executPhtzd(requesttype, key, param)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity dataEntity) {
                        if (dataEntity.getStatus() == 1) {
                            getView().showSuccessFinish("执行成功");
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * Same shape as executPhtzd but goes through the model's revokePhtzd. It differs only in the
     * fixed success text it passes to showSuccessFinish.
     */
    @Override
    public void revokePhtzd(String requesttype, String key, String param) {
        mModel.revokePhtzd(requesttype, key, param)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity dataEntity) {
                        if (dataEntity.getStatus() == 1) {
                            getView().showSuccessFinish("终止成功");
                        }else {
                            getView().showErrorToast(dataEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * Fetches a price list for goods id and specid, sending price, count, unitid and the currency,
     * tax and supplier fields to the model. isAutoSub is not sent to the server. It is captured by
     * the callback and passed back to showGoodsPriceList with the result.
     */
    @Override
    public void getGoodPriceList(final String id, final String specid, final String price, final String count, final boolean isAutoSub, String currencyid, String f8withtax, String f8isexship, final String unitid, String defsubid, String defsupid) {

        getView().showLoading("");
        mModel.getGoodPriceList(id,specid, price, count, currencyid, f8withtax, f8isexship, unitid, defsubid, defsupid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity dataEntity) {
                        // The view gets the isAutoSub value from this call along with the entity.
                        getView().showGoodsPriceList(dataEntity,isAutoSub);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // On failure the view still gets showGoodsPriceList, with null as the
                        // entity and no message text, so it must handle a null entity.
                        getView().showGoodsPriceList(null,isAutoSub);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
    /**
     * Loads a filter for key, departmentID, userID, type and is_for_type_id. isDefault is not
     * sent; it only chooses which view method receives the result.
     */
    @Override
    public void getCommonFilter(String key, int  departmentID, int userID, String type, boolean is_for_type_id, final boolean isDefault) {
        mModel.getCommonFilter(key, departmentID, userID, type, is_for_type_id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity dataEntity) {
                        // For example, isDefault true delivers the entity to
                        // getCommonFilterDefault, and false delivers it to getCommonFilterSuccess.
                        if (isDefault) {
                            getView().getCommonFilterDefault(dataEntity);
                        }else {
                            getView().getCommonFilterSuccess(dataEntity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // Failure marks the refresh as failed and hides loading here; onFinish
                        // then hides loading again and ends the refresh.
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
