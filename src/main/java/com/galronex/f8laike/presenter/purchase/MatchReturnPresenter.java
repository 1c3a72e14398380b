/*
 * Drives a view for return documents: it lists, inspects, saves, deletes, sends and accepts them,
 * and it runs the lookups the screens need, such as goods details, prices, filters, warehouse and
 * channel info, and display names. Each public method calls the matching MatchReturnModel request,
 * applies RxThreadUtils.observableToMain(), and subscribes an ApiCallback that registers its
 * Disposable through addSubscription and hands the outcome to one or two view methods. For
 * FormNullEntity and WholesaleSaveBean replies, a status of 1 counts as success and any other
 * status shows the server's message; other reply types go to the view as received. The only
 * mutable state, isGetListing, lets at most one list fetch or save be pending at a time.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchReturnContract;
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
import com.galronex.f8laike.model.purchase.MatchReturnModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Every callback below calls getView() with no null check, so each one relies on a view being
 * attached when the reply arrives.
 */
public class MatchReturnPresenter extends XDBasePresenter<IMatchReturnContract.View> implements IMatchReturnContract.Presenter {
    /**
     * Holds the one model instance that every request in this presenter goes through; no results
     * are cached here.
     */
    private final MatchReturnModel mModel = new MatchReturnModel();
    /**
     * Busy flag shared by getPtrkdPageList and savePtrkd. While either request is pending, both
     * methods return at once. It is cleared in onSuccess, onFailure and onFinish alike, so any of
     * those callbacks releases it.
     */
    private boolean isGetListing = false;

