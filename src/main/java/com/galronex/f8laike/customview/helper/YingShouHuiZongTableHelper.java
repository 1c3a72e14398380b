/*
 * Builds and refreshes a SmartTable of summary rows, one row per entry, with columns for serial
 * number, name, code, opening and closing balance, and eight period columns chosen by category.
 * initYingShouHuiZongTable creates the columns, numbers the rows from 1, wraps them in TableData,
 * attaches a click listener and styles the table. updateYingShouHuiZongTable keeps the Column
 * objects already on the table and swaps in new rows. If the table has no columns yet, it falls
 * back to the full initialisation. Both methods write serialNumber into the row objects they
 * receive. Each listener looks up rows by position in its own copied list, and a tap on a row's
 * name cell opens the detail screen for that row's code.
 */
package com.galronex.f8laike.customview.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.YingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.YingShouHuiZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应收汇总报表辅助类
 */
public class YingShouHuiZongTableHelper {

    /**
     * Precondition: yingShouHuiZongEntity must not be null, because it is dereferenced straight
     * away. Only its entity list may be null, and that case produces an empty table that still has
     * the full header.
     */
    public static void initYingShouHuiZongTable(Context context, YingShouHuiZongEntity yingShouHuiZongEntity, SmartTable<YingShouHuiZongEntity.EntitiesDTO> table, AppConditionEntity condition, int category) {
        // 处理空数据的情况
        final List<YingShouHuiZongEntity.EntitiesDTO> finalTableList;
        if (yingShouHuiZongEntity.getEntities() == null) {
            finalTableList = new ArrayList<>();
        } else {
            // The list is copied so the table and the click listener share a fixed snapshot. The
            // row objects themselves are not copied, so the serial numbers set below also appear
            // on the entity's DTOs.
            finalTableList = new ArrayList<>(yingShouHuiZongEntity.getEntities());
        }
        // Counter for the serial column; the first row gets 1.
        int i = 1;
        List<Column> columns = new ArrayList<>();

        // Bound to serialNumber, which the loop after the columns fills in; a row without a number
        // shows an empty cell.
        Column columnSerialNumber = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                return value == null ? "" : String.valueOf(value);
            }
        });
        // Fixed together with the name column so both stay pinned while the other columns scroll
        // horizontally.
        columnSerialNumber.setFixed(true);
        columns.add(columnSerialNumber);

        // 名称列 - 使用 TextDrawFormat 设置文字颜色
        final Column nameColumn = new Column<>("名称", "pxmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        nameColumn.setFixed(true);
        // The paint colour is set before delegating so the default text drawing uses it for every
        // name cell.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                // 设置文字颜色为蓝色
                paint.setColor(Color.parseColor("#007BFF"));
                super.drawText(canvas, value, rect, paint);
            }
        });
        // Caps the name column at 120dp, converted to pixels for the current screen density.
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120f));
        columns.add(nameColumn);

        Column columnShopCode = new Column<>("代码", "pxdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(columnShopCode);
        // Money cells show "-" for a missing value rather than a zero. Otherwise they show "¥"
        // followed by NumberUtils.fromat2 of the value, so 0.0 prints as "¥" plus the formatted
        // zero while null prints "-".
        Column columnQcje = new Column<>("期初欠款", "qcje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(columnQcje);
        Column columnQmje = new Column<>("期末欠款", "qmje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(columnQmje);
        // 根据 category 显示不同的列
        if (category == 7) {
            // 应收汇总：显示发货相关字段
            Column columnBqfhje = new Column<>("本期发货金额", "bqfhje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqfhje);
            // Quantity columns use the same null rule as money columns but have no currency sign.
            Column columnBqfhsl = new Column<>("本期发货数量", "bqfhsl", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqfhsl);
            Column columnBqthje = new Column<>("本期退货金额", "bqthje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqthje);
            Column columnBqthsl = new Column<>("本期退货数量", "bqthsl", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqthsl);
            Column columnBqtzje = new Column<>("本期调整金额", "bqtzje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqtzje);
            Column columnBqfyje = new Column<>("本期费用金额", "bqfyje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqfyje);
            Column columnBqysje = new Column<>("本期应收金额", "bqysje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqysje);
            Column columnBqskje = new Column<>("本期收款金额", "bqskje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqskje);
        } else {
            // 应付汇总：显示进货相关字段
            Column columnBqjhje = new Column<>("本期进货金额", "bqjhje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqjhje);
            Column columnBqjhsl = new Column<>("本期进货数量", "bqjhsl", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqjhsl);
            Column columnBqthje = new Column<>("本期退货金额", "bqthje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqthje);
            Column columnBqthsl = new Column<>("本期退货数量", "bqthsl", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqthsl);
            Column columnBqtzje = new Column<>("本期调整金额", "bqtzje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqtzje);
            Column columnBqfyje = new Column<>("本期费用金额", "bqfyje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqfyje);
            Column columnBqyfje = new Column<>("本期应付金额", "bqyfje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqyfje);
            Column columnBqfkje = new Column<>("本期付款金额", "bqfkje", new IFormat<Double>() {
                @Override
                public String format(Double value) {
                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                }
            });
            columns.add(columnBqfkje);
        }

        // Numbering must happen before the TableData is built so the serial column has values when
        // it first renders. Rows are numbered in list order, including any "sum" row, so three
        // rows get 1, 2 and 3.
        for (YingShouHuiZongEntity.EntitiesDTO data : finalTableList) {
            data.setSerialNumber(i++);
        }
        // The title is hidden by the config below but stays stored in the TableData; the update
        // method reads it back with getTableName.
        String tableTitle = category == 7 ? "应收汇总" : "应付汇总";
        // The order of the columns list is the left-to-right display order.
        final TableData<YingShouHuiZongEntity.EntitiesDTO> td = new TableData<>(tableTitle, finalTableList, columns.toArray(new Column[0]));

        // 添加点击事件监听
        td.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int position) {
                // 直接通过 position 索引获取对应的数据对象
                String pxdm = "";
                // The position is checked against the snapshot list. A position past its end
                // leaves pxdm empty, and the click then returns early.
                if (finalTableList != null && finalTableList.size() > position) {
                    YingShouHuiZongEntity.EntitiesDTO itemData = finalTableList.get(position);
                    if (itemData != null) {
                        pxdm = itemData.getPxdm();
                    }
                }

                // Rows whose code is empty or exactly "sum", such as a totals row, never navigate.
                if (TextUtils.isEmpty(pxdm) || "sum".equals(pxdm)) {
                    return;
                }
                // This is an identity check against the column object created above, so only taps
                // on name cells go further; a tap elsewhere in a normal row does nothing.
                if (column != nameColumn) {
                    return;
                }
                if (TextUtils.isEmpty(pxdm)) {
                    return;
                }
                // Navigation happens only when the context is YingShouHuiZongActivity; from any
                // other context the tap is ignored. The detail screen receives the filter
                // condition, the clicked row's code under "shop_code", and the category.
                if (context instanceof YingShouHuiZongActivity) {
                    Intent intent = new Intent(context, YingShouHuiZongDetailActivity.class);
                    intent.putExtra("condition", condition);
                    intent.putExtra("shop_code", pxdm);
                    intent.putExtra("category", category);
                    context.startActivity(intent);
                }
            }
        });
        // Turns off the built-in title and sequence columns so the serial column above is the only
        // numbering. It also sets the header colour, a minimum width of 100dp, and the paddings.
        table.getConfig()
                .setShowTableTitle(false) // 隐藏表标题
                .setShowXSequence(false) // 关闭行号列
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header))) // 表头背景色
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8))
        ; // 内容区内边距

        // Assigning the data is the last step, so the columns, listener and config are all in
        // place before the table uses them.
        table.setTableData(td);
    }
    
    /**
     * 局部更新应收汇总表格数据
     * @param context 上下文
     * @param newDataList 新的数据列表
     * @param table SmartTable实例
     * @param condition 应用条件实体
     * @param category 分类
     */
    public static void updateYingShouHuiZongTable(Context context, List<YingShouHuiZongEntity.EntitiesDTO> newDataList, 
                                                 SmartTable<YingShouHuiZongEntity.EntitiesDTO> table, 
                                                 AppConditionEntity condition, int category) {
        // With no table there is nothing to update, and the call returns silently.
        if (table == null) {
            return;
        }
        
        // 检查表格是否已经初始化
        TableData<YingShouHuiZongEntity.EntitiesDTO> currentTableData = table.getTableData();
        // A table with no columns has never been initialised. The new rows are wrapped in a fresh
        // entity so the full builder can create columns and the listener, and a null list becomes
        // an empty one.
        if (currentTableData == null || currentTableData.getColumns() == null || currentTableData.getColumns().isEmpty()) {
            // 如果表格数据未初始化，使用完整的初始化方法
            YingShouHuiZongEntity entity = new YingShouHuiZongEntity();
            entity.setEntities(newDataList != null ? new ArrayList<>(newDataList) : new ArrayList<>());
            initYingShouHuiZongTable(context, entity, table, condition, category);
            return;
        }
        
        // 获取原表格的列定义
        List<Column> columns = currentTableData.getColumns();
        // Reuses the existing Column objects, so widths, fixed flags and formats from
        // initialisation carry over.
        Column[] columnArray = columns.toArray(new Column[0]);
        if (columnArray == null || columnArray.length == 0) {
            // 如果列定义无效，使用完整的初始化方法
            YingShouHuiZongEntity entity = new YingShouHuiZongEntity();
            entity.setEntities(newDataList != null ? new ArrayList<>(newDataList) : new ArrayList<>());
            initYingShouHuiZongTable(context, entity, table, condition, category);
            return;
        }
        
        // 沿用原来的列定义
        String tableTitle = currentTableData.getTableName();
        
        // 准备新的数据列表
        List<YingShouHuiZongEntity.EntitiesDTO> finalTableList;
        // The copy becomes the listener's snapshot, just as in the initial build.
        finalTableList = newDataList == null ? new ArrayList<>() : new ArrayList<>(newDataList);
        
        // 重新设置序号
        int i = 1;
        // Renumbering from 1 keeps serials contiguous after a reload; for example, 50 rows
        // replaced by 20 show 1 to 20.
        for (YingShouHuiZongEntity.EntitiesDTO data : finalTableList) {
            data.setSerialNumber(i++);
        }
        
        // 创建新的TableData，使用原来的列定义
        final List<YingShouHuiZongEntity.EntitiesDTO> finalAllData = finalTableList;
        // 找到"名称"列引用
        Column nameColumn = null;
        // The listener needs the same column object as before, so the name column is looked up by
        // field "pxmc" or title "名称", and the first match wins. If neither matches,
        // finalNameColumn stays null and no tap navigates.
        for (Column col : columnArray) {
            if ("pxmc".equals(col.getFieldName()) || "名称".equals(col.getColumnName())) {
                nameColumn = col;
                break;
            }
        }
        final Column finalNameColumn = nameColumn;
        
        // Because the old columns are kept, the shipment or purchase column set chosen at
        // initialisation remains even if category differs now. Here category only reaches the
        // detail screen's intent.
        final TableData<YingShouHuiZongEntity.EntitiesDTO> newTableData = new TableData<>(tableTitle, finalTableList, columnArray);
        
        // 设置点击事件监听
        newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int position) {
                // 直接通过 position 索引获取对应的数据对象
                String pxdm = "";
                // Same lookup rule as the initial listener, but against the new snapshot, so
                // positions match the rows just set.
                if (finalAllData != null && finalAllData.size() > position) {
                    YingShouHuiZongEntity.EntitiesDTO itemData = finalAllData.get(position);
                    if (itemData != null) {
                        pxdm = itemData.getPxdm();
                    }
                }
                
                // Empty codes and the "sum" row are skipped before the column check, as in the
                // initial listener.
                if (TextUtils.isEmpty(pxdm) || "sum".equals(pxdm)) {
                    return;
                }
                if (column != finalNameColumn) {
                    return;
                }
                if (TextUtils.isEmpty(pxdm)) {
                    return;
                }
                // The extras and the activity check match the initial listener, so a tap on a name
                // cell opens the same detail screen before and after an update.
                if (context instanceof YingShouHuiZongActivity) {
                    Intent intent = new Intent(context, YingShouHuiZongDetailActivity.class);
                    intent.putExtra("condition", condition);
                    intent.putExtra("shop_code", pxdm);
                    intent.putExtra("category", category);
                    context.startActivity(intent);
                }
            }
        });
        
        // 局部更新表格数据
        table.setTableData(newTableData);
    }

}
