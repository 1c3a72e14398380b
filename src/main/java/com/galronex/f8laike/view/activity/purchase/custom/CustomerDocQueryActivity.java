/*
 * Lets the user edit a form's query conditions and returns them to the caller as condition
 * strings. The field definitions passed in the intent are sorted and turned into rows in the left
 * list, one editor type per FEDITTYPE. Tapping a dictionary row builds a filter from the rules
 * fetched at start, then pages that dictionary into a right-side drawer where entries can be
 * checked. On confirm, each row's value is written back into its definition's MRZ and returned
 * with the per-dictionary selections under result code 200. The paging state (index, keyword,
 * glsjid, filterConditions, resultList) is shared by every drawer request.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomFormsContract;
import com.galronex.f8laike.databinding.ActivityMemberQueryBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.presenter.CustomFormsPresenter;
import com.galronex.f8laike.view.adapter.CustomQueryDocmentAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义表单高级查询界面
 */
public class CustomerDocQueryActivity extends XDBaseActivity<ICustomFormsContract.View, CustomFormsPresenter> implements ICustomFormsContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnRefreshListener {
    /**
     * Inflated in getLayoutView; every view lookup in this class goes through it.
     */
    private ActivityMemberQueryBinding binding;
    /**
     * Drawer adapter. It starts on resultList, but the selected-only tab swaps its data for a
     * temporary list of checked entries.
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Pages of dictionary entries for the row whose drawer is open. They are appended by
     * showCustomCondition and emptied by every onRefresh.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    String currentConditions = "{}";

    /**
     * Field definitions from the intent. They are sorted in place, their MRZ values are rewritten
     * on confirm, and the same list is returned to the caller.
     */
    private ArrayList<CustomDocDetailBean.DataBean.MainfieldsBean> mCondition;
    private CustomQueryDocmentAdapter adapter;
    /**
     * Rows backing the left adapter. A row's id is its index in the sorted mCondition, except enum
     * rows, which all get 105.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Adapter position of the row whose drawer was opened. While it is -1, drawer confirm changes
     * no row.
     */
    int currentClickPosition = -1;
    List<TextView> tvList = new ArrayList<>();
    String dateType = "CUSTOM";

    /**
     * Form id from the intent, sent with both the filter-rule request and each page request.
     */
    private String fmid;
    /**
     * Next page to request, where 1 means the first page. showCustomCondition increments it for
     * each accepted page.
     */
    private int index = 1;
    /**
     * Selected dictionary entries keyed by FACTION. It prefills single-choice dictionary rows, is
     * refilled by save and is returned on confirm.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();

    @Override
    protected View getLayoutView() {
        // The layout comes from this binding rather than from a resource id, which is why
        // getLayoutId returns 0.
        binding = ActivityMemberQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("查询");


        // All extras are read here, so the caller is expected to supply custom_condition;
        // initQueryList sorts that list without a null check.
        Intent intent = getIntent();
        if (intent != null) {
            mCondition = (ArrayList<CustomDocDetailBean.DataBean.MainfieldsBean>) intent.getSerializableExtra("custom_condition");
            fmid = intent.getStringExtra("custom_fmid");
            customType = intent.getStringExtra("custom_type");
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) intent.getSerializableExtra("custom_show_list");
            LogUtils.i("fmid===============" + fmid);

            // The filter rules arrive later in showCustomFilter. A row tapped before they arrive
            // is searched without a filter, because dataFilter is still null.
            mPresenter.getCustomFilter(fmid);
        }

        // Order matters: the left adapter must exist before initQueryList notifies it, and the
        // presenter callbacks for option lists also use it.
        initRecyclerView();
        initQueryList();
        initResultRecyclerView();

        binding.tvClear.setOnClickListener(this);
        binding.tvEnsure.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);

        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it so
                // the keyboard does not act on it further.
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
                // Each drawer opening starts on the full-list tab and clears the search box. The
                // keyword field itself is reset when a row is tapped.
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
     * Returns the text between the first two '%' characters: "%abc%" gives "abc". Null, a single
     * '%', or "%%" with nothing between gives "". This undoes the "%" + s + "%" wrapping that
     * confirm applies to text rows.
     */
    public String extractBetweenPercents(String input) {
        if (input == null) {
            return "";
        }

        int firstPercentIndex = input.indexOf('%');
        // When no '%' exists, the search starts at index 0, but the check below still returns "".
        int secondPercentIndex = input.indexOf('%', firstPercentIndex + 1);

        if (firstPercentIndex == -1 || secondPercentIndex == -1 || secondPercentIndex <= firstPercentIndex + 1) {
            return "";
        }

        return input.substring(firstPercentIndex + 1, secondPercentIndex);
    }

