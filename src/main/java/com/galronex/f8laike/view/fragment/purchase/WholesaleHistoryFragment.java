/*
 * Shows a paged list of wholesale documents filtered by a tab type, and lets the user act on each
 * row through swipe menus whose items depend on the row's derived status and the user's button
 * permissions. Pull-to-refresh and load-more both go through getList, which asks
 * WholesalePresenter for one page. The presenter answers through showRejectedList, which derives
 * each row's status from its ys and jz flags and adds the rows to the shared list. Menu actions
 * either call the presenter or a network helper directly, or open other screens through one
 * ActivityResultLauncher whose callback reloads the list. Accept and record share a time-rule
 * flow, and the timeType field tells that flow which of the two the chosen date is for.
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
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.WholesalePresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleRecordActivity;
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

public class WholesaleHistoryFragment extends XDBaseFragment<IWholesaleContract.View, WholesalePresenter> implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, IWholesaleContract.View {

    /**
     * Registered once in initLauncher. The edit, record and detail screens are all opened through
     * it, so each of their results passes through the same reload check.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Host activity, set in loadData only when the host is a WholesaleHistoryActivity. It supplies
     * the shared filter conditions, the extra search fields and the fragment manager for the
     * calendar sheet, and getList sends nothing while it is null.
     */
    private WholesaleHistoryActivity activity;
    private WholesaleHistoryAdapter adapter;
    /**
     * Read from UserManager in loadData. A value of 1 makes auditDoc run the pre-audit check
     * before acceptance.
     */
    private int erpType;
    /**
     * Next page number to request, starting at 1. onRefresh resets it to 1, and showRejectedList
     * advances it each time a page is accepted.
     */
    private int index;
    /**
     * Tab type taken from the arguments in initViewsAndEvents. getList maps it to the ys and jz
     * query values.
     */
    private int type = -1;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    /**
     * Query filters filled by getList from type. jz keeps its initial "" for types -1 and 0,
     * because only types 1 and 2 assign it.
     */
    String ys;
    String jz = "";
    /**
     * Rows shown by the adapter. The swipe menu creator, the menu click listener and onItemClick
     * all read it by adapter position.
     */
    List<PurchaseWholesaleEntity.Rejected> list = new ArrayList<>();

    /**
     * Stores the tab type under "type" in the fragment arguments, and initViewsAndEvents reads it
     * back under the same key.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new WholesaleHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // registerForActivityResult is called during view setup because AndroidX requires
        // registration before the fragment is started. Calling it later, for example from a click
        // handler, throws.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The result intent can be absent, for example when the user backs out. In that
                // case resultType stays -1 and the list reloads. Only an explicit "type" extra of
                // 0 skips the reload, and any non-empty "message" extra is toasted first.
                Intent data = result.getData();
                int resultType = -1;
                if (data != null) {
                    resultType = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (resultType != 0) {
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    @Override
    public WholesalePresenter initPresenter() {
        return new WholesalePresenter();
    }

    @Override
    public void loadData() {
        // The order matters. erpType must be read before any audit runs, and initRecyclerView must
        // create the adapter before onRefresh requests the first page that will fill it.
        erpType = UserManager.getErpType();
        initRecyclerView();
        if (getActivity() instanceof WholesaleHistoryActivity) {
            activity = (WholesaleHistoryActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    private void initRecyclerView() {
        // Button permissions for document code "MSA61". When this is null, no row gets any swipe
        // item.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA61");
        // One label list per status. Each list records the menu items in the order they are added,
        // so a clicked menu position can be mapped back to its action by index. Every row of a
        // status gets the same items in the same permission order, so the leading entries line up
        // with menu positions. For example, with QX48 and then QX11 granted, position 0 is 修改 and
        // position 1 is 删除.
        List<String> draftButtons = new ArrayList<>();
        List<String> acceptanceButtons = new ArrayList<>();
        List<String> recordButtons = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Called for each row, where i is the adapter position. A position past the loaded list
        // gets an empty menu.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, i) -> {
            if (i >= list.size()) {
                return;
            }
            PurchaseWholesaleEntity.Rejected rejected = list.get(i);
            // Draft rows can offer 验收 (accept), 修改 (edit) and 删除 (delete), each only when its
            // button code has permission. The items appear in the order the permission entries
            // arrive, not in the order of these branches.
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                        String buttonCode = buttonPermissionsDTO.getButtonCode();
                        if ("QX57".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem finish = new SwipeMenuItem(getContext());
                                finish.setText("验收");
                                finish.setTextColor(getContext().getResources().getColor(R.color.white));
                                finish.setBackground(R.color.them_blue);
                                finish.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                finish.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(finish);

                                draftButtons.add("验收");
                            }
                        } else if ("QX48".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem finish = new SwipeMenuItem(getContext());
                                finish.setText("修改");
                                finish.setTextColor(getContext().getResources().getColor(R.color.white));
                                finish.setBackground(R.color.green_text_color);
                                finish.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                finish.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(finish);

                                draftButtons.add("修改");
                            }
                        } else if ("QX11".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem turnToStudy = new SwipeMenuItem(getContext());
                                turnToStudy.setText("删除");
                                turnToStudy.setTextColor(getContext().getResources().getColor(R.color.white));
                                turnToStudy.setBackground(R.color.red_text_color);
                                turnToStudy.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                turnToStudy.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(turnToStudy);

                                draftButtons.add("删除");
                            }
                        }
                    }
                }
            }
            // Accepted rows can offer 记账 (record) and 反审 (reverse approval).
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                        String buttonCode = buttonPermissionsDTO.getButtonCode();
                        if ("QX58".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem finish = new SwipeMenuItem(getContext());
                                finish.setText("记账");
                                finish.setTextColor(getContext().getResources().getColor(R.color.white));
                                finish.setBackground(R.color.yellow_text_color);
                                finish.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                finish.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(finish);

                                acceptanceButtons.add("记账");
                            }
                        } else if ("QX72".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem finish = new SwipeMenuItem(getContext());
                                finish.setText("反审");
                                finish.setTextColor(getContext().getResources().getColor(R.color.white));
                                finish.setBackground(R.color.hor_color);
                                finish.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                finish.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(finish);

                                acceptanceButtons.add("反审");
                            }
                        }
                    }
                }
            }
            // Recorded rows can offer only 反审.
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                        String buttonCode = buttonPermissionsDTO.getButtonCode();
                        if ("QX72".equals(buttonCode)) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem finish = new SwipeMenuItem(getContext());
                                finish.setText("反审");
                                finish.setTextColor(getContext().getResources().getColor(R.color.white));
                                finish.setBackground(R.color.hor_color);
                                finish.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                finish.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(finish);

                                recordButtons.add("反审");
                            }
                        }
                    }
                }
            }

        });

        // menuBridge.getPosition() is the item index inside the swiped menu, while i is the row.
        // The label is looked up by that index in the list that matches the row's status, and then
        // dispatched by its text.
        recyclerView.setOnItemMenuClickListener((menuBridge, i) -> {
            int position = menuBridge.getPosition();
            if (list != null && list.size() > i) {
                PurchaseWholesaleEntity.Rejected bean = list.get(i);
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                    String s = draftButtons.get(position);
                    switch (s) {
                        case "验收":
                            // Accept and delete wait for the user to confirm, and the menu closes
                            // only on confirmation. The accept path passes "sh1" to auditDoc as
                            // the message for the pre-audit call.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    auditDoc(bean, "sh1");
                                }
                            });
                            break;
                        case "修改":
                            // Edit and record run at once, without a confirmation dialog.
                            menuBridge.closeMenu();
                            warehousing(bean);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    delete(bean);
                                }
                            });
                            break;
                    }
                }
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                    String s = acceptanceButtons.get(position);
                    switch (s) {
                        case "记账":
                            LogUtils.i("========");
                            menuBridge.closeMenu();
                            record(bean);
                            break;
                        case "反审":
                            LogUtils.i("========");
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    reverseApproval(bean);
                                }
                            });
                            break;

                    }
                }
                if (bean.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                    String s = recordButtons.get(position);
                    switch (s) {
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    reverseApproval(bean);
                                }
                            });
                            break;

                    }
                }
            }
        });
        // Built over list. setShowMoney shows or hides amounts according to the "MSA61" price
        // permission.
        adapter = new WholesaleHistoryAdapter(list);
        boolean permission = PermissionUtil.getShowPricePermission("MSA61");
        adapter.setShowMoney(permission);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Both listeners are registered here so later refresh and load-more events reach this
        // fragment. The automatic refresh only plays the animation; loadData requests page 1.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 反审
     *
     * @param rejected
     */
    private void reverseApproval(PurchaseWholesaleEntity.Rejected rejected) {
        // Sends the document number, the user name and the current time as a multipart request. A
        // status of 1 goes through showSuccess, which toasts and reloads page 1. Any other status
        // toasts the server's message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formEntity) {
                if (formEntity.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(formEntity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });


    }

    /**
     * 审核
     *
     * @param rejected
     */
    private void auditDoc(PurchaseWholesaleEntity.Rejected rejected, String message) {
        // With erpType 1, the document is first checked through doAudit with bill type "PFXHD". A
        // status of 1 shows the result in a popup whose confirm button continues to acceptance.
        // Any other status, or a failed call, goes straight to acceptance. Other ERP types skip
        // the check entirely.
        if (erpType == 1) {
            new MatchNoticeModel().doAudit(rejected.getDjbh(), "PFXHD", message).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<DocumentAuditBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onSuccess(DocumentAuditBean documentAuditBean) {
                    if (documentAuditBean.getStatus() == 1) {
                        showAlertAudit(documentAuditBean, rejected);
                    } else {
                        acceptance(rejected);
                    }
                }

                @Override
                public void onFailure(int code, String err, Object dataBean) {
                    acceptance(rejected);
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            acceptance(rejected);
        }
    }

    private void showAlertAudit(DocumentAuditBean documentAuditBean, PurchaseWholesaleEntity.Rejected rejected) {
        // The popup shows the audit result together with the row's khmc, dm1 and rq values.
        // Confirming it calls acceptance.
        AlertAuditPopuWindow window = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).asCustom(
                new AlertAuditPopuWindow(activity, documentAuditBean, rejected.getKhmc(), rejected.getDm1(), rejected.getRq()));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptance(rejected);
            }
        });
        window.show();
    }

    /**
     * Follows the same confirm-then-accept flow as showAlertAudit, but for an AuditListBean result
     * shown in the list popup.
     */
    private void showAlertAuditE3(AuditListBean auditListBean, PurchaseWholesaleEntity.Rejected rejected) {
        AlertAuditListPopuWindow window = (AlertAuditListPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditListPopuWindow(activity, auditListBean));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptance(rejected);
            }
        });
        window.show();
    }

    /**
     * 验收
     *
     * @param rejected
     */
    private void acceptance(PurchaseWholesaleEntity.Rejected rejected) {
        // timeType is set to 0 first, so a date picked later in the calendar flow is applied as an
        // acceptance.
        timeType = 0;
        // The rule comes from SPUtils "time_rule" and defaults to "1". Rules "0" and "1" let the
        // user pick a date starting from the document date rq. Rule "2" accepts with the current
        // time, and rule "3" accepts with rq. Any other value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        switch (timeRule) {
            case "0":
                showTimeSelect(rejected, rejected.getRq(), timeRule);
                break;
            case "1":
                showTimeSelect(rejected, rejected.getRq(), timeRule);
                break;
            case "2":
                mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
                break;
            case "3":
                mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), rejected.getRq());
                break;
        }

    }

    private void showTimeSelect(PurchaseWholesaleEntity.Rejected rejected, String date, String time) {
        // The calendar sheet opens with the document date and the rule. The date the user picks
        // goes to a confirm popup, and confirming it calls doTimeSelectApproval. The sheet uses
        // the host activity's fragment manager.
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(date, time);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String message) {
                showAlert(rejected, message);
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(PurchaseWholesaleEntity.Rejected rejected, String date) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(rejected, alert);
            }
        });
        alert.show();
    }

    /**
     * 按所选时间验收或记账
     *
     * @param rejected
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected rejected, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        // Branches on the shared timeType field. A value of 0 accepts with the chosen time through
        // the presenter, and 1 opens the record screen with that time. acceptance and record each
        // overwrite the field, so the date applies to whichever of the two was started last.
        if (timeType == 0) {
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        } else if (timeType == 1) {
            startRecord(rejected, alertTimeRulePopuWindow.getTime());
        }
    }

    /**
     * Set by acceptance (0) and record (1), and read only in doTimeSelectApproval once the user
     * confirms a date.
     */
    private int timeType = 0;//0验收1记账

    /**
     * 删除单据
     *
     * @param rejected
     */
    private void delete(PurchaseWholesaleEntity.Rejected rejected) {
        // Deletes by document number. The presenter reports back through showSuccessDelete, which
        // toasts and reloads.
        mPresenter.deleteSpthd(rejected.getDjbh());
    }

    /**
     * 记账
     *
     * @param rejected
     */
    private void record(PurchaseWholesaleEntity.Rejected rejected) {
        // Mirrors acceptance with timeType 1. Rules "2" and "3" open the record screen directly,
        // with the current time or with rq.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        switch (timeRule) {
            case "0":
                showTimeSelect(rejected, rejected.getRq(), timeRule);
                break;
            case "1":
                showTimeSelect(rejected, rejected.getRq(), timeRule);
                break;
            case "2":
                startRecord(rejected, DateUtils.getTime());
                break;
            case "3":
                startRecord(rejected, rejected.getRq());
                break;
        }
    }

    private void startRecord(PurchaseWholesaleEntity.Rejected rejected, String date) {
        // Opens the record screen through the launcher with record_type 1, the qddm and dm1 codes
        // and the operation date under Constants.CZRQ. Its result reloads the list unless it
        // returns type 0.
        Intent intent = new Intent(getContext(), WholesaleRecordActivity.class);
        intent.putExtra(Constants.DJBH, rejected.getDjbh());
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", rejected.getQddm());
        intent.putExtra("zddm", rejected.getDm1());
        intent.putExtra(Constants.CZRQ, date);
        launcher.launch(intent);
    }

    /**
     * 编辑单据
     *
     * @param rejected
     */
    private void warehousing(PurchaseWholesaleEntity.Rejected rejected) {
        // Opens the edit screen with type 2, the activity's shared filter conditions, and the
        // row's zdr value passed as jzr. The row click in onItemClick opens the same screen with
        // type 0 instead.
        Intent intent = new Intent(getContext(), AddWholesaleActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", rejected.getDjbh());
        intent.putExtra("jzr", rejected.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }


    public void getList() {
        // A request is sent only when the host activity and its filter object both exist.
        // Otherwise nothing is sent.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity parentJudge = activity.getParentJudge();
            // Maps the tab type to filters: -1 gives ys "", 0 gives ys "0", 1 gives ys "1" and jz
            // "0", and 2 gives ys "1" and jz "1".
            if (type == -1) {
                ys = "";
            } else if (type == 0) {
                ys = "0";
            } else if (type == 1) {
                ys = "1";
                jz = "0";
            } else if (type == 2) {
                ys = "1";
                jz = "1";
            }
            // Empty conditions are normalised to "" on the shared AppConditionEntity itself, so
            // later readers of the activity's filter also see "".
            if (TextUtils.isEmpty(parentJudge.getConditions())) {
                parentJudge.setConditions("");
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " +
                    parentJudge.getStartDate() + "---" + parentJudge.getEndDate() +
                    "---" + ys + "--" + parentJudge.getConditions());

            // Sends the page number as a string and a page size of "20", along with the date
            // range, the ys and jz filters, the conditions and the activity's byzd3, ydjh and
            // remark search fields.
            mPresenter.getSpthdPageList(activity.getDjbh(), index + "", "20",
                    parentJudge.getStartDate(), parentJudge.getEndDate(),
                    ys, jz, "", parentJudge.getConditions(), activity.getByzd3(), activity.getYdjh(),
                    activity.getRemark());
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    /**
     * 刷新界面
     */
    public void setRefreshFragment() {
        // Does nothing until isAdd() returns true. Otherwise it reloads from page 1.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }

    }

    /**
     * 拉时刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Returns to page 1 and clears the no-more-data state, so load-more works again after the
        // end was reached, then requests the page. The launcher callback and every success
        // callback also come through here.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * 清空列表
     */
    public void clearList() {
        // Empties the shared list and redraws. The adapter may not exist yet when this is called.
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
        // Ends both the refresh and load-more animations as successful and hides any loading
        // dialog. refreshDataError does the same but marks them as failed.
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
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and failed animations. Any other code, such as the
        // 1001 sent by showRejectedList, shows the empty layout and ends the animations normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void refreshDataNo() {
        // Puts the footer in its no-more-data state, so load-more stops firing until resetDataNo
        // runs.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity entity) {
        // A page is accepted only while index does not exceed getTotalCount(). For example, with a
        // total of 3, pages 1 to 3 are added, and the request for page 4 lands in the else branch,
        // which marks no more data. The first page clears the old rows before any are added.
        if (entity != null && index <= entity.getTotalCount()) {
            if (index == 1) {
                clearList();
            }
            // index advances before the rows are added, so the next load-more asks for the
            // following page.
            index++;

            if (entity.getData() != null) {
                List<PurchaseWholesaleEntity.Rejected> data = entity.getData();
                for (PurchaseWholesaleEntity.Rejected datum : data) {
                    // These locals shadow the fields. ys "1" with jz "1" gives RECORD, ys "1" with
                    // any other jz gives ACCEPTANCE, and any other ys, including null, gives
                    // DRAFT. The swipe menu creator and the menu click listener both decide their
                    // items by this status.
                    String ys = datum.getYs();
                    String jz = datum.getJz();
                    if ("1".equals(ys)) {
                        if ("1".equals(jz)) {
                            datum.setStatus(PurchaseWholesaleEntity.RjStatus.RECORD);
                        } else {
                            datum.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                        }
                    } else {
                        datum.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
                    }

                }

                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

        } else {
            // A rejected first page clears the list and shows the empty view. A rejected later
            // page only marks no more data, so the rows already shown stay.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        // Runs on both branches, so a loading dialog never outlives the list response.
        baseHideLoading();
    }

    /**
     * These contract callbacks have empty bodies here, so presenter calls to them change nothing
     * on this list.
     */
    @Override
    public void showRejectedDetail2(WholesaleDetailBean data) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean qdmx) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean status) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean data) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity data) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean data) {

    }

    @Override
    public void showSuccess(String message) {
        // Toasts the message and reloads page 1, so rows pick up their new ys and jz values and
        // therefore their new menus. showSuccessDelete and showSuccessFinish do the same.
        baseShowToast(message);
        onRefresh(refreshLayout);
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean data, String message) {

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
    public void showRefreshInfo() {

    }

    @Override
    public void updateResult() {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests page index without resetting it. That value was advanced when the previous page
        // was accepted.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Ignores positions outside the loaded list. The whole loaded list is stored as JSON in
        // shared preferences under DOC_STATUS_DATA, and the row's position is passed in the
        // intent, along with type 0 and the row's jz value. The screen opens through the launcher,
        // so returning from it reloads the list unless it sends back type 0.
        if (list != null && list.size() > position) {
            PurchaseWholesaleEntity.Rejected rejected = list.get(position);

            Intent intent = new Intent(getContext(), AddWholesaleActivity.class);
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz",rejected.getJz());
            launcher.launch(intent);
        }

    }
}
