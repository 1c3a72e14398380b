/*
 * Shows the sales slips passed in under "SALES_ERROR_DATA" and lets the user check a slip's
 * payment status or void it. Tapping the read button parses the slip's xpdata, picks a payment
 * channel from the first payment line and asks the presenter through checkPayResult. The answer
 * lands in showPayResult, which stores it in mapList and opens either the create dialog (status
 * "1") or the void dialog. The delete button works only after an answer is stored, because
 * getDjbhResult reads mapList. Both dialogs confirm through editOrderState, and showSalesDelete
 * reloads the list on success.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYSalesListContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.ActivitySySalesListErrorBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SalesPayBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.presenter.SYSalesListPersenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SySalesErrorListAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 异常单据
 */
public class SYSalesListErrorActivity extends XDBaseActivity<ISYSalesListContract.View, SYSalesListPersenter> implements ISYSalesListContract.View,
        OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set by getLayoutView, which inflates the layout and returns its root.
     */
    private ActivitySySalesListErrorBinding binding;
    TextView valueTv1, valueTv2, valueTv3, valueTv4;
    AppConditionEntity condition;
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    SySalesErrorListAdapter adapter;
    private Serializable showList;
    private int index;
    private String keyword = "";
    private String spfilter = "";
    private String dydm = "";
    private String rj = "";
    private String vip_code = "";
    private String vipName = "";
    /**
     * Slips read from the intent; the adapter is built directly on this list.
     */
    private List<SalesErrorListBean.DataBean> beanList;
    /**
     * One single-entry map per payment answer, keyed by djbh, appended in arrival order;
     * getDjbhResult scans it.
     */
    List<HashMap<String, PayResultBean>> mapList= new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivitySySalesListErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public int getLayoutId() {
        // No layout id; getLayoutView inflates the view through the binding.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("异常单据列表");
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra must hold a serializable List of DataBean.
            beanList = (List<SalesErrorListBean.DataBean>) intent.getSerializableExtra("SALES_ERROR_DATA");
            LogUtils.i("=======" + beanList.size());
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 创建 Adapter
        adapter = new SySalesErrorListAdapter(beanList);
        recyclerView.setAdapter(adapter);
        // 设置点击事件
        adapter.setOnItemClickListener(this);
        // Shown while the list has no rows; showErrorType later swaps it for the no-network view
        // or back.
        adapter.setEmptyView(R.layout.base_empty);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // Skips a position past the end of the adapter's current data.
                if (data != null && data.size() > position) {
                    SalesErrorListBean.DataBean dataBean = (SalesErrorListBean.DataBean) data.get(position);
                    String djbh = dataBean.getDjbh();
                    int id = view.getId();
                    if (id == R.id.tv_sales_read) {
                        // 查询支付状态
                        String xpdata = dataBean.getXpdata();
                        // Slips whose record type is "v_hyczd" start no query and get no response
                        // from this button.
                        if (!"v_hyczd".equals(dataBean.getRecord_type())) {
                            // xpdata is the slip's payment JSON; its qtlsdjs list holds one entry
                            // per payment line.
                            SalesPayBean bean = JSONObject.parseObject(xpdata, SalesPayBean.class);
                            List<SalesPayBean.QtlsdjsBean> qtlsdjs = bean.getQtlsdjs();
                            String ydjh = "";
                            for (SalesPayBean.QtlsdjsBean item : qtlsdjs) {
                                String ww_type_code = item.getWwsb_dm();
                                String price = item.getMoney();
                                // A negative amount makes the query carry the slip's ydjh,
                                // otherwise ydjh stays "". For example, money "-12.50" parses to
                                // -12.5 < 0, so ydjh = dataBean.getYdjh().
                                if (!TextUtils.isEmpty(price) && Double.parseDouble(price) < 0) {
                                    ydjh = dataBean.getYdjh();
                                }
                                String trade_type_code = item.getTrade_type_code();
                                LogUtils.i("符合查询条件查询支付状态");
                                showLoading("");
                                // Channel from trade_type_code: "6000" gives "sub_allinpay", "997"
                                // gives "alipay", and anything else, null included, gives
                                // "wechat". A null djbh is sent as "". The answer returns through
                                // showPayResult.
                                mPresenter.checkPayResult(UserManager.getSYUserShopCode(), "wx_zfb_cx",
                                        "6000".equals(trade_type_code) ?
                                                "sub_allinpay" : "997".equals(trade_type_code) ?
                                                "alipay" : "wechat", djbh == null ? "" : djbh, "precreatepay", "", 0, ydjh);
                                // Returns after the first payment line, so only that line's amount
                                // and channel decide the query; an empty qtlsdjs sends nothing.
                                return;
                            }
                        }
                    } else if (id == R.id.tv_sales_delete) {
                        // 作废
                        PayResultBean resultBean = getDjbhResult(djbh);
                        if (resultBean != null) {
                            if ("0".equals(resultBean.getStatus())) {
                                showDelete(djbh);
                            }
                        } else {
                            ToastUtils.showShort("请先查询小票的支付状态");
                        }
                    }
                }
            }
        });
    }

    /**
     * Scans the maps in insertion order and returns the latest stored answer for djbh, or null
     * if none was stored.
     */
    private PayResultBean getDjbhResult(String djbh) {
        PayResultBean result = null;
        for (HashMap<String, PayResultBean> map : mapList) {
            // Later maps overwrite result, so answers "0" then "1" for the same djbh return the
            // "1" answer.
            if (map.containsKey(djbh)) {
                result = map.get(djbh);
            }
        }
        return result;
    }


    @Override
    public SYSalesListPersenter initPresenter() {
        return new SYSalesListPersenter();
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

    /**
     * Empty body, so refresh and load-more fetch nothing here.
     */
    public void getList() {

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void resetDataNo() {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading("");
        // Paging restarts at 1 before the reset and the fetch.
        index = 1;
        resetDataNo();
        getList();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 switches the empty view to base_no_network; any other code restores base_empty.
        if (1002 == errorType) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showSalesList(SYSalesListEntity entity) {

    }

    @Override
    public void showSxsyLsit(CreditSalesListBean bean) {

    }

    @Override
    public void sxsyRepay(FormNullEntity bean) {

    }


    @Override
    public void showJcdLsit(JcdListBean bean) {

    }

    @Override
    public void showSalesErrorList(SalesErrorListBean bean) {
        // A null bean or null data leaves the current rows unchanged.
        if (bean != null && bean.getData() != null) {
            List<SalesErrorListBean.DataBean> data = bean.getData();
            adapter.setNewData(data);
        }
    }

    @Override
    public void showSalesDelete(FormNullEntity bean) {
        // Status 1 shows success and reloads the error list for the user's shop with "0"; any
        // other status shows the server's message.
        if (bean.getStatus() == 1) {
            ToastUtils.showShort("操作成功");
            mPresenter.getSalesListError(UserManager.getSYUserShopCode(), "0");
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }

    /**
     * Every answer is appended, even for a djbh that already has one, and getDjbhResult returns
     * the latest answer.
     */
    @Override
    public void showPayResult(PayResultBean resultBean, String djbh, int fromWhere) {
        HashMap<String, PayResultBean> map = new HashMap<>();
        map.put(djbh, resultBean);
        mapList.add(map);
        // Only status "1" offers to create the slip; any other status opens the void dialog and,
        // 500 ms later, toasts the answer's data, or its message when data is empty.
        if ("1".equals(resultBean.getStatus())) {
            showCrate(djbh);
        } else {
            showDelete(djbh);
            // Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String message = "";
                    String data = resultBean.getData();
                    if (TextUtils.isEmpty(data)) {
                        message = resultBean.getMessage();
                    } else {
                        message = data;
                    }
                    ToastUtils.showShort(message);
                }
            }, 500);
        }
    }

    /**
     * Confirming sends editOrderState(djbh, "0", "1"); the cancel button has an empty label and
     * its listener does nothing.
     */
    private void showCrate(String djbh) {
        AlertPopuWindow popuWindow = new AlertPopuWindow(SYSalesListErrorActivity.this, "确认",
                "该小票已支付成功，是否生成小票？",
                "确认", "");
        // asCustom returns the same popup set up by the builder; the cast restores its type so its
        // listener setters can be used.
        popuWindow = (AlertPopuWindow) new XPopup.Builder(SYSalesListErrorActivity.this).asCustom(popuWindow);
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.editOrderState(djbh, "0", "1");
            }
        });
        popuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popuWindow.show();
    }

    /**
     * Confirming sends editOrderState(djbh, "1", "0"); cancelling does nothing.
     */
    private void showDelete(String djbh) {
        AlertPopuWindow popuWindow = new AlertPopuWindow(SYSalesListErrorActivity.this, "确认",
                "确认作废该单据吗?",
                "作废", "取消");
        popuWindow = (AlertPopuWindow) new XPopup.Builder(SYSalesListErrorActivity.this).asCustom(popuWindow);
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 订单作废
                mPresenter.editOrderState(djbh, "1", "0");
            }
        });
        popuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popuWindow.show();
    }
}
