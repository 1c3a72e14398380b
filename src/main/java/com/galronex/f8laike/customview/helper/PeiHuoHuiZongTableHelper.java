/*
 * Builds and refreshes a SmartTable of PeiHuoHuiZongEntity.EntitiesDTO rows.
 * initPeiHuoHuiZongTable creates the column set, numbers the rows and applies the table's look.
 * updatePeiHuoHuiZongTable swaps in new rows but keeps the columns already on the table, and falls
 * back to a full build when the table has no data yet. Extra money and ratio columns appear only
 * for field permissions granted in the ChildrenDTO. Both methods attach a click listener that
 * opens PeiHuoHuiZongDetailActivity when the name cell of a non-summary row is tapped, passing
 * that row's pxdm and the caller's query context.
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
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.PeiHuoHuiZongActivity;
import com.galronex.f8laike.view.activity.PeiHuoHuiZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so each call works solely on the arguments it is given.
 */
public class PeiHuoHuiZongTableHelper {

    /**
     * Builds the whole table in one pass: fixed columns first, then permission columns, then row
     * numbering, then TableData with its click listener, and finally config and data on the
     * SmartTable. peiHuoHuiZongEntity must be non-null, because its list is read directly.
     */
    public static void initPeiHuoHuiZongTable(Context context,
                                             PeiHuoHuiZongEntity peiHuoHuiZongEntity,
                                             SmartTable<PeiHuoHuiZongEntity.EntitiesDTO> sSmartTable,
                                             AppConditionEntity parentJudge,
                                             PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO,
                                             String queryType) {
        List<PeiHuoHuiZongEntity.EntitiesDTO> tableList = peiHuoHuiZongEntity.getEntities();
        // A null row list becomes an empty list, so the numbering loop and TableData work and the
        // table renders empty.
        if (tableList == null) {
            tableList = new ArrayList<>();
        }
        List<Column> columnList = new ArrayList<>();
        // Reads the serialNumber field that the numbering loop below fills in; a missing value
        // shows as an empty cell rather than a dash.
        Column<Integer> serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer integer) {
                if (integer == null) {
                    return "";
                }
                return String.valueOf(integer);
            }
        });
        // In SmartTable, fixed columns stay in place while the other columns scroll sideways, so
        // the serial and name columns both stay on screen.
        serialNumberColumn.setFixed(true);
        columnList.add(serialNumberColumn);

        Column<String> nameColumn = new Column<>("名称", "pxmc", new IFormat<String>() {
            @Override
            public String format(String s) {
                if (s == null) {
                    return "";
                }
                return s;
            }
        });
        nameColumn.setFixed(true);
        // This is the only column with a custom draw format; the blue text marks it as the one
        // column the click listener reacts to.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas c, String value, Rect rect, Paint paint) {
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(c, value, rect, paint);
            }

        });
        // Caps the name column at 120 dp so long names do not push the other columns off screen.
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columnList.add(nameColumn);

        // 代码列
        Column<String> codeColumn = new Column<>("代码", "pxdm", new IFormat<String>() {
            @Override
            public String format(String s) {
                if (s == null) {
                    return "";
                }
                return s;
            }
        });
        columnList.add(codeColumn);
        // 总款数列
        Column<Double> zongkuanshuColumn = new Column<>("总款数", "ks", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return NumberUtils.fromat2(number);
            }
        });
        columnList.add(zongkuanshuColumn);
        // 配货数量列
        Column<Double> phslColumn = new Column<>("发货数", "phsl", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return NumberUtils.fromat2(number);
            }
        });
        columnList.add(phslColumn);
        // 发货额列
        Column<Double> sfeColumn = new Column<>("发货额", "phje", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return "¥" + NumberUtils.fromat2(number);
            }
        });
        columnList.add(sfeColumn);
        // 退货数列
        Column<Double> thzhslColumn = new Column<>("退货数", "ptsl", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return NumberUtils.fromat2(number);
            }
        });
        columnList.add(thzhslColumn);
        // 退货额列
        Column<Double> thzhslThfeColumn = new Column<>("退货额", "ptje", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return "¥" + NumberUtils.fromat2(number);
            }
        });
        columnList.add(thzhslThfeColumn);
        // 净销售数列
        Column<Double> jxssColumn = new Column<>("净销数", "xssl", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return NumberUtils.fromat2(number);
            }
        });
        columnList.add(jxssColumn);
        // 净销售额列
        Column<Double> jxseColumn = new Column<>("净销额", "xsje", new IFormat<Double>() {
            @Override
            public String format(Double number) {
                if (number == null) {
                    return "-";
                }
                return "¥" + NumberUtils.fromat2(number);
            }
        });
        columnList.add(jxseColumn);
        // The customer-count columns hold Long values and print them with String.valueOf, without
        // NumberUtils formatting.
        Column<Long> phkhs = new Column<>("发货客户数", "phkhs", new IFormat<Long>() {
            @Override
            public String format(Long number) {
                if (number == null) {
                    return "-";
                }
                return String.valueOf(number);
            }
        });
        columnList.add(phkhs);
        Column<Long> thkhs = new Column<>("退货客户数", "ptkhs", new IFormat<Long>() {
            @Override
            public String format(Long number) {
                if (number == null) {
                    return "-";
                }
                return String.valueOf(number);
            }
        });
        columnList.add(thkhs);
        Column<Long> sumkhs = new Column<>("总客户数", "sumkhs", new IFormat<Long>() {
            @Override
            public String format(Long number) {
                if (number == null) {
                    return "-";
                }
                return String.valueOf(number);
            }
        });
        columnList.add(sumkhs);
        // Permission columns are appended after the fixed set, in the order the field permissions
        // are listed. An entry that is denied, has a null code or has an unmatched code adds
        // nothing, and a code listed twice adds its column twice.
        if (childrenDTO != null && childrenDTO.getFieldPermission() != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : childrenDTO.getFieldPermission()) {
                String fieldCode = fieldPermission.getFieldCode();
                String fieldName = fieldPermission.getFieldName();
                if (!fieldPermission.isHasPermission() || fieldCode == null) {
                    continue;
                }
                // Codes are upper-cased, so "lrje" and "LRJE" reach the same case. The header text
                // comes from the permission's fieldName, not from a fixed title.
                switch (fieldCode.toUpperCase()) {
                    case "BZJJJE":
                        Column<Double> bzjjjeColumns2 = new Column<>(fieldName, "bzjjje", new IFormat<Double>() {
                            @Override
                            public String format(Double number) {
                                if (number == null) {
                                    return "-";
                                }
                                return "¥" + NumberUtils.fromat2(number);
                            }
                        });
                        columnList.add(bzjjjeColumns2);
                        break;
                    case "LRJE":
                        Column<Double> lrjeColumns3 = new Column<>(fieldName, "lrje", new IFormat<Double>() {
                            @Override
                            public String format(Double number) {
                                if (number == null) {
                                    return "-";
                                }
                                return "¥" + NumberUtils.fromat2(number);
                            }
                        });
                        columnList.add(lrjeColumns3);
                        break;
                    case "LRL":
                        Column<Double> lrlColumn4 = new Column<>(fieldName, "lrl", new IFormat<Double>() {
                            @Override
                            public String format(Double number) {
                                if (number == null) {
                                    return "-";
                                }
                                // The value is a fraction shown as a percentage: 0.1234 becomes
                                // fromat2(12.34) followed by "%".
                                return NumberUtils.fromat2(number * 100) + "%";
                            }
                        });
                        columnList.add(lrlColumn4);
                        break;
                }
            }
        }
        // Serial numbers are written into the caller's row objects, starting at 1, so index 0
        // shows 1 and index 4 shows 5.
        for (int i = 0; i < tableList.size(); i++) {
            tableList.get(i).setSerialNumber(i + 1);
        }
        // The array keeps the list order, which sets the left-to-right order of the columns in the
        // table.
        TableData<PeiHuoHuiZongEntity.EntitiesDTO> tableData = new TableData<>("配货汇总", tableList, columnList.toArray(new Column[0]));
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                PeiHuoHuiZongEntity.EntitiesDTO item = null;
                if (peiHuoHuiZongEntity.getEntities().size() > row) {
                    item = peiHuoHuiZongEntity.getEntities().get(row);
                }
                String pxdm = "";
                if (item != null) {
                    pxdm = item.getPxdm();
                }
                // Rows with an empty pxdm or the "sum" marker never open the detail screen,
                // whichever column is tapped.
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm)) {
                    // The column is matched by reference to the nameColumn instance built above,
                    // so taps on any other column, including one with the same title, do nothing.
                    if (column == nameColumn && !TextUtils.isEmpty(pxdm)) {
                        Intent intent = new Intent(context, PeiHuoHuiZongDetailActivity.class);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("queryValue", pxdm);
                        // The detail screen gets the caller's queryType and filter object, plus
                        // the row's pxdm as queryValue.
                        intent.putExtra("condition", parentJudge);
                        // The "type" extra is added only when the Context is a
                        // PeiHuoHuiZongActivity with a non-empty fragment type; from any other
                        // Context it is left out.
                        if (context instanceof PeiHuoHuiZongActivity) {
                            String fragmentType = ((PeiHuoHuiZongActivity) context).getCurrentFragmentType();
                            if (fragmentType != null && !fragmentType.isEmpty()) {
                                intent.putExtra("type", fragmentType);
                            }
                        }
                        // The permission extra is added only when childrenDTO is present.
                        if (childrenDTO != null) {
                            intent.putExtra("permission", childrenDTO);
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Hides the table title and both sequence rulers, colours the header from
        // R.color.table_header, and sets the minimum width and paddings. Only the full build
        // applies this config; an update that reuses the table keeps whatever config is already
        // set.
        sSmartTable.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));
        sSmartTable.setTableData(tableData);
    }

    /**
     * Refreshes the rows while keeping the columns from the earlier build, so permission columns
     * are not re-checked against childrenDTO here; on this path childrenDTO only travels in the
     * detail intent.
     */
    public static void updatePeiHuoHuiZongTable(Context context,
                                              List<PeiHuoHuiZongEntity.EntitiesDTO> table,
                                              SmartTable<PeiHuoHuiZongEntity.EntitiesDTO> sSmartTable,
                                              AppConditionEntity parentJudge,
                                              PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO,
                                              String queryType) {
        // A null table means there is nothing to update, so the call silently does nothing.
        if (sSmartTable == null) return;
        TableData<PeiHuoHuiZongEntity.EntitiesDTO> tableData = sSmartTable.getTableData();
        // With no TableData there are no columns to reuse, so the rows are wrapped in a new entity
        // and the full build runs, which also applies the table config.
        if (tableData == null) {
            PeiHuoHuiZongEntity peiHuoHuiZongEntity = new PeiHuoHuiZongEntity();
            peiHuoHuiZongEntity.setEntities(table == null ? new ArrayList<>() : table);
            initPeiHuoHuiZongTable(context, peiHuoHuiZongEntity, sSmartTable, parentJudge, childrenDTO, queryType);
            return;
        }
        List<Column> columns = tableData.getColumns();
        Column[] columnArray = columns.toArray(new Column[0]);

        String tableName = tableData.getTableName();
        // The incoming list is copied, so later changes to the caller's list cannot shift rows
        // under the listener. The row objects are still shared, and their serialNumber is
        // overwritten.
        List<PeiHuoHuiZongEntity.EntitiesDTO> tableList = table == null ? new ArrayList<>() : new ArrayList<>(table);
        for (int i = 0; i < tableList.size(); i++) {
            tableList.get(i).setSerialNumber(i + 1);
        }
        TableData<PeiHuoHuiZongEntity.EntitiesDTO> newTableData = new TableData<>(tableName, tableList, columnArray);
        // The listener from the earlier build cannot be reused, so the name column is found again
        // by field name pxmc or by its title; the first match wins.
        Column nameColumn = null;
        for (Column column : columnArray) {
            if ("pxmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                nameColumn = column;
                break;
            }
        }
        final Column finalNameColumn = nameColumn;
        final List<PeiHuoHuiZongEntity.EntitiesDTO> finalTableList = tableList;
        newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                PeiHuoHuiZongEntity.EntitiesDTO item = null;
                // Rows are looked up in the copied list, which is the same list the new TableData
                // displays, so the row index and the item agree.
                if (finalTableList != null && finalTableList.size() > row) {
                    item = finalTableList.get(row);
                }
                String pxdm = "";
                if (item != null) {
                    pxdm = item.getPxdm();
                }
                if (!TextUtils.isEmpty(pxdm) && !"sum".equals(pxdm)) {
                    if (column == finalNameColumn && !TextUtils.isEmpty(pxdm)) {
                        Intent intent = new Intent(context, PeiHuoHuiZongDetailActivity.class);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("queryValue", pxdm);
                        intent.putExtra("condition", parentJudge);
                        if (context instanceof PeiHuoHuiZongActivity) {
                            String fragmentType = ((PeiHuoHuiZongActivity) context).getCurrentFragmentType();
                            if (fragmentType != null && !fragmentType.isEmpty()) {
                                intent.putExtra("type", fragmentType);
                            }
                        }
                        if (childrenDTO != null) {
                            intent.putExtra("permission", childrenDTO);
                        }
                        context.startActivity(intent);
                    }
                }
            }

        });
        // Replacing the TableData instead of editing it gives the table the new rows and the new
        // listener together.
        sSmartTable.setTableData(newTableData);
    }
}
