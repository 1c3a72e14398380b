/*
 * Shows a paged, pull-to-refresh list of stock-taking records and lets the user act on each row
 * through swipe menus. loadData builds the list, takes the filter conditions and record number
 * from the hosting StockTakingHistoryActivity, and asks the presenter for page 1. The presenter
 * answers through the contract callbacks. showHistoryList derives each row's status and appends
 * the rows. Swipe buttons depend on row status and button permissions and lead to presenter calls
 * for acceptance, deletion or recount, or open AddStockTakingActivity for editing or viewing.
 * Successful actions, and most results from the opened screen, reload the list from page 1.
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
import com.galronex.f8laike.contract.IStockTakingHistoryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.presenter.StockTakingPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.StockTakingHistoryActivity;
import com.galronex.f8laike.view.activity.store.AddStockTakingActivity;
import com.galronex.f8laike.view.adapter.StockTakingAdapter;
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
 * Acts as the contract view for StockTakingPresenter and as its own refresh, load-more and
 * row-click listener.
 */
public class StockTakingHistoryFragment extends XDBaseFragment<IStockTakingHistoryContract.View, StockTakingPresenter> implements IStockTakingHistoryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Stores the two filter values as arguments. Passing -1 for either leaves that filter empty in
     * the list request, because getList sends an empty string for -1.
     */
    public static Fragment newInstance(int qr, int sp) {
        Fragment fragment = new StockTakingHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qr", qr);
        bundle.putInt("sp", sp);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Page number for the next list request. onRefresh resets it to 1, and each accepted page
     * response advances it by one.
     */
    private int index;
    /**
     * Filter values read from the arguments in initViewsAndEvents; -1 is sent to the presenter as
     * an empty string.
     */
    private int qr = -1;
    private int sp = -1;
    /**
     * Host activity, assigned in loadData only when the fragment sits in a
     * StockTakingHistoryActivity. While it is null, getList requests nothing. modify and
     * showTimeSelect dereference it, so they need it set.
     */
    private StockTakingHistoryActivity activity;
    /**
     * Rows handed to the adapter's constructor and looked up by position in the swipe, menu and
     * click handlers. clearList empties it and then notifies the adapter.
     */
    List<StockTakingHistoryEntity.History> list = new ArrayList<>();
    private StockTakingAdapter adapter;
    /**
     * Created by initLauncher. modify and onItemClick start AddStockTakingActivity through it, so
     * that the returned result can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void initViewsAndEvents() {
        // Expects the arguments put by newInstance; without an arguments bundle, getArguments()
        // returns null and this call throws.
        qr = getArguments().getInt("qr");
        sp = getArguments().getInt("sp");
        initLauncher();
    }

    @Override
    public StockTakingPresenter initPresenter() {
        return new StockTakingPresenter();
    }

    @Override
    public void loadData() {
        // The views are set up first, and the first request is made only after activity is
        // assigned, because getList reads the host's filter conditions.
        initRecyclerView();
        if (getActivity() instanceof StockTakingHistoryActivity) {
            activity = (StockTakingHistoryActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }


    private void initLauncher() {
        // 检查是否需要刷新
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A missing result intent leaves type at -1, so the list reloads. Only a result
                // carrying type 0 skips the reload. Example: a result with type 2 and a non-empty
                // message shows the message as a toast and fetches page 1 again.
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

        // Button permissions for document MSA53 decide which swipe buttons appear. When this is
        // null, no row gets any button.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> inquire = PermissionUtil.getDocumentPermission("MSA53");
        // Labels of the draft-row buttons in the order they were added; the menu click handler
        // reads a label from it by the clicked menu item's position.
        List<String> extra = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Positions outside the loaded rows get no buttons.
            if (position >= list.size()) {
                return;
            }
            // Each draft-row button (acceptance, edit, delete) is added only if its code is
            // granted, in the order the codes appear in the permission list.
            if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Draft) {
                if (inquire != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO section : inquire) {
                        if ("QX57".equals(section.getButtonCode())) {
                            if (section.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("验收");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.them_blue);

                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                extra.add("验收");
                            }
                        } else if ("QX48".equals(section.getButtonCode())) {
                            if (section.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("修改");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.green_text_color);
                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                extra.add("修改");
                            }
                        } else if ("QX11".equals(section.getButtonCode())) {
                            if (section.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("删除");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.red_text_color);
                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                extra.add("删除");
                            }
                        }
                    }
                }
            }else if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Inventoried) {
                // Inventoried rows get only the recount button, and its label is not added to
                // extra. Rows of any other status, such as Revoke, get no buttons.
                if (inquire != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO section : inquire) {
                        if ("QX64".equals(section.getButtonCode())) {
                            if (section.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("重盘");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.orange);
                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setOnItemMenuClickListener((automaticCloseMenu, position) -> {
            // position is the row index, while position1 is the clicked button's index within the
            // row's menu.
            int position1 = automaticCloseMenu.getPosition();
            if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Draft) {
                // Edit acts at once. Delete and acceptance first wait for the confirmation dialog,
                // and only its click closes the menu and calls the presenter.
                switch (extra.get(position1)) {
                    case "修改":
                        automaticCloseMenu.closeMenu();
                        modify(list.get(position));
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                automaticCloseMenu.closeMenu();
                                surePopview(list.get(position), position);
                            }
                        });
                        break;
                    case "验收":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                automaticCloseMenu.closeMenu();
                                approval(list.get(position));
                            }
                        });
                        break;
                }
            }else {
                // Non-draft rows carry only the recount button, so any click here asks the user to
                // confirm a recount.
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的重盘吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        automaticCloseMenu.closeMenu();
                        termination(list.get(position));
                    }
                });
            }

        });

        adapter = new StockTakingAdapter(list);
        // Money columns follow the price-visibility permission for the same document.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA53"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only the refresh animation starts here; loadData requests page 1 through onRefresh.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 验收
     */
    private void approval(StockTakingHistoryEntity.History bean) {
        // The time rule is read from shared preferences with default "1". Rules "0" and "1" open
        // the calendar seeded with the record's last change time, "2" confirms at once with the
        // current time, and "3" confirms with the last change time. Any other value does nothing.
        String sureType = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==" + "acceptance"+ "===" + sureType);
        if ("0".equals(sureType)) {
            showTimeSelect(bean, bean.getLastchanged(), sureType);
        } else if ("1".equals(sureType)) {
            showTimeSelect(bean, bean.getLastchanged(), sureType);
        } else if ("2".equals(sureType)) {
            // 当前时间
            mPresenter.confirmTaskStock(bean.getRecord_code(),  UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(sureType)) {
            mPresenter.confirmTaskStock(bean.getRecord_code(),  UserManager.getUserName(),bean.getLastchanged());
        }
    }

    private void showTimeSelect(StockTakingHistoryEntity.History bean, String lastchanged, String sureType) {
        // The chosen date is not sent directly. It is passed to showAlert, and the time read back
        // from that popup on confirm is what reaches the presenter.
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(lastchanged, sureType);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(StockTakingHistoryEntity.History bean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                // alert.getTime() is read at click time, so the value sent is whatever the popup
                // holds when the user confirms.
                mPresenter.confirmTaskStock(bean.getRecord_code(),  UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * 修改
     */
    private void modify(StockTakingHistoryEntity.History data) {
        // Opens the editor with type 2, the host's current filter conditions, the record code and
        // its jsdy value. The result returns to the launcher callback.
        Intent intent = new Intent(getContext(), AddStockTakingActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", data.getRecord_code());
        intent.putExtra("jzr", data.getJsdy());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * 重盘
     */
    private void termination(StockTakingHistoryEntity.History data) {
        // Only the record code is sent. A reported success reaches a contract callback that
        // reloads page 1.
        mPresenter.optionRestartStock(data.getRecord_code());
    }


    /**
     * 删除
     */
    private void surePopview(StockTakingHistoryEntity.History data, int position) {
        // Deletion sends the record code with the current user name.
        mPresenter.deleteTaskStock(data.getRecord_code(),  UserManager.getUserName());
    }

    public void getList() {
        // Nothing is requested until the host and its conditions exist.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            // -1 means no filter and becomes an empty string. Example: qr 1 and sp -1 send "1" and
            // "".
            String qrstr = qr == -1 ? "" : (qr + "");
            String spstr = sp == -1 ? "" : (sp + "");
            // An empty conditions value is replaced with "" on the host's shared condition object
            // itself, before it is sent.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            // Requests page index with page size 10, sorted by ywrq. Dates are widened to whole
            // days: a start date D is sent as D plus 00:00:00, and an end date E as E plus
            // 23:59:59.
            mPresenter.getTakeStockList(index + "", "10", condition.getStartDate() + " 00:00:00", condition.getEndDate() + " 23:59:59", activity.getDjbh(),
                    UserManager.getSYUserShopCode(), "", qrstr, "ywrq", spstr, condition.getConditions());
        }
    }

    public void setRefreshFragment() {
        // Reloads only when isAdd() is true; onRefresh repeats the index reset.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and clears the no-more-data state before requesting, so load-more works
        // again after the last page. Old rows stay until page 1 arrives, when showHistoryList
        // clears them.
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
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void showHistoryList(StockTakingHistoryEntity entity) {
        // A null response, or a page past totalPage, ends paging. On page 1 it empties the list
        // and shows the empty view; later it marks no more data. Example: with totalPage 2,
        // responses for pages 1 and 2 advance index to 3, and the next load-more hits this branch.
        if (entity == null || index > entity.getTotalPage()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Old rows are dropped only when the first page arrives, so a refresh does not blank
            // the list while waiting.
            if (index == 1) {
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                List<StockTakingHistoryEntity.History> data = entity.getData();

                // Status is derived per row: a zz value of 1 means Revoke, otherwise an is_sure
                // value of 1 means Inventoried, and anything else means Draft. Example: zz ""
                // becomes "0", so is_sure "1" gives Inventoried.
                for (StockTakingHistoryEntity.History datum : data) {
                    double state = 0;
                    double zzStr = 0;
                    // If is_sure cannot be parsed, the zz parse is skipped as well. Both values
                    // stay 0, and the row counts as Draft.
                    try {
                        // 确认
                        state = Double.parseDouble(datum.getIs_sure());
                        // 作废
                        zzStr = Double.parseDouble(datum.getZz() == null || datum.getZz().length() <= 0 ? "0" : datum.getZz());
                    }catch (Exception e) {}
                    if ((int) zzStr == 1) {
                        datum.setStatus(StockTakingHistoryEntity.TakingStatus.Revoke);
                    }else {
                        if ((int) state == 1) {
                            datum.setStatus(StockTakingHistoryEntity.TakingStatus.Inventoried);
                        }else {
                            datum.setStatus(StockTakingHistoryEntity.TakingStatus.Draft);
                        }
                    }
                }

                // Appends this page after any rows already loaded.
                adapter.addData(data);
            }
        }
        baseHideLoading();
    }


    @Override
    public void showSuccess(String message, int type) {
        // Any success reported with a type reloads the list from page 1 after the toast.
        baseHideLoading();
        baseShowToast(message);
        onRefresh(refreshLayout);
    }

    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and load-more indicators as successful.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both indicators as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network layout and ends the indicators as failed. Any other code,
        // such as 1001 from showHistoryList, shows the empty layout and ends them normally.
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
        // Stops further load-more until resetDataNo is called in onRefresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Error messages passed here are not shown on this screen.
     */
    @Override
    public void showErrorToast(String error) {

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
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Uses index without resetting it, so the request is for the page after the last accepted
        // one.
        getList();
    }

    /**
     * The detail, goods, price, local-stock and save callbacks of the shared contract have empty
     * bodies here. Presenter calls that reach them change nothing on this screen.
     */
    @Override
    public void showStockDetail(WholesaleDetailEntity entity, String isUpdate) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity entity) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isTranfer) {

    }

    @Override
    public void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity entity, boolean isTranfer) {

    }

    @Override
    public void showUpdateResult() {

    }

    @Override
    public void showSuccessDjbh(SavePddResultBean djbh) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Puts the whole loaded list as JSON under DOC_STATUS_DATA in shared preferences, and
        // passes the tapped position with the record code and jsdy value. The intent carries type
        // 0, and a result of type 0 skips the reload.
        StockTakingHistoryEntity.History bean = list.get(position);
        Intent intent = new Intent(getContext(), AddStockTakingActivity.class);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", json);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getJsdy());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }

    @Override
    public void showStockLocal(StockTakingLocalEntity entity) {

    }
}
