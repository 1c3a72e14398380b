/*
 * Shows a paged, pull-to-refresh list of documents for the host CgfydHistoryActivity, filtered by
 * that activity's conditions and by the type argument, and lets the user act on each row. Pages
 * come from CgfydPresenter.getList into showList, which tags every row DRAFT or RECORD from its jz
 * value. The swipe menu built in initRecyclerView then offers the actions allowed by that status
 * and by button permissions. Posting, deleting and reverse approval go to the presenter or
 * NetworkUtils, and their success callbacks call onRefresh to reload page one. Editing and row
 * clicks open AddCgfydActivity through launcher, whose result can also trigger a reload.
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
import com.galronex.f8laike.contract.purchase.ICgfydContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean.DataBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean.RecordStatus;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.purchase.CgfydPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddCgfydActivity;
import com.galronex.f8laike.view.activity.purchase.CgfydHistoryActivity;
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
 * Acts as the presenter's view, the refresh layout's refresh and load-more listener and the
 * adapter's click listener, so all paging and row events arrive on this one object.
 */
public class CgfydHistoryFragment extends XDBaseFragment<ICgfydContract.View, CgfydPresenter> implements ICgfydContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    private FragmentChannelBinding binding;
    private CgfydHistoryActivity activity;
    /**
     * Next page number to request; onRefresh sets it to 1 and showList increments it after each
     * page within totalPage, so after page 1 of 3 loads it holds 2.
     */
    private int index;
    private SaleCollectHistoryAdapter adapter;
    /**
     * Rows backing the adapter; the swipe menu creator and the menu click listener both index into
     * it by row position, so it has to match what is displayed.
     */
    List<DataBean> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Posting-state filter sent with getList, derived from type inside getList.
     */
    private String jz;
    /**
     * Read from the "type" argument in initViewsAndEvents; -1 maps to an empty jz filter.
     */
    private int type = -1;

    @Override
    protected View getLayoutView(ViewGroup parent) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The view is built in getLayoutView from the binding instead of from a layout id.
        return 0;
    }

    /**
     * Puts the filter type in the arguments; initViewsAndEvents reads them with getArguments(),
     * which is null for an instance not created here, so build the fragment through this method.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CgfydHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // Registered during setup because AndroidX only accepts registerForActivityResult before
        // the fragment is started.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        // A result with no data keeps type -1 and so reloads; only an explicit
                        // type 0 extra skips the reload, and any non-empty message extra is
                        // toasted first.
                        int type = -1;
                        if (data != null) {
                            type = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }
                        if (type != 0) onRefresh(binding.srRefresh);

                    }
                });

    }


    @Override
    public CgfydPresenter initPresenter() {
        return new CgfydPresenter();
    }

    @Override
    public void loadData() {
        // Order matters: the adapter and refresh listeners must exist, and activity must be set,
        // before onRefresh, because getList sends nothing while activity is null.
        initRecyclerView();
        // If the host is some other activity, activity stays null, no page is ever requested, and
        // showTimeSelect and warehousing would dereference null.
        if (getActivity() instanceof CgfydHistoryActivity) {
            activity = (CgfydHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for document code MSA912; a null result leaves every row without
        // swipe items.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> transferDoc = PermissionUtil.getDocumentPermission("MSA912");
        // Titles of the draft menu items in the order they were added; the click handler turns a
        // tapped menu position into an action by reading this list.
        final List<String> menus = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(linearLayoutManager);
        // Runs per row: a position past the end of list gets no menu. Draft rows get 记账, 修改 and 删除
        // items in the order their codes appear in transferDoc, each only when its QX code is
        // present with hasPermission true.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position >= list.size()) return;
            DataBean dataBean = list.get(position);
            if (dataBean.getRecordStatus() == RecordStatus.DRAFT && transferDoc != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : transferDoc) {
                    if ("QX58".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem rightItem = new SwipeMenuItem(getContext());
                            rightItem.setText("记账");
                            rightItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightItem.setBackground(R.color.them_blue);
                            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(rightItem);
                            menus.add("记账");
                        }
                    }
                    if ("QX48".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem rightItem = new SwipeMenuItem(getContext());
                            rightItem.setText("修改");
                            rightItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightItem.setBackground(R.color.green_text_color);
                            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(rightItem);
                            menus.add("修改");
                        }
                    }
                    if ("QX11".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem rightItem = new SwipeMenuItem(getContext());
                            rightItem.setText("删除");
                            rightItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightItem.setBackground(R.color.red_text_color);
                            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(rightItem);
                            menus.add("删除");
                        }
                    }

                }
            }
            // Posted rows can only get the 反审 item, and it is not recorded in menus, since the
            // click handler treats any tap on a RECORD row as reverse approval.
            if (dataBean.getRecordStatus() == RecordStatus.RECORD && transferDoc != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : transferDoc) {
                    if ("QX72".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            SwipeMenuItem rightItem = new SwipeMenuItem(getContext());
                            rightItem.setText("反审");
                            rightItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightItem.setBackground(R.color.hor_color);
                            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(rightItem);
                        }
                    }
                }
            }
        });

        // menuBridge.getPosition() is the index of the tapped item inside the menu, while
        // faPosition is the row's index in list.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, faPosition) -> {
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            if (list == null || list.size() <= faPosition) return;
            DataBean dataBean = list.get(faPosition);
            if (dataBean.getRecordStatus() == RecordStatus.DRAFT) {
                String title = menus.get(position);
                switch (title) {
                    case "记账":
                        // Posting and deleting wait for the confirm dialog; editing opens the
                        // editor at once.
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
            } else if (dataBean.getRecordStatus() == RecordStatus.RECORD) {
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuBridge.closeMenu();
                        reverseApproval(dataBean);
                    }
                });
            }
        });
        adapter = new SaleCollectHistoryAdapter(list);
        adapter.setXsfy(true);
        adapter.setCgfk(true);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only plays the refresh animation; the first fetch comes from the onRefresh call in
        // loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(DataBean dataBean) {
        // Sends the document number, current user and current time as a multipart request to
        // ApiConstants.SYBaseUrl; status 1 goes through showSuccess, which toasts and reloads page
        // one, and any other status shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        if (response.getStatus() == 1) showSuccess("反审成功");
                        else showErrorToast(response.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
    }

    private void acceptance(DataBean dataBean) {
        // Picks how the posting time is set from the stored time_rule, default "1": rules 0 and 1
        // open the calendar seeded with the document date rq, rule 2 posts at once with the
        // current time, rule 3 posts at once with rq, and any other stored value does nothing.
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showTimeSelect(final DataBean dataBean, String time, String timeRule) {
        // Shown through activity's fragment manager, so the host must be CgfydHistoryActivity; a
        // picked date goes to showAlert for one more confirmation before posting.
        CalendarBottomSheetDialogFragment myBottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(time, timeRule);
        myBottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });
        myBottomSheetFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(final DataBean dataBean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts with alert.getTime() read at the moment of confirmation, together with the
                // document number and current user.
                mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void delete(DataBean dataBean) {
        // Called only after the delete confirm dialog; sends just the document number.
        mPresenter.delete(dataBean.getDjbh());
    }

    private void warehousing(DataBean dataBean) {
        // Opens the editor with type 2, the host's current conditions, the document number and its
        // zdr value as jzr; the launcher callback then decides whether to reload.
        Intent intent = new Intent(getContext(), AddCgfydActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }


    public void getList() {
        // Sends nothing until the host activity and its condition object exist.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            // type -1, 0 and 1 map to jz "", "0" and "1"; any other type keeps the previous jz,
            // which starts as null.
            if (type == -1) jz = "";
            else if (type == 0) jz = "0";
            else if (type == 1) jz = "1";

            UserInfoEntity userInfo = UserManager.getUserInfo();
            // staffCode stays empty when no user info or entity is stored.
            String staffCode = "";
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // Empty or null conditions are written back as an empty string on the host's own
            // condition object before the request.
            if (TextUtils.isEmpty(condition.getConditions())) condition.setConditions("");
            // Requests page index, sent as a string, with page size "10", plus the host's document
            // number, channel, customer, staff and ffxz filters and the condition dates.
            mPresenter.getList(activity.getDjbh(), index + "", "10", condition.getStartDate(), condition.getEndDate(), activity.getQddm(), activity.getKhdm(), activity.getYgdm(), jz, staffCode, condition.getConditions(), activity.getFfxz());
        }
    }


    public void setRefreshFragment() {
        // Reloads only when isAdd() returns true.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns paging to page 1, clears an earlier no-more-data state so load-more works again,
        // and empties list and redraws before fetching.
        index = 1;
        resetDataNo();
        clearList();
        getList();

    }

    public void clearList() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterEntity) {

    }


    @Override
    public void refreshDataError() {
        // Marks both refresh and load-more as failed, then hides the loading indicator.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 swaps in the base_no_network empty view and finishes as failed; every other code
        // uses base_empty and finishes normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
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
    public void showErrorToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * Delete success: toast, then reload from page 1 so the removed row disappears.
     */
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
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void showList(SaleCollectListBean bean) {
        // A null response or a page past totalPage ends paging: on page 1 it shows the empty view,
        // later it marks no more data. With totalPage 2, pages 1 and 2 load and raise index to 3,
        // and the next load-more takes the no-more-data branch.
        if (bean == null || index > bean.getTotalPage()) {
            if (index == 1) showErrorType(1001);
            else refreshDataNo();
        } else {
            // Raised before rows are added, so index always names the next page to fetch.
            index++;
            if (bean.getData() != null) {
                List<DataBean> data = bean.getData();
                for (DataBean dataBean : data) {
                    // Status comes only from jz: "1" gives RECORD and every other value, null
                    // included, gives DRAFT; the swipe menu and its click handler depend on this
                    // tag.
                    if ("1".equals(dataBean.getJz())) {//已记账
                        dataBean.setRecordStatus(RecordStatus.RECORD);
                    } else {
                        dataBean.setRecordStatus(RecordStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
        // Hides the loading indicator on both the end-of-data and the loaded paths.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String message) {
        // Also reached from reverseApproval on status 1: toast, then reload from page 1.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page held in index, which showList advanced after the previous page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Bounds-checks against the adapter's data, then stores the whole list as JSON under
        // DOC_STATUS_DATA and passes the clicked position, opening the editor with type 0 and the
        // row's jz as isJz.
        List<?> mList = adapter.getData();
        if (mList == null || mList.size() <= position) return;
        DataBean item = (DataBean) mList.get(position);
        Intent intent = new Intent(getContext(), AddCgfydActivity.class);
        String mJson = new Gson().toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", mJson);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", item.getDjbh());
        intent.putExtra("jzr", item.getZdr());
        intent.putExtra("type", 0);
        intent.putExtra("isJz", item.getJz());
        launcher.launch(intent);
    }

    /**
     * Detail, display-name, customer and warehouse callbacks have empty bodies here, so any call
     * to them leaves this list unchanged.
     */
    @Override
    public void showDetail(SaleCollectDetailBean bean, String shjz) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean infoBean) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean warehouse) {

    }
}
