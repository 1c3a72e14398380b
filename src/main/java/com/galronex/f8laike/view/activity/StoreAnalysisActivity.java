/*
 * Shows one store's analysis for the conditions and store code taken from the launching intent. At
 * startup it asks StorePresenter for the analysis and shows the selected-time label. When
 * showStoreAnalysisList receives the data, it fills the summary text views, nine stock figures,
 * two grids and a clerk table with a locked header row and first column. Only that callback and
 * the toast and loading callbacks do any work. The detail link opens SaleDetailListActivity with
 * the same conditions object and store code.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.ChongZhiMingXiAdapter;
import com.galronex.f8laike.view.adapter.ShouYingMingXiAdapter;
import com.rmondjone.locktableview.LockTableView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreAnalysisActivity extends XDBaseActivity<IStoreContract.View, StorePresenter> implements IStoreContract.View {
    @BindView(R.id.rcv_shouyingmingxi)
    RecyclerView rcvShouYingMingXi;
    @BindView(R.id.rcv_chongzhimingxi)
    RecyclerView rcvchongzhiMingXi;
    @BindView(R.id.tv_name)
    TextView tvname;
    @BindView(R.id.contentView)
    LinearLayout mContentView;
    /**
     * Several field names differ from their view ids; for example tvzfje is bound to tv_jfhe and
     * tvyesj to tv_mlje. showStoreAnalysisList writes by field name.
     */
    @BindView(R.id.tv_yxyjje)
    TextView tvyxyjje;
    @BindView(R.id.tv_jfhe)
    TextView tvzfje;
    @BindView(R.id.tv_pjzk)
    TextView tvczye;
    @BindView(R.id.tv_jfhs)
    TextView tvczje;
    @BindView(R.id.tv_pjdj)
    TextView tvhkje;
    @BindView(R.id.tv_thjs)
    TextView tvhxzb;
    @BindView(R.id.tv_fhjs)
    TextView tvhyxf;
    @BindView(R.id.tv_fhds)
    TextView tvhyzs;
    @BindView(R.id.tv_thds)
    TextView tvxfrs;
    @BindView(R.id.tv_thje)
    TextView tvxsje;
    @BindView(R.id.tv_fhje)
    TextView tvxssl;
    @BindView(R.id.tv_mlje)
    TextView tvyesj;
    @BindView(R.id.tv_qc)
    TextView tvQc;
    @BindView(R.id.tv_qm)
    TextView tvQm;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_tr)
    TextView tvTr;
    @BindView(R.id.tv_ls)
    TextView tvLs;
    @BindView(R.id.tv_lt)
    TextView tvLt;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    /**
     * Store code from the "store_code" extra; passed to the presenter and to the detail screen.
     */
    String code;
    /**
     * Set only when a "condition" extra is present. initViewsAndEvents and getbuesTime read it
     * without a null check, so the launcher must supply it.
     */
    private AppConditionEntity appConditions;

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("店铺分析");

        Intent intent = getIntent();
        Serializable condition = intent.getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        code = getIntent().getStringExtra("store_code");


        // Requests page 1 with 10 rows. The presenter reports back through showStoreAnalysisList.
        mPresenter.getStoreAnalysisList(appConditions.getDateType(),
                appConditions.getStartDate(),
                appConditions.getEndDate(), 1, 10, appConditions.getConditions(), code);//店铺分析

        setSelectTime(CommonUtils.getTopSelectTime(appConditions));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_analysis;
    }

    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }


    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity storeAnalysisEntity) {
        // A null entity leaves every view as it was. Each section below is filled only when its
        // own data is present.
        if (storeAnalysisEntity != null) {
            StoreAnalysisEntity.StoreBean store = storeAnalysisEntity.getStore();
            if (store != null) {
                // Shown as "name(code)".
                tvname.setText(store.getSdmc() + "(" + store.getSddm() + ")");
                tvxssl.setText(NumberUtils.fromat2(store.getLssl()));//销售数量
                tvxsje.setText("¥" + NumberUtils.fromat2(store.getLsje()));//销售金额
                tvyxyjje.setText("¥" + NumberUtils.fromat2(store.getYxyjje()));//有效业绩
                tvhyxf.setText("¥" + NumberUtils.fromat2(store.getViplsje()));//会员消费
                // The share arrives as a fraction: 0.256 becomes 25.6 before formatting and then
                // gets a percent sign.
                tvhxzb.setText(NumberUtils.fromat2(store.getVipxszb() * 100) + "%");//会员销售占比
                tvhyzs.setText(NumberUtils.fromat2(store.getVipsl()));//会员总数
                tvxfrs.setText(NumberUtils.fromat2(store.getViprs()));//消费人数
                tvczje.setText("¥" + NumberUtils.fromat2(store.getVipczje()));//充值金额
                tvczye.setText("¥" + NumberUtils.fromat2(store.getVipdqye()));//充值余额
                tvzfje.setText("¥" + NumberUtils.fromat2(store.getVipzfje()));//支付金额
                tvhkje.setText("¥" + NumberUtils.fromat2(store.getVipflje()));
                tvyesj.setText(getbuesTime());//营业时间
            }
            List<StoreAnalysisEntity.StoreStockAndSalesBean> storeStockAndSales = storeAnalysisEntity.getStoreStockAndSales();//进销存
            // At least nine entries are required, and they are read out of order: 0→tvQc, 8→tvQm,
            // 1→tvPh, 2→tvPt, 6→tvTc, 5→tvTr, 3→tvLs, 4→tvLt, 7→tvTz. With fewer than nine
            // entries, none of these views change.
            if (storeStockAndSales != null && storeStockAndSales.size() >= 9) {
                tvQc.setText(NumberUtils.fromat2(storeStockAndSales.get(0).getSl()));
                tvQm.setText(NumberUtils.fromat2(storeStockAndSales.get(8).getSl()));
                tvPh.setText(NumberUtils.fromat2(storeStockAndSales.get(1).getSl()));
                tvPt.setText(NumberUtils.fromat2(storeStockAndSales.get(2).getSl()));
                tvTc.setText(NumberUtils.fromat2(storeStockAndSales.get(6).getSl()));
                tvTr.setText(NumberUtils.fromat2(storeStockAndSales.get(5).getSl()));
                tvLs.setText(NumberUtils.fromat2(storeStockAndSales.get(3).getSl()));
                tvLt.setText(NumberUtils.fromat2(storeStockAndSales.get(4).getSl()));
                tvTz.setText(NumberUtils.fromat2(storeStockAndSales.get(7).getSl()));
            }

            // The two settlement lists are passed on without null checks. A null clerk list is
            // replaced by an empty one, so the table shows only its header row.
            List<StoreAnalysisEntity.StoreSettlementsBean> storeSettlements = storeAnalysisEntity.getStoreSettlements();
            initShouYing(storeSettlements);


            List<StoreAnalysisEntity.StoreVIPSettlementsBean> storeVIPSettlements = storeAnalysisEntity.getStoreVIPSettlements();
            initChongZhi(storeVIPSettlements);


            List<StoreAnalysisEntity.StoreClerkPerformancesBean> storeClerkPerformances = storeAnalysisEntity.getStoreClerkPerformances();
            initDaoGouYeJi(storeClerkPerformances != null ? storeClerkPerformances : new ArrayList<StoreAnalysisEntity.StoreClerkPerformancesBean>());

        }
    }

    /**
     * Builds a table as a list of rows whose first row is the header. Each clerk row has eight
     * cells in header order; for example, two clerks give three rows.
     */
    private void initDaoGouYeJi(List<StoreAnalysisEntity.StoreClerkPerformancesBean> storeClerkPerformances) {
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();

        ArrayList<String> headers = new ArrayList<>();
        headers.add("店员");
        headers.add("数量");
        headers.add("金额");
        headers.add("有效业绩金额");
        headers.add("单数");
        headers.add("折扣");
        headers.add("连带率");
        headers.add("客单价");


        mTableDatas.add(headers);
        for (int i = 0; i < storeClerkPerformances.size(); i++) {
            StoreAnalysisEntity.StoreClerkPerformancesBean storeClerkPerformancesBean = storeClerkPerformances.get(i);
            String dymc = storeClerkPerformancesBean.getDymc();//店员
            // Values are turned into text by string concatenation, so they are not run through
            // fromat2 like the summary figures above.
            String lssl = storeClerkPerformancesBean.getLssl() + "";//数量

            String lsje = storeClerkPerformancesBean.getLsje() + "";//金额
            String yxyjje = storeClerkPerformancesBean.getYxyjje() + "";//有效业绩金额
            String xpsl = storeClerkPerformancesBean.getXpsl() + "";//单数
            String pjzk = storeClerkPerformancesBean.getPjzk() + "";//折扣
            String ldl = storeClerkPerformancesBean.getLdl() + "";//连带率
            String kdj = storeClerkPerformancesBean.getKdj() + "";//客单价

            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(dymc);//店员
            stringArrayList.add(lssl);//数量
            stringArrayList.add("¥" + lsje);//金额
            stringArrayList.add("¥" + yxyjje);//有效业绩金额
            stringArrayList.add(xpsl);//单数
            stringArrayList.add(pjzk);//折扣
            stringArrayList.add(ldl);//连带率
            stringArrayList.add(kdj);//客单价

            mTableDatas.add(stringArrayList);
        }
        // Each call creates a new table inside mContentView.
        LockTableView mLockTableView = new LockTableView(this, mContentView, mTableDatas);
        mLockTableView.mChangeColumns.clear();
        // ScreenUtils derives fixed column widths from the header list after the library's
        // changed-column set is cleared.
        ScreenUtils.setColumnWidthsFixed(headers, mLockTableView, this);
        // Locking the first row and first column keeps the headers and clerk names visible while
        // the table scrolls.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //设置最小列宽
                .setTextViewSize(CommonUtils.dip2px(getMContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color) //设置字体颜色
                .setCellPadding(4) //设置单元格内边距(dp)
                .setNullableString(" ") //设置空值填充字符
                .setOnItemSeletor(R.color.translucent_white_95)
                .show();
        // These calls follow show(); both pull-to-refresh and load-more are switched off, because
        // the table shows one fixed result.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//禁用下拉刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);//禁用上拉加载
    }

    /**
     * Lays the list out in three columns with 12 dp spacing converted to pixels; the adapter
     * receives the list exactly as given.
     */
    private void initChongZhi(List<StoreAnalysisEntity.StoreVIPSettlementsBean> storeVIPSettlements) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, CommonUtils.dip2px(this, 12), false);
        rcvchongzhiMingXi.addItemDecoration(spacingItemDecoration);
        rcvchongzhiMingXi.setLayoutManager(gridLayoutManager);
        ChongZhiMingXiAdapter chongZhiMingXiAdapter = new ChongZhiMingXiAdapter(storeVIPSettlements);
        rcvchongzhiMingXi.setAdapter(chongZhiMingXiAdapter);
    }

    /**
     * Uses the same three-column grid and spacing as initChongZhi, applied to the settlement list.
     */
    private void initShouYing(List<StoreAnalysisEntity.StoreSettlementsBean> storeSettlements) {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration spacingItemDecoration1 = new GridSpacingItemDecoration(3, CommonUtils.dip2px(this, 12), false);
        rcvShouYingMingXi.addItemDecoration(spacingItemDecoration1);
        rcvShouYingMingXi.setLayoutManager(gridLayoutManager1);
        ShouYingMingXiAdapter shouYingMingXiAdapter = new ShouYingMingXiAdapter(storeSettlements);
        rcvShouYingMingXi.setAdapter(shouYingMingXiAdapter);
    }

    /**
     * This screen only uses the store analysis result; the remaining contract callbacks do
     * nothing.
     */
    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity storeXiaoLiangMingXiEntity) {

    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean skuDetailBean) {

    }

    @Override
    public void showStoreRankList(StoreRankEntity storeRankEntity) {

    }

    @Override
    public void showGuidRankList(GuidRankEntity guidRankEntityn) {

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity goodsAnallysisCategoryEntityn) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * getDateType must be non-null, because switching on a null String throws
     * NullPointerException. Unknown types give "". Example: "CUSTOM" with start A and end B gives
     * "A~B".
     */
    public String getbuesTime() {
        String selectTime;
        switch (appConditions.getDateType()) {
            case "TODAY":// 今天
                selectTime = DateUtils.getTodayDate();
                break;
            case "YESTERDAY":// 昨天
                selectTime = DateUtils.getLastDayDate();
                break;
            case "WEEK":// 周
                selectTime = DateUtils.getWeekDate();
                break;
            case "MONTH":// 月
                selectTime = DateUtils.getMonthDate();
                break;
            case "CUSTOM":// 自定义
                selectTime = appConditions.getStartDate() + "~" + appConditions.getEndDate();
                break;
            default:
                selectTime = "";
                break;
        }
        // Every "x" in the result, such as one in a DateUtils range, is shown as "~".
        return selectTime.replace("x", "~");
    }

    /**
     * The only handled view is the detail link. It forwards the same conditions object and store
     * code to SaleDetailListActivity without expecting a result.
     */
    @Override
    @OnClick({R.id.tv_daogou_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_daogou_detail:
                Intent intent = new Intent(this, SaleDetailListActivity.class);
                intent.putExtra("condition", getParentJudge());
                intent.putExtra("store_code", code);
                startActivity(intent);
                break;
        }
    }
}
