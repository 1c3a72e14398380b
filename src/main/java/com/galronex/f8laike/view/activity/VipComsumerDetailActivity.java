/*
 * Shows one member's consumption detail: a header with the member's info fields and a horizontal
 * bar chart of spending grouped by the selected tab, above a list loaded ten rows per page. Filter
 * conditions passed in the intent as "condition" feed every presenter request. Opening the screen
 * resets index to 1, clears the list and calls getList, which on page 1 also fires the two header
 * requests. Results come back through showhyxxList, showXfjgList and showXFLSList, and the header
 * is redrawn after each of its two responses, so either part can appear first. Load-more then
 * requests the following pages until the server's page count is passed.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.presenter.VipAnalysisPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.VipComsummerDetailAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipComsumerDetailActivity extends XDBaseActivity<IVipAnalysisContract.View, VipAnalysisPresenter>
        implements IVipAnalysisContract.View, OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    /**
     * Conditions read from the intent extra; they must be set before getList runs, since each
     * request reads their fields.
     */
    AppConditionEntity appConditions;
    /**
     * Backing list handed to the adapter; clearList empties it in place, so the adapter keeps this
     * same instance.
     */
    List<XiaoFeiLiuShuiEntity.EntitiesDTO> list = new ArrayList<>();
    private VipComsummerDetailAdapter adapter;

    /**
     * Latest info response; set to null before each header request, so addHeaderView skips the
     * info block until the new response arrives.
     */
    VipInfoEntity data;
    /**
     * Latest chart rows; also reset to null before each header request, so the chart shows the
     * placeholder until they arrive.
     */
    List<VIPJieGouEntity> jglist;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Next page number to request, starting at 1; it advances only after a page with content
     * arrives.
     */
    int index;
    /**
     * TYPE value added to the chart request; the radio group sets it to "PP", "DL" or "NF".
     */
    String currentTab = "PP";
    /**
     * Counts header responses since the last getheaderData; reset to 0 there and incremented by
     * each header callback.
     */
    int getHeaderCount = 0;
    /**
     * Position of the checked radio button (0, 1 or 2), kept so a redrawn header restores the same
     * selection.
     */
    int currentSelet = 0;

    //---------------父级条件----------------------
    public AppConditionEntity getParentJudge(){
        // Null when the activity was started without the "condition" extra.
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员消费详情");

        // The extra is optional; without it appConditions stays null.
        Serializable params = getIntent().getSerializableExtra("condition");
        if (params != null){
            appConditions = (AppConditionEntity) params;
        }

        initRecyclerView();

        // Pull-to-refresh is disabled in initRecyclerView, so this direct call is what loads the
        // first page and the header.
        onRefresh(refreshLayout);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new VipComsummerDetailAdapter(list);
        recyclerView.setAdapter(adapter);
        // Only load-more is wired to this activity; with refresh turned off, onRefresh runs only
        // from initViewsAndEvents.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comsumer_detail_list;
    }

    @Override
    public VipAnalysisPresenter initPresenter() {
        return new VipAnalysisPresenter();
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
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more animations as successful.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Ends both animations as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more gestures; resetDataNo in onRefresh re-enables them.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }


    /**
     * Callbacks from the shared contract that this screen does not display.
     */
    @Override
    public void showVipList(VipAnalysisEntity entity) {

    }

    @Override
    public void showVipStoreList(VipStoreEntity entity) {

    }

    @Override
    public void showVipComsumerList(VipComsumerEntity entity) {

    }

    @Override
    public void showTicketArchivesList(TicketArchivesEntity entity) {

    }

    //获取列表
    public void getList(){
        //第一页
        if(index == 1){
            // Header data is fetched only with the first page, so load-more pages leave the header
            // as it is.
            getheaderData();
        }

        // Requests page index with page size 10; the result arrives in showXFLSList.
        mPresenter.getSflsList(appConditions.getDateType(), appConditions.getStartDate(),
                appConditions.getEndDate(), index, 10, appConditions.getConditions());
    }
    /**
     * Clears the previous header state, then issues the info and chart requests; a tab change
     * calls this alone, so only the header reloads and the list stays as it is.
     */
    public void getheaderData(){
        getHeaderCount = 0;
        data = null;
        jglist = null;
        mPresenter.gethyxxList(appConditions.getDateType(), appConditions.getStartDate(),
                appConditions.getEndDate(), index, 10, appConditions.getConditions());

        // The chart request uses a new object parsed from the condition string with TYPE set to
        // the current tab, so the stored conditions never gain a TYPE key.
        JSONObject object = JSONObject.parseObject(appConditions.getConditions());
        object.put("TYPE", currentTab);
        mPresenter.getXfjgList(appConditions.getDateType(), appConditions.getStartDate(),
                appConditions.getEndDate(), index, 10, object.toJSONString());
    }
    @Override
    public void showhyxxList(VipInfoEntity entity) {
        // Each header callback stores its part and redraws the whole header with whatever has
        // arrived so far.
        getHeaderCount++;
        data = entity;
        addHeaderView();

    }

    @Override
    public void showXfjgList(List<VIPJieGouEntity> list) {
        getHeaderCount++;
        jglist = list;
        addHeaderView();
    }

    @Override
    public void showXFLSList(XiaoFeiLiuShuiEntity entity) {
        // A null response or an index past the page count ends paging: on page 1 it shows the
        // empty view, on later pages it marks no more data. Example: with pageCount 3, pages 1 to
        // 3 load and advance index to 4; the next load-more returns with 4 > 3 and stops.
        if(entity == null || index > entity.getPageCount()){
            if(index == 1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }else{
            index ++;
            adapter.addData(entity.getEntities());

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Index is reset before getList so the first-page branch fetches the header; resetDataNo
        // re-enables load-more after an earlier end of data.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList(){
        list.clear();
        // The null check covers a call made before initRecyclerView has created the adapter.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }


    public void addHeaderView(){

        // The header is a view of the activity layout, not a list header; each call looks its
        // child views up again.
        View headerlayout = findViewById(R.id.ll_top);
        if(data != null){
            //基础信息
            TextView tv_hys = headerlayout.findViewById(R.id.tv_hys);
            TextView tv_ylzs = headerlayout.findViewById(R.id.tv_ylzs);
            TextView tv_bqxzhy = headerlayout.findViewById(R.id.tv_bqxzhy);
            TextView tv_wsyzs = headerlayout.findViewById(R.id.tv_wsyzs);
            TextView tv_bqvipxfrs = headerlayout.findViewById(R.id.tv_bqvipxfrs);
            TextView tv_syzs = headerlayout.findViewById(R.id.tv_syzs);
            TextView tv_bqlhyxfrs = headerlayout.findViewById(R.id.tv_bqlhyxfrs);
            TextView tv_yqxps = headerlayout.findViewById(R.id.tv_yqxps);
            TextView tv_bgvipxfje = headerlayout.findViewById(R.id.tv_bgvipxfje);
            TextView tv_yqzb = headerlayout.findViewById(R.id.tv_yqzb);
            TextView tv_bqlhyxfje = headerlayout.findViewById(R.id.tv_bqlhyxfje);
            TextView tv_ldl = headerlayout.findViewById(R.id.tv_ldl);
            TextView tv_qxfe = headerlayout.findViewById(R.id.tv_qxfe);
            TextView tv_hykh = headerlayout.findViewById(R.id.tv_hykh);
            TextView tv_hykdj = headerlayout.findViewById(R.id.tv_hykdj);
            TextView tv_hysj = headerlayout.findViewById(R.id.tv_hysj);
            TextView tv_hy_nickname = headerlayout.findViewById(R.id.tv_hy_nickname);

            // Date-like fields keep only the text before the first "T"; null values and values
            // without "T" go to CommonUtils.getString unchanged.
            if(data.getSr() != null && data.getSr().contains("T")){
                tv_hys.setText(CommonUtils.getString(data.getSr().split("T")[0]));
            }else{
                tv_hys.setText(CommonUtils.getString(data.getSr()));
            }

            if(data.getJdrq() != null && data.getJdrq().contains("T")){
                tv_ylzs.setText(CommonUtils.getString(data.getJdrq().split("T")[0]));
            }else{
                tv_ylzs.setText(CommonUtils.getString(data.getJdrq()));
            }

            tv_bqxzhy.setText(CommonUtils.getString(data.getJsdy()));

            if(data.getZjrq() != null && data.getZjrq().contains("T")){
                tv_wsyzs.setText(CommonUtils.getString(data.getZjrq().split("T")[0]));
            }else{
                tv_wsyzs.setText(CommonUtils.getString(data.getZjrq()));
            }

            // Amount fields get a "¥" prefix; every numeric field is formatted through
            // NumberUtils.fromat2.
            tv_bqvipxfrs.setText("¥" + NumberUtils.fromat2(data.getLjxfje()));
            tv_syzs.setText(NumberUtils.fromat2(data.getLjxfsl()));
            tv_bqlhyxfrs.setText(NumberUtils.fromat2(data.getLjxfcs()));
            tv_yqxps.setText(NumberUtils.fromat2(data.getAvgzk()));
            tv_bgvipxfje.setText("¥" + NumberUtils.fromat2(data.getAvgdj()));
            tv_yqzb.setText("¥" + NumberUtils.fromat2(data.getKdj()));
            tv_bqlhyxfje.setText(NumberUtils.fromat2(data.getLdl()));
            tv_ldl.setText("¥" + NumberUtils.fromat2(data.getLqje()));
            tv_qxfe.setText(NumberUtils.fromat2(data.getLqsl()));

            tv_hykh.setText(CommonUtils.getString(data.getVipdm()));
            tv_hykdj.setText(CommonUtils.getString(data.getLbmc()));
            tv_hy_nickname.setText(CommonUtils.getString(data.getVipmc()));
            tv_hysj.setText(CommonUtils.getString(data.getSj()));
        }


        //消费结构
        List<String> labels = new ArrayList<>();
        List<Float> datas = new ArrayList<>();

        // One label and one value per chart row, in response order; je is cast to float for the
        // chart.
        if(jglist != null && jglist.size() > 0){
            for(int i = 0; i < jglist.size(); i++){
                labels.add(jglist.get(i).getTypemc());
                datas.add((float)jglist.get(i).getJe());
            }
        }
        HorizontalBarChart horizontalBarChart = headerlayout.findViewById(R.id.horizontalbarchart);
        ImageView img_no_data = headerlayout.findViewById(R.id.img_no_data);
        // Empty or not yet arrived chart data hides the chart and shows the placeholder image
        // instead.
        if(datas.size() > 0){
            horizontalBarChart.setVisibility(View.VISIBLE);
            img_no_data.setVisibility(View.GONE);
        }else{
            horizontalBarChart.setVisibility(View.GONE);
            img_no_data.setVisibility(View.VISIBLE);
        }

        //动态设置高度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(horizontalBarChart.getLayoutParams());
        params.width = CommonUtils.getScreenWidth(this);
        if(labels.size() == 1){
            params.height = CommonUtils.dip2px(this, 98);
        }
        else if(labels.size() == 2){
            params.height = CommonUtils.dip2px(this, 128);
        }
        else if(labels.size() == 3){
            params.height = CommonUtils.dip2px(this, 168);
        }
        else{
            params.height = CommonUtils.dip2px(this, labels.size() * 38);
        }
        horizontalBarChart.setLayoutParams(params);

        // Axes are set up before the data is loaded, and invalidate redraws the chart with both.
        ChartsUtils.setHorizontalBarChartXAxis(horizontalBarChart, labels, this);
        ChartsUtils.setHorizontalBarChartYAxis(horizontalBarChart, this);
        ChartsUtils.loadLHorizontalBarChartDate(horizontalBarChart, datas, this);
        horizontalBarChart.invalidate();

        RadioGroup radioGroup = headerlayout.findViewById(R.id.radiogroup);
        RadioButton rb1 = headerlayout.findViewById(R.id.radio_single);
        RadioButton rb2 = headerlayout.findViewById(R.id.radio_category);
        RadioButton rb3 = headerlayout.findViewById(R.id.radio_category_year);

        //设置选中状态
        if(currentSelet == 0){
            rb1.setChecked(true);
        }else if(currentSelet == 1){
            rb2.setChecked(true);
        }else{
            rb3.setChecked(true);
        }

        // Each redraw sets a new listener, replacing the previous one; a checked button stores its
        // tab code and position, then reloads only the header data.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radio_single:
                        currentTab = "PP";
                        currentSelet = 0;
                        break;
                    case R.id.radio_category:
                        currentTab = "DL";
                        currentSelet = 1;
                        break;
                    case R.id.radio_category_year:
                        currentTab = "NF";
                        currentSelet = 2;
                        break;
                }
                getheaderData();
            }
        });

    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network view and ends loading as failed; any other code, such as
        // the 1001 from showXFLSList, shows the plain empty view and ends loading as successful.
        if(type == 1002){
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else{
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }
}
