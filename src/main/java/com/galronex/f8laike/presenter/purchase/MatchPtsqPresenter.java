/*
 * Takes purchase-approval screen requests, sends them through one MatchPtsqModel, and passes each
 * response back to the IMatchPtsqContract.View. Every request is switched to the main thread with
 * RxThreadUtils.observableToMain() before it is subscribed to, and each Disposable goes to the
 * base presenter through addSubscription. getPtsqPageList and savePtsq share the isGetListing
 * flag, so while a call to either is outstanding, a new call to either one is dropped. Several
 * methods take extra arguments that are never sent to the server and are only handed back to the
 * view with the result.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchPtsqContract;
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
import com.galronex.f8laike.model.purchase.MatchPtsqModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 批条申请
 *
 */

public class MatchPtsqPresenter extends XDBasePresenter<IMatchPtsqContract.View> implements IMatchPtsqContract.Presenter {

    /**
     * Created once in the constructor; every method of this presenter calls it, so all network
     * access goes through this single model instance.
     */
    private final MatchPtsqModel mModel;


    public MatchPtsqPresenter() {
        mModel = new MatchPtsqModel();
    }

    /**
     * Busy flag shared by getPtsqPageList and savePtsq. It is set before the request starts and
     * cleared in that request's onSuccess, onFailure and onFinish, so both methods stay blocked
     * until their own pending call returns.
     */
    private boolean isGetListing = false;

