/*
 * Shows one status tab of Hdck documents as a paged list with swipe actions; the host
 * HdckHistoryActivity supplies the djbh and filter conditions. getList sends the page request
 * through HdckdPresenter, and showRejectedList gives each returned row a status from its sh, js
 * and sp flags and appends it. The swipe menu for each row is built from the button permissions of
 * document code MSA5003. A menu click finds its action by label, asks for confirmation where
 * needed, and calls the presenter; success callbacks reload from page 1. AddHdckActivity is opened
 * through a result launcher whose callback also reloads, so initViewsAndEvents must run first to
 * set type and register that launcher.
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
import com.galronex.f8laike.contract.purchase.IHdckdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.HdckdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.store.AddHdckActivity;
import com.galronex.f8laike.view.activity.store.HdckHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.HdckHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class HdckHistoryFragment extends XDBaseFragment<IHdckdContract.View, HdckdPresenter>
        implements IHdckdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private FragmentChannelBinding binding;

    /**
     * Status tab chosen by newInstance. -1 means no status filter, and getList maps 0 to 3 onto
     * the sh, js and sp filter values.
     */
    private int type = -1;
    /**
     * Query filter strings written by getList from type just before each request and sent as they
     * are.
     */
    String sh = "";
    String js = "";
    String sp = "";
    /**
     * Rows on screen, handed to the adapter. Swipe menus, menu clicks and item clicks all index
     * into it by adapter position, so those positions are only valid while it matches the adapter.
     */
    List<HdckListBean.DataBean> list = new ArrayList<>();
    private HdckHistoryAdapter adapter;
    /**
     * Next page to request. onRefresh resets it to 1, and showRejectedList adds one after each
     * accepted page, so onLoadMore asks for the following page.
     */
    private int index;

    /**
     * Host screen, set in loadData only when the activity is a HdckHistoryActivity. getList,
     * warehousing and showTimeSelect all read it.
     */
    private HdckHistoryActivity activity;
    /**
     * Opens AddHdckActivity for both viewing and editing; its callback decides whether the list
     * reloads.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Stores type in the arguments Bundle, which initViewsAndEvents reads back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new HdckHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Reads the Bundle set by newInstance, so the fragment has to be created through that
        // factory.
        type = getArguments().getInt("type");
        initLauncher();
    }

    /**
     * Registration is done during setup because AndroidX does not allow registering for a result
     * once the fragment is started.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Stays -1 when the result has no Intent, so a plain back press also triggers a
                // reload.
                int type1 = -1;
                Intent data = result.getData();
                if (data != null) {
                    type1 = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                // Only an explicit type extra of 0 skips the reload. For example, a result with
                // type 2 and a message shows the message as a toast and then refreshes the list.
                if (type1 != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public HdckdPresenter initPresenter() {
        return new HdckdPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before onRefresh, because the page callback and showErrorType
        // both write to it.
        initRecyclerView();
        if (getActivity() instanceof HdckHistoryActivity) {
            activity = (HdckHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // May be null; then neither draft nor send rows get any menu items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA5003");
        // Labels of the draft and send items in the order they were added. The menu click listener
        // turns a clicked item position back into an action by reading these lists.
        List<String> draftMenuNames = new ArrayList<>();
        List<String> sendMenuNames = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);

        // Runs for each row as it is laid out. Only DRAFT and SEND rows get items; CANCEL returns
        // early, and EXECUTE matches neither branch, so it gets none.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // A row position can be past the end of list while the data is being replaced, so no
            // menu is built for it.
            if (position >= list.size()) {
                return;
            }
            HdckListBean.DataBean dataBean = list.get(position);
            if (dataBean.getStatus() == HdckListBean.RjStatus.CANCEL) {
                // 已终止
                return;
            }

            // 草稿：审核、修改、删除
            if (dataBean.getStatus() == HdckListBean.RjStatus.DRAFT && documentPermission != null) {

                // Items appear in the order of the permission list, not in a fixed order. Codes
                // QX18, QX48 and QX11 add 审核, 修改 and 删除 only when isHasPermission is true.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                    if ("QX18".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("审核");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.yellow_text_color);
                            // -1 is the MATCH_PARENT value, so the item fills the row height. The
                            // width of 54 dp is converted to pixels for the device.
                            swipeMenuItem.setHeight(-1);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(swipeMenuItem);
                            draftMenuNames.add("审核");
                        }

                    } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            // 修改
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("修改");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.green_text_color);
                            swipeMenuItem.setHeight(-1);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(swipeMenuItem);
                            draftMenuNames.add("修改");
                        }

                    } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            // 删除
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("删除");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.red_text_color);
                            swipeMenuItem.setHeight(-1);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(swipeMenuItem);
                            draftMenuNames.add("删除");
                        }

                    }
                }

            }

            if (dataBean.getStatus() == HdckListBean.RjStatus.SEND && documentPermission != null) {

                // Same pattern for SEND rows: code QX63 adds 执行 and QX62 adds 终止, each only with
                // permission.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO1 : documentPermission) {
                    if ("QX63".equals(buttonPermissionsDTO1.getButtonCode())) {
                        if (buttonPermissionsDTO1.isHasPermission()) {
                            // 执行
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("执行");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.them_blue);
                            swipeMenuItem.setHeight(-1);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(swipeMenuItem);
                            sendMenuNames.add("执行");
                        }

                    } else if ("QX62".equals(buttonPermissionsDTO1.getButtonCode())) {
                        if (buttonPermissionsDTO1.isHasPermission()) {
                            // 终止
                            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
                            swipeMenuItem.setText("终止");
                            swipeMenuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            swipeMenuItem.setBackground(R.color.hor_color);
                            swipeMenuItem.setHeight(-1);
                            swipeMenuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(swipeMenuItem);
                            sendMenuNames.add("终止");
                        }

                    }
                }

            }

        });

        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // Position of the tapped item inside the right menu. It is used as an index into
            // draftMenuNames or sendMenuNames to recover the label.
            int menuPosition = menuBridge.getPosition();
            // Guards against a row index past the end of list, for example after the list was
            // cleared by a reload.
            if (list != null && list.size() > adapterPosition) {
                HdckListBean.DataBean dataBean = list.get(adapterPosition);

                // 草稿：审核、修改、删除
                if (dataBean.getStatus() == HdckListBean.RjStatus.DRAFT) {
                    // Each case keys on the label, not the position, because which items exist
                    // depends on the permissions.
                    String msg = draftMenuNames.get(menuPosition);
                    switch (msg){
                        case "审核":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                    "该单据是否真的审核吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The menu closes only when the user confirms.
                                            // Dismissing the dialog leaves it open.
                                            menuBridge.closeMenu();
                                            send(dataBean);
                                        }
                                    });
                            break;
                        case "修改":
                            // Editing has no confirm step; it opens the edit screen right away.
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                    "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            delete(dataBean);
                                        }
                                    });
                            break;
                        default:
                            break;

                    }

                }
                if (dataBean.getStatus() == HdckListBean.RjStatus.SEND) {
                    // SEND rows use the separate sendMenuNames, so menuPosition 0 means the first
                    // send item even when draft items exist too.
                    String msg2 = sendMenuNames.get(menuPosition);
                    switch (msg2){
                        case "执行":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                    "该单据是否真的执行吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            acceptance(dataBean);
                                        }
                                    });
                            break;
                        case "终止":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                    "该单据是否真的终止吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            cancel(dataBean);
                                        }
                                    });
                            break;

                        default:
                            break;

                    }
                }

            }
        });
        // The adapter gets the shared list, the tab type and whether prices may be shown for
        // MSA5003.
        adapter = new HdckHistoryAdapter(list);
        adapter.setType(type);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA5003"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only the refresh animation starts here; loadData requests page 1 through onRefresh.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Asks the presenter to cancel this djbh, stamped with the SY user name and the current time.
     */
    private void cancel(HdckListBean.DataBean dataBean) {
        mPresenter.cancelHdck(dataBean.getDjbh(),
                UserManager.getSYUserName(),
                DateUtils.getTime());

    }

    private void send(HdckListBean.DataBean dataBean) {
        // The time_rule setting, default "1", decides which date the send uses. "0" and "1" let
        // the user pick a date starting from rq. "2" sends the current time and "3" sends the
        // document date rq. Any other value sends nothing.
        String timeSet = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeSet);
        if ("0".equals(timeSet)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeSet);
        } else if ("1".equals(timeSet)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeSet);
        } else if ("2".equals(timeSet)) {
            // 以当前日期  不可选
            mPresenter.sendHdck(dataBean.getDjbh(),
                    UserManager.getUserName(),
                    DateUtils.getTime());
        } else if ("3".equals(timeSet)) {
            // 以单据日期  不可选
            mPresenter.sendHdck(dataBean.getDjbh(),
                    UserManager.getUserName(),
                    dataBean.getRq());
        }

    }

    /**
     * Opens the calendar on the host's fragment manager with rq and timeSet. A chosen date leads
     * to the confirm popup, not straight to the request.
     */
    private void showTimeSelect(HdckListBean.DataBean dataBean, String rq, String timeSet) {
        CalendarBottomSheetDialogFragment calendarBottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(rq, timeSet);
        calendarBottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);

            }
        });
        calendarBottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(HdckListBean.DataBean dataBean, String selectedDate) {
        // The popup starts from the date picked in the calendar.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                // Sends what alert.getTime() returns at confirm time, under
                // UserManager.getUserName rather than the SY user name used by cancel and
                // acceptance.
                mPresenter.sendHdck(dataBean.getDjbh(),
                        UserManager.getUserName(),
                        alert.getTime());
            }
        });
        alert.show();
    }


    /**
     * Sends djbh, the SY user name and the current time as a multipart request to SYBaseUrl. A
     * status of 1 goes through showSuccess, which shows a toast and reloads. Any other status
     * shows the response message. A transport failure shows nothing.
     */
    private void reverseApproval(HdckListBean.DataBean dataBean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,
                dataBean.getDjbh(),
                UserManager.getSYUserName(),
                DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        if (response.getStatus() == 1) {
                            // 反审核成功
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

    /**
     * Asks the presenter to execute this djbh under the SY user name at the current time.
     */
    private void acceptance(HdckListBean.DataBean dataBean) {
        LogUtils.i("===========" + UserManager.getSYUserName());
        mPresenter.executeHdck(dataBean.getDjbh(),
                UserManager.getSYUserName(),
                DateUtils.getTime());

    }

    private void delete(HdckListBean.DataBean dataBean) {
        // Only djbh is sent for a delete.
        mPresenter.deleteHdck(dataBean.getDjbh());
    }

    /**
     * Opens the edit screen with the host's filter condition, the djbh, and zdr under the key jzr.
     * Type 2 marks this as an edit, not the view mode 0 used by onItemClick.
     */
    private void warehousing(HdckListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddHdckActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    public void getList() {
        // Without a host or host condition nothing is requested, and the refresh indicator gets no
        // finish call from here.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            // For example, type 1 sends sh "1", js "0" and sp "0", while type 2 sends sp "" so it
            // does not filter on sp. A type outside -1 to 3 keeps the previous values.
            if (type == -1) {
                sh = "";
                js = "";
                sp = "";
            } else if (type == 0) {
                // 草稿状态  未审核 未接收  未审批
                sh = "0";
                js = "0";
                sp = "0";
            } else if (type == 1) {
                // 已经审核  未接收   未审批
                sh = "1";
                js = "0";
                sp = "0";
            } else if (type == 2) {
                // 已经审核  已经接收完毕
                sh = "1";
                js = "1";
                sp = "";
            } else if (type == 3) {
                // 已作废
                sh = "1";
                js = "0";
                sp = "1";
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- "
                    + condition.getStartDate() + "---" + condition.getEndDate() + "---");

            // Falls back to "" when there is no stored user or entity.
            String staffCode = "";
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // Replaces an empty or null condition string with "" on the shared condition object
            // itself, so the request never gets null.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + condition.getConditions());
            // Page number as a string with a fixed page size of 10, followed by dates, status
            // flags, staff, conditions and shop code.
            mPresenter.getHdckPageList(activity.getDjbh(), "" + index, "10",
                    condition.getStartDate(), condition.getEndDate(), sh, js, sp, staffCode
                    , condition.getConditions(), "", UserManager.getSYUserShopCode());
        }
    }


    /**
     * Entry point the host can call to reload. It does nothing unless isAdd() returns true, and
     * only then is the binding used.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // index must be 1 before getList so showRejectedList clears the old rows. resetDataNo lets
        // load-more work again after an earlier "no more data" state.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * Empties the shared list and redraws the adapter if it exists, so it also works before
     * initRecyclerView.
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
    public void showLoading(String loading) {
        baseShowLoading(loading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends whichever gesture, pull or load-more, started the request, and hides the loading
        // dialog.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both gestures as failed instead of successful.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // 1002：无网络
        if (type == 1002) {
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
        // Stops load-more until resetDataNo is called by onRefresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showSuccessDelete(String msg) {
        // Delete, finish and generic success each toast and then reload from page 1, because an
        // action can change a row's status or remove it.
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);

        onRefresh(binding.srRefresh);
    }

    @Override
    public void showRejectedList(HdckListBean bean) {
        // Accepts the page while index is at most getTotalCount. For example, with getTotalCount
        // 3, pages 1 to 3 load and index ends at 4; the next load-more fails the test and reaches
        // refreshDataNo. A null bean or a getTotalCount of 0 on page 1 clears the list and shows
        // the empty view.
        if (bean != null && index <= bean.getTotalCount()) {
            if (index == 1) {
                clearList();
            }

            // Advances before the rows are added, so a later onLoadMore asks for the next page.
            index = index + 1;
            if (bean.getData() != null) {
                List<HdckListBean.DataBean> data = bean.getData();
                for (HdckListBean.DataBean dd : data) {
                    String sh = dd.getSh();
                    String js = dd.getJs();
                    String sp = dd.getSp();
                    // The EXECUTE test must come before the sp test, because an executed row may
                    // also have sp "1" and would otherwise become CANCEL. Any other mix without sp "1"
                    // falls to DRAFT; for example sh "0", js "1", sp "0" gives DRAFT.
                    if ("1".equals(sh) && "1".equals(js)) {
                        dd.setStatus(HdckListBean.RjStatus.EXECUTE);
                    } else if ("1".equals(sh) && !"1".equals(js) && !"1".equals(sp)) {
                        dd.setStatus(HdckListBean.RjStatus.SEND);
                    } else if ("1".equals(sp)) {
                        dd.setStatus(HdckListBean.RjStatus.CANCEL);
                    } else {
                        dd.setStatus(HdckListBean.RjStatus.DRAFT);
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
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }


    /**
     * The remaining IHdckdContract.View callbacks serve other screens; this list leaves them
     * empty.
     */
    @Override
    public void showHdckMain(HdckMainBean bean) {

    }


    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String msg) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean qudaoBean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean saveBean) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showQudaoInfoZz(HdckTransferBean bean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> titles) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean showMoney) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public int getLayoutId() {
        // The view comes from getLayoutView's binding, so no layout id is given.
        return 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the index left by the last accepted page and does not reset it, unlike onRefresh.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if (list != null && list.size() > position) {
            HdckListBean.DataBean dataBean = list.get(position);
            // 进入详情页面！

            Intent intent = new Intent(getContext(), AddHdckActivity.class);
            Gson gson = new Gson();
            // Saves the whole current list as JSON under DOC_STATUS_DATA and passes the tapped
            // position, so the opened screen gets both. This JSON can be large for long lists
            // because every loaded page is included.
            String json = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            // Type 0 opens the document for viewing. A result carrying type 0 skips the reload in
            // the launcher callback.
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }

    }
}
