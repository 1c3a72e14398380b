/*
 * Covers the signed-in user's own account: changing the nickname, resetting the password, signing
 * out and loading the profile. The saveNick, resetPwd and signOut Model calls return Observables
 * typed Object, so no payload is defined for them. The View learns of outcomes only through
 * saveSuccess, signOutSuccess, showUserList and the error and toast callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CustomerUserProfileEntity;

import io.reactivex.Observable;

/**
 * 我的模块接口.
 */

public interface IUserInfoContract {
    interface Model extends IXDModel {
        //修改昵称
        Observable<Object> saveNick(String nick);

        //重置密码
        Observable<Object> resetPwd(String pwd);

        //退出登录
        Observable<Object> signOut();

        Observable<CustomerUserProfileEntity> getUserInfo();
    }

    interface View extends IXDBaseView {

        void saveSuccess();

        void signOutSuccess();

        void showErrorType(int errorId);

        void showToast(String message);

        void showLoading(String msg);

        void showUserList(CustomerUserProfileEntity entity);

        void hideLoading();
    }

    interface Presenter extends IXDBasePresenter<IUserInfoContract.View> {
        //修改昵称
        void saveNick(String nick);

        //重置密码
        void resetPwd(String pwd);

        //退出登录
        void signOut();

        void getUserInfo();


    }
}
