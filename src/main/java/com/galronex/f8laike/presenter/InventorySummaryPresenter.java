/*
 * Loads paged inventory summary lists, their detail lists and display names through
 * InventorySummaryModel and pushes each result to IInventorySummaryContract.View. Each method
 * composes the model observable with RxThreadUtils.observableToMain and hands the Disposable to
 * addSubscription. The two list methods share the same handling: a failure reports its code and a
 * refresh error, and finish hides loading and ends the refresh. Neither list method opens a
 * loading indicator itself.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IInventorySummaryContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.model.InventorySummaryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 库存汇总 Presenter
 * */
public class InventorySummaryPresenter extends XDBasePresenter<IInventorySummaryContract.View> implements IInventorySummaryContract.Presenter {
    /**
     * One model per presenter, used by all three methods; the class keeps no other state.
     */
    private final InventorySummaryModel mModel = new InventorySummaryModel();

    @Override
    public void getInventorySummaryList(String s, String e, String keyword, int page, int size, String fieldName, String sort) {
        // The model method called here is showInventorySummaryList; paging (page, size), sorting
        // (fieldName, sort), keyword and the s and e arguments all pass through unchanged.
        mModel.showInventorySummaryList(s, e, keyword, page, size, fieldName, sort)
                .compose(RxThreadUtils.<InventorySummaryEntity>observableToMain())
                .subscribe(new ApiCallback<InventorySummaryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventorySummaryEntity response) {
                        getView().showInventorySummaryList(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Either branch passes the code on unchanged, so 1002 reaches
                        // showErrorType as 1002 and any other code as itself; loading is left to
                        // onFinish to hide.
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
    public void getInventorySummaryDetailList(String s, String e, String keyword, int page, int size, String cid, String gid, String gai) {
        // The detail request adds cid, gid and gai to the list filters and reports through the
        // same error and finish steps as the summary list.
        mModel.getInventorySummaryDetailList(s, e, keyword, page, size, cid, gid, gai)
                .compose(RxThreadUtils.<InventorySummaryDetailEntity>observableToMain())
                .subscribe(new ApiCallback<InventorySummaryDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventorySummaryDetailEntity response) {
                        getView().showInventorySummaryDetailList(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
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
    public void getdisplayNames(String group) {
        // Display names for the group go to the view's showDispalyNames; failures and finish make
        // no view call.
        mModel.getDisplayNames(group)
                .compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> response) {
                        getView().showDispalyNames(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