    @Override
    public void updateDetail(String goodsBn, String cat) {
        // The indicator shown here is hidden in onFinish.
        getView().showLoading("");
        mModel.updateDetail(goodsBn, cat).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        // Status 1 means success and triggers updateResult. Any other status shows
                        // the server's message, and the view is not told to update.
                        if (bean.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsDetailList(int page, int pageSize, String orderField, String orderDirection, String brandName, String categoryName, String styleBn, String colorName, String sizeName, String seasonName, String yearName, String shopName, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, orderField, orderDirection, brandName, categoryName, styleBn, colorName, sizeName, seasonName, yearName, shopName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity bean) {
                        getView().showGoodsDetailList(bean, selectBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        // Both branches hand the view the code it arrived with; 1002 only gets a
                        // branch of its own. After the code is reported, the view's refresh is
                        // marked as failed.
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the loading indicator and the view's refresh state.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getQudaoInfo(String tagCode) {
        mModel.getQudaoInfo(tagCode).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean bean) {
                        getView().showQudaoInfo(bean);
                    }

                    // Left empty, so a failed channel lookup shows no message and leaves the view
                    // as it was.
                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getPttzdDetail(String warehouseName, String type, String size, String cat) {
        getView().showLoading("");
        mModel.getPttzdDetail(warehouseName, type, size, cat).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean bean) {
                        getView().showRejectedDetail(bean, type);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        // Reports through the base presenter's showToast, not the view's
                        // showErrorToast used elsewhere.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getPtrkdPageList(String warehouseName, String shopName, String productGroup, String productGroupName, String productBrief, String productBrand, String productBrandName, String style, String season, String timeBrand, String khCode, String distrCode, String refCode) {
        // Dropped when isGetListing is set, whether by an earlier list fetch or by savePtrkd. For
        // example, a second refresh while the first is pending sends nothing, and that second call
        // gets no refreshDataFinish or refreshDataError of its own.
        if (isGetListing) {
            return;
        }
        // Set before subscribing. If a callback ran during subscribe, setting the flag after that
        // call would leave it raised with nothing left to clear it.
        isGetListing = true;
        // The thirteen filter strings are passed to the model in the same order they were
        // received; none of them is checked here.
        mModel.getPtrkdPageList(warehouseName, shopName, productGroup, productGroupName, productBrief, productBrand, productBrandName, style, season, timeBrand, khCode, distrCode, refCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MatchListBean bean) {
                        isGetListing = false;
                        getView().showRejectedList(bean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        // Cleared first, so a failed fetch does not block the next attempt.
                        isGetListing = false;
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        // refreshDataError follows the error code, matching the order in
                        // getGoodsDetailList and getCommonFilter.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Cleared again here, so the flag drops even if only onFinish runs.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getPtrkdDetail(String warehouseName, String type, String size, String cat) {
        getView().showLoading("");
        mModel.getPtrkdDetail(warehouseName, type, size, cat).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean bean) {
                        getView().showRejectedDetail(bean, type);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void deletePtrkd(String shopIds) {
        // No indicator is shown before this request, yet onFinish hides one.
        mModel.deletePtrkd(shopIds).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        if (bean.getStatus() == 1) {
                            // On status 1 the view gets a fixed success message through
                            // showSuccessDelete; otherwise it gets the server's message.
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void savePtrkd(String warehouseName, String goodsJson) {
        // Shares the isGetListing guard with the list fetch. A save made while a list request or
        // an earlier save is pending is dropped, and no message is shown.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // goodsJson is forwarded exactly as given; its format is fixed between the caller and the
        // model.
        mModel.savePtrkd(warehouseName, goodsJson).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean bean) {
                        // Cleared before the status check, so a reply with a non-1 status still
                        // lets the user retry.
                        isGetListing = false;
                        if (bean.getStatus() == 1) {
                            getView().showSaveSuccess(bean);
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        isGetListing = false;
                        // Transport failures and non-1 statuses both end in showErrorToast, each
                        // with its own message source.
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
    public void getDisplayNames(String type) {
        // The result goes straight to showDisplayNames. Both onFailure and onFinish are empty, so
        // the view hears nothing when the request fails.
        mModel.getDisplayNames(type).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> props) {
                        getView().showDisplayNames(props);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getWarehouseInfo(String shopId) {
        // Like getQudaoInfo, it shows no indicator and ignores failures, but it still calls
        // hideLoading in onFinish.
        mModel.getWarehouseInfo(shopId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseInfoBean bean) {
                        getView().showWarehouseInfo(bean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void sendPtrkd(String ptshopIds, String warehouseName, String sendType) {
        // ptshopIds, warehouseName and sendType are forwarded to the model unchanged.
        mModel.sendPtrkd(ptshopIds, warehouseName, sendType).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        if (bean.getStatus() == 1) {
                            // Status 1 leads to showSuccessFinish with a fixed message.
                            // acceptPtrkd uses the same view method with a different message, so
                            // the view cannot tell the two apart by method alone.
                            getView().showSuccessFinish("发出成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void acceptPtrkd(String ptshopIds, String sendType, String shopName) {
        // Mirrors sendPtrkd's callback handling but passes shopName instead of warehouseName.
        mModel.acceptPtrkd(ptshopIds, sendType, shopName).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean) {
                        if (bean.getStatus() == 1) {
                            getView().showSuccessFinish("入库成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodPriceList(String goodsBn, String brandName, String categoryName,
                                 String styleBn, boolean isCallError, String colorName,
                                 String sizeName, String seasonName, String yearName,
                                 String shopName, String warehouseName) {
        // Nothing in this method hides the indicator again, because onFinish below is empty.
        getView().showLoading("");
        mModel.getGoodPriceList(goodsBn, brandName, categoryName, styleBn,
                colorName, sizeName, seasonName, yearName,
                shopName, warehouseName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity bean) {
                        getView().showGoodsPriceList(bean, isCallError);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        // A failure reaches the view as a null bean with the same flag, so
                        // showGoodsPriceList has to accept null.
                        getView().showGoodsPriceList(null, isCallError);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getCommonFilter(String shopName, int page, int pageSize, String kwName, boolean filter, boolean isDefault) {
        mModel.getCommonFilter(shopName, page, pageSize, kwName, filter).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity bean) {
                        // True routes the bean to getCommonFilterDefault and false to
                        // getCommonFilterSuccess; both get the same unchanged bean.
                        if (isDefault) {
                            getView().getCommonFilterDefault(bean);
                        } else {
                            getView().getCommonFilterSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object obj) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        // The failure path hides the indicator itself, in addition to the
                        // hideLoading call in onFinish.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Clears both the indicator and the refresh state; no showLoading was
                        // issued by this method.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
