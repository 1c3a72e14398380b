/*
 * Shows a paged, selectable table of rows fetched from a remote custom-condition query and returns
 * the chosen rows to the calling screen. initViewsAndEvents reads the request parameters and any
 * earlier selection from the Intent, then calls getCondition. getCondition hands each response to
 * showTableData, which builds the header and a fresh adapter on the first page and appends rows to
 * tableDataList. Rows are identified by the string value of the first column named in fieldsList,
 * and every selection, removal and de-duplication step uses that column. confirmSelection puts the
 * selected rows, fieldsList and the selection mode into the result Intent and closes the screen.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.databinding.ActivityTableSelectBinding;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.view.adapter.TableSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义单据表格数据选择Activity
 */
public class TableSelectActivity extends XDBaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private ActivityTableSelectBinding binding;
    private String fpid;
    private String glsjid;
    private String title;
    private boolean isMultipleSelect;
    private String mDjbh;
    private List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> mList;
    /**
     * Rows from all pages loaded so far, in order. The adapter always receives a copy, so click
     * positions index into this list only while both hold the same rows.
     */
    private List<Map<String, Object>> tableDataList = new ArrayList<>();
    private TableSelectAdapter tableAdapter;
    /**
     * Column descriptors taken from the first page's "Controlfields". The "FFIELDNAME" of entry 0
     * is the key used to decide whether two rows are the same row.
     */
    private List<Map<String, Object>> fieldsList;
    /**
     * Current selection. It is replaced by the adapter's list whenever the adapter reports a
     * change, so it may be the same list object the adapter holds.
     */
    private List<Map<String, Object>> tableSelectedItems = new ArrayList<>();
    private StringBuilder filterConditions;
    /**
     * Sent with every query and never reassigned in this class.
     */
    private String keyword = "";
    /**
     * Page number for the next request. showTableData advances it after each page it accepts.
     */
    private int index = 1;
    /**
     * Filled from the response's "totalCount" and compared, truncated to int, with index to decide
     * whether a page is accepted.
     */
    private double totalPage = 1.0;

    @Override
    protected View getLayoutView() {
        binding = ActivityTableSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // 获取传递的参数
        Intent intent = getIntent();
        fpid = intent.getStringExtra("fpid");
        glsjid = intent.getStringExtra("glsjid");
        title = intent.getStringExtra("title");
        isMultipleSelect = intent.getBooleanExtra("isMultipleSelect", false);
        mDjbh = intent.getStringExtra(Constants.DJBH);
        mList = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) intent.getSerializableExtra("mList");
        // A missing extra becomes an empty builder, so getCondition never sends null for the
        // filter.
        filterConditions = new StringBuilder(intent.getStringExtra("filterConditions") != null ? intent.getStringExtra("filterConditions") : "");
        // 接收之前保存的选中项
        List<Map<String, Object>> incomingSavedSelectedItems = (List<Map<String, Object>>) intent.getSerializableExtra("savedSelectedItems");
        if (incomingSavedSelectedItems != null && !incomingSavedSelectedItems.isEmpty()) {
            // Copying into a new ArrayList means later add, remove and clear calls change only
            // this activity's list.
            tableSelectedItems = new ArrayList<>(incomingSavedSelectedItems);
        }

        // 设置标题
        binding.titleName.setText(title);

        // 设置顶部右侧关闭按钮点击事件
        binding.ivTopRightCancel.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.anim_act_exit);
        });

        // 设置取消按钮点击事件
        binding.tvTableCancel.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.anim_act_exit);
        });

        // 设置确定按钮点击事件
        binding.tvTableConfirm.setOnClickListener(v -> {
            confirmSelection();
        });

        // 初始化RecyclerView
        binding.rvTable.setLayoutManager(new LinearLayoutManager(this));
        // This adapter has no columns yet. showTableData replaces it once the first page supplies
        // fieldsList.
        tableAdapter = new TableSelectAdapter(
                new ArrayList<>(), // 初始为空列表
                new ArrayList<>(), // 初始字段为空
                isMultipleSelect
        );
        binding.rvTable.setAdapter(tableAdapter);

        // 设置选择变更监听器
        tableAdapter.setOnSelectionChangeListener(selectedItems -> {
            // 更新选中数据
            this.tableSelectedItems = selectedItems;
        });

        // 设置item点击事件
        tableAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 切换选择状态
            Map<String, Object> clickedItem = tableDataList.get(position);
            // In multi-select mode a click toggles the row, matched by first-column value. In
            // single-select mode a click replaces the whole selection with this row.
            if (isMultipleSelect) {
                // 多选模式：切换选择状态
                if (isItemSelected(clickedItem)) {
                    removeSelectedItem(clickedItem); // 已选中则移除
                } else {
                    if (!isItemSelected(clickedItem)) { // 安全：避免重复
                        tableSelectedItems.add(clickedItem);
                    }
                }
            } else {
                // 单选模式：清除其他选择，只保留当前选择
                tableSelectedItems.clear();
                tableSelectedItems.add(clickedItem);
            }
            // 更新适配器选择状态
            tableAdapter.setSelectedItems(tableSelectedItems);
            // setSelectedItems alone does not redraw, so a full rebind is requested to update
            // every row's selected state.
            tableAdapter.notifyDataSetChanged();
        });

        // 设置下拉刷新和上拉加载
        binding.srTable.setOnRefreshListener(this);
        binding.srTable.setOnLoadMoreListener(this);
        // Only load-more stays enabled, so onRefresh does not run from a user pull on this layout.
        binding.srTable.setEnableRefresh(false);
        // 初始加载数据
        index = 1;
        // The first request has index 1, which makes showTableData build the header and the
        // adapter.
        getCondition();
    }

    /**
     * 判断是否已选中（按第一列字段比较）
     */
    private boolean isItemSelected(Map<String, Object> targetItem) {
        // With no fieldsList there is no key column, so nothing counts as selected before the
        // first page arrives.
        if (tableSelectedItems == null || tableSelectedItems.isEmpty()) return false;
        if (fieldsList == null || fieldsList.size() <= 0) return false;

        Map<String, Object> firstTitle = fieldsList.get(0);
        String firstTitleName = (String) firstTitle.get("FFIELDNAME");
        // A missing or null key becomes "", so all rows without a key value match each other.
        String targetValue = targetItem.get(firstTitleName) != null ? String.valueOf(targetItem.get(firstTitleName)) : "";

        for (Map<String, Object> selectedItem : tableSelectedItems) {
            String significantValue = selectedItem.get(firstTitleName) != null ? String.valueOf(selectedItem.get(firstTitleName)) : "";
            if (targetValue.equals(significantValue)) {
                return true; // 匹配成功，视为已选
            }
        }
        return false;
    }

    /**
     * 取消选择（按第一列字段移除）
     */
    private void removeSelectedItem(Map<String, Object> targetItem) {
        if (tableSelectedItems == null || tableSelectedItems.isEmpty()) return;
        if (fieldsList == null || fieldsList.size() <= 0) return;
        Map<String, Object> firstTitle = fieldsList.get(0);
        String firstTitleName = (String) firstTitle.get("FFIELDNAME");
        String targetValue = targetItem.get(firstTitleName) != null ? String.valueOf(targetItem.get(firstTitleName)) : "";

        // Walks backwards and stops at the first match, so only the last selected row with this
        // key is removed.
        for (int i = tableSelectedItems.size() - 1; i >= 0; i--) {
            Map<String, Object> selectedItem = tableSelectedItems.get(i);
            String significantValue = selectedItem.get(firstTitleName) != null ? String.valueOf(selectedItem.get(firstTitleName)) : "";
            if (targetValue.equals(significantValue)) {
                tableSelectedItems.remove(i);
                break;
            }
        }
    }

    private void getCondition() {
        // Queries with the current filter text, index as a string, the fixed "15" and keyword.
        // Results arrive on the main thread, and the subscription is registered with the base
        // activity.
        new CustomDocmentModel()
                .getCustomCondition(fpid, glsjid, filterConditions == null ? "" : filterConditions.toString(), index + "", "15", keyword)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }


                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        showTableData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // On failure both refresh and load-more end as unsuccessful. index is not
                        // advanced, so the next load-more asks for the same page again.
                        binding.srTable.finishLoadMore(false);
                        binding.srTable.finishRefresh(false);
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                        binding.srTable.finishRefresh();
                        binding.srTable.finishLoadMore();

                    }
                });
    }

    private void showTableData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Map<String, Object> dataMap = (Map<String, Object>) data.get("data");
        // The cast needs "totalCount" to be a boxed Double. It is read before the null checks on
        // "data", so it is updated even when the page is rejected.
        totalPage = (double) data.get("totalCount");
        if (dataMap == null) {
            return;
        }
        List<Map<String, Object>> controlFields = (List<Map<String, Object>>) dataMap.get("Controlfields");
        List<Map<String, Object>> tableData = (List<Map<String, Object>>) dataMap.get("data");

        if (controlFields == null || tableData == null) {
            return;
        }
        // 首次加载设置表头
        if (index == 1) {
            // Only the first page sets the columns. The adapter is rebuilt with them, and its
            // listeners are registered again because they belonged to the old adapter.
            fieldsList = controlFields;
            initTableHeader();
            tableAdapter = new TableSelectAdapter(
                    new ArrayList<>(), // 初始为空列表
                    fieldsList, // 使用返回的字段
                    isMultipleSelect
            );
            binding.rvTable.setAdapter(tableAdapter);

            // 设置选择变更监听器
            tableAdapter.setOnSelectionChangeListener(selectedItems -> {
                // 更新选中数据
                this.tableSelectedItems = selectedItems;
            });

            // 设置item点击事件
            tableAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 切换选择状态
                Map<String, Object> clickedItem = tableDataList.get(position);
                if (isMultipleSelect) {
                    // 多选模式：切换选择状态
                    if (isItemSelected(clickedItem)) {
                        removeSelectedItem(clickedItem); // 已选中则移除
                    } else {
                        if (!isItemSelected(clickedItem)) { // 安全：避免重复
                            tableSelectedItems.add(clickedItem);
                        }
                    }
                } else {
                    // 单选模式：清除其他选择，只保留当前选择
                    tableSelectedItems.clear();
                    tableSelectedItems.add(clickedItem);
                }
                // 更新适配器选择状态
                tableAdapter.setSelectedItems(tableSelectedItems);
                tableAdapter.notifyDataSetChanged();
            });
        }
        // 是否所有数据都加载完了
        if (index <= (int) totalPage) {
            index++;
            // index has already been incremented, so 2 here means the first page was just
            // accepted, and it replaces any rows kept from before.
            if (index == 2) {
                tableDataList.clear();
            }
            tableDataList.addAll(tableData);
            if (tableAdapter != null) {
                // The adapter is given a fresh copy of all rows. The selection is re-applied
                // because new data can drop the adapter's selected state.
                tableAdapter.setNewData(new ArrayList<>(tableDataList));
                // 恢复适配器选择状态
                if (tableSelectedItems != null && !tableSelectedItems.isEmpty()) {
                    tableAdapter.setSelectedItems(tableSelectedItems);
                }
            }
        } else {
            // index is still 1 only when the first page was rejected, for example when totalCount
            // is 0. The indicators then finish as failed, although the header and adapter were
            // already built above.
            if (index == 1) {
                binding.srTable.finishLoadMore(false);
                binding.srTable.finishRefresh(false);
            } else {
                binding.srTable.resetNoMoreData();
            }
        }
    }

    private void initTableHeader() {
        if (fieldsList == null || fieldsList.isEmpty()) {
            return;
        }

        // 清空之前的表头
        binding.llTableHeader.removeAllViews();

        // 添加新的表头
        for (int i = 0; i < fieldsList.size(); i++) {
            Map<String, Object> field = fieldsList.get(i);
            // Uses the display name when present and falls back to the field name.
            String fieldName = (String) field.get("FDISPLYNAME");
            if (fieldName == null) {
                fieldName = (String) field.get("FFIELDNAME");
            }

            TextView tvHeader = new TextView(this);
            // Zero width with weight 1.0 gives every column an equal share of the header width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            tvHeader.setLayoutParams(params);
            tvHeader.setGravity(android.view.Gravity.CENTER);
            tvHeader.setText(fieldName);
            tvHeader.setTextColor(getResources().getColor(R.color.charts_nomal_text_color));
            tvHeader.setTextSize(14);
            tvHeader.setTypeface(null, android.graphics.Typeface.BOLD);

            binding.llTableHeader.addView(tvHeader);

            // 添加分隔线
            if (i < fieldsList.size() - 1) {
                View divider = new View(this);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        CommonUtils.dip2px(this, 1),
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                divider.setLayoutParams(dividerParams);
                divider.setBackgroundColor(getResources().getColor(R.color.color_F3));
                binding.llTableHeader.addView(divider);
            }
        }
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        // 获取适配器中选中的数据并同步到tableSelectedItems
        if (tableAdapter != null) {
            // The adapter's selection takes precedence when it is non-empty. If it is empty, the
            // current tableSelectedItems is kept, which may be the saved selection passed in by
            // the Intent.
            List<Map<String, Object>> adapterSelectedItems = tableAdapter.getSelectedItems();
            if (adapterSelectedItems != null && !adapterSelectedItems.isEmpty()) {
                tableSelectedItems = removeDuplicateItems(adapterSelectedItems);
            }
        }

        // With nothing selected the screen stays open and only logs, so no result is set.
        if (tableSelectedItems != null && !tableSelectedItems.isEmpty()) {
            LogUtils.i("========confirmSelection, selectedItems size: " + tableSelectedItems.size());
            Intent intent = new Intent();
            intent.putExtra("selectedItems", (java.io.Serializable) tableSelectedItems);
            intent.putExtra("fieldsList", (java.io.Serializable) fieldsList);
            intent.putExtra("isMultipleSelect", isMultipleSelect);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, R.anim.anim_act_exit);
        } else {
            LogUtils.i("========tableSelectedItems == null or empty, adapterSelectedItems: " +
                    (tableAdapter != null ? tableAdapter.getSelectedItems().size() : "adapter is null"));
        }
    }

    /**
     * 去重，但根据字段来
     */
    private List<Map<String, Object>> removeDuplicateItems(List<Map<String, Object>> items) {
        // Returns the input list itself when it is empty or null, or when no key column is known
        // yet.
        if (items == null || items.isEmpty()) {
            return items;
        }
        // 始终根据第一列字段名去重
        if (fieldsList == null || fieldsList.isEmpty()) {
            return items;
        }

        List<Map<String, Object>> uniqueItems = new ArrayList<>();
        String firstFieldName = (String) fieldsList.get(0).get("FFIELDNAME");
        Set<String> seenSignificantValues = new HashSet<>();

        // Keeps the first row for each key value in input order. For example, rows with
        // first-column values A, B, A become A, B.
        for (Map<String, Object> item : items) {
            String significantValue = item.get(firstFieldName) != null ? String.valueOf(item.get(firstFieldName)) : "";
            if (!seenSignificantValues.contains(significantValue)) {
                seenSignificantValues.add(significantValue);
                uniqueItems.add(item);
            }
        }
        return uniqueItems;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // getCondition reuses index, which showTableData already advanced, so this requests the
        // next page.
        if (refreshLayout == binding.srTable) {
            getCondition();
        }
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Starts again from the first page. Both the loaded rows and the selection are dropped,
        // including any selection restored from the Intent.
        index = 1;
        tableDataList.clear();
        tableSelectedItems.clear();
        binding.srTable.resetNoMoreData();
        getCondition();
    }
}
