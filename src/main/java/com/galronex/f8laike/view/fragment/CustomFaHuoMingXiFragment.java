/*
 * Shows a paged list of detail rows for the customer whose code arrives in the "type" argument,
 * inside CustomDetailActivity. loadData builds the RecyclerView and adapter, then calls onRefresh,
 * which resets the page counter and the rows and asks CustomCenterPresenter for page 1 through
 * getList. The presenter answers through the ICustomCenterContract.View callbacks, mainly
 * showFaHuoMingXi, which appends rows and advances index. Load-more repeats getList with the
 * current index. The date range and conditions are read from the host activity's getParentJudge on
 * every request, so the host must have it set before any rows can load.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.CustomCenterPresenter;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.CustomDetailActivity;
import com.galronex.f8laike.view.adapter.CustomDetailMingXiAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CustomFaHuoMingXiFragment extends XDBaseFragment<ICustomCenterContract.View, CustomCenterPresenter> implements ICustomCenterContract.View, OnRefreshListener, OnLoadMoreListener,OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    String customerCode;
    /**
     * Backing list handed to the adapter; clearList empties it on every refresh.
     */
    List<CustomDetailFaHuoMingXi.EntitiesBean> list = new ArrayList<>();
    private CustomDetailMingXiAdapter adapter;
    /**
     * Next page number to request, starting at 1; showFaHuoMingXi raises it after each page it
     * accepts.
     */
    int index;

    private CustomDetailActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be CustomDetailActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (CustomDetailActivity) context;
    }

    @Override
    public void initViewsAndEvents() {
        customerCode = getArguments().getString("type");


    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new CustomDetailMingXiAdapter(list);
        // Field permissions come from the activity first. Only when it has none does the code walk
        // the global menu tree for the nested codes MSA01, then MSA07, then MSA51302, and a later
        // match at the last level overwrites an earlier one. If nothing matches, null is passed to
        // the adapter.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission = activity.getFieldPermission();
        if(fieldPermission == null){
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = PermissionUtil.getPermission().getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO: menuPermissions){
                if("MSA01".equals(menuPermissionsDTO.getMenuCode())){
                    for(PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO: menuPermissionsDTO.getChildren()){
                        if("MSA07".equals(childrenDTO.getMenuCode())){
                            for(PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO1: childrenDTO.getChildren()){
                                if("MSA51302".equals(childrenDTO1.getMenuCode())){
                                    fieldPermission=childrenDTO1.getFieldPermission();
                                }
                            }
                        }
                    }
                }
            }
        }

        adapter.setPermission(fieldPermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(CustomFaHuoMingXiFragment.this);
        // Pull-to-refresh is off and only load-more is listened for; onRefresh is still run from
        // code by loadData and setRefreshFragment.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * @return 碎片对象
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new CustomFaHuoMingXiFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CustomCenterPresenter initPresenter() {
        return new CustomCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getContext() instanceof CustomDetailActivity) {
            activity = (CustomDetailActivity) getContext();
        }
        // The first load goes through onRefresh so the page counter, the no-more-data flag and the
        // rows all start clean.
        onRefresh(refreshLayout);


    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() reports true; otherwise the request is dropped.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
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
    }

    @Override
    public void refreshDataError() {
        // Passing false finishes both load-more and refresh as failed rather than completed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }


    public void getList() {
        // With no host activity or no parent condition nothing is requested and the refresh layout
        // is left as it is. The page size is fixed at 10.
        if (activity != null && activity.getParentJudge() != null) {
            mPresenter.getMingXiList(activity.getParentJudge().getDateType(),
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(),
                    index,10,
                    activity.getParentJudge().getConditions(),customerCode);

        }
    }


    @Override
    public void showList(CustomCenterBean customCenterBean) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the loading indicator, then resets to page 1 and clears the rows before fetching,
        // so the new page 1 is not appended to old data.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // adapter is null until initRecyclerView has run, so the notify is skipped for calls made
        // before that.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showFaHuoMingXi(CustomDetailFaHuoMingXi mingXi) {
        // A page is accepted while index is within pageCount. Example: with pageCount 3, pages 1,
        // 2 and 3 are appended, leaving index 4; the next load-more returns pageCount 3, fails the
        // check and, since index is not 1, marks no more data. A first response with pageCount 0
        // fails at index 1 and shows the empty view through showErrorType(1001).
        if (index <= mingXi.getPageCount()) {
            index++;
            adapter.addData(mingXi.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }

    }

    @Override
    public void showCaiWuDuiZhang(CustomDetailCaiWuDuiZhangEntity entity) {

    }

    @Override
    public void showFaHuoHuiZong(CustomDetailFaHuoHuiZong faHuoHuiZong) {

    }

    @Override
    public void showErrorType(int interfaceType) {
        // 1002 shows the no-network layout and finishes loading as failed; every other code shows
        // the empty layout and finishes normally.
        if (interfaceType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}
