/*
 * Builds and refreshes a SmartTable of retail settlement rows, each shown with a serial number,
 * name, code and settlement amount. initLingShouJieSuanTable creates these four columns, numbers
 * the rows, attaches a click listener and styles the table. updateLingShouJieSuanTable keeps the
 * table's existing columns and title and swaps in a renumbered copy of the new rows on the view's
 * UI queue. It falls back to a full init when the table has no usable columns. A tap on a name
 * cell opens LingShouJieSuanDetailActivity with the row's code, the query type, the condition, the
 * permission and, when available, the host activity's fragment type.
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
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.LingShouJieSuanActivity;
import com.galronex.f8laike.view.activity.LingShouJieSuanDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售结算表格配置工具类
 */
public class LingShouJieSuanTableHelper {
    
    /**
     * Expects a non-null entity and table; a null row list becomes an empty one. No columns depend
     * on field permissions here, so permission is used only as an extra for the detail page.
     */
    public static void initLingShouJieSuanTable(Context context, LingShouJieSuanEntity entity, 
                                                SmartTable<LingShouJieSuanEntity.EntitiesDTO> table,
                                                AppConditionEntity parentJudge,
                                                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                                String queryType) {
        List<LingShouJieSuanEntity.EntitiesDTO> list = entity.getEntities();
        if (list == null) {
            list = new ArrayList<>();
        }
        
        List<Column> columnList = new ArrayList<>();
        
        // 序号
        Column serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                return value == null ? "" : String.valueOf(value);
            }
        });
        // The serial-number and name columns are both pinned, so they stay in view while the code
        // and amount columns scroll sideways.
        serialNumberColumn.setFixed(true);
        columnList.add(serialNumberColumn);
        
        // 名称
        Column nameColumn = new Column<>("名称", "jsmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        nameColumn.setFixed(true);
        // Name cells are drawn with the text colour forced to #007AFF. This column has no maximum
        // width set, so long names widen it.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas c, String value, Rect rect, Paint paint) {
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(c, value, rect, paint);
            }
        });
        columnList.add(nameColumn);
        
        // 代码
        columnList.add(new Column<>("代码", "jsdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));
        
        // 结算金额
        columnList.add(new Column<>("结算金额", "je", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // A missing amount shows "-" without the "¥" prefix. A present amount is the
                // output of NumberUtils.fromat2 with "¥" in front.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));
        
        // 设置序号
        int serialNumber = 0;
        // Writes serial numbers starting at 1 into the items themselves, in list order. For
        // example, two rows get 1 and 2.
        for (LingShouJieSuanEntity.EntitiesDTO item : list) {
            item.setSerialNumber(++serialNumber);
        }
        
        final List<LingShouJieSuanEntity.EntitiesDTO> finalList = list;
        final Column finalNameColumn = nameColumn;
        final PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO finalPermission = permission;
        final String finalQueryType = queryType;
        // Columns appear in the order they were added: 序号, 名称, 代码, 结算金额. The stored title "零售结算"
        // is hidden by the config but reused by the update method.
        TableData<LingShouJieSuanEntity.EntitiesDTO> tableData = new TableData<>("零售结算", finalList, columnList.toArray(new Column[0]));
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                String jsdm = "";
                // The tapped row is resolved against the entity's current entity list. Past its
                // end, or on a null item, the code stays empty and the tap is dropped.
                if (entity.getEntities().size() > row) {
                    LingShouJieSuanEntity.EntitiesDTO dto = entity.getEntities().get(row);
                    jsdm = dto != null ? dto.getJsdm() : "";
                }
                
                // 代码为空时不响应点击事件
                if (TextUtils.isEmpty(jsdm)) {
                    // At this point only an empty code stops the tap. The update listener also
                    // stops on the code "sum".
                    return;
                }
                
                // 名称列点击跳转到详情页
                if (column == finalNameColumn) {
                    // Compared by reference with the name column created above, so only taps on
                    // that column's cells open the detail page.
                    if (!TextUtils.isEmpty(jsdm)) {
                        Intent intent = new Intent(context, LingShouJieSuanDetailActivity.class);
                        intent.putExtra("queryType", finalQueryType);
                        intent.putExtra("queryValue", jsdm);
                        intent.putExtra("condition", parentJudge);
                        
                        // 传递type参数（从Activity获取）
                        if (context instanceof LingShouJieSuanActivity) {
                            // The type extra is added only when the context is the settlement
                            // activity and its current fragment type is non-empty.
                            LingShouJieSuanActivity activity = (LingShouJieSuanActivity) context;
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
        
        // Uses the same style as the summary table. The title and index headers are hidden, the
        // header colour comes from R.color.table_header, and the table gets a 100dp minimum width
        // and paddings given in dp.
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
     * Refreshes the rows while keeping the table's existing columns. A null table is ignored, and
     * a null list gives an empty table. When the table holds no usable columns, the call builds
     * the table in full instead.
     */
    public static void updateLingShouJieSuanTable(Context context, List<LingShouJieSuanEntity.EntitiesDTO> list, 
                                                  SmartTable<LingShouJieSuanEntity.EntitiesDTO> table,
                                                  AppConditionEntity parentJudge,
                                                  PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                                  String queryType) {
        if (table == null) {
            return;
        }
        
        TableData<LingShouJieSuanEntity.EntitiesDTO> tableData = table.getTableData();
        
        // Reuse needs existing data with at least one column. Otherwise the else branches call the
        // init with the caller's list itself.
        if (tableData != null && tableData.getColumns() != null && !tableData.getColumns().isEmpty()) {
            java.util.List<com.bin.david.form.data.column.Column> columns = tableData.getColumns();
            Column[] columnArray = columns.toArray(new Column[0]);
            
            if (columnArray != null && columnArray.length != 0) {
                String tableName = tableData.getTableName();
                
                // 处理list为null的情况
                List<LingShouJieSuanEntity.EntitiesDTO> tableList = list != null ? new ArrayList<>(list) : new ArrayList<>();
                
                // 确保serialNumber正确显示
                int serialNumber = 0;
                // tableList is a new list holding the same item objects, so the numbering here
                // also changes the caller's items.
                for (LingShouJieSuanEntity.EntitiesDTO item : tableList) {
                    item.setSerialNumber(++serialNumber);
                }
                
                // 重新创建 TableData 来刷新表格数据
                TableData<LingShouJieSuanEntity.EntitiesDTO> newTableData = new TableData<>(tableName, tableList, columnArray);
                
                // 重新设置点击事件
                Column nameColumn = null;
                // Picks the first column whose field name is "pxmc" or whose title is "名称". The
                // title test is what matches this table's name column, whose field is "jsmc". It
                // is the same Column instance the table holds, so the listener's reference check
                // works. If nothing matches, no tap navigates.
                for (Column column : columnArray) {
                    if ("pxmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                        nameColumn = column;
                        break;
                    }
                }
                
                final List<LingShouJieSuanEntity.EntitiesDTO> finalTableList = tableList;
                final Column finalNameColumn = nameColumn;
                final Context finalContext = context;
                final AppConditionEntity finalJudge = parentJudge;
                final PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO finalPermission = permission;
                final String finalQueryType = queryType;
                
                newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                    @Override
                    public void onClick(Column column, String value, Object o, int col, int row) {
                        String jsdm = "";
                        // Rows come from the copied list captured here, so the mapping from row
                        // index to code is fixed when the update is made.
                        if (finalTableList != null && finalTableList.size() > row) {
                            LingShouJieSuanEntity.EntitiesDTO entity = finalTableList.get(row);
                            jsdm = entity != null ? entity.getJsdm() : "";
                        }
                        
                        // 过滤合计行，不响应点击事件
                        if (TextUtils.isEmpty(jsdm) || "sum".equals(jsdm)) {
                            return;
                        }
                        
                        // 名称列点击跳转到详情页
                        if (column == finalNameColumn) {
                            if (!TextUtils.isEmpty(jsdm)) {
                                Intent intent = new Intent(finalContext, LingShouJieSuanDetailActivity.class);
                                intent.putExtra("queryType", finalQueryType);
                                intent.putExtra("queryValue", jsdm);
                                intent.putExtra("condition", finalJudge);
                                
                                // 传递type参数（从Activity获取）
                                if (finalContext instanceof LingShouJieSuanActivity) {
                                    LingShouJieSuanActivity activity = (LingShouJieSuanActivity) finalContext;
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
                
                // Queued onto the table's UI thread. The runnable reads the table data again
                // because it may have been cleared between this call and the run.
                table.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (table == null) {
                                return;
                            }
                            TableData<LingShouJieSuanEntity.EntitiesDTO> currentTableData = table.getTableData();
                            // 检查当前表格数据是否有效，如果无效则重新初始化
                            if (currentTableData == null 
                                    || currentTableData.getColumns() == null 
                                    || currentTableData.getColumns().isEmpty()) {
                                // Falls back to a full rebuild with the copied rows. The init
                                // numbers them again and attaches its own listener.
                                LingShouJieSuanEntity entity = new LingShouJieSuanEntity();
                                entity.setEntities(finalTableList != null ? finalTableList : new ArrayList<>());
                                initLingShouJieSuanTable(context, entity, table, parentJudge, permission, queryType);
                                return;
                            }
                            // 更新表格数据
                            table.setTableData(newTableData);
                        } catch (Exception e) {
                            // On any exception the stack trace is printed and one full rebuild is
                            // tried. If that also throws, it is only printed.
                            e.printStackTrace();
                            // 如果更新失败，尝试重新初始化
                            try {
                                LingShouJieSuanEntity entity = new LingShouJieSuanEntity();
                                entity.setEntities(finalTableList != null ? finalTableList : new ArrayList<>());
                                initLingShouJieSuanTable(context, entity, table, parentJudge, permission, queryType);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                LingShouJieSuanEntity entity = new LingShouJieSuanEntity();
                entity.setEntities(list != null ? list : new ArrayList<>());
                initLingShouJieSuanTable(context, entity, table, parentJudge, permission, queryType);
            }
        } else {
            // With no reusable columns, the table is built in full at once from the caller's list,
            // or from an empty list when it is null.
            LingShouJieSuanEntity entity = new LingShouJieSuanEntity();
            entity.setEntities(list != null ? list : new ArrayList<>());
            initLingShouJieSuanTable(context, entity, table, parentJudge, permission, queryType);
        }
    }
}
