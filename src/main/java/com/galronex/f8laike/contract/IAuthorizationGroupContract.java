/*
 * Declares the three roles for managing groups and their menu permissions: a Model whose calls
 * each return an RxJava Observable, a View that receives loading, toast, refresh-state and result
 * callbacks, and a Presenter bound to that View. Each Presenter method takes the same arguments as
 * the Model method of the same name but returns void. Its outcome can therefore reach the screen
 * only through View callbacks such as showGroupList, showGroupMeauList or saveSuccess. The
 * operations cover paged group listing, creating, updating and deleting groups, and reading and
 * saving menu permissions in one typed form and two custom forms carried as JSONObject.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.SaveMenuPermission;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;

import io.reactivex.Observable;

import java.util.List;

public interface IAuthorizationGroupContract {

    interface Model extends IXDModel {
        Observable<AuthGroupListEntity> getGroupList(int page, int pageSize, String keyword);

        /**
         * The argument order here is code, name, remark, while updateGroup puts name before code
         * after the groupId. Two String arguments can be swapped between these calls without a
         * compile error.
         */
        Observable<Object> saveGroup(String code, String name, String remark);

        Observable<Object> updateGroup(String groupId, String name, String code, String remark);

        Observable<Object> updateJobsGroup(String groupId, String jobsGroupId, String jobsGroupName, String jobsGroupCode);

        Observable<Object> delete(String jobsGroupId);

        Observable<GroupMeauEntity> getGroupMeauList(String groupId, String systemType);

        Observable<Object> saveMenuPermission(SaveMenuPermission entity);

        //业务查询列表
        Observable<List<CustomAuthBean>> getCustomGroupMeauList(String resourceTypeCode);

        //业务查询列表
        Observable<List<CustomDocAuthBean>> getCustomDocGroupMeauList(String resourceTypeCode);

        /**
         * Unlike saveMenuPermission, which takes the typed SaveMenuPermission entity, both custom
         * saves accept a raw JSONObject, so the shape of the payload is not checked at compile
         * time.
         */
        Observable<Object> saveCustomMenuPermission(JSONObject jsonObject);

        Observable<Object> saveCustomDocMenuPermission(JSONObject jsonObject);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showGroupList(AuthGroupListEntity entity);

        void addSuccess();

        void saveSuccess();

        void showGroupMeauList(GroupMeauEntity entity);

        void ShowCustomMeauList(List<CustomAuthBean> jsonObject);

        void ShowCustomDocMeauList(List<CustomDocAuthBean> jsonObject);

        void showErrorType(int type);

    }


    interface Presenter extends IXDBasePresenter<View> {

        void getGroupList(int page, int pageSize, String keyword);

        void saveGroup(String code, String name, String remark);

        void updateGroup(String groupId, String name, String code, String remark);

        void updateJobsGroup(String groupId, String jobsGroupId, String jobsGroupName, String jobsGroupCode);

        void delete(String jobsGroupId);

        void getGroupMeauList(String groupId, String systemType);

        void saveMenuPermission(SaveMenuPermission entity);

        void getCustomGroupMeauList(String resourceTypeCode);

        void getCustomDocGroupMeauList(String resourceTypeCode);

        void saveCustomMenuPermission(JSONObject jsonObject);

        void saveCustomDocMenuPermission(JSONObject jsonObject);
    }
}
