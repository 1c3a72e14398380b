/*
 * Loads detail rows in pages of 10, with a header of summary quantities for the user's shop. The
 * filter entity arrives in the conditions extra; without it getList returns at once and no request
 * is made. initViewsAndEvents builds the list and header, then calls onRefresh to load page 1, and
 * onLoadMore advances page and fetches the next one. Requests go straight to
 * NetworkUtils.getJxcfxData, whose callback fills the header, replaces or appends rows and updates
 * the load-more state.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityJxcfxDetailBinding;
import com.galronex.f8laike.databinding.HeaderJxcfxBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.JxcfxDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

/**
 * 进销存分析_明细
 */
public class JxcfxDetailActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * One-based page number: onRefresh sets it to 1, onLoadMore raises it, and a failed later page
     * lowers it again.
     */
    private int page;
    private JxcfxDetailAdapter adapter;
    /**
     * Holds only the latest response's rows; the adapter keeps the accumulated list.
     */
    private List<JxcfxListBean.DetailBean> entities;
    private String conditions_guidle;
    private AppConditionEntity appConditions;
    private Serializable showList;
    private ActivityJxcfxDetailBinding binding;
    private HeaderJxcfxBinding headerBinding;


    @Override
    protected View getLayoutView() {
        // The content view is supplied through view binding here, while getLayoutId returns 0.
        binding = ActivityJxcfxDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("进销存明细");
        Serializable serializable = getIntent().getSerializableExtra("conditions");
        // Without conditions the fields stay null and getList does nothing, so no rows are loaded.
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
            conditions_guidle = appConditions.getConditions();
            setSelectTime(CommonUtils.getTopSelectTime(appConditions));
        }
        initRecyclerView();
        baseShowLoading("");
        onRefresh(binding.refreshLayout);
    }
    private void initRecyclerView() {
        //RecyclerView配置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvHistoryCarType.setLayoutManager(layoutManager);
        adapter = new JxcfxDetailAdapter(entities);
        binding.rcvHistoryCarType.setAdapter(adapter);
        // Pull-to-refresh is disabled, so page 1 is loaded by the direct onRefresh call in
        // initViewsAndEvents; load-more handles paging.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Must run after the adapter exists, and the success callback writes into headerBinding.
        addHeaderView();
    }
    private void addHeaderView() {
        headerBinding = HeaderJxcfxBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headerBinding.getRoot());
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getList();
    }
    private void getList() {
        if (appConditions == null) return;
        // Adds ISDETAIL=1 to the conditions JSON and writes it back into the entity; repeating
        // this on each page just overwrites the same key.
        JSONObject jsonParams = JSONObject.parseObject(appConditions.getConditions());
        jsonParams.put("ISDETAIL", "1");
        appConditions.setConditions(jsonParams.toJSONString());
        // Page number and the fixed page size of 10 are sent as strings.
        NetworkUtils.getJxcfxData(appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), "" + page, "10",appConditions.getConditions(), new NetworkUtils.ApiCallback<JxcfxListBean>() {
            @Override
            public void onSuccess(JxcfxListBean jxcfxListBean) {
                    baseHideLoading();
                    if (jxcfxListBean != null) {
                        entities = jxcfxListBean.getDetail();
                        JxcfxListBean.MainInfoBean mainInfo = jxcfxListBean.getMainInfo();
                        // The header is filled only when main info is present; each quantity is
                        // converted to a double and formatted, and the store line joins the shop
                        // code and name.
                        if (mainInfo != null) {
                            headerBinding.tvJxcStoreName.setText(UserManager.getSYUserShopCode() + " - " + UserManager.getSYUserShopName());
                            headerBinding.tvJxcNumQc.setText(NumberUtils.formatDouble(Double.valueOf(mainInfo.getQcsl())));
                            headerBinding.tvJxcNumQm.setText(NumberUtils.formatDouble(Double.valueOf(mainInfo.getQmsl())));
                            headerBinding.tvJxcNumLs.setText(NumberUtils.formatDouble(Double.valueOf(mainInfo.getLssl())));
                            headerBinding.tvJxcNumLst.setText(NumberUtils.formatDouble(Double.valueOf(mainInfo.getLstsl())));

                            headerBinding.tvJxcPh.setText("配货：" + NumberUtils.formatDouble(Double.valueOf(mainInfo.getPhsl())));
                            headerBinding.tvJxcDb.setText("调拨：" + NumberUtils.formatDouble(Double.valueOf(mainInfo.getDbsl())));
                            headerBinding.tvJxcYc.setText("移仓：" + NumberUtils.formatDouble(Double.valueOf(mainInfo.getYdsl())));
                            headerBinding.tvJxcTz.setText("调整：" + NumberUtils.formatDouble(Double.valueOf(mainInfo.getTzsl())));
                        }
                        // Example: page 1 with no rows shows the empty view, while page 3 with no
                        // rows marks load-more as having no more data; a non-empty page 1 replaces
                        // the adapter data and later pages are appended.
                        if (entities == null || entities.size() <= 0) {
                            //没有搜到数据
                            if (page == 1)
                                adapter.setEmptyView(R.layout.base_empty);
                            else
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (page == 1)
                                adapter.setNewData(entities);
                            else {
                                adapter.addData(entities);
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
            }
            @Override
            public void onFailure(Throwable e) {
                // For page 2 or later the counter steps back, so a failed page 3 leaves page at 2
                // and the next load-more requests page 3 again.
                baseHideLoading();
                if (page > 1) {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        //清除列表数据
        if (adapter != null) {
            // Clears the rows in place before reloading, so page 1 starts from an empty list.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        // No presenter is used; this screen calls NetworkUtils directly.
        return null;
    }
}
