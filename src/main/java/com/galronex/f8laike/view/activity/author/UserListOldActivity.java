/*
 * Lists users page by page in a swipeable list with keyword search, and each row's right-swipe
 * menu can edit, authorize, reassign roles or delete that user. Every reload goes through
 * onRefresh, which resets pageIndex to 1 and empties the adapter before getList asks the presenter
 * for a page; getUserListSuccess appends the page and advances pageIndex, and onLoadMore just
 * requests the next page. Role changes are a chain: getRoleListSuccess stores all roles, the
 * user's current roles arrive in showUserRoleBean, which opens a checkbox popup, and
 * updateUserRoleSuccess rewrites the row from the chosen codes. Add and edit open
 * UserEditOldActivity for a result and reload the list when it returns OK.
 */
package com.galronex.f8laike.view.activity.author;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.customview.popuwindow.SimpleSelectPopupView;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.presenter.UserPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.StaticMeauActivity;
import com.galronex.f8laike.view.activity.UserEditOldActivity;
import com.galronex.f8laike.view.adapter.UserListOldAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserListOldActivity extends XDBaseActivity<IUserContract.View, UserPresenter> implements IUserContract.View, OnRefreshListener, OnLoadMoreListener {



    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    SwipeRecyclerView recyclerView;
    private UserListOldAdapter adapter;
    /**
     * Next page to request, 1-based; onRefresh sets it to 1 and it only advances after a non-empty
     * page arrives, so an empty reply leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * Search text sent with every page request; only the keyboard search action and the search
     * button change it, and both then reload from page 1.
     */
    private String keyword = "";
    /**
     * Emptied by onRefresh and handed to adapter.setList to clear the shown rows; later pages are
     * appended through adapter.addData instead.
     */
    List<RoleUserListEntity.DataBean> list = new ArrayList<>();
    /**
     * Full role list from the last role reply; it builds the popup options and maps chosen codes
     * back to names in updateUserRoleSuccess, so it must be loaded before either runs.
     */
    List<RoleEntity.DataDTO> roleList = new ArrayList<>();
    private String customerId = "";
    /**
     * Filled by getCustomerProfileSuccess and passed to the editor in AddOrEditUser; it stays
     * empty until that reply arrives.
     */
    private String customerName = "";

    /**
     * Swipe item indices in the order the creator adds them; the click listener compares the
     * tapped item's index against these, so they must match the add order.
     */
    private int menuPositionEdit = 0;
    private int menuPositionAuth = 1;
    private int menuPositionRole = 2;
    private int menuPositionDelete = 3;

    /**
     * Row being given new roles, saved when the role list arrives so the popup's confirm action
     * and the update reply both target the same row.
     */
    private int operatePosition;
    SimpleSelectPopupView rolePopup;

    /**
     * Tell onActivityResult that a return came from the add or the edit screen.
     */
    int requestCodeAddUser = 0x01, requestCodeEditUser = 0x02;
    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list_old;
    }

    @Override
    public void initViewsAndEvents() {
        // Keeps the keyboard hidden on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setBackView();
        setTitleName("用户管理");
        initRecyclerView();
        // Loads the customer profile so customerName is ready before the add or edit screen is
        // opened.
        mPresenter.getCustomerProfile(UserManager.getUserxTenantId());

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Builds the same four right-side items for every row, each 54dp wide and full row height,
        // added as indices 0 to 3: edit, authorize, role, delete.
        SwipeMenuCreator swipeMenuCreator = (menu, rightMenu, i) -> {
            menuPositionEdit = 0;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getMContext())
                    .setText("修改")
                    .setImage(R.mipmap.ic_item_update)
                    .setTextColor(getMContext().getResources().getColor(R.color.white))
                    .setBackground(R.color.orange)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(CommonUtils.dip2px(getMContext(), 54));
            rightMenu.addMenuItem(deleteItem);

            menuPositionAuth = 1;
            deleteItem = new SwipeMenuItem(getMContext())
                    .setText("授权")
                    .setImage(R.mipmap.ic_item_qxz)
                    .setTextColor(getMContext().getResources().getColor(R.color.white))
                    .setBackground(R.color.green_text_color)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(CommonUtils.dip2px(getMContext(), 54));
            rightMenu.addMenuItem(deleteItem);

            menuPositionRole = 2;
            deleteItem = new SwipeMenuItem(getMContext())
                    .setText("角色")
                    .setTextColor(getMContext().getResources().getColor(R.color.white))
                    .setImage(R.mipmap.ic_item_us)
                    .setBackground(R.color.them_blue)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(CommonUtils.dip2px(getMContext(), 54));
            rightMenu.addMenuItem(deleteItem);


            menuPositionDelete = 3;
            deleteItem = new SwipeMenuItem(getMContext())
                    .setText("删除")
                    .setImage(R.mipmap.ic_item_delete)
                    .setTextColor(getMContext().getResources().getColor(R.color.white))
                    .setBackground(R.color.red_text_color)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(CommonUtils.dip2px(getMContext(), 54));
            rightMenu.addMenuItem(deleteItem);
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // Acts on the tapped swipe item for the row at position; role and delete go through the
        // presenter and finish in their success callbacks, while edit and authorize open other
        // screens directly.
        OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
            menuBridge.closeMenu();
            int direction = menuBridge.getPosition();
            if (direction == menuPositionEdit) {
                AddOrEditUser(position, adapter.getData().get(position).getId());
            } else if (direction == menuPositionRole) {
                // Asks for up to 10000 roles in one page so the popup can list them, and passes
                // the row position along so the reply knows which user to look up.
                mPresenter.getRoleList("", 1, 10000, position);
            } else if (direction == menuPositionDelete) { //删除
                RoleUserListEntity.DataBean bean = adapter.getData().get(position);
                // The row stays on screen until deleteUserSuccess reloads the list.
                mPresenter.deleteUser(bean.getId());
            } else if (direction == menuPositionAuth) { //授权
                Intent intent = new Intent(getMContext(), StaticMeauActivity.class);
                RoleUserListEntity.DataBean dataBean = adapter.getItem(position);
                // Opens the permission menu screen in staff mode for this user's code and name.
                intent.putExtra("authCategory", "staff");
                intent.putExtra("code", dataBean.getCode());
                intent.putExtra("name", dataBean.getName());
                startActivity(intent);
            }

        };
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        adapter = new UserListOldAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so reloads come only from startup, search, delete and a
        // returning editor, while load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);
        EditText editText = findViewById(R.id.et_keyword);
        // The keyboard search action takes the field as-is, even when empty, and reloads with that
        // keyword.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            //搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //获取EditView中的内容
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                return true;
            }
            return false;
        });

        TextView tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(v -> {
            String str = editText.getText().toString();
            // Refuses only when both the field and the current keyword are empty; clearing the
            // field after searching for "a" is accepted and reloads with an empty keyword.
            if (str.isEmpty() && Objects.equals(keyword, str)) {
                showToast("请输入关键字");
            } else {
                keyword = str;
                onRefresh(refreshLayout);
            }
        });
        // Loads the first page at startup.
        onRefresh(refreshLayout);
    }


    /**
     * Requests the page at pageIndex with the current keyword; the rows arrive in
     * getUserListSuccess.
     */
    public void getList() {
        mPresenter.getUserList(keyword, pageIndex, pageSize, 0, 0);
    }

    @Override
    public void getUserListSuccess(RoleUserListEntity entity) {
        // An empty reply on page 1 means there are no users, so the title shows a zero count and
        // the empty view appears; on later pages it only marks load-more as exhausted.
        if (entity == null || entity.getData().isEmpty()) {
            if (pageIndex == 1) {
                setTitleName("用户管理(总数0)");
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // A non-empty page shows the reply's total in the title, advances pageIndex and
            // appends the rows; after a first page of 20 arrives, pageIndex is 2, so the next
            // load-more asks for page 2.
            setTitleName("用户管理(总数" + entity.getTotal() + ")");
            pageIndex++;
            adapter.addData(entity.getData());
        }

    }


    @Override
    public void getRoleListSuccess(RoleEntity entity, int operatePosition) {
        // Keeps the row position and the full role list, then asks for this user's current roles,
        // which come back in showUserRoleBean.
        this.operatePosition = operatePosition;
        roleList = entity.getData();
        int userId = adapter.getData().get(operatePosition).getId();
        mPresenter.getUserRoleDetail(userId);
    }

    @Override
    public void updateUserRoleSuccess(APICommonEntity<Boolean> entity, List<String> codes, int operatePosition) {
        // Success needs both code 200 and a true result; anything else leaves the popup open and
        // shows the reply's message.
        if (entity.getCode() == 200 && entity.getEntity()) {
            rolePopup.dismiss();

            RoleUserListEntity.DataBean dataBean = adapter.getData().get(operatePosition);
            List<RoleUserListEntity.DataBean.JobsListBean> list = dataBean.getJobsList();
            // Rebuilds the row's jobs list in place from the chosen codes, looking up each name in
            // roleList, so only that row is redrawn; a code absent from roleList is dropped and
            // the order follows codes.
            list.clear();

            for (String str : codes) {
                for (RoleEntity.DataDTO dataDTO : roleList) {
                    if (Objects.equals(dataDTO.getCode(), str)) {
                        RoleUserListEntity.DataBean.JobsListBean bean = new RoleUserListEntity.DataBean.JobsListBean();
                        bean.setCode(dataDTO.getCode());
                        bean.setName(dataDTO.getName());
                        list.add(bean);
                    }
                }
            }
            adapter.notifyItemChanged(operatePosition);
            showToast("保存成功");
        } else {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void deleteUserSuccess(APICommonEntity<Boolean> entity) {
        if (entity.getCode() == 200 && entity.getEntity()) {
            showToast("删除成功");
            onRefresh(refreshLayout);
        } else {
            showToast(entity.getMessage());
        }

    }

    @Override
    public void getCustomerProfileSuccess(CustomerProfileEntity entity) {
        this.customerId = entity.getCustomerCode();
        this.customerName = entity.getCustomerName();
    }

    @Override
    public void addUserSuccess(APICommonEntity<Boolean> entity) {
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void showUserRoleBean(UserRoleBean bean) {
        // Ticks each role whose code appears in the user's current jobs list, so the popup opens
        // with the user's existing roles selected.
        List<UserRoleBean.JobsListBean> jobsListBeanList = bean.getJobsList();

        List<SimpleSelectPopupView.SimpleSelectOption> list = new ArrayList<>();
        for (RoleEntity.DataDTO dataDTO : roleList) {
            boolean selected = false;
            for (UserRoleBean.JobsListBean jobsListBean : jobsListBeanList) {
                if (Objects.equals(jobsListBean.getCode(), dataDTO.getCode())) {
                    selected = true;
                    break;
                }
            }
            list.add(new SimpleSelectPopupView.SimpleSelectOption(dataDTO.getName(), selected, dataDTO));
        }
        // A new popup is built on each call and kept in rolePopup so updateUserRoleSuccess can
        // dismiss it.
        rolePopup = (SimpleSelectPopupView) new XPopup.Builder(getMContext())
                .asCustom(new SimpleSelectPopupView(getMContext(), "选择角色", list));
        // On confirm, collects the codes of all ticked roles, possibly none, and sends them with
        // the user's code, name and getErpSystemAccount value; operatePosition travels on to the
        // reply.
        rolePopup.setConfirmOnClickListener(view -> {
            List<String> roleList = new ArrayList<>();
            for (SimpleSelectPopupView.SimpleSelectOption option : list) {
                if (option.isChecked()) {
                    RoleEntity.DataDTO dataDTO = (RoleEntity.DataDTO) option.getData();
                    roleList.add(dataDTO.getCode());
                }
            }
            mPresenter.updateUserRole(bean.getCode(), bean.getName(), roleList, operatePosition, bean.getErpSystemAccount());
        });
        rolePopup.show();
    }

    @Override
    @OnClick({R.id.img_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_add) {
            // Position -1 means add: no row bean is attached and the add request code is used.
            AddOrEditUser(-1, -1);
        }
    }


    /**
     * A non-negative position switches to edit by attaching that row's bean and using the edit
     * request code; id goes out under ROLE_ID, which is the row's id for edit and -1 for add.
     */
    private void AddOrEditUser(int position, int id) {
        Intent intent = new Intent(getMContext(), UserEditOldActivity.class);
        intent.putExtra("customerName", customerName);
        intent.putExtra("ROLE_ID", id);
        int RequestCode = requestCodeAddUser;
        if (position >= 0) {
            intent.putExtra("bean", adapter.getData().get(position));
            RequestCode = requestCodeEditUser;
        }
        startActivityForResult(intent, RequestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the editor returned RESULT_OK; cancelling leaves the list
        // as it was.
        if ((requestCode == requestCodeAddUser || requestCode == requestCodeEditUser) && resultCode == RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showUserNum(UserListNumBean bean) {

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
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Ends both load-more and refresh as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more until onRefresh calls resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        pageIndex = 1;
        // Paging and the no-more-data flag are reset, and the adapter emptied, before page 1 is
        // requested, so the reply is appended to an empty list.
        resetDataNo();
        list.clear();
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network view and fails the refresh; any other type, such as 1001
        // from an empty first page, shows the empty view and finishes normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }
}
