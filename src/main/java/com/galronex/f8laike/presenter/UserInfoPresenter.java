/*
 * Handles the user profile screen: loading the profile, saving a nickname, changing the password
 * and signing out. Each action goes through UserInfoModel, and the result is routed to the
 * IUserInfoContract view. Every request shows loading first, registers its Disposable with
 * addSubscription and hides loading in onFinish. None of the onFailure callbacks calls the view.
 * resetPwd hashes the new password before sending it and, after a successful call, keeps that hash
 * through SPUtils.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.contract.IUserInfoContract;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.model.UserInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserInfoPresenter extends XDBasePresenter<IUserInfoContract.View> implements IUserInfoContract.Presenter {
    /**
     * One model instance is shared by the four requests and created with the presenter.
     */
    private final UserInfoModel mModel = new UserInfoModel();
    @Override
    public void getUserInfo() {
        getView().showLoading("");

        mModel.getUserInfo().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerUserProfileEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CustomerUserProfileEntity data) {
                        // The profile entity is passed unchanged to showUserList.
                        getView().showUserList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void saveNick(String param) {
        getView().showLoading("");
        // The response is typed Object and never read; reaching onSuccess alone triggers
        // saveSuccess.
        mModel.saveNick(param).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().saveSuccess();

                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }
                });
    }

    @Override
    public void resetPwd(String param) {
        getView().showLoading("");

        // Every Java platform is required to provide SHA-256, so the checked exception is only
        // rethrown unchecked instead of handled.
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // SHA-256 of the password as a lowercase hex string
        byte[] digest = instance.digest(param.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF maps the signed byte to 0..255 before formatting. Byte -1 becomes
            // 255 and is written "ff"; without the mask it would format as "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            // Single-digit values get a leading zero so every byte takes exactly two characters.
            // For example, 0x0A becomes "0a", and the 32-byte digest always gives 64 characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        // The parameter now holds the hex text. sb is captured by onSuccess and read again there,
        // so it must not be appended to after this point.
        param = sb.toString();
        // The hash is written to the "PWD" preferences file under key "PWD" only once the server
        // has accepted it, so a refused or failed request leaves the stored value as it was.
        // The model receives the hex digest, not the typed password.
        mModel.resetPwd(param).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // sb.toString() yields the same string that was sent to the model as
                        // param.
                        SPUtils.getInstance("PWD").put("PWD",sb.toString());
                        getView().saveSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public void signOut() {
        getView().showLoading("");
        // signOutSuccess runs only on success, and the response content is not inspected.
        mModel.signOut().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().signOutSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
