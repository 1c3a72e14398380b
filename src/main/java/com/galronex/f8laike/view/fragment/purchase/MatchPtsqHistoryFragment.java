/*
 * Shows a paged, pull-to-refresh list of match documents for one tab, whose type argument picks
 * the qr and jz filter values sent with each page request. The other filters come from the hosting
 * MatchPtsqHistoryActivity, and MatchPtsqPresenter answers through the IMatchPtsqContract.View
 * callbacks, where each row's status is worked out before display. Swipe menus offer actions that
 * depend on the row's status and are gated by button permissions; each action calls the presenter,
 * posts a request directly, or opens a dialog or another screen. The success callbacks and the
 * launcher's result handler call onRefresh, which restarts paging at page 1.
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
import com.galronex.f8laike.contract.purchase.IMatchPtsqContract;
import com.galronex.f8laike.customview.popuwindow.AlertExecutListPopuWindow;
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
import com.galronex.f8laike.presenter.purchase.MatchPtsqPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchPtsqActivity;
import com.galronex.f8laike.view.activity.purchase.AddNoticeReturnActivity;
import com.galronex.f8laike.view.activity.purchase.MatchPtsqHistoryActivity;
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
 * Implements the contract's view and the refresh, load-more and row-click listeners itself, so
 * initRecyclerView registers this same instance on the refresh layout and the adapter.
 */
