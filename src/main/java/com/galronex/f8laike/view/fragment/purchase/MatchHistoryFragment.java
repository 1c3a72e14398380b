/*
 * Shows a paged, pull-to-refresh list of documents filtered by the tab type passed to newInstance,
 * with a swipe menu on each row whose buttons depend on the row's derived status and the user's
 * button permissions. loadData sets up the list and calls onRefresh, which resets the page and
 * calls getList; getList sends the filters to the presenter, which answers through
 * showRejectedList, where each row's status is derived from ys, sh and jz before the row is shown.
 * Swipe actions pass through confirm dialogs into auditDoc/send, acceptance, record,
 * reverseApproval, delete or warehousing. The date-dependent actions read the "time_rule"
 * preference and either act at once or open a calendar and a confirm popup, with the pending
 * action remembered in timeType. Screens opened through launcher, and presenter success callbacks,
 * end by reloading from page 1.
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
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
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
import com.galronex.f8laike.presenter.purchase.MatchPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchActivity;
import com.galronex.f8laike.view.activity.purchase.MatchHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchRecordActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryFragment extends XDBaseFragment<IMatchContract.View, MatchPresenter> implements IMatchContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Set in getLayoutView; every later view access goes through it, so nothing that touches
     * binding can run before the layout is inflated.
     */
    private FragmentChannelBinding binding;

    /**
     * Registered in initViewsAndEvents and shared by startRecord, warehousing and onItemClick, so
     * a result from any of those screens lands in the same callback.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Next page number to request, starting at 1. onRefresh resets it to 1, and showRejectedList
     * increments it after each page it accepts, so after loading pages 1 and 2 it holds 3.
     */
    private int index;
    /**
     * Tab filter read from the arguments; getList maps -1, 0, 1, 2 and 3 onto the ys, qr and jz
     * filter strings.
     */
    private int type = -1;

    /**
     * Filter strings sent with every page request. Branches in getList that set only some of them
     * leave the others at their empty defaults; for example, type 3 sends jz "1" with ys and qr
     * "".
     */
    String ys = "";
    String qr = "";  //是否已确认 1 确认 0未确认 不穿不查询
    String jz = "";//是否已记账

    /**
     * Assigned only when the host is a MatchHistoryActivity. getList does nothing while it is
     * null, and showTimeSelect, warehousing and the popups use it directly.
     */
    private MatchHistoryActivity activity;

    /**
     * Read in loadData; auditDoc runs the server audit check only when this equals 1.
     */
    private int erpType;

    private MatchHistoryAdapter adapter;
    /**
     * Passed to the adapter's constructor. The swipe creator, the menu click listener and
     * onItemClick all read rows from it by position, and clearList empties it.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root itself.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Puts type in the arguments Bundle so that it is restored when the system re-creates the
     * fragment; initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MatchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Expects the arguments set by newInstance; a fragment constructed any other way has no
        // Bundle here.
        type = getArguments().getInt("type");
        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED, so the launcher is created during view setup and not when it is first launched.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A returned "message" extra is toasted. The list reloads unless the result
                // carries a "type" extra of exactly 0. With no data Intent, for example after a
                // back press, type stays -1 and the list reloads.
                Intent data = result.getData();
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        MatchHistoryFragment.this.baseShowToast(message);
                    }
                }
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public MatchPresenter initPresenter() {
        return new MatchPresenter();
    }

    @Override
    public void loadData() {
        // Read before the list is built so that auditDoc sees the current ERP mode for every swipe
        // action.
        erpType = UserManager.getErpType();
        // The adapter and swipe menus must exist before onRefresh, because the presenter's results
        // are written into the adapter.
        initRecyclerView();
        if (getActivity() instanceof MatchHistoryActivity) {
            activity = (MatchHistoryActivity) getActivity();
        }
        // activity is assigned just above; getList needs it, or the first load would be skipped.
        onRefresh(binding.srRefresh);
    }


    private void initRecyclerView() {
        // Fetched once. The swipe creator below captures this list, so permission changes take
        // effect only when the view is set up again.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA123");
        // The click listener maps a tapped menu position back to an action by reading these label
        // lists: editList for DRAFT rows and noEditList for SEND rows.
        List<String> noEditList = new ArrayList<>();
        List<String> editList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(linearLayoutManager);

        // Called for each row to build its right-hand menu from the row's status. Buttons are
        // added in the order the permission codes appear in permissionList, not in a fixed order.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // A position with no matching entry in list gets an empty menu instead of throwing.
            if (position >= list.size()) {
                return;
            }
            MatchListBean.DataBean dataBean = list.get(position);
            // DRAFT rows can get outbound (QX60), modify (QX48) and delete (QX11) buttons, each
            // only when its permission is granted. If permissionList holds QX11 before QX60 and
            // both are granted, delete appears first.
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionList) {
                        if ("QX60".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                // Every menu button uses the same style: white text, full row
                                // height and 54dp width, with only the label and background colour
                                // changing.
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("出库");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.yellow_text_color);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                editList.add("出库");
                            }
                        } else if ("QX48".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("修改");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.green_text_color);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                editList.add("修改");
                            }
                        } else if ("QX11".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("删除");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.red_text_color);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                editList.add("删除");
                            }
                        }
                    }
                }
            }
            // SEND rows can get inbound (QX61), post (QX58) and reverse-approval (QX72) buttons,
            // recorded in noEditList in the order they are added.
            if (dataBean.getStatus() == MatchListBean.RjStatus.SEND) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionList) {
                        if ("QX61".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("入库");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.text_color_theme_red_50);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                LogUtils.i("add入库");
                                noEditList.add("入库");
                            }
                        } else if ("QX58".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("记账");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.them_blue);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                LogUtils.i("add记账");
                                noEditList.add("记账");
                            }
                        } else if ("QX72".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("反审");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.hor_color);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                                LogUtils.i("add反审");
                                noEditList.add("反审");
                            }
                        }
                    }
                }
            }
            // ACCEPTANCE rows get only the post button, and no label is recorded, so the click
            // listener treats menu position 0 as post.
            if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionList) {
                        if ("QX58".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("记账");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.them_blue);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                            }
                        }
                    }
                }
            }

            // RECORD rows get only the reverse-approval button, which the click listener handles
            // as menu position 0.
            if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
                if (permissionList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionList) {
                        if ("QX72".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem sure = new SwipeMenuItem(getContext());
                                sure.setText("反审");
                                sure.setTextColor(getContext().getResources().getColor(R.color.white));
                                sure.setBackground(R.color.hor_color);
                                sure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                sure.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sure);
                            }
                        }
                    }
                }
            }
        });

        // menuPosition is the button's index within the row's menu. It is turned into an action
        // either by a label lookup (DRAFT, SEND) or by assuming the single button is at 0
        // (ACCEPTANCE, RECORD).
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            int menuPosition = menuBridge.getPosition();
            // Guards against a stale adapterPosition after the list has been cleared or shortened.
            if (list != null && list.size() > adapterPosition) {
                MatchListBean.DataBean dataBean = list.get(adapterPosition);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    // The label at menuPosition chooses the action; the switch has no default, so
                    // an unmatched label does nothing.
                    String text = editList.get(menuPosition);
                    switch (text) {
                        case "出库":
                            // Outbound runs only after confirmation, and then goes through the
                            // audit check in auditDoc before send.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的出库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    auditDoc(dataBean, "sh1");
                                }
                            });
                            break;
                        case "删除":
                            // Deleting is confirmed because it is permanent; the presenter
                            // performs the request.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                        case "修改":
                            // Modify needs no confirmation; the menu closes and the edit screen
                            // opens through launcher, so returning reloads the list.
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                    }
                }
                LogUtils.i(dataBean.getStatus());

                if (dataBean.getStatus() == MatchListBean.RjStatus.SEND) {
                    LogUtils.i(noEditList.get(menuPosition) + "============" + menuPosition);
                    LogUtils.json(noEditList);
                    // Same label lookup as for DRAFT rows, but against noEditList.
                    String text = noEditList.get(menuPosition);
                    switch (text) {
                        case "入库":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的入库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });
                            break;
                        case "记账":
                            // Post opens no confirm dialog here; record then either shows a date
                            // picker or opens the record screen, depending on time_rule.
                            menuBridge.closeMenu();
                            record(dataBean);
                            break;
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(dataBean);
                                }
                            });
                            break;

                    }
                }

                //已确认 权限
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    // ACCEPTANCE rows have one button, so position 0 always means post.
                    if (menuPosition == 0) {
                        menuBridge.closeMenu();
                        record(dataBean);
                    }
                }

                //已记账
                if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
                    // RECORD rows have one button, so position 0 always means reverse approval,
                    // after confirmation.
                    if (menuPosition == 0) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                reverseApproval(dataBean);
                            }
                        });
                    }
                }
            }
        });

        // The adapter shares the fragment's list. The "phck" type and the price-permission flag
        // control how rows are drawn, and money is shown only when the permission check returns
        // true.
        adapter = new MatchHistoryAdapter(list);
        adapter.setType("phck");
        boolean showPricePermission = PermissionUtil.getShowPricePermission("MSA123");
        adapter.setShowMoney(showPricePermission);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays only the refresh animation without firing onRefresh; the real first load is
        // started by loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Sends the document number, the current user and the current time with "SDPHD" as a multipart
     * request. Status 1 goes to showSuccess, which toasts and reloads. Any other status shows the
     * server message. A network failure only hides the loading indicator, without a message.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), "SDPHD", new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                baseHideLoading();
                if (entity.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });
    }

    /**
     * timeType 3 makes a confirmed date go to startRecord. time_rule defaults to "1": "0" and "1"
     * open the calendar with the row date preselected, "2" uses the current time, and "3" uses the
     * row date rq. Any other value does nothing.
     */
    private void record(MatchListBean.DataBean dataBean) {
        timeType = 3;
        String string = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + string);
        if ("0".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("1".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("2".equals(string)) {
            startRecord(dataBean, DateUtils.getTime());
        } else if ("3".equals(string)) {
            startRecord(dataBean, dataBean.getRq());
        }
    }

    /**
     * Opens the record screen with record_type 1, the row's djbh and qddm, and the chosen date;
     * its result comes back through the launcher callback.
     */
    private void startRecord(MatchListBean.DataBean dataBean, String rq) {
        Intent intent = new Intent(getActivity(), MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH, dataBean.getDjbh());
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", dataBean.getQddm());
        intent.putExtra(Constants.CZRQ, rq);
        launcher.launch(intent);
    }

    /**
     * In ERP mode 1 the document is checked on the server first. Status 1 shows a warning popup
     * whose confirm button continues to send, while any other status or a request failure
     * continues to send directly. Other modes go straight to send.
     */
    private void auditDoc(MatchListBean.DataBean dataBean, String shType) {
        if (erpType == 1) {
            MatchNoticeModel matchNoticeModel = new MatchNoticeModel();
            matchNoticeModel.doAudit(dataBean.getDjbh(), "SDPHD", shType)
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<DocumentAuditBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable with the base fragment ties the request
                            // to the fragment's subscriptions.
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(DocumentAuditBean documentAuditBean) {
                            if (documentAuditBean.getStatus() == 1) {
                                showAlertAudit(documentAuditBean, dataBean);
                            } else {
                                send(dataBean);
                            }
                        }


                        @Override
                        public void onFailure(int code, String msg, Object obj) {
                            send(dataBean);
                        }


                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            send(dataBean);
        }
    }

    /**
     * The popup shows the audit result with the row's khmc, dm1 and rq. send runs only from its
     * confirm button, so dismissing the popup leaves the document unchanged.
     */
    private void showAlertAudit(DocumentAuditBean documentAuditBean, MatchListBean.DataBean dataBean) {
        AlertAuditPopuWindow popuWindow = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditPopuWindow(activity, documentAuditBean, dataBean.getKhmc(), dataBean.getDm1(), dataBean.getRq()));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(dataBean);
            }
        });
        popuWindow.show();
    }

    private void showAlertAuditE3(AuditListBean documentAuditBean, MatchListBean.DataBean dataBean) {
        AlertAuditListPopuWindow popuWindow = (AlertAuditListPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditListPopuWindow(activity, documentAuditBean));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(dataBean);
            }
        });
        popuWindow.show();

    }

    /**
     * timeType 0 makes a confirmed date go to sendPhckd. time_rule is mapped the same way as in
     * record: "0"/"1" open the calendar, "2" sends the current time, "3" sends the row date, and
     * any other value does nothing.
     */
    private void send(MatchListBean.DataBean dataBean) {
        timeType = 0;
        String string = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + string);
        if ("0".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("1".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("2".equals(string)) {
            mPresenter.sendPhckd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(string)) {
            mPresenter.sendPhckd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * The calendar opens on rq with the rule string passed through. Choosing a date only opens a
     * confirm popup; nothing is submitted until that popup is confirmed. The host activity's
     * fragment manager is used, so activity must be non-null here.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String rq, String string) {

        String defaultDate = rq;
        String timeRule = string;
        CalendarBottomSheetDialogFragment bottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(defaultDate, timeRule);
        bottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String selectedDate) {
        // The popup is seeded with the selected date, but confirmation reads the time back from
        // the popup through getTime, not from selectedDate.
        AlertTimeRulePopuWindow popuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), selectedDate));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popuWindow.getTime());
                doTimeSelectApproval(dataBean, popuWindow);
            }
        });
        popuWindow.show();

    }

    /**
     * Set by send (0), acceptance (1) and record (3) just before the calendar may open, and read
     * when the date is confirmed. Because it is one shared field, the most recent of those calls
     * decides the action; if acceptance runs after send, a confirmed date is treated as an
     * acceptance.
     */
    private int timeType = 0;

    /**
     * Routes the confirmed time to the action stored in timeType; values other than 0, 1 and 3 do
     * nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow popuWindow) {
        if (timeType == 0) {
            mPresenter.sendPhckd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 3) {
            startRecord(dataBean, popuWindow.getTime());
        }
    }

    /**
     * timeType 1 makes a confirmed date go to acceptPhckd. time_rule is mapped as in send: the
     * calendar for "0"/"1", the current time for "2", the row date for "3", and nothing otherwise.
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        timeType = 1;
        String string = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + string);
        if ("0".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("1".equals(string)) {
            showTimeSelect(dataBean, dataBean.getRq(), string);
        } else if ("2".equals(string)) {
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(string)) {
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }


    private void delete(MatchListBean.DataBean dataBean) {
        mPresenter.deletePhckd(dataBean.getDjbh());
    }


    /**
     * Opens the edit screen in type 2, passing the host's filter condition, the row's djbh, and
     * zdr under the "jzr" key. activity must be non-null; the launcher callback reloads the list
     * afterwards.
     */
    private void warehousing(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(this.getContext(), AddMatchActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * Does nothing until the host activity and its filter condition exist. Otherwise it requests
     * page index with 20 rows, the date range, the type filters, the user's staff code, the
     * condition text and the host's extra search fields.
     */
    public void getList() {
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                AppConditionEntity condition = activity.getParentJudge();
                // Maps the tab onto filters; for example, type 2 sends qr "1", ys "1" and jz "0",
                // while type -1 only sets ys to "".
                if (type == -1) {
                    ys = "";
                } else if (type == 0) {
                    ys = "0";
                    qr = "0";
                    jz = "0";
                } else if (type == 1) {
                    qr = "1";
                    ys = "0";
                    jz = "0";
                } else if (type == 2) {
                    qr = "1";
                    ys = "1";
                    jz = "0";
                } else if (type == 3) {
                    jz = "1";
                }
                LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + condition.getStartDate() + "---" + condition.getEndDate() + "---" + ys);

                UserInfoEntity userInfo = UserManager.getUserInfo();
                // Falls back to an empty staff code when there is no stored user info or entity.
                String staffCode = "";
                if (userInfo != null) {
                    UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                    if (entity != null) {
                        staffCode = entity.getStaffCode();
                    }
                }
                // Replaces a null or empty condition with "" on the host's shared condition
                // object, so the host also sees the normalised value.
                if (TextUtils.isEmpty(condition.getConditions())) {
                    condition.setConditions("");
                }
                LogUtils.i("获取查询项条件 " + condition.getConditions());
                mPresenter.getPhckdPageList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(), ys, qr, jz, staffCode, condition.getConditions(), activity.getByzd3(), activity.getYdjh(), activity.getRemark());
            }
        }
    }


    /**
     * Lets the host reload this tab from page 1, only while the fragment is added.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }


    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String value) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data flag before fetching, so a list that had reached its
        // end can load more again. Many paths call this directly, not only the pull gesture.
        index = 1;
        resetDataNo();
        getList();
    }


    /**
     * adapter can still be null if this runs before initRecyclerView.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more indicators, since either one may be running.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the refresh or load-more as failed instead of succeeded.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the base_no_network empty layout and finishes as a failure; any other
        // code shows base_empty and finishes normally. showRejectedList passes 1001 for an empty
        // first page.
        if (errorType == 1002) {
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
        // Stops further load-more attempts until onRefresh calls resetDataNo.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean matchWarehouseInfoBean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isEdit) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity catchSyGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showRejectedList(MatchListBean bean) {
        // A null response, or an index past the total page count, means there is nothing to show.
        // On page 1 the list is cleared and the empty view shown; on later pages the footer
        // switches to no-more-data. For example, with totalPage 3 and index 4, load-more ends.
        if (bean == null || index > bean.getTotalPage()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // The first page replaces what was shown instead of being appended to it.
            if (index == 1) {
                clearList();
            }
            // After this, index names the page the next onLoadMore will request.
            index++;
            if (bean.getData() != null) {
                List<MatchListBean.DataBean> data = bean.getData();
                for (MatchListBean.DataBean dataBean : data) {
                    // ys or sh equal to "1" marks a row as past draft. Then jz "1" gives RECORD,
                    // sh "1" gives ACCEPTANCE, and otherwise SEND. For example, ys "1", sh "0", jz
                    // "0" gives SEND, and sh "1", jz "1" gives RECORD. If neither ys nor sh is
                    // "1", the row is DRAFT whatever jz holds.
                    String jz = dataBean.getJz(); //0未记账,1已记账
                    String ys = dataBean.getYs();
                    String sh = dataBean.getSh(); //0待入库 1 已确认
                    if ("1".equals(ys) || "1".equals(sh)) {
                        if ("1".equals(jz)) {
                            dataBean.setStatus(MatchListBean.RjStatus.RECORD);
                        } else {
                            if ("1".equals(sh)) {
                                dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                            } else {
                                dataBean.setStatus(MatchListBean.RjStatus.SEND);
                            }
                        }
                    } else {
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
        // Hides loading on every path, including the empty and no-more-data cases.
        baseHideLoading();
    }

    @Override
    public void updateResult() {

    }

    /**
     * Every success callback toasts and reloads from page 1, so changed statuses and swipe menus
     * are rebuilt from the server.
     */
    @Override
    public void showSuccess(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);

    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index already points past the last page received, so no increment is needed here.
        getList();
    }

    /**
     * Saves the whole loaded list as JSON under DOC_STATUS_DATA and passes the tapped position,
     * then opens the detail screen in type 0 with the row's djbh, zdr and jz. On return the list
     * reloads unless the screen returns type 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(MatchHistoryFragment.this.getContext(), AddMatchActivity.class);
            Gson gson = new Gson();
            String json = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz", dataBean.getJz());
            launcher.launch(intent);

        }
    }
}
