/*
 * Member-query screen that builds a list of filter rows, lets the user pick values for some rows
 * in a right-hand drawer, and returns every chosen filter as a JSON array string in the activity
 * result. Tapping a row's hint view records which row is open, resets paging and calls the
 * presenter through getList. Pages of options come back in getCommonFilterSuccess or
 * getListSuccess, which fill the drawer and open it. The radio group switches the drawer between
 * all options and only the checked ones, and the drawer's confirm button stores the checked
 * options on the open row. The ensure button turns all rows into conditions, copies the rows into
 * BaseApplication.mInstance.memberCondition so the next visit starts from them, and finishes with
 * result code 200.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberContract;
import com.galronex.f8laike.databinding.ActivityMemberQueryBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.MemberPresenter;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.adapter.MemberQueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MemberQueryActivity extends XDBaseActivity<IMemberContract.View, MemberPresenter> implements IMemberContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnRefreshListener {
    private ActivityMemberQueryBinding binding;
    /**
     * Backing list of the drawer's "all" view; resultAdapter is built on this same list object,
     * and pages are appended to it while the "selected" view is showing.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private MemberQueryConditionAdapter adapter;
    /**
     * Extra query sent with every drawer page request as a JSON object string; it is reset to an
     * empty object each time a row is opened, and search() adds a KeyWords entry to it.
     */
    String currentConditions = "{}";
    /**
     * Filter rows shown by the main list; the adapter is built on this same list, so rows added
     * here appear without a separate copy.
     */
    private List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Index in list of the row whose drawer was last opened; -1 means none has been opened, and
     * the drawer's confirm button then saves nothing.
     */
    private int currentClickPosition = -1;
    private QueryConditionFilterAdapter resultAdapter;
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Selections already stored on the open row; incoming options whose code (or, for
     * getListSuccess, name) matches one of these start out checked.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    /**
     * Id of the open row, sent as the first getCommonFilter argument and used to choose the drawer
     * title.
     */
    private int typeId;
    private String dateType = "CUSTOM";
    /**
     * Next page number to request; onRefresh sets it back to 1 and getCommonFilterSuccess raises
     * it after each page it accepts.
     */
    private int index = 1;

    /**
     * Returns 0 because the layout is supplied by getLayoutView through view binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // binding must be assigned here before initViewsAndEvents runs, because every view access
        // below goes through it.
        binding = ActivityMemberQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("查询");
        String type = getIntent().getStringExtra("type");
        // With type MSA1001 the screen offers only the member tag row (id 39); any other type gets
        // the full row set from initQueryList. In both cases rows saved by a previous ensure are
        // reused when the shared memberCondition list is not empty.
        if ("MSA1001".equals(type)) {
            if (BaseApplication.mInstance.memberCondition.size() > 0) {
                // addAll copies references, so these rows are the same objects held in
                // BaseApplication; clearing or editing them here changes the saved ones too.
                list.addAll(BaseApplication.mInstance.memberCondition);
            } else {
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(39);
                queryFieldsBean.setTitle("会员标签");
                queryFieldsBean.setType(8);
                list.add(queryFieldsBean);
            }
        } else {
            initQueryList();
        }
        initRecyclerView();
        initResultRecyclerView();

        // Requests tags with an empty argument; the reply arrives in showTags and is handed to the
        // condition adapter.
        mPresenter.getMemberTags("");
        binding.tvClear.setOnClickListener(this);
        binding.tvEnsure.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        // Refresh by gesture is turned off in initResultRecyclerView, so onRefresh runs only when
        // this class calls it directly from search() or a row tap.
        binding.refreshLayoutResult.setOnRefreshListener(this);
        binding.refreshLayoutResult.setEnableLoadMore(true);
        binding.radiogroup.setOnCheckedChangeListener(this);

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to the default handling.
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
                // Each time the drawer opens it goes back to the "all" view and an empty keyword,
                // so a previous keyword is not shown as though it were still applied.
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
     * Builds the default rows when nothing was saved earlier. Each row gets an id, a title and a
     * type; the id is what the ensure handler uses to map the row to its condition keys, so an id
     * must stay unique and match a branch there.
     */
    private void initQueryList() {
        if (BaseApplication.mInstance.memberCondition.size() > 0) {
            list.addAll(BaseApplication.mInstance.memberCondition);
        } else {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean.setId(39);
            queryFieldsBean.setTitle("会员标签");
            queryFieldsBean.setType(8);
            list.add(queryFieldsBean);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(38);
            queryFieldsBean1.setTitle("VIP卡类别");
            queryFieldsBean1.setType(0);
            list.add(queryFieldsBean1);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean2.setId(8);
            queryFieldsBean2.setTitle("开卡日期");
            queryFieldsBean2.setType(4);
            list.add(queryFieldsBean2);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean3.setId(2);
            queryFieldsBean3.setTitle("生日范围");
            queryFieldsBean3.setType(4);
            list.add(queryFieldsBean3);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean6 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean6.setId(3);
            queryFieldsBean6.setTitle("储值余额");
            queryFieldsBean6.setType(2);
            list.add(queryFieldsBean6);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean4 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean4.setId(4);
            queryFieldsBean4.setTitle("消费日期");
            queryFieldsBean4.setType(3);
            list.add(queryFieldsBean4);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean5 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean5.setId(5);
            queryFieldsBean5.setTitle("消费金额");
            queryFieldsBean5.setType(2);
            list.add(queryFieldsBean5);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean7 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean7.setId(6);
            queryFieldsBean7.setTitle("消费次数");
            queryFieldsBean7.setType(2);
            list.add(queryFieldsBean7);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean8 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean8.setId(7);
            queryFieldsBean8.setTitle("未消费天数");
            queryFieldsBean8.setType(2);
            list.add(queryFieldsBean8);
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean9 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean9.setId(1);
            queryFieldsBean9.setTitle("消费商品");
            queryFieldsBean9.setType(0);
            list.add(queryFieldsBean9);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean11 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean11.setId(9);
            queryFieldsBean11.setTitle("券到期天数");
            queryFieldsBean11.setType(2);
            list.add(queryFieldsBean11);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean12 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean12.setId(10);
            queryFieldsBean12.setTitle("未提货天数");
            queryFieldsBean12.setType(2);
            list.add(queryFieldsBean12);

            // The activity row (id 11) starts with an empty option list that getActivityData fills
            // from the server once its call returns.
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean0 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList1 = new ArrayList<>();

            queryFieldsBean0.setId(11);
            queryFieldsBean0.setTitle("会议活动");
            queryFieldsBean0.setType(6);
            queryFieldsBean0.setVisitTypeList(visitTypeList1);
            list.add(queryFieldsBean0);
            // The request starts before initRecyclerView creates adapter; its callback reads
            // adapter, so it relies on the reply arriving after initViewsAndEvents has gone on to
            // create it.
            getActivityData();
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean81 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList = new ArrayList<>();
            // Fixed options for the usage row (id 12); the second argument of each VisitType is
            // the value sent as the condition id when that option is selected.
            visitTypeList.add(new VisitType("已服完", "0"));
            visitTypeList.add(new VisitType("30天内服完", "1"));
            visitTypeList.add(new VisitType("30天后服完", "2"));
            queryFieldsBean81.setId(12);
            queryFieldsBean81.setTitle("服用情况");
            queryFieldsBean81.setVisitTypeList(visitTypeList);
            queryFieldsBean81.setType(1);
            list.add(queryFieldsBean81);
        }
    }

    //获取活动数据
    private void getActivityData() {
        // Asks for every activity in a single page by using Integer.MAX_VALUE as the page size, so
        // no paging follows.
        JSONObject parameters = new JSONObject();
        parameters.put("pageSize", Integer.MAX_VALUE);
        parameters.put("pageIndex", 1);
        JSONObject queryModel = new JSONObject();
        queryModel.put("actionId", "");
        queryModel.put("status", "2");
        parameters.put("queryModel", queryModel);
        NetworkUtils.getYyhdList(parameters, new NetworkUtils.ApiCallback<YyhdListBean>() {
            @Override
            public void onSuccess(YyhdListBean response) {
                if (response != null) {
                    List<YyhdListBean.EntitiesBean> entities = response.getEntities();
                    if (entities != null && entities.size() > 0) {
                        // Finds the activity row by its title and appends to its own option list,
                        // which is the same visitTypeList1 object created in initQueryList;
                        // renaming that title stops the fill.
                        List<QueryConditionEntity.EntityBean.QueryFieldsBean> select = adapter.getData();
                        for (QueryConditionEntity.EntityBean.QueryFieldsBean item : select) {
                            if (item.getTitle().equals("会议活动")) {
                                List<VisitType> visitTypeList = item.getVisitTypeList();
                                for (YyhdListBean.EntitiesBean entitiesBean : entities) {
                                    // Each activity becomes an option with its name as the label
                                    // and its action id as the value. A failed request is ignored
                                    // and leaves the row with no options.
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
    public MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {
        // Delegates to the base class so the loading indicator it shows is hidden.
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more animations because a page request can come from
        // either.
        binding.refreshLayoutResult.finishRefresh();
        binding.refreshLayoutResult.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false tells the refresh layout the request failed rather than succeeded.
        binding.refreshLayoutResult.finishLoadMore(false);
        binding.refreshLayoutResult.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo is called, which onRefresh does before
        // each fresh query.
        binding.refreshLayoutResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayoutResult.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002: no network
        if (type == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showSendCard(CustomerVirtualCardBean customerVirtualCardBean) {

    }

    @Override
    public void showCheckCard(FormNullEntity checkCardBean, String cardNo) {

    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean cardStatusbean, String type) {
    }

    @Override
    public void showMemberDetail(MemberDetailBean memberDetailBean) {

    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
    }

    public void getList() {
        // Requests page index with 15 items per page for the row identified by typeId, passing
        // currentConditions as the extra query.
        mPresenter.getCommonFilter(typeId + "", index, 15, currentConditions, false);
    }


    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {
        // Only rows 38 and 1 set their own drawer title; any other row keeps whatever title was
        // shown before.
        if (typeId == 38) {
            binding.tvTitle.setText("VIP卡类别");
        } else if (typeId == 1) {
            binding.tvTitle.setText("消费商品");
        }
        // The drawer opens only for the first page, so later load-more pages don't reopen it.
        if (index == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // Paging stops once index passes the page count. With a page count of 3, pages 1 to 3 are
        // accepted and index becomes 4, so the next load-more hits this branch and marks no more
        // data; a null bean or a page count of 0 on the first call shows the empty view instead.
        if (bean == null || index > bean.getPageCount()) {
            if (index == 1) {
                showErrorType(1001);

                return;
            }
            refreshDataNo();
            return;
        }
        index++;
        // Marks incoming options as checked when their code matches a stored selection, so
        // reopening a row shows what was picked before; this compares every pair, so its cost
        // grows with page size times selection size.
        if (currentSelectList != null && currentSelectList.size() > 0) {
            for (int i = 0; i < bean.getEntities().size(); i++) {
                String code = bean.getEntities().get(i).getCode();
                for (int j = 0; j < currentSelectList.size(); j++) {
                    if (code.equals(currentSelectList.get(j).getCode())) {
                        bean.getEntities().get(i).setCheck(true);
                    }
                }
            }
        }
        // Compares list identity: while the "all" view is shown the adapter holds resultList, so
        // adding through the adapter also refreshes the list; while the "selected" view is shown
        // the page goes silently into resultList and appears when the user switches back.
        if (resultAdapter.getData() == resultList) {
            resultAdapter.addData(bean.getEntities());
        } else {
            resultList.addAll(bean.getEntities());
        }
    }

    @Override
    public void getListSuccess(QueryConditionEntity bean) {
        if (bean != null) {
            // Builds drawer options from the returned query fields, using each field's value as
            // the name and its arguments as the code.
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = bean.getEntity().getQueryFields();
            binding.tvTitle.setText("VIP卡类别");
            binding.drawerLayout.openDrawer(Gravity.END);
            List<CommonFilterEntity.EntitiesDTO> cardBeanList = new ArrayList<>();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean item : queryFields) {
                CommonFilterEntity.EntitiesDTO bean1 = new CommonFilterEntity.EntitiesDTO();
                bean1.setName(item.getValue());
                bean1.setCode(item.getArguments());
                cardBeanList.add(bean1);
            }
            // Unlike getCommonFilterSuccess, stored selections are matched here by name rather
            // than by code.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (CommonFilterEntity.EntitiesDTO dto : cardBeanList) {
                    for (CommonFilterEntity.EntitiesDTO dto2 : currentSelectList) {
                        if (dto.getName().equals(dto2.getName())) {
                            dto.setCheck(true);
                        }
                    }
                }
            }
            // Adds to whatever list the adapter currently holds, which is resultList in the "all"
            // view and the temporary list in the "selected" view.
            resultAdapter.addData(cardBeanList);
        }
    }

    @Override
    public void showMarkName(String s, int type) {

    }

    @Override
    public void showTags(MemberTagListBean bean) {
        adapter.setTagList(bean);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {//全部
            // Puts every option back to type 0 and shows resultList again, replacing the click
            // listener so a tap toggles the option's checked state.
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            // Setting this listener replaces the activity itself as the item click listener, so
            // onItemClick below no longer runs after the radio group has changed.
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {//已选
            // Collects the checked options from resultList and marks them type 1 for the
            // "selected" view.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    dto.setType(1);
                    tempList.add(dto);
                }
            }
            // Also adds stored selections that are still checked but are not in the loaded pages,
            // so picks made earlier stay visible even before their page is loaded again; contains
            // relies on the entity's equals to skip duplicates.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (CommonFilterEntity.EntitiesDTO selectEntityDTO : currentSelectList) {
                    if (selectEntityDTO.isCheck()) {
                        if (!tempList.contains(selectEntityDTO)) {
                            selectEntityDTO.setType(1);
                            tempList.add(selectEntityDTO);
                        }
                    }
                }
            }
            LogUtils.i("已选择====" + resultList.size());
            resultAdapter.setNewData(tempList);

            // In the "selected" view a tap removes the option and unchecks the first option in
            // resultList with the same code, so the removal also shows in the "all" view.
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    // The size check keeps an empty list from being indexed; position comes from
                    // the adapter, which shows this same tempList.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entityDTO = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (entityDTO.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        resultAdapter.notifyDataSetChanged();
                    }


                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Starts a fresh query: page 1, the no-more-data flag cleared, and both the backing list
        // and whatever list the adapter holds emptied before the first page is requested.
        index = 1;
        resetDataNo();
        resultList.clear();
        if (resultAdapter != null) {
            // Clears the adapter's own list too, because in the "selected" view it holds the
            // temporary list rather than resultList.
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
        }
        getList();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Requests the page held in index, which the previous successful page has already
        // advanced.
        getList();
    }

    public void search() {
        // Switches to the "all" view first so the new results, which go into resultList, are
        // visible.
        binding.radiogroup.check(R.id.radio_one);
        String keyWord = binding.edtSearch.getText().toString();
        // Keeps any other keys already in currentConditions and replaces only KeyWords; the
        // keyword is dropped when another row is opened, because that resets currentConditions.
        JSONObject jb = JSONObject.parseObject(currentConditions);
        jb.put("KeyWords", keyWord);
        currentConditions = jb.toJSONString();
        onRefresh(binding.refreshLayoutResult);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        // The adapter starts on resultList; the radio group may later swap its data to a temporary
        // list of checked options.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.refreshLayoutResult.setOnLoadMoreListener(this);
        // Only programmatic refreshes happen here; load-more by scrolling fetches the next page.
        binding.refreshLayoutResult.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvQueryCondition.setLayoutManager(layoutManager);
        adapter = new MemberQueryConditionAdapter(list);
        binding.rcvQueryCondition.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only a tap on the row's hint view opens the drawer; it resets the extra query,
                // remembers the row and its stored selections, and starts page 1 for that row's
                // id.
                if (view.getId() == R.id.tv_hint) {
                    LogUtils.i("开启卡类别");
                    currentConditions = "{}";
                    currentClickPosition = position;
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = (QueryConditionEntity.EntityBean.QueryFieldsBean) adapter.getData().get(position);
                    bean.getArguments();
                    // This is the row's own selection list, not a copy, so anything that changes
                    // it also changes the row.
                    currentSelectList = bean.getSelectQueryCondition();
                    typeId = bean.getId();

                    onRefresh(binding.refreshLayoutResult);
                }
            }
        });
    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            // Toggles the option at position in resultList; it assumes the adapter is showing
            // resultList, which holds until the radio group first replaces this listener.
            boolean isCheck = !resultList.get(position).isCheck();
            resultList.get(position).setCheck(isCheck);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Empties every row's stored selections in place, unselects every fixed or loaded
                // option, and blanks both range labels; because these row objects are shared with
                // memberCondition, the saved state is cleared as well.
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> select = adapter.getData();
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : select) {

                    if (item.getSelectQueryCondition() != null) {
                        item.getSelectQueryCondition().clear();
                    }
                    if (item.getVisitTypeList() != null) {
                        for (VisitType vt : item.getVisitTypeList()) {
                            vt.setSelect(false);
                        }
                    }
                }
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : select) {
                    item.setLabel2("");
                    item.setLabel("");
                }
                adapter.notifyDataSetChanged();
                LogUtils.i("======重置");
                ToastUtils.showShort("查询条件已重置");
                break;
            case R.id.tv_ensure:
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> select2 = adapter.getData();
                JSONArray conditions = new JSONArray();
                // The shared list is overwritten before the conditions are checked, so the current
                // rows are kept even if the product check below stops the submit.
                BaseApplication.mInstance.memberCondition.clear();
                BaseApplication.mInstance.memberCondition.addAll(select2);
                for (QueryConditionEntity.EntityBean.QueryFieldsBean item : select2) {
                    List<CommonFilterEntity.EntitiesDTO> selectList = item.getSelectQueryCondition();
                    if (selectList != null && selectList.size() > 0) {
                        // Product codes are joined into one IN clause with each code wrapped in
                        // doubled single quotes; for codes A and B the id becomes SHANGPIN.SPDM IN
                        // (''A'',''B'' ).
                        if (item.getId() == 1) {//商品
                            JSONObject object = new JSONObject();
                            String codes = "";
                            for (int i = 0; i < selectList.size(); i++) {
                                String code = selectList.get(i).getCode();
                                if (i == selectList.size() - 1) {
                                    codes = codes + "''" + code + "''";
                                } else {
                                    codes = codes + "''" + code + "'',";
                                }
                            }
                            object.put("id", "SHANGPIN.SPDM IN (" + codes + " )");
                            object.put("subId", "shangpin");
                            object.put("sonId", "Consumed_SpFilter");
                            conditions.add(object);
                        } else if (item.getId() == 38) {//会员等级
                            // Each chosen card level becomes its own condition with the level code
                            // as id.
                            for (CommonFilterEntity.EntitiesDTO dto : selectList) {
                                JSONObject object = new JSONObject();
                                object.put("subId", "level");
                                object.put("id", dto.getCode());
                                conditions.add(object);
                            }
                        } else if (item.getId() == 39) {//会员标签
                            // Each chosen tag becomes its own condition, with the tag's status as
                            // sonId and its code as id.
                            for (CommonFilterEntity.EntitiesDTO dto : selectList) {
                                JSONObject object = new JSONObject();
                                object.put("subId", "tag");
                                object.put("sonId", dto.getStatus());
                                object.put("id", dto.getCode());
                                conditions.add(object);
                            }
                        }

                    }
                    // Every selected option in any row with an option list, including the activity
                    // row, is emitted as an actionId/usageStatus condition whose id is the option
                    // value.
                    if (item.getVisitTypeList() != null && item.getVisitTypeList().size() > 0) {
                        for (VisitType visitType : item.getVisitTypeList()) {
                            if (visitType.isSelect()) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean item1 : select2) {
                                    // A selected option is only accepted when a product row (id 1)
                                    // with at least one chosen product exists; if there is no such
                                    // row, the check passes. On failure a toast is shown and the
                                    // screen stays open.
                                    if (item1.getId() == 1 && (item1.getSelectQueryCondition() == null || item1.getSelectQueryCondition().size() == 0)) {
                                        ToastUtils.showShort("请选择商品");
                                        return;
                                    }
                                }
                                JSONObject object = new JSONObject();
                                object.put("subId", "actionId");
                                object.put("sonId", "usageStatus");
                                object.put("id", visitType.getValue());


                                conditions.add(object);
                            }
                        }
                    }
                }


                // Range rows send their start from label and their end from label2, each as a
                // separate condition; a row with both labels empty adds nothing.
                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : select2) {
                    String label2 = bean.getLabel2();
                    String label = bean.getLabel();
                    String value = bean.getValue();
                    int id = bean.getId();
                    if (!TextUtils.isEmpty(label)) {
                        JSONObject object = new JSONObject();
                        // The id picks the subId and sonId for the start value; an id with no
                        // branch here produces a condition carrying only its id.
                        if (id == 8) {
                            object.put("subId", "openCard");
                            object.put("sonId", "openCardDate_Begin");
                        } else if (id == 2) {
                            object.put("subId", "birthday");
                            object.put("sonId", "birthdayNum_Begin");
                        } else if (id == 3) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeczyeSum_Begin");
                        } else if (id == 4) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumDate_Begin");
                        } else if (id == 5) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeSum_Begin");
                        } else if (id == 6) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeNum_Begin");
                        } else if (id == 7) {
                            object.put("subId", "consum");
                            object.put("sonId", "notConsumed_Begin");
                        } else if (id == 1) {
                            object.put("subId", "shangpin");
                            object.put("sonId", "Consumed_SpFilter");
                        } else if (id == 9) {
                            object.put("subId", "consum");
                            object.put("sonId", "minCouponDays");
                        } else if (id == 10) {
                            object.put("subId", "consum");
                            object.put("sonId", "minUnpickedUpDays");
                        } else if (id == 11) {
                            object.put("subId", "actionId");
                            object.put("sonId", "actionId");
                        } else if (id == 12) {
                            object.put("subId", "actionId");
                            object.put("sonId", "usageStatus");
                        }
                        LogUtils.i("label=====" + label + "   value===" + value);
                        // The activity row wraps its value in an ActionId IN clause, the usage row
                        // sends its value as is, and every other row sends the label text.
                        if (id == 11) {
                            object.put("id", "TActPreBook.ActionId in (''" + value + "'')");
                        } else if (id == 12) {
                            object.put("id", value);
                        } else {
                            object.put("id", label);
                        }

                        conditions.add(object);
                    }

                    if (!TextUtils.isEmpty(label2)) {

                        JSONObject object = new JSONObject();
                        // End values have no branch for ids 1, 11 or 12, so an end label on those
                        // rows would be sent with only an id.
                        if (id == 8) {
                            object.put("subId", "openCard");
                            object.put("sonId", "openCardDate_End");
                        } else if (id == 2) {
                            object.put("subId", "birthday");
                            object.put("sonId", "birthdayNum_End");
                        } else if (id == 3) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeczyeSum_End");
                        } else if (id == 4) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumDate_End");
                        } else if (id == 5) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeSum_End");
                        } else if (id == 6) {
                            object.put("subId", "consum");
                            object.put("sonId", "consumeNum_End");
                        } else if (id == 7) {
                            object.put("subId", "consum");
                            object.put("sonId", "notConsumed_End");
                        } else if (id == 9) {
                            object.put("subId", "consum");
                            object.put("sonId", "maxCouponDays");
                        } else if (id == 10) {
                            object.put("subId", "consum");
                            object.put("sonId", "maxUnpickedUpDays");
                        }
                        object.put("id", label2);
                        conditions.add(object);
                    }

                }
                Intent intent = new Intent();
                // The caller receives the whole condition array as one JSON string under
                // member_condition, with result code 200.
                intent.putExtra("member_condition", conditions.toJSONString());
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_draw_cancel:
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (currentClickPosition != -1) {
                    // Reads whatever list the adapter is showing, so confirming from the
                    // "selected" view keeps only the options still listed there.
                    List<CommonFilterEntity.EntitiesDTO> tempList = resultAdapter.getData();
                    List<CommonFilterEntity.EntitiesDTO> selectList = new ArrayList<>();
                    for (int i = 0; i < tempList.size(); i++) {
                        if (tempList.get(i).isCheck()) {
                            selectList.add(tempList.get(i));
                        }
                    }
                    // Replaces the row's selection with a new list, which detaches it from the
                    // currentSelectList object captured when the row was opened.
                    list.get(currentClickPosition).setSelectQueryCondition(selectList);
                    adapter.notifyDataSetChanged();
                }
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
