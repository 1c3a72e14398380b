/*
 * Presenter for channel notices: each public method forwards a request from the view to one
 * ChannelNoticeModel call, applies the RxThreadUtils.observableToMain transformer, and subscribes
 * with an ApiCallback that routes the outcome back to a matching view method. Action requests
 * (update, revoke, delete, save, send, execute) treat a response status of 1 as success and
 * otherwise show the server's message. List and filter requests report failures through
 * showErrorType and refreshDataError. The one piece of shared state is the isGetListing flag,
 * which makes the list, save and send requests exclude one another while one of them is in flight.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IChannelNoticeContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.ChannelNoticeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelNoticePresenter extends XDBasePresenter<IChannelNoticeContract.View> implements IChannelNoticeContract.Presenter {
    /**
     * The single model instance that every method in this presenter sends its request through.
     */
    private final ChannelNoticeModel mModel = new ChannelNoticeModel();
    /**
     * Busy flag shared by getChannelPageList, saveChannel and sendChannel. While it is true, any
     * of the three returns at once with no request and no view callback. For example, a save
     * tapped while the list is still loading is silently dropped. It starts false.
     */
    private boolean isGetListing = false;

    @Override
    public void updateDetail(String userId, String useId) {
        // Shows the loading indicator before the request starts; onFinish below hides it again.
        getView().showLoading("");
        mModel.updateDetail(userId, useId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every subscription in this presenter passes its Disposable to the base
                // presenter's addSubscription, so each request is held by the presenter rather
                // than left unreferenced.
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity model) {
                // A status of 1 is the only value treated as success. Any other status, for
                // example 0, skips updateResult and shows the message the server sent back.
                if (model.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void revokeChannel(String model, String id, String userId) {
        // No showLoading call precedes this request, yet onFinish still calls hideLoading. The
        // indicator the view is already showing, if any, is dismissed when the request ends.
        mModel.revokeChannel(model, id, userId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity model) {
                if (model.getStatus() == 1) {
                    // A success status hands a fixed message to showSuccessFinish, the same view
                    // method sendChannel and executeChannel use with their own messages.
                    getView().showSuccessFinish("终止成功");
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getGoodsDetailList(int page, int curpage, String mnid, String power, String mode, String type, String from_id, String enid, String goods_kind, String familyIds, String bid, String cid, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, curpage, mnid, power, mode, type, from_id, enid, goods_kind, familyIds, bid, cid)
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity model) {
                getView().showGoodsDetailList(model, selectBean);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // In either branch the failure code reaches showErrorType. refreshDataError then
                // lets the view end any pull-to-refresh in an error state.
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
                // refreshDataFinish runs after hideLoading, so the refresh state is closed on the
                // finish path as well as on failure.
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void getChannelPageList(String dateFouce, String key, String status, String goods_kind, String cont, String brand,
                                   String cat_name, String mode, String enid, String power, String type) {

        // If a list, save or send request is already running, this call is ignored rather than
        // queued.
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        // This method calls no showLoading, but onFinish still calls hideLoading and
        // refreshDataFinish.
        mModel.getChannelPageList(dateFouce, key, status, goods_kind, cont, brand,
                cat_name, mode, enid, power, type).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<ChannelNoticeListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ChannelNoticeListBean model) {
                // The flag is cleared in onSuccess, onFailure and onFinish, so whichever of them
                // runs first reopens the presenter for the next guarded request.
                isGetListing = false;
                getView().showRejectedList(model);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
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

    @Override
    public void getChannelDetail(String curpage, String id, String pageSize, String key, String status, String good_kind) {
        getView().showLoading("");
        // pageSize is sent to the model and is also returned to showRejectedDetail, so the view
        // sees the page size it asked for.
        mModel.getChannelDetail(curpage, id, pageSize, key, status, good_kind).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleDetailBean model) {
                getView().showRejectedDetail(model, pageSize);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // Failures here go through the base presenter's showToast, not the view's
                // showErrorToast as in the other methods.
                showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void deleteChannel(String userId) {

        // No loading is shown before the delete, but onFinish calls hideLoading. A status of 1
        // leads to showSuccessDelete and any other status to the server message.
        mModel.deleteChannel(userId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity model) {
                if (model.getStatus() == 1) {
                    getView().showSuccessDelete("删除成功");
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveChannel(String channelData, String getFormData) {
        // Guarded by the same flag as the list request, so a save started while the list is
        // loading, or while a send is pending, is ignored.
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        mModel.saveChannel(channelData, getFormData).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleSaveBean model) {
                isGetListing = false;
                if (model.getStatus() == 1) {
                    // On status 1 the whole WholesaleSaveBean is passed to the view, not just a
                    // message, so the view can read the saved result.
                    getView().showSaveSuccess(model);
                } else {
                    getView().showErrorToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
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
    public void getDisplayNames(String cAction) {
        // Both onFailure and onFinish are empty. A failed request gives the view no callback at
        // all, and no loading state is touched.
        mModel.getDisplayNames(cAction).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> data) {
                getView().showDisplayNames(data);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getQudaoInfo(String mode) {
        // A failure produces no message. Only onFinish reacts, by hiding the loading indicator, so
        // showQudaoInfo is called on success alone.
        mModel.getQudaoInfo(mode).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleChannelBean model) {
                getView().showQudaoInfo(model);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void sendChannel(String send_enid, String send_enid_name, String mode, String cont) {

        // The send request shares the busy flag, so repeated taps while a send, save or list
        // request is pending send nothing.
        if (isGetListing) {
            return;
        }
        isGetListing = true;

        mModel.sendChannel(send_enid, send_enid_name, mode, cont).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                isGetListing = false;
                if (data.getStatus() == 1) {
                    getView().showSuccessFinish("发出成功");
                } else {
                    getView().showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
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
    public void executeChannel(String mode, String id, String goods_id) {
        // This method follows the same pattern as deleteChannel without a guard: status 1 shows a
        // success message through showSuccessFinish, and any other status shows the server's
        // message.
        mModel.executeChannel(mode, id, goods_id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    getView().showSuccessFinish("执行成功");
                } else {
                    getView().showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getGoodPriceList(String pinpai, String mingcheng, String en_id, String goods_id, boolean is_visible_goods_price, String mode, String goods_kind, String is_zixunjia, String ids_zixunjia, String item_type, String purchase_id) {
        getView().showLoading("");
        mModel.getGoodPriceList(pinpai, mingcheng, en_id, goods_id, mode, goods_kind, is_zixunjia, ids_zixunjia, item_type, purchase_id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity model) {
                getView().showGoodsPriceList(model, is_visible_goods_price);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // On failure the view still receives showGoodsPriceList, with a null model, so
                // that view method must handle null as the failure case.
                getView().showGoodsPriceList(null, is_visible_goods_price);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCommonFilter(String item, int page, int curpage, String select, boolean isLoadMore , boolean isDefault) {
        mModel.getCommonFilter(item,page,curpage,select,isLoadMore).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity model) {
                // When isDefault is true the result goes to getCommonFilterDefault; otherwise it
                // goes to getCommonFilterSuccess. The same entity type feeds both.
                if (isDefault){
                    getView().getCommonFilterDefault(model);
                }else {
                    getView().getCommonFilterSuccess(model);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                if (code==1002){
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
                // hideLoading is called here and again in onFinish. After a failure the view
                // therefore gets hideLoading from onFailure as well as from onFinish.
                getView().hideLoading();
            }

            @Override
            public void onFinish() {
                // refreshDataFinish follows hideLoading, closing any refresh state on the finish
                // path.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }
}
