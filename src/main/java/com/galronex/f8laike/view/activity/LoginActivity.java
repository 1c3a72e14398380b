/*
 * Runs the phone/account login and registration screen and routes a signed-in user on to
 * LoadingActitity. A tap on tv_login checks the fields for the current mode (REGISTER_TYPE and
 * LOGIN_TYPE) and requires the agreement checkbox; without it, showAlert asks for consent and then
 * resumes the same login or registration. loginCheck calls the presenter's loginByCheck.
 * loginCheckSuccess then points ApiConstants at the returned API URL, fetches the version and
 * calls extracted. extracted either saves the user and runs checkDueDate, or makes a second call,
 * loginByPWD. The click handler, the consent popup and the presenter callbacks share the fields
 * type, check, code and the two mode ints.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ILoginContract;
import com.galronex.f8laike.customview.popuwindow.AgreePopuWindown;
import com.galronex.f8laike.customview.popuwindow.AlertLoginHinePopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.LoginModePopupWindow;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.LoginPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoginActivity extends XDBaseActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {
    /**
     * Order matters: checkPermiss reads this array by index and onRequestPermissionsResult reads
     * grantResults at the same indexes 0 to 2. Request code 1315 ties the request to its result.
     */
    private static String[] PERMISSIONS_STORAGE = {
            permission.CAMERA,
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Kept in a field so onDestroy can cancel it. Each call to startTime replaces it with a new
     * timer.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_show_phone_login)
    LinearLayout llShowPhone;
    @BindView(R.id.img_second)
    ImageView imgSecond;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    /**
     * Holds the SMS code the server returned through setCode. tv_login compares the typed code
     * against it locally. Requesting a new code sets it to null, so every typed code fails until
     * the server answers.
     */
    private String code = "";

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean openWhiteStatusView() {
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(LoginActivity.this)
                .statusBarColor(R.color.transparent)
                .flymeOSStatusBarFontColor(R.color.transparent)//修改 flyme OS 状态栏字体颜色
                .navigationBarColor(R.color.them_blue)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
        // A saved token skips the login screen. finish() only schedules the close, so the listener
        // setup below still runs.
        if (!TextUtils.isEmpty(UserManager.getUserToken())) {
            startActivity(new Intent(this, LoadingActitity.class));
            finish();
        }

        // Both input fields call judgeBtnEnable on every text change, so the login button state
        // always follows the current contents.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tvVersion.setText("v2.56.0");
    }

    /**
     * Enables tvLogin and gives it the white background only when the phone text has at least 11
     * characters and the code or password field is not empty. For example, 10 digits plus a code
     * leaves it disabled. The length counts the raw, untrimmed text, so spaces count too.
     */
    public void judgeBtnEnable() {
        String edtPhoneStr = edtPhone.getText().toString();
        String edtCodeStr = edtCode.getText().toString();
        if (edtPhoneStr.length() >= 11 && !TextUtils.isEmpty(edtCodeStr)) {
            tvLogin.setBackgroundResource(R.drawable.shape_rec_login_bg_white);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.shape_rec_login_bg_blue);
            tvLogin.setEnabled(false);
        }

    }

    /**
     * Asks for all three permissions at once if any one of them is missing. The answer arrives in
     * onRequestPermissionsResult under request code 1315.
     */
    private void checkPermiss() {
        int permisson = ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[0]);
        int permisson1 = ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[1]);
        int permisson2 = ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[2]);
        if (permisson != PackageManager.PERMISSION_GRANTED || permisson1 != PackageManager.PERMISSION_GRANTED || permisson2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    1315);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled. If any of the three results is not granted,
        // the settings dialog opens. Granting all three does nothing further.
        if (requestCode == 1315) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {//同意
            } else {

                showLocIgnoredDialog(LoginActivity.this);
            }
        }
    }

    /**
     * Explains which permissions are off and offers a button to the system app-management
     * settings. Cancel only dismisses the dialog, and the screen stays usable.
     */
    public void showLocIgnoredDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("手机已关闭摄像权限、文件读写权限");
        builder.setMessage("请在 设置-应用权限 (将权限打开)");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                // Reuses request code 1315 when opening the settings screen.
                startActivityForResult(intent, 1315);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void initViewsAndEvents() {
        // The "IS_FIRST" flag lives in its own preferences file and defaults to true. The
        // agreement popup therefore shows on every launch until the user accepts it once.
        if (SPUtils.getInstance("IS_FIRST").getBoolean("IS_FIRST", true)) {
            showDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * Agreement popup for the first launch. Accepting writes IS_FIRST=false so it never shows
     * again. Declining closes the activity, so the screen cannot be used without consent.
     */
    public void showDialog() {
        AgreePopuWindown confirm = (AgreePopuWindown) new XPopup.Builder(getMContext())
                .asCustom(new AgreePopuWindown(LoginActivity.this));
        confirm.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance("IS_FIRST").put("IS_FIRST", false);
                confirm.dismiss();
            }
        });
        confirm.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm.show();
    }

    /**
     * Consent popup shown when the user taps tv_login without ticking the checkbox. type 1 resumes
     * login with the given verifyType; any other value resumes registration. Confirming also sets
     * check and the ticked icon, so later taps skip the popup. Cancel leaves check false and does
     * nothing.
     */
    private void showAlert(int type, String verifyType) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(LoginActivity.this)
                .asCustom(new AlertPopuWindow(LoginActivity.this, "用户协议及隐私政策", "为了更好地保障您的合法权益，请您阅读并同意以下协议《用户服务协议》《隐私政策》"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = true;
                imgCheck.setImageResource(R.mipmap.ic_check);
                initAuthorize();
                if (type == 1) {
                    loginCheck(edtPhone.getText().toString().trim(), verifyType);
                } else {
                    // Same two-step registration as the unticked-free path in onClick: registerOld
                    // first, then register, both with the trimmed phone.
                    mPresenter.registerOld(edtPhone.getText().toString().trim());
                    mPresenter.register(edtPhone.getText().toString().trim());
                }
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.show();
    }

    @Override
    public void setCode(CodeEntity codeEntity) {

        // Saves the server-issued verification code for the local comparison in the tv_login
        // handler.
        code = codeEntity.getEntity().getCode();
    }


    /**
     * Handles a login response. On code 200 it may set the authorize flag. If the user has more
     * than one staff type, it asks for a mode before logging in again; otherwise it persists the
     * user and URLs and hands over to checkDueDate. Any other code only shows the server message
     * as a toast.
     */
    @Override
    public void loginSuccess(UserInfoEntity entity) {
        if (entity != null) {
            if (entity.getCode() == 200) {
                LogUtils.e("======================loginSuccess");
                UserInfoEntity.EntityDTO info = entity.getEntity();
                String customerId = info.getCustomerId();
                String orgCreateTime = info.getOrgCreateTime();

                // The same rule as in extracted and loginSuccess2: a recent enough org creation
                // time (checked by DateUtils) or one of the listed customer IDs turns IS_AUTHORIZE
                // on. Nothing here turns it off; loginCheck resets it to false at the start of
                // each attempt.
                if (DateUtils.isAfter20260101(DateUtils.truncateToDate(orgCreateTime)) || "SXXKJC".equals(customerId) || "CQWR".equals(customerId) || "CDXRDH".equals(customerId) || "E3POS".equals(customerId) || "XWKJ".equals(customerId)) {
                    SPUtils.getInstance().put("IS_AUTHORIZE", true);
                    LogUtils.e("改请求地址,走新授权平台");
                }
                List<Integer> staffTypeList = info.getStaffTypeList();
                // A null list or one with a single entry skips the popup and logs straight in. Two
                // or more entries require a choice.
                if (staffTypeList != null && staffTypeList.size() > 1) {
                    LoginModePopupWindow fhtcModeApop = (LoginModePopupWindow) new XPopup.Builder(this).asCustom(new LoginModePopupWindow(this, ""));
                    fhtcModeApop.setOnFhtcModeListener(new LoginModePopupWindow.OnFhtcModeListener() {
                        @Override
                        public void selectMode(String shopName) {
                            // Repeats the password login with the chosen shop name. It uses the
                            // current type field and the trimmed field contents, so edits made
                            // while the popup is open are sent.
                            mPresenter.loginByPWD(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim(), type, shopName);
                        }
                    });
                    fhtcModeApop.show();
                } else {
                    // The user info is saved before the two base URLs go into the default MMKV
                    // store. Other screens read them under MEMBER_URL and "SYSTEM_URL".
                    UserManager.saveUserInfo(entity);
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode(Constants.MEMBER_URL, info.getBaseMemberUrl());
                    LogUtils.i(info.getBaseSystemUrl());
                    kv.encode("SYSTEM_URL", info.getBaseSystemUrl());

                    checkDueDate(this, info.getDueDate());
                    LogUtils.i("erpSystemAccount=====" + info.getErpSystemAccount());
                }
            } else {
                ToastUtils.showShort(entity.getMessage());
            }
        }
        LogUtils.d("已保存的token:" + UserManager.getUserToken());
    }

    /**
     * After a successful registration, switches type to "SMS" and runs the normal login check with
     * the mobile number the server returned. The code still in edtCode serves as the credential.
     */
    @Override
    public void loginRegisterSuccess(UserInfoEntity bean) {
        if (bean != null) {
            if (bean.getEntity() != null) {
                type = "SMS";
                loginCheck(bean.getEntity().getMobile(), type);

            }
        }

    }

    @Override
    public void loginRegisterSuccessOld(UserInfoEntity bean) {

    }


    /**
     * Same handling as loginSuccess but without the staff-type popup. The user info is saved
     * before info is checked for null.
     */
    @Override
    public void loginSuccess2(UserInfoEntity bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                UserInfoEntity.EntityDTO info = bean.getEntity();
                String customerId = info.getCustomerId();

                String orgCreateTime = info.getOrgCreateTime();

                if (DateUtils.isAfter20260101(DateUtils.truncateToDate(orgCreateTime)) || "SXXKJC".equals(customerId) || "CQWR".equals(customerId) || "CDXRDH".equals(customerId) || "E3POS".equals(customerId) || "XWKJ".equals(customerId)) {
                    SPUtils.getInstance().put("IS_AUTHORIZE", true);
                    LogUtils.e("改请求地址,走新授权平台");
                }
                UserManager.saveUserInfo(bean);
                if (info != null) {
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode(Constants.MEMBER_URL, info.getBaseMemberUrl());
                    LogUtils.i(info.getBaseSystemUrl());
                    kv.encode("SYSTEM_URL", info.getBaseSystemUrl());
                    checkDueDate(this, info.getDueDate());
                    LogUtils.i("erpSystemAccount=====" + info.getErpSystemAccount());

                }
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        }
        LogUtils.d("已保存的token:" + UserManager.getUserToken());
    }

    /**
     * Decides where a logged-in user goes from the account's due date. The loading indicator is
     * hidden first, so every branch below leaves it closed. An empty or null date counts as never
     * expiring and goes straight to LoadingActitity.
     */
    public void checkDueDate(Context context, String dueDateStr) {
        baseHideLoading();
        if (dueDateStr == null || dueDateStr.isEmpty()) {
            // 如果到期时间为空或空字符串，直接放行，不做任何处理
            Intent intent = new Intent(this, LoadingActitity.class);
            startActivity(intent);
            finish();

            LogUtils.i("==========永不过期，不做处理");
            return;
        }
        try {
            // 定义日期时间格式
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // 解析到期日期
            Date dueDate = inputFormat.parse(dueDateStr);

            // A null parse result returns silently and leaves the user on the login screen.
            if (dueDate == null) {
                return;
            }
            LogUtils.i("到期时间==========" + dueDateStr);
            // 获取当前日期
            Date now = new Date();

            // 计算天数差异
            String timeText = DateUtils.calculateRemainingDays(dueDate, now);

            // 格式化日期为 yyyy-MM-dd 格式
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatted as yyyy-MM-dd for display in the reminder popup only. The comparison uses
            // timeText.
            String formattedDate = displayFormat.format(dueDate);

            // 根据不同情况处理
            if (timeText.equals("已到期")) {
                // On an expired account, shows a toast and clears the preferences file named after
                // the user's phone plus three stored sets. There is no navigation, so the user
                // stays on this screen.
                ToastUtils.showShort("账套时间已到期");
                SPUtils.getInstance(UserManager.getUserPhone()).clear();
                CommonUtils.clearSet("home_list");
                CommonUtils.clearSet(Constants.USER_INFO);
                CommonUtils.clearSet(Constants.SY_USER_INFO);
            } else if (timeText.equals("将在今天到期") ||
                    Integer.parseInt(timeText.replaceAll("[^0-9]", "")) <= 5) {
                // 将在5天内到期，显示提示框
                showDueDateReminder(context, formattedDate, timeText);
            } else {
                // 超过5天，放行
                Intent intent = new Intent(this, LoadingActitity.class);
                startActivity(intent);
                finish();
            }

        } catch (ParseException e) {
            ToastUtils.showShort("日期解析失败: " + e.getMessage());

        }
    }


    /**
     * 显示到期时间提醒弹窗
     */
    private void showDueDateReminder(Context context, String dueDate, String remindertimeText) {


        // The reminder cannot be dismissed with Back or an outside touch. Both buttons continue to
        // LoadingActitity, so it only informs and never blocks login.
        AlertLoginHinePopuWindow alertLoginHinePopuWindow = (AlertLoginHinePopuWindow) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(new AlertLoginHinePopuWindow(this, dueDate, remindertimeText));
        alertLoginHinePopuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, LoadingActitity.class);
                startActivity(intent);
                finish();
            }
        });
        alertLoginHinePopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, LoadingActitity.class);
                startActivity(intent);
                finish();
            }
        });
        alertLoginHinePopuWindow.show();
    }


    @Override
    public void showMatchParam(MatchParamBean bean) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {

    }


    @Override
    public void showUserStatus(UserStatusBean bean) {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String showLoading) {
        baseShowLoading(showLoading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    /**
     * Disables the get-code button for 60 seconds and shows the remaining whole seconds once per
     * second. For example, 45500 ms left shows 45. onFinish re-enables the button and restores its
     * label. The null checks stop a tick from touching a missing view.
     */
    public void startTime() {
        tvCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) { // 60秒的倒计时，每1000毫秒更新一次
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCode != null) {
                    tvCode.setTextColor(getResources().getColor(R.color.tab_color));
                    tvCode.setText("  " + millisUntilFinished / 1000 + "  s   ");
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束时执行的操作
                if (tvCode != null) {
                    tvCode.setEnabled(true);
                    tvCode.setTextColor(getResources().getColor(R.color.login_hint));
                    tvCode.setText("获取验证码");
                }
            }
        }.start(); // 启动倒计时
    }


    /**
     * Handles the first login stage. On code 200 with a non-empty apiUrl, it rewrites the global
     * base URLs and fetches the latest version before continuing in extracted. An empty apiUrl
     * ends the flow with no navigation and no message.
     */
    @Override
    public void loginCheckSuccess(UserInfoEntity bean, String phone) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                UserInfoEntity.EntityDTO info = bean.getEntity();
                String baseUrl = info.getApiUrl();
                if (!TextUtils.isEmpty(baseUrl)) {
                    // Keeps only the part before "?api=" and adds a slash. For example,
                    // "base?api=v" becomes "base/". Without a "?api=" part, the whole string gets
                    // the slash.
                    ApiConstants.SYBaseUrl = baseUrl.split("\\?api=")[0] + "/";
                    ApiConstants.SYGoodsUrl = info.getBaseGoodsUrl();
                    mPresenter.getNewVersion();
                    // Both success and failure continue to extracted, so a failed version lookup
                    // never blocks login. Only success stores the version number under
                    // NEW_VERSION.
                    NetworkUtils.getVersion(new NetworkUtils.ApiCallback<VersionNewBean>() {
                        @Override
                        public void onSuccess(VersionNewBean newVersionBean) {
                            SPUtils.getInstance("NEW_VERSION").put("NEW_VERSION", newVersionBean.getData().getVerNo());
                            extracted(info, phone, bean);

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            extracted(info, phone, bean);
                        }
                    });


                }


            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        }
    }

    /**
     * Uses the negated authorize rule. If no condition matches, the user info and URLs are saved
     * and checkDueDate routes the user. Otherwise IS_AUTHORIZE is set and a second login runs
     * through loginSwlect with the same phone and the current type.
     */
    private void extracted(UserInfoEntity.EntityDTO info, String phone, UserInfoEntity bean) {
        String customerId = info.getCustomerId();
        String orgCreateTime = info.getOrgCreateTime();

        if (!DateUtils.isAfter20260101(DateUtils.truncateToDate(orgCreateTime)) &&
                !"SXXKJC".equals(customerId) &&
                !"CQWR".equals(customerId) &&
                !"CDXRDH".equals(customerId) &&
                !"E3POS".equals(customerId) &&
                !"XWKJ".equals(customerId)) {
            LogUtils.e("未修改==========基础请求地址");
            UserManager.saveUserInfo(bean);
            MMKV kv = MMKV.defaultMMKV();
            kv.encode(Constants.MEMBER_URL, info.getBaseMemberUrl());
            LogUtils.i(info.getBaseSystemUrl());
            kv.encode("SYSTEM_URL", info.getBaseSystemUrl());
            checkDueDate(this, info.getDueDate());


        } else {
            SPUtils.getInstance().put("IS_AUTHORIZE", true);
            LogUtils.e("改请求地址,走新授权平台");
            loginSwlect(phone, type);
        }

    }


    @Override
    public void loginFaild(String code, String msg) {

    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }

    /**
     * Cancelling the timer stops further tick callbacks once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * One handler for all bound clicks. Mode changes only rewrite the UI and the mode ints;
     * validation and network calls happen only in the tv_login and tv_code cases.
     */
    @SuppressLint("SetTextI18n")
    @Override
    @OnClick({R.id.tv_code_login, R.id.tv_code, R.id.tv_register, R.id.ll_check, R.id.tv_user_fuwu, R.id.tv_user_yszc, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches between password login (LOGIN_TYPE 0) and SMS-code login (1). The code
            // field is cleared, and tvCode alternates between a get-code button and a
            // forgot-password label.
            case R.id.tv_code_login: {

                if (LOGIN_TYPE == 0) {
                    edtCode.setText("");
                    LOGIN_TYPE = 1;
                    llShowPhone.setVisibility(View.VISIBLE);
                    edtPhone.setHint("手机号");
                    imgSecond.setImageResource(R.mipmap.ic_yzm2);
                    tvCode.setText("获取验证码");
                    tvCode.setBackgroundResource(R.drawable.shape_rec_code);


                    tvCodeLogin.setText("密码登录");
                    edtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edtCode.setHint("验证码");
                } else if (LOGIN_TYPE == 1) {
                    edtCode.setText("");
                    LOGIN_TYPE = 0;
                    llShowPhone.setVisibility(View.GONE);
                    edtPhone.setHint("手机号/账号");

                    imgSecond.setImageResource(R.mipmap.icon_unlock);
                    tvCode.setText("忘记密码?");
                    tvCode.setBackground(null);
                    tvCodeLogin.setText("验证码登录");
                    // TYPE_CLASS_TEXT combined with the password variation makes the field mask
                    // its input. The variation alone would not.
                    edtCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edtCode.setHint("密码");
                }
                break;
            }
            case R.id.tv_code: {
                String phone = edtPhone.getText().toString().trim();

                // Sends a code only in register mode or SMS-login mode. In password-login mode
                // this button acts as forgot password and only shows a toast.
                if (REGISTER_TYPE == 0 || LOGIN_TYPE == 1) {
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    // The stored code is cleared and the countdown starts before the request is
                    // sent. Spaces are removed from the phone and written back, so the field
                    // matches the number the code was sent to.
                    code = null;
                    edtCode.requestFocus();
                    startTime();
                    if (CommonUtils.hasSpace(phone)) {
                        phone = CommonUtils.removeAllSpaces(phone);
                        edtPhone.setText(phone);
                    }
                    mPresenter.sendCode(phone);
                } else {
                    showToast("忘记密码");
                }
                break;
            }
            // Switches between registration (REGISTER_TYPE 0) and login (1). Registration always
            // uses a numeric SMS code and hides the login-mode switch. LOGIN_TYPE itself is left
            // unchanged.
            case R.id.tv_register:
                edtCode.setText("");
                if (REGISTER_TYPE == 1) {
                    REGISTER_TYPE = 0;
                    tvRegister.setText("已注册，直接登录");
                    tvLogin.setText("注册");
                    llShowPhone.setVisibility(View.VISIBLE);
                    edtPhone.setHint("手机号");

                    imgSecond.setImageResource(R.mipmap.ic_yzm2);
                    tvCode.setText("获取验证码");
                    tvCode.setBackgroundResource(R.drawable.shape_rec_code);

                    tvCodeLogin.setVisibility(View.INVISIBLE);
                    edtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (REGISTER_TYPE == 0) {
                    REGISTER_TYPE = 1;
                    tvRegister.setText("未注册，立即注册?");
                    tvLogin.setText("登录");
                    llShowPhone.setVisibility(View.GONE);
                    edtPhone.setHint("手机号/账号");

                    imgSecond.setImageResource(R.mipmap.icon_unlock);
                    tvCode.setText("忘记密码?");
                    tvCode.setBackground(null);
                    tvCodeLogin.setText("验证码登录");
                    tvCodeLogin.setVisibility(View.VISIBLE);
                    edtCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                }

                break;

            // The agreement checkbox. Its state in check decides whether tv_login proceeds
            // directly or shows the consent popup first.
            case R.id.ll_check: {
                check = !check;
                if (check) {
                    imgCheck.setImageResource(R.mipmap.ic_check);
                } else {
                    imgCheck.setImageResource(R.mipmap.ic_un_check);
                }
                break;
            }

            // Login mode validates the account and password, or the phone and SMS code (compared
            // locally with code), and records the method in type. Register mode needs the phone
            // and a matching code. In both, an unticked agreement hides the keyboard and shows
            // showAlert instead of proceeding.
            case R.id.tv_login: {
                String phone = edtPhone.getText().toString().trim();
                //登录
                if (REGISTER_TYPE == 1) {
                    //密码登录
                    if (LOGIN_TYPE == 0) {

                        if (phone.length() == 0) {
                            showToast("请输入手机号或账号");
                            return;
                        }
                        if (edtCode.getText().toString().trim().length() == 0) {
                            showToast("请输入密码");
                            return;
                        }
                        type = "PassWord";
                    } else {
                        if (phone.length() == 0) {
                            showToast("请输入手机号");
                            return;
                        }
                        if (edtCode.getText().toString().trim().length() == 0) {
                            showToast("请输入验证码");
                            return;
                        }
                        type = "SMS";
                        if (!edtCode.getText().toString().trim().equals(code)) {
                            showToast("验证码错误");
                            return;

                        }


                    }
                    if (!check) {
                        CommonUtils.hideSoftInputMethod(LoginActivity.this);
                        showAlert(1, type);
                        return;
                    } else {
                        initAuthorize();
                        // Spaces are removed from the phone before loginCheck, and the field is
                        // updated to match.
                        if (CommonUtils.hasSpace(phone)) {
                            phone = CommonUtils.removeAllSpaces(phone);
                            edtPhone.setText(phone);
                        }
                        loginCheck(phone, type);
                    }
                } else {
                    if (phone.length() == 0) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (edtCode.getText().toString().trim().length() == 0) {
                        showToast("请输入验证码");
                        return;
                    }
                    if (!edtCode.getText().toString().trim().equals(code)) {
                        showToast("验证码错误");
                        return;

                    }
                    if (!check) {

                        CommonUtils.hideSoftInputMethod(LoginActivity.this);
                        showAlert(2, "");
                        return;
                    } else {
                        initAuthorize();
                        mPresenter.registerOld(phone);
                        mPresenter.register(phone);

                    }
                }


                break;
            }
            // Both agreement links open the same WebViewActivity, with no extras in the intent.
            case R.id.tv_user_yszc:
            case R.id.tv_user_fuwu: {
                Intent intent = new Intent(getMContext(), WebViewActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Second login stage, used when the authorize rule matches. It sends the code/password field
     * with an empty shop name through loginByPWD.
     */
    private void loginSwlect(String usercode, String loginType) {


        mPresenter.loginByPWD(usercode, edtCode.getText().toString().trim(), loginType, "");


    }

    /**
     * Resets IS_AUTHORIZE to false before every check, so a flag set during an earlier attempt
     * does not carry over. Then it calls loginByCheck with the current code/password field.
     */
    private void loginCheck(String usercode, String loginType) {
        SPUtils.getInstance().put("IS_AUTHORIZE", false);
        LogUtils.e("loginCheck=======" + SPUtils.getInstance().getBoolean("IS_AUTHORIZE"));

        mPresenter.loginByCheck(usercode, edtCode.getText().toString().trim(), loginType, "");
    }


    /**
     * Either "PassWord" or "SMS". It is set by the tv_login handler and loginRegisterSuccess, and
     * read by the mode popup in loginSuccess and by extracted.
     */
    String type = "PassWord";
    /**
     * Agreement state. It starts false for each new activity instance, so the consent popup
     * appears on the first login attempt.
     */
    boolean check = false;

    /**
     * 0 means password login and 1 means SMS-code login. Only the tv_code_login case toggles it.
     */
    int LOGIN_TYPE = 0;
    int REGISTER_TYPE = 1;//1登录，0注册

    private void initAuthorize() {
    }


    @Override
    public void showVersionNew(VersionNewBean version) {

    }

    @Override
    public void getpermissionSuccess(PermissionEntity bean) {
    }
}
