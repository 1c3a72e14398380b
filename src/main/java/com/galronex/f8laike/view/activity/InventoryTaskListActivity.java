/*
 * Shows a searchable list of stocktaking task records and returns the row the user taps to the
 * caller as an activity result. Each search path (the keyboard search key, the search button, a
 * scanned barcode, or new conditions from the query screen) stores the keyword or conditions in
 * fields and calls onRefresh. onRefresh resets the page counter and the no-more-data flag, empties
 * the list and asks the presenter to search. The presenter answers through showStockLocal, which
 * appends rows, or through showErrorType, which shows an empty or no-network view. pddType from
 * the launching intent decides whether the user's shop code is sent, and it is also handed to the
 * adapter.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStockTakingHistoryContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.presenter.StockTakingPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.InventoryAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own contract view, refresh listener and item-click listener, so presenter
 * callbacks and list events all arrive on this instance.
 */
public class InventoryTaskListActivity extends XDBaseActivity<IStockTakingHistoryContract.View, StockTakingPresenter> implements IStockTakingHistoryContract.View , OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Extras read by the scanning screen; startScan always sends false for continuous scanning, so
     * one code comes back per launch.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * Passed by startScan and matched in onActivityResult to recognise a returned barcode.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.edt_search)
    EditText edtText;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;

    /**
     * Page counter: onRefresh sets it to 1 and each non-empty response raises it, so a value still
     * at 1 in showStockLocal means the first response had no rows.
     */
    int index;
    /**
     * Rows the adapter was built with; onItemClick reads the tapped row from here by position.
     */
    List<StockTakingLocalEntity.DataDTO.Local> list = new ArrayList<>();
    private InventoryAdapter adapter;

    /**
     * Filter conditions from the query screen; its conditions string goes out with every search.
     */
    private AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Value stored from the query screen's result and passed back to it the next time it opens.
     */
    private Serializable showList;
    /**
     * Read from the PDD_TYPE extra, -1 when absent; a value of 1 makes getList send an empty shop
     * code.
     */
    private int pddType;
    /**
     * Starts empty and changes only on search, scan or clear; typing alone does not update it.
     */
    String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_query_goods_list_task;
    }

    @Override
    public StockTakingPresenter initPresenter() {
       return new StockTakingPresenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("盘点任务单列表");

        // Must be read before initRecyclerView, which passes it to the adapter.
        pddType = getIntent().getIntExtra("PDD_TYPE",-1);
        edtText.setHint("单据编号");
        initRecyclerView();
        initEditText();
        //加载第一页
        onRefresh(refreshLayout);
    }

    private void initEditText() {
        //搜索键的点击事件
        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action copies the text into keyword and reloads; returning true
                // consumes it, and any other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edtText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        //输入框文本的监听事件
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Also fires when a scan result or the clear button sets the text, so the clear
                // icon follows those changes too.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * 初始化RecyclerView配置
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InventoryAdapter(list);
        adapter.setPddType(pddType);
        recyclerView.setAdapter(adapter);
        //下拉刷新控件初始化
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off and no load-more listener is registered here; new data is
        // requested through onRefresh.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(this);
    }

    /**
     * These contract callbacks are left empty, so calls to them change nothing on this screen.
     */
    @Override
    public void showSuccess(String msg ,int type) {

    }

    @Override
    public void showHistoryList(StockTakingHistoryEntity historyEntity) {

    }

    @Override
    public void showUpdateResult() {

    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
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
    public void showErrorToast(String str) {

    }

    @Override
    public void showSuccessFinish(String msg) {

    }

    @Override
    public void showSuccessDjbh(SavePddResultBean savePddResultBean) {

    }

    @Override
    public void showStockDetail(WholesaleDetailEntity wholesaleDetailEntity, String msg) {

    }

    @Override
    public void showStockLocal(StockTakingLocalEntity stockTakingLocalEntity) {
        // Appends rows when the response has any; otherwise shows the empty view if this is the
        // first response after a refresh, or marks the list as having no more data. Example:
        // refresh sets index to 1, a response with 10 rows raises it to 2, and a later empty
        // response then calls refreshDataNo.
        if (stockTakingLocalEntity != null    && stockTakingLocalEntity.getData() != null   && stockTakingLocalEntity.getData().getData() != null  && stockTakingLocalEntity.getData().getData().size() > 0) {
            index++;
            adapter.addData(stockTakingLocalEntity.getData().getData());
        }else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showSuccessDelete(String msg) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isLoadMore) {

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity syShowPriceListEntity) {

    }

    @Override
    public void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity syShowPriceListPcpdEntity, boolean isLoadMore) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean amountBean) {

    }

    @Override
    @OnClick({R.id.img_scan, R.id.img_queryconditions,R.id.iv_search_cancel, R.id.iv_search_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The query screen's answer is handled in onActivityResult by result code 200,
            // whatever the request code.
            case R.id.img_queryconditions:
                //查询条件
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "盘点任务单");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.img_scan:  // 扫描 权限判断
                // Scans at once when camera permission is granted; otherwise an explanation popup
                // is shown first, and its confirm button starts the scan and closes the popup.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //有拍照权的权限的时候要做的事情
                    startScan(CamActivity.class, "扫描条形码");
                } else {
                    //没有权限的时候，先弹出相机权限说明
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                }
                break;
            case R.id.iv_search_btn:
                // Same as the keyboard search action, plus hiding the soft keyboard.
                keyword = edtText.getText().toString();
                onRefresh(refreshLayout);
                //隐藏键盘
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.iv_search_cancel:
                // Empties the box and keyword without reloading, so the current rows stay until
                // the next search or refresh.
                edtText.setText("");
                keyword = "";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result needs RESULT_OK, non-null data and the scan request code; the parsed code
        // becomes the keyword, is shown in the box and starts a new search.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                keyword = CameraScan.parseScanResult(data);
                edtText.setText(keyword);
                onRefresh(refreshLayout);
                //隐藏键盘
                CommonUtils.hideSoftInputMethod(this);
            }
        } else if(resultCode == 200) {
            // New conditions and showList from the query screen replace the stored ones before the
            // list reloads from the first page.
            String conditions_guidle = data.getStringExtra("conditions");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions_guidle);

            onRefresh(refreshLayout);
        }
    }
    /**
     * 打开扫描界面
     */
    private void startScan(Class<?> cls, String title) {
        // Opens the scanner with custom enter and exit animations under REQUEST_CODE_SCAN, so the
        // code returns through onActivityResult.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }
    @Override
    public void refreshDataFinish() {
        //刷新控件结束刷新状态
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Ends both refresh and load-more as failed; showErrorType uses this for the no-network
        // case.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        //结束加载并标记没有更多数据
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        //重置无数据的状态为false
        refreshLayout.resetNoMoreData();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getList();
    }
    /**
     * Sends the shop code (empty when pddType is 1), the keyword and the stored conditions; the
     * answer comes back through showStockLocal or showErrorType.
     */
    public void getList(){
        //搜索
        mPresenter.searchTaskLocal((pddType==1?"":UserManager.getSYUserShopCode()),keyword,appConditions.getConditions());
    }
    /**
     * 刷新控件刷新监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //重置页数
        index = 1;
        //重置无数据的状态为false
        resetDataNo();
        //清空列表
        clearList();
        // Index, the no-more-data flag and the rows are reset before this request, so its response
        // is treated as the first page and appended to an empty list.
        getList();
    }
    /**
     * 清空列表
     */
    public void clearList() {
        // The null check covers a call before initRecyclerView has created the adapter.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and ends refreshing as failed; any other type,
        // such as the 1001 sent for an empty first response, shows the empty layout and ends
        // refreshing normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // Returns the tapped row under the local extra with RESULT_OK and closes, so this screen
        // acts as a picker for its caller.
        StockTakingLocalEntity.DataDTO.Local bean = list.get(pos);
        Intent intent = new Intent();
        intent.putExtra("local", bean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
