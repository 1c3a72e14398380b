/*
 * Shows one tab of a paged document list and drives the actions on each row. The tab's type comes
 * from the arguments. getList turns it into the ys/sp/jz filter flags, reads the date range and
 * conditions from the host StoreReturnNoticeHistoryActivity, and asks MatchNoticeReturnPresenter
 * for a page. showRejectedList then derives each row's status from its flags, and the swipe menu
 * offers the buttons that the "MSA5005" permission list allows for that status. A chosen action
 * goes through a confirm dialog, sometimes a date picker, and then a presenter or network call.
 * The success callbacks refresh the list or offer follow-up screens, using shared fields such as
 * index, timeType, acceptType and the stored document values.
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

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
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
import com.galronex.f8laike.presenter.purchase.MatchNoticeReturnPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchReturnActivity;
import com.galronex.f8laike.view.activity.store.AddNoticeReturnStoreActivity;
import com.galronex.f8laike.view.activity.store.StoreReturnNoticeHistoryActivity;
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
 * Acts as the presenter's view, as the refresh and load-more listener of the SmartRefreshLayout,
 * and as the item-click listener of the list adapter, so all paging and result callbacks land on
 * this one instance.
 */
public class StoreNoticeReturnHistoryFragment extends XDBaseFragment<IMatchNoticeReturnContract.View, MatchNoticeReturnPresenter>
        implements IMatchNoticeReturnContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Tab code from the arguments; getList compares it with "MR", "CG", "SH", "JZ" and "ZZ" to
     * pick the filter flags, and any other value leaves the flags as they were.
     */
    private String type = "";

    /**
     * Filter flags sent with every page request; they start empty and only getList changes them,
     * so a tab that does not set one keeps its previous value.
     */
    String ys = "", sp = "", jz = "";
    /**
     * Host activity, set only when the fragment sits in StoreReturnNoticeHistoryActivity; getList,
     * warehousing, showTimeSelect and showAlertAudit read it.
     */
    private StoreReturnNoticeHistoryActivity activity;
    /**
     * Number of the next page to request: onRefresh sets it to 1, and showRejectedList raises it
     * after each accepted page.
     */
    private int index;
    private MatchNoticeHistoryAdapter adapter;
    /**
     * Rows shown by the adapter; the swipe menu, the menu click handler and onItemClick all index
     * into it by position and check its size first.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Launcher for the edit and detail screens; its callback refreshes the list when they return.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Label of the permitted QX18 button, taken from the permission entry while the swipe menu is
     * built; the draft click handler compares the tapped label against it.
     */
    private String buttonName = "";
    /**
     * Label of the permitted QX58 button, captured the same way, for rows in ACCEPTANCE status.
     */
    private String buttonName2 = "";
    /**
     * Label of the confirmed audit action, used by showSuccessFinish to build the toast
     * "<label>成功".
     */
    private String sh_hint;
    private FragmentChannelBinding binding;
    /**
     * djbh, zdr and ydjh of the last executed row, stored by execut so the follow-up dialog can
     * pass them on after the presenter reports success.
     */
    private String djbh;
    private String zdr;
    private String ydjh;
    /**
     * Chooses what the date-picker confirm does: 0 (set by send) sends the audit, 2 (set by
     * revoke) sends the termination.
     */
    private int timeType = 0;
    /**
     * Audit level chosen in the confirm dialogs: 1 sends "sh1", and any other value, as 2 is,
     * sends "sh2".
     */
    private int acceptType = 0;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflates without attaching to the container and keeps the binding, whose refresh layout
        // and list the rest of the class use.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Only way the type argument gets set, and initViewsAndEvents reads it from the arguments
     * without a null check, so create the fragment through this method.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new StoreNoticeReturnHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Reads the tab code stored by newInstance.
        type = getArguments().getString("type");
        initLauncher();
    }

    private void initLauncher() {
        // AndroidX requires registration before the fragment reaches STARTED, so this runs from
        // initialization and not on demand.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // -1 means no type came back. The list is refreshed for every result except one
                // whose intent carries type 0: a screen closed with no data refreshes, while an
                // explicit type 0 only shows its message.
                int type_return = -1;
                if (result.getData() != null) {
                    type_return = result.getData().getIntExtra("type", -1);
                    String message_result = result.getData().getStringExtra("message");
                    // A non-empty "message" extra is shown as a toast whether or not a refresh
                    // follows.
                    if (!TextUtils.isEmpty(message_result)) {
                        baseShowToast(message_result);
                    }
                }
                if (type_return != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public MatchNoticeReturnPresenter initPresenter() {
        return new MatchNoticeReturnPresenter();
    }

    @Override
    public void loadData() {
        // The adapter and refresh listeners must exist before the first request, because its
        // results go through them.
        initRecyclerView();
        // If the host is another activity, activity stays null and getList requests nothing.
        if (getActivity() instanceof StoreReturnNoticeHistoryActivity) {
            activity = (StoreReturnNoticeHistoryActivity) getActivity();
        }
        // Loads the first page directly, because initRecyclerView starts only the refresh
        // animation.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for "MSA5005", fetched once here and reused each time a row's menu is
        // built.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list_qx_draft = PermissionUtil.getDocumentPermission("MSA5005");
        // Labels added in menu order for DRAFT, ACCEPTANCE and ACCEPTANCE2 rows; the click handler
        // maps the tapped menu position back to a label through these lists.
        List<String> lists_draft = new ArrayList<>();
        List<String> lists_ff = new ArrayList<>();
        List<String> lists_ff2 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Runs for each row as it needs a menu: it adds a 54 dp, full-height item for each
        // permitted button that matches the row's status, in the order of the permission list.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position < list.size()) {
                MatchListBean.DataBean dataBean = list.get(position);
                // RECORD rows get no swipe items, and neither do REVOKE rows, which no branch
                // below matches.
                if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
                    return;
                }
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    // Without a permission list no buttons are added.
                    if (list_qx_draft == null) return;
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO qx :
                            list_qx_draft) {
                        // QX18 uses the server-supplied button name as its label; QX48 and QX11
                        // use the fixed "修改" and "删除" labels.
                        if ("QX18".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                buttonName = qx.getButtonName();
                                checkItem.setText(buttonName);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.yellow_text_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_draft.add(buttonName);
                            }
                        } else if ("QX48".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "修改";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.green_text_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_draft.add(button);
                            }
                        } else if ("QX11".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {

                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "删除";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.red_text_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_draft.add(button);
                            }
                        }
                    }
                }
                // ACCEPTANCE rows can get QX58 (server label), "终止" and "反审", each only if its
                // entry has permission.
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    if (list_qx_draft == null) return;
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO qx :
                            list_qx_draft
                    ) {
                        if ("QX58".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                buttonName2 = qx.getButtonName();
                                checkItem.setText(buttonName2);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.them_blue);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_ff.add(buttonName2);
                            }
                        } else if ("QX62".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "终止";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.text_color_theme_red_50);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_ff.add(button);
                            }
                        } else if ("QX72".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "反审";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.hor_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_ff.add(button);
                            }
                        }
                    }
                }
                // ACCEPTANCE2 rows can get "终止" and "反审" from QX62 and QX72.
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {
                    if (list_qx_draft == null) return;
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO qx :
                            list_qx_draft
                    ) {
                        if ("QX62".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "终止";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.text_color_theme_red_50);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_ff2.add(button);
                            }
                        } else if ("QX72".equals(qx.getButtonCode())) {
                            if (qx.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                String button = "反审";
                                checkItem.setText(button);
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.hor_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                lists_ff2.add(button);
                            }
                        }
                    }
                }
            }
        });
        // inner is the row position and position is the tapped item's index within the menu; the
        // label is looked up from the status-specific list and matched to an action.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, inner) -> {
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            // Rows can change after a refresh, so the row index is checked against the current
            // list size.
            if (list != null && list.size() > inner) {
                MatchListBean.DataBean dataBean = list.get(inner);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    String buttonSelect = lists_draft.get(position);
                    LogUtils.i(buttonSelect + "===" + inner);
                    // Compares against the label captured when the menu was built, because QX18's
                    // text comes from the server rather than a constant.
                    if (buttonName.equals(buttonSelect)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                sh_hint = buttonName;
                                // acceptType and sh_hint are set before send, which reads
                                // acceptType to choose "sh1" or "sh2", and showSuccessFinish later
                                // reads sh_hint.
                                acceptType = 1;
                                send(dataBean);
                            }
                        });
                    } else if ("修改".equals(buttonSelect)) {
                        // 修改 opens the edit screen straight away, without a confirm dialog.
                        menuBridge.closeMenu();
                        warehousing(dataBean);
                    } else if ("删除".equals(buttonSelect)) {
                        // 删除 asks for confirmation and then calls the presenter's delete.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                delete(dataBean);
                            }
                        });
                    }
                } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    // ACCEPTANCE rows use lists_ff; the QX58 action sends the audit with
                    // acceptType 2 ("sh2").
                    String buttonSelect = lists_ff.get(position);
                    if (buttonName2.equals(buttonSelect)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                sh_hint = buttonName2;
                                acceptType = 2;
                                send(dataBean);
                            }
                        });
                    } else if ("反审".equals(buttonSelect)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                reverseApproval(dataBean);
                            }
                        });
                    } else if ("终止".equals(buttonSelect)) {
                        // 终止 goes through revoke, which opens the date picker before anything is
                        // sent.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                revoke(dataBean);
                            }
                        });
                    }
                } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {
                    // ACCEPTANCE2 rows map menu positions through lists_ff2.
                    String buttonSelect = lists_ff2.get(position);
                    LogUtils.i(buttonSelect + "===" + inner);
                    if ("执行".equals(buttonSelect)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                execut(dataBean);
                            }
                        });
                    } else if ("终止".equals(buttonSelect)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                revoke(dataBean);
                            }
                        });
                    } else if ("反审".equals(buttonSelect)) {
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
        // The adapter gets the tab permissions and the show-price flag for the same "MSA5005" menu
        // code used for the buttons.
        adapter = new MatchNoticeHistoryAdapter(list, PermissionUtil.getTabPermission("MSA5005"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA5005"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Shows the refresh animation without calling onRefresh; loadData triggers the first
        // request itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 反审
     */
    private void reverseApproval(MatchListBean.DataBean data) {
        // Sends the reverse-audit request for the row's djbh with the current user and time.
        // Status 1 goes through showSuccess, which toasts and reloads the list; any other status
        // shows the returned message.
        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                data.getDjbh(),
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
                    public void onFailure(Throwable error) {
                    }
                }
        );
    }

    /**
     * 单据审核
     */
    private void auditDoc(MatchListBean.DataBean dataBean, String action_type) {
        // Asks the model whether the audit of this djbh needs a notice. Status 1 opens a popup
        // whose confirm button continues with send, while any other status or a failed call goes
        // straight to send.
        new MatchNoticeModel().doAudit(dataBean.getDjbh(), "PTSND", action_type).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<DocumentAuditBean>() {
                    @Override
                    public void onSuccess(DocumentAuditBean documentAuditBean) {
                        if (documentAuditBean.getStatus() == 1) {
                            showAlertAudit(documentAuditBean, dataBean);//进行弹窗
                        } else {
                            send(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        send(dataBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's subscription list.
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void showAlertAudit(DocumentAuditBean documentAuditBean, MatchListBean.DataBean dataBean) {
        // The popup shows the audit result along with the row's khmc, dm1 and rq.
        AlertAuditPopuWindow popuWindow = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).asCustom(
                new AlertAuditPopuWindow(activity, documentAuditBean, dataBean.getKhmc(), dataBean.getDm1(), dataBean.getRq()));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(dataBean);
            }
        });
        popuWindow.show();
    }


    private void send(MatchListBean.DataBean dataBean) {
        // Resets timeType so that, when a date is chosen, doTimeSelectApproval sends an audit and
        // not a termination left over from revoke.
        timeType = 0;
        // Rule saved under "time_rule", defaulting to "1". Rules 0 and 1 let the user pick a date
        // starting from rq, rule 2 sends the current time, rule 3 sends the document's rq, and any
        // other value sends nothing.
        String phtRef = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + phtRef);
        if ("0".equals(phtRef)) {//0日期可修改
            showTimeSelect(dataBean, dataBean.getRq(), phtRef);
        } else if ("1".equals(phtRef)) {//1日期可修改
            showTimeSelect(dataBean, dataBean.getRq(), phtRef);
        } else if ("2".equals(phtRef)) {//2日期不可修改
            // Sends "sh1" when acceptType is 1 and "sh2" otherwise.
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(phtRef)) {//3 单据日期
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(), acceptType == 1 ? "sh1" : "sh2");
        }
    }

    private void showTimeSelect(MatchListBean.DataBean dataBean, String rq, String phtRef) {
        // The rule string goes to the calendar; a picked date then moves to a confirm popup before
        // any request is sent.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, phtRef);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });
        // Uses the host activity's fragment manager, so the activity field must already be set.
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String date) {
        // The confirm popup starts from the picked date, and its getTime() value, read when
        // confirmed, is what gets sent.
        AlertTimeRulePopuWindow popuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(
                new AlertTimeRulePopuWindow(getContext(), date));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popuWindow.getTime());
                doTimeSelectApproval(dataBean, popuWindow);
            }
        });
        popuWindow.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow popuWindow) {
        // timeType 0 sends the audit and 2 sends the termination with the confirmed time; other
        // values send nothing.
        if (timeType == 0) {//审核
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {//终止
            mPresenter.revokePhtzd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        }
    }

    /**
     * 执行
     */
    private void execut(MatchListBean.DataBean dataBean) {
        // These fields are stored before the request because the follow-up dialog opened on "执行成功"
        // reads them, not the row.
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        ydjh = dataBean.getYdjh();
        mPresenter.executPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void revoke(MatchListBean.DataBean dataBean) {
        // Sets timeType to 2 first, so the picker's confirm calls revokePhtzd, and opens the
        // picker one day after the row's rq under rule "1".
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.addDays(dataBean.getRq(), 1), "1");
    }

    private void delete(MatchListBean.DataBean dataBean) {
        // Deletes by document number only; the presenter reports back through showSuccessDelete,
        // which reloads the list.
        mPresenter.deletePhtzd(dataBean.getDjbh());
    }

    private void warehousing(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddNoticeReturnStoreActivity.class);
        // Opens the edit screen with type 2, the host's condition entity, the djbh, and zdr under
        // the "jzr" key; going through the launcher makes the list refresh on return.
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    public void getList() {
        // Requests nothing unless the host activity and its condition entity exist.
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                AppConditionEntity entity = activity.getParentJudge();
                // Maps the tab code to the flags. For example, "SH" sends ys "1", sp "0", jz "0",
                // while "MR" clears only ys and leaves sp and jz at their current values.
                if ("MR".equals(type)) {
                    ys = "";
                } else if ("CG".equals(type)) {
                    ys = "0";
                    sp = "0";
                    jz = "0";
                } else if ("SH".equals(type)) {
                    ys = "1";
                    sp = "0";
                    jz = "0";
                } else if ("JZ".equals(type)) {
                    ys = "1";
                    sp = "0";
                    jz = "1";
                } else if ("ZZ".equals(type)) {//终止
                    sp = "1";
                    ys = "";
                    jz = "";
                }

                LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + entity.getStartDate() +
                        "---" + entity.getEndDate() + "---" + ys);
                UserInfoEntity userInfo = UserManager.getUserInfo();
                // Stays empty when no user info or entity is stored.
                String staffCode = "";
                if (userInfo != null && userInfo.getEntity() != null)
                    staffCode = userInfo.getEntity().getStaffCode();
                // Conditions are sent as an empty string rather than null or empty text, and the
                // entity itself is updated.
                if (TextUtils.isEmpty(entity.getConditions())) {
                    entity.setConditions("");
                }
                LogUtils.i("获取查询项条件 " + entity.getConditions());
                // Requests page index with 20 rows, passing the host's djbh, byzd3 and ydjh plus
                // the date range and the flags above.
                mPresenter.getPhtzdPageList(activity.getDjbh(), index + "", "20",
                        entity.getStartDate(), entity.getEndDate(), ys, sp, jz, staffCode, entity.getConditions(),
                        activity.getByzd3(), activity.getYdjh(), "");
            }
        }

    }

    /**
     * 刷新列表
     */
    public void setRefreshFragment() {
        // Runs only when isAdd() is true, so a call before the view exists does not touch the
        // binding.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and clears the no-more-data state so that load-more works again after
        // an earlier last page.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * 清除数据
     */
    public void clearList() {
        // The adapter check lets this run before initRecyclerView has created the adapter.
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
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and load-more indicators, since either may be running.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    /**
     * 刷新数据发生错误
     */
    @Override
    public void refreshDataError() {
        // Passing false marks both indicators as failed rather than finished.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and ends the indicators as failed; any other code, such
        // as the 1001 used by showRejectedList, shows the empty layout and ends them normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String errorInfo) {
        baseShowToast(errorInfo);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo runs on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showRejectedList(MatchListBean dataBeans) {
        // A null response, or a page past the total, ends paging. On page 1 the list is cleared
        // and the empty view shown; for example, with totalPage 3, a load-more asking for page 4
        // only marks no more data.
        if (dataBeans == null || index > dataBeans.getTotalPage()) {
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
            // Raised before the rows are added, so after page 1 is shown index is 2 and the next
            // load-more asks for page 2.
            index++;
            if (dataBeans.getData() != null) {
                List<MatchListBean.DataBean> beans = dataBeans.getData();
                if (beans.size() > 0) {
                    for (MatchListBean.DataBean dataBean : beans) {
                        String jz1 = dataBean.getJz();
                        String sh = dataBean.getYs();
                        String zz = dataBean.getSp();

                        //根据审核、终止和执行状态设置单据状态
                        if ("1".equals(sh)) {
                            if ("1".equals(zz)) {//终止
                                dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                            } else {
                                if ("0".equals(jz1)) {
                                    dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                                } else {
                                    dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                                }
                            }
                        } else {//新单
                            dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                        }
                    }
                    if (index == 1) {
                        adapter.setNewData(beans);
                    } else {
                        adapter.addData(beans);
                    }
                } else {
                    // An empty data list is treated like a page past the end: the empty view on
                    // page 1, no more data after it.
                    if (index == 1) {
                        showErrorType(1001);
                    } else {
                        refreshDataNo();
                    }
                }
            }
        }
        // Hides the loading dialog on every path, including the empty ones.
        baseHideLoading();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity dataBeans) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterBean) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> bean) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean entity) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String message) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showSuccess(String message) {
        // Execution success opens the follow-up choice dialog instead of a toast; any other
        // message is toasted and the list reloads from page 1.
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else {
            baseShowToast(message);
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String message) {
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else if ("审核成功".equals(message)) {
            baseShowToast(sh_hint + "成功");
            onRefresh(binding.srRefresh);
        } else {
            baseShowToast(message);
            onRefresh(binding.srRefresh);
        }
    }

    private void showExecutDialog() {
        // Offers three follow-ups; each opens AddMatchReturnActivity with type 2 and the djbh, zdr
        // and ydjh stored by execut, differing only in NOTICE_TYPE 1, 2 or 3.
        AlertExecutPopuWindow popuWindow = (AlertExecutPopuWindow) new XPopup.Builder(getActivity()).
                asCustom(new AlertExecutPopuWindow(getActivity()));
        popuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//空白冲销
                LogUtils.i("====" + djbh);
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        popuWindow.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//通知冲销
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        popuWindow.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//零值冲销
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        popuWindow.show();
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean dataBean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean showPrice) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the page number left by showRejectedList without resetting it.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddNoticeReturnStoreActivity.class);
            Gson gson = new Gson();
            // Stores the whole current list as JSON under "DOC_STATUS_DATA" with the tapped
            // position, so the detail screen gets every row, not only the one tapped.
            String json = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            // Type 0 opens the screen for viewing, while warehousing uses type 2; both use the
            // launcher, so the list refreshes on return unless the result carries type 0.
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }
}
