/*
 * Builds and refreshes a SmartTable of transfer summary rows, and opens AllotCollectDetailActivity
 * when a row's name cell is tapped. initAllotHuiZongTable assembles a fixed set of columns plus
 * optional margin columns granted by field permissions, numbers the rows, wires the click listener
 * and applies table styling. updateAllotHuiZongTable reuses the columns already on the table,
 * swaps in a new data list with fresh serial numbers and a fresh listener, and falls back to
 * initAllotHuiZongTable when the table has no data yet. Both methods write serial numbers onto the
 * row objects themselves, so the caller's rows are changed.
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
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.AllotCollectActivity;
import com.galronex.f8laike.view.activity.AllotCollectDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨汇总表格帮助类
 * 用于初始化和更新调拨汇总的表格展示，以及处理名称列点击事件跳转到调拨汇总明细页面
 */
public class AllotHuiZongTableHelper {

    /**
     * 初始化调拨汇总数据表格
     * <p>
     * 使用SmartTable框架构建表格，根据权限配置动态添加列，支持固定列和点击名称跳转到调拨汇总明细页面。
     * </p>
     *
     * @param context       上下文对象（用于尺寸换算、获取资源和跳转）
     * @param entity        调拨汇总实体（包含汇总数据列表）
     * @param tableMain     主表格控件对象
     * @param parentJudge   筛选条件实体（用于传递到明细页面）
     * @param permission    权限实体对象（用于控制字段列可见性，并传递到明细页面）
     * @param queryType     查询类型（用于传递到明细页面）
     */
    public static void initAllotHuiZongTable(Context context,
                                             PiFaHuiZongEntity entity,
                                             SmartTable<PiFaHuiZongEntity.EntitiesDTO> tableMain,
                                             AppConditionEntity parentJudge,
                                             PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                             String queryType) {
        // A null entity list is replaced by an empty local list, so the table still builds and
        // shows only its headers.
        List<PiFaHuiZongEntity.EntitiesDTO> list = entity.getEntities();
        if (list == null) {
            list = new ArrayList<>();
        }
        final List<PiFaHuiZongEntity.EntitiesDTO> finalList = list;

        // 构建表格列
        List<Column> columns = new ArrayList<>();
        
        // The serial column reads the serialNumber field filled in by the numbering loop below; a
        // missing value shows as an empty cell rather than a dash.
        Column serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                return value == null ? "" : String.valueOf(value);
            }

        });
        // 设置固定在左侧
        serialNumberColumn.setFixed(true);
        columns.add(serialNumberColumn);
        
        // Kept in a final local because the click listener compares the tapped column against this
        // exact instance by reference, so only taps on this column can navigate.
        final Column nameColumn = new Column<>("名称", "pxmc", new IFormat<String>() {

            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        // 设置固定在左侧
        nameColumn.setFixed(true);
        // 设置文字样式为蓝色
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                // Only the text colour changes: setting it on the paint before delegating makes
                // every name cell draw in blue while the base class still handles placement.
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(canvas, value, rect, paint);
            }
        });
        // 设置名称列的最大宽度
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        // Serial and name are the two columns fixed at the left, so they stay in view while the
        // numeric columns scroll horizontally.
        columns.add(nameColumn);
        
        columns.add(new Column<>("代码", "pxdm", new IFormat<String>() {

            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));
        columns.add(new Column<>("总款数", "ks", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("发货数", "fhsl", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("发货额", "fhje", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : "\u00a5" + NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("退货数", "thsl", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("退货额", "thje", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : "\u00a5" + NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("净销数", "jxsl", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("净销额", "jxje", new IFormat<Double>() {

            @Override
            public String format(Double value) {
                return value == null ? "-" : "\u00a5" + NumberUtils.fromat2(value);
            }
        }));
        // Customer counts are Long values but go through the same fromat2 helper as the Double
        // columns.
        columns.add(new Column<>("发货客户数", "pfkhs", new IFormat<Long>() {

            @Override
            public String format(Long value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("退货客户数", "pftkhs", new IFormat<Long>() {

            @Override
            public String format(Long value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        columns.add(new Column<>("总客户数", "sumkhs", new IFormat<Long>() {

            @Override
            public String format(Long value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));
        
        // 根据权限配置动态添加列
        if (permission != null && permission.getFieldPermission() != null) {
            // Extra columns are appended after the fixed ones, in the order the permission list
            // gives them; an entry is skipped when permission is not granted or its code is null.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : permission.getFieldPermission()) {
                String fieldCode = fieldPermission.getFieldCode();
                String fieldName = fieldPermission.getFieldName();
                if (!fieldPermission.isHasPermission() || fieldCode == null) {
                    continue;
                }
                
                // 根据字段编码添加对应的列
                switch (fieldCode.toUpperCase()) {
                    // The code is upper-cased first, so "mll" and "MLL" both match. Unknown codes
                    // add nothing, and a code repeated in the list adds a second identical column.
                    // The header text is the permission's fieldName, not a fixed label.
                    case "MLL":
                        // 毛利率
                        columns.add(new Column<>(fieldName, "mll", new IFormat<Double>() {
                            @Override
                            public String format(Double value) {
                                // The margin rate is scaled by 100 before formatting; for example,
                                // 0.25 becomes 25 and is shown with a trailing percent sign.
                                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
                            }
                        }));
                        break;
                    case "MLJE":
                        // 毛利额
                        columns.add(new Column<>(fieldName, "mlje", new IFormat<Double>() {
                            @Override
                            public String format(Double value) {
                                return value == null ? "-" : "\u00a5" + NumberUtils.fromat2(value);
                            }
                        }));
                        break;
                    case "JJJE":
                        columns.add(new Column<>(fieldName, "jjje", new IFormat<Double>() {
                            @Override
                            public String format(Double value) {
                                return value == null ? "-" : "\u00a5" + NumberUtils.fromat2(value);
                            }
                        }));
                        break;
                }
            }
        }

        // 设置序号（从上到下递增）
        for (int i = 0; i < finalList.size(); i++) {
            // Numbers start at 1 and follow list order, so a three-row list gets 1, 2, 3. They are
            // stored on the row objects that the serial column reads.
            finalList.get(i).setSerialNumber(i + 1);
        }

        // The title given here is hidden by setShowTableTitle(false) below;
        // updateAllotHuiZongTable later reuses it as the table name.
        TableData<PiFaHuiZongEntity.EntitiesDTO> tableData = new TableData<>("调拨汇总", finalList, columns.toArray(new Column[0]));

        // 设置点击事件 - 跳转到调拨汇总明细页面
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // The row index is checked against the entity's list size, so a tap on an index
                // beyond the list leaves pxdm empty and nothing opens.
                String pxdm = "";
                if (entity.getEntities().size() > row) {
                    PiFaHuiZongEntity.EntitiesDTO entitiesDTO = entity.getEntities().get(row);
                    if (entitiesDTO != null) {
                        pxdm = entitiesDTO.getPxdm();
                    }
                }
                // Navigation needs a non-empty code, a code other than "sum", and a tap on the
                // name column. Rows coded "sum" and taps on any other cell therefore do nothing.
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm) && column == nameColumn) {
                    // 跳转到调拨汇总明细页面
                    if (!TextUtils.isEmpty(pxdm)) {
                        Intent intent = new Intent(context, AllotCollectDetailActivity.class);
                        // This listener sends the code as queryValue together with queryType,
                        // while the update listener sends it as store_code with an optional type.
                        // The detail screen gets different extras depending on which method
                        // installed the listener.
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("queryValue", pxdm);
                        intent.putExtra("condition", parentJudge);
                        // 传递权限实体对象
                        if (permission != null) {
                            intent.putExtra("permission", permission);
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });

        // 配置表格样式
        tableMain.getConfig().setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));

        // Styling is applied to the table config before the data is set. The header background
        // comes from the table_header colour resource, and the table is at least 100dp wide.
        tableMain.setTableData(tableData);
    }

    /**
     * 更新调拨汇总数据表格
     * 
     * 沿用已存在表格的列配置替换数据；表格尚无数据时改为初始化表格。
     * 
     * @param context       上下文对象（用于创建点击事件中的Intent）
     * @param list          调拨汇总数据列表
     * @param tableMain     主表格控件对象（需要更新的表格）
     * @param parentJudge   筛选条件实体（用于传递到点击事件中的Intent）
     * @param permission    权限实体对象（用于传递权限信息到子页面）
     * @param queryType     查询类型（表格需要初始化时使用）
     */
    public static void updateAllotHuiZongTable(Context context,
                                               List<PiFaHuiZongEntity.EntitiesDTO> list,
                                               SmartTable<PiFaHuiZongEntity.EntitiesDTO> tableMain,
                                               AppConditionEntity parentJudge,
                                               PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,
                                               String queryType) {
        // Returns quietly when there is no table; initAllotHuiZongTable, by contrast, calls
        // getConfig on the table without a null check.
        if (tableMain == null) {
            return;
        }

        TableData<PiFaHuiZongEntity.EntitiesDTO> tableData = tableMain.getTableData();
        // With no existing data there are no columns to reuse, so the list is wrapped in a new
        // entity and the full build runs, including permission columns and styling.
        if (tableData == null) {
            // 如果表格数据为空，创建新的表格
            PiFaHuiZongEntity entity = new PiFaHuiZongEntity();
            entity.setEntities(list != null ? list : new ArrayList<>());
            initAllotHuiZongTable(context, entity, tableMain, parentJudge, permission, queryType);
            return;
        }

        // 获取原有列配置
        Column[] columns = tableData.getColumns().toArray(new Column[0]);
        // The columns, including any permission columns added at first build, and the table name
        // are carried over. This method never adds or removes columns, so permission here only
        // affects the intent extras.
        String tableName = tableData.getTableName();

        // The list is copied, so later changes to the caller's list do not alter the table. The
        // row objects are shared, however, so the serial numbers written below also appear on the
        // caller's rows.
        List<PiFaHuiZongEntity.EntitiesDTO> finalList = (list != null) ? new ArrayList<>(list) : new ArrayList<>();

        // 设置序号（从上到下递增）
        for (int i = 0; i < finalList.size(); i++) {
            finalList.get(i).setSerialNumber(i + 1);
        }

        TableData<PiFaHuiZongEntity.EntitiesDTO> newTableData = new TableData<>(tableName, finalList, columns);
        
        // 重新设置点击事件（因为TableData是新的实例）
        // 查找名称列用于点击判断
        Column tempNameColumn = null;
        // Because the columns are reused objects, the name column is recovered by field name pxmc
        // or header 名称, and the first match wins. If none matches, finalNameColumn stays null, no
        // tapped column equals it, and no tap navigates.
        for (Column column : columns) {
            if ("pxmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                tempNameColumn = column;
                break;
            }
        }
        final Column finalNameColumn = tempNameColumn;
        newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                String pxdm = "";
                // Rows are read from the copied list, so indices line up with the rows the table
                // was given.
                if (finalList != null && finalList.size() > row) {
                    PiFaHuiZongEntity.EntitiesDTO entitiesDTO = finalList.get(row);
                    if (entitiesDTO != null) {
                        pxdm = entitiesDTO.getPxdm();
                    }
                }
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm) && column == finalNameColumn) {
                    // 跳转到调拨汇总明细页面
                    if (!TextUtils.isEmpty(pxdm)) {
                        Intent intent = new Intent(context, AllotCollectDetailActivity.class);
                        intent.putExtra("condition", parentJudge);
                        intent.putExtra("store_code", pxdm);
                        // 传递当前的type参数
                        if (context instanceof AllotCollectActivity) {
                            // The type extra is added only when the context is
                            // AllotCollectActivity and its current fragment type is non-empty;
                            // other hosts open the detail screen without it.
                            String type = ((AllotCollectActivity) context).getCurrentFragmentType();
                            if (type != null && !type.isEmpty()) {
                                intent.putExtra("type", type);
                            }
                        }
                        // 传递权限实体对象
                        if (permission != null) {
                            intent.putExtra("permission", permission);
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Installs the new rows, the reused columns and the new listener in one step, replacing
        // the previous TableData on this table.
        tableMain.setTableData(newTableData);
    }
}
