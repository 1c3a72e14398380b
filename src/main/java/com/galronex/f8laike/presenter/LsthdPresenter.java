/*
 * Presents a purchase-document screen by turning each view request into one model call and routing
 * its result back to the view. Each public method builds an anonymous ApiCallback, subscribes it
 * to the matching LsthdModel observable after composing it with RxThreadUtils.observableToMain(),
 * and registers the subscription through addSubscription. Successful results go to a dedicated
 * view method, and failures become error types, toasts or a null result. The page-list, save and
 * accept requests share one in-flight flag, so only one of those three can run at a time.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.ILsthdContract;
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
import com.galronex.f8laike.model.LsthdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LsthdPresenter extends XDBasePresenter<ILsthdContract.View> implements ILsthdContract.Presenter {

    /**
     * Busy flag shared by getLsthdPageList, lsthdSave and lsthdAccept. For example, a save started
     * while a page list is still loading returns at once with no request and no view feedback.
     * Every callback path of those three methods sets it back to false.
     */
    private boolean isGetListing = false;
    /**
     * The single model instance that builds every request observable; the presenter only adapts
     * its results to view calls.
     */
    private final LsthdModel mModel = new LsthdModel();

    /**
     * Loads one page of documents, dropping the call entirely if a guarded request is already
     * running. Unlike most methods here it shows no loading indicator itself, yet hides one and
     * ends the refresh in onFinish.
     */
    @Override
    public void getLsthdPageList(String id, String size, String status, String type, String keyword, String isAccept, String storeId, String showPrice, final String search, final String isFilter) {
        // Must be checked before setting the flag; otherwise a second tap would start a duplicate
        // request.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        ApiCallback<ChannelNoticeListBean> apiCallback = new ApiCallback<ChannelNoticeListBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Handing the disposable to the base presenter ties the request's subscription to
                // the presenter rather than leaving it unreferenced.
                addSubscription(d);
            }

            @Override
            public void onSuccess(ChannelNoticeListBean entity) {
                // Cleared here as well as in onFinish, so the guard is released on whichever path
                // the callback takes.
                isGetListing = false;
                getView().showRejectedList(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // A failure both reports the error code to the view and marks the refresh as
                // failed, so the view can show an error state instead of stale rows.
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
                // Loading and refresh state are ended here rather than in onSuccess or onFailure,
                // so they are reset once for either outcome.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        };

        // All ten filter values go to the model unchanged; search and isFilter are declared final
        // but are not used inside the callback.
        mModel.getLsthdPageList(id, size, status, type, keyword, isAccept, storeId, showPrice, search, isFilter).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }


    /**
     * Fetches a single document's detail behind a loading indicator and passes the size argument
     * back to the view unchanged alongside the result.
     */
    @Override
    public void getLsthdDetail(String id, final String storeId, final String size, String keyword, String type, String status) {

        getView().showLoading("");
        ApiCallback<WholesaleDetailBean> apiCallback = new ApiCallback<WholesaleDetailBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleDetailBean entity) {
                // size is echoed from the request, so the view receives the same value it asked
                // with and can pair the detail with it.
                getView().showRejectedDetail(entity, size);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Failures here use the base presenter's showToast with the server message, not
                // the view's showErrorToast used by the save and delete methods.
                showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        };
        mModel.getLsthdDetail(id, storeId, size, keyword, type, status).compose(RxThreadUtils.observableToMain()).subscribe(apiCallback);
    }

    /**
     * Looks up display names matching a keyword and hands the list to the view; no loading
     * indicator is involved at any point.
     */
    @Override
    public void getDisplayNames(String keyWord) {
        ApiCallback<List<DisplayNameEntity>> apiCallback = new ApiCallback<List<DisplayNameEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> entity) {
                getView().showDisplayNames(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {

            }

            @Override
            public void onFinish() {
            }
        };
        mModel.getDisplayNames(keyWord).compose(RxThreadUtils.observableToMain()).subscribe(apiCallback);
    }

    /**
     * Loads a page of goods for one document, showing loading first and ending both loading and
     * refresh in onFinish.
     */
    @Override
    public void getGoodsDetailList(int page, int size, String status, String keyWord, String wholesaleId, String sellRate, String ratePer, String sort, String sortOrder, String flag, String type, String sizeId, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        //获取货品全部数据
        getView().showLoading("");
        ApiCallback<SyGoodsDetailEntity> apiCallback = new ApiCallback<SyGoodsDetailEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity entity) {
                // selectBean is not sent to the model; it is captured by the callback and returned
                // with the result so the view knows which detail row the goods list belongs to.
                getView().showGoodsDetailList(entity, selectBean);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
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
        };
        mModel.getGoodsDetailList(page, size, status, keyWord, wholesaleId, sellRate, ratePer, sort, sortOrder, flag, type, sizeId).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Loads member entries filtered by keyword and audit state behind a loading indicator.
     */
    @Override
    public void getMemberList(String keyWord, String id, String auditStatus, String status) {
        getView().showLoading("");
        ApiCallback<LsMemberBean> apiCallback = new ApiCallback<LsMemberBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(LsMemberBean entity) {
                getView().showMemberList(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
                // Loading is hidden on failure and again in onFinish, so a failed request hides it
                // twice, once on each path.
                getView().hideLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        };
        mModel.getMemberList(keyWord, id, auditStatus, status).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Loads customer information for the given size; it shows no loading indicator but hides one
     * when the request finishes.
     */
    @Override
    public void getKehuInfo(String size) {
        ApiCallback<WholesaleInfoBean> apiCallback = new ApiCallback<WholesaleInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleInfoBean entity) {
                getView().showKehuInfo(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        };
        mModel.getKehuInfo(size).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Requests a goods price list. canPlaySound is not part of the request; it is only carried
     * through to the view with the result.
     */
    @Override
    public void getGoodPriceList(String action, String wholeSaleId, String goodID, String colorId, boolean canPlaySound, String key, String rate, String rate_per, String sizeId, String kehuID, String styleNo) {
        getView().showLoading("");
        ApiCallback<SyShowPriceListEntity> apiCallback = new ApiCallback<SyShowPriceListEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity entity) {
                getView().showGoodsPriceList(entity, canPlaySound);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // On failure the view still gets a showGoodsPriceList call, with a null entity, so
                // it must accept null as the "no prices" case.
                getView().showGoodsPriceList(null, canPlaySound);
            }

            @Override
            public void onFinish() {
            }
        };
        // The model call takes ten arguments; canPlaySound is the one parameter of this method
        // left out.
        mModel.getGoodPriceList(action, wholeSaleId, goodID, colorId, key, rate, rate_per, sizeId, kehuID, styleNo).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Saves a document's status under the shared busy flag, so it cannot overlap a page-list load
     * or an accept.
     */
    @Override
    public void lsthdSave(String id, String status) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        ApiCallback<WholesaleSaveBean> apiCallback = new ApiCallback<WholesaleSaveBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleSaveBean entity) {
                isGetListing = false;
                // Two failure kinds reach the user the same way: a response with status other than
                // 1 shows the server's message, and a transport failure in onFailure shows msg.
                // Only status 1 counts as saved.
                if (entity.getStatus() == 1) {
                    getView().showSaveSuccess(entity);
                } else {
                    getView().showErrorToast(entity.getMessage());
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
        };

        mModel.lsthdSave(id, status).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Deletes a document without touching the busy flag, so repeated calls each send a request.
     */
    @Override
    public void lsthdDelete(String id) {
        ApiCallback<FormNullEntity> apiCallback = new ApiCallback<FormNullEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {

                // Status 1 leads to showSuccessDelete with a fixed message; any other status shows
                // the message returned in the entity.
                if (entity.getStatus() == 1) {
                    getView().showSuccessDelete("删除成功");
                } else {
                    getView().showErrorToast(entity.getMessage());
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
        };

        mModel.lsthdDelete(id).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Accepts a document with a type and remarks, guarded by the same busy flag as saving and
     * listing.
     */
    @Override
    public void lsthdAccept(String id, String type, String remarks) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        ApiCallback<FormNullEntity> apiCallback = new ApiCallback<FormNullEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                isGetListing = false;
                // Only status 1 finishes the screen through showSuccessFinish; otherwise the
                // server message is toasted and the screen stays.
                if (entity.getStatus() == 1) {
                    getView().showSuccessFinish("验收成功");
                } else {
                    getView().showErrorToast(entity.getMessage());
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
        };

        mModel.lsthdAccept(id, type, remarks).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Records an amount with remarks for a document; like delete it is not guarded by the busy
     * flag.
     */
    @Override
    public void lsthdRecord(String id, String amount, String remarks) {
        ApiCallback<FormNullEntity> apiCallback = new ApiCallback<FormNullEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {

                // Status 1 finishes the screen with its own success text, while any other status
                // toasts the server message.
                if (entity.getStatus() == 1) {
                    getView().showSuccessFinish("记账成功");
                } else {
                    getView().showErrorToast(entity.getMessage());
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
        };

        mModel.lsthdRecord(id, amount, remarks).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Saves an amount for a document; every successful response triggers updateResult, whatever
     * status it carries.
     */
    @Override
    public void lsthdSaveJs(String id, String amount) {
        ApiCallback<FormNullEntity> apiCallback = new ApiCallback<FormNullEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                getView().updateResult();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        };

        mModel.lsthdSaveJs(id, amount).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Updates one detail line of a document, identified by source and detailId, showing loading
     * before the request.
     */
    @Override
    public void updateDetail(String id, String source, String detailId) {
        getView().showLoading("");
        ApiCallback<FormNullEntity> apiCallback = new ApiCallback<FormNullEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity entity) {
                // Unlike lsthdSaveJs, only status 1 triggers updateResult; any other status shows
                // the server's message.
                if (entity.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(entity.getMessage());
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
        };

        mModel.updateDetail(id, source, detailId).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

    /**
     * Fetches a filter configuration. isDefault chooses which view method receives it, and
     * showLoading is passed to the model instead of driving the view's indicator.
     */
    @Override
    public void getCommonFilter(String id, int type, int is_show, String value, final boolean showLoading, final boolean isDefault) {
        ApiCallback<CommonFilterEntity> apiCallback = new ApiCallback<CommonFilterEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity entity) {
                // With isDefault true the result goes to getCommonFilterDefault, otherwise to
                // getCommonFilterSuccess. For example, a call with isDefault false and showLoading
                // true reaches getCommonFilterSuccess.
                if (isDefault) {
                    getView().getCommonFilterDefault(entity);
                } else {
                    getView().getCommonFilterSuccess(entity);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Only the refresh state is ended here; this request never hides a loading
                // indicator.
                getView().refreshDataFinish();
            }
        };

        // showLoading is the last model argument, so any loading display for this request is left
        // to the model's side.
        mModel.getCommonFilter(id, type, is_show, value, showLoading).compose(RxThreadUtils.observableToMain())
                .subscribe(apiCallback);
    }

}
