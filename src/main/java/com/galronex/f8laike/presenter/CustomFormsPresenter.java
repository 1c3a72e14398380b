/*
 * Drives the customer report screens of an ICustomFormsContract.View through a CustomerFormsModel:
 * filter options, condition, report and total queries, and lookups keyed by glsjid. Each method
 * may first show the loading indicator, then calls the model, applies
 * RxThreadUtils.observableToMain and subscribes an ApiCallback. That callback registers its
 * Disposable, forwards the result to one view method, and turns failure and completion into view
 * calls. The condition, report-info and total queries return an untyped Map<String, Object> and
 * handle failure with showErrorType plus refreshDataError. The glsjid lookups and the report
 * lookup only report the status and hide the indicator, and the two filter requests do nothing on
 * failure or finish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.ICustomFormsContract;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.model.CustomerFormsModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName: CustomFormsPresenter
 */
public class CustomFormsPresenter extends XDBasePresenter<ICustomFormsContract.View> implements ICustomFormsContract.Presenter {

    /**
     * Created in the constructor and shared by all requests in this presenter.
     */
    private final CustomerFormsModel mModel;

    public CustomFormsPresenter() {
        this.mModel = new CustomerFormsModel();
    }


    @Override
    public void getCustomFilter(String userId) {
        // Loads the filter options for userId without a loading indicator; the failure and finish
        // hooks are empty, so a failed load makes no view call.
        mModel.getCustomFilter(userId).compose(RxThreadUtils.<CustomFilterBean>observableToMain()).subscribe(new ApiCallback<CustomFilterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CustomFilterBean data) {
                getView().showCustomFilter(data);
            }

            @Override
            public void onFailure(int status, String msg, Object entityDto) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCustomFilter2(String userId) {
        // Calls the model's getCustomFilter2 instead of getCustomFilter but delivers to the same
        // showCustomFilter, so the view receives both results through one method and cannot tell
        // which request produced them.
        mModel.getCustomFilter2(userId).compose(RxThreadUtils.<CustomFilterBean>observableToMain()).subscribe(new ApiCallback<CustomFilterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(CustomFilterBean data) {
                getView().showCustomFilter(data);
            }

            @Override
            public void onFailure(int status, String msg, Object entityDto) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCustomCondition(String userId, String startDate, String endDate, String customerStr, String pageIndex, String keyword) {
        getView().showLoading("");
        // pageIndex is a String here and is passed to the model unchanged, together with
        // customerStr and keyword.
        mModel.getCustomCondition(userId, startDate, endDate, customerStr, pageIndex, keyword)
                .compose(RxThreadUtils.<Map<String, Object>>observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        // The result is an untyped map whose keys and value types come from the
                        // model's response; the view reads them itself.
                        getView().showCustomCondition(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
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

    @Override
    public void getCustomBelow(String glsjid, String mrz) {
        getView().showLoading("");
        // Only glsjid is sent to the model; mrz is not part of the request and is captured by the
        // callback so it can be passed back together with glsjid.
        mModel.getCustomBelow(glsjid).compose(RxThreadUtils.<CustomConditionBelowBean>observableToMain())
                .subscribe(new ApiCallback<CustomConditionBelowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomConditionBelowBean data) {
                        // Because glsjid and mrz are this call's captured parameters, the view
                        // gets the values that belong to this lookup even if another lookup
                        // started in between.
                        getView().showCustomBelow(data, glsjid, mrz);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        // Failure reports the status only; unlike the condition and report
                        // queries, no refreshDataError follows.
                        getView().showErrorType(status);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getCustomBelowSingle(String glsjid, String mrz) {
        getView().showLoading("");
        // Makes the same model request as getCustomBelow with the same glsjid; the two methods
        // differ only in the view method that receives the result.
        mModel.getCustomBelow(glsjid).compose(RxThreadUtils.<CustomConditionBelowBean>observableToMain())
                .subscribe(new ApiCallback<CustomConditionBelowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomConditionBelowBean data) {
                        getView().showCustomBelowSingle(data, glsjid, mrz);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        getView().showErrorType(status);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getCustomReport(String member_ids) {
        getView().showLoading("");
        // member_ids is forwarded as a single string; the presenter does not split or check it.
        mModel.getCustomReport(member_ids).compose(RxThreadUtils.<CustomReportBean>observableToMain())
                .subscribe(new ApiCallback<CustomReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomReportBean data) {
                        getView().showCustomReport(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        getView().showErrorType(status);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getReportInfo(String userId, String startDate, String endDate, String customerStr, String pageIndex, String keyword, String copyCustomerStr) {
        // The indicator shown here is hidden by this request. Its onFinish also closes the
        // refresh state.
        getView().showLoading("");
        mModel.getReportInfo(userId, startDate, endDate, customerStr, pageIndex, keyword, copyCustomerStr)
                .compose(RxThreadUtils.<Map<String, Object>>observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        getView().showReportInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object entityDto) {
                        // The server message is logged with a "===" prefix before the code reaches
                        // the view; msg itself is not passed to the view.
                        LogUtils.i("===" + msg);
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
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getTotalInfo(String userId, String startDate, String endDate, String customerStr) {
        getView().showLoading("");
        // Like getReportInfo, this request hides its own indicator in onFinish.
        mModel.getTotalInfo(userId, startDate, endDate, customerStr)
                .compose(RxThreadUtils.<Map<String, Object>>observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        getView().showTotalInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object entityDto) {
                        // Same failure path as getReportInfo: log the message, report the code,
                        // then mark the refresh as failed.
                        LogUtils.i("===" + msg);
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
                        getView().refreshDataFinish();
                    }
                });
    }
}
