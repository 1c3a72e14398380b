/*
 * Builds and refreshes a SmartTable of wholesale summary rows and turns taps on a row's name cell
 * into navigation to a detail screen. initPiFaHuiZongTable builds the columns: fixed base columns
 * plus optional profit columns allowed by the permission's field list. It numbers the rows, wires
 * the click listener and applies the table styling. updatePiFaHuiZongTable falls back to that full
 * build when the view has no data yet; otherwise it reuses the existing columns with the new rows.
 * Both click paths send goods queries ("SP") through goodsReadIntent and every other query type to
 * PiFaHuiZongDetailActivity.
 */
package com.galronex.f8laike.customview.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity.EntitiesDTO;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.PiFaHuiZongActivity;
import com.galronex.f8laike.view.activity.PiFaHuiZongDetailActivity;
import com.galronex.f8laike.view.activity.WholesaleReadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发汇总表格帮助类
 * 用于初始化和刷新批发汇总表格
 */
public class PiFaHuiZongTableHelper {

    /**
     * 初始化批发汇总表格
     *
     * @param context              上下文
     * @param response             接口返回对象
     * @param tableView            表格视图
     * @param baseAppConditionEntity 父页面查询条件实体
     * @param permission           批发汇总权限实体
     * @param queryType            查询类型
     */
    public static void initPiFaHuiZongTable(Context context, PiFaHuiZongEntity response, SmartTable<EntitiesDTO> tableView,
                                            AppConditionEntity baseAppConditionEntity, ChildrenDTO permission, String queryType) {
        // The entity objects in this list are the table's rows and are changed in place below when
        // their serial numbers are set.
        List<EntitiesDTO> tableList = response.getEntities();
        if (tableList == null) {
            tableList = new ArrayList<>();
        }

        List<Column> columns = new ArrayList<>();

        // The serial column reads the serialNumber values written by the numbering loop further
        // down, so a row shows 1 for the first entity, 2 for the second, and so on.
        Column<Integer> serialColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                return value == null ? "" : String.valueOf(value);
            }
        });
        // Fixed columns stay pinned to the left while the other columns scroll sideways; the
        // serial and name columns are both fixed.
        serialColumn.setFixed(true);
        columns.add(serialColumn);

        // The name column is the only one whose taps open another screen; the click listeners find
        // it by comparing Column references against this object.
        Column nameColumn = new Column<String>("名称", "pxmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return (value == null) ? "" : value;
            }
        });
        nameColumn.setFixed(true);
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                // Name text is painted blue to set the tappable column apart from the plain text
                // of the others.
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(canvas, value, rect, paint);
            }
        });
        // Caps the name column's width at 120dp converted to pixels for this context's screen
        // density.
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(nameColumn);

        Column codeColumn = new Column<String>("代码", "pxdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return (value == null) ? "" : value;
            }
        });
        columns.add(codeColumn);

        // Numeric columns show "-" for a null value, whereas the text columns above show an empty
        // string; non-null values go through NumberUtils.fromat2.
        Column totalAmountColumn = new Column<Double>("总款数", "ks", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(totalAmountColumn);

        Column totalQuantityColumn = new Column<Double>("发货数", "pfsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(totalQuantityColumn);

        // Money columns add a "¥" prefix in front of the formatted number, while quantity and
        // count columns show the bare number.
        Column totalMoneyColumn = new Column<Double>("发货额", "pfje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(totalMoneyColumn);

        Column returnQuantityColumn = new Column<Double>("退货数", "pftsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(returnQuantityColumn);

        Column returnMoneyColumn = new Column<Double>("退货额", "pftje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(returnMoneyColumn);

        Column saleQuantityColumn = new Column<Double>("净销数", "xssl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(saleQuantityColumn);

        Column saleAmountColumn = new Column<Double>("净销额", "xsje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                if (value == null) return "-";
                return "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(saleAmountColumn);

        // Customer counts are Long fields but use the same fromat2 formatter as the Double
        // columns.
        Column deliveryCustomerColumn = new Column<Long>("发货客户数", "pfkhs", new IFormat<Long>() {
            @Override
            public String format(Long value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(deliveryCustomerColumn);

        Column returnCustomerColumn = new Column<Long>("退货客户数", "pftkhs", new IFormat<Long>() {
            @Override
            public String format(Long value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(returnCustomerColumn);

        Column totalCustomerColumn = new Column<Long>("总客户数", "sumkhs", new IFormat<Long>() {
            @Override
            public String format(Long value) {
                if (value == null) return "-";
                return NumberUtils.fromat2(value);
            }
        });
        columns.add(totalCustomerColumn);

        // 批发汇总表权限属性
        if (permission != null && permission.getFieldPermission() != null) {
            // Each permitted field can add one extra column after the fixed ones, in the order of
            // this list. Its header text comes from the server's fieldName rather than a fixed
            // label.
            List<FieldPermissionDTO> fieldPermissionList = permission.getFieldPermission();
            for (FieldPermissionDTO item : fieldPermissionList) {
                String fieldCode = item.getFieldCode();
                String fieldName = item.getFieldName();
                boolean fieldPermission = item.isHasPermission();
                // Fields without permission or without a code add no column; a code that matches
                // none of the cases below is ignored as well.
                if (fieldPermission && fieldCode != null) {
                    // Upper-casing makes the match case-insensitive, so "lrje" and "LRJE" both add
                    // the profit amount column.
                    String fieldCodeUpper = fieldCode.toUpperCase();
                    switch (fieldCodeUpper) {
                        case "LRJE":
                            columns.add(new Column<Double>(fieldName, "lrje", new IFormat<Double>() {
                                @Override
                                public String format(Double value) {
                                    if (value == null) {
                                        return "-";
                                    }
                                    return "¥" + NumberUtils.fromat2(value);
                                }
                            }));
                            break;
                        case "LRL":
                            columns.add(new Column<Double>(fieldName, "lrl", new IFormat<Double>() {
                                @Override
                                public String format(Double d) {
                                    if (d == null) {
                                        return "-";
                                    }
                                    // The profit rate is stored as a fraction and scaled to a
                                    // percent: 0.25 is passed to fromat2 as 25.0 and the result
                                    // gets a "%" suffix.
                                    return NumberUtils.fromat2(d * 100) + "%";
                                }
                            }));
                            break;
                        case "BZJJJE":
                            columns.add(new Column<Double>(fieldName, "bzjjje", new IFormat<Double>() {
                                @Override
                                public String format(Double value) {
                                    if (value == null) {
                                        return "-";
                                    }
                                    return "¥" + NumberUtils.fromat2(value);
                                }
                            }));
                            break;
                    }
                }
            }
        }

        // Serial numbers are 1-based and follow list order; this runs after the columns are built
        // but before the TableData is created.
        for (int i = 0; i < tableList.size(); i++) {
            tableList.get(i).setSerialNumber(i + 1);
        }

        TableData<EntitiesDTO> tableData = new TableData<>("批发汇总", tableList, columns.toArray(new Column[0]));
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {

                EntitiesDTO entity = null;
                String code = "";
                // The tapped row index is checked against the response list's size before it is
                // used, so a row index with no matching entity leaves code empty and the tap does
                // nothing.
                if (response.getEntities().size() > row) {
                    entity = response.getEntities().get(row);
                    if (entity != null) {
                        code = entity.getPxdm();
                    }
                }
                // Rows with an empty pxdm or the code "sum" never navigate; only taps in the name
                // column go on to open a screen.
                if (!TextUtils.isEmpty(code) && !"sum".equals(code)) {
                    if (column == nameColumn) {

                        if (!TextUtils.isEmpty(code)) {
                            Intent intent = null;
                            // Goods queries open the goods wholesale screen with the goods code
                            // merged into the conditions; other query types pass pxdm as
                            // queryValue together with the parent's unchanged conditions.
                            if ("SP".equals(queryType)) {  //商品
                                intent = goodsReadIntent(context, baseAppConditionEntity, permission, queryType, code);
                            } else {
                                intent = new Intent(context, PiFaHuiZongDetailActivity.class);
                                intent.putExtra("queryType", queryType);
                                // SP：table里的 code 是商品编码   其他：pxdm
                                intent.putExtra("queryValue", code);
                                intent.putExtra("condition", baseAppConditionEntity);
                                // 添加权限数据
                                if (permission != null) {
                                    // The permission entity travels with the intent only when one
                                    // was given, so the detail screen can apply the same field
                                    // permissions.
                                    intent.putExtra("permission", permission);
                                }
                            }
                            context.startActivity(intent);
                        }
                    }

                }
            }
        });

        // Hides the table title and both sequence headers, leaving the column titles as the only
        // header row.
        tableView.getConfig().setShowTableTitle(false);
        tableView.getConfig().setShowXSequence(false);
        tableView.getConfig().setShowYSequence(false);
        tableView.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)));
        // Sets the table's minimum width to 100dp in pixels.
        tableView.getConfig().setMinTableWidth(ScreenUtils.dip2px(context, 100));
        tableView.getConfig().setColumnTitleVerticalPadding(ConvertUtils.dp2px(4));
        tableView.getConfig().setHorizontalPadding(ConvertUtils.dp2px(4));
        tableView.getConfig().setVerticalPadding(ConvertUtils.dp2px(8));
        // The data is set only after the configuration above, so the table first draws with this
        // styling.
        tableView.setTableData(tableData);
    }

    /**
     * 刷新批发汇总表格
     *
     * @param context              上下文
     * @param _piFaHuiZongList     批发汇总列表数据
     * @param tableView            表格视图
     * @param baseAppConditionEntity 父页面查询条件实体
     * @param permission           批发汇总权限实体
     * @param queryType            查询类型
     */
    public static void updatePiFaHuiZongTable(Context context, List<EntitiesDTO> _piFaHuiZongList, SmartTable<EntitiesDTO> tableView,
                                              AppConditionEntity baseAppConditionEntity, ChildrenDTO permission, String queryType) {
        // A null view makes the refresh a no-op instead of building a table with nothing to show.
        if (tableView == null) return;

        TableData<EntitiesDTO> currentTableData = tableView.getTableData();
        // With no table built yet, the rows are wrapped in a fresh entity, with a null list turned
        // into an empty one, and the full build runs. That build creates the columns and the
        // permission-based extras.
        if (currentTableData == null) {
            PiFaHuiZongEntity responseEntity = new PiFaHuiZongEntity();
            responseEntity.setEntities(_piFaHuiZongList != null ? _piFaHuiZongList : new ArrayList<>());
            initPiFaHuiZongTable(context, responseEntity, tableView, baseAppConditionEntity, permission, queryType);
        } else {
            // On later refreshes the columns already on the table are reused, so the
            // permission-based columns stay as they were first built; the permission argument here
            // only feeds the intents.
            List<Column> columnList = currentTableData.getColumns();
            Column[] columns = columnList.toArray(new Column[0]);

            // 创建新的表格数据，沿用原有列
            String tableName = currentTableData.getTableName();
            // Copying the list means later changes to the caller's list do not change the rows the
            // click listener indexes. The entities themselves are shared and get their serial
            // numbers reset.
            List<EntitiesDTO> newTableList = _piFaHuiZongList != null ? new ArrayList<>(_piFaHuiZongList) : new ArrayList<>();

            // 重新设置序号
            for (int i = 0; i < newTableList.size(); i++) {
                newTableList.get(i).setSerialNumber(i + 1);
            }

            // The existing table name is kept, so the new TableData matches the one it replaces
            // apart from its rows.
            TableData<EntitiesDTO> newTableData = new TableData<>(tableName, newTableList, columns);

            // 重新设置点击事件
            Column nameColumn = null;
            for (Column column : columns) {
                // The name column is found by its field name "pxmc" or its title "名称". Because
                // these are the same Column objects now in newTableData, the reference check in
                // the listener matches taps on it.
                if ("pxmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                    nameColumn = column;
                    break;
                }
            }

            final List<EntitiesDTO> finalTableList = newTableList;
            // If no column matched, finalNameColumn stays null and taps never navigate.
            final Column finalNameColumn = nameColumn;
            newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                @Override
                public void onClick(Column column, String value, Object o, int col, int row) {

                    EntitiesDTO entity = null;
                    String code = "";
                    // The row index is resolved against this refresh's own copied list, so it
                    // lines up with the rows just given to the table.
                    if (finalTableList != null && finalTableList.size() > row) {
                        entity = finalTableList.get(row);
                        if (entity != null) {
                            code = entity.getPxdm();
                        }
                    }

                    if (!TextUtils.isEmpty(code) && !"sum".equals(code)) {
                        if (column == finalNameColumn) {
                            if (!TextUtils.isEmpty(code)) {
                                // Goods queries open WholesaleReadActivity filtered by the goods
                                // code; every other queryType opens PiFaHuiZongDetailActivity.
                                if ("SP".equals(queryType)) {  //商品
                                    context.startActivity(goodsReadIntent(context, baseAppConditionEntity, permission, queryType, code));
                                    return;
                                }
                                Intent intent = new Intent(context, PiFaHuiZongDetailActivity.class);
                                intent.putExtra("queryType", queryType);
                                intent.putExtra("queryValue", code);
                                intent.putExtra("condition", baseAppConditionEntity);
                                // 添加当前页面类型
                                if (context instanceof PiFaHuiZongActivity) {
                                    PiFaHuiZongActivity activity = (PiFaHuiZongActivity) context;
                                    String currentType = activity.getCurrentFragmentType();
                                    if (currentType != null && !currentType.isEmpty()) {
                                        intent.putExtra("type", currentType);
                                    }
                                }
                                // 添加权限数据
                                if (permission != null) {
                                    intent.putExtra("permission", permission);
                                }
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });

            // Replacing the TableData shows the new rows under the reused columns and the rebuilt
            // click listener.
            tableView.setTableData(newTableData);
        }
    }

    /**
     * The goods wholesale page for one goods code, under the parent's date range and conditions.
     */
    private static Intent goodsReadIntent(Context context, AppConditionEntity baseAppConditionEntity, ChildrenDTO permission,
                                          String queryType, String code) {
        // Expects a non-null baseAppConditionEntity, because its dates and conditions are read
        // below without a check.
        Intent intent = new Intent(context, WholesaleReadActivity.class);
        // A new condition object is built rather than changing the parent's, so the goods filter
        // added here does not leak back into the parent query.
        AppConditionEntity appConditionEntity = new AppConditionEntity();
        appConditionEntity.setDateType(baseAppConditionEntity.getDateType());
        appConditionEntity.setStartDate(baseAppConditionEntity.getStartDate());
        appConditionEntity.setEndDate(baseAppConditionEntity.getEndDate());
        // The parent's conditions are a JSON string; when parsing yields null, an empty object is
        // used so the goods code can still be added.
        JSONObject jsonObject = JSONObject.parseObject(baseAppConditionEntity.getConditions());
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Any SPDM already in the parent's conditions is overwritten with the tapped code, so the
        // target screen is limited to that one goods item.
        jsonObject.put("SPDM", code);
        appConditionEntity.setConditions(jsonObject.toJSONString());
        intent.putExtra("queryType", queryType);
        intent.putExtra("queryValue", code);
        // The target receives the merged conditions, while the detail path in the callers passes
        // the parent's conditions unchanged.
        intent.putExtra("condition", appConditionEntity);
        // 添加权限数据
        if (permission != null) {
            intent.putExtra("permission", permission);
        }
        // The goods code is also sent as "GOOD_SPDM", alongside queryValue, so the target screen
        // can read it under either key.
        intent.putExtra("GOOD_SPDM", code);
        return intent;
    }
}
