/*
 * Shows a paged list of goods records for one category code passed in as "type", with a header
 * holding a horizontal bar chart of the top-ten entries and summary totals. loadData finds the
 * host activity or parent ShopFragment, builds the list, the header and the arc menu, then calls
 * onRefresh. onRefresh resets the page counter and the rows, and getList turns the host's
 * condition plus the search type and sort choice into a JSON filter for the presenter. The
 * presenter answers through showTop10, which rebuilds the chart header, and showGoodsCenterList,
 * which appends a page and advances index. Tapping a row opens a detail screen, and its result can
 * update that row's picture.
 */
package com.galronex.f8laike.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.galronex.f8laike.customview.meau.widget.FloatingActionButton;
import com.galronex.f8laike.databinding.FragmentGoodsCenterWuHanBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsCenterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.GoodsCenterPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.galronex.f8laike.view.activity.GoodsCenterListActivity;
import com.galronex.f8laike.view.adapter.GoodsCenterAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view and registers itself as the refresh, load-more and row-click
 * listener, so every page request and every result comes back through its own methods.
 */
public class GoodsCenterListFragment extends XDBaseFragment<IGoodsCenterContract.View, GoodsCenterPresenter> implements
        IGoodsCenterContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Order matters: initArcMenu maps positions 0 and 1 to an SL sort and positions 2 and 3 to a
     * JE sort, each ascending then descending.
     */
    private static final int[] ITEM_DRAWABLES = {R.mipmap.ic_sl_jiay, R.mipmap.ic_sl_jiany, R.mipmap.img_je_rise,
            R.mipmap.img_je_drop};

    @BindView(R.id.menu_condition)
    ArcMenu arcMenu;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    /**
     * Backing rows for the adapter, which is constructed with this same list; clearList empties it
     * before each reload.
     */
    List<GoodsCenterEntity.EntitiesBean> list = new ArrayList<>();
    private GoodsCenterListActivity activity;
    private ShopFragment parentFragment;
    private GoodsCenterAdapter adapter;
    /**
     * Last page object accepted by showGoodsCenterList.
     */
    GoodsCenterEntity data = new GoodsCenterEntity();
    View headerView;
    HorizontalBarChart chart;
    TextView goodsCount;
    TextView goodsAmount;
    TextView goodsSlow;
    /**
     * Category code from the fragment arguments; addHeaderViewData compares it with "KC", "PF",
     * "JH", "LS" and "PH" to pick the charted quantity.
     */
    String type;
    /**
     * 1-based number of the next page to request; it is 1 for a fresh load and is raised by one
     * after each accepted page.
     */
    int index;
    private FragmentGoodsCenterWuHanBinding binding;
    /**
     * Row whose detail screen was opened last, kept so the activity result can change its picture.
     */
    private GoodsCenterEntity.EntitiesBean item;
    /**
     * Keyword of the last load started by setRefreshFragment, used to skip a reload when the
     * keyword has not changed.
     */
    private String keyWord = "";
    /**
     * When true, the next setRefreshFragment reloads even if the keyword is unchanged; it is
     * cleared once that reload starts.
     */
    private boolean change = false;
    private boolean isTopRefresh = false;
    /**
     * Sort field chosen in this fragment; while empty, getList falls back to the activity's sort
     * field.
     */
    private String conditionKey = "";
    private String conditionValue = "";
    /**
     * Shared hide flag that the header toggle copies onto every row.
     */
    private boolean isHide = false;
    /**
     * Tracks whether the sort buttons are slid open; the sort clicks flip it before acting.
     */
    private boolean isExpanded = false;
    /**
     * Starts true, so the first JE click flips it to false and asks for ascending order ("0").
     */
    private boolean isSortJe = true;
    private boolean isSortSL = false;

    /**
     * Lets the host force the next setRefreshFragment call to reload.
     */
    public void setChange(boolean change) {
        this.change = change;
    }

    /**
     * Sort buttons in slide order; index 0 is the anchor button and is never moved.
     */
    private List<ImageView> viewList = new ArrayList<>();
    int buttonSpacing = ConvertUtils.dp2px(6);

    /**
     * Launcher for the detail screen, registered in initViewsAndEvents and used by onItemClick.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentGoodsCenterWuHanBinding.inflate(getLayoutInflater(),container,false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public void initViewsAndEvents() {
        // The argument is put in place by newInstance; getString returns null when it is absent.
        type = getArguments().getString("type");
        initLauncher();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    /**
     * Needs activity to be set already, because the field permissions come from it; loadData
     * ensures this by resolving activity first.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> permissions = activity.getPermission()
                .getFieldPermission();
        adapter = new GoodsCenterAdapter(list, permissions);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays only the refresh animation without firing onRefresh; loadData starts the actual
        // request itself.
        refreshLayout.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);

        // Installs an initial header so the totals views exist before the first top-ten result
        // arrives; addHeaderViewData replaces it later.
        adapter.removeAllHeaderView();
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart_goods_center, null);
        chart = headerView.findViewById(R.id.horizontalbarchart);
        TextView tv_name2 = headerView.findViewById(R.id.tv_name2);
        goodsCount = headerView.findViewById(R.id.tv_goods_count);
        goodsAmount = headerView.findViewById(R.id.tv_goods_amount);
        goodsSlow = headerView.findViewById(R.id.tv_goods_slow);
        tv_name2.setText("TOP-10数量");
        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * The callback acts only on result code 101 with a remembered row, then copies the returned
     * "GOODS_PIC" value onto that row and redraws.
     */
    private void initLauncher(){
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 101 && item != null) {
                    if (result.getData() != null) {
                        String picsmallurl = result.getData().getStringExtra("GOODS_PIC");
                        item.setPicsmallurl(picsmallurl);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Wires the header eye icon to hide or show details on all rows at once, and a child click
     * inside a row to toggle only that row.
     */
    private void initDisplayStatus(ImageView iv_detail_display){
        iv_detail_display.setOnClickListener(view -> {
            // Flips the shared state first, so the icon and every row get the new value; rows
            // loaded later are not updated here.
            isHide = !isHide;

            int resId = isHide ? R.mipmap.img_detail_display : R.mipmap.img_detail_hide;
            iv_detail_display.setImageResource(resId);
            for(GoodsCenterEntity.EntitiesBean bean:adapter.getData()){
                bean.setHide(isHide);
            }
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsCenterEntity.EntitiesBean> data = adapter.getData();
                // Guards against a position past the end of the data, but the list is still
                // redrawn either way.
                if(data.size()>position) {
                    LogUtils.i("更新状态=====");
                    GoodsCenterEntity.EntitiesBean entity = data.get(position);
                    entity.setHide(!entity.isHide());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Category code is stored in the arguments so it can be read back in initViewsAndEvents.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new GoodsCenterListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GoodsCenterPresenter initPresenter() {
        return new GoodsCenterPresenter();
    }

    /**
     * Order matters: the host references must be set before initRecyclerView reads permissions and
     * before getList reads the filter conditions.
     */
    @Override
    public void loadData() {
        if (getActivity() instanceof GoodsCenterListActivity) {
            activity = (GoodsCenterListActivity) getActivity();
        }
        if (getParentFragment() instanceof ShopFragment) {
            parentFragment = (ShopFragment) getParentFragment();
        }
        initRecyclerView();
        initMeau();
        // Passes the layout field because the listener signature needs one; the argument is not
        // used.
        onRefresh(refreshLayout);
    }

    /**
     * Adds anchor, JE and SL buttons in that order, so expandButtons slides JE one width left and
     * SL two widths left.
     */
    private void initMenuSort(){
        viewList.add(binding.ivSortBase);
        viewList.add(binding.ivSortJe);
        viewList.add(binding.ivSortSl);
        binding.ivSortBase.setOnClickListener(view -> {
            if(isExpanded){
                collapseButtons();
            }else{
                expandButtons();
            }
            isExpanded = !isExpanded;

        });
        binding.ivSortJe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A JE click applies a sort only when the row was open; clicking it while closed
                // just marks the row open without animating.
                isTopRefresh = true;
                isExpanded = !isExpanded;
                if(!isExpanded){
                    collapseButtons();
                    conditionKey = "JE";
                    // Example: from the initial true, the first applied click sets false and sends
                    // "0", and the next one sets true and sends "1".
                    isSortJe = !isSortJe;
                    if(isSortJe){  //降序
                        conditionValue = "1";
                        binding.ivSortJe.setImageResource(R.drawable.img_je_rise);
                        binding.ivSortBase.setImageResource(R.drawable.img_je_drop);
                    }else{ //升序
                        conditionValue = "0";
                        binding.ivSortJe.setImageResource(R.drawable.img_je_drop);
                        binding.ivSortBase.setImageResource(R.drawable.img_je_rise);
                    }
                    onRefresh(refreshLayout);
                }
            }
        });
        binding.ivSortSl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTopRefresh = true;
                isExpanded = !isExpanded;
                if(!isExpanded){
                    collapseButtons();
                    conditionKey = "SL";
                    // Starts false, so the first applied SL click sets true and asks for
                    // descending order ("1").
                    isSortSL = !isSortSL;
                    if(isSortSL){  //降序
                        conditionValue = "1";
                        binding.ivSortSl.setImageResource(R.drawable.img_sl_rise);
                        binding.ivSortBase.setImageResource(R.drawable.img_sl_drop);
                    }else{ //升序
                        conditionValue = "0";
                        binding.ivSortSl.setImageResource(R.drawable.img_sl_drop);
                        binding.ivSortBase.setImageResource(R.drawable.img_sl_rise);
                    }
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * Slides each button except the anchor left by its index times the anchor width; with a 60 px
     * anchor, JE ends at -60 and SL at -120.
     */
    private void expandButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    viewList.get(i), "translationX", 0f, -i*(binding.ivSortBase.getWidth())
            );
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Mirror of expandButtons: animates each moved button from its open offset back to 0 with the
     * same timing.
     */
    private void collapseButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    viewList.get(i), "translationX", -i*(binding.ivSortBase.getWidth()), 0f
            );
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Sets up the floating arc menu with fixed gravity, colour, duration and animation values,
     * then adds one child button per drawable.
     */
    private void initMeau() {
        arcMenu.setMenuGravity(3847);
        arcMenu.setColorNormal(getResources().getColor(R.color.them_blue));
        arcMenu.setDuration(ArcMenu.ArcMenuDuration.LENGTH_LONG);
        arcMenu.setAnim(500, 500, 3854, 3855, 3865, 3865);
        initArcMenu(arcMenu, ITEM_DRAWABLES, ITEM_DRAWABLES.length);
    }

    /**
     * Builds count children, each capturing its own position so the click handler knows which sort
     * it stands for.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables, int count) {
        for (int i = 0; i < count; i++) {
            final int position = i;
            FloatingActionButton item = getChildItem(itemDrawables[i]);
            // Child size is taken from each new button, so the last one added sets the final
            // value.
            menu.setChildSize(item.getIntrinsicHeight());

            menu.addItem(item, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a host activity getList cannot build the filter, so the pick is
                    // ignored.
                    if (activity == null) {
                        return;
                    }
                    isTopRefresh = false;
                    // Example: tapping the third child (position 2) sets Pxname "JE" with SX "0"
                    // and reloads from page 1.
                    if (position == 0) {
                        //升序
                        conditionKey = "SL";
                        conditionValue = "0";
                    } else if (position == 1) {
                        //降序
                        conditionKey = "SL";
                        conditionValue = "1";
                    } else if (position == 2) {
                        //升序
                        conditionKey = "JE";
                        conditionValue = "0";
                    } else if (position == 3) {
                        //降序
                        conditionKey = "JE";
                        conditionValue = "1";
                    }
                    LogUtils.i("重新显示数据========" + position);
                    onRefresh(refreshLayout);
                }
            });
        }
    }

    private FloatingActionButton getChildItem(int resID) {
        FloatingActionButton item = new FloatingActionButton(getContext());
        item.setSize(FloatingActionButton.SIZE_NORMAL);
        item.setIcon(resID);
        item.setBackgroundColor(getResources().getColor(R.color.blue2));
        return item;
    }

    /**
     * Runs only when the base class reports the fragment as added, then reloads unless the reload
     * is unforced and the keyword matches the last one loaded.
     */
    public void setRefreshFragment(boolean isRefresh) {
        if (isAdd()) {
            LogUtils.i("=========setRefreshFragment=");
            // When isRefresh is false this check is skipped, so the call always reloads.
            if (!change && isRefresh) {
                if (activity != null && activity.getKeyWord().equals(keyWord)) {
                    LogUtils.i("==========" + keyWord);
                    return;
                }
            }
            change = false;
            // A reload asked for by the activity (search, filter, its sort) drops the arc menu
            // pick, so the activity's sort applies again.
            conditionKey = "";
            // Reads activity without a null check, so it needs an activity host.
            keyWord = activity.getKeyWord();
            index = 1;

            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Shows the blocking loader only for the first page; later pages rely on the load-more
        // footer.
        if (index == 1) {
            baseShowLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Success path: closes both the pull-down and the load-more indicators and the loader.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    /**
     * Error path: both indicators finish marked as failed.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Shows the no-more-data footer so the list stops asking for further pages.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * index has already been advanced by the last accepted page, so this requests the following
     * page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Builds the filter and asks the presenter for page index with a page size of 10; nothing is
     * requested when neither host supplies a condition.
     */
    public void getList() {
        AppConditionEntity condition = null;
        // The activity's condition takes priority over the parent fragment's.
        if (activity != null && activity.getParentJudge() != null) {
            condition = activity.getParentJudge();
        } else if (parentFragment != null && parentFragment.getParentJudge() != null) {
            condition = parentFragment.getParentJudge();
        } else {
            return;
        }

        // The stored conditions string is parsed as JSON; when it is empty or null parsing yields
        // null, so a fresh object is used.
        JSONObject jsonObject = JSON.parseObject(condition.getConditions());
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Maps search type 1, 2 and 3 to "sp", "tm" and "zjf"; any other value sends an empty
        // string.
        if (activity.getSearchType() == 1) {
            jsonObject.put("SPCXLX", "sp");
        } else if (activity.getSearchType() == 2) {
            jsonObject.put("SPCXLX", "tm");
        } else if (activity.getSearchType() == 3) {
            jsonObject.put("SPCXLX", "zjf");
        } else {
            jsonObject.put("SPCXLX", "");
        }
        // Pxname and SX come from this tab's arc menu pick, else from the activity's sort field
        // when it has one.
        if (!TextUtils.isEmpty(conditionKey)) {
            jsonObject.put("Pxname", conditionKey);
            jsonObject.put("SX", conditionValue);
        } else if (!TextUtils.isEmpty(activity.getPxField())) {
            jsonObject.put("Pxname", activity.getPxField());
            jsonObject.put("SX", activity.getIssx());
        }

        String condiStr = jsonObject.toString();
        LogUtils.i("筛选调价===========" + condiStr);
        // The top-ten chart is requested only with the first page, so scrolling for more does not
        // rebuild the header.
        if (index == 1) {
            mPresenter.getGoodsCenterTop10(condition.getDateType(), condition.getStartDate(), condition.getEndDate(), index, 10, condiStr);
        }

        // Both requests share the same filter string, so the chart and the list always reflect the
        // same conditions.
        mPresenter.getGoodsCenterList(condition.getDateType(), condition.getStartDate(), condition.getEndDate(), index, 10, condiStr);
    }

    /**
     * Reset order matters: index must be 1 before getList so the top-ten request and the loader
     * fire, and the old rows are removed before the new page is appended.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        adapter.removeEmptyView();
        getList();
    }

    /**
     * adapter is null until initRecyclerView has run, so only the list is cleared in that case.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepts a page only while index does not exceed the reported page count, then appends its
     * entries and updates the totals.
     */
    @Override
    public void showGoodsCenterList(GoodsCenterEntity data) {
        // Example: with pageCount 3, pages 1 to 3 are appended and index reaches 4; the next
        // load-more fails this check and ends paging.
        if (data != null && index <= data.getPageCount()) {
            index++;
            this.data = data;
            adapter.addData(data.getEntities());
            if (goodsCount != null) {
                goodsCount.setText(NumberUtils.fromat2(data.getTotalSl()));
            }
            if (goodsAmount != null) {
                goodsAmount.setText("￥" + NumberUtils.fromat2(data.getTotalJe()));
            }
            if (goodsSlow != null) {
                goodsSlow.setText(NumberUtils.fromat2(data.getTotalKs()));
            }
        } else if (index == 1) {
            showErrorType(1001);
            if (goodsCount != null) {
                goodsCount.setText("0");
            }
            if (goodsAmount != null) {
                goodsAmount.setText("0");
            }
            if (goodsSlow != null) {
                goodsSlow.setText("0");
            }
        } else {
            refreshDataNo();
        }
        baseHideLoading();
    }

    /**
     * Ignores a null result or a call before the adapter exists.
     */
    @Override
    public void showTop10(GoodsCenterEntity data) {
        if (data != null) {
            if (adapter != null) {
                addHeaderViewData(data);
            }
        }

    }

    @Override
    public void showErrorType(int type) {
        // 1002: no network
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


    /**
     * Sorts the top entries, builds chart labels and values, replaces the header with a fresh one,
     * applies field permissions, sizes the chart to the entry count and draws it.
     */
    public void addHeaderViewData(GoodsCenterEntity data) {
        List<GoodsCenterEntity.EntitiesBean> entitiesBeanList = data.getEntities();
        //排序
        Collections.sort(entitiesBeanList, new Comparator<GoodsCenterEntity.EntitiesBean>() {
            @Override
            public int compare(GoodsCenterEntity.EntitiesBean o1, GoodsCenterEntity.EntitiesBean o2) {
                // Negating the comparison gives descending order: by Kcsl for "KC" and by Sl
                // otherwise, so the largest bar comes first.
                return -(type.equals("KC") ? Float.compare((float) o1.getKcsl(), (float) o2.getKcsl()) :
                        Float.compare((float) o1.getSl(), (float) o2.getSl()));
            }
        });
        List<String> list = new ArrayList<>();
        List<Float> list1 = new ArrayList<>();

        if (entitiesBeanList != null && entitiesBeanList.size() > 0) {
            for (int i = 0; i < entitiesBeanList.size(); i++) {
                // Each label is name and code on two lines; MyMarkerView receives the same labels.
                list.add(entitiesBeanList.get(i).getSpmc() + "\n" + entitiesBeanList.get(i).getSpdm());
                // For a type outside these five no value is added.
                switch (type) {
                    case "PF":
                    case "JH":
                    case "LS":
                    case "PH":
                        list1.add((float) entitiesBeanList.get(i).getSl());
                        break;
                    case "KC":
                        list1.add((float) entitiesBeanList.get(i).getKcsl());
                        break;
                }
            }

            // A new header is inflated each time, so the totals fields are re-bound to the new
            // views before they are filled.
            adapter.removeAllHeaderView();
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart_goods_center, null);
            chart = headerView.findViewById(R.id.horizontalbarchart);
            TextView tv_name2 = headerView.findViewById(R.id.tv_name2);
            goodsCount = headerView.findViewById(R.id.tv_goods_count);
            goodsAmount = headerView.findViewById(R.id.tv_goods_amount);
            goodsSlow = headerView.findViewById(R.id.tv_goods_slow);
            LinearLayout ll_goods_je = headerView.findViewById(R.id.ll_goods_je);
            ImageView iv_detail_display = headerView.findViewById(R.id.iv_detail_display);
            tv_name2.setText("TOP-10数量");
            adapter.addHeaderView(headerView);
            ImageView img_no_data = headerView.findViewById(R.id.img_no_data);
            // The no-data image is hidden and the chart shown because this branch only runs with
            // at least one entry.
            img_no_data.setVisibility(View.INVISIBLE);
            chart.setVisibility(View.VISIBLE);


            if (data != null) {
                if (goodsCount != null) {
                    goodsCount.setText(NumberUtils.fromat2(data.getTotalSl()));
                }
                if (goodsAmount != null) {
                    goodsAmount.setText("￥" + NumberUtils.fromat2(data.getTotalJe()));
                }
                if (goodsSlow != null) {
                    goodsSlow.setText(NumberUtils.fromat2(data.getTotalKs()));
                }
                initDisplayStatus(iv_detail_display);
            }

            // Reads permissions from activity without a null check, so an activity host is
            // required here.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> permissions = activity.getPermission()
                    .getFieldPermission();

            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permission : permissions) {
                String code = permission.getFieldCode();
                // Lacking "bzsj" hides the amount row, and lacking "bzjj" hides the detail toggle.
                if ("bzsj".equals(code)) {
                    if (!permission.isHasPermission()) {
                        ll_goods_je.setVisibility(View.GONE);
                    }
                }

                if ("bzjj".equals(code)) {
                    if (!permission.isHasPermission()) {
                        iv_detail_display.setVisibility(View.GONE);
                    }
                }
            }

            Context mContext = getContext();
            // Copies the chart's current layout params, then sets full screen width and a height
            // that grows with the number of bars.
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(chart.getLayoutParams());
            linearParams.width = CommonUtils.getScreenWidth(mContext);
            // Example: 1, 2 and 3 entries get 78, 98 and 128 dp; 10 entries get 10 × 38 = 380 dp.
            if (entitiesBeanList.size() == 1) {
                linearParams.height = CommonUtils.dip2px(mContext, 78);
            } else if (entitiesBeanList.size() == 2) {
                linearParams.height = CommonUtils.dip2px(mContext, 98);
            } else if (entitiesBeanList.size() == 3) {
                linearParams.height = CommonUtils.dip2px(mContext, 128);
            } else {
                linearParams.height = CommonUtils.dip2px(mContext, entitiesBeanList.size() * 38);
            }


            chart.setLayoutParams(linearParams);
            adapter.notifyDataSetChanged();

            // Axes are set before the data is loaded, and the marker is given the same labels so a
            // tap shows the right name and code.
            ChartsUtils.setHorizontalBarChartXAxis(chart, list, mContext);
            ChartsUtils.setHorizontalBarChartYAxis(chart, mContext);
            ChartsUtils.loadLHorizontalBarChartDate(chart, list1, mContext);
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, list);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv); // Set the marker to the chart
            chart.invalidate();
        }
    }

    /**
     * Returns the first child menu of the activity's permission whose code matches, or null when
     * none matches.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children(String code) {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> permissionEntityList = activity.getPermission().getChildren();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission : permissionEntityList) {
            if (permission.getMenuCode().equals(code)) {
                return permission;
            }
        }
        return null;
    }

    /**
     * Stops when the "MSA5101" child permission is denied, otherwise opens the detail screen for
     * the tapped row with the current dates and the filter plus its SPDM code.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Log.e("TAG", "onItemClick: position == " + position);
        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO menuPermission = activity.getPermission();
        if (menuPermission != null) {
            // The check returns only on a matching child with no permission, so no matching child
            // at all lets the click through.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission : menuPermission.getChildren()) {
                if ("MSA5101".equals(permission.getMenuCode())) {
                    if (!permission.isHasPermission()) {
                        return;
                    }
                }
            }
        }
        AppConditionEntity condition = null;
        if (activity != null && activity.getParentJudge() != null) {
            condition = activity.getParentJudge();
        } else if (parentFragment != null && parentFragment.getParentJudge() != null) {
            condition = parentFragment.getParentJudge();
        } else {
            return;
        }
        // Remembered so the launcher callback can write the returned picture onto this row.
        item = list.get(position);
        Intent intent = new Intent(getContext(), GoodsCenterInfoActivity.class);
        if (condition == null) {
            condition = new AppConditionEntity();
            condition.setDateType("MONTH");
        }
        JSONObject jsonObject = JSON.parseObject(condition.getConditions());
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Adds the tapped goods code to the filter so the detail screen is limited to this item.
        jsonObject.put("SPDM", item.getSpdm());

        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = children("MSA5101");
        // A new condition object carries the dates and the extended filter, leaving the host's
        // condition unchanged.
        AppConditionEntity condition2 = new AppConditionEntity();
        condition2.setDateType(condition.getDateType());
        condition2.setStartDate(condition.getStartDate());
        condition2.setEndDate(condition.getEndDate());
        condition2.setConditions(jsonObject.toString());
        intent.putExtra("permission", permission);
        intent.putExtra("GOOD_SPDM", item.getSpdm());
        intent.putExtra("condition", condition2);
        // Any result comes back through the callback registered in initLauncher.
        launcher.launch(intent);
    }
}
