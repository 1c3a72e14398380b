/*
 * Shows the document flow of one goods item as a table with a locked first row and first column,
 * loaded fifteen rows per page. initViewsAndEvents reads the item code and condition from the
 * intent, adds an SPDM clause to the condition's JSON, and requests page 1. getData uses the index
 * field as the page number. Page 1 builds a fresh table through setTabView, and later load-more
 * pages are appended to the shared mTableDatas. A new date range from the query screen restarts
 * from page 1.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySaleGoodsWaresBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.GoodsWaresBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单款流水
 */
public class SaleGoodsWaresActivity extends XDBaseActivity implements OnLoadMoreListener {

    //绑定布局
    private ActivitySaleGoodsWaresBinding binding;
    private AppConditionEntity condition;
    /**
     * Current 1-based page number. onRefresh sets it to 1, onLoadMore bumps it before each
     * request, and a failed later page rolls it back.
     */
    private int index;
    private LockTableView mLockTableView;
    /**
     * Rows shown by the table, header row first. setTabView creates it on page 1 and
     * appendPageData grows it, so later pages need page 1 to have loaded.
     */
    private ArrayList<ArrayList<String>> mTableDatas;

    @Override
    protected View getLayoutView() {

        binding = ActivitySaleGoodsWaresBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("单款流水");

        Intent intent = getIntent();
        String spdm = intent.getStringExtra("spdm");
        condition = (AppConditionEntity) intent.getSerializableExtra("condition");

        // A missing condition extra is replaced by an empty one, so the calls below on condition
        // itself never hit null.
        if (condition == null) {
            condition = new AppConditionEntity();
        }

        if (condition.getStartDate() != null) {
            setSelectTime(CommonUtils.getTopSelectTime(condition));
        }

        JSONObject jsonObject = JSONObject.parseObject(condition.getConditions());
        // Restricts the query to this one item code. The whole clause is stored as a JSON string
        // value, replacing any earlier SPDM entry in the map.
        jsonObject.put("SPDM", "SHANGPIN.SPDM IN (''" + quoteNested(spdm) + "'')");
        condition.setConditions(jsonObject.toJSONString());
        LogUtils.json(condition);
        baseShowLoading("");
        initView();
        onRefresh();
    }

    /**
     * 条件片段位于两层字符串字面量内, 单引号需按两层转义
     */
    private static String quoteNested(String value) {
        // Each quote is doubled once per literal layer: ' becomes '' and then ''''; e.g. O'K
        // becomes O''''K. String.valueOf turns a null code into the text null rather than
        // throwing.
        return String.valueOf(value).replace("'", "''''");
    }

    private void initView() {

        binding.topRightIv.setOnClickListener(view -> {
            Intent intent = new Intent(this, QueryConditionActivity.class);
            intent.putExtra("type", "单款流水");
            intent.putExtra("condition", condition);
            startActivityForResult(intent, 100);
        });

        // Only load-more is enabled. Page 1 is fetched by onRefresh in code, and pulling up
        // reaches onLoadMore through the listener set below.
        binding.srSaleRefresh.setEnableRefresh(false);
        binding.srSaleRefresh.setEnableLoadMore(true);

        binding.srSaleRefresh.setOnLoadMoreListener(this);
    }

    private void setTabView(GoodsWaresBean data) {
        mTableDatas = buildGoodsWaresTable(data);
        mLockTableView = new LockTableView(this, binding.llContent, mTableDatas);
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setTextViewSize(14) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)
                .setNullableString(" ")
                .show();//显示表格,此方法必须调用

