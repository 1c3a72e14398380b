/*
 * Builds and refreshes a SmartTable of cash and bank account rows with the fields serialNumber,
 * zhmc, fsje and jcje. initCrashBankTable defines the columns, numbers rows from 1, attaches a
 * click listener and applies the table config. updateCrashBankTable keeps the table's current
 * columns and replaces only the rows and the listener. It calls the init method instead when the
 * table has no data or no columns. A click on a name cell opens CrashBankDetailListActivity only
 * when the context is CrashBankListActivity, passing the row's zhdm code, the condition, and the
 * formatted fsje and jcje values.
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
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.CrashBankDetailListActivity;
import com.galronex.f8laike.view.activity.CrashBankListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金银行表格的模板封装
 */
public class CrashBankTableHelper {

    /**
     * 初始化现金银行表格
     * @param context 上下文
     * @param entity 现金银行数据
     * @param table 表格视图
     * @param parentJudge 父级查询条件
     */
    public static void initCrashBankTable(Context context, CrashBankEntity entity, SmartTable<CrashBankEntity.EntitiesBean> table, AppConditionEntity parentJudge) {
        // A null entity list becomes an empty list. Otherwise the entity's own list is numbered in
        // place and later indexed by the click listener.
        List<CrashBankEntity.EntitiesBean> tableDataList = entity.getEntities() == null
                ? new ArrayList<>()
                : entity.getEntities();
        
        List<Column> columnList = new ArrayList<>();
        Column<Integer> snColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer number) {
                return number == null ? "" : String.valueOf(number);
            }
        });
        snColumn.setFixed(true);
        columnList.add(snColumn);

        // Shows zhmc; a null name becomes an empty cell.
        Column<String> nameColumn = new Column<>("名称", "zhmc", new IFormat<String>() {

            @Override
            public String format(String name) {
                return name == null ? "" : name;
            }
        });
        nameColumn.setFixed(true);
        // Drawn in blue; this is the only column whose clicks lead anywhere.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {

            @Override
            protected void drawText(Canvas canvas, String cellString, Rect rect, android.graphics.Paint paint) {
                // 设置文字颜色为蓝色
                paint.setColor(Color.parseColor("#007BFF"));
                // 调用父类的drawText方法进行绘制
                super.drawText(canvas, cellString, rect, paint);
            }
        });

        columnList.add(nameColumn);
        // Amounts show "-" when null, otherwise ¥ followed by NumberUtils.fromat2 of the value.
        columnList.add(new Column<>("发生额", "fsje", new IFormat<Double>() {
            @Override
            public String format(Double shouru) {
                return shouru==null?"-": "¥"+NumberUtils.fromat2(shouru);
            }
        }));

        columnList.add(new Column<>("结存额", "jcje", new IFormat<Double>() {
            @Override
            public String format(Double zhichu) {

                return zhichu==null?"-":"¥"+ NumberUtils.fromat2(zhichu);
            }
        }));


        // Serial numbers run 1..n in list order; with two accounts, the first gets 1 and the
        // second gets 2.
        int i = 0;
        for (CrashBankEntity.EntitiesBean item : tableDataList) {
            item.setSerialNumber(++i);
        }

        TableData<CrashBankEntity.EntitiesBean> tableData = new TableData<>("现金银行", tableDataList,
                columnList.toArray(new Column[0]));

        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {

            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                String zhdm = "";
                // The row index selects from entity.getEntities(). An index at or beyond its size
                // leaves zhdm empty, so the click is ignored.
                if(entity.getEntities().size()>row){
                    CrashBankEntity.EntitiesBean entitiesDTO = entity.getEntities().get(row);
                    if (entitiesDTO != null) {
                        zhdm = entitiesDTO.getZhdm();
                    }
                }
                if(TextUtils.isEmpty(zhdm)){
                    return ;
                }
                // Identity comparison, so only this exact Column instance triggers navigation.
                if (column == nameColumn && !TextUtils.isEmpty(zhdm)) {
                    // 点击名称后跳转
                    if(context instanceof CrashBankListActivity){
                        CrashBankEntity.EntitiesBean item = entity.getEntities().get(row);
                        Intent intent = new Intent(context, CrashBankDetailListActivity.class);

                        intent.putExtra("condition", parentJudge);
                        intent.putExtra("zhdm", zhdm);
                        // The row's fsje and jcje go out as strings already formatted by
                        // NumberUtils.fromat2, under the keys shouru_jine and zhichu_jine.
                        intent.putExtra("shouru_jine", NumberUtils.fromat2(item.getFsje()));
                        intent.putExtra("zhichu_jine", NumberUtils.fromat2(item.getJcje()));

                        context.startActivity(intent);
                    }
                }
            }
        });

        // Same config as the purchase table: no title or sequence rulers, a header colour from
        // R.color.table_header, a 100dp minimum width, and fixed paddings.
        table.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(
                        context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                            .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                            .setHorizontalPadding(ConvertUtils.dp2px(4))
                            .setVerticalPadding(ConvertUtils.dp2px(8));

        table.setTableData(tableData);
    }

    /**
     *
     * 更新数据
     * @param context 上下文
     * @param tableDataList 数据列表
     * @param table 表格视图
     * @param parentJudge 父级查询条件
     */
    public static void updateCrashBankTable(Context context, List<CrashBankEntity.EntitiesBean> tableDataList, SmartTable<CrashBankEntity.EntitiesBean> table, AppConditionEntity parentJudge) {
        if (table == null) return;
        TableData<CrashBankEntity.EntitiesBean> existingTableData = table.getTableData();
        // Reusing columns needs table data with at least one column; otherwise the else branch
        // rebuilds the whole table.
        if (existingTableData != null&&existingTableData.getColumns()!=null&&!existingTableData.getColumns().isEmpty()) {
            List<Column> existingColumns = existingTableData.getColumns();
            Column[] columns = existingColumns.toArray(new Column[0]);
            if(columns==null||columns.length==0){
                CrashBankEntity tempEntity = new CrashBankEntity();
                tempEntity.setEntities(tableDataList == null ? new ArrayList<>() : tableDataList);
                initCrashBankTable(context, tempEntity, table, parentJudge);
                return;
            }
            String tableName = existingTableData.getTableName();
            //1 复制list
            List<CrashBankEntity.EntitiesBean> newDataList = (tableDataList == null) ? new ArrayList<>() : new ArrayList<>(tableDataList);


            // 重新设置序号
            int i = 0;
            // Items in the copied list are the caller's objects, so their serial numbers are
            // rewritten 1..n here.
            for (CrashBankEntity.EntitiesBean item : newDataList) {
                item.setSerialNumber(++i);
            }

            TableData<CrashBankEntity.EntitiesBean> newTableData = new TableData<>(tableName, newDataList, columns);
            // 重新设置点击事件
            Column nameColumn = null;
            final List<CrashBankEntity.EntitiesBean> tableRows = newDataList;
            // 定位名称列
            for (Column col : columns) {
                // Matches field name "name" or title 名称. The name column built by
                // initCrashBankTable uses field zhmc, so the 名称 title is what finds it.
                if ("name".equals(col.getFieldName()) || "名称".equals(col.getColumnName())) {
                    nameColumn = col;
                    break;
                }
            }
            final Column finalNameColumn = nameColumn;

            newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                @Override
                public void onClick(Column column, String value, Object o, int col, int row) {
                    String zhdm = "";
                    // The row object is kept outside the lookup, so its amounts can be read when
                    // the intent is built.
                    CrashBankEntity.EntitiesBean entitiesDTO = null;
                    if (tableRows != null && tableRows.size() > row) {
                        entitiesDTO = tableRows.get(row);
                        if (entitiesDTO != null) {
                            zhdm = entitiesDTO.getZhdm();
                        }
                    }
                    if(TextUtils.isEmpty(zhdm)){
                        return;
                    }
                    if (column == finalNameColumn && !TextUtils.isEmpty(zhdm)) {
                        if (context instanceof CrashBankListActivity) {
                            Intent intent = new Intent(context, CrashBankDetailListActivity.class);
                            intent.putExtra("condition", parentJudge);
                            intent.putExtra("zhdm", zhdm);
                            // The amount extras are added only when a row object was found.
                            if (entitiesDTO != null) {
                                intent.putExtra("shouru_jine", NumberUtils.fromat2(entitiesDTO.getFsje()));
                                intent.putExtra("zhichu_jine", NumberUtils.fromat2(entitiesDTO.getJcje()));

                            }
                            context.startActivity(intent);
                        }
                    }
                }
            });

            table.setTableData(newTableData);
        } else {
            // No usable existing data means no columns to reuse. The list is wrapped in a
            // temporary entity and built from scratch.
            CrashBankEntity tempEntity = new CrashBankEntity();
            tempEntity.setEntities(tableDataList == null ? new ArrayList<>() : tableDataList);
            initCrashBankTable(context, tempEntity, table, parentJudge);
        }
    }

}
