/*
 * Builds and refreshes a SmartTable of inventory summary rows. The first call builds the columns:
 * fixed serial-number and name columns, then code, total-count and quantity columns, then one
 * currency column for each price field the permission grants. It also numbers the rows, sets a
 * click listener and applies the table's look. A name-cell tap on a row whose pxdm is non-empty
 * and not "sum" opens InventorySummaryDetailActivity with the query condition, the row code and,
 * when present, the host activity's type, flag and permission. The update path reuses the columns
 * already on the table and swaps in new rows and a new listener. It only falls back to a full
 * build when the table has no TableData yet.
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
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.InventorySummaryActivity;
import com.galronex.f8laike.view.activity.InventorySummaryDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：库存汇总表格辅助类，用于初始化smartTable表格
 */
public class InventorySummaryTableHelper {

    /**
     * 初始化库存汇总表格
     *
     * @param context SmartTable所在的上下文
     * @param entity  库存汇总实体
     * @param table   SmartTable实例
     */
    public static void initInventorySummaryTable(Context context, InventorySummaryEntity entity, SmartTable<InventorySummaryEntity.EntitiesDTO> table, AppConditionEntity parentJudge, PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission) {
        // This is the entity's own list, not a copy, so the serial numbers set below are written
        // into the caller's objects. A null list is replaced only in this local variable, giving a
        // table with headers and no rows.
        List<InventorySummaryEntity.EntitiesDTO> allData = entity.getEntities();
        if (allData == null) {
            allData = new ArrayList<>();
        }

        // Columns appear left to right in the order they are added here, so the two fixed columns
        // come first and permitted price columns come last.
        List<Column> columns = new ArrayList<>();

        // 序号列（固定列）
        Column<Integer> columnSerialNo = new Column<>("序号", "serialNumber",
                new IFormat<Integer>() {
                    @Override
                    public String format(Integer value) {
                        // Serial numbers are filled in by the loop further down, so null only
                        // shows up as an empty cell if a row was never numbered.
                        return value == null ? "" : String.valueOf(value);
                    }
                });
        // Fixed columns stay pinned at the left while the rest of the table scrolls horizontally.
        columnSerialNo.setFixed(true);
        columns.add(columnSerialNo);

        // 名称列（固定列，可点击）
        Column<String> columnName = new Column<>("名称", "pxmc",
                new IFormat<String>() {
                    @Override
                    public String format(String value) {
                        return value == null ? "" : value;
                    }
                });
        columnName.setFixed(true);
        // 文字显示为蓝色，提示可点击
        columnName.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                // The colour is set on the paint handed in just before the base class draws, so
                // only this column's text is blue, marking it as tappable.
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(canvas, value, rect, paint);
            }
        });
        //设置最大宽度为120dp
        columnName.setMaxWidth(ScreenUtils.dip2px(context, 120));
        // The listener compares tapped columns against this exact object by reference, so this
        // instance must be the one added to the table.
        columns.add(columnName);


        // 代码列
        Column<String> columnCode = new Column<>("代码", "pxdm",
                new IFormat<String>() {
                    @Override
                    public String format(String value) {
                        return value == null ? "" : value;
                    }
                });
        columns.add(columnCode);

        // 总款数列
        Column<Double> columnKs = new Column<>("总款数", "ks",
                new IFormat<Double>() {
                    @Override
                    public String format(Double value) {
                        // Null numbers show "-" rather than an empty cell, unlike the name and
                        // code columns.
                        return value == null ? "-" : NumberUtils.fromat2(value);
                    }
                });
        columns.add(columnKs);

        // 数量列
        Column<Double> columnSl = new Column<>("数量", "sl",
                new IFormat<Double>() {
                    @Override
                    public String format(Double value) {
                        return value == null ? "-" : NumberUtils.fromat2(value);
                    }
                });
        columns.add(columnSl);

        // 根据权限动态添加价格列
        if (permission != null && permission.getFieldPermission() != null) {
            // Each granted field adds one column, in the order the permission list gives. The
            // header text is the permission's fieldName, not a fixed label, so the same code can
            // carry different captions.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : permission.getFieldPermission()) {
                String fieldCode = fieldPermission.getFieldCode();
                String fieldName = fieldPermission.getFieldName();
                boolean hasPermission = fieldPermission.isHasPermission();

                // Denied entries and entries without a code add nothing. Codes the switch below
                // does not list are silently skipped, since it has no default branch.
                if (!hasPermission || fieldCode == null) {
                    continue;
                }

                // 根据fieldCode添加对应的列
                switch (fieldCode.toUpperCase()) {
                    case "BZJJJE":
                        // 标准进价金额
                        Column<Double> columnBzjjje = new Column<>(fieldName, "bzjjje",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        // Amounts get a yen prefix, so a value of 12.5 becomes "¥"
                                        // followed by whatever NumberUtils.fromat2 returns for
                                        // 12.5. A null amount shows just "-".
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnBzjjje);
                        break;
                    case "BZSJJE":
                        // 标准售价金额
                        Column<Double> columnBzsjje = new Column<>(fieldName, "bzsjje",
                                new IFormat<Double> () {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnBzsjje);
                        break;
                    case "JJ1JE":
                        // 进价1金额
                        Column<Double> columnJJ1 = new Column<>(fieldName, "jj1je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnJJ1);
                        break;
                    case "JJ2JE":
                        // 进价2金额
                        Column<Double> columnJJ2 = new Column<>(fieldName, "jj2je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnJJ2);
                        break;
                    case "SJ1JE":
                        // 售价1金额
                        Column<Double> columnSJ1 = new Column<>(fieldName, "sj1je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnSJ1);
                        break;
                    case "SJ2JE":
                        // 售价2金额
                        Column<Double> columnSJ2 = new Column<>(fieldName, "sj2je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnSJ2);
                        break;
                    case "SJ3JE":
                        // 售价3金额
                        Column<Double> columnSJ3 = new Column<>(fieldName, "sj3je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnSJ3);
                        break;
                    case "SJ4JE":
                        // 售价4金额
                        Column<Double> columnSJ4 = new Column<>(fieldName, "sj4je",
                                new IFormat<Double>() {
                                    @Override
                                    public String format(Double value) {
                                        return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
                                    }
                                });
                        columns.add(columnSJ4);
                        break;
                }
            }
        }

        // 为每条数据设置序号
        for (int i = 0; i < allData.size(); i++) {
            // Numbering is 1-based and follows list order, so three rows get 1, 2 and 3. Every row
            // is renumbered on each call, including any summary row.
            allData.get(i).setSerialNumber(i + 1);
        }

        // 创建TableData
        TableData<InventorySummaryEntity.EntitiesDTO> tableData = new TableData<>("库存汇总",
                allData, columns.toArray(new Column[0]));

        // The listener reads rows from entity.getEntities() again instead of the local allData.
        // For a non-null list both refer to the same object.
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int position, int row) {
                // 获取当前行的数据
                String pxdm = "";
                // The size check keeps a row index past the end from throwing; in that case pxdm
                // stays empty and the tap is ignored.
                if (entity.getEntities().size() > row) {
                    InventorySummaryEntity.EntitiesDTO item = entity.getEntities().get(row);
                    if (item != null) {
                        pxdm = item.getPxdm();
                    }
                }

                // 点击时判断pxdm是否为空或等于sum
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm)) {
                    // 点击"名称"列时跳转到详情页面
                    if (column == columnName) {
                        if (!TextUtils.isEmpty(pxdm)) {
                            // The detail screen gets the parent query condition and the tapped
                            // row's pxdm as "store_code".
                            Intent intent = new Intent(context, InventorySummaryDetailActivity.class);
                            intent.putExtra("condition", parentJudge);
                            intent.putExtra("store_code", pxdm); // 传递 pxdm

                            // 获取父Activity并传递数据，如果是InventorySummaryActivity
                            if (context instanceof InventorySummaryActivity) {
                                InventorySummaryActivity activity = (InventorySummaryActivity) context;
                                String currentType = activity.getCurrentFragmentType();
                                if (currentType != null && !currentType.isEmpty()) {
                                    intent.putExtra("type", currentType);
                                }
                                intent.putExtra("KC_ISYX", activity.isYx());
                            }
                            if(permission != null) {
                                // The permission object is forwarded whole, so the detail screen
                                // sees the same field grants that chose the price columns here.
                                intent.putExtra("permission", permission);
                            }
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
        // 设置表格配置
        table.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));


        // Setting the TableData last means the columns, listener and config are all in place
        // before the table renders it.
        table.setTableData(tableData);
    }

    /**
     * 更新库存汇总表格数据
     */
    public static void updateInventorySummaryTable(Context context, List<InventorySummaryEntity.EntitiesDTO> allData, SmartTable<InventorySummaryEntity.EntitiesDTO> table, AppConditionEntity parentJudge, PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission) {
        // A null table makes the update a no-op.
        if (table == null) {
            return;
        }

        // The existing TableData carries the columns built by the first call. So on this path the
        // permission argument no longer adds or removes price columns; it is only forwarded to the
        // detail screen.
        TableData<InventorySummaryEntity.EntitiesDTO> existingTableData = table.getTableData();

        // 如果表格数据不存在，需要重新初始化表格结构
        if (existingTableData == null) {
            // A fresh entity wraps a copy of the incoming list so the full build can run on it,
            // and the caller's list itself is not handed to the table.
            InventorySummaryEntity entity = new InventorySummaryEntity();
            entity.setEntities(allData != null ? new ArrayList<>(allData) : new ArrayList<>());
            initInventorySummaryTable(context, entity, table, parentJudge, permission);
            return;
        }

        // 从现有的 TableData 中获取列配置
        List<Column> columnsList = existingTableData.getColumns();
        // The same Column objects are reused, so their formats, blue drawing, fixed flags and
        // widths carry over unchanged.
        Column[] columns = columnsList.toArray(new Column[0]);

        // 获取表格名称
        String tableName = existingTableData.getTableName();

        // Copying the list keeps the table's row list apart from later changes to the caller's
        // list. The row objects themselves are shared, so renumbering below changes the caller's
        // items too.
        final List<InventorySummaryEntity.EntitiesDTO> finalAllData = allData != null ? new ArrayList<>(allData) : new ArrayList<>();

        // 为每条数据重新设置序号（从1开始）
        for (int i = 0; i < finalAllData.size(); i++) {
            // Rows are renumbered from 1 on every update, so a reordered or filtered list always
            // shows 1..n.
            finalAllData.get(i).setSerialNumber(i + 1);
        }

        // 获取"名称"列用于判断点击事件
        Column columnNameRef = null;
        // The name column is found by its field "pxmc" or its header "名称", and the first match
        // wins. If neither matches, finalColumnName stays null and no tap opens the detail screen.
        for (Column col : columns) {
            // 查找fieldName为"pxmc"或columnName为"名称"的列
            if ("pxmc".equals(col.getFieldName()) || "名称".equals(col.getColumnName())) {
                columnNameRef = col;
                break;
            }
        }
        final Column finalColumnName = columnNameRef;

        // 创建TableData
        TableData<InventorySummaryEntity.EntitiesDTO> tableData = new TableData<>(tableName,
                finalAllData, columns);

        // A new listener is needed because the old one reads from the list captured at build time.
        // This one reads from finalAllData, the same list now shown.
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int position, int row) {
                // 获取当前行的数据
                String pxdm = "";
                // The row index is checked against the list that was just set, so a tap on a row
                // beyond it leaves pxdm empty and does nothing.
                if (finalAllData != null && finalAllData.size() > row) {
                    InventorySummaryEntity.EntitiesDTO item = finalAllData.get(row);
                    if (item != null) {
                        pxdm = item.getPxdm();
                    }
                }

                // 点击时判断pxdm是否为空或等于sum
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm)) {
                    // 点击"名称"列时跳转到详情页面
                    if (column == finalColumnName) {
                        if (!TextUtils.isEmpty(pxdm)) {
                            Intent intent = new Intent(context, InventorySummaryDetailActivity.class);
                            intent.putExtra("condition", parentJudge);
                            intent.putExtra("store_code", pxdm); // 传递 pxdm

                            // 获取父Activity并传递数据，如果是InventorySummaryActivity
                            if (context instanceof InventorySummaryActivity) {
                                InventorySummaryActivity activity = (InventorySummaryActivity) context;
                                String currentType = activity.getCurrentFragmentType();
                                if (currentType != null && !currentType.isEmpty()) {
                                    intent.putExtra("type", currentType);
                                }
                                intent.putExtra("KC_ISYX", activity.isYx());
                            }
                            if (permission != null) {
                                intent.putExtra("permission", permission);
                            }
                            // The intent carries the same extras as the first build path, so
                            // detail screens opened before and after an update receive identical
                            // data.
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

        // 更新表格数据
        table.setTableData(tableData);
    }
}
