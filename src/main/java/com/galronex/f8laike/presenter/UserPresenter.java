/*
 * Forwards the user-management screen's requests to a UserModel and routes each result back to the
 * attached IUserContract.View. The requests cover filter data, user counts and pages, role lists,
 * role updates, adding and deleting users, customer profiles and role details. Every method
 * follows one pipeline: the model returns an observable, RxThreadUtils.observableToMain is
 * composed onto it, and an anonymous ApiCallback subscribes. That callback registers its
 * Disposable through addSubscription and maps onSuccess, onFailure and onFinish to view calls. The
 * only state is the model built in the constructor, and no method depends on another having run
 * first. Which callbacks report errors, end the refresh or hide loading differs from method to
 * method.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.model.UserModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserPresenter extends XDBasePresenter<IUserContract.View> implements IUserContract.Presenter {

    /**
     * Built once in the constructor and shared by every request method; each call asks it for an
     * observable and subscribes to that separately.
     */
    private final UserModel mModel;

    public UserPresenter() {
        mModel = new UserModel();
    }

    /**
     * Loads filter data; all five arguments go to the model unchanged, and isFirst has no effect
     * in the presenter itself. This method does not call showLoading, yet both onFailure and
     * onFinish call hideLoading.
     */
    @Override
    public void getCommonFilter(String id, int operateId, int pageIndex, String recordNo, boolean isFirst) {
        mModel.getCommonFilter(id, operateId, pageIndex, recordNo, isFirst)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base presenter keeps the request tracked
                        // with the others; the same step opens every callback in this file.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        getView().getCommonFilterSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        // The failure code reaches showErrorType unchanged on either branch, so
                        // 1002 is reported exactly like any other code; the view is then told the
                        // refresh failed and loading is hidden.
                        if (1002 == code) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // hideLoading is called both here and in onFailure, so the view may
                        // receive it twice for one request and must tolerate repeated calls.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Fetches the user count for a record, role and frId filter. On failure only the code is
     * reported: refreshDataError is not called, unlike in getUserList.
     */
    @Override
    public void getUserListNum(String recordNo, int roleId, int frId) {

        mModel.getUserListNum(recordNo, roleId, frId).compose(RxThreadUtils.<UserListNumBean>observableToMain())
                .subscribe(new ApiCallback<UserListNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserListNumBean entity) {
                        getView().showUserNum(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        getView().showErrorType(code);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * pageSize and pageIndex pass straight to the model, so page numbering is whatever UserModel
     * expects. onFinish ends the refresh before hiding loading, the reverse of the order used in
     * getCommonFilter.
     */
    @Override
    public void getUserList(String recordNo, int pageSize, int pageIndex, int roleId, int frId) {
        mModel.getUserList(recordNo, pageSize, pageIndex, roleId, frId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RoleUserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RoleUserListEntity roleUserListEntity) {
                        getView().getUserListSuccess(roleUserListEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        getView().showErrorType(code);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    /**
     * operatePosition is not sent to the model. It is captured (hence final) and handed back with
     * the result so the view can tie the role list to the position that asked for it. For example,
     * a call with operatePosition 3 ends in getRoleListSuccess(roleEntity, 3).
     */
    @Override
    public void getRoleList(String jobCode, int pageIndex, int pageSize, final int operatePosition) {
        mModel.getRoleList(jobCode, pageIndex, pageSize)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RoleEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RoleEntity roleEntity) {
                        getView().getRoleListSuccess(roleEntity, operatePosition);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * jobCodes goes to the model together with userId, roleId and remark, and is then passed
     * again, with operatePosition, to updateUserRoleSuccess. The view therefore gets back the
     * codes it sent, not anything read from the response.
     */
    @Override
    public void updateUserRole(String userId, String roleId, final List<String> jobCodes, final int operatePosition, String remark) {
        mModel.updateUserRole(userId, roleId, jobCodes, remark)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<APICommonEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(APICommonEntity<Boolean> booleanAPICommonEntity) {
                        getView().updateUserRoleSuccess(booleanAPICommonEntity, jobCodes, operatePosition);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Shows loading before subscribing and clears it in onFinish. The Boolean-carrying entity
     * reaches addUserSuccess without being examined, so the view decides what the result means.
     */
    @Override
    public void addUser(String userName, String realName, String mobile, List<String> roleId, String email, String idCard, String address, String frId, String remarks, String pwd, boolean isLocked) {
        getView().showLoading("");
        mModel.addUser(userName, realName, mobile, roleId, email, idCard, address, frId, remarks, pwd, isLocked)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<APICommonEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(APICommonEntity<Boolean> entity) {
                        getView().addUserSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Only a successful result reaches the view, through deleteUserSuccess; this method neither
     * shows nor hides loading.
     */
    @Override
    public void deleteUser(int uid) {
        mModel.deleteUser(uid).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<APICommonEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(APICommonEntity<Boolean> entity) {
                        getView().deleteUserSuccess(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * As with deleteUser, only onSuccess talks to the view, and no loading state is touched.
     */
    @Override
    public void getCustomerProfile(String customerId) {
        mModel.getCustomerProfile(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerProfileEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerProfileEntity customerProfileEntity) {
                        getView().getCustomerProfileSuccess(customerProfileEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows loading before the request; the UserRoleBean goes to showUserRoleBean, and onFinish
     * clears the loading state.
     */
    @Override
    public void getUserRoleDetail(int uid) {
        getView().showLoading("");
        mModel.getUserRoleDetail(uid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserRoleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserRoleBean userRoleResultEntity) {
                        getView().showUserRoleBean(userRoleResultEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