    /**
     * 订场专员驳回更新商品
     */
    @Override
    public void updateDetail(String ptsqId, String skuId) {
        // The loading shown here is hidden in onFinish.
        getView().showLoading("");
        mModel.updateDetail(ptsqId, skuId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // A transport-level success can still carry a refusal in the body: only
                        // status 1 reaches updateResult, and any other status, such as 0 with a
                        // message, shows that message as an error toast.
                        if (data.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        // Request-level failures show the message from the callback.
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any result, so the subscription is
                        // registered with the presenter before any result is delivered.
                        addSubscription(d);
                    }
                });
    }

    /**
     * The twelve filter arguments go to the model unchanged. clickBean is never sent. It only
     * comes back through showGoodsDetailList, so the view can match the returned list to the
     * detail row that started the request.
     */
    @Override
    public void getGoodsDetailList(int supplierId, int cateId, String displayName, String categoryName, String localSpecIds, String sort, String keyword, String isNotOffer, String category_id1, String category_id2, String category_id3, String is_new, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean clickBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(supplierId, cateId, displayName, categoryName, localSpecIds, sort, keyword, isNotOffer, category_id1, category_id2, category_id3, is_new)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity data) {
                        // The clickBean is the one this call captured, even if a later call has
                        // started since.
                        getView().showGoodsDetailList(data, clickBean);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        // The view gets the error type first and then refreshDataError. onFinish
                        // separately calls hideLoading and refreshDataFinish.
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
     * Shows no loading here, but onFinish still calls hideLoading. onFailure is empty, so a failed
     * lookup gives the view no callback.
     */
    @Override
    public void getQudaoInfo(String hhrQrCodeNo) {
        mModel.getQudaoInfo(hhrQrCodeNo)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean data) {
                        getView().showQudaoInfo(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the id, the wholesale mark and the reason together. When the body status is 1, the
     * view gets showSuccessFinish with the text 终止成功. acceptPtsq uses the same view method with
     * different text.
     */
    @Override
    public void revokePtsq(String ptsqId, String wholesaleMark, String reason) {

        mModel.revokePtsq(ptsqId, wholesaleMark, reason)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // As in updateDetail, status 1 is the only body status treated as success.
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("终止成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * 已驳回Tab列表数据
     *
     * @param category_name 分类名称
     * @param keyword       关键字
     * @param sort_type     排序类型:RMD(推荐)、PRI（平均价格）、REL（相关度）
     * @param steward_name  多管家名称
     * @param use_py        是否用拼音[0|1]
     * @param category_id1  分类id
     * @param category_id2  分类id
     * @param category_id3  分类id
     * @param qudao_uuid    渠道码uuid
     * @param is_new        是否有新更新,1->是
     */
    @Override
    public void getPtsqPageList(String category_name, String keyword, String sort_type, String steward_name, String use_py, String category_id1, String category_id2, String category_id3, String qudao_uuid, String is_new) {
        // Example: a first call sets the flag to true. A second call made before the first
        // response arrives returns here. Its filter arguments are discarded, not queued, so the
        // view keeps showing the first call's result.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.getPtsqPageList(category_name, keyword, sort_type, steward_name, use_py, category_id1, category_id2, category_id3, qudao_uuid, is_new)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSuccess(MatchListBean data) {
                        // The flag is cleared before showRejectedList runs, so the view can start
                        // a new list request from inside that callback without being blocked.
                        isGetListing = false;
                        getView().showRejectedList(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        isGetListing = false;
                        // Uses the same error path as getGoodsDetailList: it reports the status to
                        // showErrorType and then calls refreshDataError.
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared again here, so the next request is unblocked on
                        // every path through these callbacks.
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
     * 获取驳回Tab详情
     *
     * @param ptsqId        ptsqId
     * @param wholesaleMark 批发标记
     * @param category_id3  分类id
     * @param is_check      是否查询所有的商品
     */
    @Override
    public void getPtsqDetail(String ptsqId, String wholesaleMark, String category_id3, String is_check) {
        // The loading shown here is hidden in onFinish, whatever the result.
        getView().showLoading("");
        mModel.getPtsqDetail(ptsqId, wholesaleMark, category_id3, is_check)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        // The wholesaleMark sent with the request is also handed back unchanged,
                        // so the view can tell which kind of detail it received.
                        getView().showRejectedDetail(data, wholesaleMark);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        // Unlike the other methods, a failure here uses the base presenter's
                        // showToast, not the view's showErrorToast.
                        showToast(msg);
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

    @Override
    public void deletePtsq(String ptsqId) {
        // Shows no loading of its own; the onFinish callback below still calls hideLoading.
        mModel.deletePtsq(ptsqId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Only body status 1 reaches showSuccessDelete with the text 删除成功; any
                        // other status shows the server message.
                        if (data.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        getView().showErrorToast(msg);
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

    @Override
    public void savePtsq(String ptsqId, String is_check) {
        // This checks the same flag as getPtsqPageList. A save requested while the list is loading
        // is dropped without any message, and a list request made during a save is dropped too.
        if (isGetListing) return;
        isGetListing = true;
        mModel.savePtsq(ptsqId, is_check)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean data) {
                        isGetListing = false;
                        // A response with status 1 passes the whole WholesaleSaveBean to the view.
                        // Any other status shows only its message.
                        if (data.getStatus() == 1) {
                            getView().showSaveSuccess(data);
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        isGetListing = false;
                        getView().showErrorToast(msg);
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

    @Override
    public void getDisplayNames(String proptyType) {
        // Has no loading handling and leaves onFailure and onFinish empty. The view only hears
        // from this call when the list arrives.
        mModel.getDisplayNames(proptyType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> data) {
                        getView().showDisplayNames(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getWarehouseInfo(String wholesaleMark) {
        // onFailure is empty, so a failure only shows up through the hideLoading call in onFinish.
        mModel.getWarehouseInfo(wholesaleMark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchWarehouseBean data) {
                        getView().showWarehouse(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Only category_id3 is sent. position comes back with showStockInfo so the view can update the
     * list item that asked.
     */
    @Override
    public void getStockInfo(String category_id3, int position) {
        getView().showLoading("");
        mModel.getStockInfo(category_id3)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchStockInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchStockInfoBean data) {
                        // position is the value captured for this call, so results that come back
                        // in a different order still reach the matching item.
                        getView().showStockInfo(data, position);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void acceptPtsq(String ptsqId, String qudaoId, String priceRange) {
        // ptsqId, qudaoId and priceRange are sent together. When the body status is 1, the view
        // gets showSuccessFinish with the text 审核成功.
        mModel.acceptPtsq(ptsqId, qudaoId, priceRange)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            getView().showSuccessFinish("审核成功");
                        } else {
                            getView().showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        getView().showErrorToast(msg);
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
     * isPermission is not sent to the model; the other ten arguments go through in their original
     * order. isPermission comes back with the result in both outcomes.
     */
    @Override
    public void getGoodPriceList(String goodsJsonArray, String member_id, String show_price_all, String show_price_loss, boolean isPermission, String supplierId, String cateId, String displayName, String categoryName, String localSpecIds, String selectSort) {
        getView().showLoading("");
        mModel.getGoodPriceList(goodsJsonArray, member_id, show_price_all, show_price_loss, supplierId, cateId, displayName, categoryName, localSpecIds, selectSort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity data) {
                        getView().showGoodsPriceList(data, isPermission);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object data) {
                        // On failure the view gets null in place of the entity, together with
                        // isPermission. showGoodsPriceList therefore has to accept a null list.
                        getView().showGoodsPriceList(null, isPermission);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * needCurrent goes to the model, while isDefault is used only on the client side to choose
     * which view callback receives the result.
     */
    @Override
    public void getCommonFilter(String prefix, int category_id1, int category_id2, String roleDefine, boolean needCurrent, boolean isDefault) {
        mModel.getCommonFilter(prefix, category_id1, category_id2, roleDefine, needCurrent)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        // Example: with isDefault true the entity goes to getCommonFilterDefault;
                        // with false the same entity goes to getCommonFilterSuccess.
                        if (isDefault) {
                            getView().getCommonFilterDefault(data);
                        } else {
                            getView().getCommonFilterSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg, Object obj) {
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                        // Failure calls hideLoading here as well, not only in onFinish.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Both the loading and the refresh state are ended here, matching the
                        // failure path above.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
