/*
 * Shows a paged, pull-to-refresh list of documents and lets the user act on each one through swipe
 * menus and row taps. Loading runs from onRefresh or onLoadMore through getList to the presenter,
 * which calls back showGdtjdList with a page of rows. That method derives a status for each row
 * and appends the rows to the list shared with the adapter. Swipe menu items depend on the row
 * status and on button permissions; approve, terminate and delete go to the presenter, and
 * showSeccuss reloads from the first page. Modify and row taps open the edit activity through one
 * result launcher, whose result decides whether to reload.
 */
package com.galronex.f8laike.view.fragment;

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

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IFormContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.presenter.FormPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.AddPriceAdjustmentFormActivity;
import com.galronex.f8laike.view.activity.PriceAdjustmentFormHistoryActivity;
import com.galronex.f8laike.view.adapter.FormAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整单历史记录
 */
public class PriceAdjustmentFormHistoryFragment extends XDBaseFragment<IFormContract.View, FormPresenter> implements IFormContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private FormAdapter adapter;
    /**
     * Rows shown in the list; the same instance is given to the adapter and is read by position in
     * the swipe menu and click handlers.
     */
    List<FormHistoryEntity.RowsBean> list = new ArrayList<>();
    /**
     * One-based number of the next page to request; onRefresh sets it to 1 and each page accepted
     * by showGdtjdList advances it by one.
     */
    private int index;
    /**
     * Filter values read from the arguments in initViewsAndEvents; getList sends -1 to the
     * presenter as an empty string.
     */
    private int jz = -1;
    private int sp = -1;
    private PriceAdjustmentFormHistoryActivity activity;
    /**
     * Shared by modify and onItemClick, so one result callback handles the return from both.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Both values are stored in the arguments rather than in fields, so they survive the fragment
     * being recreated; pass -1 to leave that filter empty in getList.
     */
    public static Fragment newInstance(final int sp, final int jz) {
        final Fragment fragment = new PriceAdjustmentFormHistoryFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("sp", sp);
        bundle.putInt("jz", jz);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getInt returns 0 when a key is missing, so a fragment not built through newInstance
        // filters on 0 instead of leaving the filter empty.
        sp = getArguments().getInt("sp");
        jz = getArguments().getInt("jz");
        //注册一个回调，带有结果
        initLauncher();
    }

    @Override
    public FormPresenter initPresenter() {
        return new FormPresenter();
    }

    @Override
    public void loadData() {
        // The adapter and listeners must exist, and the host must be captured, before the first
        // load, because getList reads the activity and showGdtjdList writes to the adapter.
        initRecyclerView();
        // Only a history-activity host is kept; with any other host, activity stays null and
        // getList requests nothing.
        if (this.getActivity() instanceof PriceAdjustmentFormHistoryActivity) {
            this.activity = (PriceAdjustmentFormHistoryActivity) this.getActivity();
        }
        onRefresh(refreshLayout);
    }

    /**
     * 注册一个回调，带有结果
     */
    private void initLauncher() {

        // The launcher is created once during setup and reused for every launch, because the
        // Activity Result API expects registration early in the fragment's lifecycle rather than
        // at click time.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // A result with no data keeps -1, so a cancelled return also reloads the list.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type != 0) {//返回类型不为0时刷新列表
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Permissions are fetched once here and captured by the menu creator, so later permission
        // changes are not seen until the view is rebuilt.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA52");
        List<String> stringList = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView的布局管理
        recyclerView.setLayoutManager(layoutManager);
        //创建侧滑菜单
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            // Guards against a menu request for a position the list no longer holds, for example
            // after clearList has emptied it during a refresh.
            if (position >= list.size()) {
                return;
            }
            // Draft rows get approve, modify and delete items, each only if its permission entry
            // exists and is granted; items appear in the order the permission list gives them.
            if (list.get(position).getStatus() == FormHistoryEntity.FormStatus.Draft) {
                //循环添加权限按钮
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                        if ("QX18".equals(button.getButtonCode()) ) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem addItem = new SwipeMenuItem(getContext());
                                addItem.setText("审核");
                                addItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                addItem.setBackground(R.color.them_blue);
                                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                addItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(addItem);
                                // Each label is recorded in the order its item is added, so the
                                // click handler can map a menu position back to an action by its
                                // label.
                                stringList.add("审核");
                            }
                        } else if ("QX48".equals(button.getButtonCode()) ) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem addItem = new SwipeMenuItem(getContext());
                                addItem.setText("修改");
                                addItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                addItem.setBackground(R.color.green_text_color);
                                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                addItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(addItem);
                                stringList.add("修改");
                            }
                        } else if ("QX11".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem addItem = new SwipeMenuItem(getContext());
                                addItem.setText("删除");
                                addItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                addItem.setBackground(R.color.red_text_color);
                                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                addItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(addItem);
                                stringList.add("删除");
                            }
                        }

                    }
                }
            }
            // Approved rows get only a terminate item; Terminated rows fail both checks and get no
            // menu at all.
            if (list.get(position).getStatus() == FormHistoryEntity.FormStatus.Approved) {
                //循环添加权限按钮
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                        if ("QX55".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                SwipeMenuItem addItem = new SwipeMenuItem(getContext());
                                addItem.setText("终止");
                                addItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                addItem.setBackground(R.color.orange);
                                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                addItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                // No label is recorded here because clicks on non-Draft rows do
                                // not consult stringList.
                                swipeRightMenu.addMenuItem(addItem);
                            }
                        }
                    }
                }
            }
        });
        //设置菜单点击事件
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // Zero-based position of the tapped item within the swipe menu.
            final int menuPosition = menuBridge.getPosition();
            // Draft menu positions with no matching label are ignored.
            if (list.get(position).getStatus() != FormHistoryEntity.FormStatus.Draft || stringList.size() > menuPosition) {
                if (list.get(position).getStatus() == FormHistoryEntity.FormStatus.Draft) {
                    // Approve and delete ask for confirmation first and close the menu only once
                    // confirmed, while modify acts at once.
                    switch (stringList.get(menuPosition)) {
                        case "审核":
                            DialogUtil.showConfirmDialog(
                                    getActivity(),
                                    "温馨提示",
                                    "该单据是否真的审核吗?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            approval(list.get(position));
                                        }
                                    }
                            );
                            break;
                        case "修改":
                            menuBridge.closeMenu();
                            modify(list.get(position));
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(
                                    getActivity(),
                                    "温馨提示",
                                    "此操作将永久删除该单据,是否继续?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            surePopview(list.get(position), position);
                                        }
                                    }
                            );
                            break;

                    }
                } else {
                    // The only non-Draft rows given menu items are Approved ones, so any item
                    // tapped here is the terminate action.
                    DialogUtil.showConfirmDialog(
                            getActivity(),
                            "温馨提示",
                            "该单据是否真的终止吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    termination(list.get(position));
                                }
                            }
                    );
                }
            }
        });
        // autoRefreshAnimationOnly only plays the refresh animation without calling onRefresh, so
        // loadData starts the first load itself.
        adapter = new FormAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);

    }

    private void approval(FormHistoryEntity.RowsBean rowsBean) {
        // What happens next is left to the presenter's calls on this view, such as showSeccuss,
        // which reloads from page one.
        mPresenter.approveGdtjd(rowsBean.getDjbh(), UserManager.getUserName());
    }

    private void modify(FormHistoryEntity.RowsBean rows) {
        Intent intent = new Intent(getContext(), AddPriceAdjustmentFormActivity.class);
        // The parent's current filter condition is passed on, and type 2 marks a modification;
        // activity must have been set in loadData for this to run.
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", rows.getDjbh());
        intent.putExtra("jzr", rows.getZdr());
        intent.putExtra("type", 2);//修改
        launcher.launch(intent);
    }

    private void termination(FormHistoryEntity.RowsBean rowsBean) {
        mPresenter.terminatGdtjd(rowsBean.getDjbh(), UserManager.getUserName());
    }

    private void surePopview(FormHistoryEntity.RowsBean rowsBean, int position) {
        mPresenter.deleteQdtjd(rowsBean.getDjbh());
    }

    public void getList() {

        // Nothing is requested unless the host is the history activity and has a condition to
        // filter by.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();

            // Unset filters become empty strings; for example sp = -1 and jz = 1 are sent as ""
            // and "1".
            String sp = this.sp == -1 ? "" : this.sp + "";
            String jz = this.jz == -1 ? "" : this.jz + "";
            // A null or empty condition text is replaced with "" on the activity's own condition
            // object, so the host sees the change as well.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            // Requests page index with 10 rows per page, filtered by the condition's dates, the
            // user's shop code, the two flags and the host's document number.
            mPresenter.getGdtjdList(condition.getStartDate(), condition.getEndDate(), index, 10, UserManager.getSYUserShopCode(), sp, jz, activity.getDjbh(),"",condition.getConditions());

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    public void setRefreshFragment() {
        // Reloads from page one only when isAdd() holds; otherwise the call does nothing.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 and clearing the no-more-data flag lets load-more work again after
        // an earlier end of list.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * The adapter is notified only if it exists, so this is harmless before initRecyclerView has
     * run.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGdtjdList(FormHistoryEntity formHistoryEntity) {
        // A null response or a page past pagecount ends paging: on page 1 the list is emptied and
        // the empty view shown; on later pages load-more is marked as having no more data. For
        // example, with pagecount 3, pages 1 to 3 load and leave index at 4, and the next
        // load-more request for page 4 lands here.
        if (formHistoryEntity == null || index > formHistoryEntity.getPagecount()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            baseHideLoading();
            return;
        }
        // A first page replaces the old rows instead of appending to them.
        if (index == 1) {
            clearList();
        }
        // index advances before the rows are processed, so the next onLoadMore asks for the
        // following page.
        index++;
        List<FormHistoryEntity.RowsBean> rows = formHistoryEntity.getRows();
        for (FormHistoryEntity.RowsBean rowsBean : rows) {
            // An unparsable or null value stays 0 and counts as not set.
            int sp = 0;
            try {
                sp = Integer.parseInt(rowsBean.getSp());
            } catch (NumberFormatException e) {

            }
            int jz = 0;
            try {
                jz = Integer.parseInt(rowsBean.getJz());
            } catch (NumberFormatException e) {

            }
            // sp takes precedence: sp "1" gives Terminated whatever jz holds, sp "0" with jz "1"
            // gives Approved, and anything else is Draft; the swipe menu is built from this
            // status.
            if (sp == 1) {
                rowsBean.setStatus(FormHistoryEntity.FormStatus.Terminated);
            } else if (jz == 1) {
                rowsBean.setStatus(FormHistoryEntity.FormStatus.Approved);
            } else {
                rowsBean.setStatus(FormHistoryEntity.FormStatus.Draft);
            }
            rowsBean.setShowString(rowsBean.getLxdj());
        }
        // Rows are appended only after their status is set, so the menu creator sees each row's
        // final status.
        adapter.addData(rows);
        baseHideLoading();

    }

    @Override
    public void showSeccuss(String msg) {
        baseHideLoading();
        baseShowToast(msg);
        onRefresh(refreshLayout);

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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and ends loading as failed; any other type shows the
        // empty layout and ends loading normally, which covers the 1001 sent by showGdtjdList for
        // an empty first page.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays off until resetDataNo clears this flag on the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index already points at the next page, set by showGdtjdList, so no page arithmetic is
        // needed here.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped position is passed along with the saved list so the opened screen can locate
        // this row in it; type 0 is sent here, where modify sends 2.
        FormHistoryEntity.RowsBean rows = list.get(position);
        Intent intent = new Intent(getContext(), AddPriceAdjustmentFormActivity.class);
        //将数据转成json存入sp中
        String jsonStr = new Gson().toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", jsonStr);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", rows.getDjbh());
        intent.putExtra("jzr", rows.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }
}
