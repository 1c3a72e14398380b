/*
 * Hosts the bottom-tab main screen and loads the account-wide settings that other screens read
 * later. initViewsAndEvents starts a chain of presenter calls: if no version is cached,
 * getNewVersion runs first, and showVersionNew stores the version before requesting the match
 * parameters. Otherwise the match parameters are requested at once, and both paths fetch the
 * read-day limits when checkServerApi2470 allows it. The tabs come from the serialized
 * menu-permission list in the intent, and initFragment adds one fragment and one tab view per
 * permitted menu code so that the pager positions and the tab positions stay aligned. Results are
 * written to SPUtils and MMKV rather than kept in fields. EventBus registration is tied to
 * onCreate and onDestroy.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.ActivityCollector;
import cn.cyvotor.library.widegts.CustomViewPager;
import cn.cyvotor.library.widegts.alphatabs.AlphaTabView;
import cn.cyvotor.library.widegts.alphatabs.AlphaTabsIndicator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ILoginContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.GoodCustomAttrBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.RoleReadPermissionBean;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.LoginPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.HomeFragment;
import com.galronex.f8laike.view.fragment.HomeTwoFragment;
import com.galronex.f8laike.view.fragment.HomeTwoJWFragment;
import com.galronex.f8laike.view.fragment.MarketingFragment;
import com.galronex.f8laike.view.fragment.MineFragment;
import com.galronex.f8laike.view.fragment.StatisticsFragment;
import com.galronex.f8laike.view.fragment.StoreFragment;
import com.galronex.f8laike.view.fragment.member.MemberFragment;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XDBaseActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {

    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;
    @BindView(R.id.home_tabview)
    AlphaTabView homeTabview;
    @BindView(R.id.class_tabview)
    AlphaTabView classTabview;
    @BindView(R.id.profile_tabview)
    AlphaTabView profileTabview;
    @BindView(R.id.mine_tabview)
    AlphaTabView mineTabview;
    @BindView(R.id.marketing_tabview)
    AlphaTabView marketingTabview;

    private MainPagerAdapter adapter;
    /**
     * Pager pages in tab order. Its size must match the number of tab views added to
     * alphaIndicator, and onDestroy sets it to null.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ConfirmPopupView popupView;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime = 0;
    /**
     * The permission list cast from the intent extra. It is assigned only when that extra is
     * present, and the lookup helpers iterate it without a null check.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions;
    private Serializable serial;
    private boolean notificationEnable;
    /**
     * Fixed menu codes filled in initViewsAndEvents. Their order is the order of the bottom tabs.
     */
    private List<String> menuKeys = new ArrayList<>();

    @BindView(R.id.member_tabview)
    AlphaTabView memberTabview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void initViewsAndEvents() {
        // Starts the settings chain before the tabs are built. The presenter results arrive later
        // through showVersionNew, showMatchParam and showDispalyNames.
        getMatchParam();
        mPresenter.getDisplayNames("1");
        CommonUtils.checkUpdate(this);
        serial = getIntent().getSerializableExtra("menupermissions");
        if (serial != null) {
            // Removes the tab views inflated from the layout so that initFragment can add back
            // only the permitted ones, in menuKeys order.
            alphaIndicator.removeAllViews();
            //按照顺序
            menuKeys.add("MSA01");
            menuKeys.add("MSA100");
            menuKeys.add("MSA50");
            menuKeys.add("MSA80");
            menuKeys.add("MSA02");
            menuKeys.add("MSA160");
            menuKeys.add("MSA44");
            // Without this extra, no fragments, adapter or tab views are set up, and the indicator
            // keeps the views from the layout.
            menuPermissions = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO>) serial;
            initFragment();
        }
        //如果是测试环境
        if (!ApiConstants.isRelease) {
            setLogPath();
        }
    }

    /**
     * The cached version number acts as the precondition for getMatchParam. An empty cache defers
     * the request to showVersionNew.
     */
    private void getMatchParam() {
        String newVersion = SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION", "");
        if (TextUtils.isEmpty(newVersion)) {
            //没有缓存的版本号时先获取版本号，获取后再调用getMatchParam
            mPresenter.getNewVersion();
        } else {
            mPresenter.getMatchParam();
            if (CommonUtils.checkServerApi2470()) {
                getUserReadDay();
            }
        }
    }

    /**
     * 创建浮窗
     */
    private void createFloat() {
        // Creates a floating button anchored to the right edge, 300 px below vertical centre.
        // Tapping it opens a web page that carries the tenant, token and shop code as query
        // parameters.
        EasyFloat.with(this)
                .setLayout(R.layout.layout_float_app)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 300)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, String s, View view) {
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MainActivity.this, WebViewTestActivity.class);
                                    String userxTenantId = UserManager.getUserxTenantId();
                                    String token = UserManager.getUserToken();
                                    String sycode = UserManager.getSYUserShopCode();
                                    // Drops the 7-character "Bearer " prefix, so "Bearer abc" is
                                    // sent as "abc". Tokens without the prefix pass through
                                    // unchanged.
                                    if (token != null && token.startsWith("Bearer ")) {
                                        token = token.substring(7);
                                    }
                                    StringBuilder url = new StringBuilder();
                                    url.append(ApiConstants.aiUrl);
                                    url.append("?tenant=");
                                    url.append(userxTenantId);
                                    url.append("&auth=");
                                    url.append(token);
                                    url.append("&ckdm=");
                                    url.append(sycode);
                                    intent.putExtra(Constants.WEB_URL, url.toString());
                                    intent.putExtra("title", "F8×DeepSeex");
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {

                    }
                })
                .show();
    }


    /**
     * 开启本地日志
     */
    private void setTestNativeLog() {
        // If the image read-storage check fails, the write-storage permission is requested. Only a
        // full grant turns on file logging, and a denial explained by the library just shows a
        // toast.
        if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {
            //读写文件存储的权限
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                            ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted) {
                                setLogPath();
                            }
                        }
                    });
        } else {
            setLogPath();
        }
    }

    private void setLogPath() {
        // The log directory sits under the app-specific external files folder. The mkdirs result
        // is ignored, and the directory is then handed to LogUtils as the file-log target.
        File file = new File(getExternalFilesDir(null), "F8laike_logs");
        String filePath = file.getAbsolutePath();
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }

        LogUtils.getConfig().setLog2FileSwitch(true).setDir(filePath);
        LogUtils.i("日志存储路径=====" + filePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy. Keeping the pair prevents
        // EventBus from holding on to a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenTimeOut(String msg) {
        if ("token_time_out".equals(msg)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The list is cleared and then set to null, so nothing may touch fragments after
        // onDestroy. EasyFloat.dismiss removes the floating button created by createFloat.
        fragments.clear();
        fragments = null;
        EasyFloat.dismiss();

    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * 判断有没有某个权限
     */
    private boolean hasPermission(String condition) {
        // The first entry with a matching menu code decides the result. An absent code counts as
        // no permission.
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
            if (menu.getMenuCode().equals(condition)) {
                return menu.isHasPermission();
            }
        }
        return false;
    }

    /**
     * Returns null when the code is absent. Callers pass the result straight to newInstance,
     * except for the MSA50 branch, which null-checks it.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children(String condition) {
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
            if (menu.getMenuCode().equals(condition)) {
                return menu.getChildren();
            }
        }
        return null;
    }

    /**
     * 按菜单权限初始化底部页签
     */
    private void initFragment() {
        // The fragments list and the indicator gain entries in the same step, so tab index i
        // always opens page i. Any new case must add to both, or neither.
        for (String menuKey : menuKeys) {
            switch (menuKey) {
                // Which home fragment is chosen depends on the build type and the tenant id.
                // Release builds use the JW variant for GYJW and ZZQR, while other builds use it
                // only for E3F8.
                case "MSA01":
                    if (hasPermission(menuKey)) {
                        if (ApiConstants.isRelease) {
                            if ("GYJW".equals(UserManager.getUserxTenantId()) || "ZZQR".equals(UserManager.getUserxTenantId())) {
                                fragments.add(HomeTwoJWFragment.newInstance(children(menuKey)));
                            } else {
                                fragments.add(HomeTwoFragment.newInstance(children(menuKey)));
                            }
                        } else {
                            //如果是E3F8用户，切换到jw首页
                            if ("E3F8".equals(UserManager.getUserxTenantId())) {
                                fragments.add(HomeTwoJWFragment.newInstance(children(menuKey)));
                            } else {
                                fragments.add(HomeTwoFragment.newInstance(children(menuKey)));
                            }
                        }
                        String titleMenuName = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName)) {
                            homeTabview.setmText(titleMenuName);
                        }
                        alphaIndicator.addView(homeTabview);
                    }
                    break;
                case "MSA100":
                    // Runs only if MSA01 did not already attach homeTabview, whose parent is then
                    // still null. This keeps the home tab to at most one, with MSA01 taking
                    // precedence.
                    if (hasPermission(menuKey) && homeTabview.getParent() == null) {
                        fragments.add(HomeFragment.newInstance(children(menuKey)));
                        String titleMenuName = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName)) {
                            homeTabview.setmText(titleMenuName);
                        }
                        alphaIndicator.addView(homeTabview);
                    }
                    break;
                case "MSA160":
                    if (hasPermission(menuKey)) {
                        fragments.add(MarketingFragment.newInstance(children(menuKey)));
                        String titleMenuName1 = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName1)) {
                            marketingTabview.setmText(titleMenuName1);
                        }
                        alphaIndicator.addView(marketingTabview);
                    }
                    break;
                case "MSA50":
                    if (hasPermission(menuKey)) {
                        // The store page receives its own children followed by the MSA100
                        // children. For example, two own entries and three home entries give a
                        // list of five, and either source may be missing.
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> ownChildren = children(menuKey);
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> homeChildren = children("MSA100");
                        if (ownChildren != null) {
                            children.addAll(ownChildren);
                        }
                        if (homeChildren != null) {
                            children.addAll(homeChildren);
                        }
                        fragments.add(StoreFragment.newInstance(children));
                        String titleMenuName = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName)) {
                            classTabview.setmText(titleMenuName);
                        }
                        alphaIndicator.addView(classTabview);
                    }
                    break;
                case "MSA80":
                    if (hasPermission(menuKey)) {
                        LogUtils.i("添加客户页签=======");
                        fragments.add(MemberFragment.newInstance());
                        String titleMenuName2 = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName2)) {
                            memberTabview.setmText(titleMenuName2);
                        }
                        alphaIndicator.addView(memberTabview);
                    }
                    break;
                case "MSA02":
                    if (hasPermission(menuKey)) {
                        fragments.add(StatisticsFragment.newInstance(children(menuKey)));
                        String titleMenuName1 = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName1)) {
                            profileTabview.setmText(titleMenuName1);
                        }
                        alphaIndicator.addView(profileTabview);
                    }
                    break;
                case "MSA44":
                    if (hasPermission(menuKey)) {
                        fragments.add(MineFragment.newInstance(children(menuKey)));
                        String titleMenuName1 = getTitleMenuName(menuKey);
                        if (!TextUtils.isEmpty(titleMenuName1)) {
                            mineTabview.setmText(titleMenuName1);
                        }
                        alphaIndicator.addView(mineTabview);
                    }
                    break;
            }
        }
        // The pager and the indicator are linked only after all tabs have been added. A permission
        // list with no matching codes yields an empty adapter.
        adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        alphaIndicator.setViewPager(mViewPager);
        mViewPager.setScanScroll(false);
    }

    /**
     * Returns "" for an absent code, and the callers then keep the tab's existing text.
     */
    private String getTitleMenuName(String condition) {
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
            if (menu.getMenuCode().equals(condition)) {
                return menu.getMenuName();
            }
        }
        return "";
    }

    @Override
    public void getpermissionSuccess(PermissionEntity data) {

    }

    @Override
    public void setCode(CodeEntity data) {

    }

    @Override
    public void loginCheckSuccess(UserInfoEntity data, String pwd) {

    }

    @Override
    public void loginRegisterSuccessOld(UserInfoEntity data) {

    }

    @Override
    public void loginRegisterSuccess(UserInfoEntity data) {

    }

    @Override
    public void loginFaild(String code, String errnox) {

    }

    @Override
    public void loginSuccess(UserInfoEntity data) {

    }

    @Override
    public void loginSuccess2(UserInfoEntity data) {

    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes every tracked activity. With a first press at
        // 10000, a press at 11500 exits, while a press at 12500 shows the hint again and resets
        // firstTime.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            baseShowToast("再按一次退出");
            firstTime = secondTime;
        } else {
            ActivityCollector.finishAll();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }

    @Override
    public void showMatchParam(MatchParamBean data) {
        // A null response or null payload stores nothing, so values from an earlier load remain.
        if (data == null) {
            return;
        }
        MatchParamBean.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }
        String qyfzxxgl = dataBean.getQyfzxxgl();
        LogUtils.json(dataBean);
        // These flags go to the default SPUtils file, overwriting the previous values each time.
        SPUtils instance = SPUtils.getInstance();
        instance.put("match_fzxx", qyfzxxgl);
        String pddpcgl = dataBean.getQypcgl();
        String pddJldwhs = dataBean.getQyjldwhs();
        String kjformat = dataBean.getKjformat();

        instance.put("GOODS_SHOW_ATTR", dataBean.getSpsxxskz());
        instance.put("PDD_PCGL", pddpcgl);
        instance.put("PDD_JLDWHS", pddJldwhs);
        instance.put("PDD_KJLX", kjformat);
        String autokhcode = dataBean.getAutokhcode();
        instance.put("AUTO_KEHU", autokhcode);


        //处理自定义商品属性
        List spfjsx = dataBean.getSpfjsx();
        // The custom attributes are removed first, so a stale list does not survive a response
        // without attributes or a server that fails checkServerApi2320.
        MMKV.defaultMMKV().remove("GOOD_CUSTOM_ATTR");
        LogUtils.i("====附加属性存储1  " + (spfjsx == null ? 0 : spfjsx.size()));
        if (spfjsx != null && spfjsx.size() > 0) {
            if (CommonUtils.checkServerApi2320()) {
                LogUtils.i("====附加属性存储 2 " + spfjsx.size());
                GoodCustomAttrBean mDataBean = new GoodCustomAttrBean();
                mDataBean.setSpfjsx(spfjsx);
                MMKV.defaultMMKV().encode("GOOD_CUSTOM_ATTR", mDataBean);
            }
        }
        //处理商品库存查询
        String appkccxkz = dataBean.getAppkccxkz();
        // Unlike the keys above, these two are written only when non-empty. An empty value leaves
        // the previously stored one in place.
        if (!TextUtils.isEmpty(appkccxkz)) {
            instance.put("KCCX_AUTO", appkccxkz);
        }
        String spbmzdsc = dataBean.getSpbmzdsc();
        if (!TextUtils.isEmpty(spbmzdsc)) {
            instance.put("SPDM_AUTO", spbmzdsc);
        }
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {
        // Display names are handed to UserManager, which decides how they are stored.
        UserManager.saveGoodCenterPrice(data);
    }

    @Override
    public void showVersionNew(VersionNewBean data) {
        // Caches the version so that later launches skip getNewVersion, then continues exactly as
        // the cached path in getMatchParam does. If data or its payload is null, match params and
        // read days are not requested in this session.
        if (data != null && data.getData() != null) {
            String verNo = data.getData().getVerNo();
            SPUtils.getInstance("NEW_VERSION").put("NEW_VERSION", verNo);
            mPresenter.getMatchParam();
            if (CommonUtils.checkServerApi2470()) {
                getUserReadDay();
            }
        }
    }


    private void getUserReadDay() {
        // Queries by the logged-in user's mobile number. A success with data copies the four day
        // and limit values into a UserReadDayBean stored under "read_day_info". A failure writes
        // nothing, so an earlier cached value stays.
        NetworkUtils.getUserReadDay(UserManager.getUserInfo().getEntity().getMobile(), new NetworkUtils.ApiCallback<RoleReadPermissionBean>() {
            @Override
            public void onSuccess(RoleReadPermissionBean data) {
                if (data != null) {
                    RoleReadPermissionBean.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        UserReadDayBean info = new UserReadDayBean();
                        int queryOrderDays = dataBean.getQueryOrderDays();
                        int queryReportDays = dataBean.getQueryReportDays();
                        info.setLimitQueryOrderDays(dataBean.getLimitQueryOrderDays());
                        info.setQueryOrderDays(queryOrderDays);
                        info.setQueryReportDays(queryReportDays);
                        info.setLimitQueryReportDays(dataBean.getLimitQueryReportDays());
                        MMKV.defaultMMKV().encode("read_day_info", info);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void showUserStatus(UserStatusBean data) {

    }
}
