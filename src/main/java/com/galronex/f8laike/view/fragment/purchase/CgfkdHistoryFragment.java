/*
 * Lists purchase payment documents for one filter tab in pages of 20, and offers per-row swipe
 * actions that depend on whether a row is posted. loadData builds the list and swipe menus, then
 * onRefresh resets paging and calls getList. getList reads the date range, conditions and other
 * filters from the host CgfkdHistoryActivity and hands them to CgfkdPresenter. The presenter
 * reports back through the ICgfkdContract.View callbacks, mainly showList and the success and
 * error hooks, and every success refreshes the list. Rows open AddCgfkdActivity through one result
 * launcher, and a returned result refreshes the list unless it carries type 0.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICgfkdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.purchase.CgfkdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddCgfkdActivity;
import com.galronex.f8laike.view.activity.purchase.CgfkdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.SaleCollectHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the refresh, load-more and item-click listener, so every
 * page request and every reload starts from this class.
 */
public class CgfkdHistoryFragment extends XDBaseFragment<ICgfkdContract.View, CgfkdPresenter> implements
        ICgfkdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Wraps the shared list field below, so clearing or filling that field changes what the
     * adapter shows.
     */
    private SaleCollectHistoryAdapter adapter;
    private FragmentChannelBinding binding;

    /**
     * Host activity that supplies the filters; stays null when the fragment sits in any other
     * activity, and getList then sends no request.
     */
    private CgfkdHistoryActivity activity;
    /**
     * Backing data for the adapter and the row lookup for swipe menus and clicks; its order
     * matches the on-screen row positions.
     */
    List<SaleCollectListBean.DataBean> list = new ArrayList<>();
    /**
     * Registered in initViewsAndEvents; both edit and detail screens launch through it, so their
     * results all reach one callback.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Filter tab from the arguments: -1 for all, 0 or 1 for the posting flag sent as jz.
     */
    private int type = -1;
    /**
     * Posting filter sent to the presenter; getList derives it from type before each request.
     */
    private String jz;
    /**
     * Page number to request next; onRefresh sets it to 1 and showList advances it after each
     * page.
     */
    private int index = 0;

    @Override
    protected View getLayoutView(@Nullable ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Stores the tab type in the arguments so the value survives fragment recreation;
     * initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CgfkdHistoryFragment();
        Bundle args = new Bundle();

        args.putInt("type", type);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is dereferenced directly, so the fragment needs to be built through
        // newInstance.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // The registration happens during initViewsAndEvents, as part of view setup, and stays in
        // place for the fragment's lifetime.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        int typeResult = -1;
                        if (data != null) {
                            typeResult = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);

                            }
                        }
                        // typeResult stays -1 when the result carries no data, so a plain back
                        // press still reloads the list; only an explicit type 0 skips the reload.
                        if (typeResult != 0) {
                            onRefresh(binding.srRefresh);
                        }

                    }
                });
    }

    @Override
    public CgfkdPresenter initPresenter() {
        return new CgfkdPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // Host is captured after the list is built and before the first request, because getList
        // reads every filter from it.
        if (getActivity() instanceof CgfkdHistoryActivity) {
            activity = (CgfkdHistoryActivity) getActivity();
        }
        // Triggers the first page load directly, alongside the refresh animation started in
        // initRecyclerView.
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions are read once for document MSA93, and every swipe menu built later
        // reuses this snapshot.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission(
                "MSA93");
        // Menu titles are appended in the order the creator adds them, and the click handler looks
        // the title up by the tapped item's position in this list.
        List<String> menus = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);

        // Builds the right-side swipe items for each row from its record status and the permission
        // snapshot; a null snapshot gives no items.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Rows past the end of the data, such as an empty or footer view, get no menu.
            if (position >= list.size()) {
                return;
            }
            SaleCollectListBean.DataBean data = list.get(position);
            // Draft rows can get up to three items, post, edit and delete, gated by button codes
            // QX58, QX48 and QX11, in the order the permission list returns them.
            if (data.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT && permission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permission) {
                    if ("QX58".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem savePurchaseItem = new SwipeMenuItem(getContext());
                            savePurchaseItem
                                    .setText("记账");
                            savePurchaseItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            savePurchaseItem.setBackground(R.color.them_blue);
                            savePurchaseItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            savePurchaseItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(savePurchaseItem);
                            menus.add("记账");
                        }
                    } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem saleCollectItem = new SwipeMenuItem(getContext());
                            saleCollectItem.setText("修改");
                            saleCollectItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            saleCollectItem.setBackground(R.color.green_text_color);
                            saleCollectItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            saleCollectItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(saleCollectItem);
                            menus.add("修改");
                        }
                    } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("删除");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.red_text_color);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(deleteItem);
                            menus.add("删除");
                        }
                    }
                }
            }
            // Posted rows only get the reverse-approval item, gated by QX72; its title is not
            // added to menus.
            if (data.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD && permission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permission) {
                    if ("QX72".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem item = new SwipeMenuItem(getContext());
                            item.setText("反审");
                            item.setTextColor(getContext().getResources().getColor(R.color.white));
                            item.setBackground(R.color.hor_color);
                            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            item.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(item);
                        }
                    }
                }
            }
        });
        // Dispatches a tapped swipe item by the row's status; destructive actions go through a
        // confirmation dialog first.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            // Local index is the item's position within the swipe menu and shadows the paging
            // field of the same name.
            int index = menuBridge.getPosition();
            if (list != null) {
                if (list.size() > position) {
                    SaleCollectListBean.DataBean data = list.get(position);
                    // For drafts the action is chosen by the title string at that menu position,
                    // so the titles added in the creator must match these case labels.
                    if (data.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
                        switch (menus.get(index)) {
                            case "记账":
                                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的记账吗?",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                menuBridge.closeMenu();
                                                acceptance(data);
                                            }
                                        });
                                break;
                            case "修改":
                                menuBridge.closeMenu();
                                warehousing(data);
                                break;
                            case "删除":
                                DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                        "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                menuBridge.closeMenu();
                                                delete(data);
                                            }
                                        });
                                break;
                            default:
                                break;
                        }
                    } else if (data.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        menuBridge.closeMenu();
                                        reverseApproval(data);
                                    }
                                });
                    }

                }
            }
        });

        // The adapter shares the list field directly rather than a copy, which is why clearList
        // only needs notifyDataSetChanged.
        adapter = new SaleCollectHistoryAdapter(list);
        // Switches the shared history adapter into its payment-document mode.
        adapter.setCgfk(true);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only the refresh animation is shown here; loadData makes the first request itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(SaleCollectListBean.DataBean data) {
        // Sends the reverse-approval request outside the presenter, with the document number,
        // current user and current time; failures are ignored.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, data.getDjbh(), UserManager.getUserName(),
                DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {


                    @Override
                    public void onSuccess(FormNullEntity response) {
                        // Status 1 shows a toast and reloads the list through showSuccess; any
                        // other status shows the server's message and leaves the list unchanged.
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

    private void acceptance(SaleCollectListBean.DataBean data) {
        // Posting date rule, defaulting to "1" when nothing is saved.
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        // Rules "0" and "1" both open the calendar preset to the document date and pass the rule
        // on; "2" posts with the current time; "3" posts with the document date; any other value
        // does nothing.
        if ("0".equals(time_rule)) {
            showTimeSelect(data, data.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {

            showTimeSelect(data, data.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {//当前日期

            mPresenter.record(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {//跟随单据
            mPresenter.record(data.getDjbh(), UserManager.getUserName(), data.getRq());
        }

    }

    /**
     * Chosen dates are not posted at once: each selection opens a confirmation popup that can
     * adjust the time.
     */
    private void showTimeSelect(SaleCollectListBean.DataBean data, String currentTime, String type) {

        CalendarBottomSheetDialogFragment bottomSheet = CalendarBottomSheetDialogFragment.newInstance(currentTime,
                type);
        bottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(data, selectedDate);
            }
        });
        // Uses the host activity's fragment manager, so this path relies on activity being set in
        // loadData.
        bottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The time recorded comes from alert.getTime() when the user confirms, not from the time
     * argument, so any change made in the popup is what gets posted.
     */
    private void showAlert(SaleCollectListBean.DataBean data, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));

        alert
                .setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.record(data.getDjbh(), UserManager.getUserName(), alert.getTime());
                    }
                });
        alert.show();
    }

    private void delete(SaleCollectListBean.DataBean data) {

        // Deletes by document number; on success the presenter calls showSuccessDelete, which
        // reloads from page 1.
        mPresenter.delete(data.getDjbh());
    }

    /**
     * Opens the document for editing as type 2, passing the host's current filter conditions along
     * with the number and its zdr value as jzr.
     */
    private void warehousing(SaleCollectListBean.DataBean data) {
        Intent intent = new Intent(getContext(), AddCgfkdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", data.getDjbh());
        intent.putExtra("jzr", data.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);

    }

    public void getList() {
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                AppConditionEntity parent = activity.getParentJudge();
                // Maps the tab to the posting filter: -1 to an empty string for no filter, 0 to
                // "0", 1 to "1".
                if (type == -1) {
                    jz = "";
                } else if (type == 0) {
                    jz = "0";
                } else if (type == 1) {
                    jz = "1";
                }

                // Staff code defaults to an empty string when no user or user entity is stored.
                UserInfoEntity user = UserManager.getUserInfo();
                String userName = "";
                if (user != null) {
                    UserInfoEntity.EntityDTO data = user.getEntity();
                    if (data != null) {
                        userName = data.getStaffCode();
                    }
                }
                // Empty conditions are stored back on the shared filter object as an empty string,
                // so the request never sends null there.
                if (TextUtils.isEmpty(parent.getConditions())) {
                    parent.setConditions("");
                }

                // Requests page index with size 20; index is sent as text, so after onRefresh the
                // first request asks for page "1".
                mPresenter
                        .getList(activity.getDjbh(), index + "", "20", parent.getStartDate(),
                                parent.getEndDate(),
                                activity.getQddm(), activity.getKhdm(), "", jz, userName,
                                parent.getConditions(),
                                activity.getYdjh());
            }
        }


    }

    /**
     * Reloads only when the base class's isAdd() returns true, so calls made before the fragment
     * is attached are ignored.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging restarts at 1, and the no-more-data footer is cleared so load-more works again
        // after a previous end of list.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Clears the shared list and redraws at once, so old rows disappear before the new page
     * arrives.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String tip) {
        baseShowToast(tip);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both refresh and load-more as successful, since either gesture may have started the
     * request.
     */
    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Same as refreshDataFinish but marks both as failed.
     */
    @Override
    public void refreshDataError() {
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Any code other than 1002 shows the empty layout and finishes normally; showList passes 1001
     * when no page can be shown.
     */
    @Override
    public void showErrorType(int type) {
        // 1002: no network
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String tip) {
        baseShowToast(tip);
    }

    @Override
    public void refreshDataNo() {
        // Puts the footer in its no-more-data state, which stops further load-more calls until
        // resetDataNo.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * Shows the result and reloads from page 1 so the deleted row disappears.
     */
    @Override
    public void showSuccessDelete(String tip) {
        baseShowToast(tip);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String tip) {
        baseShowToast(tip);
        onRefresh(binding.srRefresh);
    }

    /**
     * Advances paging only while index is within bean's total pages. Example: with 3 total pages,
     * pages 1 to 3 arrive and index goes 2, 3, 4; the next load-more requests page 4, 4 exceeds 3,
     * index is not 1, so the footer shows no more data.
     */
    @Override
    public void showList(SaleCollectListBean bean) {
        // A null bean or a page past the total falls through to the empty-view or no-more-data
        // branches.
        if (bean != null && index <= bean.getTotalPage()) {
            index++;
            if (bean.getData() != null) {
                List<SaleCollectListBean.DataBean> data = bean.getData();
                for (SaleCollectListBean.DataBean d : data) {
                    // Record status is derived from jz: "1" means posted, and anything else, null
                    // included, means draft; the swipe menus read this status.
                    if ("1".equals(d.getJz())) {
                        d.setRecordStatus(SaleCollectListBean.RecordStatus.RECORD);
                    } else {
                        d.setRecordStatus(SaleCollectListBean.RecordStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    /**
     * Asks for the page held in index, which showList has already advanced past the last loaded
     * page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Reads the rows from the adapter that was tapped and checks the position before casting
        // each entry to DataBean.
        List<?> data = baseQuickAdapter.getData();
        if (data != null) {
            if (data.size() > position) {
                SaleCollectListBean.DataBean bean = (SaleCollectListBean.DataBean) data.get(position);
                Intent intent = new Intent(getContext(), AddCgfkdActivity.class);
                // The whole current list is saved as JSON under DOC_STATUS_DATA, with the tapped
                // position passed in the intent.
                String jsonString = new Gson().toJson(list);
                SPUtils.getInstance().put("DOC_STATUS_DATA", jsonString);
                intent.putExtra("DOC_STATUS_POSITION", position);
                intent.putExtra("djbh", bean.getDjbh());
                intent.putExtra("jzr", bean.getZdr());
                // Type 0 opens the detail view; a result that comes back with type 0 does not
                // trigger a list reload.
                intent.putExtra("type", 0);
                intent.putExtra("isJz", bean.getJz());
                launcher.launch(intent);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void showDetail(CgfkdDetailBean bean, String remarkInfo) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean info) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean info) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> display) {

    }

}
