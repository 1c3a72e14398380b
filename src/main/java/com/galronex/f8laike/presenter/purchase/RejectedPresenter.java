/*
 * Turns view requests into calls on a RejectedModel, and turns each reply into calls on the
 * IRejectedContract.View. Every method takes the same path: the model returns an Observable,
 * RxThreadUtils.observableToMain moves delivery to the main thread, and an anonymous ApiCallback
 * registers its Disposable through addSubscription before it routes success or failure to the
 * view. One isGetListing flag is shared by the page-list, save and wholesale-save calls, so only
 * one of those three can be in flight at a time. Some calls open the loading indicator themselves,
 * while several only close it.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IRejectedContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.RejectedModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RejectedPresenter extends XDBasePresenter<IRejectedContract.View> implements IRejectedContract.Presenter {
    /**
     * Created once in the constructor and reused for every request. Because it is final, all
     * methods talk to the same model instance.
     */
    private final RejectedModel mModel;
    /**
     * Busy flag shared by getSpthdPageList, saveSpthdApp and saveWholesaleOut. It is set before
     * the request is subscribed and cleared in onSuccess, onFailure and onFinish. While it is
     * true, each of the three returns at once, and that request is dropped rather than queued. For
     * example, calling saveSpthdApp while a page-list request is still pending sends nothing.
     */
    private boolean isGetListing;
    /**
     * Starts with the busy flag cleared so that the first guarded call goes through.
     */
    public RejectedPresenter()
    {
        isGetListing=false;
        mModel=new RejectedModel();
    }
    /**
     * selectBean is never sent to the model. The callback captures it and hands it back to
     * showGoodsDetailList together with the fetched entity, so the view gets both in one call.
     */
    @Override
    public void getGoodsDetailList(int page, int rows, String keyword, String is_good, String is_ser, String is_new, String is_outer, String ids, String region, String erl_goods_list, String price_low, String price_height, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, String selectGoods) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page,rows,keyword,is_good,is_ser,is_new,is_outer,ids,region,erl_goods_list,price_low,price_height,selectGoods).compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity bean) {
                getView().showGoodsDetailList(bean,selectBean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // Whichever branch runs, showErrorType receives the incoming error code.
                // refreshDataError then reports the failed refresh to the view.
                if(errorCode==1002)
                {
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(errorCode);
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
     * No loading indicator is opened here, yet onFinish closes one and also calls
     * refreshDataFinish.
     */
    @Override
    public void getSpthdPageList(String customer_id, String page, String rows, String statue, String keyword, String rule, String user_list, String not_reply, String start_date, String end_date, String unclose, String version) {
        if(isGetListing)
        {
            // A dropped call makes no view callback at all, not even refreshDataFinish.
            return;
        }
        isGetListing=true;
        mModel.getSpthdPageList(customer_id,page,rows,statue,keyword,rule,user_list,not_reply,start_date,end_date,unclose,version).compose(RxThreadUtils.<PurchaseRejectedEntity>observableToMain()).subscribe(new ApiCallback<PurchaseRejectedEntity>() {
            @Override
            public void onSuccess(PurchaseRejectedEntity bean) {
                // The flag is cleared before the view is called, so code inside showRejectedList
                // can start another guarded request without being blocked.
                isGetListing=false;
                getView().showRejectedList(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                isGetListing=false;
                if(errorCode==1002)
                {
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(errorCode);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                isGetListing=false;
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
     * The json argument is both sent with the request and passed back unchanged to
     * showRejectedDetail alongside the reply.
     */
    @Override
    public void getSpthdDetail(String identifier, String classin, String json, String is_pge, String platform) {
        getView().showLoading("");
        mModel.getSpthdDetail(identifier,classin,json,is_pge,platform).compose(RxThreadUtils.<WholesaleDetailBean>observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean bean) {
                getView().showRejectedDetail(bean,json);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // Failures here go to the base presenter's showToast with the server message, not
                // to the view's error-type handling.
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
     * Success needs a delivered reply and a status of 1. Any other status shows the server's
     * message through showErrorToast. This call never opens the loading indicator; it only closes
     * it in onFinish.
     */
    @Override
    public void deleteSpthd(String identifier) {
        mModel.deleteSpthd(identifier).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                if(bean.getStatus()==1)
                {
                    // A fixed literal is passed as the success text.
                    getView().showSuccessDelete("删除成功");
                }else {
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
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
     * Guarded by the shared busy flag, so this call is dropped if a page-list or wholesale save is
     * pending.
     */
    @Override
    public void saveSpthdApp(String identifier, String json) {
        if(isGetListing)
        {
            return;
        }
        isGetListing=true;
        mModel.saveSpthdApp(identifier,json).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean bean) {
                isGetListing=false;
                if(bean.getStatus()==1)
                {
                    // The whole reply bean is handed to the view, not only a message, so the view
                    // can read saved fields from it.
                    getView().showSaveSuccess(bean);
                }else {
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                isGetListing=false;
                getView().showErrorToast(message);
            }

            @Override
            public void onFinish() {
                isGetListing=false;
                getView().hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Only a successful reply reaches the view. onFailure and onFinish are empty, so a failed
     * lookup is silent and no loading state is touched.
     */
    @Override
    public void getDisplayNames(String customer_id) {
        mModel.getDisplayNames(customer_id).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSuccess(List<DisplayNameEntity> bean) {
                getView().showDisplayNames(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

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
     * The loading indicator opens before the request and closes in onFinish. Failure has no other
     * view callback.
     */
    @Override
    public void getKehuInfo(String customerId) {
        getView().showLoading("");
        mModel.getKehuInfo(customerId).compose(RxThreadUtils.<WholesaleInfoBean>observableToMain()).subscribe(new ApiCallback<WholesaleInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleInfoBean bean) {
                getView().showKehuInfo(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Calls the model's saveWholesale under the shared busy flag.
     */
    @Override
    public void saveWholesaleOut(String id, String json) {
        if(isGetListing)
        {
            return;
        }
        isGetListing=true;
        // Loading is shown only after the guard passes, so a dropped call never opens an indicator
        // that no callback of its own would close.
        getView().showLoading("");
        mModel.saveWholesale(id,json).compose(RxThreadUtils.<WholesaleSaveBean>observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
            @Override
            public void onSuccess(WholesaleSaveBean bean) {
                isGetListing=false;
                // A status of 1 sends a fixed success text to showSuccess. Any other status shows
                // the server message.
                if(bean.getStatus()==1)
                {
                    getView().showSuccess("保存成功");
                }else {
                   getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                isGetListing=false;
                getView().showErrorToast(message);
            }

            @Override
            public void onFinish() {
                isGetListing=false;
                getView().hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * identifier, details and realy_amount are forwarded to the model as given; the amount stays a
     * string.
     */
    @Override
    public void executeSpthd(String identifier, String details, String realy_amount) {
        mModel.executeSpthd(identifier,details,realy_amount).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                // A status of 1 triggers showSuccessFinish with a fixed literal. Any other status
                // shows the server message as an error toast.
                if(bean.getStatus()==1)
                {
                    getView().showSuccessFinish("验收成功");
                }else {
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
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
     * isDefault never reaches the model; only getAll_list is forwarded. isDefault picks which view
     * callback gets the result: true goes to getCommonFilterDefault, false goes to
     * getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(String customer_id, int page, int rows, String fields, boolean getAll_list, boolean isDefault) {
        mModel.getCommonFilter(customer_id, page, rows, fields,getAll_list).compose(RxThreadUtils.<CommonFilterEntity>observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CommonFilterEntity bean) {
                if(isDefault)
                {
                    getView().getCommonFilterDefault(bean);
                }else {
                    getView().getCommonFilterSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                if(errorCode==1002)
                {
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(errorCode);
                }
                // On failure the view gets the error code and refreshDataError, and the indicator
                // is hidden here as well as in onFinish.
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

    /**
     * typeIdStr is forwarded with identifier and platform, and the parsed result goes to the
     * view's getRejectedType.
     */
    @Override
    public void getGongHuosShangList(String identifier, String platform,String typeIdStr) {
        getView().showLoading("");
        mModel.getGongHuosShangList(identifier,platform,typeIdStr).compose(RxThreadUtils.<RejectedTypeEntity>observableToMain()).subscribe(new ApiCallback<RejectedTypeEntity>() {
            @Override
            public void onSuccess(RejectedTypeEntity bean) {
               getView().getRejectedType(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                if(errorCode==1002)
                {
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(errorCode);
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

    @Override
    public void getGoodPriceList(String region, String page, String rows, String keyword, boolean isFirst_time, String supplier_id,String classin, String is_pge, String identifier,String name) {
        // isFirst_time is not sent to the server. The callback keeps it and returns it with the
        // result.
        getView().showLoading("");
        // The model takes eleven arguments in this order: region, page, rows, keyword, an empty
        // string, supplier_id, another empty string, classin, name, identifier, is_pge. The last
        // three therefore arrive in a different order from this method's parameters.
        mModel.getGoodPriceList(region,page,rows,keyword,"",supplier_id,"",classin,name,identifier,is_pge).compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity bean) {
                getView().showGoodsPriceList(bean,isFirst_time);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // A failure still calls showGoodsPriceList, passing null and the same isFirst_time
                // flag. The view therefore receives a null entity whenever the request fails.
                getView().showGoodsPriceList(null,isFirst_time);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Opens the loading indicator, then forwards mId and json unchanged. onFinish closes the
     * indicator.
     */
    @Override
    public void updateDetail(String mId, String json) {
        getView().showLoading("");
        mModel.updateDetail(mId,json).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                // updateResult is called only when the status is 1. Any other status shows the
                // server message instead.
                if(data.getStatus()==1)
                {
                    getView().updateResult();
                }else {
                    getView().showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                // A transport or API failure shows the callback's message as an error toast.
                // updateResult is not called.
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
     * The four location arguments are passed through unchanged. No indicator is opened here, and a
     * failure is ignored, so the view hears only of a successful reply.
     */
    @Override
    public void getWarehouseInfo(String supplier_id, String province_id, String zipcode, String city_city) {
        mModel.getWarehouseInfo(supplier_id,province_id,zipcode,city_city).compose(RxThreadUtils.<SupplierBean>observableToMain()).subscribe(new ApiCallback<SupplierBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SupplierBean bean) {
                getView().showWarehouseInfo(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }

            @Override
            public void onFinish() {
                // Closes a loading indicator that this method never opened.
                getView().hideLoading();
            }
        });
    }

    /**
     * Forwards qudao_id alone. Success goes to showQudaoInfo, and failure is silent.
     */
    @Override
    public void getQudaoInfo(String qudao_id) {
        mModel.getQudaoInfo(qudao_id).compose(RxThreadUtils.<WholesaleChannelBean>observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(WholesaleChannelBean bean) {
                getView().showQudaoInfo(bean);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }

            @Override
            public void onFinish() {
                // As in getWarehouseInfo, the indicator is only closed here and was never opened
                // by this call.
                getView().hideLoading();
            }
        });
    }
}
