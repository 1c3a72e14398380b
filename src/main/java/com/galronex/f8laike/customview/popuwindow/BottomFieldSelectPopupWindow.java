/*
 * A bottom sheet that lists pairs of display name and bind field with checkboxes, and returns
 * between one and maxSelectCount of them as FieldInfo objects. The list starts with three default
 * entries. setFieldList replaces them with unselected rows and works before or after the views
 * exist. onCreate wires the views: a row click toggles selection within the cap, and confirm
 * checks the count again, calls the listener and dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部字段选择弹窗
 */
public class BottomFieldSelectPopupWindow extends BottomPopupView {
    
    /**
     * Gets the chosen fields on confirm. If it is null, a valid confirm only dismisses.
     */
    private OnFieldSelectedListener onFieldSelectedListener;
    
    /**
     * State for one row; isSelected is the only value that clicks change.
     */
    private static class FieldSelectItem {
        String fieldName;    // 显示名称
        String bindField;    // 绑定字段
        boolean isSelected;  // 是否选中
        
        FieldSelectItem(String fieldName, String bindField, boolean isSelected) {
            this.fieldName = fieldName;
            this.bindField = bindField;
            this.isSelected = isSelected;
        }
    }
    
    /**
     * The adapter is built on this same list instance, so setFieldList changes it in place with
     * clear and add rather than assigning a new list, which the adapter would not see.
     */
    private List<FieldSelectItem> fieldList = new ArrayList<>();
    private RecyclerView rvFieldList;
    private TextView tvConfirm;
    private TextView tvClose;
    private FieldSelectAdapter adapter;
    /**
     * Checked both when a row is switched on and at confirm. With 4, trying to tick a fifth row
     * shows a toast and leaves it unticked.
     */
    private int maxSelectCount = 4;
    
    public BottomFieldSelectPopupWindow(Context context) {
        super(context);
        // 初始化默认字段数据
        fieldList.add(new FieldSelectItem("颜色", "color", false));
        fieldList.add(new FieldSelectItem("尺码", "size", false));
        fieldList.add(new FieldSelectItem("零售价", "price", false));
    }
    
    public void setOnFieldSelectedListener(OnFieldSelectedListener listener) {
        this.onFieldSelectedListener = listener;
    }
    
    /**
     * 设置字段列表（从外部传入）
     */
    public void setFieldList(List<FieldInfo> infoList) {
        // Every incoming entry starts unselected, so earlier choices are dropped.
        fieldList.clear();
        for (FieldInfo info : infoList) {
            fieldList.add(new FieldSelectItem(info.getFieldName(), info.getBindField(), false));
        }
        // The adapter is null until onCreate has run; the refilled list is still picked up when
        // the adapter is created on it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }
    
    private void initViews() {
        rvFieldList = findViewById(R.id.rv_field_list);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvClose = findViewById(R.id.tv_close);
        
        // 关闭按钮
        tvClose.setOnClickListener(v -> dismiss());
        
        // 确定按钮
        tvConfirm.setOnClickListener(v -> {
            // Builds new FieldInfo objects, so the callback gets values apart from the row state.
            List<FieldInfo> selectedFields = new ArrayList<>();
            
            // 收集选中的字段
            for (FieldSelectItem item : fieldList) {
                if (item.isSelected) {
                    selectedFields.add(new FieldInfo(item.fieldName, item.bindField));
                }
            }
            
            // 判断选中字段数量
            if (selectedFields.isEmpty()) {
                ToastUtils.showShort("请至少选择一个字段");
                return;
            }
            
            // A second check of the cap, made at confirm time on the collected list.
            if (selectedFields.size() > maxSelectCount) {
                ToastUtils.showShort("最多只能选择" + maxSelectCount + "个字段");
                return;
            }
            
            // 回调并关闭弹窗
            if (onFieldSelectedListener != null) {
                onFieldSelectedListener.onFieldSelected(selectedFields);
            }
            
            // Reached only after both checks pass; on either toast the popup stays open with its
            // ticks kept.
            dismiss();
        });
        
        // 设置RecyclerView（使用线性布局）
        rvFieldList.setLayoutManager(new LinearLayoutManager(getContext()));
        
        adapter = new FieldSelectAdapter(fieldList);
        rvFieldList.setAdapter(adapter);
        
        // The lambda parameter named adapter hides the field; both are the same adapter here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FieldSelectItem item = fieldList.get(position);
            
            // 检查是否已达到最大选择数量
            if (!item.isSelected) {
                int selectedCount = 0;
                for (FieldSelectItem fieldItem : fieldList) {
                    if (fieldItem.isSelected) {
                        selectedCount++;
                    }
                }
                
                if (selectedCount >= maxSelectCount) {
                    ToastUtils.showShort("最多只能选择" + maxSelectCount + "个字段");
                    return;
                }
            }
            
            // 切换选中状态
            item.isSelected = !item.isSelected;
            // Rebinds only the clicked row, and convert sets its checkbox from isSelected.
            adapter.notifyItemChanged(position);
        });
    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_field_select;
    }
    
    /**
     * 字段选择Adapter
     */
    private class FieldSelectAdapter extends BaseQuickAdapter<FieldSelectItem, BaseViewHolder> {
        
        public FieldSelectAdapter(List<FieldSelectItem> data) {
            super(R.layout.item_field_select, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, FieldSelectItem item) {
            TextView tvFieldName = helper.getView(R.id.tv_field_name);
            CheckBox cbSelect = helper.getView(R.id.cb_select);
            
            tvFieldName.setText(item.fieldName);
            cbSelect.setChecked(item.isSelected);
        }
    }
    
    /**
     * 选择回调接口
     */
    public interface OnFieldSelectedListener {
        void onFieldSelected(List<FieldInfo> selectedFields);
    }
    
    /**
     * 字段信息类
     */
    public static class FieldInfo implements Serializable {
        private String fieldName;   // 显示名称
        private String bindField;   // 绑定字段
        
        public FieldInfo(String fieldName, String bindField) {
            this.fieldName = fieldName;
            this.bindField = bindField;
        }
        
        public String getFieldName() {
            return fieldName;
        }
        
        public String getBindField() {
            return bindField;
        }
    }
}
