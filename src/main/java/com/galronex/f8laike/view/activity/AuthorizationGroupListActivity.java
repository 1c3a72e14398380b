/*
 * Shows a paged list of permission groups for the role passed in the intent extra "bean", fetched
 * 20 at a time through the presenter. onRefresh resets the page counter to 1, empties the list and
 * requests page 1; load-more requests the page held in index, and showGroupList appends each page
 * that arrives and advances the counter. Swiping a row shows three actions: open the menu screen,
 * edit in a child screen whose RESULT_OK reloads the list, or delete through the presenter.
 * Tapping a row asks the presenter to grant or revoke that group for the role, depending on its
 * current state.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.customview.popuwindow.UserListPopuWindown;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.presenter.AuthorizationGroupPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.AuthGroupAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthorizationGroupListActivity extends XDBaseActivity<IAuthorizationGroupContract.View, AuthorizationGroupPresenter> implements IAuthorizationGroupContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter; clearList empties it in place so the adapter sees the
     * same object afterwards.
     */
    List<AuthGroupListEntity.DataDTO> list = new ArrayList<>();
    /**
     * Next page number to request; set back to 1 by onRefresh and addSuccess, and increased only
     * when showGroupList receives a page.
     */
    int index;
    /**
     * Role taken from the launching intent; its code is sent with every list request and every
     * grant or revoke.
     */
    private RoleEntity.DataDTO dataDTO;
    private AuthGroupAdapter adapter;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    List<RoleUserListEntity.DataBean> clist;
    UserListPopuWindown popup;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("权限组管理");
        Serializable bean = getIntent().getSerializableExtra("bean");
        // The extra is cast without a type check, so callers must pass a RoleEntity.DataDTO under
        // "bean".
        if (bean != null) {
            dataDTO = (RoleEntity.DataDTO) bean;
        }
        initRecyclerView();
        // The first page is loaded from code because the pull-down gesture is switched off in
        // initRecyclerView.
        onRefresh(refreshLayout);

    }

    /**
     * Builds a user-list popup for parentCode and routes its confirm button to changeUserRole with
     * the same code.
     */
    public void showMyDialog(List<RoleUserListEntity.DataBean> list, String s, String parentCode) {
        popup = (UserListPopuWindown) new XPopup.Builder(getMContext())
                .asCustom(new UserListPopuWindown(getMContext(), s, list, parentCode));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUserRole(parentCode);
            }
        });
        popup.show();
    }

    public void changeUserRole(String parentCode) {
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is off, so reloads only happen through onRefresh calls from code,
        // while the bottom load-more gesture fetches the following pages.
        refreshLayout.setEnableRefresh(false);

        /**
         * 滑动菜单
         */
        // 1. 创建侧滑菜单。
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Items are added in order, so their menu positions are 0 for authorize, 1 for
                // edit and 2 for delete, which the click listener below depends on.
                SwipeMenuItem qxItem = new SwipeMenuItem(getMContext())
                        .setText("授权")
                        .setImage(R.mipmap.ic_item_qxz)
                        .setTextColor(getMContext().getResources().getColor(R.color.white))
                        .setBackground(R.color.green_text_color)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(qxItem); // 添加菜单到右侧。

                SwipeMenuItem enumChange = new SwipeMenuItem(getMContext())
                        .setText("修改")
                        .setImage(R.mipmap.ic_item_update)
                        .setTextColor(getMContext().getResources().getColor(R.color.white))
                        .setBackground(R.color.orange)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(enumChange);

                // Stored in the field as well as added, so the field always holds the item from
                // the latest menu creation.
                deleteItem = new SwipeMenuItem(getMContext())
                        .setText("删除")
                        .setImage(R.mipmap.ic_item_delete)
                        .setTextColor(getMContext().getResources().getColor(R.color.white))
                        .setBackground(R.color.red_text_color)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(CommonUtils.dip2px(getMContext(), 54));

                rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。

            }
        };

        // 2. 给创建和点击事件设置代理。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before acting so the row is not left open after leaving the
                // screen or deleting.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // The position indexes the adapter's current data, which is the shared list.
                AuthGroupListEntity.DataDTO roleNameDTO = adapter.getData().get(position);
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Authorize opens the menu screen with the group's code, name and menu type.
                if (menuPosition == 0) {
                    Intent intent = new Intent(getMContext(), StaticMeauActivity.class);
                    intent.putExtra("code", roleNameDTO.getCode());
                    intent.putExtra("name", roleNameDTO.getName());
                    intent.putExtra("MENU_TYPE", roleNameDTO.getMenuType());
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    // Edit passes the whole row and uses request code 200, the same as the add
                    // button.
                    Intent intent = new Intent(getMContext(), AddOrUpdateGroupActivity.class);
                    intent.putExtra("bean", roleNameDTO);
                    startActivityForResult(intent, 200);
                } else {
                    // Any position other than 0 or 1 deletes, sending the numeric id as a string.
                    mPresenter.delete(roleNameDTO.getId() + "");
                }
            }
        };
        // 设置RecyclerView的Item的Menu点击监听。
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        // The adapter wraps the same list object that clearList empties.
        adapter = new AuthGroupAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public AuthorizationGroupPresenter initPresenter() {
        return new AuthorizationGroupPresenter();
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

    @OnClick({R.id.img_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(this, AddOrUpdateGroupActivity.class);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child screen finishing with RESULT_OK reloads the
        // list from page 1.
        if (resultCode == RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_list;
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void refreshDataFinish() {
        // Both are finished because either a refresh or a load-more may be the one running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Marks the end of the list so the load-more gesture stops requesting pages until
        // resetDataNo runs.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showGroupList(AuthGroupListEntity entity) {
        // A null response, or a page number above the entity's page size, ends loading: on page 1
        // the empty layout is shown through showErrorType(1001), on a later page load-more is
        // marked exhausted. Otherwise the rows are appended and the counter advances, e.g. from 1
        // to 2.
        if (entity == null || index > entity.getPageSize()) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            index++;
            adapter.addData(entity.getData());
        }
    }

    @Override
    public void showGroupMeauList(GroupMeauEntity entity) {
    }

    @Override
    public void ShowCustomDocMeauList(List<CustomDocAuthBean> list) {

    }

    @Override
    public void ShowCustomMeauList(List<CustomAuthBean> customAuthBeans) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // The page size is fixed at 20 and each request carries the role code.
        mPresenter.getGroupList(index, 20, dataDTO.getCode());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the loading dialog, resets the end-of-data flag, clears old rows so page 1 is not
        // appended to them, then requests page 1.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network layout and ends loading as failed; any other code, such as the
        // 1001 from showGroupList, shows the empty layout and ends loading as successful.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Repeats the reset and reload steps of onRefresh, without the loading dialog.
     */
    @Override
    public void addSuccess() {
        //添加成功 刷新
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    SwipeMenuItem deleteItem;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the row from the activity's adapter field, not from the parameter of the same
        // name.
        AuthGroupListEntity.DataDTO dataBean = this.adapter.getData().get(position);
        boolean hasPermission = dataBean.isHasPermission();
        // Sends "save" when the role lacks this group and "delete" when it has it, so each tap
        // flips the state; the row itself is not changed here.
        mPresenter.updateJobsGroup(dataDTO.getCode(), dataBean.getCode(), !hasPermission ? "save" : "delete", dataBean.getMenuType() + "");
    }
}
