/*
 * Shows one tab of a paged purchase-order list and runs the per-row actions on it. The tab index
 * given to newInstance becomes type, and getList turns it into a jz/sp filter pair that it sends
 * with the host activity's condition to the presenter. showOrderList then derives each order's
 * status from the returned jz/sp, appends the page and advances index. Swipe menus are built per
 * status from the MSA510 button permissions, and a chosen action goes to the presenter, to a
 * direct network call, or to AddOrderActivity through the result launcher. Success callbacks and
 * most launcher results end in onRefresh, which restarts at page 1.
 */
package com.galronex.f8laike.view.fragment.purchase;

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
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IOrderContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.OrderPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddOrderActivity;
import com.galronex.f8laike.view.activity.purchase.OrderHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.OrderHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryFragment extends XDBaseFragment<IOrderContract.View, OrderPresenter> implements IOrderContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Tab filter read from the arguments; it is -1 until initViewsAndEvents runs, and getList maps
     * it to the jz/sp pair.
     */
    private int type = -1;
    /**
     * Next page number to request, counting from 1; onRefresh resets it to 1 and showOrderList
     * increments it after each accepted page.
     */
    private int index;
    /**
     * Rows backing the adapter; the swipe menu creator and both click handlers index into it by
     * position.
     */
    List<PurchaseOrderEntity.Order> list = new ArrayList<>();
    private OrderHistoryAdapter adapter;
    /**
     * Filter values derived from type in getList and sent as the jz and sp arguments of the page
     * request.
     */
    String jz, sp;
    /**
     * Host activity, set in loadData only when it is an OrderHistoryActivity; getList sends
     * nothing while it is null.
     */
    private OrderHistoryActivity activity;
    /**
     * Registered in initViewsAndEvents, before the fragment is started, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Tells doTimeSelectApproval what to do with the picked time: 0 approves and 2 terminates.
     * acceptance and termination set it just before the calendar opens.
     */
    private int timeType = 0;

    /**
     * Stores the tab index under "type" in the arguments, where initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int currentTab) {
        OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", currentTab);
        orderHistoryFragment.setArguments(bundle);
        return orderHistoryFragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        type = getArguments().getInt("type");
        initLauncher();

    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }


    @Override
    public void loadData() {
        // The adapter and listeners must exist before onRefresh runs, because showOrderList adds
        // rows through the adapter.
        initRecyclerView();
        if (getActivity() instanceof OrderHistoryActivity) {
            activity = (OrderHistoryActivity) getActivity();
        }
        // Loads page 1 at once; getList returns early if the host is not an OrderHistoryActivity.
        onRefresh(refreshLayout);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result with no data leaves type at -1 and still refreshes. Only an explicit
                // type of 0 from the child skips the refresh, and any message extra is shown as a
                // toast first.
                Intent data = result.getData();
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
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
        // Button permissions for document MSA510; when this is null, draft and approved rows get
        // no swipe items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionEntity510 = PermissionUtil.getDocumentPermission("MSA510");
        // Labels of the added menu items, kept in insertion order so the click listener can map a
        // menu position back to an action.
        List<String> draftTitle = new ArrayList<>();
        List<String> auditTitle = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        //采购进货单左滑菜单
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            PurchaseOrderEntity.Order order = list.get(viewType);
            if (order.getStatus() == PurchaseOrderEntity.OrStatus.Termination) {//仅已终止状态没有
                return;
            }
            // Draft rows can get approve (QX18), modify (QX48) and delete (QX11), each only if its
            // entry grants permission. The item order follows the order of the permission list.
            if (order.getStatus() == PurchaseOrderEntity.OrStatus.Draft) {//暂存状态
                if (permissionEntity510 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permissionEntity510) {
                        if ("QX18".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                                        .setText("审批")
                                        .setTextColor(getContext().getResources().getColor(R.color.white))
                                        .setBackground(R.color.them_blue)// 背景。
                                        .setHeight(MATCH_PARENT)// 高度。
                                        .setWidth(CommonUtils.dip2px(getContext(), 54));// 宽度。
                                swipeRightMenu.addMenuItem(deleteItem);
                                draftTitle.add("审批");
                            }
                        } else if ("QX48".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                                        .setText("修改")
                                        .setTextColor(getContext().getResources().getColor(R.color.white))
                                        .setBackground(R.color.green_text_color)// 背景。
                                        .setHeight(MATCH_PARENT)// 高度。
                                        .setWidth(CommonUtils.dip2px(getContext(), 54));// 宽度。
                                swipeRightMenu.addMenuItem(deleteItem);
                                draftTitle.add("修改");
                            }
                        } else if ("QX11".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                                        .setText("删除")
                                        .setTextColor(getContext().getResources().getColor(R.color.white))
                                        .setBackground(R.color.red_text_color)// 背景。
                                        .setHeight(MATCH_PARENT)// 高度。
                                        .setWidth(CommonUtils.dip2px(getContext(), 54));// 宽度。
                                swipeRightMenu.addMenuItem(deleteItem);
                                draftTitle.add("删除");
                            }
                        }
                    }
                }
            } else if (order.getStatus() == PurchaseOrderEntity.OrStatus.Approval) {
                if (permissionEntity510 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permissionEntity510) {
                        if ("QX55".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                                        .setText("终止")
                                        .setTextColor(getContext().getResources().getColor(R.color.white))
                                        .setBackground(R.color.orange)// 背景。
                                        .setHeight(MATCH_PARENT)// 高度。
                                        .setWidth(CommonUtils.dip2px(getContext(), 54));// 宽度。
                                swipeRightMenu.addMenuItem(deleteItem);
                                auditTitle.add("终止");
                            }
                        }
                        if ("QX72".equals(item.getButtonCode())) {
                            if (item.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                                        .setText("反审")
                                        .setTextColor(getContext().getResources().getColor(R.color.white))
                                        .setBackground(R.color.hor_color)// 背景。
                                        .setHeight(MATCH_PARENT)// 高度。
                                        .setWidth(CommonUtils.dip2px(getContext(), 54));// 宽度。
                                swipeRightMenu.addMenuItem(deleteItem);
                                auditTitle.add("反审");
                            }
                        }
                    }
                }
            }
        });
        // menuBridge.getPosition is the tapped item's index within the menu. It is looked up in
        // draftTitle or auditTitle, depending on the row's status, to pick the action, while
        // adapterPosition selects the order.
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            int position = menuBridge.getPosition();
            PurchaseOrderEntity.Order bean = this.list.get(adapterPosition); // 代表当前Item的Adapter位置。
            if (bean.getStatus() == PurchaseOrderEntity.OrStatus.Termination) {//仅已终止状态没有
                return;
            }
            if (bean.getStatus() == PurchaseOrderEntity.OrStatus.Draft) {//暂存状态
                LogUtils.i(draftTitle.get(position));

                // Approve and delete ask for confirmation first; modify opens the editor directly.
                switch (draftTitle.get(position)) {
                    case "审批":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审批吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                acceptance(bean);
                            }
                        });
                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(bean);
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                delete(bean);
                            }
                        });
                        break;
                }
            }
            if (bean.getStatus() == PurchaseOrderEntity.OrStatus.Approval) {
                switch (auditTitle.get(position)) {
                    case "终止":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                termination(bean);
                            }
                        });
                        break;
                    case "反审":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                reverseApproval(bean);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        });
        adapter = new OrderHistoryAdapter(list);
        // Money is shown only if the price permission for MSA510 allows it.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA510"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays only the header animation; the actual first load is the onRefresh call in
        // loadData.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(PurchaseOrderEntity.Order bean) {
        // Reverse approval goes straight to the network helper with the document number, the
        // current user and the current time, bypassing the presenter. On status 1, showSuccess
        // shows a toast and reloads page 1; otherwise the server message is shown.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,
                bean.getDjbh(),
                UserManager.getUserName(),
                DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * 审批
     */
    private void acceptance(PurchaseOrderEntity.Order bean) {
        // Marks the pending picker as an approval before any dialog opens.
        timeType = 0;
        // The stored time_rule, default "1", picks the approval time. Rules "0" and "1" let the
        // user pick a date starting from the order date, "2" approves at the current time, "3"
        // approves at the order's own date, and any other value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.approveJorder(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.approveJorder(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
        }
    }

    private void showTimeSelect(PurchaseOrderEntity.Order bean, String orDate, String type) {
        // The picked date goes to showAlert for confirmation; the sheet is shown on the host
        // activity's fragment manager, so activity must be set.
        CalendarBottomSheetDialogFragment calendarBottomSheet = CalendarBottomSheetDialogFragment.newInstance(orDate, type);
        calendarBottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        calendarBottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(PurchaseOrderEntity.Order bean, String orderTime) {
        // Confirmation popup seeded with the picked date; on confirm, alert.getTime supplies the
        // time that is sent.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), orderTime));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(bean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(PurchaseOrderEntity.Order bean, AlertTimeRulePopuWindow alert) {
        // With timeType 0 the order is approved, with 2 it is terminated, and any other value
        // sends nothing.
        if (timeType == 0) {
            mPresenter.approveJorder(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 2) {
            mPresenter.stopJorder(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
        }
    }

    /**
     * 终止
     */
    private void termination(PurchaseOrderEntity.Order bean) {
        // Termination always opens the picker at the current time with rule "0", and does so after
        // the confirmation dialog.
        timeType = 2;
        showTimeSelect(bean, DateUtils.getTime(), "0");
    }

    /**
     * 删除
     */
    private void delete(PurchaseOrderEntity.Order bean) {
        // Deletes by document number without a further prompt, because the menu listener has
        // already asked for confirmation.
        mPresenter.deleteJorder(bean.getDjbh());
    }


    /**
     * 修改
     */
    private void warehousing(PurchaseOrderEntity.Order bean) {
        // Opens the editor with type 2 and the host's condition; the result returns through
        // launcher, which refreshes unless type 0 comes back.
        Intent intent = new Intent(getContext(), AddOrderActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    public void getList() {

        // Sends no request without the host's condition object; this also covers a host that is
        // not an OrderHistoryActivity.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        // Maps tab to filter: -1 gives jz "" and sp "", 0 gives "0"/"0", 1 gives "1"/"0", and any
        // other tab gives jz "" and sp "1".
        if (type == -1) {
            jz = "";
            sp = "";
        } else if (type == 0) {
            jz = "0";
            sp = "0";
        } else if (type == 1) {
            jz = "1";
            sp = "0";
        } else {//终止
            jz = "";
            sp = "1";
        }

        // A null or empty conditions string is set to "" on the host's condition object itself, so
        // later requests see "" too.
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }

        // The staff code stays "" when no user info or entity is stored.
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String userCode = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO info = userInfo.getEntity();
            if (info != null) {
                userCode = info.getStaffCode();
            }
        }
        // The page size is fixed at 20; the page index and the size are sent as strings.
        mPresenter.getJorderPageList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(), "", jz, sp, condition.getConditions(), userCode, activity.getRemark());
    }

    public void setRefreshFragment() {
        // Reloads only when isAdd reports true; onRefresh sets index to 1 again anyway.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and clears the no-more-data state so load-more works again. The list
        // itself is cleared only when page 1 arrives.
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
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Finishes both, since either a refresh or a load-more may be in progress.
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
    public void showErrorType(int functionCode) {
        // Code 1002 shows the no-network empty view and ends loading as failed; any other code
        // shows the plain empty view and ends normally.
        if (functionCode == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showErrorToast(String string) {
        baseShowToast(string);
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
    public void showOrderList(PurchaseOrderEntity entity) {

        // A page is accepted only while index is at most totalPage. For example, with totalPage 3,
        // pages 1 to 3 are appended and the next load-more, at index 4, ends with no more data. A
        // rejected first page clears the list and shows the empty view.
        if (entity != null && index <= entity.getTotalPage()) {
            if (index == 1) {
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                List<PurchaseOrderEntity.Order> data = entity.getData();
                for (PurchaseOrderEntity.Order order : data) {
                    // Status comes from jz/sp: jz "1" with sp "0" is approved, sp "1" is
                    // terminated whatever jz is, and anything else is draft. The swipe menu and
                    // its click handler both branch on this value.
                    String jz = order.getJz();
                    String sp = order.getSp();
                    if ("1".equals(jz) && "0".equals(sp)) {
                        order.setStatus(PurchaseOrderEntity.OrStatus.Approval);
                    } else if ("1".equals(sp)) {
                        order.setStatus(PurchaseOrderEntity.OrStatus.Termination);
                    } else {
                        order.setStatus(PurchaseOrderEntity.OrStatus.Draft);
                    }
                }
                adapter.addData(data);

            }
        } else if (index == 1) {
            clearList();
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
        baseHideLoading();
    }


    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean oldDataBean) {

    }

    @Override
    public void getOrderDetail(WholesaleDetailBean entity, String zdr) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity listEntity, boolean canStushMainPrice) {

    }


    @Override
    public void updateResult() {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean bean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showSuccess(String msg) {
        baseShowToast(msg);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);
        onRefresh(refreshLayout);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page in index, which showOrderList has already moved one past the last page
        // loaded.
        getList();
    }

    /**
     * 列表点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The whole current list is saved as JSON in shared preferences under DOC_STATUS_DATA, and
        // the tapped index is passed as an extra. Type 0 is sent here, where the modify path sends
        // 2.
        PurchaseOrderEntity.Order bean = list.get(position);
        Intent intent = new Intent(getContext(), AddOrderActivity.class);
        String json = new Gson().toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", json);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }

}
