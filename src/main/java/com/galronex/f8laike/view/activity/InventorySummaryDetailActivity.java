/*
 * Shows a paged inventory detail list for one store and type, ten rows per request, sorted by SL
 * in ascending or descending order. Setup reads the permission, condition, store_code and type
 * extras, builds the adapter, then calls onRefresh. onRefresh resets the page index to 1, clears
 * the rows and calls getList, which sends the request through the presenter. Results arrive in
 * showInventorySummaryDetailList, which appends rows and advances the index. Load-more asks for
 * the next page; a sort tap flips the direction and restarts from page 1. A row's detail button
 * opens the goods center for that item.
 */
package com.galronex.f8laike.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventorySummaryContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.InventorySummaryPresenter;
import com.galronex.f8laike.view.adapter.InventorySummaryDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 库存明细
 */
public class InventorySummaryDetailActivity extends XDBaseActivity<IInventorySummaryContract.View, InventorySummaryPresenter> implements IInventorySummaryContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_sort_base)
    ImageView ivSortBase;
    @BindView(R.id.iv_sort_sl)
    ImageView ivSortSl;
    /**
     * Row data handed to the adapter at construction; clearList empties it on each refresh.
     */
    List<InventorySummaryDetailEntity.InventoryGoodsBean> list = new ArrayList<>();
    private InventorySummaryDetailAdapter adapter;
    private AppConditionEntity appConditions;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Field permissions taken from the first child of the permission extra and passed to the
     * adapter; stays null when no permission extra is given.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayList;
    /**
     * Next page number to request: onRefresh sets it to 1, and after page n is appended it holds n
     * + 1.
     */
    int index;
    private String type;
    private String store_code;
    private boolean isYx;
    /**
     * True while ivSortSl is slid out beside ivSortBase.
     */
    private boolean isExpanded = false;
    private boolean isSortSL = true;
    private List<ImageView> viewList = new ArrayList<>();
    /**
     * Sent as Pxname and SX in every request; conditionValue is "1" while isSortSL is true and "0"
     * otherwise.
     */
    private String conditionKey = "SL";
    private String conditionValue = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_summary_detail;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("库存明细");
        Intent intent = getIntent();
        Serializable permiss = intent.getSerializableExtra("permission");
        isYx = intent.getBooleanExtra("KC_ISYX",false);
        if (permiss != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permiss;
            displayList = permission.getChildren().get(0).getFieldPermission();
        }
        Serializable condition = intent.getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        //仓库code
        store_code = intent.getStringExtra("store_code");
        type = intent.getStringExtra("type");
        initRecyclerView();
        // Initial load runs before initMenuSort; getList reads appConditions, so the condition
        // extra is expected here.
        onRefresh(refreshLayout);
        initMenuSort();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InventorySummaryDetailAdapter(list, displayList);
        adapter.setIsShowDetail(isYx);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so page 1 is loaded only by direct onRefresh calls from setup
        // and the sort button; the layout still drives load-more.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }


    //菜单按钮切换设置
    private void initMenuSort() {
        // Position in viewList sets each button's slide distance, so ivSortBase at 0 never moves
        // and ivSortSl at 1 moves one width.
        viewList.add(ivSortBase);
        viewList.add(ivSortSl);

        ivSortBase.setOnClickListener(v -> {
            if (isExpanded) {
                collapseButtons();
            } else {
                expandButtons();
            }
            isExpanded = !isExpanded;
        });

        ivSortSl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpanded = !isExpanded;
                // The flag flips first, so a tap while expanded collapses the menu and changes the
                // sort, while a tap while collapsed only marks the menu expanded.
                if (!isExpanded) {
                    collapseButtons();
                    //只能 是库存的升降序排列
                    conditionKey = "SL";
                    // Example: from isSortSL true, the first effective tap makes it false, sends
                    // SX "0" and swaps the two icons; the next tap restores "1".
                    isSortSL = !isSortSL;
                    if (isSortSL) {
                        conditionValue = "1";
                        ivSortSl.setImageResource(R.drawable.img_sl_rise);
                        ivSortBase.setImageResource(R.drawable.img_sl_drop);
                    } else {
                        conditionValue = "0";
                        ivSortSl.setImageResource(R.drawable.img_sl_drop);
                        ivSortBase.setImageResource(R.drawable.img_sl_rise);
                    }
                    // Reloads from page 1 so rows in the new order are not mixed with rows already
                    // shown.
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    // 展开按钮
    private void expandButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            // Each view after the first slides left by its index times ivSortBase's width, read at
            // click time; with a 48 px base, ivSortSl ends at translationX -48.
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationX", 0f, -i * ivSortBase.getWidth());
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    // 收起按钮
    private void collapseButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            // Reverse of expandButtons, from the same -i * width offset back to 0 with the same
            // delay and duration.
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationX", -i * ivSortBase.getWidth(), 0f);
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }


    @Override
    public InventorySummaryPresenter initPresenter() {
        return new InventorySummaryPresenter();
    }


    @Override
    public void showToast(String Message) {
        baseShowToast(Message);
    }

    @Override
    public void showLoading(String Message) {
        baseShowLoading(Message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showInventorySummaryList(InventorySummaryEntity inventorySummaryEntity) {

    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both load-more and refresh as failed rather than finished.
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
    public void showDispalyNames(List<DisplayNameEntity> entity) {
        getList();
    }

    @Override
    public void showInventorySummaryDetailList(InventorySummaryDetailEntity entity) {
        // A reply is accepted while index does not exceed pageCount. Example with pageCount 3:
        // pages 1 to 3 append and index reaches 4, so the next load-more reply calls
        // refreshDataNo. A null or rejected first reply (index 1) shows the empty view instead.
        if (entity != null && index <= entity.getPageCount()) {
            index++;
            adapter.addData(entity.getInventoryGoods());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        //传递默认的条件
        JSONObject jsonObject;
        // Starts from the caller's conditions JSON, or an empty object when it is null or empty,
        // then puts Pxname and SX, overwriting any keys of the same name.
        if (TextUtils.isEmpty(appConditions.getConditions())) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(appConditions.getConditions());
        }
        //默认添加升降序值-SL
        jsonObject.put("Pxname", conditionKey);
        jsonObject.put("SX", conditionValue);
        LogUtils.i(jsonObject.toJSONString());
        mPresenter.getInventorySummaryDetailList("TODAY", "", "", index, 10, jsonObject.toJSONString(), type, store_code);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        // Order matters: page back to 1, no-more-data cleared so load-more works again, rows
        // cleared, then page 1 requested.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and ends loading as failed; any other code, including
        // the 1001 used for an empty first page, shows the empty layout and ends normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ll_right_detail_btn) {
            // The row's spdm is sent both as GOOD_SPDM and inside the condition JSON as SPDM, with
            // date type MONTH and IS_INVENTORY 1.
            InventorySummaryDetailEntity.InventoryGoodsBean goodsBean = (InventorySummaryDetailEntity.InventoryGoodsBean) adapter.getData().get(position);
            //跳转到商品中心页面
            Intent intent = new Intent(this, GoodsCenterInfoActivity.class);
            AppConditionEntity conditionEntity = new AppConditionEntity();
            conditionEntity.setDateType("MONTH");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SPDM", goodsBean.getSpdm());
            AppConditionEntity entity = new AppConditionEntity();
            entity.setDateType(conditionEntity.getDateType());
            // Start and end dates are copied from conditionEntity, which only had its date type
            // set.
            entity.setStartDate(conditionEntity.getStartDate());
            entity.setEndDate(conditionEntity.getEndDate());
            entity.setConditions(jsonObject.toString());
            intent.putExtra("IS_INVENTORY", 1);
            intent.putExtra("GOOD_SPDM", goodsBean.getSpdm());
            intent.putExtra("condition", entity);
            startActivity(intent);
        }
    }

}
