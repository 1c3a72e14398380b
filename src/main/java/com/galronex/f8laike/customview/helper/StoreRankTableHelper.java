/*
 * Builds and refreshes two SmartTable grids, a store ranking and a sales-guide ranking, from lists
 * of entity beans. Each update method first checks whether the table already holds TableData. If
 * it does not, the list is wrapped in an entity and handed to the matching init method, which
 * builds the columns, numbers the rows, wires a click listener and applies the table config. If it
 * does, a new TableData is built around the existing Column objects, so the listener created at
 * init time keeps working. The store table shows its profit columns only when the permission list
 * on BaseApplication grants them, and the guide table adds two growth columns only for tenants
 * other than ZZQR.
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
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LingShouHuiZongDetailActivity;
import com.galronex.f8laike.view.activity.StoreAnalysisActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店排名表格辅助类
 * 处理门店排名的表格创建和更新
 */
public class StoreRankTableHelper {
    
    /**
     * Blue marks the clickable name cells in both tables, and red and green tint the guide table's
     * growth cells.
     */
    private static final int COLOR_BLUE = Color.parseColor("#007BFF");
    private static final int COLOR_TEXT_GRAY = Color.parseColor("#666666");
    private static final int COLOR_RED = Color.parseColor("#FF0000");
    private static final int COLOR_GREEN_TEXT = Color.parseColor("#00B446");
    private static final int COLOR_ORIGI = Color.parseColor("#FF6600");
    
