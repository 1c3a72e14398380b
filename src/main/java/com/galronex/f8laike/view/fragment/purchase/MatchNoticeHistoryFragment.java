/*
 * Shows a paged, pull-to-refresh list of match notice documents and lets the user act on each row
 * through swipe buttons that depend on permissions. The tab type given at creation and the host
 * activity's search conditions form each page request. showRejectedList derives each row's status
 * from its ys, sp and jz flags. That status decides which swipe buttons appear and where a tap
 * goes: audit, edit, delete, reverse, terminate or execute. Most actions go to the presenter, and
 * its view callbacks either update the rows or reload from page 1. The fields acceptType, timeType
 * and the executed document fields carry state from a menu tap into the dialogs that follow it, so
 * they are set before those dialogs run.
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

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchNoticeContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.MatchNoticePresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchActivity;
import com.galronex.f8laike.view.activity.purchase.AddMatchNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.MatchNoticeHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchNoticeHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the refresh layout's refresh and load-more listener, and the
 * adapter's item-click listener, so all list loading and result handling pass through this one
 * object.
 */
public class MatchNoticeHistoryFragment extends XDBaseFragment<IMatchNoticeContract.View, MatchNoticePresenter> implements IMatchNoticeContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Tab filter from newInstance. getList maps "MR", "CG", "SH", "JZ" and "ZZ" to the ys, sp and
     * jz query flags; any other value leaves the flags as they were.
     */
    private String type = "";
    String ys = "";//是否验收
    /**
     * Query flag sent with ys and jz. It also feeds row status: a row with ys "1" and sp "1" is
     * shown as REVOKE.
     */
    String sp = "";
    String jz = "";//是否结转
    private FragmentChannelBinding binding;
    /**
     * Rows read by the swipe menu, menu-click and item-click handlers. Each handler checks the
     * position against the list size first, because a position may point past the current rows.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    private MatchNoticeHistoryAdapter adapter;
    /**
     * index is the next page to request: onRefresh resets it to 1, and showRejectedList advances
     * it after each page that exists. erpType is read from UserManager in loadData and chooses the
     * audit lookup path in auditDoc.
     */
    private int index, erpType;
    /**
     * Labels copied from the permission entries QX18 and QX58 while swipe menus are built. Click
     * handling compares the tapped label with them to recognise the two audit buttons.
     */
    private String buttonName = "", buttonName2 = ""; //审核
    /**
     * Selects what confirming the time popup does: send resets it to 0 for an audit, and revoke
     * sets it to 2 for a termination.
     */
    private int timeType = 0;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Host activity, set in loadData only when the host is a MatchNoticeHistoryActivity. While it
     * is null, getList returns without loading anything.
     */
    private MatchNoticeHistoryActivity activity;
    private int acceptType = 0; //验收类型 0为非验收 1为验收1 2为验收2
    /**
     * Copied from the row in execut, so that showExecutDialog can pass them to AddMatchActivity
     * when the presenter later reports success.
     */
    private String djbh, zdr, ydjh; //执行成功后的单据号
    @Override
    protected View getLayoutView(ViewGroup parent) {
        // Inflated against the parent without attaching it. The binding is kept because later
        // handlers reach the list and the refresh layout through it.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }
    /**
     * Stores the tab type in the arguments bundle; initViewsAndEvents reads it back into the type
     * field.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new MatchNoticeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initViewsAndEvents() {
        // Reads the tab type passed through newInstance; getArguments is not null-checked here.
        type = getArguments().getString("type");
        // Registered during setup because AndroidX requires registerForActivityResult to be called
        // before the fragment reaches the started state.
        initLauncher();
    }
    private void initLauncher() {
        ActivityResultContracts.StartActivityForResult contact = new ActivityResultContracts.StartActivityForResult();
        launcher = registerForActivityResult(contact, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // Defaults to -1, so a result without data or without a type extra still leads to
                // a refresh below.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String msg = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(msg)) {
                        baseShowToast(msg);
                    }
                }
                // Only a returned type of 0 skips the reload. For example, a result carrying type
                // 2, or no intent at all, reloads the list from page 1.
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }

            }
        });
    }
    @Override
    public MatchNoticePresenter initPresenter() {
        return new MatchNoticePresenter();
    }

    @Override
    public void loadData() {
        // Order matters here: the adapter must exist before onRefresh can deliver rows, and
        // activity must be set, or getList returns without making a request.
        erpType = UserManager.getErpType();
        initRecyclerView();
        if(getActivity() instanceof MatchNoticeHistoryActivity){
            activity = (MatchNoticeHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for menu code MSA122. If this is null, rows of every status get no
        // swipe buttons.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> tabPermission = PermissionUtil.getDocumentPermission("MSA122");
        // One label list per status, filled in the same order as the swipe items. The click
        // listener turns a menu position into a label by index, which works because every row of
        // one status gets its buttons in the same permission order.
        List<String> draftButtons = new ArrayList<>();
        List<String> acceptButtons = new ArrayList<>();
        List<String> executeButtons = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Runs whenever a row's menu is built. It chooses buttons from the status that
        // showRejectedList derived, and adds each button only when its code is present and
        // isHasPermission is true.
        binding.rvChannelList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            // Skips building a menu for a position no longer in the list, for example just after a
            // refresh has cleared it.
            if(position >= list.size()) return;
            MatchListBean.DataBean dataBean = list.get(position);
            if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
            } else if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT && tabPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : tabPermission) {
                    // QX18 is the first-stage audit button for draft rows. Its label comes from
                    // the permission entry and is kept in buttonName so a tap can be matched.
                    if ("QX18".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText(buttonName = buttonPermissionsDTO.getButtonName());
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.yellow_text_color);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            draftButtons.add(buttonName);
                        }
                    } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {  //编辑
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("修改");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.green_text_color);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            draftButtons.add("修改");
                        }
                    } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("删除");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.red_text_color);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            draftButtons.add("删除");
                        }
                    }
                }
            }
            // Accepted rows can get the second-stage audit button (QX58), terminate (QX62) and
            // reverse (QX72).
            if(dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE && tabPermission != null){
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : tabPermission) {
                    if ("QX58".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            // The second-stage audit label is taken from the permission entry and
                            // kept in buttonName2 for matching in the click listener.
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText(buttonName2 = buttonPermissionsDTO.getButtonName());
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.them_blue);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            acceptButtons.add(buttonName2);
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("终止");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.text_color_theme_red_50);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            acceptButtons.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("反审");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.hor_color);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            acceptButtons.add("反审");
                        }
                    }
                }
            }
            // Carried-over rows can get execute (QX63), terminate (QX62) and reverse (QX72), when
            // the user has permission for each.
            if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2 && tabPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : tabPermission) {
                    if ("QX63".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("执行");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.them_blue);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            executeButtons.add("执行");
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("终止");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.text_color_theme_red_50);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            executeButtons.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem saveItem = new SwipeMenuItem(getContext()).setText("反审");
                            saveItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saveItem.setBackground(R.color.hor_color);
                            saveItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saveItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(saveItem);
                            executeButtons.add("反审");
                        }
                    }
                }
            }
        });
        // Handles a swipe button tap. The menu position is the button's index within the row's
        // menu; it becomes a label through the list for the row's status, and the label picks the
        // action.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            int menuPosition = menuBridge.getPosition();
            // Returns early when the row list no longer holds the tapped position.
            if(list == null || list.size() <= position) return;
            MatchListBean.DataBean dataBean = list.get(position);
            // Audit, delete, reverse, terminate and execute all ask for confirmation first. Only
            // edit runs straight away.
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                String status = draftButtons.get(menuPosition);
                LogUtils.i(status + "===" + position);
                if (buttonName.equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            // Set before auditDoc because send and doTimeSelectApproval read it
                            // later to pass "sh1" instead of "sh2".
                            acceptType = 1;
                            auditDoc(dataBean,"sh1");
                        }
                    });
                } else if ("修改".equals(status)) {
                    menuBridge.closeMenu();
                    warehousing(dataBean);
                } else if ("删除".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            delete(dataBean);
                        }
                    });
                }
            } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                String status = acceptButtons.get(menuPosition);
                if (buttonName2.equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            // Second-stage audit: acceptType 2 makes the later sendPhtzd call pass
                            // "sh2".
                            acceptType = 2;
                            auditDoc(dataBean,"sh2");
                        }
                    });
                } else if ("反审".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            reverseApproval(dataBean);
                        }
                    });
                } else if ("终止".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            revoke(dataBean);
                        }
                    });
                }
            } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {
                String status = executeButtons.get(menuPosition);
                LogUtils.i(status + "===" + position);
                if ("执行".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            execut(dataBean);
                        }
                    });
                } else if ("终止".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            revoke(dataBean);
                        }
                    });
                }else if ("反审".equals(status)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            reverseApproval(dataBean);
                        }
                    });
                }
            }
        });

        // Tab permission and price visibility for MSA122 go to the adapter, which decides how each
        // row is shown.
        adapter = new MatchNoticeHistoryAdapter(list, PermissionUtil.getTabPermission("MSA122"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA122"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Starts only the refresh header animation. The data request itself comes from onRefresh
        // in loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }
    /**
     * Sends the document number, current user and current time as a multipart request to the SY
     * base URL. A status of 1 shows a success toast and reloads; any other status shows the
     * server's message.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean){
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if(entity.getStatus() == 1){
                    showSuccess("反审成功");
                }else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
    /**
     * Fetches the approval information for the document before auditing, with status "sh1" or
     * "sh2". ERP type 1 uses MatchNoticeModel.doAudit, and any other type uses
     * NetworkUtils.getAuditList. In both paths, a status of 1 opens a popup whose confirm
     * continues to send, while any other status or a failed request goes straight to send.
     */
    private void auditDoc(MatchListBean.DataBean dataBean,String status) {
        if (erpType == 1) {
            new MatchNoticeModel().doAudit(dataBean.getDjbh(), "PSEND", status).
                    compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<DocumentAuditBean>() {
                        @Override
                        public void onSuccess(DocumentAuditBean entity) {
                            if (entity.getStatus() == 1) {
                                showAlertAudit(entity, dataBean);
                            } else {
                                send(dataBean);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message, Object extra) {
                            send(dataBean);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            NetworkUtils.getAuditList(dataBean.getDjbh(), "PSEND", status, new NetworkUtils.ApiCallback<AuditListBean>() {
                @Override
                public void onSuccess(AuditListBean entity) {
                    if (entity.getStatus() == 1) {
                        showAlertAuditE3(entity, dataBean);
                    } else {
                        send(dataBean);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    send(dataBean);
                }
            });
        }
    }

    /**
     * Audit popup for ERP type 1, built from the returned audit data and the row's getKhmc, getDm1
     * and getRq values. The audit continues only when the user confirms.
     */
    private void showAlertAudit(DocumentAuditBean documentAuditBean, MatchListBean.DataBean dataBean) {
        AlertAuditPopuWindow alertAuditPopuWindow = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).
                asCustom(new AlertAuditPopuWindow(activity, documentAuditBean, dataBean.getKhmc(), dataBean.getDm1(), dataBean.getRq()));
        alertAuditPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(dataBean);
            }
        });
        alertAuditPopuWindow.show();
    }

    /**
     * Popup for the other ERP path, showing the returned audit list; confirming it continues to
     * send.
     */
    private void showAlertAuditE3(AuditListBean auditListBean, MatchListBean.DataBean dataBean) {
        AlertAuditListPopuWindow alertAuditListPopuWindow = (AlertAuditListPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditListPopuWindow(activity, auditListBean));
        alertAuditListPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(dataBean);
            }
        });
        alertAuditListPopuWindow.show();
    }

    /**
     * Applies the time rule stored in SPUtils under "time_rule", which defaults to "1". Rules "0"
     * and "1" open the calendar seeded with the document date and pass the rule on. Rule "2"
     * audits at once with the current time, and "3" audits with the document's own date. Any other
     * value does nothing.
     */
    private void send(MatchListBean.DataBean dataBean) {
        //验收发货规则
        timeType = 0;
        // The stored value is read on every audit, so a changed setting takes effect on the next
        // tap.
        String acceptance = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptance);
        if ("0".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getRq(), acceptance);
        } else if ("1".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getRq(), acceptance);
        } else if ("2".equals(acceptance)) {
            // acceptType 1 maps to "sh1"; 2, or any other value, maps to "sh2".
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1":"sh2");
        } else if ("3".equals(acceptance)) {   //同单据时间
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(),  acceptType == 1 ? "sh1":"sh2");
        }
    }

    //显示日期选择器
    private void showTimeSelect(MatchListBean.DataBean object, String time, String acceptance) {
        // 创建Calendar敞开式菜单并设置日期选择监听器
        CalendarBottomSheetDialogFragment calendarDialog = CalendarBottomSheetDialogFragment.newInstance(time, acceptance);
        // 设置日期选择监听器
        calendarDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            // A chosen date goes through a second confirmation popup before any request is sent.
            // What that request is depends on timeType.
            @Override
            public void onDateSelected(String selectedDate) {
                // 选择日期后弹出时间确认框
                showAlert(object, selectedDate);
            }
        });
        // 显示Calendar敞开式菜单
        calendarDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Confirmation popup showing the selected time. Its getTime value is what doTimeSelectApproval
     * sends.
     */
    private void showAlert(MatchListBean.DataBean object, String time) {
        AlertTimeRulePopuWindow search = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        search.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + search.getTime());
                doTimeSelectApproval(object, search);
            }
        });
        search.show();
    }
    //选择好时间弹窗后对应的走处理
    private void doTimeSelectApproval(MatchListBean.DataBean object, AlertTimeRulePopuWindow search) {
        // timeType 0 comes from send and submits the audit with the confirmed time. timeType 2
        // comes from revoke and terminates with that time. Other values send nothing.
        if(timeType == 0){  //审核
            mPresenter.sendPhtzd(object.getDjbh(), UserManager.getUserName(), search.getTime(), acceptType == 1 ? "sh1" :"sh2");
        }else if(timeType == 2){ //终止
            mPresenter.revokePhtzd(object.getDjbh(), UserManager.getUserName(), search.getTime());
        }

    }
    //执行
    private void execut(MatchListBean.DataBean object) {
        // Kept in fields because the follow-up dialog opens only after the presenter reports
        // "执行成功" through showSuccessFinish.
        djbh = object.getDjbh();
        zdr = object.getZdr();
        ydjh = object.getYdjh();
        // Execution uses the current time; no date is chosen.
        mPresenter.executPhtzd(object.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void revoke(MatchListBean.DataBean object) {
        // timeType 2 makes the later confirm call revokePhtzd. The calendar is seeded with the
        // current time and rule "0" instead of the document date.
        timeType = 2;
        showTimeSelect(object, DateUtils.getTime(), "0");
    }

    //删除
    private void delete(MatchListBean.DataBean object) {
        // The presenter reports the outcome through showSuccessDelete, which shows a toast and
        // reloads from page 1.
        mPresenter.deletePhtzd(object.getDjbh());
    }

    /**
     * Opens the edit screen with type 2, the host's search condition, the row's document number,
     * and zdr under "jzr". Its result comes back to the launcher callback, which reloads unless
     * type 0 is returned.
     */
    private void warehousing(MatchListBean.DataBean object) {
        Intent intent = new Intent(getContext(), AddMatchNoticeActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", object.getDjbh());
        intent.putExtra("jzr", object.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);

    }

    /**
     * Requests page index with 20 rows, combining the tab flags with the host activity's date
     * range, conditions, staff code and extra filters.
     */
    public void getList() {
        // Makes no request while the host activity or its search conditions are missing.
        if(activity == null || activity.getParentJudge() == null){
            return;
        }
        AppConditionEntity judgeObject = activity.getParentJudge();
        // Maps the tab to flags; for example, "SH" gives sp "0", ys "1" and jz "0". "MR" resets
        // only ys, so sp and jz keep their previous values, which start out empty.
        if ("MR".equals(type)) {
            ys = "";
        } else if ("CG".equals(type)) {
            sp = "0";
            ys = "0";
            jz = "0";
        } else if ("SH".equals(type)) {
            sp = "0";
            ys = "1";
            jz = "0";
        } else if ("JZ".equals(type)) {
            sp = "0";
            ys = "1";
            jz = "1";
        } else if ("ZZ".equals(type)) {
            sp = "1";
            ys = "";
            jz = "";
        }
        LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + judgeObject.getStartDate() + "---" + judgeObject.getEndDate() + "---" + ys);
        UserInfoEntity userInfo = UserManager.getUserInfo();
        // Staff code of the signed-in user, or empty when there is no user info or entity.
        String id = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                id = entity.getStaffCode();
            }
        }
        // Replaces a null or empty condition string with "" on the shared condition object before
        // it is sent.
        if (TextUtils.isEmpty(judgeObject.getConditions())) {
            judgeObject.setConditions("");
        }
        LogUtils.i("获取查询项条件 " + judgeObject.getConditions());

        mPresenter.getPhtzdPageList(activity.getDjbh(), index + "", "20", judgeObject.getStartDate(), judgeObject.getEndDate(), ys, sp, jz, id, judgeObject.getConditions(),activity.getByzd3(),activity.getYdjh(),activity.getRemark());
    }

    /**
     * Reloads from the first page, but only when isAdd reports true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * Load-more requests the page held in index, which showRejectedList has already advanced past
     * the last page received.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data state before fetching page 1. The old rows stay until
        // that page arrives, and showRejectedList then clears them.
        index = 1;
        resetDataNo();
        getList();
    }


    /**
     * Empties the rows in place and, once the adapter exists, asks it to redraw.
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

    @Override
    public void refreshDataFinish() {
        // Ends both refresh and load-more, since either may be running, and hides any loading
        // dialog.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both operations as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Code 1002 shows the no-network view and finishes as failed. Any other code, such as the 1001
     * sent for an empty first page, shows the empty view and finishes normally.
     */
    @Override
    public void showErrorType(int type) {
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
        // Stops further load-more requests until resetDataNo is called on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * Handles one page of results; the parameter is the response and shadows the row list field. A
     * null response or an index past getTotalPage means no data. On page 1 that clears the list
     * and shows the empty view; on later pages it marks no more data. For example, index 3 with
     * getTotalPage 2 reaches refreshDataNo. Otherwise, page 1 first clears the old rows, index
     * moves to the next page, and each row's status is set before the rows reach the adapter.
     */
    @Override
    public void showRejectedList(MatchListBean list) {
        if (list == null || index > list.getTotalPage()) {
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
            // Advanced before the rows are added, so the next load-more asks for the following
            // page.
            index++;

            if (list.getData() != null) {
                List<MatchListBean.DataBean> data = list.getData();
                for (MatchListBean.DataBean setData : data) {
                    String status_jz = setData.getJz();
                    String status_ys = setData.getYs();
                    String status_sp = setData.getSp();
                    // Status comes from the flags. If ys is not "1", the row is DRAFT. With ys
                    // "1": sp "1" gives REVOKE, jz "0" gives ACCEPTANCE, and any other jz gives
                    // ACCEPTANCE2. For example, ys "1", sp "0", jz "1" gives ACCEPTANCE2, which
                    // offers execute.
                    if ("1".equals(status_ys)) {  // 如果验收了，就属于已验收的或者是结转的
                        if ("1".equals(status_sp)) {
                            setData.setStatus(MatchListBean.RjStatus.REVOKE);
                        } else if ("0".equals(status_jz)) {
                            setData.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            setData.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);//结转
                        }
                    } else {
                        setData.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
        // Hidden on every path, whether or not the page held data.
        baseHideLoading();
    }

    /**
     * Called after audit, termination and reverse; it shows a toast and reloads from page 1.
     */
    @Override
    public void showSuccess(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        // Only the exact message "执行成功" opens the follow-up dialog instead of a toast and reload.
        if ("执行成功".equals(msg)) {
            showExecutDialog();
        } else {
            baseShowToast(msg);
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * The three buttons each open AddMatchActivity with type 2 and the executed document's number,
     * ydjh and zdr. They differ only in NOTICE_TYPE: 1, 2 or 3.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow partCar = (AlertExecutPopuWindow) new XPopup.Builder(getActivity()).asCustom(new AlertExecutPopuWindow(getActivity()));
        partCar.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("====" +djbh);
                Intent intent = new Intent(getActivity(), AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        partCar.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        partCar.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        partCar.show();
    }

    @Override
    public void showSuccessDelete(String msg) {
        // Reloads from page 1 so the deleted document disappears from the list.
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity dto) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity dto) {

    }

    @Override
    public void updateResult() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean object) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean b) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean data, String who) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean matchWarehouseInfoBean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }

    /**
     * Opens the document screen with type 0. Before launching, the whole row list is stored as
     * JSON under "DOC_STATUS_DATA", and the tapped position goes in "DOC_STATUS_POSITION" as an
     * index into that stored list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddMatchNoticeActivity.class);
            Gson gson = new Gson();
            String json = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

}
