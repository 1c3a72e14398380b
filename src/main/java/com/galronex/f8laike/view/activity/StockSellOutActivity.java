/*
 * Shows a paged, scrollable table of stock sell-out figures by year and season and lets the user
 * refine the query. initViewsAndEvents sets a MONTH default, registers the result launcher and
 * both swipe listeners, then calls onRefresh. onRefresh and onLoadMore set index, and getList asks
 * SellOutPresenter.getKcsq for that page of 20 rows. The presenter answers through
 * showSuccessData, which rebuilds the table on page 1 and appends rows on later pages, and through
 * the refreshData callbacks that drive the refresh layout. Filters chosen in
 * QueryConditionActivity come back through the launcher, replace appConditions and start a new
 * page-1 request.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISellOutContract;
import com.galronex.f8laike.databinding.ActivityStockSellOutBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.presenter.SellOutPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockSellOutActivity extends XDBaseActivity<ISellOutContract.View, SellOutPresenter>
    implements ISellOutContract.View, OnRefreshListener, OnLoadMoreListener {

  /**
   * Shared by the filter button and by row clicks; its callback acts only on result code 200 with
   * data, so any other result leaves the query as it was.
   */
  private ActivityResultLauncher<Intent> launcher;
  /**
   * Selection state returned by the filter screen and handed back to it on the next open; it stays
   * null until a filter is first accepted.
   */
  private Serializable showList;
  /**
   * Current query: date type, start and end dates and a conditions string, all sent with every
   * page request.
   */
  private AppConditionEntity appConditions;
  /**
   * One-based page number of the request in flight; showSuccessData compares it with the page
   * count to choose between rebuild, append and end of data.
   */
  int index;
  private ActivityStockSellOutBinding binding;
  private LockTableView mLockTableView;
  /**
   * Row lists for the table with the header row first; initTable replaces the list and addTable
   * grows it.
   */
  private ArrayList<ArrayList<String>> mTableDatas;

  @Override
  protected View getLayoutView() {
    binding = ActivityStockSellOutBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initViewsAndEvents() {
    setBackView();
    setTitleName("库存售罄");
    appConditions = new AppConditionEntity();
    appConditions.setDateType("MONTH");

    // The lambda reads launcher only when clicked, so registering it afterwards in initLauncher
    // still works; the current condition and showList are passed so the filter screen opens with
    // the present selection.
    setRightImg(R.mipmap.ic_nav_selection, v -> {
      Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
      intent.putExtra("type", "MSA98");
      intent.putExtra("condition", appConditions);
      intent.putExtra("showList", showList);
      launcher.launch(intent);
    });
    initLauncher();
    binding.refreshLayout.setOnRefreshListener(this);
    binding.refreshLayout.setOnLoadMoreListener(this);
    // Loads page 1 at once with the MONTH default.
    onRefresh(binding.refreshLayout);
  }

  private void initLauncher() {
    launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        // All five extras overwrite the query, so an extra the filter screen leaves out sets that
        // field to null; the refresh then restarts at page 1.
        if (resultCode == 200 && data != null) {
          String conditions = data.getStringExtra("conditions");
          String startTime = data.getStringExtra("startTime");
          String endTime = data.getStringExtra("endTime");
          String type = data.getStringExtra("dateType");
          showList = data.getSerializableExtra("showList");
          appConditions.setConditions(conditions);
          appConditions.setStartDate(startTime);
          appConditions.setEndDate(endTime);
          appConditions.setDateType(type);
          onRefresh(binding.refreshLayout);
        }
      }
    });
  }

  /**
   * Replaces mTableDatas and creates a new LockTableView on binding.contentView, so a page-1
   * result always starts from the header plus these rows. Each row's six cells follow the header
   * order, and the numeric fields become text through string concatenation.
   */
  private void initTable(List<SellOutBean.EntitiesBean> dataList) {
    mTableDatas = new ArrayList<ArrayList<String>>();
    ArrayList<String> header = new ArrayList<String>();
    header.add("年份");// 列标题
    header.add("季节");// 列标题
    header.add("进货");
    header.add("销售");
    header.add("本期");
    header.add("售罄");
    mTableDatas.add(header);

    for (int i = 0; i < dataList.size(); i++) {
      SellOutBean.EntitiesBean bean = dataList.get(i);
      String year = bean.getNianfen();
      String season = bean.getJijie();
      String totalNumber = bean.getJh() + "";
      String salesQuantity = bean.getXs() + "";
      String stockQuantity = bean.getBq() + "";
      String allocInQuantity = bean.getSq() + "";
      ArrayList<String> singHead = new ArrayList<String>();
      singHead.add(year);
      singHead.add(season);
      singHead.add(totalNumber);
      singHead.add(salesQuantity);
      singHead.add(stockQuantity);
      singHead.add(allocInQuantity);
      mTableDatas.add(singHead);
    }

    mLockTableView = new LockTableView(this, binding.contentView, mTableDatas);
    // Clears the table's stored column changes, then sets the column widths from the header list
    // before the settings below are applied.
    mLockTableView.mChangeColumns.clear();
    ScreenUtils.setColumnWidths(header, mLockTableView, this);
    mLockTableView.setLockFristColumn(true) // 是否锁定第一列
        .setLockFristRow(true) // 是否锁定第一行
        .setMinColumnWidth(30) // 设置最小列宽
        .setTextViewSize(CommonUtils.dip2px(getMContext(), 4)) // 单元格字体大小
        .setFristRowBackGroudColor(R.color.table_header) // 表头背景色
        .setTableHeadTextColor(R.color.charts_nomal_text_color) // 表头字体颜色
        .setTableContentTextColor(R.color.charts_nomal_text_color) // 单元格字体颜色
        .setCellPadding(4) // 单元格内边距
        .setNullableString(" ") // 空值替换
        .setOnItemSeletor(R.color.translucent_white_95) // 点击行的颜色
        .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
          @Override
          public void onItemClick(View item, int position) {
            // The row position is only logged; the detail screen opens with no extras, and its
            // result comes back through the same callback, which refreshes only on code 200 with
            // data.
            LogUtils.i("======查看明细====" + position);
            Intent oIntent = new Intent(StockSellOutActivity.this, StockSellOutDetailActivity.class);
            launcher.launch(oIntent);
          }
        }).show();

    // The table's own pull-to-refresh and load-more are switched off, so paging stays with
    // binding.refreshLayout and its index counter.
    mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
    mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
  }


  /**
   * Appends one row per entity to the existing mTableDatas and hands the whole list back to the
   * table. It relies on an earlier page-1 initTable having created mTableDatas; while no table
   * exists the rows are stored but not shown.
   */
  private void addTable(List<SellOutBean.EntitiesBean> dataList) {
    for (int i = 0; i < dataList.size(); i++) {
      SellOutBean.EntitiesBean bean = dataList.get(i);
      String year = bean.getNianfen();
      String season = bean.getJijie();
      String totalNumber = bean.getJh() + "";
      String salesQuantity = bean.getXs() + "";
      String stockQuantity = bean.getBq() + "";
      String allocInQuantity = bean.getSq() + "";
      ArrayList<String> singHead = new ArrayList<String>();
      singHead.add(year);
      singHead.add(season);
      singHead.add(totalNumber);
      singHead.add(salesQuantity);
      singHead.add(stockQuantity);
      singHead.add(allocInQuantity);
      mTableDatas.add(singHead);
    }
    if (mLockTableView != null){
      mLockTableView.setTableDatas(mTableDatas);
    }
  }

  @Override
  public SellOutPresenter initPresenter() {
    return new SellOutPresenter();
  }

  @Override
  public int getLayoutId() {
    // The layout is supplied by getLayoutView through view binding.
    return 0;
  }

  @Override
  public void showSeccuss(String data) {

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
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  public void refreshDataError() {
    // Passing false ends both indicators as failed rather than successful.
    binding.refreshLayout.finishLoadMore(false);
    binding.refreshLayout.finishRefresh(false);
  }

  @Override
  public void refreshDataNo() {
    // Shows the end-of-data state and blocks further load-more until resetDataNo runs.
    binding.refreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public void resetDataNo() {
    binding.refreshLayout.resetNoMoreData();
  }

  /**
   * The type argument is not used: any error swaps the list for the empty view and stops both
   * indicators.
   */
  @Override
  public void showErrorType(int type) {
    binding.refreshLayout.setVisibility(View.GONE);
    binding.llEmpty.setVisibility(View.VISIBLE);
    refreshDataFinish();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Order matters: index must be 1 before getList runs, and the no-more-data flag is reset so
    // that load-more works again after an earlier end of data.
    index = 1;
    resetDataNo();
    // Empties the current rows before the request; mTableDatas stays null until the first
    // initTable.
    clearList();
    getList();
  }

  private void clearList() {
    if (mTableDatas != null) {
      mTableDatas.clear();
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page number is raised before the request, so showSuccessData judges the response against
    // the new value. Example: with pageCount 3, the third load-more sends index 4, which exceeds
    // it and closes load-more.
    index++;
    getList();
  }

  private void getList() {
    // Requests page index with a page size of 20, using the current filter.
    mPresenter.getKcsq(appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), index, 20,
        appConditions.getConditions());
  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void showSuccessData(SellOutBean msg) {
    if (msg != null){
      // A page past pageCount means the end was reached: no rows are added and load-more is
      // closed. A first page with no entities rebuilds the table with only the header.
      if (index <= msg.getPageCount()) {
        List<SellOutBean.EntitiesBean> data = msg.getEntities();
        if (data != null && data.size() > 0) {
          // Page 1 restores the list, which showErrorType may have hidden, before the table is
          // rebuilt.
          if (index == 1) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            initTable(data);
          } else {
            addTable(data);
          }
        } else if (index == 1) {
          initTable(new ArrayList<SellOutBean.EntitiesBean>());
        }
      } else {
        if (index == 1) {
          initTable(new ArrayList<SellOutBean.EntitiesBean>());
        }
        refreshDataNo();
      }
    }else {
      // A null response on page 1 shows the empty view; on later pages it only ends load-more.
      if (index == 1){
        showErrorType(1001);
      }else {
        refreshDataNo();
      }

    }
    
  }
}
