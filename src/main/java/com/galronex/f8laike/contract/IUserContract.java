/*
 * Defines the model, view and presenter roles for user and role administration: listing and
 * counting users, reading a customer profile, fetching roles and filter dictionaries, and adding,
 * deleting or re-roling a user. Model methods return RxJava Observables, while every Presenter
 * method returns void, so a result can only reach the screen through a View callback. The View
 * type is bound to the Presenter through IXDBasePresenter<View>.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;

import io.reactivex.Observable;

import java.util.List;

public interface IUserContract {
    interface Model extends IXDModel {
        Observable<UserRoleBean> getUserRoleDetail(int id);
        /**
         * Takes customerNo, which the Presenter's updateUserRole does not have; the Presenter
         * instead takes markIconIndex and remark, which this call does not have.
         */
        Observable<APICommonEntity<Boolean>> updateUserRole(String id,String userName,List<String> roleIds,String customerNo);
        //获取公共类过滤数据列表
        Observable<CommonFilterEntity> getCommonFilter(String dictType , int page, int size, String searchValue,boolean isCommon);
        //获取用户列表数量
        Observable<UserListNumBean> getUserListNum(String timeRange,int page ,int size);
        //获取用户档案列表
        Observable<RoleUserListEntity> getUserList(String customerName, int customerType, int pageNo, int pageSize, int customerLevel);
        //获取客户档案信息
        Observable<CustomerProfileEntity> getCustomerProfile(String customerId);
        //获取角色获取列表
        Observable<RoleEntity> getRoleList(String keywords, int type, int pageLimit);
        //删除用户
        Observable<APICommonEntity<Boolean>> deleteUser(int id);
        //新增用户
        Observable<APICommonEntity<Boolean>> addUser(String userName,String realName,String password,List<String> roleIds,
                                                     String deptId,String phone,String email,String state,String description,
                                                     String face,boolean markDefaultPwd);
    }

    interface View extends IXDBaseView {
       void getUserListSuccess(RoleUserListEntity roleUserListEntity) ;
       void getCustomerProfileSuccess(CustomerProfileEntity customerProfileEntity);
       void resetDataNo();
       /**
        * pageNo can only come from Presenter.getRoleList, because Model.getRoleList takes a page
        * limit but no page number.
        */
       void getRoleListSuccess(RoleEntity roleEntity, int pageNo);
       void showUserNum(UserListNumBean userListNumBean);
       void showUserRoleBean(UserRoleBean userRoleBean);
       void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
       void deleteUserSuccess(APICommonEntity<Boolean> result);
       /**
        * markIconIndex and the role list arrive beside the server result, but Model.updateUserRole
        * neither accepts nor returns an index, so an implementation has to keep the value from the
        * Presenter call to supply it here.
        */
       void updateUserRoleSuccess(APICommonEntity<Boolean> common, List<String> data,int markIconIndex);
       void addUserSuccess(APICommonEntity<Boolean> common);
       void refreshDataNo();
       void refreshDataError();
       void showErrorType(int errorId);
       void showToast(String message);
       void refreshDataFinish();
       void showLoading(String s);
       void hideLoading();
    }


    interface Presenter extends IXDBasePresenter<View> {
        void getUserRoleDetail(int id);
        void updateUserRole(String id, String userName, List<String> roleIds, int markIconIndex, String remark);
        /**
         * isAll sits in the position that Model.getCommonFilter names isCommon, and search in the
         * position named searchValue.
         */
        void getCommonFilter(String dictType , int page, int size, String search,boolean isAll);
        void getUserListNum(String timeRange,int page ,int size);
        void getUserList(String customerName, int customerType, int pageNo, int pageSize, int customerLevel);
        void getCustomerProfile(String customerId);
        void getRoleList(String keywords, int type, int pageLimit,int pageNo);
        void deleteUser(int id);
        /**
         * nickName occupies the slot that Model.addUser names realName, and roles the slot named
         * roleIds; the remaining arguments line up one to one.
         */
        void addUser(String userName,String nickName,String password,List<String> roles,String deptId,String phone,
                     String email,String state,String description,
                     String face,boolean markDefaultPwd);

    }
}
