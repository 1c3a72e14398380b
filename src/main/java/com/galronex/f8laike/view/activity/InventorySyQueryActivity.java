/*
 * Lets the user pick inventory filter conditions (warehouses and, when enabled, a storage
 * location) and returns them to the calling screen. The intent supplies the store type, the
 * current location code and the previous selections. The condition rows live in `list`. Tapping a
 * row's hint fetches its options through the presenter, and the presenter answers through the View
 * callbacks. Those callbacks fill `resultList` and open the end drawer, where rows are checked in
 * an "all" tab and reviewed in a "selected" tab. Confirming the drawer writes the checked rows
 * back into the tapped condition. Confirming the screen packs warehouse codes, location code and
 * `showMap` into the result intent.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventorySYContract;
import com.galronex.f8laike.databinding.ActivityMemberQueryBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.presenter.InventorySYPresenter;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MemberQueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InventorySyQueryActivity extends XDBaseActivity<IInventorySYContract.View, InventorySYPresenter>
        implements IInventorySYContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnRefreshListener {
    /**
     * Adapter over `list`, the condition rows shown on the main page; its child clicks start
     * option loading.
     */
    private MemberQueryConditionAdapter adapter;
    /**
     * Adapter for the drawer's option list; it is rebound to `resultList` or to a checked-only
     * list as the radio tab changes.
     */
    private QueryConditionFilterAdapter resultAdapter;
    private ActivityMemberQueryBinding binding;

    /**
     * Selection already stored on the tapped condition row, used to pre-check matching codes in
     * freshly loaded options.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    /**
     * All options loaded for the tapped condition; cleared on every refresh and appended to by the
     * list callbacks.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Copy (name and code only) of the warehouse selection received at start, used by the clear
     * button to restore it.
     */
    private List<CommonFilterEntity.EntitiesDTO> temp;

    /**
     * Store type from the intent: 1, 2 or 3 choose how warehouses are fetched in getList, -1 when
     * absent.
     */
    private int storeType;
    /**
     * JSON text of free-form conditions; search() adds the keyword to it.
     */
    String currentConditions = "{}";
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Index in `list` of the condition whose drawer is open; -1 until a row's hint is tapped, and
     * drawer confirm does nothing while it is -1.
     */
    int currentClickPosition = -1;
    List<TextView> tvList = new ArrayList<>();
    String dateType = "CUSTOM";
    /**
     * Next page number expected by getCommonFilterSuccess; onRefresh resets it to 1.
     */
    private int index = 1;
    /**
     * Id of the condition being edited: 105 is warehouse, 106 is storage location.
     */
    private int typeId;
    /**
     * Storage location code passed in; the matching location option is pre-selected in
     * showKuweiList.
     */
    private String kuwei;
    private String ckdm;
    /**
     * Selections keyed by condition id as text (for example "105"), received from the intent and
     * sent back on confirm.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    private Serializable showList;

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberQueryBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("查询");

        // Reads the inputs before initQueryList runs, because that method looks up `showMap` to
        // seed the warehouse row.
        Intent intent = getIntent();
        storeType = intent.getIntExtra("storeType", -1);
        ckdm = intent.getStringExtra("ckdm");
        kuwei = intent.getStringExtra("kuwei");
        LogUtils.i("===========kuwei  " + kuwei);

        showList = intent.getSerializableExtra("showList");
        if (showList != null) {
            // Unchecked cast: the extra is assumed to be the same map type this screen puts into
            // its result.
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) showList;
            LogUtils.json(showMap);
            // Key "105" is the warehouse condition id, matching the id set in initQueryList.
            List<CommonFilterEntity.EntitiesDTO> list = showMap.get("105");
            if (list != null && list.size() > 0) {
                // Builds new entities instead of keeping the originals, so later edits to the
                // shared selection list do not change this reset copy.
                temp = new ArrayList<>();
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : list) {
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(entitiesDTO.getName());
                    entity.setCode(entitiesDTO.getCode());
                    temp.add(entity);
                }
            }
        }
        // The condition list must exist before initRecyclerView wraps it in the adapter.
        initQueryList();
        initRecyclerView();
        initResultRecyclerView();

        binding.tvClear.setOnClickListener(this);
        binding.tvEnsure.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);

        binding.refreshLayoutResult.setOnRefreshListener(this);
        // Loading more is switched off: each option list arrives in one response and is marked
        // complete via refreshDataNo.
        binding.refreshLayoutResult.setEnableLoadMore(false);
        binding.radiogroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same keyword handling as search(); other actions
        // fall through to the default handling.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer opens it returns to the "all" tab and clears the search
                // text. Checking radio_one rebinds the adapter to `resultList` when the tab
                // actually changes.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Always adds the warehouse row (id 105, type 0, multi-select of entities). The storage
     * location row is requested only when the user's settings have `qydkuwei` equal to "1" and the
     * ERP type is not 1. That row is added later by showKuweiList when the presenter replies.
     */
    private void initQueryList() {
        QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
        queryFieldsBean.setId(105);
        queryFieldsBean.setTitle("仓库");
        queryFieldsBean.setType(0);
        if (showMap.containsKey("105")) {
            // Seeds the warehouse row with the selection carried in from the previous visit, so it
            // is shown and can be pre-checked.
            queryFieldsBean.setSelectQueryCondition(showMap.get("105"));
        }

        list.add(queryFieldsBean);
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null && "1".equals(zdkzb.getQydkuwei())) {
                if (1 != UserManager.getErpType()) {
                    mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), "");
                }
            }
        }
    }

    /**
     * Asks for activity entries with status "2" in one page of Integer.MAX_VALUE rows. On success
     * it appends one VisitType per entry to every condition titled "会议活动". Failures are ignored.
     */
    private void getActivityData() {
        JSONObject param = new JSONObject();
        param.put("pageSize", Integer.MAX_VALUE);
        param.put("pageIndex", 1);
        JSONObject qm = new JSONObject();
        qm.put("actionId", "");
        qm.put("status", "2");
        param.put("queryModel", qm);
        NetworkUtils.getYyhdList(param, new NetworkUtils.ApiCallback<YyhdListBean>() {
            @Override
            public void onSuccess(YyhdListBean yyhdListBean) {
                if (yyhdListBean != null) {
                    List<YyhdListBean.EntitiesBean> entities = yyhdListBean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        // Appends to the existing visit type list of the matching row; it does not
                        // notify the adapter.
                        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
                        for (QueryConditionEntity.EntityBean.QueryFieldsBean item : data) {
                            if (item.getTitle().equals("会议活动")) {
                                List<VisitType> visitTypeList = item.getVisitTypeList();
                                for (YyhdListBean.EntitiesBean entitiesBean : entities) {
                                    visitTypeList.add(new VisitType(entitiesBean.getActionName(), entitiesBean.getActionId()));
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public InventorySYPresenter initPresenter() {
        return new InventorySYPresenter();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String s) {

    }

    /**
     * Handles a paged filter response. For pageCount 2, the first call with index 1 opens the
     * drawer, appends page one and moves index to 2. The next call appends page two and moves it
     * to 3. A third call finds 3 > 2 and marks no more data. A null or empty first reply shows the
     * empty view.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        if (typeId == 105) {
            binding.tvTitle.setText("仓库");
        } else if (typeId == 106) {
            binding.tvTitle.setText("库位");
        }
        if (index == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }


        // The page counter advances before the rows are added, so `index` always names the next
        // page to accept.
        if (commonFilterEntity != null && index <= commonFilterEntity.getPageCount()) {
            index++;
            //数据回显
            if (currentSelectList != null && currentSelectList.size() > 0) {
                // Re-checks rows whose code equals one in the current selection, so earlier
                // choices stay visible in the new page.
                for (int i = 0; i < commonFilterEntity.getEntities().size(); i++) {
                    String code = commonFilterEntity.getEntities().get(i).getCode();
                    for (int j = 0; j < currentSelectList.size(); j++) {
                        if (code.equals(currentSelectList.get(j).getCode())) {
                            commonFilterEntity.getEntities().get(i).setCheck(true);
                        }
                    }
                }
            }

            resultAdapter.addData(commonFilterEntity.getEntities());

        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    @Override
    public void showGoodsColors(GoodsColorsBean colorsBean) {

    }

    @Override
    public void showGoodsSizes(GoodsColorsBean sizes, GoodsColorsBean colors) {

    }

    @Override
    public void showInventoryGoods(InventoryGoodsBean goodsBean) {

    }

    @Override
    public void showGoodsPriceInfo(InventoryPriceInfoBean priceInfoBean, boolean isCustom) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void showGoodsJginfo(InventoryJginfoBean entity) {

    }

    @Override
    public void showZbkc(InventoryZbkcBean entity) {

    }

    @Override
    public void refreshDataFinish() {
        binding.refreshLayoutResult.finishRefresh();
        binding.refreshLayoutResult.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayoutResult.finishLoadMore(false);
        binding.refreshLayoutResult.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.refreshLayoutResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayoutResult.resetNoMoreData();
    }

    /**
     * Status 1002 means no network: that empty view is shown and the refresh is ended as failed.
     * Any other status shows the plain empty view and ends the refresh normally.
     */
    @Override
    public void showErrorType(int status) {
        // 1002: no network
        if (status == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from getLayoutView through view binding.
        return 0;
    }

    /**
     * Handles the warehouse list for store type 3. Each row becomes an entity with the warehouse
     * code and name, appended to `resultList`. Rows whose code is in the current selection are
     * pre-checked, and the list is marked as having no more pages.
     */
    @Override
    public void showZbckList(InventoryZbckListBean result) {
        binding.tvTitle.setText("仓库");
        binding.drawerLayout.openDrawer(Gravity.END);
        if (result != null) {
            // Dereferences getData() without a null check, unlike showKuweiList.
            List<InventoryZbckListBean.DataBeanX.DataBean> data = result.getData().getData();
            if (data != null && data.size() > 0) {
                for (InventoryZbckListBean.DataBeanX.DataBean datum : data) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCode(datum.getCkdm());
                    entitiesDTO.setName(datum.getCkmc());
                    // Appends rather than replaces; onRefresh clears `resultList` first, so a
                    // repeated load does not duplicate rows.
                    resultList.add(entitiesDTO);
                }
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String code = resultList.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (code.equals(currentSelectList.get(j).getCode())) {
                                resultList.get(i).setCheck(true);
                            }
                        }
                    }
                }

                // Marks the list complete, since this endpoint delivers everything in one
                // response.
                refreshDataNo();
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
        }

    }

    /**
     * Same flow as showZbckList for store type 2, but codes and names come from the partner shop
     * fields.
     */
    @Override
    public void showLdckList(InventoryLdckListBean result) {
        binding.tvTitle.setText("仓库");
        binding.drawerLayout.openDrawer(Gravity.END);
        if (result != null) {
            List<InventoryLdckListBean.DataBeanX.DataBean> data = result.getData().getData();
            if (data != null && data.size() > 0) {
                for (InventoryLdckListBean.DataBeanX.DataBean datum : data) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCode(datum.getFriend_shop_code());
                    entitiesDTO.setName(datum.getFriend_shop_name());
                    resultList.add(entitiesDTO);
                }
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String code = resultList.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (code.equals(currentSelectList.get(j).getCode())) {
                                resultList.get(i).setCheck(true);
                            }
                        }
                    }
                }


                refreshDataNo();
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
        }
    }

    /**
     * Builds the storage location row (id 106, type 1, single choice among VisitType entries) from
     * the location list. The entry whose code equals the incoming `kuwei` starts selected. With a
     * null or empty reply no row is added.
     */
    @Override
    public void showKuweiList(SyKuweiBean result) {
        if (result != null && result.getData() != null) {
            List<SyKuweiBean.DataBeanX.DataBean> data = result.getData().getData();
            if (data != null && data.size() > 0) {

                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypeList = new ArrayList<>();
                for (SyKuweiBean.DataBeanX.DataBean visitType : data) {

                    VisitType visitType1 = new VisitType(visitType.getKwmc(), visitType.getKwdm());
                    // Calls equals on the option code, so a null `kuwei` simply selects nothing.
                    if (visitType.getKwdm().equals(kuwei)) {
                        visitType1.setSelect(true);
                    }
                    visitTypeList.add(visitType1);
                }

                queryFieldsBean.setId(106);
                queryFieldsBean.setTitle("库位");
                queryFieldsBean.setVisitTypeList(visitTypeList);
                queryFieldsBean.setType(1);
                // The row is added after the adapter already exists, so the adapter is told to
                // redraw.
                list.add(queryFieldsBean);
                adapter.notifyDataSetChanged();


            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches the drawer between the "all" tab (radio_one) and the "selected" tab
        // (radio_two). Each case replaces the adapter's item click listener, so taps mean toggle
        // in one tab and remove in the other.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    // Type 0 sets rows to the "all" tab presentation; the selected tab sets type
                    // 1.
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);

                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        CommonFilterEntity.EntitiesDTO item = resultAdapter.getData().get(position);
                        item.setCheck(!item.isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }
                });

                break;
            case R.id.radio_two:
                // Collects the checked rows of `resultList` plus checked entries from the stored
                // selection not already present. Selections from earlier loads still appear even
                // if the current option list no longer holds them.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();

                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList) {
                        if (entitiesDTO.isCheck()) {
                            // The duplicate test uses List.contains, so it relies on EntitiesDTO
                            // equality rather than on code comparison.
                            if (!tempList.contains(entitiesDTO)) {
                                entitiesDTO.setType(1);
                                tempList.add(entitiesDTO);
                            }
                        }
                    }
                }
                LogUtils.i("已选择====" + resultList.size());
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int po) {
                        if (tempList.size() > 0) {
                            String name = tempList.remove(po).getCode();
                            for (int i = 0; i < resultList.size(); i++) {
                                if (name.equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            resultAdapter.notifyDataSetChanged();
                        }

                    }
                });

                break;
        }
    }

    /**
     * Restarts loading for the tapped condition: the page counter goes back to 1, the no-more-data
     * flag is reset and `resultList` is emptied before getList issues the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        resultList.clear();
        resultAdapter.setNewData(resultList);
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Only the warehouse condition (105) fetches here. Store type 1 shows a toast instead of
     * loading, 2 requests the two-store warehouse list and 3 the warehouse list with the "kc"
     * argument. Other ids or store types do nothing.
     */
    public void getList() {
        LogUtils.i(typeId + "=========" + storeType);
        if (typeId == 105) {
            if (storeType == 1) {
                ToastUtils.showShort("本店不用筛选仓库");
            } else if (storeType == 2) {
                //获取两店仓库列表
                mPresenter.getLdckList(UserManager.getSYUserShopCode(), "");
            } else if (storeType == 3) {
                mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", "");
            }
        }

    }

    /**
     * Switches to the "all" tab and merges the typed keyword into `currentConditions` under
     * "KeyWords", parsed from and written back as JSON text. It starts no request itself.
     */
    public void search() {
        binding.radiogroup.check(R.id.radio_one);
        String searchStr = binding.edtSearch.getText().toString();
        JSONObject conditions = JSONObject.parseObject(currentConditions);
        conditions.put("KeyWords", searchStr);
        currentConditions = conditions.toJSONString();

    }

    /**
     * Pull-to-refresh is disabled, so onRefresh runs only when called from the condition row
     * click. This activity is the initial item click handler, replaced later by the tab listeners.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.refreshLayoutResult.setOnLoadMoreListener(this);
        binding.refreshLayoutResult.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvQueryCondition.setLayoutManager(layoutManager);
        adapter = new MemberQueryConditionAdapter(list);
        binding.rcvQueryCondition.setAdapter(adapter);
        // Only taps on the row's hint view open options. The tap records the row position, its
        // stored selection and its id, then reloads the options for that id.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_hint) {
                    LogUtils.i("开启卡类别");
                    currentClickPosition = position;
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = (QueryConditionEntity.EntityBean.QueryFieldsBean) adapter.getData().get(position);
                    bean.getArguments();
                    currentSelectList = bean.getSelectQueryCondition();
                    typeId = bean.getId();

                    onRefresh(binding.refreshLayoutResult);//获取数据
                }

            }
        });
    }

    /**
     * Toggles the check flag of the tapped option; it acts only for the drawer's filter adapter.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultAdapter.getData().get(position).isCheck();
            resultAdapter.getData().get(position).setCheck(!isCheck);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores each type 0 row's selection in `showMap` under its id as text, so the next visit can
     * re-check it. Type 1 rows (storage location) are not stored.
     */
    private void save() {
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = data.get(i);
                if (bean.getType() == 0) {
                    showMap.put("" + bean.getId(), bean.getSelectQueryCondition());
                }
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Dispatches the five buttons: drawer search, drawer cancel, drawer confirm, reset and
        // final confirm.
        switch (v.getId()) {
            case R.id.tv_search:
                binding.radiogroup.check(R.id.radio_one);
                // Filters `resultList` locally by exact name match; empty text shows every row. No
                // request is made.
                List<CommonFilterEntity.EntitiesDTO> data = new ArrayList<>();
                String s = binding.edtSearch.getText().toString();
                for (int i = 0; i < resultList.size(); i++) {
                    if (s.isEmpty() || resultList.get(i).getName().equals(s)) {
                        data.add(resultList.get(i));
                    }
                }
                resultAdapter.setNewData(data);
                break;
            case R.id.tv_draw_cancel:
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (currentClickPosition != -1) {
                    //从结果集中获取结果
                    List<CommonFilterEntity.EntitiesDTO> data1 = binding.radiogroup.getCheckedRadioButtonId() == R.id.radio_two
                            ? resultAdapter.getData() : resultList;
                    // In the "selected" tab the adapter holds only checked rows, so both sources
                    // yield the same checked set.
                    List<CommonFilterEntity.EntitiesDTO> selectList = new ArrayList<>();

                    // Takes the full list, or the rows shown in the "selected" tab, which are
                    // exactly the remaining checked rows.
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).isCheck()) {
                            selectList.add(data1.get(i));
                        }
                    }

                    // Replaces the tapped row's selection with a new list, so later toggles in the
                    // drawer do not change it until the next confirm.
                    list.get(currentClickPosition).setSelectQueryCondition(selectList);
                    adapter.notifyDataSetChanged();

                }
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_clear:
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data1 = adapter.getData();
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : data1) {
                    // When no starting selection was passed in, `temp` is null and the warehouse
                    // selection is left unchanged rather than cleared.
                    if(item.getId() == 105){
                        if (temp != null) {
                            List<CommonFilterEntity.EntitiesDTO> selectQueryConditionList = item.getSelectQueryCondition();
                            if(selectQueryConditionList!=null){
                                // Clears and refills the same list object, so any holder of that
                                // list sees the restored entries.
                                selectQueryConditionList.clear();
                                selectQueryConditionList.addAll(temp);
                            }
                        }
                    }

                    List<VisitType> types = item.getVisitTypeList();
                    if (types != null && types.size() > 0) {
                        for (VisitType type : types) {
                            type.setSelect(false);
                        }
                        // After clearing every flag, the first option becomes the default
                        // selection again.
                        types.get(0).setSelect(true);
                    }
                }

                // Blanks both labels on every row so the displayed summaries match the reset
                // state.
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : data1) {
                    item.setLabel2("");
                    item.setLabel("");
                }


                adapter.notifyDataSetChanged();
                LogUtils.i("======重置");
                ToastUtils.showShort("查询条件已重置");
                break;
            case R.id.tv_ensure:
                // Builds the result: warehouse codes joined with commas (for example codes A and B
                // give "A,B") as "ckdm", and the first selected location's value as "kuwei".
                // Extras are omitted when nothing is chosen.
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data2 = adapter.getData();

                Intent intent = new Intent();
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : data2) {
                    List<CommonFilterEntity.EntitiesDTO> entitiesDTOS = item.getSelectQueryCondition();
                    if (entitiesDTOS != null && entitiesDTOS.size() > 0) {
                        if (item.getId() == 105) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < entitiesDTOS.size(); i++) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(entitiesDTOS.get(i).getCode());
                            }
                            intent.putExtra("ckdm", sb.toString());
                        }

                    }
                    // Assumes the location row always has a visit type list, which showKuweiList
                    // guarantees for rows it creates.
                    if (item.getId() == 106) {
                        for (int i = 0; i < item.getVisitTypeList().size(); i++) {
                            if (item.getVisitTypeList().get(i).isSelect()) {
                                intent.putExtra("kuwei", item.getVisitTypeList().get(i).getValue());
                                break;
                            }
                        }
                    }
                }
                // Saves before attaching `showMap`, so the map sent back holds the selections just
                // confirmed.
                save();
                intent.putExtra("showList", showMap);
                intent.putExtra("storeType", storeType);
                // Result code 200 is returned together with the intent, and the store type goes
                // back unchanged.
                setResult(200, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
