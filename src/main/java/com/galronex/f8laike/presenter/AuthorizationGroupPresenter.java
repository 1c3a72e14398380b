/*
 * Handles authorization groups: listing, creating, updating and deleting them, and loading and
 * saving their menu permissions in three forms (group menus by type, custom menus and custom
 * document menus). Each method calls AuthorizationGroupModel, switches the Observable to the main
 * thread with RxThreadUtils, registers the Disposable through addSubscription and reports to the
 * IAuthorizationGroupContract view. Every method except getGroupList calls showLoading before its
 * request, and all of them call hideLoading in onFinish. Only getGroupList passes failure codes to
 * the view, and there is no busy flag, so calls made at the same time each run.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.SaveMenuPermission;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.model.AuthorizationGroupModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthorizationGroupPresenter extends XDBasePresenter<IAuthorizationGroupContract.View> implements IAuthorizationGroupContract.Presenter {

    /**
     * Created once in the constructor and shared by all eleven requests.
     */
    private final AuthorizationGroupModel mModel;


    public AuthorizationGroupPresenter() {
        mModel = new AuthorizationGroupModel();
    }

    /**
     * Fetches one page of groups filtered by keyword. It does not call showLoading, but still
     * calls hideLoading and refreshDataFinish in onFinish. A failure passes its code to
     * showErrorType and then calls refreshDataError.
     */
    @Override
    public void getGroupList(int page,int pageSize,String keyword) {
        mModel.getGroupList(page,pageSize,keyword).compose(RxThreadUtils.<AuthGroupListEntity>observableToMain())
                .subscribe(new ApiCallback<AuthGroupListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with the base presenter before any result
                        // arrives, as in every request below.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(AuthGroupListEntity entity) {
                        getView().showGroupList(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Both branches pass the same code, so 1002 is handled like any other
                        // code.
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
     * Creates a group from code, name and grouptype. The response is typed Object and never read,
     * so any successful reply triggers addSuccess.
     */
    @Override
    public void saveGroup(String code, String name,String grouptype) {
        getView().showLoading("");
        mModel.saveGroup(code,name,grouptype).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().addSuccess();
                    }


                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        // The indicator is cleared only here; onSuccess does not touch it.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Updates the group identified by id. It reports through the same addSuccess callback as
     * saveGroup, so the callback alone does not tell the view whether it was a create or an
     * update.
     */
    @Override
    public void updateGroup(String id,String code, String name, String grouptype) {
        getView().showLoading("");
        mModel.updateGroup(id,code,name,grouptype).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().addSuccess();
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
     * Takes the same arguments as updateGroup but calls the model's jobs-group update; success is
     * again reported through addSuccess.
     */
    @Override
    public void updateJobsGroup(String id,String code, String name, String grouptype) {
        getView().showLoading("");
        mModel.updateJobsGroup(id,code,name,grouptype).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().addSuccess();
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
     * Deletes the group by id and signals success through addSuccess, like the create and update
     * calls, so one view handler serves all four.
     */
    @Override
    public void delete(String id) {
        getView().showLoading("");
        mModel.delete(id).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().addSuccess();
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
     * Loads the menu tree for group id, with type passed to the model unchanged, and hands the
     * GroupMeauEntity to showGroupMeauList.
     */
    @Override
    public void getGroupMeauList(String id,String type) {
        getView().showLoading("");
        mModel.getGroupMeauList(id,type).compose(RxThreadUtils.<GroupMeauEntity>observableToMain())
                .subscribe(new ApiCallback<GroupMeauEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GroupMeauEntity s) {
                        getView().showGroupMeauList(s);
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
     * Loads the custom menu permissions for id as a list of CustomAuthBean. The list goes to
     * ShowCustomMeauList as received, with no null or empty check here.
     */
    @Override
    public void getCustomGroupMeauList(String id) {
        getView().showLoading("");
        mModel.getCustomGroupMeauList(id).compose(RxThreadUtils.<List<CustomAuthBean>>observableToMain())
                .subscribe(new ApiCallback<List<CustomAuthBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomAuthBean> s) {
                        getView().ShowCustomMeauList(s);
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
     * Saves a fastjson JSONObject that the caller builds. The presenter neither reads nor changes
     * it, so the caller owns its structure. Success is reported through saveSuccess, which all
     * three permission-save methods share.
     */
    @Override
    public void saveCustomMenuPermission(JSONObject jsonObject) {
        getView().showLoading("");
        mModel.saveCustomMenuPermission(jsonObject).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().saveSuccess();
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
     * Document-menu version of getCustomGroupMeauList; it returns CustomDocAuthBean items to
     * ShowCustomDocMeauList without checking them.
     */
    @Override
    public void getCustomDocGroupMeauList(String id) {
        getView().showLoading("");
        mModel.getCustomDocGroupMeauList(id).compose(RxThreadUtils.<List<CustomDocAuthBean>>observableToMain())
                .subscribe(new ApiCallback<List<CustomDocAuthBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomDocAuthBean> s) {
                        getView().ShowCustomDocMeauList(s);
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
     * Document-menu version of saveCustomMenuPermission. The JSONObject is passed through
     * unchanged, and success again triggers saveSuccess.
     */
    @Override
    public void saveCustomDocMenuPermission(JSONObject jsonObject) {
        getView().showLoading("");
        mModel.saveCustomDocMenuPermission(jsonObject).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().saveSuccess();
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
     * Saves group menu permissions from a SaveMenuPermission object rather than raw JSON, and
     * reports through the same saveSuccess callback as the two custom saves.
     */
    @Override
    public void saveMenuPermission(SaveMenuPermission saveMenuPermission) {
        getView().showLoading("");
        mModel.saveMenuPermission(saveMenuPermission).compose(RxThreadUtils.<Object>observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        getView().saveSuccess();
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

}
