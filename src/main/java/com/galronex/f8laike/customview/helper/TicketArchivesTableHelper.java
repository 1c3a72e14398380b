/*
 * Builds and refreshes a SmartTable of gift-voucher archive rows. initTicketArchivesTable defines
 * the columns in display order, numbers the rows, wraps them in a TableData and applies the
 * table's visual config. updateTicketArchivesTable swaps in a new row list. It keeps the column
 * set, table name and item-click listener already on the table, and falls back to a full init when
 * the table has no columns yet. Both methods write 1-based serial numbers into the row objects
 * they receive, so the caller's entities are changed.
 */
package com.galronex.f8laike.customview.helper;

import android.content.Context;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼券档案表格辅助类
 */
public class TicketArchivesTableHelper {

    /**
     * 初始化礼券档案表格
     */
    public static void initTicketArchivesTable(Context context, TicketArchivesEntity archivesData, SmartTable<TicketArchivesEntity.EntitiesDTO> smartTable, AppConditionEntity parentJudge) {
        // archivesData itself must be non-null because it is dereferenced here; only a null entity
        // list is replaced with an empty one, which yields a table with headers and no rows.
        List<TicketArchivesEntity.EntitiesDTO> allData = archivesData.getEntities();
        if (allData == null) {
            allData = new ArrayList<>();
        }

        // The order in which columns are added is their left-to-right order, and the update path
        // later reuses exactly this set.
        List<Column> columns = new ArrayList<>();

        // 序号列
        Column<Integer> serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // SmartTable fills each column by reading the row field named in the second
                // constructor argument; the formatter turns that boxed value into cell text, and a
                // missing serial number shows as an empty cell.
                return value == null ? "" : String.valueOf(value);
            }
        });
        serialNumberColumn.setFixed(true);  // 冻结序号列
        columns.add(serialNumberColumn);

        // 单据编号列
        Column<String> djbhColumn = new Column<>("单据编号", "djbh", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        // With the serial column also fixed, these two columns form the block that stays at the
        // left while the other columns scroll horizontally.
        djbhColumn.setFixed(true);
        columns.add(djbhColumn);

        // 礼券类别名称
        columns.add(new Column<>("礼券类别名称", "lqlbmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));

        // 过期日期
        columns.add(new Column<>("过期日期", "gqrq", new IFormat<String>() {
            @Override
            public String format(String value) {
                if (value == null) return "";
                // A value containing "T" keeps only the text before the first "T", e.g. "ATB"
                // shows as "A"; values without "T" pass through unchanged.
                if (value.contains("T")) {
                    String[] parts = value.split("T");
                    return parts[0];
                }
                return value;
            }
        }));

        // 面额
        columns.add(new Column<>("面额", "lqje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Numeric columns show "-" for null, while text columns show an empty string;
                // money columns prefix "¥" to the fromat2 result.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));

        // 制成单券总张数
        columns.add(new Column<>("制成单券总张数", "alllqsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Count columns use the same fromat2 formatting as amounts but without the
                // currency sign.
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 已领张数
        columns.add(new Column<>("已领张数", "ylqsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 未使用张数
        columns.add(new Column<>("未使用张数", "wsylqsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 使用张数
        columns.add(new Column<>("使用张数", "ysylqsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 有效领券会员数
        columns.add(new Column<>("有效领券会员数", "lqvipsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 未使用会员数
        columns.add(new Column<>("未使用会员数", "wsyvipsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 用券会员数
        columns.add(new Column<>("用券会员数", "ysyvipsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 用券小票数
        columns.add(new Column<>("用券小票数", "ysyxpbs", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 券消费金额
        columns.add(new Column<>("券消费金额", "ysyxpje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));

        // 用券会员占比
        columns.add(new Column<>("用券会员占比", "yqvipzb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Ratios are scaled by 100 before formatting, so a stored 0.25 is shown as
                // fromat2(25.0) followed by "%".
                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
            }
        }));

        // 用券占比
        columns.add(new Column<>("用券占比", "yqzb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
            }
        }));

        // 客单价
        columns.add(new Column<>("客单价", "kdj", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));

        // 券预计可用天数
        columns.add(new Column<>("券预计可用天数", "lqkydays", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 连带率
        columns.add(new Column<>("连带率", "ldl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        }));

        // 设置序号
        for (int i = 0; i < allData.size(); i++) {
            // Numbering follows list order and writes into the row objects themselves: a list of
            // three rows gets serial numbers 1, 2, 3.
            allData.get(i).setSerialNumber(i + 1);
        }

        // 创建表格数据
        TableData<TicketArchivesEntity.EntitiesDTO> tableData = new TableData<>("礼券档案", allData, columns.toArray(new Column[0]));

        // 配置表格样式
        smartTable.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));

        // Styling is set on the SmartTable's config rather than on the TableData, so replacing
        // only the TableData in the update path keeps these settings.
        smartTable.setTableData(tableData);
    }

    /**
     * 轻量级更新表格数据，不重新生成表格
     * 
     * @param context 上下文
     * @param newData 新的数据列表
     * @param smartTable 表格组件实例
     * @param parentJudge 条件实体
     */
    public static void updateTicketArchivesTable(Context context, List<TicketArchivesEntity.EntitiesDTO> newData, SmartTable<TicketArchivesEntity.EntitiesDTO> smartTable, AppConditionEntity parentJudge) {
        // With no table there is nothing to update, so the call is a no-op.
        if (smartTable == null) {
            return;
        }

        // 获取现有表格的配置
        TableData<TicketArchivesEntity.EntitiesDTO> currentTableData = smartTable.getTableData();
        // A table that was never initialised has no columns to reuse, so the new rows are wrapped
        // in a fresh entity and passed to the full init, which also applies the config. A null
        // list becomes empty here.
        if (currentTableData == null || currentTableData.getColumns() == null || currentTableData.getColumns().isEmpty()) {
            // 如果表格未初始化，必须调用完整初始化
            TicketArchivesEntity archivesData = new TicketArchivesEntity();
            archivesData.setEntities(newData != null ? newData : new ArrayList<>());
            initTicketArchivesTable(context, archivesData, smartTable, parentJudge);
            return;
        }

        // 获取现有的columns
        List<Column> existingColumns = currentTableData.getColumns();
        // Converting to an array gives the TableData constructor the same Column objects, so
        // headers, formatters and fixed flags carry over unchanged.
        Column[] columnsArray = existingColumns.toArray(new Column[0]);
        if (columnsArray == null || columnsArray.length == 0) {
            // 如果columns为空，必须调用完整初始化
            TicketArchivesEntity archivesData = new TicketArchivesEntity();
            archivesData.setEntities(newData != null ? newData : new ArrayList<>());
            initTicketArchivesTable(context, archivesData, smartTable, parentJudge);
            return;
        }

        // 获取原有的表格名称
        String tableName = currentTableData.getTableName();
        // The new TableData keeps the old table name and item-click listener, so click handling
        // survives the refresh. A null list produces an empty table under the existing headers.
        List<TicketArchivesEntity.EntitiesDTO> finalAllData = newData != null ? newData : new ArrayList<>();

        // 更新序号
        for (int i = 0; i < finalAllData.size(); i++) {
            // Rows are renumbered from 1 because the serial column reads this field, and the new
            // list's entities may carry numbers from an earlier position or none at all.
            finalAllData.get(i).setSerialNumber(i + 1);
        }

        // 创建新的TableData，复用原有的columns（不修改columns的内容）
        TableData<TicketArchivesEntity.EntitiesDTO> newTableData = new TableData<>(tableName, finalAllData, columnsArray);

        // 保持原有的配置和事件监听器
        newTableData.setOnItemClickListener(currentTableData.getOnItemClickListener());

        // 更新表格数据
        smartTable.setTableData(newTableData);
    }
}