        mLockTableView.getTableScrollView().setPullRefreshEnabled(false); //禁止下拉刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false); //禁止上拉加载更多
    }

    private void getData() {

        // Asks for page index with page size 15 under the current date type, range and conditions.
        // Both callbacks hide the loading dialog shown at startup.
        NetworkUtils.getGoodsWares(condition.getDateType(), condition.getStartDate(), condition.getEndDate(),
                index + "", "15", condition.getConditions(), "", new NetworkUtils.ApiCallback<GoodsWaresBean>() {
                    @Override
                    public void onSuccess(GoodsWaresBean data) {

                        baseHideLoading();
                        if (data == null) {
                            return;
                        }
                        List<GoodsWaresBean.ListBean> dataList = data.getList();
                        // A page counts as loaded only if it has rows and index does not pass the
                        // server's page count; e.g. with pageCount 3, a request for page 4 takes
                        // the no-data branch even if rows come back.
                        if (dataList != null && dataList.size() > 0 && index <= data.getPageCount()) {
                            if (index == 1) {
                                setTabView(data);
                            } else {
                                onNextPageLoaded(data);
                            }
                        } else {
                            // An empty first page shows the empty view; an empty later page ends
                            // load-more in the no-more-data state.
                            if (index == 1) {
                                // 显示空界面
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.srSaleRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        baseHideLoading();
                        // Only a later page is rolled back; e.g. a failed page 3 puts index back
                        // to 2, so the next load-more asks for 3 again. A failed page 1 leaves
                        // neither a table nor the empty view.
                        if (index > 1) {
                            index--;
                            binding.srSaleRefresh.finishLoadMore(false);
                        }
                    }
                });

    }

    /**
     * 下一页数据加载完成
     *
     * @param data 加载的数据
     */
    private void onNextPageLoaded(GoodsWaresBean data) {
        appendPageData(data);
        // 刷新表格
        mLockTableView.setTableDatas(mTableDatas);
        binding.srSaleRefresh.finishLoadMore();
    }

    private void appendPageData(GoodsWaresBean data) {

        // Columns must match the header order in buildGoodsWaresTable. Null text fields become
        // empty strings, and the amount is formatted to two decimals, e.g. 12.5 shows as 12.50.
        if (data != null && data.getList() != null) {

            for (GoodsWaresBean.ListBean item : data.getList()) {
                ArrayList<String> t = new ArrayList<>();
                t.add(item.getRq() == null ? "" : item.getRq());//日期
                t.add(item.getDjmc() == null ? "" : item.getDjmc());//单据名称
                t.add(String.valueOf(item.getSl()));//数量
                t.add(String.format(Locale.CHINA, "%.2f", item.getJe()));//金额
                t.add(item.getObjectname() == null ? "" : item.getObjectname());//对象名称
                t.add(item.getDjbh() == null ? "" : item.getDjbh());//单据编号
                t.add(item.getQrrq() == null ? "" : item.getQrrq());//确认日期
                mTableDatas.add(t);
            }
        }
    }

    private ArrayList<ArrayList<String>> buildGoodsWaresTable(GoodsWaresBean data) {
        // Row 0 is the seven-column header, so the locked first row is always the header and data
        // rows start at index 1.
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        ArrayList<String> rowTitles = new ArrayList<>();
        rowTitles.add("日期");
        rowTitles.add("单据名称");
        rowTitles.add("数量");
        rowTitles.add("金额");
        rowTitles.add("对象名称");
        rowTitles.add("单据编号");
        rowTitles.add("确认日期");
        tableDatas.add(rowTitles);

        if (data != null && data.getList() != null) {

            for (GoodsWaresBean.ListBean item : data.getList()) {
                ArrayList<String> t = new ArrayList<>();
                t.add(item.getRq() == null ? "" : item.getRq());//日期
                t.add(item.getDjmc() == null ? "" : item.getDjmc());//单据名称
                t.add(String.valueOf(item.getSl()));//数量
                t.add(String.format(Locale.CHINA, "%.2f", item.getJe()));//金额
                t.add(item.getObjectname() == null ? "" : item.getObjectname());//对象名称
                t.add(item.getDjbh() == null ? "" : item.getDjbh());//单据编号
                t.add(item.getQrrq() == null ? "" : item.getQrrq());//确认日期
                tableDatas.add(t);
            }
        }

        return tableDatas;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request 100 with result code 200 and a returned intent. The new date type
        // and range replace the old ones while the SPDM clause stays in conditions, then paging
        // restarts.
        if (requestCode == 100 && resultCode == 200 && data != null) {

            data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");

            condition.setStartDate(startTime);
            condition.setEndDate(endTime);
            condition.setDateType(dateType);
            onRefresh();
        }
    }

    private void onRefresh() {
        // Resetting to 1 makes the next success rebuild the table through setTabView rather than
        // append to it.
        index = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        index++;
        getData();
    }
}
