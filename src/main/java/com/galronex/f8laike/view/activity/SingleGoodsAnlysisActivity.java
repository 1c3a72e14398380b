/*
 * Shows a single-goods analysis screen for the goods code and filter conditions passed in the
 * intent. On start it uses the menu MSA2701 field permissions to show or hide the purchase-price
 * and brand rows, builds a JSON query and asks the presenter to load the analysis. The presenter
 * answers through showSingleGoodsAnlysis, which fills the header views and builds a per-store
 * SmartTable. Tapping a sales cell fetches that store's SKU stock through NetworkUtils and shows a
 * color-by-size pivot in a reused popup. Tapping a stock cell opens the inventory detail screen;
 * code and appConditions are shared by all these paths.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.GoodsDkfxskuBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.rmondjone.locktableview.LockTableView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 单品分析列表
 */
public class SingleGoodsAnlysisActivity extends XDBaseActivity<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {

    @BindView(R.id.img_goods)
    ImageView imgGoods;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dalei)
    TextView categoryText;
    /**
     * Receives the ppmc value in showSingleGoodsAnlysis, even though it is bound to view id
     * tv_whole_fahuochengben.
     */
    @BindView(R.id.tv_whole_fahuochengben)
    TextView brandText;

    /**
     * Shows the ssrq value only when isShowRq is true, otherwise "*"; tvssts below follows the
     * same rule for ssdays.
     */
    @BindView(R.id.tv_shangshiriqi)
    TextView tvssrq;

    @BindView(R.id.tv_shangshitianshu)
    TextView tvssts;

    @BindView(R.id.tv_jinjia)
    TextView tvbzjj;

    @BindView(R.id.tv_shoujia)
    TextView tvbzsj;

    /**
     * Container that only initTable fills with a LockTableView; initTableNew draws into the
     * SmartTable instead.
     */
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;

    /**
     * Shown or hidden by the BZJJ field permission; llPP below follows PPMC the same way.
     */
    @BindView(R.id.ll_jj)
    LinearLayout llJJ;

    @BindView(R.id.ll_pp)
    LinearLayout llPP;

    /**
     * Clicking it opens SingleGoodsAnlysisDetailActivity with the same condition and goods code
     * this screen received.
     */
    @BindView(R.id.ll_single_goods_detail)
    LinearLayout llDetail;

    String type;
    /**
     * Goods code from the "procode_code" extra, sent as SPDM in both the analysis query and the
     * SKU query in getKcData.
     */
    private String code;
    /**
     * Filter conditions from the "condition" extra, supplying the date type, date range and any
     * extra JSON conditions.
     */
    private AppConditionEntity appConditions;

    /**
     * Read from SPUtils key IS_SHOW_RQ with default false, so the date fields stay masked unless
     * that flag has been stored as true.
     */
    private boolean isShowRq;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("单品分析");
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ",false);

        // Keeps the first node whose menu code is MSA2701 from the app-wide permission list; its
        // field permissions drive the row visibility below.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>  displayListChildren =
                BaseApplication.mInstance.displayListChildren;
        for (int i = 0; i < displayListChildren.size(); i++) {
            if (displayListChildren.get(i).getMenuCode().equals("MSA2701")){
                child=displayListChildren.get(i);
                break;
            }
        }
        // Field codes are compared after toUpperCase, so "bzjj" also matches. Codes other than
        // BZJJ and PPMC are ignored, and if a code appears twice the later entry decides.
        for (int i = 0; i < child.getFieldPermission().size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO chil = child.getFieldPermission().get(i);
            if (chil.getFieldCode().toUpperCase().equals("BZJJ")){
                if (chil.isHasPermission()){
                    llJJ.setVisibility(View.VISIBLE);
                }else {
                    llJJ.setVisibility(View.GONE);
                }
            }else if (chil.getFieldCode().toUpperCase().equals("PPMC")){
                if (chil.isHasPermission()){
                    llPP.setVisibility(View.VISIBLE);
                }else {
                    llPP.setVisibility(View.GONE);
                }
            }
        }
        code = getIntent().getStringExtra("procode_code");
        // The extra is cast only when present; appConditions is then read unconditionally below.
        Serializable condition = getIntent().getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        // An existing conditions string is parsed and extended. The four keys put below overwrite
        // any same-named keys in it, so {"SPDM":"X","A":1} with code "Y" becomes
        // {"SPDM":"Y","A":1,...}.
        JSONObject jsonObject;
        if (TextUtils.isEmpty(appConditions.getConditions())) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(appConditions.getConditions());
        }
        jsonObject.put("SPDM", code);

        jsonObject.put("DateType", appConditions.getDateType());
        jsonObject.put("BeginDate", appConditions.getStartDate());
        jsonObject.put("EndDate", appConditions.getEndDate());
        LogUtils.i(jsonObject.toJSONString());
        // Page 1 with a page size of Integer.MAX_VALUE asks for every store row in one page; the
        // result comes back through showSingleGoodsAnlysis.
        mPresenter.getSingleGoodsAnlysis(1, Integer.MAX_VALUE,jsonObject.toJSONString(), code);
        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingleGoodsAnlysisActivity.this, SingleGoodsAnlysisDetailActivity.class);
                intent.putExtra("condition", appConditions);
                intent.putExtra("procode_code", code);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_goods;
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    /**
     * Contract callbacks that this screen has no use for are left with empty bodies.
     */
    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCount) {

    }

    /**
     * The MSA2701 permission node found in initViewsAndEvents.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child;

    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity inventoryDetail) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity inventoryDetail) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity distributionDetailEntity) {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showTop10(GoodTop10Entity goodTop10Entity) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity caiGouDetailEntity) {

    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity singleMoveblePinEntity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity singleGoodsAnlysisEntity) {
        SingleGoodsAnlysisEntity.AttributeBean attribute = singleGoodsAnlysisEntity.getAttribute();
        // Shows the goods name followed by its code in parentheses.
        tvName.setText(attribute.getSpmc() + CommonUtils.getString("(" + attribute.getSpdm() + ")"));
        brandText.setText(CommonUtils.getString(attribute.getPpmc()));
        categoryText.setText(CommonUtils.getString(attribute.getDlmc()));
        tvssrq.setText(isShowRq?CommonUtils.getString(attribute.getSsrq()):"*");
        // The cast to int drops the fraction, so 12.8 days is shown as "12".
        tvssts.setText(isShowRq?CommonUtils.getString("" + (int)attribute.getSsdays()):"*");
        tvbzjj.setText(CommonUtils.getString("" + attribute.getBzjj()));
        tvbzsj.setText(CommonUtils.getString("" + attribute.getBzsj()));

        GlideUtils.with(this, attribute.getPicurl(), R.mipmap.ic_placeholder, imgGoods);
        // The preview opens only when picurls is non-null and always starts at index 0; an empty
        // list still starts it. imgList is created as an ArrayList, so the cast needed by
        // putStringArrayListExtra holds.
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                List<String> picurls = attribute.getPicurls();
                if (picurls != null) {
                    imgList.addAll(picurls);
                    Intent intent1 = new Intent(SingleGoodsAnlysisActivity.this, ImgPreviewActivity.class);
                    intent1.putStringArrayListExtra("imgUrlList", (ArrayList<String>) imgList);
                    intent1.putExtra("index", 0);
                    startActivity(intent1);
                }

            }
        });

        initTableNew(singleGoodsAnlysisEntity);
    }

    /**
     * Maps each column to a field name of StoreSingleGoodsInventoriesBean and binds the per-store
     * rows; the store column is fixed so it stays visible when scrolling sideways.
     */
    private void initTableNew(SingleGoodsAnlysisEntity singleGoodsAnlysisEntity) {
        SmartTable table = findViewById(R.id.smartTable);
        table.setVisibility(View.VISIBLE);
        List<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean> tableList = singleGoodsAnlysisEntity.getStoreSingleGoodsInventories();
        Column<String> column = new Column<String>("门店", "sdmc");
        column.setFixed(true);
        // A null date becomes an empty string, and a value containing "T" keeps only the text
        // before the first "T"; anything else is shown unchanged.
        Column<String> column1 = new Column<String>("到货日期", "dhrq",new IFormat<String>(){

            @Override
            public String format(String s) {
               if (s ==null){
                   return  "";
               }
                if (s.contains("T")){
                    return s.split("T")[0];
                }
                return s;
            }
        });
        // The turnover, sales and stock columns all format their numbers through
        // NumberUtils.fromat2.
        Column<Double> column2 = new Column<Double>("周转天数", "zzdays",new IFormat<Double>(){

            @Override
            public String format(Double aDouble) {
                return NumberUtils.fromat2(aDouble);
            }
        });
        Column<Double> column3 = new Column<Double>("销量", "xssl",new IFormat<Double>(){

            @Override
            public String format(Double aDouble) {
                return NumberUtils.fromat2(aDouble);
            }
        });
        Column<Double> column4 = new Column<Double>("库存", "kcsl",new IFormat<Double>(){

            @Override
            public String format(Double aDouble) {
                return NumberUtils.fromat2(aDouble);
            }
        });
        // Sales and stock cells are drawn blue and underlined to mark them as tappable.
        // Underlining is switched off after drawing so later text drawn with the same Paint is not
        // underlined.
        column3.setDrawFormat(new TextDrawFormat<Double>(){
            @Override
            protected void drawText(Canvas canvas, String content, Rect rect, Paint paint) {
                paint.setColor(Color.parseColor("#007BFF")); // 设置文字颜色
                paint.setUnderlineText(true);
                super.drawText(canvas, content, rect, paint);
                paint.setUnderlineText(false);
            }
        });
        column4.setDrawFormat(new TextDrawFormat<Double>(){
            @Override
            protected void drawText(Canvas canvas, String content, Rect rect, Paint paint) {
                paint.setColor(Color.parseColor("#007BFF")); // 设置文字颜色
                paint.setUnderlineText(true);
                super.drawText(canvas, content, rect, paint);
                paint.setUnderlineText(false);
            }
        });
        // The sell-through value is a fraction and is scaled before formatting, so 0.25 is passed
        // as 25.0 to fromat2 and gets a "%" suffix.
        Column<Double> column5 = new Column<Double>("售罄率", "xsql",new IFormat<Double>(){
            @Override
            public String format(Double aDouble) {
                return NumberUtils.fromat2(aDouble*100)+"%";
            }
        });

        TableData<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean> tableData = new TableData<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean>("单品分析", tableList, column, column1, column2,column3,column4,column5);
        // The row index looks up the store code (sddm) in tableList, and nothing happens for an
        // out-of-range row or an empty code. The column is matched by identity: sales opens the
        // SKU popup, stock opens the inventory detail.
        tableData.setOnItemClickListener(new TableData.OnItemClickListener<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean>(){

            @Override
            public void onClick(Column column, String value, SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean bean, int col, int row) {
                String code ="";
                if (tableList.size()>row){
                    code  = tableList.get(row).getSddm();
                }
                if (TextUtils.isEmpty(code )) return;
                if (column == column3){
                    getKcData(table,code);
                }else if (column == column4){
                    Intent intent = new Intent(SingleGoodsAnlysisActivity.this, InventoryDetailActivity.class);
                    // kc_type is 1 only when the ERP type is 1, otherwise 0. The outer this is
                    // needed for store_code because the local code here holds the store code and
                    // hides the field.
                    intent.putExtra("kc_type", UserManager.getErpType() != 1 ? 0 : 1);
                    intent.putExtra("store_code", SingleGoodsAnlysisActivity.this.code);
                    intent.putExtra("condition", appConditions);
                    startActivity(intent);
                }

            }
        });

        // Hides the table title and both sequence bars, colors the header, sets a 100dp minimum
        // width and 12dp vertical padding for header and cells.
        table.getConfig().setShowTableTitle(false).setShowXSequence(false).setShowYSequence(false).setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.table_header))).setMinTableWidth(ScreenUtils.dip2px(this,100)).setColumnTitleVerticalPadding(ConvertUtils.dp2px(12)).setVerticalPadding(ConvertUtils.dp2px(12));
        table.setTableData(tableData);
    }

    /**
     * Draws the same six columns with LockTableView into linearLayout and hides the SmartTable.
     * Row 0 of mTableDatas is the header, and each data row is built as formatted strings.
     */
    private void initTable(SingleGoodsAnlysisEntity singleGoodsAnlysisEntity) {
        linearLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.smartTable).setVisibility(View.GONE);
        List<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean> tableList = singleGoodsAnlysisEntity.getStoreSingleGoodsInventories();
        // 设置表格 数据
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        ArrayList<String> tableHeadData = new ArrayList<>();
        tableHeadData.add("门店");
        tableHeadData.add("到货日期");
        tableHeadData.add("周转天数");
        tableHeadData.add("销量");
        tableHeadData.add("库存");
        tableHeadData.add("售罄率");

        mTableDatas.add(tableHeadData);
        // 设置表中内容数据

        for (int i = 0; i < tableList.size(); i++) {
            SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean checkBean = tableList.get(i);
            ArrayList<String> ms = new ArrayList<String>();
            String mdmc = "" + CommonUtils.getString(checkBean.getSdmc());
            // Dates are cut at the first "T" the same way as in initTableNew's date column.
            String dhrq = checkBean.getDhrq()!=null && checkBean.getDhrq().contains("T")?CommonUtils.getString(checkBean.getDhrq().split("T")[0]):CommonUtils.getString(checkBean.getDhrq());
            String zzdays = "" + NumberUtils.fromat2(checkBean.getZzdays());
            String xssl = "" + NumberUtils.fromat2(checkBean.getXssl());
            String kcsl = "" + NumberUtils.fromat2(checkBean.getKcsl());
            // Sell-through is scaled by 100 before formatting, so 0.4 becomes fromat2(40.0)
            // followed by "%".
            String sxl = NumberUtils.fromat2(checkBean.getXsql()*100d)+"%";
            ms.add(mdmc);
            ms.add(dhrq);
            ms.add(zzdays);
            ms.add(xssl);
            ms.add(kcsl);
            ms.add(sxl);
            mTableDatas.add(ms);
        }
        LockTableView mLockTableView = new LockTableView(this, linearLayout, mTableDatas);
        // mChangeColumns is cleared before setColumnWidthsFixed applies widths for the six header
        // columns.
        mLockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidthsFixed(tableHeadData, mLockTableView, this);
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //设置最小的列宽
                .setTextViewSize(CommonUtils.dip2px(this, 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) // 表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) // 表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)//设置单元格的內边距，防止出现长宽相等的误差
                .setNullableString(" ") //空值替换值
                .setOnItemSeletor(R.color.translucent_white_95) //行或列选中 色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {

                        // Position 0 is the header row in mTableDatas, so subtracting one maps
                        // table position 1 to tableList index 0.
                        position = position - 1;
                        String code = "";
                        if (tableList.size() > position) {
                            code = tableList.get(position).getSddm();
                            LogUtils.i(position + "======" + code);
                            getKcData(item, code);
                        }

                    }
                }).show();
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * Created on the first SKU popup and reused; each call to showConfirmDialog2 replaces its
     * content view.
     */
    private PopupWindow popupwindow;

    /**
     * Queries SKU stock for goods this.code at store code (KHDM), adding the date filters only
     * when appConditions is set. The loading indicator is hidden on both success and failure. The
     * popup is shown only on API 24 and above because showConfirmDialog2 uses Map.putIfAbsent,
     * merge and getOrDefault, which start at that level.
     */
    private void getKcData(View item, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("SPDM", this.code);
        jsonObject.put("KHDM", code);
        if (appConditions != null) {
            jsonObject.put("DateType", appConditions.getDateType());
            jsonObject.put("BeginDate", appConditions.getStartDate());
            jsonObject.put("EndDate", appConditions.getEndDate());
        }
        baseShowLoading("");
        NetworkUtils.getGoodsDkfxsku(jsonObject.toJSONString(), "1", String.valueOf(Integer.MAX_VALUE), new NetworkUtils.ApiCallback<List<GoodsDkfxskuBean>>() {
            @Override
            public void onSuccess(List<GoodsDkfxskuBean> bean) {
                baseHideLoading();
                if (bean == null) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showConfirmDialog2(item, bean);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });
    }

    /**
     * Builds a color-by-size pivot of stock with a total column and a total row, then shows it
     * centred in the shared popup.
     */
    public void showConfirmDialog2(View view, List<GoodsDkfxskuBean> bean) {
        if (popupwindow == null) {
            popupwindow = new PopupWindow(this);
            popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout linearLayout1 = new LinearLayout(this);
        // 用于存储底层List<ArrayList<String>>
        ArrayList<ArrayList<String>> underlyingList = new ArrayList<>();

        // 表头行
        ArrayList<String> na = new ArrayList<>();
        na.add("颜色/尺码");
        // LinkedHashSet removes duplicate sizes while keeping first-seen order, which follows the
        // ggwz2 sort below.
        Set<String> goods2Set = new LinkedHashSet<>();


        // 首先按ggwz2排序
        Collections.sort(bean, new Comparator<GoodsDkfxskuBean>() {
            @Override
            public int compare(GoodsDkfxskuBean o1, GoodsDkfxskuBean o2) {
                return Integer.compare(o1.getGgwz2(), o2.getGgwz2());
            }
        });

        // 提取gg2mc字段去重并填充到表头
        for (GoodsDkfxskuBean item : bean) {
            goods2Set.add(item.getGg2mc());
        }
        na.addAll(goods2Set);
        underlyingList.add(na);

        // 尺码（gg2mc）去重，按颜色（gg1mc）汇总数量
        Set<String> goods1Set = new LinkedHashSet<>();
        // Colors are keyed in a HashMap, so the order of color rows is not tied to the input
        // order.
        Map<String, Map<String, Integer>> colorMap = new HashMap<>();
        for (GoodsDkfxskuBean item : bean) {
            String gg1mc = item.getGg1mc();
            String gg2mc = item.getGg2mc();
            // The stock count is cast to int, dropping any fraction, e.g. 2.7 counts as 2.
            int sl = (int)item.getSl();//庫存數
            // goods1Set collects gg2mc in the same order as goods2Set, so each row's quantity
            // cells line up with the header's size columns.
            goods1Set.add(item.getGg2mc());

            // 初始化Map
            colorMap.putIfAbsent(gg1mc, new HashMap<>());
            Map<String, Integer> sizeMap = colorMap.get(gg1mc);
            // merge sums duplicate color/size entries. For example, (red,S,2), (red,S,3) and
            // (blue,M,1) give red {S=5} and blue {M=1}.
            sizeMap.merge(gg2mc, sl, Integer::sum);
        }

        // 构建表格内容
        for (Map.Entry<String, Map<String, Integer>> colorEntry : colorMap.entrySet()) {
            String color = colorEntry.getKey();
            ArrayList<String> row = new ArrayList<>();
            row.add(color);

            Map<String, Integer> sizeQuantityMap = colorEntry.getValue();
            for (String size : goods1Set) {
                // A size a color never had is filled with 0, so the example rows become [red,5,0]
                // and [blue,0,1].
                int quantity = sizeQuantityMap.getOrDefault(size, 0);
                row.add(String.valueOf(quantity));
            }
            underlyingList.add(row);
        }
        // The total header is added only after the data rows are built, so the size loop above
        // does not see it.
        na.add("合计");
        // 处理每一行的合计
        for (int i = 1; i < underlyingList.size(); i++) {
            ArrayList<String> row = underlyingList.get(i);
            int sum = 0;
            for (int j = 1; j < row.size(); j++) { // 跳过第一列（颜色）
                sum += Integer.parseInt(row.get(j));
            }
            row.add(String.valueOf(sum));
        }

        // 计算每一列的合计并添加“合计”行
        ArrayList<String> totalRow = new ArrayList<>();
        totalRow.add("合计");

        // The column loop runs to the header width, which now includes the total column, so the
        // last cell is the grand total: [合计,5,1,6] in the example. With an empty list the result
        // is only the header and [合计,0].
        for (int j = 1; j < underlyingList.get(0).size(); j++) { // 跳过第一列（尺码标题）
            int columnSum = 0;
            for (int i = 1; i < underlyingList.size(); i++) { // 跳过表头行
                columnSum += Integer.parseInt(underlyingList.get(i).get(j));
            }
            totalRow.add(String.valueOf(columnSum));
        }
        underlyingList.add(totalRow);

        // 使用underlyingList填充表格
        LockTableView mLockTableView = new LockTableView(this, linearLayout1, underlyingList);
        // Neither the first row nor the first column is locked in this small popup table;
        // pull-refresh and load-more are turned off after show.
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setMinColumnWidth(30) //设置最小的列宽
                .setTextViewSize(CommonUtils.dip2px(this, 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) // 表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) // 表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)//设置单元格的內边距，防止出现长宽相等的误差
                .setNullableString(" ") //空值替换值
                .setOnItemSeletor(R.color.translucent_white_95) //行或列选中 色
                .show();
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

        popupwindow.setContentView(linearLayout1);
        //用ColorDrawable使此对话框背景为透明
        ColorDrawable colorDrawable = new ColorDrawable(0);
        popupwindow.setBackgroundDrawable(colorDrawable);
        /* 点击窗口外部区域消失 */
        popupwindow.setOutsideTouchable(true);

        ChartsUtils.showPopupInCenter(this, popupwindow);
    }

    @Override
    public void showGoodsColors(GoodsColorsBean bean) {

    }

    /**
     * Loading calls from the presenter reuse the base activity's indicator, the same one getKcData
     * uses.
     */
    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }
}
