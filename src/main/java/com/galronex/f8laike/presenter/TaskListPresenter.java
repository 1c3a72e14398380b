/*
 * Loads guide task lists, guide task detail lists and store task lists for an ITaskListContract
 * view through one TaskListModel. Each of the three methods passes six arguments (an id, a date
 * range, page, pageSize and sort) straight to the model, composes the Observable with
 * RxThreadUtils.observableToMain and subscribes an ApiCallback. The callbacks register their
 * Disposable via addSubscription and send the entity to the matching show method. They report
 * failures through showErrorType followed by refreshDataError and end with hideLoading and
 * refreshDataFinish. None of the methods calls showLoading itself.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ITaskListContract;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.model.TaskListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * 任务列表
 */
public class TaskListPresenter extends XDBasePresenter<ITaskListContract.View> implements ITaskListContract.Presenter {
    /**
     * The one model behind all three requests; final, so every callback works against the same
     * instance.
     */
    private final TaskListModel mModel = new TaskListModel();

    /**
     * Requests a page of guide tasks for storeId between startDate and endDate, ordered by sort,
     * and passes the GuidTaskListEntity to showGuidTaskList.
     */
    @Override
    public void getGuidTaskList(String storeId, String startDate, String endDate, int page, int pageSize, String sort) {
        mModel.getGuidTaskList(storeId, startDate, endDate, page, pageSize, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<GuidTaskListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered as soon as the subscription starts, before any result or failure can
                // arrive.
                addSubscription(d);
            }

            @Override
            public void onSuccess(GuidTaskListEntity data) {
                getView().showGuidTaskList(data);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Any code, 1002 included, is passed to showErrorType as received, e.g. 401 shows
                // type 401, before the refresh is marked failed.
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
     * Keyed by id rather than storeId, with the same date range, paging and sort arguments; the
     * GuidTaskDetailListEntity goes to showGuidTaskDetailList.
     */
    @Override
    public void getGuidTaskDetailList(String id, String startDate, String endDate, int page, int pageSize, String sort) {
        mModel.getGuidTaskDetailList(id, startDate, endDate, page, pageSize, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<GuidTaskDetailListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(GuidTaskDetailListEntity data) {
                getView().showGuidTaskDetailList(data);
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
     * Fetches store tasks for storeId with the same six arguments in the same order and delivers
     * the StoreTaskListEntity to showList.
     */
    @Override
    public void getList(String storeId, String startDate, String endDate, int page, int pageSize, String sort) {
        mModel.getList(storeId, startDate, endDate, page, pageSize, sort).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<StoreTaskListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(StoreTaskListEntity data) {
                getView().showList(data);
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
                // Closes loading and then the refresh state, matching the other two methods of
                // this class.
                getView().hideLoading();
                getView().refreshDataFinish();
            }
        });
    }
}
