/*
 * Shows one tab of a paged list of channel notice documents, filtered by the tab key passed to
 * newInstance, with per-row swipe actions that depend on each row's status and the user's button
 * permissions. loadData builds the list and calls onRefresh, which resets the page counter and
 * calls getList; the presenter then answers through showRejectedList, which derives each row's
 * status and fills the adapter. Swipe menu taps confirm and then call the presenter or
 * NetworkUtils, and success callbacks either refresh the list or open the execute dialog. The
 * launcher must be registered during setup, and the host activity must be captured before any
 * request or dialog needs it.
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
import com.galronex.f8laike.contract.purchase.IChannelNoticeContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.ChannelNoticePresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddChannelActivity;
import com.galronex.f8laike.view.activity.purchase.AddChannelNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelNoticeHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.ChannelNoticeHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelNoticeHistoryFragment extends XDBaseFragment<IChannelNoticeContract.View,
        ChannelNoticePresenter> implements IChannelNoticeContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * View binding inflated in getLayoutView; every later access to rvChannelList and srRefresh
     * goes through it, so it must exist before loadData runs.
     */
    private FragmentChannelBinding binding;
    private ChannelNoticeHistoryAdapter adapter;
    private ChannelNoticeHistoryActivity activity;
    /**
     * Next page number to request. onRefresh resets it to 1, and showRejectedList increments it
     * only when a page is accepted.
     */
    private int index;
    /**
     * Tab key read from the arguments. getList uses it to choose which of ys, sp and jz to set
     * before each request.
     */
    private String type = "";
    /**
     * Filter values sent with every list request. Only the branch in getList that matches type
     * assigns them, so any value its branch skips keeps its empty initial value.
     */
    String ys = "";
    String sp = "";
    String jz = "";
    /**
     * Backing list shared with the adapter, which receives this same instance. The swipe menu
     * creator, the menu click listener and onItemClick all index into it by row position.
     */
    List<ChannelNoticeListBean.DataBean> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Label of the QX18 button, captured from the permission entry while draft menus are built.
     * The click handler compares against it to recognise that button, and it also forms part of
     * the confirm text. buttonName2 plays the same role for QX58 on ACCEPTANCE rows.
     */
    private String buttonName = "";
    private String buttonName2 = "";
    /**
     * Set to 1 for draft rows and 2 for ACCEPTANCE rows just before send. It picks the last
     * sendChannel argument: 1 sends "sh1", and any other value sends "sh2".
     */
    private int acceptType = 0;
    /**
     * Decides where the date picked in the calendar goes: 0, set by send, routes it to
     * sendChannel, and 2, set by revoke, routes it to revokeChannel.
     */
    private int timeType = 0;
    /**
     * djbh, zdr and ydjh are copied from the row by execut. The execute dialog opens only after
     * the server answers, so it reads them from here rather than from the row.
     */
    private String djbh;
    private String zdr;
    private String ydjh;
    @Override
    protected View getLayoutView(ViewGroup container) {
        // The binding is stored before being returned because every other method reaches the views
        // through it.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * The key "type" written here is the one initViewsAndEvents reads, so the fragment must be
     * created through this method or getArguments() is null.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new ChannelNoticeHistoryFragment();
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
        type = getArguments().getString("type");
        // AndroidX requires registerForActivityResult to be called before the fragment is started.
        // Registering here during setup, rather than at launch time, keeps that rule.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        // -1 stands for "no result data", so a result that carries no intent still
                        // triggers a refresh. For example, a back press with no data leaves type
                        // at -1, which is not 0, so the list reloads.
                        int type = -1;
                        if (data != null) {
                            type = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }

                        // Only a returned type of exactly 0 skips the reload. Any message the
                        // result carries is toasted first, either way.
                        if (type != 0) {
                            onRefresh(binding.srRefresh);
                        }
                    }
                });
    }

    @Override
    public ChannelNoticePresenter initPresenter() {
        return new ChannelNoticePresenter();
    }

    @Override
    public void loadData() {
        // The adapter and listeners must exist before onRefresh. The activity must be captured
        // before it too, because getList sends nothing while activity is null.
        initRecyclerView();
        if (getActivity() instanceof ChannelNoticeHistoryActivity) {
            activity = (ChannelNoticeHistoryActivity) getActivity();

        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for document "MSA73" are fetched once here and captured by both
        // lambdas. The three label lists record, for draft, ACCEPTANCE and ACCEPTANCE2 rows
        // respectively, the order in which labels were added to the right menu, so a tapped menu
        // index can be turned back into an action.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionEntity = PermissionUtil.getDocumentPermission("MSA73");

        List<String> listPermission = new ArrayList<>();
        List<String> listPermission2 = new ArrayList<>();
        List<String> listPermission3 = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {

            // The creator can run for positions that are no longer in the list, and those rows get
            // no menu.
            if (position >= list.size()) return;
            ChannelNoticeListBean.DataBean rejectedListBean = list.get(position);

            // RECORD rows end their flow here with an empty menu, so they cannot be swiped into
            // any action.
            if (rejectedListBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {
                return;
            }


            // Draft rows may get QX18, whose label comes from the server, plus modify (QX48) and
            // delete (QX11). Their menu order follows the order of the permission list, not the
            // order of these checks.
            if (rejectedListBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
                if (permissionEntity != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionEntity) {
                        if ("QX18".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                // buttonName is overwritten on every build, so it always holds the
                                // label seen most recently.
                                buttonName = permission.getButtonName();
                                menuItem.setText(buttonName);
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.yellow_text_color);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Every menu item is 54 dp wide, converted to pixels, and fills
                                // the row height.
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission.add(buttonName);
                            }
                        } else if ("QX48".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("修改");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.green_text_color);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission.add("修改");
                            }
                        } else if ("QX11".equals(permission.getButtonCode())) {

                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("删除");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.red_text_color);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission.add("删除");
                            }
                        }
                    }
                }
            }
            // ACCEPTANCE rows may get the server-named QX58 button, terminate (QX62) and reverse
            // approval (QX72), with labels recorded in listPermission2.
            if (rejectedListBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE) {
                if (permissionEntity != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionEntity) {
                        if ("QX58".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                buttonName2 = permission.getButtonName();
                                menuItem.setText(buttonName2);
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.them_blue);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission2.add(buttonName2);
                            }
                        } else if ("QX62".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("终止");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.text_color_theme_red_50);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission2.add("终止");
                            }
                        } else if ("QX72".equals(permission.getButtonCode())) {

                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("反审");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.hor_color);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission2.add("反审");
                            }
                        }
                    }
                }
            }
            // ACCEPTANCE2 rows may get execute (QX63), terminate (QX62) and reverse approval
            // (QX72), with labels recorded in listPermission3.
            if (rejectedListBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE2) {
                if (permissionEntity != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionEntity) {
                        if ("QX63".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("执行");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.them_blue);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission3.add("执行");
                            }
                        } else if ("QX62".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("终止");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.text_color_theme_red_50);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission3.add("终止");
                            }
                        } else if ("QX72".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                menuItem.setText("反审");
                                menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                menuItem.setBackground(R.color.hor_color);
                                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(menuItem);
                                listPermission3.add("反审");
                            }
                        }
                    }
                }
            }
        });

        binding.rvChannelList.setOnItemMenuClickListener((bridge, adapterPosition) -> {
            // bridge.getPosition() is the index of the tapped menu item within the row, while
            // adapterPosition is the row itself. Each label list is indexed with the former.
            int position = bridge.getPosition();
            if (list != null && list.size() > adapterPosition) {

                ChannelNoticeListBean.DataBean rejectedDetailBean = list.get(adapterPosition);


                // The row's status decides which label list to read, matching the list the creator
                // filled for that status.
                if (rejectedDetailBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
                    // The tapped menu index is turned into a label from the list filled when the
                    // menu was created. The label then decides which action runs.
                    String permissionName = listPermission.get(position);
                    LogUtils.i(permissionName + "===" + adapterPosition);
                    // This label comes from the server and can be any text, so it is checked
                    // before the fixed labels.
                    if (buttonName.equals(permissionName)) {

                        // Each destructive or state-changing action waits for the confirm dialog,
                        // and the menu closes only once the user confirms.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                // acceptType is set before send so that sendChannel, whether
                                // called now or later after the calendar, sends "sh1" for a draft.
                                acceptType = 1;
                                send(rejectedDetailBean);

                            }
                        });

                    } else if ("修改".equals(permissionName)) {
                        bridge.closeMenu();
                        // Modify opens the editor straight away, without confirmation.
                        warehousing(rejectedDetailBean);
                    } else if ("删除".equals(permissionName)) {//删除

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                delete(rejectedDetailBean);
                            }
                        });

                    }
                } else if (rejectedDetailBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE) {

                    String permissionName = listPermission2.get(position);
                    if (buttonName2.equals(permissionName)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                // ACCEPTANCE rows use acceptType 2, so their approval is sent as
                                // "sh2".
                                acceptType = 2;
                                send(rejectedDetailBean);

                            }
                        });

                    } else if ("反审".equals(permissionName)) {

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                // Reverse approval goes through NetworkUtils rather than the
                                // presenter. Its success still reaches showSuccess, which toasts
                                // and refreshes.
                                reverseApproval(rejectedDetailBean);
                            }
                        });

                    } else if ("终止".equals(permissionName)) {
                        //终止操作

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                // Terminate first asks for a date through the calendar. revoke
                                // sets timeType to 2 so the chosen date reaches revokeChannel.
                                revoke(rejectedDetailBean);
                            }
                        });

                    }
                } else if (rejectedDetailBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE2) {
                    String permissionName = listPermission3.get(position);
                    LogUtils.i(permissionName + "===" + adapterPosition);
                    if ("执行".equals(permissionName)) {
                        //执行操作

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                // Execute stores the row's fields for the follow-up dialog before
                                // calling the presenter.
                                execut(rejectedDetailBean);
                            }
                        });

                    } else if ("终止".equals(permissionName)) {
                        //终止操作

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                revoke(rejectedDetailBean);
                            }
                        });

                    } else if ("反审".equals(permissionName)) {//反审

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bridge.closeMenu();
                                reverseApproval(rejectedDetailBean);
                            }
                        });

                    }
                }
            }
        });
        // The adapter wraps the same list instance the listeners read, so clearList and
        // showRejectedList keep the adapter and the menu lookups in step. Tab and price visibility
        // also come from the "MSA73" permissions.
        adapter = new ChannelNoticeHistoryAdapter(list, PermissionUtil.getTabPermission("MSA73"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA73"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // This plays only the refresh animation; the actual first request comes from the onRefresh
        // call in loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);

    }

    /**
     * Approval date rule read from SPUtils under "time_rule", defaulting to "1". "0" and "1" open
     * the calendar with the row's date, "2" submits at once with the current time, and "3" submits
     * at once with the row's document date. Any other stored value sends nothing.
     */
    private void send(ChannelNoticeListBean.DataBean rejectedDetailBean) {

        // Reset to 0 so a date picked later is routed to sendChannel even if a terminate flow set
        // it to 2 earlier.
        timeType = 0;
        String value = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + value);
        if ("0".equals(value)) {
            showTimeSelect(rejectedDetailBean, rejectedDetailBean.getRq(), value);
        } else if ("1".equals(value)) {
            showTimeSelect(rejectedDetailBean, rejectedDetailBean.getRq(), value);
        } else if ("2".equals(value)) {
            mPresenter.sendChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(value)) {//单据日期

            mPresenter.sendChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), rejectedDetailBean.getRq(), acceptType == 1 ? "sh1" : "sh2");

        }

    }

    private void showTimeSelect(ChannelNoticeListBean.DataBean rejectedDetailBean, String time, String value) {
        // The rule value goes to the calendar together with the initial date. A picked date is not
        // submitted directly; it first passes through the confirm popup in showAlert.
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(time, value);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(rejectedDetailBean, date);
            }
        });
        // This uses the host activity's fragment manager, so activity must have been captured in
        // loadData.
        bottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Shows the picked date in a confirm popup. On confirm, the popup itself is handed on, so the
     * time submitted is whatever alert.getTime() returns at that moment.
     */
    private void showAlert(ChannelNoticeListBean.DataBean rejectedDetailBean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(rejectedDetailBean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean rejectedDetailBean, AlertTimeRulePopuWindow time) {
        // Only timeType 0 (approve) and 2 (terminate) submit anything; any other value drops the
        // picked date.
        if (timeType == 0) {
            mPresenter.sendChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), time.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {
            mPresenter.revokeChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), time.getTime());
        }
    }

    //执行
    private void execut(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        djbh = rejectedDetailBean.getDjbh();
        zdr = rejectedDetailBean.getZdr();
        ydjh = rejectedDetailBean.getYdjh();
        // Execution always uses the current time. A reply message of "执行成功" makes showSuccess or
        // showSuccessFinish open the execute dialog instead of refreshing.
        mPresenter.executeChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    //终止
    private void revoke(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        // Terminate reuses the calendar with today's date and rule "0", whatever "time_rule" is
        // set to.
        timeType = 2;
        showTimeSelect(rejectedDetailBean, DateUtils.getTime(), "0");
    }

    // 反审
    private void reverseApproval(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejectedDetailBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                // A status of 1 means success, and any other status shows the server's message.
                // onFailure does nothing, so a network failure leaves the list unchanged and shows
                // nothing.
                if (response.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    //审核
    private void acceptance(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        mPresenter.executeChannel(rejectedDetailBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    //删除
    private void delete(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        mPresenter.deleteChannel(rejectedDetailBean.getDjbh());
    }


    //修改
    private void warehousing(ChannelNoticeListBean.DataBean rejectedDetailBean) {
        // Opens the editor in mode 2, passing the document number, its creator and the current
        // filter conditions. It is launched through the launcher, so coming back refreshes unless
        // the result type is 0.
        Intent intent = new Intent(getContext(), AddChannelNoticeActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", rejectedDetailBean.getDjbh());
        intent.putExtra("jzr", rejectedDetailBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }


    public void getList() {

        // Nothing is requested until the host activity and its filter conditions exist. This also
        // means no refresh or load-more finish is signalled in that case.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity appConditionEntity = activity.getParentJudge();
            // Example: a "JZ" tab sends ys "1", jz "1", sp "0", while a "ZZ" tab sends sp "1" and
            // leaves ys and jz at "". A type matching no branch sends all three as "".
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


            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + appConditionEntity.getStartDate() + "---" + appConditionEntity.getEndDate() + "---" + ys);

            UserInfoEntity userInfo = UserManager.getUserInfo();
            UserInfoEntity.EntityDTO entity;
            String staffCode = "";
            // staffCode stays "" when there is no logged-in user info or entity.
            if (userInfo != null && (entity = userInfo.getEntity()) != null) {
                staffCode = entity.getStaffCode();
            }

            // Missing conditions are sent as "" rather than null.
            if (TextUtils.isEmpty(appConditionEntity.getConditions())) {
                appConditionEntity.setConditions("");
            }

            LogUtils.i("获取查询项条件 " + appConditionEntity.getConditions());
            // Requests page index with a fixed page size of 20. The reply arrives in
            // showRejectedList, or in the error and finish callbacks.
            mPresenter.getChannelPageList(activity.getDjbh(), index + "", "20", appConditionEntity.getStartDate(), appConditionEntity.getEndDate(), ys, sp, jz, staffCode, appConditionEntity.getConditions(), activity.getRemark());

        }
    }


    public void setRefreshFragment() {
        // Only reloads when isAdd() reports true, so calls made before the fragment is set up do
        // nothing.
        if (this.isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page counter must be back at 1 and the no-more-data flag cleared before fetching.
        // Otherwise load more would stay disabled after the last page of an earlier search.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * 清空列表数据
     */
    public void clearList() {
        // The list is cleared in place rather than replaced, because the adapter and the listeners
        // hold this same instance.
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
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Both the refresh and the load-more indicators are finished, since either gesture can
        // start a request.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the refresh or load more as failed in the refresh layout.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network view and finishes as a failure. Any other code, including the
        // 1001 passed by showRejectedList for an empty first page, shows the empty view and
        // finishes normally.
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
        // Makes load more stop requesting further pages until resetDataNo runs from onRefresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    //渠道
    @Override
    public void showQudaoInfo(WholesaleChannelBean response) {

    }


    @Override
    public void showRejectedList(ChannelNoticeListBean response) {
        // A page is accepted while index is at most getTotalCount(). For example, with a total of
        // 2, pages 1 and 2 are accepted; the request for index 3 then falls to the else branch and
        // marks no more data.
        if (response != null && index <= response.getTotalCount()) {

            // The first page replaces everything shown, so the old rows are removed before the new
            // ones arrive.
            if (index == 1) {
                clearList();
            }
            index++;

            if (response.getData() != null) {


                List<ChannelNoticeListBean.DataBean> datalist = response.getData();
                // Status comes from the three flags. ys "1" with sp "1" gives RECORD; ys "1" with
                // jz "0" gives ACCEPTANCE; ys "1" with any other jz gives ACCEPTANCE2; and any ys
                // other than "1" gives DRAFT. For example, ys "1", sp "0", jz "1" gives
                // ACCEPTANCE2. The swipe menu creator relies on these values.
                for (ChannelNoticeListBean.DataBean dataBean : datalist) {
                    String jz = dataBean.getJz();
                    String ys = dataBean.getYs();
                    String sp = dataBean.getSp();
                    if ("1".equals(ys)) {
                        if ("1".equals(sp)) {
                            dataBean.setStatus(ChannelNoticeListBean.RjStatus.RECORD);
                        } else {
                            if ("0".equals(jz)) {
                                dataBean.setStatus(ChannelNoticeListBean.RjStatus.ACCEPTANCE);
                            } else {
                                dataBean.setStatus(ChannelNoticeListBean.RjStatus.ACCEPTANCE2);
                            }
                        }
                    } else {
                        dataBean.setStatus(ChannelNoticeListBean.RjStatus.DRAFT);
                    }

                }


                if (index == 1) {
                    adapter.setNewData(datalist);
                } else {
                    adapter.addData(datalist);
                }

            }
        } else {
            // An empty or rejected first page shows the empty view. A later one only stops load
            // more and keeps the rows already shown.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

        baseHideLoading();
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean response) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean response, String type) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity response) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity response) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity response) {

    }

    @Override
    public void updateResult() {

    }


    @Override
    public void showSuccess(String message) {
        // A message of "执行成功" opens the execute dialog and does not reload the list. Any other
        // message is toasted and followed by a full refresh.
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
        // Follows the same rule as showSuccess: "执行成功" opens the execute dialog, and any other
        // message toasts and refreshes.
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else {
            baseShowToast(message);
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * Three buttons each open AddChannelActivity in mode 2 with the document stored by execut,
     * differing only in NOTICE_TYPE: 1 for the empty button, 2 for notice and 3 for zero. They use
     * startActivity, not the launcher, so returning from them does not refresh this list.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow alertExecutPopuWindow = (AlertExecutPopuWindow) new XPopup.Builder(getActivity())
                .asCustom(new AlertExecutPopuWindow(getActivity()));
        alertExecutPopuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====" + djbh);
                Intent intent1 = new Intent(getActivity(), AddChannelActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("djbh", djbh);
                intent1.putExtra("ydjh", ydjh);
                intent1.putExtra("jzr", zdr);
                intent1.putExtra("NOTICE_TYPE", 1);
                startActivity(intent1);
            }
        });
        alertExecutPopuWindow.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), AddChannelActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("djbh", djbh);
                intent1.putExtra("jzr", zdr);
                intent1.putExtra("ydjh", ydjh);
                intent1.putExtra("NOTICE_TYPE", 2);
                startActivity(intent1);
            }
        });
        alertExecutPopuWindow.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), AddChannelActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("djbh", djbh);
                intent1.putExtra("jzr", zdr);
                intent1.putExtra("ydjh", ydjh);
                intent1.putExtra("NOTICE_TYPE", 3);
                startActivity(intent1);
            }
        });
        alertExecutPopuWindow.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page in index, which showRejectedList has already advanced past the last
        // accepted page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Before opening the detail screen, the whole current list is stored as JSON under
        // "DOC_STATUS_DATA", with the tapped position passed alongside, so that screen can read
        // every row. It is launched in mode 0 through the launcher, so returning reloads unless
        // the result type is 0.
        if (list != null && list.size() > position) {
            ChannelNoticeListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddChannelNoticeActivity.class);
            Gson gson = new Gson();
            String s = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", s);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity
                                           syShowPriceListEntity, boolean isShowPrice) {


    }


    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayMSA73) {
    }
}
