/*
 * Fetches and saves the day settlement data through SyDaySettleAccountModel. getNoXiaoShouInfo,
 * getXiaoShouInfo and getJieSuanInfo each load one entity and pass it to the view method of the
 * same name. save sends the collected data and returns the SYNomalEntity reply through
 * saveSuccess. getConfigData stores server config with UserManager and never calls the view. Each
 * request is composed with RxThreadUtils.observableToMain, and its Disposable is given to
 * addSubscription. The four view-facing methods open showLoading before the request and close it
 * with hideLoading in onFinish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYDaySettleAccountContract;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;
import com.galronex.f8laike.model.SyDaySettleAccountModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.disposables.Disposable;

public class SYDaySettleAccountListPersenter extends XDBasePresenter<ISYDaySettleAccountContract.View> implements  ISYDaySettleAccountContract.Presenter {
    /**
     * The single model used by every request method; it supplies the Observable each method
     * subscribes to.
     */
    private final SyDaySettleAccountModel mModel = new SyDaySettleAccountModel();
    @Override
    public void getNoXiaoShouInfo(String store_id, String staff_id, String project_id, String audit_id) {
        // Paired with hideLoading in onFinish, so the indicator lasts until this request ends.
        getView().showLoading("");
        mModel.getNoXiaoShouInfo(store_id,staff_id,project_id,audit_id).compose(RxThreadUtils.<SYNoXiaoShouEntity>observableToMain()).subscribe(new ApiCallback<SYNoXiaoShouEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYNoXiaoShouEntity entity) {
                getView().showNoXiaoShouInfo(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getConfigData(String staff_id, String store_id) {
        // Unlike the other methods, this one neither opens loading nor reports to the view. Its
        // only effect is UserManager.saveConfig in onSuccess.
        mModel.getConfigData(staff_id, store_id).compose(RxThreadUtils.<JSONObjectEntity>observableToMain()).subscribe(new ApiCallback<JSONObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(JSONObjectEntity entity) {
                // Config is saved only when status is 1 and data is non-null. For example, a
                // status 0 reply, or a status 1 reply with null data, reaches no saveConfig call.
                if (entity.getStatus()==1){
                    if (entity.getData()!=null){
                        UserManager.saveConfig(entity.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getXiaoShouInfo(String store_id, String staff_id, String project_id, String audit_id) {
        getView().showLoading("");
        // Takes the same four ids as getNoXiaoShouInfo but requests the SYXiaoShouEntity variant.
        mModel.getXiaoShouInfo(store_id, staff_id, project_id, audit_id).compose(RxThreadUtils.<SYXiaoShouEntity>observableToMain()).subscribe(new ApiCallback<SYXiaoShouEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYXiaoShouEntity entity) {
                getView().showXiaoShouInfo(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getJieSuanInfo(String store_id, String staff_id) {
        getView().showLoading("");
        // Needs only store_id and staff_id, unlike the two info requests above, which also need
        // project_id and audit_id.
        mModel.getJieSuanInfo(store_id, staff_id).compose(RxThreadUtils.<SYJieSuanInfoEntity>observableToMain()).subscribe(new ApiCallback<SYJieSuanInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYJieSuanInfoEntity entity) {
                getView().showJieSuanInfo(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });

    }

    @Override
    public void save(String store_id, String staff_id, String device_id, String project_id, String audit_id, String ext_data, String json_data) {
        getView().showLoading("");
        // ext_data and json_data are already strings here and are passed to the model unchanged.
        // Any building of their content happens in the caller.
        mModel.save(store_id,staff_id,device_id,project_id,audit_id,ext_data,json_data).compose(RxThreadUtils.<SYNomalEntity>observableToMain()).subscribe(new ApiCallback<SYNomalEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYNomalEntity entity) {
                // The SYNomalEntity goes to saveSuccess without a status check; the view reads the
                // outcome from it.
                getView().saveSuccess(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
