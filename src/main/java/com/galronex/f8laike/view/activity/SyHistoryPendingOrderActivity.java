/*
 * Lists held orders passed in through the pending_order extra and lets the user filter them by
 * record code, take one back into a sale, or delete one. A row is taken in one of two ways:
 * through the presenter for normal rows, or through getBjQd for rows whose is_bjxp is "1". Either
 * way the code then opens a sales screen or hands the order back to the caller, deletes the held
 * record and closes. When the register option is on, the top-right icon opens
 * QueryConditionActivity, and its result asks the presenter for that register's held orders;
 * showPendingOrder then replaces both the shown and the searched rows. sourceList holds the rows
 * that searches run on, and the adapter's data holds the rows on screen, which may be the same
 * list.
 */
package com.galronex.f8laike.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.presenter.SYHistoryPendingOrderPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.HistoryPendingOrderAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂单历史列表
 */
public class SyHistoryPendingOrderActivity extends XDBaseActivity<ISYHistoryPendingOrderContract.View, SYHistoryPendingOrderPersenter> implements ISYHistoryPendingOrderContract.View, OnItemChildClickListener {


    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.rcv_daogou)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    /**
     * Register filter icon, shown only when initRjsyt finds the register option on.
     */
    @BindView(R.id.top_right_iv)
    ImageView topCondition;
    /**
     * sourceList holds the full rows: the startup list, or the rows of the last register filter.
     * The search runs on it, and an empty search restores it.
     */
    List<SyPendingOrderDateEntity.DataDTO> sourceList = new ArrayList<>();
    /**
     * Rows from the last load, taken from the intent or from showPendingOrder. It starts empty, so
     * initRecyclerView still works when the intent carries no orders.
     */
    List<SyPendingOrderDateEntity.DataDTO> list = new ArrayList<>();
    private HistoryPendingOrderAdapter adapter;
    /**
     * Last loaded held-order response, taken from the intent or from showPendingOrder.
     */
    SyPendingOrderDateEntity order;
    /**
     * Number of requests in progress, kept by addNetCount and deleteNetCount.
     */
    int netCount = 0;
    boolean isQudan = false;
    /**
     * sytdm is the register code sent with getPendingOrder; rjsyt is the register option flag, and
     * "1" turns the filter on.
     */
    private String sytdm, rjsyt;
    /**
     * Register list passed to QueryConditionActivity. It stays null until getSytList succeeds, so
     * a tap before then sends null as SYT_DATA.
     */
    private List<SytListBean.DataBeanX.DataBean> sytList;


    /**
     * Value of the from_activity extra: "mainActivity" makes taking an order open a sales screen,
     * and any other value returns the order to the caller.
     */
    private String fromActiviy;
    /**
     * Record code of the last tapped row, used to delete the held record once it has been taken.
     */
    private String codeNum;

    @Override
    @OnClick({R.id.iv_search_btn, R.id.iv_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_cancel:
                editText.setText("");
                break;
            // Matches are searched in sourceList, not in the rows currently shown. Only empty or
            // blank text brings back the full list.
            case R.id.iv_search_btn:
                String s = editText.getText().toString();
                List<SyPendingOrderDateEntity.DataDTO> dataDTOList = new ArrayList<>();

                if ("".equals(s.toString().trim()) || s.toString().trim().length() == 0) {
                    dataDTOList = sourceList;
                } else {
                    // Example: codes GD001, GD012 and GD100 with the text " 01 " trim to "01",
                    // which keeps GD001 and GD012.
                    for (int i = 0; i < sourceList.size(); i++) {
                        if ((sourceList.get(i).getRecord_code()).contains(s.toString().trim())) {
                            dataDTOList.add(sourceList.get(i));
                        }
                    }
                }
                // An empty search gives the adapter sourceList itself, which showDeleteOrderDetail
                // relies on.
                adapter.setNewData(dataDTOList);
                adapter.notifyDataSetChanged();
                CommonUtils.hideSoftInputMethod(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_pending_order;
    }

    @Override
    public SYHistoryPendingOrderPersenter initPresenter() {
        return new SYHistoryPendingOrderPersenter();
    }

    /**
     * Shows the loading dialog only for the first of overlapping requests. Example: two requests
     * start and the count reaches 2; the dialog hides when the second one ends and brings it back
     * to 0.
     */
    @Override
    public void addNetCount() {
        if (netCount == 0) showLoading("");
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        if (--netCount == 0) baseHideLoading();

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

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * Ignores the code and always shows the empty view, network errors included.
     */
    @Override
    public void showErrorType(int typeNetWork) {
        adapter.setEmptyView(R.layout.base_empty);
    }

    /**
     * From the main screen this opens the sales screen; from anywhere else it returns the order
     * with RESULT_OK. Both paths then delete the held record named by codeNum and close.
     */
    @Override
    public void showOrderDetail(SYHoldOrderEntity entity, int position) {
        if ("mainActivity".equals(fromActiviy)) {
            LogUtils.i("首页跳转收银");
            Intent intent = new Intent(this, SYXiaoShouActivity.class);
            intent.putExtra("order", entity);
            startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.putExtra("order", entity);
            setResult(Activity.RESULT_OK, intent);
        }
        mPresenter.deleteOrderDetail(codeNum, "1", position);
        finish();
    }

    /**
     * Removes the row by position from the shown list. If that list is a filtered copy, the same
     * row is also removed from sourceList; if it is sourceList, one removal covers both. Example:
     * sourceList is A, B, C and a search shows [B]; deleting position 0 leaves A and C for when
     * the search is cleared. A missing entity or a status other than 1 shows a failure toast and
     * keeps the row.
     */
    @Override
    public void showDeleteOrderDetail(SYHoldOrderEntity entity, int position) {
        if (entity == null || entity.getStatus() != 1) {
            showToast("操作失败");
            return;
        }
        if (adapter != null) {
            SyPendingOrderDateEntity.DataDTO removed = adapter.getData().remove(position);
            if (adapter.getData() != sourceList) {
                sourceList.remove(removed);
            }
            adapter.setEmptyView(R.layout.base_empty);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * position indexes the adapter's current rows, which may be a filtered list, and is passed to
     * the presenter along with the record code.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SyPendingOrderDateEntity.DataDTO data = this.adapter.getData().get(position);
        codeNum = data.getRecord_code();
        switch (view.getId()) {
            case R.id.tv_qudan:
                isQudan = true;
                // Rows with is_bjxp "1" are fetched through getBjQd and open SYXiaoShouBjActivity;
                // all others go to the presenter's getOrderDetail.
                if ("1".equals(data.getIs_bjxp())) {
                    getBjQd(codeNum, position);
                } else {
                    mPresenter.getOrderDetail(codeNum, "1", position);
                }
                break;

            case R.id.tv_delete:
                isQudan = false;
                mPresenter.deleteOrderDetail(codeNum, "1", position);
                break;
        }
    }

    /**
     * Does the same as showOrderDetail for is_bjxp rows, with SYXiaoShouBjActivity as the sales
     * screen. A failure does nothing, so the list stays open.
     */
    private void getBjQd(String codeNum, int position) {
        NetworkUtils.getBjGdInfo(codeNum, new NetworkUtils.ApiCallback<SYHoldOrderEntity>() {
            @Override
            public void onSuccess(SYHoldOrderEntity entity) {
                if ("mainActivity".equals(fromActiviy)) {
                    LogUtils.i("首页跳转收银");
                    Intent intent = new Intent(SyHistoryPendingOrderActivity.this, SYXiaoShouBjActivity.class);
                    intent.putExtra("order", entity);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("order", entity);
                    setResult(Activity.RESULT_OK, intent);
                }
                mPresenter.deleteOrderDetail(codeNum, "1", position);
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void showPendingOrder(SyPendingOrderDateEntity order) {
        // Replaces the shown rows and the rows the search runs on.
        this.order = order;
        this.list = this.order.getData();
        adapter.setNewData(list);
        // sourceList takes the adapter's own list, so the next empty search and
        // showDeleteOrderDetail treat the two as one list.
        sourceList = adapter.getData();
    }

    @Override
    public void showPrintSuccess(PrintEntity printEntity) {

    }

    @Override
    public void showReturnSuccess(FormNullEntity formNullEntity) {

    }

    @Override
    public void showDepositList(DepositListBean depositListBean) {

    }

    @Override
    public void showDepositDetail(DepositDetailBean depositDetailBean) {

    }

    @Override
    public void showReturnInfo(DepositReturnInfoBean depositReturnInfoBean) {

    }

    @Override
    public void showDepositHistory(DepositHistoryBean depositHistoryBean) {

    }


    /**
     * fromActiviy is read first, since taking any row depends on it. Without a pending_order
     * extra, list stays empty and initRecyclerView shows the empty view. initRecyclerView runs
     * before initSerach because the text watcher uses adapter.
     */
    @Override
    public void initViewsAndEvents() {
        fromActiviy = getIntent().getStringExtra("from_activity");
        setBackView();
        setTitleName("挂单列表");
        Serializable serializable = getIntent().getSerializableExtra("pending_order");
        if (serializable != null) {
            order = (SyPendingOrderDateEntity) serializable;
            list = order.getData();
            LogUtils.i("挂单列表=====" + list.size());
        }
        initRjsyt();
        initRecyclerView(list);
        initSerach();
    }

    /**
     * Returns early when there is no user info. The code goes further only when zdkzb's rjsyt is
     * "1": it takes the register code from the user data, shows the filter icon and starts loading
     * the register list. The icon sends request code 200 with the current code and list.
     */
    private void initRjsyt() {
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo == null) {
            return;
        }
        SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
        SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
        if (zdkzb != null) {
            rjsyt = zdkzb.getRjsyt();
            if ("1".equals(rjsyt)) {//收银台开启
                this.sytdm = data.getSytdm();
                topCondition.setVisibility(View.VISIBLE);
                topCondition.setOnClickListener(v -> {
                    Intent intent2 = new Intent(this, QueryConditionActivity.class);
                    intent2.putExtra("type", "挂单");
                    intent2.putExtra("SYT_DM", sytdm);
                    intent2.putExtra("SYT_DATA", (Serializable) sytList);
                    startActivityForResult(intent2, 200);
                });
                // Runs asynchronously; only a response with status 1 sets sytList.
                NetworkUtils.getSytList(new NetworkUtils.ApiCallback<SytListBean>() {
                    @Override
                    public void onSuccess(SytListBean bean) {
                        if (bean != null && bean.getStatus() == 1) {
                            SytListBean.DataBeanX data = bean.getData();
                            sytList = data.getData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        }
    }

    /**
     * sourceList and the adapter start on the same list, so the first empty search and
     * showDeleteOrderDetail see one list. An empty list shows the empty view at once.
     */
    private void initRecyclerView(List<SyPendingOrderDateEntity.DataDTO> list) {
        this.sourceList = list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HistoryPendingOrderAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        if (list.size() == 0) {
            showErrorType(0);
        }
    }

    /**
     * afterTextChanged filters on every edit, the same way the search button does, so clearing the
     * text with the cancel icon also brings back sourceList.
     */
    private void initSerach() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                List<SyPendingOrderDateEntity.DataDTO> dataDTOList = new ArrayList<>();

                if ("".equals(editable.toString().trim()) || editable.toString().trim().length() == 0) {
                    dataDTOList = sourceList;
                } else {
                    for (int i = 0; i < sourceList.size(); i++) {
                        if ((sourceList.get(i).getRecord_code()).contains(editable.toString().trim())) {
                            dataDTOList.add(sourceList.get(i));
                        }
                    }
                }
                adapter.setNewData(dataDTOList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks the result code, not the request code. A result of 200 carries a conditions JSON
     * string whose SYT_DM becomes the new sytdm, and the presenter is then asked for the held
     * orders of this shop and register.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            String stringExtra = data.getStringExtra("conditions");
            JSONObject jsonObject = JSONObject.parseObject(stringExtra);
            sytdm = jsonObject.getString("SYT_DM");
            mPresenter.getPendingOrder(UserManager.getSYUserShopCode(), sytdm);
        }

    }
}
