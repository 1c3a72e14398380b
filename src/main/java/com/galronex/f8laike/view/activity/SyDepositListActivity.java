/*
 * Shows the shop's deposit orders as a paged list of fifteen rows per request, which grows only by
 * load-more because pull-to-refresh is turned off. onRefresh goes back to page 1 and clears the
 * rows, and onLoadMore moves to the next page. Both send getList to the presenter with the current
 * phone or djbh filter. showDepositList fills or extends the adapter, while showErrorType and the
 * refreshData methods close the refresh layout. Searching sets the filter and calls onRefresh;
 * tapping a paid row asks the presenter for its detail, showDepositDetail opens the detail page
 * through launcher, and a 300 result reloads the list.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.databinding.ActivityDepositListBinding;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.presenter.SYHistoryPendingOrderPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.HistoryDepositListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 订金单历史列表
 */
public class SyDepositListActivity extends XDBaseActivity<ISYHistoryPendingOrderContract.View, SYHistoryPendingOrderPersenter> implements ISYHistoryPendingOrderContract.View, OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Set in getLayoutView; every view access in this class goes through it.
     */
    private ActivityDepositListBinding binding;
    /**
     * Registered in initLauncher; only showDepositDetail uses it, and that runs after a row tap,
     * so it is set by then.
     */
    private ActivityResultLauncher<Intent> launcher;
    private HistoryDepositListAdapter adapter;
    /**
     * Holds the last page handed to showDepositList; nothing assigns it before initRecyclerView
     * builds the adapter, so it is still null there.
     */
    private List<DepositListBean.DataBean> data;
    /**
     * An empty string means "no phone filter". A search sets one of phone or djbh and clears the
     * other.
     */
    private String phone = "";
    private String djbh = "";
    /**
     * page is the 1-based page to request: onRefresh sets it to 1, onLoadMore adds one, and
     * showErrorType takes one back after a failed later page. page_size is sent with every
     * request.
     */
    private int page = 1;
    private int page_size = 15;
    /**
     * Status of the last tapped row, forwarded to the detail page as deposit_status.
     */
    private String status;

    /**
     * Returns 0; the screen's view is built in getLayoutView instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityDepositListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SYHistoryPendingOrderPersenter initPresenter() {
        return new SYHistoryPendingOrderPersenter();
    }

    /**
     * Left empty: this screen hides its loading dialog in refreshDataFinish and refreshDataError.
     */
    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }

    @Override
    public void showToast(String toastMsg) {
        baseShowToast(toastMsg);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * 1002 ends the refresh as failed and shows the no-network view. Any other code, such as the
     * 1001 from showDepositList, ends it normally and shows the empty view. A failed later page
     * steps page back, so the next load-more asks for it again.
     */
    @Override
    public void showErrorType(int typeNetWork) {
        if (page > 1) {
            page--;
        }
        // 1002: no network
        if (typeNetWork == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Opens the sales screen with the returned order and closes this list.
     */
    @Override
    public void showOrderDetail(SYHoldOrderEntity entity, int position) {
        Intent intent = new Intent(this, SYXiaoShouActivity.class);
        intent.putExtra("order", entity);
        startActivity(intent);
        finish();
    }

    @Override
    public void showDeleteOrderDetail(SYHoldOrderEntity entity, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showPendingOrder(SyPendingOrderDateEntity order) {

    }

    @Override
    public void showPrintSuccess(PrintEntity printEntity) {

    }

    @Override
    public void showReturnSuccess(FormNullEntity formNullEntity) {

    }

    /**
     * Page 1 replaces the rows and later pages append. An empty page 1 goes through
     * showErrorType(1001), where page is 1, so nothing is stepped back, and the empty view shows.
     * An empty later page marks the end, so load-more stops until onRefresh resets it. A null bean
     * changes nothing. Example: pages 1 and 2 return 15 rows each, page 3 returns none, so 30 rows
     * show and load-more is shut off.
     */
    @Override
    public void showDepositList(DepositListBean depositListBean) {
        if (depositListBean != null) {
            data = depositListBean.getData();
            if (data != null && data.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            } else {
                if (page == 1) showErrorType(1001);
                else refreshDataNo();
            }
        }
    }

    /**
     * Passes the detail and the status saved at the tap, and starts the page through launcher so
     * its result reaches the callback set in initLauncher.
     */
    @Override
    public void showDepositDetail(DepositDetailBean depositDetailBean) {
        Intent intent2 = new Intent(this, SyDepositDetaliActivity.class);
        intent2.putExtra("order", depositDetailBean);
        intent2.putExtra("deposit_status", status);
        launcher.launch(intent2);
    }

    @Override
    public void showReturnInfo(DepositReturnInfoBean depositReturnInfoBean) {

    }

    @Override
    public void showDepositHistory(DepositHistoryBean depositHistoryBean) {

    }

    /**
     * initRecyclerView builds the adapter and already sends the page 1 request; initLauncher sets
     * launcher, which is needed only once a row is tapped.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("订金单列表");
        initRecyclerView();
        initSerach();
        initLauncher();
    }

    /**
     * Only result code 300 is handled: it fetches the list again from page 1 with the current
     * filter and shows a toast.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 300: refund completed on the detail page
                if (result.getResultCode() == 300) {
                    onRefresh(binding.refreshLayout);
                    ToastUtils.showShort("退款成功");
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvDaogou.setLayoutManager(layoutManager);
        // data is still null here; rows arrive later through setNewData and addData.
        adapter = new HistoryDepositListAdapter(data);
        binding.rcvDaogou.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // With pull-to-refresh off, onRefresh runs only from code: at startup, on a search and on
        // a 300 result.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        onRefresh(binding.refreshLayout);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                if (data != null && data.size() > position) {
                    DepositListBean.DataBean bean = (DepositListBean.DataBean) data.get(position);
                    // status is saved before the unpaid check, so showDepositDetail later sends
                    // the status of the row that led to it. Rows marked 未付款 open nothing.
                    status = bean.getStatus();
                    if ("未付款".equals(status)) {
                        return;
                    }
                    String sddm = bean.getSddm();
                    // This local djbh shadows the field, so a tap does not change the search
                    // filter.
                    String djbh = bean.getDjbh();
                    mPresenter.getDepositDetail(sddm, djbh);
                }
            }
        });
    }

    /**
     * The keyboard search action and the search button sort the text the same way. Text that
     * NumberUtils.isValidPhoneNumber accepts becomes phone, and anything else, empty text
     * included, becomes djbh; the other filter is cleared. An empty search therefore sends both
     * filters empty.
     */
    private void initSerach() {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = binding.edtSearch.getText().toString();
                    if (NumberUtils.isValidPhoneNumber(searchContent)) {
                        phone = searchContent;
                        djbh = "";
                    } else {
                        djbh = searchContent;
                        phone = "";
                    }
                    onRefresh(binding.refreshLayout);
                    return true; // 返回true，表示已处理该事件，消耗掉键盘回车键
                }
                return false;
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clearing the text only hides the cancel icon through the watcher; the list keeps its
        // last search until another search runs.
        binding.ivSearchCancel.setOnClickListener(view -> {
            binding.edtSearch.setText("");
        });

        binding.ivSearchBtn.setOnClickListener(v -> {
            // Unlike the keyboard action, the button hides the soft keyboard itself.
            CommonUtils.hideSoftInputMethod(SyDepositListActivity.this);
            String searchContent = binding.edtSearch.getText().toString();
            if (NumberUtils.isValidPhoneNumber(searchContent)) {
                phone = searchContent;
                djbh = "";
            } else {
                djbh = searchContent;
                phone = "";
            }
            onRefresh(binding.refreshLayout);
        });
    }

    /**
     * Closes both refresh and load-more, since either may be running, and hides the loading
     * dialog.
     */
    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Same as refreshDataFinish but with false, so the layout shows the load as failed.
     */
    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Marks that there is no more data, which stops load-more until resetDataNo.
     */
    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    /**
     * Moves to the next page before requesting; showErrorType takes page back if this request
     * fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    /**
     * Page numbers are sent as strings, together with the shop code held by UserManager.
     */
    private void getList() {
        mPresenter.getDepositList(page + "", page_size + "", djbh, phone, UserManager.getSYUserShopCode());
    }

    /**
     * Resets page and the no-more-data mark, and clears the shown rows so old results do not stay
     * on screen while the new request runs. adapter is checked because onRefresh is also a
     * listener method.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        resetDataNo();
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }
}
