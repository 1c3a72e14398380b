/*
 * Drives a filter screen whose result goes back to the caller. The main list holds one fixed
 * product-code field, with a footer holding the fkc checkbox and rows of comparison operators and
 * values. Tapping a field's hint loads pages of candidate entries from the presenter into a
 * right-side drawer, where entries are checked, viewed as all or as selected only, then confirmed
 * into that field. Confirming the screen turns the selections and footer rows into one JSON
 * conditions object. That object goes back through setResult(200) with showMap and the rows, and
 * the caller can pass them back in to restore the screen.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.customview.popuwindow.BottomUnsalablePopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.bean.ConditionBean;
import com.galronex.f8laike.entity.bean.ConditionoPeratorBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.presenter.QueryConditionPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryCondition2Activity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_query_condition)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Rows of the main adapter: QueryConditionAdapter is built over this same list, so rows added
     * in getQueryType and the index currentClickPosition both refer to adapter rows.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Drawer entries from every page loaded for the field now open. It is cleared by onRefresh and
     * appended in getCommonFilterSuccess. While the selected-only tab is shown, the drawer adapter
     * holds a separate temporary list instead.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Id of the field whose hint was tapped; getList sends it as a string, the first argument of
     * each page request.
     */
    private int typeId;

    EditText edtXfjeStart;
    EditText edtXfjeEnd;
    EditText edtPhone;
    EditText edtXfcsStart;
    EditText edtXfcsEnd;
    EditText edtDqjfStart;
    EditText edtDqjfEnd;
    TextView startDate;
    TextView endDate;
    TextView tvtoday;
    TextView tvYear;
    TextView tvMonth;
    TextView tvNeayMonth;
    TextView tvLastDay;
    TextView tvWeek;
    TextView tvNeayWeek;
    TextView tvNeayThreeMonth;
    TextView tvVcBirthdayStart;
    TextView tvVcBirthdayEnd;
    /**
     * Received from the caller and returned unchanged on ensure.
     */
    int queryTabId = 0;
    /**
     * Footer checkbox; on ensure it writes "1" or "0" under "fkc", and getQueryType restores it
     * from the incoming conditions.
     */
    private CheckBox zero;
    //初始化传递日期类型
    String dateType = "CUSTOM";

    //默认条件集合
    private AppConditionEntity appConditions;
    /**
     * Footer operator rows. They are restored from the "input" extra or built with defaults in
     * initOperator, then back quickAdapter and are returned under "input".
     */
    private ArrayList<ConditionBean> cdList;

    //门店信息集合
    ArrayList<SerialStoreInfo> storeInfoList;
    //当前选择的分类
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    //页码
    int index = 1;
    /**
     * Field selections keyed by arguments joined to value, e.g. "SPDM" + "SHANGPIN.SPDM" gives
     * "SPDMSHANGPIN.SPDM". Filled from "showList" on start, read by echo and rewritten by save.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    //类型
    String queryType;
    //当前点击的条目
    int currentClickPosition = -1;

    //按钮列表
    List<TextView> tvList = new ArrayList<>();
    //当前点击条目的标题
    String currentTitle = "";
    //临时使用查询条件
    String currentConditions = "{}";
    /**
     * Operator picker shared by all footer rows; initOperator hands it the tapped row before
     * showing it.
     */
    private BottomUnsalablePopupWindow popupWindow;
    /**
     * Adapter over cdList; read on ensure and clear, and by the popup callback, so initOperator
     * must have run before any of them.
     */
    private BaseQuickAdapter quickAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_condition2;
    }

    /**
     * Reads the caller's extras before building views, because getQueryType needs appConditions,
     * cdList and showMap to restore the previous state.
     */
    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        Serializable condition = intent.getSerializableExtra("condition");
        Serializable showList = intent.getSerializableExtra("showList");
        Serializable serializable = intent.getSerializableExtra("input");
        // Each extra is cast only when present; a missing one leaves the field's default (an empty
        // map for showMap, null for the others).
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        if (showList != null) {
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) showList;
        }
        if (serializable != null) {
            cdList = (ArrayList<ConditionBean>) serializable;
        }

        queryType = intent.getStringExtra("type");
        queryTabId = intent.getIntExtra("queryTabId", 0);
        ArrayList<SerialStoreInfo> serialStoreInfoList = intent.getParcelableArrayListExtra("storeInfoList");
        // An empty or missing store list leaves storeInfoList null rather than empty.
        if (serialStoreInfoList != null && serialStoreInfoList.size() > 0) {
            storeInfoList = serialStoreInfoList;
        }
        setBackView();
        setTitleName("查询");

        // initRecyclerView must come before getQueryType, because echo and addFooterView work on
        // the adapter it creates.
        initRecyclerView();
        initResultRecyclerView();
        initPopup();
        getQueryType();
        radioGroup.setOnCheckedChangeListener(this);

        // The keyboard's search action runs the same search as the search button and consumes the
        // event; other actions fall through.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // Each time the drawer opens, it returns to the all-entries tab and empties the
            // keyword box. RadioGroup.check only fires onCheckedChanged when the checked button
            // actually changes.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                radioGroup.check(R.id.radio_one);
                editText.setText("");
            }

            // Unchecking select-all fires its listener only if it was checked. In that case every
            // entry in the drawer adapter's current data is unchecked too.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                cbAll.setChecked(false);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Applies to whatever the drawer adapter shows at the moment, which is resultList or, on
        // the selected-only tab, the temporary list.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : data) {
                    entitiesDTO.setCheck(isChecked);
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initPopup() {

        // Each symbol is paired with a code string from "0" to "4"; tv_ensure writes a row's code,
        // not its symbol, into the conditions.
        List<ConditionoPeratorBean> list = new ArrayList<>();
        list.add(new ConditionoPeratorBean("=", "0"));
        list.add(new ConditionoPeratorBean(">", "1"));
        list.add(new ConditionoPeratorBean(">=", "2"));
        list.add(new ConditionoPeratorBean("<", "3"));
        list.add(new ConditionoPeratorBean("<=", "4"));

        popupWindow = (BottomUnsalablePopupWindow) new XPopup.Builder(this).asCustom(new BottomUnsalablePopupWindow(this, list, "请选择条件"));
        popupWindow.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {
            @Override
            public void onClickType(ConditionoPeratorBean conditionoPeratorBean, int position) {

            }

            // Every row whose operator key equals the picked bean's key receives the new symbol
            // and code; when keys are distinct, that is only the row the popup was opened for.
            @Override
            public void onClick(ConditionBean conditionBean, int position) {

                List<ConditionBean> listData = quickAdapter.getData();
                for (ConditionBean data : listData) {
                    if (data.getOperator().equals(conditionBean.getOperator())) {
                        LogUtils.i("======选择的符号  " + conditionBean.getOperator_value());
                        data.setValue(conditionBean.getValue());
                        data.setOperator_value(conditionBean.getOperator_value());
                    }
                }
                quickAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getQueryType() {
        // The only field is built here with id 1 instead of being requested, and echo then
        // restores its saved selection from showMap.
        QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
        bean.setId(1);
        bean.setTitle("商品代码");
        bean.setLabel("请选择商品");
        bean.setArguments("SPDM");
        bean.setValue("SHANGPIN.SPDM");
        list.add(bean);
        echo(list);
        // Inflated without a parent, so the footer takes its size from the adapter that hosts it.
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_view2, null);

        zero = footer.findViewById(R.id.cb_zero);

        initOperator(footer);

        // Restores the fkc checkbox from the conditions JSON the caller passed back: "1" checks
        // it, any other value or a missing key unchecks it.
        if (appConditions != null && !TextUtils.isEmpty(appConditions.getConditions())) {
            JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
            if (jsonObject != null) {
                String fkc = jsonObject.getString("fkc");
                if ("1".equals(fkc)) {
                    zero.setChecked(true);
                } else {
                    zero.setChecked(false);
                }
            }
        }

        adapter.addFooterView(footer);
        adapter.setOnItemChildClickListener(this);

    }

    private void initOperator(View footer) {
        RecyclerView conditionList = footer.findViewById(R.id.rv_condition_list);
        conditionList.setLayoutManager(new LinearLayoutManager(this));
        // Without a saved "input" extra, five default rows are built, each starting with the "="
        // symbol and its own pair of JSON keys.
        if (cdList == null) {
            cdList = new ArrayList<>();
            cdList.add(new ConditionBean("周转天数", "=", "ZZTSFH", "ZZTSSL"));
            cdList.add(new ConditionBean("销售数", "=", "XSSFH", "XSSL"));
            cdList.add(new ConditionBean("日销数", "=", "RXSTH", "RXSL"));
            cdList.add(new ConditionBean("到货天数", "=", "dhtsfh", "dhtssl"));
            cdList.add(new ConditionBean("未销售天数", "=", "WXFTSFH", "WXFTSSL"));

        }

        quickAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.item_condition_slt_layout, cdList) {
            @Override
            protected void convert(BaseViewHolder holder, ConditionBean item) {
                holder.setText(R.id.tv_condition_title, item.getTitle());
                holder.setText(R.id.tv_condition_value, item.getValue());
                // Each text box writes back into the row bound to it, so typed values survive
                // scrolling and are read on ensure.
                EditText editText = holder.getView(R.id.et_condition_input);
                String input_value = item.getInput_value();
                // 复用的输入框先移除旧的监听，避免写入其他条目
                TextWatcher tag = (TextWatcher) editText.getTag();
                if (tag != null) {
                    editText.removeTextChangedListener(tag);
                }
                // Placing the cursor after the restored text lets the user keep typing at the end.
                if (!TextUtils.isEmpty(input_value)) {
                    editText.setText(input_value);
                    editText.setSelection(input_value.length());
                } else {
                    editText.setText("");
                }

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            item.setInput_value(s.toString());
                        }
                    }
                };
                // The watcher is kept in the view's tag so the next bind of this recycled view can
                // find it and detach it before calling setText.
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
            }


        };
        quickAdapter.addChildClickViewIds(R.id.ll_condition_slt);
        conditionList.setAdapter(quickAdapter);
        quickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ConditionBean> data = adapter.getData();
                // A tap on a position no longer in the data is ignored rather than throwing.
                if (data.size() > position) {
                    popupWindow.setConditionBean(data.get(position));
                    popupWindow.show();
                }
            }
        });
    }

    /**
     * 初始化筛选数据 list
     */
    private void initResultRecyclerView() {
        // Result list for the drawer; pages arrive only through load-more, and pull-to-refresh is
        // disabled, so page 1 is requested by calling onRefresh directly.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);

        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        // This activity-level listener applies the single-select rule; onCheckedChanged replaces
        // it with its own listeners when the tabs switch.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化筛选条件 list
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new QueryConditionAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public QueryConditionPresenter initPresenter() {
        return new QueryConditionPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both refresh and load-more states as successful, whichever one was running.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends both states as failed, so the load-more footer shows the failure.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Called once a page beyond the reported page count is requested; further load-more attempts
     * stop until resetDataNo.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Page size is 15; currentConditions carries the field's scope and any keywords.
        mPresenter.getCommonFilter(typeId+"",index,15,currentConditions,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        //重置没有更多数据
        resetDataNo();
        //删除数据
        clearList();
        //列表请求
        getList();
    }

    public void clearList() {
        //删除数据
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int code) {
        if (code == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Only fields of type 0 are restored, and a field whose key is absent from showMap keeps its
     * current selection.
     */
    private void echo(List<QueryConditionEntity.EntityBean.QueryFieldsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = data.get(i);
            if (queryFieldsBean.getType() == 0) {
                String value = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                if (showMap.containsKey(value)) {
                    queryFieldsBean.setSelectQueryCondition(showMap.get(value));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Inverse of echo: writes every type-0 field's selection list into showMap under the same key,
     * replacing what was there, even with null.
     */
    private void save() {
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = data.get(i);
                if (queryFieldsBean.getType() == 0) {
                    String value = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                    showMap.put(value, queryFieldsBean.getSelectQueryCondition());
                }
            }
        }


    }

    @OnClick({R.id.tv_ensure, R.id.tv_search, R.id.tv_clear, R.id.tv_draw_ensure, R.id.tv_draw_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            // Empties each field's selection list in place, empties showMap, unchecks fkc and
            // resets every operator row to "=" with an empty code and empty input.
            case R.id.tv_clear:

                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getSelectQueryCondition() != null) {
                            adapter.getData().get(i).getSelectQueryCondition().clear();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (showMap != null) {
                    showMap.clear();
                }
                if (zero != null) {
                    zero.setChecked(false);
                }

                List<ConditionBean> listData = quickAdapter.getData();
                if (listData.size()>0){
                    for (ConditionBean data:listData){
                        data.setInput_value("");
                        data.setOperator_value("");
                        data.setValue("=");

                    }
                }
                quickAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_ensure:

                // The placeholder texts stand in when the date views are absent; the extras below
                // turn the placeholder back into an empty string.
                String st = "开始时间";
                if (startDate != null) {
                    st = startDate.getText().toString();
                }
                String et = "结束时间";
                if (endDate != null) {
                    et = endDate.getText().toString();
                }
                // Starts from the IN clauses of the selected fields, then adds fkc and two keys
                // per operator row.
                JSONObject obj = getqueryconditions();
                if (zero != null) {
                    obj.put("fkc", zero.isChecked() ? "1" : "0");
                }

                //处理金额 销量等
                Intent intent = new Intent();
                ArrayList<ConditionBean> input = (ArrayList<ConditionBean>) quickAdapter.getData();
                if (input.size()>0){
                    for (ConditionBean conditionBean:input){
                        // A row with no code picked sends "0", the code paired with "=" in
                        // initPopup. For example, a row set to ">=" with 30 typed sends its
                        // operator key as "2" and its input key as "30".
                        String operator_value = conditionBean.getOperator_value();
                        String operator = conditionBean.getOperator();
                        if (operator_value == null){
                            operator_value = "0";
                        }
                        obj.put(operator,operator_value);

                        String input_value = conditionBean.getInput_value();
                        String input1 = conditionBean.getInput();
                        if (input_value == null){
                            input_value = "";
                        }
                        obj.put(input1,input_value);
                    }
                }

                LogUtils.e("onClick: " + obj.toString());

                // Only when the current user has a dydm is a KHDM clause added; it replaces any
                // KHDM entry from a selected field.
                String dydm = UserManager.getSYUserDydm();
                if (!TextUtils.isEmpty(dydm)) {
                    obj.put("KHDM", "(KEHU.KHDM =(SELECT KHDM FROM DIANYUAN WHERE DYDM=''" + dydm + "'') )");
                }

                // save runs before the extras are filled so that showMap holds the selections just
                // confirmed.
                save();
                intent.putExtra("conditions", obj.toJSONString());
                intent.putExtra("startTime", st.equals("开始时间") ? "" : st);
                intent.putExtra("endTime", et.equals("结束时间") ? "" : et);
                intent.putExtra("dateType", dateType);
                intent.putExtra("showList", showMap);
                intent.putExtra("queryTabId", queryTabId);
                intent.putExtra("input", input);

                setResult(200, intent);
                finish();
                break;
            case R.id.tv_draw_ensure:
                // currentClickPosition stays -1 until a hint is tapped, so confirming an empty
                // drawer changes no field.
                if (currentClickPosition != -1) {
                    List<CommonFilterEntity.EntitiesDTO> nowData = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).isCheck()) {
                            nowData.add(resultList.get(i));
                        }
                    }
                    //保留未加载到当前列表中的已选条目
                    if (currentSelectList != null) {
                        for (CommonFilterEntity.EntitiesDTO selected : currentSelectList) {
                            boolean loaded = false;
                            for (CommonFilterEntity.EntitiesDTO item : resultList) {
                                if (item.getCode().equals(selected.getCode())) {
                                    loaded = true;
                                    break;
                                }
                            }
                            if (!loaded && selected.isCheck()) {
                                nowData.add(selected);
                            }
                        }
                    }
                    // Replaces the field's selection with a new list, so currentSelectList still
                    // points at the old one until the next hint tap.
                    list.get(currentClickPosition).setSelectQueryCondition(nowData);

                    adapter.notifyDataSetChanged();
                }
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Returns to the all-entries tab and clears select-all, then adds the keywords to the existing
     * conditions. Other keys such as KHDM and XZDM are kept, and page 1 is reloaded.
     */
    public void search() {

        radioGroup.check(R.id.radio_one);
        cbAll.setChecked(false);
        String keyWords = editText.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyWords);
        currentConditions = jsonObject.toJSONString();
        onRefresh(refreshLayout);
    }

    /**
     * Builds one entry per type-0 field with selections, keyed by its arguments. For example,
     * value SHANGPIN.SPDM with codes X and Y gives "SHANGPIN.SPDM IN (''X'',''Y'' )". Only SPDM
     * and KHDM fields produce entries; fields with other arguments are skipped.
     */
    public JSONObject getqueryconditions() {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
            if (bean.getType() == 0 && bean.getSelectQueryCondition() != null && bean.getSelectQueryCondition().size() > 0) {
                //根据arguments 更换value值
                String arguments = bean.getArguments();
                String value = bean.getValue();
                String inStr = value + " IN (";
                String str = "";
                if (arguments.equals("SPDM")) {
                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                        String code = bean.getSelectQueryCondition().get(j).getCode();
                        // The last code gets no trailing comma, so the list closes cleanly before
                        // " )".
                        if (j == bean.getSelectQueryCondition().size() - 1) {
                            str += "''" + code + "''";
                        } else {
                            str += "''" + code + "'',";
                        }
                    }
                    obj.put(arguments, inStr + str + " )");
                } else if (arguments.equals("KHDM")) {
                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                        String code = bean.getSelectQueryCondition().get(j).getCode();
                        if (j == bean.getSelectQueryCondition().size() - 1) {
                            str += "''" + code + "''";
                        } else {
                            str += "''" + code + "'',";
                        }
                    }
                    obj.put(arguments, inStr + str + " )");
                }

            }
        }
        return obj;
    }


    @Override
    public void getListSuccess(QueryConditionEntity bean) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // The drawer opens only on page 1, so load-more pages arrive in a drawer that is already
        // open.
        tvTitle.setText(currentTitle);
        if (index == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        // A page is accepted only while index does not exceed the page count. With 3 pages, pages
        // 1 to 3 are added and index reaches 4, so the next load-more ends with no more data. A
        // count of 0 sends page 1 to the empty view.
        if (commonFilterEntity != null && index <= commonFilterEntity.getPageCount()) {
            index++;
            List<CommonFilterEntity.EntitiesDTO> data = commonFilterEntity.getEntities();
            // Entries already chosen for this field are matched by code and shown checked, so an
            // earlier selection stays visible on newly loaded pages.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String newCode = data.get(i).getCode();
                    for (int j = 0; j < currentSelectList.size(); j++) {
                        if (newCode.equals(currentSelectList.get(j).getCode())) {
                            data.get(i).setCheck(true);
                        }
                    }
                }

            }

            // On the selected-only tab the adapter holds the temporary list, so new entries go
            // only into resultList and appear after switching back to all.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(data);
            } else {
                resultList.addAll(data);
            }
            if (data.size() > 0) {
                cbAll.setVisibility(View.VISIBLE);
            }

        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void getCommonFilterDrawerSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void showTags(MemberTagListBean bean) {

    }

    @Override
    public void showLdckList(InventoryLdckListBean msg, boolean needHead) {

    }

    @Override
    public void showZbckList(InventoryZbckListBean msg, boolean needHead) {

    }

    /**
     * Only taps on a field's hint open the drawer; other child views are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_hint) {

            JSONObject obj = new JSONObject();

            //这几种查询类型按已选门店代码限定范围
            if ("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)) {
                JSONObject queryconditions = getqueryconditions();
                JSONArray storeCodes = queryconditions.getJSONArray("StoreCodes");
                if (storeCodes != null && storeCodes.size() > 0){
                    obj = new JSONObject();
                    String str = "";
                    for (int i = 0; i < storeCodes.size(); i++) {
                        String code = storeCodes.getString(i);
                        if (i == storeCodes.size() - 1) {
                            str += "''" + code + "''";
                        } else {
                            str += "''" + code + "'',";
                        }
                    }
                    obj.put("KHDM", "KEHU.KHDM IN (" + str + " )");
                }
            }
            String arguments = this.adapter.getData().get(position).getArguments();
            // Keeps the field's own selection list object, used to pre-check loaded entries and to
            // keep unloaded ones on confirm.
            currentSelectList = this.adapter.getData().get(position).getSelectQueryCondition();
            if ("KHDM".equals(arguments)) {
                obj.put("XZDM", "SD");
            }
            this.currentClickPosition = position;
            currentTitle = this.adapter.getData().get(position).getTitle();
            this.typeId = this.adapter.getData().get(position).getId();
            LogUtils.e("onItemChildClick: " + obj.toJSONString());
            // Replaces the previous conditions entirely, so keywords from another field's search
            // are not carried over.
            currentConditions = obj.toJSONString();
            // Loading page 1 opens the drawer once its data arrives.
            onRefresh(refreshLayout);

        }

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                // Marks every entry as type 0 and shows resultList again. The new click listener
                // replaces the activity-level one, so from here a tap toggles only the tapped
                // entry.
                cbAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                cbAll.setVisibility(View.GONE);
                // Collects the checked loaded entries, then adds earlier selections still checked
                // that are not already in the list, all marked type 1 for the adapter.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO data = resultList.get(i);
                    if (data.isCheck()) {
                        data.setType(1);
                        tempList.add(data);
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
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // A tap removes the entry from the selected view and unchecks the loaded
                        // entry with the same code, so confirming the drawer drops it.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO removed = tempList.remove(position);
                            removed.setCheck(false);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (removed.getCode().equals(resultList.get(i).getCode())) {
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

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks from other adapters are ignored.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = !resultList.get(position).isCheck();
            //MSA5101 为单选：先全部取消，再设置当前条目
            if ("MSA5101".equals(queryType)) {
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : resultList) {
                    entitiesDTO.setCheck(false);
                }
            }
            resultList.get(position).setCheck(check);
            resultAdapter.notifyDataSetChanged();
        }
    }
}
