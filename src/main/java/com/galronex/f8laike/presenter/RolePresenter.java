/*
 * Drives a role management screen. Each method calls one RoleModel request, composes it with
 * RxThreadUtils.observableToMain(), and subscribes an ApiCallback that registers its Disposable
 * through addSubscription and reports back to the IRoleContract.View. Listing roles follows a
 * paging pattern with showErrorType, refreshDataError and refreshDataFinish. Saving, updating and
 * deleting a role all end in the same addSuccess callback and show the server message as a toast
 * on failure. Every method except getRoleList calls showLoading before its request, and every
 * onFinish calls hideLoading.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IRoleContract;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.model.RoleModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Holds no state besides its model; the view comes from the XDBasePresenter base through
 * getView().
 */
public class RolePresenter extends XDBasePresenter<IRoleContract.View> implements IRoleContract.Presenter {

    /**
     * Single model instance created in the constructor and reused for every role request.
     */
    private final RoleModel mModel;

    public RolePresenter() {
        mModel = new RoleModel();
    }

    /**
     * Fetches one page of roles with the given paging and filter values and passes the RoleEntity
     * to showRoleList. No loading indicator is shown first, though onFinish calls hideLoading.
     */
    @Override
    public void getRoleList(int pageIndex, int pageSize, String filter) {
        mModel.getRoleList(pageIndex, pageSize, filter)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RoleEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(RoleEntity object) {
                        getView().showRoleList(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Either branch forwards the failure code unchanged; for example, 1002
                        // gives showErrorType(1002) and 401 gives showErrorType(401).
                        // refreshDataError then follows for every code.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // hideLoading comes before refreshDataFinish, so the indicator is closed
                        // and then the refresh state is ended.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Creates a role from name and privilegeIds. The response body is typed Object and ignored,
     * because success only triggers addSuccess.
     */
    @Override
    public void saveRole(String name, String privilegeIds) {
        getView().showLoading("");
        mModel.saveRole(name, privilegeIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getView().addSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same as saveRole but also sends the role id. The view cannot tell an update from a creation
     * by the callback alone, because both call addSuccess.
     */
    @Override
    public void updateRole(String id, String name, String privilegeIds) {
        getView().showLoading("");
        mModel.updateRole(id, name, privilegeIds)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getView().addSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * name and id are not sent to the model, which fetches the whole user list. The callback
     * captures them and passes them back with the result, as showUserList(list, name, id).
     */
    @Override
    public void getUserList(String name, String id) {
        getView().showLoading("");
        mModel.getUserList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RoleUserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(RoleUserListEntity object) {
                        getView().showUserList(object, name, id);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Deletes the role with this id. It reuses addSuccess, so the view reacts to a deletion the
     * same way as to a save or an update.
     */
    @Override
    public void delete(String id) {
        getView().showLoading("");
        mModel.delete(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getView().addSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the role id and the list of selected ids in one request; success is reported through
     * updateUserRoleSuccess rather than addSuccess.
     */
    @Override
    public void updateUserRole(String id, List<String> ids) {
        getView().showLoading("");
        mModel.updateUserRole(id, ids)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getView().updateUserRoleSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
