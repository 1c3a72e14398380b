/*
 * Shows a bottom sheet for choosing a print template, with one entry pre-selected and a confirm
 * button that passes the choice to a listener. The constructor copies the caller's list into its
 * own list, but the PrintTemplate objects are shared, so selection flags set here are visible on
 * the caller's objects. onCreate must build the adapter in initViews before initTemplateList,
 * because the latter refreshes the adapter and the empty view. selectedTemplate is the state
 * shared by the initial selection, item taps and confirm.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.print.PrintTemplate;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部模板选择弹窗
 */
public class BottomTemplateSelectPopupWindow extends BottomPopupView {

    private RecyclerView rvTemplateList;
    private ImageView ivClose;
    private TextView tvConfirm;
    private TextView tvEmpty;

    private TemplateListAdapter adapter;
    private List<PrintTemplate> templateList;
    private PrintTemplate selectedTemplate;
    private OnTemplateSelectedListener onTemplateSelectedListener;
    /**
     * Compared against each template's ID to choose the initial selection.
     */
    private String currentTemplateId;

    public BottomTemplateSelectPopupWindow(Context context, List<PrintTemplate> templateList, String currentTemplateId) {
        super(context);
        // A null argument becomes an empty list, which initTemplateList then fills with a default
        // template.
        this.templateList = new ArrayList<>();
        if (templateList != null) {
            this.templateList.addAll(templateList);
        }
        this.currentTemplateId = currentTemplateId;
    }

    public void setOnTemplateSelectedListener(OnTemplateSelectedListener listener) {
        this.onTemplateSelectedListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        // initTemplateList calls the adapter and tvEmpty, so initViews must already have created
        // them.
        initTemplateList();
    }

    private void initViews() {
        rvTemplateList = findViewById(R.id.rv_template_list);
        ivClose = findViewById(R.id.iv_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvEmpty = findViewById(R.id.tv_empty);

        ivClose.setOnClickListener(v -> dismiss());

        // Confirm requires a selection; without one it shows a toast and keeps the sheet open.
        tvConfirm.setOnClickListener(v -> {
            if (selectedTemplate != null) {
                if (onTemplateSelectedListener != null) {
                    onTemplateSelectedListener.onTemplateSelected(selectedTemplate);
                }
                dismiss();
            } else {
                ToastUtils.showShort("请先选择模板");
            }
        });

        rvTemplateList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the same templateList object, so entries added in initTemplateList
        // appear after notifyDataSetChanged.
        adapter = new TemplateListAdapter(templateList);
        rvTemplateList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This adapter parameter shadows the field; it is the adapter that was tapped.
                PrintTemplate template = (PrintTemplate) adapter.getItem(position);
                if (template != null) {
                    // 更新选中状态
                    for (int i = 0; i < templateList.size(); i++) {
                        // Leaves exactly one entry flagged. For example, tapping position 2 of 4
                        // gives flags false, false, true, false; this relies on adapter positions
                        // matching list indexes, which holds because the adapter wraps this list.
                        templateList.get(i).setSelected(i == position);
                    }
                    adapter.notifyDataSetChanged();
                    selectedTemplate = template;
                }
            }
        });
    }

    private void initTemplateList() {
        // 如果模板列表为空，添加默认模板
        if (templateList.isEmpty()) {
            // After this step the list has at least one entry, so updateEmptyView below finds it
            // non-empty.
            PrintTemplate defaultTemplate = createDefaultTemplate();
            templateList.add(defaultTemplate);
        }

        // 根据当前模板ID设置选中状态
        if (!TextUtils.isEmpty(currentTemplateId)) {
            for (PrintTemplate template : templateList) {
                // The first template whose ID matches wins; later entries with the same ID stay
                // unselected.
                if (currentTemplateId.equals(template.getId())) {
                    template.setSelected(true);
                    selectedTemplate = template;
                    break;
                }
            }
        } else if (!templateList.isEmpty()) {
            // 默认选中第一个模板
            templateList.get(0).setSelected(true);
            selectedTemplate = templateList.get(0);
        }

        // Selection flags changed after the adapter was bound, so rows are redrawn to show the
        // check mark.
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (templateList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvTemplateList.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvTemplateList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used only when the caller supplied no templates. Its ID "default" lets a caller that passes
     * that ID as currentTemplateId see it pre-selected.
     */
    private PrintTemplate createDefaultTemplate() {
        PrintTemplate template = new PrintTemplate();
        template.setId("default");
        template.setName("默认模板");
        template.setPaperWidth(40.0f);
        template.setPaperHeight(30.0f);
        template.setPaperSpacing(2.0f);
        template.setDefault(true);
        return template;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_template_select;
    }

    /**
     * 模板列表适配器
     */
    private class TemplateListAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

        public TemplateListAdapter(List<PrintTemplate> data) {
            super(R.layout.item_template_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrintTemplate item) {
            TextView tvTemplateName = helper.getView(R.id.tv_template_name);

            // The check mark follows the item's selected flag, so a change appears only after the
            // adapter is notified.
            tvTemplateName.setText(item.getName());

            // 显示选中状态
            helper.setVisible(R.id.iv_template_select, item.isSelected());
        }
    }

    /**
     * 模板选择监听器
     */
    public interface OnTemplateSelectedListener {
        /**
         * Receives the same PrintTemplate object held in the list, with its selected flag set.
         */
        void onTemplateSelected(PrintTemplate template);
    }
}
