/*
 * Lists the accounts the signed-in user belongs to, lets a user with permission delete one by
 * swiping, and lets a user switch to another by tapping it. initRecyclerView reads menu
 * permissions into two flags, and the swipe menu creator and item click listener check those flags
 * later. The list is loaded by clearing the adapter in onRefresh and asking the presenter. The
 * presenter answers through the ICustomerContract.View callbacks. A successful switch stores the
 * new user data, resets saved settings, finishes activities through ActivityCollector and opens
 * LoadingActitity.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.ActivityCollector;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ICustomerContract;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.CustomerPresenter;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.CustomerListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomerListActivity extends XDBaseActivity<ICustomerContract.View, CustomerPresenter> implements ICustomerContract.View, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_customer_hint)
    TextView tvHint;


    private CustomerListAdapter adapter;
    /**
     * Shared empty list that onRefresh clears and hands to the adapter, so each load starts from
     * no rows.
     */
    List<CustomerItemEntity> list = new ArrayList<>();
    /**
     * Set from the QX11 button permission; it decides whether rows get a delete swipe item and
     * whether the hint is shown.
     */
    private boolean hasPermission;
    /**
     * Set from the matching child menu's permission; without it, tapping a row does nothing.
     */
    private boolean isSwitch;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("账套管理");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // If no permission data exists, both flags stay false. When several child entries match,
        // each one overwrites the flags, so the last entry processed wins.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : permission.getMenuPermissions()) {
                if ("MSA44".equals(menuPermissionsDTO.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : menuPermissionsDTO.getChildren()) {
                        if ("MSA47".equals(child.getMenuCode()) || "MSA471".equals(child.getMenuCode()) || "MSA472".equals(child.getMenuCode())) {
                            isSwitch = child.isHasPermission();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : child.getButtonPermissions()) {
                                if ("QX11".equals(buttonPermission.getButtonCode())) {//删除
                                    hasPermission = buttonPermission.isHasPermission();
                                    // The hint's visibility changes only when a QX11 button is
                                    // found; otherwise it keeps the layout's setting.
                                    tvHint.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The flags are set above, before the adapter is attached, so rows are created with the
        // final hasPermission value.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            if (hasPermission) {
                SwipeMenuItem item = new SwipeMenuItem(getMContext());
                item.setText("删除");
                item.setImage(R.mipmap.ic_item_delete);
                item.setTextColor(getMContext().getResources().getColor(R.color.white));
                item.setBackground(R.color.red_text_color);
                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // The width is 54 dp turned into pixels for the current screen density.
                item.setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(item);
            }
        });
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            // The delete item is the only menu item, so position 0 means delete.
            if (menuPosition == 0) {
                // The row's code is compared with the account now in use; deleting the active
                // account is refused with a toast.
                String customerCode = UserManager.getUserxTenantId();
                String deleteCustomerCode = adapter.getData().get(adapterPosition).getCustomerCode();
                if (Objects.equals(customerCode, deleteCustomerCode)) {
                    showToast("请先切换当前使用账套");
                } else {
                    mPresenter.unbindCustomer(deleteCustomerCode);//删除
                }

            }
        });
        adapter = new CustomerListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isSwitch) {
                return;
            }
            String customerCode = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if(userInfo!= null){
                String customerCodeSwitch = this.adapter.getData().get(position).getCustomerCode();
                int staffType = this.adapter.getData().get(position).getStaffType();
                // A missing key reads as false. With authorization, the same account with another
                // staff type still switches: for example, same code with row staffType 1 and
                // current staffType 2. Without authorization, only a different code switches.
                boolean authorize = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
                if(authorize){
                    // 已授权时，同一账套但人员类型不同也允许切换
                    int staffType1 = userInfo.getEntity().getStaffType();
                    if(!Objects.equals(customerCode, customerCodeSwitch) || staffType != staffType1){
                        mPresenter.switchCustomer(customerCodeSwitch, staffType);
                    }
                }else{
                    if (!Objects.equals(customerCode, customerCodeSwitch)) {
                        mPresenter.switchCustomer(customerCodeSwitch, staffType);
                    }
                }
            }
        });
        // Pull-to-refresh is turned off, so onRefresh runs only when called directly: here for the
        // first load and after a delete.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(false);
        onRefresh(refreshLayout);

    }

    public void getList() {
        mPresenter.getCustomerList();
    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> dataList) {
        // Results are appended, not replaced; this relies on onRefresh having emptied the adapter
        // first, or rows would repeat.
        if (dataList == null || dataList.isEmpty()) {
            refreshDataNo();
        } else {
            adapter.addData(dataList);
        }

    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO data) {
        // With no data or no token, nothing is saved and the user stays on the current account.
        if (data == null || data.getToken() == null) {
            showToast("切换失败");
        } else {
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setEntity(data);
            UserManager.saveUserInfo(userInfoEntity);
            //切换账套以后，将默认域名修改为当前账套对应域名
            MMKV.defaultMMKV().encode(Constants.MEMBER_URL, data.getBaseMemberUrl());
            // Saved store selection, the NEW_VERSION preferences and the saved SY user info are
            // reset so nothing from the previous account carries over. The last write is committed
            // synchronously.
            SPUtils.getInstance().put("STORE_SELECT","");
            SPUtils.getInstance("NEW_VERSION").clear();
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
            adapter.notifyDataSetChanged();
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
            // After the other activities are finished and watermarks are cleared, the loading
            // screen is started so the app rebuilds its state for the new account.
            ActivityCollector.finishAll();
            //切换账套清空之前注册的水印
            clearWater();
            startActivity(new Intent(this, LoadingActitity.class));
        }
    }

    private void clearWater() {
        WaterMarkManager.LIST.clear();
        // Unregisters the application-level lifecycle callbacks so they stop receiving activity
        // events; nothing here registers them again.
        getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    @Override
    public void unbindCustomerSuccess(List<CustomerItemEntity> list) {
        // Both branches show the same toast, but only a reply holding exactly one entry reloads
        // the list.
        if (list == null || list.size() != 1) {
            showToast("删除成功");
        } else {
            showToast("删除成功");
            onRefresh(refreshLayout);
        }
    }

    @Override
    public CustomerPresenter initPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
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
    public void refreshDataFinish() {
        // Ends both refresh and load-more states as successful.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both states as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters: the no-more-data flag is reset, the adapter is emptied, and then the
        // request is sent. getCustomerListSuccess later fills the emptied adapter.
        resetDataNo();
        list.clear();
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: 网络错误
        if (errorType == 1002) {
            // A network error shows the no-network empty view and ends loading as failed; any
            // other code shows the plain empty view and ends loading as successful.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


}
