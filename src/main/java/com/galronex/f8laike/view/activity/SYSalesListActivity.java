/*
 * Shows a paged list of sales, returns or bill-history records, chosen by the "isth" extra, with
 * four summary totals in a list header. Filter state (keyword, date range and the fields returned
 * by QueryConditionActivity) lives in fields and is read by getList on every request. onRefresh
 * resets to page 1 and clears the rows. Each non-empty page passed to showSalesList appends its
 * rows and advances index, so load-more requests the following page. Returning from the query
 * screen or a changed detail screen triggers a fresh reload.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.presenter.SYSalesListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SySalesListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SYSalesListActivity extends XDBaseActivity<ISYSalesListContract.View, SYSalesListPersenter> implements ISYSalesListContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    SySalesListAdapter adapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    List<SYSalesListEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    @BindView(R.id.edt_search)
    EditText editText;

    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    TextView valueTv1;
    TextView valueTv2;
    TextView valueTv3;
    TextView valueTv4;
    /**
     * Next page number to request; onRefresh resets it to 1 and showSalesList increments it after
     * each non-empty page.
     */
    private int index;
    private String keyword = "";
    private String isTh;
    AppConditionEntity condition;
    private String spfilter = "";
    private String dydm = "";
    private String rj = "";
    private String rjsyt;
    /**
     * Stays null until the asynchronous list request in initRjsyt succeeds with status 1.
     */
    private List<SytListBean.DataBeanX.DataBean> sytList;
    private String vip_code = "";
    private String end = "";
    private String start = "";
    private String sytdm;
    /**
     * Opaque value handed to the query screen in query() and taken back from its result, so that
     * screen can restore what it showed.
     */
    private Serializable showList;
    private String zf;
    private String gd;
    private String vipName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_sales_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        initRecyclerView();
        isTh = getIntent().getStringExtra("isth");
        LogUtils.i("========" + isTh);
        if ("0".equals(isTh)) {
            setTitleName("销售列表");
        } else if ("2".equals(isTh)) {
            setTitleName("单据历史");
        } else {
            setTitleName("退货列表");
        }
        condition = new AppConditionEntity();
        // History ("2") defaults to today only; sales and returns default to the current month,
        // from the month start through today.
        condition.setDateType("2".equals(isTh) ? "TODAY" : "MONTH");
        start = "2".equals(isTh) ? DateUtils.getToday() : DateUtils.getMonthDateStart();
        end = DateUtils.getToday();
        // The search box and list must be ready before the first onRefresh below, which reads
        // keyword and adds rows to the adapter.
        initEditText();
        //查询商云通列表及店铺编码
        initRjsyt();

        onRefresh(refreshLayout);
    }

    /**
     * 初始化商云通
     */
    private void initRjsyt() {

        // The list request runs only when the user's zdkzb settings have rjsyt equal to "1";
        // otherwise sytdm and sytList stay null and query() sends neither.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                rjsyt = zdkzb.getRjsyt();
                if ("1".equals(rjsyt)) {
                    sytdm = data.getSytdm();
                    NetworkUtils.getSytList(new NetworkUtils.ApiCallback<SytListBean>() {
                        @Override
                        public void onSuccess(SytListBean data) {
                            if (data != null) {
                                if (data.getStatus() == 1) {
                                    SytListBean.DataBeanX data1 = data.getData();
                                    sytList = data1.getData();

                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
                }
            }
        }
    }

    private void initEditText() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the search key, so the IME does not handle it again;
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {   //判断是否是搜索键
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SySalesListAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so onRefresh runs only through direct calls in this
        // class; load-more stays enabled and drives paging.
        refreshLayout.setEnableRefresh(false);// 禁止刷新
        addHeaderView();
    }

    public void addHeaderView() {
        // Existing headers are removed first so a repeated call does not stack header rows; the
        // four value views are kept for showSalesList to fill.
        adapter.removeAllHeaderView();
        //添加头
        View itemHead = LayoutInflater.from(this).
                inflate(R.layout.item_bar_sale_header, null);
        valueTv1 = itemHead.findViewById(R.id.tv_value1);
        valueTv2 = itemHead.findViewById(R.id.tv_value2);
        valueTv3 = itemHead.findViewById(R.id.tv_value3);
        valueTv4 = itemHead.findViewById(R.id.tv_value4);
        adapter.addHeaderView(itemHead);
    }

    private void query() {
        //MSA105=退货表，MSA104=销售表
        String type = (isTh == null || isTh.equals("1")) ? "MSA105" : "MSA104";
        // The current date range is copied into condition so the query screen opens with the dates
        // now in use.
        condition.setEndDate(end);
        condition.setStartDate(start);
        Intent intent = new Intent(SYSalesListActivity.this, QueryConditionActivity.class);
        intent.putExtra("condition", condition);
        intent.putExtra("type", type);
        intent.putExtra("rj", rj);
        intent.putExtra("vip", vip_code);
        intent.putExtra("isForm", 1);
        intent.putExtra("showList", showList);
        if ("1".equals(rjsyt)) {
            intent.putExtra("SYT_DM", sytdm);
            intent.putExtra("SYT_DATA", (Serializable) sytList);
        }
        // onActivityResult tests this screen's result by result code 200, not by this request
        // code.
        startActivityForResult(intent, 200);
    }

    @OnClick({R.id.top_right_iv, R.id.iv_search_btn, R.id.iv_search_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_btn:
                //点击搜索
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.iv_search_cancel:
                //清除搜索内容
                editText.setText("");
                keyword = "";
                break;
            case R.id.top_right_iv:
                query();
                break;
            default:
                break;
        }
    }

    @Override
    public SYSalesListPersenter initPresenter() {
        return new SYSalesListPersenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, SYSalesDetailActivity.class);
        intent.putExtra("isth", isTh);
        // The row is read from the adapter's data, which holds the same rows as list.
        SYSalesListEntity.DataDTOX.DataDTO data = this.adapter.getData().get(position);
        intent.putExtra("GOOD_NUM", data.getNum());
        intent.putExtra("GOOD_ZJE", data.getMoney());
        intent.putExtra("GOOD_BZJE", data.getBzje());
        LogUtils.i("=====是否是挂单小票" + data.getGd());
        //是否是挂单小票
        intent.putExtra("good_gd_type", data.getGd());
        //单号
        intent.putExtra("record_code", data.getRecord_code());
        // Request code 333 lets onActivityResult reload the list when the detail screen returns
        // RESULT_OK.
        startActivityForResult(intent, 333);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String loading) {
        baseShowLoading(loading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh(); //结束刷新
        refreshLayout.finishLoadMore(); // 结束加载更多
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both operations as failed rather than successful.
        refreshLayout.finishLoadMore(false);// 结束加载更多
        refreshLayout.finishRefresh(false);//结束刷新
    }

    @Override
    public void refreshDataNo() {
        // With rows already shown, only load-more is closed off; with none, the empty view
        // replaces the list.
        if (adapter.getData().size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();// 结束加载更多
        } else {
            showErrorType(1001);
        }
    }

    @Override
    public void resetDataNo() {
        // Needed after a reload, or load-more would stay disabled by the previous filter's
        // no-more-data state.
        refreshLayout.resetNoMoreData();//重置没有更多的状态
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        //按 rj 设置 zf、gd 过滤条件
        if ("0".equals(rj)) {
            zf = "0";
            gd = "0";
        } else {
            zf = "";
            gd = "";
        }
        // Pages of 10 rows; history ("2") sends an empty isTh. Every nullable filter is mapped to
        // "" so no null argument is sent.
        mPresenter.getSalesList(index, 10, UserManager.getSYUserShopCode(), "2".equals(isTh) ? "" : isTh,
                keyword != null ? keyword : "",
                start != null ? start : "",
                end != null ? end : "",
                "",
                spfilter != null ? spfilter : "",
                rj != null ? rj : "",
                dydm != null ? dydm : "",
                TextUtils.isEmpty(vip_code) ? "" : vip_code,
                sytdm != null ? sytdm : "",
                zf, gd
        );
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: index must be 1 before getList, and the old rows must be cleared first,
        // or the new first page would be appended below them.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network view and finishes loading as failed; every other code
        // shows the empty view and finishes normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    //显示销售单列表
    @Override
    public void showSalesList(SYSalesListEntity salesList) {
        // A response counts as a page only when the nested data list is present and non-empty.
        if (salesList != null
                && salesList.getData() != null
                && salesList.getData().getData() != null
                && salesList.getData().getData().size() > 0) {
            // Example: after onRefresh index is 1; the first page arrives and index becomes 2, so
            // the next load-more asks for page 2.
            index++;
            SYSalesListEntity.DataDTOX.Sum sum = salesList.getData().getSum();
            if (sum != null) {
                // Each sum field must be a numeric string; Double.parseDouble throws on null or
                // non-numeric text.
                valueTv1.setText(NumberUtils.fromat1(Double.parseDouble(sum.getCjbs())));
                valueTv2.setText(NumberUtils.fromat1(Double.parseDouble(sum.getSl())));
                valueTv3.setText("￥" + NumberUtils.fromat1(Double.parseDouble(sum.getJe())));
                valueTv4.setText("￥" + NumberUtils.fromat1(Double.parseDouble(sum.getYxyjje())));
            }
            adapter.addData(salesList.getData().getData());
            // The VIP column is enabled for sales and returns only, never for history.
            if (!"2".equals(isTh)) {
                adapter.setShowVip(true);
            }
        } else {
            // An empty first page shows the empty view; an empty later page only ends load-more.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the query screen's result code 200 is handled here; a key missing from the
        // conditions JSON makes getString return null, which getList then sends as "".
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            //基础条件
            JSONObject jsonObject = JSONObject.parseObject(conditions);
            condition.setConditions(conditions);
            condition.setStartDate(startTime);
            condition.setEndDate(endTime);
            condition.setDateType(dateType);
            end = endTime;
            start = startTime;
            vip_code = jsonObject.getString("vip");
            dydm = jsonObject.getString("DYDM");
            spfilter = jsonObject.getString("SPDM");
            rj = jsonObject.getString("rj");
            // sytdm is replaced by the query screen's value even when rjsyt is not "1".
            sytdm = jsonObject.getString("SYT_DM");
            vipName = jsonObject.getString("vip_name");

            LogUtils.i(startTime + "=====" + endTime);
            LogUtils.e("TAG", "initViewsAndEvents: rj:" + rj + "vip:" + vip_code);
            onRefresh(refreshLayout);
        } else if (resultCode == RESULT_OK && 333 == requestCode) {
            LogUtils.e("刷新列表");
            onRefresh(refreshLayout);
        }
    }

    /**
     * This screen gives the remaining contract callbacks no behaviour; only showSalesList updates
     * the view.
     */
    @Override
    public void showJcdLsit(JcdListBean jcdListBean) {

    }

    @Override
    public void showSxsyLsit(CreditSalesListBean creditSalesListBean) {

    }

    @Override
    public void sxsyRepay(FormNullEntity formNullEntity) {

    }

    @Override
    public void showSalesErrorList(SalesErrorListBean salesErrorListBean) {

    }

    @Override
    public void showPayResult(PayResultBean payResultBean, String msg, int resultSate) {

    }

    @Override
    public void showSalesDelete(FormNullEntity formNullEntity) {

    }


}