    /**
     * 初始化左侧查询条件列表
     */
    private void initQueryList() {
        // 对 mCondition 列表进行排序
        Collections.sort(mCondition, new Comparator<CustomDocDetailBean.DataBean.MainfieldsBean>() {
            // Rows are ordered by FGRIDVIEWORDER compared as integers, so "9" sorts before "10".
            // Collections.sort is stable, so equal orders keep their incoming order.
            @Override
            public int compare(CustomDocDetailBean.DataBean.MainfieldsBean o1, CustomDocDetailBean.DataBean.MainfieldsBean o2) {
                // 转换字符串为整数进行比较
                int order1 = convertToInt(o1.getFGRIDVIEWORDER());
                int order2 = convertToInt(o2.getFGRIDVIEWORDER());
                return Integer.compare(order1, order2);
            }

            // 辅助方法：将字符串转换为整数
            private int convertToInt(String value) {
                try {
                    // Null and non-numeric orders both throw NumberFormatException here, so they
                    // sort as 0, ahead of every positive order.
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    // 字符串无法转换时返回0
                    return 0;
                }
            }
        });

        // position is the index in the sorted list and becomes the row id. Only fields with
        // FISFIND "1" produce a row.
        for (int position = 0; position < mCondition.size(); position++) {
            CustomDocDetailBean.DataBean.MainfieldsBean bean = mCondition.get(position);
            String feditype = bean.getFEDITTYPE();//编辑类型
            String fdisplyname = bean.getFDISPLYNAME();//显示名称
            String fisfind = bean.getFISFIND();//是否可以被查询
            String ffieldname = bean.getFFIELDNAME();//字段名称
            String mrz = bean.getMRZ();//默认值


            if (!"1".equals(fisfind)) {
                LogUtils.i("====continue");
            } else {
                // Text row, type 2. A saved MRZ such as "%abc%" is shown again as the label "abc".
                if ("0".equals(feditype)) {//单行文本
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    if (!TextUtils.isEmpty(mrz) && mrz.contains("%")) {
                        queryFieldBean.setLabel(extractBetweenPercents(mrz));
                    }
                    queryFieldBean.setType(2);
                    this.list.add(queryFieldBean);
                } else if ("1".equals(feditype)) {//字典单选
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setTitle2(ffieldname);
                    queryFieldBean.setLabel("请选择" + fdisplyname);
                    queryFieldBean.setArguments(bean.getFACTION());
                    queryFieldBean.setType(0);
                    // Restores the selection the caller passed back in, so reopening the screen
                    // shows earlier picks.
                    if (showMap != null && showMap.containsKey(bean.getFACTION())) {
                        queryFieldBean.setSelectQueryCondition(showMap.get(bean.getFACTION()));
                    }
                    this.list.add(queryFieldBean);

                } else if ("2".equals(feditype)) {//下拉枚举
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(105);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setLabel("请选择" + fdisplyname);
                    queryFieldBean.setArguments(bean.getFACTION());
                    queryFieldBean.setType(1);
                    List<VisitType> visitTypeList1 = new ArrayList<>();
                    visitTypeList1.add(new VisitType("未" + fdisplyname, "0"));
                    visitTypeList1.add(new VisitType("已" + fdisplyname, "1"));
                    for (VisitType visitType1 : visitTypeList1) {
                        // The first option whose value occurs anywhere in MRZ is selected, and the
                        // search stops there, so at most one option is preselected.
                        if (!TextUtils.isEmpty(mrz) && mrz.contains(visitType1.getValue())) {
                            visitType1.setSelect(true);
                            break;
                        }
                    }
                    queryFieldBean.setVisitTypeList(visitTypeList1);
                    this.list.add(queryFieldBean);
                } else if ("3".equals(feditype)) {//时间
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setType(3);
                    //有默认值 跟有""肯定有@ 如果就一个时间 就无@
                    if (!TextUtils.isEmpty(mrz) && mrz.contains("@")) {
                        String[] split = mrz.split("@");
                        queryFieldBean.setLabel(split[0]);
                        queryFieldBean.setLabel2(split[1]);
                    }
                    this.list.add(queryFieldBean);
                } else if ("4".equals(feditype)) {//字典明细
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    List<VisitType> visitTypeList = new ArrayList<>();
                    queryFieldBean.setId(position);
                    queryFieldBean.setVisitTypeList(visitTypeList);
                    queryFieldBean.setType(6);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setArguments(bean.getFACTION());
                    this.list.add(queryFieldBean);
                    mPresenter.getCustomBelowSingle(bean.getFACTION(), mrz);
                } else if ("5".equals(feditype)) {//CheckBox
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    LogUtils.i(mrz + "=====" + fdisplyname);
                    if (!TextUtils.isEmpty(mrz)) {
                        queryFieldBean.setValue(mrz);
                    }
                    queryFieldBean.setType(5);
                    this.list.add(queryFieldBean);
                } else if ("6".equals(feditype)) {//RadioButton
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    LogUtils.i(mrz + "=====" + fdisplyname);
                    if (!TextUtils.isEmpty(mrz)) {
                        queryFieldBean.setValue(mrz);
                    }
                    queryFieldBean.setType(5);

                    this.list.add(queryFieldBean);
                } else if ("7".equals(feditype)) {//多选字典。对应条件的IN
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setType(4);
                    if (!TextUtils.isEmpty(mrz)) {
                        queryFieldBean.setLabel(mrz);
                    }

                    this.list.add(queryFieldBean);


                } else if ("8".equals(feditype)) {//联动
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();

                    List<VisitType> visitTypeList = new ArrayList<>();
                    queryFieldBean.setVisitTypeList(visitTypeList);
                    queryFieldBean.setType(1);
                    queryFieldBean.setId(position);
                    queryFieldBean.setTitle(fdisplyname);
                    queryFieldBean.setArguments(bean.getFACTION());
                    this.list.add(queryFieldBean);
                    mPresenter.getCustomBelow(bean.getFACTION(), mrz);
                }
            }
        }
        // One refresh after all rows are built. The option lists that arrive later each trigger
        // their own refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public CustomFormsPresenter initPresenter() {
        return new CustomFormsPresenter();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both a refresh and a load-more, whichever is running.
        binding.refreshLayoutResult.finishRefresh();
        binding.refreshLayoutResult.finishLoadMore();
    }


