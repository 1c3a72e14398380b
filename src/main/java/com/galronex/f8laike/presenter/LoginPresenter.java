/*
 * Drives the login screen's network calls: each public method optionally checks or hashes its
 * input, calls the matching LoginModel request, passes it through RxThreadUtils.observableToMain,
 * and subscribes an ApiCallback. That callback registers its Disposable with the base presenter
 * and turns the reply into calls on the attached ILoginContract.View. The login methods also write
 * shared preferences and user stores as they go. Every callback calls getView() with no null
 * check, so a view must be attached while requests are in flight.
 */
package com.galronex.f8laike.presenter;

import android.text.TextUtils;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ILoginContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.model.LoginModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.disposables.Disposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Adds no fields beyond the model, so all per-request state lives in the anonymous callbacks and
 * the values they capture.
 */
public class LoginPresenter extends XDBasePresenter<ILoginContract.View>
        implements ILoginContract.Presenter {

    /**
     * Created once in the constructor and reused for every request, so all calls from one
     * presenter go through the same LoginModel instance.
     */
    private final LoginModel mModel;

    public LoginPresenter(){
        mModel = new LoginModel();
    }

    @Override
    public void sendCode(String mobile) {
        // Both checks return before any request is made, so an empty or malformed number produces
        // only a toast and never a subscription.
        if (TextUtils.isEmpty(mobile)) {
            getView().showToast("手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(mobile)) {
            getView().showToast("请输入正确的手机格式");
            return;
        }
        // On success the view gets the whole CodeEntity through setCode; on failure only the
        // server message is toasted and the view is not told.
        mModel.sendCode(mobile).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every subscription in this class is handed to the base presenter's
                // addSubscription as soon as it starts, so the base class holds all of them.
                addSubscription(d);
            }

            @Override
            public void onSuccess(CodeEntity result) {
                getView().setCode(result);
            }

            @Override
            public void onFailure(int code, String msg, Object result) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void register(String json) {
        mModel.register(json).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity result) {
                        // The toast comes before loginRegisterSuccess, so it is shown even if the
                        // view moves on to another screen in that call.
                        getView().showToast("注册成功");
                        getView().loginRegisterSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void registerOld(String json) {
        mModel.registerOld(json).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity result) {
                        // The old registration path only ever reports success to the view;
                        // failures show nothing, and the only other view call is hideLoading in
                        // onFinish.
                        getView().loginRegisterSuccessOld(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void SYLogin(String mobile) {
        // Raises the view's in-flight counter; the matching deleteNetCount in onFinish lowers it
        // again once this request finishes.
        getView().addNetCount();
        mModel.SYLogin(mobile).compose(RxThreadUtils.<SYUserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<SYUserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYUserInfoEntity result) {
                        // The reply's own status decides success, separately from the
                        // transport-level onFailure. For example, a status of 1 stores the data,
                        // and any other value, such as 0, takes the logout branch below.
                        if (result != null){
                            if (result.getStatus() == 1){
                                LogUtils.i("用户信息存储==SY=="+result.getData().getCustomercode());
                                // The SY user data is saved before loginSuccess is called, and
                                // loginSuccess gets null because the view reads the user from the
                                // stored data, not from this argument.
                                UserManager.saveSYUserInfo(result.getData());
                                getView().loginSuccess(null);
                            }else {
                                // A rejected SY login clears the cached home list, both stored
                                // user-info sets and the selected store, so no earlier account's
                                // data survives before the view shows the failure.
                                CommonUtils.clearSet("home_list");
                                CommonUtils.clearSet(Constants.USER_INFO);
                                CommonUtils.clearSet(Constants.SY_USER_INFO);
                                String code = result.getCode();
                                SPUtils.getInstance().put("STORE_SELECT","");
                                getView().loginFaild(code,result.getMessage());
                            }
                        }else {
                            getView().showToast("登录失败,请稍候重试");
                            // A null body is reported with the fixed code "1", so the view's
                            // loginFaild always receives a non-null code even when the server sent
                            // nothing.
                            getView().loginFaild("1","登录失败,请稍候重试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void loginByPWD(final String mobile, String password, String type, final String typeSY) {
        // Hashes the password with SHA-256 before sending it. Every Java platform must provide
        // SHA-256, so the catch only rethrows a checked exception that should not happen. The
        // password must be non-null even for SMS logins, because getBytes runs before the type
        // check.
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        byte[] bytes = digester.digest(password.getBytes());

        StringBuilder hexString = new StringBuilder();
        for (byte item : bytes) {
            // Masking with 0xff turns the signed byte into 0 to 255 before hex formatting. For
            // example, byte -1 becomes 255 and then "ff", while byte 10 becomes "a" and is padded
            // to "0a", so the 32-byte digest always gives 64 hex characters.
            String string = Integer.toHexString(0xff & item);
            if (string.length() == 1) {
                hexString.append('0');
            }
            hexString.append(string);
        }
        password = hexString.toString();
        // For SMS logins the hash is thrown away and an empty password is both sent and stored, so
        // the server gets only the mobile number and the type.
        if ("SMS".equals(type)) {
            password = "";
        }
        // The value stored under "PWD" in the "PWD" preferences file is what was sent: the hex
        // digest, or the empty string for SMS.
        SPUtils.getInstance("PWD").put("PWD",password);
        getView().showLoading("登录中……");
        mModel.loginByPWD(mobile, password, type,typeSY).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity result) {
                        // typeSY is captured as final so the callback can choose the view method:
                        // empty or null goes to loginSuccess, and anything else goes to
                        // loginSuccess2.
                        if (TextUtils.isEmpty(typeSY)){
                            getView().loginSuccess(result);
                        }else {
                            getView().loginSuccess2(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Hides the loading indicator at once on failure before showing the server
                        // message; onFinish also calls hideLoading.
                        getView().hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void loginByCheck(String mobile, String password, String type, String source) {
        // Uses the same hashing, SMS blanking and "PWD" storage as loginByPWD, but then sends the
        // request to the check endpoint with a source value instead of typeSY.
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        byte[] bytes = digester.digest(password.getBytes());

        StringBuilder hexString = new StringBuilder();
        for (byte item : bytes) {
            String string = Integer.toHexString(0xff & item);
            if (string.length() == 1) {
                hexString.append('0');
            }
            hexString.append(string);
        }
        password = hexString.toString();
        if ("SMS".equals(type)) {
            password = "";
        }
        SPUtils.getInstance("PWD").put("PWD",password);
        getView().showLoading("登录中……");
        // A final copy of the mobile number so the anonymous callback can pass it to
        // loginCheckSuccess.
        final String phone = mobile;
        mModel.loginByCheck(mobile, password, type,source).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity result) {
                        // Only the failure path hides the loading dialog, and onFinish is empty,
                        // so after a successful check the dialog stays up until the view closes
                        // it.
                        getView().loginCheckSuccess(result,phone);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        getView().hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getPermission() {
        // Counted with addNetCount and deleteNetCount like SYLogin, so the view can track this
        // request alongside others started at the same time.
        getView().addNetCount();
        mModel.getPermission().compose(RxThreadUtils.<PermissionEntity>observableToMain())
                .subscribe(new ApiCallback<PermissionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PermissionEntity result) {
                        getView().getpermissionSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // A failed permission fetch clears the stored login info before the toast,
                        // so the user is treated as logged out and is not kept half-signed-in
                        // without permissions.
                        UserManager.clearLoginInfo();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getUserStatus() {
        mModel.getUserStatus().compose(RxThreadUtils.<UserStatusBean>observableToMain())
                .subscribe(new ApiCallback<UserStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserStatusBean result) {
                        getView().showUserStatus(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // Any failure fetching the user status also clears the stored login info,
                        // so a stale session is dropped instead of being kept.
                        UserManager.clearLoginInfo();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Lowers the view's network counter; this method never raises it with
                        // addNetCount.
                        getView().deleteNetCount();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getMatchParam() {
        mModel.getMatchParam().compose(RxThreadUtils.<MatchParamBean>observableToMain())
                .subscribe(new ApiCallback<MatchParamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MatchParamBean result) {
                        getView().showMatchParam(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        LogUtils.i(msg);
                        // On failure the "match_fzxx" preference is reset to "0", so later reads
                        // see that value instead of one kept from an earlier successful fetch.
                        SPUtils.getInstance().put("match_fzxx","0");
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getNewVersion() {
        // The version check fails silently: only a successful reply reaches the view through
        // showVersionNew.
        mModel.getNewVersion().compose(RxThreadUtils.<VersionNewBean>observableToMain())
                .subscribe(new ApiCallback<VersionNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VersionNewBean result) {
                        getView().showVersionNew(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getDisplayNames(String word) {
        // Looks up display names for the given word; failures and finish are ignored, so the view
        // hears only about successful results.
        mModel.getDisplayNames(word).compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> result) {
                        getView().showDispalyNames(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
