/*
 * Shows one tab of a paged staff-user list with a right-side swipe menu per row, and lets each row
 * be edited, authorised, given roles or deleted. Loading starts in onRefresh, which resets to page
 * 1 and asks the presenter for the rows and the tab counts; the presenter answers through
 * getUserListSuccess, which appends rows and advances pageIndex, or ends paging. Changing roles
 * runs as a chain of callbacks: the role menu item, then getRoleListSuccess, then
 * showUserRoleBean, which opens a popup, then updateUserRoleSuccess. The host UserListActivity
 * supplies the keyword, the status filter and the tab navigator.
 */
package com.galronex.f8laike.view.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.customview.popuwindow.SimpleSelectPopupView;
import com.galronex.f8laike.databinding.FragmentUserListInfoBinding;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.presenter.UserPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.StaticMeauActivity;
import com.galronex.f8laike.view.activity.author.UserListActivity;
import com.galronex.f8laike.view.adapter.UserListAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Acts as the presenter's view, so every list, role and delete result arrives through the
 * overridden callbacks below.
 */
public class UserListInfoFragment extends XDBaseFragment<IUserContract.View, UserPresenter> implements IUserContract.View, OnRefreshListener, OnLoadMoreListener {
    private FragmentUserListInfoBinding binding;

    /**
     * Set in onAttach and read directly by onRefresh and showUserNum without a null check.
     */
    private UserListActivity activity;

    /**
     * Read from the arguments and sent as a filter with every getUserList request; it stays 0 when
     * there are no arguments.
     */
    private int type;

    private int index;

    /**
     * The 1-based page the next request asks for; it goes back to 1 on refresh and grows only
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;

    private final int pageSize = 20;

    /**
     * The index of each button in the right menu, in the order the menu creator adds them; the
     * click listener compares menuBridge.getPosition() against these four fields.
     */
    private int menuPositionEdit = 0;

    private int menuPositionAuth = 1;

    private int menuPositionRole = 2;

    private int menuPositionDelete = 3;


    /**
     * Rows handed to UserListAdapter's constructor; clearList empties this list directly.
     */
    List<RoleUserListEntity.DataBean> list = new ArrayList<>();


    private UserListAdapter adapter;

    /**
     * Replaced on each getRoleListSuccess; it feeds both the popup options and the code-to-name
     * lookup after saving.
     */
    List<RoleEntity.DataDTO> roleList=new ArrayList<>();


    /**
     * The adapter position of the row whose roles are being edited, carried through the presenter
     * calls and back.
     */
    private int  operatePosition;
    SimpleSelectPopupView rolePopup;

