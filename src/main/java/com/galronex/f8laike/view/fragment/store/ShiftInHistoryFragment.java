/*
 * Shows a paged list of transfer-in slips, filtered by the host activity's conditions and by the
 * "qr" tab value from the arguments. loadData builds the swipe list and calls onRefresh, which
 * resets paging and calls getList. The presenter answers through showHistoryList, which replaces
 * the rows on page 1, appends them on later pages and advances index. Swiping a row offers
 * stock-in, which opens the edit screen through launcher, and acceptance, which resolves a time
 * and calls the presenter. Both are gated by permissions and by the row's is_sure value. Nothing
 * is requested unless the host is a ShiftInHistoryActivity with a non-null getParentJudge().
 */
package com.galronex.f8laike.view.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.galronex.f8laike.contract.IShiftInHistoryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.presenter.ShiftInHistoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ShiftInHistoryActivity;
import com.galronex.f8laike.view.activity.store.EidtShiftInInfoActivity;
import com.galronex.f8laike.view.adapter.ShiftInHistoryAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单调拨入库历史
 */
public class ShiftInHistoryFragment extends XDBaseFragment<IShiftInHistoryContract.View, ShiftInHistoryPresenter> implements IShiftInHistoryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ShiftInHistoryAdapter adapter;
    private ShiftInHistoryActivity activity;
    /**
     * Tab value read from the arguments in initViewsAndEvents and sent as a filter to
     * getShiftInList. It stays -1 until then.
     */
    private int qr = -1;
    /**
     * Next page number to request. onRefresh sets it to 1, and showHistoryList increments it after
     * each accepted page, so it is 3 after a refresh and one load-more.
     */
    private int index;
    /**
     * Shared by warehousing and onItemClick, so both screens' results come back to the callback in
     * initLauncher.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The tab is stored under "qr" and read back in initViewsAndEvents, which expects arguments to
     * be set and so expects creation through this method.
     */
    public static Fragment newInstance(int tab) {
        Fragment fragment = new ShiftInHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qr", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void initViewsAndEvents() {
        qr = getArguments().getInt("qr");
        // registerForActivityResult has to run before the fragment is started, so it is done here
        // and not when the edit screen is opened.
        initLauncher();
    }

    /**
     * The swipe menu, the menu click handler and onItemClick all index this list by adapter
     * position, so it must stay in step with the rows the adapter shows.
     */
    List<ShiftInHistoryEntity.DataDTO.History> list = new ArrayList<>();

    @Override
    public ShiftInHistoryPresenter initPresenter() {
        return new ShiftInHistoryPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // If the host is any other activity, activity stays null and getList returns without
        // sending a request.
        if (getActivity() instanceof ShiftInHistoryActivity) {
            activity = (ShiftInHistoryActivity) getActivity();
        }
        // The first page is requested here, after the recycler view and its listeners exist.
        onRefresh(refreshLayout);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Data is null when the edit screen returns no intent. In that case type stays -1
                // and the list is reloaded. Only an explicit type 0 skips the reload.
                Intent data = result.getData();
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }

                if (type != 0) {//0不进行刷新
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Button permissions for document "MSA56". When the list is null, no row gets any swipe
        // items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> verifyList = PermissionUtil.getDocumentPermission("MSA56");
        // Holds the text of each added menu item, so the click handler can map a menu position to
        // an action. Every row builds its items from the same verifyList in the same order, which
        // keeps labels.get(menuPosition) pointing at the right action.
        List<String> labels = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Skips positions past the data, so the list lookup below cannot go out of range.
            if (position >= list.size()) {
                return;
            }
            // is_sure arrives as a numeric string, so it is parsed as a double and truncated,
            // which means "1" and "1.0" both count. A value of 1 marks an already stocked-in slip,
            // and such rows get no swipe menu. A null or non-numeric value counts as 0.
            if ((int) NumberUtils.parseStringToDouble(list.get(position).getIs_sure()) == 1) {
                //已入库的不可以再做如何操作
                return;
            }
            if (verifyList != null) {
                // Items are added in the order the buttons appear in verifyList. Other button
                // codes are ignored.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : verifyList) {
                    if ("QX61".equals(button.getButtonCode())) {//入库
                        if (button.isHasPermission()) {
                            SwipeMenuItem takePhoto = new SwipeMenuItem(getContext());
                            takePhoto.setText("入库");
                            takePhoto.setTextColor(getContext().getResources().getColor(R.color.white));
                            takePhoto.setBackground(R.color.orange);
                            // A height of -1 is MATCH_PARENT, so the item fills the row height.
                            // The 54dp width is converted to pixels.
                            takePhoto.setHeight(-1);
                            takePhoto.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(takePhoto);
                            labels.add("入库");
                        }
                    } else if ("QX57".equals(button.getButtonCode())) {//验收
                        if (button.isHasPermission()) {
                            SwipeMenuItem item = new SwipeMenuItem(getContext());
                            item.setText("验收");
                            item.setTextColor(getContext().getResources().getColor(R.color.white));
                            item.setBackground(R.color.them_blue);
                            item.setHeight(-1);
                            item.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(item);
                            labels.add("验收");
                        }
                    }
                }
            }

        });
        // menuPosition is the item's index within the row's right menu, and labels is looked up
        // with it.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Same parse as in the creator, so a stocked-in row reacts to no menu click.
            if ((int) NumberUtils.parseStringToDouble(list.get(position).getIs_sure()) == 1) {
                return;//已入库的不可以再做任何操作
            }
            // A label other than the two handled here does nothing.
            switch (labels.get(menuPosition)) {
                case "入库":
                    menuBridge.closeMenu();
                    warehousing(list.get(position));
                    break;
                case "验收":
                    // The menu closes and acceptance runs only when the dialog is confirmed.
                    // Dismissing it leaves the menu open.
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuBridge.closeMenu();
                            acceptance(list.get(position));
                        }
                    });
                    break;
            }
        });
        adapter = new ShiftInHistoryAdapter(list);
        // Price columns are shown only when the "MSA56" price permission is granted.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA56"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays the header animation without calling onRefresh. The request itself is started from
        // loadData.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * The "time_rule" preference, default "1", picks the acceptance time. "0" and "1" open the
     * date picker seeded with the slip's lastchanged, "2" sends the current time, and "3" sends
     * lastchanged directly. Any other value does nothing.
     */
    private void acceptance(ShiftInHistoryEntity.DataDTO.History bean) {
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + rule);
        if ("0".equals(rule)) {
            showTimeSelect(bean, bean.getLastchanged(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(bean, bean.getLastchanged(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.rukuShiftIN(bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            mPresenter.rukuShiftIN(bean.getRecord_code(), UserManager.getUserName(), bean.getLastchanged());
        }
    }

    /**
     * The picked date is not sent to the server directly. It goes to showAlert for a final
     * confirmation.
     */
    private void showTimeSelect(ShiftInHistoryEntity.DataDTO.History bean, String currtime, String rule) {
        CalendarBottomSheetDialogFragment calendarBottomSheet = CalendarBottomSheetDialogFragment.newInstance(currtime, rule);
        calendarBottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(bean, selectedDate);
            }
        });

        // 显示BottomSheetDialogFragment
        calendarBottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ShiftInHistoryEntity.DataDTO.History bean, String date) {
        // asCustom returns the generic popup type, so a cast is needed to reach getTime and the
        // sure listener.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                // The time sent is the one the popup returns from getTime, not the date argument.
                mPresenter.rukuShiftIN(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * Opens the edit screen in stock-in mode (type 1) together with the current filter. Its result
     * arrives through the launcher callback.
     */
    private void warehousing(ShiftInHistoryEntity.DataDTO.History bean) {
        Intent intent = new Intent(getContext(), EidtShiftInInfoActivity.class);
        AppConditionEntity condition = activity.getParentJudge();
        intent.putExtra("condition", condition);
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 1);
        launcher.launch(intent);
    }

    /**
     * Requests page index with a page size of 10.
     */
    public void getList() {
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        // A null or empty condition string is stored back as "", so the request never carries null
        // there.
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }
        mPresenter.getShiftInList(index, 10, condition.getStartDate(), condition.getEndDate(), activity.getDjbh(), qr, 0, condition.getConditions());
    }

    /**
     * Lets the host force a reload from page 1, but only while isAdd() reports true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging and the no-more-data flag are reset before page 1 is requested, so load-more
        // works again after the list ran out.
        index = 1;
        resetDataNo();
        getList();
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
        // Both finish calls are made because either gesture may have started the request.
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
    public void showErrorType(int typeCode) {
        // Code 1002 shows the no-network view and ends the gestures as failed. Any other code
        // shows the empty view and ends them normally.
        if (typeCode == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            //上拉加载完成（是否还有更多数据）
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

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHistoryList(ShiftInHistoryEntity data) {
        // A null response, or an index past total, ends the list. For example, with total 0 a
        // refresh at index 1 shows the empty view. With total 3, a load-more at index 4 only marks
        // that there is no more data.
        if (data == null || data.getData() == null || index > data.getData().getTotal()) {
            if (index == 1) {//没数据刷新
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Page 1 replaces the old rows, and later pages are appended.
            if (index == 1) {
                clearList();
            }
            index++;
            if (data.getData() != null)
                adapter.addData(data.getData().getData());
        }
        baseHideLoading();
    }

    /**
     * After the server confirms an action, a toast is shown and the list reloads from page 1 to
     * show the new status.
     */
    @Override
    public void showSuccess(String s, int requestCode) {
        baseHideLoading();
        baseShowToast(s);
        onRefresh(refreshLayout);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the index already advanced by showHistoryList, so it fetches the next page.
        getList();

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the edit screen in view mode (type 0) with the row's is_sure value. A result with
        // type 0 does not trigger a reload.
        ShiftInHistoryEntity.DataDTO.History bean = list.get(position);
        Intent intent = new Intent(getContext(), EidtShiftInInfoActivity.class);
        intent.putExtra("STATUS_RUKU", bean.getIs_sure());
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }

}
