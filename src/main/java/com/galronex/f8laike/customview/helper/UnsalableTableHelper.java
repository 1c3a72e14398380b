/*
 * Builds and refreshes a SmartTable of slow-selling store items. initUnsalableTable declares the
 * columns in display order, writes 1-based serial numbers into the given row objects, builds the
 * TableData and styles the table through its config. updateUnsalableTable keeps the existing
 * columns, table name and click listener and prepares a new TableData right away. It then applies
 * that TableData in a Runnable posted to the table view, and re-runs the full init when the table
 * has no columns or the apply throws.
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
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店滞销表格辅助类
 */
public class UnsalableTableHelper {

    /**
     * 初始化门店滞销表格
     */
    public static void initUnsalableTable(Context context, UnsalableBean unsalableData, SmartTable<UnsalableBean.EntitiesBean> smartTable, AppConditionEntity parentJudge) {
        // unsalableData must be non-null; a null entity list becomes an empty list, which gives a
        // header-only table.
        List<UnsalableBean.EntitiesBean> allData = unsalableData.getEntities();
        if (allData == null) {
            allData = new ArrayList<>();
        }

        // Insertion order here is the column order on screen, and updateUnsalableTable reuses this
        // exact set.
        List<Column> columns = new ArrayList<>();

        // 序号列
        Column<Integer> serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // Cells are filled from the row field named in each column's second argument; a
                // null serial number shows as an empty cell.
                return value == null ? "" : String.valueOf(value);
            }
        });
        serialNumberColumn.setFixed(true);
        columns.add(serialNumberColumn);

        // The product-name column is fixed alongside the serial column, so both stay visible
        // during horizontal scrolling.
        Column<String> spmcColumn = new Column<>("商品名称", "spmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        spmcColumn.setFixed(true);
        // The width cap keeps a long product name from widening the frozen block, which would
        // leave less room for the scrolling columns.
        spmcColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(spmcColumn);


        Column<String> spdmColumn = new Column<>("商品代码", "spdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        // The code column gets the same width cap but is not fixed, so it scrolls with the rest.
        spdmColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(spdmColumn);

        // 分类名称（大类名称）
        columns.add(new Column<>("大类名称", "dlmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));

        // 单价
        columns.add(new Column<>("单价", "dj", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Numeric cells show "-" for null and text cells show "", so a missing price can
                // be told apart from a present value.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        }));

        // The date text is shown as stored, with no trimming, unlike the expiry column in the
        // voucher table.
        columns.add(new Column<>("首次收货确认日期", "byzd14", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));

        // 未销售天数
        columns.add(new Column<>("未销售天数", "days1", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // Day counts are integers and printed directly through String.valueOf.
                return value == null ? "-" : String.valueOf(value);
            }
        }));

        // 库存数量
        columns.add(new Column<>("库存数量", "kcsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Quantity and count columns use fromat3, while money and percentage columns use
                // fromat2.
                return value == null ? "-" : NumberUtils.fromat3(value);
            }
        }));

        // 进货数量
        columns.add(new Column<>("进货数量", "jhsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat3(value);
            }
        }));

        // 销售数量
        columns.add(new Column<>("销售数量", "xssl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat3(value);
            }
        }));

        // 到货次数
        columns.add(new Column<>("到货次数", "jhnum", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat3(value);
            }
        }));

        // 最近到货日期
        columns.add(new Column<>("最近到货日期", "jhrq_e", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));

        // 最近销售日期
        columns.add(new Column<>("最近销售日期", "xsrq_e", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        }));

        columns.add(new Column<>("到货天数", "dhts", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                return value == null ? "-" : String.valueOf(value);
            }
        }));

        // 售罄率
        columns.add(new Column<>("售罄率", "jxb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // No scaling is applied: a stored 25.0 is shown as fromat2(25.0) followed by "%",
                // whereas the voucher table multiplies its ratios by 100 first.
                return value == null ? "-" : NumberUtils.fromat2(value) + "%";
            }
        }));

        // 设置序号
        for (int i = 0; i < allData.size(); i++) {
            // Serial numbers follow list order and are written into the caller's row objects, e.g.
            // rows 1, 2, 3 for a three-item list.
            allData.get(i).setSerialNumber(i + 1);
        }

        // 创建表格数据
        TableData<UnsalableBean.EntitiesBean> tableData = new TableData<>("门店滞销", allData, columns.toArray(new Column[0]));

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


        // The config belongs to the SmartTable, so later TableData swaps keep this styling.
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
    public static void updateUnsalableTable(Context context, List<UnsalableBean.EntitiesBean> newData, SmartTable<UnsalableBean.EntitiesBean> smartTable, AppConditionEntity parentJudge) {
        // No table means nothing to update.
        if (smartTable == null) {
            return;
        }

        // 获取现有表格的配置
        TableData<UnsalableBean.EntitiesBean> currentTableData = smartTable.getTableData();
        // Without existing columns there is nothing to reuse, so the rows (or an empty list for
        // null) go through the full init.
        if (currentTableData == null || currentTableData.getColumns() == null || currentTableData.getColumns().isEmpty()) {
            // 如果表格未初始化，必须调用完整初始化
            UnsalableBean unsalableData = new UnsalableBean();
            unsalableData.setEntities(newData != null ? newData : new ArrayList<>());
            initUnsalableTable(context, unsalableData, smartTable, parentJudge);
            return;
        }

        // 获取现有的columns
        List<Column> existingColumns = currentTableData.getColumns();
        // The array holds the same Column objects, so formatters, widths and fixed flags are
        // reused as they are.
        Column[] columnsArray = existingColumns.toArray(new Column[0]);
        if (columnsArray == null || columnsArray.length == 0) {
            // 如果columns为空，必须调用完整初始化
            UnsalableBean unsalableData = new UnsalableBean();
            unsalableData.setEntities(newData != null ? newData : new ArrayList<>());
            initUnsalableTable(context, unsalableData, smartTable, parentJudge);
            return;
        }

        // 获取原有的表格名称
        String tableName = currentTableData.getTableName();
        // This list is captured by the Runnable below, so it is assigned once and never null
        // there.
        List<UnsalableBean.EntitiesBean> finalAllData = newData != null ? newData : new ArrayList<>();

        // 更新序号
        for (int i = 0; i < finalAllData.size(); i++) {
            // Rows are renumbered from 1 because the serial column reads this field straight from
            // the entities.
            finalAllData.get(i).setSerialNumber(i + 1);
        }

        // 创建新的TableData，复用原有的columns（不修改columns的内容）
        TableData<UnsalableBean.EntitiesBean> newTableData = new TableData<>(tableName, finalAllData, columnsArray);

        // 保持原有的配置和事件监听器
        newTableData.setOnItemClickListener(currentTableData.getOnItemClickListener());

        // 更新表格数据
        smartTable.post(new Runnable() {
            @Override
            public void run() {
                // newTableData was built when the update was requested; this Runnable only applies
                // it when the posted message runs on the view's thread.
                try {
                    // 再次检查表格对象是否为空
                    if (smartTable == null) {
                        return;
                    }

                    // 再次检查 tableData 和 columns
                    TableData<UnsalableBean.EntitiesBean> currentTableData = smartTable.getTableData();
                    // The table state is checked again because it can change between posting and
                    // running; if the columns are gone by then, the rows are rebuilt through the
                    // full init.
                    if (currentTableData == null || currentTableData.getColumns() == null
                            || currentTableData.getColumns().isEmpty()) {
                        UnsalableBean unsalableData = new UnsalableBean();
                        unsalableData.setEntities(finalAllData != null ? finalAllData : new ArrayList<>());
                        initUnsalableTable(context, unsalableData, smartTable, parentJudge);
                        return;
                    }

                    // 使用 setTableData 更新数据，但保持 columns 不变
                    smartTable.setTableData(newTableData);
                } catch (Exception e) {
                    // 捕获异常
                    e.printStackTrace();
                    // 如果更新失败，尝试完整初始化
                    try {
                        // When applying the prepared TableData throws, a full rebuild with the
                        // same rows is tried. A failure there is only printed, leaving whatever
                        // the table showed before.
                        UnsalableBean unsalableData = new UnsalableBean();
                        unsalableData.setEntities(finalAllData != null ? finalAllData : new ArrayList<>());
                        initUnsalableTable(context, unsalableData, smartTable, parentJudge);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }
}
