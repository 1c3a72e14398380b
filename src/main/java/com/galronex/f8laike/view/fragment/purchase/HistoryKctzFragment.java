/*
 * Shows one tab of a paged Kctz document history, where the type argument selects the sh/jz flags
 * sent to KctzPresenter. Requests go from getList through the presenter to showRejectedList, which
 * derives each row's status from its sh/jz strings and adds the row to list, the row store read by
 * the adapter, swipe menus and click handlers. Swipe actions depend on row status and the user's
 * button permissions, and most of them end with a toast and onRefresh, back to page 1. Acceptance
 * and booking follow a stored time rule, and the timeType field tells the date dialog which of the
 * two it completes.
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
import com.galronex.f8laike.contract.purchase.IKctzContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.KctzPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddKctzActivity;
import com.galronex.f8laike.view.activity.purchase.KctzHistoryActivity;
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
 * Implements the contract's view so the presenter can push page data and action results back, and
 * also acts as refresh, load-more and row-click listener for its own list.
 */
public class HistoryKctzFragment extends XDBaseFragment<IKctzContract.View, KctzPresenter> implements
        IKctzContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private FragmentChannelBinding binding;
    private MatchHistoryAdapter adapter;
    /**
     * Page number of the next page to request; onRefresh sets it to 1 and showRejectedList
     * advances it after each page received, so after two pages it is 3.
     */
    private int index;
    /**
     * Host activity, set only in loadData when the host is a KctzHistoryActivity; it supplies the
     * filter conditions, the document number, the Md flag and the fragment manager.
     */
    private KctzHistoryActivity activity;
    private int type = -1;//0 草稿 1 待记账 2 已记账
    /**
     * sh and jz are the review and bookkeeping flags sent with every page request; getList sets
     * them from type, and for a type outside 0 to 2 they keep their last values, which start as
     * empty strings.
     */
    String sh = "";
    String jz = "";
    /**
     * Row store for the list: passed to the adapter, emptied by clearList, and read by position in
     * the swipe menu creator, the menu click handler and onItemClick.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Which action a date dialog completes: 0 for acceptance, 1 for the booking path through
     * revoke. It is set when the action starts and read only when the user confirms the time
     * popup.
     */
    private int timeType = 0;


    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(this.getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Only place the "type" argument is stored; initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new HistoryKctzFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without
        // newInstance's "type" would request drafts.
        type = getArguments().getInt("type");
        initLauncher();
    }

    /**
     * 初始化Launcher
     */
    private void initLauncher() {
        // One launcher serves both the edit screen opened by warehousing and the detail screen
        // opened by onItemClick.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The returned "type" decides the reload: 0 skips it, while any other value, or no
                // result data at all as after a plain back press, reloads page 1. A non-empty
                // "message" extra is shown as a toast first.
                int resultType = -1;
                Intent data = result.getData();
                if (data != null) {
                    resultType = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (resultType != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public KctzPresenter initPresenter() {
        return new KctzPresenter();
    }

    @Override
    public void loadData() {
        // activity stays null when the host is another activity type; initRecyclerView then calls
        // isMdKctz on it, so this fragment must live in a KctzHistoryActivity.
        if (getActivity() instanceof KctzHistoryActivity){
            activity = (KctzHistoryActivity) getActivity();
        }
        initRecyclerView();
        // Loads page 1 directly; initRecyclerView only plays the refresh animation, which does not
        // fire this listener.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // The host's Md flag selects which menu's button permissions apply; the same code also
        // decides below whether prices are shown.
        String buttonCode = activity.isMdKctz() ? "MSA5007" : "MSA143";
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> draftDoc = PermissionUtil.getDocumentPermission(buttonCode);
        // drafts and acceptances record menu labels in the order their items were added, so the
        // click handler can map a menu position to an action. Each run of the creator appends the
        // same labels in the same order, because draftDoc is fixed, so the leading entries line up
        // with each row's menu.
        List<String> drafts = new ArrayList<>();
        List<String> acceptances = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(manager);
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // viewType is used as the row's index into list; an index past the end gets an empty
            // menu.
            if (viewType >= list.size()) {
                return;
            }
            MatchListBean.DataBean dataBean = list.get(viewType);
            // Revoked rows get no swipe actions; a draft row can get accept, modify and delete,
            // and an accepted row can get book and reverse, each only when the matching button
            // permission is granted.
            if (dataBean.getStatus() == MatchListBean.RjStatus.REVOKE) {
                return;
            }
            // Items are added in draftDoc's order, not a fixed order, so the position of each menu
            // item depends on how the permission list is ordered.
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                if (draftDoc != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : draftDoc) {
                        if ("QX57".equals(buttonPermissionsDTO.getButtonCode())) {//验收
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                checkItem.setText("验收");
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.yellow_text_color);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                drafts.add("验收");
                            }
                        } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {//修改
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("修改");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.green_text_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);
                                drafts.add("修改");
                            }
                        } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {//删除
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                drafts.add("删除");
                            }
                        }
                    }
                }
            }

            // A row holds one status, so at most one of these two blocks adds items for it.
            if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                if (draftDoc != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : draftDoc) {
                        if ("QX58".equals(buttonPermissionsDTO.getButtonCode())) {//记账
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem checkItem = new SwipeMenuItem(getContext());
                                checkItem.setText("记账");
                                checkItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                checkItem.setBackground(R.color.text_color_theme_red_50);
                                checkItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                checkItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(checkItem);
                                acceptances.add("记账");
                            }
                        } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {//反审
                            if (buttonPermissionsDTO.isHasPermission()) {
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("反审");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.hor_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);
                                acceptances.add("反审");
                            }
                        }

                    }
                }
            }

        });
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            // direction is the index of the tapped item within the row's swipe menu, used to look
            // up its label in drafts or acceptances.
            int direction = menuBridge.getPosition();
            if (list != null && list.size() > position) {
                MatchListBean.DataBean dataBean = list.get(position);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    LogUtils.i(direction + "=============" + drafts.get(direction));
                    // Example: if only QX48 and QX11 are granted, in that order, the menu holds 修改
                    // then 删除, and direction 1 maps to 删除.
                    switch (drafts.get(direction)) {
                        case "删除":
                            // Delete, accept, reverse and book wait for confirmation, and the menu
                            // closes only inside the confirm listener; modify opens the edit
                            // screen at once.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                        case "修改"://修改
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                        case "验收":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });

                            break;
                    }
                }
                // The label order here comes from acceptances, built the same way as drafts.
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    switch (acceptances.get(direction)) {
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    reverseApproval(dataBean);
                                }
                            });

                            break;
                        // The booking label leads to revoke, whose requests go through revokeCkpd.
                        case "记账":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    revoke(dataBean);
                                }
                            });

                            break;
                    }
                }
            }

        });
        adapter = new MatchHistoryAdapter(list);

        // Row prices are shown only if the same button code grants price visibility.
        boolean showPurchasePricePermission = PermissionUtil.getShowPricePermission(activity.isMdKctz() ? "MSA5007" : "MSA143");
        adapter.setShowMoney(showPurchasePricePermission);
        adapter.setType("kctz");
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Reverses an accepted document by sending its number, the user name and the current time
     * through NetworkUtils rather than the presenter. Status 1 goes to showSuccess, which toasts
     * and reloads page 1; any other status shows the server message, and a failure only hides the
     * loading indicator.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                dataBean.getDjbh(),
                UserManager.getUserName(),
                DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        baseHideLoading();
                        if (response.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                    }
                }
        );
    }

    /**
     * Starts the booking action chosen from the swipe menu. The stored time rule, default "1",
     * picks the date: rules 0 and 1 open the calendar seeded with the document's rq, 2 sends the
     * current time, 3 sends rq unchanged, and any other value does nothing. For example, rule "3"
     * calls revokeCkpd with djbh, the user name and rq at once.
     */
    private void revoke(MatchListBean.DataBean dataBean) {
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.revokeCkpd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.revokeCkpd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Same time-rule branches as revoke, but each path ends in acceptCkpd, and timeType 0 makes
     * the date dialog finish with acceptance.
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");//获取时间规则
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Runs when the user confirms the time popup; the popup's getTime value is what gets sent. A
     * timeType other than 0 or 1 sends nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean data, AlertTimeRulePopuWindow windowPopuWindow) {
        if (timeType == 0) {
            mPresenter.acceptCkpd(data.getDjbh(), UserManager.getUserName(), windowPopuWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.revokeCkpd(data.getDjbh(), UserManager.getUserName(), windowPopuWindow.getTime());
        }
    }

    /**
     * type here is the time-rule string passed to the calendar and hides the fragment's type
     * field; a picked date leads on to the confirmation popup.
     */
    private void showTimeSelect(MatchListBean.DataBean data, String dateString, String type) {
        CalendarBottomSheetDialogFragment calendarBottomSheet = CalendarBottomSheetDialogFragment.newInstance(dateString, type);
        calendarBottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(data, date);
            }
        });
        // Shown through the host activity's fragment manager, so activity must be set.
        calendarBottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean data, String date) {
        // The cast recovers the AlertTimeRulePopuWindow built on this line so its sure listener
        // and chosen time can be used.
        AlertTimeRulePopuWindow windowPopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), date));
        windowPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(data, windowPopuWindow);
            }
        });
        windowPopuWindow.show();
    }

    /**
     * The parameter named list is a single row, not the list field; deletion needs only its
     * document number.
     */
    private void delete(MatchListBean.DataBean list) {
        mPresenter.deleteCkpd(
                list.getDjbh());
    }

    /**
     * Opens the edit screen with type 2, passing the host's current filter as "condition" and the
     * row's zdr as "jzr"; the result comes back through the launcher, which reloads unless it
     * returns type 0.
     */
    private void warehousing(MatchListBean.DataBean list) {
        Intent intent = new Intent(getContext(), AddKctzActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", list.getDjbh());
        intent.putExtra("jzr", list.getZdr());
        intent.putExtra("type", 2);
        intent.putExtra("IS_MDDOC", activity.isMdKctz());
        launcher.launch(intent);
    }

    /**
     * Requests page index, 20 rows per page, for the current tab. It returns without a request
     * when the host or its filter is missing, leaving paging state unchanged. For type 1 the
     * request carries sh "1" and jz "0"; the Md variant also sends the user's shop code.
     */
    public void getList() {
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity child = activity.getParentJudge();
        if (type != -1) {
            if (type == 0) {
                sh = "0";
                jz = "0";
            } else if (type == 1) {
                sh = "1";
                jz = "0";
            } else if (type == 2) {
                sh = "1";
                jz = "1";
            }
        }

        // Staff code stays empty when no user or user entity is stored, and is still sent.
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String staffCode = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                staffCode = entity.getStaffCode();
            }
        }
        // Replaces missing conditions with an empty string on the object returned by
        // getParentJudge, so the request and the log below see an empty string instead of null.
        if (TextUtils.isEmpty(child.getConditions())) {
            child.setConditions("");
        }
        LogUtils.i("获取查询项条件 " + child.getConditions());
        if (activity.isMdKctz()) {
            mPresenter.getCkpdPageList2(
                    activity.getDjbh(),
                    index + "",
                    "20",
                    child.getStartDate(),
                    child.getEndDate(),
                    sh,
                    jz,
                    staffCode,
                    child.getConditions(),
                    UserManager.getSYUserShopCode());
        } else {
            mPresenter.getCkpdPageList(
                    activity.getDjbh(),
                    index + "",
                    "20",
                    child.getStartDate(),
                    child.getEndDate(),
                    sh,
                    jz,
                    staffCode,
                    child.getConditions());
        }
    }

    /**
     * Reloads page 1 only when isAdd() is true; onRefresh sets index to 1 again itself.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters: index goes back to 1, the no-more-data state is cleared so load-more
        // works again, and old rows are removed before the first page is requested.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // adapter is null before initRecyclerView runs, so the notify is skipped then.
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
        // Ends both refresh and load-more as successful, since either one may be running.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Marks both as failed so the layout shows its failed state.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    //1002 为无网络
    @Override
    public void showErrorType(int error) {
        if (error == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            // Any other code, such as the 1001 that showRejectedList uses for an empty first page,
            // shows the empty layout and finishes normally.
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
        // Stops further load-more calls until resetDataNo runs at the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }


    /**
     * Left empty, like the other empty IKctzContract.View callbacks in this class; this list
     * screen takes no action on these results.
     */
    @Override
    public void updateResult() {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    /**
     * Handles one page. A null result or an index past getTotalPage means no data: on page 1 the
     * list is cleared and the empty layout shown, and on later pages load-more is marked finished.
     * Example: with totalPage 3, the call after the third page arrives with index 4 and only marks
     * no more data.
     */
    @Override
    public void showRejectedList(MatchListBean entity) {
        if (entity == null || index > entity.getTotalPage()) {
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
            // index is advanced before the rows are added, so it already names the next page to
            // request.
            index++;
            if (entity.getData() != null) {
                List<MatchListBean.DataBean> newData = entity.getData();
                //按审核、记账标记设置单据状态
                for (MatchListBean.DataBean item : newData) {
                    // Only sh "1" counts as reviewed; null or any other value makes the row a
                    // draft whatever jz is. Example: sh "1" with jz "0" gives ACCEPTANCE, whose
                    // swipe menu offers booking and reversal.
                    String sh = item.getSh();
                    String jz = item.getJz();
                    if ("1".equals(sh)) {
                        if ("1".equals(jz)) {
                            item.setStatus(MatchListBean.RjStatus.RECORD);//已记账
                        } else {
                            item.setStatus(MatchListBean.RjStatus.ACCEPTANCE);//已验收
                        }
                    } else {
                        item.setStatus(MatchListBean.RjStatus.DRAFT);//草稿
                    }
                }
                if (index == 1) {
                    adapter.setNewData(newData);
                } else {
                    adapter.addData(newData);
                }
            }
        }
        // Only the loading indicator is hidden here; ending the refresh or load-more animation is
        // done by refreshDataFinish and refreshDataError.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String message) {
        // showSuccess, showSuccessDelete and showSuccessFinish each toast and reload page 1, so
        // the list reflects the changed document.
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
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page index, which showRejectedList advanced after the previous page arrived.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the detail screen with type 0. The whole current list goes as JSON into
        // SharedPreferences under "DOC_STATUS_DATA", with the tapped position in the intent; a
        // position past the end of list does nothing.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddKctzActivity.class);
            Gson gson = new Gson();
            //记录list和position即可
            String json = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            LogUtils.i("==========" + activity.isMdKctz());
            intent.putExtra("IS_MDDOC", activity.isMdKctz());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);//点击item进入详情
            launcher.launch(intent);
        }

    }

    @Override
    public void showWarehouse(MatchWarehouseBean entity) {

    }

    @Override
    public void showSuccessDjbh(WholesaleSaveBean entity) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean entity) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean detailBean, String flag) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity detailBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceList, boolean batchUpdatePrice) {

    }
}
