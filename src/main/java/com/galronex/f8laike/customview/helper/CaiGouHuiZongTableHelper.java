/*
 * Builds and refreshes a SmartTable of purchase summary rows with the fields serialNumber, pxmc,
 * pxdm, ks, sl and je. initCaiGouHuiZongTable defines the columns, numbers the rows, attaches a
 * click listener and applies the table config. updateCaiGouHuiZongTable reuses the Column objects
 * the table already holds and swaps in new rows and a new listener. When the table has no data
 * yet, it falls back to the init method. Clicking a name cell opens CaiGouHuiZongDetailActivity
 * with the row's pxdm code plus the caller's query type, condition and permission.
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
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.CaiGouHuiZongActivity;
import com.galronex.f8laike.view.activity.CaiGouHuiZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购汇总表格的模板封装
 */
public class CaiGouHuiZongTableHelper {

    /**
     * 初始化采购汇总表格
     * @param context 上下文
     * @param entity 采购汇总数据
     * @param table 表格视图
     * @param parentJudge 父级查询条件
     * @param permission 权限信息
     * @param queryType 查询类型
     */
    public static void initCaiGouHuiZongTable(Context context, CaiGouHuiZongEntity entity, SmartTable<CaiGouHuiZongEntity.EntitiesDTO> table, AppConditionEntity parentJudge, PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,String queryType) {
        // A null entity list becomes an empty list, so the numbering loop and TableData always get
        // a list. Otherwise the entity's own list is used, so the serial numbers set below are
        // written onto the caller's items.
        List<CaiGouHuiZongEntity.EntitiesDTO> tableDataList = entity.getEntities() == null
                ? new ArrayList<>()
                : entity.getEntities();
        
        List<Column> columnList = new ArrayList<>();
        // Reads the serialNumber field filled in by the numbering loop below; a null value shows
        // as an empty cell.
        Column<Integer> snColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer number) {
                return number == null ? "" : String.valueOf(number);
            }
        });
        // Marked fixed, so it stays pinned while the rest of the table scrolls horizontally.
        snColumn.setFixed(true);
        columnList.add(snColumn);

        Column<String> nameColumn = new Column<>("名称", "pxmc", new IFormat<String>() {

            @Override
            public String format(String name) {
                return name == null ? "" : name;
            }
        });
        nameColumn.setFixed(true);
        // Name text is drawn in blue; this is the only column the click listener below acts on.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {

            @Override
            protected void drawText(Canvas canvas, String cellString, Rect rect, android.graphics.Paint paint) {
                // 设置文字颜色为蓝色
                paint.setColor(Color.parseColor("#007AFF"));
                // 调用父类的drawText方法进行绘制
                super.drawText(canvas, cellString, rect, paint);
            }
        });
        // Limits the fixed name column to 120dp converted to pixels, so long names cannot widen it
        // without bound.
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columnList.add(nameColumn);
        columnList.add(new Column<>("代码", "pxdm", new IFormat<String>() {

            @Override
            public String format(String code) {
                return code == null ? "" : code;
            }
        }));

        // Numeric columns show "-" for a null value; otherwise NumberUtils.fromat2 gives the text,
        // and only the je column adds a leading ¥.
        columnList.add(new Column<>("总款数", "ks", new IFormat<Double>() {
            @Override
            public String format(Double shouru) {
                return shouru==null?"-":  NumberUtils.fromat2(shouru);
            }
        }));

        columnList.add(new Column<>("数量", "sl", new IFormat<Double>() {
            @Override
            public String format(Double zhichu) {
                return zhichu==null?"-": NumberUtils.fromat2(zhichu);

            }
        }));
        columnList.add(new Column<>("金额", "je", new IFormat<Double>() {
            @Override
            public String format(Double jine) {
                return jine==null?"-": "¥"+NumberUtils.fromat2(jine);
            }
        }));


        if (permission != null && permission.getFieldPermission() != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO field : permission.getFieldPermission()) {
                String fieldCode = field.getFieldCode();
                String fieldName = field.getFieldName();
                boolean hasPermission = field.isHasPermission();
            }
        }

        // Numbers rows from 1 in list order; ++i increments first, so three items get 1, 2 and 3.
        int i = 0;
        for (CaiGouHuiZongEntity.EntitiesDTO item : tableDataList) {
            item.setSerialNumber(++i);
        }

        // The order of the array is the display order; the title passed here is hidden by the
        // config below.
        TableData<CaiGouHuiZongEntity.EntitiesDTO> tableData = new TableData<>("采购汇总", tableDataList,
                columnList.toArray(new Column[0]));

        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {

            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // Looks up the clicked row by index in entity.getEntities(), the same list given
                // to TableData when it was not null. An index past its size leaves the code empty.
                String zhdm = "";
                if(entity.getEntities().size()>row){
                    CaiGouHuiZongEntity.EntitiesDTO  entitiesDTO = entity.getEntities().get(row);
                    if (entitiesDTO != null) {
                        zhdm = entitiesDTO.getPxdm();
                    }
                }
                // Rows whose code is empty or equals "sum" stop here without navigation.
                if(TextUtils.isEmpty(zhdm)|| "sum".equals(zhdm)){
                    return ;
                }
                // Compared by identity, so only clicks on this exact Column instance open the
                // detail page.
                if (column == nameColumn && !TextUtils.isEmpty(zhdm)) {
                    // 点击名称后跳转到详情页

                  Intent intent = new Intent(context,CaiGouHuiZongDetailActivity.class);
                    intent.putExtra("queryType",queryType);
                    intent.putExtra("queryValue",zhdm);
                    intent.putExtra("condition",parentJudge);
                       //      传递当前 fragment 类型到详情页
                     if (context instanceof CaiGouHuiZongActivity) {
                         String fragmentType = ((CaiGouHuiZongActivity) context).getCurrentFragmentType();
                         if (fragmentType != null && !fragmentType.isEmpty()) {
                              intent.putExtra("type", fragmentType);
                         }
                     }
                    if (permission != null) {
                           intent.putExtra("permission", permission);  // 传入的是ChildrenDTO对象
                        }
                    context.startActivity(intent);
                }
            }
        });

        // Hides the table title and both sequence rulers, colours the header from
        // R.color.table_header, sets a 100dp minimum width, and sets the title and cell paddings.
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
     * 更新采购汇总表格数据
     * @param context 上下文
     * @param tableDataList 采购汇总数据
     * @param table 表格视图
     * @param parentJudge 父级查询条件
     * @param permission 权限信息
     * @param queryType 查询类型
     */
    public static void updateCaiGouHuiZongTable(Context context, List<CaiGouHuiZongEntity.EntitiesDTO> tableDataList, SmartTable<CaiGouHuiZongEntity.EntitiesDTO> table, AppConditionEntity parentJudge, PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission,String queryType) {
        // A null table makes the update a no-op.
        if (table == null) return;
        TableData<CaiGouHuiZongEntity.EntitiesDTO> existingTableData = table.getTableData();
        if (existingTableData != null) {
            // Reuses the existing Column objects, so formats, fixed flags and the blue name
            // drawing carry over without being rebuilt.
            List<Column> existingColumns = existingTableData.getColumns();
            Column[] columns = existingColumns.toArray(new Column[0]);
            String tableName = existingTableData.getTableName();
            // Copies the caller's list into a new ArrayList. The items themselves are shared, so
            // the serial numbers below are still written onto the caller's objects.
            List<CaiGouHuiZongEntity.EntitiesDTO> newDataList = (tableDataList == null) ? new ArrayList<>() : new ArrayList<>(tableDataList);
            int i = 0;
            for (CaiGouHuiZongEntity.EntitiesDTO item : newDataList) {
                item.setSerialNumber(++i);
            }
            TableData<CaiGouHuiZongEntity.EntitiesDTO> newTableData = new TableData<>(tableName, newDataList, columns);
            
            Column nameColumn = null;
            for (Column col : columns) {
                // Finds the name column by field name pxmc or by title 名称. The listener compares
                // the clicked column against this instance by identity.
                if ("pxmc".equals(col.getFieldName()) || "名称".equals(col.getColumnName())) {
                    nameColumn = col;
                    break;
                }
            }
            
            // Final references let the anonymous listener capture the new rows and the found
            // column.
            final List<CaiGouHuiZongEntity.EntitiesDTO> tableRows = newDataList;
            final Column finalNameColumn = nameColumn;
            
            newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                @Override
                public void onClick(Column column, String value, Object o, int col, int row) {
                    String zhdm = "";
                    // Uses the copied list, which holds the same rows in the same order as those
                    // handed to newTableData.
                    if (tableRows != null && tableRows.size() > row) {
                        CaiGouHuiZongEntity.EntitiesDTO entitiesDTO = tableRows.get(row);
                        if (entitiesDTO != null) {
                            zhdm = entitiesDTO.getPxdm();
                        }
                    }
                    if(TextUtils.isEmpty(zhdm)|| "sum".equals(zhdm)){
                        return;
                    }
                    if (column == finalNameColumn && !TextUtils.isEmpty(zhdm)) {
                        // 点击名称后跳转到详情页
                        Intent intent = new Intent(context,CaiGouHuiZongDetailActivity.class);
                        intent.putExtra("queryType",queryType);
                        intent.putExtra("queryValue",zhdm);
                        intent.putExtra("condition",parentJudge);
                        if (permission != null) {
                            intent.putExtra("permission", permission);  // 传入的是ChildrenDTO对象
                        }
                        context.startActivity(intent);
                    }
                }
            });

            table.setTableData(newTableData);
        } else {
            // With no existing table data there are no columns to reuse. The list is wrapped in a
            // temporary entity, and the full init path builds the table.
            CaiGouHuiZongEntity tempEntity = new CaiGouHuiZongEntity();
            tempEntity.setEntities(tableDataList == null ? new ArrayList<>() : tableDataList);
            initCaiGouHuiZongTable(context, tempEntity, table, parentJudge, permission,queryType);
        }
    }

}
