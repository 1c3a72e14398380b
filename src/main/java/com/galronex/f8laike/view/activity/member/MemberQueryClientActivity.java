/*
 * Lets the user build member query conditions and returns them to the calling screen as a JSON
 * array. Condition fields come from the application-wide memberCondition cache or from built-in
 * defaults, and MemberQueryConditionAdapter lists them. Tapping a field's hint sets typeId,
 * currentConditions and currentSelectList, then onRefresh pages that field's options from
 * MemberPresenter into the end-side drawer. Options are ticked in resultList, a radio group
 * switches the drawer between all options and the ticked ones, and the drawer's confirm button
 * saves the ticks onto the tapped field. The main confirm button copies the fields back into the
 * cache, turns selections and typed labels into subId/sonId/id objects, and finishes with result
 * code 200.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 会员查询
 */
public class MemberQueryClientActivity extends XDBaseActivity<IMemberContract.View, MemberPresenter> implements
        IMemberContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnRefreshListener {
    private ActivityMemberQueryBinding binding;
    private MemberQueryConditionAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Every option loaded for the tapped field, across all pages. It backs resultAdapter except
     * while the selected-only radio view shows its own list, and its check flags are the working
     * selection.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * Extra filter JSON sent with each option request. It is reset to an empty object on each
     * field tap and extended with KeyWords by search.
     */
    String currentConditions = "{}";
    /**
     * Condition fields shown in the main list. The same list object is handed to
     * MemberQueryConditionAdapter, so edits made here and through adapter.getData() reach the same
     * beans.
     */
    private List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Adapter position of the field whose options are in the drawer. It is -1 until a field is
     * tapped, and while it stays -1 the drawer confirm saves nothing.
     */
    private int currentClickPosition = -1;
    private List<TextView> tvList = new ArrayList<>();
    private String dateType = "CUSTOM";

    /**
     * Returns 0 because the content view is built by getLayoutView from the view binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {

        binding = ActivityMemberQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("查询");

        // The caller's type extra picks the field set. "MSA1001" gets only the member tag field
        // when nothing is cached; any other value, or none, gets the full default set from
        // initQueryList.
        String type = getIntent().getStringExtra("type");
        if ("MSA1001".equals(type)) {
            // A non-empty cache from an earlier confirm takes precedence. addAll copies only the
            // references, so the cached beans, with their saved selections and labels, are edited
            // in place.
            if (BaseApplication.mInstance.memberCondition.size()>0) {
                list.addAll(BaseApplication.mInstance.memberCondition);
            }else{
                QueryConditionEntity.EntityBean.QueryFieldsBean bean=new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean.setId(39);
                bean.setTitle("会员标签");
                bean.setType(8);
                list.add(bean);
            }


        } else {
            initQueryList();

        }
        initRecyclerView();
        initResultRecyclerView();
        // Loads tag data with an empty argument. The presenter answers through showTags, which
        // hands the reply to the condition adapter.
        mPresenter.getMemberTags("");
        binding.tvClear.setOnClickListener(this);
        binding.tvEnsure.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        // The refresh listener is registered here, but initResultRecyclerView turns
        // pull-to-refresh off. So onRefresh only runs when search or a field tap calls it
        // directly.
        binding.refreshLayoutResult.setOnRefreshListener(this);
        binding.refreshLayoutResult.setEnableLoadMore(true);
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and is consumed. Other actions
                // return false, so their default handling still applies.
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
                // Each opening returns the drawer to the all-options view and empties the search
                // box.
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
     * Fills the field list from the memberCondition cache when it has entries, otherwise with the
     * built-in defaults.
     */
    private void initQueryList() {
        if (BaseApplication.mInstance.memberCondition.size()>0) {
            list.addAll(BaseApplication.mInstance.memberCondition);
        }else{

            // Default fields: ids 2 and 9 pick options by code, and ids 39 and 38 become tag and
            // level entries on confirm. Ids 8, 22, 4, 5, 6 and 7 take typed values that the
            // confirm step turns into _Begin/_End bounds. These ids must match the branches in
            // onClick that map them to subId and sonId.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(2);
            bean2.setTitle("专属店铺");
            // The KHDM argument is what makes a tap on this field add the XZDM filter in
            // initRecyclerView.
            bean2.setArguments("KHDM");
            bean2.setType(0);
            bean2.setValue("KEHU.KHDM");
            list.add(bean2);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean5 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean5.setId(9);
            bean5.setTitle("专属导购");
            bean5.setArguments("DYDM");
            bean5.setType(0);
            bean5.setValue("DIANYUAN.DYDM");
            list.add(bean5);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean4 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean4.setId(39);
            bean4.setTitle("会员标签");
            bean4.setType(8);
            list.add(bean4);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean8 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean8.setId(38);
            bean8.setTitle("VIP卡类别");
            bean8.setType(0);
            list.add(bean8);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean6 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean6.setId(8);
            bean6.setTitle("开卡日期");
            bean6.setType(4);
            list.add(bean6);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean7 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean7.setId(22);
            bean7.setTitle("生日范围");
            bean7.setType(4);
            list.add(bean7);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean3.setId(4);
            bean3.setTitle("消费日期");
            bean3.setType(3);
            list.add(bean3);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean9 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean9.setId(5);
            bean9.setTitle("消费金额");
            bean9.setType(2);
            list.add(bean9);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(6);
            bean.setTitle("消费次数");
            bean.setType(2);
            list.add(bean);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean10 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean10.setId(7);
            bean10.setTitle("未消费天数");
            bean10.setType(2);
            list.add(bean10);

        }



    }

    /**
     * Requests every activity with status "2" in one page, since pageSize is Integer.MAX_VALUE.
     * Each one is added as a VisitType (name, id) to the visit type list of any field titled 会议活动.
     * A failure or an empty reply leaves the lists unchanged.
     */
    private void getActivityData() {
        JSONObject object = new JSONObject();
        object.put("pageSize", Integer.MAX_VALUE);
        object.put("pageIndex", 1);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("actionId", "");
        jsonObject.put("status", "2");
        object.put("queryModel", jsonObject);
        NetworkUtils.getYyhdList(object, new NetworkUtils.ApiCallback<YyhdListBean>() {
            @Override
            public void onSuccess(YyhdListBean yyhdListBean) {
                if (yyhdListBean != null) {
                    List<YyhdListBean.EntitiesBean> entities = yyhdListBean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
                        for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                            if (bean.getTitle().equals("会议活动")) {
                                List<VisitType> visitTypeList = bean.getVisitTypeList();
                                for (YyhdListBean.EntitiesBean bean1 : entities) {
                                    visitTypeList.add(new VisitType(bean1.getActionName(), bean1.getActionId()));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    @Override
    public MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();

    }

    /**
     * Ends both the refresh and load-more animations as successful.
     */
    @Override
    public void refreshDataFinish() {
        binding.refreshLayoutResult.finishRefresh();
        binding.refreshLayoutResult.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both operations as failed.
        binding.refreshLayoutResult.finishLoadMore(false);
        binding.refreshLayoutResult.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo clears the flag, which onRefresh does
        // before asking for the first page.
        binding.refreshLayoutResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayoutResult.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: no network
        if (errorType == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            // Any other code, including the 1001 that getCommonFilterSuccess uses for an empty
            // first page, shows the plain empty layout and ends loading normally.
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // Names the drawer after the tapped field. Other type ids keep whatever title was set
        // before.
        if (typeId == 2) {
            binding.tvTitle.setText("专属店铺");
        } else if (typeId == 9) {
            binding.tvTitle.setText("专属导购");
        }

        // Only the first page opens the drawer, so loading more pages doesn't reopen it.
        if (index == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // A page is accepted while index is within pageCount, and index then advances so the next
        // getList asks for the following page. With pageCount 3, pages 1 to 3 load, index ends at
        // 4, and the next load-more falls through to refreshDataNo.
        if (commonFilterEntity != null && index <= commonFilterEntity.getPageCount()) {
            index++;
            // Options whose code matches the field's saved selection start ticked, so reopening a
            // field shows its earlier choices.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (int i = 0; i < commonFilterEntity.getEntities().size(); i++) {
                    String code = commonFilterEntity.getEntities().get(i).getCode();
                    for (int k = 0; k < currentSelectList.size(); k++) {
                        if (code.equals(currentSelectList.get(k).getCode())) {
                            commonFilterEntity.getEntities().get(i).setCheck(true);
                        }
                    }

                }
            }
            // In the all-options view the adapter's data and resultList are the same list, so
            // addData updates both. In the selected-only view, new options go only into resultList
            // and stay out of the shown list.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(commonFilterEntity.getEntities());
            } else {
                resultList.addAll(commonFilterEntity.getEntities());
            }

        } else {
            // A null or out-of-range first page shows the empty view; a later one marks the end of
            // the data.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }
    }

    /**
     * Turns a list of query fields into drawer options, using each field's value as name and its
     * arguments as code. It ticks those whose name matches the saved selection and appends them to
     * the shown list under the VIP卡类别 title.
     */
    @Override
    public void getListSuccess(QueryConditionEntity entity) {
        if (entity != null) {
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            binding.tvTitle.setText("VIP卡类别");
            binding.drawerLayout.openDrawer(Gravity.END);
            List<CommonFilterEntity.EntitiesDTO> l = new ArrayList<>();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean : queryFields) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(queryFieldsBean.getValue());
                entitiesDTO.setCode(queryFieldsBean.getArguments());
                l.add(entitiesDTO);
            }
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : l) {

                    for (CommonFilterEntity.EntitiesDTO entitiesDTO1 : currentSelectList) {
                        // Matching here is by name, unlike getCommonFilterSuccess, which matches
                        // by code.
                        if (entitiesDTO.getName().equals(entitiesDTO1.getName())) {
                            entitiesDTO.setCheck(true);
                        }
                    }

                }
            }
            resultAdapter.addData(l);

        }
    }

    @Override
    public void showTags(MemberTagListBean bean) {
        adapter.setTagList(bean);
    }


    /**
     * Switches the drawer between every option (radio_one) and only the ticked ones (radio_two).
     * Each branch also replaces the item click listener, since a tap toggles in one view and
     * removes in the other.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                // Entries get type 0 in the all-options view, while the selected view marks its
                // entries with 1.
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // Built fresh on every switch, so it reflects the ticks in resultList at that moment.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();

            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (entitiesDTO.isCheck()) {
                    entitiesDTO.setType(1);
                    tempList.add(entitiesDTO);
                }
            }

            // Saved selections that are still ticked are added too, unless contains already finds
            // them. This lists earlier choices even when their options are not in resultList.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (CommonFilterEntity.EntitiesDTO e : currentSelectList) {
                    if (e.isCheck() && !tempList.contains(e)) {
                        e.setType(1);
                        tempList.add(e);
                    }
                }

            }
            LogUtils.i("已选择====" + resultList.size());
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Removing drops the entry from this view and unticks the first resultList
                    // option with the same code, so it also shows unticked after switching back.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);

                        for (int i = 0; i < resultList.size(); i++) {
                            if (remove.getCode().equals(resultList.get(i).getCode())) {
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


    /**
     * Restarts paging for the current typeId and currentConditions. It sets index back to 1,
     * clears the no-more-data flag, and empties both resultList and the adapter's current list
     * before requesting page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        resultList.clear();
        if (resultAdapter != null) {
            // The adapter may be showing the selected-only list rather than resultList, so its own
            // data is cleared separately.
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
        }
        getList();
    }

    public void getList() {
        // Requests page index of the options for typeId, 15 per page, with currentConditions as
        // the filter. Results arrive in getCommonFilterSuccess.
        mPresenter.getCommonFilter(typeId + "", index, 15, currentConditions, false);

    }

    /**
     * Forces the all-options view, merges the search text into currentConditions as KeyWords while
     * keeping the other keys, and reloads from page 1. For example, {"XZDM":"SD"} with the text
     * abc becomes {"XZDM":"SD","KeyWords":"abc"}.
     */
    public void search() {
        binding.radiogroup.check(R.id.radio_one);
        String string = binding.edtSearch.getText().toString();
        JSONObject parse = JSONObject.parseObject(currentConditions);
        parse.put("KeyWords", string);
        currentConditions = parse.toJSONString();
        onRefresh(binding.refreshLayoutResult);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        // resultAdapter starts out backed by resultList itself, which getCommonFilterSuccess
        // checks by identity.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        // Load-more drives paging through onLoadMore. Pull-to-refresh is off, so a fresh load only
        // happens when code calls onRefresh.
        binding.refreshLayoutResult.setOnLoadMoreListener(this);
        binding.refreshLayoutResult.setEnableRefresh(false);
        // The activity handles taps on options until the radio group installs its own listener.
        resultAdapter.setOnItemClickListener(this);


    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvQueryCondition.setLayoutManager(linearLayoutManager);
        adapter = new MemberQueryConditionAdapter(list);
        binding.rcvQueryCondition.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the hint view open a field's options. The filter JSON is reset so
                // that a keyword or store filter from a previously tapped field doesn't carry
                // over.
                if (view.getId() == R.id.tv_hint) {
                    currentConditions = "{}";
                    currentClickPosition = position;
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = (QueryConditionEntity.EntityBean.QueryFieldsBean) adapter.getData().get(position);
                    // Fields with the KHDM argument send XZDM set to SD with every option request.
                    if ("KHDM".equals(bean.getArguments())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("XZDM", "SD");
                        currentConditions = jsonObject.toJSONString();
                        LogUtils.i(currentConditions);
                    }
                    // currentSelectList refers to the field's own saved list, which is used to
                    // tick matching options as pages arrive. typeId serves as both the request
                    // type and the drawer title key.
                    currentSelectList = bean.getSelectQueryCondition();
                    typeId = bean.getId();

                    onRefresh(binding.refreshLayoutResult);
                }

            }
        });


    }

    /**
     * Selection saved on the tapped field; typeId is that field's id, and index is the next page
     * to request, reset to 1 by onRefresh.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    private int typeId;
    private int index = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Toggles the tick of the option at this position in resultList. That position matches
        // only while the adapter shows resultList.
        if (adapter instanceof QueryConditionFilterAdapter) {

            boolean check = !resultList.get(position).isCheck();
            resultList.get(position).setCheck(check);
            resultAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear) {
            // Reset clears every field's saved selections in place, unselects visit types and
            // blanks both labels. Because the beans may be the cached ones, the cached selections
            // change too, while the cache's list of fields stays as it was.
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                if (bean.getSelectQueryCondition() != null) {
                    bean.getSelectQueryCondition().clear();
                }
                if (bean.getVisitTypeList() != null) {
                    for (VisitType visitType : bean.getVisitTypeList()) {
                        visitType.setSelect(false);
                    }
                }
            }

            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                bean.setLabel2("");
                bean.setLabel("");
            }
            adapter.notifyDataSetChanged();
            LogUtils.i("======重置");
            ToastUtils.showShort("查询条件已重置");
        } else if (id == R.id.tv_ensure) {
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            JSONArray objects = new JSONArray();

            // The fields are cached before anything else, so the next opening of this screen
            // restores them even if the check below stops the confirm early.
            BaseApplication.mInstance.memberCondition.clear();
            BaseApplication.mInstance.memberCondition.addAll(data);

            for (QueryConditionEntity.EntityBean.QueryFieldsBean fieldsBean : data) {
                List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = fieldsBean.getSelectQueryCondition();
                if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                    int fieldsBeanId = fieldsBean.getId();
                    // Id 1 joins all codes with commas into one IN expression: codes A and B give
                    // SHANGPIN.SPDM IN (A,B ).
                    if (fieldsBeanId == 1) {
                        JSONObject object = new JSONObject();
                        String filters = "";
                        for (int i = 0; i < selectQueryCondition.size(); i++) {
                            String code = selectQueryCondition.get(i).getCode();
                            if (i == selectQueryCondition.size() - 1) {
                                filters += code;
                            } else {
                                filters += code + ",";
                            }

                        }
                        object.put("id", "SHANGPIN.SPDM IN (" + filters + " )");
                        object.put("subId", "shangpin");
                        object.put("sonId", "Consumed_SpFilter");
                        objects.add(object);
                    } else if (fieldsBeanId == 2) {
                        for (CommonFilterEntity.EntitiesDTO dto : selectQueryCondition) {
                            JSONObject object = new JSONObject();
                            object.put("subId", "belong");
                            object.put("id", dto.getCode());
                            objects.add(object);
                        }
                    } else if (fieldsBeanId == 9) {
                        for (CommonFilterEntity.EntitiesDTO dto : selectQueryCondition) {
                            JSONObject object = new JSONObject();
                            object.put("subId", "guider");
                            object.put("id", dto.getCode());
                            objects.add(object);
                        }
                    } else if (fieldsBeanId == 38) {
                        for (CommonFilterEntity.EntitiesDTO dto : selectQueryCondition) {
                            JSONObject object = new JSONObject();
                            object.put("subId", "level");
                            object.put("id", dto.getCode());
                            objects.add(object);
                        }
                    } else if (fieldsBeanId == 39) {
                        // Tag entries also carry each option's status as sonId.
                        for (CommonFilterEntity.EntitiesDTO dto : selectQueryCondition) {
                            JSONObject object = new JSONObject();
                            object.put("subId", "tag");
                            object.put("sonId", dto.getStatus());
                            object.put("id", dto.getCode());
                            objects.add(object);
                        }

                    }
                }
                // Any selected visit type requires a selection on field id 1. Without one, a toast
                // is shown and the method returns before setResult, so the screen stays open.
                if (fieldsBean.getVisitTypeList() != null && fieldsBean.getVisitTypeList().size() > 0) {
                    for (VisitType visitType : fieldsBean.getVisitTypeList()) {
                        if (visitType.isSelect()) {

                            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                if (bean.getId() == 1) {
                                    List<CommonFilterEntity.EntitiesDTO> goodsCondition = bean.getSelectQueryCondition();
                                    if (goodsCondition == null || goodsCondition.size() == 0) {
                                        ToastUtils.showShort("请选择商品");
                                        return;
                                    }
                                }
                            }
                            JSONObject object = new JSONObject();
                            object.put("subId", "actionId");
                            object.put("sonId", "usageStatus");
                            object.put("id", visitType.getValue());
                            objects.add(object);
                        }
                    }
                }
            }

            // Typed values: label becomes the lower bound (_Begin or a min key) and label2 the
            // upper bound (_End or a max key), with subId and sonId picked by the field id. For
            // example, id 5 with label 100 and label2 500 yields consum/consumeSum_Begin with id
            // 100 and consum/consumeSum_End with id 500.
            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                String label2 = bean.getLabel2();
                String label = bean.getLabel();
                String value = bean.getValue();
                int type = bean.getId();
                // An id that matches no branch still adds an object, holding only the id entry.
                if (!TextUtils.isEmpty(label)) {
                    JSONObject object = new JSONObject();
                    if (type == 8) {
                        object.put("subId", "openCard");
                        object.put("sonId", "openCardDate_Begin");
                    } else if (type == 22) {
                        object.put("subId", "birthday");
                        object.put("sonId", "birthdayNum_Begin");
                    } else if (type == 3) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeczyeSum_Begin");
                    } else if (type == 4) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumDate_Begin");
                    } else if (type == 5) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeSum_Begin");
                    } else if (type == 6) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeNum_Begin");
                    } else if (type == 7) {
                        object.put("subId", "consum");
                        object.put("sonId", "notConsumed_Begin");
                    } else if (type == 1) {
                        object.put("subId", "shangpin");
                        object.put("sonId", "Consumed_SpFilter");
                    } else if (type == 99) {
                        object.put("subId", "consum");
                        object.put("sonId", "minCouponDays");
                    } else if (type == 10) {
                        object.put("subId", "consum");
                        object.put("sonId", "minUnpickedUpDays");
                    } else if (type == 11) {
                        object.put("subId", "actionId");
                        object.put("sonId", "actionId");
                    } else if (type == 12) {
                        object.put("subId", "actionId");
                        object.put("sonId", "usageStatus");
                    }
                    LogUtils.i("label=====" + label + "   value===" + value);
                    // Ids 11 and 12 send the field's value rather than its label, and 11 wraps
                    // that value in an ActionId in clause.
                    if (type == 11) {
                        object.put("id", "TActPreBook.ActionId in (''" + value + "'')");
                    } else if (type == 12) {
                        object.put("id", value);
                    } else {
                        object.put("id", label);
                    }

                    objects.add(object);
                }

                if (!TextUtils.isEmpty(label2)) {
                    JSONObject object = new JSONObject();
                    if (type == 8) {
                        object.put("subId", "openCard");
                        object.put("sonId", "openCardDate_End");
                    } else if (type == 22) {
                        object.put("subId", "birthday");
                        object.put("sonId", "birthdayNum_End");
                    } else if (type == 3) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeczyeSum_End");
                    } else if (type == 4) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumDate_End");
                    } else if (type == 5) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeSum_End");
                    } else if (type == 6) {
                        object.put("subId", "consum");
                        object.put("sonId", "consumeNum_End");
                    } else if (type == 7) {
                        object.put("subId", "consum");
                        object.put("sonId", "notConsumed_End");
                    } else if (type == 9) {
                        object.put("subId", "consum");
                        object.put("sonId", "maxCouponDays");
                    } else if (type == 10) {
                        object.put("subId", "consum");
                        object.put("sonId", "maxUnpickedUpDays");
                    }
                    object.put("id", label2);
                    objects.add(object);
                }
            }


            // Returns the array as a JSON string under member_condition, with result code 200.
            Intent i = new Intent();
            i.putExtra("member_condition", objects.toJSONString());
            setResult(200, i);
            finish();

        } else if (id == R.id.tv_draw_cancel) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_draw_ensure) {
            // Saves the ticked entries from whatever the drawer shows, all options or the
            // selected-only list, as a new selection list on the tapped field. If no field was
            // tapped, it only closes the drawer.
            if (currentClickPosition != -1) {
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                List<CommonFilterEntity.EntitiesDTO> selectList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        selectList.add(data.get(i));
                    }
                }
                // A new list replaces the field's selection, so the old list held by
                // currentSelectList is no longer the field's own until the next tap.
                list.get(currentClickPosition).setSelectQueryCondition(selectList);
                adapter.notifyDataSetChanged();

            }

            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_search) {
            search();
        }

    }

    /**
     * This screen does nothing with the remaining contract callbacks, including showLoading and
     * showToast.
     */
    @Override
    public void showCardStatus(CustomerVirtualCardBean bean, String s) {
    }

    @Override
    public void showCheckCard(FormNullEntity entity, String s) {
    }

    @Override
    public void showLoading(String s) {
    }

    @Override
    public void showMarkName(String s, int i) {
    }

    @Override
    public void showMemberDetail(MemberDetailBean bean) {
    }

    @Override
    public void showMemberList(MemberListBean bean) {
    }

    @Override
    public void showSendCard(CustomerVirtualCardBean bean) {
    }

    @Override
    public void showToast(String s) {
    }

}
