/*
 * Builds and refreshes a SmartTable of member stored-value rows, with serial number and name
 * columns pinned and the store-name column width capped. initVipStoreTable numbers the entity's
 * own list in place, applies the table config and then sets the data; it installs no click
 * listener. updateVipStoreTable reuses the existing columns and the old TableData's click listener
 * and numbers allData in place. It then posts the swap to the table's message queue, where it
 * re-checks that columns exist. On missing columns or an exception, the posted task falls back to
 * a full initVipStoreTable build.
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
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static builders; every call works only on the table and lists it is given.
 */
public class VipStoreTableHelper {
    
    /**
     * 初始化会员储值信息表格
     */
    public static void initVipStoreTable(Context context, VipStoreEntity vipStoreEntity, SmartTable<VipStoreEntity.EntitiesBean> table, AppConditionEntity parentJudge) {
        // 获取数据列表
        List<VipStoreEntity.EntitiesBean> entities = vipStoreEntity.getEntities();
        // A null list becomes empty; a non-null list is used directly, so the TableData and the
        // serial numbers below share the entity's own list.
        if (entities == null) {
            entities = new ArrayList<>();
        }
        
        // 创建表格列
        List<Column> columns = new ArrayList<>();
        
        // 序号列（固定）
        Column<Integer> orderColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // A missing serial number renders as an empty cell instead of "null".
                return value == null ? "" : String.valueOf(value);
            }
        });
        orderColumn.setFixed(true);
        columns.add(orderColumn);
        
        // 名称列（固定）
        Column<String> nameColumn = new Column<>("名称", "dymc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        // Pinned so the name stays visible while the amount columns scroll horizontally.
        nameColumn.setFixed(true);
        columns.add(nameColumn);
        
        // 代码列
        Column<String> codeColumn = new Column<>("代码", "dydm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(codeColumn);
        
        // 门店名称列（当内容很长时，限制单个单元格宽度，使内容可以换行显示）
        Column<String> storeColumn = new Column<>("门店名称", "sdmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        // Long store names wrap inside this capped width instead of widening the whole column.
        storeColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(storeColumn);
        
        // 本期充值列
        Column<Double> depositColumn = new Column<>("本期充值", "czje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Null shows "-" so a missing amount is distinct from zero; a present value gets a
                // "¥" prefix ahead of the fromat2 text.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(depositColumn);
        
        // 本期赠送列
        Column<Double> giftColumn = new Column<>("本期赠送", "zsje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(giftColumn);
        
        // 本期消费列
        Column<Double> consumeColumn = new Column<>("本期消费", "xfje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(consumeColumn);

        // 本期充值单数列
        Column<Double> depositSingleCountColumn = new Column<>("本期充值单数", "czds", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Order counts are Doubles and use the same fromat2 text, with no currency sign.
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(depositSingleCountColumn);
        
        // 本期消费单数列
        Column<Double> consumeSingleCountColumn = new Column<>("本期消费单数", "xfds", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(consumeSingleCountColumn);
        
        // 储值率列
        Column<Double> depositRateColumn = new Column<>("储值率", "czl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // The rate is shown exactly as fromat2 renders the raw value, without scaling by
                // 100 or adding "%"; for example 0.35 is passed as 0.35.
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(depositRateColumn);
        
        // 设置序号
        int serialNumber = 1;
        // Numbers run from 1 in list order and are stored on the items themselves.
        for (VipStoreEntity.EntitiesBean item : entities) {
            item.setSerialNumber(serialNumber++);
        }
        
        // 创建表格数据
        TableData<VipStoreEntity.EntitiesBean> tableData = new TableData<>("会员储值", entities, columns.toArray(new Column[0]));

        
        // 在设置表格数据之前，先设置配置
        table.getConfig().setShowTableTitle(false) // 隐藏表格标题
                .setShowXSequence(false) // 不显示顶部序号行
                .setShowYSequence(false) // 不显示左侧序号列
                .setColumnTitleBackground(new BaseBackgroundFormat(
                        context.getResources().getColor(R.color.table_header)))
                // 设置最小表格宽度
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                // 减小padding，让表格更紧凑
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));
        
        // 最后设置表格数据
        table.setTableData(tableData);
    }
    
    /**
     * 只更新表格数据，不重建表格结构
     * 获取现有表格数据中的列结构，只替换数据源
     * @param context 上下文
     * @param allData 所有数据
     * @param table 表格控件
     * @param parentJudge 父页面的查询条件
     */
    public static void updateVipStoreTable(Context context, List<VipStoreEntity.EntitiesBean> allData, 
                                          SmartTable<VipStoreEntity.EntitiesBean> table,
                                          AppConditionEntity parentJudge) {
        // With no table there is nothing to update, so the call is a no-op.
        if (table == null) return;
        
        // 检查表格是否已经初始化了列
        TableData<VipStoreEntity.EntitiesBean> existingTableData = table.getTableData();
        // No TableData or no columns means the table was never built, so the full build path,
        // including config, is used.
        if (existingTableData == null || existingTableData.getColumns() == null || existingTableData.getColumns().isEmpty()) {
            // 表格还没有初始化，需要先创建完整的表格结构
            VipStoreEntity tempEntity = new VipStoreEntity();
            // allData itself is handed over uncopied, so init numbers the caller's list in place.
            tempEntity.setEntities(allData == null ? new ArrayList<>() : allData);
            initVipStoreTable(context, tempEntity, table, parentJudge);
            return;
        }
        
        // 从现有表格数据中获取列结构
        List<Column> columns = existingTableData.getColumns();
        // The same Column objects are reused, keeping their formats, fixed flags and width limit.
        Column[] columnArray = columns.toArray(new Column[0]);
        
        if (columnArray == null || columnArray.length == 0) {
            // 如果列结构为空，重新创建完整的表格
            VipStoreEntity tempEntity = new VipStoreEntity();
            tempEntity.setEntities(allData == null ? new ArrayList<>() : allData);
            initVipStoreTable(context, tempEntity, table, parentJudge);
            return;
        }
        
        // 获取表格名称
        String tableName = existingTableData.getTableName();
        
        // 设置序号
        final List<VipStoreEntity.EntitiesBean> finalAllData = allData == null ? new ArrayList<>() : allData;
        // Numbering happens before the post, so the caller's items carry serial numbers even if
        // the posted task later falls back to a rebuild.
        for (int i = 0; i < finalAllData.size(); i++) {
            VipStoreEntity.EntitiesBean item = finalAllData.get(i);
            item.setSerialNumber(i + 1);
        }
        
        // 创建新的表格数据，使用相同的列结构
        final TableData<VipStoreEntity.EntitiesBean> tableData = new TableData<>(tableName, finalAllData, columnArray);
        
        // 沿用旧数据的点击事件
        TableData.OnItemClickListener oldClickListener = existingTableData.getOnItemClickListener();
        // The new data carries whatever listener the old TableData held; initVipStoreTable sets
        // none itself.
        tableData.setOnItemClickListener(oldClickListener);
        
        
        // 供 Runnable 使用的引用
        final SmartTable<VipStoreEntity.EntitiesBean> finalTable = table;
        final TableData<VipStoreEntity.EntitiesBean> finalTableData = tableData;
        final Context finalContext = context;
        
        // 只设置表格数据，不重新设置配置
        final List<VipStoreEntity.EntitiesBean> finalAllDataForFallback = finalAllData;
        final AppConditionEntity finalParentJudge = parentJudge;
        
        // 通过 post 在表格的消息队列中执行数据替换
        table.post(new Runnable() {
            @Override
            public void run() {
                // View.post runs this later on the UI thread, so the table state is read again
                // here rather than trusted from the earlier check.
                try {
                    // 再次检查表格是否已初始化
                    if (finalTable == null) {
                        return;
                    }
                    
                    TableData<VipStoreEntity.EntitiesBean> checkTableData = finalTable.getTableData();
                    // If the columns vanished between posting and running, the prepared TableData
                    // is discarded and the table is rebuilt from the saved list.
                    if (checkTableData == null || checkTableData.getColumns() == null || checkTableData.getColumns().isEmpty()) {
                        // 表格还没有初始化，需要先创建完整的表格结构
                        VipStoreEntity tempEntity = new VipStoreEntity();
                        tempEntity.setEntities(finalAllDataForFallback == null ? new ArrayList<>() : finalAllDataForFallback);
                        initVipStoreTable(finalContext, tempEntity, finalTable, finalParentJudge);
                        return;
                    }
                    
                    // 只设置表格数据，不重新设置配置
                    finalTable.setTableData(finalTableData);
                } catch (Exception e) {
                    // Any failure during the swap is logged, and then a full rebuild is tried with
                    // the same list and parent conditions.
                    e.printStackTrace();
                    
                    // 出错时尝试重新初始化表格
                    try {
                        VipStoreEntity tempEntity = new VipStoreEntity();
                        tempEntity.setEntities(finalAllDataForFallback == null ? new ArrayList<>() : finalAllDataForFallback);
                        initVipStoreTable(finalContext, tempEntity, finalTable, finalParentJudge);
                    } catch (Exception e2) {
                        // A failure during the rebuild is only logged, leaving the table as it
                        // was.
                        e2.printStackTrace();
                    }
                }
            }
        });
    }
}
