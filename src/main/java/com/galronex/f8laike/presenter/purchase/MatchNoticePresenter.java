/*
 * Presenter that turns the view's match-notice actions into model requests. Each public method
 * calls one MatchNoticeModel method, moves the returned observable onto the main thread with
 * RxThreadUtils, and subscribes an ApiCallback that sends success, failure and completion to the
 * view. Every subscription is passed to addSubscription in onSubscribe, so the base presenter
 * holds the disposables. Responses that carry a status count as success only when the status
 * equals 1; any other status shows the response's own message. One boolean, isGetListing, is
 * shared by the paged list load and the save, so while either is in flight a new call to either
 * returns at once.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IMatchNoticeContract;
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
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter side of IMatchNoticeContract. It holds no data of its own besides the model and the
 * in-flight flag, and it reaches the view only through getView() from XDBasePresenter.
 */
public class MatchNoticePresenter extends XDBasePresenter<IMatchNoticeContract.View> implements
        IMatchNoticeContract.Presenter {
    /**
     * Created once in the constructor and reused by every request method, so all calls from this
     * presenter go through the same model instance.
     */
    private final MatchNoticeModel mModel;

    public MatchNoticePresenter() {
        this.mModel = new MatchNoticeModel();
    }

    /**
     * Set to true just before getPhtzdPageList or savePhtzd subscribes, and set back to false in
     * that call's onSuccess, onFailure and onFinish. Because both methods check it, a pending save
     * also blocks a list load, and a pending list load also blocks a save.
     */
    private boolean isGetListing = false;
    @Override
    public void updateDetail(String id, String companyCode) {
        // The loading indicator is shown before the request starts so that onFinish can hide it
        // whether the call succeeds or fails.
        getView().showLoading("");
        mModel.updateDetail(id, companyCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // A normal HTTP reply can still carry a non-1 status. In that case the
                        // server's message is shown instead of updateResult, so the view never
                        // treats it as updated.
                        if (formNullEntity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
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

    @Override
    public void getGoodsDetailList(int pageIndex, int pageSize, String type, String keyword, String brand, String baozhuang, String gengxin, String typeString, String sort, String sortTime, String orderBy, String warehouseId, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectDisplayNames) {
        getView().showLoading("");
        mModel.getGoodsDetailList(pageIndex, pageSize, type, keyword, brand, baozhuang, gengxin, typeString, sort, sortTime, orderBy, warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity syGoodsDetailEntity) {
                        getView().showGoodsDetailList(syGoodsDetailEntity,selectDisplayNames);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Both branches pass the failure code to showErrorType. For example, code
                        // 1002 gives showErrorType(1002) and code 500 gives showErrorType(500).
                        // refreshDataError then runs in every case.
                        if (code==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides the loading indicator and ends the refresh state, pairing
                        // with the showLoading call made before the request.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getQudaoInfo(String weixin) {
        mModel.getQudaoInfo(weixin).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean wholesaleChannelBean) {
                        getView().showQudaoInfo(wholesaleChannelBean);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {

                    }
                });
    }

    //通知单分页列表，请求进行中时忽略重复调用
    @Override
    public void getPhtzdPageList(String pageIndex, String pageSize, String goodsName, String qy, String gg, String bz, String orderNo2, String status, String supplier, String buyer, String warehouseManager, String beginTime, String endTime) {
        // Re-entry guard on the shared flag. If a list load or a save is still pending, the call
        // returns without sending a request. For example, a second pull-to-refresh made before the
        // first reply arrives is dropped rather than queued.
        if (isGetListing) return;
        // The flag is raised before subscribing, so a call that arrives while this request is
        // being built is already rejected.
        isGetListing = true;
        // Paging values are forwarded as strings. The model receives them unchanged, and nothing
        // here checks their range.
        mModel.getPhtzdPageList(pageIndex, pageSize, goodsName, qy, gg, bz, orderNo2, status, supplier, buyer, warehouseManager, beginTime, endTime)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>() {
                    @Override
                    public void onSuccess(MatchListBean matchListBean) {
                        // The flag is cleared in every terminal callback, so later calls are
                        // accepted again whichever path the request ends on.
                        isGetListing = false;
                        getView().showRejectedList(matchListBean);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        isGetListing = false;
                        // Same error path as the goods list: the code goes to showErrorType, then
                        // refreshDataError lets the list leave its refresh state.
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getPhtzdDetail(String id, String s, String purchaseId, String maPackage) {
        getView().showLoading("");
        mModel.getPhtzdDetail(id,s,purchaseId,maPackage).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                        getView().showRejectedDetail(wholesaleDetailBean,s);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Failures here use the inherited showToast rather than the view's
                        // showErrorToast that the other actions use.
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getPhddDetail(String id, String s, String purchaseId, String maPackage) {
        getView().showLoading("");
        mModel.getPhddDetail(id,s,purchaseId,maPackage).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                        getView().showRejectedDetail(wholesaleDetailBean,s);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });    }

    @Override
    public void deletePhtzd(String id) {
        mModel.deletePhtzd(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // Success is reported with a fixed message string only when status is 1.
                        // Otherwise the server's message is shown.
                        if (formNullEntity.getStatus()==1){
                            getView().showSuccessDelete("删除成功");
                        }else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);;
                    }
                });    }

    @Override
    public void savePhtzd(String data, String isticket) {
        // Guards against a double save. For example, a second tap on save before the reply arrives
        // sends nothing.
        if (isGetListing) return;
        isGetListing = true;
        mModel.savePhtzd(data, isticket)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean wholesaleSaveBean) {
                        isGetListing = false;
                        // A reply with a non-1 status still clears the flag. The user sees the
                        // server's message instead of the success result and can submit again.
                        if (wholesaleSaveBean.getStatus()==1){
                            getView().showSaveSuccess(wholesaleSaveBean);
                        }else {
                            getView().showErrorToast(wholesaleSaveBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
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
                        addSubscription(d);;
                    }
                });    }

    @Override
    public void getDisplayNames(String type) {
        mModel.getDisplayNames(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSuccess(List<DisplayNameEntity> displayNameEntities) {
                        getView().showDisplayNames(displayNameEntities);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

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

    @Override
    public void getWarehouseInfo(String id) {
        mModel.getWarehouseInfo(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseInfoBean>() {
                    @Override
                    public void onSuccess(MatchWarehouseInfoBean matchWarehouseInfoBean) {
                        getView().showWarehouseInfo(matchWarehouseInfoBean);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });    }

    @Override
    public void sendPhtzd(String noticeId, String offerIds, String warehouseIds, String kqs) {
        mModel.sendPhtzd(noticeId, offerIds, warehouseIds, kqs)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus()==1){
                            getView().showSuccessFinish("审核成功");
                        }else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);;
                    }
                });    }

    @Override
    public void executPhtzd(String noticeId, String offerId, String requestKqs) {
        mModel.executPhtzd(noticeId,offerId,requestKqs)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus()==1){
                            getView().showSuccessFinish("执行成功");
                        }else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);;
                    }
                });
            }

    @Override
    public void revokePhtzd(String noticeId, String offerId, String requestKqs) {
        mModel.revokePhtzd(noticeId,offerId,requestKqs)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus()==1){
                            getView().showSuccessFinish("终止成功");
                        }else {
                            getView().showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);;
                    }
                });
            }

    @Override
    public void getGoodPriceList(String page, String pageSize, String warehouseId, String buyMode, boolean isRefresh, String coPackage, String payType, String supplier, String orderBy, String brand, String sort) {
        getView().showLoading("");
        mModel.getGoodPriceList(page,pageSize,warehouseId,buyMode,coPackage,payType,supplier,orderBy,brand,sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        // The view gets the isRefresh value from the call that started this
                        // request. A later call with a different flag does not change what this
                        // callback passes.
                        getView().showGoodsPriceList(syShowPriceListEntity,isRefresh);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // On failure the view still receives showGoodsPriceList, but with a null
                        // entity and the same isRefresh flag. The view's handler must therefore
                        // accept null.
                        getView().showGoodsPriceList(null,isRefresh);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getCommonFilter(String type, int page, int pageSize, String keyword, boolean showPage, boolean isDefault) {
        mModel.getCommonFilter(type,page,pageSize,keyword,showPage)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity commonFilterEntity) { 
                // For example, a call with isDefault true delivers to getCommonFilterDefault, and
                // the same query with false delivers to getCommonFilterSuccess.
                if (isDefault){
                    getView().getCommonFilterDefault(commonFilterEntity);
                }else {
                    getView().getCommonFilterSuccess(commonFilterEntity);
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Shows the error code and ends the list refresh. hideLoading is called here and
                // again in onFinish, so the indicator is hidden even if only one of the two
                // callbacks runs.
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
                // onFinish hides loading and ends the refresh state, as in the other list loads.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }
}
