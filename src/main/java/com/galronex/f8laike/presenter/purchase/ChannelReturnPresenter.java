/*
 * Forwards each view request about channel return documents to ChannelReturnModel and sends the
 * reply back to IChannelReturnContract.View. Each method calls the model, applies the
 * RxThreadUtils transformer and subscribes an ApiCallback. That callback maps success to a view
 * method, often only when a status or state equals 1, maps failure to an error toast or error
 * type, and in most methods hides loading in onFinish. Every request's Disposable is passed to
 * addSubscription. One flag, isGetListing, is shared by getChannelPageList, saveChannel and
 * sendChannelReturn, so while one of them is pending, calls to any of the three return at once.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.IChannelReturnContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.ChannelReturnModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelReturnPresenter extends XDBasePresenter<IChannelReturnContract.View> implements IChannelReturnContract.Presenter {

    /**
     * Created once in the constructor and used by every request; apart from isGetListing the
     * presenter keeps no request state.
     */
    private final ChannelReturnModel mModel;
    /**
     * In-flight guard shared by three methods. It is set before the request and reset in
     * onSuccess, onFailure and onFinish. A call made while one is pending is dropped, not queued:
     * for example, a save started while the list is loading returns at once and is never retried.
     */
    private boolean isGetListing = false;

    public ChannelReturnPresenter() {
        this.mModel = new ChannelReturnModel();
    }

    /**
     * Sends the edited body for document id. Status 1 tells the view through updateResult, any
     * other status shows the server's message, and a transport failure shows the callback's
     * message; the loading shown first is hidden in onFinish.
     */
    @Override
    public void updateDetail(String id, String updateBody) {
        getView().showLoading("");
        mModel.updateDetail(id, updateBody)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        // Only status 1 counts as success; a reply with status 0, for example,
                        // goes to showErrorToast with its own message.
                        if (bean.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String message, Object arg) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers this request's Disposable with the inherited subscription
                        // list; every callback below does the same.
                        addSubscription(d);
                    }
                });
    }

    /**
     * Loads a page of goods detail for goodsId, passing every paging, sort and filter string to
     * the model unchanged. The data row is not sent; it is captured and given back to
     * showGoodsDetailList paired with the result.
     */
    @Override
    public void getGoodsDetailList(int page, int pageSize, final String goodsId,
                                   String searchKey,
                                   String keyword, String order, String sort,
                                   String filterString,
                                   String moreFilterString,
                                   String commonFilterString,
                                   String saleAttrString, String attributeString,
                                   final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, goodsId, searchKey, keyword, order, sort, filterString, moreFilterString, commonFilterString, saleAttrString, attributeString).compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSuccess(SyGoodsDetailEntity result) {
                getView().showGoodsDetailList(result, data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // The error code reaches showErrorType unchanged, 1002 included, and
                // refreshDataError follows on every failure.
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Both the loading indicator and the refresh state are ended here, matching the
                // showLoading at the start.
                getView().hideLoading();
                getView().refreshDataFinish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Fetches one page of the channel return list, forwarding paging, ordering, search, filter and
     * price range strings to the model in the same order; the page goes to showRejectedList.
     */
    @Override
    public void getChannelPageList(String currentPage, String filterString, String orderColumn, String orderByString, String searchKey,
                                   String keywordString, String moreFilterString, String commonFilterString
            , String minPrice, String maxPrice, String minPriceBase, String maxPriceBase) {
        // Returns without calling the view at all when a guarded request is pending, so a skipped
        // call gets no refreshDataFinish signal.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.getChannelPageList(currentPage, filterString, orderColumn,
                orderByString, searchKey, keywordString, moreFilterString
                , commonFilterString, minPrice, maxPrice, minPriceBase, maxPriceBase)
                .compose(RxThreadUtils.<ChannelListBean>observableToMain()).subscribe(new ApiCallback<ChannelListBean>() {
            @Override
            public void onSuccess(ChannelListBean result) {
                // Cleared before the view is called, so a new load started from inside
                // showRejectedList is not blocked by this request.
                isGetListing = false;
                getView().showRejectedList(result);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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
                // Reset here as well, so the guard is released whichever callback path ran.
                isGetListing = false;
                getView().hideLoading();
                getView().refreshDataFinish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Loads a document by id, with paging and the field/model selection flags. pageSize is handed
     * back with the result to showRejectedDetail. Failures go through the inherited showToast
     * rather than the view's showErrorToast.
     */
    @Override
    public void getChannelDetail(final String id, final String pageIndex, final String pageSize, final String getFieldsOnly, final String getModelOnly, final String eventData) {
        getView().showLoading("");
        mModel.getChannelDetail(id, pageIndex, pageSize, getFieldsOnly, getModelOnly, eventData)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean result) {
                getView().showRejectedDetail(result, pageSize);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                showToast(message);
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
     * Deletes document id without showing loading and without the isGetListing guard. The reply is
     * judged by getState, not getStatus: state 1 sends a fixed success text to showSuccessDelete,
     * and any other state shows the server message.
     */
    @Override
    public void deleteChannel(String id) {
        mModel.deleteChannel(id).compose(RxThreadUtils.<ChannelSendBean>observableToMain()).subscribe(new ApiCallback<ChannelSendBean>() {
            @Override
            public void onSuccess(ChannelSendBean result) {
                if (result.getState() == 1)
                    getView().showSuccessDelete("删除成功");
                else
                    getView().showErrorToast(result.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                getView().showErrorToast(message);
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
     * Saves modelString for id under the shared guard. Status 1 passes the whole WholesaleSaveBean
     * to showSaveSuccess; any other status shows its message.
     */
    @Override
    public void saveChannel(String id, String modelString) {
        // A save requested while a list load, another save or a send is pending is dropped without
        // notice.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.saveChannel(id, modelString).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean result) {
                isGetListing = false;
                if (result.getStatus() == 1) {
                    getView().showSaveSuccess(result);
                } else {
                    getView().showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
                getView().showErrorToast(message);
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

    /**
     * Looks up display names and hands the list to showDisplayNames; onFailure and onFinish do
     * nothing, so the view hears only about a successful lookup.
     */
    @Override
    public void getDisplayNames(String displayName) {
        mModel.getDisplayNames(displayName).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSuccess(List<DisplayNameEntity> result) {
                getView().showDisplayNames(result);
            }

            @Override
            public void onFailure(int code, String message, Object obj) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Loads the WholesaleChannelBean for id and passes it to showQudaoInfo; on failure the view
     * gets no result, and only onFinish's hideLoading reaches it.
     */
    @Override
    public void getQudaoInfo(String id) {
        mModel.getQudaoInfo(id).compose(RxThreadUtils.<WholesaleChannelBean>observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSuccess(WholesaleChannelBean result) {
                getView().showQudaoInfo(result);
            }

            @Override
            public void onFailure(int code, String message, Object obj) {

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
     * Submits document id with its main body and child-table string under the shared guard.
     * Success is read from getState: state 1 passes the server's message to showSendSuccess, and
     * otherwise that message goes to showErrorToast.
     */
    @Override
    public void sendChannelReturn(String id, String updateBody, String childTableString) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.sendChannelReturn(id, updateBody, childTableString).compose(RxThreadUtils.<ChannelSendBean>observableToMain()).subscribe(new ApiCallback<ChannelSendBean>() {
            @Override
            public void onSuccess(ChannelSendBean result) {
                // The two log lines mark entry to onSuccess and entry to the state-1 branch.
                LogUtils.i("========showSendSuccess==FormNullEntity");
                isGetListing = false;
                if (result.getState() == 1) {
                    LogUtils.i("========showSendSuccess==");
                    getView().showSendSuccess(result.getMessage());
                } else {
                    getView().showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
                getView().showErrorToast(message);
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

    /**
     * Runs an event on id with the model string, without the guard. Status 1 ends with
     * showSuccessFinish and a fixed text; otherwise the server message is shown.
     */
    @Override
    public void executeChannel(String id, String eventData, String modelString) {
        mModel.executeChannel(id, eventData, modelString).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1) {
                    getView().showSuccessFinish("验收成功");
                } else {
                    getView().showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                getView().showErrorToast(message);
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
     * Loads a page of goods prices. isOptDateRange is not sent to the model; only optDateStart and
     * optDateEnd are, and the flag is returned to showGoodsPriceList alongside the result.
     */
    @Override
    public void getGoodPriceList(String keywords, String filterString,
                                 String moreFilterString,
                                 String commonFilterString, boolean isOptDateRange,
                                 String optDateStart, String optDateEnd,
                                 String currentPage,
                                 String pageSize,
                                 String orderColumn, String orderByString) {
        getView().showLoading("");
        mModel.getGoodPriceList(keywords,
                filterString, moreFilterString, commonFilterString,
                optDateStart, optDateEnd, currentPage, pageSize,
                orderColumn, orderByString)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSuccess(SyShowPriceListEntity result) {
                getView().showGoodsPriceList(result, isOptDateRange);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // A failure calls the same view method with a null result and no message, so
                // showGoodsPriceList receives null as its no-data case.
                getView().showGoodsPriceList(null, isOptDateRange);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Fetches common filter definitions for displayName. isDefaultCommonFilter is not sent to the
     * model; it only picks the view method for the result, true going to getCommonFilterDefault
     * and false to getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(final String displayName, int pageIndex, int pageSize, String getFieldsOnly, boolean commonFilterFlag, boolean isDefaultCommonFilter) {
        mModel.getCommonFilter(displayName, pageIndex, pageSize, getFieldsOnly, commonFilterFlag).compose(RxThreadUtils.<CommonFilterEntity>observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity result) {
                if (isDefaultCommonFilter)
                    getView().getCommonFilterDefault(result);
                else
                    getView().getCommonFilterSuccess(result);
            }

            @Override
            public void onFailure(int code, String message, Object arg) {
                // The code reaches showErrorType unchanged; refreshDataError and hideLoading
                // follow, and hideLoading runs again in onFinish.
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
                //取消loadingView
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    /**
     * Loads the WholesaleInfoBean for id and passes it to showKehuInfo; on failure only
     * hideLoading is called, with no message to the user.
     */
    @Override
    public void getKehuInfo(String id) {
        mModel.getKehuInfo(id).compose(RxThreadUtils.<WholesaleInfoBean>observableToMain()).subscribe(new ApiCallback<WholesaleInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleInfoBean result) {
                getView().showKehuInfo(result);
            }

            @Override
            public void onFailure(int code, String message, Object arg) {
                getView().hideLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }


}
