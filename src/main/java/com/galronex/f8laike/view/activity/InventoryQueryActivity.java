/*
 * Shows a paged inventory list of goods, with a top-10 stock bar chart and permission-filtered
 * summary totals as the list header. Each load builds a JSON condition string from appConditions,
 * cached SPUtils flags, the search mode and the floating sort menu, then hands it with keyword and
 * page index to InventoryListPresenter. The presenter calls back into showGoodsList, showTop10,
 * showErrorType and the refreshData methods, and showGoodsList advances index after each page it
 * accepts. onRefresh resets index to 1 and clears the list before loading, so every new search,
 * scan, sort or condition change starts from page one. Permissions from the intent and from
 * PermissionUtil are read in initPermission before the adapter is built, because the adapter
 * receives them at construction.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityInventoryQueryGoodsListBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GetJsonDataUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.DisplayNameVerticalAdapter;
import com.galronex.f8laike.view.adapter.InventoryGoodsAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, refresh and load-more listener and row child-click listener, so
 * callbacks from InventoryListPresenter, SmartRefreshLayout and the goods adapter all land in this
 * class and share its fields.
 */
public class InventoryQueryActivity extends XDBaseActivity<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edtText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    /**
     * Built once in initRecyclerView with the permission lists as they stand at that moment; later
     * changes to displayList or buttonPermission do not reach it, only setShowDetail is applied
     * afterwards.
     */
    private InventoryGoodsAdapter adapter;

    private ActivityInventoryQueryGoodsListBinding binding;
    /**
     * Tag that ties together the floating sort menu shown in createFloat, hidden in showGoodsList
     * when page one is empty, and dismissed in onDestroy.
     */
    private final String FLOAT_TAG = "inventory";
    /**
     * Set at the start of createFloat so later pages in showGoodsList never create a second
     * floating menu.
     */
    private boolean isFloatCreate;
    /**
     * Field permissions from the intent's permission extra; empty unless that extra is present.
     * Each entry's field code decides which summary amounts appear in the header grid.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayList = new ArrayList<>();
    /**
     * Child menus of the intent's permission, passed to the goods adapter; an empty list is
     * substituted when no permission extra arrived.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermission;
    /**
     * Button permissions of the MSA1613 child menu, sent on as KCCX_TYPE when kcType is 1.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;

    /**
     * Button permissions of the MSA1619 child menu, sent on as KCCX_TYPE for any kcType other than
     * 1.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsKcz;

    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Holds the last child of the intent permission whose menu code is MSA1201; forwarded to
     * GoodsCenterInfoActivity from the row detail button.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenKcxx;
    List<GoodsListEntity.EntitiesDTO> list = new ArrayList<>();
    /**
     * When true, conditions use the MSA1613/MSA1619 codes, the query condition screen receives
     * extra button permissions, and getList adds QueryType yx.
     */
    private boolean isKcYx;
    /**
     * 1 selects the "Total" presenter calls, MSA99/MSA1613 codes and one title; every other value
     * selects the plain calls, MSA12/MSA1619 and the other title.
     */
    private int kcType;
    private String conditions_guidle;

    /**
     * Read from the isForm extra; when 1, getList adds a KHDM clause built from the current user's
     * shop code.
     */
    private int isForm = 0;
    /**
     * Opaque value returned by the query condition screen and passed back unchanged to it and to
     * the detail screens.
     */
    private Serializable showList;

    /**
     * Shared condition object: its conditions JSON feeds every getList call and it is handed to
     * the condition and detail screens, so edits made before launching a screen persist here.
     */
    private AppConditionEntity appConditions = new AppConditionEntity();

    /**
     * Set only from the query condition screen's result and passed on to that screen and the
     * inventory detail screen.
     */
    private String kcReadType;
    /**
     * Read from the kc_read_type extra; values 1 and 2 route initPermission to the MSA160 menu
     * only.
     */
    private int isSy;
    /**
     * Sort field and direction sent as Pxname and SX; both stay empty until the floating sort
     * button sets them to SL and 1 or 0.
     */
    private String conditionKey = "";
    private String conditionValue = "";

    private EasyPopup mMenuPop;

    private boolean isShowDetail = false;
    private int searchType = 0;//0 = 全部 1= 商品搜索 2 = 条码搜索 3= 助记符搜索
    String keyword = "";
    String SPDM = "";
    String GG1DM = "";
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Page number the next getList requests; onRefresh sets it to 1 and showGoodsList increments
     * it after each accepted page.
     */
    int index;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Hide state applied to every row; toggled from the header's eye icon and copied onto each
     * newly loaded page.
     */
    private boolean isHide;
    /**
     * Set from the BZJJ field permission while building the header; controls whether the hide
     * toggle icon is visible.
     */
    private boolean isShowHideSwitch;

    @Override
    protected View getLayoutView() {
        binding = ActivityInventoryQueryGoodsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The view comes from view binding in getLayoutView, so no layout resource id is given
        // here.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        /*当天查实时库存*/
        appConditions.setDateType("TODAY");
        Intent intent = getIntent();
        // All extras are read before initPermission, which branches on isSy and kcType, and before
        // titles and codes are chosen from them.
        isKcYx = intent.getBooleanExtra("KC_ISYX", false);
        kcType = intent.getIntExtra("kc_type", 0);
        isSy = intent.getIntExtra("kc_read_type", 0);
        conditions_guidle = getIntent().getStringExtra("conditions");
        LogUtils.i("条件====" + conditions_guidle);
        // An empty or missing conditions extra leaves appConditions without conditions, so getList
        // then starts from an empty JSON object.
        if (!TextUtils.isEmpty(conditions_guidle)) {
            appConditions.setConditions(conditions_guidle);
        }
        // Runs after the intent's conditions are applied, so it sees them.
        GetJsonDataUtil.initConditions(appConditions);
        initMorePopup();
        isForm = intent.getIntExtra("isForm", 0);
        LogUtils.i(isSy);
        // Must precede initRecyclerView: the adapter is constructed from displayList,
        // buttonPermission and isShowDetail, which this call fills in.
        initPermission(intent);
        initRecyclerView();
        initSearch();
        if (kcType == 1) {
            setTitleName("库存查询");
        } else {
            setTitleName("库存账查询");
        }
        // With the cached KCCX_AUTO flag at "1" no query runs on entry; a placeholder header with
        // dash values is shown and load-more is closed as having no more data until the user
        // searches or picks conditions.
        if ("1".equals(SPUtils.getInstance().getString("KCCX_AUTO"))) {
            addEmptyView();
            binding.refreshLayout.finishLoadMore(0, true, true);
            binding.rlSortLayout.setVisibility(View.GONE);
        } else {
            // Otherwise the first page and the top-10 header load immediately.
            onRefresh(refreshLayout);
        }


    }

    /**
     * Fills the field and button permissions and decides isShowDetail, first from the intent's
     * permission extra and then from the global permission tree.
     */
    private void initPermission(Intent intent) {
        Serializable permission1 = intent.getSerializableExtra("permission");

        if (permission1 != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permission1;
            displayList = permission.getFieldPermission();
            buttonPermission = permission.getChildren();
            // The loop does not stop at a match, so with several MSA1201 children the last one is
            // kept.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : permission.getChildren()) {
                if ("MSA1201".equals(children.getMenuCode())) {
                    childrenKcxx = children;
                }
            }
        }

        // The global tree is walked menu by menu; each matching child overwrites isShowDetail, so
        // the last match in iteration order decides it.
        PermissionEntity.EntityDTO entity = PermissionUtil.getPermission();
        if (entity != null) {

            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : entity.getMenuPermissions()) {

                // For isSy 1 or 2 only the MSA160 menu is read, and kcType picks exactly one of
                // its MSA1613 or MSA1619 children; a kcType other than 1 or 2 reads neither.
                if (isSy == 1 || isSy == 2) {
                    if ("MSA160".equals(menuPermissionsDTO.getMenuCode())) {

                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : menuPermissionsDTO.getChildren()) {
                            if (kcType == 1) {
                                if ("MSA1613".equals(children.getMenuCode())) {
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children1 : children.getChildren()) {
                                        if ("MSA1201".equals(children1.getMenuCode())) {
                                            isShowDetail = children1.isHasPermission();
                                        }
                                    }
                                    buttonPermissions = children.getButtonPermissions();
                                }
                            } else if (kcType == 2) {
                                if ("MSA1619".equals(children.getMenuCode())) {

                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children2 : children.getChildren()) {
                                        if ("MSA1201".equals(children2.getMenuCode())) {
                                            isShowDetail = children2.isHasPermission();
                                        }
                                    }

                                    buttonPermissionsKcz = children.getButtonPermissions();
                                }
                            }

                        }

                    }

                } else {

                    // Otherwise the MSA02 menu only sets isShowDetail, from MSA99 when kcType is 1
                    // and MSA12 for every other value; no button permissions are read there.
                    if ("MSA02".equals(menuPermissionsDTO.getMenuCode())) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : menuPermissionsDTO.getChildren()) {
                            if (kcType == 1) {
                                if ("MSA99".equals(children.getMenuCode())) {
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children1 : children.getChildren()) {
                                        if ("MSA1201".equals(children1.getMenuCode())) {
                                            isShowDetail = children1.isHasPermission();
                                        }
                                    }
                                }
                            } else {
                                if ("MSA12".equals(children.getMenuCode())) {


                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children1 : children.getChildren()) {
                                        if ("MSA1201".equals(children1.getMenuCode())) {
                                            isShowDetail = children1.isHasPermission();
                                        }
                                    }
                                }
                            }

                        }
                    } else if ("MSA160".equals(menuPermissionsDTO.getMenuCode())) {
                        // Here MSA1613 and MSA1619 are both read regardless of kcType, so both
                        // button lists can be filled and whichever child comes later sets
                        // isShowDetail.
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : menuPermissionsDTO.getChildren()) {

                            if ("MSA1613".equals(children.getMenuCode())) {

                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children2 : children.getChildren()) {
                                    if ("MSA1201".equals(children2.getMenuCode())) {
                                        isShowDetail = children2.isHasPermission();
                                    }
                                }

                                buttonPermissions = children.getButtonPermissions();
                            } else if ("MSA1619".equals(children.getMenuCode())) {

                                // This branch looks for the MSA1620 child, not MSA1201, to set
                                // isShowDetail.
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children2 : children.getChildren()) {
                                    if ("MSA1620".equals(children2.getMenuCode())) {
                                        isShowDetail = children2.isHasPermission();
                                    }
                                }
                                buttonPermissionsKcz = children.getButtonPermissions();
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * The keyboard's search action copies the typed text into keyword and reloads from page one;
     * returning true consumes the action, while other actions fall through.
     */
    private void initSearch() {
        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edtText.getText().toString();
                    onRefresh(refreshLayout);//处理事件
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the dropdown of search modes; an item's position becomes searchType, which getList
     * maps to SPCXLX: 1 sp, 2 tm, 3 zjf, anything else empty.
     */
    private void initMorePopup() {
        List<String> eventList = new ArrayList<>();
        eventList.add("全部");
        eventList.add("商品");
        eventList.add("条码");
        eventList.add("助记符");
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.4f)
                .apply();
        RecyclerView rcvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rcvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // Hides the divider under the last entry only, for example position 3 of the four
                // items.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventList.size() - 1);
            }
        };

        rcvDocEvent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                // Picking a mode changes searchType, the label and the hint only; no query runs
                // until the next search.
                searchType = position;
                tvSearchMore.setText(eventList.get(position));
                if (position == 0) {
                    edtText.setHint("商品/条码/助记符");
                } else if (position == 1) {
                    edtText.setHint("代码/名称");
                } else if (position == 2) {
                    edtText.setHint("条码");
                } else if (position == 3) {
                    edtText.setHint("助记符");
                }

            }
        });
    }

    /**
     * Besides the list, wires the search box: clear button, search button and the watcher that
     * shows the clear button only while text is present.
     */
    private void initRecyclerView() {
        // Clears both the box and keyword but does not reload, so the current list stays until the
        // next search.
        binding.ivSearchCancel.setOnClickListener(v -> {
            edtText.setText("");
            keyword = "";
        });
        // Hides the keyboard before reading the text so the refreshed list is visible.
        binding.ivSearchBtn.setOnClickListener(v -> {
            CommonUtils.hideSoftInputMethod(this);
            keyword = edtText.getText().toString();
            onRefresh(refreshLayout);
        });
        edtText.addTextChangedListener(new TextWatcher() {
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
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // buttonPermission is null when no permission extra arrived, so an empty list is passed
        // instead.
        adapter = new InventoryGoodsAdapter(list, displayList, buttonPermission == null ? new ArrayList<>() : buttonPermission, kcType, isSy);
        adapter.setShowDetail(isShowDetail);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh starts disabled and is enabled only after the query condition screen
        // returns; load-more is available from the start.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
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
     * Shows the header layout with placeholder values before any query runs: previous headers and
     * rows are dropped first.
     */
    private void addEmptyView() {
        adapter.removeAllHeaderView();
        // Clears the adapter's own data list directly, without a change notification.
        adapter.getData().clear();
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_empty_chart_kccx, null);
        TextView tv_name2 = headerView.findViewById(R.id.tv_name2);
        RecyclerView rcv_detail = headerView.findViewById(R.id.rcv_detail);
        tv_name2.setText("TOP-10库存数量");
        ArrayList<NewDisPlayNameEntity> newDisPlayNameEntities = new ArrayList<>();
        LogUtils.json(displayList);
        // With no field permissions the header is still added, but its grid gets no layout manager
        // or adapter and stays blank.
        if (displayList != null && displayList.size() > 0) {
            for (int j = 0; j < displayList.size(); j++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = displayList.get(j);
                String keyName = fieldPermissionDTO.getFieldName();
                String fieldCode = fieldPermissionDTO.getFieldCode();
                boolean hasPermission = fieldPermissionDTO.isHasPermission();
                NewDisPlayNameEntity newDisPlayNameEntity = new NewDisPlayNameEntity();
                newDisPlayNameEntity.setKeyName(keyName);

                if (fieldCode != null) {
                    switch (fieldCode.toUpperCase()) {
                        case "JJ1JE":
                        case "JJ2JE":
                        case "SJ1JE":
                        case "SJ2JE":
                        case "SJ3JE":
                        case "SJ4JE":
                        case "BZJJJE":
                        case "BZSJJE":
                            // Only the eight amount codes with permission get a cell, each showing
                            // "¥-" in place of a value.
                            if (hasPermission) {
                                newDisPlayNameEntities.add(newDisPlayNameEntity);
                                newDisPlayNameEntity.setValue("¥-");
                            }
                            break;
                    }
                }
            }
            NewDisPlayNameEntity totalNewDisPlayNameEntity = new NewDisPlayNameEntity();
            totalNewDisPlayNameEntity.setValue("-");
            totalNewDisPlayNameEntity.setKeyName("库存数量");
            // The stock quantity cell is inserted at index 0 so it always leads the three-column
            // grid.
            newDisPlayNameEntities.add(0, totalNewDisPlayNameEntity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            rcv_detail.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtils.dip2px(this, 6), false));
            rcv_detail.setLayoutManager(gridLayoutManager);
            rcv_detail.setAdapter(new DisplayNameVerticalAdapter(newDisPlayNameEntities));
        }
        // Added as a header, so it shows above any rows loaded later.
        adapter.addHeaderView(headerView);
    }

    @Override
    @OnClick({R.id.tv_queryconditions, R.id.tv_scan, R.id.tv_search_more,})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the query condition screen with a menu code that follows the same isKcYx and
            // kcType mapping as getList, plus the current conditions merged with cached flags.
            case R.id.tv_queryconditions: {
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                String type;
                // Only the isKcYx path sends button permissions and kcReadType along.
                if (isKcYx) {
                    if (kcType == 1) {
                        type = "MSA1613";
                    } else {
                        type = "MSA1619";
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("KCCX_TYPE", (Serializable) (kcType == 1 ? buttonPermissions : buttonPermissionsKcz));
                    intent.putExtra("kcReadType", kcReadType);


                } else {
                    if (kcType == 1) {
                        type = "MSA99";
                    } else {
                        type = "MSA12";
                    }
                    intent.putExtra("type", type);
                }
                // appConditions is never null here, so entity is the same object and the merged
                // JSON written back below also stays in appConditions.
                AppConditionEntity entity = appConditions == null ? new AppConditionEntity() : appConditions;
                JSONObject json = new JSONObject();
                // A parse failure or a null parse result falls back to an empty object rather than
                // aborting the launch.
                if (!TextUtils.isEmpty(entity.getConditions())) {
                    try {
                        json = JSONObject.parseObject(entity.getConditions());
                        if (json == null) {
                            json = new JSONObject();
                        }
                    } catch (Exception e) {
                        json = new JSONObject(); // 失败就自己新建
                    }
                }

                // 👉 补充SP缓存条件
                String zero = SPUtils.getInstance().getString(type + "_zero", "");
                String negative = SPUtils.getInstance().getString(type + "_negative", "");
                String stopGoods = SPUtils.getInstance().getString(type + "_stop_goods", "");
                String stopWarehouse = SPUtils.getInstance().getString(type + "_stop_warehouse", "");
                
                LogUtils.i("========InventoryQueryActivity 跳转前从 SPUtils 读取: " + type + "_zero=" + zero 
                        + ", " + type + "_negative=" + negative 
                        + ", " + type + "_stop_goods=" + stopGoods 
                        + ", " + type + "_stop_warehouse=" + stopWarehouse);

                // The cached defaults here are empty strings, so a flag never saved is left out of
                // the JSON rather than forced to "0" as getList does.
                if (!TextUtils.isEmpty(zero)) json.put("zero", zero);
                if (!TextUtils.isEmpty(negative)) json.put("negative", negative);
                // type is always one of MSA1613, MSA1619, MSA99 or MSA12 here, so stop_goods is
                // added whenever a value is cached.
                if (!TextUtils.isEmpty(stopGoods) && ("MSA12".equals(type) || "MSA1613".equals(type) || "MSA1619".equals(type) || "MSA13".equals(type) || "MSA99".equals(type))) {
                    json.put("stop_goods", stopGoods);
                }
                if (!TextUtils.isEmpty(stopWarehouse)) json.put("stop_warehouse", stopWarehouse);

                // Written back before launching so the condition screen receives the merged
                // conditions.
                entity.setConditions(json.toJSONString());
                
                LogUtils.i("========InventoryQueryActivity 跳转前补充条件后: " + entity.getConditions());

                intent.putExtra("condition", entity);
                intent.putExtra("showList", showList);
                // The result comes back with code 200, which onActivityResult matches regardless
                // of request code.
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.tv_scan:
                // Without camera permission an explanation popup is shown first, and the scanner
                // opens only after its confirm button is pressed.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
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
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }


                break;
            case R.id.tv_search_more:
                // Shows the search-mode menu below the label, offset 12dp to the right.
                mMenuPop.showAsDropDown(v, ConvertUtils.dp2px(12), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan result becomes the keyword as scanned; searchType is not changed, so
        // the current mode still applies.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                /*返回扫码结果*/
                keyword = CameraScan.parseScanResult(data);
                CommonUtils.hideSoftInputMethod(this);
                // The scanned code is shown in the box and the cursor moved to its end before
                // reloading from page one.
                edtText.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    edtText.setSelection(keyword.length());
                }
                onRefresh(refreshLayout);
            }
        } else if (resultCode == 200) {
            // Code 200 comes from the query condition screen; from then on pull-to-refresh is
            // allowed too.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            // Dates and kcReadType are stored for other screens; getList itself always sends
            // "TODAY" with empty dates and uses only the conditions string.
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            kcReadType = data.getStringExtra("kcReadType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            LogUtils.i("回显参数   " + appConditions.getConditions());
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Every new condition set reloads from page one.
            onRefresh(refreshLayout);
        }
    }

    /**
     * Resolves a barcode to a goods code through the price list call: one item with sptm set to
     * the barcode, sl 1 and syfs "sm".
     */
    private void analysisTm(String tm) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", tm);
        object.put("sl", 1);
        object.put("syfs", "sm");
        array.add(object);
        new CgrkModel().getGoodPriceList(array.toJSONString(), "", "", "0", "", "", "", "", "", "", "").compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity result) {
                if (result != null) {
                    // On a status of 1 with data, the first entry's goods code becomes the
                    // keyword, replacing the barcode.
                    if (result.getStatus() == 1 && result.getData() != null && result.getData().size() > 0) {
                        keyword = result.getData().get(0).getSpdm();
                    } else {
                        ToastUtils.showShort(result.getMessage());
                        // Otherwise the raw barcode is kept only in "all" mode; in any other mode
                        // the keyword is cleared, so the reload runs with no keyword.
                        keyword = searchType == 0 ? tm : "";
                    }
                    edtText.setText(keyword);
                    onRefresh(refreshLayout);//处理事件
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                ToastUtils.showShort("此商品（" + code + "）,没有对应商品信息");
                // A failed request falls back the same way as an unmatched result, then still
                // reloads.
                keyword = searchType == 0 ? tm : "";
                edtText.setText(keyword);
                onRefresh(refreshLayout);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Opens the given scanner screen for a single scan with a custom enter and exit animation.
     */
    private void startScan(Class<?> cls, String title) {
        ActivityOptionsCompat aoc = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        // REQUEST_CODE_SCAN routes the result to the scan branch of onActivityResult.
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, aoc.toBundle());
    }


    @Override
    public void refreshDataFinish() {
        // Stops both indicators as successful, whichever one started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Marks both the refresh and the load-more as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Closes load-more with the no-more-data footer; resetDataNo at the next refresh reopens
        // it.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity) {
        // Accepts a page while index is within pageCount. With pageCount 3, pages 1 to 3 are
        // appended and index reaches 4; the next load-more sends 4, fails the check and ends
        // paging.
        if (goodsListEntity != null && index <= goodsListEntity.getPageCount()) {
            // The floating sort menu appears only once a first non-empty check passes.
            if (!isFloatCreate) {
                createFloat();
            }
            // Advanced only on an accepted page, so a failed or empty response leaves the next
            // request on the same page.
            index++;
            List<GoodsListEntity.EntitiesDTO> entities = goodsListEntity.getEntities();
            for (GoodsListEntity.EntitiesDTO entity : entities) {
                // New rows take the current hide state, matching rows already shown.
                entity.setHide(isHide);
            }
            adapter.addData(entities);
        } else if (index == 1) {
            // Nothing usable on page one, such as a null response or pageCount 0, shows the empty
            // view through error type 1001 and hides the floating menu.
            LogUtils.i("====NO_RESPONSE===");
            showErrorType(1001);
            EasyFloat.hide(FLOAT_TAG);
        } else {
            // A rejected later page means the end of the data.
            refreshDataNo();
        }
    }

    @Override
    public void showTop10(GoodTop10Entity goodTop1) {
        // The header is built only once the adapter exists.
        if (goodTop1 != null && adapter != null) {
            addHeaderView(goodTop1);
        }
    }

    @Override
    public void showGoodsStock(InventoryDetailEntity inventoryDetailEntity) {

    }

    /*首次加载头布局*/
    public void addHeaderView(GoodTop10Entity goodTop1) {
        // Each bar gets a two-line label of goods name over goods code, and its value is the stock
        // quantity as a float.
        List<GoodTop10Entity.GoodsStocksDTO> goodsStocks = goodTop1.getGoodsStocks();
        List<String> descriptions = new ArrayList<>();
        List<Float> vals = new ArrayList<>();
        // With no top-10 entries nothing changes, so any header already shown stays.
        if (goodsStocks != null && goodsStocks.size() > 0) {
            for (int i = 0; i < goodsStocks.size(); i++) {
                descriptions.add(goodsStocks.get(i).getSpmc() + "\n" + goodsStocks.get(i).getSpdm());
                vals.add((float) goodsStocks.get(i).getKcsl());
            }
            // Any existing header, including the placeholder from addEmptyView, is replaced by
            // this one.
            adapter.removeAllHeaderView();
            View headerView = LayoutInflater.from(this).inflate(R.layout.item_bar_horizontalchart_inventory_query, null);
            HorizontalBarChart mHorizontalBarChart = headerView.findViewById(R.id.horizontalbarchart);
            TextView tv_name2 = headerView.findViewById(R.id.tv_name2);
            RecyclerView rcv_detail = headerView.findViewById(R.id.rcv_detail);
            ArrayList<NewDisPlayNameEntity> newDisPlayNameEntities = new ArrayList<>();
            GoodTop10Entity.StockSummaryDTO stockSummary = goodTop1.getStockSummary();
            // The summary grid is built only when field permissions exist; the chart below is
            // built either way.
            if (displayList != null && displayList.size() > 0) {

                for (int j = 0; j < displayList.size(); j++) {
                    PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = displayList.get(j);
                    String keyName = fieldPermissionDTO.getFieldName();
                    String fieldCode = fieldPermissionDTO.getFieldCode();
                    boolean hasPermission = fieldPermissionDTO.isHasPermission();
                    NewDisPlayNameEntity newDisPlayNameEntity = new NewDisPlayNameEntity();
                    newDisPlayNameEntity.setKeyName(keyName);
                    if (fieldCode != null) {
                        switch (fieldCode.toUpperCase()) {
                            case "JJ1JE":
                                if (hasPermission) {
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getJj1je_hz()));
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                }
                                break;
                            case "JJ2JE":
                                if (hasPermission) {
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getJj2je_hz()));
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                }
                                break;
                            case "SJ1JE":
                                if (hasPermission) {
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getSj1je_hz()));
                                }
                                break;
                            case "SJ2JE":
                                if (hasPermission) {
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getSj2je_hz()));
                                }
                                break;
                            case "SJ3JE":
                                if (hasPermission) {
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getSj3je_hz()));
                                }
                                break;
                            case "SJ4JE":
                                if (hasPermission) {
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getSj4je_hz()));
                                }
                                break;
                            case "BZJJJE":
                                if (hasPermission) {
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getBzjjje_hz()));
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                }
                                break;
                            case "BZSJJE":
                                if (hasPermission) {
                                    newDisPlayNameEntities.add(newDisPlayNameEntity);
                                    newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(stockSummary.getBzsjje_hz()));
                                }
                                break;
                            // BZJJ adds no cell; its permission only decides whether the hide
                            // toggle is offered.
                            case "BZJJ":
                                LogUtils.i("标准进价权限   " + hasPermission);
                                isShowHideSwitch = hasPermission;
                                break;
                        }
                    }
                }
                // The total stock quantity leads the grid at index 0, ahead of the permitted
                // amounts.
                NewDisPlayNameEntity totalNewDisPlayNameEntity = new NewDisPlayNameEntity();
                totalNewDisPlayNameEntity.setValue(NumberUtils.fromat2(stockSummary.getKcsl_hz()));
                totalNewDisPlayNameEntity.setKeyName("库存数量");
                newDisPlayNameEntities.add(0, totalNewDisPlayNameEntity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                rcv_detail.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtils.dip2px(this, 6), false));
                rcv_detail.setLayoutManager(gridLayoutManager);
                DisplayNameVerticalAdapter displayNameVerticalAdapter = new DisplayNameVerticalAdapter(newDisPlayNameEntities);
                /*最顶部的一栏*/
                View vg_swicth_show = LayoutInflater.from(this).inflate(R.layout.item_empty_chart_kccx_total, null);
                ImageView iv_detail_display = vg_swicth_show.findViewById(R.id.iv_detail_display);
                // The icon reflects isHide when built, so a reloaded header keeps the state chosen
                // earlier.
                iv_detail_display.setImageResource(isHide ? R.mipmap.img_detail_display : R.mipmap.img_detail_hide);
                iv_detail_display.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the shared hide state, applies it to every loaded row and redraws
                        // the list; showGoodsList applies it to later pages.
                        isHide = !isHide;
                        iv_detail_display.setImageResource(isHide ? R.mipmap.img_detail_display : R.mipmap.img_detail_hide);
                        List<GoodsListEntity.EntitiesDTO> data = adapter.getData();
                        for (GoodsListEntity.EntitiesDTO entity : data) {
                            entity.setHide(isHide);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Runs after the field loop, so isShowHideSwitch already reflects this response's
                // BZJJ permission.
                if (isShowHideSwitch) {
                    iv_detail_display.setVisibility(View.VISIBLE);
                } else {
                    iv_detail_display.setVisibility(View.GONE);
                }
                displayNameVerticalAdapter.addHeaderView(vg_swicth_show);
                rcv_detail.setAdapter(displayNameVerticalAdapter);
            }
            tv_name2.setText("TOP-10库存数量");

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    mHorizontalBarChart.getLayoutParams());
            ll.width = CommonUtils.getScreenWidth(this);
            // Height follows the bar count: 1 gives 98dp, 2 gives 128dp, 3 gives 168dp, and from 4
            // on it is 38dp per bar, so 10 bars give 380dp.
            if (descriptions.size() == 1) {
                ll.height = CommonUtils.dip2px(InventoryQueryActivity.this, 98);
            } else if (descriptions.size() == 2) {
                ll.height = CommonUtils.dip2px(InventoryQueryActivity.this, 128);

            } else if (descriptions.size() == 3) {
                ll.height = CommonUtils.dip2px(InventoryQueryActivity.this, 168);

            } else {
                ll.height = CommonUtils.dip2px(InventoryQueryActivity.this, descriptions.size() * 38);
            }
            mHorizontalBarChart.setLayoutParams(ll);
            // The header is attached before the chart is filled; the chart setup below then draws
            // it in place.
            adapter.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
            // Axes use the bar labels, data uses vals, and the marker shows the matching label
            // when a bar is tapped.
            ChartsUtils.setHorizontalBarChartXAxis(mHorizontalBarChart, descriptions, this);
            ChartsUtils.setHorizontalBarChartYAxis(mHorizontalBarChart, this);
            ChartsUtils.loadLHorizontalBarChartDate(mHorizontalBarChart, vals, this);//设置数据
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, descriptions);
            mv.setChartView(mHorizontalBarChart);
            mHorizontalBarChart.setMarker(mv);
            mHorizontalBarChart.invalidate();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index, which showGoodsList has already advanced.
        getList();
    }

    /**
     * Builds the condition JSON from appConditions, cached flags, customer, search mode, sort and
     * isKcYx, then requests the top-10 header on page one and the goods page every time.
     */
    public void getList() {
        JSONObject json = new JSONObject();
        // An empty conditions string starts from a fresh object; otherwise the stored JSON is
        // parsed and extended.
        if (TextUtils.isEmpty(appConditions.getConditions())) {
            json = new JSONObject();
        } else {
            json = JSONObject.parseObject(appConditions.getConditions());
        }

        String type;
        if (isKcYx) {
            if (kcType == 1) {
                type = "MSA1613";
            } else {
                type = "MSA1619";
            }
        } else {
            if (kcType == 1) {
                type = "MSA99";
            } else {
                type = "MSA12";
            }
        }
        
        // 👉 从 SPUtils 读取缓存条件
        String zero = SPUtils.getInstance().getString(type + "_zero", "0");
        // Here the defaults are "0", so all four flags are sent on every query even when never
        // saved, unlike the merge done before opening the condition screen.
        String negative = SPUtils.getInstance().getString(type + "_negative", "0");
        String stopGoods = SPUtils.getInstance().getString(type + "_stop_goods", "0");
        String stopWarehouse = SPUtils.getInstance().getString(type + "_stop_warehouse", "0");
        
        LogUtils.i("========getList 从 SPUtils 读取: " + type + "_zero=" + zero 
                + ", " + type + "_negative=" + negative 
                + ", " + type + "_stop_goods=" + stopGoods 
                + ", " + type + "_stop_warehouse=" + stopWarehouse);

        if (!TextUtils.isEmpty(zero)) json.put("zero", zero);
        if (!TextUtils.isEmpty(negative)) json.put("negative", negative);
        if (!TextUtils.isEmpty(stopGoods)) json.put("stop_goods", stopGoods);
        if (!TextUtils.isEmpty(stopWarehouse)) json.put("stop_warehouse", stopWarehouse);

        // The shop code is wrapped in doubled single quotes inside a KHDM clause.
        if (isForm == 1)
            json.put("KHDM", "KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "''");


        // Mode 0 sends an empty SPCXLX, querying across all fields.
        if (searchType == 1) {
            json.put("SPCXLX", "sp");/*商品查询*/
        } else if (searchType == 2) {
            json.put("SPCXLX", "tm");/*条码查询*/
        } else if (searchType == 3) {
            json.put("SPCXLX", "zjf");/*助记符查询*/
        } else {
            json.put("SPCXLX", "");/*查询所有*/
        }
        // Both stay empty strings until the floating sort button is used.
        json.put("Pxname", conditionKey);
        json.put("SX", conditionValue);
        if (isKcYx) {
            json.put("QueryType", "yx");
        }
        LogUtils.i("========getList 查询条件=====" + json.toJSONString());
        // The top-10 header is requested only for page one, so load-more pages do not rebuild it.
        if (index == 1) {
            if (kcType == 1) {
                mPresenter.getInventoryTop10Total("TODAY", "", "", index, 10, json.toJSONString(), keyword, SPDM, GG1DM);
            } else {
                mPresenter.getInventoryTop10("TODAY", "", "", index, 10, json.toJSONString(), keyword, SPDM, GG1DM);
            }
        }


        // Page size is 10; kcType 1 uses the Total variants of both calls.
        if (kcType == 1) {
            mPresenter.getGoodsListTotal("TODAY", "", "", index, 10, json.toJSONString(), keyword, SPDM, GG1DM);
        } else {
            mPresenter.getGoodsList("TODAY", "", "", index, 10, json.toJSONString(), keyword, SPDM, GG1DM);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: index goes back to 1 and the no-more-data state is reset before the
        // request, so showGoodsList accepts page one and load-more works again.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }


    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity entity) {

    }

    /**
     * Empties the list the adapter was built with and redraws it.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity singleMoveblePinEntity) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity caiGouDetailEntity) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity distributionDetailEntity) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCountEntity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity inventoryDetailEntity) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean goodsColorsBean) {

    }

    /**
     * 展示异常
     */
    @Override
    public void showErrorType(int errorType) {
        LogUtils.i("=====" + errorType);
        // 1002 shows the no-network layout and fails the indicators; any other code shows the
        // empty layout and finishes them normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> listEntities) {

    }

    private boolean isExpanded = false;
    private boolean isSortSL = true;
    private List<ImageView> viewList = new ArrayList<>();

    /**
     * Creates the floating sort menu: a base button that expands or collapses, and a quantity sort
     * button that reloads the list sorted by SL.
     */
    private void createFloat() {
        isFloatCreate = true;
        LogUtils.i("创建悬浮菜单");
        // Pinned to the right edge, vertically centred and offset 300 down, with horizontal side
        // snapping.
        EasyFloat.with(this).setTag(FLOAT_TAG)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.END, 0, 300)
                .setLayout(R.layout.layout_float_query, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ImageView iv_sort_sl = view.findViewById(R.id.iv_sort_sl);
                        ImageView iv_sort_base = view.findViewById(R.id.iv_sort_base);
                        // Order matters: index 0 is the base button, which never moves; index 1 is
                        // the sort button, moved by the expand and collapse animations.
                        viewList.add(iv_sort_base);
                        viewList.add(iv_sort_sl);
                        // isExpanded flips after the animation is chosen, so it always records the
                        // state just shown.
                        iv_sort_base.setOnClickListener(v -> {
                            if (isExpanded) {
                                collapseButtons();
                            } else {
                                expandButtons();
                            }
                            isExpanded = !isExpanded;
                        });
                        iv_sort_sl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap while collapsed only marks the menu expanded; a tap while
                                // expanded collapses it and applies the sort.
                                isExpanded = !isExpanded;
                                if (!isExpanded) {
                                    collapseButtons();
                                    conditionKey = "SL";
                                    // isSortSL starts true, so the first sort tap flips it to
                                    // false and sends SX "0" (descending); the next sends "1".
                                    isSortSL = !isSortSL;
                                    if (isSortSL) {
                                        /*升序*/
                                        conditionValue = "1";
                                        iv_sort_sl.setImageResource(R.drawable.img_sl_rise);
                                        iv_sort_base.setImageResource(R.drawable.img_sl_drop);

                                    } else {
                                        /*降序*/
                                        conditionValue = "0";
                                        iv_sort_sl.setImageResource(R.drawable.img_sl_drop);
                                        iv_sort_base.setImageResource(R.drawable.img_sl_rise);
                                    }
                                    onRefresh(refreshLayout);//处理事件
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * Slides each button after the base down by 60dp times its index, so the sort button at index
     * 1 moves 60dp.
     */
    private void expandButtons() {
        // 通过平移动画显示按钮
        for (int i = 1; i < viewList.size(); i++) {
            ImageView fab = viewList.get(i);
            // Starts from 0, matching the collapsed position set by collapseButtons.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "translationY", 0, ConvertUtils.dp2px(60) * i);
            animator.setDuration(300); // 动画时长
            animator.setStartDelay(100); // 延迟一点显示
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Runs the reverse slide from each button's expanded offset back to 0, with the same timing as
     * expanding.
     */
    private void collapseButtons() {
        // 通过平移动画隐藏按钮

        for (int i = 1; i < viewList.size(); i++) {
            ImageView fab = viewList.get(i);
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "translationY", ConvertUtils.dp2px(60) * i, 0);
            animator.setDuration(300); // 动画时长
            animator.setStartDelay(100); // 延迟一点隐藏
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /*获取子权限*/
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getChildPermission(String code) {
        // Searches only the intent's permission; returns null when there was none, and also when
        // no child matches.
        if (permission == null) {
            return null;
        }
        if (permission.getChildren() != null && permission.getChildren().size() > 0) {
            for (int i = 0; i < permission.getChildren().size(); i++) {

                // Menu codes are upper-cased before comparing, so callers pass upper-case codes;
                // the first match wins.
                if (permission.getChildren().get(i).getMenuCode().toUpperCase().equals(code))
                    return permission.getChildren().get(i);
            }
        }
        return null;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's data, which holds the goods rows.
        GoodsListEntity.EntitiesDTO dto = (GoodsListEntity.EntitiesDTO) adapter.getData().get(position);
        Intent intent;
        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO;
        switch (view.getId()) {
            case R.id.tv_kucun_xiangqing:
                intent = new Intent(this, InventoryDetailActivity.class);
                intent.putExtra("kc_type", kcType);
                // The child permission code follows kcType: MSA991 for 1 and MSA37 otherwise; null
                // is passed on when none is found.
                childrenDTO = getChildPermission(kcType == 1 ? "MSA991" : "MSA37");

                intent.putExtra("store_code", dto.getSpdm());
                intent.putExtra("kcReadType", kcReadType);
                intent.putExtra("permission", childrenDTO);
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("KC_ISYX", isKcYx);
                // Passes the same button list the query condition screen receives for this kcType.
                intent.putExtra("KCCX_TYPE", (Serializable) (kcType == 1 ? buttonPermissions : buttonPermissionsKcz));
                startActivity(intent);
                break;
            case R.id.tv_singlemvow_xiangqing:
                if (kcType == 1) {
                    childrenDTO = getChildPermission("MSA992");
                } else {
                    childrenDTO = getChildPermission("MSA38");
                }
                intent = new Intent(this, SingleMovablePinActivity.class);
                intent.putExtra("store_code", dto.getSpdm());
                intent.putExtra("permission", childrenDTO);
                intent.putExtra("condition", appConditions);
                intent.putExtra("KC_ISYX", isKcYx);
                startActivity(intent);
                break;
            case R.id.tv_caigou_xiangqing:
                if (kcType == 1) {
                    childrenDTO = getChildPermission("MSA993");
                } else {
                    childrenDTO = getChildPermission("MSA39");
                }
                intent = new Intent(this, CaiGouDetailActivity.class);
                intent.putExtra("permission", childrenDTO);
                intent.putExtra("store_code", dto.getSpdm());
                startActivity(intent);
                break;
            case R.id.img_goods:
                // Previews every picture URL when the list has any; otherwise the single picurl is
                // shown.
                List<String> picurls = dto.getPicurls();
                ArrayList<String> list = new ArrayList<>();
                if (picurls != null && picurls.size() > 0) {
                    list.addAll(picurls);
                } else {
                    list.add(dto.getPicurl());
                }
                CommonUtils.startPreviewImage(this, list, 0);
                break;
            case R.id.tv_peihuo_xiangqiang:
                intent = new Intent(this, DistributionDetailActivity.class);
                intent.putExtra("store_code", dto.getSpdm());
                intent.putExtra("KC_ISYX", isKcYx);
                intent.putExtra("condition", appConditions);
                startActivity(intent);
                break;
            case R.id.ll_right_detail_btn:
                intent = new Intent(this, GoodsCenterInfoActivity.class);
                // Builds a fresh one-month condition filtered to this goods code instead of
                // reusing appConditions.
                AppConditionEntity appConditionEntity = new AppConditionEntity();
                //默认查一个月数据
                appConditionEntity.setDateType("MONTH");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("SPDM", dto.getSpdm());
                // Copies date type and dates from the fresh entity, so only MONTH is set and the
                // dates stay at the entity's defaults.
                AppConditionEntity condition = new AppConditionEntity();
                condition.setDateType(appConditionEntity.getDateType());
                condition.setStartDate(appConditionEntity.getStartDate());
                condition.setEndDate(appConditionEntity.getEndDate());
                condition.setConditions(jsonObject.toString());
                intent.putExtra("IS_INVENTORY", 1);
                // Uses the MSA1201 child from the intent permission, which stays null when that
                // extra was missing.
                intent.putExtra("permission", childrenKcxx);
                intent.putExtra("GOOD_SPDM", dto.getSpdm());
                intent.putExtra("condition", condition);
                intent.putExtra("showList", showList);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the floating menu so it does not stay on screen after the activity is destroyed.
        EasyFloat.dismiss(FLOAT_TAG);
    }
}
