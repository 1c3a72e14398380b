/*
 * Shows a paged, checkable list of one kind of authorisation data, chosen by the integer type
 * argument, and writes each tick back into the host AuthorizationDataActivity's shared
 * getParentData() object. loadData reads the saved selection for the type, builds the list and
 * asks for page 1. The presenter answers through getCommonFilterSuccess, which ticks rows whose
 * code is already saved and adds the page. For types 2 and 4, a header of chips and a right-hand
 * drawer add category and region filters. The drawer loads options via getCommonFilterDrawer,
 * updateFlex copies ticked options into chips and parent data, and conditions() turns keyword,
 * channels and chips into the JSON filter sent with every page request.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.presenter.QueryConditionPresenter;
import com.galronex.f8laike.view.activity.AuthorizationDataActivity;
import com.galronex.f8laike.view.adapter.AutoDataAdapter;
import com.galronex.f8laike.view.adapter.FlexboxAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view, load-more listener, list item click handler and drawer tab
 * listener. Every callback therefore works on the same shared fields: type, index, the selection
 * lists and the chip lists.
 */
public class AuthDataFragment extends XDBaseFragment<IQueryConditionContract.View, QueryConditionPresenter>
        implements IQueryConditionContract.View, OnRefreshListener, OnLoadMoreListener
        , OnItemClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * ButterKnife-bound views. loadData and all callbacks use them with no null checks, so binding
     * must be done before loadData runs.
     */
    @BindView(R.id.refreshLayout_data)
    RefreshLayout refreshLayoutData;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_title)
    TextView tVTitle;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Options list inside the drawer, backed by resultList through resultAdapter.
     */
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;

    /**
     * Visible while the all-selected switch is on and gone while it is off; see setCheck.
     */
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    /**
     * The all-selected switch. Its image follows the parent data flag for the current type, and
     * taps toggle that flag in onClick.
     */
    @BindView(R.id.img_meau)
    ImageView imageView;

    /**
     * Assigned in loadData by casting getActivity(). It is the only route to getParentData(),
     * where every selection change is written. It stays null until loadData, so no callback that
     * reads parent data may run earlier.
     */
    AuthorizationDataActivity activity;
    /**
     * Inflated only for types 2 and 4 in addHeaderView. judgeVisible reads it only for those
     * types.
     */
    View headerView;
    LinearLayout llAreaHeader;
    LinearLayout llShopHeader;
    LinearLayout llWarehouseHeader;
    RecyclerView headerRcv1;
    RecyclerView headerRcv2;
    TextView tvHint2;
    TextView tvHint1;

    /**
     * Warehouse-category chip row. For type 4 it is shown in place of the shop row.
     */
    RecyclerView headerRcvWarehouse;
    TextView tvHintWarehouse;

    /**
     * Next page number to request. Fresh loads reset it to 1, and getCommonFilterSuccess
     * increments it only after it accepts a page with entries, so load-more asks for the following
     * page.
     */
    private int index;
    /**
     * Main list adapter holding AuthDataEntity.DatasDTO rows with their tick state.
     */
    public AutoDataAdapter adapter;
    /**
     * type 2 门店  3 供应商
     */
    List<AuthDataEntity.DatasDTO> storeList;
    /**
     * Per-type selected lists, seeded from parent data in loadData and written back after each tap
     * in onItemClick. Only the list matching type is ever used.
     */
    List<AuthDataEntity.DatasDTO> suppliersList;

    List<AuthDataEntity.DatasDTO> wareHousesList;
    List<AuthDataEntity.DatasDTO> brandsList;

    /**
     * Scratch lists that updateFlex rebuilds and hands to parent data as region selections: qyList
     * when type is 2 and qyList4 for any other type.
     */
    List<AuthDataEntity.DatasDTO> qyList;
    /**
     * Store-category selection rebuilt by updateFlex when filterType is 10.
     */
    List<AuthDataEntity.DatasDTO> lbList;
    /**
     * Channel selection for type 41. getCommonFilterSuccess may also append the entries the server
     * marks as checked.
     */
    List<AuthDataEntity.DatasDTO> channelsList;
    List<AuthDataEntity.DatasDTO> qyList4;
    /**
     * Warehouse-category selection rebuilt by updateFlex when filterType is 35.
     */
    List<AuthDataEntity.DatasDTO> warehouseCategoryList;


    /**
     * Chip adapters for the header rows. Each wraps its chip list (flexList, areaList,
     * warehouseList) directly, so updateFlex changes that list and then notifies the adapter.
     */
    FlexboxAdapter flexboxAdapter;
    FlexboxAdapter areaAdapter;
    FlexboxAdapter wharehouseAdapter;

    /**
     * The default of 2 only holds until initViewsAndEvents reads the argument.
     */
    int type = 2;
    /**
     * Flags that make initFlexbox, initArea and initWarehouse copy saved chips from parent data
     * just once. Those methods run again on every page-1 response, and without the flags the chips
     * would be added again each time.
     */
    private boolean isAddCategory;
    private boolean isAddRegion;
    private boolean isAddWharehouse;

    /**
     * 筛选弹出框
     */
    private int filterType = 10;
    /**
     * Main-list keyword, sent as KeyWords by conditions(). getSearchData sets it, and it then
     * stays for later pages and refreshes. filterType above picks the option set the drawer loads:
     * 10 by default, then 10, 36 or 35 depending on which header hint was tapped.
     */
    private String keyWord = "";
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Becomes true at the first page response. setUserVisibleHint only reloads after that, so a
     * visibility change before the first load does nothing.
     */
    private boolean isRefresh;

    /**
     * Chips now on screen: flexList for store categories, areaList for regions, warehouseList for
     * warehouse categories. In conditions(), a non-empty chip list takes priority over the
     * matching saved list in parent data.
     */
    List<CommonFilterEntity.EntitiesDTO> flexList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> areaList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> warehouseList = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // getArguments() is only non-null when the fragment came from newInstance. Building it any
        // other way makes this line throw.
        type = getArguments().getInt("type");
    }


    /**
     * Puts type into the arguments bundle so it survives fragment recreation and is read back in
     * initViewsAndEvents.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new AuthDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public QueryConditionPresenter initPresenter() {
        return new QueryConditionPresenter();
    }

    /**
     * Reads the saved selection and all-switch state for the type, and wires drawer search only
     * for types 2 and 4. It then builds the list and starts page 1. initRecyclerView must come
     * before onRefresh, because getCommonFilterSuccess uses the adapter it creates.
     */
    @Override
    public void loadData() {
        // The cast requires an AuthorizationDataActivity host; any other host throws
        // ClassCastException here.
        activity = (AuthorizationDataActivity) getActivity();

        if (type == 2) {
            storeList = activity.getParentData().getStores();
            setCheck(imageView, activity.getParentData().isAllStore());
            radioGroup.setOnCheckedChangeListener(this);


            // The keyboard search action runs the drawer option search, not the main list search.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    }
                    return false;
                }
            });


            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull @NotNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull @NotNull View drawerView) {
                    // Each drawer opening resets to the All tab and clears the search text. If the
                    // checked button actually changes, this fires onCheckedChanged for radio_one.
                    radioGroup.check(R.id.radio_one);
                    editText.setText("");
                }

                @Override
                public void onDrawerClosed(@NonNull @NotNull View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            // Only types 2 and 4 get the drawer option list. For other types resultAdapter stays
            // null, so drawer callbacks must not reach them.
            initResultRecyclerView();
        } else if (type == 4) {
            wareHousesList = activity.getParentData().getWarehouses();
            setCheck(imageView, activity.getParentData().isAllWarehouse());
            radioGroup.setOnCheckedChangeListener(this);


            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    }
                    return false;
                }
            });


            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull @NotNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull @NotNull View drawerView) {
                    radioGroup.check(R.id.radio_one);
                    editText.setText("");
                }

                @Override
                public void onDrawerClosed(@NonNull @NotNull View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            initResultRecyclerView();
        } else if (type == 3) {
            // Types 3, 5 and 41 have no header and no drawer. They only seed their selection list
            // and the switch image.
            suppliersList = activity.getParentData().getSuppliers();
            setCheck(imageView, activity.getParentData().isAllSupplier());
        } else if (type == 5) {
            brandsList = activity.getParentData().getBrands();
            setCheck(imageView, activity.getParentData().isAllBrand());
        } else if (type == 41) {
            channelsList = activity.getParentData().getChannels();
            setCheck(imageView, activity.getParentData().isAllChannel());
        }
        // The list and header must exist before onRefresh issues the first request.
        initRecyclerView();
        onRefresh(refreshLayoutData);
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Code 1002 shows the no-network layout and ends refresh and load-more as failed. Any other
     * code ends them as successful. Types 2 and 4 never get base_empty set here.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            if (this.type != 2 && this.type != 4) {
                adapter.setEmptyView(R.layout.base_empty);
            }
            refreshDataFinish();
        }
    }

    @Override
    public void refreshDataFinish() {
        refreshLayoutData.finishRefresh();
        refreshLayoutData.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks load-more and refresh as failed in the refresh layout.
        refreshLayoutData.finishLoadMore(false);
        refreshLayoutData.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more callbacks until resetDataNo is called.
        refreshLayoutData.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // Runs on every fresh page-1 load, so load-more works again after an earlier load reached
        // the last page.
        refreshLayoutData.resetNoMoreData();
    }

    /**
     * Asks for the page held in index, which getCommonFilterSuccess has already advanced.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Requests 15 rows of the current type, sent as a string, at page index, with filters from
        // conditions().
        mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);
    }


    /**
     * Starts over at page 1: clears the no-more flag, empties the list, then fetches.
     * Pull-to-refresh is turned off in initRecyclerView, so this only runs when called directly:
     * from loadData, the switch, and visibility changes.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Same reset as onRefresh, except it stores the keyword first so conditions() includes it. The
     * keyword then applies to every later page and refresh.
     */
    public void getSearchData(String key) {
        this.keyWord = key;
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);

    }

    /**
     * Builds the filter JSON. Example for type 2 with no ticked channels and chips coded A and B:
     * keys KeyWords ("") and KHLB, where KHLB is KHLB.LBDM IN (''A'',''B'' ). Each code is wrapped
     * in doubled single quotes and joined with commas, with none after the last.
     */
    private String conditions() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("KeyWords", keyWord);

        // The channel clause is added for every type except 41 and 8, and only when channels()
        // returns non-empty text.
        if (type != 41 && type != 8 && channels().length() > 0) {
            jsonObject.put("QUDAO", channels());
        }

        // Store-category chips on screen win. Only when there are none do the saved store
        // categories in parent data supply the codes, and if both are empty no KHLB key is added.
        if (type == 2) {
            /**
             * 添加子条件
             */
            if (flexList != null && flexList.size() > 0) {
                LogUtils.i("添加子条件=======" + flexList.size());
                String tValus = "";
                for (int i = 0; i < flexList.size(); i++) {
                    String value = flexList.get(i).getCode();
                    // The last code gets no trailing comma. With a single code X the inner text is
                    // just ''X''.
                    if (i == flexList.size() - 1) {

                        tValus = tValus + "''" + value + "''";
                    } else {
                        tValus = tValus + "''" + value + "'',";

                    }
                }
                jsonObject.put("KHLB", "KHLB.LBDM IN (" + tValus + " )");

            } else if (activity.getParentData().getStoreCategory() != null && activity.getParentData().getStoreCategory().size() > 0) {
                LogUtils.i("添加子条件=======" + activity.getParentData().getStoreCategory().size());
                String tValus = "";
                for (int i = 0; i < activity.getParentData().getStoreCategory().size(); i++) {
                    String value = activity.getParentData().getStoreCategory().get(i).getCode();
                    if (i == activity.getParentData().getStoreCategory().size() - 1) {
                        tValus = tValus + "''" + value + "''";
                    } else {
                        tValus = tValus + "''" + value + "'',";

                    }
                }
                jsonObject.put("KHLB", "KHLB.LBDM IN (" + tValus + " )");
            }

        }

        // Same pattern for type 4 under key CKLB: warehouse-category chips first, otherwise the
        // saved warehouse categories, otherwise no key.
        if (type == 4) {
            //仓库类别
            if (warehouseList != null && warehouseList.size() > 0) {
                String tValus = "";
                for (int i = 0; i < warehouseList.size(); i++) {
                    String value = warehouseList.get(i).getCode();
                    if (i == warehouseList.size() - 1) {

                        tValus = tValus + "''" + value + "''";
                    } else {
                        tValus = tValus + "''" + value + "'',";

                    }
                }
                jsonObject.put("CKLB", "CKLB.LBDM IN (" + tValus + " )");
            } else if (activity.getParentData().getWarehouseCategory() != null && activity.getParentData().getWarehouseCategory().size() > 0) {
                String tValus = "";
                for (int i = 0; i < activity.getParentData().getWarehouseCategory().size(); i++) {
                    String value = activity.getParentData().getWarehouseCategory().get(i).getCode();
                    if (i == activity.getParentData().getWarehouseCategory().size() - 1) {
                        tValus = tValus + "''" + value + "''";
                    } else {
                        tValus = tValus + "''" + value + "'',";

                    }
                }
                jsonObject.put("CKLB", "CKLB.LBDM IN (" + tValus + " )");
            }
        }


        // Types 2 and 4 share the QUYU region clause. Region chips come first; otherwise it uses
        // saved store regions for type 2 or saved warehouse regions for type 4.
        if (type == 2 || type == 4) {

            if (areaList != null && areaList.size() > 0) {
                LogUtils.i("添加区域子条件=======" + areaList.size());
                String qyValues = "";
                for (int i = 0; i < areaList.size(); i++) {
                    String value = areaList.get(i).getCode();
                    if (i == areaList.size() - 1) {
                        qyValues = qyValues + "''" + value + "''";
                    } else {
                        qyValues = qyValues + "''" + value + "'',";

                    }
                }
                jsonObject.put("QUYU", "QUYU.QYDM IN (" + qyValues + " )");

            } else {
                if (type == 2) {
                    if (activity.getParentData().getStoreRegion() != null && activity.getParentData().getStoreRegion().size() > 0) {
                        String qyValues = "";
                        for (int i = 0; i < activity.getParentData().getStoreRegion().size(); i++) {
                            String value = activity.getParentData().getStoreRegion().get(i).getCode();
                            if (i == activity.getParentData().getStoreRegion().size() - 1) {
                                qyValues = qyValues + "''" + value + "''";
                            } else {
                                qyValues = qyValues + "''" + value + "'',";
                            }
                        }
                        jsonObject.put("QUYU", "QUYU.QYDM IN (" + qyValues + " )");
                    }
                } else {
                    if (activity.getParentData().getWarehouseRegion() != null && activity.getParentData().getWarehouseRegion().size() > 0) {
                        String qyValues = "";
                        for (int i = 0; i < activity.getParentData().getWarehouseRegion().size(); i++) {
                            String value = activity.getParentData().getWarehouseRegion().get(i).getCode();
                            if (i == activity.getParentData().getWarehouseRegion().size() - 1) {
                                qyValues = qyValues + "''" + value + "''";
                            } else {
                                qyValues = qyValues + "''" + value + "'',";
                            }
                        }
                        jsonObject.put("QUYU", "QUYU.QYDM IN (" + qyValues + " )");
                    }

                }

            }

        }


        LogUtils.i("过滤条件=====" + jsonObject.toJSONString());
        // The same serialized string that was logged is what goes to the presenter.
        return jsonObject.toJSONString();
    }

    /**
     * Empties the adapter's own data list in place. It does nothing before initRecyclerView has
     * created the adapter.
     */
    public void clearList() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only load-more is enabled on the refresh layout. Page 1 always comes from direct onRefresh
     * calls. The header is attached only after the adapter exists.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayoutData.setOnLoadMoreListener(this);
        refreshLayoutData.setEnableRefresh(false);

        adapter = new AutoDataAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        addHeaderView();
    }

    /**
     * 门店、仓库的类别与区域筛选头部
     */
    public void addHeaderView() {
        // Old headers are removed first, so calling this again does not stack headers. The chip
        // rows found here are only wired up later, by initFlexbox, initArea and initWarehouse on
        // the first page response.
        if (type == 2 || type == 4) {
            adapter.removeAllHeaderView();
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_auth_data, null);
            llAreaHeader = headerView.findViewById(R.id.ll_area_header);
            llShopHeader = headerView.findViewById(R.id.ll_shop_header);
            llWarehouseHeader = headerView.findViewById(R.id.ll_warehouse_header);

            tvHint1 = headerView.findViewById(R.id.tv_hint1);
            tvHint2 = headerView.findViewById(R.id.tv_hint2);
            tvHintWarehouse = headerView.findViewById(R.id.tv_hint_warehouse);
            headerRcv1 = headerView.findViewById(R.id.rcv_item_label1);
            headerRcv2 = headerView.findViewById(R.id.rcv_item_label2);
            headerRcvWarehouse = headerView.findViewById(R.id.rcv_item_label_warehouse);

            // Type 4 hides the shop rows and shows the warehouse row. Type 2 keeps the visibility
            // defined in the layout.
            if (type == 4) {
                llShopHeader.setVisibility(View.GONE);
                llWarehouseHeader.setVisibility(View.VISIBLE);
            }
            adapter.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * resultAdapter is built over resultList itself. This first listener only toggles ticks;
     * onCheckedChanged later replaces it with listeners that also call updateFlex.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (adapter instanceof QueryConditionFilterAdapter) {
                    LogUtils.i("选择条件=====");
                    // The bounds check keeps a stale position from indexing past a resultList that
                    // was just cleared.
                    if (resultList.size() > position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Contract callbacks this screen does not use.
     */
    @Override
    public void getListSuccess(QueryConditionEntity queryConditionEntity) {

    }

    @Override
    public void showLdckList(InventoryLdckListBean inventoryLdckListBean, boolean isEdit) {

    }

    @Override
    public void showZbckList(InventoryZbckListBean inventoryZbckListBean, boolean isEdit) {

    }

    @Override
    public void showTags(MemberTagListBean memberTagListBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_data;
    }

    /**
     * Toggles the current type's all-selected flag in parent data, updates the switch image and
     * tip, and reloads page 1 only when switching on. judgeVisible then shows or hides the list,
     * so switching off reveals the rows loaded earlier.
     */
    @OnClick(R.id.img_meau)
    public void onClick(View view) {
        if (view.getId() == R.id.img_meau) {
            if (type == 2) {
                activity.getParentData().setAllStore(!activity.getParentData().isAllStore());
                setCheck(imageView, activity.getParentData().isAllStore());
                if (activity.getParentData().isAllStore()) {
                    onRefresh(refreshLayoutData);
                }
                judgeVisible();
            } else if (type == 4) {
                activity.getParentData().setAllWarehouse(!activity.getParentData().isAllWarehouse());
                setCheck(imageView, activity.getParentData().isAllWarehouse());
                if (activity.getParentData().isAllWarehouse()) {
                    onRefresh(refreshLayoutData);
                }
                judgeVisible();
            } else if (type == 3) {
                activity.getParentData().setAllSupplier(!activity.getParentData().isAllSupplier());
                setCheck(imageView, activity.getParentData().isAllSupplier());
                if (activity.getParentData().isAllSupplier()) {
                    onRefresh(refreshLayoutData);
                }
                judgeVisible();
            } else if (type == 5) {
                activity.getParentData().setAllBrand(!activity.getParentData().isAllBrand());
                setCheck(imageView, activity.getParentData().isAllBrand());
                if (activity.getParentData().isAllBrand()) {
                    onRefresh(refreshLayoutData);
                }
                judgeVisible();
            } else if (type == 41) {
                activity.getParentData().setAllChannel(!activity.getParentData().isAllChannel());
                setCheck(imageView, activity.getParentData().isAllChannel());
                if (activity.getParentData().isAllChannel()) {
                    LogUtils.i("渠道选择全部");
                    onRefresh(refreshLayoutData);
                }
                judgeVisible();
            }
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                drawerLayout.closeDrawer(Gravity.END);
                break;
            // Confirm closes the drawer and restarts at page 1. updateFlex must run before
            // conditions(), so the newly ticked options are already chips when the request is
            // built.
            case R.id.tv_draw_ensure:

                drawerLayout.closeDrawer(Gravity.END);
                index = 1;
                resetDataNo();
                clearList();
                updateFlex();
                mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);
                break;
            default:

                break;
        }
    }

    /**
     * Two drawer tabs. radio_one shows resultList, with type 0 set on every item. radio_two shows
     * a new list of the ticked items, with type 1 set on them. Each tab change installs a new
     * click listener that replaces the previous one.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_one:
                LogUtils.i("全部========");
                for (int j = 0; j < resultList.size(); j++) {
                    resultList.get(j).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // In the All tab, positions index resultList directly, and every toggle
                        // rebuilds the chips through updateFlex right away.
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                        updateFlex();
                    }
                });

                break;
            case R.id.radio_two:
                LogUtils.i("已选择========");
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int j = 0; j < resultList.size(); j++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(j);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // In the Selected tab, the position refers to tempList. The removed item
                        // is unticked in resultList by matching code, and then updateFlex rebuilds
                        // the chips.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO resultDTO = tempList.remove(position);
                            for (int m = 0; m < resultList.size(); m++) {
                                if (resultDTO.getCode().equals(resultList.get(m).getCode())) {
                                    resultList.get(m).setCheck(false);
                                    break;
                                }
                            }

                            resultAdapter.notifyDataSetChanged();
                            updateFlex();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Drawer search: switches to the All tab, clears resultList, and requests every option of
     * filterType that matches the typed keyword (page 1, size Integer.MAX_VALUE). The keyword goes
     * into this request only and does not change keyWord.
     */
    public void search() {
        radioGroup.check(R.id.radio_one);
        String kw = editText.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("KeyWords", kw);
        String conditions = jsonObject.toJSONString();
        resultList.clear();
        mPresenter.getCommonFilterDrawer("" + filterType, 1, Integer.MAX_VALUE, conditions, false);
    }

    /**
     * Drawer options with their tick state. Cleared by search and by each drawer response, and
     * read by updateFlex and the tab handlers.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * When the type's all flag is on, the list becomes INVISIBLE and keeps its space, and for
     * types 2 and 4 the header becomes GONE. When the flag is off, both become visible. Types 2
     * and 4 need headerView, which addHeaderView provides.
     */
    public void judgeVisible() {
        if (type == 2) {
            if (!activity.getParentData().isAllStore()) {
                recyclerView.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        } else if (type == 4) {
            if (!activity.getParentData().isAllWarehouse()) {
                headerView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        } else if (type == 3) {
            if (!activity.getParentData().isAllSupplier()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        } else if (type == 5) {
            if (!activity.getParentData().isAllBrand()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        } else if (type == 41) {
            if (!activity.getParentData().isAllChannel()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds an IN clause from the ticked entries of parent data's channel list. Example: ticked
     * codes A and C give QUDAO.QDDM in (''A'',''C''). Every entry is added with a trailing comma,
     * and the last one is cut once at the end.
     */
    private String channels() {
        String condition = "";
        List<AuthDataEntity.DatasDTO> channelsList = activity.getParentData().getChannels();

        if (channelsList != null && channelsList.size() > 0) {
            // Only the first entry is logged; it does not affect the result.
            AuthDataEntity.DatasDTO dto = channelsList.get(0);
            LogUtils.i("======" + channelsList.size() + "渠道代码===" + dto.getCode() + "===" + dto.isCheck());

            String tValus = "(";
            boolean isAdd = false;
            for (int i = 0; i < channelsList.size(); i++) {
                AuthDataEntity.DatasDTO channelDTO = channelsList.get(i);
                if (channelDTO.isCheck()) {
                    tValus = tValus + "''" + channelDTO.getCode() + "'',";
                    isAdd = true;
                }
            }

            if (isAdd) {
                if (tValus.endsWith(",")) {
                    tValus = tValus.substring(0, tValus.length() - 1);

                }
                tValus = tValus + ")";
                condition = "QUDAO.QDDM in " + tValus;
            }

        }
        LogUtils.i("条件语句=======" + condition);

        // Returns an empty string when the all-channels flag is on, even if entries are ticked. It
        // also returns empty when the list is null or empty, or when nothing is ticked.
        if (!activity.getParentData().isAllChannel()) {
            return condition;
        }
        return "";
    }

    /**
     * Handles the drawer option response. It clears old options, opens the drawer and titles it by
     * filterType. It then ticks each option whose name equals a name in the saved list for that
     * filter. This matching is by name, while the main list matches by code.
     */
    @Override
    public void getCommonFilterDrawerSuccess(CommonFilterEntity commonFilterEntity) {
        resultList.clear();
        drawerLayout.openDrawer(Gravity.END);
        if (filterType == 10) {
            tVTitle.setText("店铺类别");
        } else if (filterType == 35) {
            tVTitle.setText("仓库类别");
        } else {
            tVTitle.setText("区域");
        }

        if (commonFilterEntity == null || commonFilterEntity.getEntities().size() <= 0) {
            // A null or empty response calls showErrorType(1001), which ends the main list's
            // refresh state. The drawer has already opened, so it shows no options.
            showErrorType(1001);
        } else {
            List<AuthDataEntity.DatasDTO> checkDates = null;
            if (filterType == 10) {
                checkDates = activity.getParentData().getStoreCategory();
            } else if (filterType == 35) {
                checkDates = activity.getParentData().getWarehouseCategory();
            } else {
                if (type == 2) {
                    checkDates = activity.getParentData().getStoreRegion();
                } else {
                    checkDates = activity.getParentData().getWarehouseRegion();
                }
            }


            List<CommonFilterEntity.EntitiesDTO> list = commonFilterEntity.getEntities();


            if (checkDates != null) {
                for (CommonFilterEntity.EntitiesDTO dto : list) {
                    boolean isFind = false;
                    for (AuthDataEntity.DatasDTO checkDto : checkDates) {
                        if (dto.getName().equals(checkDto.getName())) {
                            isFind = true;
                            break;
                        }
                    }

                    dto.setCheck(isFind);
                }
            }
            resultAdapter.addData(list);
        }

    }

    /**
     * Handles a main list page response. It marks the fragment as loaded, applies the switch
     * visibility and picks the type's selection list. On page 1 it also rebuilds the chip rows.
     * Each entity is then turned into a fresh DatasDTO, ticked when its code is already in the
     * selection.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        isRefresh = true;
        judgeVisible();

        List<AuthDataEntity.DatasDTO> addDta = null;
        if (type == 2) {
            addDta = storeList;
        } else if (type == 4) {
            addDta = wareHousesList;
        } else if (type == 3) {
            addDta = suppliersList;
        } else if (type == 5) {
            addDta = brandsList;
        } else if (type == 41) {
            // For type 41, if the response is not null, channels the server marks as checked are
            // appended to channelsList, which is created if null. Every entry is then ticked and
            // the list is saved to parent data, so channels() sees them.
            addDta = channelsList;
            if (commonFilterEntity != null) {
                if (addDta == null) {
                    channelsList = new ArrayList<>();
                    addDta = channelsList;
                }
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : commonFilterEntity.getEntities()) {
                    if (entitiesDTO.isCheck()) {
                        LogUtils.i("默认选择的渠道=====" + entitiesDTO.getName());
                        AuthDataEntity.DatasDTO dataDto = new AuthDataEntity.DatasDTO();
                        dataDto.setCode(entitiesDTO.getCode());
                        dataDto.setName(entitiesDTO.getName());
                        dataDto.setCheck(true);
                        channelsList.add(dataDto);
                    }
                }

                for (AuthDataEntity.DatasDTO dto : channelsList) {
                    dto.setCheck(true);
                }
                activity.getParentData().setChannels(channelsList);
            }


        }

        // Chip rows are rebuilt on every page-1 response, meaning every refresh, so their adapters
        // are recreated. The isAdd flags keep the copy from parent data to a single time.
        if (index == 1) {
            if (type == 4) {
                initWarehouse();
                initArea();
            }

            if (type == 2) {
                initArea();
                initFlexbox();
            }

        }

        // Paging stops on a null response or when index has passed pageCount. Example: with
        // pageCount 3, the fourth request (index 4) calls refreshDataNo. With pageCount 0, the
        // first request goes to showErrorType(1001).
        if (commonFilterEntity == null || index > commonFilterEntity.getPageCount()) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            List<AuthDataEntity.DatasDTO> datasDTO = new ArrayList<>();
            for (int i = 0; i < commonFilterEntity.getEntities().size(); i++) {
                AuthDataEntity.DatasDTO dto = new AuthDataEntity.DatasDTO();
                dto.setCode(commonFilterEntity.getEntities().get(i).getCode());
                dto.setName(commonFilterEntity.getEntities().get(i).getName());
                // Matching is by code. An empty or null selection leaves every row unticked.
                if (addDta != null && addDta.size() > 0) {
                    for (int j = 0; j < addDta.size(); j++) {
                        if (addDta.get(j).getCode().equals(commonFilterEntity.getEntities().get(i).getCode())) {
                            dto.setCheck(true);
                            break;
                        }
                    }
                }
                datasDTO.add(dto);
            }
            LogUtils.i("添加数据显示=====" + datasDTO.size() + "  " + index);
            // Page 1 replaces the adapter data and later pages append. index only advances here,
            // so a failed page is asked for again on the next load-more.
            if (index == 1) {
                adapter.setNewInstance(datasDTO);
            } else {
                adapter.addData(datasDTO);
            }
            index++;
        }
    }


    /**
     * 初始化筛选
     */


    private void initFlexbox() {
        // Lays chips out in rows that wrap, starting from the left.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        headerRcv1.setLayoutManager(flexboxLayoutManager);

        // Copies the saved store categories into chips only on the first call. Later calls keep
        // flexList as updateFlex and chip removal left it.
        if (!isAddCategory) {
            LogUtils.i("初始化回显子条件");
            isAddCategory = true;
            List<AuthDataEntity.DatasDTO> storeCategory = activity.getParentData().getStoreCategory();
            if (storeCategory != null) {
                for (AuthDataEntity.DatasDTO dto : storeCategory) {
                    CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                    dto2.setCode(dto.getCode());
                    dto2.setName(dto.getName());
                    flexList.add(dto2);
                }

            }
        }

        // Each call makes a new adapter over the same flexList, so chips survive the rebuild.
        flexboxAdapter = new FlexboxAdapter(flexList);
        flexboxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Removes the chip and the same position from parent data's store categories. Both
                // lists must hold the same items in the same order for this to remove the right
                // entry. index is set to 1 so the response replaces the list instead of appending
                // to it.
                flexList.remove(position);
                activity.getParentData().getStoreCategory().remove(position);
                adapter.notifyDataSetChanged();
                index = 1;
                mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);
            }
        });
        headerRcv1.setAdapter(flexboxAdapter);

        // Sets the drawer title. getCommonFilterDrawerSuccess sets it again for the current
        // filterType before the drawer opens.
        tVTitle.setText("店铺类别");
        tvHint1.setText("请输入内容");

        // Tapping the hint loads every store-category option (filterType 10) with an empty filter.
        // The drawer opens when the response arrives.
        tvHint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterType = 10;
                mPresenter.getCommonFilterDrawer("" + filterType, 1, Integer.MAX_VALUE, "{}", false);
            }
        });
    }

    /**
     * Shared by types 2 and 4. The saved region list used to seed chips depends on type.
     */
    private void initArea() {
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        headerRcv2.setLayoutManager(flexboxLayoutManager2);

        if (!isAddRegion) {
            isAddRegion = true;
            List<AuthDataEntity.DatasDTO> regionList = null;
            if (type == 2) {
                regionList = activity.getParentData().getStoreRegion();
            } else {
                regionList = activity.getParentData().getWarehouseRegion();
            }
            LogUtils.i("添加回显数据=====");
            if (regionList != null) {
                for (AuthDataEntity.DatasDTO dto : regionList) {
                    CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                    dto2.setCode(dto.getCode());
                    dto2.setName(dto.getName());
                    areaList.add(dto2);
                }

            }
        }

        areaAdapter = new FlexboxAdapter(areaList);
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Removes the chip and the same position from the type's saved region list. Both
                // lists must stay in the same order. The page-1 request is sent before the chip
                // view is notified.
                areaList.remove(position);
                if (type == 2) {
                    activity.getParentData().getStoreRegion().remove(position);
                } else {
                    activity.getParentData().getWarehouseRegion().remove(position);
                }
                index = 1;
                mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);
                adapter.notifyDataSetChanged();
            }
        });
        headerRcv2.setAdapter(areaAdapter);

        tVTitle.setText("区域");
        tvHint2.setText("请输入内容");

        tvHint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filterType 36 loads region options. Every later handler treats any value other
                // than 10 or 35 as region.
                filterType = 36;
                mPresenter.getCommonFilterDrawer("" + filterType, 1, Integer.MAX_VALUE, "{}", false);
            }
        });
    }


    /**
     * Warehouse-category chip row, used only by type 4. Its seeding and removal follow the same
     * rules as initFlexbox.
     */
    private void initWarehouse() {
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        headerRcvWarehouse.setLayoutManager(flexboxLayoutManager2);

        if (!isAddWharehouse) {
            isAddWharehouse = true;
            List<AuthDataEntity.DatasDTO> wareHouseList = activity.getParentData().getWarehouseCategory();
            LogUtils.i("添加回显数据=====");
            if (wareHouseList != null) {
                for (AuthDataEntity.DatasDTO dto : wareHouseList) {
                    CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                    dto2.setCode(dto.getCode());
                    dto2.setName(dto.getName());
                    warehouseList.add(dto2);
                }

            }
        }

        wharehouseAdapter = new FlexboxAdapter(warehouseList);
        wharehouseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                warehouseList.remove(position);
                // Removes the same position from parent data's warehouse categories, so its order
                // must match warehouseList.
                activity.getParentData().getWarehouseCategory().remove(position);
                index = 1;
                mPresenter.getCommonFilter("" + type, index, 15, conditions(), true);
                adapter.notifyDataSetChanged();
            }
        });
        headerRcvWarehouse.setAdapter(wharehouseAdapter);

        tVTitle.setText("仓库类别");
        tvHintWarehouse.setText("请输入内容");
        tvHintWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filterType 35 loads warehouse-category options for the drawer.
                filterType = 35;
                mPresenter.getCommonFilterDrawer("" + filterType, 1, Integer.MAX_VALUE, "{}", false);
            }
        });
    }

    /**
     * Main list tap. It flips the row's tick and syncs the type's selection list: an entry with
     * that code is removed when unticked, and the row object is appended when ticked. The list is
     * then written back to parent data.
     */
    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        AuthDataEntity.DatasDTO dto = (AuthDataEntity.DatasDTO) adapter.getData().get(position);
        dto.setCheck(!dto.isCheck());
        if (type == 2) {
            if (storeList == null) {
                storeList = new ArrayList<>();
            }
            for (int i = 0; i < storeList.size(); i++) {
                if (storeList.get(i).getCode().equals(dto.getCode())) {
                    if (!dto.isCheck()) {
                        storeList.remove(i);
                    }
                }
            }
            if (dto.isCheck()) {
                storeList.add(dto);
            }

            // For type 2, each store-category chip whose code is not yet in storeList is added as
            // a ticked entry before saving.
            if (flexList != null && flexList.size() > 0) {
                for (int j = 0; j < flexList.size(); j++) {
                    boolean isExist = false;
                    for (AuthDataEntity.DatasDTO item : storeList) {
                        if (item.getCode().equals(flexList.get(j).getCode())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        continue;
                    }
                    AuthDataEntity.DatasDTO dto1 = new AuthDataEntity.DatasDTO();
                    dto1.setName(flexList.get(j).getName());
                    dto1.setCode(flexList.get(j).getCode());
                    dto1.setCheck(true);
                    storeList.add(dto1);
                }
            }

            activity.getParentData().setStores(storeList);
        } else if (type == 4) {
            if (wareHousesList == null) {
                wareHousesList = new ArrayList<>();
            }

            for (int i = 0; i < wareHousesList.size(); i++) {
                if (wareHousesList.get(i).getCode().equals(dto.getCode())) {
                    if (!dto.isCheck()) {
                        wareHousesList.remove(i);
                    }
                }
            }
            if (dto.isCheck()) {
                wareHousesList.add(dto);
            }

            activity.getParentData().setWarehouses(wareHousesList);
        } else if (type == 3) {
            if (suppliersList == null) {
                suppliersList = new ArrayList<>();
            }

            for (int i = 0; i < suppliersList.size(); i++) {
                if (suppliersList.get(i).getCode().equals(dto.getCode())) {
                    if (!dto.isCheck()) {
                        suppliersList.remove(i);
                    }
                }
            }
            if (dto.isCheck()) {
                suppliersList.add(dto);
            }

            activity.getParentData().setSuppliers(suppliersList);
        } else if (type == 5) {
            if (brandsList == null) {
                brandsList = new ArrayList<>();
            }

            for (int i = 0; i < brandsList.size(); i++) {
                if (brandsList.get(i).getCode().equals(dto.getCode())) {
                    if (!dto.isCheck()) {
                        brandsList.remove(i);
                    }
                }
            }
            if (dto.isCheck()) {
                brandsList.add(dto);
            }

            activity.getParentData().setBrands(brandsList);
        } else if (type == 41) {
            if (channelsList == null) {
                channelsList = new ArrayList<>();
            }


            for (int i = 0; i < channelsList.size(); i++) {
                if (channelsList.get(i).getCode().equals(dto.getCode())) {
                    if (!dto.isCheck()) {
                        channelsList.remove(i);
                    }
                }
            }
            if (dto.isCheck()) {
                channelsList.add(dto);
            }


            activity.getParentData().setChannels(channelsList);
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds one chip list from the ticked drawer options of the current filterType, and
     * replaces the matching parent data list with fresh ticked DatasDTO entries. Chips hold the
     * option objects themselves. Example: with X and Z ticked under filterType 35, warehouseList
     * becomes [X, Z] and the saved warehouse categories get the codes of X and Z.
     */
    public void updateFlex() {
        if (filterType == 10) {
            flexList.clear();
            if (lbList == null) {
                lbList = new ArrayList<>();
            }
            lbList.clear();

            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    AuthDataEntity.DatasDTO dataDTO = new AuthDataEntity.DatasDTO();
                    dataDTO.setCheck(true);
                    dataDTO.setCode(dto.getCode());
                    dataDTO.setName(dto.getName());
                    lbList.add(dataDTO);
                    flexList.add(dto);
                }
            }

            activity.getParentData().setStoreCategory(lbList);
            flexboxAdapter.notifyDataSetChanged();
        } else if (filterType == 35) {
            warehouseList.clear();
            if (warehouseCategoryList == null) {
                warehouseCategoryList = new ArrayList<>();
            }
            warehouseCategoryList.clear();

            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    AuthDataEntity.DatasDTO dataDTO = new AuthDataEntity.DatasDTO();
                    dataDTO.setCheck(true);
                    dataDTO.setCode(dto.getCode());
                    dataDTO.setName(dto.getName());
                    warehouseCategoryList.add(dataDTO);
                    warehouseList.add(dto);
                }
            }

            activity.getParentData().setWarehouseCategory(warehouseCategoryList);
            wharehouseAdapter.notifyDataSetChanged();
        } else {
            areaList.clear();
            if (type == 2) {
                if (qyList == null) {
                    qyList = new ArrayList<>();
                }
                qyList.clear();
            } else {
                if (qyList4 == null) {
                    qyList4 = new ArrayList<>();
                }
                qyList4.clear();
            }


            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    AuthDataEntity.DatasDTO dataDTO = new AuthDataEntity.DatasDTO();
                    dataDTO.setCheck(true);
                    dataDTO.setCode(dto.getCode());
                    dataDTO.setName(dto.getName());

                    if (type == 2) {
                        qyList.add(dataDTO);
                    } else {
                        qyList4.add(dataDTO);
                    }


                    areaList.add(dto);
                }
            }

            if (type == 2) {
                activity.getParentData().setStoreRegion(qyList);
            } else {
                activity.getParentData().setWarehouseRegion(qyList4);
            }

            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On shows the open image and the tip; off shows the closed image and hides the tip. It uses
     * llTip, so views must be bound before it is called.
     */
    public void setCheck(ImageView imageView, boolean isCheck) {

        if (isCheck) {
            imageView.setImageResource(R.mipmap.ic_switch_open);
            llTip.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.ic_switch_close);
            llTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见且已加载过数据时重新刷新（渠道除外）
        if (isVisibleToUser) {
            // This can be called before the views exist. Requiring isRefresh means onRefresh only
            // runs once a first page has arrived, when the refresh layout and adapter are set.
            if (type != 41) {
                if (isRefresh) {
                    onRefresh(refreshLayoutData);
                }
            }
        }
    }
}
