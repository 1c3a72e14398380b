/*
 * Shows the paged restocking history of one product for one customer, read from the khdm,
 * GOOD_SPDM and wholesale_type intent extras. initViewsAndEvents builds the list first, then
 * fetches page 1 through NetworkUtils.getGoodsBhInfo. Each scroll to the bottom calls onLoadMore,
 * which moves to the next page and fetches again. The callback uses the shared index field to
 * decide whether to replace or append rows and whether to fill the totals bar. Each bound record
 * draws its detail lines as a locked-header table through formDataList and initGoodsSku.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySyaddGoodsBhInfoBinding;
import com.galronex.f8laike.entity.bean.GoodsBhInfoBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SYAddGoodsBhInfoActivity extends XDBaseActivity implements OnLoadMoreListener {

    private ActivitySyaddGoodsBhInfoBinding binding;
    /**
     * khdm, spdm and tabname come from the intent once and are sent unchanged with every page
     * request; a missing extra stays null.
     */
    private String khdm;
    private String spdm;
    private String tabname;
    /**
     * One-based page number. Value 1 means the response replaces the list and fills the totals;
     * any higher value means its rows are appended.
     */
    private int index = 1;
    /**
     * Fixed page size, so page 3 asks the server for rows 41 to 60.
     */
    private int size = 20;
    /**
     * Holds only the page most recently received; the adapter keeps the accumulated rows.
     */
    private List<GoodsBhInfoBean.DataBeanX.DataBean> dataList;
    private BaseQuickAdapter adapter;

    @Override
    protected View getLayoutView() {
        // Every later method reads binding, so they depend on this inflation having run first.
        binding = ActivitySyaddGoodsBhInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("补货历史");
        Intent intent = getIntent();
        khdm = intent.getStringExtra("khdm");
        spdm = intent.getStringExtra("GOOD_SPDM");
        tabname = intent.getStringExtra("wholesale_type");

        // The adapter must exist before initData, because the request callback writes straight
        // into it.
        initRecyclerView();
        baseShowLoading("");
        initData();


    }

    private void initData() {
        // Page and size are sent as decimal strings; after two load-mores index is 3, so "3" and
        // "20" are sent.
        NetworkUtils.getGoodsBhInfo(index + "", size + "", spdm, khdm, tabname, new NetworkUtils.ApiCallback<GoodsBhInfoBean>() {
            @Override
            public void onSuccess(GoodsBhInfoBean data) {
                baseHideLoading();
                if (data != null) {
                    GoodsBhInfoBean.DataBeanX data1 = data.getData();
                    if (data1 != null) {
                        GoodsBhInfoBean.DataBeanX.SumBean sum = data1.getSum();
                        // Totals are written only for the first page, so later pages never
                        // overwrite them.
                        if (sum != null && index == 1) {
                            binding.tvBhSxs.setText("实销数：" + NumberUtils.fromat3(sum.getSxsl()));
                            binding.tvBhSxe.setText("实销额：" + NumberUtils.fromat2(sum.getSxje()));
                            binding.tvBhThs.setText("退货数：" + NumberUtils.fromat3(sum.getThsl()));
                            binding.tvBhThe.setText("退货额：" + NumberUtils.fromat2(sum.getThje()));
                        }
                        dataList = data1.getData();
                        // A non-empty page goes into the list; an empty or null one is handled as
                        // the end of the data.
                        if (dataList != null && dataList.size() > 0) {
                            if (index == 1) {
                                // setNewData replaces all rows for page 1; later pages are
                                // appended and the load-more footer is released.
                                adapter.setNewData(dataList);
                            } else {
                                adapter.addData(dataList);
                                binding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            // An empty first page shows the empty layout; an empty later page
                            // marks the list complete so load-more stops firing.
                            if (index == 1) {
                                adapter.setEmptyView(R.layout.base_empty);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
                // A failure takes the same split as an empty page: empty layout on page 1,
                // no-more-data on later pages.
                if (index == 1) {
                    adapter.setEmptyView(R.layout.base_empty);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @NonNull
    private List<List<Object>> formDataList(GoodsBhInfoBean.DataBeanX.DataBean dataBean) {
        List<List<Object>> data = new ArrayList<>();
        List<Object> rowTitle = Arrays.asList("颜色尺码", "单价", "数量", "折扣", "备注");
        data.add(rowTitle);
        List<GoodsBhInfoBean.DataBeanX.DataBean.DetailBean> detail = dataBean.getDetail();
        if (detail != null && !detail.isEmpty()) {
            for (GoodsBhInfoBean.DataBeanX.DataBean.DetailBean detailBean : detail) {
                //处理每行数据，不同数据类型需要处理
                List<Object> rowData = new ArrayList<>();
                // Cells must stay in header order. This cell joins the two spec names with a
                // slash, so "Red" and "M" become "Red/M".
                rowData.add(detailBean.getGg1mc() + "/" + detailBean.getGg2mc());
                rowData.add(NumberUtils.fromatDouble2(detailBean.getDj()));
                rowData.add(detailBean.getSl());
                rowData.add(NumberUtils.fromatDouble2(detailBean.getZk()));
                rowData.add(detailBean.getBz());
                data.add(rowData);
            }
        }

        return data;
    }

    private void initRecyclerView() {
        // Pull-to-refresh is off; the layout only pages forward through onLoadMore.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rcvDetail.setLayoutManager(new LinearLayoutManager(this));
        // dataList is still null when the adapter is built; rows arrive later through setNewData
        // and addData.
        adapter = new BaseQuickAdapter<GoodsBhInfoBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_bh_info, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBhInfoBean.DataBeanX.DataBean item) {
                helper.setText(R.id.tv_bh_time, item.getRq());
                helper.setText(R.id.tv_bh_ywy, "业务员：" + item.getYgmc());
                helper.setText(R.id.tv_bh_djbh, item.getDjbh());
                // The nested detail table is rebuilt on each bind, so a recycled row always shows
                // its current record's lines.
                initGoodsSku(helper, item);

            }
        };
        binding.rcvDetail.setAdapter(adapter);
    }

    /**
     * Turns formDataList's mixed-type rows into string rows and builds a new LockTableView inside
     * the item's ll_GoodsSkuDetails container on each call.
     */
    private void initGoodsSku(BaseViewHolder holder, GoodsBhInfoBean.DataBeanX.DataBean item) {

        LinearLayout llGoodsSkuDetails = holder.getView(R.id.ll_GoodsSkuDetails);
        List<List<Object>> data = formDataList(item);

// 创建锁表布局管理器
        LockTableView lockTableView;
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();

        ArrayList<String> rowTitleDatas = new ArrayList<String>();
        // Header titles become the first table row, and the same list later sets the column
        // widths.
        for (Object titleData : data.get(0)) {
            rowTitleDatas.add(titleData.toString());
        }
        mTableDatas.add(rowTitleDatas);
        for (int i = 1; i < data.size(); i++) {
            List<Object> rowData = data.get(i);
            ArrayList<String> currRowDatas = new ArrayList<String>();
            for (int j = 0; j < rowData.size(); j++) {
                // A null cell is kept as a blank, so the cells after it in that row stay under
                // their own headers.
                if (rowData.get(j) == null) {
                    currRowDatas.add("");
                    continue;
                }
                Object o = rowData.get(j);
                String dataStr = "";
                // Strings pass through unchanged, Doubles are formatted with fromatDouble2, and
                // Integers use String.valueOf; a cell of any other type becomes "".
                if (o instanceof String) {
                    dataStr = (String) o;
                } else if (o instanceof Double) {
                    dataStr = NumberUtils.fromatDouble2((Double) o);
                } else if(o instanceof Integer){
                    dataStr = String.valueOf(o);
                }
                currRowDatas.add(dataStr);
            }
            mTableDatas.add(currRowDatas);
        }
        lockTableView = new LockTableView(this, llGoodsSkuDetails, mTableDatas);
        lockTableView.mChangeColumns.clear();

        // Column widths come from the header titles and must be set before show() draws the table.
        ScreenUtils.setColumnBhWidths(rowTitleDatas, lockTableView, this);
        lockTableView
                .setLockFristColumn(true)    //是否锁定第一列
                .setLockFristRow(true)      //是否锁定第一行
                .setMinColumnWidth(30)       //列最小宽度
                .setTextViewSize(CommonUtils.dip2px(this, 4))        //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header)   //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color)    //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4) //单元格文字内间距
                .setNullableString(" ")   //空值替换成的字符串
                .setOnItemSeletor(R.color.translucent_white_95)    //点击行背景色
                .show(); //显示表格
        // The table's own scroll view has pull-refresh and load-more turned off, so paging happens
        // only in the outer refreshLayout.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and index stays advanced whatever the result.
        index++;
        initData();
    }

    @Override
    public int getLayoutId() {
        // Returns 0; this screen's view comes from getLayoutView.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
