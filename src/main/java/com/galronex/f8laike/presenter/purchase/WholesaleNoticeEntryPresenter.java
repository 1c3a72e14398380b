/*
 * Turns wholesale delivery-note screen requests into model calls and sends each result back to the
 * contract View. Each call takes the model's observable, switches it to the main thread with
 * RxThreadUtils.observableToMain, and subscribes an ApiCallback. The callback's onSubscribe hands
 * the Disposable to the base class's addSubscription, and its other callbacks drive the view's
 * loading, toast, refresh and result methods. Responses that carry a status count as successful
 * only when the status is 1; any other status shows the server's message instead. One field,
 * isGetListing, is shared by the page-list fetch and both save calls, so while one of them is in
 * flight the other two return without doing anything.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IWholesaleNoticeEntryContract;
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
import com.galronex.f8laike.model.purchase.WholesaleNoticeEntryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The View type comes from the contract and is reached through getView() of the base presenter;
 * every request method here follows the same subscribe pattern, so a new request can copy any
 * existing one.
 */
public class WholesaleNoticeEntryPresenter extends XDBasePresenter<IWholesaleNoticeEntryContract.View> implements IWholesaleNoticeEntryContract.Presenter {

    /**
     * Created once in the constructor and never replaced, so every request from this presenter
     * goes through the same model instance.
     */
    private final WholesaleNoticeEntryModel mModel;
    /**
     * Re-entry guard shared by getSpthdPageList, saveSpthdApp and saveWholesaleOut. Each sets it
     * true before subscribing and clears it in onSuccess, onFailure and onFinish, so whichever
     * callback fires releases it. Because there is only one flag, a page load still pending makes
     * a save call return at once, and a pending save makes a list call return at once. The skipped
     * call gives the view no feedback.
     */
    private boolean isGetListing = false;

    public WholesaleNoticeEntryPresenter() {
        this.mModel = new WholesaleNoticeEntryModel();
    }


