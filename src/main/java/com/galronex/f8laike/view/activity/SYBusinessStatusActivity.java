/*
 * Builds a daily report screen for the user's shop with three parts: a header of summary figures,
 * a list of settlement rows with their sum, and a footer table ranking employees. On start it sets
 * up the RecyclerView and its header, takes the current date, and reads the user's zdkzb flag
 * rjsyt. When rjsyt is "1" it shows a filter icon and fetches sytList for the query screen.
 * setDateContent sends two presenter requests (getSsxsForm and getDyyjph) for the shop code, the
 * chosen date and sytdm, and the view callbacks showBusinessInfo and showEmployeeList fill the
 * header, list and footer. Picking a date in the calendar sheet, or returning from the query
 * screen with result code 200, repeats those two requests.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IBusinessContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment2;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.presenter.BusinessPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.BusinessAdapter;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SYBusinessStatusActivity extends XDBaseActivity<IBusinessContract.View, BusinessPresenter> implements IBusinessContract.View {
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_shop_name)
    TextView tvShop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.top_right_iv)
    ImageView topCondition;
    /**
     * Header cells, assigned only in addHeaderView; showBusinessInfo writes into them, so the
     * header must be inflated before any business data is shown.
     */
    private TextView tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9, tvValue10, tvValue11;
    private TextView tvTotal,tvNodata;
    private LinearLayout linearLayout;
    private BusinessAdapter adapter;
    /**
     * Initial backing list handed to BusinessAdapter; showBusinessInfo later replaces the
     * adapter's data with the server's js list through setNewData.
     */
    private List<TodayBusinessEntity.DataDTO.Settlement> list = new ArrayList<>();
    private String today;
    /**
     * Only the value "1" turns on the filter icon, sytdm and the sytList fetch.
     */
    private String rjsyt;
    /**
     * Filter code sent with both requests; stays null unless rjsyt is "1" or the query screen
     * returns one, and null is sent as "".
     */
    private String sytdm;
    /**
     * Filled asynchronously by getSytList and forwarded to the query screen; it is still null if
     * that call has not succeeded by the time the icon is tapped.
     */
    private List<SytListBean.DataBeanX.DataBean> sytList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_busines_status;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("日经营报告");
        // Runs first because it inflates the header whose views the data callbacks write into.
        initRecyclerView();

        // Date string shown in tvTime and sent with every request; the calendar sheet replaces it.
        today = DateUtils.getToday();
        tvTime.setOnClickListener(v -> {
            showTimeSelect(today, "1");
        });
        tvShop.setText(UserManager.getSYUserShopName());
        // Must run before setDateContent so the first requests already carry sytdm.
        initRjsyt();
        setDateContent();
    }

    private void initRjsyt() {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if(userInfo != null){
            SYUserInfoEntity.DataBeanX.DataBean data = userInfo.getData();
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            // Without zdkzb, rjsyt and sytdm stay null and the icon is not made visible here.
            if(zdkzb==null){
                return;
            }
            rjsyt = zdkzb.getRjsyt();
            if("1".equals(rjsyt)){
                // sytdm is taken from the user's data only when the flag is "1".
                sytdm = data.getSytdm();
                topCondition.setVisibility(View.VISIBLE);
                topCondition.setOnClickListener(v -> {
                    Intent intent = new Intent(this, QueryConditionActivity.class);
                    intent.putExtra("type","经营");
                    intent.putExtra("SYT_DM",sytdm);
                    // Passes whatever sytList holds at tap time, possibly null, as a Serializable
                    // extra.
                    intent.putExtra("SYT_DATA", (Serializable) sytList);
                    // The request code 200 is not checked on return; onActivityResult tests only
                    // the result code.
                    startActivityForResult(intent, 200);
                });
                NetworkUtils.getSytList(new NetworkUtils.ApiCallback<SytListBean>() {
                    @Override
                    public void onSuccess(SytListBean result) {
                        // A null result or a status other than 1 leaves sytList unchanged.
                        if(result == null || result.getStatus() != 1){
                            return;
                        }
                        SytListBean.DataBeanX data = result.getData();
                        sytList = data.getData();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        }
    }

    private void setDateContent() {
        tvTime.setText(today);
        // Summary request feeding the header and settlement list; a null sytdm becomes "".
        mPresenter.getSsxsForm(UserManager.getSYUserShopCode(), today,sytdm==null?"":sytdm);
        // Ranking request for page 1 with 20 rows, the "dt" argument and the same date and filter.
        mPresenter.getDyyjph(1, 20, UserManager.getSYUserShopCode(), "dt", today,sytdm==null?"":sytdm);
    }

    private void showTimeSelect(String today, String from) {
        CalendarBottomSheetDialogFragment2 fragment = CalendarBottomSheetDialogFragment2.newInstance(today, from);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String newDate) {
                // Assigns the activity field, not the parameter of the same name, so later
                // requests use the new date.
                SYBusinessStatusActivity.this.today = newDate;
                setDateContent();
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BusinessAdapter(list);
        recyclerView.setAdapter(adapter);
        // Loading more and pull-to-refresh are both turned off, so the refresh callbacks below
        // only close states and never follow a user gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        addHeaderView();
    }

    public void addFooterView(List<EmployeeRankingEntity.DataDTO> list) {
        // Clears the previous footer so each ranking response replaces the table instead of
        // stacking another.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.sy_business_footer, null);
        linearLayout = footerView.findViewById(R.id.ll_content);
        tvNodata = footerView.findViewById(R.id.tv_no_data);
        // Row 0 is the seven column titles; every employee row appends the same seven cells in the
        // same order, so the columns line up.
        ArrayList<ArrayList<String>> tableData = new ArrayList<ArrayList<String>>();
        ArrayList<String> colum = new ArrayList<String>();
        colum.add("排名");
        colum.add("姓名");
        colum.add("目标金额");
        colum.add("标准金额");
        colum.add("销售金额");
        colum.add("有效金额");
        colum.add("达成率");
        tableData.add(colum);
        // A null or empty list skips the table and shows the no-data text, but the footer is still
        // attached below.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                EmployeeRankingEntity.DataDTO item = list.get(i);
                ArrayList<String> row = new ArrayList<>();
                String col1 =""+CommonUtils.getString(item.getRowindex());
                String col2 = item.getDymc();
                String col3 = "￥" + NumberUtils.fromat2(item.getMbje());
                String col4 = "￥" + NumberUtils.fromat2(item.getBzje());
                String col5 = "￥" + NumberUtils.fromat2(item.getXsje());
                String col6 = "￥" + NumberUtils.fromat2(item.getYxyjje());
                String col7 = "" +NumberUtils.fromat2(item.getDcl());
                row.add(col1);
                row.add(col2);
                row.add(col3);
                row.add(col4);
                row.add(col5);
                row.add(col6);
                row.add(col7);
                tableData.add(row);
            }
            LockTableView lockTableView = new LockTableView(this, linearLayout, tableData);
            // Clears the column-width list before setColumnWidthsFixed fills it from the title
            // row.
            lockTableView.mChangeColumns.clear();
            ScreenUtils.setColumnWidthsFixed(colum, lockTableView, SYBusinessStatusActivity.this);
            lockTableView.setLockFristColumn(true) //是否锁定第一列
                    .setLockFristRow(true) //是否锁定第一行
                    .setMinColumnWidth(30)//设置最小列宽
                    .setTextViewSize(CommonUtils.dip2px(this, 4)) //设置单元格字体大小
                    .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                    .setTableHeadTextColor(R.color.charts_header_text_color) //表头字
                    .setTableContentTextColor(R.color.charts_nomal_text_color)//单元格字
                    .setCellPadding(4)  //设置单元格的内边距(上下左右)
                    .setNullableString(" ")  //空值替换
                    .setOnItemSeletor(R.color.translucent_white_95)  //设置点击某个条目的背景色
                    .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                        @Override
                        public void onItemClick(View item, int position) {

                        }
                    })
                    .show();
            // The table's own scroll view also gets pull and load-more disabled after show has
            // built it.
            lockTableView.getTableScrollView().setPullRefreshEnabled(false);
            lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        // Drops any existing header so repeated calls leave exactly one.
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.sy_business_status_header, null);
        tvValue1 = headerView.findViewById(R.id.tv_value1);
        tvValue2 = headerView.findViewById(R.id.tv_value2);
        tvValue3 = headerView.findViewById(R.id.tv_value3);
        tvValue4 = headerView.findViewById(R.id.tv_value4);
        tvValue5 = headerView.findViewById(R.id.tv_value5);
        tvValue6 = headerView.findViewById(R.id.tv_value6);
        tvValue7 = headerView.findViewById(R.id.tv_value7);
        tvValue8 = headerView.findViewById(R.id.tv_value8);
        tvValue9 = headerView.findViewById(R.id.tv_value9);
        tvValue10 = headerView.findViewById(R.id.tv_value10);
        tvValue11 = headerView.findViewById(R.id.tv_value11);

        tvTotal = headerView.findViewById(R.id.tv_total);
        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BusinessPresenter initPresenter() {
        return new BusinessPresenter();
    }

    @Override
    public void showErrorType(int errorType) {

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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showBusinessInfo(TodayBusinessEntity data) {
        // Nothing changes on a null response or null data; a null outline skips only the header
        // cells.
        if (data != null && data.getData() != null) {
            if(data.getData().getOutline() != null){
                LogUtils.i("设置头部数据");
                TodayBusinessEntity.DataDTO.Outline outline = data.getData().getOutline();
                tvValue1.setText("￥"+outline.getXsje());
                tvValue2.setText(outline.getXssl());
                tvValue3.setText(outline.getCjbs());
                tvValue4.setText("￥"+outline.getThje());
                tvValue5.setText(outline.getThsl());
                tvValue6.setText("￥"+outline.getYxyjje());
                tvValue7.setText("￥"+outline.getJxsbzje());
                tvValue8.setText("￥"+outline.getVpje());
                tvValue9.setText("￥"+outline.getVpczje());
                String gkdj = outline.getGkdj();
                // An empty or null gkdj becomes "0" so Double.parseDouble does not throw on "" or
                // null.
                gkdj = TextUtils.isEmpty(gkdj) ? "0":gkdj;
                tvValue10.setText("￥"+ NumberUtils.fromat2(Double.parseDouble(gkdj)));
                tvValue11.setText(""+outline.getLdl());
            }
        // Sums the je strings of the settlement rows; for example, je values "10.5" and "4.5" give
        // 15.0, which is formatted by fromat2 for the total cell.
        double total = 0;
        // Without js the total stays 0 and the adapter receives the null list.
        if (data.getData().getJs() != null)
        for (TodayBusinessEntity.DataDTO.Settlement settlement : data.getData().getJs()) {
            String je = settlement.getJe();
            double xje = Double.parseDouble(je);
            total +=xje;
        }
        tvTotal.setText("￥"+NumberUtils.fromat2(total));
        // Replaces the list rows with the same settlements that were summed above.
        adapter.setNewData(data.getData().getJs());
        adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showEmployeeList(EmployeeRankingEntity result) {
        // Passes the data list as is; a null or empty list yields the no-data footer.
        addFooterView(result.getData());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared with 200, whatever request code started the screen.
        if(resultCode == 200){
            String conditions = data.getStringExtra("conditions");
            // conditions is a JSON string; a missing SYT_DM key makes sytdm null, which is sent as
            // "".
            JSONObject jsonObject = JSONObject.parseObject(conditions);
            sytdm = jsonObject.getString("SYT_DM");
            // Repeats the two requests of setDateContent for the current date without touching
            // tvTime.
            mPresenter.getSsxsForm(UserManager.getSYUserShopCode(), today, sytdm==null?"":sytdm);
            mPresenter.getDyyjph(1, 20, UserManager.getSYUserShopCode(), "dt", today,sytdm==null?"":sytdm);
        }
    }
}