public class MatchPtsqHistoryFragment extends XDBaseFragment<IMatchPtsqContract.View, MatchPtsqPresenter>
        implements IMatchPtsqContract.View, OnRefreshListener,
        OnLoadMoreListener, OnItemClickListener {

    private FragmentChannelBinding binding;
    private MatchPtsqHistoryActivity activity;
    /**
     * Next page to request, starting at 1. onRefresh resets it and showRejectedList advances it by
     * one for each page received, so load-more asks for the following page.
     */
    private int index;

    /**
     * Tab selector read from the arguments in initViewsAndEvents. In getList, 0, 1 and 2 map to
     * qr/jz pairs, while -1 or any other value leaves qr and jz unchanged.
     */
    private int type = -1;

    /**
     * Filter values sent with every page request. They start empty and are only reassigned in
     * getList when type is 0, 1 or 2.
     */
    String qr = "";
    String jz = "";

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Document number and zdr of the row chosen for execution. They are kept here because execute,
     * the popup callback and showStockInfo run at different times.
     */
    private String djbh;
    private String zdr;

    /**
     * Rows backing the adapter, and the index source for the swipe menu creator, the menu click
     * handler and the item click handler.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    private MatchHistoryAdapter adapter;

    /**
     * Stores type in the arguments bundle so it survives fragment recreation; initViewsAndEvents
     * reads it back.
     */
    public static Fragment newInstance(int type) {

        Fragment fm = new MatchPtsqHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fm.setArguments(bundle);
        return fm;

    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // Precondition: the fragment must be created through newInstance, because the arguments
        // bundle is read here without a null check.
        type = getArguments().getInt("type");

        // The launcher is registered during setup because AndroidX only allows
        // registerForActivityResult before the fragment reaches the started state.
        initLauncher();
    }

    private void initLauncher() {

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                Intent intent = result.getData();
                // Stays -1 when the finished screen returns no data, so such a return still
                // reloads the list.
                int refresh = -1;

                if(intent != null) {

                    refresh = intent.getIntExtra("type", -1);

                    String msg = intent.getStringExtra("message");

                    if(!TextUtils.isEmpty(msg)) {
                        baseShowToast(msg);
                    }

                }

                // Only an explicit type of 0 in the result skips the reload. For example, a result
                // carrying type 2, or no intent at all, triggers onRefresh.
                if(refresh != 0) {
                    onRefresh(binding.srRefresh);
                }

            }
        });

    }

    @Override
    public MatchPtsqPresenter initPresenter() {
        return new MatchPtsqPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The host activity supplies the date range, conditions, document number and remark that
        // getList uses. Under any other host, activity stays null and no page is requested.
        if (getActivity() instanceof MatchPtsqHistoryActivity) {
            activity = (MatchPtsqHistoryActivity) getActivity();
        }
        // Must run after activity is assigned above, because getList returns without sending a
        // request while activity is null.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {


        // Button permissions for MSA124, read once here and captured by the swipe menu creator.
        // When the list is null, no action items are added to any row.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA124");

        // Labels of the added menu items, in the order they were added: p for draft rows and p2
        // for acceptance rows. The click handler maps a menu item position to an action by looking
        // up its label here. Both lists are appended to each time the creator adds an item.
        List<String> p = new ArrayList<>();
        List<String> p2 = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(manager);
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {

            // viewType is used here as the row index into list, so indexes beyond the list get no
            // menu.
            if(viewType >= list.size()) return;

            MatchListBean.DataBean bean = list.get(viewType);

            // REVOKE rows get an empty menu, so no action can be swiped out on them.
            if(bean.getStatus() == MatchListBean.RjStatus.REVOKE) {
                return;
            }

            // Draft rows get one 54dp item for each of the button codes QX18, QX48 and QX11 that
            // the user holds, in the order the permission list gives them. A height of -1 makes
            // each item fill the row height.
            if(bean.getStatus() == MatchListBean.RjStatus.DRAFT && documentPermission != null){

                for(PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {

                    if("QX18".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {

                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("审核");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.yellow_text_color);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p.add("审核");
                        }

                    } else if("QX48".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {

                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("修改");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.green_text_color);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p.add("修改");

                        }

                    } else if("QX11".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {

                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("删除");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.red_text_color);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p.add("删除");

                        }

                    }
                }
            }

            // Acceptance rows get the items that lead to execute, revoke and reverseApproval from
            // codes QX63, QX62 and QX72, again in permission-list order.
            if(bean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE && documentPermission != null){

                for(PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {

                    if("QX63".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("执行");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.them_blue);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p2.add("执行");
                        }

                    }else if("QX62".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("终止");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.text_color_theme_red_50);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p2.add("终止");

                        }

                    } else  if("QX72".equals(buttonPermissionsDTO.getButtonCode())) {

                        if(buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("反审");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.hor_color);
                            deleteItem.setHeight(-1);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            p2.add("反审");

                        }

                    }
                }
            }
        });

        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {

            // Position of the tapped item within the right menu. It is used as an index into p or
            // p2 to recover the item's label.
            int direction = menuBridge.getPosition();

            // Ignores a click that arrives after the list has shrunk, for example after a refresh
            // has cleared it.
            if(list == null || list.size() <=position) return;

            MatchListBean.DataBean bean = list.get(position);

            // For draft rows, approval and deletion ask for confirmation in a dialog before
            // calling acceptance or delete. The edit label closes the menu and opens the editor at
            // once.
            if(bean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                switch (p.get(direction)) {
                    case "审核":

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptance(bean);
                            }
                        });

                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(bean); break;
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

            // Every acceptance action goes through a confirmation dialog, and the menu is closed
            // only when the user confirms.
            if(bean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                switch (p2.get(direction)) {
                    case "反审":

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(bean);
                            }
                        });

                        break;
                    case "执行":


                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                execute(bean);
                            }
                        });

                        break;
                    case "终止":

                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                revoke(bean);
                            }
                        });

                        break;
                }
            }

        });

        // The adapter is built over list, and whether amounts are shown depends on the price
        // permission of MSA124.
        adapter = new MatchHistoryAdapter(list);
        adapter.setType("phdd");
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA124"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // autoRefreshAnimationOnly shows the refresh header without firing onRefresh; the first
        // real load comes from loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(MatchListBean.DataBean bean) {

        // Posts the document number, user name and current time to the base URL directly through
        // NetworkUtils instead of the presenter. A status of 1 counts as success and goes to
        // showSuccess, which shows a toast and reloads the list. Any other status shows the
        // server's message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if(entity.getStatus() == 1) {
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

    private void revoke(MatchListBean.DataBean bean) {
        // Terminates the document with the current user name and time. The presenter reports the
        // outcome through the view callbacks.
        mPresenter.revokePtsq(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void execute(MatchListBean.DataBean bean) {

        // Saved in fields because the popup's callback and showStockInfo need them after this
        // method has returned.
        djbh = bean.getDjbh();
        zdr = bean.getZdr();

        showExecutDialog();

    }

    private void acceptance(MatchListBean.DataBean bean) {
        // Approval sends the row's own date, not the current time that revoke and reverseApproval
        // send.
        mPresenter.acceptPtsq(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
    }

    private void delete(MatchListBean.DataBean bean) {
        mPresenter.deletePtsq(bean.getDjbh());
    }

    /**
     * Opens the editor in type 2 for this document and passes the host's current filter
     * conditions, so activity must be non-null. It is started through the launcher, so returning
     * reloads the list unless the result type is 0.
     */
    private void warehousing(MatchListBean.DataBean bean) {

        Intent intent = new Intent(getContext(), AddMatchPtsqActivity.class);

        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());

        intent.putExtra("type", 2);


        launcher.launch(intent);

    }

    /**
     * Builds one page request from the host's filters and the current index, with a page size of
     * 20. Nothing is requested when the host or its filter object is missing.
     */
    public void getList() {

        if(activity != null && activity.getParentJudge() != null) {

            AppConditionEntity judge = activity.getParentJudge();

            // Example: type 1 sends qr "0" and jz "1", and type 2 sends "1" and "1".
            if(type != -1) {

                if(type == 0) {

                    qr = "0";
                    jz = "0";

                }else if(type == 1) {

                    qr = "0";
                    jz = "1";

                }else if(type == 2) {

                    qr = "1";
                    jz = "1";

                }

            }


            // The approver is the logged-in user's staff code, or an empty string when no user
            // info or entity is stored.
            UserInfoEntity userInfo = UserManager.getUserInfo();

            String approver = "";
            if(userInfo != null) {

                if(userInfo.getEntity() != null) {
                    approver = userInfo.getEntity().getStaffCode();
                }

            }

            // Empty or null conditions are written back as an empty string on the host's filter
            // object, so the request carries an empty string instead of null.
            if(TextUtils.isEmpty(judge.getConditions())) {
                judge.setConditions("");
            }

            LogUtils.i("获取查询项条件 " + judge.getConditions());

            mPresenter.getPtsqPageList(activity.getDjbh(), "" + index, "20", judge.getStartDate(), judge.getEndDate(), qr,jz, approver, judge.getConditions(), activity.getRemark());

        }

    }

    /**
     * Public reload hook for the host; it reloads from page 1 only when isAdd() reports true.
     */
    public void setRefreshFragment() {
        if(isAdd()) {
            this.index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data footer before requesting page 1, so load-more works
        // again after an earlier last page.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * Clears the rows in place and redraws the adapter if it has already been built.
     */
    public void clearList() {
        this.list.clear();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String tips) {
        baseShowLoading(tips);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and load-more animations as successful and hides any loading dialog,
     * since the caller may be in either mode.
     */
    @Override
    public void refreshDataFinish() {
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

    /**
     * Code 1002 shows the no-network empty view and ends loading as failed. Every other code, such
     * as the 1001 used by showRejectedList, shows the plain empty view and ends loading normally.
     */
    @Override
    public void showErrorType(int errorType) {
        if (1002 == errorType) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String error) {
        baseShowToast(error);
    }

    /**
     * Delete, finish and generic success all show a toast and reload from page 1, so the row shows
     * its new state or disappears.
     */
    @Override
    public void showSuccessDelete(String result) {
        baseShowToast(result);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String result) {
        baseShowToast(result);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showStockInfo(MatchStockInfoBean bean, int type) {

        Intent intent = new Intent(getActivity(), AddNoticeReturnActivity.class);
        intent.putExtra("type", 2);

        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", zdr);
        intent.putExtra("NOTICE_TYPE", type);
        intent.putExtra("notice_info", bean);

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

    @Override
    public void showRejectedList(MatchListBean bean) {

        // A null result, or an index past the total page count, means there are no rows to show.
        // On page 1 the list is cleared and the empty view is shown; otherwise the footer switches
        // to no more data. Example: with totalPage 3, index 4 ends the loading.
        if(bean == null || index > bean.getTotalPage()) {
            if(index == 1) {
                clearList();
                showErrorType(1001);
            }else {
                refreshDataNo();
            }
        }else{

            if(index == 1) {
                clearList();
            }

            // Advanced before the rows are applied, so the next load-more requests the following
            // page.
            index +=1;

            if(bean.getData() != null) {

                List<MatchListBean.DataBean> data = bean.getData();

                // Status comes from jz and sp: jz "1" with sp "1" gives REVOKE, jz "1" alone gives
                // ACCEPTANCE, and anything else gives DRAFT. The swipe menus and their click
                // handler depend on this value.
                for(MatchListBean.DataBean temp : data) {

                    String jz = temp.getJz();
                    String sp = temp.getSp();

                    if("1".equals(jz) && "1".equals(sp)) {
                        temp.setStatus(MatchListBean.RjStatus.REVOKE);
                    }else if("1".equals(jz)) {
                        temp.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    }else {
                        temp.setStatus(MatchListBean.RjStatus.DRAFT);
                    }

                }

                // index has already been advanced, so for a first page it is 2 here, and the rows
                // go through addData onto the list cleared above.
                if(index == 1) { // 刷新
                    adapter.setNewData(data);
                }else { // 加载更多
                    adapter.addData(data);
                }

            }

        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String result) {
        baseShowToast(result);
        onRefresh(binding.srRefresh);
    }


    /**
     * Requests the page at the current index without resetting it, so the new rows are appended to
     * those already shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void updateResult() {

    }


    /**
     * Opens the document in view mode (type 0) through the launcher. The whole current list is
     * stored in SPUtils as JSON under DOC_STATUS_DATA, and the tapped position goes into the
     * intent.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if(list == null || list.size() <=position) return;

        MatchListBean.DataBean o = list.get(position);

        Intent intent = new Intent(getContext(), AddMatchPtsqActivity.class);

        Gson gson = new Gson();
        String json = gson.toJson(list);

        SPUtils.getInstance().put("DOC_STATUS_DATA", json);

        intent.putExtra("DOC_STATUS_POSITION", position);

        intent.putExtra("djbh", o.getDjbh());
        intent.putExtra("jzr", o.getZdr());

        intent.putExtra("type", 0);

        launcher.launch(intent);


    }

    /**
     * The view comes from getLayoutView through view binding, and this returns 0.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Shows the execution-type popup. Choice indexes 4 and 5 first fetch stock info through the
     * presenter and continue in showStockInfo; any other index opens the notice screen directly
     * with that index as NOTICE_TYPE.
     */
    private void showExecutDialog() {

        AlertExecutListPopuWindow window = (AlertExecutListPopuWindow) new XPopup.Builder(getActivity())
                .asCustom(new AlertExecutListPopuWindow(getActivity()));
        window.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean data) {

                if(data.getIndex() == 4 || data.getIndex() == 5) {
                    mPresenter.getStockInfo(djbh, data.getIndex());
                }else{
                    Intent intent = new Intent(getActivity(), AddNoticeReturnActivity.class);
                    intent.putExtra("type", 2);

                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", zdr);
                    intent.putExtra("NOTICE_TYPE", data.getIndex());

                    startActivity(intent);
                }

            }
        });
        window.show();

    }

    /**
     * The remaining contract callbacks are left empty on this list screen.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity bean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showWarehouse(MatchWarehouseBean bean) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isNext) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean data, String type) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity data) {

    }
}
