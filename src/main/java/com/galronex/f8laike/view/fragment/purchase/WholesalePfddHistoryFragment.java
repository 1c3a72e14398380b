/*
 * Shows a paged, pull-to-refresh list of wholesale documents for one tab, chosen by the "type"
 * argument, and offers row actions through swipe menus that depend on per-button permissions.
 * loadData builds the list, then onRefresh resets the page counter and getList asks PfddPresenter
 * for a page. The presenter answers through the IPfddContract.View callbacks, mainly
 * showRejectedList, which derives each row's status and adds the rows. Actions go through confirm
 * dialogs, date pickers or other screens, and their success paths call onRefresh again. getList,
 * date selection and editing read state from the WholesalePfddHistoryActivity host.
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
import com.galronex.f8laike.contract.purchase.IPfddContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertExecutListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ExecutTypeBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.PfddPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesalePfddActivity;
import com.galronex.f8laike.view.activity.purchase.WholesalePfddHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, refresh and load-more listener and row click listener, so every
 * list callback lands on this instance.
 */
public class WholesalePfddHistoryFragment extends XDBaseFragment<IPfddContract.View, PfddPresenter> implements IPfddContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    private FragmentChannelBinding binding;

    private MatchHistoryAdapter adapter;

    /**
     * Next page number to request. onRefresh sets it to 1, and showRejectedList advances it by one
     * after each page that falls within the reported total page count.
     */
    private int index;

    /**
     * Tab selector read from the newInstance arguments. While it is -1, getList leaves ys and sp
     * unchanged; the values 0, 1 and 2 map to ys and sp pairs as traced in getList.
     */
    private int type = -1;


    /**
     * Query flags sent with every page request. They keep their last value because getList only
     * overwrites them for tab types 0, 1 and 2, and type 0 sets ys alone, so sp stays at its
     * previous value.
     */
    String ys = "";
    String sp = "";

    /**
     * Rows read by position in the swipe menu creator, the swipe click handler and the row click
     * handler, and handed to the adapter's constructor. The first page of each refresh clears it.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Host screen that supplies the filter conditions, document number and remark. It stays null
     * when the host is another activity, and getList then does nothing.
     */
    private WholesalePfddHistoryActivity activity;

    /**
     * Launches the detail and edit screens so that their result can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Document number and zdr value of the row being executed. They are kept in fields because the
     * execute popup callback and the asynchronous showStockInfo callback run later and need them.
     */
    private String djbh;
    private String zdr;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * The content view comes from the binding in getLayoutView, so no layout resource id is
     * returned here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Stores the tab type in the arguments. initViewsAndEvents reads it back without a null check,
     * so instances must be created through this method.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new WholesalePfddHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // Registered during initialisation because AndroidX requires result launchers to be
        // registered before the fragment is started.
        initLauncher();

    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                Intent intent = result.getData();
                // A missing result intent leaves actionType at -1, so a plain back press still
                // refreshes the list. Only an explicit type 0 in the result skips the reload; for
                // example, a result with type 1 and a message shows the message as a toast and
                // then refreshes.
                int actionType = -1;
                if (intent != null) {
                    actionType = intent.getIntExtra("type", -1);
                    String message = intent.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (actionType != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public PfddPresenter initPresenter() {
        return new PfddPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before the first refresh, and activity must be set before
        // onRefresh, because getList returns early while activity is null.
        initRecyclerView();
        if (getActivity() instanceof WholesalePfddHistoryActivity) activity = (WholesalePfddHistoryActivity) getActivity();
        onRefresh(binding.srRefresh);

    }

    /**
     * Builds the swipe menus from the button permissions for document code MSA69, then the adapter
     * and the refresh listeners. Menu labels are appended to two lists as items are created, and
     * the click handler maps a menu position back to a label through those same lists.
     */
    private void initRecyclerView() {
        /**
         * 获取权限
         */
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonList = PermissionUtil.getDocumentPermission("MSA69");
        List<String> approvalTypeList = new ArrayList<>();// 已审核
        List<String> unApprovalTypeList = new ArrayList<>();// 草稿

        // UI初始化
        /**
         * 设置recyclerView布局
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);

        /**
         * 设置左右建滑动操作的创建
         */
        binding.rvChannelList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            // The creator uses viewType as a row index into list, and an index past the end gets
            // no menu. Terminated rows get no menu either.
            if (viewType >= list.size()) return;
            MatchListBean.DataBean dataDTO = list.get(viewType);
            if (dataDTO.getStatus() == MatchListBean.RjStatus.REVOKE) { // 已终止
                return;
            } else if (dataDTO.getStatus() == MatchListBean.RjStatus.DRAFT) { // 草稿
                // Items are added in the order the permission list gives the button codes, and
                // only for buttons whose permission flag is set. A draft row can therefore show
                // between zero and three items, recorded in unApprovalTypeList.
                if (buttonList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonsDTO : buttonList) {
                        if ("QX18".equals(buttonsDTO.getButtonCode())) {
                            // 审核
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem approval = new SwipeMenuItem(getContext());
                                approval.setText("审核");
                                approval.setTextColor(getContext().getResources().getColor(R.color.white));
                                approval.setBackground(R.color.yellow_text_color);
                                approval.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                approval.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(approval);
                                unApprovalTypeList.add("审核");
                            }

                        } else if ("QX48".equals(buttonsDTO.getButtonCode())) {
                            // 编辑
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem edit = new SwipeMenuItem(getContext());
                                edit.setText("修改");
                                edit.setTextColor(getContext().getResources().getColor(R.color.white));
                                edit.setBackground(R.color.green_text_color);
                                edit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                edit.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(edit);
                                unApprovalTypeList.add("修改");
                            }
                        } else if ("QX11".equals(buttonsDTO.getButtonCode())) {
                            // 删除
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem close = new SwipeMenuItem(getContext());
                                close.setText("删除");
                                close.setTextColor(getContext().getResources().getColor(R.color.white));
                                close.setBackground(R.color.red_text_color);
                                close.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                close.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(close);
                                unApprovalTypeList.add("删除");
                            }
                        }
                    }
                }

            } else if (dataDTO.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) { // 已审核
                // Accepted rows get the execute, terminate and reverse-approval items under the
                // same permission rule, recorded in approvalTypeList.
                if (buttonList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonsDTO : buttonList) {
                        if ("QX63".equals(buttonsDTO.getButtonCode())) {
                            // 执行
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem approval = new SwipeMenuItem(getContext());
                                approval.setText("执行");
                                approval.setTextColor(getContext().getResources().getColor(R.color.white));
                                approval.setBackground(R.color.them_blue);
                                approval.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                approval.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(approval);
                                approvalTypeList.add("执行");
                            }

                        } else if ("QX62".equals(buttonsDTO.getButtonCode())) {
                            // 终止
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem edit = new SwipeMenuItem(getContext());
                                edit.setText("终止");
                                edit.setTextColor(getContext().getResources().getColor(R.color.white));
                                edit.setBackground(R.color.text_color_theme_red_50);
                                edit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                edit.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(edit);
                                approvalTypeList.add("终止");
                            }
                        } else if ("QX72".equals(buttonsDTO.getButtonCode())) {
                            // 反审
                            if (buttonsDTO.isHasPermission()) {
                                SwipeMenuItem close = new SwipeMenuItem(getContext());
                                close.setText("反审");
                                close.setTextColor(getContext().getResources().getColor(R.color.white));
                                close.setBackground(R.color.hor_color);
                                close.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                close.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(close);
                                approvalTypeList.add("反审");
                            }
                        }
                    }
                }

            }


        });

        /**
         * 设置左右建滑动操作的点击事件
         */
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {

            // The menu position is used as an index into the label list for the row's status, so
            // the label found there, not the position, decides which action runs.
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // These guards ignore a click whose row no longer exists after a reload.
            if (list == null) return;
            if (list.size() <= adapterPosition) return;
            MatchListBean.DataBean dataDTO = list.get(adapterPosition);
            if (dataDTO.getStatus() == MatchListBean.RjStatus.DRAFT) {
                String tittle = unApprovalTypeList.get(menuPosition);
                switch (tittle) { //根据对应tittle 进行对应操作

                    // Approval and deletion run only after the confirm dialog's button is pressed;
                    // editing opens the edit screen at once.
                    case "审核":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptance(dataDTO);
                            }
                        });

                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(dataDTO);
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                delete(dataDTO);
                            }
                        });

                        break;

                    default:
                        break;

                }

            }

            // This check is separate from the draft case. A terminated row matches neither check,
            // so its clicks do nothing.
            if (dataDTO.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                String tittle = approvalTypeList.get(menuPosition);
                switch (tittle) { //根据对应tittle 进行对应操作
                    case "执行":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                execute(dataDTO);
                            }
                        });

                        break;
                    case "终止":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                revoke(dataDTO);
                            }
                        });

                        break;
                    case "反审":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(dataDTO);
                            }
                        });
                        break;
                    default:
                        break;

                }

            }

        });


        // The adapter is built over list and tagged with the pfdd document kind. Whether amounts
        // are shown follows the MSA69 show-price permission.
        adapter = new MatchHistoryAdapter(list);
        // 批发调单
        adapter.setType("pfdd");
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA69"));
        binding.rvChannelList.setAdapter(adapter);

        //设置刷新事件
        binding.srRefresh.setOnRefreshListener(this);
        // 加载更多事件
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays only the refresh header animation and does not fire onRefresh; the actual first
        // load comes from loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);



    }

    /**
     * Terminating opens the date picker with the current time preselected and rule "0". Setting
     * timeType to 2 tells doTimeSelectApproval to call revokePhdd once a date is confirmed.
     */
    private void revoke(MatchListBean.DataBean dataDTO) {
        timeType = 2;
        showTimeSelect(dataDTO, DateUtils.getTime(), "0");

    }

    /**
     * Saves the document number and zdr in fields because the popup callback and showStockInfo run
     * later and read them.
     */
    private void execute(MatchListBean.DataBean dataDTO) {
           djbh = dataDTO.getDjbh();
         zdr = dataDTO.getZdr();


          showExecutDialog();


    }

    private void showExecutDialog() {

        AlertExecutListPopuWindow alert = (AlertExecutListPopuWindow) new XPopup.Builder(getActivity())
                .asCustom(new AlertExecutListPopuWindow(getActivity()));

        alert.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean executTypeBean) {

                // Execute options 4 and 5 first fetch stock info for the document, and
                // showStockInfo then opens the notice screen with that info attached. Every other
                // option opens the notice screen at once, without stock info.
                if (executTypeBean.getIndex() == 4 || executTypeBean.getIndex() == 5) {
                    mPresenter.getStockInfo(djbh, "PFJRD", executTypeBean.getIndex());
                } else {
                    Intent intent = new Intent(getActivity(), AddWholesaleNoticeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", zdr);
                    intent.putExtra("NOTICE_TYPE", executTypeBean.getIndex());
                    // Started without the launcher, so returning from the notice screen does not
                    // refresh this list.
                    startActivity(intent);
                }

            }
        });
        alert.show();


    }

    /**
     * Sends the reverse approval as a multipart request with the document number, the current user
     * and the current time. Status 1 counts as success, which shows a toast and reloads through
     * showSuccess; any other status shows the server's message.
     */
    private void reverseApproval(MatchListBean.DataBean dataDTO) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataDTO.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    showSuccess("反审成功");

                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {


            }
        });

    }


    /**
     * Reads the stored time_rule setting, which defaults to "1". Rules "0" and "1" let the user
     * pick a date, starting from the document date rq. Rule "2" approves immediately with the
     * current time, and rule "3" approves immediately with rq. Any other value does nothing.
     */
    private void acceptance(MatchListBean.DataBean dataDTO) {

        // Set before the picker opens so that doTimeSelectApproval routes the chosen time to
        // acceptPhdd.
        timeType = 0;
        String acceptTimeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptTimeRule);
        if ("0".equals(acceptTimeRule)) {
            showTimeSelect(dataDTO, dataDTO.getRq(), acceptTimeRule);

        } else if ("1".equals(acceptTimeRule)) {
            showTimeSelect(dataDTO, dataDTO.getRq(), acceptTimeRule);

        } else if ("2".equals(acceptTimeRule)) {
            mPresenter.acceptPhdd(dataDTO.getDjbh(), UserManager.getUserName(), DateUtils.getTime());

        } else if ("3".equals(acceptTimeRule)) {
            mPresenter.acceptPhdd(dataDTO.getDjbh(), UserManager.getUserName(), dataDTO.getRq());

        }

    }

    /**
     * The rule string is passed to the calendar sheet as its type. activity must be non-null here,
     * because the sheet is shown on the host activity's fragment manager.
     */
    private void showTimeSelect(MatchListBean.DataBean dataDTO, String oldTime, String type) {
        CalendarBottomSheetDialogFragment bottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(oldTime, type);
        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataDTO, selectedDate);
            }
        });
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Shared by acceptance, which sets 0, and revoke, which sets 2. Whichever ran last decides
     * which presenter call a confirmed date triggers.
     */
    private int timeType = 0;

    /**
     * The picked date is shown in a confirmation popup. The time that is actually sent is read
     * back from the popup when its confirm button is pressed, not taken from selectedDate
     * directly.
     */
    private void showAlert(MatchListBean.DataBean dataDTO, String selectedDate) {

        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(dataDTO, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataDTO, AlertTimeRulePopuWindow alert) {

        // Any timeType other than 0 or 2 sends nothing.
        if (timeType == 0) {
            mPresenter.acceptPhdd(dataDTO.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 2) {
            mPresenter.revokePhdd(dataDTO.getDjbh(), UserManager.getUserName(), alert.getTime());
        }
    }


    /**
     * Deletes by document number through the presenter.
     */
    private void delete(MatchListBean.DataBean dataDTO) {
        mPresenter.deletePhdd(dataDTO.getDjbh());

    }

    /**
     * Opens the edit screen as type 2 with the host's current filter conditions. It goes through
     * the launcher, so the result handler reloads the list afterwards.
     */
    private void warehousing(MatchListBean.DataBean dataDTO) {
        Intent moveIntent = new Intent(getContext(), AddWholesalePfddActivity.class);
        moveIntent.putExtra("condition", activity.getParentJudge());
        moveIntent.putExtra("djbh", dataDTO.getDjbh());
        moveIntent.putExtra("jzr", dataDTO.getZdr());
        moveIntent.putExtra("type", 2);
        launcher.launch(moveIntent);
    }

    /**
     * 获取列表接口
     */
    public void getList() {
        // Both guards make a load do nothing when the host or its filter is unavailable.
        if (activity == null) return;
        if (activity.getParentJudge() == null) return;
        AppConditionEntity appFormConditionEntity = activity.getParentJudge();
        // Tab mapping: type 0 sends ys "0" with the previous sp, type 1 sends ys "1" and sp "0",
        // and type 2 sends ys "1" and sp "1". Going by the parameter notes below, the type 2 tab
        // therefore asks for documents that are both submitted and approved.
        if (type != -1) {
            if (type == 0) {
                ys = "0";


            } else if (type == 1) {
                ys = "1";
                sp = "0";


            } else if (type == 2) {
                ys = "1";
                sp = "1";

            }

        }
        // Falls back to an empty staff code when no user, or no user entity, is stored.
        String staffCode = "";
        UserInfoEntity user = UserManager.getUserInfo();
        if (user!=null){
            UserInfoEntity.EntityDTO entity = user.getEntity();
            if (entity!=null){
                staffCode = entity.getStaffCode();
            }
        }

        // A null or empty conditions value is replaced with an empty string before it is sent.
        if(TextUtils.isEmpty(appFormConditionEntity.getConditions())) appFormConditionEntity.setConditions("");
        LogUtils.i("获取查询项条件 " + appFormConditionEntity.getConditions());
        /**
         *
         * @param djbh 单据号
         * @param page  第几页
         * @param pageSize 每页 数量
         * @param startRq 开始时间
         * @param endRq   结束时间
         * @param sObject 客户编码
         * @param sp  1：已审核 0：未审核
         * @param ys  1：已提交 0：未提交
         * @param staffCode accountId 登录id
         * @param conditions   组合条件
         * @param lsh 点击出来的lsh
         * @param remark  备注查询
         */
        mPresenter.getSpthdPageList(activity.getDjbh(), index + "", "20", appFormConditionEntity.getStartDate(),
                appFormConditionEntity.getEndDate(), "",  sp, ys, staffCode,
                appFormConditionEntity.getConditions(), "", activity.getRemark());
    }

    /**
     * Resets to page 1 and reloads only when isAdd() reports true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 also clears the no-more-data state, so load-more works again after
        // an earlier last page.
        index = 1;
        resetDataNo();
        getList();

    }

    public void clearList() {
        list.clear();
        if (null != adapter) adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
        // Ends both the refresh and the load-more indicators, because either of them may have
        // started the request.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();

    }

    @Override
    public void refreshDataError() {

        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();


    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: 无网络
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
    public void showQudaoInfo(WholesaleChannelBean data) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean data) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void showSuccessDjbh(WholesaleSaveBean wholesaleSaveBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String reason) {

    }



    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailDTO) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syGoodsPriceEntity, boolean fromKeepBalanceNumChange) {
    }

    @Override
    public void updateResult() {

    }

    /**
     * Completes the execute flow for options 4 and 5, using the djbh and zdr saved by execute and
     * attaching the stock info to the notice screen.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean matchStockInfoEntity, int type) {
        Intent intent = new Intent(getActivity(), AddWholesaleNoticeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", zdr);
        intent.putExtra("NOTICE_TYPE", type);
        intent.putExtra("notice_info", matchStockInfoEntity);
        startActivity(intent);
    }

    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();

    }

    /**
     * A null response, or an index beyond getTotalPage, means there is no data. On page 1 that
     * empties the list and shows the empty view; on a later page it marks load-more as finished.
     * Otherwise page 1 first clears the old rows, index advances and the rows are added. For
     * example, with 3 total pages, a request for page 4 ends in refreshDataNo.
     */
    @Override
    public void showRejectedList(MatchListBean statusListEntity) {

        if (statusListEntity == null || index > statusListEntity.getTotalPage()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        } else {
            if (index == 1) clearList();
            index++;
            if (statusListEntity.getData() != null) {
                List<MatchListBean.DataBean> data = statusListEntity.getData();
                // Status comes from jz and sp: jz "1" with sp "1" gives REVOKE, jz "1" alone gives
                // ACCEPTANCE, and anything else, including null values, gives DRAFT. The swipe
                // menus are built from this status.
                for (MatchListBean.DataBean dto : data) {
                    String jz= dto.getJz();
                    String sp= dto.getSp();
                    if ("1".equals(jz) && "1".equals(sp)){
                        dto.setStatus(MatchListBean.RjStatus.REVOKE);
                    }else if ("1".equals(jz)){
                        dto.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    }else {
                        dto.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }

                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

        }

        // This method hides only the loading dialog and does not itself end the refresh
        // indicators.
        baseHideLoading();

    }

    @Override
    public void showSuccess(String message) {
        // The three success callbacks each show the message as a toast and reload from page 1, so
        // the row's new status appears.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameList) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index, which showRejectedList has already advanced past the
        // last loaded page.
        getList();

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        if (list == null) return;
        if (list.size() <= position) return;
        MatchListBean.DataBean dataDTO = list.get(position);
        Intent intent = new Intent(getContext(), AddWholesalePfddActivity.class);
        // Stores the whole current list as JSON under DOC_STATUS_DATA and passes the tapped
        // position, so the detail screen can find this row among the others. The launch goes
        // through the launcher, so its result can trigger a reload.
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", json);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", dataDTO.getDjbh());
        intent.putExtra("jzr", dataDTO.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);

    }


}
