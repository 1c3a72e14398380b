/*
 * Shows a centered popup that renders a list of string maps as a scrollable table with its first
 * row and first column locked. Its sure and cancel buttons call optional handlers and then
 * dismiss. The first map's keys become the header row, and each map supplies one data row read
 * through those same keys. A type of "1" hides the sure button and its divider, leaving only
 * cancel.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupCustomEventBinding;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlertCustomEventPopuWindow extends CenterPopupView implements View.OnClickListener {

    private PopupCustomEventBinding binding;

    private boolean hiddenSure = false;
    private String sureText = "确定";
    private String cancelText = "取消";

    private String type;
    private List<Map<String, String>> data;

    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;

    public AlertCustomEventPopuWindow(Context context, String type, List<Map<String, String>> data) {
        super(context);
        this.type = type;
        this.data = data;
    }

    public void setOnSureClickListener(OnClickListener listener) {
        this.onSureClickListener = listener;
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        this.onCancelClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout resource is used. getImplLayoutView supplies the binding root and sets
        // binding, which onCreate relies on.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupCustomEventBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        if ("1".equals(type)) {
            binding.tvSure.setVisibility(View.GONE);
            binding.viewSureLine.setVisibility(View.GONE);
        }
        // Returns only after the buttons are wired, so a null or empty list still gives working
        // buttons over an empty table area.
        if (data == null || data.size() == 0) {
            return;
        }
        ArrayList<ArrayList<String>> tableList = new ArrayList<>();
        ArrayList<String> head = new ArrayList<>();
        // Column order is the iteration order of the first map's key set. Reusing the same set for
        // every row keeps each cell aligned with its header.
        Set<String> stringSet = data.get(0).keySet();
        Iterator<String> iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String headName = iterator.next();
            // Renaming only changes the header text: key "Column1" is shown as "列1", while rows
            // still look up "Column1".
            if (headName.contains("Column")) {
                headName = headName.replace("Column", "列");
            }
            head.add(headName);
        }
        tableList.add(head);
        for (Map<String, String> dataBean : data) {
            ArrayList<String> columnArrayList = new ArrayList<>();
            Iterator<String> iterator1 = stringSet.iterator();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                // A key missing from this row's map yields null, which is left to the table's
                // empty-value replacement. Keys that appear only in later maps are ignored.
                String column = dataBean.get(key);
                columnArrayList.add(column);
            }
            tableList.add(columnArrayList);
        }

        LockTableView mLockTableView = new LockTableView(getContext(), binding.llEventHint, tableList);
        mLockTableView.mChangeColumns.clear();

        // Receives the header list and the built table before show() applies the styling chain.
        ScreenUtils.setColumnWidthsTwo(head, mLockTableView, getContext());

        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //文字大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(2)//设置单元格padding
                .setNullableString(" ") //空值替换
                .setOnItemSeletor(R.color.translucent_white_95)//点击行的背景色
                .show(); //显示表格
        // Pull-refresh and load-more are switched off after show(), since this table is filled
        // once with no paging.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
