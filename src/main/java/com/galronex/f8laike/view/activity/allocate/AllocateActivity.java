/*
 * Shows one order's (djbh) goods summary as a paged table with a locked header, from which each
 * goods row opens an allocation screen and the whole order can be submitted. initViewsAndEvents
 * reads the intent extras, registers the result launcher, wires the buttons and loads page 1
 * through getData. Page 1 rebuilds the table in initTable, and later pages, requested by
 * onLoadMore, are appended to mTableDatas. Whenever a launched screen returns, the launcher
 * callback either closes this screen (result 200) or resets to page 1 and reloads. Submitting
 * first runs a server check, then shows a confirmation, then opens AllocateBzActivity.
 */
package com.galronex.f8laike.view.activity.allocate;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.ActivityAllocateBinding;
import com.galronex.f8laike.entity.bean.AllocateAllBean;
import com.galronex.f8laike.entity.bean.AllocateCheckBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分货汇总
 */
public class AllocateActivity extends XDBaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * page is 1-based and sent with the fixed size of 20. onLoadMore increments it, a failed load
     * rolls it back, and the launcher callback resets it to 1.
     */
    private int page = 1, size = 20;
    private String djbh;
    /**
     * isShowMoney, isShowMoneyEdit and isShowMoneyBzj are read from the intent and passed
     * unchanged to AllocateDetailActivity.
     */
    private boolean isShowMoney = true, isShowMoneyEdit, isShowMoneyBzj = true, isShowMainEdit = false; //是否显示金额，是否允许编辑,是否显示保证金
    /**
     * All seven values come from intent extras, and initTable's click handler forwards them to
     * AllocateDetailActivity.
     */
    private String ckdm, ckmc, khdm, ghsdm, xdjg, zk, qddm;//仓库代码、客户代码、预设价格、预设折扣
    private LockTableView mLockTableView;
    /**
     * Row 0 is the header, row 1 is the totals row, and goods rows start at row 2. onItemClick
     * depends on this order when it indexes the list by position.
     */
    private ArrayList<ArrayList<String>> mTableDatas;
    /**
     * Assigned in getLayoutView, then read by initEvent, getData and initTable.
     */
    private ActivityAllocateBinding binding;
    private boolean isShowZjf;
    /**
     * Serves both child screens, so their results are handled by the same callback.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView() {
        // The binding is kept in a field because the refresh layout, the buttons and the table
        // container are all reached through it later.
        binding = ActivityAllocateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        //读取是否显示助记符
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        djbh = intent.getStringExtra(Constants.DJBH);
        isShowMoney = intent.getBooleanExtra("is_show_money", true);
        isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
        isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
        ckdm = intent.getStringExtra("CKDM");
        ckmc = intent.getStringExtra("ckmc");
        khdm = intent.getStringExtra("khdm");
        ghsdm = intent.getStringExtra("GHSDM");
        xdjg = intent.getStringExtra("jgxd");
        zk = intent.getStringExtra("zk");
        qddm = intent.getStringExtra("qddm");//传给下级页面使用
        // Registered here, before any click can call launcher.launch.
        initLacuncher();
        setBackView();
        setTitleName("分货汇总");
        initEvent();
        // Hidden in both the success and the failure callbacks of getData.
        baseShowLoading("");
        //查询分货汇总
        getData(djbh);

    }

    private void initLacuncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 200 means the child screen saved. Any other code, including a plain back press,
                // leads to a reload from page 1 so the allocated quantities are refreshed.
                if (result.getResultCode() == 200) {
                    //返回200为保存成功,关掉页面
                    finish();
                } else {
                    page = 1;
                    // Clears any earlier "no more data" state, otherwise load-more would stay
                    // blocked after the reload.
                    binding.refreshLayout.setNoMoreData(false);
                    getData(djbh);
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Only load-more paging is enabled. Pull-to-refresh is off, which leaves onRefresh empty.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.tvAllocateCancel.setOnClickListener((v -> finish()));
        binding.tvAllocateSubmit.setOnClickListener((v ->
                //校验是否可以点击后续步骤按钮
                NetworkUtils.fhspSubmitCheck(djbh, new NetworkUtils.ApiCallback<AllocateCheckBean>() {
                    @Override
                    public void onSuccess(AllocateCheckBean entity) {
                        if (entity != null) {
                            //校验通过，弹出确认框
                            if (entity.getStatus() == 1) {
                                showConfirmDialog("");
                            } else {
                                //校验未通过，需要判断错误码来展示相应的提示
                                String data = entity.getData();
                                if ("1".equals(data)) {//错误为1，直接提示，不允许进行后续操作
                                    ToastUtils.showShort("已超出未配货数!");
                                } else if ("2".equals(data)) {//错误为2，显示弹框确认用户是否可以进行后续步骤操作
                                    showConfirmDialog(data);
                                } else if ("3".equals(data)) {//错误为3，直接提示服务器返回的错误信息
                                    ToastUtils.showShort(entity.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                })
        ));
    }

    private void showConfirmDialog(String data) {
        // Only "2" picks the warning text. The empty string passed on status 1 gets the standard
        // final-submit text.
        String msg = "2".equals(data) ? "存在未分货客户，是否继续提交？" : "提交后不可再次修改，请确认是否提交?";
        AlertPopuWindow alertPopuWindow = new AlertPopuWindow(AllocateActivity.this, "确认", msg, "确认", "取消");
        // asCustom returns the popup it wraps, so the cast back to AlertPopuWindow lets the
        // listeners be set on the shown instance.
        alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(AllocateActivity.this).asCustom(alertPopuWindow);
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllocateActivity.this, AllocateBzActivity.class);
                intent.putExtra(Constants.DJBH, djbh);
                // The result returns through the launcher callback, where 200 also closes this
                // screen.
                launcher.launch(intent);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //什么都不做
            }
        });
        alertPopuWindow.show();

    }

    /**
     * 获取记录
     */
    private void getData(String djbh) {
        // page and size are sent as strings, for example page 2, size 20 sends "2" and "20".
        NetworkUtils.getAllocateAll(djbh, page + "", size + "", new NetworkUtils.ApiCallback<AllocateAllBean>() {
            @Override
            public void onSuccess(AllocateAllBean entity) {
                baseHideLoading();
                //关掉加载更多动画
                binding.refreshLayout.finishLoadMore();
                // On this early return the page counter stays advanced and no "no more data" state
                // is set.
                if (entity == null || entity.getData() == null) return;
                List<AllocateAllBean.DataBean> data = entity.getData();
                //判断当前页是否有数据，无数据直接显示最后一页提示并加载到最后页
                if (data == null || data.size() <= 0) {
                    // An empty page ends paging, and page keeps the value that returned nothing.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //大于1为加载更多
                    if (page == 1) {
                        // Page 1 always rebuilds the rows and creates a new LockTableView, which
                        // is how a reload from the launcher replaces the old table.
                        initTable(data);
                    } else {
                        // Appended rows must follow the same column order as initTable's content
                        // rows, because the click handler reads the first and last columns.
                        for (AllocateAllBean.DataBean datum : data) {
                            ArrayList<String> tableList = new ArrayList<>();
                            tableList.add(datum.getSpdm() + "\n[" + datum.getSpmc() + "]");
                            if (isShowZjf) {//根据设置展示助记符列
                                tableList.add(datum.getZjf());
                            }
                            tableList.add(datum.getSl() + "");
                            tableList.add(datum.getYfpsl() + "");
                            tableList.add("分配");
                            mTableDatas.add(tableList);
                        }
                        mLockTableView.setTableDatas(mTableDatas);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                // Marks the load as failed. Stepping page back means the next load-more asks for
                // the same page again, e.g. a failed page 3 returns page to 2, and the retry
                // requests 3.
                binding.refreshLayout.finishLoadMore(false);
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }

    /**
     * 填充table
     */
    private void initTable(List<AllocateAllBean.DataBean> data) {
        // A new list is made on every page-1 load, so rows from earlier pages are dropped.
        mTableDatas = new ArrayList<>();
        //表头行
        ArrayList<String> tableHeadList = new ArrayList<>();
        tableHeadList.add("商品");
        if (isShowZjf) {//根据设置展示助记符列
            tableHeadList.add("助记符");
        }
        tableHeadList.add("订单数");
        tableHeadList.add("已分配数");
        tableHeadList.add("操作");
        mTableDatas.add(tableHeadList);
        // Sums cover only the rows of this first page and are shown through
        // NumberUtils.formatDouble.
        double slSum = 0;//订单数合计
        double ypfslSum = 0;//已分配数合计
        for (AllocateAllBean.DataBean datum : data) {
            //订单数
            slSum += datum.getSl();
            //已分配数
            ypfslSum += datum.getYfpsl();
        }
        //合计行
        ArrayList<String> tableSumList = new ArrayList<>();
        tableSumList.add("合计");
        if (isShowZjf) {//根据设置展示助记符列
            tableSumList.add("");
        }
        tableSumList.add(NumberUtils.formatDouble(slSum));
        tableSumList.add(NumberUtils.formatDouble(ypfslSum));
        // The totals row ends with an empty cell rather than "分配", so it cannot open the detail
        // screen.
        tableSumList.add("");
        mTableDatas.add(tableSumList);
        //内容行
        for (AllocateAllBean.DataBean datum : data) {
            ArrayList<String> tableList = new ArrayList<>();
            // The goods cell is the code, a newline, then the name in brackets. The click handler
            // splits on the newline to get the code back.
            tableList.add(datum.getSpdm() + "\n[" + datum.getSpmc() + "]");
            if (isShowZjf) {//根据设置展示助记符列
                tableList.add(datum.getZjf());
            }
            tableList.add(datum.getSl() + "");
            tableList.add(datum.getYfpsl() + "");
            tableList.add("分配");
            mTableDatas.add(tableList);
        }
        //设置列宽
        ScreenUtils.setColumnWidthsFhhz(tableHeadList, mLockTableView = new LockTableView(this, binding.llContent, mTableDatas), this);
        //为你的表格设置参数并展示表格
        mLockTableView.setLockFristColumn(true)//是否锁定第一列
                .setLockFristRow(true)//是否锁定第一排
                .setMinColumnWidth(30)//设置最小的列宽
                .setMinRowHeight(50)//设置最小的排高
                .setTextViewSize(CommonUtils.dip2px(this, 4.0F))//表格中的文字大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景颜色
                .setTableHeadTextColor(R.color.charts_nomal_text_color)//表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color)//内容字体颜色
                .setCellPadding(4)//内容单格间距
                .setNullableString(" ")//空值的填写字符
                .setOnItemSeletor(R.color.translucent_white_95)//设置onItem点击后的颜色
                .setThirdBackgroundColor(false)//设置隔行换色显示效果
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // Positions 0 and 1 are the header and totals rows, which have no action.
                        if (position <= 1) return;
                        ArrayList<String> list = mTableDatas.get(position);
                        // Only goods rows end with "分配", so only they launch the detail screen.
                        String operate = list.get(list.size() - 1);//获取最后一列
                        String[] spdm = list.get(0).split("\n");
                        if ("分配".equals(operate)) {
                            //跳转分配页面
                            Intent intent = new Intent(AllocateActivity.this, AllocateDetailActivity.class);
                            intent.putExtra(Constants.DJBH, djbh);
                            // The text before the newline is the goods code, e.g. "A001\n[Shirt]"
                            // gives "A001".
                            intent.putExtra("GOOD_SPDM", spdm[0]);
                            intent.putExtra("CKDM", ckdm);
                            intent.putExtra("ckmc", ckmc);
                            intent.putExtra("is_show_money", isShowMoney);
                            intent.putExtra("IS_SHOW_MONEY_BZJ", isShowMoneyBzj);
                            intent.putExtra("IS_SHOW_MONEY_EDIT", isShowMoneyEdit);
                            intent.putExtra("khdm", khdm);
                            intent.putExtra("GHSDM", ghsdm);
                            intent.putExtra("jgxd", xdjg);
                            intent.putExtra("zk", zk);
                            intent.putExtra("qddm", qddm);
                            launcher.launch(intent);
                        }
                    }
                }).show();
        //关闭表格自身的下拉刷新和加载更多
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        page += 1;
        // Loads the next page into the existing table. A failure brings page back down in getData.
        getData(djbh);
    }

}
