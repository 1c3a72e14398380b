/*
 * Drives the task-member screen. Each public method starts a request on the shared
 * TaskMemberModel, composes it with RxThreadUtils.observableToMain, and routes the result to the
 * ITaskMemberContract view through getView(). A view must therefore be attached before any method
 * is called. Every subscription hands its Disposable to addSubscription from XDBasePresenter. The
 * presenter keeps no state between calls apart from the model instance.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.ITaskMemberContract;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.model.TaskMemberModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class TaskMemberPresenter extends XDBasePresenter<ITaskMemberContract.View> implements ITaskMemberContract.Presenter {
    /**
     * One model instance is created with the presenter and reused by all four requests below. It
     * is final, so the field cannot be reassigned after construction.
     */
    private final TaskMemberModel mModel = new TaskMemberModel();
    @Override
    public void getTaskMemberList(int taskType, String searchKey, int curPage, int pageSize, String beginDate, String endDate) {

        // Starts the paged member query without calling showLoading. The list goes to
        // showTaskMember, and onFinish calls hideLoading.
        mModel.getTaskMemberList(taskType, searchKey, curPage, pageSize, beginDate, endDate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<TaskGwghListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Passes the disposable to the base presenter's addSubscription. Every
                        // callback in this file registers it the same way, as soon as the
                        // subscription starts.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(TaskGwghListBean data) {
                        getView().showTaskMember(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getTaskActivity(int status, String parameter, int type) {

        // The loading text is an empty string. Because onFailure is empty, onFinish is the only
        // place in this method that hides the indicator.
        getView().showLoading("");
        mModel.getTaskActivity(status, parameter, type).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<TaskMemberActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(TaskMemberActivityBean data) {
                        getView().showMemberActivity(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getMemberCoupon(String id, String customerId, String employeeId) {
        getView().showLoading("");

        mModel.getMemberCoupon(id, customerId, employeeId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberCouponSendBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MemberCouponSendBean data) {
                        getView().showTaskCouponList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        // After the code is reported, the view is told the refresh failed. The
                        // spinner is also hidden here, so it clears on failure without depending
                        // on onFinish.
                        getView().refreshDataError();
                        getView().hideLoading();

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // A failed request yields refreshDataError from onFailure, then this
                        // refreshDataFinish once onFinish is reached. A successful one yields
                        // showTaskCouponList, then this call.
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void sendMemberCoupon(JSONObject param) {
        getView().showLoading("");
        // The JSONObject is forwarded as the caller built it; the presenter does not read or alter
        // any of its keys.
        mModel.sendMemberCoupon(param).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean data) {

                        // The Boolean is auto-unboxed, so only a true result reaches showSuccess.
                        // A false result produces no view call here, only the hideLoading in
                        // onFinish.
                        if (data) {
                            getView().showSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        // Sending reports failures as a toast of the server message, unlike
                        // getMemberCoupon, which passes the code to showErrorType.
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                        getView().hideLoading();
                    }
                });
    }
}
