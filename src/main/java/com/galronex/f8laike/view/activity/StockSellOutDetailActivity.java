/*
 * Shows a paged table of stock sell-out figures split by year, season and the dalei field, with a
 * filter and paging flow like that of StockSellOutActivity. Nothing is read from the starting
 * intent, so the query always begins from the MONTH default. initViewsAndEvents registers the
 * result launcher and swipe listeners and calls onRefresh, and getList asks
 * SellOutPresenter.getKcsqDetail for page index of 20 rows. showSuccessData rebuilds the table on
 * page 1 and appends rows on later pages, while the other contract callbacks drive the refresh
 * layout and the empty view. Filters returned by QueryConditionActivity with code 200 replace
 * appConditions and reload from page 1.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISellOutContract;
import com.galronex.f8laike.databinding.ActivityStockSellOutBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.presenter.SellOutPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockSellOutDetailActivity extends XDBaseActivity<ISellOutContract.View, SellOutPresenter>
    implements ISellOutContract.View, OnRefreshListener, OnLoadMoreListener {

  /**
   * Used here only for the filter screen; its callback reacts only to result code 200 with data.
   */
  private ActivityResultLauncher<Intent> launcher;
  /**
   * Filter-screen selection passed back on the next open; null until a filter is accepted.
   */
  private Serializable showList;
  private AppConditionEntity appConditions;
  /**
   * One-based page number of the current request, checked against the response's page count.
   */
  int index;

  /**
   * Uses the same binding class as StockSellOutActivity, so refreshLayout, contentView and llEmpty
   * play the same roles.
   */
  private ActivityStockSellOutBinding binding;
  private LockTableView mLockTableView;
  /**
   * Header row first, then one seven-cell row per entity.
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
    setTitleName("库存售罄明细");
    appConditions = new AppConditionEntity();
    appConditions.setDateType("MONTH");

    // launcher is read only at click time, so it may be registered after this listener is set.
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

        // Every extra overwrites the query, so a missing one leaves that field null; the refresh
        // restarts paging at page 1.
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
   * Builds a fresh row list and a new LockTableView each time page 1 arrives; the dalei value goes
   * third, matching the header's third column.
   */
  private void initTable(List<SellOutBean.EntitiesBean> dataList) {
    mTableDatas = new ArrayList<ArrayList<String>>();
    ArrayList<String> header = new ArrayList<String>();
    header.add("年份");// 列标题
    header.add("季节");// 列标题
    header.add("大类");// 列标题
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
      String dalei = bean.getDalei() + "";
      ArrayList<String> singHead = new ArrayList<String>();
      singHead.add(year);
      singHead.add(season);
      singHead.add(dalei);
      singHead.add(totalNumber);
      singHead.add(salesQuantity);
      singHead.add(stockQuantity);
      singHead.add(allocInQuantity);
      mTableDatas.add(singHead);
    }

    mLockTableView = new LockTableView(this, binding.contentView, mTableDatas);
    mLockTableView.mChangeColumns.clear();
    // With the seven headers built above this check is false, so the loop sets no fixed 110 width
    // here.
    if (header.size() > 0 && header.size() < 6) {
      for (int i = 0; i < header.size(); i++) {
        mLockTableView.setColumnWidth(i, 110);
      }
    }
    // Unlike StockSellOutActivity, no row click listener is registered.
    mLockTableView.setLockFristColumn(true) // 是否锁定第一列
        .setLockFristRow(true) // 是否锁定第一行
        .setTextViewSize(CommonUtils.dip2px(getMContext(), 4)) // 单元格字体大小
        .setFristRowBackGroudColor(R.color.table_header) // 表头背景色
        .setTableHeadTextColor(R.color.charts_nomal_text_color) // 表头字体颜色
        .setTableContentTextColor(R.color.charts_nomal_text_color) // 单元格字体颜色
        .setCellPadding(4) // 单元格内边距
        .setNullableString(" ") // 空值替换
        .setOnItemSeletor(R.color.translucent_white_95) // 点击行的颜色
        .show();

    // The table's own refresh and load-more are turned off so binding.refreshLayout alone drives
    // paging.
    mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
    mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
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
    // Passing false ends both indicators as failed.
    binding.refreshLayout.finishLoadMore(false);
    binding.refreshLayout.finishRefresh(false);
  }

  @Override
  public void refreshDataNo() {
    // Shows the end-of-data state until resetDataNo runs on the next refresh.
    binding.refreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public void resetDataNo() {
    binding.refreshLayout.resetNoMoreData();
  }

  @Override
  public void showErrorType(int type) {
    // The type argument is not used; any error hides the list, shows the empty view and stops both
    // indicators.
    binding.refreshLayout.setVisibility(View.GONE);
    binding.llEmpty.setVisibility(View.VISIBLE);
    refreshDataFinish();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Unlike StockSellOutActivity, the rows are not cleared here; a page-1 result replaces them
    // through initTable.
    index = 1;
    resetDataNo();
    getList();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Raised before the request, so the response is checked against the new page. Example: with
    // pageCount 2, the second load-more sends index 3 and ends load-more.
    index++;
    getList();
  }

  private void getList() {
    // Requests page index of 20 rows from the detail endpoint with the current filter.
    mPresenter.getKcsqDetail(appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), index, 20,
        appConditions.getConditions());
  }

  @Override
  public void showToast(String msg) {

  }

  /**
   * Appends seven-cell rows to the list built by the last page-1 initTable and pushes the full
   * list to the table; with no table yet the rows are only stored.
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
      String dalei = bean.getDalei() + "";
      ArrayList<String> singHead = new ArrayList<String>();
      singHead.add(year);
      singHead.add(season);
      singHead.add(dalei);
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
  public void showSuccessData(SellOutBean msg) {
    if (msg != null) {
      // Past the last page, load-more is closed and nothing is added. On page 1, no pages or no
      // entities rebuild the table with only the header, so no rows of earlier filters stay.
      if (index <= msg.getPageCount()) {
        List<SellOutBean.EntitiesBean> data = msg.getEntities();
        if (data != null && data.size() > 0) {
          // Page 1 brings the list back into view, since an earlier error may have hidden it.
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
    } else {
      // A null response on page 1 shows the empty view; on later pages it only ends load-more.
      if (index == 1) {
        showErrorType(1001);
      } else {
        refreshDataNo();
      }

    }
  }
}
