/*
 * Shows one tab of wholesale notice documents as a paged, pull-to-refresh list, filtered by the
 * "type" argument and by the host activity's search conditions. Each row's status is derived from
 * its ys, sp and jz flags when a page arrives, and that status plus the "MSA127" button
 * permissions decides which swipe actions the row offers. A tapped swipe action is matched back by
 * its label, confirmed in a dialog, and sent on through the presenter, MatchNoticeModel or
 * NetworkUtils; success callbacks reload the list from page 1. Acceptance and termination share a
 * date picker and time-rule popup, with the fields timeType and acceptType carrying the chosen
 * action into the final presenter call.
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
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeEntryContract;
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
import com.galronex.f8laike.presenter.purchase.WholesaleNoticeEntryPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleEntryActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleNoticeEntryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleNoticeEntryActivity;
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
 * List fragment that is also the presenter's view, the refresh layout's refresh and load-more
 * listener, and the adapter's row click listener, so every result for this tab comes back through
 * the overridden contract methods below.
 */
public class WholesaleNoticeEntryHistoryFragment extends XDBaseFragment<IWholesaleNoticeEntryContract.View, WholesaleNoticeEntryPresenter> implements IWholesaleNoticeEntryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    //单据状态列表
    private WholesaleHistoryAdapter adapter;
    /**
     * Next page number to request; onRefresh sets it to 1 and showRejectedList advances it once
     * per page it accepts, so onLoadMore just calls getList with whatever value it now holds.
     */
    private int index;
    /**
     * Set in loadData only when the host is a WholesaleNoticeEntryActivity; getList sends no
     * request while it is null, and the calendar, audit popup and edit screen all read from it.
     */
    private WholesaleNoticeEntryActivity activity;
    /**
     * Tab key taken from the arguments in initViewsAndEvents; getList maps it to the ys, sp and jz
     * filter values.
     */
    private String type="";
    /**
     * Filter values sent with each page request; they start empty and getList sets them from type
     * before every request.
     */
    String ys="",sp="",jz="";
    /**
     * Backing list handed to the adapter; the swipe menu creator, the menu click listener and
     * onItemClick all index into it by row position.
     */
    List<PurchaseWholesaleEntity.Rejected> list=new ArrayList<>();
    /**
     * Label of the permission entry with code "QX18", stored when a draft row's menu is built; the
     * click handler compares tapped labels against it, and acceptance sends it when acceptType is
     * 1.
     */
    private  String buttonName = "";
    /**
     * djbh, zdr and ydjh are copied from the row in execut so showExecut, which takes no
     * arguments, can pass them to the next screen.
     */
    private String djbh;
    /**
     * Read from UserManager in loadData; the value 1 makes an accept action run auditDoc first
     * instead of going straight to acceptance.
     */
    private int erpType;
    private String zdr;
    /**
     * Launches the edit and detail screens so their result can refresh this list; it is registered
     * in initViewsAndEvents, before warehousing or onItemClick can launch it.
     */
    private ActivityResultLauncher<Intent> launcher;
    private String ydjh;


    /**
     * Builds the fragment with its tab key stored under "type", which initViewsAndEvents reads
     * back; other creation paths would leave getArguments null.
     */
    public static Fragment newInstance(String type) {
        Fragment mFragment = new WholesaleNoticeEntryHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void initViewsAndEvents() {
        // Requires the Bundle set by newInstance.
        this.type = getArguments().getString("type");
        initLauncher();
    }
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result carrying "type" 0 skips the reload, while any other value, including
                // the -1 used when no data Intent comes back, reloads from page 1; a non-empty
                // "message" extra is shown as a toast first.
                int type=-1;
                Intent data = result.getData();
                if (data != null) {
                    type = data.getIntExtra("type",-1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)){
                        baseShowToast(message);
                    }

                }
                if (type!=0){
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public WholesaleNoticeEntryPresenter initPresenter() {
        return new WholesaleNoticeEntryPresenter();
    }

    @Override
    public void loadData() {
         // Read once per loadData, so a change to the ERP type only takes effect the next time the
         // list loads.
         erpType = UserManager.getErpType();
        LogUtils.i("是否开启信用审核弹窗==="+erpType);
        // The RecyclerView and adapter are set up before the first request so showRejectedList has
        // an adapter to fill.
        initRecyclerView();
        // Only this host type supplies getParentJudge, getDjbh and the other search values that
        // getList sends.
        if (getActivity() instanceof WholesaleNoticeEntryActivity) {
            this.activity = (WholesaleNoticeEntryActivity) getActivity();
        }
        // Triggers the first page load directly, because initRecyclerView only starts the refresh
        // animation.
        onRefresh(refreshLayout);
    }
    /**
     * Label of the "QX58" permission entry, stored when an ACCEPTANCE row's menu is built; it is
     * used like buttonName but for acceptType 2.
     */
    private String buttonName2 = "";

    private void initRecyclerView() {
        // Button permissions for the "MSA127" document; a null result leaves every row without
        // swipe items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA127");

        // One label list per status group (draft, the two accepted states, and record), filled in
        // the same order as the menu items are added, so the click listener can turn a menu
        // position into a label.
        List<String> buttonsList = new ArrayList<>();
        List<String> buttonsList1 = new ArrayList<>();
        List<String> buttonsList2 = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Called for a row when its swipe menu is built; the size check skips positions the list
        // no longer holds after a clear.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position >= list.size()) {
                return;
            }
            PurchaseWholesaleEntity.Rejected rejectedBean = list.get(position);
            // Draft rows can get the "QX18", "QX48" and "QX11" actions; the order of the
            // permission list decides their order on screen.
            if (rejectedBean.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {//草稿
               if (documentPermission!=null) {
                   for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonBean:documentPermission) {
                       // Only this action takes its text from the permission entry; the other
                       // draft actions use fixed labels, which the click listener matches
                       // literally.
                       if ("QX18".equals(buttonBean.getButtonCode())){
                           if (buttonBean.isHasPermission()) {
                               SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                               buttonName = buttonBean.getButtonName();
                               deleteItem.setText(buttonName);
                               deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                               deleteItem.setBackground(R.color.them_blue);
                               deleteItem.setHeight(MATCH_PARENT);
                               // Every swipe item is 54dp wide, converted to pixels for the
                               // current screen density, and as tall as the row.
                               deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                               rightMenu.addMenuItem(deleteItem);
                               buttonsList.add(buttonName);
                           }
                       }else if ("QX48".equals(buttonBean.getButtonCode())){
                        if (buttonBean.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("修改");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.green_text_color);
                            deleteItem.setHeight(MATCH_PARENT);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            buttonsList.add("修改");
                        }
                    }else if ("QX11".equals(buttonBean.getButtonCode())) {
                           if (buttonBean.isHasPermission()) {
                               SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());//左滑删除按钮
                               deleteItem.setText("删除");
                               deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                               deleteItem.setBackground(R.color.red_text_color);
                               deleteItem.setHeight(MATCH_PARENT);
                               deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                               rightMenu.addMenuItem(deleteItem);
                               buttonsList.add("删除");
                           }
                       }
                   }
                }
            } else if (rejectedBean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {//已受理

                if (documentPermission!=null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonBean:documentPermission) {
                        if ("QX58".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                buttonName2 = buttonBean.getButtonName();
                                deleteItem.setText(buttonName2);
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList1.add(buttonName2);
                            }

                        }else if ("QX62".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("终止");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.text_color_theme_red_50);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList1.add("终止");
                            }

                        }else if ("QX72".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList1.add("反审");
                            }

                        }
                    }
                }
            }else if (rejectedBean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2) {//已受理

                if (documentPermission!=null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonBean:documentPermission) {
                        if ("QX63".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());

                                deleteItem.setText("执行");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList2.add("执行");
                            }

                        }else if ("QX62".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("终止");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.text_color_theme_red_50);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList2.add("终止");
                            }

                        }else if ("QX72".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList2.add("反审");
                            }

                        }
                    }
                }
            }else if (rejectedBean.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {

                if (documentPermission!=null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonBean:documentPermission) {
                        if ("QX72".equals(buttonBean.getButtonCode())){
                            if (buttonBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("反审");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.hor_color);
                                deleteItem.setHeight(MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                buttonsList1.add("反审");
                            }

                        }
                    }
                }
            }
        });

        //侧滑菜单点击监听
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // Position of the tapped item within the swiped menu; it indexes the label list that
            // belongs to the row's status.
            int menuPosition = menuBridge.getPosition();       // 左侧、右侧菜单position。
            if (list != null && list.size() > position) {
                PurchaseWholesaleEntity.Rejected bean = list.get(position);
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT){//草稿


                    // The tapped label decides the action, so an action keeps working whatever
                    // position the permission order gives it.
                    String s = buttonsList.get(menuPosition);
                    LogUtils.i(s+"==="+position);
                    // Compared with the label stored when the menu was built, because this
                    // action's text comes from the server and not from a fixed string.
                    if (buttonName.equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的"+buttonName+"吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        menuBridge.closeMenu();
                                         // Must be set before auditDoc or acceptance runs, since
                                         // the accept call chooses between "sh1" with buttonName
                                         // and "sh2" with buttonName2 from it.
                                         acceptType =1;
                                        // When erpType is 1 the document goes through the audit
                                        // check first; otherwise it goes straight to the time
                                        // rule.
                                        if (erpType==1) {
                                            auditDoc(bean,"sh1");
                                        }else {
                                            acceptance(bean);
                                        }

                                    }
                                });
                    }else if ("修改".equals(s)){
                        // The edit action opens its screen without a confirmation dialog, unlike
                        // the other actions.
                        menuBridge.closeMenu();////关闭侧滑菜单
                        warehousing(bean);
                    }else if ("删除".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        delete(bean);
                                    }
                                });
                    }
                }else if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE){//已受理
                    // Accepted rows read the second label list, so the same menu position can mean
                    // a different action than it does on a draft row.
                    String s = buttonsList1.get(menuPosition);
                    if (buttonName2.equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的"+buttonName2+"吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                          // Selects "sh2" and buttonName2 for the accept request
                                          // that follows.
                                          acceptType =2;
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        if (erpType==1) {
                                            auditDoc(bean,"sh2");
                                        }else {
                                            acceptance(bean);
                                        }

                                    }
                                });
                    }else if ("反审".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        reverseApproval(bean);
                                    }
                                });
                    }else if ("终止".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的终止吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        revoke(bean);
                                    }
                                });
                    }
                }else if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2){//已受理
                    // ACCEPTANCE2 rows offer execute in place of the second accept; execute asks
                    // the presenter to run executeSpthd.
                    String s = buttonsList2.get(menuPosition);
                    LogUtils.i(s+"==="+position);
                    if ("执行".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的执行吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                       execut(bean);
                                    }
                                });
                    }else if ("终止".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的终止吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        revoke(bean);
                                    }
                                });
                    }else if ("反审".equals(s)){
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        reverseApproval(bean);
                                    }
                                });
                    }
                }

                // A RECORD row has at most one item, so position 0 is its only action and no label
                // lookup is needed.
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD){
                    if (menuPosition == 0) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();////关闭侧滑菜单
                                        reverseApproval(bean);
                                    }
                                });
                    }
                }

            }
        });
        // The adapter shares the same list object, so clearing or changing list and then notifying
        // the adapter redraws the rows.
        adapter = new WholesaleHistoryAdapter(list);
        // Type key passed to the adapter; its meaning lies inside WholesaleHistoryAdapter.
        adapter.setType("pftz");
        // Tab and price visibility come from the same "MSA127" permissions that gate the swipe
        // actions.
        adapter.setTabPermission(PermissionUtil.getTabPermission("MSA127"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA127"));
        recyclerView.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays the refresh animation without calling onRefresh; loadData makes the actual first
        // request.
        refreshLayout.autoRefreshAnimationOnly();

        adapter.setOnItemClickListener(this);
    }
    /**
     * timeType 0 means accept and 2 means terminate, and it is read in doTimeSelectApproval after
     * the date popup closes; acceptType is 1 for the draft accept and 2 for the accepted one.
     */
    private int timeType=0,acceptType=0;
    //终止
    private void revoke(PurchaseWholesaleEntity.Rejected bean) {
        // Termination reuses the date picker with today's time and rule "0", and timeType 2 sends
        // the final call to pftzCancel instead of pftzAccept.
        timeType=2;
        showTimeSelect(bean,DateUtils.getTime(),"0");
    }
    //反审版接口
    private void reverseApproval(PurchaseWholesaleEntity.Rejected bean) {
        // Sends the document number, current user and current time as a multipart request to the
        // SY base URL; a returned status of 1 goes through showSuccess, which shows a toast and
        // reloads page 1, and any other status shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,bean.getDjbh(), UserManager.getUserName(),DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }



    /**
     * Stores the row's identifiers before the request because the presenter's later showExecut
     * callback carries no document data.
     */
    private void execut(PurchaseWholesaleEntity.Rejected bean) {
        djbh =bean.getDjbh();
        zdr = bean.getZdr();
        ydjh = bean.getYdjh();
        mPresenter.executeSpthd(bean.getDjbh());
    }

    //审核
    private void auditDoc(PurchaseWholesaleEntity.Rejected bean,String Sh) {

        // Asks the server to audit this document with the "FSEND" key and the given step ("sh1" or
        // "sh2"); status 1 opens a popup the user must confirm, while any other status or a failed
        // request proceeds straight to acceptance.
        new MatchNoticeModel().doAudit(bean.getDjbh(),"FSEND",Sh)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<DocumentAuditBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addSubscription from the base fragment.
                        WholesaleNoticeEntryHistoryFragment.this.addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DocumentAuditBean result) {
                        if (result.getStatus() == 1) {
                            showAlertAudit(result,bean);
                        }else {
                            acceptance(bean);
                        }

                    }

                    @Override
                    public void onFailure(int code,String msg,Object object) {
                        acceptance(bean);
                    }
                    @Override
                    public void onFinish() {

                    }
                });


    }
    /**
     * 显示提示内容
     *
     * @param bean
     */
    private void showAlertAudit(DocumentAuditBean documentAuditBean, PurchaseWholesaleEntity.Rejected bean) {
        // Shows the audit result with the row's khmc, dm1 and rq values; the request only
        // continues to acceptance when the user presses the sure button.
        AlertAuditPopuWindow alertAudit1 = (AlertAuditPopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertAuditPopuWindow(activity, documentAuditBean,bean.getKhmc(), bean.getDm1(),  bean.getRq()));
        alertAudit1.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance(bean);
            }
        });
        alertAudit1.show();

    }
    //受理
    private void acceptance(PurchaseWholesaleEntity.Rejected bean) {
        // Resets the route so a date picked later is sent as an accept, even if a terminate was
        // chosen earlier.
        timeType=0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("=="+"acceptance==="+time_rule);
        if ("0".equals(time_rule)){
            showTimeSelect(bean, bean.getRq(),time_rule);
        }else if ("1".equals(time_rule)){
            showTimeSelect(bean,bean.getRq(),time_rule);
        }else if ("2".equals(time_rule)){
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(),DateUtils.getTime(),acceptType==1?"sh1":"sh2",acceptType==1?buttonName:buttonName2);
        }else if ("3".equals(time_rule)){
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(),bean.getRq(), acceptType==1?"sh1":"sh2",acceptType==1?buttonName:buttonName2);
        }
    }
    /**
     * Opens the calendar sheet starting at the given time under the given rule; the picked date
     * goes to showAlert, and the final request only goes out after that popup is confirmed.
     */
    private void showTimeSelect(PurchaseWholesaleEntity.Rejected bean,String time,String time_rule) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(time,time_rule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                    showAlert(bean, date);
            }
        });
        // Uses the host activity's fragment manager, so it needs activity to have been set in
        // loadData.
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");

    }
    private void showAlert(PurchaseWholesaleEntity.Rejected bean,String date) {

        // The popup receives the picked date, and its getTime value, not the raw date, is what
        // gets sent to the server.
        AlertTimeRulePopuWindow alertAudit1 = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), date));
        alertAudit1.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====="+alertAudit1.getTime());
                doTimeSelectApproval(bean,alertAudit1);
            }
        });
        alertAudit1.show();

    }
    /**
     * Sends the confirmed time to pftzAccept when timeType is 0 or to pftzCancel when it is 2; any
     * other value sends nothing.
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected bean, AlertTimeRulePopuWindow alertAudit1) {
        if (timeType==0){
            // acceptType picks both the step code and the label, for example 2 sends "sh2" with
            // buttonName2.
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), alertAudit1.getTime(),acceptType==1?"sh1":"sh2",acceptType==1?buttonName:buttonName2);
        }else if (timeType==2){
            mPresenter.pftzCancel(bean.getDjbh(), UserManager.getUserName(), alertAudit1.getTime());
        }
    }

    private void delete(PurchaseWholesaleEntity.Rejected bean) {
        // Deletes by document number only; a successful result comes back through
        // showSuccessDelete, which reloads the list.
        mPresenter.deleteSpthd(bean.getDjbh());
    }

    private void save(PurchaseWholesaleEntity.Rejected bean) {
    }

    //修改
    private void warehousing(PurchaseWholesaleEntity.Rejected bean) {
        // Opens the entry screen in edit mode (type 2) with the host's search conditions, the
        // document number and its zdr value, and refreshes this list on return unless the result
        // says otherwise.
        Intent intent = new Intent(getContext(), AddWholesaleNoticeEntryActivity.class);
        intent.putExtra("condition",activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type",2);
        launcher.launch(intent);
    }

    /**
     * Contract callbacks that this list screen does not use are left empty.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {

    }

    /**
     * Builds one page request from the tab filters and the host's search state and sends it with a
     * page size of 20; nothing is sent until the host activity and its search conditions exist.
     */
    public void getList() {

        if (null != activity && null != activity.getParentJudge()) {
            AppConditionEntity parentJudge = activity.getParentJudge();

            // Maps the tab key to flags: "MR" sets only ys to empty, "CG" sets ys "0", "SH" sets
            // ys "1", jz "0", sp "0", "JZ" sets ys "1", jz "1", sp "0", and "ZZ" sets only sp "1";
            // any other key keeps the earlier values.
            if ("MR".equals(type)){
                ys="";
            }else if ("CG".equals(type)){
                ys="0";
            }else if ("SH".equals(type)){
                ys="1";
                jz="0";
                sp="0";
            }else if ("JZ".equals(type)){
                ys="1";
                jz="1";
                sp="0";
            }else if ("ZZ".equals(type)){
                sp="1";
            }

            LogUtils.i("获取列表数据====="+activity.getDjbh()+"--- "+index+"--- "+parentJudge.getStartDate()+"---"+ parentJudge.getEndDate()+"---"+ys+"--"+parentJudge.getConditions());
            // Falls back to an empty staff code when there is no logged-in user info or no entity
            // inside it.
            UserInfoEntity userInfo = UserManager.getUserInfo();
            String userId="";
            if (userInfo!=null){

                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity!=null){
                    userId = entity.getStaffCode();
                }
            }

            // Replaces empty or null conditions with an empty string so the request never carries
            // null for them.
            if (TextUtils.isEmpty(parentJudge.getConditions())){
                parentJudge.setConditions("");
            }
            // Page number is sent as text, for example index 3 becomes "3", together with the
            // host's document number, date range, byzd3, ydjh and remark filters.
            mPresenter.getSpthdPageList(activity.getDjbh(), index+"", "20", parentJudge.getStartDate(), parentJudge.getEndDate(),ys,sp,jz,userId,parentJudge.getConditions(),activity.getByzd3(),activity.getYdjh(),activity.getRemark());

        }


    }

    /**
     * Entry point for the host to reload this tab; it does nothing unless isAdd() returns true.
     */
    public void setRefreshFragment() {

        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }

    }

    /**
     * Every full reload starts at page 1 and clears the no-more-data state, so load-more works
     * again after an earlier last page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        index = 1;
        resetDataNo();
        getList();

    }

    /**
     * Clears the shared list and redraws, which also clears the adapter because they hold the same
     * list.
     */
    public void clearList() {

        list.clear();

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and the load-more indicators, since the same callback serves either
     * gesture.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Ends both indicators marked as failed, so the layout shows its failure state instead of
     * success.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Code 1002 shows the no-network layout and ends loading as failed; any other code, including
     * the 1001 sent by showRejectedList for an empty first page, shows the empty layout.
     */
    @Override
    public void showErrorType(int error) {
        // 1002: 网络错误
        if (error == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo runs on the next full refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Receives one page; it accepts the page only while index does not exceed the server's
     * totalCount, and otherwise shows the empty view on page 1 or marks the end of data on later
     * pages.
     */
    @Override
    public void showRejectedList(PurchaseWholesaleEntity entity) {

        if (null != entity && index <= entity.getTotalCount()) {
            if (index == 1) {
                // A first page replaces what is shown, so the old rows are cleared before the new
                // ones are added.
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                List<PurchaseWholesaleEntity.Rejected> data = entity.getData();

                // Derives each row's status before display, which the swipe menu creator and click
                // listener rely on: ys "1" and sp "1" gives REVOKE, ys "1" with jz "0" gives
                // ACCEPTANCE, ys "1" with any other jz gives ACCEPTANCE2, and any ys other than
                // "1" gives DRAFT.
                for (PurchaseWholesaleEntity.Rejected rejected : data) {
                    String ys = rejected.getYs();
                    String jz = rejected.getJz();
                    String sp = rejected.getSp();

                    if ("1".equals(ys)) {//已受理
                        if ("1".equals(sp)) {
                            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.REVOKE);//状态
                        }else {
                            if ("0".equals(jz)){
                                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);//状态
                            }else {
                                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2);//状态
                            }
                        }
                    }else {
                        rejected.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);//状态
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);

                }
            }

        } else {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        // Hides the loading dialog on every path, whether rows were added or not.
        baseHideLoading();
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isBj) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRefreshInfo() {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean detailBean, String djbh) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean saveBean) {

    }

    /**
     * Each success callback shows the message and reloads from page 1, so changed statuses and
     * their swipe menus are rebuilt.
     */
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
        public void showExecut() {
            AlertExecutPopuWindow popuWindow = (AlertExecutPopuWindow) new XPopup.Builder(getActivity())
                    .asCustom(new AlertExecutPopuWindow(getActivity()));
            popuWindow.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("===="+djbh);
                    Intent intent = new Intent(getActivity(), AddWholesaleEntryActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("djbh",djbh);
                    intent.putExtra("ydjh",ydjh);
                    intent.putExtra("jzr",zdr);
                    intent.putExtra("NOTICE_TYPE", 1);
                    // Started without the launcher, so coming back from this screen does not
                    // refresh the list.
                    startActivity(intent);
                }
            });

            popuWindow.setOnNoticeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AddWholesaleEntryActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("djbh",djbh);
                    intent.putExtra("ydjh",ydjh);
                    intent.putExtra("jzr",zdr);
                    intent.putExtra("NOTICE_TYPE", 2);
                    startActivity(intent);
                }
            });
            popuWindow.setOnZeroClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AddWholesaleEntryActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("djbh",djbh);
                    intent.putExtra("ydjh",ydjh);
                    intent.putExtra("jzr",zdr);
                    intent.putExtra("NOTICE_TYPE", 3);
                    startActivity(intent);
                }
            });
            popuWindow.show();

    }

    /**
     * Requests the page in index, which showRejectedList advanced after the last page it accepted.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getList();

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list!= null && list.size() >position) {
            PurchaseWholesaleEntity.Rejected bean = list.get(position);
            Intent intent = new Intent(getContext(), AddWholesaleNoticeEntryActivity.class);
            // Stores the whole current list as JSON under "DOC_STATUS_DATA" together with the
            // tapped position, for the detail screen opened in view mode (type 0); the list
            // refreshes on return unless that screen reports type 0.
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type",0);
            launcher.launch(intent);
        }
    }
}
