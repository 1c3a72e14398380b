/*
 * Draws rows of a generic table where each row is a map and the columns come from fieldsList,
 * whose entries give the map key under FFIELDNAME. The selection is kept in selectedItems: callers
 * may seed it with setSelectedItems and read a copy back through getSelectedItems. Row clicks and
 * checkbox clicks update that list, send a copy to the OnSelectionChangeListener, and then redraw.
 * Multiple-select mode redraws one row and single-select mode redraws all rows. Rows are matched
 * by the string value of the first field's column, not by map identity, so two rows with the same
 * first-column value count as one.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表格数据选择课页面的适配器
 */
public class TableSelectAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Each entry describes one column, and only its FFIELDNAME value is read, as the key into a
     * row map. Entry 0 also serves as the identity key for selection.
     */
    private List<Map<String, Object>> fieldsList;
    /**
     * Set once in the constructor. It decides whether a click toggles the row or replaces the
     * whole selection with that row.
     */
    private boolean isMultipleSelect; // 是否支持多选

    public interface OnSelectionChangeListener {
        void onSelectionChanged(List<Map<String, Object>> selectedItems);
    }

    /**
     * Optional. When it is null, clicks still change the selection but nobody is told.
     */
    private OnSelectionChangeListener onSelectionChangeListener;

    /**
     * Stays null until the first click or a call to setSelectedItems, and every reader checks for
     * null. The list given to setSelectedItems is stored by reference, so later clicks add to and
     * clear that same list.
     */
    private List<Map<String, Object>> selectedItems;

    public TableSelectAdapter(List<Map<String, Object>> data, List<Map<String, Object>> mFieldsList, boolean isMultipleSelect) {
        super(R.layout.item_table_row, data);
        this.fieldsList = mFieldsList;
        this.isMultipleSelect = isMultipleSelect;
    }

    public void setSelectedItems(List<Map<String, Object>> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List<Map<String, Object>> getSelectedItems() {
        // Returns a fresh list, so callers can change it without touching the adapter's selection.
        // A null selection comes back as an empty list.
        return selectedItems != null ? new ArrayList<>(selectedItems) : new ArrayList<>();
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.onSelectionChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> mapList) {
        View itemView = helper.itemView;
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        LinearLayout ll_table_cells = helper.getView(R.id.ll_table_cells);
        CheckBox checkBox = helper.getView(R.id.cb_select);

        // 清除所有视图，准备重新添加
        ll_table_cells.removeAllViews();

        // 根据字段列表显示对应数据
        for (int i = 0; i < fieldsList.size(); i++) {
            // A missing key or a null value leaves showVal empty, so the cell is blank instead of
            // showing the text null.
            String fieldName = (String) fieldsList.get(i).get("FFIELDNAME");
            Object showValue = mapList.get(fieldName);
            String showVal = "";
            if (showValue != null) {
                showVal = String.valueOf(mapList.get(fieldName));
            }

            // 创建新的TextView来显示数据
            TextView textView = new TextView(getContext());
            // A width of 0 with weight 1 shares the row evenly. With three fields, each cell gets
            // a third of ll_table_cells.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(CommonUtils.dip2px(getContext(), 4), CommonUtils.dip2px(getContext(), 8),
                    CommonUtils.dip2px(getContext(), 4), CommonUtils.dip2px(getContext(), 8));
            textView.setText(TextUtils.isEmpty(showVal) ? "" : showVal);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
            textView.setTextSize(14);
            ll_table_cells.addView(textView);

            // 添加分隔线（除了最后一列）
            if (i < fieldsList.size() - 1) {
                // The 1dp divider goes only between columns, so n fields produce n cells and n-1
                // dividers.
                View divider = new View(getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        CommonUtils.dip2px(getContext(), 1),
                        ViewGroup.LayoutParams.MATCH_PARENT));
                divider.setBackgroundColor(getContext().getResources().getColor(R.color.color_F3));
                ll_table_cells.addView(divider);
            }
        }

        // 设置CheckBox选择状态
        boolean isSelected = isItemSelected(mapList);
        // The checked state comes from the key comparison, not from the view, so it stays correct
        // when a row view is reused for another item.
        checkBox.setChecked(isSelected);

        // 设置点击监听
        ll_content.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, because rows may have
            // moved since binding. NO_POSITION (-1) fails the range check, so the click is
            // ignored.
            int position = helper.getAdapterPosition();
            if (position >= 0 && position < getData().size()) {
                Map<String, Object> item = getData().get(position);
                // In multiple mode a click toggles the row. A selected row is removed by its key,
                // and any other row is appended, with the list created on first use.
                if (isMultipleSelect) {
                    // 多选模式
                    if (isItemSelected(item)) {
                        removeSelectedItem(item);
                    } else {
                        if (!isItemSelected(item)) {
                            if (selectedItems == null) {
                                selectedItems = new ArrayList<>();
                            }
                            selectedItems.add(item);
                        }
                    }
                } else {
                    // 单选模式
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    // In single mode a click always replaces the selection, so clicking the
                    // selected row keeps it selected. Every row is redrawn on this path.
                    selectedItems.clear();
                    selectedItems.add(item);
                }

                // 通知选择变化
                if (onSelectionChangeListener != null) {
                    // The listener gets a copy, so keeping or changing it does not alter
                    // selectedItems.
                    onSelectionChangeListener.onSelectionChanged(new ArrayList<>(selectedItems));
                }

                // 通知适配器数据变化
                if (isMultipleSelect) {
                    // In multiple mode only the clicked row's state changed, so redrawing that one
                    // row is enough.
                    notifyItemChanged(position);
                } else {
                    notifyDataSetChanged();
                }
            }
        });

        // 设置CheckBox点击监听
        checkBox.setOnClickListener(v -> {
            // The checkbox needs its own listener with the same logic as the row. Without it, a
            // tap would flip the box by itself and leave selectedItems unchanged until the next
            // bind reset it.
            int position = helper.getAdapterPosition();
            if (position >= 0 && position < getData().size()) {
                Map<String, Object> item = getData().get(position);
                if (isMultipleSelect) {
                    // 多选模式
                    if (isItemSelected(item)) {
                        removeSelectedItem(item);
                    } else {
                        if (!isItemSelected(item)) {
                            if (selectedItems == null) {
                                selectedItems = new ArrayList<>();
                            }
                            selectedItems.add(item);
                        }
                    }

                    // 通知选择变化
                    if (onSelectionChangeListener != null) {
                        onSelectionChangeListener.onSelectionChanged(new ArrayList<>(selectedItems));
                    }

                    // 通知适配器数据变化
                    notifyItemChanged(position);
                } else {
                    // 单选模式 - 点击CheckBox时直接选择该项
                    if (selectedItems == null) {
                        selectedItems = new ArrayList<>();
                    }
                    // Like the row click, this path redraws every row, so the row that was
                    // checked before turns unchecked on screen.
                    selectedItems.clear();
                    selectedItems.add(item);

                    // 通知选择变化
                    if (onSelectionChangeListener != null) {
                        onSelectionChangeListener.onSelectionChanged(new ArrayList<>(selectedItems));
                    }

                    // 通知适配器数据变化，更新所有项的选中状态
                    notifyDataSetChanged();
                }
            }
        });

        // 根据选中状态更新UI
        if (isSelected) {
            // The background marks selection too, using the same isSelected value as the checkbox.
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.translucent_white_95));
        } else {
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * 移除已选择的项
     */
    private void removeSelectedItem(Map<String, Object> item) {
        // Nothing is removed unless the selection is non-empty and at least one field exists.
        if (selectedItems != null && !selectedItems.isEmpty() && fieldsList != null && fieldsList.size() > 0) {
            // 获取关键字段（通常第一个字段）
            String keyField = (String) fieldsList.get(0).get("FFIELDNAME");
            // Only the first field's column is the key. A null value becomes "", so all rows with
            // a null key match one another.
            String keyValue = item.get(keyField) != null ?
                    String.valueOf(item.get(keyField)) : "";

            // 从后向前遍历以避免索引问题
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                // The scan stops at the first match from the end, so only the last entry with that
                // key is removed.
                Map<String, Object> selectedItem = selectedItems.get(i);
                String selectedKeyValue = selectedItem.get(keyField) != null ?
                        String.valueOf(selectedItem.get(keyField)) : "";

                if (keyValue.equals(selectedKeyValue)) {
                    selectedItems.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 判断项是否已被选择
     */
    private boolean isItemSelected(Map<String, Object> item) {
        // A null or empty selection, or an empty field list, means no row counts as selected.
        if (selectedItems != null && !selectedItems.isEmpty() && fieldsList != null && fieldsList.size() > 0) {
            // 遍历selectedItems检查是否包含当前item
            // 通过比较关键字段来判定是否相同
            String keyField = (String) fieldsList.get(0).get("FFIELDNAME");
            // Values are compared as strings. If the key column holds Integer 7 in one map and
            // String "7" in another, both give "7" and count as the same row.
            String keyValue = item.get(keyField) != null ? String.valueOf(item.get(keyField)) : "";

            for (Map<String, Object> selectedItem : selectedItems) {
                String selectedKeyValue = selectedItem.get(keyField) != null ?
                        String.valueOf(selectedItem.get(keyField)) : "";

                if (keyValue.equals(selectedKeyValue)) {
                    return true;
                }
            }
        }
        return false;
    }
}
