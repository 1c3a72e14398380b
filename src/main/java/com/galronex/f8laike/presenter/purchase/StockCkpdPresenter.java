/*
 * Drives the Ckpd stock screens: each method forwards view input to StockCkpdModel, subscribes an
 * ApiCallback to the composed observable, and turns the outcome into calls on
 * IStockCkpdContract.View. Every subscription is registered through addSubscription in
 * onSubscribe. The page-list fetch and the save share isGetListing, so while one of them is
 * running, a call to either is dropped without a request. The update, revoke, delete, save and
 * accept calls treat status 1 as success and otherwise show the returned message. Several methods
 * hand an argument that the model never sees, such as selectBean or playSound, back to the view
 * together with the result.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IStockCkpdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.StockCkpdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StockCkpdPresenter extends XDBasePresenter<IStockCkpdContract.View> implements IStockCkpdContract.Presenter
{
    /**
     * Created once in the constructor; every request in this presenter goes through this instance.
     */
    private final StockCkpdModel mModel;

    /**
     * true表示正在请求
     */
    private boolean isGetListing = false;

    public StockCkpdPresenter()
    {
        mModel = new StockCkpdModel();
    }

    /**
     * Shows loading and requests a page of goods filtered by manufacturer, brand, four category
     * levels, name, oe, employee and display name, passed in that order to the model. selectBean
     * is not sent; the callback keeps it and returns it unchanged with the result to
     * showGoodsDetailList.
     */
    @Override
    public void getGoodsDetailList(final int page, final int pageSize, final String manufacturerId, final String brandId, final String firstCategoryId, final String secondCategoryId, final String thirdCategoryId, final String fourthCategoryId, final String goodsName, final String oe, final String employeeId, final String displayNameId, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean)
    {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, pageSize, manufacturerId, brandId, firstCategoryId,secondCategoryId, thirdCategoryId,
                        fourthCategoryId, goodsName, oe, employeeId,displayNameId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity)
                    {
                        getView().showGoodsDetailList(entity,selectBean);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        // Both branches pass the code to showErrorType unchanged, 1002 included.
                        // refreshDataError follows, and onFinish then hides loading and calls
                        // refreshDataFinish.
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Sends the edited detail JSON for docId through the model's updateDocment. Unlike the other
     * writes, success shows the server's own message through showSuccess rather than fixed text.
     * No loading is shown first, though onFinish calls hideLoading.
     */
    @Override
    public void updateCkpd(String docId, String orderDetailJson)
    {
        mModel.updateDocment(docId,orderDetailJson)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        if(entity.getStatus()==1){
                            getView().showSuccess(entity.getMessage());
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Revokes document id with accountNo and remark. Status 1 calls showSuccessFinish with 终止成功
     * (terminated successfully); other statuses and transport failures both go to showErrorToast
     * with the returned message.
     */
    @Override
    public void revokeCkpd(String id, String accountNo, String remark)
    {
        mModel.revokeCkpd(id,accountNo,remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        if(entity.getStatus()==1){
                            getView().showSuccessFinish("终止成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Loads one page of the Ckpd list, passing the nine filters to the model in the same order.
     * The isGetListing check returns at once if a list load or saveCkpd is running, so repeated
     * calls during a load are ignored rather than queued.
     */
    @Override
    public void getCkpdPageList(String pageIndex, String pageSize, String keyword, String warehouseType
            , String startDate, String endDate, String companyIdString, String goodsNameCodeList, String warehouseId)
    {
        if (isGetListing )
        {
            return;
        }
        // Raised before the request is built, so a call arriving before the response is dropped by
        // the check above.
        isGetListing = true;

        mModel.getCkpdPageList(pageIndex,pageSize,keyword,warehouseType,startDate,endDate,companyIdString,goodsNameCodeList,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchListBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(MatchListBean bean)
                    {
                        // Cleared in each of onSuccess, onFailure and onFinish, so the guard
                        // reopens whichever of them the callback reaches. The page result goes to
                        // showRejectedList.
                        isGetListing = false;
                        getView().showRejectedList(bean);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        isGetListing = false;
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        // The view gets the failure code through showErrorType and then
                        // refreshDataError; the flag has already been cleared above.
                        getView().refreshDataError();
                    }
                    @Override
                    public void onFinish()
                    {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Shows loading and fetches the detail of id. kindString is sent to the model and also passed
     * back with the entity to showRejectedDetail. Failures go to the base presenter's showToast,
     * not to a view method.
     */
    @Override
    public void getCkpdDetail(String id, String kindString, String categoryType, String warehouseId)
    {
        getView().showLoading("");
        mModel.getCkpdDetail(id,kindString,categoryType,warehouseId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(WholesaleDetailEntity entity)
                    {
                        getView().showRejectedDetail(entity,kindString);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        showToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Deletes id with no loading shown first. Status 1 shows 删除成功 (deleted successfully) through
     * showSuccessDelete; any other status, or a transport failure, shows the returned message.
     */
    @Override
    public void deleteCkpd(String id)
    {
        mModel.deleteCkpd(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        if(entity.getStatus()==1){
                            getView().showSuccessDelete("删除成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Saves orderJson for orderId, guarded by the same isGetListing flag as the list. A save made
     * while a page load runs, or a second save before the first returns, sends nothing and gives
     * no feedback.
     */
    @Override
    public void saveCkpd(String orderJson, String orderId)
    {
        if (isGetListing )
        {
            return;
        }
        isGetListing = true;

        mModel.saveCkpd(orderJson,orderId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(WholesaleSaveBean bean)
                    {
                        isGetListing = false;
                        // On status 1 the whole WholesaleSaveBean goes to showSuccessDjbh rather
                        // than just a message, so the view receives everything the server
                        // returned. Any other status shows the bean's message as an error.
                        if(bean.getStatus()==1){
                            getView().showSuccessDjbh(bean);
                        }else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        isGetListing = false;
                        // The flag is reset here and again in onFinish, so a failed save does not
                        // block later saves or list loads.
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads display names for a factory id and passes the list to showDisplayNames. onFailure and
     * onFinish are both empty, so a failure causes no view call, and this method never touches the
     * loading state.
     */
    @Override
    public void getDisplayNames(String shop_factory_id)
    {
        mModel.getDisplayNames(shop_factory_id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(List<DisplayNameEntity> list)
                    {
                        getView().showDisplayNames(list);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {

                    }
                    @Override
                    public void onFinish()
                    {

                    }
                });
    }

    /**
     * Fetches warehouse info for warehouse_id and passes the bean to showWarehouse. onFailure
     * shows nothing, and onFinish calls hideLoading.
     */
    @Override
    public void getWarehouseInfo(String warehouse_id)
    {
        mModel.getWarehouseInfo(warehouse_id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MatchWarehouseBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(MatchWarehouseBean bean)
                    {
                        getView().showWarehouse(bean);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {

                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Accepts document id with accountNo and remark. Status 1 calls showSuccessFinish with 验收成功
     * (acceptance succeeded); other statuses and transport failures show the message through
     * showErrorToast.
     */
    @Override
    public void acceptCkpd(String id, String accountNo, String remark)
    {
        mModel.acceptCkpd(id,accountNo,remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        if(entity.getStatus()==1){
                            getView().showSuccessFinish("验收成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Shows loading and requests a price list. Ten of the arguments go to the model in order,
     * while playSound stays here and is passed back with the result. onFinish is empty, so this
     * method makes no hideLoading call of its own.
     */
    @Override
    public void getGoodPriceList(String brandId, String firstCategoryId, String secondCategoryId, String thirdCategoryId, final boolean playSound
            , String searchKey, String literature, String searchValue, String orderBy, String display, String isShow)
    {
        getView().showLoading("");
        mModel.getGoodPriceList(brandId,firstCategoryId,secondCategoryId,thirdCategoryId,searchKey,literature,searchValue,orderBy,display,isShow)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(SyShowPriceListEntity entity)
                    {
                        getView().showGoodsPriceList(entity,playSound);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        // A failure still calls showGoodsPriceList, with a null entity, so that
                        // view method must accept null. For example, a failed search with
                        // playSound true reaches the view as (null, true).
                        getView().showGoodsPriceList(null,playSound);
                    }
                    @Override
                    public void onFinish()
                    {

                    }
                });
    }

    /**
     * getDfault picks the view callback: true sends the entity to getCommonFilterDefault and false
     * sends it to getCommonFilterSuccess. showDialog only reaches the model.
     */
    @Override
    public void getCommonFilter(String url, int shop_model, int shop_brand, String params, boolean showDialog, final boolean getDfault)
    {
        mModel.getCommonFilter(url,shop_model,shop_brand,params,showDialog)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(CommonFilterEntity entity)
                    {
                        if(getDfault){
                            getView().getCommonFilterDefault(entity);
                        }else {
                            getView().getCommonFilterSuccess(entity);
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }

                        // On failure the view gets the code, then refreshDataError and
                        // hideLoading; onFinish then calls hideLoading again along with
                        // refreshDataFinish.
                        getView().refreshDataError();
                        getView().hideLoading();
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
