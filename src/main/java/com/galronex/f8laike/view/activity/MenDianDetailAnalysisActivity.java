/*
 * Shows an analysis screen for one store: it reads filter conditions and a store code from the
 * launching Intent, sends two requests through RankPresenter, and renders what comes back through
 * the IRankContract.View callbacks. showStoreAnalysis fills six period sales amounts, each with
 * its 同比 and 环比 ratio and an up or down arrow, then a clerk table with locked headers, a
 * nine-value stock summary, and two three-column grids. showGuidRankList fills a separate ranking
 * list. The netCount field, shared by addNetCount and deleteNetCount, keeps one loading indicator
 * up while any counted request is outstanding.
 */
package com.galronex.f8laike.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRankContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.presenter.RankPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.MenDianGuidRankAdapter;
import com.galronex.f8laike.view.adapter.SuperVersionChongZhiMingXiAdapter;
import com.galronex.f8laike.view.adapter.SuperVersionShouYingMingXiAdapter;
import com.rmondjone.locktableview.LockTableView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenDianDetailAnalysisActivity extends XDBaseActivity<IRankContract.View, RankPresenter> implements IRankContract.View {
    @BindView(R.id.img_jr_tb)
    ImageView imgjrtb;
    @BindView(R.id.img_jr_hb)
    ImageView imgjrhb;
    @BindView(R.id.img_zr_tb)
    ImageView imgzrtb;
    @BindView(R.id.img_zr_hb)
    ImageView imgzrhb;
    @BindView(R.id.img_week_tb)
    ImageView imgweektb;
    @BindView(R.id.img_week_hb)
    ImageView imgweekhb;
    @BindView(R.id.img_last_week_tb)
    ImageView imglastweektb;
    @BindView(R.id.img_last_week_hb)
    ImageView imglastweekhb;
    @BindView(R.id.img_month_tb)
    ImageView imgmonthtb;
    @BindView(R.id.img_month_hb)
    ImageView imgmonthhb;
    @BindView(R.id.img_last_month_tb)
    ImageView imglastmonthtb;
    @BindView(R.id.img_last_month_hb)
    ImageView imglastmonthhb;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rcv_shouyingmingxi)
    RecyclerView rcvShouYingMingXi;
    @BindView(R.id.rcv_chongzhimingxi)
    RecyclerView rcvchongzhiMingXi;
    @BindView(R.id.tv_jr_tb)
    TextView tvjrtb;
    @BindView(R.id.tv_jr_hb)
    TextView tvjrhb;
    @BindView(R.id.tv_zr_tb)
    TextView tvzrtb;
    @BindView(R.id.tv_zr_hb)
    TextView tvzrhb;
    @BindView(R.id.tv_week_tb)
    TextView tvweektb;
    @BindView(R.id.tv_week_hb)
    TextView tvweekhb;
    @BindView(R.id.tv_last_week_tb)
    TextView tvlastweektb;
    @BindView(R.id.tv_last_week_hb)
    TextView tvlastweekhb;
    @BindView(R.id.tv_month_tb)
    TextView tvmonthtb;
    @BindView(R.id.tv_month_hb)
    TextView tvmonthhb;
    @BindView(R.id.tv_last_month_tb)
    TextView tvlastmonthtb;
    @BindView(R.id.tv_last_month_hb)
    TextView tvlastmonthhb;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.tv_lt)
    TextView tvLt;
    @BindView(R.id.tv_qm)
    TextView tvQm;
    @BindView(R.id.tv_qc)
    TextView tvQc;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_ls)
    TextView tvLs;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_tr)
    TextView tvTr;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_xpb)
    TextView tvxpb;
    @BindView(R.id.rcv_dao_gou_yeji)
    RecyclerView rcvDaoGouYeji;
    @BindView(R.id.tv_jr_je)
    TextView tvjrje;
    @BindView(R.id.tv_zr_je)
    TextView tvzrje;
    @BindView(R.id.tv_week_je)
    TextView tvweekje;
    @BindView(R.id.tv_last_week_je)
    TextView tvlastweekje;
    @BindView(R.id.tv_month_je)
    TextView tvmonthje;
    @BindView(R.id.tv_last_month_je)
    TextView tvlastmonthje;

    /**
     * Filter conditions taken from the "condition" extra; this stays null when the extra is
     * absent, and it is read by getParentJudge, initViewsAndEvents and getbuesTime.
     */
    private AppConditionEntity appConditions;
    /**
     * Store code from the "daima" extra, sent to the server under the key SDDM.
     */
    String code;
    private String type;

    /**
     * Returns the same conditions instance held by this activity, or null when the launching
     * Intent carried none.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_men_dian_detail_analysis;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("店铺分析");
        // The cast below expects an AppConditionEntity; any other Serializable under this key
        // throws ClassCastException.
        Serializable serializable = getIntent().getSerializableExtra("condition");
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
        }
        code = getIntent().getStringExtra("daima");
        // One JSON object serves both requests, so the order of put and toJSONString calls decides
        // what each request contains.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("DateType",appConditions.getDateType());
        jsonObject.put("BeginDate",appConditions.getStartDate());
        jsonObject.put("EndDate",appConditions.getEndDate());
        jsonObject.put("SDDM",code);
        // The string is serialized before the sort keys are added, so this analysis request, page
        // 1 with size 10, carries only DateType, BeginDate, EndDate and SDDM.
        mPresenter.getStoreAnalysisList(1,10,  jsonObject.toJSONString());
        // Adding Pxname and SX afterwards affects only the second request, which carries all six
        // keys and passes Integer.MAX_VALUE as the page size so no page limit comes from this
        // side.
        jsonObject.put("Pxname","XSJE");
        jsonObject.put("SX","1");
        mPresenter.getGuidRankList(1,Integer.MAX_VALUE,jsonObject.toJSONString());
    }

    /**
     * Number of requests counted as in flight; every addNetCount must be matched by one
     * deleteNetCount for the loader to go away.
     */
    int netCount = 0;

    @Override
    public void addNetCount() {
        // Only the step from 0 to 1 shows the loader, so overlapping requests show it once; for
        // example, two adds then one delete leave the count at 1 with the loader still visible.
        if (netCount == 0)
            showLoading("");
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        netCount--;
        if (netCount == 0)
            baseHideLoading();
    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleList) {

    }

    @Override
    public RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void showErrorType(int EMPTY_TYPE) {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showGuidRankList(MenDianGuidRankEntity guidRankEntity) {
        // A null or empty result leaves the list as it was, keeping any earlier adapter.
        if(guidRankEntity != null && guidRankEntity.getEntities() != null && guidRankEntity.getEntities().size() > 0){
            // Each non-empty delivery gets a new layout manager and adapter, replacing the
            // previous contents instead of appending to them.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcvDaoGouYeji.setLayoutManager(layoutManager);
            MenDianGuidRankAdapter adapter = new MenDianGuidRankAdapter(guidRankEntity.getEntities());
            rcvDaoGouYeji.setAdapter(adapter);
        }
    }
    /**
     * Builds the table as a list of string rows: the header is row 0, then one row per clerk whose
     * six cells follow the header order. The finished table is rendered into llContent by
     * LockTableView.
     */
    private void initDaoGouYeJi(List<MenDianDetailAnalysisEntity.ScStoreClerkPerformancesDTO> scStSalesList){
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        ArrayList<String> TableTitle = new ArrayList<>();
        TableTitle.add("排名");
        TableTitle.add("导购");
        TableTitle.add("当日指标");
        TableTitle.add("当月指标");
        TableTitle.add("完成比例");
        TableTitle.add("未完成业绩");
        tableDatas.add(TableTitle);
        for (int i = 0; i < scStSalesList.size(); i++) {
            MenDianDetailAnalysisEntity.ScStoreClerkPerformancesDTO clerkPerformance = scStSalesList.get(i);
            // Prefixing with "" turns each value into a String, and every numeric field goes
            // through NumberUtils.fromat2 before display.
            String Seqno = "" + NumberUtils.fromat2(clerkPerformance.getSeqno());
            String Dymc = "" + CommonUtils.getString(clerkPerformance.getDymc());//导购
            String Rmbje = "" + NumberUtils.fromat2(clerkPerformance.getRmbje());// 当日指标
            String Mbje = "" + NumberUtils.fromat2(clerkPerformance.getMbje());//当月指标
            // The ratio becomes a percentage: a Dbl of 0.85 is passed as 85.0 to fromat2, and "%"
            // is appended.
            String Dbl = NumberUtils.fromat2(clerkPerformance.getDbl() * 100) + "" + "%";//完成比例
            String Mbcyje = "" + NumberUtils.fromat2(clerkPerformance.getMbcyje());//未完成业绩


            ArrayList<String> tablebody = new ArrayList<>();
            tablebody.add(Seqno);
            tablebody.add(Dymc);
            tablebody.add(Rmbje);
            tablebody.add(Mbje);
            tablebody.add(Dbl);
            tablebody.add(Mbcyje);
            tableDatas.add(tablebody);
        }
        // The table receives the header row together with the data rows, so the header is the
        // first row that setLockFristRow keeps fixed.
        LockTableView mLockTableView = new LockTableView(MenDianDetailAnalysisActivity.this, llContent, tableDatas);
        mLockTableView.mChangeColumns.clear();
        // mChangeColumns is emptied before ScreenUtils sets the column widths, which are derived
        // from the header titles.
        ScreenUtils.setColumnWidthsFixed(TableTitle, mLockTableView, MenDianDetailAnalysisActivity.this);
        // Locking the first row and first column keeps the headers and the rank column visible
        // while the rest scrolls; the text size passed in is the pixel value of 4 dp from dip2px.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)//设置最小的列宽
                .setTextViewSize(CommonUtils.dip2px(getMContext(), 4))//字体大小
                .setFristRowBackGroudColor(R.color.table_header)//背景颜色
                .setTableHeadTextColor(R.color.charts_nomal_text_color)//表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color)//表格字体颜色
                .setCellPadding(4)//内边距
                .setNullableString(" ")//空的默认值
                .setOnItemSeletor(R.color.translucent_white_95)//点击高亮
                .show();

        //单纯的显示 禁止刷新和加载更多（上拉刷新、下拉加载更多）
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**根据日期类型给出时间 eg 1.TODAY
     * @return  String
     */
    public String getbuesTime(){
        // Picks a date text from the condition's DateType: for example, "TODAY" uses
        // DateUtils.getTodayDate(), and "CUSTOM" with start "A" and end "B" gives "A~B".
        String statisticsType = appConditions.getDateType();
        String buestime = "";
        switch (statisticsType){
            case "TODAY":
                buestime = DateUtils.getTodayDate();
                break;
            case "YESTERDAY":
                buestime = DateUtils.getLastDayDate();
                break;
            case "WEEK":
                buestime = DateUtils.getWeekDate();
                break;
            case "MONTH":
                buestime = DateUtils.getMonthDate();
                break;
            case "CUSTOM":
                buestime = appConditions.getStartDate()+"~"+appConditions.getEndDate();
                break;
            // Any other DateType leaves the result as the empty string.
            default:
                break;
        }
        // Every "x" in the chosen text is replaced with "~", and this applies to the CUSTOM start
        // and end dates as well.
        return buestime.replace("x","~");
    }

    /**
     * Writes two ratios scaled to percentages with an arrow for each: a 同比 of 0.125 shows
     * fromat2(12.5)+"%" with the red up icon, and a 环比 of -0.03 shows fromat2(-3.0)+"%" with the
     * green down icon.
     */
    public void showValue(TextView tvzrtb,ImageView imgzrtb,double zrtbl,TextView tvzrhb,ImageView imgzrhb,double zrhbl){
        tvzrtb.setText("同比："+NumberUtils.fromat2(zrtbl*100)+"%");
        tvzrhb.setText("环比："+NumberUtils.fromat2(zrhbl*100)+"%");
        // A ratio of exactly zero counts as up and gets the red arrow.
        if(zrtbl*100 >= 0){
            imgzrtb.setImageResource(R.mipmap.ic_red_up);
        }else{
            imgzrtb.setImageResource(R.mipmap.ic_green_down);
        }
        if(zrhbl*100 >= 0){
            imgzrhb.setImageResource(R.mipmap.ic_red_up);
        }else{
            imgzrhb.setImageResource(R.mipmap.ic_green_down);
        }
    }
    @Override
    public void showStoreRankList(MenDianRankEntity menDianRankEntity) {

    }

    @Override
    public void showStoreAnalysis(MenDianDetailAnalysisEntity analysisEntity) {
        // Each part of the response is checked on its own, so a partial result still fills the
        // sections whose data is present.
        if(analysisEntity !=null){
            if(analysisEntity.getStorePerformance() != null ){
                MenDianDetailAnalysisEntity.StorePerformanceDTO storePerformance = analysisEntity.getStorePerformance();
                // Each of the six periods gets its sales amount prefixed with "¥", then its two
                // ratios through showValue, with each period's own text and image views passed in.
                tvjrje.setText("¥"+NumberUtils.fromat2(storePerformance.getJr_xsje()));
                showValue(tvjrtb,imgjrtb,storePerformance.getJrtbl(),tvjrhb,imgjrhb,storePerformance.getJrhbl());
                tvzrje.setText("¥"+NumberUtils.fromat2(storePerformance.getZr_xsje()));
                showValue(tvzrtb,imgzrtb,storePerformance.getZrtbl(),tvzrhb,imgzrhb,storePerformance.getZrhbl());

                tvweekje.setText("¥"+NumberUtils.fromat2(storePerformance.getBz_xsje()));
                showValue(tvweektb,imgweektb,storePerformance.getBztbl(),tvweekhb,imgweekhb,storePerformance.getBzhbl());
                tvlastweekje.setText("¥"+NumberUtils.fromat2(storePerformance.getSz_xsje()));
                showValue(tvlastweektb,imglastweektb,storePerformance.getSztbl(),tvlastweekhb,imglastweekhb,storePerformance.getSzhbl());
                tvmonthje.setText("¥"+NumberUtils.fromat2(storePerformance.getBy_xsje()));
                showValue(tvmonthtb,imgmonthtb,storePerformance.getBytbl(),tvmonthhb,imgmonthhb,storePerformance.getByhbl());
                tvlastmonthje.setText("¥"+NumberUtils.fromat2(storePerformance.getSy_xsje()));
                showValue(tvlastmonthtb,imglastmonthtb,storePerformance.getSytbl(),tvlastmonthhb,imglastmonthhb,storePerformance.getSyhbl());
            }
          if(analysisEntity.getScStoreClerkPerformances() != null ){
              initDaoGouYeJi(analysisEntity.getScStoreClerkPerformances());
          }
          // initJXC is called without a check here because it tests the stock list itself.
          initJXC(analysisEntity);
          if(analysisEntity.getStoreSettlements() != null ){
              initShouYing(analysisEntity.getStoreSettlements());
          }
          if(analysisEntity.getStoreVIPSettlements() != null ){
              initChongZhi(analysisEntity.getStoreVIPSettlements());
          }
        }
    }

    /**
     * Lays out the recharge items in a three-column grid, with the spacing set from 12 dp
     * converted to pixels by dip2px.
     */
    private  void initChongZhi(List<MenDianDetailAnalysisEntity.StoreVIPSettlementsDTO> list){
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, CommonUtils.dip2px(this,12), false);
        rcvchongzhiMingXi.addItemDecoration(decoration);
        rcvchongzhiMingXi.setLayoutManager(layoutManager);
        SuperVersionChongZhiMingXiAdapter adapter = new SuperVersionChongZhiMingXiAdapter(list);
        rcvchongzhiMingXi.setAdapter(adapter);
    }

    /**
     * Uses the same three-column grid and 12 dp spacing as initChongZhi, but with the settlement
     * adapter and its own RecyclerView.
     */
    private  void initShouYing(List<MenDianDetailAnalysisEntity.StoreSettlementsDTO> list){
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, CommonUtils.dip2px(this,12), false);
        rcvShouYingMingXi.addItemDecoration(decoration);
        rcvShouYingMingXi.setLayoutManager(layoutManager);
        SuperVersionShouYingMingXiAdapter adapter = new SuperVersionShouYingMingXiAdapter(list);
        rcvShouYingMingXi.setAdapter(adapter);
    }

    private void initJXC(MenDianDetailAnalysisEntity analysisEntity){
        List<MenDianDetailAnalysisEntity.StoreStockAndSalesDTO> storeStockAndSales = analysisEntity.getStoreStockAndSales();
        // The stock list is read by fixed position, so at least 9 entries are needed; with fewer,
        // none of these views change, including tvxpb.
        if(storeStockAndSales != null && storeStockAndSales.size() >= 9){
            // Position map: 0 goes to tvQc, 1 to tvPh, 2 to tvPt, 3 to tvLs, 4 to tvLt, 5 to tvTr,
            // 6 to tvTc, 7 to tvTz and 8 to tvQm, each showing the entry's getSl().
            tvQc.setText(NumberUtils.fromat2(storeStockAndSales.get(0).getSl()));
            tvQm.setText(NumberUtils.fromat2(storeStockAndSales.get(8).getSl()));
            tvPh.setText(NumberUtils.fromat2(storeStockAndSales.get(1).getSl()));
            tvPt.setText(NumberUtils.fromat2(storeStockAndSales.get(2).getSl()));
            tvTc.setText(NumberUtils.fromat2(storeStockAndSales.get(6).getSl()));
            tvTr.setText(NumberUtils.fromat2(storeStockAndSales.get(5).getSl()));
            tvLs.setText(NumberUtils.fromat2(storeStockAndSales.get(3).getSl()));
            tvLt.setText(NumberUtils.fromat2(storeStockAndSales.get(4).getSl()));
            tvTz.setText(NumberUtils.fromat2(storeStockAndSales.get(7).getSl()));
            // Xpb is a ratio shown as a percentage, so a value of 0.4 displays as
            // fromat2(40.0)+"%".
            tvxpb.setText(NumberUtils.fromat2(analysisEntity.getXpb()*100)+"%");
        }
    }

}
