/*
 * Builds an editable query form from the filter definitions passed in the Intent and returns them
 * rewritten as MRZ strings. initViewsAndEvents reads the extras, asks the presenter for custom
 * filter data, then turns each mCondition entry into a QueryFieldsBean row in `list`; option lists
 * for row types 1 and 6 arrive later through showCustomBelow and showCustomBelowSingle. Tapping a
 * row's tv_hint builds conditions and pages candidate values into an end drawer via
 * getCustomCondition and showCustomCondition, and tv_draw_ensure copies the checked ones back into
 * that row. tv_ensure rewrites every MRZ from the rows, saves type-0 selections into showMap and
 * finishes with result code 200.
 */
package com.galronex.f8laike.view.activity.custom;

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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomFormsContract;
import com.galronex.f8laike.databinding.ActivityMemberQueryBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.presenter.CustomFormsPresenter;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.adapter.CustomQueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerQueryActivity extends XDBaseActivity<ICustomFormsContract.View, CustomFormsPresenter> implements ICustomFormsContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnRefreshListener {
    /**
     * Inflated in getLayoutView; every view in this screen is reached through it.
     */
    private ActivityMemberQueryBinding binding;
    /**
     * Backed by the same `list` instance, so rows added to or changed in `list` appear after
     * notifyDataSetChanged.
     */
    private CustomQueryConditionAdapter adapter;
    /**
     * Candidate values shown in the drawer, accumulated page by page; it is resultAdapter's
     * backing list until the radio_two tab swaps in a separate list of checked entries.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;

    String currentConditions = "{}";
    /**
     * One row per mCondition entry whose XSZJ is recognised, with the row id set to that entry's
     * index; entries with other XSZJ values get no row, so a row's position can differ from its
     * mCondition index.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Adapter position of the row whose drawer is open; stays -1 until the first tv_hint tap, and
     * tv_draw_ensure ignores the drawer selection while it is -1.
     */
    int currentClickPosition = -1;
    List<TextView> tvList = new ArrayList<>();
    String dateType = "CUSTOM";

    private ArrayList<CustomReportBean.DataBean.FilterBean> mCondition; //查询条件
    private String fmid;
    /**
     * extractValuesFromInClause also switches its regex on this value, so building and parsing the
     * IN text stay in step.
     */
    private String customType; //不为空时，条件值使用双重单引号包裹

    /**
     * Keyed by a row's GLSJ (its arguments) and holding that row's selected entries; read in
     * initQueryList for type-0 defaults, rebuilt by save() and returned on tv_ensure.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();

    /**
     * Keyed by ZDDM; a value of "yyyy-MM" makes tv_ensure pad month-only date labels with "-01".
     */
    private HashMap<String, String> dateFormatMap = new HashMap<>();

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("查询");
        Intent intent = getIntent();
        if (intent != null) {
            // mCondition gets no fallback, while showMap and dateFormatMap fall back to empty maps
            // so the containsKey calls in initQueryList need no null check.
            mCondition = intent.getParcelableArrayListExtra("custom_condition");
            fmid = intent.getStringExtra("custom_fmid");
            customType = intent.getStringExtra("custom_type");
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) intent.getSerializableExtra("custom_show_list");
            dateFormatMap = (HashMap<String, String>) intent.getSerializableExtra("custom_date_format_map");
            if (dateFormatMap == null) {
                dateFormatMap = new HashMap<>();
            }
            if (showMap == null) {
                showMap = new HashMap<>();
            }
            // The reply arrives through showCustomFilter and fills dataFilter, which
            // checkCustomFiter reads on every tv_hint tap; if it has not arrived yet, the drawer
            // loads with no extra conditions.
            mPresenter.getCustomFilter2(fmid);
        }
        // initRecyclerView must run before initQueryList, because the date branches call
        // adapter.setAppConditions and the loop ends with adapter.notifyDataSetChanged.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true; // 表示已处理事件
                }
                return false; // 其他情况返回 false 让事件继续传递
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening returns to the all-results tab and empties the search box; the
                // `filter` field keeps the text captured by the last search() until the next
                // tv_hint tap resets it.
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

    @Override
    public CustomFormsPresenter initPresenter() {
        return new CustomFormsPresenter();
    }

    /**
     * Needs mCondition to have been read from the Intent; it walks mCondition once and maps each
     * XSZJ code to a row type: "0" to 2, "1" to 0, "3" to 3, "4" to 6, "6" to 5, "7" to 4, "8" to
     * 1.
     */
    private void initQueryList() {
        for (int i = 0; i < mCondition.size(); i++) {
            CustomReportBean.DataBean.FilterBean filterBean = mCondition.get(i);
            String xszj = filterBean.getXSZJ();
            String zdmc = filterBean.getZDMC();
            String mrz = filterBean.getMRZ();
            if ("0".equals(xszj)) {
                //文本
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                // An empty MRZ leaves the label unset so the adapter shows the row as blank.
                if (!TextUtils.isEmpty(mrz)) {
                    queryFieldsBean.setLabel(mrz);
                }
                queryFieldsBean.setType(2);
                list.add(queryFieldsBean);
            } else if ("1".equals(xszj)) {
                //复选
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                queryFieldsBean.setLabel("请选择" + zdmc);
                String glsj = filterBean.getGLSJ();
                queryFieldsBean.setArguments(glsj);
                queryFieldsBean.setType(0);
                // When showMap has any entries, defaults come only from showMap's list under this
                // GLSJ and only if MRZ is non-empty; otherwise MRZ itself becomes one selected
                // entry, e.g. MRZ "A01" gives a single entry with code "A01" and an empty name.
                if (showMap != null && showMap.size() > 0) {
                    if (showMap.containsKey(filterBean.getGLSJ())) {
                        //设置默认值
                        if (!TextUtils.isEmpty(mrz)) {
                            LogUtils.i("============" + filterBean.getGLSJ());
                            List<CommonFilterEntity.EntitiesDTO> commonFilterEntities = showMap.get(filterBean.getGLSJ());
                            queryFieldsBean.setSelectQueryCondition(commonFilterEntities);
                        }

                    }
                } else {
                    //设置默认值
                    if (!TextUtils.isEmpty(mrz)) {
                        LogUtils.i("============" + mrz);
                        List<CommonFilterEntity.EntitiesDTO> listLabel = new ArrayList<>();
                        CommonFilterEntity.EntitiesDTO en = new CommonFilterEntity.EntitiesDTO();
                        en.setCode(mrz);
                        en.setName("");
                        listLabel.add(en);
                        queryFieldsBean.setSelectQueryCondition(listLabel);
                    }
                }
                list.add(queryFieldsBean);
            } else if ("3".equals(xszj)) {
                //区间选择 日期选择
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                queryFieldsBean.setType(3);
                String zddm = filterBean.getZDDM();
                // The format is kept on the row so tv_ensure can decide whether to pad the chosen
                // dates.
                if (!TextUtils.isEmpty(zddm) && dateFormatMap.containsKey(zddm)) {
                    queryFieldsBean.setDateFormat(dateFormatMap.get(zddm));
                }
                if (!TextUtils.isEmpty(mrz)) {
                    // Both MRZ and GSXVALUE are lowered so keyword matching ignores case, e.g.
                    // "DATE+3" is treated as "date+3"; extractNumber still gets the original MRZ.
                    String lowerMrz = mrz.toLowerCase();
                    String gsxvalue = filterBean.getGSXVALUE();
                    if (!TextUtils.isEmpty(gsxvalue)) {
                        gsxvalue = gsxvalue.toLowerCase();
                    }
                    // An explicit range "X@Y" becomes label X and label2 Y, the same form
                    // tv_ensure writes back by joining the two labels with "@".
                    if (mrz.contains("@")) {
                        String[] split = mrz.split("@");
                        queryFieldsBean.setLabel(split[0]);
                        queryFieldsBean.setLabel2(split[1]);
                    } else if (lowerMrz.contains("date") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue))) {
                        // A zero offset ("date", "date+0", "date-0", or GSXVALUE with the same
                        // suffixes) sets both ends to DateUtils.getToday() and tells the adapter
                        // the date type is TODAY.
                        if ("date".equals(lowerMrz) || "date+0".equals(lowerMrz) || "date-0".equals(lowerMrz) || (!TextUtils.isEmpty(gsxvalue) && (gsxvalue.equals(lowerMrz) || (gsxvalue + "+0").equals(lowerMrz) || (gsxvalue + "-0").equals(lowerMrz)))) {
                            startDate = DateUtils.getToday();
                            endDate = DateUtils.getToday();
                            queryFieldsBean.setLabel(startDate);
                            queryFieldsBean.setLabel2(endDate);
                            AppConditionEntity appConditionEntity = new AppConditionEntity();
                            appConditionEntity.setDateType("TODAY");
                            adapter.setAppConditions(appConditionEntity);
                        } else if (lowerMrz.contains("+") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue + "+"))) {
                            //今天之后
                            startDate = DateUtils.getToday();
                            int number = DateUtils.extractNumber(mrz);
                            endDate = DateUtils.getDateAfterDays(number);
                            queryFieldsBean.setLabel(startDate);
                            queryFieldsBean.setLabel2(endDate);
                        } else if (lowerMrz.contains("-") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue + "-"))) {
                            //当前日期之前
                            endDate = DateUtils.getToday();
                            int number = DateUtils.extractNumber(mrz);
                            startDate = DateUtils.getDateAfterDays(number);
                            queryFieldsBean.setLabel(startDate);
                            queryFieldsBean.setLabel2(endDate);
                        }
                        // These shared preferences are what tv_clear restores type-3 rows to;
                        // startDate and endDate are fields, so when MRZ holds the keyword but no
                        // sign they keep whatever an earlier type-3 row left in them.
                        SPUtils.getInstance().put("CUSTOM_RQ_START", startDate);
                        SPUtils.getInstance().put("CUSTOM_RQ_END", endDate);
                    }
                }
                list.add(queryFieldsBean);

            } else if ("4".equals(xszj)) {
                //下拉单选
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                // Starts empty and is filled by showCustomBelowSingle, which finds this row by
                // matching GLSJ against its arguments.
                ArrayList<VisitType> listType = new ArrayList<>();
                queryFieldsBean.setId(i);
                queryFieldsBean.setVisitTypeList(listType);
                queryFieldsBean.setType(6);
                queryFieldsBean.setTitle(zdmc);
                queryFieldsBean.setArguments(filterBean.getGLSJ());
                list.add(queryFieldsBean);
                // MRZ is passed along and comes back as the last argument of
                // showCustomBelowSingle, where it selects the matching option.
                mPresenter.getCustomBelowSingle(filterBean.getGLSJ(), mrz);
            } else if ("6".equals(xszj)) {
                //数字文本
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                LogUtils.i(mrz + "=====" + zdmc);
                if (!TextUtils.isEmpty(mrz)) {
                    // An empty MRZ leaves the value unset; tv_clear later writes "0" into type-5
                    // rows.
                    queryFieldsBean.setValue(mrz);
                }
                queryFieldsBean.setType(5);
                list.add(queryFieldsBean);
            } else if ("7".equals(xszj)) {
                //日期
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                queryFieldsBean.setType(4);
                String zddm = filterBean.getZDDM();
                if (!TextUtils.isEmpty(zddm) && dateFormatMap.containsKey(zddm)) {
                    queryFieldsBean.setDateFormat(dateFormatMap.get(zddm));
                }
                if (!TextUtils.isEmpty(mrz)) {
                    String lowerMrz = mrz.toLowerCase();
                    String gsxvalue = filterBean.getGSXVALUE();
                    if (!TextUtils.isEmpty(gsxvalue)) {
                        gsxvalue = gsxvalue.toLowerCase();
                    }


                    // Same keyword rules as the range branch, but only one label is set and the
                    // SPUtils defaults are not written.
                    if (lowerMrz.contains("date") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue))) {
                        if ("date".equals(lowerMrz) || "date+0".equals(lowerMrz) || "date-0".equals(lowerMrz) || (!TextUtils.isEmpty(gsxvalue) && (gsxvalue.equals(lowerMrz) || (gsxvalue + "+0").equals(lowerMrz) || (gsxvalue + "-0").equals(lowerMrz)))) {
                            String today = DateUtils.getToday();
                            queryFieldsBean.setLabel(today);
                            AppConditionEntity appConditionEntity = new AppConditionEntity();
                            appConditionEntity.setDateType("TODAY");
                            adapter.setAppConditions(appConditionEntity);
                        } else if (lowerMrz.contains("+") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue + "+"))) {
                            //今天之后
                            int number = DateUtils.extractNumber(mrz);
                            String dateAfterDays = DateUtils.getDateAfterDays(number);
                            queryFieldsBean.setLabel(dateAfterDays);
                        } else if (lowerMrz.contains("-") || (!TextUtils.isEmpty(gsxvalue) && lowerMrz.contains(gsxvalue + "-"))) {
                            //当前日期之前
                            int number = DateUtils.extractNumber(mrz);
                            String labelStartDate = DateUtils.getDateAfterDays(number);
                            queryFieldsBean.setLabel(labelStartDate);
                        } else {
                            queryFieldsBean.setLabel(mrz);
                        }
                    } else {
                        queryFieldsBean.setLabel(mrz);
                    }
                }
                list.add(queryFieldsBean);

            } else if ("8".equals(xszj)) {
                //多选
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                // Filled by showCustomBelow once the presenter answers; tv_ensure only writes MRZ
                // for this row when the list is non-empty.
                queryFieldsBean.setVisitTypeList(new ArrayList<>());
                queryFieldsBean.setType(1);
                queryFieldsBean.setId(i);
                queryFieldsBean.setTitle(zdmc);
                queryFieldsBean.setArguments(filterBean.getGLSJ());
                list.add(queryFieldsBean);
                // MRZ here is expected to be an IN text such as "X IN ('a','b' )"; showCustomBelow
                // parses it back into selected ids.
                mPresenter.getCustomBelow(filterBean.getGLSJ(), mrz);
            }

        }
        LogUtils.json(list);
        // One refresh after all rows exist; rows of types 1 and 6 still show no options until the
        // presenter replies.
        adapter.notifyDataSetChanged();

    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvQueryCondition.setLayoutManager(linearLayoutManager);
        adapter = new CustomQueryConditionAdapter(list);
        binding.rcvQueryCondition.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Records which row is open, resets the search text and extra conditions, forces
                // the all tab and then reloads page 1; the drawer itself opens in
                // showCustomCondition when that first page arrives.
                if (id == R.id.tv_hint) {
                    currentClickPosition = position;
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = (QueryConditionEntity.EntityBean.QueryFieldsBean) adapter.getData().get(position);
                    title = bean.getTitle();
                    glsjid = bean.getArguments();
                    // The row's own selection list, not a copy: fetched candidates with a matching
                    // code are pre-checked, and radio_two merges its checked entries into the
                    // view.
                    currentSelectList = bean.getSelectQueryCondition();
                    filterConditions = null;
                    filter = "";
                    binding.radiogroup.check(R.id.radio_one);
                    checkCustomFiter(bean);
                }
            }
        });
    }


    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    /**
     * Next page number to request, starting at 1; showCustomCondition increments it after each
     * accepted page and onRefresh puts it back to 1.
     */
    private int index = 1;


    /**
     * Clears in place rather than replacing the list, so resultAdapter keeps pointing at
     * resultList.
     */
    public void clearList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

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
        // Disables further load-more calls until resetDataNo runs in onRefresh.
        binding.refreshLayoutResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayoutResult.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002 selects the base_no_network empty view and finishes the loads as failed; every
        // other code shows base_empty and finishes normally, which is the path showCustomCondition
        // takes with 1001 when the first page is empty.
        if (type == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


    @Override
    public void showCustomReport(CustomReportBean customReportBean) {

    }

    @Override
    public void showReportInfo(Map<String, Object> map) {

    }

    @Override
    public void showTotalInfo(Map<String, Object> map) {

    }


    private String title;

    @Override
    public void showCustomCondition(Map<String, Object> map) {
        if (map != null) {
            Map<String, Object> m2 = (Map<String, Object>) map.get("data");
            double totalCount = (Double) map.get("totalCount");
            if (m2 == null) {
                return;
            }
            List<Map<String, Object>> controlfields = (List<Map<String, Object>>) m2.get("Controlfields");
            List<Map<String, Object>> data = (List<Map<String, Object>>) m2.get("data");
            binding.tvTitle.setText(title);
            // Only the first page opens the drawer, so later load-more replies do not reopen it.
            if (index == 1) {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
            LogUtils.i("=============" + totalCount);
            // totalCount is compared with the page just requested: with totalCount 2, pages 1 and
            // 2 are accepted and index becomes 3, and the third reply ends paging via
            // refreshDataNo; with totalCount 0 the first reply shows the empty view instead.
            if (index <= (int) totalCount) {
                index++;
                List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
                for (Map<String, Object> map1 : data) {
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    if (controlfields.size() > 0) {
                        String fieldName = (String) controlfields.get(0).get("FFIELDNAME");
                        Object value1 = map1.get(fieldName);
                        entity.setCode(mapValueToDisplayString(value1));
                    }
                    if (controlfields.size() > 1) {
                        String fieldNameName = (String) controlfields.get(1).get("FFIELDNAME");
                        Object value2 = map1.get(fieldNameName);
                        entity.setName(mapValueToDisplayString(value2));
                    }
                    list.add(entity);
                }
                // Marks fetched entries whose code equals any entry already selected on the row,
                // so reopening the drawer shows earlier choices as checked.
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String code = list.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (code != null && code.equals(currentSelectList.get(j).getCode())) {
                                list.get(i).setCheck(true);
                            }
                        }
                    }
                }
                LogUtils.i("条件==" + list.size());
                // While the all tab is shown the adapter owns resultList, so addData appends to it
                // directly; on the checked tab the page goes only into resultList, leaving the
                // visible checked list unchanged.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(list);
                } else {
                    resultList.addAll(list);
                }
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
    public void showCustomFilter(CustomFilterBean customFilterBean) {
        if (customFilterBean != null) {
            // Stored for checkCustomFiter; a null bean leaves any earlier dataFilter in place.
            dataFilter = customFilterBean.getData();
        }

    }

    private List<CustomFilterBean.DataBean> dataFilter; //自定义查询条件
    private StringBuilder filterConditions;
    private String glsjid;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The all tab resets every entry to type 0 and installs a listener that toggles checks,
        // replacing the activity-level listener from initResultRecyclerView.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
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
            // The checked tab lists checked entries from resultList, then adds checked entries
            // from the row's earlier selection that are not already there, as decided by
            // EntitiesDTO equality.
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
                    if (tempList.size() > 0) {
                        // Removes the tapped entry from the checked view and unchecks the first
                        // resultList entry with the same code, so tv_draw_ensure no longer
                        // collects it.
                        CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            String code = entitiesDTO.getCode();
                            if (code.equals(resultList.get(i).getCode())) {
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void getList() {
        // Sends the current row's GLSJ, the built conditions (or "" when none), the page number
        // and a fixed page size of 15 as strings, plus the search text.
        mPresenter.getCustomCondition(fmid, glsjid, filterConditions == null ? "" : filterConditions.toString(), "" + index, "15", filter);
    }

    private String filter = "";

    /**
     * Builds AND-joined condition text for the tapped row from dataFilter entries whose field
     * matches an mCondition entry with the row's title as ZDMC: FSOURCE "0" gives FTJCODE = 'MRZ',
     * and other sources map FWHERE codes 0 to 6 to =, >, <, <>, >=, <=, IN, e.g. FTJCODE "A",
     * FWHERE "4", FVALUE "10" gives "A >= '10'".
     */
    public void checkCustomFiter(QueryConditionEntity.EntityBean.QueryFieldsBean bean) {
        LogUtils.json(bean);
        filterConditions = new StringBuilder();
        // Without dataFilter the builder stays empty and getList sends "" as the condition.
        if (dataFilter == null) {
            onRefresh(binding.refreshLayoutResult);
            return;
        }
        LogUtils.json(dataFilter);
        for (CustomFilterBean.DataBean dataBean : dataFilter) {
            String fsource = dataBean.getFsource();
            String fcode = dataBean.getFCODE(); // 从CustomFilterBean获取的fcode
            if ("0".equals(fsource)) {
                for (CustomReportBean.DataBean.FilterBean filterBean : mCondition) {
                    String zddm = filterBean.getZDDM();
                    String zdmc = filterBean.getZDMC(); // 这是字段的名称
                    // FSOURCE "0" matches on FTJCODE, while the other branch matches on FCODE;
                    // both must also match the row title against ZDMC.
                    if (bean.getTitle().equals(zdmc) && dataBean.getFTJCODE().equals(zddm)) {
                        String mrz = filterBean.getMRZ();
                        if (TextUtils.isEmpty(mrz)) {
                            mrz = "";
                        }
                        // 构建单个条件
                        String condition = dataBean.getFTJCODE() + " = '" + mrz + "'";
                        if (filterConditions.length() > 0) {
                            filterConditions.append(" AND ");
                        }
                        filterConditions.append(condition);
                    }
                }
            } else {
                // 从CustomReportBean获取条件
                for (CustomReportBean.DataBean.FilterBean filterBean : mCondition) {
                    String zddm = filterBean.getZDDM();
                    String zdmc = filterBean.getZDMC();
                    if (bean.getTitle().equals(zdmc) && fcode.equals(zddm)) {
                        String fwhere = dataBean.getFWHERE();
                        String fvalue = dataBean.getFVALUE();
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
                            // An FWHERE outside 0 to 6 is inserted into the condition as it
                            // stands.
                            fwhere = "IN";
                        }
                        // 构建单个条件
                        String condition = dataBean.getFTJCODE() + " " + fwhere + " '" + fvalue + "'";
                        if (filterConditions.length() > 0) {
                            filterConditions.append(" AND ");
                        }
                        filterConditions.append(condition);
                    }
                }
            }
        }
        onRefresh(binding.refreshLayoutResult);
    }

    public void search() {
        // Switching tabs first ensures the new results land in resultList, which the all tab
        // displays.
        binding.radiogroup.check(R.id.radio_one);
        filter = binding.edtSearch.getText().toString();
        onRefresh(binding.refreshLayoutResult);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.refreshLayoutResult.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; paging only advances through load more, and page 1 is requested
        // directly through onRefresh.
        binding.refreshLayoutResult.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = !resultList.get(position).isCheck();
            resultList.get(position).setCheck(check);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_clear resets every row: option flags off, selection lists emptied in place, type-3
        // rows back to the dates saved in SPUtils, other labels blank, type-5 values "0", and
        // every MRZ emptied; the screen stays open.
        if (id == R.id.tv_clear) {
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                List<VisitType> visitTypeList = bean.getVisitTypeList();
                if (visitTypeList != null && visitTypeList.size() > 0) {
                    for (VisitType vt : visitTypeList) {
                        vt.setSelect(false);
                    }
                }
                List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                    // Clearing in place also empties any list shared with currentSelectList or
                    // showMap, which is then cleared itself.
                    selectQueryCondition.clear();
                }

                if (bean.getType() == 3) {
                    String startDate = SPUtils.getInstance().getString("CUSTOM_RQ_START");
                    String endDate = SPUtils.getInstance().getString("CUSTOM_RQ_END");
                    LogUtils.i("日期重置===" + startDate + "  " + endDate);
                    bean.setLabel(startDate);
                    bean.setLabel2(endDate);
                } else {
                    bean.setLabel2("");
                    bean.setLabel("");
                }
                if (bean.getType() == 5) {
                    bean.setValue("0");
                }
            }
            if (showMap != null) {
                showMap.clear();
            }
            if (mCondition != null && mCondition.size() > 0) {
                for (CustomReportBean.DataBean.FilterBean bean : mCondition) {
                    bean.setMRZ("");
                }
            }
            adapter.notifyDataSetChanged();
            ToastUtils.showShort("查询条件已重置");
        } else if (id == R.id.tv_ensure) {
            //确定
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            // Each mCondition entry is matched to rows by ZDMC equal to title and gets a new MRZ
            // by row type; e.g. a type-0 row with codes A and B and ZDDM "X" gives "X IN ('A','B'
            // )", or "X IN (''A'',''B'' )" when customType is set.
            for (CustomReportBean.DataBean.FilterBean bean : mCondition) {
                for (QueryConditionEntity.EntityBean.QueryFieldsBean b : data) {
                    if (bean.getZDMC().equals(b.getTitle())) {
                        int type = b.getType();
                        if (type == 5) {
                            String value = b.getValue();
                            LogUtils.i(b.getTitle() + "勾选的条件===" + value);
                            bean.setMRZ(value);
                        } else if (type == 2) {
                            //普通文本
                            String label = b.getLabel();
                            bean.setMRZ(label);
                        } else if (type == 0) {
                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = b.getSelectQueryCondition();
                            String condition = "";
                            if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                                String sql = bean.getZDDM() + " IN (";
                                if (TextUtils.isEmpty(customType)) {
                                    for (int i = 0; i < selectQueryCondition.size(); i++) {
                                        String code = selectQueryCondition.get(i).getCode();
                                        if (i == selectQueryCondition.size() - 1) {
                                            condition += "'" + code + "'";
                                        } else {
                                            condition += "'" + code + "',";
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < selectQueryCondition.size(); i++) {
                                        String code = selectQueryCondition.get(i).getCode();
                                        if (i == selectQueryCondition.size() - 1) {
                                            condition += "''" + code + "''";
                                        } else {
                                            condition += "''" + code + "'',";
                                        }
                                    }
                                }
                                bean.setMRZ(sql + condition + " )");
                            } else {
                                bean.setMRZ("");
                            }
                        } else if (type == 1) {
                            List<VisitType> visitTypeList = b.getVisitTypeList();
                            // A type-1 row whose option list is still empty leaves MRZ as it was;
                            // with options but none selected MRZ becomes "".
                            if (visitTypeList != null && visitTypeList.size() > 0) {
                                if (checkVisitType(visitTypeList)) {
                                    String sql = bean.getZDDM() + " IN (";
                                    String condition = "";
                                    for (int i = 0; i < visitTypeList.size(); i++) {
                                        VisitType visitType = visitTypeList.get(i);
                                        if (visitType.isSelect()) {
                                            String label = visitType.getValue();
                                            // 只在已选值之间加逗号
                                            if (condition.length() > 0) {
                                                condition += ",";
                                            }
                                            if (TextUtils.isEmpty(customType)) {
                                                condition += "'" + label + "'";
                                            } else {
                                                condition += "''" + label + "''";
                                            }
                                        }

                                    }
                                    bean.setMRZ(sql + condition + " )");
                                } else {
                                    bean.setMRZ("");
                                }
                            }
                        } else if (type == 3) {
                            //日期
                            String label = b.getLabel();
                            String label2 = b.getLabel2();
                            // A range is written only when both ends are set, as "start@end", the
                            // form initQueryList splits on "@"; otherwise MRZ is left as it was.
                            if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(label2)) {
                                String dateFormat = b.getDateFormat();
                                // For "yyyy-MM" fields a label of four digits, a dash and two
                                // digits gains "-01"; other labels pass through unchanged.
                                if ("yyyy-MM".equals(dateFormat)) {
                                    label = formatYearMonthDate(label);
                                    label2 = formatYearMonthDate(label2);
                                }
                                bean.setMRZ(label + "@" + label2);
                            }
                        } else if (type == 4) {
                            //日期
                            String label = b.getLabel();
                            String dateFormat = b.getDateFormat();
                            if ("yyyy-MM".equals(dateFormat)) {
                                label = formatYearMonthDate(label);
                            }
                            bean.setMRZ(label);
                        } else if (type == 6) {
                            // Uses the row's label, which showCustomBelowSingle sets to the
                            // FDEFAULTNAME of the preselected option.
                            String label = b.getLabel();
                            bean.setMRZ(label);
                        }
                    }
                }
            }
            // save() runs before the Intent is built so the returned showMap holds the current
            // type-0 selections.
            save();
            Intent intent = new Intent();
            intent.putExtra("custom_show_list", showMap);
            intent.putExtra("custom_condition", mCondition);
            setResult(200, intent);
            finish();

        } else if (id == R.id.tv_draw_ensure) {
            //嵌套确定
            if (currentClickPosition != -1) {
                // Reads whatever the adapter shows, so on the checked tab only entries still in
                // that list count; the row gets a new list rather than its old one edited.
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = data.get(i);
                    if (entitiesDTO.isCheck()) {
                        tempList.add(entitiesDTO);
                    }
                }
                list.get(currentClickPosition).setSelectQueryCondition(tempList);
                adapter.notifyDataSetChanged();
            }
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_draw_cancel) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_search) {
            search();
        }
    }

    private void save() {
        // Rebuilds showMap entries for type-0 rows only, keyed by their arguments (GLSJ), with the
        // row's selection list itself as value.
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = data.get(i);
                String arguments = bean.getArguments();
                if (bean.getType() == 0) {
                    showMap.put(arguments, bean.getSelectQueryCondition());
                }
            }
        }
    }

    /**
     * 循环遍历,是否有选中的状态
     */
    private boolean checkVisitType(List<VisitType> list) {
        for (VisitType type : list) {
            if (type.isSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showCustomBelow(CustomConditionBelowBean filterBean, String glsj, String inClause) {
        if (filterBean != null) {
            // 获取条件的ID列表
            List<CustomConditionBelowBean.DataBean> bean = filterBean.getData();
            // 从 IN 子句中提取已选的ID列表
            List<String> selectedIds = extractValuesFromInClause(inClause);
            LogUtils.i(selectedIds.toString());
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean b : data) {
                // Every row with this GLSJ gets the options appended, and a second reply for the
                // same GLSJ appends them again.
                if (glsj.equals(b.getArguments())) {
                    List<VisitType> visitTypeList = b.getVisitTypeList();
                    //集合遍历
                    for (CustomConditionBelowBean.DataBean dataBean : bean) {
                        String id = dataBean.getFFIELDNAME();
                        VisitType typeBean = new VisitType(dataBean.getFDEFAULTNAME(), id);
                        if (selectedIds.contains(id)) {
                            typeBean.setSelect(true);
                        }
                        visitTypeList.add(typeBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean filterBean, String glsj, String s) {
        if (filterBean != null) {
            // 获取条件的ID列表
            List<CustomConditionBelowBean.DataBean> bean = filterBean.getData();
            LogUtils.i(s);
            // A "0" default is swapped for the literal "全部" before matching, so only an option
            // whose FFIELDNAME is that literal gets preselected.
            if ("0".equals(s)) {
                s = "全部";
            }
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean b : data) {
                if (glsj.equals(b.getArguments())) {
                    List<VisitType> visitTypeList = b.getVisitTypeList();
                    //集合遍历
                    for (CustomConditionBelowBean.DataBean dataBean : bean) {
                        String id = dataBean.getFFIELDNAME();
                        VisitType typeBean = new VisitType(dataBean.getFDEFAULTNAME(), id);
                        if (s != null && s.equals(id)) {
                            typeBean.setSelect(true);
                            // The preselected option's FDEFAULTNAME becomes the label, which
                            // tv_ensure later writes to MRZ for type-6 rows.
                            b.setLabel(dataBean.getFDEFAULTNAME());
                        }
                        visitTypeList.add(typeBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 从 IN 子句字符串中提取引号内的值
    public List<String> extractValuesFromInClause(String inClause) {
        List<String> vs = new ArrayList<>();
        if (TextUtils.isEmpty(inClause)) {
            return vs;
        }
        // 定义正则表达式来匹配每个'value'中的value
        String pattern;
        if (TextUtils.isEmpty(customType)) {
            pattern = "'([^']*)'";
        } else {
            // With customType set each value is wrapped in doubled quotes, e.g. "''a'',''b''"
            // gives [a, b]; values containing a quote are not matched by either pattern.
            pattern = "''([^']*)''";
        }
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(inClause);
        // 查找所有匹配项并将它们添加到values列表中
        while (m.find()) {
            vs.add(m.group(1));
        }
        return vs;
    }

    private String startDate;
    private String endDate;

    /**
     * Pads a seven-character "dddd-dd" value with "-01" so month-only labels become full dates;
     * empty, null or any other text is returned unchanged.
     */
    private String formatYearMonthDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() == 7 && str.matches("\\d{4}-\\d{2}")) {
            return str + "-01";
        }
        return str;
    }

    private String mapValueToDisplayString(Object value) {
        // A null value stays null, so the entry's code or name is null and the pre-check loop in
        // showCustomCondition skips it.
        if (value == null) return null;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            // 如果是整数，去掉小数点
            if (d == Math.floor(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            } else {
                return String.valueOf(value);
            }
        }
        return String.valueOf(value);
    }

}
