/*
 * Loads data for query screens through QueryConditionModel: member tags, two list lookups, a
 * key-based condition list, and a paged, sortable filter result. Each method calls the model,
 * moves delivery through RxThreadUtils.observableToMain, and subscribes an ApiCallback. That
 * callback registers its Disposable with addSubscription and forwards the result bean to a
 * matching IQueryConditionContract view method. The first four requests ignore failures and only
 * clear loading in onFinish. The two filter requests report the error code and send refresh error
 * and finish signals to the view. Only getList opens a loading indicator itself; the others rely
 * on the caller for that.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.model.QueryConditionModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class QueryConditionPresenter extends XDBasePresenter<IQueryConditionContract.View> implements IQueryConditionContract.Presenter {
    /**
     * Built once in the constructor and shared by all six requests.
     */
    private final QueryConditionModel mModel;

    public QueryConditionPresenter() {
        mModel = new QueryConditionModel();
    }

    @Override
    public void getMemberTags(final String storeid) {
        mModel.getMemberTags(storeid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberTagListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(MemberTagListBean object) {
                        getView().showTags(object);
                    }

                    // The failure is swallowed, with no toast and no error state, so the view
                    // keeps whatever tags it showed before; loading is still cleared in onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object object) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getZbckList(String wId, String key, String storeId, final boolean isDraw) {
        // isDraw is declared final because the anonymous ApiCallback captures it. It is never sent
        // to the model and is only handed back unchanged with the result.
        mModel.getZbckList(wId, key, storeId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryZbckListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryZbckListBean object) {
                        getView().showZbckList(object, isDraw);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getLdckList(String wId, String storeId, final boolean isDraw) {
        // Follows the same pattern as getZbckList without the key argument, and isDraw again
        // travels only to the view.
        mModel.getLdckList(wId, storeId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryLdckListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(InventoryLdckListBean object) {
                        getView().showLdckList(object, isDraw);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getList(String key) {
        // This is the only request in this class that opens a loading indicator before
        // subscribing; onFinish closes it, so the two must stay paired.
        getView().showLoading("");
        mModel.getList(key)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<QueryConditionEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(QueryConditionEntity object) {
                        getView().getListSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getCommonFilterDrawer(String key, int pageIndex, int pageSize, String sortField, boolean isDESC) {
        // Calls the model with the same arguments as getCommonFilter. Only the view callbacks
        // differ, getCommonFilterDrawerSuccess instead of getCommonFilterSuccess, so the view can
        // tell the two results apart.
        mModel.getCommonFilter(key, pageIndex, pageSize, sortField, isDESC)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity object) {
                        getView().getCommonFilterDrawerSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        // Every failure code reaches showErrorType unchanged; for example, 1002
                        // arrives as 1002 and 500 arrives as 500.
                        if (code == 1002) {
                            getView().showErrorType(1002);

                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        // hideLoading runs here and again in onFinish. If ApiCallback calls both
                        // on a failure, the view gets two hideLoading calls and must tolerate
                        // that.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // refreshDataFinish is sent on every finish, but refreshDataError only on
                        // failure. If onFinish follows onFailure, a failed request therefore
                        // signals the error before the finish.
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getCommonFilter(String key, int pageIndex, int pageSize, String sortField, boolean isDESC) {
        mModel.getCommonFilter(key, pageIndex, pageSize, sortField, isDESC)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity object) {
                        getView().getCommonFilterSuccess(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        // Error handling mirrors getCommonFilterDrawer line for line, so a change
                        // to one usually belongs in both.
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
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }
}
