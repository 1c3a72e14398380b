/*
 * Shows one status tab of channel allot documents as a paged, pull-to-refresh list and lets the
 * user act on each row by swipe menu or tap. The tab's type argument becomes the sp, js and jz
 * filter flags that getList sends to AllotPresenter, together with the date range and conditions
 * held by the host ChannelAllotHistoryActivity. The presenter answers through the
 * IAllotContract.View callbacks, and showRejectedList derives each row's RjStatus from the same
 * three flags. Swipe actions are built per row from that status and the MSA151 button permissions,
 * then routed to confirm dialogs, a date picker, presenter calls or AddChannelAllotActivity.
 * Shared state includes the page counter index, the row list shared with the adapter, and
 * timeType, which must be set before the date picker opens.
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
import com.galronex.f8laike.contract.purchase.IAllotContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.AllotPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddChannelAllotActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelAllotHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.ChannelAllotHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for AllotPresenter, as the refresh and load-more listener of srRefresh, and as
 * the row click listener of the adapter.
 */
public class ChannelAllotHistoryFragment extends XDBaseFragment<IAllotContract.View, AllotPresenter>
        implements IAllotContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private FragmentChannelBinding binding;
    private ChannelAllotHistoryAdapter adapter;
    /**
     * Tab filter read from the arguments, where -1 means no filter; getList maps the values 0 to 3
     * onto the sp, js and jz flags.
     */
    private int type = -1;
    /**
     * Filter flags sent with each page request; getList rewrites only some of them for some types,
     * so a flag it skips keeps its earlier value, which is empty at first.
     */
    String sp = "";
    String js = "";
    String jz = "";
    /**
     * Next page number to request, starting at 1; onRefresh resets it and showRejectedList
     * advances it after each accepted page.
     */
    private int index;
    /**
     * Row data handed to the adapter when it is built; swipe menus, menu clicks and item clicks
     * all index into this list, so it must stay in step with the rows the adapter shows.
     */
    List<ChannelAllotListBean.DataBean> list = new ArrayList<>();
    /**
     * Host activity, set in loadData only when the host is a ChannelAllotHistoryActivity; getList
     * sends no request while it is null.
     */
    private ChannelAllotHistoryActivity activity;
    /**
     * Launches AddChannelAllotActivity for viewing or editing, and refreshes the list when that
     * screen returns.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Chosen action for the date-picker flow; doTimeSelectApproval reads it later, after the user
     * confirms a date.
     */
    private int timeType = 0; // 0-审核  1-执行  2-终止

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        // binding is only assigned here, so every method that touches the list or the refresh
        // layout relies on this having run first.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    /**
     * Stores the tab type in the arguments, where initViewsAndEvents reads it through
     * getArguments; a fragment built without arguments would fail there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new ChannelAllotHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // and throws if it is called later.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // This local shadows the fragment's type field, which stays unchanged. It defaults
                // to -1, so a result with no intent or no type extra still triggers a refresh, and
                // only an explicit type 0 skips it.
                int type = -1;
                Intent data = result.getData();
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    if (!TextUtils.isEmpty(data.getStringExtra("message"))) {
                        baseShowToast(data.getStringExtra("message"));

                    }
                }
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public AllotPresenter initPresenter() {
        return new AllotPresenter();
    }

    @Override
    public void loadData() {
        // The recycler view and adapter are set up first, then the host activity is captured, so
        // the first getList started by onRefresh can read the host's filters.
        initRecyclerView();
        if (getActivity() instanceof ChannelAllotHistoryActivity) {
            activity = (ChannelAllotHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {

        // The MSA151 permission list is read once, when the list is set up; the swipe menus look
        // up QX button codes in it.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> ablePermissionList = PermissionUtil.getDocumentPermission("MSA151");
        // These lists record the menu labels in the order their items are added, so a clicked menu
        // position can be turned back into an action name.
        List<String> draftLanbels = new ArrayList<>();
        List<String> acceptanceLanbels = new ArrayList<>();
        binding.rvChannelList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The swipe recycler view calls this to build each row's menus; the viewType argument is
        // used as the index into list, and values out of range get no menu.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            ChannelAllotListBean.DataBean itemData = list.get(viewType);
            // Revoked or executed documents get no swipe actions
            if (itemData.getRjStatus() != ChannelAllotListBean.RjStatus.REVOKE && itemData.getRjStatus() != ChannelAllotListBean.RjStatus.EXECUTE) {
                // Accepted documents can get execute (QX63), terminate (QX62) and reverse-approval
                // (QX72) items. Each is added only when its permission flag is set, in the order
                // the codes appear in the permission list.
                if (itemData.getRjStatus() == ChannelAllotListBean.RjStatus.ACCEPTANCE) {
                    if (ablePermissionList != null) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : ablePermissionList) {
                            if ("QX63".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("执行");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.yellow_text_color);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    // Each item fills the row height and is 54 dp wide, converted
                                    // to pixels for the current screen density.
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    acceptanceLanbels.add("执行");
                                }
                            } else if ("QX62".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("终止");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.them_blue);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    acceptanceLanbels.add("终止");
                                }
                            } else if ("QX72".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("反审");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.hor_color);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    acceptanceLanbels.add("反审");
                                }
                            }
                        }
                    }
                }

                // Draft documents can get approve (QX18), edit (QX48) and delete (QX11) items
                // under the same rules.
                if (itemData.getRjStatus() == ChannelAllotListBean.RjStatus.DRAFT) {
                    if (ablePermissionList != null) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : ablePermissionList) {
                            if ("QX18".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("审核");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.yellow_text_color);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    draftLanbels.add("审核");
                                }
                            } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("修改");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.green_text_color);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    draftLanbels.add("修改");
                                }
                            } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                                if (permissionsDTO.isHasPermission()) {
                                    SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                                    menuItem.setText("删除");
                                    menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    menuItem.setBackground(R.color.red_text_color);
                                    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(menuItem);
                                    draftLanbels.add("删除");
                                }
                            }

                        }
                    }
                }
            }
        });
        // menuBridge.getPosition() is the clicked item's index within the row menu and
        // adapterPosition is the row; the label list for the row's status maps that index to an
        // action. For example, if a draft row shows 审核 then 删除, position 1 reaches the delete
        // branch, provided the labels were recorded in that same order.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            int pos = menuBridge.getPosition();
            if (list != null && list.size() > adapterPosition) {
                ChannelAllotListBean.DataBean data = list.get(adapterPosition);
                if (data.getRjStatus() == ChannelAllotListBean.RjStatus.DRAFT) {
                    String name = draftLanbels.get(pos);
                    switch (name) {
                        case "审核":
                            // The menu is closed and the action run only inside the confirm
                            // handler.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptance(data);
                                }
                            });
                            break;
                        case "修改":
                            // Editing opens the editor at once, with no confirmation.
                            menuBridge.closeMenu();
                            warehousing(data);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(data);
                                }
                            });
                            break;
                    }
                }

                // Accepted rows route execute, terminate and reverse approval the same way, each
                // behind a confirm dialog.
                if (data.getRjStatus() == ChannelAllotListBean.RjStatus.ACCEPTANCE) {
                    String name = acceptanceLanbels.get(pos);
                    switch (name) {
                        case "执行":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    execut(data);
                                }
                            });
                            break;
                        case "终止":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    revoke(data);
                                }
                            });
                            break;
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(data);
                                }
                            });
                            break;
                    }
                }

            }
        });
        // The adapter is built on the same list object that the swipe and click handlers read;
        // money columns show only with the MSA151 price permission.
        adapter = new ChannelAllotHistoryAdapter(list);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA151"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only; the first request comes from the onRefresh call in
        // loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(ChannelAllotListBean.DataBean data) {
        // Sends the reverse approval for the document number, with the current user and current
        // time, as a multipart request to the SY base URL. A status of 1 counts as success and
        // refreshes through showSuccess; any other status shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, data.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if (entity.getStatus() == 1){
                    showSuccess("反审成功");
                } else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void revoke(ChannelAllotListBean.DataBean data) {
        // Terminate always opens the date picker, starting at the current time with rule "0".
        // timeType 2 then sends the confirmed time to revokeChannel.
        timeType = 2;
        showTimeSelect(data,DateUtils.getTime(),"0");

    }

    private void execut(ChannelAllotListBean.DataBean data) {
        timeType = 1;
        // time_rule from SPUtils defaults to "1". Rules "0" and "1" let the user pick a date
        // starting from the document date rq, "2" executes at once with the current time and "3"
        // at once with rq, and any other value does nothing. For example, rule "3" calls
        // executeChannel with the document's rq unchanged.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.executeChannel(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.executeChannel(data.getDjbh(), UserManager.getUserName(), data.getRq());
        }

    }

    private void send(ChannelAllotListBean.DataBean data) {
        // Sends the document through the presenter with the current user and time.
        mPresenter.sendChannel(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void acceptance(ChannelAllotListBean.DataBean data) {
        // Uses the same time_rule branching as execut but approves through acceptChannel; timeType
        // 0 routes a picked date to that same call.
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.acceptChannel(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.acceptChannel(data.getDjbh(), UserManager.getUserName(), data.getRq());
        }
    }

    private void showTimeSelect(ChannelAllotListBean.DataBean data, String timeStr, String timeRule) {
        // The picker starts at timeStr and receives the time rule, and a chosen date goes on to a
        // confirmation popup. It is shown on the host activity's fragment manager, so activity
        // must have been set in loadData.
        CalendarBottomSheetDialogFragment calendarDialogFragment = CalendarBottomSheetDialogFragment.newInstance(timeStr, timeRule);
        calendarDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateString) {
                showAlert(data, dateString);

            }
        });
        calendarDialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelAllotListBean.DataBean data, String dateString) {
        // The popup is seeded with the picked date. Its confirm button passes the popup itself on,
        // so doTimeSelectApproval reads the final time from it.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), dateString));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(data, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(ChannelAllotListBean.DataBean data, AlertTimeRulePopuWindow popu) {
        // Routes the confirmed time by timeType, which acceptance, execut or revoke set before
        // opening the picker; any other value sends nothing.
        if (timeType == 0) {
            mPresenter.acceptChannel(data.getDjbh(), UserManager.getUserName(), popu.getTime());
        } else if (timeType == 1) {
            mPresenter.executeChannel(data.getDjbh(), UserManager.getUserName(), popu.getTime());
        } else if (timeType == 2) {
            mPresenter.revokeChannel(data.getDjbh(), UserManager.getUserName(), popu.getTime());
        }
    }

    private void delete(ChannelAllotListBean.DataBean data) {
        // Deletes by document number only.
        mPresenter.deleteChannelAllot(data.getDjbh());
    }

    private void warehousing(ChannelAllotListBean.DataBean data) {
        // Opens the editor in type 2 with the host's current filter entity, the document number,
        // and the row's zdr value under the jzr key; the result comes back to the launcher's
        // callback.
        Intent intent = new Intent(getContext(), AddChannelAllotActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", data.getDjbh());
        intent.putExtra("jzr", data.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    public void getList() {
        // Without a ChannelAllotHistoryActivity host or its filter entity, no request is made and
        // nothing here finishes the refresh indicator.
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                AppConditionEntity entity = activity.getParentJudge();
                // Type -1 clears all three flags, 0 sends "0" for each, and 1 sends jz "1" with
                // the other two "0". Type 2 sets js and jz to "1", and type 3 sets sp "1" and js
                // "0"; each leaves the remaining flag at its previous value, which is empty unless
                // something else has set it.
                if (type == -1) {
                    sp = "";
                    js = "";
                    jz = "";
                } else if (type == 0) {
                    sp = "0";
                    js = "0";
                    jz = "0";
                } else if (type == 1) {
                    sp = "0";
                    js = "0";
                    jz = "1";
                } else if (type == 2) {
                    js = "1";
                    jz = "1";
                } else if (type == 3) {
                    sp = "1";
                    js = "0";
                }
                // The staff code falls back to an empty string when the user info or its entity is
                // missing.
                UserInfoEntity userInfoEntity = UserManager.getUserInfo();
                String staffCode = "";
                if (userInfoEntity != null) {
                    UserInfoEntity.EntityDTO entityDTO = userInfoEntity.getEntity();
                    if (entityDTO != null) {
                        staffCode = entityDTO.getStaffCode();
                    }
                }
                // A null or empty conditions value becomes an empty string on the host's own
                // filter entity, so the host sees the change as well.
                if (TextUtils.isEmpty(entity.getConditions())) {
                    entity.setConditions("");
                }
                LogUtils.i("获取查询项条件 " + entity.getConditions());
                // Requests page index with 20 rows per page, using the host's document code, date
                // range and conditions; the last two parameters are always empty here.
                mPresenter.getChannelPageList(activity.getDjbh(), index + "", "20", entity.getStartDate(), entity.getEndDate(),
                        sp, js, jz,
                        staffCode, entity.getConditions(), "", "");


            }
        }
    }

    public void setRefreshFragment() {
        // Resets to the first page and reloads only when isAdd() returns true.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1 and clears the no-more-data state before fetching, so load-more
        // works again after the list had reached its end.
        index = 1;
        resetDataNo();
        getList();

    }

    public void clearList() {
        // Clears the shared list in place and redraws, which empties the rows on screen.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showToast(String toastMsg) {
        baseShowToast(toastMsg);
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
        // Ends both the refresh and load-more animations as successful, then hides the loading
        // dialog.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Ends both animations marked as failed, then hides the loading dialog.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();

    }

    @Override
    public void showErrorType(int reqType) {
        // 1002: no network
        if (reqType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();

        } else {
            // Any other code, such as the 1001 used for an empty first page, shows the plain empty
            // view and finishes normally.
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays off until resetDataNo runs, which onRefresh does.
        binding.srRefresh.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(ChannelAllotListBean entity) {
        // A page is accepted only when the response exists and index is within totalPage. For
        // example, with totalPage 3 a request for page 4 falls to the no-more-data branch, and a
        // missing first response clears the list and shows the empty view.
        if (entity != null && index <= entity.getTotalPage()) {
            // A first page replaces the old rows, so the list is cleared before the counter
            // advances.
            if (index == 1) {
                clearList();
            }
            // The counter moves on before the rows are processed, so the next getList asks for the
            // following page.
            index++;
            if (entity.getData() != null) {
                List<ChannelAllotListBean.DataBean> result = entity.getData();
                // Sets each row's status from its flags: jz "1" with js "1" is EXECUTE, jz "1"
                // with sp "1" and js not "1" is REVOKE, other jz "1" rows are ACCEPTANCE, and any
                // other jz value is DRAFT. For example, jz "1", js "0" and sp "1" give REVOKE. The
                // swipe menus depend on this status.
                for (ChannelAllotListBean.DataBean dataBean : result) {
                    String js = dataBean.getJs();
                    String jz = dataBean.getJz();
                    String sp = dataBean.getSp();
                    if ("1".equals(jz)) {
                        if ("1".equals(js)) {
                            dataBean.setRjStatus(ChannelAllotListBean.RjStatus.EXECUTE);
                        } else {
                            if ("1".equals(sp)) {
                                dataBean.setRjStatus(ChannelAllotListBean.RjStatus.REVOKE);
                            } else {
                                dataBean.setRjStatus(ChannelAllotListBean.RjStatus.ACCEPTANCE);
                            }
                        }
                    } else {
                        dataBean.setRjStatus(ChannelAllotListBean.RjStatus.DRAFT);
                    }
                }

                if (index == 1) {
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);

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
        // The loading dialog is hidden on every path, including an empty or final page.
        baseHideLoading();

    }

    @Override
    public void showQudaoInfo(ChannelAllotInfoBean entity) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean entity, int index) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showSuccess(String message) {
        // Runs after a successful action: it shows the message and reloads from page 1, so the
        // row's new status and menus appear.
        LogUtils.i("baseShowToast刷新列表数据");
        baseShowToast(message);
        LogUtils.i("刷新列表数据");
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String message) {
        // Delete and finish results likewise show the message and reload from the first page.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectedGoods) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean entity) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean entity, String id) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page held in index without resetting it; showRejectedList has already moved
        // it past the last loaded page.
        getList();

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isPinkage, boolean isTax) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the document in type 0. The whole current list is stored as JSON in SPUtils under
        // DOC_STATUS_DATA, and the tapped position goes in the intent, so the two together
        // identify the row within that saved list.
        if (list != null && list.size() > position) {
            ChannelAllotListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddChannelAllotActivity.class);
            String result = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", result);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }
}
