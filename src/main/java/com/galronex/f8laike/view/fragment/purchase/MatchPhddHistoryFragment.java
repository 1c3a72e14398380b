/*
 * Shows a paged history list of match documents fetched through MatchPhddPresenter, filtered by
 * this tab's type and by the host activity's date range, conditions, document number and remark.
 * Each loaded row gets a status from its jz and sp flags, and that status plus the button
 * permissions under "MSA121" decide which swipe menu items the row shows. A menu tap is mapped
 * back to an action by its label, confirmed in a dialog, and passed to the presenter or a network
 * helper; accept and revoke first go through a calendar sheet and a time popup. Shared state ties
 * the steps together: index is the next page to request, timeType says which call follows a chosen
 * time, and djbh and zdr hold the row being executed until a popup or presenter callback needs
 * them. Success callbacks show a toast and reload from page 1.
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
import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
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
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPhddPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.AddMatchPhddActivity;
import com.galronex.f8laike.view.activity.purchase.MatchPhddHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MatchPhddHistoryFragment extends XDBaseFragment<IMatchPhddContract.View, MatchPhddPresenter>
        implements IMatchPhddContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Inflated in getLayoutView; every refresh, list and swipe-menu call goes through its
     * srRefresh and rvChannelList views.
     */
    private FragmentChannelBinding binding;
    private MatchHistoryAdapter adapter;
    /**
     * Query flags sent with each page request; getList sets them from type, and they stay "" if
     * type is -1.
     */
    String qr = "";
    String jz = "";
    /**
     * Tab type read from the arguments set by newInstance; getList maps 0, 1 and 2 to qr/jz pairs.
     */
    private int type = -1;
    /**
     * Set in loadData only when the host is a MatchPhddHistoryActivity; getList sends nothing
     * while it is null, and warehousing and showTimeSelect read it for the condition and the
     * fragment manager.
     */
    private MatchPhddHistoryActivity activity;
    /**
     * Loaded rows, shared with the adapter; the swipe creator, the menu listener and onItemClick
     * all index it by adapter position.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Next page number to request: onRefresh resets it to 1 and showRejectedList advances it after
     * each page it accepts.
     */
    private int index;
    /**
     * Used for the edit and detail screens so their result can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Tells doTimeSelectApproval what to do with the chosen time: 0 accepts the document, 2
     * revokes it.
     */
    private int timeType = 0;
    /**
     * Document number and zdr of the row picked for execution, stored by execute because the
     * execute popup and showStockInfo run later and have no row of their own.
     */
    private String djbh;
    private String zdr;

    @Override
    protected View getLayoutView(ViewGroup parent) {
        // attachToRoot is false because the root is returned to the base class rather than added
        // to parent here.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    /**
     * Puts the tab type in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MatchPhddHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Expects the Bundle built by newInstance.
        type = getArguments().getInt("type");
        // registerForActivityResult must run before the fragment reaches STARTED, so the launcher
        // is set up here on the init path and not when a row is tapped.
        initLauncher();
    }

    /**
     * Callback for screens opened through launcher: it shows the returned "message" if there is
     * one and reloads from page 1 unless the returned "type" extra is 0. Example: a result with no
     * Intent leaves the local type at -1, so the list still reloads.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {


                        Intent data = result.getData();
                        // Shadows the field type; it only holds the type extra of the returned
                        // result.
                        int type = -1;
                        if (data != null) {
                            type = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message))
                                baseShowToast(message);
                        }

                        if (type != 0) {
                            onRefresh(binding.srRefresh);
                        }


                    }
                });
    }

    @Override
    public MatchPhddPresenter initPresenter() {
        return new MatchPhddPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before the first page arrives in showRejectedList, and activity
        // must be set before onRefresh, since getList does nothing without it.
        initRecyclerView();
        if (getActivity() instanceof MatchPhddHistoryActivity)
            activity = (MatchPhddHistoryActivity) getActivity();
        onRefresh(binding.srRefresh);
    }

    /**
     * Builds the swipe menus and their click handling, then the adapter and the refresh listeners.
     * Button permissions are read once, so a permission change shows only after the view is built
     * again. listRight collects draft labels and listLeft collects accepted labels, and the menu
     * listener looks a label up in them by menu position.
     */
    private void initRecyclerView() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA121");
        List<String> listLeft = new ArrayList<>();
        List<String> listRight = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Runs for each row position when its menu is created; the menu stays empty when the
        // position is out of range or the row is in REVOKE status.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {

            // Guards positions that are not backed by loaded data.
            if (position >= this.list.size())
                return;

            MatchListBean.DataBean dataBean = this.list.get(position);

            // 不可操作状态
            if (dataBean.getStatus() == MatchListBean.RjStatus.REVOKE) {
                return;
            }

            // 草稿状态
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                // This list is the permission list from above, which shadows the field; rows are
                // read through this.list. Items are added in the order the permissions come back,
                // not in the order of the branches below.
                if (list != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO str : list) {
                        // Each button code adds its item only when the entry's permission flag is
                        // true.
                        if ("QX18".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem shenhe = new SwipeMenuItem(getContext());// 各种文字和图标属性设置。
                                shenhe.setText("审核");
                                shenhe.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                shenhe.setBackground(R.color.yellow_text_color);// 背景颜色。
                                shenhe.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                shenhe.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(shenhe);// 添加到菜单。
                                // The DRAFT branch of the menu listener reads this label back by
                                // menu position.
                                listRight.add("审核");
                            }
                        } else if ("QX48".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem xiugai = new SwipeMenuItem(getContext());
                                xiugai.setText("修改");
                                xiugai.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                xiugai.setBackground(R.color.green_text_color);// 背景颜色。
                                xiugai.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                xiugai.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(xiugai);// 添加到菜单。
                                listRight.add("修改");
                            }
                        } else if ("QX11".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem shanChu = new SwipeMenuItem(getContext());
                                shanChu.setText("删除");
                                shanChu.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                shanChu.setBackground(R.color.red_text_color);// 背景颜色。
                                shanChu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                shanChu.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(shanChu);// 添加到菜单。
                                listRight.add("删除");
                            }
                        }

                    }
                }
            }
            // 已审核
            if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                if (list != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO str : list) {
                        if ("QX63".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem shenhe = new SwipeMenuItem(getContext());// 各种文字和图标属性设置。
                                shenhe.setText("执行");
                                shenhe.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                shenhe.setBackground(R.color.them_blue);// 背景颜色。
                                shenhe.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                shenhe.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(shenhe);// 添加到菜单。
                                // Read back by the ACCEPTANCE branch of the menu listener.
                                listLeft.add("执行");
                            }
                        } else if ("QX62".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem xiugai = new SwipeMenuItem(getContext());
                                xiugai.setText("终止");
                                xiugai.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                xiugai.setBackground(R.color.text_color_theme_red_50);// 背景颜色。
                                xiugai.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                xiugai.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(xiugai);// 添加到菜单。
                                listLeft.add("终止");
                            }
                        } else if ("QX72".equals(str.getButtonCode())) {
                            if (str.isHasPermission()) {

                                SwipeMenuItem shanChu = new SwipeMenuItem(getContext());
                                shanChu.setText("反审");
                                shanChu.setTextColor(getContext().getResources().getColor(R.color.white));// 文字颜色。
                                shanChu.setBackground(R.color.hor_color);// 背景颜色。
                                shanChu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                shanChu.setWidth(CommonUtils.dip2px(getContext(), 54));// 一个按钮的宽度。
                                rightMenu.addMenuItem(shanChu);// 添加到菜单。
                                listLeft.add("反审");
                            }
                        }

                    }
                }
            }

        });
        // 在Item中的菜单点击监听。
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {

            // Index of the tapped item within the row's menu, used to look up its label.
            int menuPosition = menuBridge.getPosition();// 注意：菜单的顺序就是你添加的顺序。

            // Checks that the row still exists, since the data can change while a menu is open.
            if (this.list == null || this.list.size() <= position)
                return;
            MatchListBean.DataBean dataBean = this.list.get(position);

            MatchListBean.RjStatus status = dataBean.getStatus();
            // Draft rows offer 审核, 修改 and 删除; accept and delete ask for confirmation first and
            // close the menu only when the user confirms.
            if (status == MatchListBean.RjStatus.DRAFT) {
                // 获取点击菜单的文字。
                String title = listRight.get(menuPosition);
                switch (title) {
                    case "审核":
                        // Cancelling the dialog leaves the menu open and sends nothing.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                menuBridge.closeMenu();
                                acceptance(dataBean);
                            }
                        });

                        break;
                    case "修改":
                        // Editing opens a screen, so no confirmation is asked for.
                        menuBridge.closeMenu();
                        warehousing(dataBean);
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                menuBridge.closeMenu();
                                delete(dataBean);
                            }
                        });

                        break;
                }
            }

            // Accepted rows map to execute, revoke (终止) and reverse approval (反审), each behind a
            // confirmation dialog.
            if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                String title = listLeft.get(menuPosition);
                switch (title) {
                    case "执行":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                menuBridge.closeMenu();
                                execute(dataBean);
                            }
                        });
                        break;
                    case "终止":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                menuBridge.closeMenu();
                                revoke(dataBean);
                            }
                        });
                        break;
                    case "反审":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View vv) {
                                menuBridge.closeMenu();
                                reverseApproval(dataBean);
                            }
                        });
                        break;
                }
            }


        });

        // The adapter wraps this.list, so clearList and the loaded pages show through it; amounts
        // are shown only if the "MSA121" price permission allows it.
        adapter = new MatchHistoryAdapter(this.list);
        adapter.setType("phdd");
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA121"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only, without calling onRefresh; loadData starts the first
        // load itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 反审
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sends the document number as the query parameter, the user name as form data and the
        // current time from DateUtils.getTime in the slot named fileContentBase64. A result with
        // status 1 goes to showSuccess, which shows a toast and reloads the list; any other status
        // shows the server message.
        String queryParam = dataBean.getDjbh();

        String formData = UserManager.getUserName();
        String fileContentBase64 = DateUtils.getTime();

        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                queryParam,
                formData,
                fileContentBase64,
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity  result) {
                        if(result.getStatus() ==1){
                            showSuccess("反审成功");
                        }else{
                            showErrorToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

    }

    /**
     * Revoking always offers the current time with rule "0"; the time chosen in the popup goes to
     * revokePhdd through doTimeSelectApproval, because timeType is set to 2 first.
     */
    private void revoke(MatchListBean.DataBean dataBean) {
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }

    /**
     * Stores the row's keys before the popup is shown, so a later execute on another row replaces
     * them.
     */
    private void execute(MatchListBean.DataBean dataBean) {
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        showExecutDialog();
    }

    /**
     * The stored time_rule (default "1") picks the accept path: "0" and "1" open the calendar at
     * the document date, "2" accepts at once with the current time, "3" accepts at once with the
     * document date, and any other value does nothing. Example: with "2" stored, acceptPhdd(djbh,
     * user name, now) is sent with no dialog.
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        // Set before the calendar opens, so the time popup's confirm leads to acceptPhdd.
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }

    }

    /**
     * Calendar sheet, then time popup, then doTimeSelectApproval; the sheet is shown on the host
     * activity's fragment manager, so activity must be set by then.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String date, String time_rule) {
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(date, time_rule);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });

        bottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The time is read from pop.getTime() when the confirm button is tapped, not from the time
     * argument, so any change made in the popup is what gets sent.
     */
    private void showAlert(MatchListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow pop = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        pop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + pop.getTime());
                doTimeSelectApproval(dataBean, pop);
            }
        });
        pop.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow pop) {
        // Any timeType other than 0 or 2 sends nothing.
        if (timeType == 0) {
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), pop.getTime());
        } else if (timeType == 2) {
            mPresenter.revokePhdd(dataBean.getDjbh(), UserManager.getUserName(), pop.getTime());
        }
    }

    private void delete(MatchListBean.DataBean dataBean) {
        // Called only after the delete dialog is confirmed; the result comes back through
        // showSuccessDelete, which reloads the list.
        mPresenter.deletePhdd(dataBean.getDjbh());
    }

    /**
     * Opens the edit screen with type 2 and the host's query condition; the launcher callback
     * reloads the list when the screen returns.
     */
    private void warehousing(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddMatchPhddActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * Builds one page request from the host activity's filters: page number index, page size 20,
     * the date range, the qr/jz pair for this tab, the user's staff code, the conditions and the
     * remark.
     */
    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity parentJudge = activity.getParentJudge();
            UserInfoEntity userInfo;
            String staffCode = "";
            if (type != -1) {
                // Example: type 1 sends qr "0" and jz "1"; type 2 sends "1" and "1".
                if (type == 0) {
                    qr = "0";
                    jz = "0";
                } else if (type == 1) {
                    qr = "0";
                    jz = "1";
                } else if (type == 2) {
                    qr = "1";
                    jz = "1";
                }
            }
            // staffCode stays "" when there is no logged-in user info.
            if ((userInfo = UserManager.getUserInfo()) != null && userInfo.getEntity() != null) {

                staffCode = userInfo.getEntity().getStaffCode();
            }

            // A null or empty condition string is replaced with "" before it is logged and sent.
            if (TextUtils.isEmpty(parentJudge.getConditions())) {
                parentJudge.setConditions("");
            }

            LogUtils.i("获取查询项条件 " + parentJudge.getConditions());
            mPresenter.getPhddPageList(activity.getDjbh(), index + "", "20", parentJudge.getStartDate(), parentJudge.getEndDate(), qr,
                    jz, staffCode, parentJudge.getConditions(), activity.getRemark());
        }
    }

    /**
     * Reload from page 1 that the host can call; it does nothing unless isAdd() is true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is not cleared here; showRejectedList clears it when page 1 arrives, so old
        // rows stay visible until then.
        index = 1;
        // Turns load-more back on if an earlier page ended with no more data.
        resetDataNo();
        getList();
    }

    /**
     * Empties the list shared with the adapter and redraws; the adapter check covers calls made
     * before initRecyclerView has run.
     */
    public void clearList() {
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
        // Ends both the refresh and the load-more spinner, because either one may have started the
        // request.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Ends both spinners in the failed state.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errType) {
        // Error type 1002 shows the no-network empty view and ends loading as failed; any other
        // type shows the normal empty view and ends it normally.
        if (errType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String errMsg) {
        baseShowToast(errMsg);
    }

    /**
     * The contract callbacks left empty below do nothing on this screen.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    /**
     * Called after getStockInfo for execute options 4 and 5; it opens the notice screen with the
     * djbh and zdr stored by execute, the option as NOTICE_TYPE and the returned stock info.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean bean, int type) {
        Intent intent = new Intent(getActivity(), AddMatchNoticeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", zdr);
        intent.putExtra("NOTICE_TYPE", type);
        intent.putExtra("notice_info", bean);
        startActivity(intent);
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity bean, boolean isUpdate) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String message) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean entity) {

    }

    @Override
    public void refreshDataNo() {
        // Ends load-more and stops the footer from asking for more pages until resetDataNo runs.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * A page is accepted while index is at most the total page count. Example: with 3 pages and
     * index 3 the page is added and index becomes 4; the next load-more asks for page 4, which
     * fails this check and turns to refreshDataNo. When page 1 is accepted the list is cleared
     * first.
     */
    @Override
    public void showRejectedList(MatchListBean bean) {
        if (null != bean && index <= bean.getTotalPage()) {
            if (index == 1) {
                clearList();
            }
            // index is advanced before the rows are added, so by the check below it is at least 2
            // and addData is the branch taken.
            index++;
            if (bean.getData() != null) {
                List<MatchListBean.DataBean> list = bean.getData();
                for (MatchListBean.DataBean d : list) {

                    // Status comes from two flags: jz "1" with sp "1" is REVOKE (no swipe menu),
                    // jz "1" alone is ACCEPTANCE, and anything else, null included, is DRAFT.
                    String jz = d.getJz();
                    String sp = d.getSp();

                    // 不可操作
                    if ("1".equals(jz) && "1".equals(sp)) {
                        d.setStatus(MatchListBean.RjStatus.REVOKE);
                    } else if ("1".equals(jz)) {
                        // 已审核状态
                        d.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    } else {
                        // 待审核状态
                        d.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }

                if (index == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        } else {
            // No usable page: on page 1 the list is cleared and the empty view shown; on later
            // pages load-more is closed with no more data.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }
        // Hides loading on every path, whether or not the page was used.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String message) {
        // Also reached from reverseApproval; the reload goes through onRefresh, so paging starts
        // again at 1.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showWarehouse(MatchWarehouseBean bean) {

    }

    @Override
    public void showSuccessDelete(String message) {
        // Reload from page 1 so the deleted row is gone.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void updateResult() {

    }

    /**
     * Requests the page in index, which showRejectedList advanced after the last accepted page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Guards against a click position that has no loaded row.
        if (list != null && list.size() > i) {
            MatchListBean.DataBean dataBean = list.get(i);
            Intent intent = new Intent(getContext(), AddMatchPhddActivity.class);
            // Saves every loaded row as JSON under "DOC_STATUS_DATA" and passes the tapped
            // position, so the detail screen can read the whole loaded list and not just this row.
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", i);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            // type 0 opens the screen in view mode, unlike the type 2 used by warehousing; the
            // returned result is handled by the launcher callback.
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    @Override
    public int getLayoutId() {
        // The view comes from getLayoutView through the binding, not from a layout id.
        return 0;
    }

    /**
     * Execute options 4 and 5 first fetch stock info and open the notice screen from
     * showStockInfo; any other option opens it straight away. Both paths use the djbh and zdr that
     * execute stored.
     */
    private void showExecutDialog() {
        AlertExecutListPopuWindow executListPopuWindow = (AlertExecutListPopuWindow) new XPopup.Builder(getActivity())
                .asCustom(new AlertExecutListPopuWindow(getActivity()));
        executListPopuWindow.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean type) {
                if (type.getIndex() == 4 || type.getIndex() == 5) {

                    mPresenter.getStockInfo(djbh, type.getIndex());
                } else {
                    Intent intent = new Intent(getActivity(), AddMatchNoticeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", zdr);
                    intent.putExtra("NOTICE_TYPE", type.getIndex());
                    startActivity(intent);
                }
            }
        });
        executListPopuWindow.show();
    }
}
