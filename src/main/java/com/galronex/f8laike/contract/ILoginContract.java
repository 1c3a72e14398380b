/*
 * Declares the view, model and presenter roles for login: phone login, captcha or password login,
 * captcha sending, registration, permissions, match parameters, version and user status checks,
 * and display names. Model calls return RxJava Observables. Most have a Presenter method with the
 * same arguments and a View callback taking the same result type. Several callbacks carry extra
 * context: the phone number in loginCheckSuccess and loginFaild, and two login success variants
 * sharing UserInfoEntity.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ILoginContract {

    /**
     * Besides results, the View exposes addNetCount and deleteNetCount, which take no arguments
     * and can bracket each request as an increment and decrement pair.
     */
    interface View extends IXDBaseView {
        void showLoading(String msg);

        void showToast(String msg);

        void hideLoading();

        void showDispalyNames(List<DisplayNameEntity> entity);

        /**
         * The phone string is not part of UserInfoEntity here, so it is passed alongside the
         * entity for the View to use.
         */
        void loginCheckSuccess(UserInfoEntity entity, String phone);

        void loginSuccess(UserInfoEntity entity);

        /**
         * Takes the same UserInfoEntity as loginSuccess, so which success path occurred is told
         * only by the method called.
         */
        void loginSuccess2(UserInfoEntity entity);

        /**
         * The failure message and the phone number arrive together, letting the View report the
         * error for the number that was tried.
         */
        void loginFaild(String msg, String phone);

        void loginRegisterSuccess(UserInfoEntity entity);

        /**
         * Pairs with register and registerOld, which both emit UserInfoEntity; the two callbacks
         * separate the paths that the shared type cannot.
         */
        void loginRegisterSuccessOld(UserInfoEntity entity);

        void setCode(CodeEntity entity);

        void getpermissionSuccess(PermissionEntity entity);

        /**
         * No argument is passed, so any counter lives inside the View implementation.
         */
        void addNetCount();

        void deleteNetCount();

        void showMatchParam(MatchParamBean entity);

        void showUserStatus(UserStatusBean entity);

        void showVersionNew(VersionNewBean entity);
    }

    /**
     * loginByCheck and loginByPWD share one shape: mobile, a secret (captcha or password), account
     * and token. Both emit UserInfoEntity.
     */
    interface Model extends IXDModel {
        Observable<SYUserInfoEntity> SYLogin(String phone);

        Observable<UserInfoEntity> loginByCheck(String mobile, String captcha, String account, String token);

        Observable<UserInfoEntity> loginByPWD(String mobile, String pwd, String account, String token);

        Observable<CodeEntity> sendCode(String mobile);

        Observable<UserInfoEntity> register(String mobile);

        Observable<UserInfoEntity> registerOld(String mobile);

        Observable<PermissionEntity> getPermission();

        Observable<MatchParamBean> getMatchParam();

        Observable<VersionNewBean> getNewVersion();

        Observable<UserStatusBean> getUserStatus();

        Observable<List<DisplayNameEntity>> getDisplayNames(String pageName);

        /**
         * Both VIP code methods emit VipSendCodeBean. The price adjustment variant adds salesId,
         * discountPrice and remark to mobile, shopId and terminal.
         */
        Observable<VipSendCodeBean> sendVipCode(String mobile, String shopId, String terminal, String checkUserId);

        Observable<VipSendCodeBean> sendPriceAdjustCaptcha(String mobile, String shopId, String terminal, String salesId, String discountPrice, String remark);
    }

    /**
     * Methods return void; results for the View come back through the callbacks bound by
     * IXDBasePresenter to this contract's View.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //登录
        void SYLogin(String phone);

        /**
         * Argument order equals Model.loginByCheck, so values can be forwarded unchanged;
         * loginByPWD below follows the same pattern.
         */
        void loginByCheck(String mobile, String captcha, String account, String token);

        void loginByPWD(String mobile, String pwd, String account, String token);

        //获取验证码
        void sendCode(String phone);

        void register(String phone);

        void registerOld(String phone);

        void getPermission();

        void getMatchParam();

        void getNewVersion();

        void getUserStatus();

        void getDisplayNames(String pageName);
    }
}
