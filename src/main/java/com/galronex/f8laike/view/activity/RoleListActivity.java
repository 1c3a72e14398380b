/*
 * Shows a paged list of roles, 20 per request, grown only by pull-up load-more, with swipe actions
 * on each row and a popup for assigning users to a role. initViewsAndEvents sets up the list and
 * starts the first load, and the presenter answers through the IRoleContract.View callbacks. The
 * page counter index, the shared list and the clist/popup pair are the state those callbacks read
 * and change. onRefresh or addSuccess reset to page 1, and each non-empty page advances index. A
 * row tap leads to showUserList, then showMyDialog, then changeUserRole on confirm.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRoleContract;
import com.galronex.f8laike.customview.popuwindow.UserListPopuWindown;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.presenter.RolePresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.RoleAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class RoleListActivity extends XDBaseActivity<IRoleContract.View, RolePresenter> implements IRoleContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private RoleAdapter adapter;

    /**
     * Backing list handed to the adapter; row taps read names and codes from it by position, and
     * clearList empties it before a reload.
     */
    List<RoleEntity.DataDTO> list = new ArrayList<>();

    /**
     * Next page number to request; reset to 1 before a reload and incremented only when a page
     * comes back non-empty, so an empty response leaves it on the same page.
     */
    int index;

    SwipeMenuItem deleteItem;

    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("角色管理");

        initRecyclerView();

        onRefresh(refreshLayout);
    }

    /**
     * Users for the role shown in the popup; rebuilt by each showUserList call and read back by
     * changeUserRole when the user confirms.
     */
    List<RoleUserListEntity.DataBean> clist;

    @Override
    public void showUserList(RoleUserListEntity entity, String title, String parentCode) {
        // Starts empty so a null response or missing data still opens the popup, just with no
        // users.
        clist = new ArrayList<>();
        if (entity != null && entity.getData() != null) {
            if (entity.getData().size() > 0) {
                List<RoleUserListEntity.DataBean> list1 = entity.getData();
                // clist refers to the response's own list, so the select flags set below are on
                // the same objects the popup receives.
                clist = list1;
                if (list1 != null && list1.size() > 0) {
                    // Pre-selects each user holding a job whose code equals parentCode, and the
                    // inner loop stops at the first match. Example: for parentCode R1, a user with
                    // jobs R2 and R1 is flagged, while one with only R3 is left unflagged.
                    for (int i = 0; i < clist.size(); i++) {
                        RoleUserListEntity.DataBean dataBean = clist.get(i);
                        List<RoleUserListEntity.DataBean.JobsListBean> jobsListBeans = dataBean.getJobsList();
                        for (int j = 0; j < jobsListBeans.size(); j++) {
                            if (parentCode.equals(jobsListBeans.get(j).getCode())) {
                                dataBean.setSelect(true);
                                clist.set(i, dataBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        showMyDialog(clist, title, parentCode);
    }

    /**
     * Collects the codes of every user flagged as selected in clist and sends them with the role
     * code; with nothing selected, an empty list is sent. Relies on clist having been set by
     * showUserList, which opens the popup whose confirm button calls this.
     */
    public void changeUserRole(String parent) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < clist.size(); i++) {
            if (clist.get(i).isSelect()) {
                stringList.add(clist.get(i).getCode());
            }
        }
        mPresenter.updateUserRole(parent, stringList);

    }

    @Override
    public void updateUserRoleSuccess() {
        // Closes the most recently opened popup once the presenter reports the update succeeded.
        if (popup != null) {
            popup.dismiss();
        }
    }

    UserListPopuWindown popup;

    /**
     * Each call builds a new popup and replaces the popup field, so updateUserRoleSuccess
     * dismisses only the latest one. The confirm listener passes parentCode back to changeUserRole
     * as the role being changed.
     */
    public void showMyDialog(List<RoleUserListEntity.DataBean> list, String title, String parentCode) {
        popup = (UserListPopuWindown) new XPopup.Builder(getMContext())
                .asCustom(new UserListPopuWindown(getMContext(), title, list, parentCode));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUserRole(parentCode);
            }
        });
        popup.show();

    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is off; reloads happen when onRefresh is called directly (at start and
        // after a RESULT_OK return), and further pages come through load-more.
        refreshLayout.setEnableRefresh(false);

        // All three items go into the right-hand menu in a fixed order, and that order gives the
        // menuPosition values read by the click listener below: 0 opens permission groups, 1
        // edits, 2 deletes.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // MATCH_PARENT 自适应高度，保持和Item一样高;

                SwipeMenuItem deleteItem2 = new SwipeMenuItem(getMContext());
                deleteItem2.setText("权限组");
                deleteItem2.setImage(R.mipmap.ic_item_qxz);
                deleteItem2.setTextColor(getMContext().getResources().getColor(R.color.white));
                deleteItem2.setBackground(R.color.green_text_color);
                deleteItem2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // 54 dp converted to pixels for the current screen density.
                deleteItem2.setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(deleteItem2);

                SwipeMenuItem update = new SwipeMenuItem(getMContext());
                update.setText("修改");
                update.setImage(R.mipmap.ic_item_update);
                update.setTextColor(getMContext().getResources().getColor(R.color.white));
                update.setBackground(R.color.orange);
                update.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                update.setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(update);

                deleteItem = new SwipeMenuItem(getMContext());
                deleteItem.setText("删除");
                deleteItem.setImage(R.mipmap.ic_item_delete);
                deleteItem.setTextColor(getMContext().getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.red_text_color);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(CommonUtils.dip2px(getMContext(), 54));
                rightMenu.addMenuItem(deleteItem);
            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();

                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();

                // Row data is read before the menu position is checked, since every action needs
                // it.
                RoleEntity.DataDTO bean = adapter.getData().get(adapterPosition);

                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();

                // Position 0 only views the role's permission groups, so no result is awaited.
                // Position 1 opens AddRoleActivity for a result, so a saved change reloads the
                // list. Any other position deletes by the role id turned into a string.
                if (menuPosition == 0) {
                    Intent intent = new Intent(getMContext(), AuthorizationGroupListActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    Intent intent = new Intent(getMContext(), AddRoleActivity.class);
                    intent.putExtra("bean", bean);
                    startActivityForResult(intent, REQUEST_SELECT_BOX_ACTIVITY);
                } else {
                    mPresenter.delete(bean.getId() + "");
                }
            }
        };
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        adapter = new RoleAdapter(list);
        recyclerView.setAdapter(adapter);
        // Tapping a row asks the presenter for that role's users, passing the role name as the
        // popup title and the role code as parentCode.
        adapter.setOnItemClickListener((adapter, view, position) -> mPresenter.getUserList(list.get(position).getName(), list.get(position).getCode()));

    }

    @Override
    public RolePresenter initPresenter() {
        return new RolePresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    @OnClick({R.id.img_add})
    public void onClick(View v) {
        int id = v.getId();
        // Starts AddRoleActivity without a "bean" extra, unlike the swipe-menu edit action, and
        // awaits a result the same way.
        if (id == R.id.img_add) {
            Intent intent = new Intent(this, AddRoleActivity.class);
            startActivityForResult(intent, REQUEST_SELECT_BOX_ACTIVITY);
        }
    }

    /**
     * Shared by the add and edit launches; onActivityResult does not check it, so any RESULT_OK
     * return reloads the list.
     */
    private static final int REQUEST_SELECT_BOX_ACTIVITY = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled returns leave the current list as it is.
        if (resultCode == RESULT_OK) {
            onRefresh(refreshLayout);
        }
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
    public int getLayoutId() {
        return R.layout.activity_role_list;
    }

    @Override
    public void refreshDataFinish() {
        // Ends both states because the same callbacks serve the first load and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the operation as failed in the refresh layout rather than
        // successful.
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
    public void showRoleList(RoleEntity entity) {
        // Example: the first load runs with index 1, and a non-empty page is appended and moves
        // index to 2, so the next load-more asks for page 2. If page 2 comes back empty, index is
        // not 1, so load-more switches to no-more-data instead of showing the empty view. An empty
        // first page shows the empty view.
        if (entity != null && entity.getData().size() > 0) {
            index++;
            adapter.addData(entity.getData());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Requests page index with a page size of 20 and an empty third argument.
        mPresenter.getRoleList(index, 20, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: index and the no-more-data flag are reset and the list is cleared before
        // the request, so the first response is appended to an empty list and counted as page 1.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // Guarded because the adapter exists only after initRecyclerView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and ends loading as failed; any other code shows the
        // empty layout and ends loading normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void addSuccess() {
        // Same reset as onRefresh, but without showing the loading indicator.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }
}
