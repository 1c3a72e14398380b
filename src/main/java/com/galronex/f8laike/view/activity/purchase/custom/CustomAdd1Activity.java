/*
 * Collects the field values for one detail entry of a configurable form and hands them back to the
 * screen that opened it. The field definitions arrive as intent extras, and initList splits them
 * into visible rows (mxData, shown by mainAdapter) and hidden ones (mList). A row click acts on
 * the row's FEDITTYPE. A linked-query row runs a chain of steps: getConditionZb loads its filter
 * configuration, showCustomFilter turns that into filterConditions and calls onRefresh,
 * getCondition fetches a page, and showCustomCondition opens either the side drawer or
 * TableSelectActivity. Every selection writes value and valueName into the row's bean and then
 * calls getEelevanceData, which fills linked visible rows. The confirm button checks required rows
 * and returns either one flat list or one list per multi-selected value.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.databinding.ActivityCustomAdd1Binding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述： 自定义表单点击添加
 */
public class CustomAdd1Activity extends XDBaseActivity implements OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned in getLayoutView; every listener and view update below reads views through it.
     */
    private ActivityCustomAdd1Binding binding;

    /**
     * Visible field rows, passed in under the "key" extra. initList removes the hidden rows from
     * this list in place and then builds mainAdapter on it, so the drawer confirm and the linkage
     * handler change the same bean objects the adapter shows.
     */
    private List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> mxData;
    /**
     * Main-table fields with their current values. showCustomFilter reads them when a filter row
     * takes its value from the main table (fsource "0").
     */
    private List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfields;
    private CustomAddMiAdapter mainAdapter;//主表的适配器

    /**
     * Set on row clicks. title is the clicked row's FDISPLYNAME. For linked-query rows, fpid is
     * its FPID, glsjid its FACTION and searchCode its FFIELDNAME. fpid and glsjid go into every
     * request and into the TableSelectActivity extras, so they always describe the most recently
     * clicked linked-query row.
     */
    private String title//点击的标题
            , fpid,//parentOptionId
            searchCode, glsjid;//关联查询id
    /**
     * The linked-query row being searched. showCustomFilter keeps only the filter rows whose FCODE
     * equals its FFIELDNAME, and the row click compares it with the previous row to decide whether
     * savedTableSelectedItems still applies.
     */
    private CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean documentMainSelect;//记录当前要查询的字段
    /**
     * From the Constants.DJBH extra. It fills any DJBH field that is still empty when rows are
     * built or returned, and it is forwarded to TableSelectActivity.
     */
    private String mDjbh;
    /**
     * Fields not shown in the list. initList moves the rows with FISVIEW "0" here, and
     * multi-select adds one copy of the chosen row per picked item. The confirm step merges these
     * fields back into the result. The list stays null when the "key" extra is missing.
     */
    private List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> mList;
    /**
     * The last non-empty selection returned by TableSelectActivity. It is sent back as
     * "savedSelectedItems" so the table screen can start with it. It is cleared when a different
     * field or a different selection mode is clicked.
     */
    private List<Map<String, Object>> savedTableSelectedItems; // 保存从TableSelectActivity选择的数据
    /**
     * Backing list of the drawer. Pages are appended to it, and clearList or the drawer cancel
     * empties it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();//查询的主表字段
    /**
     * Starts out on resultList, but onCheckedChanged can swap in a list holding only the checked
     * items. showDrawerLayout tells the two apart by reference.
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Next page to request, starting at 1. showDrawerLayout increments it for each page it
     * accepts. onRefresh and closing the drawer reset it to 1, and showTableDialog only launches
     * the table screen while it is 1.
     */
    private int index = 1;//分页参数
    /**
     * Search text sent with each list request. A linked-query click and opening the drawer both
     * reset it to empty.
     */
    private String keyword = "";
    private boolean isDrawer = false;
    /**
     * Single-select choice in the drawer, null when nothing is checked. onDrawerClosed clears it,
     * so the drawer confirm can only apply a pick made while the drawer was open.
     */
    private CommonFilterEntity.EntitiesDTO item;
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    /**
     * From the "type" extra, -1 when the extra is absent. Value 0 makes initList mark every row
     * non-editable, and row clicks only do anything when it is 1 or 2.
     */
    private int viewType;
    /**
     * Dropdown options keyed by FFIELDNAME. initList attaches them to rows whose FEDITTYPE is "4".
     */
    private Map<String, List<CustomConditionBelowBean.DataBean>> conditionMap;
    /**
     * Adapter position of the clicked linked-query row. handleTableSelectResult uses it to fetch
     * that row's bean, and both confirm paths use it to refresh that row.
     */
    private int selectIndex; // 记录选择框的索引
    /**
     * Registered in initViewsAndEvents. AndroidX requires registerForActivityResult to be called
     * before the activity is started, so the registration cannot move into a click handler.
     */
    private ActivityResultLauncher<Intent> tableSelectLauncher; // 表格选择页面的启动器

    //记录筛选的语句
    private StringBuilder filterConditions;

    /**
     * True when the clicked row's FACTIONTYPE is "1". It decides whether drawer clicks toggle
     * items or pick one exclusively, which drawer-confirm branch runs, and the mode passed to
     * TableSelectActivity.
     */
    private boolean isMultipleSelect = false; // 是否多选，用于AdapterView代码块中


    /**
     * Inflates the view binding and returns its root as this screen's layout, so binding is set
     * before any view is touched.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityCustomAdd1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Reads the extras and wires the views. initList only runs when the "key" extra is present;
     * without it, mList and mainAdapter stay null and the cancel and confirm buttons get no
     * listeners.
     */
    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        // These unchecked casts assume the caller put exactly these serializable list and map
        // types under these keys.
        mxData = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) intent.getSerializableExtra("key");
        mainfields = (List<CustomDocDetailBean.DataBean.MainfieldsBean>) intent.getSerializableExtra("CUSTOM_MAIN");
        mDjbh = intent.getStringExtra(Constants.DJBH);
        viewType = intent.getIntExtra("type", -1);
        conditionMap = (Map<String, List<CustomConditionBelowBean.DataBean>>) intent.getSerializableExtra("custom_condition");
        if (mxData != null) {
            LogUtils.i("=======" + mxData.size());
            initList();
        }
        // The close button, the result list, the drawer and the launcher are set up whether or not
        // any fields arrived.
        initCancel();
        initResultRecyclerView();
        initDrawerLayout();
        initTableSelectLauncher();

    }

    /**
     * 初始化ActivityResult启动器
     */
    private void initTableSelectLauncher() {
        // The callback only acts on RESULT_OK with data. Backing out of the table screen leaves
        // both the field and savedTableSelectedItems unchanged.
        tableSelectLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            List<Map<String, Object>> selectedItems = (List<Map<String, Object>>) data.getSerializableExtra("selectedItems");
                            List<Map<String, Object>> fieldsList = (List<Map<String, Object>>) data.getSerializableExtra("fieldsList");
                            // The mode comes from the returned intent, not from this activity's
                            // isMultipleSelect, so the table screen's answer decides how the
                            // result is written.
                            boolean isMultipleSelectResult = data.getBooleanExtra("isMultipleSelect", false);

                            handleTableSelectResult(selectedItems, fieldsList, isMultipleSelectResult);
                        }
                    }
                }
        );
    }

    /**
     * 初始化关闭按钮
     */
    private void initCancel() {
        // Closes without calling setResult, so the caller receives no field data.
        binding.ivTopRightCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.anim_act_exit);
            }
        });
    }

    /***
     * 初始化筛选结果列表
     */
    private void initResultRecyclerView() {
        // The radio group switches the drawer between showing all results and showing only the
        // checked ones.
        binding.radiogroup.setOnCheckedChangeListener(this);//点击的监听
        LinearLayoutManager managers = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(managers);
        resultAdapter = new QueryConditionFilterAdapter(resultList);//主表字段数据
        binding.rcvResult.setAdapter(resultAdapter);

        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off. Load-more pages forward, and a reload to page 1 only
        // happens when search or showCustomFilter call onRefresh directly.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The clicked entity comes from the adapter's current list, which can be the
                // filtered "checked only" list instead of resultList.
                CommonFilterEntity.EntitiesDTO clicked = (CommonFilterEntity.EntitiesDTO) baseQuickAdapter.getData().get(position);
                // Multi-select only flips the clicked item; the other items keep their check
                // state.
                if (isMultipleSelect) {//多选的
                    boolean check = clicked.isCheck();
                    clicked.setCheck(!check);
                    resultAdapter.notifyItemChanged(position);
                } else {
                    // Single-select clears every check and then flips the clicked item. Example:
                    // item 2 is checked and item 2 is clicked, so check is true, everything is
                    // cleared and item becomes null. Clicking item 3 instead leaves only item 3
                    // checked and stores it in item.
                    boolean check = clicked.isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    clicked.setCheck(!check);
                    item = check ? null : clicked;
                    resultAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化抽拉主表字段筛选
     */
    private void initDrawerLayout() {
        // The keyboard's search action starts the same search as the search button; other editor
        // actions are left to the system by returning false.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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

            // Each time the drawer opens it shows the "all" view and clears the search text. The
            // first page has already been loaded at this point, so the reset keyword only affects
            // later requests.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                keyword = "";
            }

            // Closing the drawer resets the paging and the single choice, so the next linked-query
            // lookup starts at page 1 with nothing picked.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
                index = 1;
                item = null;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // These three views route to the onClick switch below.
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * 搜素
     */
    public void search() {
        // Hides the keyboard before reloading so the result list is not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Switches to the "all" view first so the reloaded page lands in the list being shown.
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        // onRefresh resets index to 1 and empties resultList before requesting, so the search
        // replaces the earlier results instead of appending to them.
        onRefresh(binding.srCondition);
    }

    /**
     * 初始化数据，以及功能
     */
    private void initList() {
        // A new hidden-field list is made each time; the iterator is needed because hidden rows
        // are removed from mxData during the loop.
        mList = new ArrayList<>();
        Iterator<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> iterator = mxData.iterator();
        while (iterator.hasNext()) {
            CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean = iterator.next();
            // Dropdown options are attached only to FEDITTYPE "4" rows that have an entry in
            // conditionMap; other rows are left without options.
            if (conditionMap != null) {
                String customCode = bean.getFFIELDNAME();
                if ("4".equals(bean.getFEDITTYPE())) {
                    //下拉框
                    if (conditionMap.containsKey(bean.getFFIELDNAME())) {
                        List<CustomConditionBelowBean.DataBean> customConditionBeanList = conditionMap.get(customCode);
                        bean.setConditionList(customConditionBeanList);
                    }
                }

            }
            // Fills default values before the visibility check, so hidden fields get them too.
            // "USERNAME" takes the logged-in user's name (nothing happens if there is no user
            // info), "UserID" takes UserManager.getSYUserCode(), and "DATE" takes today's date.
            // "0" and "1" prefix the display name, so FDISPLYNAME "审核" with FDEFAULT "1" gets
            // valueName "已审核" and value "1".
            String fdefault = bean.getFDEFAULT();
            String fdisplyname = bean.getFDISPLYNAME();
            if ("USERNAME".equals(fdefault)) {
                UserInfoEntity userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                    if (entity != null) {
                        bean.setValueName(entity.getUserName());
                        bean.setValue(entity.getUserName());
                    }
                }
            } else if ("UserID".equals(fdefault)) {
                bean.setValueName(UserManager.getSYUserCode());
                bean.setValue(UserManager.getSYUserCode());
            } else if ("DATE".equals(fdefault)) {
                bean.setValueName(DateUtils.getToday());
                bean.setValue(DateUtils.getToday());
            } else if ("0".equals(fdefault)) {
                bean.setValueName("未" + fdisplyname);
                bean.setValue("0");
            } else if ("1".equals(fdefault)) {
                bean.setValueName("已" + fdisplyname);
                bean.setValue("1");
            }
            // setType stores 1 for text-box rows (FEDITTYPE "0") and 0 for all others, for
            // CustomAddMiAdapter.
            if ("0".equals(bean.getFEDITTYPE())) {
                bean.setType(1);
            } else {
                bean.setType(0);
            }
            // View mode 0 forces FISEDIT to "0", which makes the click handler below ignore every
            // row.
            if (viewType == 0) {//不可编辑
                bean.setFISEDIT("0");
            }
            // Hidden rows leave the adapter's list but keep their defaults in mList, and the
            // confirm step adds them back.
            if ("0".equals(bean.getFISVIEW())) {//不显示的字段移到mList
                mList.add(bean);
                iterator.remove();
            }

        }
        LogUtils.i("处理后的明细数量==" + mxData.size());
        binding.rvCustomMx.setLayoutManager(new LinearLayoutManager(this));
        // Built after the loop, so the adapter only ever sees visible rows.
        mainAdapter = new CustomAddMiAdapter(mxData);//主表
        mainAdapter.setViewType(viewType);
        binding.rvCustomMx.setAdapter(mainAdapter);

        // 添加RecyclerView点击事件监听
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is this same visible-row list, so the cast holds.
                List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> data = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) adapter.getData();
                // Guards against a click position past the end of the list.
                if (data != null && data.size() > position) {
                    CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean = data.get(position);
                    String fedittype = bean.getFEDITTYPE();
                    title = bean.getFDISPLYNAME();

                    // The row's value TextView; the popup and date pickers write the chosen label
                    // straight into it.
                    TextView textView = (TextView) adapter.getViewByPosition(position, R.id.tv_value);
                    String fisedit = bean.getFISEDIT();

                    // A row only reacts when the screen mode is 1 or 2 and the row has FISEDIT
                    // "1". Text boxes are edited inside the adapter, so FEDITTYPE "0" does nothing
                    // here.
                    if ((viewType == 1 || viewType == 2) && "1".equals(fisedit)) {
                        if (!"0".equals(fedittype)) {//文本框不处理
                            if ("1".equals(fedittype)) {//关联查询
                                // The previous row is kept only so it can be compared with the new
                                // one below.
                                CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean lastSelect = documentMainSelect;
                                documentMainSelect = bean;
                                fpid = bean.getFPID();
                                selectIndex = position;
                                glsjid = bean.getFACTION();
                                // The filter and keyword are reset so a condition built for the
                                // previous field is never sent for this one.
                                filterConditions = null;
                                keyword = "";
                                searchCode = bean.getFFIELDNAME();
                                // FACTIONTYPE "1" selects multi-select for this field.
                                boolean newIsMultipleSelect = "1".equals(bean.getFACTIONTYPE());

                                // 检查是否需要清空保存的选择数据
                                // 条件：切换到不同的选择框，或者选择模式发生了变化
                                if (lastSelect == null || 
                                    !bean.getFFIELDNAME().equals(lastSelect.getFFIELDNAME()) ||
                                    isMultipleSelect != newIsMultipleSelect) {
                                    // 切换了选择框或者选择模式发生了变化，清空之前保存的选择数据
                                    savedTableSelectedItems = null;
                                }

                                // Assigned only after the comparison above, because that
                                // comparison needs the previous mode. Example: clicking the same
                                // field twice in the same mode keeps the saved table selection.
                                isMultipleSelect = newIsMultipleSelect;

                                // Starts the chain: filter config, then showCustomFilter, then
                                // onRefresh, then getCondition, then showCustomCondition, which
                                // opens the drawer or the table.
                                getConditionZb();

                            } else if ("2".equals(fedittype)) {//弹框选择
                                // Edit type 2 offers two fixed options valued "0" and "1",
                                // labelled with the same 未/已 prefixes initList uses for defaults.
                                List<VisitType> visitTypes = new ArrayList<>();
                                visitTypes.add(new VisitType("未" + title, "0"));
                                visitTypes.add(new VisitType("已" + title, "1"));
                                showChoosePaymentView(visitTypes, title, textView, bean);
                            } else if ("3".equals(fedittype)) {//时间控制
                                // Always opens in single mode, so year, month and day are shown.
                                setDate(textView, true, bean);
                            } else if ("4".equals(fedittype)) {//下拉框
                                // Edit type 4 lists the options attached in initList; a click does
                                // nothing when no options were attached.
                                List<CustomConditionBelowBean.DataBean> conditionList = bean.getConditionList();
                                if (conditionList != null) {
                                    List<VisitType> visitTypes = new ArrayList<>();
                                    for (CustomConditionBelowBean.DataBean dataBean : conditionList) {
                                        // Each option's FDISPLYNAME becomes the label and its
                                        // FFIELDNAME becomes the stored value.
                                        visitTypes.add(new VisitType(dataBean.getFDISPLYNAME(), dataBean.getFFIELDNAME()));
                                    }
                                    showChoosePaymentView(visitTypes, title, textView, bean);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Cancel and confirm go through onClick; they are only wired when initList runs.
        binding.tvCustomCancel.setOnClickListener(this);
        binding.tvCustomConfirm.setOnClickListener(this);
    }

    /**
     * Shows a bottom date picker and writes the chosen date into the TextView and into the bean's
     * value and valueName. singleTime turns on the year wheel and selects DateUtils.getDate;
     * otherwise the picker shows only month and day and the text comes from getDateMonthAndDay.
     * Hour, minute and second are never shown.
     */
    public void setDate(TextView dialog_btn, boolean singleTime, CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean queryFieldsBean) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // The flags line up with the labels set below: year, month, day, hour, minute, second.
        boolean[] type = new boolean[]{singleTime, true, true, false, false, false};
        Resources res = getResources();
        //时间选择器，注意：月份是从0开始的
        startDate.set(2013, 0, 1);
        // Month 11 means December because Calendar months start at 0. The picker opens on the
        // current time (selectedDate).
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(CustomAdd1Activity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String valueName;
                if (singleTime) {
                    valueName = DateUtils.getDate(date);
                } else {
                    valueName = DateUtils.getDateMonthAndDay(date);
                }
                dialog_btn.setText(valueName);
                queryFieldsBean.setValue(valueName);
                queryFieldsBean.setValueName(valueName);
            }
        })
                .setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(this, 6.0F))//滚轮文字大小
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(res.getColor(R.color.them_blue))
                .setCancelColor(res.getColor(R.color.text_color_3F87FF))
                .setBgColor(res.getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Runs in dialog mode. The picker is only restyled and shown when getDialog returns a
        // dialog; otherwise nothing appears.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width and pins it to the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker lightly.
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }


    /**
     * 字段底部弹框
     */
    private void showChoosePaymentView(List<VisitType> paymentList, String title, TextView tvBottom, CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean queryFieldsBean) {
        // The popup shows only the labels and returns the tapped index as id, so pList must keep
        // paymentList's order for that index to find the right option.
        List<String> pList = new ArrayList<>();
        for (VisitType payment : paymentList) {
            pList.add(payment.getLabel());
        }
        // XPopup builds and hosts the custom bottom popup.
        BottomChoosePopupWindow bottomPopupWindow = (BottomChoosePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomChoosePopupWindow(this, pList, "请选择" + title));
        bottomPopupWindow.show();
        // On confirm, the option's label goes into the TextView and valueName, and its value goes
        // into value.
        bottomPopupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String name, int id) {
                VisitType visitType = paymentList.get(id);
                tvBottom.setText(visitType.getLabel());
                queryFieldsBean.setValue(visitType.getValue());
                queryFieldsBean.setValueName(visitType.getLabel());
            }
        });
    }


    /**
     * 展示筛选条件 查询字段
     *
     * @param customFilterBean
     */
    public void showCustomFilter(CustomFilterBean customFilterBean) {
        // Builds filterConditions from the filter config for the current linked-query row, then
        // reloads page 1. When the response, mainfields or documentMainSelect is null, it returns
        // early and no list request is made.
        if (customFilterBean != null) {
            if (mainfields != null) {
                if (documentMainSelect == null) {//没有配置关联查询
                    return;
                }
                LogUtils.json(mainfields);
                List<CustomFilterBean.DataBean> filterData = customFilterBean.getData();
                LogUtils.json(filterData);
                filterConditions = new StringBuilder();
                // Only filter rows whose FCODE matches the clicked field's FFIELDNAME contribute
                // conditions.
                for (CustomFilterBean.DataBean bean : filterData) {
                    String fsource = bean.getFsource();//关联字段数据来源
                    String ftjcode = bean.getFTJCODE();
                    //查询字段
                    if (documentMainSelect.getFFIELDNAME().equals(bean.getFCODE())) {
                        // Source "0" takes the value from the main-table field whose FFIELDNAME
                        // equals FVALUE, and always uses "=". Empty main values are skipped.
                        // Example: FTJCODE "WH", FVALUE "CK", main field CK = "A01" gives WH =
                        // 'A01'.
                        if ("0".equals(fsource)) {
                            for (CustomDocDetailBean.DataBean.MainfieldsBean fieldsBean : mainfields) {
                                String ffieldname = fieldsBean.getFFIELDNAME();
                                if (ffieldname != null) {
                                    if (ffieldname.equals(bean.getFVALUE())) {
                                        String value = fieldsBean.getValue();
                                        if (!TextUtils.isEmpty(value)) {
                                            // 单引号转义，避免值破坏筛选语句
                                            String condition = ftjcode + " = '" + value.replace("'", "''") + "'";
                                            // " AND " goes only between conditions, never before
                                            // the first one.
                                            if (filterConditions.length() > 0) {
                                                filterConditions.append(" AND ");
                                            }
                                            filterConditions.append(condition);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Other sources compare against FVALUE itself, using the operator
                            // given by the FWHERE code; an unknown code is left in place
                            // unchanged. Example: FWHERE "4", FVALUE "10", FTJCODE "QTY" gives QTY
                            // >= '10'. A null value becomes ''.
                            String relation = bean.getFWHERE();
                            String value = bean.getFVALUE();
                            //0=等于；1=大于；2=小于；3=不等于；4=大于等于；5=小于等于；6=包含
                            if ("0".equals(relation)) {
                                relation = "=";
                            } else if ("1".equals(relation)) {
                                relation = ">";
                            } else if ("2".equals(relation)) {
                                relation = "<";
                            } else if ("3".equals(relation)) {
                                relation = "<>";
                            } else if ("4".equals(relation)) {
                                relation = ">=";
                            } else if ("5".equals(relation)) {
                                relation = "<=";
                            } else if ("6".equals(relation)) {
                                relation = "IN";
                            }
                            String condition = ftjcode + " " + relation + " '" + (value == null ? "" : value.replace("'", "''")) + "'";
                            if (filterConditions.length() > 0) {
                                filterConditions.append(" AND ");
                            }
                            filterConditions.append(condition);
                        }
                    }
                }
                // Reloads from page 1 even when no filter row matched; the list request then
                // carries an empty builder.
                onRefresh(binding.srCondition);
            }

        }
    }

    /**
     * 筛选的条件是否符合条件
     *
     * @param mainfields
     * @param ffieldname
     * @return
     */
    private boolean checkCondition(List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfields, String ffieldname) {
        for (CustomDocDetailBean.DataBean.MainfieldsBean fieldsBean : mainfields) {
            if (ffieldname != null) {
                if (ffieldname.equals(fieldsBean.getFFIELDNAME())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Entry point for load-more and refresh; it loads the page held in index with the current
     * filter and keyword.
     */
    public void getList() {
        getCondition();
    }

    /**
     * 获取筛选条件
     */
    private void getConditionZb() {
        // Fetches the filter configuration for fpid and hands it to showCustomFilter. On failure
        // nothing further happens, so neither the drawer nor the table opens.
        new CustomDocmentModel().getCustomFilter(fpid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomFilterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomFilterBean bean) {
                        showCustomFilter(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取筛选条件
     */
    private void getCondition() {
        // Shows the loading indicator; onFailure and onFinish hide it.
        baseShowLoading("");
        // Sends fpid, glsjid, the filter text ("" when none), the page index as a string, a fixed
        // "15" and the keyword.
        new CustomDocmentModel().getCustomCondition(fpid, glsjid, filterConditions == null ? "" : filterConditions.toString(), "" + index, "15", keyword)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Map<String, Object> bean) {
                        showCustomCondition(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        // A failed request marks both load-more and refresh as failed, so the list
                        // shows them as unsuccessful.
                        binding.srCondition.finishLoadMore(false);
                        binding.srCondition.finishRefresh(false);
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Ends the loading state and any refresh or load-more in progress.
                        baseHideLoading();
                        binding.srCondition.finishRefresh();
                        binding.srCondition.finishLoadMore();
                    }
                });
    }

    /**
     * 表格或者侧拉弹框显示
     *
     * @param map
     */
    public void showCustomCondition(Map<String, Object> map) {
        // The response holds "data" and "totalCount". Inside "data", "Controlfields" describes the
        // columns and "data" holds the rows. totalCount must be present and deserialized as a
        // Double for the unboxing to work.
        if (map != null) {
            Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
            double count = (Double) map.get("totalCount");
            if (dataMap == null) {
                return;
            }
            List<Map<String, Object>> fieldsList = (List<Map<String, Object>>) dataMap.get("Controlfields");
            List<Map<String, Object>> valueMap = (List<Map<String, Object>>) dataMap.get("data");
            if (fieldsList != null) {
                if (valueMap != null) {
                    // The column count picks the display: exactly two columns (code and name) use
                    // the drawer, more than two open the table screen, and fewer than two show
                    // nothing.
                    if (fieldsList.size() == 2) {
                        //侧拉弹框显示
                        showDrawerLayout(fieldsList, valueMap, count);
                    } else if (fieldsList.size() > 2) {
                        //表格弹框显示
                        showTableDialog(fieldsList, valueMap, count);
                    }
                }
            }
        }
    }

    /**
     * 显示侧拉抽屉
     *
     * @param fieldsList
     * @param valueMap
     */
    private void showDrawerLayout(List<Map<String, Object>> fieldsList, List<Map<String, Object>> valueMap, double count) {
        // The drawer is opened only for page 1; later pages just append to the open drawer.
        binding.tvTitle.setText(title);
        if (index == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        LogUtils.i("=============" + count);
        // A page is accepted while index <= (int) totalCount. Example: totalCount 3.0 accepts
        // index 1, 2 and 3, moving index to 4. The next load-more falls to the else branch, which
        // resets the no-more-data state.
        if (index <= (int) count) {//判断是否还有更多
            index += 1;
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = new ArrayList<>();
            for (Map<String, Object> param : valueMap) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                if (fieldsList.size() > 0) {
                    // Column 0's FFIELDNAME names the code key in each row and column 1's names
                    // the name key. Example: columns DM and MC with row {DM:"01", MC:"A"} give
                    // code "01" and name "A".
                    entitiesDTO.setCode((String) param.get((String) fieldsList.get(0).get("FFIELDNAME")));
                }
                if (fieldsList.size() > 1) {
                    entitiesDTO.setName((String) param.get((String) fieldsList.get(1).get("FFIELDNAME")));
                }
                entitiesDTOList.add(entitiesDTO);
            }
            LogUtils.i("条件==" + entitiesDTOList.size());

            if (currentSelectList != null) {
                if (currentSelectList.size() > 0) {
                    for (int i = 0; i < entitiesDTOList.size(); i++) {
                        String code = entitiesDTOList.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            String code2 = currentSelectList.get(j).getCode();
                            if (code.equals(code2)) {
                                entitiesDTOList.get(i).setCheck(true);
                            }
                        }
                    }
                }
            }

            // When the adapter shows resultList, addData appends to that same list. When the
            // "checked only" list is showing, new rows go into resultList only and appear after
            // switching back to "all".
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entitiesDTOList);
            } else {
                resultList.addAll(entitiesDTOList);
            }
            resultAdapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the empty layout and marks refresh and load-more as
            // failed.
            if (index == 1) {
                resultAdapter.setEmptyView(R.layout.base_empty);
                binding.srCondition.finishLoadMore(false);
                binding.srCondition.finishRefresh(false);
            } else {
                binding.srCondition.resetNoMoreData();
            }
        }

    }

    /**
     * 显示表格弹框 - 跳转TableSelectActivity
     *
     * @param fieldsList
     * @param valueMap
     */
    private void showTableDialog(List<Map<String, Object>> fieldsList, List<Map<String, Object>> valueMap, double count) {
        // Launches TableSelectActivity only for page 1. valueMap and count are not forwarded; the
        // table screen receives the query parameters, mList and the earlier selection.
        if (index == 1) {
            Intent intent = new Intent(this, TableSelectActivity.class);
            intent.putExtra("fpid", fpid);
            intent.putExtra("glsjid", glsjid);
            intent.putExtra("title", title);
            intent.putExtra("isMultipleSelect", isMultipleSelect);
            intent.putExtra(Constants.DJBH, mDjbh);
            // mList is created as an ArrayList in initList, so the Serializable cast holds.
            intent.putExtra("mList",(Serializable) mList);
            intent.putExtra("filterConditions", filterConditions != null ? filterConditions.toString() : "");

            // 只传递保存的选择数据（如果有的话）
            if (savedTableSelectedItems != null && !savedTableSelectedItems.isEmpty()) {
                intent.putExtra("savedSelectedItems", (Serializable) savedTableSelectedItems);
            }

            tableSelectLauncher.launch(intent);
            overridePendingTransition(R.anim.anim_act_enter, R.anim.stay);
        }
    }

    /**
     * 处理TableSelectActivity返回的结果
     */
    private void handleTableSelectResult(List<Map<String, Object>> selectedItems,
                                         List<Map<String, Object>> fieldsList,
                                         boolean isMultipleSelect) {
        // 更新保存的选择数据
        if (selectedItems != null && !selectedItems.isEmpty()) {
            // Copies the returned selection. A null or empty result clears the saved selection
            // even when nothing else changes below.
            savedTableSelectedItems = new ArrayList<>(selectedItems);
        } else {
            savedTableSelectedItems = null;
        }

        // The row is only updated when the selection is non-empty and the column list came back.
        if (selectedItems != null && !selectedItems.isEmpty() && fieldsList != null) {
            // selectIndex still points at the linked-query row clicked before the table opened.
            CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean = mainAdapter.getData().get(selectIndex);

            if (isMultipleSelect) {
                // 多选模式

                // 记录选择的值和显示名称
                StringBuilder selectedValues = new StringBuilder();
                // Values and names are joined in parallel with commas. Example: items {DM:"01",
                // MC:"A"} and {DM:"02", MC:"B"} give value "01,02" and names "A,B". With KISVIEW
                // "1" the display becomes "A(01),B(02)".
                StringBuilder selectedNames = new StringBuilder();

                // 遍历选中的项，用逗号分割
                for (int i = 0; i < selectedItems.size(); i++) {
                    Map<String, Object> item = selectedItems.get(i);
                    if (fieldsList.size() > 0) {
                        String code = (String) fieldsList.get(0).get("FFIELDNAME");
                        String codeValue = item.get(code) != null ? String.valueOf(item.get(code)) : "";
                        if (i > 0) selectedValues.append(",");
                        selectedValues.append(codeValue);
                    }

                    if (fieldsList.size() > 1) {
                        String name = (String) fieldsList.get(1).get("FFIELDNAME");
                        String nameValue = item.get(name) != null ? String.valueOf(item.get(name)) : "";
                        if (i > 0) selectedNames.append(",");
                        selectedNames.append(nameValue);
                    }
                }

                // 设置主控字段的选择结果
                bean.setValue(selectedValues.toString());
                // 主表字段如果配置了显示名称(1显示0隐藏)
                String kisview = bean.getKISVIEW();
                // KISVIEW "1" shows each item as name(code) instead of the name alone.
                if ("1".equals(kisview)) {
                    // 显示名称(代码)
                    StringBuilder displayText = new StringBuilder();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        Map<String, Object> item = selectedItems.get(i);
                        if (fieldsList.size() > 0 && fieldsList.size() > 1) {
                            Map<String, Object> codeField = fieldsList.get(0);
                            Map<String, Object> nameField = fieldsList.get(1);
                            String code = (String) codeField.get("FFIELDNAME");
                            String name = (String) nameField.get("FFIELDNAME");
                            String codeValue = item.get(code) != null ? String.valueOf(item.get(code)) : "";
                            String nameValue = item.get(name) != null ? String.valueOf(item.get(name)) : "";
                            if (i > 0) displayText.append(",");
                            displayText.append(nameValue).append("(").append(codeValue).append(")");
                        }
                    }
                    bean.setValueName(displayText.toString());
                } else {
                    bean.setValueName(selectedNames.toString());
                }

                // 移除该字段之前生成的明细字段
                Iterator<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> oldIterator = mList.iterator();
                // Removes the copies from an earlier selection of this field, so choosing again
                // replaces them instead of adding more.
                while (oldIterator.hasNext()) {
                    if (TextUtils.equals(bean.getFFIELDNAME(), oldIterator.next().getFFIELDNAME())) {
                        oldIterator.remove();
                    }
                }
                // 为每个选中的项创建一个新的字段对象并添加到mList
                for (Map<String, Object> item : selectedItems) {
                    // Makes one copy of the row per selected item. The copy keeps the row's
                    // configuration and takes that item's code as its value; confirm later turns
                    // each copy into one result row.
                    CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean newBean = new CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean();
                    // 复制原字段的所有属性
                    copyFieldProperties(bean, newBean);

                    // 设置具体的值
                    if (fieldsList.size() > 0) {
                        String code = (String) fieldsList.get(0).get("FFIELDNAME");
                        String codeValue = item.get(code) != null ? String.valueOf(item.get(code)) : "";
                        newBean.setValue(codeValue);
                    }

                    if (fieldsList.size() > 1) {
                        String name = (String) fieldsList.get(1).get("FFIELDNAME");
                        String nameValue = item.get(name) != null ? String.valueOf(item.get(name)) : "";
                        // 根据KISVIEW设置显示值
                        if ("1".equals(kisview)) {
                            String codeValue = fieldsList.size() > 0 ? String.valueOf(item.get((String) fieldsList.get(0).get("FFIELDNAME"))) : "";
                            newBean.setValueName(nameValue + "(" + codeValue + ")");
                        } else {
                            newBean.setValueName(nameValue);
                        }
                    }
                    // 多选添加进mList集合
                    if ("DJBH".equals(newBean.getFFIELDNAME())) {
                        // A copy for a DJBH field that has no value takes mDjbh.
                        if (TextUtils.isEmpty(newBean.getValue()) && !TextUtils.isEmpty(mDjbh)) {
                            newBean.setValue(mDjbh);
                            newBean.setValueName(mDjbh);
                        }

                    }
                    mList.add(newBean);
                    // 根据查询主表字段，查询从表是否是有联动
                    if (fieldsList.size() > 0) {
                        String code = (String) fieldsList.get(0).get("FFIELDNAME");
                        String codeValue = item.get(code) != null ? String.valueOf(item.get(code)) : "";
                        // A linkage request is sent for each item. Responses overwrite the same
                        // visible rows, so the last response to arrive decides their values.
                        getEelevanceData(newBean.getFFIELDNAME(), codeValue);
                    }
                }
                // 通知适配器更新显示
                mainAdapter.notifyItemChanged(selectIndex);
            } else {
                // 单选模式
                Map<String, Object> result = selectedItems.get(0);
                // Single mode uses only the first returned item.
                if (fieldsList.size() > 0) {
                    String code = (String) fieldsList.get(0).get("FFIELDNAME");
                    String codeValue = result.get(code) != null ? String.valueOf(result.get(code)) : "";
                    bean.setValue(codeValue);
                }
                if (fieldsList.size() > 1) {
                    String name = (String) fieldsList.get(1).get("FFIELDNAME");
                    String nameValue = result.get(name) != null ? String.valueOf(result.get(name)) : "";
                    // 主表字段如果配置了显示名称(1显示0隐藏)
                    String kisview = bean.getKISVIEW();
                    // The same KISVIEW rule as above: "1" gives name(code).
                    if ("1".equals(kisview)) {
                        // 显示名称(代码)
                        String codeValue = fieldsList.size() > 0 ? String.valueOf(result.get((String) fieldsList.get(0).get("FFIELDNAME"))) : "";
                        bean.setValueName(nameValue + "(" + codeValue + ")");
                    } else {
                        bean.setValueName(nameValue);
                    }
                }
                // The linkage request uses the picked item's code.
                if (fieldsList.size() > 0) {
                    String code = (String) fieldsList.get(0).get("FFIELDNAME");
                    String codeValue = result.get(code) != null ? String.valueOf(result.get(code)) : "";
                    // 根据查询主表字段，查询从表是否是有联动
                    getEelevanceData(bean.getFFIELDNAME(), codeValue);
                }
                // 通知适配器更新显示
                mainAdapter.notifyItemChanged(selectIndex);
            }
        }
    }

    /**
     * 复制字段的配置属性（不含值）
     *
     * @param bean
     * @param newBean
     */
    private void copyFieldProperties(
            CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean,
            CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean newBean) {
        // Copies every configuration property but not value or valueName, so the copy has no value
        // until the caller sets one. onClick repeats the same setters inline for the drawer and
        // confirm copies, so a new bean property needs adding in all three places.
        newBean.setFFIELDNAME(bean.getFFIELDNAME());
        newBean.setFDISPLYNAME(bean.getFDISPLYNAME());
        newBean.setFFIELDTYPE(bean.getFFIELDTYPE());
        newBean.setFEDITTYPE(bean.getFEDITTYPE());
        newBean.setFNEED(bean.getFNEED());
        newBean.setFISEDIT(bean.getFISEDIT());
        newBean.setFISVIEW(bean.getFISVIEW());
        newBean.setKISVIEW(bean.getKISVIEW());
        newBean.setFPID(bean.getFPID());
        newBean.setFACTION(bean.getFACTION());
        newBean.setGLSJLX(bean.getGLSJLX());
        newBean.setFACTIONTYPE(bean.getFACTIONTYPE());
        newBean.setFDEFAULT(bean.getFDEFAULT());
        newBean.setFFORMAT(bean.getFFORMAT());
        newBean.setFLAYOUT(bean.getFLAYOUT());
        newBean.setFEDITORDER(bean.getFEDITORDER());
        newBean.setFISAMOUNT(bean.getFISAMOUNT());
        newBean.setGRIDVIEWSIZE_W(bean.getGRIDVIEWSIZE_W());
        newBean.setGSNAME(bean.getGSNAME());
        newBean.setType(bean.getType());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer's refresh layout triggers paging; the next page is whatever index holds.
        if (refreshLayout == binding.srCondition) {

            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the page and the no-more-data flag and clears the old results before requesting
        // page 1, so the new rows do not mix with the earlier ones.
        index = 1;
        binding.srCondition.resetNoMoreData();
        clearList();
        getList();
    }

    /**
     * 刷新数据
     */
    public void clearList() {
        // resultAdapter may still be null if this runs before initResultRecyclerView.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 对应的点击事件
     *
     * @param v
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.tv_custom_cancel:
                // Closes without a result, so the caller receives nothing.
                finish();
                overridePendingTransition(0, R.anim.anim_act_exit);
                break;
            case R.id.tv_custom_confirm:
                // Only visible rows are checked, and hidden mList fields are never validated. The
                // first empty required row stops the confirm with "请输入" for text boxes or "请选择"
                // for other rows, followed by its display name.
                List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> data = mainAdapter.getData();
                for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : data) {
                    String fneed = bean.getFNEED();
                    String value = bean.getValue();
                    String fedittype = bean.getFEDITTYPE();
                    if (TextUtils.isEmpty(value)) {
                        if ("1".equals(fneed)) {//必填
                            String content = "0".equals(fedittype) ? "请输入" : "请选择";
                            ToastUtils.showShort(content + bean.getFDISPLYNAME());
                            return;
                        }
                    }
                }
                //验证是否有明细需要重复
                if (mList != null && !mList.isEmpty()) {
                    // 找到第一个是明细主控字段的FFIELDNAME
                    String masterFieldName = null;
                    // The master field is the first hidden entry with FACTIONTYPE "1"; in practice
                    // these are the copies multi-select added.
                    for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean field : mList) {
                        if ("1".equals(field.getFACTIONTYPE())) {
                            masterFieldName = field.getFFIELDNAME();
                            break;
                        }
                    }
                    // Without a master field the flat-list branch below runs instead.
                    if (masterFieldName != null) {
                        // All entries with the master's name, one for each selected value.
                        List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detailList = new ArrayList<>();
                        //先拼接主控字段的大集合
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean field : mList) {
                            if (masterFieldName.equals(field.getFFIELDNAME())) {
                                detailList.add(field);
                            }
                        }
                        List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> resultLists = new ArrayList<>();
                        // 每条明细包含显示字段和不显示的字段（主控字段除外）
                        List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> rowFields = new ArrayList<>(data);
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean field : mList) {
                            if (!masterFieldName.equals(field.getFFIELDNAME())) {
                                rowFields.add(field);
                            }
                        }
                        // Each master entry produces one result row. Example: visible rows DJBH,
                        // SP (value "01,02") and SL, with hidden copies SP "01" and SP "02", give
                        // two rows. Each row has DJBH, SP and SL, with SP set to "01" in the first
                        // and "02" in the second.
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean masterLuxuryField : detailList) {
                            // 每个主控字段的值生成一条明细
                            List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> tempList = new ArrayList<>();
                            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean find : rowFields) {
                                // 创建一个新的DetaillistfieldsBean对象，复制原对象的所有属性
                                CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean copiedField = new CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean();
                                copiedField.setFFIELDNAME(find.getFFIELDNAME());
                                copiedField.setFDISPLYNAME(find.getFDISPLYNAME());
                                copiedField.setFFIELDTYPE(find.getFFIELDTYPE());
                                copiedField.setFEDITTYPE(find.getFEDITTYPE());
                                copiedField.setFNEED(find.getFNEED());
                                copiedField.setFISEDIT(find.getFISEDIT());
                                copiedField.setFISVIEW(find.getFISVIEW());
                                copiedField.setKISVIEW(find.getKISVIEW());
                                copiedField.setFPID(find.getFPID());
                                copiedField.setFACTION(find.getFACTION());
                                copiedField.setGLSJLX(find.getGLSJLX());
                                copiedField.setFACTIONTYPE(find.getFACTIONTYPE());
                                copiedField.setFDEFAULT(find.getFDEFAULT());
                                copiedField.setFFORMAT(find.getFFORMAT());
                                copiedField.setFLAYOUT(find.getFLAYOUT());
                                copiedField.setFEDITORDER(find.getFEDITORDER());
                                copiedField.setFISAMOUNT(find.getFISAMOUNT());
                                copiedField.setGRIDVIEWSIZE_W(find.getGRIDVIEWSIZE_W());
                                copiedField.setGSNAME(find.getGSNAME());
                                copiedField.setType(find.getType());
                                // Only the master field takes the entry's value; every other field
                                // keeps its shared value.
                                if (masterFieldName.equals(find.getFFIELDNAME())) {
                                    copiedField.setValue(masterLuxuryField.getValue());
                                    copiedField.setValueName(masterLuxuryField.getValueName());
                                } else {
                                    copiedField.setValue(find.getValue());
                                    copiedField.setValueName(find.getValueName());
                                }
                                tempList.add(copiedField);
                            }
                            // In each row, the first DJBH field falls back to mDjbh when it is
                            // empty.
                            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean field : tempList) {
                                if ("DJBH".equals(field.getFFIELDNAME())) {
                                    if (TextUtils.isEmpty(field.getValue()) && !TextUtils.isEmpty(mDjbh)) {
                                        field.setValue(mDjbh);
                                        field.setValueName(mDjbh);
                                    }
                                    break;
                                }
                            }
                            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean field : tempList) {
                                if ("DJBH".equals(field.getFFIELDNAME())) {
                                    if (TextUtils.isEmpty(field.getValue()) && !TextUtils.isEmpty(mDjbh)) {
                                        field.setValue(mDjbh);
                                        field.setValueName(mDjbh);
                                    }
                                    break;
                                }
                            }
                            resultLists.add(tempList);
                        }
                        // Returns the rows under "mi_list_multiple" with "is_multiple_select" set
                        // to true, using result code 200.
                        Intent intent = new Intent();
                        intent.putExtra("mi_list_multiple", (Serializable) resultLists);// 直接传递二维集合
                        intent.putExtra("is_multiple_select", true);// 标识为多选
                        setResult(200, intent);
                        finish();
                        overridePendingTransition(0, R.anim.anim_act_exit);


                    } else {
                        //添加进数量
                        data.addAll(mList);
                        // Hidden fields are appended to the adapter's own list just before
                        // finishing. Only the first DJBH field gets the mDjbh fallback.
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : data) {
                            if ("DJBH".equals(bean.getFFIELDNAME())) {
                                if (TextUtils.isEmpty(bean.getValue()) && !TextUtils.isEmpty(mDjbh)) {
                                    bean.setValue(mDjbh);
                                    bean.setValueName(mDjbh);
                                }
                                break;
                            }
                        }
                        Intent intent = new Intent();
                        // Flat result: visible and hidden fields in one list under "mi_list".
                        intent.putExtra("mi_list", (Serializable) data);
                        setResult(200, intent);
                        finish();
                        overridePendingTransition(0, R.anim.anim_act_exit);
                    }
                } else {
                    //添加进数量
                    for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : data) {
                        // With no hidden fields, only the visible rows are returned, with the same
                        // DJBH fallback.
                        if ("DJBH".equals(bean.getFFIELDNAME())) {
                            if (TextUtils.isEmpty(bean.getValue()) && !TextUtils.isEmpty(mDjbh)) {
                                bean.setValue(mDjbh);
                                bean.setValueName(mDjbh);
                            }
                            break;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("mi_list", (Serializable) data);
                    setResult(200, intent);
                    finish();
                    overridePendingTransition(0, R.anim.anim_act_exit);
                }

                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                // Clears the results and closes the drawer; onDrawerClosed then resets index and
                // item.
                isDrawer = false;
                resultList.clear();
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Checked items are collected from resultList rather than from the adapter's
                // current list, so items checked while "checked only" was showing are included,
                // since both lists hold the same objects.
                if (isMultipleSelect) {
                    // 多选模式处理
                    List<CommonFilterEntity.EntitiesDTO> selectedItems = new ArrayList<>();

                    // 收集所有选中的项
                    for (CommonFilterEntity.EntitiesDTO entity : resultList) {
                        if (entity.isCheck()) {
                            selectedItems.add(entity);
                        }
                    }
                    // At least one item must be checked before the drawer can close through
                    // confirm.
                    if (selectedItems.isEmpty()) {
                        ToastUtils.showShort("请至少选择一个选项");
                        return;
                    } else {

                        // 记录选择的值和显示名称
                        StringBuilder selectedValues = new StringBuilder();
                        StringBuilder selectedNames = new StringBuilder();

                        // 遍历选中的项，用逗号分割
                        for (int i = 0; i < selectedItems.size(); i++) {
                            // Codes and names are joined in parallel, with a comma only between
                            // items.
                            CommonFilterEntity.EntitiesDTO entity = selectedItems.get(i);
                            if (i > 0) {
                                selectedValues.append(",");
                                selectedNames.append(",");
                            }
                            selectedValues.append(entity.getCode());
                            selectedNames.append(entity.getName());
                        }
                        // 设置主控字段的选择结果
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : mxData) {
                            // The target row is found by display name matching title, and the
                            // first match wins. The redrawn row is selectIndex.
                            if (bean.getFDISPLYNAME().equals(title)) {
                                bean.setValue(selectedValues.toString());
                                // 主表字段如果配置了显示名称(1显示0隐藏)
                                String kisview = bean.getKISVIEW();
                                if ("1".equals(kisview)) {
                                    // 显示名称(代码)
                                    StringBuilder displayText = new StringBuilder();
                                    for (int i = 0; i < selectedItems.size(); i++) {
                                        CommonFilterEntity.EntitiesDTO entity = selectedItems.get(i);
                                        if (i > 0) {
                                            displayText.append(",");
                                        }
                                        displayText.append(entity.getName()).append("(").append(entity.getCode()).append(")");
                                    }
                                    bean.setValueName(displayText.toString());
                                } else {
                                    bean.setValueName(selectedNames.toString());
                                }
                                // 移除该字段之前生成的明细字段
                                Iterator<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> oldIterator = mList.iterator();
                                // Removes this field's earlier copies before adding new ones, as
                                // in handleTableSelectResult.
                                while (oldIterator.hasNext()) {
                                    if (TextUtils.equals(bean.getFFIELDNAME(), oldIterator.next().getFFIELDNAME())) {
                                        oldIterator.remove();
                                    }
                                }
                                // 为每个选中的项创建一个新的字段对象并添加到mList
                                for (CommonFilterEntity.EntitiesDTO entity : selectedItems) {
                                    // 创建一个新的DetaillistfieldsBean对象
                                    CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean newBean = new CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean();
                                    // 复制原对象的所有属性
                                    newBean.setFFIELDNAME(bean.getFFIELDNAME());
                                    newBean.setFDISPLYNAME(bean.getFDISPLYNAME());
                                    newBean.setFFIELDTYPE(bean.getFFIELDTYPE());
                                    newBean.setFEDITTYPE(bean.getFEDITTYPE());
                                    newBean.setFNEED(bean.getFNEED());
                                    newBean.setFISEDIT(bean.getFISEDIT());
                                    newBean.setFISVIEW(bean.getFISVIEW());
                                    newBean.setKISVIEW(bean.getKISVIEW());
                                    newBean.setFPID(bean.getFPID());
                                    newBean.setFACTION(bean.getFACTION());
                                    newBean.setGLSJLX(bean.getGLSJLX());
                                    newBean.setFACTIONTYPE(bean.getFACTIONTYPE());
                                    newBean.setFDEFAULT(bean.getFDEFAULT());
                                    newBean.setFFORMAT(bean.getFFORMAT());
                                    newBean.setFLAYOUT(bean.getFLAYOUT());
                                    newBean.setFEDITORDER(bean.getFEDITORDER());
                                    newBean.setFISAMOUNT(bean.getFISAMOUNT());
                                    newBean.setGRIDVIEWSIZE_W(bean.getGRIDVIEWSIZE_W());
                                    newBean.setGSNAME(bean.getGSNAME());
                                    newBean.setType(bean.getType());

                                    // 设置具体的值
                                    newBean.setValue(entity.getCode());
                                    // 根据KISVIEW设置显示值
                                    if ("1".equals(kisview)) {
                                        newBean.setValueName(entity.getName() + "(" + entity.getCode() + ")");
                                    } else {
                                        newBean.setValueName(entity.getName());
                                    }
                                    // One copy per checked item is added for the confirm step, and
                                    // each copy sends its own linkage request.
                                    mList.add(newBean);
                                    // 根据查询主表字段，查询从表是否是有联动
                                    getEelevanceData(newBean.getFFIELDNAME(), entity.getCode());
                                }
                                // 通知适配器更新显示
                                mainAdapter.notifyItemChanged(selectIndex);
                                isDrawer = false;
                                binding.drawerLayout.closeDrawer(GravityCompat.END);
                                // Stops after the first matching row.
                                break;
                            }
                        }
                    }
                } else {
                    // With nothing picked, the drawer just closes and the row keeps its value.
                    if (item == null) {
                        isDrawer = false;
                        binding.drawerLayout.closeDrawer(GravityCompat.END);
                        return;
                    }
                    LogUtils.i(title + "====" + item.getName());
                    // The row is again found by title; its value becomes the picked code, and its
                    // display is name(code) when KISVIEW is "1".
                    for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : mxData) {
                        if (bean.getFDISPLYNAME().equals(title)) {
                            bean.setValue(item.getCode());
                            if ("1".equals(bean.getKISVIEW())) {
                                bean.setValueName(item.getName() + "(" + item.getCode() + ")");
                            } else {
                                bean.setValueName(item.getName());
                            }
                            // 根据查询主表字段，查询从表是否是有联动
                            getEelevanceData(bean.getFFIELDNAME(), item.getCode());
                            // 通知适配器更新
                            mainAdapter.notifyItemChanged(selectIndex);
                            isDrawer = false;
                            binding.drawerLayout.closeDrawer(GravityCompat.END);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 根据查询主表字段，查询从表是否是有联动
     *
     * @param fCode  字段名
     * @param fValue 字段值
     */
    private void getEelevanceData(String fCode, String fValue) {
        // Asks the server which fields are linked to fCode = fValue. Each returned pair sets value
        // and valueName on every visible row with that FFIELDNAME and redraws it. Hidden mList
        // fields are not touched, and failures are ignored.
        new CustomDocmentModel().getCustomGl(fpid, fCode, fValue)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomEelevanceBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomEelevanceBean bean) {
                        if (bean != null) {
                            List<CustomEelevanceBean.DataBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                for (CustomEelevanceBean.DataBean dataBean : data) {
                                    String field = dataBean.getField();
                                    for (int i = 0; i < mxData.size(); i++) {
                                        CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean = mxData.get(i);
                                        // Each returned field name must be non-null for this
                                        // comparison.
                                        if (field.equals(detaillistfieldsBean.getFFIELDNAME())) {
                                            detaillistfieldsBean.setValue(dataBean.getValue());
                                            detaillistfieldsBean.setValueName(dataBean.getValue());
                                            LogUtils.i("联动位置=========" + i);
                                            mainAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object bean) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows all results with type 0. radio_two puts the checked items, with type 1,
        // into a new list. setNewData replaces the adapter's list, but the item objects are
        // shared, so clicks in either view change resultList's check flags.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO item = resultList.get(i);
                    if (item.isCheck()) {
                        item.setType(1);
                        entitiesDTOList.add(item);
                    }
                }
                resultAdapter.setNewData(entitiesDTOList);
                break;
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO item) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
