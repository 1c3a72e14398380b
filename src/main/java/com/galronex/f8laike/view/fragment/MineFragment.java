/*
 * Shows the "mine" screen: a three-column grid of menu tiles, plus the user's masked phone and
 * name, refreshed each time the fragment becomes visible. The tiles come from permission children
 * passed to newInstance, followed by fixed tiles. Each tile carries an index, and onItemClick
 * dispatches on that index to open management screens, check Bluetooth permissions before the
 * printer manager, or log out. Logging out clears stored preferences and sets, closes the network
 * clients, unregisters the app's lifecycle callbacks and returns to the login screen. The
 * IMineContract callbacks for customer, mini-program, progress and certificate data do nothing
 * here.
 */
package com.galronex.f8laike.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IMineContract;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.MineDTOEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.old.CertificateEntity;
import com.galronex.f8laike.entity.old.MineLearningProgressEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.MinePresenter;
import com.galronex.f8laike.retrofit.LoginRetrofitManager;
import com.galronex.f8laike.retrofit.LoginStartRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.CustomerListActivity;
import com.galronex.f8laike.view.activity.LoginActivity;
import com.galronex.f8laike.view.activity.PwdManagerActivity;
import com.galronex.f8laike.view.activity.RoleListActivity;
import com.galronex.f8laike.view.activity.UserInfoActivity;
import com.galronex.f8laike.view.activity.author.UserListActivity;
import com.galronex.f8laike.view.activity.author.UserListOldActivity;
import com.galronex.f8laike.view.activity.print.BluetoothPrinterManageActivity;
import com.galronex.f8laike.view.activity.purchase.print.PrintSettingActivity;
import com.galronex.f8laike.view.adapter.MineItemAdapter;
import com.permissionx.guolindev.PermissionX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends XDBaseFragment<IMineContract.View, MinePresenter> implements IMineContract.View, OnItemClickListener {

    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    MineItemAdapter adapter;

    /**
     * Permission children read from the arguments; the list stays empty if none were passed.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    /**
     * Assigned in initLauncher and used only to start the password screen.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void initViewsAndEvents() {
        initLauncher();
        // getArguments is read without a null check; newInstance always sets a bundle, but the
        // "children" entry may be null.
        Serializable list = getArguments().getSerializable("children");
        if(list!=null){
            children= (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) list;
        }
        List<MineDTOEntity> data = new ArrayList<>();
        // Codes MSA45, MSA46 and MSA47 add the user, role and account-set tiles with indexes 0, 1
        // and 2, in permission-list order. Other codes are skipped, and a repeated code adds a
        // repeated tile.
        for (int i = 0; i < children.size(); i++) {
            switch (children.get(i).getMenuCode()) {
                case "MSA45":
                    data.add(new MineDTOEntity("用户管理", R.mipmap.ic_mine_user_namager, 0));
                    break;
                case "MSA46":
                    data.add(new MineDTOEntity("角色管理", R.mipmap.ic_mine_role, 1));
                    break;
                case "MSA47":
                    data.add(new MineDTOEntity("账套设置", R.mipmap.ic_mine_zt, 2));
                    break;
            }
        }
        // Fixed tiles follow, and their indexes do not follow display order: print settings (6)
        // and print devices (7) appear before password (4) and logout (5).
        data.add(new MineDTOEntity("个人设置", R.mipmap.ic_mine_set, 3));
        //有店铺权限才显示
        if(PermissionUtil.getStorePermission()){
            data.add(new MineDTOEntity("打印设置", R.mipmap.img_print_setting,6));

        }
        data.add(new MineDTOEntity("打印设备", R.mipmap.img_mine_dysb,7));
        data.add(new MineDTOEntity("密码管理", R.mipmap.ic_mine_pwd, 4));
        data.add(new MineDTOEntity("退出账号", R.mipmap.ic_mine_logout, 5));
        initRecyclerView(data);
        tvVersion.setText("v2.56.0");
    }

    private void initRecyclerView(List<MineDTOEntity> data) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Item spacing is 6 dp, converted to pixels for the current screen.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, CommonUtils.dip2px(getContext(), 6), false);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MineItemAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }
    /**
     * 初始化ActivityResultLauncher
     */
    private void initLauncher() {
        // The callback ignores the result; the launcher only starts the password screen.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                });
    }
    @Override
    public void loadData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // User data is re-read on every show, so changes stored elsewhere appear when the fragment
        // is visible again; getEntity is assumed non-null once userInfo exists.
        if (isVisible) {
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (null != userInfo) {
                tvPhone.setText(CommonUtils.getString(CommonUtils.getSpecPhone(userInfo.getEntity().getMobile())));
                tvName.setText(CommonUtils.getString(userInfo.getEntity().getUserName()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> list) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        // The cast requires a list that is itself Serializable, such as ArrayList; any other list
        // type throws ClassCastException here.
        bundle.putSerializable("children", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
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
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Switches on the tile's index, not its position, because the grid's content depends on
        // permissions. For example, with only MSA46 granted, position 0 is role management with
        // index 1.
        switch (this.adapter.getData().get(position).getIndex()) {
            case 0:
                //用户管理
                LogUtils.i("============="+SPUtils.getInstance().getBoolean("IS_AUTHORIZE"));
                // The default preferences flag "IS_AUTHORIZE" chooses the new or old user list; a
                // missing key reads as false and opens UserListOldActivity.
                startActivity(new Intent(getContext(),SPUtils.getInstance().getBoolean("IS_AUTHORIZE")?UserListActivity.class:UserListOldActivity.class));

                break;
            case 1:
                //角色管理
                startActivity(new Intent(getContext(), RoleListActivity.class));
                break;
            case 2:
                //账套设置
                startActivity(new Intent(getContext(), CustomerListActivity.class));
                break;
            case 3:
                //个人设置
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case 4:
                //密码管理
                Intent intent = new Intent(getContext(), PwdManagerActivity.class);
                // Started through the launcher; its result is discarded.
                launcher.launch(intent); // 启动密码管理 Activity
                break;
            case 5:
                //退出账号
                exitApp();
                break;
            case 6:
                //打印设置
                startActivity(new Intent(getContext(), PrintSettingActivity.class));
                break;
            case 7:
                //蓝牙打印机管理
                checkBluetoothPermissionAndStart();
                break;
        }
    }

    /**
     * 检查蓝牙权限并启动蓝牙打印机管理页面
     */
    private void checkBluetoothPermissionAndStart() {
        // Without an attached context, the tap does nothing.
        if (getContext() == null) return;
        
        // 根据 Android 版本确定需要的权限
        String[] permissions;
        // From Android 12 (API 31), Bluetooth scanning and connecting are separate runtime
        // permissions; older versions use the legacy pair.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12+
            permissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            // Android 12 以下
            permissions = new String[]{
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            };
        }
        
        // PermissionX shows the reason dialog for denied permissions. The printer manager opens
        // only if every requested permission is granted; a partial grant shows the toast.
        PermissionX.init(requireActivity())
            .permissions(permissions)
            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                scope.showRequestReasonDialog(deniedList, "蓝牙打印机管理功能需要蓝牙权限", "确定", "取消");
            })
            .request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    // 权限已授予，跳转到蓝牙打印机管理页面
                    LogUtils.i("MineFragment", "蓝牙权限已授予，跳转到蓝牙打印机管理页面");
                    startActivity(new Intent(getContext(), BluetoothPrinterManageActivity.class));
                } else {
                    // 权限被拒绝
                    LogUtils.e("MineFragment", "蓝牙权限被拒绝: " + deniedList);
                    ToastUtils.showShort("需要蓝牙权限才能使用此功能");
                }
            });
    }

    private void exitApp() {
        // The per-user store is cleared first, using the phone that UserManager returns before the
        // other user data is removed.
        SPUtils.getInstance(UserManager.getUserPhone()).clear();
        SPUtils.getInstance("NEW_VERSION").clear();
        SPUtils.getInstance("PWD").clear();
        CommonUtils.clearSet("home_list");
        CommonUtils.clearSet(Constants.USER_INFO);
        CommonUtils.clearSet(Constants.SY_USER_INFO);
        // Closes each network client singleton after the stored user data is cleared.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
        LoginStartRetrofitManager.getInstance().close();
        LoginRetrofitManager.getInstance().close();
        RetrofitManager.getInstance().close();
        SPUtils.getInstance().clear();
        WaterMarkManager.LIST.clear();
        // If the fragment has no activity, the stored data is already cleared but no navigation
        // happens.
        if(getActivity()==null){
            return;
        } else {
            getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
        }
        startActivity(new Intent(getContext(), LoginActivity.class));
        // Finishing the host keeps back navigation from returning to the logged-out screen.
        getActivity().finish();
    }

    /**
     * The header row opens the same screen as the personal-settings tile.
     */
    @OnClick(R.id.ll_info)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
        }
    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO dto) {

    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> list) {

    }

    @Override
    public void showMiniProgramInfo(List<MiniProgramInfoBean> list) {

    }

    @Override
    public void showMineProgressData(MineLearningProgressEntity entity) {

    }

    @Override
    public void showNextActivity(CertificateEntity entity) {

    }
}
