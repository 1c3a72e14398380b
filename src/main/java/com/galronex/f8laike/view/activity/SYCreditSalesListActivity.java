/*
 * Loads the credit-sale tickets page by page. initViewsAndEvents sets a month-to-today range and
 * calls onRefresh, which resets paging and asks the presenter for page 1. The presenter answers
 * through showSxsyLsit, and onLoadMore asks for the next page. The filter fields go to
 * QueryConditionActivity and are read back in onActivityResult, which reloads from page 1. A
 * repayment goes through the presenter, and its answer in sxsyRepay also reloads from the start.
 * Paging state is index together with the refresh layout's no-more-data flag, which onRefresh
 * resets.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.customview.popuwindow.SYCreditPayPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyCreditSalesListBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.presenter.SYSalesListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCreditSalesListAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赊销小票 (credit-sale tickets of the store, menu MSA132; layout activity_sy_credit_sales_list).
 * Lists the tickets of a date range, 10 a page, searchable by ticket number and filterable on the
 * query screen (member, phone, customer name, repayment state). A ticket not yet paid off can be
 * repaid through SYCreditPayPopupWindow when the user holds the MSA132 repay button.
 */
public class SYCreditSalesListActivity extends XDBaseActivity<ISYSalesListContract.View, SYSalesListPersenter>
        implements ISYSalesListContract.View, OnLoadMoreListener {
    private ActivitySyCreditSalesListBinding binding;
    /**
     * Handed to the adapter at creation; onRefresh clears it before a new first page is requested.
     */
    private final List<CreditSalesListBean.DataBean> list = new ArrayList<>();
    private SyCreditSalesListAdapter adapter;
    /**
     * Carries the dates, the date type and the filter JSON to the query screen, and keeps them
     * across round trips.
     */
    private final AppConditionEntity condition = new AppConditionEntity();
    /**
     * Returned by the query screen and handed back to it unchanged on the next query; this screen
     * never reads it.
     */
    private Serializable showList;
    /** Next page to request, from 1; moves on only when a page arrives with rows. */
    private int index;
    /**
     * Filter values sent to the presenter. They start empty, and nulls from the query screen
     * become empty through valueOf.
     */
    private String start = "";
    private String end = "";
    private String djbh = "";
    private String vipCode = "";
    private String phone = "";
    private String gkmc = "";
    /** hkzt filter: "" all, otherwise the repayment states picked on the query screen. */
    private String isRepay = "";

    @Override
    public int getLayoutId() {
        // Zero because getLayoutView supplies the layout through view binding.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySyCreditSalesListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SYSalesListPersenter initPresenter() {
        return new SYSalesListPersenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("赊销小票");
        // The starting range is month start to today with date type MONTH, so the query screen
        // opens on the range actually loaded.
        condition.setDateType("MONTH");
        start = DateUtils.getMonthDateStart();
        end = DateUtils.getToday();
        setRightImg(R.mipmap.img_member_saixuan, v -> query());
        initSearch();
        initRecyclerView();
        // onRefresh calls the adapter, so initRecyclerView must run before it.
        onRefresh();
    }

    /** The repay button shows for users granted a "还款" button under MSA132. */
    private boolean canRepay() {
        // A null list counts as no right to repay. Names are matched with contains, so any granted
        // button whose name includes 还款 is enough.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttons = PermissionUtil.getDocumentPermission("MSA132");
        if (buttons != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttons) {
                String name = button.getButtonName();
                if (name != null && name.contains("还款") && button.isHasPermission()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initSearch() {
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; any other action returns false, so the editor
            // handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        binding.ivSearchBtn.setOnClickListener(v -> search());
        binding.ivSearchCancel.setOnClickListener(v -> {
            // Clearing the box also drops the djbh filter and reloads from page 1.
            binding.edtSearch.setText("");
            djbh = "";
            onRefresh();
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivSearchCancel.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The search box looks tickets up by number. */
    private void search() {
        // The text is trimmed; an empty box reloads with no djbh.
        djbh = binding.edtSearch.getText().toString().trim();
        CommonUtils.hideSoftInputMethod(this);
        onRefresh();
    }

    private void initRecyclerView() {
        binding.rcvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SyCreditSalesListAdapter(list);
        // Whether rows show the repay button is decided once, here; a permission change later does
        // not reach this adapter.
        adapter.setShowReturn(canRepay());
        binding.rcvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The position is checked against the data size, so a stale position after the list
            // was cleared is ignored.
            if (view.getId() == R.id.tv_sxsy_repay && position < adapter.getData().size()) {
                showRepay(adapter.getData().get(position));
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off and only load-more is used; a new first page comes from
        // onRefresh.
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void showRepay(CreditSalesListBean.DataBean bean) {
        SYCreditPayPopupWindow popup = new SYCreditPayPopupWindow(this, bean);
        popup.setEnsure((inputMoney, payTime, payCode, description) -> {
            showLoading("");
            // The arguments are the ticket's djbh, user name, payment code, shop code, amount,
            // payment time and description; a null description is sent as an empty string. The
            // answer comes back through sxsyRepay.
            mPresenter.sxsyRepay(bean.getDjbh(), UserManager.getUserName(), payCode, UserManager.getSYUserShopCode(),
                    inputMoney, payTime, description == null ? "" : description);
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void query() {
        // The current range is copied into condition so the query screen sees the dates last
        // loaded.
        condition.setStartDate(start);
        condition.setEndDate(end);
        Intent intent = new Intent(this, QueryConditionActivity.class);
        intent.putExtra("type", "MSA132");
        intent.putExtra("condition", condition);
        intent.putExtra("djbh", djbh);
        intent.putExtra("vip", vipCode);
        intent.putExtra("isRepay", isRepay);
        intent.putExtra("phone", phone);
        intent.putExtra("gkmc", gkmc);
        intent.putExtra("showList", showList);
        // Request code 200 must match the check in onActivityResult, which also requires result
        // code 200.
        startActivityForResult(intent, 200);
    }

    private void onRefresh() {
        showLoading("");
        // Back to page 1 with the no-more-data flag cleared, so load-more works again after an
        // earlier end of data.
        index = 1;
        resetDataNo();
        list.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    /** Parts in order: djbh, start_time, end_time, sddm, vpdm, sj, gkmc, hkzt, page, pageSize. */
    private void getList() {
        mPresenter.getSxsyList(djbh, start, end, UserManager.getSYUserShopCode(), vipCode, phone, gkmc, isRepay,
                String.valueOf(index), "10");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index already points at the next page, because it moves on whenever a page arrives with
        // rows.
        getList();
    }

    @Override
    public void showSxsyLsit(CreditSalesListBean bean) {
        // Example: page 1 brings 10 rows, so index becomes 2; page 2 brings 3 and index becomes 3.
        // Page 3 is empty and index is not 1, so refreshDataNo sees 13 rows and ends paging. An
        // empty page 1 shows the empty view instead.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            index++;
            adapter.addData(bean.getData());
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void sxsyRepay(FormNullEntity entity) {
        // The server message is shown only when present; the list reloads either way, so the new
        // repayment state appears.
        if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
            showToast(entity.getMessage());
        }
        onRefresh();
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
        // Both are finished because either a refresh or a load-more may be running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    /** With rows shown this ends paging; with none it shows the empty view. */
    @Override
    public void refreshDataNo() {
        if (adapter.getData().size() > 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showErrorType(1001);
        }
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network layout and ends loading as failed. Every other type, such as
        // the 1001 used here for no data, shows the empty layout.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * The other contract callbacks are not used by this screen.
     */
    @Override
    public void showSalesList(SYSalesListEntity entity) {
    }

    @Override
    public void showSalesErrorList(SalesErrorListBean bean) {
    }

    @Override
    public void showSalesDelete(FormNullEntity entity) {
    }

    @Override
    public void showPayResult(PayResultBean result, String djbh, int type) {
    }

    @Override
    public void showJcdLsit(JcdListBean bean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query screen answers with 200: dates plus a JSON of the chosen filters.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            String conditions = data.getStringExtra("conditions");
            showList = data.getSerializableExtra("showList");
            condition.setConditions(conditions);
            condition.setStartDate(data.getStringExtra("startTime"));
            condition.setEndDate(data.getStringExtra("endTime"));
            condition.setDateType(data.getStringExtra("dateType"));
            start = valueOf(data.getStringExtra("startTime"));
            end = valueOf(data.getStringExtra("endTime"));
            // Empty conditions give an empty object, and getString yields null for absent keys, so
            // every filter falls back to an empty string.
            JSONObject object = TextUtils.isEmpty(conditions) ? new JSONObject() : JSONObject.parseObject(conditions);
            djbh = valueOf(object.getString("djbh"));
            vipCode = valueOf(object.getString("vip"));
            phone = valueOf(object.getString("phone"));
            gkmc = valueOf(object.getString("gkmc"));
            isRepay = valueOf(object.getString("isRepay"));
            // The search box shows the djbh chosen on the query screen, keeping box and filter in
            // step; the text watcher then shows the cancel icon when it is not empty.
            binding.edtSearch.setText(djbh);
            onRefresh();
        }
    }

    /**
     * Turns null into an empty string, so the filter fields hold an empty string rather than null.
     */
    private static String valueOf(String text) {
        return text == null ? "" : text;
    }
}
