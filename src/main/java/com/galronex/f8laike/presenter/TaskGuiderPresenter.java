/*
 * Fetches guide tasks and several plan lists (Jrgh, Gwgh, Yhj, Srwh, Xmjh) for an
 * ITaskGuiderContract view through one TaskGuiderModel. Each method composes the model's
 * Observable with RxThreadUtils.observableToMain and subscribes an ApiCallback that registers its
 * Disposable in onSubscribe and forwards the result to a view show method. getGuideTaskList,
 * getJrghList and getGwgh call showLoading before the request. The four methods taking type,
 * productId and page do not call showLoading, though their onFinish hides the indicator. Methods
 * with an error path report the code through showErrorType and refreshDataError and end with
 * refreshDataFinish; getGuideTaskList and getGwgh only hide loading.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskGuiderPresenter extends XDBasePresenter<ITaskGuiderContract.View> implements ITaskGuiderContract.Presenter {
    /**
     * Single final model that every request of this presenter goes through.
     */
    private final TaskGuiderModel mModel = new TaskGuiderModel();

    /**
     * Requests the page numbered page of guide tasks ordered by sort and passes the
     * List<TaskMainBean> to showGuideTask.
     */
    @Override
    public void getGuideTaskList(int page, String sort) {
        // Shown with an empty message before subscribing; hideLoading in onFinish closes it again.
        getView().showLoading("");
        mModel.getGuideTaskList(page, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<TaskMainBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<TaskMainBean> data) {
                // The list is handed to the view as the model emitted it.
                getView().showGuideTask(data);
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
     * 获取日规划列表
     */
    @Override
    public void getJrghList() {
        // Takes no arguments and shows loading before subscribing; unlike getGuideTaskList, a
        // failed request here reaches the view.
        getView().showLoading("");
        mModel.getJrghList().compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<TaskJrghListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<TaskJrghListBean> data) {
                getView().showJrghList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // The received code goes to showErrorType unchanged whether or not it is 1002,
                // then the view is told the refresh failed.
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Ends both the loading indicator shown at the start of getJrghList and the
                // refresh state.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }

    /**
     * Requests Gwgh data by type for the week from weekStart to weekEnd, showing loading first,
     * and delivers the List<TaskGwghBean> to showGwgh.
     */
    @Override
    public void getGwgh(int type, String weekStart, String weekEnd) {
        getView().showLoading("");
        mModel.getGwgh(type, weekStart, weekEnd).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<TaskGwghBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<TaskGwghBean> data) {
                getView().showGwgh(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                // Only the loading indicator is closed here; refreshDataFinish is not called for
                // this request.
                getView().hideLoading();
            }
        });
    }

    /**
     * Pages through one Gwgh list. type, productId, page, flag, workstationId, the week bounds and
     * a pcList of TaskGwghBean.PcListBean all go to the model unchanged, and the TaskGwghListBean
     * result goes to showGwghList.
     */
    @Override
    public void getGwghList(final int type, String productId, int page, int flag, final int workstationId, String weekStart, String weekEnd, List<TaskGwghBean.PcListBean> pcList) {
        mModel.getGwghList(type, productId, page, flag, workstationId, weekStart, weekEnd, pcList).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<TaskGwghListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(TaskGwghListBean data) {
                getView().showGwghList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Failure reporting follows the same order as in getJrghList: error type first,
                // then refreshDataError.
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

    /**
     * 获取优惠券列表
     */
    @Override
    public void getYhjList(final int type, String productId, int page, int flag, final int workstationId, String weekStart, String weekEnd, List<TaskGwghBean.PcListBean> pcList) {
        // Takes the same eight arguments in the same order as getGwghList. Its TaskGwghListBean
        // goes to the same showGwghList, so the view receives both lists through one method.
        mModel.getYhjList(type, productId, page, flag, workstationId, weekStart, weekEnd, pcList).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<TaskGwghListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(TaskGwghListBean data) {
                getView().showGwghList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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

    /**
     * Same eight arguments as getGwghList, but the TaskGwghListBean result goes to showSrwhList
     * instead.
     */
    @Override
    public void getSrwhList(final int type, String productId, int page, int flag, final int workstationId, String weekStart, String weekEnd, List<TaskGwghBean.PcListBean> pcList) {
        mModel.getSrwhList(type, productId, page, flag, workstationId, weekStart, weekEnd, pcList).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<TaskGwghListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(TaskGwghListBean data) {
                getView().showSrwhList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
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

    /**
     * Argument order differs from the other list methods: there is no pcList, and workstationId is
     * a String placed after weekStart and weekEnd. The presenter's getXmjhList calls the model's
     * getSmjhList with the arguments in that same order.
     */
    @Override
    public void getXmjhList(final int type, String productId, int page, int flag, String weekStart, String weekEnd, String workstationId) {
        mModel.getSmjhList(type, productId, page, flag, weekStart, weekEnd, workstationId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<TaskGwghListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(TaskGwghListBean data) {
                // This result also goes to showGwghList, the same view method used by getGwghList
                // and getYhjList.
                getView().showGwghList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                if (code == 1002) {
                    getView().showErrorType(1002);
                } else {
                    getView().showErrorType(code);
                }
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                // Closes loading and the refresh state even though this method never showed the
                // indicator.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }
}
