/*
 * Splash screen that decides where the user goes after start-up. On start it records the
 * IS_AUTHORIZE flag for the stored user and asks the presenter for permissions.
 * getpermissionSuccess stores the permission flags in SPUtils, MMKV and BaseApplication fields,
 * and takes the SY base URL from the user's apiUrl. It then calls either SYLogin or getUserStatus,
 * whose callbacks (loginSuccess, showUserStatus) pass the due date to checkDueDate. checkDueDate
 * either wipes the session and returns to LoginActivity, shows a reminder popup, or calls
 * startMain, so the bean field must be filled by getpermissionSuccess before that point.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ILoginContract;
import com.galronex.f8laike.customview.popuwindow.AlertLoginHinePopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.LoginPresenter;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.zzsy.SelfSYShapeActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoadingActitity extends XDBaseActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View{

    /**
     * Permission response kept by getpermissionSuccess; every later startMain call passes it on
     * and reads its menu permissions.
     */
    private PermissionEntity bean;
    /**
     * Number of in-flight requests reported through addNetCount/deleteNetCount; the loading
     * indicator is meant to be visible while it is above zero.
     */
    int netCount=0;

    /**
     * Copied from the MSA100 menu entry; together with an apiUrl containing "?api=" it decides
     * whether SYLogin is called.
     */
    boolean hasSYHomePermission=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initViewsAndEvents() {
        // IS_AUTHORIZE is only rewritten when a stored user exists; otherwise the previously
        // stored value stays.
        UserInfoEntity userinfo = UserManager.getUserInfo();
        if (userinfo!=null){
        String customerId = userinfo.getEntity().getCustomerId();
        // True when the org creation time, truncated to a date, passes the DateUtils date check,
        // or when the customer ID equals one of the listed codes.
        if(DateUtils.isAfter20260101(DateUtils.truncateToDate(userinfo.getEntity().getOrgCreateTime()))
                ||"SXXKJC".equals(customerId)
                ||"CQWR".equals(customerId)
                ||"CDXRDH".equals(customerId)
                ||"E3POS".equals(customerId)
                ||"XWKJ".equals(customerId)
        ) {

            LogUtils.e("改请求地址,走新授权平台");
            SPUtils.getInstance().put("IS_AUTHORIZE",true);
        }else{
            SPUtils.getInstance().put("IS_AUTHORIZE",false);
            }
        }

        // This request starts the whole chain: its success callback leads to the login or status
        // request that finally navigates away.
        mPresenter.getPermission();  // 先获取权限
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showMatchParam(MatchParamBean bean) {

    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void loginSuccess(UserInfoEntity bean) {
        LogUtils.i("=========loginSuccess=");
        if(bean != null) {
            UserInfoEntity.EntityDTO entity = bean.getEntity();
            if (entity != null) {
                // Member and goods base URLs are saved before the due-date check, so they are in
                // place whichever screen opens next.
                MMKV.defaultMMKV().encode(Constants.MEMBER_URL, entity.getBaseMemberUrl());
                MMKV.defaultMMKV().encode("GOODS_URL", entity.getBaseGoodsUrl());
                checkDueDate(this, entity.getDueDate());
            }
        } else{
            // A null login result skips the due-date check and opens the next screen directly.
            startMain(LoadingActitity.this, LoadingActitity.this.bean);
            return;
        }
    }

    /**
     * 检查到期日期，决定是否显示到期提醒弹窗
     */
    public void checkDueDate(Context context, String dueDateValue) {
        // A missing or empty due date is treated as not expiring, and the flow goes straight to
        // startMain.
        if (dueDateValue == null || dueDateValue.isEmpty()) {
            // 添加判空处理，避免空指针
            startMain(LoadingActitity.this, bean);
            return;
        }
        try {
            // 解析后台返回的日期字符串（格式：2027-01-23T00:00:00）
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dueDate = inputFormat.parse(dueDateValue);

            if (dueDate != null) {
                LogUtils.i("==========" + dueDateValue);
                // calculateRemainingDays returns text that is matched below: either the expired
                // marker, the due-today marker, or a text containing the day count.
                String remainingDays = DateUtils.calculateRemainingDays(dueDate, new Date());
                // 获取格式化后的到期日期字符串（yyyy-MM-dd 格式）
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDueDate = outputFormat.format(dueDate);

                // On expiry the flow clears the per-phone SP store, the cached sets and the SY
                // Retrofit client, then empties the watermark list. It also unregisters the
                // lifecycle callbacks before opening LoginActivity, so no session state carries
                // over.
                if (remainingDays.equals("已到期")) {
                    //到期
                    // 显示到期信息
                    ToastUtils.showShort("账套时间已到期");
                    SPUtils.getInstance(UserManager.getUserPhone()).clear();
                    CommonUtils.clearSet("home_list");
                    CommonUtils.clearSet(Constants.USER_INFO);
                    CommonUtils.clearSet(Constants.SY_USER_INFO);
                    OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();

                    WaterMarkManager.LIST.clear();

                    getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
                    startActivity(new Intent(context,LoginActivity.class));
                    finish();
                    return;

                } else if (remainingDays.equals("将在今天到期")) {
                    showDueDateReminder(context, formattedDueDate, remainingDays);
                } else {
                    // All non-digit characters are stripped before parsing. A text carrying 3
                    // yields 3 and shows the reminder; one carrying 12 yields 12 and goes straight
                    // to startMain.
                    int days =Integer.parseInt(remainingDays.replaceAll("[^0-9]", ""));
                    if (days > 5){
                        // 距离到期日>5天
                        startMain(LoadingActitity.this, bean);
                        return;
                    }else {
                        showDueDateReminder(context, formattedDueDate, remainingDays);
                        return;
                    }
                }
            }
        } catch (ParseException e) {
            // A parse failure only shows this toast; no navigation happens on this path.
            ToastUtils.showShort("日期解析失败: " + e.getMessage());
        }
    }

    /**
     * 显示到期日提醒弹窗
     *
     * @param context 上下文
     */
    private void showDueDateReminder(Context context,String formattedDueDate, String remainingDays) {
        // Back press and outside touch cannot dismiss the popup, so the user must press one of its
        // two buttons, and both continue to startMain.
        AlertLoginHinePopuWindow replyStudentPop = (AlertLoginHinePopuWindow) new XPopup.Builder(this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new AlertLoginHinePopuWindow(this, formattedDueDate, remainingDays));
        replyStudentPop.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMain(LoadingActitity.this,bean);
            }
        });
        replyStudentPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMain(LoadingActitity.this,bean);
            }
        });
        replyStudentPop.show();
    }

    @Override
    public void loginFaild(String code, String msg) {
        // Code "402" replaces the server message with a fixed text saying the account is not bound
        // to an employee.
        if ("402".equals(code)){
            msg="该账号未绑定员工";
        }
        showExitDialog(msg);
    }

    /**
     * One-button dialog; confirming opens LoginActivity and finishes this screen.
     */
    private void showExitDialog(String str) {
        AlertPopuWindow popuWindow = (AlertPopuWindow)( new XPopup.Builder(this)).asCustom(new AlertPopuWindow(this, "提示", str, "确认", ""));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoadingActitity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        popuWindow.show();
    }

    @Override
    public void loginSuccess2(UserInfoEntity bean) {

    }

    @Override
    public void loginCheckSuccess(UserInfoEntity bean, String editPhone) {

    }

    @Override
    public void addNetCount() {
        // The loader is shown only when the count goes from 0 to 1, so overlapping requests share
        // one indicator.
        if (netCount == 0){
            showLoading("");
        }
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        // The loader is hidden only when the last outstanding request reports back and the count
        // returns to 0.
        netCount--;
        if (netCount == 0){
            baseHideLoading();
        }
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> bean) {

    }

    @Override
    public void setCode(CodeEntity bean) {

    }

    @Override
    public void showUserStatus(UserStatusBean bean) {
        if(bean!=null) {
            // The status response goes through the same due-date flow as loginSuccess.
            checkDueDate(this, bean.getDueDate());
        }
    }

    @Override
    public void loginRegisterSuccess(UserInfoEntity bean) {

    }

    @Override
    public void loginRegisterSuccessOld(UserInfoEntity bean) {

    }

    @Override
    public void showVersionNew(VersionNewBean bean) {
        if (bean != null && bean.getData() !=null) {
            LogUtils.i("当前版本号============="+bean.getData().getVerNo());
            // Stored in the separate "NEW_VERSION" SP file under a key of the same name.
            SPUtils.getInstance("NEW_VERSION").put("NEW_VERSION",bean.getData().getVerNo());
        }
    }

    @Override
    public void getpermissionSuccess(PermissionEntity bean) {
        if (bean != null) {
            // Kept first so that startMain, reached later through the due-date flow, can read the
            // menu permissions.
            this.bean = bean;
            PermissionEntity.EntityDTO entityDTO = bean.getEntity();
            if (entityDTO != null){
                SPUtils.getInstance().put("IS_ICON_DELETE" , entityDTO.isHasDeletePicPermission());
                SPUtils.getInstance().put("PHOTO_MODE" , entityDTO.isHasPicGoodsPermission());
                SPUtils.getInstance().put("IS_ICON_UPDATE" , entityDTO.isHasUploadPicPermission());
                SPUtils.getInstance().put("IS_SHOW_ZJF" , entityDTO.isHasZjfPermission());
                SPUtils.getInstance().put("IS_SHOW_SHARE_QK" , entityDTO.isHasShareQkPermission());
                SPUtils.getInstance().put("IS_SHOW_RQ" , entityDTO.isHasSSRQPermission());
                // Supplier and brand flags are stored as "1"/"0" strings, unlike the boolean flags
                // above.
                SPUtils.getInstance().put("IS_SHOW_SUPPLIER" , entityDTO.isHasSupplierPermission() ? "1" : "0" );
                SPUtils.getInstance().put("IS_SHOW_BRAND" , entityDTO.isHasBrandPermission() ? "1" : "0" );
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = entityDTO.getMenuPermissions();
                // The whole entity is saved in MMKV under "permission"; serialize yields an empty
                // array if writing fails.
                MMKV.defaultMMKV().encode("permission",serialize(entityDTO));
                if (menuPermissions != null && menuPermissions.size() >0){
                    // Top-level entries are scanned for MSA02, whose children fill
                    // application-wide permission fields, and for MSA100, which sets the SY home
                    // flag.
                    for (int i=0;i<menuPermissions.size();i++){
                        if (menuPermissions.get(i).getMenuCode().equals("MSA02")){
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissions.get(i).getChildren();
                            if (children != null && children.size() >0){
                                for (int j=0;j<children.size();j++){
                                    if (children.get(j).getMenuCode().equals("MSA27")){
                                        BaseApplication.mInstance.displayList = children.get(j).getFieldPermission();
                                        BaseApplication.mInstance.displayListChildren = children.get(j).getChildren();
                                        // This break stops the child scan at MSA27, so MSA24 or
                                        // MSA12 entries listed after it are not read.
                                        break;
                                    }else if (children.get(j).getMenuCode().equals("MSA24")){
                                        BaseApplication.mInstance.storeRankListPermission = children.get(j).getFieldPermission();
                                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children1 = children.get(j).getChildren();
                                        if (children1 != null && children1.size() >0){
                                            // Only the first child's field permission of the MSA24
                                            // entry is stored.
                                            BaseApplication.mInstance.storeFenxiPermission = children1.get(0).getFieldPermission();
                                        }
                                    }else if (children.get(j).getMenuCode().equals("MSA12")) {
                                        // 库存查询权限
                                        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO menuPermissionsDTO = menuPermissions.get(i).getChildren().get(j);
                                        BaseApplication.mInstance.kccxPermission = menuPermissionsDTO;

                                    }
                                }
                            }

                        }else  if (menuPermissions.get(i).getMenuCode().equals("MSA100")){
                            hasSYHomePermission = menuPermissions.get(i).isHasPermission();
                            BaseApplication.mInstance.hasSYHomePermission=menuPermissions.get(i).isHasPermission();
                        }
                    }
                }

                String s = GsonUtils.toJson(entityDTO.getBillPricePermission());
                SPUtils.getInstance().put("sp_price_permission", s);

                // Watermark permission registers the application's lifecycle callbacks; the expiry
                // branch of checkDueDate unregisters the same callbacks.
                if(entityDTO.isHasWatermarkPermission()) {
                    LogUtils.i("开启水印");
                    registerLifecvcle();
                }
            }
            UserInfoEntity userInfo = UserManager.getUserInfo();
            LogUtils.json(userInfo);
            // With no apiUrl, the SY URL setup and version check are skipped and only the user
            // status is requested.
            if (TextUtils.isEmpty(userInfo.getEntity().getApiUrl())) {
                mPresenter.getUserStatus();
            } else {
                // Everything from "?api=" onward is dropped and a slash appended, e.g.
                // "host/path?api=v" becomes "host/path/"; an apiUrl without the marker just gets
                // the slash.
                ApiConstants.SYBaseUrl = userInfo.getEntity().getApiUrl().split("\\?api=")[0] + "/";
                ApiConstants.SYGoodsUrl = userInfo.getEntity().getBaseGoodsUrl();
                LogUtils.e("SYBaseUrl  getpermissionSuccess: " + ApiConstants.SYBaseUrl);
                mPresenter.getNewVersion();
                // SYLogin, whose result arrives in loginSuccess, runs only when the MSA100
                // permission is set and the apiUrl holds "?api="; otherwise the status request
                // supplies the due date.
                if (hasSYHomePermission && userInfo.getEntity().getApiUrl().contains("?api=")) {
                    mPresenter.SYLogin(userInfo.getEntity().getMobile());
                } else {
                    mPresenter.getUserStatus();
                }
            }
        }
    }

    /**
     * Opens SelfSYShapeActivity when the device model is longer than two characters and starts
     * with "hs" in any case. Otherwise it opens MainActivity with the menu permission list as a
     * Serializable extra. A model of exactly "hs" takes the MainActivity branch. This screen
     * finishes in every case.
     */
    private  void startMain(LoadingActitity loadingActitity, PermissionEntity bean){
        Intent intent;
        String model = Build.MODEL;
        if(model!=null&&model.length()>2){
            String substring = model.substring(0, 2);
            if("hs".equalsIgnoreCase(substring)){
                intent = new Intent(loadingActitity, SelfSYShapeActivity.class);
                startActivity(intent);
            }else{
                intent= new Intent(loadingActitity, MainActivity.class);
                intent.putExtra("menupermissions", (Serializable) bean.getEntity().getMenuPermissions());
                startActivity(intent);
            }
        }else{
            intent= new Intent(loadingActitity, MainActivity.class);
            intent.putExtra("menupermissions", (Serializable) bean.getEntity().getMenuPermissions());
            startActivity(intent);
        }
        finish();
    }

    private  void startZzsy(LoadingActitity loadingActitity, PermissionEntity bean){

            // Opens SelfSYShapeActivity without extras and finishes this screen.
            Intent intent= new Intent(loadingActitity, SelfSYShapeActivity.class);

        startActivity(intent);

        finish();
    }

    private void registerLifecvcle(){
        getApplication().registerActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    /**
     * Writes obj into memory with Java serialization. On IOException it prints the stack trace and
     * returns an empty array, so the result is never null.
     */
    private byte[] serialize(Serializable obj) {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
            objectOutputStream.writeObject(obj);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

}
