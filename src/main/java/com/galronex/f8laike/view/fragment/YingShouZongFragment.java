/*
 * Shows a paged summary list for one type and category, ten rows per request, either as a list
 * with a horizontal bar chart header (host theme 0) or as a SmartTable (theme 1). The host must be
 * a YingShouHuiZongActivity: its shared condition entity supplies the dates and filters, and its
 * theme decides which view is visible. onRefresh resets paging and calls getList, which merges
 * sort and status keys into the conditions before calling the presenter. The presenter answers
 * through getYingShouHuiZongSuccess, which appends rows to allList and redraws. For category 7, a
 * menu of sort buttons picks a column and direction, and each pick triggers a reload.
 */
package com.galronex.f8laike.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IYingShouHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.YingShouHuiZongTableHelper;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.galronex.f8laike.customview.meau.widget.FloatingActionButton;
import com.galronex.f8laike.databinding.FragmentYingshouBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.presenter.YingShouHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.YingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.YingShouHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.YingShouHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more and item-child-click listener, and receives presenter results
 * through the contract View methods.
 */
public class YingShouZongFragment extends XDBaseFragment<IYingShouHuiZongContract.View, YingShouHuiZongPresenter>
        implements IYingShouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    private YingShouHuiZongAdapter yingshouAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.smartTable)
    SmartTable<YingShouHuiZongEntity.EntitiesDTO> table;

    @BindView(R.id.menu_condition)
    ArcMenu arcMenu;

    /**
     * Every row loaded since the last refresh, including rows whose Pxdm is "sum"; used to rebuild
     * the list or table when the theme changes.
     */
    private List<YingShouHuiZongEntity.EntitiesDTO> allList = new ArrayList<>();

    /**
     * First page of the current refresh, kept so the chart header can be rebuilt later; null after
     * a refresh or an empty first page.
     */
    private YingShouHuiZongEntity firstPageForHeader;

    /**
     * Per-button sort direction flags, flipped on each tap; QMQK starts true, so its first tap
     * sends SX "0".
     */
    private boolean isQmqk = true;
    private boolean isJhje = false;
    private boolean isJhsl = false;
    private boolean isSkje = false;
    /**
     * Holds the base toggle at position 0 and the sort buttons after it; the position sets how far
     * each button slides.
     */
    private List<TextView> viewList = new ArrayList<>();


    /**
     * Next page to request, 1-based; reset to 1 by onRefresh and advanced only after a page with
     * data arrives.
     */
    int index;


    private int category;
    String type;

    private YingShouHuiZongActivity activity;

    private Drawable drawableUp;
    private Drawable drawableDown;

    /**
     * Empty until a sort button is applied, so early requests send empty Pxname and SX values.
     */
    private String conditionKey = "";
    private String conditionValue = "";

    /**
     * Gap in pixels between slid-out buttons, converted from 6 dp when the fragment is
     * constructed.
     */
    int buttonSpacing = ConvertUtils.dp2px(6);
    private boolean isExpanded = false;

    private FragmentYingshouBinding binding;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        // The layout comes from view binding, and the menu code reads its views through this
        // binding field.
        binding = FragmentYingshouBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        XDLogUtils.d("initViewsAndEvents" + type);
        // Arguments are set by newInstance; without them the bundle is null and the next line
        // throws.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        category = bundle.getInt("category");
        LogUtils.e("initViewsAndEvents:" + type + "    category:" + category);
        drawableUp = requireContext().getDrawable(R.drawable.img_up);
        drawableDown = requireContext().getDrawable(R.drawable.img_down);
        // Only category 7 gets the sort menu; other categories hide its container.
        if (category == 7) {
            initMeauNew();
        } else {
            binding.llMenu.setVisibility(View.GONE);
        }

    }


    /**
     * The add order matters: the animations skip position 0 and offset every other button by its
     * position.
     */
    private void initMeauNew() {
        viewList.add(binding.tvMenuBase);
        viewList.add(binding.tvMenuQmqk);
        viewList.add(binding.tvMenuBqjhje);
        viewList.add(binding.tvMenuBqjhsl);
        viewList.add(binding.tvMenuBqskje);
        binding.llMenu.setVisibility(View.VISIBLE);


        // Animates first, then flips isExpanded, so the flag always records the state the
        // animation moved to.
        binding.tvMenuBase.setOnClickListener(v -> {
            if (!isExpanded) {
                visibleButtons();
            } else {
                goneButtons();
            }
            isExpanded = !isExpanded;
        });

        // Each button flips its own direction flag before checkMenu, so repeated taps on one
        // button alternate between ascending and descending.
        binding.tvMenuQmqk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQmqk = !isQmqk;
                checkMenu("QMQK", v, isQmqk);
            }
        });

        binding.tvMenuBqskje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSkje = !isSkje;
                checkMenu("SKJE", v, isSkje);
            }
        });
        binding.tvMenuBqjhsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isJhsl = !isJhsl;
                checkMenu("JHSL", v, isJhsl);
            }
        });
        binding.tvMenuBqjhje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isJhje = !isJhje;
                checkMenu("JHJE", v, isJhje);
            }
        });


    }

    private void goneButtons() {


        // Starts at 1 so the base button stays put; each other button slides from its open offset
        // back to 0 while fading out, 300 ms after a 100 ms delay.
        for (int i = 1; i < viewList.size(); i++) {
            TextView childItem = viewList.get(i);
            // 在这里添加按钮动画
            ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(childItem, "translationY",
                    childItem.getHeight() * i + buttonSpacing,
                    0f
            );
            translateYAnimator.setDuration(300);
            translateYAnimator.setStartDelay(100);
            translateYAnimator.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(childItem, "alpha",
                    1f,
                    0f
            );
            alphaAnimator.setDuration(300);
            alphaAnimator.setStartDelay(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translateYAnimator, alphaAnimator);
            animatorSet.start();
        }


    }

    private void visibleButtons() {
        // Button i slides down by i steps of (height + spacing) while fading in. With height 40 px
        // and spacing 6 px, button 3 ends at (40 + 6) * 3 = 138 px.
        for (int i = 1; i < viewList.size(); i++) {
            TextView childItem = viewList.get(i);
            // 在这里添加按钮动画
            ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(childItem, "translationY",
                    0f,
                    (childItem.getHeight() + buttonSpacing * 1) * i
            );
            translateYAnimator.setDuration(300);
            translateYAnimator.setStartDelay(100);
            translateYAnimator.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(childItem, "alpha",
                    0f,
                    1f
            );
            alphaAnimator.setDuration(300);
            alphaAnimator.setStartDelay(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translateYAnimator, alphaAnimator);
            animatorSet.start();
        }


    }

    /**
     * Applies a sort only when the menu was open. Toggling isExpanded to false collapses it,
     * records the key and direction, updates the arrows and label, and reloads. If the menu was
     * closed, the call only sets isExpanded to true.
     */
    private void checkMenu(String key, View v, boolean isButtonEnabled) {
        // Picking a sort item collapses the menu, applies the sort and reloads
        isExpanded = !isExpanded;
        if (!isExpanded) {
            goneButtons();
            this.conditionKey = key;
            // A true flag sends SX "1", puts the up arrow on the tapped button and the down arrow
            // on the base button. A false flag does the reverse and sends "0".
            if (isButtonEnabled) {
                conditionValue = "1";
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);

                binding.tvMenuBase.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);

            } else {
                conditionValue = "0";
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);

                binding.tvMenuBase.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
            }

            // The base button shows the label of the chosen sort.
            binding.tvMenuBase.setText(((TextView) v).getText().toString());

            // Reloads from page 1 so the new Pxname/SX values apply to the whole list.
            onRefresh(refreshLayout);
        }

    }


    private FloatingActionButton getChildItem(int drawable) {
        FloatingActionButton fab = new FloatingActionButton(getContext());
        fab.setSize(FloatingActionButton.SIZE_NORMAL);
        fab.setIcon(drawable);
        fab.setBackgroundColor(getResources().getColor(R.color.blue2));
        return fab;
    }

    /**
     * Called from loadData; the adapter must exist before any refresh, because clearList and the
     * success callback use it.
     */
    private void initRecyclerView() {
        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        yingshouAdapter = new YingShouHuiZongAdapter(category);
        recyclerView.setAdapter(yingshouAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        yingshouAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The only place that sets the "type" and "category" arguments that initViewsAndEvents reads.
     */
    public static Fragment newInstance(String type, int category) {
        //fragment的实例化
        YingShouZongFragment fragment = new YingShouZongFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public YingShouHuiZongPresenter initPresenter() {
        return new YingShouHuiZongPresenter();
    }

    @Override
    public void loadData() {
        XDLogUtils.d("loadData" + type);
        // Must run before onRefresh below, because the success callback adds rows to
        // yingshouAdapter.
        initRecyclerView();
        // If the context is not the host activity, activity stays null and getList returns without
        // requesting anything.
        if (getContext() instanceof YingShouHuiZongActivity) {
            activity = (YingShouHuiZongActivity) getContext();
        }
        if (table != null) {
            table.setVisibility(View.GONE);
        }
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }

        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() reports true.
        if (isAdd()) {
            XDLogUtils.d("setRefreshFragment" + type);
            onRefresh(refreshLayout);
        }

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
        // Closes both indicators because either a pull-to-refresh or a load-more may be pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the pending refresh or load-more as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        //加载完成,关闭上拉加载
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        //重置上拉加载
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Builds the request from the host's condition entity and the current page. It returns
     * silently when there is no host or no condition entity.
     */
    public void getList() {
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity parentJudge = activity.getParentJudge();
        // The stored conditions string is parsed as a JSON object; when parsing yields null, an
        // empty object is used, so the added keys still go out.
        JSONObject conditionss = JSON.parseObject(parentJudge.getConditions());
        if (conditionss == null) {
            conditionss = new JSONObject();
        }
        conditionss.put("Pxname", conditionKey);
        conditionss.put("SX", conditionValue);
        // JZSTATUS comes from preferences under a key chosen by category (7 versus all others),
        // with "1" when nothing is stored.
        conditionss.put("JZSTATUS", SPUtils.getInstance().getString(category == 7
                ? "YSHZ_JZ"
                : "YFHZ_JZ", "1"));
        String jsonString = conditionss.toString();
        // Writes the merged JSON back into the host's shared entity, so the detail screen and any
        // other reader of that entity see these keys too.
        parentJudge.setConditions(jsonString);
        LogUtils.i(jsonString);
        // Requests page index with 10 rows per page.
        mPresenter.getList(category, type, activity.getParentJudge().getStartDate(),
                activity.getParentJudge().getEndDate(),
                index, 10, activity.getParentJudge().getConditions());
    }

    /**
     * Resets paging, the no-more-data state and all cached rows before fetching page 1, so stale
     * rows never mix with the new result.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        firstPageForHeader = null;
        getList();
    }

    public void clearList() {
        if (yingshouAdapter == null) {
            return;
        }
        List<YingShouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
        yingshouAdapter.setList(list);
        yingshouAdapter.notifyDataSetChanged();
    }

    @Override
    public void getYingShouHuiZongDetailSuccess(YingShouDetailEntity firstPageForHeader) {

    }

    /**
     * Handles one page. A null result or a page past the page count ends paging. Otherwise rows
     * are appended, index advances, and the list or table is redrawn.
     */
    @Override
    public void getYingShouHuiZongSuccess(YingShouHuiZongEntity firstPageForHeader) {

        // With a page count of 3, index becomes 4 after the third page, so the next load-more ends
        // paging. A page count of 0 on the first request shows the empty state.
        if (firstPageForHeader == null || index > firstPageForHeader.getPageCount()) {
            if (index == 1) {
                allList.clear();
                this.firstPageForHeader = null;
                addEmptyView();
                refreshDataNo();
                // In theme 1, setRefreshTheme sees no rows and shows the empty layout; in theme 0
                // the placeholder from addEmptyView is shown instead.
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                refreshDataNo();
            }
            return;
        }

        List<YingShouHuiZongEntity.EntitiesDTO> entities = firstPageForHeader.getEntities();
        if (entities == null) {
            entities = new ArrayList<>();
        }

        List<YingShouHuiZongEntity.EntitiesDTO> listd = new ArrayList<>();

        for (YingShouHuiZongEntity.EntitiesDTO i:entities
             ) {
            if(!"sum".equals(i.getPxdm())){
                listd.add(i);
            }
        }
        // On page 1 the chart header is built before rows are added, because addHeaderView clears
        // the adapter's list.
        if (index == 1) {
            allList.clear();
            this.firstPageForHeader = firstPageForHeader;
            if (activity != null && activity.getThemeType() == 0) {
                addHeaderView(this.firstPageForHeader);
            }
        }
        // allList keeps "sum" rows; the table paths filter them out before display.
        allList.addAll(entities);
        index++;

        if (activity != null && activity.getThemeType() == 0) {
            yingshouAdapter.addData(entities);
        }

        // In table mode, all accumulated non-"sum" rows are redrawn on the UI thread. Any
        // exception from the table helper is printed and swallowed.
        if (activity != null && table != null && activity.getThemeType() == 1) {
            List<YingShouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
            for (YingShouHuiZongEntity.EntitiesDTO i:allList
                 ) {
                if(!"sum".equals(i.getPxdm())){
                    list.add(i);
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        YingShouHuiZongTableHelper.updateYingShouHuiZongTable(activity, list, table, activity.getParentJudge(), activity.getCategory());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Re-applies list/table visibility for the current theme after each page.
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }

    }

    /**
     * Replaces the list with a single row flagged as placeholder data. The header becomes an
     * empty-chart view whose title depends on whether category is 7.
     */
    private void addEmptyView() {
        yingshouAdapter.getData().clear();
        List<YingShouHuiZongEntity.EntitiesDTO> listd = new ArrayList<>();
        YingShouHuiZongEntity.EntitiesDTO placeholder;
        placeholder = new YingShouHuiZongEntity.EntitiesDTO();
        placeholder.setPlaceholderData(true);
        placeholder.setPxdm("sum");
        placeholder.setPxdm("合计");
        listd.add(placeholder);
        yingshouAdapter.addData(listd);
        yingshouAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tv = view.findViewById(R.id.tv_name2);
        if (category == 7) {
            tv.setText("TOP-10应收金额");
        } else {
            tv.setText("TOP-10应付金额");
        }
        yingshouAdapter.addHeaderView(view);
    }

    /**
     * Clears the adapter's list, then builds a bar chart header from the page's non-"sum" rows.
     * Each label is "name\ncode", and each bar value is getQcje cast to float. Nothing is added
     * when the page has no rows.
     */
    public void addHeaderView(YingShouHuiZongEntity firstPageForHeader) {
        yingshouAdapter.setList(new ArrayList<>());
        List<YingShouHuiZongEntity.EntitiesDTO> entities = firstPageForHeader.getEntities();

        List<String> stringList10 = new ArrayList<>();
        List<Float> floatList10 = new ArrayList<>();

        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                if("sum".equals(entities.get(i).getPxdm())){
                    continue;
                }
                stringList10.add(entities.get(i).getPxmc() + "\n" + entities.get(i).getPxdm());
                float yingshou = (float) entities.get(i).getQcje();
                floatList10.add(yingshou);
            }

            yingshouAdapter.removeAllHeaderView();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
            HorizontalBarChart horizontalBarChart = view.findViewById(R.id.horizontalbarchart);
            TextView tv = view.findViewById(R.id.tv_name2);
            if (category == 7) {
                tv.setText("TOP-10应收金额");
            } else {
                tv.setText("TOP-10应付金额");
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(horizontalBarChart.getLayoutParams());
            layoutParams.width = CommonUtils.getScreenWidth(getContext());
            // Chart height follows the bar count: 1, 2 and 3 bars get 98, 128 and 168 dp; any
            // other count gets 38 dp per bar. For example, 10 bars give 380 dp, and a page holding
            // only "sum" rows gives 0.
            if (stringList10.size() == 1) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 98);
            } else if (stringList10.size() == 2) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 128);
            } else if (stringList10.size() == 3) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 168);
            } else {
                layoutParams.height = CommonUtils.dip2px(getContext(), stringList10.size() * 38);
            }
            horizontalBarChart.setLayoutParams(layoutParams);

            yingshouAdapter.addHeaderView(view);
            yingshouAdapter.notifyDataSetChanged();

            // The chart is configured after the header is attached, with axes and data first and
            // then a marker that shows the same labels.
            ChartsUtils.setHorizontalBarChartXAxis(horizontalBarChart, stringList10, getContext());
            ChartsUtils.setHorizontalBarChartYAxis(horizontalBarChart, getContext());
            ChartsUtils.loadLHorizontalBarChartDate(horizontalBarChart, floatList10, getContext());
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, stringList10);
            mv.setChartView(horizontalBarChart);
            horizontalBarChart.setMarker(mv);

            horizontalBarChart.invalidate();
        }

    }



    @Override
    public void showErrorType(int isLoadMore) {
        if (isLoadMore == 1002) {
            yingshouAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            yingshouAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_detail) {
            YingShouHuiZongEntity.EntitiesDTO item = (YingShouHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), YingShouHuiZongDetailActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("shop_code", item.getPxdm());
            intent.putExtra("category", category);
            startActivity(intent);
        }
    }


    /**
     * Shows the list for theme 0 or the table for theme 1 when rows exist, and the ll_empty layout
     * otherwise. It does nothing until the host activity is known.
     */
    public void setRefreshTheme(int theme) {
        LogUtils.i("=========" + theme);
        if (activity == null) {
            return;
        }
        View viewById = getRootView().findViewById(R.id.ll_empty);

        if (viewById != null) {
            viewById.setVisibility(View.GONE);
        }
        if (allList.size() > 0) {
            recyclerView.setVisibility(theme == 0 ? View.VISIBLE : View.GONE);
            if (table != null) {
                table.setVisibility(theme == 1 ? View.VISIBLE : View.GONE);
            }
            if (theme == 1 && table != null) {
                List<YingShouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
                for (YingShouHuiZongEntity.EntitiesDTO i:allList
                ) {
                    if(!"sum".equals(i.getPxdm())){
                        list.add(i);
                    }
                }
                YingShouHuiZongTableHelper.updateYingShouHuiZongTable(activity, list, table, activity.getParentJudge(), activity.getCategory());
            }
            if (yingshouAdapter != null) {
                // Table mode drops the chart header so it is not kept with list content that is
                // out of sight.
                if (theme == 1) {
                    yingshouAdapter.removeAllHeaderView();
                    yingshouAdapter.notifyDataSetChanged();
                } else {
                    if (allList.size() > 0) {
                        // The adapter gets a copy, so its list and allList are separate objects.
                        ArrayList<YingShouHuiZongEntity.EntitiesDTO> newList = new ArrayList<>(allList);
                        yingshouAdapter.setNewData(newList);
                        // addHeaderView empties the adapter, so the rows are set again after the
                        // header is rebuilt.
                        if (firstPageForHeader != null && yingshouAdapter.getHeaderLayoutCount() == 0) {
                            addHeaderView(firstPageForHeader);
                            ArrayList<YingShouHuiZongEntity.EntitiesDTO> newList2 = new ArrayList<>(allList);
                            yingshouAdapter.setNewData(newList2);
                        }
                    }
                }
            }
        } else {
            // No rows: both the list and the table are hidden behind the empty layout.
            if (viewById != null) {
                viewById.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (table != null) {
                table.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the "type" argument read in initViewsAndEvents, or null before that.
     */
    public String getType() {
        return type;
    }

}
