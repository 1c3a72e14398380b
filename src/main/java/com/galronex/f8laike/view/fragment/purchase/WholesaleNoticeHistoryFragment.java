/*
 * Shows one status tab of wholesale notice documents as a paged, pull-to-refresh list and runs the
 * actions offered in each row's swipe menu. The tab code passed to newInstance picks the ys, sp
 * and jz filters sent with each page request, while the host WholesaleNoticeActivity supplies the
 * date range, conditions and other search fields. Swipe actions pass through confirm dialogs, an
 * optional credit audit and a date picker before the presenter is called. The presenter answers
 * through the IWholesaleNoticeContract.View callbacks here, and the success callbacks reload from
 * page 1. Screens started through the launcher report back with a result that can also trigger a
 * reload.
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
import androidx.annotation.Nullable;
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
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.WholesaleNoticePresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleNoticeActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more and item-click listener, so the refresh layout and the
 * adapter call straight back into onRefresh, onLoadMore and onItemClick.
 */
public class WholesaleNoticeHistoryFragment extends XDBaseFragment<IWholesaleNoticeContract.View, WholesaleNoticePresenter> implements IWholesaleNoticeContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Next page number to request. onRefresh resets it to 1 and each non-empty reply in
     * showRejectedList advances it by one, so a value of 1 also marks a reply as the first page.
     */
    private int index;
    /**
     * Tab code read from the arguments in initViewsAndEvents. getList maps MR, CG, SH, JZ and ZZ
     * to filter values, and any other code leaves the filters as they are.
     */
    private String type = "";
    private int erpType;
    private WholesaleHistoryAdapter adapter;
    /**
     * Filter values sent with every page request. They start empty, and getList sets only the ones
     * the tab code needs.
     */
    String ys = "";
    String sp = "";
    String jz = "";
    /**
     * Host activity, set in loadData only when the fragment is attached to a
     * WholesaleNoticeActivity. getList does nothing while this is null, and the edit, date picker
     * and audit steps read from it.
     */
    private WholesaleNoticeActivity activity;
    /**
     * Rows shown by the adapter, which is built on this same list. The menu creator, the menu
     * click handler and onItemClick all index it by adapter position.
     */
    List<PurchaseWholesaleEntity.Rejected> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Label of the permitted QX18 button on draft rows, taken from the permission data. The click
     * handler compares menu labels with it, and acceptance sends it as the button name when
     * acceptType is 1.
     */
    private String buttonName = "";
    /**
     * Label of the permitted QX58 button on ACCEPTANCE rows. It is used the same way as
     * buttonName, but when acceptType is 2.
     */
    private String buttonName2 = "";
    /**
     * Which action a confirmed date completes: 0 runs acceptance through pftzAccept, and 2 runs
     * the stop through pftzCancel.
     */
    private int timeType = 0;
    /**
     * Approval stage of the current acceptance: 1 sends sh1 with buttonName, and 2 sends sh2 with
     * buttonName2.
     */
    private int acceptType = 0;
    /**
     * Number of the document passed to execut. Together with zdr and ydjh below, it is kept until
     * the presenter calls showExecut, so the popup buttons there can pass the values to
     * AddWholesaleActivity.
     */
    private String djbh;
    private String zdr;
    private String ydjh;

    /**
     * Builds a fragment for one tab. The type string is stored under the "type" argument, which
     * initViewsAndEvents reads back.
     */
    public static Fragment newInstance(String type) {
        Fragment fragmentBelow = new WholesaleNoticeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragmentBelow.setArguments(bundle);
        return fragmentBelow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        initLauncher();
    }

    private void initLauncher() {
        // The launched screen may return a "type" int and a "message". A non-empty message is
        // shown as a toast, and the list reloads unless type is 0. When no result Intent comes
        // back, type stays -1, so the list reloads in that case as well.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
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
                    WholesaleNoticeHistoryFragment.this.onRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public WholesaleNoticePresenter initPresenter() {
        return new WholesaleNoticePresenter();
    }

    @Override
    public void loadData() {
        erpType = UserManager.getErpType();
        LogUtils.i("是否开启信用审核弹窗===" + erpType);
        initRecyclerView();
        if (getActivity() instanceof WholesaleNoticeActivity) {
            activity = (WholesaleNoticeActivity) getActivity();
        }

        onRefresh(refreshLayout);
    }

    private void initRecyclerView() {
        // Button permissions for menu code MSA68. The creator below adds a menu item only for an
        // entry whose code matches and whose isHasPermission is true, so when this is null no row
        // gets any items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list1 = PermissionUtil.getDocumentPermission("MSA68");
        // Each list records labels in the order their items were added to a right menu. The click
        // handler can then turn the tapped item's index within the menu into a label.
        List<String> onList = new ArrayList<>();//草稿状态，有权限的按钮
        List<String> acceptanceList = new ArrayList<>();//已接收，有权限的按钮
        List<String> acceptance2List = new ArrayList<>();//已审批，有权限的按钮

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Runs for each row i. The row's status, set in showRejectedList, decides which button
        // codes are checked, and the items appear in the order the permission entries are listed.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, i) -> {
            // A row index past the end of the current list gets no menu.
            if (i >= list.size()) {
                return;
            }
            PurchaseWholesaleEntity.Rejected bean = list.get(i);
            // Draft rows check three codes: QX18 adds a blue button with the label from the
            // permission data, QX48 adds "修改" and QX11 adds "删除".
            if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                if (list1 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO p : list1) {
                        if ("QX18".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                // The label is kept in buttonName, so the click handler and
                                // acceptance both use the label of the last matching entry.
                                buttonName = p.getButtonName();
                                deleteItem.setText(buttonName);
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                onList.add(buttonName);
                            }
                        } else if ("QX48".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("修改");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.green_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                onList.add("修改");
                            }
                        } else if ("QX11".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                onList.add("删除");
                            }
                        }
                    }
                }
            }
            // ACCEPTANCE rows check QX58, which adds the sh2 accept button named from the
            // permission data, QX62, which adds "终止", and QX72, which adds "反审".
            if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                if (list1 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO p : list1) {
                        if ("QX58".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                buttonName2 = p.getButtonName();
                                deleteItem.setText(buttonName2);
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptanceList.add(buttonName2);
                            }
                        } else if ("QX62".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("终止");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.text_color_theme_red_50);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptanceList.add("终止");
                            }
                        } else if ("QX72".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptanceList.add("反审");
                            }
                        }
                    }
                }
            }
            // ACCEPTANCE2 rows check QX63, which adds "执行", and also QX62 for "终止" and QX72 for
            // "反审".
            if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2) {
                if (list1 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO p : list1) {
                        if ("QX63".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("执行");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptance2List.add("执行");
                            }
                        } else if ("QX62".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("终止");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.text_color_theme_red_50);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptance2List.add("终止");
                            }
                        } else if ("QX72".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptance2List.add("反审");
                            }
                        }
                    }
                }
            }

            // RECORD rows get at most one item, the QX72 "反审" button.
            if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                if (list1 != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO p : list1) {
                        if ("QX72".equals(p.getButtonCode())) {
                            if (p.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                acceptanceList.add("反审");
                            }
                        }
                    }
                }
            }
        });
        // i is the row's adapter position and menuBridge.getPosition() is the index of the tapped
        // item within that row's menu. The label is looked up at that index in the list for the
        // row's status and matched against the known labels. Each matching label either opens a
        // confirm dialog or acts at once.
        recyclerView.setOnItemMenuClickListener((menuBridge, i) -> {
            int position = menuBridge.getPosition();
            if (null !=list && list.size()>i){
                PurchaseWholesaleEntity.Rejected bean = list.get(i);
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                    String o = onList.get(position);
                    LogUtils.i(o + "===" + i);
                    // Draft accept: confirming sets acceptType to 1. With erpType 1 the document
                    // then goes through the credit audit as stage sh1; otherwise it goes straight
                    // to acceptance.
                    if (buttonName.equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptType = 1;
                                if (erpType == 1) {
                                    auditDoc(bean, "sh1");
                                } else {
                                    acceptance(bean);
                                }
                            }
                        });
                    } else if ("修改".equals(o)) {
                        // The edit action closes the menu and opens the editor without asking for
                        // confirmation.
                        menuBridge.closeMenu();
                        warehousing(bean);
                    } else if ("删除".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // 删除
                                delete(bean);
                            }
                        });
                    }
                } else if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                    String o = acceptanceList.get(position);
                    // ACCEPTANCE accept works like the draft accept but with acceptType 2 and
                    // audit stage sh2.
                    if (buttonName2.equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptType = 2;
                                if (erpType == 1) {
                                    auditDoc(bean, "sh2");
                                } else {
                                    acceptance(bean);
                                }
                            }
                        });
                    } else if ("反审".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(bean);
                            }
                        });
                    } else if ("终止".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // 终止
                                revoke(bean);
                            }
                        });
                    }
                } else if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2) {
                    String o = acceptance2List.get(position);
                    LogUtils.i(o + "===" + i);
                    if ("执行".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // 执行
                                execut(bean);
                            }
                        });
                    } else if ("终止".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // 终止
                                revoke(bean);
                            }
                        });
                    }else if ("反审".equals(o)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(bean);
                            }
                        });
                    }
                }
                // RECORD rows have at most one menu item, so only menu position 0 is handled, and
                // it runs reverse approval.
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                    if (position==0){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(bean);
                            }
                        });
                    }
                }
            }

        });

        // The adapter is built on the list field, so clearList and the setNewData or addData calls
        // in showRejectedList change the same list the menu handlers read. Its display type is
        // "pftz", and its tab and price permissions also come from menu code MSA68.
        adapter = new WholesaleHistoryAdapter(list);
        adapter.setType("pftz");
        adapter.setTabPermission(PermissionUtil.getTabPermission("MSA68"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA68"));
        recyclerView.setAdapter(adapter);

        //下拉刷新与加载更多
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays only the refresh animation without notifying the listener. The data request itself
        // comes from the onRefresh call in loadData.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    //终止
    private void revoke(PurchaseWholesaleEntity.Rejected bean) {
        // A stop always goes through the date picker, starting from the current time with time
        // rule "0". timeType 2 makes doTimeSelectApproval call pftzCancel with the confirmed time.
        timeType = 2;
        showTimeSelect(bean, DateUtils.getTime(), "0");
    }

    //反审
    private void reverseApproval(PurchaseWholesaleEntity.Rejected bean) {
        // Sends the reverse approval through NetworkUtils instead of the presenter, with the
        // document number, the current user and the current time. A reply status of 1 goes through
        // showSuccess, which toasts and reloads; any other status toasts the reply message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                // 成功回调处理
                if (bean.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    //执行
    private void execut(PurchaseWholesaleEntity.Rejected bean) {
        // Stores the number, zdr and ydjh before the request is made, because showExecut reads
        // them when the presenter reports the result of executeSpthd.
        djbh = bean.getDjbh();
        zdr = bean.getZdr();
        ydjh = bean.getYdjh();
        mPresenter.executeSpthd(bean.getDjbh());
    }

    //信用审核：返回状态为1时先弹出审核提示，否则直接接收
    private void auditDoc(PurchaseWholesaleEntity.Rejected bean, String type) {
        // Calls doAudit with the document number, "FSEND" and the stage (sh1 or sh2). The
        // subscription is passed to addSubscription.
        MatchNoticeModel matchNoticeModel = new MatchNoticeModel();
        matchNoticeModel.doAudit(bean.getDjbh(), "FSEND", type).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<DocumentAuditBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(DocumentAuditBean documentAuditBean) {
                // Status 1 shows the audit popup, whose confirm button continues to acceptance.
                // Any other status, and any failed request, goes straight to acceptance.
                if (documentAuditBean.getStatus() == 1) {
                    showAlertAudit(documentAuditBean, bean);
                } else {
                    acceptance(bean);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, @Nullable Object obj) {
                acceptance(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the popup from the host activity, the audit result and the row's khmc, dm1 and rq.
     * acceptance runs only after the popup's confirm button is clicked.
     */
    private void showAlertAudit(DocumentAuditBean documentAuditBean, PurchaseWholesaleEntity.Rejected bean) {
        AlertAuditPopuWindow alertAuditPopuWindow = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditPopuWindow(activity, documentAuditBean, bean.getKhmc(), bean.getDm1(), bean.getRq()));
        alertAuditPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptance(bean);
            }
        });
        alertAuditPopuWindow.show();
    }


    private void acceptance(PurchaseWholesaleEntity.Rejected bean) {
        // Resets timeType to 0 so that a confirmed date completes an acceptance rather than a
        // stop. The rule comes from SPUtils key "time_rule", defaulting to "1". Rules "0" and "1"
        // open the picker at the document date rq, "2" accepts with the current time, "3" accepts
        // with rq, and any other value sends nothing. Example: acceptType 2 under rule "2" calls
        // pftzAccept with sh2 and buttonName2.
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(bean, bean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            //弹出时间选择框
            showTimeSelect(bean, bean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            //当前时间
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        } else if ("3".equals(time_rule)) {
            // 开单时间
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), bean.getRq(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        }
    }

    private void showTimeSelect(PurchaseWholesaleEntity.Rejected bean, String time, String time_rule) {
        // The picker gets the start date and the rule, and a chosen date opens the confirm popup
        // in showAlert. The picker is shown on the host activity's fragment manager, so activity
        // must be set.
        CalendarBottomSheetDialogFragment calendarBottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(time, time_rule);
        calendarBottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(bean, selectedDate);
            }
        });
        calendarBottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(PurchaseWholesaleEntity.Rejected bean, String selectedDate) {
        // The popup starts from the picked date. Its getTime is read only when the confirm button
        // is clicked, so the time sent is the one showing at that moment.
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), selectedDate));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());
                doTimeSelectApproval(bean, alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }

    /**
     * 时间规则审批
     *
     * @param bean
     * @param alertTimeRulePopuWindow
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected bean, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        // timeType 0 accepts at the confirmed time, using the stage and label chosen by
        // acceptType. timeType 2 stops the document at that time. Any other value does nothing.
        if (timeType == 0) {
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        }else if (timeType == 2){
            mPresenter.pftzCancel(bean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        }
    }

    //删除
    private void delete(PurchaseWholesaleEntity.Rejected bean) {
        // Runs only after the delete confirm dialog. The presenter reports back through the view
        // callbacks, and the success callbacks here reload the list.
        mPresenter.deleteSpthd(bean.getDjbh());
    }

    //修改
    private void warehousing(PurchaseWholesaleEntity.Rejected bean) {
        // Opens the notice editor with type 2, the document number, zdr under "jzr" and the host's
        // current conditions. Going through the launcher lets its result decide whether the list
        // reloads.
        Intent intent = new Intent(getContext(), AddWholesaleNoticeActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    //暂存
    private void save(PurchaseWholesaleEntity.Rejected bean) {

    }


    //获取列表数据
    public void getList() {
        // Requests page index with 20 rows, but only once the host activity and its conditions
        // exist; otherwise the call does nothing.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity appConditionEntity = activity.getParentJudge();
            // Tab filters: MR sends an empty ys, CG sends ys 0, SH sends ys 1 with jz 0 and sp 0,
            // JZ sends ys 1 with jz 1 and sp 0, and ZZ sends sp 1. Any filter a tab does not set
            // keeps its current value, which starts empty.
            if ("MR".equals(type)) {
                ys = "";
            } else if ("CG".equals(type)) {
                ys = "0";
            } else if ("SH".equals(type)) {
                ys = "1";
                jz = "0";
                sp = "0";
            } else if ("JZ".equals(type)) {
                ys = "1";
                jz = "1";
                sp = "0";
            } else if ("ZZ".equals(type)) {
                sp = "1";
            }

            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + appConditionEntity.getStartDate() + "---" + appConditionEntity.getEndDate() + "---" + ys + "--" + appConditionEntity.getConditions());
            // The staff code falls back to an empty string when there is no user info or no
            // entity.
            UserInfoEntity userInfo = UserManager.getUserInfo();
            String staffCode = "";
            if (null != userInfo) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // Empty or null conditions are replaced with an empty string on the host's entity
            // before the request is sent.
            if (TextUtils.isEmpty(appConditionEntity.getConditions())) {
                appConditionEntity.setConditions("");
            }
            // Also sends the host's djbh, byzd3, ydjh and remark search fields. The reply arrives
            // in showRejectedList or in the error callbacks.
            mPresenter.getSpthdPageList(activity.getDjbh(), "" + index, "20", appConditionEntity.getStartDate(), appConditionEntity.getEndDate(), ys, sp, jz, staffCode, appConditionEntity.getConditions(),
                    activity.getByzd3(), activity.getYdjh(), activity.getRemark());
        }

    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() reports true, so an earlier call does nothing.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and clears the no-more-data flag. The rows themselves are
        // cleared only when the first page arrives.
        index = 1;
        resetDataNo();
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more asks for the page held in index, which showRejectedList already advanced after
        // the previous page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the whole list as JSON under "DOC_STATUS_DATA" together with the tapped position.
        // It then opens the editor with type 0 through the launcher, so the returned result can
        // trigger a reload.
        if (this.list != null && this.list.size() > position) {
            PurchaseWholesaleEntity.Rejected rejected = this.list.get(position);
            Intent intent = new Intent(getContext(), AddWholesaleNoticeActivity.class);
            String json = new Gson().toJson(this.list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }

    }

    /**
     * Empties the shared list and, once the adapter exists, redraws it.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and load-more animations as successful and hides the loading dialog.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Ends both animations as failed and hides the loading dialog.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // Error 1002 shows the no-network view and a failed finish. Every other code, including
        // the 1001 sent for an empty first page, shows the empty view and a normal finish.
        if (errorType == 1002) {
            //网络异常
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String error) {
        baseShowToast(error);

    }


    @Override
    public void refreshDataNo() {
        // Marks the list as fully loaded so that load more stops. resetDataNo undoes this at the
        // next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * The detail, filter, price, goods, customer, channel and save callbacks of the shared
     * contract have empty bodies here; only the list, loading, error, success and execute
     * callbacks do work in this fragment.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String ydxssj) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity bean) {

    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity bean) {
        // A null reply, or a page number above getTotalCount, ends loading. On page 1 this clears
        // the list and shows the empty view; on a later page it only marks no more data. Example:
        // index 3 with a total count of 2 stops, while index 1 with a total count of 5 clears,
        // stores the rows and moves index to 2.
        if (bean == null || index > bean.getTotalCount()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            if (index == 1) {
                clearList();
            }
            index++;
            if (bean.getData() != null) {
                List<PurchaseWholesaleEntity.Rejected> data = bean.getData();
                // Derives each row's status from its ys, sp and jz strings, which the swipe menus
                // depend on. ys "1" with sp "1" gives REVOKE, ys "1" with jz "0" gives ACCEPTANCE,
                // ys "1" with any other jz gives ACCEPTANCE2, and any ys other than "1" gives
                // DRAFT. Example: ys "1", sp "0", jz "1" gives ACCEPTANCE2.
                for (PurchaseWholesaleEntity.Rejected b : data) {
                    String ys = b.getYs();
                    String jz = b.getJz();
                    if ("1".equals(ys)) {
                        if ("1".equals(b.getSp())) {
                            b.setStatus(PurchaseWholesaleEntity.RjStatus.REVOKE);
                        } else {
                            if ("0".equals(jz)) {
                                b.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                            } else {
                                b.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2);
                            }
                        }
                    } else {
                        b.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
                    }

                }
                // Rows reach the adapter through setNewData or addData. On page 1 clearList has
                // already emptied the list, so the new page replaces the old rows.
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

        }
        // Hides the loading dialog on every path. The refresh animations are ended here only
        // through showErrorType on an empty first page.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String successText) {
        // Each success callback toasts its text and reloads from page 1, so the changed document
        // appears in its new state.
        baseShowToast(successText);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessDelete(String successText) {
        baseShowToast(successText);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessFinish(String successText) {
        baseShowToast(successText);
        onRefresh(refreshLayout);
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterDefault) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceEntity, boolean canSubmit) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

    }

    @Override
    public void updateResult() {

    }

    /**
     * Shown after executeSpthd succeeds. Each of the three popup buttons opens
     * AddWholesaleActivity with type 2 and the djbh, ydjh and zdr kept by execut. The buttons
     * differ only in NOTICE_TYPE, which is 1, 2 or 3.
     */
    @Override
    public void showExecut() {
        AlertExecutPopuWindow alertExecutPopuWindow = (AlertExecutPopuWindow) new XPopup.Builder(getActivity()).asCustom(new AlertExecutPopuWindow(getActivity()));
        alertExecutPopuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("====" + djbh);
                Intent intent = new Intent(getActivity(), AddWholesaleActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddWholesaleActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddWholesaleActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.show();
    }

    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }


    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showRefreshInfo() {

    }
}