    @Override
    public void refreshDataError() {
        // Passing false ends both operations as failures rather than successes.
        binding.refreshLayoutResult.finishLoadMore(false);
        binding.refreshLayoutResult.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Shows the no-more-data footer and stops further load-more calls until resetDataNo.
        binding.refreshLayoutResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // Called from onRefresh so a new search can page again after an earlier one ran out.
        binding.refreshLayoutResult.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network view. Every other code, including the 1001 that
        // showCustomCondition sends for an empty first page, shows the empty view.
        if (errorType == 1002) {//网络错误
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Display name of the tapped row, used as the drawer heading when a page arrives.
     */
    private String title;
    /**
     * From the intent. When non-empty, every quoted value is written and parsed with doubled
     * single quotes.
     */
    private String customType;
    /**
     * Search text sent with each page. It is set by search and cleared when a row is tapped.
     */
    private String keyword = "";

    @Override
    public void showCustomCondition(Map<String, Object> map) {
        if (map != null) {
            Map<String, Object> getData = (Map<String, Object>) map.get("data");
            // totalCount must arrive as a Double; the cast unboxes it and then compares it with
            // the page index.
            double totalCount = (double) map.get("totalCount");
            if (getData == null) {
                return;
            }
            List<Map<String, Object>> controlFields = (List<Map<String, Object>>) getData.get("Controlfields");
            List<Map<String, Object>> data = (List<Map<String, Object>>) getData.get("data");
            binding.tvTitle.setText(title);
            // index is still 1 only for the first page of a new search, so the drawer opens once
            // per tapped row and load-more pages leave it alone.
            if (index == 1) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            LogUtils.i("=============" + totalCount);
            // Pages are accepted while index is at most totalCount. With totalCount 3, pages 1 to
            // 3 are appended and index ends at 4, so the next load-more reports no more data. A
            // first page with totalCount 0 shows the empty view instead.
            if (index <= (int) totalCount) {
                index++;

                List<CommonFilterEntity.EntitiesDTO> entities = new ArrayList<>();
                // The first Controlfields entry names the column holding the code and the second
                // names the column holding the name. With entries A and B, a row {A:"01", B:"x"}
                // becomes code "01", name "x". Missing entries leave those fields unset.
                for (Map<String, Object> dataMap : data) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    if (controlFields.size() > 0) {
                        String code = (String) controlFields.get(0).get("FFIELDNAME");
                        entitiesDTO.setCode((String) dataMap.get(code));
                    }
                    if (controlFields.size() > 1) {
                        String name = (String) controlFields.get(1).get("FFIELDNAME");
                        entitiesDTO.setName((String) dataMap.get(name));
                    }
                    entities.add(entitiesDTO);
                }

                // Entries whose code matches the row's saved selection are checked again, so
                // earlier picks stay visible across pages and reopenings.
                if (currentSelectList != null && currentSelectList.size() > 0) {

                    for (int i = 0; i < entities.size(); i++) {
                        String code = entities.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (code.equals(currentSelectList.get(j).getCode())) {
                                entities.get(i).setCheck(true);
                            }
                        }
                    }

                }
                LogUtils.i("条件==" + entities.size());
                // Appends rather than replaces; onRefresh is what empties the list before a new
                // first page.
                resultList.addAll(entities);
                resultAdapter.notifyDataSetChanged();
            } else {
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showCustomReport(CustomReportBean bean) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showReportInfo(Map<String, Object> map) {

    }

    @Override
    public void showTotalInfo(Map<String, Object> map) {

    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * Saved selection of the tapped row. It is the same list object the row holds, not a copy.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Full tab. Entries get type 0 and the adapter is pointed back at resultList, since the
        // other tab swapped in a different list. Tapping an entry toggles its check.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            // This listener replaces the activity's own onItemClick, set in
            // initResultRecyclerView, for as long as this tab is shown.
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {//已选择的
            // Selected tab. It collects the checked entries from the loaded pages, then adds
            // checked entries from the saved selection that contains() does not already find, so
            // picks on unloaded pages still appear.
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
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Removing an entry drops it from this tab and unchecks the first loaded entry
                    // with the same code. An entry found only in the saved selection keeps its own
                    // check flag.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (dto.getCode().equals(resultList.get(i).getCode())) {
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
     * Always restarts at page 1: the paging counter is reset, the no-more-data state cleared and
     * the old entries dropped before the fetch. Pull-to-refresh is disabled, so search and
     * checkCustomFiter are what call this.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();//清除检索对话框的数据
        getList();
    }

    public void clearList() {
        resultList.clear();
        if (resultAdapter != null)
            resultAdapter.notifyDataSetChanged();
    }

    public void getList() {
        // Sends form id, the tapped row's FACTION, the filter text or "" when none was built, the
        // page number as a string, a page size of 15, and the keyword.
        mPresenter.getCustomCondition(fmid, glsjid, filterConditions == null ? "" : filterConditions.toString(), index + "", "15", keyword);
    }

    /**
     * Nulled when a row is tapped and rebuilt in checkCustomFiter. It stays empty when no rule
     * matches that row.
     */
    StringBuilder filterConditions;

    /**
     * Builds AND-joined conditions from every rule whose FCODE equals the row's title2, then
     * fetches page 1. For example, rules giving "X > '5'" and "Y = 'a'" produce "X > '5' AND Y =
     * 'a'". title2 is set only on single-choice dictionary rows.
     */
    public void checkCustomFiter(QueryConditionEntity.EntityBean.QueryFieldsBean bean) {
        filterConditions = new StringBuilder();
        if (dataFilter == null) {
            onRefresh(binding.refreshLayoutResult);
            return;
        }
        for (CustomFilterBean.DataBean filterBean : dataFilter) {
            String fsource = filterBean.getFsource();
            String fcode = filterBean.getFCODE();
            if (bean.getTitle2().equals(fcode)) {
                // Source "0" takes its value from the MRZ of the field definition named by
                // FTJCODE. An empty MRZ becomes "000" for QDDM and stays "" otherwise, giving e.g.
                // "QDDM = '000'".
                if ("0".equals(fsource)) {
                    for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mCondition) {
                        String ffieldname = mainfieldsBean.getFFIELDNAME();
                        if (filterBean.getFTJCODE().equals(ffieldname)) {
                            String mrz = mainfieldsBean.getMRZ();
                            if (TextUtils.isEmpty(mrz)) {
                                if ("QDDM".equals(filterBean.getFTJCODE())) {
                                    mrz = "000";
                                } else {
                                    mrz = "";
                                }
                            }
                            String singleCondition = filterBean.getFTJCODE() + " = " + "'" + mrz + "'";

                            if (filterConditions.length() > 0) {
                                filterConditions.append(" AND ");
                            }
                            filterConditions.append(singleCondition);
                        }
                    }
                } else {
                    String fwhere = filterBean.getFWHERE();
                    String fvalue = filterBean.getFVALUE();
                    // Codes "0" to "6" map to =, >, <, <>, >=, <= and IN. Any other code is placed
                    // in the condition as it stands.
                    if ("0".equals(fwhere)) {
                        fwhere = "=";
                    } else if ("1".equals(fwhere)) {
                        fwhere = ">";
                    } else if ("2".equals(fwhere)) {
                        fwhere = "<";
                    } else if ("3".equals(fwhere)) {
                        fwhere = "<>";
                    } else if ("4".equals(fwhere)) {
                        fwhere = ">=";
                    } else if ("5".equals(fwhere)) {
                        fwhere = "<=";
                    } else if ("6".equals(fwhere)) {
                        fwhere = "IN";
                    }
                    // FWHERE "1" with FTJCODE X and FVALUE 5 yields "X > '5'"; the value is always
                    // wrapped in single quotes.
                    String singleCondition = filterBean.getFTJCODE() + " " + fwhere + " " + "'" + fvalue + "'";

                    if (filterConditions.length() > 0) {
                        filterConditions.append(" AND ");
                    }
                    filterConditions.append(singleCondition);
                }
            }
        }
        onRefresh(binding.refreshLayoutResult);
    }

    /**
     * Filter rules from showCustomFilter. They stay null until the response arrives.
     */
    private List<CustomFilterBean.DataBean> dataFilter;
    /**
     * FACTION of the tapped row, telling the page request which dictionary to list.
     */
    private String glsjid;

    @Override
    public void showCustomFilter(CustomFilterBean bean) {
        if (bean != null) {
            // A null response leaves the previous rules in place.
            dataFilter = bean.getData();
            LogUtils.json(dataFilter);
        }
    }

    public void search() {
        // Switching to the full tab first keeps the adapter on resultList, where the new pages are
        // appended.
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        // The search reuses the current row's glsjid and filter and only changes the keyword.
        onRefresh(binding.refreshLayoutResult);
    }

    /**
     * 初始化结果列表
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        // Load-more fetches the next page; refresh is turned off, so the first page only comes
        // through onRefresh calls in code.
        binding.refreshLayoutResult.setOnLoadMoreListener(this);
        binding.refreshLayoutResult.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化左侧查询条件
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvQueryCondition.setLayoutManager(linearLayoutManager);
        adapter = new CustomQueryDocmentAdapter(list);
        binding.rcvQueryCondition.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the hint view opens the drawer flow. The drawer itself appears when the
                // first page arrives in showCustomCondition.
                if (view.getId() == R.id.tv_hint) {
                    currentClickPosition = position;
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = (QueryConditionEntity.EntityBean.QueryFieldsBean) adapter.getData().get(position);
                    title = bean.getTitle();
                    glsjid = bean.getArguments();
                    currentSelectList = bean.getSelectQueryCondition();
                    // The previous row's filter and keyword are cleared so they never leak into
                    // this row's search.
                    filterConditions = null;
                    keyword = "";
                    checkCustomFiter(bean);
                }

            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index was already advanced by the last accepted page, so this requests the following
        // one.
        getList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Toggles the tapped entry's check. The type check keeps the handler limited to the drawer
        // adapter.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = !resultList.get(position).isCheck();
            resultList.get(position).setCheck(check);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets every row: options unselected, selection lists emptied in place, labels
            // blanked. It also clears showMap and every field's MRZ, so a confirm right afterwards
            // returns blank conditions.
            case R.id.tv_clear://清除条件
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                    List<VisitType> visitTypeList = bean.getVisitTypeList();
                    if (visitTypeList != null && visitTypeList.size() > 0) {
                        for (VisitType visitType : visitTypeList) {
                            visitType.setSelect(false);
                        }
                    }

                    List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                    if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                        selectQueryCondition.clear();
                    }
                    bean.setLabel2("");
                    bean.setLabel("");
                }
                if (showMap != null) {
                    showMap.clear();
                }
                if (mCondition != null && mCondition.size() > 0) {
                    for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mCondition) {
                        mainfieldsBean.setMRZ("");
                    }
                }
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("查询条件已重置");
                break;
            // For each field definition, finds the row with the same display name and converts
            // that row's editor state into MRZ text by type.
            case R.id.tv_ensure://确定
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = adapter.getData();
                for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mCondition) {
                    for (QueryConditionEntity.EntityBean.QueryFieldsBean adapterDatum : adapterData) {
                        String fdisplyname = mainfieldsBean.getFDISPLYNAME();
                        if (fdisplyname.equals(adapterDatum.getTitle())) {
                            int type = adapterDatum.getType();
                            if (type == 5) {//复选框
                                String value = adapterDatum.getValue();
                                LogUtils.i(adapterDatum.getTitle() + "勾选的条件===" + value);
                                mainfieldsBean.setMRZ(value);
                            } else if (type == 2) {
                                String s = adapterDatum.getLabel();
                                if (TextUtils.isEmpty(s)) {
                                    s = "";
                                }
                                // "abc" is stored as "%abc%", and an empty box as "%%", which
                                // initQueryList reads back as no label.
                                mainfieldsBean.setMRZ("%" + s + "%");
                                LogUtils.i(adapterDatum.getTitle() + "输入框的条件===" + s);
                            } else if (type == 0) {//字典单选
                                List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = adapterDatum.getSelectQueryCondition();
                                if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                                    String filedName = mainfieldsBean.getFFIELDNAME();
                                    // Selected codes a and b give "F IN ('a','b' )". When
                                    // customType is set, each quote is doubled: "F IN (''a'',''b''
                                    // )". No selection stores "".
                                    String resultCondition = filedName + " IN" + " (";
                                    String values = "";
                                    if (TextUtils.isEmpty(customType)) {
                                        for (int i = 0; i < selectQueryCondition.size(); i++) {
                                            CommonFilterEntity.EntitiesDTO dto = selectQueryCondition.get(i);
                                            String code = dto.getCode();
                                            if (i == selectQueryCondition.size() - 1) {
                                                values = values + "'" + code + "'";
                                            } else {
                                                values = values + "'" + code + "',";
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < selectQueryCondition.size(); i++) {
                                            CommonFilterEntity.EntitiesDTO dto = selectQueryCondition.get(i);
                                            String code = dto.getCode();
                                            if (i == selectQueryCondition.size() - 1) {
                                                values = values + "''" + code + "''";
                                            } else {
                                                values = values + "''" + code + "'',";
                                            }
                                        }
                                    }
                                    resultCondition = resultCondition + values + " )";
                                    mainfieldsBean.setMRZ(resultCondition);
                                } else {
                                    mainfieldsBean.setMRZ("");
                                }
                            } else if (type == 1) {//下拉框
                                List<VisitType> visitTypeList = adapterDatum.getVisitTypeList();
                                if (visitTypeList != null && visitTypeList.size() > 0) {
                                    // Only selected options are written. The comma decision uses
                                    // the option's position in the full list, and rows with id 105
                                    // never get a comma. Selecting the first and last of three
                                    // options gives "F IN ('a','c' )".
                                    if (checkVisitType(visitTypeList)) {
                                        String filedName = mainfieldsBean.getFFIELDNAME();
                                        String resultCondition = filedName + " IN" + " (";
                                        String values = "";
                                        for (int i = 0; i < visitTypeList.size(); i++) {
                                            VisitType visitType = visitTypeList.get(i);
                                            if (visitType.isSelect()) {
                                                String value = visitType.getValue();
                                                if (TextUtils.isEmpty(customType)) {
                                                    if (i == visitTypeList.size() - 1) {//最后一个
                                                        values = values + "'" + value + "'";
                                                    } else {
                                                        if (adapterDatum.getId() == 105) {
                                                            values = values + "'" + value + "'";
                                                        } else {
                                                            values = values + "'" + value + "',";
                                                        }
                                                    }
                                                } else {
                                                    if (i == visitTypeList.size() - 1) {//最后一个
                                                        values = values + "''" + value + "''";
                                                    } else {
                                                        if (adapterDatum.getId() == 105) {
                                                            values = values + "''" + value + "''";
                                                        } else {
                                                            values = values + "''" + value + "'',";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        resultCondition = resultCondition + values + " )";
                                        mainfieldsBean.setMRZ(resultCondition);
                                    } else {
                                        mainfieldsBean.setMRZ("");
                                    }
                                } else {
                                    mainfieldsBean.setMRZ("");
                                }
                            } else if (type == 3) {//时间
                                String startTime = adapterDatum.getLabel();
                                String endTime = adapterDatum.getLabel2();
                                // Both ends are required: "A" and "B" become "A@B", and otherwise
                                // MRZ is cleared.
                                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                    mainfieldsBean.setMRZ(startTime + "@" + endTime);
                                } else {
                                    mainfieldsBean.setMRZ("");
                                }
                            } else if (type == 4) {//多选
                                mainfieldsBean.setMRZ(adapterDatum.getLabel());
                            } else if (type == 6) {//明细
                                mainfieldsBean.setMRZ(adapterDatum.getLabel());
                            }
                        }
                    }
                }
                //下一步
                save();
                Intent intent = new Intent();
                intent.putExtra("custom_show_list", showMap);
                intent.putExtra("custom_condition", mCondition);
                // The caller gets result code 200 with the updated selections map and the
                // rewritten field definitions.
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_search://搜索
                search();
                break;

            case R.id.tv_draw_ensure://侧滑确定
                if (currentClickPosition != -1) {
                    // Reads whatever list the drawer adapter currently shows, so confirming on the
                    // selected tab takes from that list and on the full tab from the loaded pages
                    // only.
                    List<CommonFilterEntity.EntitiesDTO> resultList = resultAdapter.getData();
                    List<CommonFilterEntity.EntitiesDTO> entitiesDTOS = new ArrayList<>();

                    for (int i = 0; i < resultList.size(); i++) {
                        CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                        if (dto.isCheck()) {
                            entitiesDTOS.add(dto);
                        }
                    }
                    // Replaces the row's selection with a new list of the checked entries; the row
                    // at currentClickPosition is the one whose hint was tapped.
                    list.get(currentClickPosition).setSelectQueryCondition(entitiesDTOS);
                    adapter.notifyDataSetChanged();
                }

                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_cancel://侧滑取消
                // Closes without touching the row; check flags changed in the drawer are dropped
                // when the next search clears resultList.
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * Only single-choice dictionary rows are stored, keyed by FACTION, including rows whose
     * selection is null or empty.
     */
    private void save() {
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = adapter.getData();
        if (adapterData.size() > 0) {
            for (int i = 0; i < adapterData.size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = adapterData.get(i);
                String arguments = bean.getArguments();
                int type = bean.getType();
                if (type == 0) {//字典单选
                    showMap.put(arguments, bean.getSelectQueryCondition());
                }
            }
        }
    }

    /**
     * True as soon as one option is selected; an empty list gives false.
     */
    private boolean checkVisitType(List<VisitType> data) {
        for (VisitType visitType : data) {
            if (visitType.isSelect()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Fills the option list of every row whose FACTION equals arguments, appending to the list set
     * in initQueryList. An option is preselected when its FFIELDNAME is among the quoted values in
     * mrz, so "F IN ('a','b' )" selects a and b.
     */
    @Override
    public void showCustomBelow(CustomConditionBelowBean customBelow, String arguments, String mrz) {
        if (customBelow != null) {
            List<CustomConditionBelowBean.DataBean> dataBeanList = customBelow.getData();

            List<String> stringList = extractValuesFromInClause(mrz);
            LogUtils.i(stringList.toString());


            for (QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean : adapter.getData()) {

                String arg = queryFieldsBean.getArguments();
                if (arguments.equals(arg)) {
                    List<VisitType> visitTypeList = queryFieldsBean.getVisitTypeList();
                    for (CustomConditionBelowBean.DataBean dataBean : dataBeanList) {
                        String ffieldname = dataBean.getFFIELDNAME();
                        VisitType visitType = new VisitType(dataBean.getFDEFAULTNAME(), ffieldname);

                        if (stringList.contains(ffieldname)) {
                            visitType.setSelect(true);
                        }

                        visitTypeList.add(visitType);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean customBelow, String arguments, String mrz) {
        if (customBelow != null) {
            List<CustomConditionBelowBean.DataBean> dataBeanList = customBelow.getData();
            LogUtils.i(mrz);
            // A saved "0" is compared as "全部", so the option whose FFIELDNAME is "全部" becomes
            // selected.
            if ("0".equals(mrz)) {
                mrz = "全部";
            }
            for (QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean : adapter.getData()) {
                String arg = queryFieldsBean.getArguments();
                if (arguments.equals(arg)) {
                    List<VisitType> visitTypeList = queryFieldsBean.getVisitTypeList();
                    for (CustomConditionBelowBean.DataBean dataBean : dataBeanList) {
                        String ffieldname = dataBean.getFFIELDNAME();
                        VisitType visitType = new VisitType(dataBean.getFDEFAULTNAME(), ffieldname);

                        // The selected option's display name becomes the row label, and confirm
                        // copies that label into MRZ for detail rows.
                        if (TextUtils.equals(mrz, ffieldname)) {
                            visitType.setSelect(true);
                            queryFieldsBean.setLabel(dataBean.getFDEFAULTNAME());
                        }

                        visitTypeList.add(visitType);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects every quoted value, matching the quoting confirm uses: "F IN ('a','b' )" gives [a,
     * b], and with customType set, "F IN (''a'',''b'' )" gives the same. Empty or null input gives
     * an empty list.
     */
    public List<String> extractValuesFromInClause(String input) {
        List<String> values = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return values;
        }
        String regex;
        if (TextUtils.isEmpty(customType)) {
            regex = "'([^']*)'";
        } else {
            regex = "''([^']*)''";
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            values.add(matcher.group(1));
        }
        return values;
    }
}