    /**
     * Set to true when a refresh starts and false when a list response arrives;
     * onFragmentVisibleChange refreshes only while it is false.
     */
    boolean isLoad=false;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (UserListActivity) context;
    }

    public static UserListInfoFragment newInstance(int type, int index) {
        UserListInfoFragment fragment = new UserListInfoFragment();
        // Values are stored as arguments and read back in initViewsAndEvents.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getLayoutView(@Nullable ViewGroup container) {
        binding = FragmentUserListInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        // Without arguments, type and index keep their default of 0.
        if (bundle != null) {
            type = bundle.getInt("type");
            index = bundle.getInt("index");
        }
    }

    private void initRecyclerView() {

        // 使用 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rcvContent.setLayoutManager(layoutManager);
        // 设置菜单创建器。
        binding.rcvContent.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // No menu is built when viewType is not below the row count, so an empty list gets no
            // swipe buttons.
            if (viewType >= list.size())
                return;
            // Each index is reset to match the order of the addMenuItem calls, because that order
            // decides the position the click listener receives.
            menuPositionEdit = 0;
            SwipeMenuItem editItem = new SwipeMenuItem(activity);
            editItem.setText("修改");
            editItem.setImage(R.mipmap.ic_item_update);
            editItem.setTextColor(activity.getResources().getColor(R.color.white));
            editItem.setBackground(R.color.orange);
            editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Every button has the same 54 dp width, converted to pixels for this device.
            editItem.setWidth(CommonUtils.dip2px(activity, 54));
            rightMenu.addMenuItem(editItem); // 在Item右侧添加一个菜单。


            menuPositionAuth = 1;
            SwipeMenuItem authItem = new SwipeMenuItem(activity);
            authItem.setText("授权");
            authItem.setImage(R.mipmap.ic_item_qxz);
            authItem.setTextColor(activity.getResources().getColor(R.color.white));
            authItem.setBackground(R.color.green_text_color);
            authItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            authItem.setWidth(CommonUtils.dip2px(activity, 54));
            rightMenu.addMenuItem(authItem); // 在Item右侧添加一个菜单。

            menuPositionRole = 2;
            SwipeMenuItem roleItem = new SwipeMenuItem(activity);
            roleItem.setText("角色");
            roleItem.setTextColor(activity.getResources().getColor(R.color.white));
            roleItem.setImage(R.mipmap.ic_item_us);
            roleItem.setBackground(R.color.them_blue);
            roleItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            roleItem.setWidth(CommonUtils.dip2px(activity, 54));
            rightMenu.addMenuItem(roleItem); // 在Item右侧添加一个菜单。

            menuPositionDelete = 3;
            SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
            deleteItem.setText("删除");
            deleteItem.setImage(R.mipmap.ic_item_delete);
            deleteItem.setTextColor(activity.getResources().getColor(R.color.white));
            deleteItem.setBackground(R.color.red_text_color);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(CommonUtils.dip2px(activity, 54));
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        });


        // 菜单点击监听。
        binding.rcvContent.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed before the action, so it does not stay open behind a popup or a
            // new screen.
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == menuPositionEdit) {
                RoleUserListEntity.DataBean item = adapter.getData().get(adapterPosition);
                if (activity != null) {
                    activity.AddOrEditUser(adapterPosition,item.getId(), adapter.getItem(adapterPosition));
                }
            } else if (menuPosition == menuPositionRole) {
                RoleUserListEntity.DataBean item = adapter.getData().get(adapterPosition);
                // Asks for up to 10000 roles of the row's staff type in one page, passing the row
                // position so getRoleListSuccess knows which user to load.
                mPresenter.getRoleList(item.getStaffType()+"",1,10000,adapterPosition);
            } else if (menuPosition == menuPositionDelete) {
                RoleUserListEntity.DataBean item = adapter.getData().get(adapterPosition);
               // On success, deleteUserSuccess reloads the whole list from page 1 instead of
               // removing the row locally.
               mPresenter.deleteUser(item.getId());
            } else if (menuPosition == menuPositionAuth) {
                Intent intent = new Intent(activity, StaticMeauActivity.class);
                RoleUserListEntity.DataBean dataBean = adapter.getItem(adapterPosition);
                // The authorisation screen gets the category "staff" plus the row's code and name.
                intent.putExtra("authCategory", "staff");
                intent.putExtra("code", dataBean.getCode());
                intent.putExtra("name", dataBean.getName());
                startActivity(intent);
            }
        });

        adapter = new UserListAdapter(list);
        binding.rcvContent.setAdapter(adapter);

        // 设置刷新和加载更多的监听器
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so refreshes happen only in code; load-more at the bottom
        // stays on.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }


    @Override
    public void loadData() {
        // The list is set up here, before the first request, so that adapter exists when results
        // arrive.
        initRecyclerView();
        baseShowLoading("");
        LogUtils.i("==========loadData");
        onRefresh(binding.refreshLayout);
    }


    @Override
    public void showToast(String msg) {
         baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        LogUtils.i("-================");
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Both calls run, so whichever of refresh or load-more is active ends.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both states as failed.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays off until resetDataNo runs at the next refresh.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the pageIndex already advanced by the last non-empty page, so page 3 follows page
        // 2.
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoad=true;
        // The order matters: page 1, clear the no-more-data flag, clear the rows, then request, so
        // old rows never mix with the new first page.
        pageIndex = 1;
        resetDataNo();
        list.clear();
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList();
        String keyword = activity.getKeyword();
        // A null keyword becomes an empty string for the count request, which passes 0 where
        // getUserList passes type.
        if (TextUtils.isEmpty(keyword)) keyword = "";
        mPresenter.getUserListNum(keyword, 0, activity.getStatus());
    }

    public void getList() {
        String str = "";
        int staffStatus = 0;
        // Keyword and status are read only when a keyword exists; otherwise the request uses an
        // empty keyword and status 0.
        if (activity != null && activity.getKeyword() != null) {
            str = activity.getKeyword();
            staffStatus = activity.getStatus();
            LogUtils.i(str + "===" + staffStatus);
        }
        mPresenter.getUserList(str, pageIndex, pageSize, type, staffStatus);

    }


    /**
     * Clears the rows and redraws, but does not reset pageIndex or the no-more-data state.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            return;
        }
        // Becoming visible triggers a refresh only when the host is attached and no list request
        // is waiting.
        if (activity != null&&!isLoad) {
            LogUtils.i("=============onFragmentVisibleChange()");
            onRefresh(binding.refreshLayout);
        }
    }


    @Override
    public void showErrorType(int code) {
        // Code 1002 shows the no-network view and ends loading as failed; any other code shows the
        // plain empty view and ends it normally.
        if (code == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void getUserListSuccess(RoleUserListEntity entity) {
        isLoad=false;
        // For example, a 20-row first page clears the list, sets pageIndex to 2 and adds the rows;
        // if page 2 then comes back empty, paging stops, while an empty first page shows the empty
        // view through code 1001.
        if (entity != null && entity.getData().size() > 0) {
            if (pageIndex == 1) {
                clearList();
            }
            pageIndex++;
            adapter.addData(entity.getData());
        } else {
            if (pageIndex == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void addUserSuccess(APICommonEntity<Boolean> entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCustomerProfileSuccess(CustomerProfileEntity entity) {

    }

    public void setRefreshFragment() {
        // Refreshes from page 1 with a loading indicator, only while isAdd() holds.
        if (isAdd()) {
            LogUtils.i("=============setRefreshFragment()");
            baseShowLoading("");
            onRefresh(binding.refreshLayout);
        }
    }

    @Override
    public void getRoleListSuccess(RoleEntity entity,int operatePosition) {
        this.operatePosition = operatePosition;
        // Stores the full role list, then fetches the user's current roles; the reply comes
        // through showUserRoleBean.
        roleList=entity.getData();
        RoleUserListEntity.DataBean item = adapter.getData().get(operatePosition);
        mPresenter.getUserRoleDetail(item.getId());

    }

    @Override
    public void updateUserRoleSuccess(APICommonEntity<Boolean> entity, List<String> roleCodes,int operatePosition) {
        // Success needs both code 200 and a true entity; on failure the popup stays open and the
        // server message is shown.
        if (entity.getCode() == 200 && entity.getEntity()) {
            rolePopup.dismiss();
            RoleUserListEntity.DataBean item = adapter.getData().get(operatePosition);
            List<RoleUserListEntity.DataBean.JobsListBean> jobsList = item.getJobsList();
            // The row's jobs list is rebuilt in place: for returned codes [A, C] and roles A, B, C
            // it becomes A and C with their names, and a code missing from roleList is dropped.
            jobsList.clear();
            for (String roleCode:roleCodes){
                for(RoleEntity.DataDTO data:roleList){
                    if(Objects.equals(data.getCode(), roleCode)){
                        RoleUserListEntity.DataBean.JobsListBean bean=new RoleUserListEntity.DataBean.JobsListBean();
                        bean.setCode(data.getCode());
                        bean.setName(data.getName());
                        jobsList.add(bean);
                    }
                }
            }
            // Only the edited row is redrawn, so scroll position and paging are kept.
            adapter.notifyItemChanged(operatePosition);
            showToast("保存成功");
            baseHideLoading();
        } else {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void deleteUserSuccess(APICommonEntity<Boolean> entity) {
        if (entity.getCode() == 200 && entity.getEntity()) {
            // After a delete the list reloads from page 1, so later rows move up and the counts
            // refresh.
            showToast("删除成功");
            baseShowLoading("");
            onRefresh(binding.refreshLayout);
        } else {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void showUserRoleBean(UserRoleBean bean) {
        List<UserRoleBean.JobsListBean> jobsList = bean.getJobsList();
        List<SimpleSelectPopupView.SimpleSelectOption> list=new ArrayList<>();
        // One option per role in roleList order, checked when the user already has a role with the
        // same code.
        for(RoleEntity.DataDTO data:roleList){
           boolean isSelect=false;
           for (UserRoleBean.JobsListBean listBean:jobsList){
               if(Objects.equals(listBean.getCode(), data.getCode())){
                   isSelect=true;
               }
           }
           list.add(new SimpleSelectPopupView.SimpleSelectOption(data.getName(),isSelect,data));
        }

        // A new popup is built each time and replaces the field that updateUserRoleSuccess
        // dismisses.
        rolePopup = (SimpleSelectPopupView) new XPopup.Builder(activity)
                .asCustom(new SimpleSelectPopupView(activity, "选择角色", list));
        rolePopup.setConfirmOnClickListener(view -> {
            // Collects the checked role codes in option order and sends them with the user's code,
            // name and ERP account and the stored row position.
            List<String> roleCodes=new ArrayList<>();
            for (SimpleSelectPopupView.SimpleSelectOption option:list){
                if(option.isChecked()){
                    roleCodes.add(((RoleEntity.DataDTO)option.getData()).getCode());
                }
            }
            mPresenter.updateUserRole(bean.getCode(), bean.getName(),roleCodes,operatePosition,bean.getErpSystemAccount());
        });
        rolePopup.show();

    }

    @Override
    public void showUserNum(UserListNumBean bean) {
        // Assumes the navigator has at least three titles of this type; tab 0 shows totalCount2,
        // tab 1 totalCount1 and tab 2 totalCount0.
        ColorTransitionPagerTitleView pagerTitleView0 = (ColorTransitionPagerTitleView) activity.getTabCommonNavigator().getPagerTitleView(0);
        ColorTransitionPagerTitleView pagerTitleView1 = (ColorTransitionPagerTitleView) activity.getTabCommonNavigator().getPagerTitleView(1);
        ColorTransitionPagerTitleView pagerTitleView2 = (ColorTransitionPagerTitleView) activity.getTabCommonNavigator().getPagerTitleView(2);
        pagerTitleView0.setText("收银" + "(" + bean.getTotalCount2() + ")");
        pagerTitleView1.setText("开单" + "(" + bean.getTotalCount1() + ")");
        pagerTitleView2.setText("报表" + "(" + bean.getTotalCount0() + ")");
    }
}
