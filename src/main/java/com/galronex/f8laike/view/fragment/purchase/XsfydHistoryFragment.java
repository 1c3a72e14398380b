/*
 * Shows a paged, swipeable list of documents whose swipe actions depend on the button permissions
 * of document "MSA92" and on each row's DRAFT or RECORD status. loadData builds the list, keeps
 * the host XsfydHistoryActivity and calls onRefresh. onRefresh resets paging and calls getList,
 * which reads filters from the host and asks XsfydPresenter for a page. The presenter answers
 * through the IXsfydContract.View callbacks such as showList, refreshDataFinish and showSuccess.
 * The field list is read by the adapter, the swipe menu creator and the click handlers alike.
 * Screens started through launcher report back to a callback that usually reloads from page one.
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
import com.galronex.f8laike.contract.purchase.IXsfydContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.purchase.XsfydPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddXsfydActivity;
import com.galronex.f8laike.view.activity.purchase.XsfydHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.SaleCollectHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class XsfydHistoryFragment extends XDBaseFragment<IXsfydContract.View, XsfydPresenter> implements IXsfydContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private SaleCollectHistoryAdapter adapter;
    private FragmentChannelBinding binding;
    /**
     * Next page number sent to the presenter; onRefresh sets it to 1 and showList advances it
     * after each accepted page.
     */
    private int index;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Backing rows handed to the adapter in initRecyclerView; the swipe callbacks and onItemClick
     * index into this same list by row position.
     */
    List<SaleCollectListBean.DataBean> list = new ArrayList();
    /**
     * Set in loadData only when the host is XsfydHistoryActivity; getList, warehousing and
     * showTimeSelect all read filters or the fragment manager from it.
     */
    private XsfydHistoryActivity activity;
    private String jz;
    /**
     * Filter taken from the fragment arguments; getList turns it into jz.
     */
    private int type = -1;


    @Override
    public int getLayoutId() {
        // The view comes from getLayoutView through FragmentChannelBinding, and this returns 0.
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup parent) {
        this.binding = FragmentChannelBinding.inflate(this.getLayoutInflater(),parent, false);
        return this.binding.getRoot();
    }

    /**
     * The type stored here is read back in initViewsAndEvents, e.g. newInstance(1) later makes
     * getList send jz "1".
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new XsfydHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments is assumed non-null, which holds when the fragment is created through
        // newInstance.
        type=getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // 初始化 ActivityResultLauncher
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A result with no Intent keeps -1, so it still triggers a reload below.
                        int intExtra=-1;
                        if (result.getData() != null) {
                            intExtra = result.getData().getIntExtra("type", -1);
                            String stringExtra = result.getData().getStringExtra("message");
                            if (!TextUtils.isEmpty(stringExtra)){
                                baseShowToast(stringExtra);
                            }
                        }
                        // Only a returned type of 0 skips the reload; for example a result
                        // carrying type 2, or none, refreshes the list from page one.
                        if (intExtra != 0){
                            onRefresh(binding.srRefresh);
                        }
                    }
                });
    }

    @Override
    public XsfydPresenter initPresenter() {
        return new XsfydPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getActivity() instanceof XsfydHistoryActivity){
            activity=(XsfydHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Fetched once per initRecyclerView call and captured by the menu creator, so permission
        // changes after this point are not seen until the list is rebuilt.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionEntity = PermissionUtil.getDocumentPermission("MSA92");
        // Labels are appended here in the order the menu items are created, and the menu click
        // listener looks a tapped item up in this list by its menu index.
        List<String> docStatusList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Called per row while building its right-hand menu; the items added depend on the row's
        // status and on the order of entries in permissionEntity.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Guards against a row position that is past the current list, e.g. while the list is
            // being cleared for a refresh.
            if (position>=list.size()){
                return;
            }
            SaleCollectListBean.DataBean dataBean = list.get(position);
            if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
                if (permissionEntity != null) {
                    // For a DRAFT row, each permitted code among QX58, QX48 and QX11 adds one
                    // item, in the order those entries appear in the permission list.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : permissionEntity) {
                        String buttonCode = buttonPermission.getButtonCode();
                        if ("QX58".equals(buttonCode)){
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem bdlbMenu = new SwipeMenuItem(getContext());
                                bdlbMenu.setText("记账");
                                bdlbMenu.setTextColor(getContext().getResources().getColor(R.color.white));
                                bdlbMenu.setBackground(R.color.them_blue);
                                // -1 is the MATCH_PARENT value, so the item fills the row height;
                                // the width is a fixed 54dp converted to pixels.
                                bdlbMenu.setHeight(-1);
                                bdlbMenu.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(bdlbMenu);
                                docStatusList.add("记账");
                            }
                        }else if ("QX48".equals(buttonCode)){
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem sxMenu = new SwipeMenuItem(getContext());
                                sxMenu.setText("修改");
                                sxMenu.setTextColor(getContext().getResources().getColor(R.color.white));
                                sxMenu.setBackground(R.color.green_text_color);
                                sxMenu.setHeight(-1);
                                sxMenu.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(sxMenu);
                                docStatusList.add("修改");
                            }
                        }else if ("QX11".equals(buttonCode)){
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem scMenu = new SwipeMenuItem(getContext());
                                scMenu.setText("删除");
                                scMenu.setTextColor(getContext().getResources().getColor(R.color.white));
                                scMenu.setBackground(R.color.red_text_color);
                                scMenu.setHeight(-1);
                                scMenu.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(scMenu);
                                docStatusList.add("删除");
                            }
                        }
                    }
                }
            }
            // A RECORD row gets at most the single "反审" item, shown only when QX72 is granted, and
            // nothing is added to docStatusList for it.
            if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD) {
                if (permissionEntity != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : permissionEntity) {
                        if ("QX72".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem bdlbMenu = new SwipeMenuItem(getContext());
                                bdlbMenu.setText("反审");
                                bdlbMenu.setTextColor(getContext().getResources().getColor(R.color.white));
                                bdlbMenu.setBackground(R.color.hor_color);
                                bdlbMenu.setHeight(-1);
                                bdlbMenu.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(bdlbMenu);
                            }
                        }
                    }
                }
            }
        });

        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            // getPosition gives the index of the tapped item within the row's menu, not the row
            // position.
            int direction = menuBridge.getPosition();
            // Re-checks the row index because the list may have changed between opening and
            // tapping the menu.
            if (list==null || list.size()<= position){
                return;
            }
            SaleCollectListBean.DataBean dataBean = list.get(position);
            if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
                // The menu index picks the label from docStatusList, and the label picks the
                // action; "修改" acts at once, while "记账" and "删除" ask for confirmation first.
                switch (docStatusList.get(direction)){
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
            }else if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD) {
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
        binding.rvChannelList.setAdapter(adapter);
        //设置刷新和上拉加载监听
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only plays the refresh animation; the first page is requested by loadData calling
        // onRefresh right after this method.
        binding.srRefresh.autoRefreshAnimationOnly();
        //设置点击监听
        adapter.setOnItemClickListener(this);
    }

    private void reverseApproval(SaleCollectListBean.DataBean data) {
        // Sends djbh, the current user name and the current time; a status of 1 goes to
        // showSuccess, which also reloads the list, and any other status shows the returned
        // message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, data.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if (entity.getStatus() == 1){
                    showSuccess("反审成功");
                }else{
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void acceptance(SaleCollectListBean.DataBean data) {
        // The rule defaults to "1" when nothing is stored. "0" and "1" let the user pick a date,
        // "2" records with the current time, and "3" records with the document's own date rq. Any
        // other value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(timeRule)){
            //可选
            showTimeSelect(data,data.getRq(),timeRule);
        }else if ("1".equals(timeRule)){
            showTimeSelect(data,data.getRq(),timeRule);
        }else if ("2".equals(timeRule)){
            //当日
            mPresenter.record(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        }else if ("3".equals(timeRule)){
            //单据日期
            mPresenter.record(data.getDjbh(), UserManager.getUserName(), data.getRq());
        }

    }
    /**
     * The rule is passed on so the calendar can apply it to the selectable dates; activity must be
     * set, because its fragment manager hosts the sheet.
     */
    private void showTimeSelect(SaleCollectListBean.DataBean data, String day, String timeRule) {
        CalendarBottomSheetDialogFragment calendarBottomSheet = CalendarBottomSheetDialogFragment.newInstance(day, timeRule);
        calendarBottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(data,date);
            }
        });
        calendarBottomSheet.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }
    /**
     * The popup starts from the picked date, and on confirm the record call uses alert.getTime(),
     * so the final time is whatever the popup holds at that moment.
     */
    private void showAlert(SaleCollectListBean.DataBean data,String date) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(),date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.record(data.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void delete(SaleCollectListBean.DataBean data) {
        mPresenter.delete(data.getDjbh());
    }

    /**
     * Opens AddXsfydActivity with type 2 and the host's filter condition; its result comes back
     * through launcher and triggers a reload unless it returns type 0.
     */
    private void warehousing(SaleCollectListBean.DataBean data) {
        Intent intent = new Intent(getContext(),AddXsfydActivity.class);
        intent.putExtra("condition",activity.getParentJudge());
        intent.putExtra("djbh",data.getDjbh());
        intent.putExtra("jzr",data.getZdr());
        intent.putExtra("type",2);
        launcher.launch(intent);
    }

    /**
     * Builds one page request: page number index, page size "20", date range and conditions from
     * the host's AppConditionEntity, and codes from the host. Nothing is sent while the host or
     * its condition is missing.
     */
    public void getList(){
        if (activity == null || activity.getParentJudge() == null){
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        // Maps type -1, 0 and 1 to jz "", "0" and "1"; any other type leaves jz at its previous
        // value.
        if (this.type == -1){
            jz="";
        }else if (this.type == 0){
            jz="0";
        }else if (this.type == 1){
            jz="1";
        }

        UserInfoEntity userInfo = UserManager.getUserInfo();
        // Falls back to an empty staff code when no user info is stored.
        String staffCode="";
        if (userInfo!=null && userInfo.getEntity() != null) {
            staffCode = userInfo.getEntity().getStaffCode();
        }
        // Writes "" back into the host's shared condition object when its conditions are null or
        // empty, so later readers of that object also see "".
        if (TextUtils.isEmpty(condition.getConditions())){
            condition.setConditions("");
        }
        mPresenter.getList(activity.getDjbh(),index+"","20",condition.getStartDate(),condition.getEndDate(),activity.getQddm(),activity.getKhdm(),activity.getYgdm(),jz,staffCode,condition.getConditions(),activity.getFfxz(),activity.getYdjh());
    }

    public void setRefreshFragment(){
        // index is set again inside onRefresh, so this assignment does not change the request.
        if (isAdd()){
            index=1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: paging and the no-more-data flag are reset and the old rows are dropped
        // before page 1 is requested.
        index=1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList(){
        list.clear();
        // The adapter does not exist until initRecyclerView has run.
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Stops both the pull-to-refresh and load-more animations, because either one may have
        // started the request.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both animations in their failed state.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int code) {
        // 1002 selects the no-network empty view and a failed finish; any other code, such as the
        // 1001 sent by showList, selects the plain empty view.
        if (code==1002){
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else{
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo clears this state in onRefresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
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
    public void showList(SaleCollectListBean list) {
        // A page is accepted while index is within getTotalPage. When it is not, an empty first
        // page shows the empty view and a later page marks the end of the data.
        if (list!=null && index<=list.getTotalPage()){
            // index moves to the next page before the rows are used, so a following onLoadMore
            // asks for the page after this one.
            index++;
            if (list.getData()!=null){
                List<SaleCollectListBean.DataBean> data = list.getData();
                for (SaleCollectListBean.DataBean dataBean : data) {
                    // Each row's status is derived from jz: "1" gives RECORD and anything else,
                    // including null, gives DRAFT; the swipe menu and click handlers branch on
                    // this status.
                    if ("1".equals(dataBean.getJz())){
                        dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.RECORD);
                    }else{
                        dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.DRAFT);
                    }
                }
                if (index==1){
                    adapter.setNewData(data);
                }else{
                    adapter.addData(data);
                }
            }
        }else{
            if (index==1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String text) {
        baseShowToast(text);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page index without resetting, so rows from showList are appended to those
        // already shown.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads rows from the adapter passed in and checks the bound before the cast to DataBean.
        List<?> data = adapter.getData();
        if (data!=null && data.size()>position){
            SaleCollectListBean.DataBean dataBean = (SaleCollectListBean.DataBean) data.get(position);
            Intent intent = new Intent(getContext(),AddXsfydActivity.class);
            // The whole current list is stored as JSON under "DOC_STATUS_DATA", and the tapped
            // position is passed along with djbh, zdr and jz; type 0 is sent.
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA",json);
            intent.putExtra("DOC_STATUS_POSITION",position);
            intent.putExtra("djbh",dataBean.getDjbh());
            intent.putExtra("jzr",dataBean.getZdr());
            intent.putExtra("type",0);
            intent.putExtra("isJz",dataBean.getJz());
            launcher.launch(intent);
        }
    }

    @Override
    public void showDetail(SaleCollectDetailBean detail, String tag) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity data) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }
}
