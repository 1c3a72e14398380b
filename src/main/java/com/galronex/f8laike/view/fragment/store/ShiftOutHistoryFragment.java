/*
 * Shows a paged, pull-to-refresh list of shift-out documents for one qr/zz filter pair. Pages are
 * requested through ShiftOutHistoryPresenter, and results come back through the contract View
 * callbacks. onRefresh resets the page counter to 1, and getList asks for ten rows using the host
 * activity's search conditions. showHistoryList derives each row's status, appends the rows and
 * advances the counter. Swipe menus are built per row from document permissions and status, and
 * their clicks lead to issue, modify, delete or terminate requests; any successful action reloads
 * from page 1.
 */
package com.galronex.f8laike.view.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IShiftOutHistoryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.presenter.ShiftOutHistoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ShiftOutHistoryActivity;
import com.galronex.f8laike.view.activity.store.AddShiftOutActivity;
import com.galronex.f8laike.view.adapter.ShiftOutHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more and row-click listener, so those callbacks and the
 * presenter-facing methods all feed the same getList and showHistoryList path.
 */
public class ShiftOutHistoryFragment extends XDBaseFragment<IShiftOutHistoryContract.View, ShiftOutHistoryPresenter> implements IShiftOutHistoryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


    /**
     * Set in loadData only when the host is a ShiftOutHistoryActivity; while it is null, getList
     * sends no request.
     */
    private ShiftOutHistoryActivity activity;
    private ShiftOutHistoryAdapter adapter;
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Filter values passed unchanged to every list request; they hold -1 only until
     * initViewsAndEvents reads the arguments.
     */
    private int qr = -1;
    private int zz = -1;
    /**
     * Next page to request, starting at 1; showHistoryList increments it after each accepted page,
     * so after pages 1 and 2 load it holds 3.
     */
    private int index;
    /**
     * Backing rows for the adapter; positions from swipe menus, menu clicks and row clicks all
     * index into this list.
     */
    List<ShiftOutHistoryEntity.DataDTO.History> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The values go into the argument Bundle so they survive fragment recreation and are read back
     * in initViewsAndEvents.
     */
    public static Fragment newInstance(int qr, int zz) {
        ShiftOutHistoryFragment fragment = new ShiftOutHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qr", qr);
        bundle.putInt("zz", zz);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        qr = getArguments().getInt("qr");
        zz = getArguments().getInt("zz");
        // The launcher is registered during setup, before modify or onItemClick can launch
        // anything with it.
        initLauncher();
    }

    @Override
    public ShiftOutHistoryPresenter initPresenter() {
        return new ShiftOutHistoryPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getActivity() instanceof ShiftOutHistoryActivity) {
            activity = (ShiftOutHistoryActivity) getActivity();
        }
        // The activity must be captured before this first refresh, because getList reads its
        // search conditions and sends nothing without them.
        onRefresh(refreshLayout);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // An absent result intent leaves type at -1, so that case still reloads; only an
                // explicit type extra of 0 skips the reload, and a non-empty message extra is
                // toasted either way.
                Intent intent = result.getData();
                int type = -1;
                if (intent != null) {
                    type = intent.getIntExtra("type", -1);
                    String message = intent.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type != 0) {
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Permission entries for MSA57 are read once here and reused by every swipe-menu build; if
        // null, no row gets menu items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA57");
        // Holds the labels of the most recent Draft menu in the order they were added, so the
        // click handler can map a tapped item index to its action.
        List<String> menuList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // viewType is used as the row index into list; values past its end build no menu.
            if (viewType >= list.size()) {
                return;
            }
            // Draft rows get up to three items, in the order their button codes appear in
            // permissionList, each only when that entry grants permission.
            if (list.get(viewType).getStatus() == ShiftOutHistoryEntity.EnStatus.Draft) {
                //草稿
                menuList.clear();
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permissionList) {
                        if ("QX59".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("发出");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                menuList.add("发出");
                            }
                        }
                        if ("QX48".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("修改");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.green_text_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);
                                menuList.add("修改");
                            }
                        }
                        if ("QX11".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                LogUtils.i("==========");
                                menuList.add("删除");
                            }
                        }
                    }
                }
            } else if (list.get(viewType).getStatus() == ShiftOutHistoryEntity.EnStatus.Issue) {
                // Issue rows get only the terminate item and leave menuList alone; Revoke rows
                // fall through with no menu.
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permissionList) {
                        //终止权限
                        if ("QX55".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("终止");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.orange);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                            }
                        }
                    }
                }
            }
        });
        //侧滑菜单点击事件
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // Draft rows dispatch on the label stored in menuList at the tapped item's index;
            // every other status goes straight to the terminate confirmation, since Issue rows
            // carry only that item.
            LogUtils.i(menuList.size() + "===========");
            if (list.get(position).getStatus() == ShiftOutHistoryEntity.EnStatus.Draft) {
                switch (menuList.get(menuBridge.getPosition())) {
                    case "修改":
                        menuBridge.closeMenu();
                        modify(list.get(position));
                        break;
                    case "删除":
                        // Delete and issue run only after the confirm dialog's button is pressed,
                        // while modify opens the editor at once.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                surePopview(list.get(position), position);
                            }
                        });
                        break;
                    case "发出":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                approval(list.get(position));

                            }
                        });
                        break;
                }
            } else {
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久终止该单据,是否继续?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuBridge.closeMenu();
                        termination(list.get(position));
                    }
                });
            }
        });
        adapter = new ShiftOutHistoryAdapter(list);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA57"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // This shows the refresh header without firing onRefresh; loadData starts the real load
        // itself.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void approval(ShiftOutHistoryEntity.DataDTO.History bean) {
        // The time_rule preference, defaulting to "1", picks the issue time. "0" and "1" open the
        // calendar seeded with the row's last-changed time; "2" confirms with the current time and
        // "3" with the last-changed time. Any other value sends nothing.
        String is_time = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + is_time);
        if ("0".equals(is_time)) {
            showTimeSelect(bean, bean.getLastchanged(), is_time);

        } else if ("1".equals(is_time)) {
            showTimeSelect(bean, bean.getLastchanged(), is_time);
        } else if ("2".equals(is_time)) {
            mPresenter.confirmShiftHdck(bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(is_time)) {
            mPresenter.confirmShiftHdck(bean.getRecord_code(), UserManager.getUserName(), bean.getLastchanged());
        }
    }

    private void showTimeSelect(ShiftOutHistoryEntity.DataDTO.History bean, String orderTime, String is_time) {
        // The rule string is handed to the calendar; a picked date then opens a time popup, and
        // only that popup's confirm sends the request.
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(orderTime, is_time);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        bottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ShiftOutHistoryEntity.DataDTO.History bean, String date) {
        // The cast is needed because asCustom returns the base popup type. getTime is read inside
        // the confirm click, so it carries whatever the user set in the popup.
        AlertTimeRulePopuWindow alert = ((AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), date)));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.confirmShiftHdck(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void modify(ShiftOutHistoryEntity.DataDTO.History bean) {
        Intent intent = new Intent(getContext(), AddShiftOutActivity.class);
        // condition carries the host's current search conditions, and type 2 asks the editor to
        // modify; onItemClick sends type 0 instead.
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    //终止
    private void termination(ShiftOutHistoryEntity.DataDTO.History bean) {
        // Passes the record code in both code positions, with the fixed tag "hdthd" and the SY
        // user name; the list itself is not touched until showSuccess reloads it.
        mPresenter.terminatShiftHdck(bean.getRecord_code(), bean.getRecord_code(), UserManager.getSYUserName(),"hdthd");
    }

    /**
     * 删除单据
     */
    private void surePopview(ShiftOutHistoryEntity.DataDTO.History bean, int position) {
        // Removes by record code with the fixed tag "hengdiaochuku"; the row stays in list until a
        // reload.
        mPresenter.removeShiftHdck(bean.getRecord_code(), "hengdiaochuku");
    }

    public void getList() {
        //搜索结构体
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity entity = activity.getParentJudge();
            // A null or empty conditions value is stored back as "" on the shared entity, so the
            // request gets an empty string rather than null.
            if (TextUtils.isEmpty(entity.getConditions())) {
                entity.setConditions("");;
            }
            // Requests page index with ten rows per page, the host's date range and document
            // number, -1 for the next filter, then qr, zz and the conditions.
            mPresenter.getShiftOutList(index, 10, entity.getStartDate(), entity.getEndDate(), activity.getDjbh(), -1, qr, zz, entity.getConditions());
        }
    }


    public void setRefreshFragment() {
        // Reloads only when isAdd() passes; onRefresh resets index again anyway.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        index = 1;
        // Clearing the no-more-data flag lets load-more work again after an earlier end of list.
        resetDataNo();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String type) {
        baseShowLoading(type);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 puts the base_no_network layout as the empty view and fails the refresh; any
        // other code shows base_empty and ends the refresh normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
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
    public void showHistoryList(ShiftOutHistoryEntity entity) {

        // A page is accepted only when data is present and index does not exceed getTotal(); with
        // a total of 3, a request made with index 4 lands in the else branch and marks no more
        // data.
        if (entity != null && entity.getData() != null && index <= entity.getData().getTotal()) {
            if (index == 1) {
                // Old rows are cleared only when the first page arrives, so a refresh keeps
                // showing them while the request runs.
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                List<ShiftOutHistoryEntity.DataDTO.History> temp = entity.getData().getData();
                for (ShiftOutHistoryEntity.DataDTO.History bean : temp) {
                    // is_sure is parsed as a double and truncated, so "1" and "1.0" both give 1; a
                    // null or non-numeric value makes parseDouble throw.
                    int isSure = (int) Double.parseDouble(bean.getIs_sure());
                    // A null or empty is_zf counts as 0. is_zf of 1 gives Revoke whatever is_sure
                    // holds; otherwise is_sure of 1 gives Issue, and anything else gives Draft.
                    int isZa = (int) Double.parseDouble((bean.getIs_zf() != null && bean.getIs_zf().length() > 0) ? bean.getIs_zf() : "0");
                    if (isZa == 1) {
                        bean.setStatus(ShiftOutHistoryEntity.EnStatus.Revoke);
                    } else if (isSure == 1) {
                        bean.setStatus(ShiftOutHistoryEntity.EnStatus.Issue);
                    } else {
                        bean.setStatus(ShiftOutHistoryEntity.EnStatus.Draft);
                    }
                }


                // Statuses are set before the rows are appended, so each new row's swipe menu
                // already matches its status.
                adapter.addData(temp);
            }
        } else {
            // A rejected first page clears the list and shows the empty view; a rejected later
            // page only marks the end of data.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg, int type) {
        baseHideLoading();
        baseShowToast(msg);
        // Every successful action reloads from page 1 so the changed document shows its new state.
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Uses the current index, which showHistoryList has already advanced past the last loaded
        // page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The whole loaded list is stored as JSON under DOC_STATUS_DATA, and the tapped position
        // is passed along with it. Type 0 is sent here, and a returning type extra of 0 skips the
        // reload in the launcher callback.
        ShiftOutHistoryEntity.DataDTO.History bean = list.get(position);
        Intent intent = new Intent(getContext(), AddShiftOutActivity.class);
        Gson gson = new Gson();
        String dataSet = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", dataSet);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }
}
