/*
 * Shows a paged, pull-to-refresh list of distribution records for the host
 * DistributionHistoryActivity, filtered by the stock-in state passed in as an argument, and lets
 * the user stock in or accept a record from a right swipe menu. Loading goes through the
 * presenter: onRefresh resets index to 1 and calls getList, which reads filters from the activity,
 * and the presenter answers through showHistoryList and the refresh and error callbacks. The list
 * field backs the adapter, so the menu handlers and item clicks read records from it by position.
 * A successful submit, or a return from the edit screen that is not type 0, triggers another
 * refresh.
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
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IDistributionContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.presenter.DistributionHistoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.DistributionHistoryActivity;
import com.galronex.f8laike.view.activity.store.EidtDistributionInfoActivity;
import com.galronex.f8laike.view.adapter.DistributionHistoryAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DistributionHistoryFragment extends XDBaseFragment<IDistributionContract.View, DistributionHistoryPresenter> implements
        IDistributionContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Next page number to request; onRefresh sets it to 1 and each page accepted in
     * showHistoryList advances it by one.
     */
    private int index;

    private DistributionHistoryAdapter adapter;

    /**
     * Host activity that supplies filter conditions and the document number; it stays null under
     * any other activity, and then getList returns without requesting.
     */
    private DistributionHistoryActivity activity;

    /**
     * Stock-in filter read from the "stock_in" argument; getList sends -1 as an empty filter
     * string and any other value as its decimal text.
     */
    private int shopStockin = -1;

    /**
     * Backing data for the adapter; the swipe menu, menu clicks and item clicks all index into it
     * by adapter position.
     */
    List<DistributionEntity.DataDTO.History> list = new ArrayList<>();

    private ActivityResultLauncher<Intent> launcher;

    /**
     * Puts the state under "stock_in" so initViewsAndEvents can read it back; pass -1 for no
     * stock-in filter.
     */
    public static Fragment newInstance(int state) {
        Fragment fragment = new DistributionHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("stock_in", state);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void initViewsAndEvents() {
        // getArguments is dereferenced without a check, so the fragment has to be created through
        // newInstance.
        shopStockin = getArguments().getInt("stock_in");
        // The launcher is registered during setup, before any item tap can call launch on it.
        initLauncher();
    }


    @Override
    public DistributionHistoryPresenter initPresenter() {
        return new DistributionHistoryPresenter();
    }


    @Override
    public void loadData() {
        // The recycler and adapter are set up before the first request because showHistoryList
        // adds results into the adapter.
        initRecyclerView();
        if (getActivity() instanceof DistributionHistoryActivity) {
            activity = (DistributionHistoryActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // type stays -1 when no data Intent comes back, so a screen closed without extras
                // still refreshes; only a returned type of 0 skips the refresh.
                int type = -1;
                Intent intent = result.getData();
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

        // Button permissions under code MSA54; when null, no row gets swipe buttons.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listQxBean = PermissionUtil.getDocumentPermission("MSA54");
        // Labels of the added menu items, in the order they were added; the menu click listener
        // maps a menu position to an action through it.
        List<String> pText = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Runs per row: rows already stocked in at the ordering store get no buttons, other rows
        // get a 入库 (stock in) button when QX61 is granted and a 验收 (accept) button when QX57 is
        // granted, in the order the permission list gives them.
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            if (position >= list.size()) {
                return;
            }

            // Parsed as a double and then truncated, so a string such as "1.0" compares equal to
            // 1; a non-numeric string throws NumberFormatException.
            int is_shop_stock_in = (int) Double.parseDouble(list.get(position).getIs_shop_stock_in());
            if (is_shop_stock_in == 1) {
                //下单门店已入库成功的单，不需要显示验收和入库按钮
                return;
            }

            if (listQxBean != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : listQxBean) {
                    String buttonCode = permission.getButtonCode();
                    if ("QX61".equals(buttonCode)) {
                        if (permission.isHasPermission()) {
                            SwipeMenuItem item = new SwipeMenuItem(getContext());
                            item.setText("入库");
                            item.setTextColor(getContext().getResources().getColor(R.color.white));
                            item.setBackground(R.color.orange);
                            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//和item一样高
                            item.setWidth(CommonUtils.dip2px(getContext(), 54));//选择餐子宽度
                            swipeRightMenu.addMenuItem(item);//菜单只要右边
                            pText.add("入库");
                        }
                    } else if ("QX57".equals(buttonCode)) {
                        //验收
                        if (permission.isHasPermission()) {
                            SwipeMenuItem item = new SwipeMenuItem(getContext());
                            item.setText("验收");
                            item.setTextColor(getContext().getResources().getColor(R.color.white));
                            item.setBackground(R.color.them_blue);
                            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//和item一样高
                            item.setWidth(CommonUtils.dip2px(getContext(), 54));//选择餐子宽度
                            swipeRightMenu.addMenuItem(item);//菜单只要右边
                            pText.add("验收");
                        }
                    }
                }
            }
        });

        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            int menuPosition = menuBridge.getPosition();

            // Checked again so a tap on a row that is already stocked in does nothing.
            int is_shop_stock_in = (int) Double.parseDouble(list.get(position).getIs_shop_stock_in());
            if (is_shop_stock_in == 1) {
                //下单门店已入库成功的单，不需要显示验收和入库按钮
                return;
            }

            //在这里设置你的点击事件即可
            switch (pText.get(menuPosition)) {
                case "入库":
                    // Stock in closes the menu at once and opens the edit screen; accept first
                    // asks for confirmation and closes the menu only after the user confirms.
                    menuBridge.closeMenu();
                    warehousing(list.get(position));
                    break;
                case "验收":

                    DialogUtil.showConfirmDialog(getActivity(),"温馨提示", "该单据是否真的验收吗?",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuBridge.closeMenu();
                            acceptance(list.get(position));
                        }
                    });
                    break;
            }
        });

        adapter = new DistributionHistoryAdapter(list);
        // Whether amounts are shown also comes from the MSA54 permissions.
        boolean showPrice = PermissionUtil.getShowPricePermission("MSA54");
        adapter.setShowMoney(showPrice);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays only the refresh animation; the request itself comes from the onRefresh call in
        // loadData.
        refreshLayout.autoRefreshAnimationOnly();

        adapter.setOnItemClickListener(this);
    }

    /**
     * Chooses the acceptance time from the saved "time_rule" setting, which defaults to "1". Rules
     * 0 and 1 open the calendar seeded with the record's lastchanged time, rule 2 submits at once
     * with DateUtils.getTime, rule 3 submits at once with lastchanged, and any other value does
     * nothing.
     */
    private void acceptance(DistributionEntity.DataDTO.History bean) {
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(bean, bean.getLastchanged(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(bean, bean.getLastchanged(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.ruku(bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.ruku(bean.getRecord_code(), UserManager.getUserName(), bean.getLastchanged());
        }
    }

    private void showTimeSelect(DistributionEntity.DataDTO.History bean, String lastchanged, String timeRule) {
        // The rule is passed on to the calendar, and the picked date goes to showAlert for a final
        // confirmation; activity must be non-null because its fragment manager shows the dialog.
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(lastchanged, timeRule);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");

    }

    private void showAlert(DistributionEntity.DataDTO.History bean, String defaultTime) {
        // The popup starts from the picked date, and on confirm ruku is sent with whatever time
        // the popup then holds.
        AlertTimeRulePopuWindow popuWindow = new AlertTimeRulePopuWindow(getContext(), defaultTime);
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(popuWindow);
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.ruku(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void warehousing(DistributionEntity.DataDTO.History bean) {
        // Opens the edit screen as type 1 with the activity's current condition; its result comes
        // back through launcher and refreshes the list.
        Intent intent = new Intent(getContext(), EidtDistributionInfoActivity.class);
        AppConditionEntity appConditionEntity = activity.getParentJudge();

        intent.putExtra("condition", appConditionEntity);
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 1);
        launcher.launch(intent);
    }

    /**
     * Requests page index with a page size of 10, using the activity's document number, date range
     * and conditions plus the user's shop code.
     */
    public void getList() {

        if (activity == null || activity.getParentJudge() == null) {
            return;
        }

        AppConditionEntity appConditionEntity = activity.getParentJudge();

        String stockIn;
        if (shopStockin == -1) {
            stockIn = "";
        } else {
            stockIn = shopStockin + "";
        }

        // Null or empty conditions become an empty string; this writes back into the condition
        // object held by the activity.
        if (TextUtils.isEmpty(appConditionEntity.getConditions())) {
            appConditionEntity.setConditions("");
        }

        mPresenter.getAllocateRecordList(index, 10, activity.getDjbh(), UserManager.getSYUserShopCode(),
                appConditionEntity.getStartDate(), appConditionEntity.getEndDate(), stockIn,appConditionEntity.getConditions());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    /**
     * Reloads from page 1 only when isAdd returns true; onRefresh also resets index itself.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data state lets load more work again after a list that had reached
        // its end.
        index = 1;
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
    public void showSeccuss(String Msg) {
        // Called after a successful submit; the reload from page 1 shows any changes made by the
        // submit.
        baseHideLoading();
        baseShowToast(Msg);
        onRefresh(refreshLayout);
    }

    @Override
    public void showToast(String info) {
        baseShowToast(info);
    }

    @Override
    public void showLoading(String Msg) {
        baseShowLoading(Msg);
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
        // 1002 shows the no-network layout and finishes the refresh as failed; any other type
        // shows the empty layout and finishes normally.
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
    public void showHistoryList(DistributionEntity entity) {
        // A null response, or an index past the reported total, ends paging: on page 1 the list is
        // cleared and the empty layout shown, and on later pages it only marks no more data. With
        // a total of 3, three accepted pages leave index at 4, so the next load more request hits
        // refreshDataNo.
        if ((entity == null || entity.getData() == null || index > entity.getData().getTotal())) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Page 1 replaces the old rows, and later pages append to them.
            if (index == 1) {
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                adapter.addData(entity.getData().getData());
            }
        }
        baseHideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No increment here: the index was already advanced by the last accepted page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DistributionEntity.DataDTO.History entity = list.get(position);
        entity.getIs_shop_stock_in();

        Intent intent = new Intent(getContext(), EidtDistributionInfoActivity.class);
        intent.putExtra("STATUS_RUKU", entity.getIs_sure());
        intent.putExtra("djbh", entity.getRecord_code());
        intent.putExtra("jzr", entity.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }
}
