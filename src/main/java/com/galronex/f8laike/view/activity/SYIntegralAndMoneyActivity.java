/*
 * Shows a member's points history or balance history as a paged list, chosen by the type extra (0
 * for points, any other value for balance). initViewsAndEvents reads the member codes and the
 * current total from the Intent, then calls onRefresh, which resets page to 1, clears the list and
 * asks the presenter for the first page of 10. The presenter answers through showIntegral or
 * showMoney, which append rows and advance page. It can also answer through showErrorType and the
 * refreshData callbacks, which close the loading indicators. Load-more gestures fetch the next
 * page, and a result of 200 from the adjustment screen adds its amount to the shown total and
 * reloads from page 1.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYTempEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.IntegralAndMoneyAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SYIntegralAndMoneyActivity extends XDBaseActivity<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_name)
    TextView textView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    IntegralAndMoneyAdapter adapter;
    /**
     * Backing list handed to the adapter; clearList empties it in place so the adapter sees the
     * change.
     */
    List<SYTempEntity> list = new ArrayList<>();
    private int type;//0积分，1余额
    private String vipCode;
    private String customer_code;
    /**
     * Current total as text from the num extra; shown in tvTotal and updated by onActivityResult.
     */
    private String num;

    /**
     * Next page to request; starts at 1 and advances only after an accepted non-empty page.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_money;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The back arrow always returns result code 200 with an empty Intent.
                setResult(200, intent);
                finish();
            }
        });
        setTitleName("积分");
        initRecyclerView();
        type = getIntent().getIntExtra("type", 0);
        // Read from the member_balance extra; the adjustment button appears for any value other
        // than 1, including the default 0 when the extra is absent.
        int vipGrade = getIntent().getIntExtra("member_balance", 0);
        vipCode = getIntent().getStringExtra("vipCode");
        customer_code = getIntent().getStringExtra("customer_code");
        num = getIntent().getStringExtra("num");
        if (type == 0) {
            textView.setText("积分记录");
            tvTotal.setText("我的积分：" + num);
        } else {
            textView.setText("余额记录");
            tvTotal.setText("我的余额：" + num);
        }
        // Runs after type and the codes are read and after initRecyclerView, because getList uses
        // those values and the first page goes into the adapter.
        onRefresh(refreshLayout);
        if (vipGrade != 1) {
            setRightImg1(R.mipmap.ic_nav_adjustment, ImageView.ScaleType.CENTER_INSIDE, v -> adjust());
        }
    }

    private void adjust() {
        Intent intent = new Intent(SYIntegralAndMoneyActivity.this, AdjustVipPointActivity.class);
        intent.putExtra("vip", vipCode);
        // Request code 256; onActivityResult checks only the result code.
        startActivityForResult(intent, 256);
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new IntegralAndMoneyAdapter(list);
        rcv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so the list reloads only through direct onRefresh calls,
        // while load-more stays enabled.
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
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
        // Closes both the refresh and load-more indicators, since either one may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showIntegral(SYIntegralEntity entity) {
        // A page is accepted only when it has rows and page is at most totalPage; e.g. with
        // totalPage 3, pages 1 to 3 are added and the fourth call ends load-more. An empty first
        // page shows the empty view instead.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0 && page <= entity.getTotalPage()) {
            page++;
            // Local list that shadows the field; it holds only this page, which addData appends.
            List<SYTempEntity> list = new ArrayList<>();
            for (int i = 0; i < entity.getData().size(); i++) {
                SYIntegralEntity.DataDTO data = entity.getData().get(i);
                list.add(new SYTempEntity(DateUtils.dateFormat4(data.getAdd_time()), data.getIntegral() + "", data.getOperation_name(), ""));
            }
            adapter.addData(list);
        } else {
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showMoney(SYMoneyEntity entity) {

        // Same acceptance rule as showIntegral, but the page limit comes from
        // getData().getTotal().
        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0 && page <= entity.getData().getTotal()) {
            page++;
            List<SYTempEntity> list = new ArrayList<>();
            for (int i = 0; i < entity.getData().getData().size(); i++) {
                SYMoneyEntity.DataDTOX.DataDTO data = entity.getData().getData().get(i);
                // Row amount is qmje minus qcje, e.g. 150 and 100 give 50 before formatting.
                double number = (data.getQmje() - data.getQcje());
                list.add(new SYTempEntity(data.getRq(), NumberUtils.fromat1(number) + "", data.getDescription(), ""));
            }
            adapter.addData(list);
        } else {
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    @Override
    public void showVipCzkList(VipCzkInfoBean entity) {
    }

    @Override
    public void showErrorType(int type) {
        // 1002 selects the no-network layout and ends loading as failed; any other code, such as
        // 1001 for an empty first page, shows the empty layout and ends normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page and the no-more-data flag are reset before the rows are cleared and the fetch
        // starts, so the request asks for page 1 and load-more works again.
        page = 1;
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

    public void getList() {
        if (type == 0) {
            // Page size is fixed at 10, and the shop code is read from UserManager on every call.
            mPresenter.getIntegralList(page, 10, customer_code, vipCode, UserManager.getSYUserShopCode());
        } else {
            mPresenter.getMoneyList(page, 10, customer_code, vipCode, UserManager.getSYUserShopCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, whatever the request code.
        if (resultCode == 200) {
            String message = data.getStringExtra("message");
            int intExtra = data.getIntExtra("num", 0);
            int originalInt = 0;
            try {
                // If num is not a number, the running total starts from 0; e.g. num "120" plus a
                // num extra of 30 gives 150.
                originalInt = Integer.parseInt(num);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            originalInt += intExtra;
            num = String.valueOf(originalInt);
            tvTotal.setText("我的余额：" + originalInt);
            baseShowToast(message != null && message.length() != 0 ? message : "操作成功");
            // Reloads from page 1 so the history includes the adjustment just made.
            onRefresh(refreshLayout);
        }
    }
}
