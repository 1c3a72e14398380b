/*
 * Shows one tab of the purchase return document list, loading it from RejectedPresenter twenty
 * rows per page and letting the user act on each row by swiping it. The tab's type argument
 * becomes the ys filter that getList sends, together with the filters held by the host
 * RejectedHistoryActivity. showRejectedList then appends the rows, marks each one as Draft or
 * Acceptance, and advances index. Swipe menus are built per row from the "MSA511" button
 * permissions, and their clicks lead to the acceptance, edit, delete or reverse actions. Each
 * success callback, and each result from AddRejectedActivity whose type is not 0, reloads the list
 * from page one.
 */
package com.galronex.f8laike.view.fragment.purchase;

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
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IRejectedContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.RejectedPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddRejectedActivity;
import com.galronex.f8laike.view.activity.purchase.RejectedHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.RejectedHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RejectedHistoryFragment extends XDBaseFragment<IRejectedContract.View, RejectedPresenter> implements IRejectedContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    /**
     * 列表刷新
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Built in initRecyclerView over list, so it stays null until loadData runs, which is why
     * clearList checks it.
     */
    private RejectedHistoryAdapter adapter;
    /**
     * Next page number to request: onRefresh sets it to 1 and each accepted response in
     * showRejectedList increments it, so a first load followed by one load-more asks for pages "1"
     * and then "2".
     */
    private int index;
    /**
     * Host that holds the filter state; it stays null when the host is any other activity, and
     * then getList returns at once while showTimeSelect and warehousing cannot run.
     */
    private RejectedHistoryActivity activity;
    /**
     * Tab filter read from the arguments; -1 makes getList send an empty ys.
     */
    private int type = -1;
    String ys;
    /**
     * Registered from initViewsAndEvents because AndroidX allows registerForActivityResult only
     * before the fragment is started; both the edit launch and the item-click launch use it.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Stores type under the "type" argument key that initViewsAndEvents reads back; a fragment
     * created any other way has null arguments there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new RejectedHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rows loaded so far, in display order; the swipe menu creator, the menu click handler and
     * onItemClick all index into it by position.
     */
    List<PurchaseRejectedEntity.Rejected> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        initLauncher();
    }

    @Override
    public RejectedPresenter initPresenter() {
        return new RejectedPresenter();
    }

    @Override
    public void loadData() {
        // Order matters: the views and adapter must exist and activity must be set before
        // onRefresh, because getList needs activity and the result callbacks touch adapter.
        initRecyclerView();
        if (getActivity() instanceof RejectedHistoryActivity) {
            activity = (RejectedHistoryActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        // A result type of 0 skips the reload; a missing intent or a missing extra
                        // falls back to -1 and so reloads, as does any other value such as 2.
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
                }
        );
    }

    private void initRecyclerView() {
        // Permissions are read once here and captured by the lambdas, so the menus follow the
        // permissions as they were when the list was set up; a null list gives rows with no swipe
        // items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA511");
        // Labels appended in the order the creator adds Draft-row items; the menu click handler
        // looks up the clicked menu index in this list to choose the action.
        List<String> permissionCodes = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // viewType is used as the row index into list; any value past the end gets an empty menu.
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            PurchaseRejectedEntity.Rejected bean = list.get(viewType);
            // Draft rows get one item for each granted button among "QX57" (验收), "QX48" (修改) and
            // "QX11" (删除), in the order those buttons appear in permissionList.
            if (bean.getStatus() == PurchaseRejectedEntity.RjStatus.Draft) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : permissionList) {
                        if ("QX57".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem shReviewItem = new SwipeMenuItem(getContext());
                                shReviewItem.setText("验收");
                                shReviewItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                shReviewItem.setBackground(R.color.them_blue);
                                shReviewItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                shReviewItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(shReviewItem);
                                permissionCodes.add("验收");
                            }
                        } else if ("QX48".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem staticItem = new SwipeMenuItem(getContext());
                                staticItem.setText("修改");
                                staticItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                staticItem.setBackground(R.color.green_text_color);
                                staticItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                staticItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(staticItem);
                                permissionCodes.add("修改");
                            }
                        } else if ("QX11".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(deleteItem);
                                permissionCodes.add("删除");
                            }
                        }
                    }
                }
            }
            //已验收
            if (bean.getStatus() == PurchaseRejectedEntity.RjStatus.Acceptance) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : permissionList) {
                        if ("QX72".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem staticItem = new SwipeMenuItem(getContext());
                                staticItem.setText("反审");
                                staticItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                staticItem.setBackground(R.color.hor_color);
                                staticItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                staticItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(staticItem);
                            }
                        }
                    }
                }
            }
        });
        // menuBridge.getPosition() is the index of the tapped item inside the row's menu, while
        // position is the row in list.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            int adapterPosition = menuBridge.getPosition();
            PurchaseRejectedEntity.Rejected rejected = list.get(position);
            if (rejected.getStatus() == PurchaseRejectedEntity.RjStatus.Draft){
                // 验收 and 删除 ask for confirmation first and close the menu only after the user
                // confirms; 修改 closes the menu and opens the editor at once.
                String name = permissionCodes.get(adapterPosition);
                switch (name) {
                    case "验收":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptance(rejected);
                            }
                        });
                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(rejected);
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                delete(rejected);
                            }
                        });
                        break;
                }
            }
            else if (rejected.getStatus() == PurchaseRejectedEntity.RjStatus.Acceptance){
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuBridge.closeMenu();
                        reverseApproval(rejected);
                    }
                });
            }
        });
        adapter = new RejectedHistoryAdapter(list);
        // Money is shown only when the price permission for the same "MSA511" document is granted.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA511"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays the refresh animation without firing onRefresh; loadData starts the actual load
        // itself right after this method returns.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(PurchaseRejectedEntity.Rejected bean) {
        // Sends the document's djbh, the current user name and the current time; a reply with
        // status 1 goes to showSuccess, which toasts and reloads, and any other reply toasts the
        // server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void acceptance(PurchaseRejectedEntity.Rejected bean) {
        // Time rule from shared preferences, "1" when unset. Rules "0" and "1" open the calendar
        // with the document's rq preselected and pass the rule on; "2" accepts at once with the
        // current time; "3" accepts at once with the document's own rq; any other value does
        // nothing.
        String string = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + string);
        if ("0".equals(string)) {
            showTimeSelect(bean, bean.getRq(), string);
        } else if ("1".equals(string)) {
            showTimeSelect(bean, bean.getRq(), string);
        } else if ("2".equals(string)) {
            mPresenter.executeSpthd(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(string)) {
            mPresenter.executeSpthd(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
        }
    }

    /**
     * The picked date goes to showAlert for a second confirmation instead of straight to the
     * presenter; activity must be non-null for its fragment manager.
     */
    private void showTimeSelect(PurchaseRejectedEntity.Rejected bean, String time, String rule) {
        // 创建并显示BottomSheet
        CalendarBottomSheetDialogFragment bottomSheet = CalendarBottomSheetDialogFragment.newInstance(time, rule);
        // 设置日期选择监听器
        bottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                //显示弹窗是确定还是取消
                showAlert(bean, date);
            }
        });
        // 显示BottomSheet
        bottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(PurchaseRejectedEntity.Rejected bean, String time) {
        // The popup starts from the picked date.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        // 设置确定按钮点击事件
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                LogUtils.i("=====" + alert.getTime());
                // The time is read from the popup when the user confirms, so the popup's value is
                // what gets sent, not the date passed into showAlert.
                mPresenter.executeSpthd(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        // 显示弹窗
        alert.show();
    }

    private void delete(PurchaseRejectedEntity.Rejected bean) {
        mPresenter.deleteSpthd(bean.getDjbh());
    }

    private void warehousing(PurchaseRejectedEntity.Rejected bean) {
        // Opens the document for editing with type 2 and the host's current filter; on return the
        // launcher callback reloads unless the result type is 0.
        Intent intent = new Intent(getContext(), AddRejectedActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * 获取采购退货列表数据
     */
    public void getList() {
        // Without the host or its filter object no request is made.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity entity = activity.getParentJudge();
        // Maps the tab type to ys: -1 sends "", 0 sends "0" and 1 sends "1"; any other type keeps
        // the previous ys.
        if (type == -1) {
            ys = "";
        } else if (type == 0) {
            ys = "0";
        } else if (type == 1) {
            ys = "1";
        }
        // A null or empty conditions string is replaced by "" on the host's filter object itself
        // before it is read back below.
        if(TextUtils.isEmpty(entity.getConditions())){
            entity.setConditions("");
        }
        // Arguments in order: djbh from the host, the page index as text, page size "20", the date
        // range, ys, two empty fields, the conditions, then byzd3, ydjh and remark from the host.
        mPresenter.getSpthdPageList(activity.getDjbh(), index + "", "20", entity.getStartDate(),
                entity.getEndDate(), ys, "", "", activity.getParentJudge().getConditions(), activity.getByzd3(), activity.getYdjh(), activity.getRemark());
    }

    public void setRefreshFragment() {

        // Does nothing unless isAdd() is true.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting at page 1 and clearing the no-more-data state lets a list that had reached its
        // end load more again after the reload.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * 清空list数据
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        baseShowToast(toastMsg);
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
        // Ends both the pull animation and the load-more animation, since either one may have
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both operations as failed in the refresh layout.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and ends as failed; any other code, such as the 1001 used
        // by showRejectedList, shows the empty view and ends normally.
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
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void getRejectedType(RejectedTypeEntity dataBeans) {

    }

    @Override
    public void showRejectedList(PurchaseRejectedEntity data) {
        // index is compared with getTotal(): with a total of 3, pages 1 to 3 are accepted and
        // index reaches 4, so the next load-more only ends with no more data; a null or
        // out-of-range answer for page 1 empties the list and shows the empty view instead.
        if (data == null || index > data.getTotal()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            baseHideLoading();
            return;
        }
        if (index == 1) {//刷新时候需要去清空数据源
            clearList();
        }
        // Advanced before the rows are checked, so a page with null data still moves on to the
        // next page number.
        index++;
        if (data.getData() != null) {
            List<PurchaseRejectedEntity.Rejected> array = data.getData();
            for (PurchaseRejectedEntity.Rejected bean:
                 array) {
                // ys "1" marks a row as accepted; any other value, null included, makes it a
                // draft, and this decides which swipe menu the row gets.
                if ("1".equals(bean.getYs())){
                    bean.setStatus(PurchaseRejectedEntity.RjStatus.Acceptance);
                }
                else {
                    bean.setStatus(PurchaseRejectedEntity.RjStatus.Draft);
                }
            }
            adapter.addData(array);
        }
        baseHideLoading();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void updateResult() {

    }

    /**
     * Toasts and reloads from page one so that the row shows its new status; showSuccessDelete and
     * showSuccessFinish do the same.
     */
    @Override
    public void showSuccess(String message) {
        baseShowToast(message);
        onRefresh(refreshLayout);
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
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index without resetting it, so loading continues after the
        // last page received.
        getList();
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {
    }

    @Override
    public void showKehuInfo(WholesaleInfoBean data) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean data) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean bean) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String djbhId) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity bean, boolean isImport) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the whole loaded list as JSON under "DOC_STATUS_DATA" in shared preferences and
        // passes the tapped position along with djbh, zdr as jzr and type 0; on return the list
        // reloads unless the result type is 0.
        PurchaseRejectedEntity.Rejected bean = list.get(position);
        Intent intent = new Intent(getContext(), AddRejectedActivity.class);
        // 创建 Gson 实例
        Gson gson = new Gson();
        // 将 List 转换为 JSON 字符串
        String res = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA",res);
        intent.putExtra("DOC_STATUS_POSITION", position);

        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);

    }
}