    @Override
    public void updateDetail(String sign, String json) {
        // Shows the loading state before the request; the matching hideLoading is in onFinish
        // rather than in onSuccess or onFailure.
        getView().showLoading("");
        mModel.updateDetail(sign, json)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // A successful HTTP response can still carry a non-1 status, which is
                        // treated as a business failure and shows the server's message.
                        if (formNullEntity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object o) {
                        // Transport or API-level failure: the callback's message is shown as-is.
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the Disposable with the base presenter is the only link
                        // between this subscription and the presenter's lifecycle.
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getPhddDetail(String xsthdId, String spthdType, String basicTable, String oneBillNo) {
        getView().showLoading("");
        // All four arguments go straight to the model; none is checked here, so empty or null
        // values reach the request unchanged.
        mModel.getPhddDetail(xsthdId, spthdType, basicTable, oneBillNo)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        // The second argument passed back is the spthdType string. getSpthdDetail
                        // puts xsthdId in the same slot of showRejectedDetail, so the view
                        // receives a different kind of value depending on which method made the
                        // request.
                        getView().showRejectedDetail(data, spthdType);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object o) {
                        // Uses the base presenter's showToast, not the view's showErrorToast that
                        // the save and delete paths use.
                        showToast(errormessage);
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
    public void getSpthdPageList(String spthdType, String keyword, String startNo, String endNo, String customerName, String goodsName, String goodsCode, String startTime, String endTime, String customerId, String warehouseId, String pageNo, String pageSize) {

        // Drops the call while any guarded request is pending. For example, a second
        // pull-to-refresh fired before the first page returns is ignored, and the first response
        // alone reaches the view.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // Unlike the detail calls, no showLoading is issued here. onFinish still calls hideLoading
        // and refreshDataFinish, so the list's refresh indicator is the progress the user sees.
        mModel.getSpthdPageList(spthdType, keyword, startNo, endNo, customerName, goodsName, goodsCode, startTime, endTime, customerId, warehouseId, pageNo, pageSize)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PurchaseWholesaleEntity>() {
                    @Override
                    public void onSuccess(PurchaseWholesaleEntity wholesaleEntity) {
                        // The flag is cleared before the view call, so the view can safely start
                        // another page load from inside showRejectedList.
                        isGetListing = false;
                        getView().showRejectedList(wholesaleEntity);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        isGetListing = false;
                        // Both branches pass the code on unchanged: retCode 1002 gives
                        // showErrorType(1002) and retCode 500 gives showErrorType(500).
                        if (retCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(retCode);
                        }
                        // Runs after showErrorType, so the view already knows the error kind when
                        // it switches to its error state.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the flag here as well means the guard is reset even on a path
                        // where only onFinish runs.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getSpthdDetail(String spthdType, String loadtype, String xsthdId, String goodsName, String stockNums, String houseId) {
        // The loading state is paired with hideLoading in onFinish.
        getView().showLoading("");
        // Six string arguments, including goodsName, stockNums and houseId, go to the model as
        // given. loadtype is passed through without being read here.
        mModel.getSpthdDetail(spthdType, loadtype, xsthdId, goodsName, stockNums, houseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                        // Passes xsthdId back as the second argument; compare getPhddDetail, which
                        // puts the type string in this position.
                        getView().showRejectedDetail(wholesaleDetailBean, xsthdId);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        // Same base-class toast as getPhddDetail; no refresh or error-type
                        // callback is sent on this path.
                        showToast(errormessage);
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
    public void deleteSpthd(String spthdid) {
        // No showLoading is called before this request, but onFinish still calls hideLoading.
        mModel.deleteSpthd(spthdid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // Status 1 means the server deleted the record; otherwise the server's
                        // message explains the refusal.
                        if (formNullEntity.getStatus() == 1) {
                            // Fixed success text meaning the deletion succeeded; it is not taken
                            // from the response.
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        // Failure reports through showErrorToast, the same view method used for a
                        // non-1 status.
                        getView().showErrorToast(errormessage);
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
    public void saveSpthdApp(String signStr, String dataSt) {
        // Shares the list-fetch guard, so this save is skipped while a page load or another save
        // is pending. This also stops a double tap from submitting the same data twice.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // signStr and dataSt are passed through as built by the caller; the presenter does not
        // parse or check them.
        mModel.saveSpthdApp(signStr, dataSt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean wholesaleSaveBean) {
                        // Cleared before branching on status, so the view can start another save
                        // or list call from either branch.
                        isGetListing = false;
                        if (wholesaleSaveBean.getStatus() == 1) {
                            // Fixed text meaning the save succeeded; the bean's other fields are
                            // not passed to the view on this path.
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(wholesaleSaveBean.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        // Releases the guard so the user can retry after a failed save.
                        isGetListing = false;
                        getView().showErrorToast(errormessage);
                    }

                    @Override
                    public void onFinish() {
                        // Third reset point for the shared flag; whichever of the three callbacks
                        // fires, the guard does not stay set.
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * 显示/隐藏列表
     *
     * @param tableName
     */
    @Override
    public void getDisplayNames(String tableName) {
        // Column-visibility names for the given table. There is no loading indicator, and
        // onFailure and onFinish are empty, so on error showDisplayNames is not called and the
        // view keeps what it had.
        mModel.getDisplayNames(tableName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> data) {
                        // The list is handed over as received; any filtering or ordering of the
                        // display names is left to the view.
                        getView().showDisplayNames(data);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 批发销售-成交客户详情
     *
     * @param customerId
     */
    @Override
    public void getKehuInfo(String customerId) {
        // Shows loading for the customer-info lookup. onFailure is empty, but onFinish still calls
        // hideLoading.
        getView().showLoading("");
        mModel.getKehuInfo(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean data) {
                        // The whole info bean is passed to the view unchanged.
                        getView().showKehuInfo(data);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 批发销售-渠道信息
     *
     * @param channelId
     */
    @Override
    public void getQudaoInfo(String channelId) {
        // No showLoading is issued here, but onFinish calls hideLoading. If this runs alongside
        // another request that showed loading, it may hide that indicator early.
        mModel.getQudaoInfo(channelId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean data) {
                        // The channel bean goes straight to showQudaoInfo; onFailure is empty, so
                        // that method is called only when the request succeeds.
                        getView().showQudaoInfo(data);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * 批发销售--刷新价格
     *
     * @param goodsid
     * @param sign
     */
    @Override
    public void refreshGoodsPrice(String goodsid, String sign) {
        // Price refresh for one goods id. There is no loading indicator, and onFailure and
        // onFinish are empty, so only a response with a status reaches the view.
        mModel.refreshGoodsPrice(goodsid, sign)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {

                        // Status 1 triggers showRefreshInfo, which takes no data, so the view must
                        // fetch or recompute prices itself.
                        if (data.getStatus() == 1) {
                            getView().showRefreshInfo();
                        } else {
                            // Any non-1 status shows a fixed failure text instead of the server's
                            // message.
                            getView().showErrorToast("刷价失败");
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getGoodsDetailList(int pageNo, int pageSize, String typeId,
                                   String keyword, String goodsCode, String goodsBrand, String goodsSpec, String chandi,
                                   String goodsMaterial, String channelType, String isDiscount,
                                   String sort, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        // Loading is shown here and cleared in onFinish together with refreshDataFinish.
        getView().showLoading("");
        // dataBean is not sent to the model. It is captured as final so the callback can return it
        // with the result and the view knows which detail row the goods list belongs to.
        mModel.getGoodsDetailList(pageNo, pageSize, typeId, keyword, goodsCode, goodsBrand, goodsSpec, chandi,
                goodsMaterial, channelType, isDiscount, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity syGoodsDetailEntity) {
                        // The same dataBean instance received by getGoodsDetailList is passed back
                        // beside the response.
                        getView().showGoodsDetailList(syGoodsDetailEntity, dataBean);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        //请求失败
                        if (retCode == 1002) {
                            // As in the page-list path, both branches forward retCode unchanged
                            // before refreshDataError.
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(retCode);
                        }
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
     * 批发提总取消
     *
     * @param eval
     * @param remarks
     */
    @Override
    public void pftzCancel(String eval, String tableName, String remarks) {
        // The remarks text is sent with the cancel request. No loading is shown first, though
        // onFinish calls hideLoading.
        mModel.pftzCancel(eval, tableName, remarks)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus() == 1) {
                            // Fixed success text meaning the termination succeeded, passed to
                            // showSuccessFinish. The view uses the same method for pftzAccept.
                            getView().showSuccessFinish("终止成功");
                        } else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        getView().showErrorToast(errormessage);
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
     * 批发提总处理
     *
     * @param eval
     * @param tableName
     * @param remarks
     * @param operate
     * @param status    成功提示的前缀
     */
    @Override
    public void pftzAccept(String eval, String tableName, String remarks, String operate, final String status) {
        // operate is sent to the model; status is used only locally, to build the success message.
        mModel.pftzAccept(eval, tableName, remarks, operate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus() == 1) {
                            // The success text is the caller's prefix followed by a fixed suffix
                            // meaning success. Passing status "Accept" gives "Accept成功"; a null
                            // status gives "null成功" by Java string concatenation.
                            getView().showSuccessFinish(status + "成功");
                        } else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        getView().showErrorToast(errormessage);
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
     * 批发销售-保存
     *
     * @param signStr
     * @param dataSt
     * @param type
     */
    @Override
    public void saveWholesaleOut(String signStr, String dataSt, boolean type) {
        // Shares the isGetListing guard with the other save and the list fetch. The boolean type
        // argument is not read anywhere in the method.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // Calls the model's saveWholesale, not a method named after this one. The response type is
        // the same WholesaleSaveBean as saveSpthdApp.
        mModel.saveWholesale(signStr, dataSt)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean saveBean) {
                        isGetListing = false;
                        if (saveBean.getStatus() == 1) {
                            // Unlike saveSpthdApp, the whole save bean is passed to the view, so
                            // the view can read any fields the server returned on success.
                            getView().showSaveSuccess(saveBean);
                        } else {
                            getView().showErrorToast(saveBean.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        isGetListing = false;
                        getView().showErrorToast(errormessage);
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

    /**
     * 批发提货单-执行
     *
     * @param signStr
     */
    @Override
    public void executeSpthd(String signStr) {

        // No loading or re-entry guard: repeated calls each send their own execute request.
        mModel.executeSpthd(signStr)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleExecutBean>() {
                    @Override
                    public void onSuccess(WholesaleExecutBean wholesaleExecutBean) {
                        // Status 1 calls showExecut with no data; otherwise the server's message
                        // is shown.
                        if (wholesaleExecutBean.getStatus() == 1) {
                            getView().showExecut();
                        } else {
                            getView().showErrorToast(wholesaleExecutBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        getView().showErrorToast(errormessage);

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
     * 选择供货商
     *
     * @param orderNo
     * @param gysIds
     * @param gshId
     */
    @Override
    public void getGongHuosShangList(String orderNo, String gysIds, String gshId) {
        // Supplier list for an order. orderNo, gysIds and gshId are passed through unchecked.
        getView().showLoading("");
        mModel.getGongHuosShangList(orderNo, gysIds, gshId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RejectedTypeEntity>() {
                    @Override
                    public void onSuccess(RejectedTypeEntity rejectedTypeEntity) {
                        // The result goes to the view method getRejectedType, which despite its
                        // name receives the supplier response here.
                        getView().getRejectedType(rejectedTypeEntity);
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        //请求失败
                        if (retCode == 1002) {
                            // Same pass-through of retCode to showErrorType as in the other list
                            // requests.
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(retCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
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
     * 拉单
     *
     * @param goodName
     * @param goodstype
     * @param goodsBrand
     * @param goodsSpec
     * @param playSound
     * @param pageNo
     * @param pageSize
     * @param chandi
     * @param goodsMaterial
     * @param channelType
     * @param isDiscount
     */
    @Override
    public void getGoodPriceList(final String goodName, String goodstype, String goodsBrand,
                                 String goodsSpec, final boolean playSound, String pageNo,
                                 String pageSize, String chandi, String goodsMaterial, String channelType, String isDiscount) {
        // Loading is shown, but this callback's onFinish is empty and never calls hideLoading. The
        // view has to clear it inside showGoodsPriceList.
        getView().showLoading("");
        // playSound is not sent to the model. It is captured as final and echoed back to the view
        // with the result.
        mModel.getGoodPriceList(goodName, goodstype, goodsBrand,
                goodsSpec, pageNo,
                pageSize, chandi, goodsMaterial, channelType, isDiscount)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        // Passes the flag back so the view decides whether to play a sound for
                        // this result.
                        getView().showGoodsPriceList(syShowPriceListEntity, playSound);

                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        // On failure the view still gets showGoodsPriceList, with null data, so it
                        // is notified either way and must handle a null entity.
                        getView().showGoodsPriceList(null, playSound);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getCommonFilter(String tableName, int commonState, int ftype, String boxName, boolean showProgress, final boolean getDefault) {
        // showProgress is passed to the model and not used for this presenter's loading calls.
        // getDefault only chooses which view method receives the result.
        mModel.getCommonFilter(tableName, commonState, ftype, boxName, showProgress)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity commonFilterEntity) {
                        // With getDefault true the entity goes to getCommonFilterDefault, and with
                        // false to getCommonFilterSuccess, so one request serves both the initial
                        // default filter and later filter loads.
                        if (getDefault) {
                            getView().getCommonFilterDefault(commonFilterEntity);
                        } else {
                            getView().getCommonFilterSuccess(commonFilterEntity);
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errormessage, Object pojo) {
                        //请求失败
                        if (retCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(retCode);
                        }
                        getView().refreshDataError();
                        // hideLoading is called here and again in onFinish, so the view may get it
                        // twice on a failed request.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // Ends the refresh state after hiding loading, matching the order used by
                        // the other list requests.
                        getView().refreshDataFinish();
                    }
                });
    }
}
