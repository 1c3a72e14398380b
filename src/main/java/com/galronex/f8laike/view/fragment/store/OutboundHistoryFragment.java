/*
 * Shows one paged list of outbound stock documents, filtered by the qr and zz values given to
 * newInstance, in a SwipeRecyclerView with pull-to-refresh and load-more. loadData sets up the
 * list and fetches page 1 through getList. getList reads the date range, conditions and djbh from
 * the host OutboundHistoryActivity and asks the presenter for 10 rows. The presenter answers
 * through showHistoryList, which derives each row's status and appends the rows. Swipe buttons
 * depend on that status and on button permissions under "MSA55", and lead to presenter calls or to
 * AddOutboundActivity. Successful actions, and returns from AddOutboundActivity unless it reports
 * type 0, reload from page 1.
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
import com.galronex.f8laike.contract.IOutBoundHistoryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.presenter.OutboundHistoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.OutboundHistoryActivity;
import com.galronex.f8laike.view.activity.store.AddOutboundActivity;
import com.galronex.f8laike.view.adapter.OutboundHistoryAdapter;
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
 * Serves as presenter view, refresh and load-more listener and row click listener, so all of these
 * callbacks work on the same list, index and adapter fields.
 */
public class OutboundHistoryFragment extends XDBaseFragment<IOutBoundHistoryContract.View, OutboundHistoryPresenter> implements IOutBoundHistoryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private OutboundHistoryAdapter adapter;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Both filters use -1 for "no filter", which getList sends as an empty string.
     */
    private int qr = -1;
    private int zz = -1;
    /**
     * The next page number to request. onRefresh sets it to 1, and each page accepted in
     * showHistoryList raises it by one.
     */
    private int index;
    /**
     * Set in loadData only when the host is an OutboundHistoryActivity; while it is null, getList
     * returns without fetching.
     */
    private OutboundHistoryActivity activity;
    /**
     * The list is handed to the adapter, and the swipe menu and click handlers read rows from it
     * by position.
     */
    List<OutboundEntity.History> list = new ArrayList<>();

    /**
     * The filters go into the arguments Bundle so that they survive re-creation of the fragment;
     * initViewsAndEvents reads them back.
     */
    public static Fragment newInstance(int qr, int zz) {
        Fragment fragment = new OutboundHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qr", qr);
        bundle.putInt("zz", zz);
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
        zz = getArguments().getInt("zz");
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is made here rather than when a row is opened.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // Stays -1 when the result carries no Intent, so a cancelled return still reloads
                // the list.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type == 0) {
                    //type为0时不刷新数据
                    return;
                }
                onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public OutboundHistoryPresenter initPresenter() {
        return new OutboundHistoryPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before onRefresh, because showHistoryList and showErrorType use
        // it directly.
        initRecyclerView();
        if (getActivity() instanceof OutboundHistoryActivity) {
            activity = (OutboundHistoryActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    private void initRecyclerView() {
        // Fetched once and captured by the menu creator below, so every row's menu is built from
        // this snapshot.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA55");
        // Holds the button labels in the order they were added, so that the click listener can map
        // a menu position back to an action. For example, if QX48 is granted before QX11, position
        // 0 is "修改" and position 1 is "删除".
        List<String> permissionList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // No menu is built for a position beyond the current list.
            if (position >= list.size()) {
                return;
            }
            // A draft row gets one button for each granted code among QX59, QX48 and QX11, in the
            // order the permission list gives them.
            if (list.get(position).getStatus() == OutboundEntity.OutboundStatus.Draft) {
                permissionList.clear();
                if (permission == null) {

                } else {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission1 : permission) {
                        if ("QX59".equals(permission1.getButtonCode())) {
                            if (permission1.isHasPermission()) {
                                SwipeMenuItem sendItem = new SwipeMenuItem(getContext());
                                sendItem.setText("发出");
                                sendItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                sendItem.setBackground(R.color.them_blue);
                                sendItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Every button fills the row height and is 54dp wide, converted to
                                // pixels.
                                sendItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sendItem);
                                permissionList.add("发出");
                            }
                        } else if ("QX48".equals(permission1.getButtonCode())) {
                            if (permission1.isHasPermission()) {
                                SwipeMenuItem modifyItem = new SwipeMenuItem(getContext());
                                modifyItem.setText("修改");
                                modifyItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                modifyItem.setBackground(R.color.green_text_color);
                                modifyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                modifyItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(modifyItem);
                                permissionList.add("修改");
                            }
                        } else if ("QX11".equals(permission1.getButtonCode())) {
                            if (permission1.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                permissionList.add("删除");
                            }
                        }
                    }
                }

            } else if (list.get(position).getStatus() == OutboundEntity.OutboundStatus.Issued) {
                if (permission == null) {

                } else {
                    // An issued row can only get the terminate button, and only if QX55 is
                    // granted; rows with other statuses get no buttons.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission1 : permission) {
                        if ("QX55".equals(permission1.getButtonCode())) {
                            if (permission1.isHasPermission()) {
                                SwipeMenuItem stopItem = new SwipeMenuItem(getContext());
                                stopItem.setText("终止");
                                stopItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                stopItem.setBackground(R.color.orange);
                                stopItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                stopItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(stopItem);
                                permissionList.add("终止");
                            }
                        }
                    }
                }
            }

        });
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            /**
             *  获取 Item 左侧/右侧 菜单位置。
             */
            int menuPosition = menuBridge.getPosition();
            // Any non-draft row that reaches this listener is treated as a terminate, since issued
            // rows offer only that one button.
            if (list.get(position).getStatus() == OutboundEntity.OutboundStatus.Draft) {
                // The switch matches on the label text stored in permissionList, so these cases
                // must stay identical to the labels added in the creator.
                switch (permissionList.get(menuPosition)) {
                    case "发出":
                        // Issue and delete wait for the confirm dialog, and the menu only closes
                        // once the user confirms.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                surePopview(list.get(position), position);
                            }
                        });
                        break;
                }
            } else {
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久终止该单据,是否继续?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuBridge.closeMenu();
                        termination(list.get(position));
                    }
                });
            }
        });
        adapter = new OutboundHistoryAdapter(list);
        // Whether amounts are shown depends on the price permission for the same "MSA55" document.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA55"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays only the refresh animation; the actual request comes from the onRefresh call in
        // loadData.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void approval(OutboundEntity.History history) {

        // Reads the stored time rule, which defaults to "1". Rules 0 and 1 both open the date
        // picker seeded with the last-changed time. Rules 2 and 3 send their time at once, and any
        // other value does nothing.
        String value = SPUtils.getInstance().getString("time_rule", "1");//取出保存的时间审核规则
        LogUtils.i("==acceptance===" + value);
        if ("0".equals(value)) {
            String value2 = history.getLastchanged();
            showTimeSelect(history, value2, value);
        } else if ("1".equals(value)) {
            //传入最后一次修改时间
            String value2 = history.getLastchanged();
            showTimeSelect(history, value2, value);
        } else if ("2".equals(value)) {
            //使用当前时间（无需选择）
            mPresenter.confirmThck(history.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(value)) {
            //使用最后一次修改时间（无需选择）
            mPresenter.confirmThck(history.getRecord_code(), UserManager.getUserName(), history.getLastchanged());
        }
    }

    /**
     * 选择时间弹窗
     */
    private void showTimeSelect(OutboundEntity.History bean, String value2, String value) {
        // The date picker hands the chosen date to showAlert, and confirmThck is only sent from
        // that popup's confirm button.
        CalendarBottomSheetDialogFragment bottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(value2, value);
        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                showAlert(bean,dateStr);
            }
        });
        // activity must be set here, since the picker is shown through the host's fragment
        // manager.
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * 选择时间
     *
     * @param datStr
     */
    private void showAlert(OutboundEntity.History bean,String datStr) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), datStr));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("====="+alert.getTime());
                // getTime is read when the confirm button is pressed, so whatever time the popup
                // holds at that moment is sent.
                mPresenter.confirmThck(bean.getRecord_code(),UserManager.getUserName(),alert.getTime());
            }
        });
        alert.show();
    }

    private void modify(OutboundEntity.History history) {
        Intent intent = new Intent(getContext(), AddOutboundActivity.class);
        // Sends the host's current filter condition along with the record code under "djbh" and
        // zdr under "jzr".
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", history.getRecord_code());
        intent.putExtra("jzr", history.getZdr());
        /**
         * 2为编辑
         */
        intent.putExtra("type", 2);
        // The result returns through the launcher callback, which reloads the list unless the
        // result carries type 0.
        launcher.launch(intent);
    }

    private void termination(OutboundEntity.History history) {
        mPresenter.terminatsdthd(history.getRecord_code(), UserManager.getUserName());
    }

    private void surePopview(OutboundEntity.History history, int position) {
        // Only the record code is sent and the row is not removed here; showSeccuss reloads from
        // page 1 when it is called.
        mPresenter.removeThck(history.getRecord_code());
    }

    public void getList() {
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        String qr = "";
        String zz = "";
        // -1 becomes an empty string and any other value becomes its decimal text, so 2 becomes
        // "2".
        if (this.qr == -1) {
            qr = "";
        } else {
            qr = this.qr + "";
        }
        if (this.zz == -1) {
            zz = "";
        } else {
            zz = this.zz + "";
        }
        // This writes "" back into the host's condition object, so later requests from any screen
        // sharing that object also see "".
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }
        // Requests page index with a page size of 10.
        mPresenter.getStockOutList(index, 10, activity.getDjbh(), condition.getStartDate(), condition.getEndDate(), qr, zz, condition.getConditions());
    }

    public void setRefreshFragment() {
        // Reloads only when isAdd() is true.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Index is reset and the no-more-data flag cleared before the list is emptied, so the
        // fetch starts at page 1 and load-more works again afterwards.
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
    public void showSeccuss(String message) {
        // Called after an action succeeds, and reloads from page 1 so that changed statuses and
        // removed rows show.
        baseHideLoading();
        baseShowToast(message);
        this.onRefresh(refreshLayout);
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
        //1001 没有数据
        //1002 没网络
        if (type == 1002) {
            // With no network, the no-network layout is shown and the refresh ends as failed; any
            // other code shows the empty layout.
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
    public void showHistoryList(OutboundEntity entity) {
        // A page is accepted while index is no greater than getTotal(). With a total of 3, pages 1
        // to 3 load and page 4 ends load-more with no more data. With a total of 0, page 1 is
        // refused and the empty view shows.
        if (entity != null && entity.getData() != null && index <= entity.getData().getTotal()) {
            index++;
            if (entity.getData() != null) {
                List<OutboundEntity.History> history = entity.getData().getData();
                for (OutboundEntity.History item:history){
                    // The flags arrive as numeric strings, possibly decimal such as "1.0", so they
                    // are parsed as double and truncated to int; only zf falls back to 0 when
                    // parsing fails.
                    int sure=(int)Double.parseDouble(item.getIs_sure());//审核
                    int zf=0;
                    try {
                        zf=(int)Double.parseDouble(item.getZf());//作废
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    int is_shift_in=(int)Double.parseDouble(item.getIs_shift_in());//已入库
                    // Revoked wins over stored, stored over issued, and issued over draft. For
                    // example, zf 0, is_shift_in 1 and is_sure 1 gives Warehousing.
                    if (zf==1){
                        item.setStatus(OutboundEntity.OutboundStatus.Revoked);
                    }else if (is_shift_in==1){//已入库
                        item.setStatus(OutboundEntity.OutboundStatus.Warehousing);
                    }else if (sure==1){//已审核
                        item.setStatus(OutboundEntity.OutboundStatus.Issued);
                    }else {//草稿状态
                        item.setStatus(OutboundEntity.OutboundStatus.Draft);
                    }
                }
                adapter.addData(history);
            }

        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
        // The loading indicator is hidden whichever branch ran.
        baseHideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the index left by the last accepted page instead of resetting it.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OutboundEntity.History history = list.get(position);
        Intent intent = new Intent(getContext(), AddOutboundActivity.class);
        Gson gson = new Gson();
        // Stores the whole loaded list as JSON under DOC_STATUS_DATA and passes the clicked
        // position with it, so the opened screen gets both.
        String dataList = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", dataList);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", history.getRecord_code());
        intent.putExtra("jzr", history.getZdr());
        /**
         * 0为查看
         */
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }
}
