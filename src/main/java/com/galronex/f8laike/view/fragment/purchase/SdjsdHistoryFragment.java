/*
 * Shows a paged list of documents for one posting state, filtered by the conditions held in the
 * host SdjsdHistoryActivity, and lets the user act on each row through swipe buttons gated by
 * permissions. loadData builds the list and requests page 1. getList sends the activity's dates
 * and conditions, with the current page index, to SdjsdPresenter. The presenter answers through
 * the ISdjsdContract.View callbacks such as showList, refreshDataFinish and showErrorType. Draft
 * rows can be posted, edited or deleted, and posted rows can be reverse-approved. Each success,
 * and each return from AddSdjsdActivity that does not report type 0, clears the list and reloads
 * from page 1.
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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ISdjsdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.purchase.SdjsdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddSdjsdActivity;
import com.galronex.f8laike.view.activity.purchase.SdjsdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.SdjsdHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class SdjsdHistoryFragment extends XDBaseFragment<ISdjsdContract.View, SdjsdPresenter> implements ISdjsdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Next page number to request. It is reset to 1 on refresh and advanced by one in showList
     * after each accepted page, so a load-more asks for the page after the last one shown.
     */
    private int index;
    private SdjsdHistoryAdapter adapter;
    /**
     * Rows read by the swipe menu creator, the menu click handler and the JSON written in
     * onItemClick; the adapter is built over it and clearList empties it.
     */
    List<SdjsdListBean.DataBean> list = new ArrayList<>();

    /**
     * The type argument selects the posting filter in getList: -1 sends an empty jz, while 0 and 1
     * send "0" and "1".
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new SdjsdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays -1 until initViewsAndEvents copies the argument from the bundle.
     */
    private int type = -1;
    /**
     * Set in loadData only when the host is a SdjsdHistoryActivity. getList sends no request while
     * it is null, and showTimeSelect and warehousing call it directly.
     */
    private SdjsdHistoryActivity activity;
    /**
     * Used by warehousing and onItemClick; its callback shows any returned message and may reload
     * the list.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Posting filter sent with each list request, recomputed from type every time getList runs.
     */
    private String jz;
    private FragmentChannelBinding binding;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflated with attachToRoot false, so only the root is returned and the caller places it.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView through view binding, so no resource id is given
        // here.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Expects the fragment to have been built through newInstance; without arguments
        // getArguments() returns null.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                // Shadows the field and defaults to -1, so a result with no Intent still leads to
                // a reload.
                int type = -1;
                if (intent != null) {
                    type = intent.getIntExtra("type", -1);
                    String message = intent.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                // Only an explicit type 0 skips the reload. For example, a result carrying type 2,
                // or no data at all, reloads page 1.
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public SdjsdPresenter initPresenter() {
        return new SdjsdPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getActivity() instanceof SdjsdHistoryActivity) {
            activity = (SdjsdHistoryActivity) getActivity();
        }
        // Runs after activity is assigned, because getList does nothing without it.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for this document code. When it is null, no swipe buttons are added
        // to any row.
        List list2 = PermissionUtil.getDocumentPermission("MSA911");
        // Labels of the buttons added, in the order they were added; the menu click handler looks
        // up the clicked menu position here to pick the action.
        final List<String> list3 = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // The code uses viewType as the row position in list, and a position past the end gets no
        // buttons.
        binding.rvChannelList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {

            if (viewType >= list.size()) {
                return;
            }

            SdjsdListBean.DataBean dataBean = list.get(viewType);

            //草稿
            if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.DRAFT && list2 != null) {
                // Buttons follow the order of the permission entries, and each appears only when
                // its code matches and isHasPermission is true.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>) list2) {
                    if ("QX58".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) {
                            SwipeMenuItem accountingItem = new SwipeMenuItem(getContext()).setText("记账").setTextColor(getContext().getResources().getColor(R.color.white)).setBackground(R.color.them_blue).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(accountingItem);
                            list3.add("记账");
                        }
                    } else if ("QX48".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) {
                            SwipeMenuItem modifyItem = new SwipeMenuItem(getContext()).setText("修改").setTextColor(getContext().getResources().getColor(R.color.white)).setBackground(R.color.green_text_color).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(modifyItem);
                            list3.add("修改");
                        }
                    } else if ("QX11".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setText("删除").setTextColor(getContext().getResources().getColor(R.color.white)).setBackground(R.color.red_text_color).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(deleteItem);
                            list3.add("删除");
                        }
                    }
                }
            }

            //反审
            if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.RECORD && list2 != null) {
                // Posted rows get only the reverse-approval button. It is not recorded in list3,
                // because the click handler treats posted rows without looking at the menu
                // position.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>) list2) {
                    if ("QX72".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) {
                            SwipeMenuItem verifyItem = new SwipeMenuItem(getContext()).setText("反审").setTextColor(getContext().getResources().getColor(R.color.white)).setBackground(R.color.hor_color).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(verifyItem);
                        }
                    }
                }
            }
        });


        //菜单栏的点击事件
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // Closes the swipe menu before any dialog or screen opens.
            menuBridge.closeMenu();
            // Position of the tapped button within the right-side menu; for draft rows it indexes
            // list3.
            int direction = menuBridge.getPosition();
            if (list == null || list.size() <= adapterPosition) {
                return;
            }
            // 获取到该条点击的列表item数据
            SdjsdListBean.DataBean dataBean = list.get(adapterPosition);

            //草稿操作
            if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.DRAFT) {
                // The label at the tapped position chooses the action. Posting and deleting first
                // ask for confirmation, while modifying opens the editor at once.
                switch (list3.get(direction)) {
                    case "记账":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                acceptance(dataBean);
                            }
                        });
                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(dataBean);
                        break;
                    case "删除":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                delete(dataBean);
                            }
                        });
                        break;
                }
            } else if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.RECORD) {
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuBridge.closeMenu();
                        reverseApproval(dataBean);
                    }
                });
            }
        });

        // The adapter is created over list, so clearList and the swipe handlers refer to the rows
        // it was given.
        adapter = new SdjsdHistoryAdapter(list);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // The refresh and load-more listeners are set here. The indicator is only animated, since
        // loadData requests page 1 itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        // Row taps go to onItemClick, which opens the document.
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(SdjsdListBean.DataBean dataBean) {
        // Calls the network layer directly rather than the presenter, sending the document number,
        // the current user name and the current time.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                // 请求成功，处理返回结果
                if (response.getStatus() == 1) {
                    // Status 1 counts as success, and showSuccess then reloads the list; any other
                    // status shows the server's message.
                    showSuccess("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 请求失败时不做处理
            }
        });
    }

    /**
     * 记账
     *
     * @param dataBean 单据
     */
    private void acceptance(SdjsdListBean.DataBean dataBean) {
        // Reads the stored time_rule, which defaults to "1". Rules "0" and "1" open the calendar
        // at the document date, "2" posts with the current time and "3" posts with the document
        // date. Any other value does nothing.
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showTimeSelect(SdjsdListBean.DataBean dataBean, String rq, String rule) {
        // The calendar receives the document date and the rule, and the picked date is passed to
        // showAlert.
        CalendarBottomSheetDialogFragment calendarFragment = CalendarBottomSheetDialogFragment.newInstance(rq, rule);
        calendarFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });
        // Uses the host activity's fragment manager, so activity must already be set.
        calendarFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SdjsdListBean.DataBean dataBean, String value) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), value));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts with the time the popup returns from getTime when the user confirms,
                // rather than with the raw picked value.
                mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void delete(SdjsdListBean.DataBean dataBean) {
        // The outcome comes back through showSuccessDelete, which reloads the list.
        mPresenter.delete(dataBean.getDjbh());
    }

    /**
     * Opens AddSdjsdActivity in mode type 2 for editing, with the host's filter conditions; the
     * launcher callback handles what comes back.
     */
    private void warehousing(SdjsdListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddSdjsdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * 按筛选条件加载列表
     */
    public void getList() {
        // No request is sent until both the host activity and its filter conditions exist.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity entity = activity.getParentJudge();
        if (type == -1) {
            jz = "";
        } else if (type == 0) {
            jz = "0";
        } else if (type == 1) {
            jz = "1";
        }
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity2 = userInfo.getEntity();
            if (entity2 != null) {
                entity2.getStaffCode();
            }
        }
        // An empty or null conditions string is stored as "", so the request always carries a
        // string.
        if (TextUtils.isEmpty(entity.getConditions())) {
            entity.setConditions("");
        }
        // Page size is fixed at 20, and index is sent as text. For example, after page 1 has been
        // shown index is 2, so a load-more asks for "2".
        mPresenter.getList(activity.getDjbh(), index + "", "20", entity.getStartDate(), entity.getEndDate(), jz, entity.getConditions());
    }

    public void setRefreshFragment() {
        // The reload only happens when isAdd() returns true.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The steps run in order: reset the page, clear the no-more-data flag so load-more works
        // again, empty the rows, then request page 1.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // The adapter is null until initRecyclerView runs, so the notify is skipped before that
        // point.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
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
        // The same callback ends either a refresh or a load-more, so both indicators are finished.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both indicators as failed instead of successful.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network empty view and ends the indicators as failed. Any other
        // code, including the 1001 sent from showList, shows the plain empty view and ends them
        // normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more attempts until resetDataNo runs on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showSuccessDelete(String toast) {
        baseShowToast(toast);
        // A successful delete reloads from page 1, so the removed row disappears.
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String toast) {
        baseShowToast(toast);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showList(SdjsdListBean entity) {
        // A missing page, or a page number beyond totalPage, ends paging. For example, with
        // totalPage 3 the fourth request arrives with index 4, which is greater than 3, so the
        // list is marked as having no more data. When nothing came back for page 1, the empty view
        // is shown instead.
        if (entity == null || index > entity.getTotalPage()) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            baseHideLoading();
            return;
        }
        // Advanced as soon as a page is accepted, so the next getList asks for the following page.
        index++;
        if (entity.getData() != null) {
            List<SdjsdListBean.DataBean> data = entity.getData();
            // A jz of "1" marks the row as RECORD, and anything else, including null, marks it as
            // DRAFT. The swipe menus and the click handler both depend on this status.
            for (SdjsdListBean.DataBean data1 : data) {
                if ("1".equals(data1.getJz())) {
                    data1.setRecordStatus(SdjsdListBean.RecordStatus.RECORD);
                } else {
                    data1.setRecordStatus(SdjsdListBean.RecordStatus.DRAFT);
                }
            }
            if (index == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String toast) {
        baseShowToast(toast);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index without resetting anything, continuing from the last
        // page accepted.
        getList();
    }

    /**
     * 订单查询明细
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Bounds and the tapped row come from the adapter's own data.
        List<?> dataList = adapter.getData();
        if (dataList == null || dataList.size() <= position) {
            return;
        }
        SdjsdListBean.DataBean dataBean = (SdjsdListBean.DataBean) dataList.get(position);
        Intent intent = new Intent(getContext(), AddSdjsdActivity.class);
        Gson gson = new Gson();
        // The whole list is stored in SharedPreferences as JSON under DOC_STATUS_DATA, paired with
        // the row position extra, before AddSdjsdActivity opens in mode type 0 with the row's
        // posting flag.
        String jsonString = gson.toJson(this.list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", jsonString);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 0);
        intent.putExtra("isJz", dataBean.getJz());
        launcher.launch(intent);
    }

    /**
     * The contract callbacks from here to the end of the class have empty bodies in this list
     * fragment.
     */
    @Override
    public void showDetail(SdjsdDetailBean sdjsdDetailBean, String warehouseReceiptsCode) {

    }

    @Override
    public void showDetailMx(SdjsdMxBean entity) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }
}
