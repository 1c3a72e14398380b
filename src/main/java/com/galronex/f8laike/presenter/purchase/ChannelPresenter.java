/*
 * Bridges a purchase/channel view and ChannelModel: each public method asks the model for one
 * server request, composes it with RxThreadUtils.observableToMain(), and subscribes an ApiCallback
 * that forwards the outcome to the view returned by getView(). Success handlers either pass the
 * parsed entity straight to the view or, for write operations, check a status field before
 * reporting. Every callback hands its Disposable to the base presenter's addSubscription. A single
 * boolean flag is shared by the list, save and send requests, so while any of those three is
 * pending, a new call to any of them returns without requesting.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IChannelContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.ChannelModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelPresenter extends XDBasePresenter<IChannelContract.View> implements IChannelContract.Presenter {
    /**
     * Built once in the constructor and used by every request method, so the presenter itself
     * holds no response data between calls.
     */
    private final ChannelModel mModel;
    /**
     * Busy flag shared by getChannelPageList, saveChannel and sendChannel: set before their
     * request is made and cleared in onSuccess, onFailure and onFinish, so a repeat call to any of
     * the three while one is outstanding is dropped with no callback to the view.
     */
    private boolean isGetListing = false;

    public ChannelPresenter() {
        mModel = new ChannelModel();
    }

    /**
     * Sends the edited detail for id as a params string; the view hears updateResult only when the
     * reply's status is 1.
     */
    @Override
    public void updateDetail(String id, String params) {
        getView().showLoading("");
        mModel.updateDetail(id, params).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity model) {
                        // Only status 1 counts as an update. Any other status shows the server's
                        // message.
                        if (model.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int type, String message, Object data) {
                        // Request-level failures show the message the callback receives, while
                        // status-level rejections above show the model's own message.
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        // Pairs with showLoading at the start of the method so the indicator is
                        // closed on success and failure alike.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the base presenter so the subscription is tracked
                        // there rather than in this class.
                        addSubscription(d);
                    }
                });
    }

    /**
     * Loads a wholesale detail filtered by status, search, pay type, view type, bag and SKU, and
     * shows it through the same view method as getChannelDetail.
     */
    @Override
    public void getChannelNoticeDetail(String status, String search, String paytype, String viewtype, String bag_id, String good_sku_id) {
        getView().showLoading("");
        mModel.getChannelNoticeDetail(status, search, paytype, viewtype, bag_id, good_sku_id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean model) {
                        // Passes paytype as the second argument here, whereas getChannelDetail
                        // passes its view_type in that position.
                        getView().showRejectedDetail(model, paytype);
                    }

                    @Override
                    public void onFailure(int type, String message, Object data) {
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
     * Fetches info for one id and hands the WholesaleInfoBean to showKehuInfo; the loading
     * indicator shown first is hidden in onFinish.
     */
    @Override
    public void getKehuInfo(String id) {
        getView().showLoading("");
        mModel.getKehuInfo(id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleInfoBean model) {
                getView().showKehuInfo(model);
            }

            @Override
            public void onFailure(int type, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Pages through goods details: loadmore and page_size go to the model with the filters, while
     * defaultData is not sent and is only handed back to showGoodsDetailList with the result.
     */
    @Override
    public void getGoodsDetailList(int loadmore, int page_size, String bill_id, String goods_name, String good_sku_id_null, String province, String city, String country, String added_price, String min_price, String kunkun_id, String source, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean defaultData) {
        getView().showLoading("");
        mModel.getGoodsDetailList(loadmore, page_size, bill_id, goods_name, good_sku_id_null, province, city, country, added_price, min_price, kunkun_id, source).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity model) {
                getView().showGoodsDetailList(model,defaultData);
            }

            @Override
            public void onFailure(int type, String message, Object data) {
                // Either branch hands the failure type to showErrorType, and refreshDataError
                // follows so the view can end its refresh state; onFinish then calls
                // refreshDataFinish as well.
                if (type == 1002){
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(type);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator and ends the refresh, in that order, after the
                // request completes.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    /**
     * Requests one page of the channel list with paging and filter fields passed through as
     * strings, reporting the result through showRejectedList.
     */
    @Override
    public void getChannelPageList(String loading_more, String page_size, String bill_id, String keyword, String pay_status, String flow_status, String mi_goods_status, String user_imei, String good_sku_id_null, String dld_id, String user_id, String bill_sn) {
        // Returns at once if a list, save or send request is still pending; for example, a second
        // pull-to-refresh during a slow load makes no request and calls no view method.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // No showLoading is issued before this request, though onFinish still calls hideLoading
        // and refreshDataFinish.
        mModel.getChannelPageList(loading_more, page_size, bill_id, keyword, pay_status, flow_status, mi_goods_status, user_imei, good_sku_id_null, dld_id, user_id, bill_sn).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<ChannelListBean>() {
            @Override
            public void onSuccess(ChannelListBean model) {
                // Cleared in each terminal callback, not only onFinish, so the flag is false by
                // the time the view is updated.
                isGetListing = false;
                getView().showRejectedList(model);
            }

            @Override
            public void onFailure(int type, String message, Object data) {
                isGetListing = false;
                if (type == 1002){
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(type);
                }
                getView().refreshDataError();

            }

            @Override
            public void onFinish() {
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
     * Loads one channel's detail by appid, pay and view type, channel id, channel SKU and bag,
     * with a loading indicator around the request.
     */
    @Override
    public void getChannelDetail(String appid, String pay_type, String view_type, String channel_id, String channel_sku_id, String bag_id) {
        getView().showLoading("");
        mModel.getChannelDetail(appid, pay_type, view_type, channel_id, channel_sku_id, bag_id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean model) {
                        // view_type is forwarded with the result so the view can choose how to
                        // display it.
                        getView().showRejectedDetail(model, view_type);
                    }

                    @Override
                    public void onFailure(int type, String message, Object data) {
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
     * Deletes the channel with the given id; no loading indicator is shown first, but hideLoading
     * runs in onFinish.
     */
    @Override
    public void deleteChannel(String id) {
        mModel.deleteChannel(id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity model) {
                if (model.getStatus() == 1) {
                    // The view receives this fixed success text only when status is 1; any other
                    // status shows the server message instead.
                    getView().showSuccessDelete("删除成功");
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int type, String message, Object data) {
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
     * Saves the channel for accountId from a params string, guarded by the shared busy flag like
     * the list request.
     */
    @Override
    public void saveChannel(String accountId, String params) {
        // Any outstanding list, save or send request causes this save to be skipped without
        // feedback.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.saveChannel(accountId, params).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean model) {
                isGetListing = false;
                // Status 1 passes the whole WholesaleSaveBean to showSaveSuccess so the view can
                // use the returned data.
                if (model.getStatus() == 1) {
                    getView().showSaveSuccess(model);
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int type, String message, Object data) {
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
     * Requests the display-name list for the given argument and forwards it to showDisplayNames
     * unchanged.
     */
    @Override
    public void getDisplayNames(String get) {
        mModel.getDisplayNames(get).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> model) {
                getView().showDisplayNames(model);
            }

            @Override
            public void onFailure(int type, String message, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads a WholesaleChannelBean for id and passes it to showQudaoInfo, hiding the loading
     * indicator on finish.
     */
    @Override
    public void getQudaoInfo(String id) {
        mModel.getQudaoInfo(id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleChannelBean model) {
                getView().showQudaoInfo(model);
            }

            @Override
            public void onFailure(int type, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Sends a request body for channelId and channelSkuId under the shared busy flag, so repeated
     * taps while it is pending produce one request.
     */
    @Override
    public void sendChannel(String channelId, String body, String channelSkuId) {
        // Also returns if a list or save request is still pending, since the same flag guards all
        // three.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.sendChannel(channelId, body, channelSkuId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity model) {
                isGetListing = false;
                if (model.getStatus() == 1) {
                    // Uses showSuccessFinish, the same view method executeChannel calls, differing
                    // only in the text passed.
                    getView().showSuccessFinish("发出成功");
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int type, String message, Object data) {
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
     * Executes the channel action for id, dealer and bag; unlike sendChannel it does not check or
     * set the busy flag, so overlapping calls each make a request.
     */
    @Override
    public void executeChannel(String id, String dealer_id, String bag_id) {
        mModel.executeChannel(id, dealer_id, bag_id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity model) {
                if (model.getStatus() == 1) {
                    getView().showSuccessFinish("验收成功");
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int type, String message, Object data) {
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
     * Loads a goods price list with storehouse, payment, level, price and dealer filters.
     */
    @Override
    public void getGoodPriceList(String storehouse_id, String pay_method, String form_sku_id_null, String msg, boolean isLoading, String user_id, String good_level, String added_price, String min_price, String kunkun_id, String added_dealer) {
        getView().showLoading("");
        // isLoading is not part of the request; it is kept by the callback and passed back to the
        // view with the outcome.
        mModel.getGoodPriceList(storehouse_id, pay_method, form_sku_id_null, msg, user_id, good_level, added_price, min_price, kunkun_id, added_dealer).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity model) {
                        getView().showGoodsPriceList(model,isLoading);
                    }

                    @Override
                    public void onFailure(int type, String message, Object data) {
                        // A failure is reported as a null list with the same isLoading value, so
                        // the view's handler must accept null.
                        getView().showGoodsPriceList(null,isLoading);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads filter options for billId with paging; isCheckAgain is passed to the model, while
     * isDefaultValue only selects which view callback receives the result.
     */
    @Override
    public void getCommonFilter(String billId, int loadMore, int pageSize, final String keyword, final boolean isCheckAgain, final boolean isDefaultValue) {
        mModel.getCommonFilter(billId, loadMore, pageSize, keyword, isCheckAgain).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity model) {
                        // With isDefaultValue true the result goes to getCommonFilterDefault,
                        // otherwise to getCommonFilterSuccess.
                        if (isDefaultValue) {
                            getView().getCommonFilterDefault(model);
                        } else {
                            getView().getCommonFilterSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(int type, String message, Object data) {
                        if (type == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(type);
                        }
                        getView().refreshDataError();
                        // hideLoading is called here as well as in onFinish, so the indicator is
                        // closed on failure before onFinish runs.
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
