/*
 * Shows store clerks in a swipeable, paged list and sends add, edit, delete and cooperation
 * actions to other screens or to ClerkPresenter. initViewsAndEvents reads the permission object
 * and IS_ALL flag from the intent, builds the list, then calls onRefresh. onRefresh resets the
 * page index to 1, clears the shared list and calls getList, which asks the presenter for 20 rows
 * per page. The presenter answers through the IClerkContract.View callbacks: showStoreUserList
 * appends rows and advances index, so each load-more asks for the next page. Search text, filter
 * results and successful edits or deletes all go back through onRefresh to restart from page one.
 */
package com.galronex.f8laike.view.activity.parent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.presenter.ClerkPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.ClerkAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeadClerkListActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter>
        implements IClerkContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.top_right_iv)
    ImageView rightIV;
    /**
     * Menu permission node taken from the intent. When it is absent, every getButtonPermission
     * check returns false, so the add icon and all swipe actions are hidden.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    ClerkAdapter adapter;
    /**
     * Given to ClerkAdapter as its data and emptied by clearList. Swipe-menu clicks look up the
     * row here by adapter position.
     */
    List<ClerkEntity.DataDX.Clerk> list = new ArrayList<>();
    /**
     * Page number sent to the presenter, starting at 1. onRefresh sets it back to 1 and
     * showStoreUserList increments it after each page that has data.
     */
    private int index;
    private AppConditionEntity appConditions;

    /**
     * Value returned by the condition screen and sent back to it unchanged the next time that
     * screen opens.
     */
    private Serializable showList;
    private String keyword="";//关键字
    private String khdm="";
    @BindView(R.id.img_tiaojian)
    ImageView ivCondition;
    /**
     * Comes from the IS_ALL extra. When true, getList sends an empty shop code instead of the
     * user's shop code.
     */
    private boolean isReadAll;
    private String phone="";
    /**
     * These filter fields start at their defaults, are replaced by the condition screen's result
     * and are forwarded to that screen again when it reopens.
     */
    private String dy_status="2";
    private String dydm="";
    private String dymc="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_clerk_list_head;
    }
    @Override
    public void initViewsAndEvents() {
        setBackView();
        // The list and adapter are set up before the first onRefresh, because clearList and the
        // paging callbacks use the adapter.
        initRecyclerView();
        appConditions = new AppConditionEntity();
        setTitleName("店员管理");
        Serializable serializable = getIntent().getSerializableExtra("permission");
        isReadAll=getIntent().getBooleanExtra("IS_ALL",false);
        // The permission must be stored before the QX17 check below. The swipe menu checks
        // permissions only when menus are built, so it also sees this value.
        if (serializable != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }
        boolean add = getButtonPermission("QX17");
        if(!add){
            rightIV.setVisibility(View.GONE);
        }

        // Only the IME search action saves the typed text as keyword and reloads from page one.
        // Other editor actions return false and keep their default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword=editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        // Initial load of page one.
        onRefresh(refreshLayout);
    }

    /**
     * Returns the hasPermission flag of the first button entry whose code equals the given code.
     * Returns false when there is no permission object or no entry matches. When a permission
     * object exists, its button list is iterated directly.
     */
    private boolean getButtonPermission(String modify) {
        if (permission == null) {
            return false;
        }
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = permission.getButtonPermissions();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : list) {
            if (dto.getButtonCode().equals(modify)) {
                return dto.isHasPermission();
            }
        }
        return false;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<String> bottomNames = new ArrayList<>();

        // Builds the right swipe menu with up to three items in a fixed order (QX11, QX48, QX78),
        // each added only when its permission is granted. Each label added is also appended to
        // bottomNames, so a menu click can be mapped back to its action by menu position.
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            boolean isDelete = getButtonPermission("QX11");
            if(isDelete){
                SwipeMenuItem bottomItem = new SwipeMenuItem(this);
                bottomItem.setText("删除");
                bottomItem.setTextColor(getResources().getColor(R.color.white));
                bottomItem.setBackground(R.color.color_red);
                bottomItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                bottomItem.setWidth(CommonUtils.dip2px(this, 54));
                swipeRightMenu.addMenuItem(bottomItem);

                bottomNames.add("删除");
            }

            boolean isModify = getButtonPermission("QX48");
            if(isModify){
                SwipeMenuItem bottomItem = new SwipeMenuItem(this);
                bottomItem.setText("修改");
                bottomItem.setTextColor(getResources().getColor(R.color.white));
                bottomItem.setBackground(R.color.green_text_color);
                bottomItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                bottomItem.setWidth(CommonUtils.dip2px(this, 54));
                swipeRightMenu.addMenuItem(bottomItem);

                bottomNames.add("修改");
            }

            boolean modify = getButtonPermission("QX78");
            if(modify){
                SwipeMenuItem addItem = new SwipeMenuItem(this);
                addItem.setText("协作店铺");
                addItem.setTextColor(getResources().getColor(R.color.white));
                addItem.setBackground(R.color.orange);
                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                addItem.setWidth(CommonUtils.dip2px(this, 54));

                swipeRightMenu.addMenuItem(addItem);
                bottomNames.add("协作店铺");
            }
        });
        // The clicked menu position indexes bottomNames to find the label, and the adapter
        // position indexes list to find the row. The switch dispatches on the label text.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            String sname=bottomNames.get(menuBridge.getPosition());
            switch (sname){
                case "删除":
                    delete(list.get(position));
                    break;
                case "修改":
                    modify(list.get(position));
                    break;
                case "协作店铺":
                    cooperation(list.get(position));
                    break;
            }
        });
        adapter = new ClerkAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The pull-down gesture is disabled, so reloads happen only when code calls onRefresh.
        // Load-more stays enabled for paging.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Deletes by user code. A success reported back through showSuccess reloads the list.
     */
    private void delete(ClerkEntity.DataDX.Clerk clerk) {
        mPresenter.deleteClerk(clerk.getUser_code());
    }

    private void modify(ClerkEntity.DataDX.Clerk clerk) {
        // Type 1 with the clerk attached opens the edit form. Request 101 with result 200 makes
        // onActivityResult show a toast and reload.
        Intent intent = new Intent(this, AddHeadClerkActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("permission", permission);
        intent.putExtra("clerk", clerk);
        startActivityForResult(intent, 101);
    }

    private void cooperation(ClerkEntity.DataDX.Clerk clerk) {
        // Passes the same type, permission and clerk extras as modify, but to the cooperation
        // screen under request 256.
        Intent intent = new Intent(this, EditHeadCooperationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("permission", permission);
        intent.putExtra("clerk", clerk);
        startActivityForResult(intent, 256);
    }

    @OnClick({R.id.top_right_iv,R.id.img_tiaojian})
    @Override
    public void onClick(View v) {
        // The top-right icon opens the add form with type 0 and no clerk. The condition icon
        // passes the current keyword and filter values so the query screen can show them, and its
        // result returns under request 100.
        switch (v.getId()) {
            case R.id.top_right_iv:
                Intent intent=new Intent(this, AddHeadClerkActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("permission",permission);
                startActivityForResult(intent,101);
                break;
            case R.id.img_tiaojian:
                Intent intent1 = new Intent(this, QueryConditionActivity.class);
                intent1.putExtra("type", "MSA210");
                intent1.putExtra("keyword",keyword);
                intent1.putExtra("condition", appConditions);
                intent1.putExtra("showList", showList);
                intent1.putExtra("phone", phone);
                intent1.putExtra("dy_status", dy_status);
                intent1.putExtra("dydm",dydm);
                intent1.putExtra("dymc",dymc);
                LogUtils.i(dy_status+"  "+dymc+"  "+dydm+"  "+phone);
                startActivityForResult(intent1, 100);
                break;
        }
    }

    @Override
    public ClerkPresenter initPresenter() {
        return new ClerkPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Checks the position against the adapter data before casting, then opens the clerk screen
        // with type 2 under request 256.
        List<?> clerkList = adapter.getData();
        if (clerkList != null && clerkList.size() > position) {
            ClerkEntity.DataDX.Clerk clerk = ((ClerkEntity.DataDX.Clerk) clerkList.get(position));
            Intent intent = new Intent(this, AddHeadClerkActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("permission", permission);
            intent.putExtra("clerk", clerk);
            startActivityForResult(intent, 256);
        }
    }

    @Override
    public void showToast( String info) {
        baseShowToast(info);
    }

    @Override
    public void showLoading(String msg) {
        super.baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Both indicators are closed because either a refresh or a load-more may have started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both indicators as failed instead of finished.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    // 没数据可以加载更多了
    @Override
    public void refreshDataNo() {
        // If rows are already shown, the footer is marked as having no more data. If no rows are
        // shown, the empty view is displayed.
        if (adapter.getData().size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showErrorType(1001);
        }
    }


    @Override
    public void resetDataNo() {
        // Clears the no-more-data state so load-more works again after a reload.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showStoreUserList(ClerkEntity clerkEntity) {
        // A null response, missing data, or an index greater than the response's total counts as
        // no data. On page 1 this resets the title and shows the empty view; on later pages it
        // marks the footer as having no more data.
        if (clerkEntity == null || clerkEntity.getData() == null || clerkEntity.getData().getData() == null || index > clerkEntity.getData().getTotal()) {
            if (index == 1) {
                setTitleName("店员管理");
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }
        // For example, after page 1 succeeds index becomes 2, so the next onLoadMore requests page
        // 2. The title shows the count from this response.
        index++;
        setTitleName("店员管理" + "(" + clerkEntity.getData().getCount() + ")");
        adapter.addData(clerkEntity.getData().getData());
    }


    @Override
    public void showAllCooperList(FriendShopEntity friendShopEntity) {

    }

    @Override
    public void showCooperList(CooperEntity cooperEntity) {

    }

    @Override
    public void showFriendShopList(FriendShopBean friendShopBean) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    /**
     * Any success the presenter reports hides loading, shows the message and reloads from page
     * one.
     */
    @Override
    public void showSuccess(String msg, int type) {
        baseHideLoading();
        ToastUtils.showShort(msg);
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Filter fields may be null after onActivityResult, because getStringExtra returns null
        // for missing extras. Each one is replaced with an empty string before the request.
        if(TextUtils.isEmpty(keyword)){
            keyword="";
        }
        if(khdm ==null){
            khdm ="";
        }
        if(dy_status ==null)dy_status="";
        if(dydm==null)dydm="";
        if(dymc ==null)dymc="";
        if(phone ==null)phone="";
        if(appConditions.getConditions()==null)appConditions.setConditions("");
        LogUtils.i("getSYUserShopCode======" + UserManager.getSYUserShopCode());
        LogUtils.i(dy_status + "  " + dymc + "  " + dydm + "  " + phone);
        // Sends an empty shop code when isReadAll is true, otherwise the logged-in user's shop
        // code. Also sends the current page and a fixed page size of 20.
        mPresenter.getStoreUserList(isReadAll?"":UserManager.getSYUserShopCode(), "" + index, "20", keyword,
                appConditions.getConditions(),dy_status,dydm,dymc,phone);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The order matters. The page is set to 1 and the no-more-data state cleared before the
        // rows are removed and page one is requested, so the new first page is appended to an
        // empty list.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // The adapter can be null only before initRecyclerView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network empty view and marks loading as failed. Every other code
        // shows the plain empty view and ends loading normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 means success, and a null result intent is ignored. Request 101 (add or
        // edit) shows the returned message and reloads.
        if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                baseShowToast(data.getStringExtra("message"));
                onRefresh(refreshLayout);
            }
        } else if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                // Request 100 (filter) copies back the keyword, conditions, phone, the other
                // filter fields and showList, then reloads from page one.
                keyword=data.getStringExtra("keyword");
                String condition=data.getStringExtra("conditions");
                phone=data.getStringExtra("phone");
                dy_status=data.getStringExtra("dy_status");
                dydm=data.getStringExtra("dydm");
                dymc=data.getStringExtra("dymc");
                appConditions.setConditions(condition);
                LogUtils.i("============筛选项khdm   "+condition+"  "+dy_status);
                showList = data.getSerializableExtra("showList");
                onRefresh(refreshLayout);
            }
        }
    }

}
