/*
 * Declares the contract for role handling: a paged, searchable role list; creating, updating and
 * deleting roles; and assigning users to a role. Role edits yield plain Object Observables from
 * the Model. The View gets typed RoleEntity and RoleUserListEntity results, plus the argument-free
 * signals addSuccess and updateUserRoleSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IRoleContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void showRoleList(RoleEntity roleEntity);

        /**
         * Receives roleId and keyword back beside the list, because Model.getUserList takes
         * neither.
         */
        void showUserList(RoleUserListEntity listEntity,String roleId,String keyword);

        void updateUserRoleSuccess();

        void addSuccess();
    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getRoleList(int pageNum,int pageSize,String keyword);

        void updateRole(String id, String name, String remark);

        void saveRole(String name, String remark);

        void delete(String id);

        /**
         * The Model's getUserList takes no arguments, so roleId and keyword are not part of that
         * call. showUserList receives both back beside the RoleUserListEntity.
         */
        void getUserList(String roleId,String keyword);

        /**
         * The list of user ids matches Model.updateUserRole, where it is named userIds.
         */
        void updateUserRole(String roleId, List<String> selectedUserList);
    }

    public interface Model extends IXDModel {

        Observable<RoleEntity> getRoleList(int pageNum,int pageSize,String keyword);

        Observable<Object> updateRole(String id, String name, String remark);

        Observable<Object> saveRole(String name, String remark);

        Observable<Object> delete(String id);

        /**
         * The only Model query here with no parameters. Its RoleUserListEntity is the type
         * showUserList takes.
         */
        Observable<RoleUserListEntity> getUserList();

        Observable<Object> updateUserRole(String roleId, List<String> userIds);
    }

}
