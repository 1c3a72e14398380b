/*
 * Shows one status-filtered tab of a paged list of documents that move from draft through an
 * outbound (出库) step to an inbound (入库) step, with per-row swipe actions gated by button
 * permissions. The hosting YcckdHistoryActivity supplies the date range, query conditions and
 * extra filters. getList turns the tab's type into ys/sh flags and asks YcckdPresenter for a page,
 * and the results come back through the IYcckdContract.View callbacks, chiefly showRejectedList.
 * Successful actions and returns from the edit screen reload through onRefresh, which resets
 * paging to page 1. Outbound and inbound approvals share the timeType field, which records which
 * request a later date-picker confirmation should submit.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.galronex.f8laike.contract.purchase.IYcckdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.YcckdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddYcckdActivity;
import com.galronex.f8laike.view.activity.purchase.YcckdHistoryActivity;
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
 * Registered as its own refresh, load-more and item-click listener, so SmartRefreshLayout and the
 * adapter drive the onRefresh, onLoadMore and onItemClick callbacks below.
 */
public class YcckdHistoryFragment extends XDBaseFragment<IYcckdContract.View, YcckdPresenter> implements IYcckdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private FragmentChannelBinding binding;
    /**
     * Next page number to request. onRefresh sets it to 1 and showRejectedList advances it after
     * each accepted page, so a load-more asks for the page after the last one shown.
     */
    private int index;
    private MatchHistoryAdapter adapter;
    /**
     * Tab filter read from the arguments: -1, 0, 1 or 2, which getList turns into the ys/sh
     * request flags; any other value leaves those flags unchanged.
     */
    private int type = -1;
    /**
     * Filter flags sent with every page request. ys and sh are set from type in getList, while jz
     * is never assigned in this class and always goes out empty.
     */
    String ys = "";
    String sh = "";
    String jz = "";
    /**
     * Backing list built into MatchHistoryAdapter. The swipe-menu creator, the menu click listener
     * and onItemClick all index into it by adapter position, and showRejectedList stamps each
     * entry's status before it is shown.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Set in loadData only when the host is a YcckdHistoryActivity. While it is null, getList does
     * nothing, and warehousing and showTimeSelect dereference it directly, so both require that
     * host.
     */
    private YcckdHistoryActivity activity;
    /**
     * 0 when the pending date-picker approval is an outbound send, 1 when it is an inbound
     * acceptance. send and acceptance set it, and doTimeSelectApproval reads it later.
     */
    private int timeType = 0;

    public YcckdHistoryFragment() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 获取对象
     *
     * @param type 单据状态筛选：-1 全部，0 草稿，1 已出库，2 已入库
     */
    public static Fragment newInstance(int type) {
        // Puts the status filter in the arguments bundle so it survives fragment re-creation;
        // initViewsAndEvents reads it back.
        Fragment fragment = new YcckdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        // attachToRoot is false: the root is returned to the caller rather than added to container
        // here, and binding is used for every later view access.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    @Override
    public void initViewsAndEvents() {
        // This read assumes the fragment was created through newInstance, since that is the path
        // shown that sets the arguments.
        type = getArguments().getInt("type");
        // Registering here, during setup, matters because registerForActivityResult must be called
        // before the fragment reaches the STARTED state.
        initLauncher();
    }

    private void initLauncher() {
        // Handles the return from AddYcckdActivity, whether it was opened by warehousing or by
        // onItemClick.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A result without data keeps the code at -1 and still refreshes; only an explicit
            // type extra of 0 skips the reload. Example: data with type 2 and a non-empty message
            // shows the message as a toast and then refreshes.
            int resultCode = -1;
            if (data != null) {
                resultCode = data.getIntExtra("type", -1);
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
            }
            // Runs for every result except type 0, so the list reloads after most returns from the
            // opened screen.
            if (resultCode != 0) {
                // 处理刷新操作
                onRefresh(binding.srRefresh);
            }
        });
    }


    @Override
    public YcckdPresenter initPresenter() {
        return new YcckdPresenter();
    }


    @Override
    public void loadData() {
        // The recycler and adapter must exist before the first refresh, because showRejectedList
        // and showErrorType use adapter.
        initRecyclerView();
        if (getActivity() instanceof YcckdHistoryActivity) {
            activity = (YcckdHistoryActivity) getActivity();
        }
        // Initial load of page 1. It only reaches the presenter if activity was set just above.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for document menu MSA142, read once. A null result leaves every row
        // with an empty swipe menu.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA142");
        // Titles of the swipe items in the order they were added, one list per status. The click
        // listener maps a tapped menu position back to an action by indexing these lists. They are
        // created once here and captured by both lambdas.
        List<String> draftButtons = new ArrayList<>();
        List<String> sendButtons = new ArrayList<>();
        List<String> acceptanceButtons = new ArrayList<>();
        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);

        // Builds the right-hand menu each time a row is laid out. Items follow the order of
        // entries in buttonPermissions, not the order of the checks, because each permission entry
        // is tested against every code in turn.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Guards against positions past the backing list, for example right after a refresh
            // has cleared it.
            if (position >= list.size()) {
                return;
            }
            MatchListBean.DataBean beanList = list.get(position);
            // RECORD rows get no swipe items at all.
            if (beanList.getStatus() == MatchListBean.RjStatus.RECORD) {
                //已记账不做处理
                return;
            }
            if (beanList.getStatus() == MatchListBean.RjStatus.DRAFT) {
                if (buttonPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonInfo : buttonPermissions) {
                        // For draft rows, QX60 grants 出库, QX48 grants 修改 and QX11 grants 删除; each
                        // item is added only when hasPermission is true.
                        if ("QX60".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                //创建出库操作
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("出库");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.yellow_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                // Every item is 54dp wide, converted to pixels for the current
                                // density, and as tall as the row.
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                draftButtons.add("出库");
                            }
                        }
                        if ("QX48".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                //创建编辑操作
                                SwipeMenuItem modIfyItem = new SwipeMenuItem(getContext());
                                modIfyItem.setText("修改");
                                modIfyItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                modIfyItem.setBackground(R.color.green_text_color);
                                modIfyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                modIfyItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(modIfyItem);
                                draftButtons.add("修改");
                            }
                        }
                        if ("QX11".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                //创建删除操作
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("删除");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.red_text_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);
                                draftButtons.add("删除");
                            }
                        }
                    }
                }
            }
            // Outbound rows can offer 入库 (QX61) and 反审 (QX72).
            if (beanList.getStatus() == MatchListBean.RjStatus.SEND) {
                if (buttonPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonInfo : buttonPermissions) {
                        if ("QX61".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                SwipeMenuItem ruItem = new SwipeMenuItem(getContext());
                                ruItem.setText("入库");
                                ruItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                ruItem.setBackground(R.color.text_color_theme_red_50);
                                ruItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                ruItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                //入库
                                rightMenu.addMenuItem(ruItem);
                                sendButtons.add("入库");
                            }
                        }
                        if ("QX72".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                SwipeMenuItem ruItem = new SwipeMenuItem(getContext());
                                ruItem.setText("反审");
                                ruItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                ruItem.setBackground(R.color.hor_color);
                                ruItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                ruItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                //反审
                                rightMenu.addMenuItem(ruItem);
                                sendButtons.add("反审");
                            }
                        }
                    }
                }
            }
            // Inbound rows can offer 记账 (QX58) and 反审 (QX72), so the same QX72 code drives 反审 in
            // both the outbound and the inbound state.
            if (beanList.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                if (buttonPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonInfo : buttonPermissions) {
                        if ("QX58".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("记账");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                //记账
                                rightMenu.addMenuItem(deleteItem);
                                acceptanceButtons.add("记账");
                            }
                        }
                        if ("QX72".equals(buttonInfo.getButtonCode())) {
                            if (buttonInfo.isHasPermission()) {
                                SwipeMenuItem ruItem = new SwipeMenuItem(getContext());
                                ruItem.setText("反审");
                                ruItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                ruItem.setBackground(R.color.hor_color);
                                ruItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单项的高度与列表项相同
                                ruItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                //反审
                                rightMenu.addMenuItem(ruItem);
                                acceptanceButtons.add("反审");
                            }
                        }
                    }
                }
            }
        });
        // Resolves a tapped menu item. The row's status picks which title list to use, and the
        // item's position within the menu indexes into it. Example: a draft row whose permissions
        // yielded 出库 then 删除 maps position 1 to 删除.
        binding.rvChannelList.setOnItemMenuClickListener((swipeLeftMenu, adapterPosition) -> {
            // Position of the tapped item within the opened menu, counting from 0.
            int dir = swipeLeftMenu.getPosition();
            if (list != null && list.size() > adapterPosition) {
                MatchListBean.DataBean dataBean = list.get(adapterPosition);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    String buttonTitle = draftButtons.get(dir);
                    switch (buttonTitle) {
                        case "出库":
                            // 出库 and 删除 wait for confirmation, and the menu closes only when the
                            // user confirms. 修改 closes it and opens the edit screen at once.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的出库吗?", new View.OnClickListener() {
                                @Override

                                public void onClick(View view) {
                                    swipeLeftMenu.closeMenu();
                                    send(dataBean);
                                }
                            });
                            break;
                        case "修改":
                            swipeLeftMenu.closeMenu();
                            //修改
                            warehousing(dataBean);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override

                                public void onClick(View view) {
                                    swipeLeftMenu.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                    }
                }
                if (dataBean.getStatus() == MatchListBean.RjStatus.SEND) {
                    // Both 入库 and 反审 show a confirmation dialog before anything is sent to the
                    // server.
                    String buttonTitle = sendButtons.get(dir);
                    switch (buttonTitle) {
                        case "记账":
                            swipeLeftMenu.closeMenu();
                            //记账
                            record(dataBean);
                            break;
                        case "入库":
                            //入库
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的入库吗?", new View.OnClickListener() {
                                @Override

                                public void onClick(View view) {
                                    swipeLeftMenu.closeMenu();
                                    //入库
                                    acceptance(dataBean);
                                }
                            });
                            break;
                        case "反审":
                            //反审
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeLeftMenu.closeMenu();
                                    //反审
                                    reverseApproval(dataBean);
                                }
                            });
                            break;
                    }
                }
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    // 记账 goes straight to record without confirmation; 反审 asks first.
                    String buttonTitle = acceptanceButtons.get(dir);
                    switch (buttonTitle) {
                        case "记账":
                            swipeLeftMenu.closeMenu();
                            //记账
                            record(dataBean);
                            break;
                        case "反审":
                            //反审
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override

                                public void onClick(View view) {
                                    swipeLeftMenu.closeMenu();
                                    //反审
                                    reverseApproval(dataBean);
                                }
                            });
                            break;
                    }
                }
            }

        });
        // The adapter is built on the fragment's list field, which the menu lambdas and
        // onItemClick also read.
        adapter = new MatchHistoryAdapter(list);
        //列表类型；MSA123 控制是否显示金额
        adapter.setType("ycck");
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA123"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays only the refresh animation without firing onRefresh. The data request itself comes
        // from the explicit onRefresh call in loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    //反审
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Reverse-approves through NetworkUtils instead of the presenter, sending the document
        // number, the current user, the current time and the SPYCD code.
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), "SPYCD", new NetworkUtils.ApiCallback<FormNullEntity>() {
            // Status 1 counts as success: showSuccess shows a toast and reloads page 1. Any other
            // status shows the server's message. onFailure does nothing, so a failed request
            // produces no toast and no reload.
            @Override
            public void onSuccess(FormNullEntity response) {
                // 处理反审接口返回的数据
                if (response.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    //出库：按时间规则决定审批时间
    private void send(MatchListBean.DataBean dataBean) {
        // Marks the pending approval as outbound before any picker opens, so doTimeSelectApproval
        // later calls sendPhckd.
        timeType = 0;
        //判断是否需要显示时间选择框
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //需要选择审批时间
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else {
            if ("1".equals(timeRule)) {
                //需要选择审批时间
                showTimeSelect(dataBean, dataBean.getRq(), timeRule);
            } else {
                if ("2".equals(timeRule)) {
                    //当前的审批时间
                    mPresenter.sendPhckd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
                } else {
                    if ("3".equals(timeRule)) {
                        //当前单据开单日期
                        mPresenter.sendPhckd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
                    }
                }
            }
        }
    }

    private void showTimeSelect(MatchListBean.DataBean dataBean, String dateTime, String timeRule) {
        // The picker also receives the rule. Its chosen date goes to a confirmation popup, and
        // only that popup's confirm button sends the request.
        CalendarBottomSheetDialogFragment calendarSheet = CalendarBottomSheetDialogFragment.newInstance(dateTime, timeRule);
        calendarSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        // Uses the host activity's fragment manager, so activity must already be set.
        calendarSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String dateTime) {
        // The value submitted is alert.getTime(), read when confirm is pressed, not the picker's
        // date passed in here.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), dateTime));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(dataBean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean bean, AlertTimeRulePopuWindow alert) {
        // timeType is read at confirm time. Because send and acceptance both overwrite it, the
        // most recently started action decides which request goes out. Values other than 0 and 1
        // send nothing.
        if (timeType == 0) {
            mPresenter.sendPhckd(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else {
            if (timeType == 1) {
                mPresenter.acceptPhckd(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        }
    }

    //入库：按时间规则决定审批时间
    private void acceptance(MatchListBean.DataBean bean) {
        // Marks the pending approval as inbound so the picker path ends in acceptPhckd; the
        // time_rule handling below mirrors send.
        timeType = 1;
        //判断是否需要显示时间选择框
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //需要选择审批时间
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else {
            if ("1".equals(timeRule)) {
                //需要选择审批时间
                showTimeSelect(bean, bean.getRq(), timeRule);
            } else {
                if ("2".equals(timeRule)) {
                    //当前的审批时间
                    mPresenter.acceptPhckd(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
                } else {
                    if ("3".equals(timeRule)) {
                        //当前单据开单日期
                        mPresenter.acceptPhckd(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
                    }
                }
            }
        }
    }

    //删除单据
    private void delete(MatchListBean.DataBean dataBean) {
        // Deletion is identified only by the document number djbh.
        mPresenter.deletePhckd(dataBean.getDjbh());
    }

    //进入修改页面
    private void warehousing(MatchListBean.DataBean dataBean) {
        // Opens the edit screen with the host's current filter conditions, the document number and
        // the row's zdr value under the jzr key. type 2 here, versus 0 from onItemClick, tells the
        // screen how it was opened. The result returns to the launcher callback.
        Intent addWholesaleIntent = new Intent(getContext(), AddYcckdActivity.class);
        addWholesaleIntent.putExtra("condition", activity.getParentJudge());
        addWholesaleIntent.putExtra("djbh", dataBean.getDjbh());
        addWholesaleIntent.putExtra("jzr", dataBean.getZdr());
        addWholesaleIntent.putExtra("type", 2);
        launcher.launch(addWholesaleIntent);
    }

    /**
     * 获取列表数据的方法
     */
    public void getList() {
        // Nothing is requested until the host activity and its filter conditions exist.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity appCondition = activity.getParentJudge();
            // Example: type 2 sends sh "1" and ys "1". Type -1 clears ys but keeps sh as it is,
            // and sh stays "" because type is set only once, in initViewsAndEvents.
            if (type == -1) {
                //ys默认为空
                ys = "";
            } else if (type == 0) {
                //草稿
                ys = "0";
                sh = "0";
            } else if (type == 1) {
                sh = "0";
                ys = "1";
            } else if (type == 2) {
                sh = "1";
                ys = "1";
            }
            LogUtils.i("获取列表数据====="+activity.getDjbh()+"--- " + index + "--- " + appCondition.getStartDate() + "---" + appCondition.getEndDate() + "---" + ys);
            // The staff code falls back to an empty string when there is no user info or no
            // entity.
            String staffCode = "";
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // Null or empty conditions are normalised to "" before being sent.
            if (TextUtils.isEmpty(appCondition.getConditions())){
                appCondition.setConditions("");
            }
            LogUtils.i("获取查询项条件 "+appCondition.getConditions());
            // The page is the current index as a string, and the page size is fixed at "20".
            mPresenter.getPhckdPageList(activity.getDjbh(), index + "", "20",  appCondition.getStartDate(), appCondition.getEndDate(), ys, sh, jz, staffCode,appCondition.getConditions(),activity.getByzd3(), activity.getYdjh());

        }

    }

    public void setRefreshFragment() {
        // Lets the host force a reload. It only acts when isAdd() is true, and onRefresh sets
        // index to 1 again.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and clears the footer's no-more-data state, so
        // load-more works again after the list had reached its end.
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        // Skips the redraw when called before initRecyclerView has created the adapter.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String errMsg) {
        baseShowToast(errMsg);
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
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both the load-more and the refresh as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errCode) {
        // 1002 selects the no-network empty view and a failed finish. Every other code, including
        // the 1001 sent from showRejectedList, selects the plain empty view and a successful
        // finish.
        if (errCode == 1002) {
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
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(MatchListBean bean) {
        // A page is accepted only while index is within totalPage. Example: with totalPage 3,
        // pages 1, 2 and 3 are accepted and index advances to 4; the next load-more lands in the
        // else branch and shows no more data.
        if (bean != null && index <= bean.getTotalPage()) {
            // On page 1 the old rows are cleared before the new page is added.
            if (index == 1) {
                clearList();
            }
            // Advanced before the rows are added, so it already holds the number of the next page
            // to fetch.
            index++;
            if (bean.getData() != null) {
                List<MatchListBean.DataBean> dataList = bean.getData();
                for (MatchListBean.DataBean dataBean : dataList) {
                    String jz1 = dataBean.getJz();
                    String ys1 = dataBean.getYs();
                    String sh1 = dataBean.getSh();
                    // Status comes from the sh and ys flags: sh "1" gives ACCEPTANCE, otherwise ys
                    // "1" gives SEND, and anything else gives DRAFT. Example: ys "1" with sh "0"
                    // becomes SEND. jz is read but does not affect the status.
                    if ("1".equals(ys1) || "1".equals(sh1)) {
                        //已出库
                        if ("1".equals(sh1)) {
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            dataBean.setStatus(MatchListBean.RjStatus.SEND);
                        }
                    } else {
                        //草稿
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                // 如果是第一页，直接设置新数据；如果不是第一页，追加数据
                if (index == 1) {
                    adapter.setNewData(dataList);  // 设置新的数据
                } else {
                    adapter.addData(dataList);  // 追加数据
                }
            }
        } else {
            // An empty or out-of-range first page clears the rows and shows the empty view; on
            // later pages it only marks the end of the data.
            if (index == 1) {
                // 如果是第一页，清空数据并显示空布局
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        // Shows a toast, then reloads from page 1 so the acted-on row shows its new status.
        // showSuccessDelete and showSuccessFinish follow the same pattern.
        baseShowToast(msg);
        //重新请求列表
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        //重新请求列表
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);
        //重新请求列表
        onRefresh(binding.srRefresh);
    }

    private void record(MatchListBean.DataBean dataBean) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isRefresh) {
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String djbh) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean bean) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity bean) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page index, which showRejectedList advanced after the last accepted page.
        // Unlike onRefresh, this does not call resetDataNo.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps beyond the end of the list are ignored.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent addWholesaleIntent = new Intent(getContext(), AddYcckdActivity.class);
            Gson gson = new Gson();
            // The whole current list is serialised with Gson into SPUtils under DOC_STATUS_DATA
            // and sent along with the tapped position.
            String dataJson = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", dataJson);
            addWholesaleIntent.putExtra("DOC_STATUS_POSITION", position);
            addWholesaleIntent.putExtra("djbh", dataBean.getDjbh());
            addWholesaleIntent.putExtra("jzr", dataBean.getZdr());
            // type 0 marks an open from a tap, and isJz passes the row's jz flag. The result
            // returns to the same launcher callback as edits.
            addWholesaleIntent.putExtra("type", 0);
            addWholesaleIntent.putExtra("isJz", dataBean.getJz());
            launcher.launch(addWholesaleIntent);
        }
    }
}
