/*
 * Shows a paged, searchable list of JcdListBean records for the current shop. The data comes from
 * the presenter's getJcdList and is appended to SyJcdListAdapter page by page. initViewsAndEvents
 * reads is_sy and vip_code from the launching intent, sets a month-to-today date range and
 * triggers the first refresh. Each refresh resets the page counter to 1, empties the shared list
 * and requests page 1; showJcdLsit advances the counter only when a page brings rows. The filter
 * fields are shared state that QueryConditionActivity (result code 200) and the search box rewrite
 * before reloading. Row taps open SYGkjcDetailActivity or, via getDetail, SYGkjcdUseActivity, and
 * a RESULT_OK back reloads the list.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.presenter.SYSalesListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyJcdListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SYGkjcListActivity extends XDBaseActivity<ISYSalesListContract.View, SYSalesListPersenter> implements ISYSalesListContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;

    /**
     * Search keyword passed to getJcdList; set only by the keyboard search action and cleared by
     * the cancel icon.
     */
    private String keyword = "";

    SyJcdListAdapter adapter;
    /**
     * Same instance handed to the adapter in initRecyclerView; clearList empties it in place so
     * the adapter keeps showing this list.
     */
    private List<JcdListBean.DataBean> list = new ArrayList<>();
    /**
     * Carries date type, range and the JSON conditions string to and from QueryConditionActivity;
     * getList sends its conditions, or "" when they are null.
     */
    AppConditionEntity condition; // 條件

    /**
     * 1-based page number sent to getJcdList: reset to 1 by onRefresh and incremented only when a
     * non-empty page arrives, so a load-more after an empty or failed page requests the same page
     * again.
     */
    private int index;

    private String spfilter = "";
    private String dydm = "";

    private String djbh = "";
    private String phone = "";
    private String gkmc = "";
    private String vip_code = "";

    private String end = "";
    private String start = "";
    private String vipName = "";

    /**
     * Taken from the intent, -1 when absent; when it is 1, isRepay is fixed to "0,1" and a query
     * result does not overwrite vip_code, isRepay, phone or gkmc.
     */
    private int is_sy;
    private String isRepay = "";
    /**
     * Value returned by QueryConditionActivity, kept as is and sent back to it on the next query.
     */
    private Serializable showList;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        initRecyclerView();
        setTitleName("寄存单列表");

        condition = new AppConditionEntity();

        is_sy = getIntent().getIntExtra("is_sy", -1);
        vip_code = getIntent().getStringExtra("vip_code");

        if (is_sy == 1) isRepay = "0,1";

        // The default range runs from DateUtils.getMonthDateStart to today, alongside the "MONTH"
        // date type.
        condition.setDateType("MONTH");
        start = DateUtils.getMonthDateStart();
        end = DateUtils.getToday();

        initEditText();

        // initRecyclerView must already have run because both onRefresh and getPermission use the
        // adapter.
        onRefresh(refreshLayout);
        getPermission();
    }

    /**
     * Walks the menu permissions to MSA100, then its child MSA133, then button QX90, and passes
     * that button's hasPermission to adapter.setShowUse. If the path is not found, the adapter
     * keeps its default; if several buttons match, the last one wins.
     */
    private void getPermission() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO> list = PermissionUtil.getPermission().getMenuPermissions();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO bean : list) {
            if ("MSA100".equals(bean.getMenuCode())) {
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = bean.getChildren();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                    if ("MSA133".equals(child.getMenuCode())) {
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions2 = child.getButtonPermissions();
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO b : buttonPermissions2) {
                            if ("QX90".equals(b.getButtonCode())) {
                                adapter.setShowUse(b.isHasPermission());
                            }
                        }
                    }
                }
            }
        }
    }

    private void initEditText() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action fills keyword (not djbh) and reloads; returning true
                // consumes the action so the keyboard does not handle it further.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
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
                // The cancel icon is visible only while the box holds text.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new SyJcdListAdapter(list);
        recyclerView.setAdapter(adapter);

        // The size check skips taps on a position beyond the current data. Request code 333 makes
        // a RESULT_OK return reload the list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    JcdListBean.DataBean bean = (JcdListBean.DataBean) data.get(position);
                    Intent intent = new Intent(SYGkjcListActivity.this, SYGkjcDetailActivity.class);
                    intent.putExtra("record_code", bean.getDjbh());
                    startActivityForResult(intent, 333);
                }
            }
        });

        // A tap on a registered child view of a row fetches the record's detail through getDetail
        // instead of opening the detail screen.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List data = adapter.getData();
                if (data.size() > position) {
                    JcdListBean.DataBean bean = (JcdListBean.DataBean) data.get(position);
                    getDetail(bean.getDjbh(), bean.getDydm());
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled, so reloads happen only through explicit onRefresh calls;
        // load-more stays enabled.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Shows loading and fetches the detail by djbh. On success it copies gkjcdmx into an
     * ArrayList, because putParcelableArrayListExtra takes an ArrayList, and opens
     * SYGkjcdUseActivity with djbh and dydm under request 333. A null result or a failure only
     * hides the loading indicator.
     */
    private void getDetail(String djbh, String dydm) {
        baseShowLoading("");
        NetworkUtils.getJcdDetail(djbh, new NetworkUtils.ApiCallback<JcdDetailBean>() {
            @Override
            public void onSuccess(JcdDetailBean result) {
                baseHideLoading();
                if (result != null) {
                    List<JcdDetailBean.DataDTO.GkjcdmxDTO> gkjcdmx = result.getData().getGkjcdmx();
                    ArrayList<JcdDetailBean.DataDTO.GkjcdmxDTO> list1 = new ArrayList<>(gkjcdmx);
                    Intent intent = new Intent(SYGkjcListActivity.this, SYGkjcdUseActivity.class);
                    intent.putParcelableArrayListExtra("JCD_DETAIL", list1);
                    intent.putExtra(Constants.DJBH, djbh);
                    intent.putExtra("DYDM", dydm);

                    startActivityForResult(intent,333);

                }

            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();

            }
        });
    }

    /**
     * Copies the current start and end into condition first so the query screen opens with the
     * range in use. The request code is 200, but onActivityResult matches on result code 200.
     */
    private void query() {
        condition.setEndDate(end);
        condition.setStartDate(start);

        Intent intent = new Intent(this, QueryConditionActivity.class);
        intent.putExtra("is_sy", is_sy);
        intent.putExtra("condition", condition);
        intent.putExtra("type", "MSA133");
        intent.putExtra("djbh",djbh);
        intent.putExtra("vip", vip_code);
        intent.putExtra("isRepay", isRepay);
        intent.putExtra("phone", phone);
        intent.putExtra("gkmc",gkmc);
        intent.putExtra("showList", showList);
        startActivityForResult(intent, 200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_credit_sales_list;
    }

    /**
     * The search button puts the box text into djbh (not keyword) and reloads. The cancel icon
     * clears the text and keyword without reloading, and djbh keeps its last value.
     */
    @OnClick({R.id.top_right_iv, R.id.iv_search_btn, R.id.iv_search_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right_iv:
                query();
                break;
            case R.id.iv_search_btn:
                djbh = editText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.iv_search_cancel:
                editText.setText("");
                keyword = "";
                break;
        }
    }

    @Override
    public SYSalesListPersenter initPresenter() {
        return new SYSalesListPersenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading(str);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showSalesList(SYSalesListEntity data) {

    }

    @Override
    public void showSalesErrorList(SalesErrorListBean data) {

    }

    @Override
    public void showSalesDelete(FormNullEntity data) {


    }

    @Override
    public void showPayResult(PayResultBean result, String tnb, int payment_type) {

    }

    /**
     * Finishes both, so whichever of refresh or load-more is running ends successfully.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Finishes both as failed, so the refresh layout shows a failed state.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * With rows already shown, this marks the end of the data so load-more stops; with none, it
     * shows the empty view.
     */
    @Override
    public void refreshDataNo() {
        if (adapter.getData().size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showErrorType(1001);
        }
    }

    /**
     * Clears the no-more-data flag so load-more works again after a new search.
     */
    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();

    }

    /**
     * Requests page index with a page size of 10 for the shop from UserManager, combining every
     * stored filter.
     */
    public void getList() {
        mPresenter.getJcdList(djbh,start, end, UserManager.getSYUserShopCode(), vip_code, phone, gkmc, isRepay,  index + "",
                "10",keyword,condition.getConditions()!=null?condition.getConditions():"");
    }

    /**
     * Order matters: page 1, no-more-data flag cleared, list emptied, then the request. This way a
     * reused list or flag cannot hide or duplicate rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Code 1002 shows the no-network empty view and ends loading as failed; any other code shows
     * the plain empty view and ends it normally.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showSxsyLsit(CreditSalesListBean data) {

    }

    /**
     * Appends each non-empty page; for example, rows on page 1 move index to 2, so the next
     * load-more asks for page 2. An empty page 1 shows the empty view, while an empty later page
     * goes to refreshDataNo and ends load-more. The local list shadows the field; addData appends
     * to the adapter's data.
     */
    @Override
    public void showJcdLsit(JcdListBean data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
                index++;
                List<JcdListBean.DataBean> list = data.getData();
                adapter.addData(list);
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void sxsyRepay(FormNullEntity data) {

    }

    /**
     * Result code 200 is handled whatever the request code. The conditions JSON is parsed, and
     * djbh is always taken from it, while vip_code, isRepay, phone and gkmc are taken only when
     * is_sy is not 1. A RESULT_OK for request 333 just reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 200) {
            // data is used without a null check; a 200 result is expected to carry the extras.
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            JSONObject object = JSONObject.parseObject(conditions);

            condition.setConditions(conditions);
            condition.setStartDate(startTime);
            condition.setEndDate(endTime);
            condition.setDateType(dateType);

            end = endTime;
            start = startTime;

            if (is_sy != 1) {
                vip_code  = object.getString("vip");
                isRepay = object.getString("isRepay");
                phone = object.getString("phone");
                gkmc = object.getString("gkmc");
            }
            djbh = object.getString("djbh");
            LogUtils.i(startTime+"====="+endTime+"===="+djbh);
            onRefresh(refreshLayout);
        }else if (resultCode == RESULT_OK && requestCode==333){
            onRefresh(refreshLayout);
        }
    }
}
