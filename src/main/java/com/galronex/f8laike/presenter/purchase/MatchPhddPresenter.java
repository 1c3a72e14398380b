/*
 * Runs the purchase matching-document screens for an IMatchPhddContract view. Each public method
 * passes its arguments to a MatchPhddModel request, moves the result onto the main thread with
 * RxThreadUtils, and registers the subscription with the base presenter. It then hands the outcome
 * to one view callback. Write calls (update, revoke, delete, save, accept) count a response status
 * of 1 as success and otherwise toast the server message. The isGetListing flag is the only
 * mutable state, and the page-list and save calls share it, so neither can start while either is
 * in flight.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchPhddModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchPhddPresenter extends XDBasePresenter<IMatchPhddContract.View> implements IMatchPhddContract.Presenter{

    /**
     * Created once in the constructor and never replaced; every request in this presenter is built
     * by this model.
     */
    private final MatchPhddModel mModel;

    public MatchPhddPresenter(){
        mModel = new MatchPhddModel();
    }

    /**
     * Set just before a page-list or save request and cleared in that request's success, failure
     * and finish callbacks. While it is true, both getPhddPageList and savePhdd return at once
     * without a request or any view call, so a repeated tap is dropped rather than queued.
     */
    private boolean isGetListing = false;

    @Override
    public void updateDetail(String phddId, String detailId) {
        // The indicator opened here with an empty message is closed in onFinish below.
        getView().showLoading("");
        // Passing the Disposable to addSubscription in onSubscribe gives it to the base presenter;
        // every request in this class repeats this step.
        mModel.updateDetail(phddId, detailId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                // Only status 1 reaches updateResult; any other value, such as 0, shows the
                // server's message and the view gets no result callback.
                if (data.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getGoodsDetailList(int pageNum, int pageSize, String keywords, String keywordsType, String standard, String color, String sortItem,
                                   String sortDirection, String level, String height, String diameter,String branch, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        // The twelve filter and paging values go to the model in the same order they arrive;
        // selectBean is not sent.
        mModel.getGoodsDetailList(pageNum,pageSize,keywords,keywordsType,standard,color,sortItem,sortDirection, level, height, diameter, branch).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity data) {
                // selectBean is handed back untouched with the list, so the view receives the same
                // object it passed in.
                getView().showGoodsDetailList(data, selectBean);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // Both branches pass on the received value, so a code of 1002 or of 500 reaches
                // showErrorType unchanged.
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                // On failure the view gets refreshDataError here and then refreshDataFinish from
                // onFinish.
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
     * 获取渠道仓库信息
     *
     * @param channelId
     */
    @Override
    public void getQudaoInfo(String channelId) {
        // No loading indicator is shown, and a failure produces no view call at all; only a
        // successful response reaches showQudaoInfo.
        mModel.getQudaoInfo(channelId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleChannelBean data) {
                getView().showQudaoInfo(data);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 终止单据
     *
     * @param phddId
     * @param reason
     * @param content
     */
    @Override
    public void revokePhdd(final String phddId, final String reason, final String content) {
        // reason and content go to the model in that order, after the document id.
        mModel.revokePhdd(phddId,reason,content).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                // A status other than 1 leaves the screen open and only toasts the message;
                // showSuccessFinish is reached on status 1 alone.
                if (data.getStatus() == 1) {
                    getView().showSuccessFinish("\u7ec8\u6b62\u6210\u529f");
                } else {
                    getView().showErrorToast(data.getMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getPhddPageList(String keyword, String pageNo, String pageSize, String taskType, String source, String status, String channelId, String orderByField, String orderByType,String receiveId) {
        // A call made while the flag is set returns here with no request and no callback, so the
        // view's refresh state is left as it was.
        if (isGetListing) return;
        // The flag is set before the request is built, so a second call made before the first
        // completes takes the early return above.
        isGetListing = true;
        mModel.getPhddPageList(keyword, pageNo, pageSize,taskType, source, status, channelId, orderByField, orderByType,receiveId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<MatchListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(MatchListBean data) {
                // The flag is cleared before the view is updated, so a list reload started from
                // showRejectedList is not blocked.
                isGetListing = false;
                getView().showRejectedList(data);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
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
                // The flag is cleared again here so that it ends false whichever callback runs
                // last.
                isGetListing = false;
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    @Override
    public void getPhddDetail(String id, final String needCount, String user, String headId) {
        getView().showLoading("");
        // needCount is sent with the request and also passed back to showRejectedDetail alongside
        // the response.
        mModel.getPhddDetail(id,needCount,user, headId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleDetailBean data) {
                getView().showRejectedDetail(data, needCount);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // Failures here go through the base presenter's showToast, not the view's
                // showErrorToast used by the write calls.
                showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 删除单据
     *
     * @param phddId
     */
    @Override
    public void deletePhdd(String phddId) {
        getView().showLoading("");
        mModel.deletePhdd(phddId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                // Status 1 alone leads to showSuccessDelete; any other status shows the message
                // returned by the server.
                if (data.getStatus() == 1) {

                    getView().showSuccessDelete("\u5220\u9664\u6210\u529f");
                } else {

                    getView().showErrorToast(data.getMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 新增或修改单据
     *
     * @param headContent
     * @param detailContent
     */
    @Override
    public void savePhdd(String headContent, String detailContent) {
        // This guard shares its flag with getPhddPageList, so a save is dropped while a list load
        // is running, and the reverse also holds.
        if (isGetListing) return;
        isGetListing = true;
        // headContent and detailContent arrive as ready-made strings and are passed through
        // unchanged; the view's form data is turned into these strings before this call.
        mModel.savePhdd(headContent, detailContent).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleSaveBean data) {
                isGetListing = false;
                if (data.getStatus() == 1) {
                    // The whole save response is handed to the view, not only its status.
                    getView().showSaveSuccess(data);
                } else {

                    getView().showErrorToast(data.getMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object t) {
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

    /**
     * 获取展示名称 抬头 尾部
     * @param type
     */
    @Override
    public void getDisplayNames(String type) {
        // No indicator is shown, and failure and finish do nothing, so only a successful response
        // reaches the view.
        mModel.getDisplayNames(type).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> data) {
                getView().showDisplayNames(data);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取仓库信息
     *
     * @param code
     */
    @Override
    public void getWarehouseInfo(String code) {
        // Failures are ignored; only a successful lookup reaches showWarehouse.
        mModel.getWarehouseInfo(code).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<MatchWarehouseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(MatchWarehouseBean data) {
                getView().showWarehouse(data);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 获取atb
     *
     * @param goodsIds
     * @param selectPhddBean
     */
    @Override
    public void getStockInfo(String goodsIds, final int selectPhddBean) {
        // selectPhddBean is an int that is not sent to the model; it is returned with the stock
        // data so the view can match the answer to its request.
        getView().showLoading("");
        mModel.getStockInfo(goodsIds).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<MatchStockInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(MatchStockInfoBean data) {
                getView().showStockInfo(data,selectPhddBean);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void acceptPhdd(String phddId, String opinion, String content) {
        // The indicator is not opened here, but onFinish still calls hideLoading.
        mModel.acceptPhdd(phddId, opinion, content).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity data) {
                // Status 1 shows a fixed success message and finishes through showSuccessFinish,
                // the same callback that revokePhdd uses.
                if (data.getStatus() == 1) {
                    getView().showSuccessFinish("\u5ba1\u6838\u6210\u529f");
                } else {
                    getView().showErrorToast(data.getMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                getView().showErrorToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();

            }
        });
    }


    /**
     * 获取调价信息
     *
     * @param goodsIds
     * @param customerId
     * @param dateType
     * @param inParameters
     * @param playSound
     * @param ispage
     * @param currPage
     * @param pageSize
     * @param keyword
     * @param statusStr
     * @param sortItem
     */
    @Override
    public void getGoodPriceList(String goodsIds, String customerId, String dateType,
                                 String inParameters, final boolean playSound, String ispage, String currPage,
                                 String pageSize, String keyword, String statusStr, String sortItem) {
        getView().showLoading("");
        // playSound is dropped from the model call, so every argument after inParameters moves up
        // one place; it only travels back to the view with the result.
        mModel.getGoodPriceList(goodsIds, customerId, dateType, inParameters,ispage, currPage, pageSize, keyword,statusStr, sortItem).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity data) {
                getView().showGoodsPriceList(data,playSound);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // On failure the view gets null with the same playSound flag, so
                // showGoodsPriceList must accept a null list.
                getView().showGoodsPriceList(null,playSound);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 通用查询
     */
    @Override
    public void getCommonFilter(String tableName, int pageSize, int currentPage, String showColumn, boolean isDistinct,boolean isDefault) {
        /** 如果不是默认显示,页面显示正在加载 **/
        if(!isDefault) {
            getView().showLoading("");
        }
        // isDistinct is sent to the model; isDefault is not sent and only chooses the view
        // callback and whether the indicator appears.
        mModel.getCommonFilter(tableName, pageSize, currentPage, showColumn, isDistinct).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity data) {
                // For example, a call with isDefault true shows no indicator and delivers its
                // result to getCommonFilterDefault instead of getCommonFilterSuccess.
                if(isDefault) {
                    getView().getCommonFilterDefault(data);
                } else {
                    getView().getCommonFilterSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
                // Failure hides the indicator itself, and onFinish hides it again, so hideLoading
                // is called twice on this path.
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
