/*
 * Presenter for a customer add and edit screen. Each method calls the one SYAddCustomerModel,
 * composes the returned observable with RxThreadUtils.observableToMain() and subscribes an
 * ApiCallback that forwards results to the attached contract view. Every subscription's Disposable
 * goes to the base presenter's addSubscription. A view must be attached before any method runs,
 * since both the up-front calls and the callbacks use getView(). Only getCustomCondition and
 * saveCustomer open the loading indicator themselves; several other methods only close it in
 * onFinish, so a caller that wants one opens it before calling.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYAddCustomerContract;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.model.SYAddCustomerModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SYAddCustomerPersenter extends XDBasePresenter<ISYAddCustomerContract.View>
        implements ISYAddCustomerContract.Presenter {
    /**
     * The one model every request method calls; it is created with the presenter and never
     * reassigned.
     */
    private final SYAddCustomerModel mModel = new SYAddCustomerModel();
    /**
     * Asks the model for the virtual card status of memberCode. On success the bean goes to the
     * view together with that same memberCode, so the view knows which member the answer is for.
     */
    @Override
    public void getCardStatus(String memberCode) {
        mModel.getCardStatus(memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base presenter as soon as the
                        // subscription starts, before any result arrives.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerVirtualCardBean bean) {
                        getView().showCardStatus(bean,memberCode);
                    }

                    // Failures make no view call here; the only other view change is hideLoading
                    // in onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends card cardId with extra data to memberCode, and on success shows the returned card
     * bean.
     */
    @Override
    public void sendCustomerCard(String memberCode, String cardId, String extra) {
        mModel.sendCustomerCard(memberCode,cardId,extra)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerVirtualCardBean bean) {
                        getView().showSendCard(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Only code 1002 reaches the view, as its message through
                        // showSendCardFiled. Any other failure code changes nothing here, leaving
                        // only the hideLoading in onFinish.
                        switch (code){
                            case 1002:
                                getView().showSendCardFiled(msg);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads extended data for customerId. Unlike most methods here it neither shows nor hides
     * loading, and its failure and finish callbacks are empty.
     */
    @Override
    public void getCustomExtend(String customerId) {
        mModel.getCustomExtend(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomExtendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomExtendBean bean) {
                        getView().showCustomExtend(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Fetches filter options of filterType for the view. Failure and finish are both empty, so on
     * error the view is simply never called.
     */
    @Override
    public void getCustomFilter(String filterType) {
        mModel.getCustomFilter(filterType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomFilterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomFilterBean customFilterBean) {
                        getView().showCustomFilter(customFilterBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Paged, searchable customer list query; all six string arguments go to the model unchanged.
     * Loading is shown first, and completion is reported through refreshDataFinish or, on failure,
     * refreshDataError.
     */
    @Override
    public void getCustomCondition(String page, String pageSize, String keyword, String filter, String orderBy, String orderType) {
        getView().showLoading("");
        mModel.getCustomCondition(page,pageSize,keyword,filter,orderBy,orderType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> maps) {
                        getView().showCustomCondition(maps);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Both branches pass the failure code through, so a code of 1002 arrives
                        // as 1002 and 500 arrives as 500. After that the view gets
                        // refreshDataError and hideLoading.
                        if (code ==1002) {
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Closes both the loading indicator and the list's refresh state.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Searches customers related to customerId by keyword and type, and passes the result bean to
     * showGlResult.
     */
    @Override
    public void getCustomGl(String customerId, String keyword, String type) {
        mModel.getCustomGl(customerId,keyword,type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomEelevanceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomEelevanceBean bean) {
                        getView().showGlResult(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // A failure is reported as showGlResult(null), so the view's showGlResult
                        // has to accept null as the no-result case.
                        getView().showGlResult(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the field settings for a customer form of the given type and hands them to
     * showCustomerInfo.
     */
    @Override
    public void getCustomerFields(String type) {
        mModel.getCustomerFields(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerSettingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerSettingBean bean) {
                        getView().showCustomerInfo(bean);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }
                });
    }

    /**
     * The fields argument is sent to the model as one string in whatever form the caller built it.
     * On success the view receives the save result bean.
     */
    @Override
    public void saveCustomer(String customerId, String fields) {
        getView().showLoading("");
        mModel.saveCustomer(customerId,fields)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerSaveSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerSaveSuccessBean bean) {
                        getView().showSuccess(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Every failure, whatever its code, shows the same fixed save-failure
                        // toast; the server's msg is not shown.
                        getView().showToast("保存失败");
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The detail arrives as a raw map rather than a typed bean and goes straight to showDetail;
     * failures make no view call.
     */
    @Override
    public void getCustomerDetail(String customerId) {
        mModel.getCustomerDetail(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> customerDetailBean) {
                        getView().showDetail(customerDetailBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
