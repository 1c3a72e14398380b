/*
 * Connects a wholesale entry screen to WholesaleEntryModel. Each public method passes its
 * arguments to a model call of the same or a similar name, composes the result with
 * RxThreadUtils.observableToMain and subscribes an ApiCallback that turns the reply into calls on
 * the view. Every Disposable goes to addSubscription, so the base presenter holds each request
 * that is still running. Write calls read getStatus() on the reply and treat 1 as success; any
 * other value shows the server message or a fixed text. The only mutable state is isGetListing, a
 * guard shared by the page list request and both save requests.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.WholesaleEntryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Response handlers reach the screen only through getView(). No handler keeps its own reference to
 * the view.
 */
public class WholesaleEntryPresenter extends XDBasePresenter<IWholesaleEntryContract.View> implements IWholesaleEntryContract.Presenter {
    /**
     * A single model is created with the presenter and reused by every method. The presenter never
     * replaces it.
     */
    private final WholesaleEntryModel mModel = new WholesaleEntryModel();
    // Set while a list/save request is running, so repeated calls are ignored
    private boolean isGetListing = false;

    /**
     * Sends the edited detail data together with syjes between showLoading and hideLoading in
     * onFinish. A reply with status 1 calls updateResult, any other status shows the server's
     * message, and a transport failure shows the failure message.
     */
    @Override
    public void updateDetail(String syjes, String data) {
        getView().showLoading("");
        mModel.updateDetail(syjes,data).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if (formNullEntity.getStatus() == 1) {
                    getView().updateResult();
                } else {
                    getView().showErrorToast(formNullEntity.getMessage());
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
     * Requests one page of goods details with the given filters and sort. selectBean is not sent
     * to the model. It is captured, which is why it is final, and handed back unchanged with the
     * result so the view can pair the list with that row.
     */
    @Override
    public void getGoodsDetailList(int pageNo, int pageSize, String categoryId, String brandId,
                                   String goodsName, String goodsCode, String color, String size, String goodsCondition,
                                   String sortBy, String order, String valuesStr, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(pageNo, pageSize, categoryId, brandId, goodsName, goodsCode, color, size, goodsCondition,
                sortBy, order, valuesStr).compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity body) {
                getView().showGoodsDetailList(body, selectBean);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Both branches pass the same value, so any code, for example 1002 or 500, reaches
                // showErrorType as given. refreshDataError follows in every case.
                if(code == 1002){
                    getView().showErrorType(1002);
                }else{
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading before the request and also ends the view's refresh
                // through refreshDataFinish.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }


    /**
     * Loads the list for one spthId with goods, size, colour and sort filters and three extra
     * parameters passed straight through. Unlike the detail loaders, it calls no showLoading
     * before the request, but onFinish still calls hideLoading and refreshDataFinish.
     */
    @Override
    public void getSpthdPageList(String spthId, String goodsId,String goodsName,String kunhuomc,
                                 String color, String size, String gproperty, String sortBy,
                                 String order, String extraParam1, String extraParam2, String extraParam3) {
        // The flag is shared with saveSpthdApp and saveWholesaleOut. While any of the three is
        // running, a call to any of them returns at once, sending no request and giving the view
        // no feedback.
        if (isGetListing) return;
        isGetListing = true;
        mModel.getSpthdPageList(spthId, goodsId,goodsName, kunhuomc, color, size, gproperty, sortBy,
                order, extraParam1, extraParam2, extraParam3).compose(RxThreadUtils.<PurchaseWholesaleEntity>observableToMain()).subscribe(new ApiCallback<PurchaseWholesaleEntity>() {
            @Override
            public void onSuccess(PurchaseWholesaleEntity entity) {
                // The guard is cleared in onSuccess, onFailure and onFinish alike, so whichever of
                // these callbacks ApiCallback delivers, the next list or save call can run.
                isGetListing = false;
                getView().showRejectedList(entity);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                isGetListing = false;
                if(code == 1002){
                    getView().showErrorType(1002);
                }else{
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
    /**
     * Fetches the detail for soid filtered by goods type, size and colour. isDefault is not sent
     * to the model; it only picks which view method gets the result. Failures go to the
     * unqualified showToast, not to the view's showErrorToast.
     */
    @Override
    public void getSpthdDetail(String soid, String goodsType, String goodsSize, String color, String isAll,String isMobile, boolean isDefault) {
        getView().showLoading("");
        mModel.getSpthdDetail(soid, goodsType, goodsSize, color, isAll,isMobile).compose(RxThreadUtils.<WholesaleDetailBean>observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean bean) {
               // When isDefault is true, showRejectedDetail2 gets the bean alone. When it is
               // false, showRejectedDetail gets the bean and the requested goodsSize. The
               // anonymous callback captures isDefault, so it must stay effectively final.
               if (!isDefault){
                   getView().showRejectedDetail(bean,goodsSize);
               }else {
                   getView().showRejectedDetail2(bean);
               }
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
     * Takes the same inputs as getSpthdDetail but calls the model's getSpthdDetailNotice. There is
     * no isDefault choice here: the result always goes to showRejectedDetail with the requested
     * goodsSize.
     */
    @Override
    public void getSpthdDetailNotice(String soid, String goodsType,String goodsSize , String color, String isAll,String isMobile) {
        getView().showLoading("");
        mModel.getSpthdDetailNotice(soid, goodsType, goodsSize, color, isAll,isMobile).compose(RxThreadUtils.<WholesaleDetailBean>observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean bean) {
                getView().showRejectedDetail(bean,goodsSize);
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
     * Deletes the entry with the given id and shows no loading indicator first. Status 1 sends a
     * fixed success text to showSuccessDelete; any other status, or a transport failure, shows the
     * server's message.
     */
    @Override
    public void deleteSpthd(String id) {
        mModel.deleteSpthd(id).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if(formNullEntity.getStatus() == 1){
                    getView().showSuccessDelete("删除成功");
                }else{
                    getView().showErrorToast(formNullEntity.getMessage());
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
     * Saves the entered data for spthId behind the shared isGetListing guard, so a second call
     * while a save or page list is running does nothing. Status 1 sends a fixed success text to
     * showSuccess; otherwise the server message is shown.
     */
    @Override
    public void saveSpthdApp(String spthId, String data) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.saveSpthdApp(spthId, data).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean bean) {
                isGetListing = false;
                if(bean.getStatus() == 1){
                     getView().showSuccess("保存成功");
                }else{
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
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
     * Loads display names for typeId and hands the list straight to showDisplayNames. No loading
     * indicator is used, and onFailure and onFinish are both empty, so a failed request leaves the
     * view as it was.
     */
    @Override
    public void getDisplayNames(String typeId) {
        mModel.getDisplayNames(typeId).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> displayNameEntities) {
                getView().showDisplayNames(displayNameEntities);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the WholesaleInfoBean for id between showLoading and the hideLoading in onFinish. On
     * failure the only visible effect is the indicator closing.
     */
    @Override
    public void getKehuInfo(String id) {
        getView().showLoading("");
        mModel.getKehuInfo(id).compose(RxThreadUtils.<WholesaleInfoBean>observableToMain()).subscribe(new ApiCallback<WholesaleInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleInfoBean wholesaleInfoBean) {
                getView().showKehuInfo(wholesaleInfoBean);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Fetches the WholesaleChannelBean for id and passes it to showQudaoInfo. No showLoading comes
     * first, but onFinish still calls hideLoading, and failures produce no message.
     */
    @Override
    public void getQudaoInfo(String id) {
        mModel.getQudaoInfo(id).compose(RxThreadUtils.<WholesaleChannelBean>observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleChannelBean wholesaleChannelBean) {
                getView().showQudaoInfo(wholesaleChannelBean);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Sends data and ds for a price refresh with no loading indicator. Status 1 calls
     * showRefreshInfo, any other status shows a fixed failure text instead of the server message,
     * and transport failures are ignored.
     */
    @Override
    public void refreshGoodsPrice(String data, String ds) {
        mModel.refreshGoodsPrice(data,ds).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if(formNullEntity.getStatus() == 1){
                    getView().showRefreshInfo();
                }else{
                    getView().showErrorToast("刷价失败");
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Saves through the model's saveWholesale with data and clas, behind the shared isGetListing
     * guard. On status 1 the whole WholesaleSaveBean goes to showSaveSuccess, so the view can read
     * what the server returned; any other status shows the server message.
     */
    @Override
    public void saveWholesaleOut(String data,String clas, boolean isDefault) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.saveWholesale(data,clas).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean bean) {
                isGetListing = false;
                if(bean.getStatus() == 1){
                   getView().showSaveSuccess(bean);
                }else{
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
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
     * Sends data for record id and goodsType to executeSpthd. Status 1 calls showSuccessFinish
     * with a fixed text, and otherwise the server message is shown. No guard flag applies here, so
     * each repeated call sends its own request.
     */
    @Override
    public void executeSpthd(String data, String id,String goodsType) {
        mModel.executeSpthd(data, id,goodsType).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if(formNullEntity.getStatus() == 1){
                    getView().showSuccessFinish("验收成功");
                }else{
                    getView().showErrorToast(formNullEntity.getMessage());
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
     * Loads one page of RejectedTypeEntity for id, with page passed as a string and kunhuomc as a
     * filter, and hands the result to getRejectedType. Failures take the same showErrorType and
     * refreshDataError path as the other list loaders.
     */
    @Override
    public void getGongHuosShangList(String id, String page, String kunhuomc) {
        getView().showLoading("");
        mModel.getGongHuosShangList(id, page, kunhuomc).compose(RxThreadUtils.<RejectedTypeEntity>observableToMain())
                .subscribe(new ApiCallback<RejectedTypeEntity>() {
                    @Override
                    public void onSuccess(RejectedTypeEntity body) {
                        getView().getRejectedType(body);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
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
     * Requests a price list using the given breed, name, size and search filters. isDefault is not
     * passed to the model; it only travels back to the view with the result, and onFinish does
     * nothing.
     */
    @Override
    public void getGoodPriceList(String cusBreed, String guid, String goodsname, final String bzztsz, boolean isDefault,
                                 String mainKey, String chicun, String kunhuomc, String spjc, String brand, String defaultSearch) {
        getView().showLoading("");
        mModel.getGoodPriceList(cusBreed, guid, goodsname, bzztsz, mainKey, chicun, kunhuomc, spjc, brand, defaultSearch)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                getView().showGoodsPriceList(syShowPriceListEntity, isDefault);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // A failure still calls showGoodsPriceList, with null in place of the entity and
                // the same isDefault, so that view method must accept a null list.
                getView().showGoodsPriceList(null, isDefault);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Loads a page of common filters for cphAndBrand with page, limit, type and ascending order,
     * and shows no loading indicator first. isDefault picks the receiver: true goes to
     * getCommonFilterDefault and false to getCommonFilterSuccess, so the two never both get the
     * same reply.
     */
    @Override
    public void getCommonFilter(String cphAndBrand, int page, int limit, String type, boolean isAsc, final boolean isDefault){
        mModel.getCommonFilter(cphAndBrand, page, limit, type, isAsc).compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity body) {
                        if(isDefault) {
                            getView().getCommonFilterDefault(body);
                        }else{
                            getView().getCommonFilterSuccess(body);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else{
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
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
