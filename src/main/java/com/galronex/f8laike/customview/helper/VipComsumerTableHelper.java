/*
 * Builds and refreshes a SmartTable of member consumption rows. initVipComsumerTable copies the
 * entity's list and defines the column order, with serial number and a blue name column pinned. It
 * then numbers rows from 1, attaches a click listener, applies the table config and sets the data
 * last. updateVipComsumerTable reuses the Column objects already held by the table's TableData,
 * renumbers a copy of the new list and installs a fresh listener; if the table has no columns yet,
 * it falls back to initVipComsumerTable. In both listeners, tapping a name cell on a row whose
 * vipdm is non-empty and not "sum" opens VipComsumerDetailActivity with the parent conditions plus
 * a VIPCX entry.
 */
package com.galronex.f8laike.customview.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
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
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.VipComsumerDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static builders; all table state lives in the SmartTable and its TableData
 * passed in by the caller.
 */
public class VipComsumerTableHelper {
    
    /**
     * 初始化会员消费信息表格
     */
    public static void initVipComsumerTable(Context context, VipComsumerEntity vipComsumerEntity, SmartTable<VipComsumerEntity.EntitiesDTO> table, AppConditionEntity parentJudge) {
        // 复制实体中的数据，如果为null则创建空列表
        List<VipComsumerEntity.EntitiesDTO> mList = vipComsumerEntity.getEntities() == null 
                ? new ArrayList<>() 
                : new ArrayList<>(vipComsumerEntity.getEntities());
        // Column order in this list is the left-to-right display order; the second argument of
        // each Column names the bean field whose value fills that column.
        List<Column> columns = new ArrayList<>();
        
        // 序号列（固定）
        Column<Integer> orderColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer value) {
                // A missing serial number renders as an empty cell instead of the text "null".
                return value == null ? "" : String.valueOf(value);
            }
        });
        // Pinned so the row number stays visible while the wide numeric columns scroll
        // horizontally.
        orderColumn.setFixed(true);
        columns.add(orderColumn);
        
        // 名称列（固定，蓝色，可点击）
        Column<String> nameColumn = new Column<>("名称", "vipmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        nameColumn.setFixed(true);
        // The paint colour is set on every draw call before delegating, so each name cell is drawn
        // in the link colour regardless of what colour the paint held before.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                // 设置文字为蓝色
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(canvas, value, rect, paint);
            }
        });
        // 当内容很长时，限制单个单元格宽度，使内容可以换行显示
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(nameColumn);
        
        // 代码列
        Column<String> codeColumn = new Column<>("代码", "vipdm", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(codeColumn);
        
        // 会员卡等级列
        Column<String> cardLevelColumn = new Column<>("会员卡等级", "klmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(cardLevelColumn);
        
        // 手机号码列
        Column<String> phoneColumn = new Column<>("手机号码", "sj", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(phoneColumn);
        
        // 开卡门店列
        Column<String> storeColumn = new Column<>("开卡门店", "fkzdmc", new IFormat<String>() {
            @Override
            public String format(String value) {
                return value == null ? "" : value;
            }
        });
        columns.add(storeColumn);
        
        // 储值余额列（显示人民币符号¥ + 数字）
        Column<Double> balanceColumn = new Column<>("储值余额", "czye", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // A null amount shows "-" so a missing value is distinguishable from a real zero;
                // a present value gets a "¥" prefix ahead of the fromat2 text.
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(balanceColumn);
        
        // 消费金额列（显示人民币符号¥ + 数字）
        Column<Double> consumeAmountColumn = new Column<>("消费金额", "ljxfje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(consumeAmountColumn);
        
        // 消费数量列
        Column<Double> consumeQuantityColumn = new Column<>("消费数量", "ljxfsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // Counts are Doubles too and go through the same fromat2 formatting, but without a
                // currency sign.
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(consumeQuantityColumn);
        
        // 消费次数列
        Column<Double> consumeCountColumn = new Column<>("消费次数", "ljxfcs", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(consumeCountColumn);
        
        // 当前积分列
        Column<Double> currentScoreColumn = new Column<>("当前积分", "dqjf", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(currentScoreColumn);
        
        // 本期消费金额列（显示人民币符号¥ + 数字）
        Column<Double> currentPeriodAmountColumn = new Column<>("本期消费金额", "xfje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(currentPeriodAmountColumn);
        
        // 本期消费件数列
        Column<Double> currentPeriodPieceColumn = new Column<>("本期消费件数", "xfsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(currentPeriodPieceColumn);
        
        // 本期消费次数列
        Column<Double> currentPeriodCountColumn = new Column<>("本期消费次数", "xfcs", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(currentPeriodCountColumn);
        
        // 去年同期消费金额列（显示人民币符号¥ + 数字）
        Column<Double> lastYearAmountColumn = new Column<>("去年同期消费金额", "tbxfje", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : "¥" + NumberUtils.fromat2(value);
            }
        });
        columns.add(lastYearAmountColumn);
        
        // 去年同期消费件数列
        Column<Double> lastYearPieceColumn = new Column<>("去年同期消费件数", "tbxfsl", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(lastYearPieceColumn);
        
        // 去年同期消费次数列
        Column<Double> lastYearCountColumn = new Column<>("去年同期消费次数", "tbxfcs", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value);
            }
        });
        columns.add(lastYearCountColumn);
        
        // 消费金额同比列（百分比格式）
        Column<Double> consumeAmountCompareColumn = new Column<>("消费金额同比", "xfjetb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                // The field holds a ratio, so it is scaled by 100 before formatting: 0.25 becomes
                // 25.0 and -0.1 becomes -10.0, each followed by "%"; null still shows "-".
                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
            }
        });
        columns.add(consumeAmountCompareColumn);
        
        // 消费件数同比列（百分比格式）
        Column<Double> consumePieceCompareColumn = new Column<>("消费件数同比", "xfsltb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
            }
        });
        columns.add(consumePieceCompareColumn);
        
        // 消费次数同比列（百分比格式）
        Column<Double> consumeCountCompareColumn = new Column<>("消费次数同比", "xfcstb", new IFormat<Double>() {
            @Override
            public String format(Double value) {
                return value == null ? "-" : NumberUtils.fromat2(value * 100) + "%";
            }
        });
        columns.add(consumeCountCompareColumn);
        
        // 设置序号
        int serialNumber = 1;
        // Every row, including one whose vipdm is "sum", gets a number from 1 in list order. mList
        // is a new ArrayList but holds the same item objects, so these numbers are also written
        // into the entity's own items.
        for (int i = 0; i < mList.size(); i++) {
            VipComsumerEntity.EntitiesDTO item = mList.get(i);
            item.setSerialNumber(serialNumber++);
        }
        
        // 创建表格数据
        TableData<VipComsumerEntity.EntitiesDTO> tableData = new TableData<>("会员消费", mList, columns.toArray(new Column[0]));
        
        // 设置点击事件：点击名称列可跳转到详情页
        final List<VipComsumerEntity.EntitiesDTO> finalTableList = mList;
        // Kept so the listener can recognise the name column by object identity rather than by
        // title text.
        final Column<String> finalNameColumn = nameColumn; // 用于判断点击的列
        // row is used as an index into finalTableList, which is the same list handed to the
        // TableData above, so indices line up with the displayed rows.
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // 获取点击行对应的数据，检查是否是合计行
                String vipdmCode = "";
                // Guards against a row index past the end of the list, leaving vipdmCode empty in
                // that case.
                if (finalTableList != null && finalTableList.size() > row) {
                    VipComsumerEntity.EntitiesDTO item = finalTableList.get(row);
                    if (item != null) {
                        vipdmCode = item.getVipdm();
                    }
                }
                
                // 如果是合计行（vipdm为"sum"），不执行跳转
                if (TextUtils.isEmpty(vipdmCode) || "sum".equals(vipdmCode)) {
                    // This exit happens before the column is checked, so no cell in a row without
                    // a code or in the "sum" row triggers navigation.
                    return;
                }
                
                // 点击名称列可跳转到会员消费详情页（传递VIP编号条件）
                // 检查点击的列是否是名称列
                if (column == finalNameColumn && !TextUtils.isEmpty(vipdmCode)) {
                    // Only the name column leads here; clicks on every other column fall through
                    // and do nothing.
                    Intent intent = new Intent(context, VipComsumerDetailActivity.class);
                    // 添加VIP编号条件：VIPCX: V_VIPSET.DM= ''xxx''
                    String baseJSON = parentJudge.getConditions();
                    String conditionsJson;
                    // Null or empty parent conditions produce a JSON object whose only key is
                    // VIPCX.
                    if (TextUtils.isEmpty(baseJSON)) {
                        // 父页面没有JSON，创建新的JSON对象，只包含VIPCX
                        JSONObject conditionsObj = new JSONObject();
                        // The code is wrapped in two single quotes on each side after "= ", e.g.
                        // vipdm A01 gives V_VIPSET.DM= ''A01''.
                        String vipcx = "V_VIPSET.DM=" + " " + "''" + vipdmCode + "''";
                        conditionsObj.put("VIPCX", vipcx);
                        conditionsJson = conditionsObj.toJSONString();
                    } else {
                        // 父页面有JSON，解析并追加VIPCX条件
                        JSONObject conditionsObj = JSON.parseObject(baseJSON);
                        String vipcx = "V_VIPSET.DM=" + " " + "''" + vipdmCode + "''";
                        // put replaces any VIPCX already present in the parent JSON, while all
                        // other parent keys are kept.
                        conditionsObj.put("VIPCX", vipcx);
                        conditionsJson = conditionsObj.toJSONString();
                    }
                    // 创建新的AppConditionEntity，使用新的JSON，同时保留父页面的日期信息
                    AppConditionEntity newEntity = new AppConditionEntity();
                    // A fresh entity is built so parentJudge itself is not modified; only
                    // conditions, start date, end date and date type are carried over.
                    newEntity.setConditions(conditionsJson);
                    newEntity.setStartDate(parentJudge.getStartDate());
                    newEntity.setEndDate(parentJudge.getEndDate());
                    newEntity.setDateType(parentJudge.getDateType());
                    // The detail page receives the merged conditions under the extra key
                    // "condition".
                    intent.putExtra("condition", newEntity);
                    context.startActivity(intent);
                }
            }
        });
        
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
     * 更新会员消费表格数据，沿用已有的列结构
     * @param context 上下文
     * @param allData 所有数据
     * @param table 表格控件
     * @param parentJudge 父页面的查询条件
     */
    public static void updateVipComsumerTable(Context context, List<VipComsumerEntity.EntitiesDTO> allData,
                                             SmartTable<VipComsumerEntity.EntitiesDTO> table,
                                             AppConditionEntity parentJudge) {
        // With no table there is nothing to update, so the call is a no-op.
        if (table == null) return;
        
        // 检查表格是否已经初始化了列
        TableData<VipComsumerEntity.EntitiesDTO> existingTableData = table.getTableData();
        // A table with no TableData or no columns has never been initialised, so the full build
        // path is used instead of a data swap.
        if (existingTableData == null || existingTableData.getColumns() == null || existingTableData.getColumns().isEmpty()) {
            // 表格还没有初始化，需要先创建完整的表格结构
            VipComsumerEntity tempEntity = new VipComsumerEntity();
            // A copy of allData is passed so that init's own copy step gets a non-null list; null
            // input becomes an empty table.
            tempEntity.setEntities(allData == null ? new ArrayList<>() : new ArrayList<>(allData));
            // init also applies the table config and its own click listener, so returning right
            // after avoids installing a second listener.
            initVipComsumerTable(context, tempEntity, table, parentJudge);
            return;
        }
        
        // 从现有表格数据中获取列结构
        List<Column> columns = existingTableData.getColumns();
        // Reusing these Column objects keeps their formats, fixed flags, width limit and blue draw
        // format without rebuilding them.
        Column[] columnArray = columns.toArray(new Column[0]);
        
        if (columnArray == null || columnArray.length == 0) {
            // 如果列结构为空，重新创建完整的表格
            VipComsumerEntity tempEntity = new VipComsumerEntity();
            tempEntity.setEntities(allData == null ? new ArrayList<>() : new ArrayList<>(allData));
            initVipComsumerTable(context, tempEntity, table, parentJudge);
            return;
        }
        
        // 获取表格名称
        String tableName = existingTableData.getTableName();
        
        // 设置序号
        final List<VipComsumerEntity.EntitiesDTO> finalAllData = allData == null ? new ArrayList<>() : new ArrayList<>(allData);
        // Numbering restarts at 1 for the new list; the list is a copy, but the items are the
        // caller's objects, so their serial numbers are overwritten.
        for (int i = 0; i < finalAllData.size(); i++) {
            VipComsumerEntity.EntitiesDTO item = finalAllData.get(i);
            item.setSerialNumber(i + 1);
        }
        
        // 找到名称列，用于判断点击事件
        Column<String> nameColumn = null;
        // The reused columns are not the local nameColumn from init, so the name column is found
        // by field "vipmc" or title "名称"; the first match wins.
        for (Column col : columnArray) {
            if ("vipmc".equals(col.getFieldName()) || "名称".equals(col.getColumnName())) {
                nameColumn = col;
                break;
            }
        }
        // If no column matched, this stays null and the identity check in the listener fails for
        // every clicked column.
        final Column<String> finalNameColumn = nameColumn;
        
        // 创建新的表格数据，使用相同的列结构
        TableData<VipComsumerEntity.EntitiesDTO> tableData = new TableData<>(tableName, finalAllData, columnArray);
        
        // 设置点击事件
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            // Same rules as the init listener, but rows are looked up in finalAllData, the list
            // backing this new TableData.
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // 获取点击行对应的数据，检查是否是合计行
                String vipdmCode = "";
                if (finalAllData != null && finalAllData.size() > row) {
                    VipComsumerEntity.EntitiesDTO item = finalAllData.get(row);
                    if (item != null) {
                        vipdmCode = item.getVipdm();
                    }
                }
                
                // 如果是合计行（vipdm为"sum"），不执行跳转
                if (TextUtils.isEmpty(vipdmCode) || "sum".equals(vipdmCode)) {
                    return;
                }
                
                // 点击名称列可跳转到会员消费详情页（传递VIP编号条件）
                if (column == finalNameColumn && !TextUtils.isEmpty(vipdmCode)) {
                    Intent intent = new Intent(context, VipComsumerDetailActivity.class);
                    // 添加VIP编号条件：VIPCX: V_VIPSET.DM= ''xxx''
                    String baseJSON = parentJudge.getConditions();
                    String conditionsJson;
                    if (TextUtils.isEmpty(baseJSON)) {
                        // 父页面没有JSON，创建新的JSON对象，只包含VIPCX
                        JSONObject conditionsObj = new JSONObject();
                        String vipcx = "V_VIPSET.DM=" + " " + "''" + vipdmCode + "''";
                        conditionsObj.put("VIPCX", vipcx);
                        conditionsJson = conditionsObj.toJSONString();
                    } else {
                        // 父页面有JSON，解析并追加VIPCX条件
                        JSONObject conditionsObj = JSON.parseObject(baseJSON);
                        String vipcx = "V_VIPSET.DM=" + " " + "''" + vipdmCode + "''";
                        conditionsObj.put("VIPCX", vipcx);
                        conditionsJson = conditionsObj.toJSONString();
                    }
                    // 创建新的AppConditionEntity，使用新的JSON，同时保留父页面的日期信息
                    AppConditionEntity newEntity = new AppConditionEntity();
                    // Dates come from the parentJudge given to this update call, not the one
                    // captured when the table was first built.
                    newEntity.setConditions(conditionsJson);
                    newEntity.setStartDate(parentJudge.getStartDate());
                    newEntity.setEndDate(parentJudge.getEndDate());
                    newEntity.setDateType(parentJudge.getDateType());
                    intent.putExtra("condition", newEntity);
                    context.startActivity(intent);
                }
            }
        });
        
        // 只设置表格数据，不重新设置配置
        table.setTableData(tableData);
    }
}
