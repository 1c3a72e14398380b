/*
 * Shows a paged, pull-to-refresh list of stocktaking records for the host screen and lets the user
 * act on a row through swipe menus. loadData builds the list, keeps the host PcpdHistoryActivity
 * and calls onRefresh, which resets the page to 1 and asks the presenter for rows through getList.
 * The presenter answers through showHistoryList, which derives each row's status, appends the rows
 * and advances the page. Swipe actions, after confirmation where asked, call the presenter, and
 * the success callbacks reload page 1. Screens opened through the result launcher reload the list
 * on return unless they report type 0.
 */
package com.galronex.f8laike.view.fragment.store;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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
import com.galronex.f8laike.view.activity.store.AddPcpdActivity;
import com.galronex.f8laike.view.activity.store.PcpdHistoryActivity;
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
 * 盘点单历史列表
 */
public class PcpdHistoryFragment extends XDBaseFragment<IStockTakingHistoryContract.View, StockTakingPresenter> implements IStockTakingHistoryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Next page number to request. onRefresh sets it to 1 and each accepted page in
     * showHistoryList adds 1, so onLoadMore asks for the page after the last one shown.
     */
    private int index;
    private StockTakingAdapter adapter;
    /**
     * Filter values read from the arguments; getList sends -1 as an empty string and any other
     * value as its decimal text.
     */
    private int qr = -1;
    private int sp = -1;
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Host activity, set in loadData only when the host is a PcpdHistoryActivity; getList requests
     * nothing while it or its condition is null.
     */
    private PcpdHistoryActivity activity;
    /**
     * Opens AddPcpdActivity for viewing or editing and delivers the returned result to the
     * callback built in initLauncher.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Both values are stored in the arguments Bundle, which initViewsAndEvents reads back into the
     * fields of the same names.
     */
    public static Fragment newInstance(int qr, int sp) {

        Fragment fragment = new PcpdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qr", qr);
        bundle.putInt("sp", sp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        this.qr = getArguments().getInt("qr");
        this.sp = getArguments().getInt("sp");
        // Registered during setup, so launcher exists before modify or onItemClick call launch on
        // it.
        initLauncher();
    }

    /**
     * 初始化打开Activity
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // type stays -1 when the result carries no Intent, which counts as a change and
                // reloads the list.
                int type = -1;
                Intent data = result.getData();
                if (data!=null){
                    type = data.getIntExtra("type",-1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)){
                        baseShowToast(message);
                    }
                }
                if (type!=0){//不等于查看就刷新列表
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public StockTakingPresenter initPresenter() {
        return new StockTakingPresenter();
    }

    @Override
    public void loadData() {
        // The list and adapter must exist before onRefresh, since clearList and the presenter
        // callbacks use adapter.
        initRecyclerView();
        if (getActivity() instanceof PcpdHistoryActivity) {
            activity = (PcpdHistoryActivity) getActivity();
        }
        // Runs after activity is set; otherwise getList would find it null and request nothing.
        onRefresh(refreshLayout);
    }

    /**
     * Rows shown by the adapter; the swipe menu, menu clicks and row clicks all read rows from
     * this list by position, so its order must match what the adapter shows.
     */
    List<StockTakingHistoryEntity.History> list = new ArrayList<>();

    private void initRecyclerView() {
        //QX57 验收
        //QX48 修改
        //QX11 删除
        //QX64 重盘
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA5004");
        // Titles of the swipe items in the order they are added to Draft rows; the menu click
        // listener turns the tapped item's index back into an action through this list. Items
        // added for Inventoried rows are not recorded here.
        List<String> stringList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Called per row to build its right-hand menu from the row's status and the button
        // permissions of document MSA5004. Draft rows get accept, modify and delete items in the
        // order the permission list gives them, each only when its code is present with permission
        // granted; Inventoried rows get only the restart item; Revoke rows get no items.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Positions past the end of list get no menu, for example position 10 when list holds
            // 10 rows.
            if (position >= list.size()) {
                return;
            }
            if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Draft) {
                if (permission!=null){
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO newx:permission){
                        if ("QX57".equals(newx.getButtonCode())){
                            if (newx.isHasPermission()){
                                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                                swipeMenuItem.setText("验收");
                                swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                swipeMenuItem.setBackground(R.color.them_blue);
                                swipeMenuItem.setHeight(MATCH_PARENT);
                                swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(swipeMenuItem);
                                stringList.add("验收");
                            }
                        }else if ("QX48".equals(newx.getButtonCode())){
                            if (newx.isHasPermission()){
                                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                                swipeMenuItem.setText("修改");
                                swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                swipeMenuItem.setBackground(R.color.green_text_color);
                                swipeMenuItem.setHeight(MATCH_PARENT);
                                swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(swipeMenuItem);
                                stringList.add("修改");
                            }
                        }else if ("QX11".equals(newx.getButtonCode())){
                            if (newx.isHasPermission()){
                                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                                swipeMenuItem.setText("删除");
                                swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                swipeMenuItem.setBackground(R.color.red_text_color);
                                swipeMenuItem.setHeight(MATCH_PARENT);
                                swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(swipeMenuItem);// 添加菜单到右侧。
                                stringList.add("删除");
                            }
                        }
                    }
                }
            } else if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Inventoried){
                //QX64重盘权限 右滑
                if (permission!=null){
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO newx:permission){
                        if ("QX64".equals(newx.getButtonCode())){
                            if (newx.isHasPermission()){
                                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                                swipeMenuItem.setText("重盘");
                                swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                swipeMenuItem.setBackground(R.color.orange);
                                swipeMenuItem.setHeight(MATCH_PARENT);
                                swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(swipeMenuItem);// 添加菜单到右侧。
                            }
                        }
                    }
                }

            }
        });
        // menuBridge.getPosition() is the index of the tapped item inside the row's menu. Draft
        // rows map it to an action through stringList; every other row can only have shown the
        // restart item, so any tap there asks to restart. Accept, delete and restart close the
        // menu only after the user confirms; modify acts at once.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            int direction = menuBridge.getPosition();
            if (list.get(position).getStatus() == StockTakingHistoryEntity.TakingStatus.Draft) {
                switch (stringList.get(direction)) {
                    case "验收":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                approval(list.get(position));
                            }
                        });
                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        modify(list.get(position));
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                surePopview(list.get(position), position);
                            }
                        });
                        break;
                    default:
                        break;
                }
            } else {
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的重盘吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuBridge.closeMenu();
                        termination(list.get(position));
                    }
                });
            }

        });

        // The adapter is given list, the same object the menu and click handlers index into.
        adapter = new StockTakingAdapter(list);
        // Amount display follows the price permission of document MSA5004; the double-type setting
        // comes from the stored PDD_KJLX preference.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA5004"));
        adapter.setIsShowJe(true);
        String doubleType = SPUtils.getInstance().getString("PDD_KJLX");
        adapter.setDoubleType(doubleType);
        recyclerView.setAdapter(adapter);
        // This fragment handles pull-to-refresh and load-more itself through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only the refresh animation starts here; loadData requests page 1 through onRefresh.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 跳转到修改页面
     */
    private void modify(StockTakingHistoryEntity.History history) {
        // type 2 opens AddPcpdActivity to edit the record, passing the host's current condition
        // and the record's code and jsdy value. activity must already be set, as its condition is
        // read here.
        Intent intent = new Intent(getContext(), AddPcpdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", history.getRecord_code());
        intent.putExtra("jzr", history.getJsdy());
        intent.putExtra("type",2);
        launcher.launch(intent);
    }

    /**
     * 验收
     */
    private void approval(StockTakingHistoryEntity.History historyEntity) {
        // The stored time_rule picks where the acceptance time comes from and defaults to "1": "0"
        // and "1" open the calendar seeded with the record's lastchanged time, "2" sends the
        // current time, "3" sends lastchanged unchanged. Any other value sends nothing.
        String timeType = SPUtils.getInstance().getString("time_rule", "1");
        // 使用Logger输出日志信息
        LogUtils.i("=="+"acceptance===" + timeType);
        if ("0".equals(timeType)) {//可输入
            showTimeSelect(historyEntity, historyEntity.getLastchanged(), timeType);
        } else if ("1".equals(timeType)) {//可选取
            showTimeSelect(historyEntity, historyEntity.getLastchanged(), timeType);
        } else if ("2".equals(timeType)) {//不显示 操作时间

            mPresenter.confirmTaskStock(historyEntity.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());

        } else if ("3".equals(timeType)) {//不显示 录入时间
            mPresenter.confirmTaskStock(historyEntity.getRecord_code(), UserManager.getUserName(), historyEntity.getLastchanged());
        }
    }

    /**
     * 展示验收时间设置
     */
    private void showTimeSelect(StockTakingHistoryEntity.History bean, String time, String inputType) {
        // inputType is passed on to the calendar dialog unchanged. The chosen date goes on to
        // showAlert for a final confirmation; nothing is sent to the presenter from here.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(time, inputType);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateTime) {
                showAlert(bean, dateTime);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(StockTakingHistoryEntity.History bean, String dateTime) {
        // The popup starts from the chosen dateTime, but the confirm button sends alert.getTime(),
        // so the presenter receives whatever time the popup holds when confirmed.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), dateTime));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.confirmTaskStock(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * 重盘
     */
    private void termination(StockTakingHistoryEntity.History history) {
        // Neither restart nor delete changes list here; the rows change only when a later callback
        // calls onRefresh.
        mPresenter.optionRestartStock(history.getRecord_code());
    }

    private void surePopview(StockTakingHistoryEntity.History historyEntity, int position) {
        mPresenter.deleteTaskStock(historyEntity.getRecord_code(), UserManager.getUserName());
    }

    /**
     * Requests page index with a page size of 10 for the host's date range widened to whole days:
     * a start date D is sent as "D 00:00:00" and an end date E as "E 23:59:59". qr goes out in the
     * zz slot and sp in its own, each as "" when -1, so qr 1 gives "1".
     */
    public void getList() {
        if (this.activity != null && this.activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            String zz = qr == -1 ? "" : qr + "";
            String sp = this.sp == -1 ? "" : this.sp + "";
            // A null or empty condition text is stored back as "", so the request never carries
            // null; this writes into the host's condition object.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            mPresenter.getTakeStockList(index + "", "10", condition.getStartDate() + " 00:00:00", condition.getEndDate() + " 23:59:59", activity.getDjbh(),
                    UserManager.getSYUserShopCode(), "", zz, "ywrq", sp, condition.getConditions());
        }
    }

    /**
     * tab刷新
     */
    public void setRefreshFragment() {
        // Called from outside to reload page 1, guarded by isAdd().
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page resets to 1, a no-more-data state left by an earlier last page is cleared so
        // load-more works again, the rows are emptied, and only then is page 1 requested.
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
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends whichever of refresh or load-more is running, as a success.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Same as refreshDataFinish but marks the refresh or load-more as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        // Marks the footer as having no more data, which stays until resetDataNo in the next
        // onRefresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showSuccessDjbh(SavePddResultBean savePddResultBean) {

    }

    @Override
    public void showSuccessDelete(String msg) {
        // After a delete succeeds the list reloads from page 1, so row statuses and swipe menus
        // follow the new data.
        baseShowToast(msg);
        this.onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);
        this.onRefresh(refreshLayout);
    }

    @Override
    public void showHistoryList(StockTakingHistoryEntity entity) {
        // A page is accepted only while index is within the reported page count; with 3 pages,
        // index 4 falls to the else branch and load-more is marked as finished.
        if (entity != null && index <= entity.getTotalPage()) {
            // Page 1 replaces the rows rather than appending to them.
            if (index == 1) {
                clearList();
            }
            // Advanced before the rows are added, so the next load-more asks for the following
            // page.
            index++;
            if (entity.getData() != null) {
                List<StockTakingHistoryEntity.History> historyList = entity.getData();
                for (StockTakingHistoryEntity.History item : historyList) {
                    // Both flags are parsed as doubles and truncated, so "1" and "1.0" both give
                    // 1. An empty or null zz counts as 0; a value that fails to parse leaves its
                    // flag at 0, and isSure keeps its value if only zz fails.
                    int isSure = 0;
                    int isRevoke = 0;
                    try {
                        isSure = (int) Double.parseDouble(item.getIs_sure());
                        isRevoke = (int) Double.parseDouble(item.getZz() != null && item.getZz().length() > 0 ? item.getZz() : "0");
                    } catch (Exception e) {
                    }
                    // Revoked wins over accepted: is_sure 1 with zz 1 gives Revoke, is_sure 1 with
                    // zz empty gives Inventoried, anything else gives Draft. The status set here
                    // decides which swipe items the row gets.
                    if (isRevoke == 1) {
                        item.setStatus(StockTakingHistoryEntity.TakingStatus.Revoke);
                    } else if (isSure == 1) {
                        item.setStatus(StockTakingHistoryEntity.TakingStatus.Inventoried);
                    } else {
                        item.setStatus(StockTakingHistoryEntity.TakingStatus.Draft);
                    }
                }
                adapter.addData(historyList);
            }
        } else {
            // With nothing accepted on page 1 the list is emptied and shown with the empty layout;
            // on later pages the footer is set to no more data.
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
    public void showSuccess(String msg, int status) {
        baseHideLoading();
        baseShowToast(msg);
        onRefresh(refreshLayout);
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: 无网络
        if (errorType == 1002) {
            // Any code other than 1002 shows the plain empty layout and ends loading as a success.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showUpdateResult() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here: index already points at the page after the last accepted one.
        this.getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the record with type 0, which the launcher callback does not reload on. The whole
        // current list is stored as JSON under DOC_STATUS_DATA, and the tapped position goes in
        // the Intent beside it.
        StockTakingHistoryEntity.History bean = list.get(position);
        Intent intent = new Intent(getContext(),AddPcpdActivity.class);
        // 使用Gson将列表转换为JSON字符串
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // 保存JSON字符串到SharedPreferences
        SPUtils.getInstance().put("DOC_STATUS_DATA", json);
        intent.putExtra("DOC_STATUS_POSITION",position);
        intent.putExtra("djbh", bean.getRecord_code());
        intent.putExtra("jzr", bean.getJsdy());
        intent.putExtra("type",0);
        launcher.launch(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void showStockDetail(WholesaleDetailEntity stockDetail, String vatRate) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean itemBean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity checkPrice, boolean showErrorDialog) {

    }

    @Override
    public void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity checkPrice, boolean showErrorDialog) {

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity checkPrice) {

    }

    @Override
    public void showStockLocal(StockTakingLocalEntity item) {

    }
}
