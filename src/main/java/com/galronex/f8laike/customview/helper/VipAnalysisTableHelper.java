/*
 * Builds and refreshes a SmartTable of VIP analysis rows, one row per EntitiesDTO.
 * initVipAnalysisTable copies the rows and numbers them from 1. It then defines the full column
 * set with per-column formatters, attaches a click listener, styles the table config and sets the
 * data. updateVipAnalysisTable reuses the columns already held by the table's TableData, wraps the
 * new rows in a fresh TableData with an equivalent listener, and falls back to
 * initVipAnalysisTable when the table has no data or columns yet. In both paths, clicking the name
 * column of a row whose sddm is non-empty and not "sum" opens VipComsumerActivity with the filter
 * condition.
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
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.VipAnalysisActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员分析表格帮助类
 */
public class VipAnalysisTableHelper {

    /**
     * 初始化会员分析表格
     */
    public static void initVipAnalysisTable(Context context, VipAnalysisEntity vipAnalysisEntity, 
            SmartTable<VipAnalysisEntity.EntitiesDTO> smartTable, AppConditionEntity judge) {
        // 准备数据列表
        List<VipAnalysisEntity.EntitiesDTO> list;
        // A null entity list becomes an empty list so the numbering loop and TableData always get
        // a list. The ArrayList copy is shallow, so setSerialNumber below writes into the caller's
        // DTO objects.
        if (vipAnalysisEntity.getEntities() == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(vipAnalysisEntity.getEntities());
        }

        // The order of additions here is the left-to-right display order, and
        // updateVipAnalysisTable later reuses these exact Column objects.
        List<Column> columnList = new ArrayList<>();

        // 序号列
        Column serialNumberColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer aDouble) {
                // Serial numbers are assigned to every row below, so the empty-string branch only
                // matters if a row bypasses that loop.
                return aDouble == null ? "" : String.valueOf(aDouble);
            }
        });
        // Fixed columns stay pinned while the rest of the table scrolls horizontally; together
        // with the name column this keeps serial and name visible.
        serialNumberColumn.setFixed(true);
        columnList.add(serialNumberColumn);

        // 名称列 - 可点击进入会员消费详情
        Column nameColumn = new Column<>("名称", "sdmc", new IFormat<String>() {
            @Override
            public String format(String aDouble) {
                return aDouble == null ? "" : aDouble;
            }
        });
        nameColumn.setFixed(true);
        // The draw format only recolours the paint before delegating, so every cell in this column
        // renders in that blue. This matches the click handling, which only reacts to this column.
        nameColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String text,
                    Rect rect, Paint paint) {
                // 设置文字颜色为蓝色
                paint.setColor(Color.parseColor("#007AFF"));
                super.drawText(canvas, text, rect, paint);
            }
        });
        // 设置最大宽度
        nameColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columnList.add(nameColumn);

        // 代码列
        columnList.add(new Column<>("代码", "sddm", new IFormat<String>() {
            @Override
            public String format(String aDouble) {
                // Text columns show an empty string for null, whereas the numeric columns below
                // show "-".
                return aDouble == null ? "" : aDouble;
            }
        }));

        // 会员数列
        columnList.add(new Column<>("会员数", "vipsl", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                // Counts go through the same NumberUtils.fromat2 formatter as the money and ratio
                // columns; only the prefix or suffix differs.
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble);
            }
        }));

        // 本期新增会员数列
        columnList.add(new Column<>("本期新增会员数", "new_vipsl", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble);
            }
        }));

        // 本期VIP消费人数
        columnList.add(new Column<>("本期VIP消费人数", "xfvipsl", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble);
            }
        }));

        // 本期老会员消费人数
        columnList.add(new Column<>("本期老会员消费人数", "old_xfvipsl", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble);
            }
        }));

        // 本期VIP消费金额
        columnList.add(new Column<>("本期VIP消费金额", "vipxfje", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                // Money columns prepend "¥" to the formatted number; a null amount shows "-"
                // without the symbol.
                return "¥" + NumberUtils.fromat2(aDouble);
            }
        }));

        // 本期老会员消费金额
        columnList.add(new Column<>("本期老会员消费金额", "old_vipxfje", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return "¥" + NumberUtils.fromat2(aDouble);
            }
        }));

        // 会员储值余额
        columnList.add(new Column<>("会员储值余额", "czye", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return "¥" + NumberUtils.fromat2(aDouble);
            }
        }));

        // 销售金额
        columnList.add(new Column<>("销售金额", "xsje", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return "¥" + NumberUtils.fromat2(aDouble);
            }
        }));

        // 会员消费占比
        columnList.add(new Column<>("会员消费占比", "vipxfjezb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                // The stored value is treated as a fraction: 0.256 is multiplied to 25.6,
                // formatted, then "%" is appended. The same pattern holds for every year-on-year
                // and period-on-period column that follows.
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期新增会员数同比
        columnList.add(new Column<>("本期新增会员数同比", "new_vipsltb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期新增会员数环比
        columnList.add(new Column<>("本期新增会员数环比", "new_vipslhb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期VIP消费人数同比
        columnList.add(new Column<>("本期VIP消费人数同比", "xfvipsltb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期VIP消费人数环比
        columnList.add(new Column<>("本期VIP消费人数环比", "xfvipslhb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期老会员消费人数同比
        columnList.add(new Column<>("本期老会员消费人数同比", "old_xfvipsltb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期老会员消费人数环比
        columnList.add(new Column<>("本期老会员消费人数环比", "old_xfvipslhb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期VIP消费金额同比
        columnList.add(new Column<>("本期VIP消费金额同比", "vipxfjetb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期VIP消费金额环比
        columnList.add(new Column<>("本期VIP消费金额环比", "vipxfjehb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期老会员消费金额同比
        columnList.add(new Column<>("本期老会员消费金额同比", "old_vipxfjetb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 本期老会员消费金额环比
        columnList.add(new Column<>("本期老会员消费金额环比", "old_vipxfjehb", new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (aDouble == null) return "-";
                return NumberUtils.fromat2(aDouble * 100) + "%";
            }
        }));

        // 给每个实体设置序号
        for (int i = 0; i < list.size(); i++) {
            // Numbering is 1-based in list order, so three rows get 1, 2, 3; a summary row present
            // in the data is numbered too.
            list.get(i).setSerialNumber(i + 1);
        }

        // The listener captures this list and maps the clicked row index straight into it, so the
        // row order must match what TableData displays.
        final List<VipAnalysisEntity.EntitiesDTO> finalTableList = list;

        // The "会员分析" title is passed to TableData but hidden by setShowTableTitle(false) below;
        // update keeps it via getTableName().
        TableData<VipAnalysisEntity.EntitiesDTO> tableData = new TableData<>("会员分析", list,
                columnList.toArray(new Column[0]));

        // 添加点击事件，当点击名称时进入会员消费详情页
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object t, int col, int row) {
                // 获取当前行的数据
                VipAnalysisEntity.EntitiesDTO item = null;
                // A row index outside the list leaves item null, which yields an empty sddm and an
                // early return below.
                if (finalTableList != null && finalTableList.size() > row) {
                    item = finalTableList.get(row);
                }
                
                String sddm = "";
                if (item != null) {
                    // 使用sddm字段，这是VipAnalysisEntity.EntitiesDTO的字段
                    sddm = item.getSddm();
                }
                
                // 如果点击的是"合计"行（sddm为"sum"），不跳转
                if (TextUtils.isEmpty(sddm) || "sum".equals(sddm)) {
                    return;
                }
                
                // 只有点击名称列才进入详情页
                if (column == nameColumn) {
                    // 确保sddm不为空
                    if (TextUtils.isEmpty(sddm)) {
                        return;
                    }
                    
                    Intent intent = new Intent(context, VipComsumerActivity.class);
                    // 将全局的筛选条件传递过去
                    intent.putExtra("condition", judge);
                    
                    // 获取当前Activity中的页面类型
                    if (context instanceof VipAnalysisActivity) {
                        VipAnalysisActivity vipActivity = 
                            (VipAnalysisActivity) context;
                        String currentType = vipActivity.getCurrentFragmentType();
                        if (currentType != null && !currentType.isEmpty()) {
                            intent.putExtra("type", currentType);
                        }
                    }
                    
                    context.startActivity(intent);
                }
            }
        });

        // The config is set on the SmartTable itself, so these settings persist across later
        // updateVipAnalysisTable calls, which do not touch it.
        smartTable.getConfig()
                // 不显示表格标题（如"会员分析"）
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                // 列头背景色
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                //设置最小宽度
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                // 调整表头上下边距及内容边距
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));

        // Data is set last, after the columns, listener and config are all in place.
        smartTable.setTableData(tableData);
    }

    /**
     * 更新会员分析表格数据
     */
    public static void updateVipAnalysisTable(Context context, List<VipAnalysisEntity.EntitiesDTO> allData, 
            SmartTable<VipAnalysisEntity.EntitiesDTO> smartTable, AppConditionEntity judge) {
        // 更新表格数据
        if (smartTable == null) {
            // A null table makes update a no-op; init is not attempted because it needs a table
            // instance.
            return;
        }

        TableData<VipAnalysisEntity.EntitiesDTO> tableData = smartTable.getTableData();
        // 如果tableData为null，需要初始化表格
        if (tableData == null || tableData.getColumns() == null || tableData.getColumns().isEmpty()) {
            // 创建一个临时的实体对象来初始化表格
            VipAnalysisEntity tempEntity = new VipAnalysisEntity();
            if (allData != null) {
                tempEntity.setEntities(new ArrayList<>(allData));
            } else {
                tempEntity.setEntities(new ArrayList<>());
            }
            initVipAnalysisTable(context, tempEntity, smartTable, judge);
            return;
        }

        List<Column> columns = tableData.getColumns();
        // TableData's constructor takes the columns as an array, so the existing list is converted
        // once and reused for both the constructor and the name-column search.
        Column[] columnArray = columns.toArray(new Column[0]);

        // 如果columnArray为空，需要初始化表格
        if (columnArray == null || columnArray.length == 0) {
            // 创建一个临时的实体对象来初始化表格
            VipAnalysisEntity tempEntity = new VipAnalysisEntity();
            if (allData != null) {
                tempEntity.setEntities(new ArrayList<>(allData));
            } else {
                tempEntity.setEntities(new ArrayList<>());
            }
            initVipAnalysisTable(context, tempEntity, smartTable, judge);
            return;
        }

        // 准备数据列表
        List<VipAnalysisEntity.EntitiesDTO> list;
        // Same copy and numbering rules as in init: null becomes empty, and serial numbers are
        // written into the shared DTOs, 1-based.
        if (allData == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(allData);
        }

        // 给每个实体设置序号
        for (int i = 0; i < list.size(); i++) {
            // Renumbering on every update keeps serials consecutive after rows are added, removed
            // or reordered.
            list.get(i).setSerialNumber(i + 1);
        }

        // Captured by the new listener; it must be the same list passed to TableData so clicked
        // row indices line up.
        final List<VipAnalysisEntity.EntitiesDTO> allDataList = list;

        // 用现有的列和新数据重新创建 TableData
        TableData<VipAnalysisEntity.EntitiesDTO> newTableData = new TableData<>(
                tableData.getTableName(),  // 保留表格名称
                list,                      // 新数据
                columnArray                 // 使用现有的列
        );

        // 查找名称列（用于点击事件判断）
        Column nameColumn = null;
        for (Column column : columnArray) {
            // The original nameColumn reference is not stored anywhere, so it is recovered by
            // field "sdmc" or title "名称". If neither matches, finalNameColumn stays null and the
            // click check below only matches a null column.
            if ("sdmc".equals(column.getFieldName()) || "名称".equals(column.getColumnName())) {
                nameColumn = column;
                break;
            }
        }
        final Column finalNameColumn = nameColumn;

        // 设置点击事件
        newTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object t, int col, int row) {
                // 获取当前行的数据
                VipAnalysisEntity.EntitiesDTO item = null;
                // Bounds check as in init: an out-of-range row gives a null item and an early
                // return.
                if (allDataList != null && allDataList.size() > row) {
                    item = allDataList.get(row);
                }
                
                String sddm = "";
                if (item != null) {
                    sddm = item.getSddm();
                }
                
                // 如果点击的是"合计"行（sddm为"sum"），不跳转
                if (TextUtils.isEmpty(sddm) || "sum".equals(sddm)) {
                    return;
                }
                
                // 只有点击名称列才进入详情页
                if (column == finalNameColumn) {
                    // 确保sddm不为空
                    if (TextUtils.isEmpty(sddm)) {
                        return;
                    }
                    
                    // The intent is built the same way as in init: condition under "condition",
                    // plus "type" only from a VipAnalysisActivity with a non-empty fragment type.
                    Intent intent = new Intent(context, VipComsumerActivity.class);
                    // 将全局的筛选条件传递过去
                    intent.putExtra("condition", judge);
                    
                    // 获取当前Activity中的页面类型
                    if (context instanceof VipAnalysisActivity) {
                        VipAnalysisActivity vipActivity = 
                            (VipAnalysisActivity) context;
                        String currentType = vipActivity.getCurrentFragmentType();
                        if (currentType != null && !currentType.isEmpty()) {
                            intent.putExtra("type", currentType);
                        }
                    }
                    
                    context.startActivity(intent);
                }
            }
        });

        // 设置新的 TableData 到表格
        smartTable.setTableData(newTableData);
    }
}
