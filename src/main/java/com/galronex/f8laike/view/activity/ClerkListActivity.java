/*
 * Shows a paged, searchable list of clerks for the current shop and sends each row action either
 * to the presenter or to an edit screen. initViewsAndEvents reads the permission extra, builds the
 * swipe list and loads page one. getList asks the presenter for page `index`, twenty rows at a
 * time, and showStoreUserList appends the returned rows and advances `index`. A refresh resets
 * `index` to 1 and empties `list`, the list the adapter was built with. Every screen opened from
 * here starts with request code 256, and a result code of 200 with data shows its message and
 * reloads from page one.
 */
package com.galronex.f8laike.view.activity;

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
import com.galronex.f8laike.view.adapter.ClerkAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClerkListActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter> implements IClerkContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.top_right_iv)
    ImageView rightIV;

    ClerkAdapter adapter;
    /**
     * Backing list passed to ClerkAdapter when it is built. The swipe menu, its click handler and
     * clearList all work on this same instance, so the adapter positions they receive index into
     * it.
     */
    List<ClerkEntity.DataDX.Clerk> list = new ArrayList<>();

    /**
     * Search text. It is set only when the soft keyboard's search action fires, and it is sent
     * with every page request.
     */
    private String keyword = "";

    /**
     * Optional filter holder. While it is null, an empty string is sent as the conditions.
     */
    private AppConditionEntity appConditions;
    private String khdm = "";
    private String phone = "";
    /**
     * These filter strings start empty. getList turns them from null into "" before dy_status,
     * dydm, dymc and phone are passed to the presenter.
     */
    private String dy_status = "";
    private String dydm = "";
    private String dymc = "";

    /**
     * Menu permission node passed in by the screen that opened this one. It stays null when the
     * extra is absent, and then every button check returns false. It is also forwarded unchanged
     * to every screen opened from here.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * One-based number of the next page to request. onRefresh sets it to 1, and each usable page
     * increments it.
     */
    private int index;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        initRecyclerView();
        setTitleName("店员管理");

        // The swipe menu creator registered in initRecyclerView is a lambda that calls
        // getButtonPermission only when rows are laid out. That happens after this assignment, so
        // it still sees this permission.
        Serializable permissionMsg = getIntent().getSerializableExtra("permission");
        if (permissionMsg != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionMsg;
        }

        // The add button at the top right stays visible only when QX17 is granted.
        if (!getButtonPermission("QX17")) {
            rightIV.setVisibility(View.GONE);
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search. Returning false for any
                // other action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }

                return false;
            }
        });

        // Initial load, going through the same path as a search or a reload.
        onRefresh(refreshLayout);
    }

    /**
     * Walks the permission's button list and returns the flag of the first entry whose code
     * matches. A null permission or no match gives false. Example: with entries QX11 granted and
     * QX48 denied, "QX11" gives true, "QX48" gives false and "QX78" gives false.
     */
    private boolean getButtonPermission(String buttonCode) {
        if (permission == null) {
            return false;
        }
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : permission.getButtonPermissions()) {
            if (buttonPermission.getButtonCode().equals(buttonCode)) {
                return buttonPermission.isHasPermission();
            }

        }

        return false;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Labels of the menu items in the order they were added. The click handler maps the
        // clicked menu position to an action through this list.
        List<String> menuTitles = new ArrayList<>();
        // Adds up to three right-side items: delete, modify and cooperating shops. Each is added
        // only if its button code is granted, and each is 54 dp wide and as tall as the row.
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            if (getButtonPermission("QX11")) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ClerkListActivity.this);
                deleteItem.setText("删除");
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.color_red);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(CommonUtils.dip2px(ClerkListActivity.this, 54));
                rightMenu.addMenuItem(deleteItem);
                menuTitles.add("删除");
            }

            if (getButtonPermission("QX48")) {
                SwipeMenuItem modifyItem = new SwipeMenuItem(ClerkListActivity.this);
                modifyItem.setText("修改");
                modifyItem.setTextColor(getResources().getColor(R.color.white));
                modifyItem.setBackground(R.color.green_text_color);
                modifyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                modifyItem.setWidth(CommonUtils.dip2px(ClerkListActivity.this, 54));
                rightMenu.addMenuItem(modifyItem);
                menuTitles.add("修改");
            }

            if (getButtonPermission("QX78")) {
                SwipeMenuItem cooperateItem = new SwipeMenuItem(ClerkListActivity.this);
                cooperateItem.setText("协作店铺");
                cooperateItem.setTextColor(getResources().getColor(R.color.white));
                cooperateItem.setBackground(R.color.orange);
                cooperateItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                cooperateItem.setWidth(CommonUtils.dip2px(ClerkListActivity.this, 54));
                rightMenu.addMenuItem(cooperateItem);
                menuTitles.add("协作店铺");
            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // Closes the menu first, then chooses the action by the clicked item's label rather than
        // by a fixed index. Example: if only QX48 and QX78 are granted, menu position 0 reads "修改"
        // and opens the modify screen for that row.
        OnItemMenuClickListener swipeMenuItemClickListener = (menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            String menuTitle = menuTitles.get(menuBridge.getPosition());
            switch (menuTitle) {
                case "删除":
                    delete(list.get(adapterPosition));
                    break;

                case "修改":
                    modify(list.get(adapterPosition));
                    break;

                case "协作店铺":
                    cooperation(list.get(adapterPosition));
                    break;
            }
        };

        recyclerView.setOnItemMenuClickListener(swipeMenuItemClickListener);
        adapter = new ClerkAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. Reloads come from a search, a returned result or showSuccess,
        // and load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(this);
    }

    private void delete(ClerkEntity.DataDX.Clerk clerk) {
        // Sends only the clerk's user code to the presenter. When the presenter calls showSuccess,
        // the list is reloaded.
        mPresenter.deleteClerk(clerk.getUser_code());
    }

    /**
     * Opens AddClerkActivity with type 1 and the chosen clerk. By contrast, the add button uses
     * type 0 with no clerk, and a row tap uses type 2.
     */
    private void modify(ClerkEntity.DataDX.Clerk clerk) {
        Intent intent = new Intent(ClerkListActivity.this, AddClerkActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("permission", permission);
        intent.putExtra("clerk", clerk);
        startActivityForResult(intent, 256);
    }

    /**
     * Sends the same extras as modify, but opens EditCooperationActivity.
     */
    private void cooperation(ClerkEntity.DataDX.Clerk clerk) {
        Intent intent = new Intent(ClerkListActivity.this, EditCooperationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("permission", permission);
        intent.putExtra("clerk", clerk);
        startActivityForResult(intent, 256);
    }

    @Override
    @OnClick({R.id.top_right_iv})
    public void onClick(View v) {
        // Only the top right button is bound to this handler. It opens AddClerkActivity with type
        // 0 and no clerk.
        switch (v.getId()) {
            case R.id.top_right_iv:
                Intent intent = new Intent(ClerkListActivity.this, AddClerkActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("permission", permission);
                startActivityForResult(intent, 256);
                break;
        }


    }

    @Override
    public ClerkPresenter initPresenter() {
        return new ClerkPresenter();
    }

    @Override
    public void showStoreUserList(ClerkEntity entity) {
        // A null response, a null body or row list, or an `index` above getTotal() ends paging. On
        // page one the empty layout is shown; on any later page load-more is closed with no more
        // data. Example: with total 3 and index 4, nothing is appended.
        if (entity == null || entity.getData() == null || entity.getData().getData() == null || index > entity.getData().getTotal()) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

            return;
        }

        // Advanced only after a usable page, so the next load-more asks for the following page.
        index++;

        // The title carries the count reported by the server, not the number of rows loaded so
        // far.
        setTitleName("店员管理(" + entity.getData().getCount() + ")");
        adapter.addData(entity.getData().getData());
    }

    @Override
    public void showFriendShopList(FriendShopBean entity) {

    }

    /**
     * Hides the loading view, shows the message and reloads from page one.
     */
    @Override
    public void showSuccess(String success, int successType) {
        baseHideLoading();
        ToastUtils.showShort(success);
        onRefresh(refreshLayout);
    }

    @Override
    public void showCooperList(CooperEntity entity) {

    }

    @Override
    public void showAllCooperList(FriendShopEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads rows from the adapter passed in and ignores a position past the end of its data.
        List<?> data = adapter.getData();
        if (data == null || data.size() <= position) {
            return;
        }

        ClerkEntity.DataDX.Clerk clerk = (ClerkEntity.DataDX.Clerk) data.get(position);

        Intent intent = new Intent(ClerkListActivity.this, AddClerkActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("permission", permission);
        intent.putExtra("clerk", clerk);
        startActivityForResult(intent, 256);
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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * If rows are on screen, load-more is closed with no more data. If there are none, the empty
     * layout is shown instead.
     */
    @Override
    public void refreshDataNo() {
        if (adapter.getData().size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showErrorType(1001);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clerk_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Turns null or empty filter fields into "" before the request. It then asks for page `index`,
     * with a page size of 20, for the signed-in user's shop code.
     */
    public void getList() {
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        if (TextUtils.isEmpty(khdm)) {
            khdm = "";
        }

        if (TextUtils.isEmpty(dy_status)) {
            dy_status = "";
        }

        if (TextUtils.isEmpty(dydm)) {
            dydm = "";
        }

        if (TextUtils.isEmpty(dymc)) {
            dymc = "";
        }

        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }

        // Conditions are touched only when a filter holder exists. Otherwise the argument below
        // falls back to "".
        if (appConditions != null && TextUtils.isEmpty(appConditions.getConditions())) {
            appConditions.setConditions("");
        }

        LogUtils.i("getSYUserShopCode======" + UserManager.getSYUserShopCode());
        mPresenter.getStoreUserList(UserManager.getSYUserShopCode(), index + "", "20", keyword, appConditions != null ? appConditions.getConditions() : "", dy_status, dydm, dymc, phone);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page number is reset and the no-more-data state is cleared before the list is
        // emptied and page one is requested. This lets a list that had reached its end load again.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * The null check covers a call made before initRecyclerView has built the adapter.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 自定义错误页面
     *
     * @param errorStatus
     */
    @Override
    public void showErrorType(int errorStatus) {
        // Code 1002 selects the no-network layout and fails both refresh and load-more. Any other
        // code shows the empty layout and finishes them normally.
        if (errorStatus == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so results from every screen opened here are handled the
        // same way. A result code of 200 with data shows its "message" extra and reloads page one;
        // any other result is ignored.
        if (resultCode == 200 && data != null) {
            baseShowToast(data.getStringExtra("message"));
            onRefresh(refreshLayout);
        }

    }
}
