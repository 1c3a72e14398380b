/*
 * Presenter that sends the view's Lsxhd requests to one LsxhdModel and passes each response back
 * to the bound view. The requests cover the list, detail, accept, record, save, delete and edit
 * calls, plus goods, price, member, customer, display-name and filter lookups. Every method has
 * the same shape: it calls the model, composes the Observable with
 * RxThreadUtils.observableToMain(), and subscribes an ApiCallback. That callback registers its
 * Disposable through addSubscription and maps onSuccess, onFailure and onFinish onto view methods.
 * Apart from the model, the only shared state is isGetListing, a busy flag that lets only one of
 * the list, accept and save calls run at a time; all other requests are unguarded.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.ILsxhdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.LsxhdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LsxhdPresenter extends XDBasePresenter<ILsxhdContract.View> implements ILsxhdContract.Presenter {

    /**
     * Built once in the constructor; every request in this presenter goes through this single
     * model instance.
     */
    private final LsxhdModel mModel;
    /**
     * Busy flag read and written only by getLsxhdPageList, lsxhdAccept and lsxhdSave, so a pending
     * call of any of the three blocks the other two. It is set before subscribing and cleared in
     * onSuccess, onFailure and onFinish.
     */
    private boolean isGetListing = false;

    public LsxhdPresenter() {
        this.mModel = new LsxhdModel();
    }


    @Override
    public void getLsxhdPageList(String type, String datetime_start, String datetime_end, String user_id, String is_contacts_id, String is_product_id, String page, String identification, String deleted, String agenttoken) {
        // While a guarded request is pending, the call returns silently with no view feedback. For
        // example, a refresh started during a pending lsxhdSave does nothing at all.
        if (isGetListing) {
            return;
        }
        // Set before the model call, so a second tap made during this request is turned away at
        // the check above.
        isGetListing = true;
        mModel.getLsxhdPageList(type, datetime_start, datetime_end, user_id, is_contacts_id, is_product_id, page, identification, deleted, agenttoken)
                .compose(RxThreadUtils.<ChannelNoticeListBean>observableToMain())
                .subscribe(new ApiCallback<ChannelNoticeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ChannelNoticeListBean data) {
                        // The flag is cleared in each callback that ends the request, so the next
                        // guarded call is allowed whichever path the response took.
                        isGetListing = false;
                        getView().showRejectedList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // After the error type is reported, the list is told its refresh failed;
                        // refreshDataFinish is left to onFinish.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        // onFinish closes both the loading indicator and the list's refresh state.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void lsxhdAccept(String id, String detail_id, String accept_id) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.lsxhdAccept(id, detail_id, accept_id).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        isGetListing = false;
                        // A delivered response still carries a status. Only status 1 counts as
                        // accepted and shows the fixed success text; any other status shows the
                        // server's message instead.
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("验收成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        isGetListing = false;
                        // A request-level failure shows msg as a toast, unlike the list call,
                        // which reports an error type and a refresh error.
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                });
    }

    @Override
    public void lsxhdRecord(String id, String detail_id, String accept_id) {
        // Same arguments and status rule as lsxhdAccept, but this call neither checks nor sets
        // isGetListing. It can therefore run while a guarded request is pending, and it can be
        // sent more than once in a row.
        mModel.lsxhdRecord(id, detail_id, accept_id).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Status 1 shows the fixed record-success text through showSuccessFinish;
                        // any other status shows the server's message.
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("记账成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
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

                });
    }

    @Override
    public void lsxhdSave(String id, String data) {
        // Guarded by the same busy flag, so a save is dropped while the list or an accept is still
        // loading.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.lsxhdSave(id, data).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean data) {
                        isGetListing = false;
                        // On status 1 the whole WholesaleSaveBean goes to showSaveSuccess, so the
                        // view gets the full response rather than a fixed message.
                        if (data.getStatus() == 1) {
                            getView().showSaveSuccess(data);
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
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

    @Override
    public void getLsxhdDetail(String id, String identification, String topixiaid, String isAdd, String agenttoken, String purchase_type) {
        // The loading indicator is shown with empty text before the request; onFinish hides it.
        getView().showLoading("");
        mModel.getLsxhdDetail(id, identification, topixiaid, isAdd, agenttoken, purchase_type)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        // topixiaid is both sent to the model and handed back with the result, so
                        // the view receives it together with the detail.
                        getView().showRejectedDetail(data, topixiaid);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failure uses the base presenter's showToast, not the view's
                        // showErrorToast used by the other calls.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                });
    }

    @Override
    public void lsxhdDelete(String data) {
        // Unguarded and shows no loading indicator. Only status 1 reaches showSuccessDelete with
        // the fixed delete text.
        mModel.lsxhdDelete(data).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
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

                });
    }

    @Override
    public void getGoodsDetailList(int pageIndex, final int pageSize, String goods_type, String goods_brand, String goods_model, String cpuModel, String update_time, String aperatingScope, String goods_origin, String availableScope, String agenttoken, String topixiaid, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        // selectBean is not sent to the model. It is captured as final so that the anonymous
        // callback can hand it back with the goods list.
        mModel.getGoodsDetailList(pageIndex, pageSize, goods_type, goods_brand, goods_model, cpuModel, update_time, aperatingScope, goods_origin, availableScope, agenttoken, topixiaid)
                .compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity data) {
                        // The view receives the goods list together with the selectBean the caller
                        // passed in.
                        getView().showGoodsDetailList(data, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // Failures report an error type and then end the list refresh in error,
                        // the same pattern as getLsxhdPageList.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getGoodPriceList(String type, String goods_id, String contacts_id, String product_id, final boolean isall, final String chandi, String operate_id, String pages, String agenttoken, String devicetype, String device_uid) {
        // The indicator shown here is not hidden by this method's own callbacks.
        getView().showLoading("");
        // isall is only handed back to the view, not sent to the model
        mModel.getGoodPriceList(type, goods_id, contacts_id, product_id, chandi, operate_id, pages, agenttoken, devicetype, device_uid)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity data) {
                        // isall is returned to the view so it can tell which kind of request
                        // produced this price list.
                        getView().showGoodsPriceList(data, isall);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Failure calls showGoodsPriceList with a null entity and shows no
                        // message, so that view method must accept null data.
                        getView().showGoodsPriceList(null, isall);
                    }

                    // onFinish is empty, so unlike most methods here no hideLoading call follows
                    // the response.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getMemberList(String name, String type, String agenttoken, String user_id) {
        getView().showLoading("");
        // name, type, agenttoken and user_id go to the model unchanged, and a successful
        // LsMemberBean goes straight to showMemberList.
        mModel.getMemberList(name, type, agenttoken, user_id).compose(RxThreadUtils.<LsMemberBean>observableToMain())
                .subscribe(new ApiCallback<LsMemberBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LsMemberBean data) {
                        getView().showMemberList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        // The failure path hides loading itself as well as through onFinish.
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
     * Only status 1 calls updateResult; any other status shows the server's message.
     */
    @Override
    public void updateDetail(String identification, String detail_id, String detail_json) {
        getView().showLoading("");
        // detail_json is sent as a single string together with identification and detail_id.
        mModel.updateDetail(identification, detail_id, detail_json).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // A request-level failure shows msg; a delivered response with a status
                        // other than 1 shows the server's message instead.
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Unlike updateDetail, success is not checked against the status. This method never calls
     * showLoading, yet hides it in onFinish.
     */
    @Override
    public void lsxhdSaveJs(String agenttoken, String param) {
        // agenttoken and param go to the model unchanged.
        mModel.lsxhdSaveJs(agenttoken, param).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        getView().updateResult();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Only a request-level failure reaches the view as a toast.
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getKehuInfo(String agenttoken) {
        // No loading indicator is shown before this request.
        mModel.getKehuInfo(agenttoken).compose(RxThreadUtils.<WholesaleInfoBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean data) {
                        // A successful WholesaleInfoBean is passed to showKehuInfo unchanged.
                        getView().showKehuInfo(data);
                    }

                    // Failures are dropped silently, so the view only ever hears about a
                    // successful response.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getDisplayNames(String displayNameCode) {
        // displayNameCode is passed straight through, and the resulting list reaches
        // showDisplayNames unchanged.
        mModel.getDisplayNames(displayNameCode).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> data) {
                        getView().showDisplayNames(data);
                    }

                    // Both failure and finish are no-ops, so no indicator or error state is
                    // touched for this lookup.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getCommonFilter(String title, int pageNumber, int pageSize, String agenttoken, boolean isDefault, final boolean isMe) {
        // isDefault is sent to the model, while isMe only chooses which view callback gets the
        // result.
        mModel.getCommonFilter(title, pageNumber, pageSize, agenttoken, isDefault)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        // isMe true routes to getCommonFilterDefault and false routes to
                        // getCommonFilterSuccess. For example, getCommonFilter(title, 1, 20,
                        // token, true, false) queries with isDefault true but ends in
                        // getCommonFilterSuccess.
                        if (isMe)
                            getView().getCommonFilterDefault(data);
                        else
                            getView().getCommonFilterSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // A failure sets the error type and marks the refresh as failed; no toast
                        // is shown.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Only the refresh state is closed here; this method showed no loading
                        // indicator, so none is hidden.
                        getView().refreshDataFinish();
                    }
                });
    }
}
