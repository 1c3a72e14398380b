/*
 * Builds and refreshes a SmartTable of retail summary rows. initLingShouHuiZongTable creates the
 * full column set: fixed serial-number and name columns, a code column, seven count and amount
 * columns, and extra columns granted by field permissions. It then numbers the rows, attaches a
 * click listener, styles the table and sets the data. updateLingShouHuiZongTable keeps the columns
 * the table already holds and swaps in renumbered rows on the view's UI queue. When the table has
 * no usable columns, it falls back to a full init. A tap on a name cell opens
 * LingShouHuiZongDetailActivity for that row's code.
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
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.LingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.LingShouHuiZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售汇总表格配置工具类
 */
public class LingShouHuiZongTableHelper {
    
    /**
     * Expects a non-null entity and table. A null row list is replaced by an empty one, so the
     * table still gets its columns and style. The row items are changed in place, because each one
     * receives its serial number.
     */
    public static void initLingShouHuiZongTable(Context context, LingShouHuiZongEntity entity, 
                                                SmartTable<LingShouHuiZongEntity.EntitiesDTO> table,
                                                AppConditionEntity parentJudge,
                                                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                                String queryType) {
        List<LingShouHuiZongEntity.EntitiesDTO> list = entity.getEntities();
        if (list == null) {
            list = new ArrayList<>();
        }
        
        // Columns are shown in the order they are added to this list. That order is serial number,
        // name, code, the seven count and amount columns, and then any permission columns.
        List<Column> columnList = new ArrayList<>();
        
        // 序号
        Column serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // A null serial number shows as an empty cell rather than the text "null".
                return value == null ? "" : String.valueOf(value);
            }
        });
        // Pinned, so it stays in view while the other columns scroll sideways. Its values come
        // from the serialNumber written into each item further down, because the library's own row
        // index is switched off in the config.
        serialNumberColumn.setFixed(true);
        columnList.add(serialNumberColumn);
        
        // 名称
        Column nameColumn = new Column<>("名称", "pxmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        nameColumn.setFixed(true);
        // Only the text colour of name cells changes, forced to #007AFF before the default
        // TextDrawFormat drawing runs. These are the cells the click listener reacts to.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas c, String value, Rect rect, Paint paint) {
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(c, value, rect, paint);
            }
        });
        // Caps the name column at 120dp, converted to pixels for the current screen.
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columnList.add(nameColumn);
        
        // 代码
        columnList.add(new Column<>("代码", "pxdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));
        
        // 总款数
        columnList.add(new Column<>("总款数", "ks", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // A missing value shows as "-", which keeps it distinct from a zero value. Present
                // values are shown as the output of NumberUtils.fromat2.
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        
        // 零售数
        columnList.add(new Column<>("零售数", "lssl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        
        // 零售额
        columnList.add(new Column<>("零售额", "lsje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Amount columns put a "¥" prefix on the same formatting used for counts. The "-"
                // placeholder gets no prefix.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));
        
        // 退货数
        columnList.add(new Column<>("退货数", "ltsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        
        // 退货额
        columnList.add(new Column<>("退货额", "ltje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));
        
        // 净销数
        columnList.add(new Column<>("净销数", "xssl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        
        // 净销额
        columnList.add(new Column<>("净销额", "xsje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));
        
        // 根据字段权限动态添加列
        if (permission != null && permission.getFieldPermission() != null) {
            // Each granted field-permission entry adds at most one column after the fixed ones, in
            // the order the entries arrive. Entries without permission, or with a null code, add
            // nothing. A code listed twice adds its column twice.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : permission.getFieldPermission()) {
                String fieldCode = fieldPermission.getFieldCode();
                String fieldName = fieldPermission.getFieldName();
                
                if (fieldPermission.isHasPermission() && fieldCode != null) {
                    // Codes are matched after upper-casing, so "lrl" and "Lrl" both reach the LRL
                    // case. Any other code falls through and adds no column. The column title is
                    // the permission's field name, not a fixed label.
                    switch (fieldCode.toUpperCase()) {
                        case "LRL":
                            columnList.add(new Column<>(fieldName, "lrl", new IFormat<Double>() {
                                @Override
                                public String format(Double value) {
                                    // The ratio is scaled to a percentage before formatting. A
                                    // stored 0.25 becomes NumberUtils.fromat2(25.0) followed by
                                    // "%".
                                    return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
                                }
                            }));
                            break;
                        case "LRJE":
                            columnList.add(new Column<>(fieldName, "lrje", new IFormat<Double>() {
                                @Override
                                public String format(Double value) {
                                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                }
                            }));
                            break;
                        case "BZJJJE":
                            columnList.add(new Column<>(fieldName, "bzjjje", new IFormat<Double>() {
                                @Override
                                public String format(Double value) {
                                    return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                }
                            }));
                            break;
                    }
                }
            }
        }
        
        // 设置序号
        int serialNumber = 0;
        // Numbers the rows 1, 2, 3 and so on in list order by writing into each item. A list of
        // three rows shows 1 to 3, and an empty list leaves nothing to number.
        for (LingShouHuiZongEntity.EntitiesDTO item : list) {
            item.setSerialNumber(++serialNumber);
        }
        
        final List<LingShouHuiZongEntity.EntitiesDTO> finalList = list;
        final Column finalNameColumn = nameColumn;
        final PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO finalPermission = permission;
        final String finalQueryType = queryType;
        // The title "零售汇总" is stored in the TableData even though the config hides it.
        // updateLingShouHuiZongTable reads it back through getTableName when it rebuilds the data.
        TableData<LingShouHuiZongEntity.EntitiesDTO> tableData = new TableData<>("零售汇总", finalList, columnList.toArray(new Column[0]));
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                String pxdm = "";
                // The tapped row index is looked up in the entity's current entity list. An index
                // past its end, or a null item, leaves the code empty, and the next check then
                // drops the tap.
                if (entity.getEntities().size() > row) {
                    LingShouHuiZongEntity.EntitiesDTO dto = entity.getEntities().get(row);
                    pxdm = dto != null ? dto.getPxdm() : "";
                }
                
                // 过滤合计行，不响应点击事件
                if (TextUtils.isEmpty(pxdm) || "sum".equals(pxdm)) {
                    return;
                }
                
                // 点击名称列才跳转
                if (column == finalNameColumn) {
                    // column is compared by reference, so only a tap on this exact name Column
                    // instance navigates. Taps on any other cell of a data row do nothing.
                    if (!TextUtils.isEmpty(pxdm)) {
                        // The detail page gets the row's code as queryValue. It also gets the
                        // query type and the condition object that were passed into this method.
                        Intent intent = new Intent(context, LingShouHuiZongDetailActivity.class);
                        intent.putExtra("queryType", finalQueryType);
                        intent.putExtra("queryValue", pxdm);
                        intent.putExtra("condition", parentJudge);
                        
                        // 传递type参数（从Activity获取）
                        if (context instanceof LingShouHuiZongActivity) {
                            // The type extra is added only when the context is the summary
                            // activity itself and it reports a non-empty current fragment type.
                            LingShouHuiZongActivity activity = (LingShouHuiZongActivity) context;
                            String type = activity.getCurrentFragmentType();
                            if (type != null && !type.isEmpty()) {
                                intent.putExtra("type", type);
                            }
                        }
                        
                        // 传递权限对象到详情页面
                        if (finalPermission != null) {
                            intent.putExtra("permission", finalPermission);
                        }
                        
                        context.startActivity(intent);
                    }
                }
            }
        });
        
        // Hides the table title and the library's column and row index headers. It colours the
        // header row from R.color.table_header, sets a 100dp minimum table width, and applies cell
        // paddings given in dp.
        table.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));
        
        table.setTableData(tableData);
    }
    
    /**
     * Refreshes the rows while keeping the table's current columns, including any permission
     * columns added at init. On this path the permission argument reaches only the click intent
     * and the fallback init, so changed field permissions do not change the columns. A null table
     * is ignored, and a null list gives an empty table.
     */
    public static void updateLingShouHuiZongTable(Context context, List<LingShouHuiZongEntity.EntitiesDTO> list, 
                                                  SmartTable<LingShouHuiZongEntity.EntitiesDTO> table,
                                                  AppConditionEntity parentJudge,
                                                  PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                                  String queryType) {
        if (table == null) {
            return;
        }
        
        TableData<LingShouHuiZongEntity.EntitiesDTO> tableData = table.getTableData();
        
        // Reuse is possible only when the table already holds data with at least one column.
        // Otherwise the table is built from scratch through initLingShouHuiZongTable.
        if (tableData != null && tableData.getColumns() != null && !tableData.getColumns().isEmpty()) {
            java.util.List<com.bin.david.form.data.column.Column> columns = tableData.getColumns();
            Column[] columnArray = columns.toArray(new Column[0]);
            
            if (columnArray != null && columnArray.length != 0) {
                // Keeps the existing title, so the rebuilt TableData carries the same name as the
                // one it replaces.
                String tableName = tableData.getTableName();
                
                // 处理list为null的情况
                List<LingShouHuiZongEntity.EntitiesDTO> tableList = list != null ? new ArrayList<>(list) : new ArrayList<>();
                
                // 确保serialNumber正确显示
                int serialNumber = 0;
                // tableList is a new ArrayList, but it holds the same item objects as the caller's
                // list. The serial numbers written here therefore also land in the caller's items.
                for (LingShouHuiZongEntity.EntitiesDTO item : tableList) {
                    item.setSerialNumber(++serialNumber);
                }
                
                // 重新创建 TableData 来刷新表格数据
                TableData<LingShouHuiZongEntity.EntitiesDTO> newTableData = new TableData<>(tableName, tableList, columnArray);
                
                // 重新设置点击事件
                Column nameColumn = null;
                // Finds the first reused column whose field name is "pxmc" or whose title is "名称".
                // Because it is the same Column object the table holds, the listener's reference
                // check still matches taps on it. If no column matches, nameColumn stays null and
                // no tap opens the detail page.
                for (Column column : columnArray) {
                    if ("pxmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                        nameColumn = column;
                        break;
                    }
                }
                
                // The listener reads rows from this copied list. Later adds or removals on the
                // caller's list therefore do not shift which row a tap resolves to.
                final List<LingShouHuiZongEntity.EntitiesDTO> finalTableList = tableList;
                final Column finalNameColumn = nameColumn;
                final Context finalContext = context;
                final AppConditionEntity finalJudge = parentJudge;
                final PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO finalPermission = permission;
                final String finalQueryType = queryType;
                
                newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                    @Override
                    public void onClick(Column column, String value, Object o, int col, int row) {
                        String pxdm = "";
                        // Uses the same row-to-code rule as the init listener. An out-of-range row
                        // or a null item gives an empty code, so the tap ends at the next check.
                        if (finalTableList != null && finalTableList.size() > row) {
                            LingShouHuiZongEntity.EntitiesDTO entity = finalTableList.get(row);
                            pxdm = entity != null ? entity.getPxdm() : "";
                        }
                        
                        // 过滤合计行，不响应点击事件
                        if (TextUtils.isEmpty(pxdm) || "sum".equals(pxdm)) {
                            return;
                        }
                        
                        // 点击名称列才跳转
                        if (column == finalNameColumn) {
                            if (!TextUtils.isEmpty(pxdm)) {
                                Intent intent = new Intent(finalContext, LingShouHuiZongDetailActivity.class);
                                intent.putExtra("queryType", finalQueryType);
                                intent.putExtra("queryValue", pxdm);
                                intent.putExtra("condition", finalJudge);
                                
                                // 传递type参数（从Activity获取）
                                if (finalContext instanceof LingShouHuiZongActivity) {
                                    LingShouHuiZongActivity activity = (LingShouHuiZongActivity) finalContext;
                                    String type = activity.getCurrentFragmentType();
                                    if (type != null && !type.isEmpty()) {
                                        intent.putExtra("type", type);
                                    }
                                }
                                
                                // 传递权限对象到详情页面
                                if (finalPermission != null) {
                                    intent.putExtra("permission", finalPermission);
                                }
                                
                                finalContext.startActivity(intent);
                            }
                        }
                    }
                });
                
                // The swap is queued with View.post and runs later on the UI thread. By then the
                // table may have been reset, so the runnable reads the table data again instead of
                // relying on the earlier check.
                table.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (table == null) {
                                return;
                            }
                            // If the table lost its columns in the meantime, the copied rows are
                            // wrapped in a fresh entity. The full init then rebuilds the columns,
                            // listener and config, and numbers the rows again.
                            TableData<LingShouHuiZongEntity.EntitiesDTO> currentTableData = table.getTableData();
                            // 检查当前表格数据是否有效，如果无效则重新初始化
                            if (currentTableData == null 
                                    || currentTableData.getColumns() == null 
                                    || currentTableData.getColumns().isEmpty()) {
                                LingShouHuiZongEntity entity = new LingShouHuiZongEntity();
                                entity.setEntities(finalTableList != null ? finalTableList : new ArrayList<>());
                                initLingShouHuiZongTable(context, entity, table, parentJudge, permission, queryType);
                                return;
                            }
                            // 更新表格数据
                            table.setTableData(newTableData);
                        } catch (Exception e) {
                            // An exception from the swap is printed and answered with one full
                            // rebuild. If that rebuild fails too, it is only printed and not
                            // retried.
                            e.printStackTrace();
                            // 如果更新失败，尝试重新初始化
                            try {
                                LingShouHuiZongEntity entity = new LingShouHuiZongEntity();
                                entity.setEntities(finalTableList != null ? finalTableList : new ArrayList<>());
                                initLingShouHuiZongTable(context, entity, table, parentJudge, permission, queryType);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                LingShouHuiZongEntity entity = new LingShouHuiZongEntity();
                entity.setEntities(list != null ? list : new ArrayList<>());
                initLingShouHuiZongTable(context, entity, table, parentJudge, permission, queryType);
            }
        } else {
            // With no reusable data, the caller's list itself becomes the rows of a new entity, or
            // an empty list when it is null. The table is then built in full at once, without
            // posting.
            LingShouHuiZongEntity entity = new LingShouHuiZongEntity();
            entity.setEntities(list != null ? list : new ArrayList<>());
            initLingShouHuiZongTable(context, entity, table, parentJudge, permission, queryType);
        }
    }
}