    /**
     * 更新门店排名表格数据
     * @param context 上下文
     * @param list 门店排名数据列表
     * @param tableView 表格视图
     * @param parentJudge 父筛选条件
     */
    public static void updateStoreRankTable(Context context, List<StoreRankEntity.EntitiesBean> list,
                                          SmartTable<StoreRankEntity.EntitiesBean> tableView,
                                          AppConditionEntity parentJudge) {
        // With no table view there is nothing to fill, so the call does nothing.
        if (tableView == null) {
            return;
        }
        
        // A null TableData means init has never run for this view, so the first call builds the
        // whole table and later calls only swap rows.
        TableData<StoreRankEntity.EntitiesBean> tableDatas = tableView.getTableData();
        if (tableDatas == null) {
            // 首次创建表格
            StoreRankEntity entity = new StoreRankEntity();
            // A null list becomes an empty list, so the table is still created, with headers and
            // no rows.
            entity.setEntities(list != null ? list : new ArrayList<>());
            initStoreRankTable(context, entity, tableView, parentJudge);
        } else {
            // 更新表格数据
            List<Column> columns = tableDatas.getColumns();
            // The Column instances from the first build are reused rather than recreated, because
            // the click listener compares the clicked column by identity and reads codes from the
            // code column it captured; new Column objects would leave both checks pointing at
            // columns the table no longer uses.
            Column[] columnArray = columns.toArray(new Column[0]);
            String tableName = tableDatas.getTableName();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Serial numbers are written into the caller's beans in list order, so the
                    // first row shows 1 and a five-item list ends at 5; they must be set before
                    // the TableData below reads the rows.
                    list.get(i).setSerialNumber(i + 1);
                }
            }
            TableData<StoreRankEntity.EntitiesBean> newData = new TableData<>(tableName,
                    list != null ? list : new ArrayList<>(), columnArray);
            // A new TableData starts without a listener, so the one from the previous data is
            // carried over to keep name clicks working.
            newData.setOnItemClickListener(tableDatas.getOnItemClickListener());
            tableView.setTableData(newData);
        }
    }
    
    /**
     * 更新导购排名表格数据
     * @param context 上下文
     * @param list 导购排名数据列表
     * @param tableView 表格视图
     * @param parentJudge 父筛选条件
     * @param menuPermissionsDTO 菜单权限
     */
    public static void updateGuidRankTable(Context context, List<GuidRankEntity.EntitiesBean> list,
                                         SmartTable<GuidRankEntity.EntitiesBean> tableView,
                                         AppConditionEntity parentJudge,
                                         PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO menuPermissionsDTO) {
        // Same flow as the store update, for the guide table.
        if (tableView == null) {
            return;
        }
        
        // Null here means the guide table was never built, so the permission DTO is passed on to
        // init, where the click listener captures it.
        TableData<GuidRankEntity.EntitiesBean> tableDatas = tableView.getTableData();
        if (tableDatas == null) {
            // 首次创建表格
            GuidRankEntity entity = new GuidRankEntity();
            entity.setEntities(list != null ? list : new ArrayList<>());
            initGuidRankTable(context, entity, tableView, parentJudge, menuPermissionsDTO);
        } else {
            // 更新表格数据
            List<Column> columns = tableDatas.getColumns();
            // Reusing the columns keeps the listener's identity check on the name column and its
            // code-column lookup valid after the swap.
            Column[] columnArray = columns.toArray(new Column[0]);
            String tableName = tableDatas.getTableName();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Rows are renumbered from 1 on every update, because the new list may differ
                    // in order or length from the old one.
                    list.get(i).setSerialNumber(i + 1);
                }
            }
            TableData<GuidRankEntity.EntitiesBean> newData = new TableData<>(tableName,
                    list != null ? list : new ArrayList<>(), columnArray);
            // The old data's listener is copied, since the click handling lives only in the
            // listener made at init.
            newData.setOnItemClickListener(tableDatas.getOnItemClickListener());
            tableView.setTableData(newData);
        }
    }
    
    /**
     * 初始化门店排名表格
     * @param context 上下文
     * @param entity 门店排名数据实体
     * @param tableView 表格视图
     * @param parentJudge 父筛选条件
     */
    public static void initStoreRankTable(Context context, StoreRankEntity entity,
                                        SmartTable<StoreRankEntity.EntitiesBean> tableView,
                                        AppConditionEntity parentJudge) {
        // A missing entity list is treated as empty, so the header still renders.
        List<StoreRankEntity.EntitiesBean> data = entity.getEntities();
        if (data == null) {
            data = new ArrayList<>();
        }
        
        List<Column> columns = new ArrayList<>();
        // 权限控制
        boolean isCanSeeProfilt = false;
        // Both flags start false, so a field code missing from the permission list hides that
        // column.
        boolean isCanSeeLirunrate = false;
        // Each entry's field code is compared in upper case, so "lslr" and "LSLR" match alike; if
        // a code appears twice, the later entry's flag wins.
        for (int j = 0; j < BaseApplication.mInstance.storeRankListPermission.size(); j++) {
            switch (BaseApplication.mInstance.storeRankListPermission.get(j).getFieldCode().toUpperCase()) {
                case "LSLR":
                    isCanSeeProfilt = BaseApplication.mInstance.storeRankListPermission.get(j).isHasPermission();
                    break;
                case "LRL":
                    isCanSeeLirunrate = BaseApplication.mInstance.storeRankListPermission.get(j).isHasPermission();
                    break;
            }
        }
        // The serial column reads the serialNumber field that the loop further down fills in, and
        // a null number shows as an empty cell.
        Column<Integer> xuhaoColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer t) {
                return t == null ? "" : String.valueOf(t);
            }
        });
        // Fixed columns stay in view while the other columns scroll sideways; here that is the
        // serial and name columns.
        xuhaoColumn.setFixed(true);
        columns.add(xuhaoColumn);
        // 门店名称列 - 可点击跳转
        Column<String> sdmcColumn = new Column<>("名称", "sdmc", new IFormat<String>() {
            @Override
            public String format(String t) {
                // A null name is shown as an empty cell.
                if (t == null) {
                    return "";
                }
                return t;
            }
        });
        sdmcColumn.setFixed(true);
        // Only the paint color changes, to blue, so the name cells look tappable; the text itself
        // is drawn by the base format.
        sdmcColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                paint.setColor(COLOR_BLUE);
                super.drawText(canvas, value, rect, paint);
            }
        });
        // Long store names are capped at 120dp of width.
        sdmcColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(sdmcColumn);
        
        // The code column is kept in a variable because the click listener reads each row's store
        // code from it.
        Column<String> sddmColumn = new Column<>("代码", "sddm", new IFormat<String>() {
            @Override
            public String format(String t) {
                if (t == null) {
                    return "";
                }
                return t;
            }
        });
        columns.add(sddmColumn);
        
        // Plain numeric columns pass the raw value to NumberUtils.fromat2 with no unit.
        columns.add(new Column<>("总件数", "lssl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        columns.add(new Column<>("销售金额", "lsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        // The profit amount column is added only when the LSLR permission was granted.
        if (isCanSeeProfilt)
            columns.add(new Column<>("毛利金额", "lslr", new IFormat<Double>() {
                @Override
                public String format(Double t) {
                    return NumberUtils.fromat2(t);
                }
            }));
        
        // The profit rate column is added only when the LRL permission was granted.
        if (isCanSeeLirunrate)
            columns.add(new Column<>("毛利率", "lrl", new IFormat<Double>() {
                @Override
                public String format(Double t) {
                    // The rate comes in as a ratio and is scaled to a percent, so 0.25 becomes 25
                    // before formatting and a % sign is appended.
                    double r = t * 100;
                    return NumberUtils.fromat2(r) + "%";
                }
            }));
        
        columns.add(new Column<>("平均折扣", "avgzk", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        columns.add(new Column<>("平均价", "avgdj", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        columns.add(new Column<>("总单数", "djs", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        columns.add(new Column<>("客单价", "kdj", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        
        // Year-on-year and period-on-period changes are ratios too: a value of -0.1 is shown as
        // -10 with a % sign.
        columns.add(new Column<>("同比", "lsjetb", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                double r = t * 100;
                return NumberUtils.fromat2(r) + "%";
            }
        }));
        
        columns.add(new Column<>("环比", "lsjehb", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                double r = t * 100;
                return NumberUtils.fromat2(r) + "%";
            }
        }));
        
        columns.add(new Column<>("连带率", "ldl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("有效业绩金额", "yxyjje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("VIP充值金额", "vipczje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("VIP卡结算金额", "vipjsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("储值金额", "czkczje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("储值卡结算金额", "czkjsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("本月计划金额", "mzbje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("本月已完成金额", "myjje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("本月达成率", "mwcl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // Monthly completion works the same way: 0.8 becomes 80 before formatting,
                // followed by %.
                return NumberUtils.fromat2(t * 100) + "%";
            }
        }));
        columns.add(new Column<>("全年计划金额", "yzbje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("全年已完成金额", "yyjje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t);
            }
        }));
        columns.add(new Column<>("全年完成率", "ywcl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // The yearly completion rate is scaled by 100 in the same way.
                return NumberUtils.fromat2(t * 100) + "%";
            }
        }));
        
        // Numbering happens after the columns are defined but before TableData is built, so the
        // serial column reads 1..n in list order.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSerialNumber(i + 1);
        }
        // The column order in this array is the order shown on screen, and the optional profit
        // columns sit between sales amount and average discount.
        TableData<StoreRankEntity.EntitiesBean> tableDatas = new TableData<>("门店排名",
                data, columns.toArray(new Column[0]));
        
        // 设置列点击事件
        tableDatas.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // The code starts empty, so a click on a row outside the code column's data falls
                // through to the empty check and is ignored.
                String dyMultiCode = "";
                // The code is read from the code column, which holds the rows the table shows now
                // (update swaps them). A row outside it leaves the code empty and the click is ignored.
                if (sddmColumn.getDatas().size() > row) {
                    dyMultiCode = sddmColumn.getDatas().get(row);
                }
                if (TextUtils.isEmpty(dyMultiCode)) {
                    return;
                }
                // 只有门店名称列可以点击跳转
                if (column == sdmcColumn && !TextUtils.isEmpty(dyMultiCode)) {
                    Intent intent = new Intent(context, StoreAnalysisActivity.class);
                    // The store code and the unchanged parent condition are passed as extras to
                    // the analysis screen.
                    intent.putExtra("store_code", dyMultiCode);
                    intent.putExtra("condition", parentJudge);
                    context.startActivity(intent);
                }
                // 其他列点击不产生任何动作
            }
        });
        
        // The title row and both sequence rulers are hidden, the headers get the table_header
        // color, and the minimum width and paddings are set before the data is attached.
        tableView.getConfig().setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                // 设置内边距
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));
        // Setting the data last means the view already has its config when it first lays out the
        // rows.
        tableView.setTableData(tableDatas);
    }
    
    /**
     * 初始化导购排名表格
     * @param context 上下文
     * @param entity 导购排名数据实体
     * @param tableView 表格视图
     * @param parentJudge 父筛选条件
     * @param menuPermissionsDTO 菜单权限
     */
    public static void initGuidRankTable(Context context, GuidRankEntity entity,
                                       SmartTable<GuidRankEntity.EntitiesBean> tableView,
                                       AppConditionEntity parentJudge,
                                       PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO menuPermissionsDTO) {
        // A null list becomes empty, just as in the store table.
        List<GuidRankEntity.EntitiesBean> data = entity.getEntities();
        if (data == null) {
            data = new ArrayList<>();
        }
        
        List<Column> columns = new ArrayList<>();
        // The serial column is filled from the serialNumber values set before the TableData is
        // built.
        Column<Integer> xuhaoColumn = new Column<>("序号", "serialNumber", new IFormat<Integer>() {
            @Override
            public String format(Integer t) {
                if (t == null) {
                    return "";
                }
                return String.valueOf(t);
            }
        });
        xuhaoColumn.setFixed(true);
        columns.add(xuhaoColumn);
        
        // 导购名称列 - 可点击跳转
        Column<String> dymcColumn = new Column<>("名称", "dymc", new IFormat<String>() {
            @Override
            public String format(String t) {
                // Name values pass through as they are.
                return t;
            }
        });
        // The name column is fixed next to the serial column and drawn in blue as the tappable
        // column.
        dymcColumn.setFixed(true);
        dymcColumn.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                paint.setColor(COLOR_BLUE);
                super.drawText(canvas, value, rect, paint);
            }
        });
        // Guide names are capped at 120dp of width.
        dymcColumn.setMaxWidth(ScreenUtils.dip2px(context, 120));
        columns.add(dymcColumn);
        
        // The code column is kept because the listener reads the guide code for the clicked row
        // from it.
        Column<String> dydmColumn = new Column<>("代码", "dydm", new IFormat<String>() {
            @Override
            public String format(String t) {
                return t;
            }
        });
        columns.add(dydmColumn);
        
        columns.add(new Column<>("门店名称", "sdmc", new IFormat<String>() {
            @Override
            public String format(String t) {
                return t;
            }
        }));
        
        columns.add(new Column<>("金额", "lsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // Money columns in this table treat null as 0 and prefix a yuan sign, so a null
                // amount is shown as the formatted 0 with a ¥ in front.
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("销售总数", "lssl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // Count columns also turn null into 0 but get no currency sign.
                return NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("会员数", "vipsl", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        // 月业绩目标
        columns.add(new Column<>("月业绩目标", "mbje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        // 有效业绩根据租户过滤，非 ZZQR 才添加同比和环比
        if (!"ZZQR".equals(UserManager.getUserxTenantId())) {
            // The two growth columns exist only when the tenant id from UserManager is not ZZQR;
            // for ZZQR the table goes straight from the monthly target to the membership-sales
            // ratio.
            Column<Double> yxyjjetbColumn = new Column<>("业绩同比", "yxyjjetb", new IFormat<Double>() {
                @Override
                public String format(Double t) {
                    // A null ratio counts as 0, and a value is scaled by 100: 0.05 becomes 5
                    // before formatting, followed by %.
                    double r = (t == null ? 0 : t) * 100;
                    return NumberUtils.fromat2(r) + "%";
                }
            });
            yxyjjetbColumn.setDrawFormat(new TextDrawFormat<Double>() {
                @Override
                protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                    double val = 0;
                    try {
                        // The color is chosen from the text already formatted for display: the %
                        // sign is stripped and the rest parsed, so "-3.5%" yields -3.5.
                        val = Double.parseDouble(value.replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Negative growth is drawn green, and zero or positive growth red; if the text
                    // cannot be parsed, val stays 0 and the cell is red.
                    paint.setColor(val < 0 ? COLOR_GREEN_TEXT : COLOR_RED);  // 负数显示绿色，正数显示红色
                    super.drawText(canvas, value, rect, paint);
                }
            });
            columns.add(yxyjjetbColumn);
            
            Column<Double> yxyjjehbColumn = new Column<>("业绩环比", "yxyjjehb", new IFormat<Double>() {
                @Override
                public String format(Double t) {
                    double r = (t == null ? 0 : t) * 100;
                    return NumberUtils.fromat2(r) + "%";
                }
            });
            // Period-on-period growth uses the same parse and color rule as the year-on-year
            // column.
            yxyjjehbColumn.setDrawFormat(new TextDrawFormat<Double>() {
                @Override
                protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                    double val = 0;
                    try {
                        val = Double.parseDouble(value.replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    paint.setColor(val < 0 ? COLOR_GREEN_TEXT : COLOR_RED);  // 负数显示绿色，正数显示红色
                    super.drawText(canvas, value, rect, paint);
                }
            });
            columns.add(yxyjjehbColumn);
        }
        // The membership-sales ratio is a percent as well, with null counted as 0.
        columns.add(new Column<>("会销比", "hxb", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                double r = (t == null ? 0 : t) * 100;
                return NumberUtils.fromat2(r) + "%";
            }
        }));
        
        // 月目标达成
        columns.add(new Column<>("月目标达成", "dbl", new IFormat<String>() {
            @Override
            public String format(String t) {
                // Monthly target progress is a string field, formatted through
                // CommonUtils.getString, not as a number.
                return CommonUtils.getString(t);
            }
        }));
        
        columns.add(new Column<>("新会员消费占比", "newvipjezb", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // New and old member shares are ratios scaled to percents, with null as 0.
                double r = (t == null ? 0 : t) * 100;
                return NumberUtils.fromat2(r) + "%";
            }
        }));
        
        columns.add(new Column<>("老会员消费占比", "oldvipjezb", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                double r = (t == null ? 0 : t) * 100;
                return NumberUtils.fromat2(r) + "%";
            }
        }));
        
        columns.add(new Column<>("充值金额", "czje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                // The card and recharge amounts that follow all use the yuan-prefixed,
                // null-as-zero money format.
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("VIP销售额", "vipje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("VIP充值金额", "vipczje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("VIP卡结算金额", "vipjsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("储值金额", "czkczje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        columns.add(new Column<>("储值卡结算金额", "czkjsje", new IFormat<Double>() {
            @Override
            public String format(Double t) {
                return "¥" + NumberUtils.fromat2(t == null ? 0 : t);
            }
        }));
        
        // Rows are numbered in list order before the TableData is built, as in the store table.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSerialNumber(i + 1);
        }
        // The columns are attached in the order they were added, including the optional growth
        // pair.
        TableData<GuidRankEntity.EntitiesBean> tableDatas = new TableData<>("导购排名",
                data, columns.toArray(new Column[0]));
        
        // 设置列点击事件
        tableDatas.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                // An empty code means either a row outside the code column's data or a guide with
                // no code, and both end the click.
                String dyMultiCode = "";
                // The code is read from the code column, which holds the rows the table shows now
                // (update swaps them). A row outside it leaves the code empty and the click is ignored.
                if (dydmColumn.getDatas().size() > row) {
                    dyMultiCode = dydmColumn.getDatas().get(row);
                }
                if (TextUtils.isEmpty(dyMultiCode)) {
                    return;
                }
                // The parent's conditions string is parsed as a JSON object; when parsing yields
                // null, an empty object is used, so the guide filter is still added.
                JSONObject filterObject = JSONObject.parseObject(parentJudge.getConditions());
                if (filterObject == null) {
                    filterObject = new JSONObject();
                }
                // The key DYDM holds a clause limiting the query to the clicked guide: for code
                // A01 the value is DIANYUAN.DYDM IN (''A01''), and an existing DYDM entry is
                // replaced.
                filterObject.put("DYDM", String.format("DIANYUAN.DYDM IN (''%s'')", dyMultiCode));
                // A copy goes to the detail screen, so the host's filter stays unchanged.
                AppConditionEntity detailJudge = new AppConditionEntity();
                // Date type and date range come from the parent unchanged; only the conditions
                // carry the extra guide filter.
                detailJudge.setDateType(parentJudge.getDateType());
                detailJudge.setStartDate(parentJudge.getStartDate());
                detailJudge.setEndDate(parentJudge.getEndDate());
                detailJudge.setConditions(filterObject.toString());
                // 只有名称列可以点击跳转
                if (column == dymcColumn) {
                    // The detail screen opens only for name-column clicks, although the filter
                    // above is built for a click on any cell that has a code.
                    Intent intent = new Intent(context, LingShouHuiZongDetailActivity.class);
                    intent.putExtra("queryType", "");
                    // Type 1 is sent with an empty query type and query value, and the filtered
                    // condition and the menu permission go along as extras.
                    intent.putExtra("type", 1);
                    intent.putExtra("queryValue", "");
                    intent.putExtra("condition", detailJudge);
                    intent.putExtra("permission", menuPermissionsDTO);
                    context.startActivity(intent);
                }
            }
        });
        
        // Same table config as the store table: no title or sequence rulers, colored header, 100dp
        // minimum width and the same paddings.
        tableView.getConfig().setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.table_header)))
                .setMinTableWidth(ScreenUtils.dip2px(context, 100))
                // 设置内边距
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(8));
        // Attaching the data after the config lets the first layout use these settings.
        tableView.setTableData(tableDatas);
    }
}
