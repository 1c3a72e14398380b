/*
 * Lists a shop's unsalable items page by page and lets the user switch between a card list and a
 * table. onRefresh resets to page 1 and clears the lists. getList asks MarketingPresenter for a
 * page of 20 with the current conditions. showUnsalableInfo appends each page to allList, and
 * setRefreshTheme then shows the card list, the table or the empty view. The filter icon opens
 * QueryCondition2Activity through the result launcher; an accepted result rewrites appConditions
 * and reloads from page 1. The side drawer picks the display mode, which is stored in SPUtils
 * under THEME_UNSALABLE_TYPE when confirmed.
 */
package com.galronex.f8laike.view.activity.marketing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.customview.helper.UnsalableTableHelper;
import com.galronex.f8laike.databinding.ActivityUnsalableBinding;
import com.galronex.f8laike.databinding.HeaderUnsalableLayoutBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.ConditionBean;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.presenter.MarketingPresenter;
import com.galronex.f8laike.view.activity.QueryCondition2Activity;
import com.galronex.f8laike.view.adapter.UnsalableInfoAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnsalableActivity extends XDBaseActivity<IMarketingContract.View, MarketingPresenter> implements IMarketingContract.View, OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    private ActivityUnsalableBinding binding;
    private HeaderUnsalableLayoutBinding headerBinding;
    private UnsalableInfoAdapter adapter;
    /**
     * Backing list given to the card adapter; in card mode setRefreshTheme refills it from
     * allList.
     */
    private List<UnsalableBean.EntitiesBean> list = new ArrayList<>();
    /**
     * Every entity fetched since the last refresh, across all loaded pages; it feeds both the
     * table and the card list and decides whether the empty view shows.
     */
    private List<UnsalableBean.EntitiesBean> allList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onRefresh sets it to 1 and onLoadMore adds one.
     */
    private int index = 1;
    private AppConditionEntity appConditions = new AppConditionEntity();
    private int themeType = 0;  // 0 卡片 1 表格
    /**
     * Kept from the filter screen's last result and passed back to it, together with tjList, on
     * the next launch.
     */
    private Serializable showList;
    private ArrayList<ConditionBean> tjList;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView() {
        binding = ActivityUnsalableBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("门店滞销");
        // A missing condition extra keeps the empty AppConditionEntity created with the field.
        Serializable extra = getIntent().getSerializableExtra("condition");
        if (extra != null) {
            appConditions = (AppConditionEntity) extra;
        }
        initRecyclerView();
        initDrawLayout();
        binding.imgSetting.setVisibility(View.VISIBLE);
        // initDrawLayout has already loaded the saved mode, so this call uses it; with allList
        // still empty it shows only the empty view until the first page arrives.
        setRefreshTheme(themeType);
        onRefresh(binding.refreshLayout);
        initLauncher();
    }

    private void initDrawLayout() {
        if (binding.drawerLayout != null && binding.radiogroup != null) {
            binding.radiogroup.setOnCheckedChangeListener(this);
            // Defaults to 0 (cards) when nothing is stored; checking a radio button below also
            // runs onCheckedChanged, which sets the same value.
            themeType = SPUtils.getInstance().getInt("THEME_UNSALABLE_TYPE", 0);
            if (binding.rbCard != null && binding.rbTable != null) {
                binding.rbCard.setChecked(themeType == 0);
                binding.rbTable.setChecked(themeType == 1);
            }
        }
    }

    public int getThemeType() {
        return themeType;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_card) {
            themeType = 0;
        } else if (checkedId == R.id.rb_table) {
            themeType = 1;
        }
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 is accepted; any other code, RESULT_OK (-1) included,
                // leaves filters and list unchanged.
                if (200 == result.getResultCode()) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String conditions = intent.getStringExtra("conditions");
                        String startTime = intent.getStringExtra("startTime");
                        String endTime = intent.getStringExtra("endTime");
                        String dateType = intent.getStringExtra("dateType");
                        showList = intent.getSerializableExtra("showList");
                        tjList = (ArrayList<ConditionBean>) intent.getSerializableExtra("input");
                        // Builds the tvQuery summary from conditions with a non-empty input value:
                        // each joins title, value and input with no spaces, and entries are
                        // separated by commas. For ("A", ">", "5") and ("B", "=", "x") the text is
                        // "A>5,B=x"; with none it stays empty.
                        String input = "";
                        List<ConditionBean> mList = new ArrayList<>();
                        if (tjList != null && tjList.size() > 0) {
                            for (ConditionBean conditionBean : tjList) {
                                if (!TextUtils.isEmpty(conditionBean.getInput_value())) {
                                    mList.add(conditionBean);
                                }
                            }
                            for (int i = 0; i < mList.size(); i++) {
                                ConditionBean bean = mList.get(i);
                                String title = bean.getTitle();
                                String value = bean.getValue();
                                String inputValue = bean.getInput_value();
                                String info = title + value + inputValue;
                                if (i == mList.size() - 1) {
                                    input = input + info;
                                } else {
                                    input = input + info + ",";
                                }
                            }
                        }
                        binding.tvQuery.setText(input);
                        // The new filters and dates replace the old ones before the refresh, so
                        // page 1 is requested with them.
                        appConditions.setConditions(conditions);
                        appConditions.setStartDate(startTime);
                        appConditions.setEndDate(endTime);
                        appConditions.setDateType(dateType);
                        onRefresh(binding.refreshLayout);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager  manager = new LinearLayoutManager(this);
        binding.rvUnsalableList.setLayoutManager(manager);
        adapter = new UnsalableInfoAdapter(list);
        binding.rvUnsalableList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so reloading from page 1 only happens through onRefresh calls
        // made in this class; load-more stays active.
        binding.refreshLayout.setEnableRefresh(false);
        // 筛选图标处理
        binding.imgQueryconditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnsalableActivity.this, QueryCondition2Activity.class);
                intent.putExtra("condition",appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("input", tjList);
                launcher.launch(intent);
            }
        });
        // 配置图标处理
        binding.imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout != null) {
                    binding.drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });
        // 关闭抽屉按钮
        binding.tvDrawCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout != null) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END);
                }
            }
        });
        // 保存设置按钮监听
        binding.tvDrawEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout != null) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END);
                }
                SPUtils.getInstance().put("THEME_UNSALABLE_TYPE", themeType);
                setRefreshTheme(themeType);
            }
        });
    }

    /**
     * Chooses what is visible from allList. With no rows only llEmpty shows. In table mode the
     * table is rebuilt from allList and adapter headers are removed. In card mode the recycler
     * view shows, and the adapter gets list refilled with a copy of allList. For example, after
     * two pages of 20 rows in card mode, the adapter holds all 40 rows.
     */
    public void setRefreshTheme(int theme) {
        if (binding.llEmpty != null) {
            binding.llEmpty.setVisibility(View.GONE);
        }
        if (allList.size() > 0) {
            binding.rvUnsalableList.setVisibility(theme == 0 ? View.VISIBLE : View.GONE);
            if (binding.smartTable != null) {
                binding.smartTable.setVisibility(theme == 1 ? View.VISIBLE : View.GONE);
            }
            if (theme == 1) {
                if (binding.smartTable != null) {
                    UnsalableTableHelper.updateUnsalableTable(this, allList, binding.smartTable, appConditions);
                    if (adapter != null) {
                        adapter.removeAllHeaderView();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (theme == 0) {
                if (adapter != null) {
                    list.clear();
                    list.addAll(allList);
                    adapter.setNewData(list);
                }
            }

        } else {
            if (binding.llEmpty != null) {
                binding.llEmpty.setVisibility(View.VISIBLE);
            }
            if (binding.rvUnsalableList != null) {
                binding.rvUnsalableList.setVisibility(View.GONE);
            }
            if (binding.smartTable != null) {
                binding.smartTable.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MarketingPresenter initPresenter() {
        return new MarketingPresenter();
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stops firing until resetDataNo runs in onRefresh.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 sets the base_no_network empty view and ends the loaders as failed. Any other
        // code, such as the 1001 passed for an empty first page, sets base_empty and ends them
        // normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showUnsalableInfo(UnsalableBean unsalableBean) {
        // A null bean and an empty entity list are handled alike. On page 1 the old rows are
        // dropped and the empty view shows. On a later page the loader is told there is no more
        // data, and index keeps its incremented value.
        if (unsalableBean == null) {
            if (index == 1) {
                allList.clear();
                showErrorType(1001);
                setRefreshTheme(themeType);
            } else {
                refreshDataNo();
            }
        } else {
            List<UnsalableBean.EntitiesBean> entities = unsalableBean.getEntities();
            if (entities != null && entities.size() > 0) {
                if (index == 1) {
                    allList.clear();
                }
                // Rows go into allList and the adapter; setRefreshTheme then picks the view that
                // shows them. In table mode the table is also rebuilt from allList on the UI
                // thread.
                allList.addAll(entities);
                adapter.addData(entities);
                if (binding.smartTable != null && themeType == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnsalableTableHelper.updateUnsalableTable(UnsalableActivity.this, allList, binding.smartTable, appConditions);
                        }
                    });
                }
                setRefreshTheme(themeType);
            } else {
                if (index == 1) {
                    allList.clear();
                    showErrorType(1001);
                    setRefreshTheme(themeType);
                } else {
                    refreshDataNo();
                }
            }

        }
    }

    /**
     * Replaces any adapter header with a newly inflated one whose filter icon opens the filter
     * screen with the same extras as the toolbar icon.
     */
    private void initHeader(UnsalableBean bean) {
        adapter.removeAllHeaderView();
        headerBinding = HeaderUnsalableLayoutBinding.inflate(getLayoutInflater());
        headerBinding.imgQueryconditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnsalableActivity.this, QueryCondition2Activity.class);
                intent.putExtra("condition",appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("input", tjList);
                launcher.launch(intent);
            }
        });
        adapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page reset, load-more re-enabled and both lists emptied before page 1 is requested, so
        // the first response starts from an empty state.
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        getList();
    }

    public void getList() {
        LogUtils.i(appConditions.getConditions());
        // Page number and size are sent as strings; the size is fixed at 20 rows.
        mPresenter.getUnsalableInfo(appConditions.getConditions(), index+"", "20");
    }

    public void clearList() {
        if (adapter != null) {
            // Gives the adapter a fresh empty list instead of clearing list, so list keeps its
            // rows until setRefreshTheme clears it.
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOpenCardInfo(OpenCardBean openCardBean) {

    }

    @Override
    public void showRfmInfo(RfmInfoBean rfmInfoBean) {

    }
}
