/*
 * Runs the screen that creates a new customer or edits an existing one, with fixed inputs for
 * name, phone, birthday and gender plus a configurable list of extra fields. Setup asks the
 * presenter for extension settings and then the field configuration; the results come back through
 * the contract's view callbacks. Lookup fields open a paged, searchable right-hand drawer, and the
 * chosen row is written back into the field list. Saving builds a field/value JSON array. A new
 * customer then goes through a card-issuing step, which may scan a card with the camera, before
 * the screen closes.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYAddCustomerContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupSendCardPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityAddCustomerBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.model.CustomerFormsModel;
import com.galronex.f8laike.presenter.SYAddCustomerPersenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.custom.CustomAddCustomerAdapter;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.king.camera.scan.CameraScan;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Works as the view side of ISYAddCustomerContract: each presenter request started here is
 * answered by one of the show… or refresh… overrides. The same instance also listens for the
 * drawer's refresh/load-more events, the radio group and plain view clicks.
 */
public class AddCustomerActivity extends XDBaseActivity<ISYAddCustomerContract.View, SYAddCustomerPersenter>
        implements ISYAddCustomerContract.View, OnLoadMoreListener,
        OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set in getLayoutView, so every view access below depends on the base class calling
     * getLayoutView before initViewsAndEvents.
     */
    private ActivityAddCustomerBinding binding;
    /**
     * 1 means create and 2 means edit, chosen from the "DM" extra. It stays 0 only when there is
     * no intent, and then every extra field is marked not editable and taps are ignored.
     */
    private int viewType = 0;                                                   //详情页面的类型

    /**
     * Configured extra fields from showCustomerInfo. It stays null until that callback runs, so
     * saveCustomer skips the extra fields while it is null.
     */
    private List<CustomerSettingBean.DataBean> dataMain;
    /**
     * Extension mappings read by checkExtend to find the response key that holds a field's display
     * name.
     */
    public List<CustomExtendBean.DataBean> dataExtendList;   //自定义扩展字段数据

    private CustomAddCustomerAdapter mainAdapter;
    /**
     * Toggled by the "more" row to show or hide the extra-field list. It starts collapsed.
     */
    private boolean isShowMore = false;//默认收起
    /**
     * Customer code from the loaded detail record. It stays null when creating, and saveCustomer
     * then sends an empty string.
     */
    private String dm;
    /**
     * Code passed in by the caller. A non-empty value puts the screen into edit mode and is later
     * used to load the record.
     */
    private String customerCode;
    //弹框相关的
    private Map<String, List<CustomConditionBelowBean.DataBean>> conditionMap = new HashMap<>();
    /*
     *条件搜索
     */
    private StringBuilder filterConditions;
    /**
     * Taken from the tapped lookup field's FACTION and sent with every page request for the drawer
     * list.
     */
    private String glsjid;//查询主从关系，给一个ID
    private String keyword = ""; // 搜索关键字
    /**
     * Reset to false whenever the drawer closes or a choice is confirmed.
     */
    private boolean isDrawer = false; // 抽屉是否开启
    /**
     * One-based page number of the next drawer request. onRefresh resets it to 1, and
     * showCustomCondition increments it after each accepted page.
     */
    private int index = 1;
    /**
     * Display name of the last tapped field. It serves as the drawer title, as the label for
     * picker options, and as the key used on confirm to find the row to update.
     */
    private String title;
    /**
     * FMID of the first configured field, used for the drawer page query and for the linked-value
     * request after a choice.
     */
    private String fmid = "";
    /**
     * Entries whose codes match items in a newly loaded page make those items arrive already
     * checked.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList; // 当前选中的

    // 条件检索
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Last row tapped in the drawer list. It is null after a new lookup starts, and in that case
     * confirm does nothing.
     */
    private CommonFilterEntity.EntitiesDTO item;
    /**
     * Adapter position of the lookup field being filled, refreshed on confirm.
     */
    private int selectIndex;
    /**
     * Field whose lookup is in progress. showCustomFilter builds its conditions only from filter
     * rows whose FCODE equals this field's name.
     */
    private CustomerSettingBean.DataBean documentMainSelect;
    /**
     * Form id sent to getCustomExtend at setup and to getCustomFilter when a lookup opens.
     */
    private String fmidMain = "4790b5c6-e51a-4b20-aa01-51e5b8ecdcfb";
    /**
     * Full accumulated drawer results across pages. The adapter may instead be showing a filtered
     * copy of it.
     */
    private List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * Hold the last name and phone read by saveCustomer. They are assigned inside its validation
     * checks.
     */
    String name;
    String tel;

    @Override
    protected View getLayoutView() {
        // Inflates the view binding and hands its root to the base class as the content view.
        binding = ActivityAddCustomerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // initLauncher runs before anything else in setup because AndroidX allows
        // registerForActivityResult only before the activity reaches STARTED.
        setBackView();
        Intent intent = getIntent();
        initLauncher();
        if (intent != null) {
            customerCode = intent.getStringExtra("DM");//客户代码
            // An empty or missing "DM" extra means a new customer. Anything else is treated as a
            // code to edit.
            if (TextUtils.isEmpty(customerCode)) {//没有传值，是新建
                setTitleName("新增顾客");
                viewType = 1;
            } else {  //有传值，是编辑
                setTitleName("修改顾客");
                viewType = 2;
            }
        }

        // viewType must already be decided here, because initRecyclerView copies it into the
        // adapter.
        initClick();
        initRecyclerView();
        // Starts the loading chain: extension settings first, then showCustomExtend requests the
        // field configuration.
        mPresenter.getCustomExtend(fmidMain);

        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Starts CamActivity and receives the scanned card number.
     */
    private ActivityResultLauncher<Intent> launcher;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;

    private void initLauncher() {
        // A single launcher is registered for the activity's lifetime and reused by every scan.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                // A cancelled scan or empty data is ignored. Otherwise the parsed code goes into
                // the open card dialog's input.
                if (resultCode == RESULT_OK && data != null) {
                    String result1 = CameraScan.parseScanResult(data);
                    LogUtils.i("扫码会员卡===" + result1);
                    // The card dialog is created only in showSendCardDialog, so a scan result
                    // before that point has nowhere to go.
                    if (vipPopup != null) {
                        vipPopup.setCode(result1);
                    }

                }

            }
        });
    }

    /**
     * Deferred requests that load dropdown options. They are merged in showCustomerInfo so that
     * the edit record is loaded only after all of them finish or one fails.
     */
    List<Completable> requestList = new ArrayList<>();

    // 条件检索
    private void initResultRecyclerView() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-down refresh is turned off in the drawer. Only load-more is gesture driven, and
        // refreshes happen through onRefresh calls in code.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single-choice toggle: all rows are unchecked, then the tapped row flips its
                // previous state. Tapping a checked row therefore leaves nothing checked, but item
                // still points at that row.
                CommonFilterEntity.EntitiesDTO clicked = (CommonFilterEntity.EntitiesDTO) adapter.getData().get(position);
                boolean check = clicked.isCheck();
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCheck(false);
                }
                clicked.setCheck(!check);
                item = clicked;
                LogUtils.i("选择的条件=====" + item.getName());

                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    // 设置抽屉的一些监听事件
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 软键盘上的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search action runs the same search as the search button.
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
                // Each time the drawer opens it starts on the all-results tab with an empty search
                // box and keyword.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                keyword = "";

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing resets the page number, so the next lookup starts from page 1.
                isDrawer = false;
                index = 1;


            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Hides the keyboard and switches to the all-results tab so the refreshed list is the full
     * one. It then reloads page 1 with the typed keyword.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        onRefresh(binding.srCondition);
    }


    private void initRecyclerView() {
        binding.rvCustomerMore.setLayoutManager(new LinearLayoutManager(this));
        // dataMain is usually still null here. Rows appear later when showCustomerInfo calls
        // setNewData.
        mainAdapter = new CustomAddCustomerAdapter(dataMain);
        mainAdapter.setViewType(viewType);
        binding.rvCustomerMore.setAdapter(mainAdapter);//设置单据明细数据

        //字表点击时，显示抽屉搜索筛选框
        mainAdapter.addChildClickViewIds(R.id.ll_main);
        // Only the ll_main area of each row is clickable. The field's FEDITTYPE selects the
        // editor: 0 is typed inline, 1 opens the lookup drawer, 2 is a yes/no choice, 3 is a date,
        // 4 is a dropdown.
        mainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                List<CustomerSettingBean.DataBean> data = adapter.getData();
                // Guards against a stale position after the list has been replaced.
                if (data != null && data.size() > position) {
                    CustomerSettingBean.DataBean dataBean = data.get(position);

                    String fisedit = dataBean.getFISEDIT();

                    int id = view.getId();
                    if (R.id.ll_main == id) {
                        String fedittype = dataBean.getFEDITTYPE();
                        LogUtils.i("=======" + fedittype);
                        // 0输入类  1打开选择  2字典类  3日期类  4下拉框类
                        title = dataBean.getFDISPLYNAME();
                        TextView tv = (TextView) adapter.getViewByPosition(position, R.id.tv_value);

                        // Pickers open only in create or edit mode. With viewType 0 taps do
                        // nothing.
                        if ((viewType == 1) || (viewType == 2))     //新增或修改时可点击选择
                        {

                            // Input fields are edited inside the row itself, so a tap needs no
                            // dialog.
                            if ("0".equals(fedittype)) {//输入
                                return;
                            } else if ("1".equals(fedittype)) {//打开frame
                                // Saves the field and position for confirm. It clears the previous
                                // filter, selection and keyword, then asks for filter settings;
                                // showCustomFilter continues the lookup.
                                selectIndex = position;
                                documentMainSelect = dataBean;
                                String ffieldname = dataBean.getFFIELDNAME();
                                filterConditions = null;
                                item = null;
                                keyword = "";
                                glsjid = dataBean.getFACTION();
                                mPresenter.getCustomFilter(fmidMain);
                            } else if ("2".equals(fedittype)) {//字典

                                // Builds a two-option choice: for a title X the options are "未X"
                                // with value 0 and "已X" with value 1.
                                List<VisitType> dataList = new ArrayList<>();
                                VisitType visitType = new VisitType("未" + title, "0");
                                VisitType visitType1 = new VisitType("已" + title, "1");
                                dataList.add(visitType);
                                dataList.add(visitType1);
                                showChoosePaymentView(dataList, title, tv, dataBean);
                            } else if ("3".equals(fedittype)) {//日期
                                // Full year-month-day picker, with the result written into both
                                // the row text and the bean.
                                setDate(tv, true, dataBean);
                            } else if ("4".equals(fedittype)) {//下拉
                                // Options come from conditionMap, filled by getDialogData during
                                // showCustomerInfo. If they never loaded, the tap does nothing.
                                List<CustomConditionBelowBean.DataBean> dataBeans = conditionMap.get(dataBean.getFFIELDNAME());
                                LogUtils.i(conditionMap.size() + "  下拉框============" + dataBean.getFFIELDNAME());
                                if (dataBeans != null) {
                                    List<VisitType> dataList = new ArrayList<>();
                                    for (CustomConditionBelowBean.DataBean bean : dataBeans) {
                                        VisitType visitType = new VisitType(bean.getFDISPLYNAME(), bean.getFFIELDNAME());
                                        dataList.add(visitType);
                                    }
                                    LogUtils.i("下拉框============" + dataBeans.size());
                                    showChoosePaymentView(dataList, title, tv, dataBean);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the labels in a bottom popup. The selected index is mapped back into dataList to get
     * the value, so the label list must keep dataList's order.
     */
    private void showChoosePaymentView(final List<VisitType> dataList, String typeTitle,
                                       final TextView tvBottom, CustomerSettingBean.DataBean dataBean) {
        // 首先拿到所有的状态
        List<String> list = new ArrayList<>();
        for (VisitType type : dataList) {
            list.add(type.getLabel());
        }
        BottomChoosePopupWindow simpleCenterList = (BottomChoosePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomChoosePopupWindow(this, list, "请选择" + typeTitle));
        simpleCenterList.show();
        simpleCenterList.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String data, int index) {
                // Sets the visible text, the stored value sent on save, and the display name.
                VisitType visitType = dataList.get(index);
                tvBottom.setText(visitType.getLabel());
                dataBean.setValue(visitType.getValue());
                dataBean.setValueName(visitType.getLabel());
            }
        });
    }


    private void initClick() {
        binding.llBsd.setOnClickListener(this);
        binding.llGender.setOnClickListener(this);
        binding.llCustomerMore.setOnClickListener(this);

        // isFastClick drops quick repeated taps so a double tap does not submit twice.
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            if (DateUtils.isFastClick(view)) {
                return;
            }
            saveCustomer();

        });
    }


    /***
     * 保存数据
     */
    private void saveCustomer() {
        // Builds an array of {"field","value"} objects. Each check stops at the first missing or
        // invalid input, shows a toast, and sends nothing.
        JSONArray jsonArray = new JSONArray();
        JSONObject data = new JSONObject();
        data.put("field", "dm");
        // The code entry is always first and is empty when creating.
        data.put("value", dm == null ? "" : dm);
        jsonArray.add(data);

        // Assigns name from the input and rejects an empty one in the same step. The phone check
        // below works the same way.
        if (TextUtils.isEmpty(name = binding.edtName.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        JSONObject data1 = new JSONObject();
        data1.put("field", "gkmc");
        data1.put("value", name);
        jsonArray.add(data1);

        if (TextUtils.isEmpty(tel = binding.edtPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        } else if (!CommonUtils.isPhoneNumber(tel)) {
            showToast("请输入正确的手机格式");
            return;
        }
        JSONObject data2 = new JSONObject();
        data2.put("field", "sj");
        data2.put("value", tel);
        jsonArray.add(data2);

        // The birthday is sent exactly as shown in tvTime, as written by setDate or showDetail.
        String trim = binding.tvTime.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            showToast("请选择生日");
            return;
        }
        JSONObject data3 = new JSONObject();
        data3.put("field", "sr");
        data3.put("value", trim);
        jsonArray.add(data3);

        String sex = binding.tvGender.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }
        JSONObject data4 = new JSONObject();
        data4.put("field", "sex");
        // Any gender text other than "男" is sent as "2". showDetail maps "1" back to "男" and
        // anything else to "女".
        data4.put("value", "男".equals(sex) ? "1" : "2");
        jsonArray.add(data4);

        if (dataMain != null) {
            for (CustomerSettingBean.DataBean dataBean : dataMain) {
                JSONObject data5 = new JSONObject();
                String fDisplyName = dataBean.getFDISPLYNAME();
                String fEditType = dataBean.getFEDITTYPE();
                String fieldName = dataBean.getFFIELDNAME();
                // Rows without a field name cannot be keyed, so they are skipped.
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }
                data5.put("field", fieldName);
                String value = dataBean.getValue();
                String fNeed = dataBean.getFNEED();

                // FNEED "1" marks a required field. An empty one gives "请输入"+name for input rows
                // (type 0) and "请选择"+name for all others, and aborts the save.
                if (TextUtils.isEmpty(value) && "1".equals(fNeed)) {
                    String prefix = "0".equals(fEditType) ? "请输入" : "请选择";
                    ToastUtils.showShort(prefix + fDisplyName);
                    return;
                }
                // Optional empty fields are left out of the payload rather than sent blank.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                data5.put("value", value);
                jsonArray.add(data5);
            }
        }
        // The result comes back in showSuccess.
        mPresenter.saveCustomer(jsonArray.toJSONString(), UserManager.getSYUserShopCode());
    }


    /**
     * Date picker for extra fields. type true shows year, month and day formatted with
     * DateUtils.getDate; false hides the year wheel and uses DateUtils.getDateMonthAndDay. The
     * picked string goes to the row and the bean.
     */
    public void setDate(TextView textView, boolean type, CustomerSettingBean.DataBean dataBean) {
        LogUtils.i("==========");
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so the range runs from January 1 of 2013 to December 31
        // of 2050.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        Resources res = getResources();

        TimePickerView pvTime = new TimePickerBuilder(AddCustomerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String str;
                if (type) {
                    str = DateUtils.getDate(date);
                } else {
                    str = DateUtils.getDateMonthAndDay(date);
                }
                textView.setText(str);
                dataBean.setValue(str);
                dataBean.setValueName(str);
            }
        }).setType(new boolean[]{type, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(this, 6))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(res.getColor(R.color.them_blue))   //确定按钮文字颜色
                .setCancelColor(res.getColor(R.color.text_color_3F87FF))    //取消按钮文字颜色
                .setBgColor(res.getColor(R.color.white))
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The picker is built as a dialog. Its container is widened to full width and its window
        // moved to the bottom with a slide animation and light dimming. It is shown only when that
        // dialog exists.
        Dialog mDialog = pvTime.getDialog();
        LogUtils.i("==========");
        if (mDialog != null) {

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
                dialogWindow.setDimAmount(0.3f);
            }
            LogUtils.i("==========");
            pvTime.show();
        }
    }

    /**
     * Birthday picker for tvTime. The range ends today and starts in 1910, so future birthdays
     * cannot be chosen.
     */
    public void setDate() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Today's year, month and day are read before endDate is reset to them, which drops the
        // current time of day from the upper bound.
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(1910, 0, 1);
        endDate.set(year, month, day);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                binding.tvTime.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))   //确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))    //取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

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
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView's binding, so no resource id is given here.
        return 0;
    }

    @Override
    public SYAddCustomerPersenter initPresenter() {
        return new SYAddCustomerPersenter();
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
     * Ends both refresh and load-more on the drawer's refresh layout as successful.
     */
    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    /**
     * Marks both operations as failed, so the refresh layout shows its failure state.
     */
    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    /**
     * Called when paging passes the last page, which stops further load-more attempts.
     */
    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    /**
     * Called at the start of every refresh so load-more works again after an earlier end of data.
     */
    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 selects the no-network empty view and ends loading as failed. Any other code
        // uses the normal empty view.
        if (errorType == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first tab shows all results in normal mode (type 0). The second shows a new list
        // holding only the checked rows, marked type 1. That list is separate from resultList, so
        // later pages are handled differently in showCustomCondition.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    dto.setType(1);
                    list.add(dto);
                }
            }
            resultAdapter.setNewData(list);
        }
    }

    /*****
     * 保存成功之后的事件
     * @param customerSaveSuccessBean
     */
    @Override
    public void showSuccess(CustomerSaveSuccessBean customerSaveSuccessBean) {
        // Status 1 means the save succeeded. An edit closes after the success tip. A new customer
        // goes on to the card check with the returned data as its code.
        if (customerSaveSuccessBean.getStatus() == 1) {
            if (viewType == 2) {//编辑保存的，直接返回
                TipDialog.show("修改成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        finish();
                    }
                });
                return;
            }
            // showCardStatus receives this code again as memberCode.
            mPresenter.getCardStatus(customerSaveSuccessBean.getData());
        } else {
            ToastUtils.showShort(customerSaveSuccessBean.getMessage());
        }
    }


    /*****
     * 提示发卡
     * @param memberCode
     */
    private void showAlert(final String memberCode) {
        // Confirm-dialog variant of the card step: confirming runs the same card check, cancelling
        // closes the screen.
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "温馨提示", "是否发卡?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCardStatus(memberCode);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        alertPopuWindow.show();
    }

    /*****
     * 获取到数据之后添加点击事件
     * @param customerSettingBean
     */
    @Override
    public void showCustomerInfo(final CustomerSettingBean customerSettingBean) {
        // Stores the field configuration and applies defaults. It queues option loads for dropdown
        // fields and, once those settle, loads the record being edited. Detail values must be
        // applied after the options exist so that dropdown codes can be turned into labels.
        if (customerSettingBean != null) {
            dataMain = customerSettingBean.getData();
            if (dataMain != null && dataMain.size() > 0) {
                // All configured rows share one form id, so the first row's FMID is used for later
                // queries.
                fmid = dataMain.get(0).getFMID();
                for (CustomerSettingBean.DataBean dataBean : dataMain) {
                    String ffieldname = dataBean.getFFIELDNAME();

                    String faction = dataBean.getFACTION();

                    String feditType = dataBean.getFEDITTYPE();
                    // 下拉框类型需要先加载下拉选项
                    if ("4".equals(feditType)) {
                        // Completable.create is lazy: the options request starts only when the
                        // merged Completable below is subscribed, not at this point.
                        Completable completable = Completable.create(emitter -> {
                            // 请求结束后通知 Completable 完成或失败
                            getDialogData(ffieldname, faction, new RequestCallback() {
                                @Override
                                public void onSuccess() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFailure() {
                                    emitter.onError(new Throwable("Request failed"));
                                }
                            });
                        });
                        // requestList is an activity field, so every call to this method adds to
                        // it.
                        requestList.add(completable);
                    }

                    // Free-text rows (edit type 0) get type 1 and every other row type 0, which
                    // tells CustomAddCustomerAdapter how to draw the row.
                    if ("0".equals(feditType)) {
                        dataBean.setType(1);
                    } else {
                        dataBean.setType(0);
                    }
                    // Without a create or edit mode every field is marked not editable.
                    if (viewType == 0) {
                        dataBean.setFISEDIT("0");

                    }
                    String fdefault = dataBean.getFDEFAULT();
                    String fdisplyname = dataBean.getFDISPLYNAME();
                    int flayout = dataBean.getFLAYOUT();
                    // FDEFAULT picks a starting value: the logged-in user's name, the head-office
                    // pair 000/总部 (only for the QDDM field), the SY user code, or today's date.
                    // Other defaults leave the row empty.
                    if ("USERNAME".equals(fdefault)) {
                        UserInfoEntity userInfo = UserManager.getUserInfo();
                        if (userInfo != null) {
                            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                            if (entity != null) {
                                dataBean.setValueName(entity.getUserName());
                                dataBean.setValue(entity.getUserName());
                            }
                        }
                    } else if ("USERQDDM".equals(fdefault)) {
                        if ("QDDM".equals(ffieldname)) {
                            dataBean.setValueName("总部");
                            dataBean.setValue("000");
                        }

                    } else if ("UserID".equals(fdefault)) {
                        dataBean.setValueName(UserManager.getSYUserCode());
                        dataBean.setValue(UserManager.getSYUserCode());
                    } else if ("DATE".equals(fdefault)) {
                        dataBean.setValueName(DateUtils.getToday());
                        dataBean.setValue(DateUtils.getToday());
                    }
                    // Both calls run on every loop pass, so the section becomes visible and the
                    // adapter receives the full list even after the first row.
                    binding.llCustomerMore.setVisibility(View.VISIBLE);
                    mainAdapter.setNewData(dataMain);
                }

                // With no dropdown fields the list is empty and merge completes at once. Either
                // way, success or the first failure both lead to loading the edit record, and the
                // empty subscribe handlers keep the error from reaching RxJava's global handler.
                Completable.merge(requestList)
                        .doOnComplete(() -> {
                            if (viewType == 2) {
                                mPresenter.getCustomerDetail(customerCode);//如果是编辑的，查询到字表数据后去查主标
                            }
                        })
                        .doOnError(exception -> {
                            if (viewType == 2) {
                                mPresenter.getCustomerDetail(customerCode);
                            }
                        })
                        .subscribe(() -> {
                        }, exception -> {
                        });

            }
        }
    }

    /**
     * Turns getDialogData's asynchronous result into success or failure for the Completable that
     * wraps it.
     */
    interface RequestCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Loads dropdown options for one field. guid is the field's FACTION and key its field name. A
     * non-empty result is stored in conditionMap under key, and results are delivered on the main
     * thread.
     */
    private void getDialogData(String key, String guid, RequestCallback requestCallback) {
        CustomerFormsModel customFormsModel = new CustomerFormsModel();
        customFormsModel.getCustomBelow(guid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomConditionBelowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomConditionBelowBean data) {
                        if (data != null) {
                            List<CustomConditionBelowBean.DataBean> dataBeans = data.getData();
                            // An empty option list is not stored but still counts as success. A
                            // null response signals neither success nor failure.
                            if (dataBeans != null && dataBeans.size() > 0) {
                                conditionMap.put(key, dataBeans);
                            }
                            requestCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, @Nullable Object data) {
                        // Failure fails the wrapping Completable, which ends the merge early in
                        // showCustomerInfo.
                        requestCallback.onFailure();

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void showDetail(Map<String, Object> maps) {
        // Fills the screen from the first record in maps["data"]. An empty result shows a warning
        // and closes the screen, and a null map is ignored.
        if (maps != null) {
            List data = (List) maps.get("data");
            if (data != null && data.size() > 0) {
                Map map = (Map) data.get(0);
                String gkmc = (String) map.get("gkmc");
                String sj = (String) map.get("sj");
                String sr = (String) map.get("sr");
                String sex = (String) map.get("sex");
                // Keeping the loaded code makes the next save update this record.
                dm = (String) map.get("dm");
                binding.edtName.setText(gkmc);
                binding.edtPhone.setText(sj);
                // The birthday is shown only when the value holds a "T"; the text before it is
                // used. A value without "T" leaves tvTime empty, so the save asks for a birthday.
                if (sr != null) {
                    if (sr.contains("T")) {
                        String s = sr.split("T")[0];
                        binding.tvTime.setText(CommonUtils.getString(s));
                    }
                }
                if ("1".equals(sex)) {
                    binding.tvGender.setText("男");
                } else {
                    binding.tvGender.setText("女");
                }
                // Copies every configured extra field from the same record, using its field name
                // as the key.
                for (CustomerSettingBean.DataBean dataBean : dataMain) {
                    setCocValue(map, dataBean);
                }

            } else {
                TipDialog.show("未查询到顾客信息", WaitDialog.TYPE.WARNING).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Turns one raw response value into the row's value and display name. Strings, Doubles and
     * Integers are handled by edit type; any other value type is ignored. A missing value sets a
     * yes/no field to 0/否 and leaves other fields as they were.
     */
    private void setCocValue(Map<String, Object> maps, CustomerSettingBean.DataBean dataBean) {
        String ffieldname = dataBean.getFFIELDNAME();
        String fEditType = dataBean.getFEDITTYPE();

        // The key is the field name itself, and a field with no entry in maps is treated as
        // missing.
        Object o = maps.get(ffieldname);
        if (o != null) {                   //字段有值
            if (o instanceof String) {     //string类型值
                String string = (String) o;

                // A date-time string in the form four digits, dash, two, dash, two, "T", then
                // HH:mm:ss is shortened to its yyyy-MM-dd part before any edit-type check.
                if (isValidDateFormat(string)) {
                    String format = formatDate(string);
                    dataBean.setValue(format);
                    dataBean.setValueName(format);
                } else {
                    // A yes/no value that arrives as text: only "1" counts as yes, and anything
                    // else, such as "0" or "true", becomes 0/否.
                    if ("2".equals(fEditType))//字典
                    {
                        //本来是bit值， 变成String了，1 是，0否
                        if ("1".equals(o)) {  //true/是/1是
                            dataBean.setValue("1");
                            dataBean.setValueName("是");

                        } else {
                            dataBean.setValueName("否");
                            dataBean.setValue("0");
                        }
                    } else if ("4".equals(fEditType))//下拉
                    {
                        // The stored code is matched against the loaded options' FFIELDNAME, and
                        // the matching option's FDISPLYNAME becomes the label. With no match or no
                        // options, the row is left unchanged.
                        List<CustomConditionBelowBean.DataBean> dataBeans = conditionMap.get(ffieldname);
                        if (dataBeans != null) {
                            for (CustomConditionBelowBean.DataBean bean : dataBeans) {
                                String fffieldname = bean.getFFIELDNAME();
                                if (fffieldname.equals(string)) {
                                    dataBean.setValueName(bean.getFDISPLYNAME());
                                    dataBean.setValue(string);
                                    return;
                                }
                            }

                        }

                    } else {                       //其他
                        // The raw string is always the stored value. Only the display name depends
                        // on whether an extension mapping exists.
                        dataBean.setValue(string);
                        // When this field has a mapped name key in the same record, a non-empty
                        // name gives a label like "A01[Store]" for value A01 and name Store. An
                        // empty name gives just the value, and a missing or non-string name leaves
                        // the label unchanged.
                        String extend = checkExtend(dataBean);
                        if (TextUtils.isEmpty(extend)) {
                            //当前字段
                            dataBean.setValueName(string);
                        } else {
                            //从maps中查找扩展字段对应的名称
                            Object oName = maps.get(extend);
                            if (oName instanceof String) {
                                String stringName = (String) oName;
                                if (!TextUtils.isEmpty(stringName)) {
                                    dataBean.setValueName(string + "[" + stringName + "]");
                                } else {
                                    dataBean.setValueName(string);
                                }
                            }
                        }

                    }

                }

            } else if (o instanceof Double) {                            //double类型值
                // For a yes/no field a numeric value of exactly 1 means yes. Other numbers are
                // formatted through NumberUtils.fromatDouble2 for both value and label.
                if ("2".equals(fEditType)) {//字典
                    //本来是bit值，1 是，0否
                    if (((Double) o) == 1) {  //true/是/1是
                        dataBean.setValue("1");
                        dataBean.setValueName("是");
                    } else {
                        dataBean.setValueName("否");
                        dataBean.setValue("0");
                    }
                } else {                       //其他
                    Double doubles = (Double) o;
                    dataBean.setValue(NumberUtils.fromatDouble2(doubles));
                    dataBean.setValueName(NumberUtils.fromatDouble2(doubles));
                }

            } else if (o instanceof Integer) {                      //int类型
                // Same yes/no rule for Integer values. Other integers are stored as their decimal
                // text.
                if ("2".equals(fEditType)) {//字典
                    if (((Integer) o) == 1) {  //true/是/1是
                        dataBean.setValue("1");
                        dataBean.setValueName("是");
                    } else {
                        dataBean.setValueName("否");
                        dataBean.setValue("0");
                    }
                } else {                       //其他
                    Integer integer = (Integer) o;
                    dataBean.setValue(integer + "");
                    dataBean.setValueName(integer + "");
                }
            }
        } else {
            //空的，说明返回的是false
            if ("2".equals(fEditType))//字典
            {
                // A missing yes/no value is stored as 0/否, so saving sends an explicit "0".
                dataBean.setValue("0");
                dataBean.setValueName("否");
            }
        }
    }

    /**
     * Returns the KCODE of the first extension entry whose KKEYFIELD equals the field's name, or
     * "" when there is no list, the list is empty or nothing matches.
     */
    private String checkExtend(CustomerSettingBean.DataBean data) {
        if (dataExtendList != null) {
            if (dataExtendList.size() > 0) {
                for (CustomExtendBean.DataBean bean : dataExtendList) {
                    if (bean.getKKEYFIELD().equals(data.getFFIELDNAME())) {
                        return bean.getKCODE();
                    }
                }
            }
        }
        return "";
    }


    /**
     * Checks the shape only, with exactly four, two and two digits, "T", then two digits each for
     * hour, minute and second. Fractions, zones or extra text fail, and the digits are not checked
     * as a real date.
     */
    public boolean isValidDateFormat(String dateString) {
        String regex = "^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(dateString);

        return matcher.matches();
    }

    /**
     * Reparses the value with the same pattern that isValidDateFormat checks and prints only the
     * date part.
     */
    public String formatDate(String inputDate) {
        // 创建原始日期格式和目标日期格式的SimpleDateFormat对象
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // 解析原始日期字符串
            Date date = inputFormat.parse(inputDate);

            // 格式化解析后的日期对象为目标日期格式
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing fails, and the caller then stores null.
        return null;  // 解析出错时返回null
    }

    /**
     * Handles one page of drawer results. The page count is in totalCount, and data holds
     * "Controlfields" (column settings) and "data" (rows). The first page opens the drawer. Rows
     * are turned into code/name items and appended while index has not passed the page count.
     */
    @Override
    public void showCustomCondition(Map<String, Object> map) {
        if (map != null) {
            Map<String, Object> data = (Map<String, Object>) map.get("data");
            // 总页数
            double totalCount = (double) map.get("totalCount");
            // Without a data object the refresh layout is left running.
            if (data == null) {
                return;
            }
            // 字段数据
            List controlFields = (List) data.get("Controlfields");
            // 数据列表
            List<Map<String, Object>> dataList = (List<Map<String, Object>>) data.get("data");
            // Both lists are required. If either is missing the page is ignored.
            if (dataList != null && controlFields != null) {
                binding.tvTitle.setText(title);

                // 如果是第一次，打开抽屉
                if (index == 1) {
                    binding.drawerLayout.openDrawer(GravityCompat.END);
                }
                LogUtils.i("========总页数=====" + totalCount);
                // Example: totalCount 3 accepts pages 1, 2 and 3 and then index is 4. The next
                // load-more fails this test and shows no more data. With totalCount 0 the first
                // page fails and the empty view is shown.
                if (index <= (int) totalCount) {
                    index++;
                    List<CommonFilterEntity.EntitiesDTO> newItems = new ArrayList<>();
                    for (Map<String, Object> item : dataList) {
                        CommonFilterEntity.EntitiesDTO item1 = new CommonFilterEntity.EntitiesDTO();
                        // The first control column's FFIELDNAME names the key holding each row's
                        // code, and the second names the key holding its display name. Missing
                        // columns leave those values null.
                        if (controlFields.size() > 0) {
                            Map<String, Object> map1 = (Map<String, Object>) controlFields.get(0);
                            String key = (String) map1.get("FFIELDNAME");
                            String code = (String) item.get(key);
                            item1.setCode(code);
                        }
                        if (controlFields.size() > 1) {
                            Map<String, Object> map1 = (Map<String, Object>) controlFields.get(1);
                            String key = (String) map1.get("FFIELDNAME");
                            String name = (String) item.get(key);
                            item1.setName(name);
                        }
                        newItems.add(item1);
                    }

                    // 处理 currentSelectList
                    if (currentSelectList != null && currentSelectList.size() > 0) {
                        // Pre-checks new items whose code matches a remembered selection.
                        for (int i = 0; i < newItems.size(); i++) {
                            String newItemCode = newItems.get(i).getCode();
                            for (int j = 0; j < currentSelectList.size(); j++) {
                                String currentItemCode = currentSelectList.get(j).getCode();
                                if (newItemCode.equals(currentItemCode)) {
                                    newItems.get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    // 添加列表数据
                    if (resultAdapter.getData() == resultList) {
                        // When the adapter is showing resultList, new items are added through it,
                        // which also adds them to resultList. When it shows the checked-only copy,
                        // they go only into resultList and appear when the first tab is selected
                        // again.
                        resultAdapter.addData(newItems);
                    } else {
                        resultList.addAll(newItems);
                    }
                    resultAdapter.notifyDataSetChanged();
                } else {
                    // If the first page is already past the page count, the result is empty. On
                    // later pages it means no more data.
                    if (index == 1) {
                        showErrorType(1001);
                    } else {
                        refreshDataNo();
                    }
                }
            }
        }

    }


    /**
     * Builds the WHERE-style text for the current lookup from the filter rows whose FCODE is the
     * selected field's name. Several matches are joined with " AND ", and the first page is then
     * requested. If no lookup field is selected, the filter is left empty and nothing is
     * requested.
     */
    @Override
    public void showCustomFilter(CustomFilterBean filterBean) {
        if (filterBean != null) {
            List<CustomFilterBean.DataBean> data = filterBean.getData();     //条件配置
            List<CustomerSettingBean.DataBean> dataMainData = mainAdapter.getData();
            // Starts empty on each call, so conditions from an earlier lookup never carry over.
            filterConditions = new StringBuilder();
            if (documentMainSelect == null) {
                return;
            }
            for (CustomFilterBean.DataBean bean : data) {
                String fsource = bean.getFsource();
                String fcode = bean.getFCODE();
                // 根据字段名称取数据配置

                if (documentMainSelect.getFFIELDNAME().equals(fcode)) { //字段相同的进行条件筛选
                    // Fsource "0" takes the condition value from this form: the current value of
                    // the row whose field name is FTJCODE, with an empty value used as ''.
                    if ("0".equals(fsource)) {  //来源单据，
                        for (CustomerSettingBean.DataBean dataBean : dataMainData) {

                            String ffieldname = dataBean.getFFIELDNAME();
                            //判断字段是否和配置的相同
                            if (bean.getFTJCODE().equals(ffieldname)) {
                                // Single quotes are doubled, so a value O'Neil becomes FTJCODE =
                                // 'O''Neil'.
                                String value = dataBean.getValue(); // 根据配置的条件，根据名称取本单据对应的值
                                String result = "";
                                if (TextUtils.isEmpty(value)) {
                                    value = "";
                                }
                                // 单引号转义，避免拼接的条件被破坏
                                result = bean.getFTJCODE() + " = " + "'" + value.replace("'", "''") + "'";
                                if (filterConditions.length() > 0) {
                                    filterConditions.append(" AND ");
                                }
                                filterConditions.append(result);
                            }

                        }
                    } else {
                        // For other sources FWHERE codes 0–6 become =, >, <, <>, >=, <= and IN. An
                        // unknown code is placed into the text unchanged, and FVALUE is quoted as
                        // given.
                        String fwhere = bean.getFWHERE();
                        String fvalue = bean.getFVALUE();
                        if ("0".equals(fwhere)) {//等于
                            fwhere = "=";
                        } else if ("1".equals(fwhere)) {//大于
                            fwhere = ">";
                        } else if ("2".equals(fwhere)) {//小于
                            fwhere = "<";
                        } else if ("3".equals(fwhere)) {//不等于
                            fwhere = "<>";
                        } else if ("4".equals(fwhere)) {//大于等于
                            fwhere = ">=";
                        } else if ("5".equals(fwhere)) {//小于等于
                            fwhere = "<=";
                        } else if ("6".equals(fwhere)) {//包含
                            fwhere = "IN";
                        }
                        // 根据配置的条件拼接筛选语句
                        String result = bean.getFTJCODE() + " " + fwhere + " '" + fvalue + "'";
                        // IN wraps the value in parentheses, for example FTJCODE IN ('a','b') when
                        // FVALUE is a','b.
                        if ("IN".equals(fwhere)) {
                            result = bean.getFTJCODE() + " IN ('" + fvalue + "')";
                        }
                        if (filterConditions.length() > 0) {
                            filterConditions.append(" AND ");
                        }
                        filterConditions.append(result);

                    }

                }
            }
            // Resets to page 1 and requests with the conditions just built.
            onRefresh(binding.srCondition);
        }

    }

    /**
     * Requests one page of 15 rows for the current form, relation id, filter text, page and
     * keyword. A filter that was never built is sent as an empty string.
     */
    public void getList() {
        mPresenter.getCustomCondition(fmid, glsjid, filterConditions == null ? "" : filterConditions.toString(), index + "", 15 + "", keyword);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer's refresh layout triggers paging.
        if (refreshLayout == binding.srCondition) {
            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters: the page number and the end-of-data flag are reset and the old rows
        // cleared before page 1 is requested, so the new results are not appended to the old ones.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Clears both resultList and whatever list the adapter holds, which may be the checked-only
     * copy.
     */
    public void clearList() {
        resultList.clear();

        if (resultAdapter != null) {
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The card-number dialog currently open. The scan result callback writes into it.
     */
    private LookupSendCardPopupWindow vipPopup;

    /**
     * Writes linked values returned after a lookup choice into every extra field with the same
     * field name, using the value for both stored value and label. Each changed row is redrawn.
     */
    @Override
    public void showGlResult(CustomEelevanceBean bean) {
        if (bean != null) {
            List<CustomEelevanceBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                for (CustomEelevanceBean.DataBean dataBean : data) {
                    String field = dataBean.getField();
                    for (int i = 0; i < dataMain.size(); i++) {
                        CustomerSettingBean.DataBean mainDataBean = dataMain.get(i);
                        if (field.equals(mainDataBean.getFFIELDNAME())) {
                            mainDataBean.setValue(dataBean.getValue());
                            mainDataBean.setValueName(dataBean.getValue());
                            LogUtils.i("联动位置=========" + i);
                            mainAdapter.notifyItemChanged(i);

                        }

                    }
                }
            }

        }
    }

    /**
     * Stores the extension mappings before the field configuration is requested, so checkExtend
     * has them when detail values are applied.
     */
    @Override
    public void showCustomExtend(CustomExtendBean bean) {
        if (bean != null) {
            dataExtendList = bean.getData();
            baseShowLoading("");
            mPresenter.getCustomerFields("");
        }
    }

    /**
     * If isEntity is true the card is issued right away with empty card number and operator.
     * Otherwise the user must enter or scan a card number first.
     */
    @Override
    public void showCardStatus(CustomerVirtualCardBean data, String memberCode) {
        if (data.isEntity()) {
            mPresenter.sendCustomerCard(memberCode, "", "");
        } else {
            // 显示输入卡号的dialog
            showSendCardDialog(memberCode);
        }

    }

    /**
     * Card-number dialog: scan fills the number from the camera, confirm issues the card with the
     * entered number and the current user name, and "no" skips issuing, shows the saved message
     * and closes.
     */
    private void showSendCardDialog(String memberCode) {
        vipPopup = (LookupSendCardPopupWindow) new XPopup.Builder(this)
                .asCustom(new LookupSendCardPopupWindow(this));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startScanCard();
            }
        });
        // The dialog is dismissed before the request, so the result dialog from showSendCard is
        // not covered by it.
        vipPopup.setOnSureClickListener(new LookupSendCardPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String data) {
                vipPopup.dismiss();
                mPresenter.sendCustomerCard(memberCode, data, UserManager.getSYUserName());
            }
        });
        vipPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipPopup.dismiss();
                TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        finish();
                    }
                });
            }
        });
        vipPopup.show();
    }

    /**
     * Without camera permission an explanation popup is shown first, and the scanner is launched
     * only after the user accepts it.
     */
    private void startScanCard() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {

            PermissionPopuWindown permissionPopuWindow = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindow.setYesOnClickListener(v -> {
                scanVipCard();
                permissionPopuWindow.dismiss();
            });
            permissionPopuWindow.show();
        } else {
            scanVipCard();
        }
    }

    /**
     * Starts a single (not continuous) scan labelled "VIP卡". The result comes back in the callback
     * registered by initLauncher.
     */
    private void scanVipCard() {
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra(KEY_TITLE, "VIP卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        launcher.launch(intent);
    }

    /**
     * Success sets result code 200 for the caller before showing the tip. Success and failure both
     * close the screen once the tip is dismissed.
     */
    @Override
    public void showSendCard(CustomerVirtualCardBean data) {
        if (data.isEntity()) {
            setResult(200);
            TipDialog.show("发卡成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                @Override
                public void onDismiss(WaitDialog dialog) {
                    finish();
                }
            });

        } else {
            TipDialog.show("发卡失败", WaitDialog.TYPE.ERROR).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                @Override
                public void onDismiss(WaitDialog dialog) {
                    finish();
                }
            });
        }

    }

    /**
     * An issuing error shows the message and then closes the screen. The customer record was
     * already saved before this step.
     */
    @Override
    public void showSendCardFiled(String msg) {
        TipDialog.show(msg, WaitDialog.TYPE.ERROR).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
            @Override
            public void onDismiss(WaitDialog dialog) {
                finish();
            }
        });
    }

    /**
     * Click handler shared by the form rows and the drawer buttons, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bsd://选择日期
                setDate();
                break;
            case R.id.ll_gender://性别
                // Gender is picked from a list attached to the gender text. saveCustomer turns the
                // picked text into the sex code.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .atView(binding.tvGender)
                        .asAttachList(new String[]{"男", "女"},
                                new int[]{}, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        binding.tvGender.setText(text);
                                    }
                                }).show();
                break;
            case R.id.ll_customer_more:     //更多顾客信息
                // Flips the expanded state and updates the list visibility and arrow icon
                // together.
                isShowMore = !isShowMore;
                binding.rvCustomerMore.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
                binding.ivMore.setImageResource(isShowMore ? R.mipmap.img_more_blue_top : R.mipmap.img_more_blue_down);
                break;
            case R.id.tv_search:
                search();
                break;
            // Cancel clears the accumulated results, keeping the adapter's list, and closes the
            // drawer without changing any field.
            case R.id.tv_draw_cancel:
                //清除内容
                isDrawer = false;
                resultList.clear();
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Confirm needs a tapped row. Without one the drawer stays open.
                if (item == null) {
                    break;
                }
                LogUtils.i(title + "===选择的条件===" + item.getName());
                // The row to update is found by display title, and the first match gets the chosen
                // code and name and asks for linked values. The redraw uses selectIndex, so
                // display titles must be unique for the two to refer to the same row.
                for (CustomerSettingBean.DataBean bean : dataMain) {
                    if (title.equals(bean.getFDISPLYNAME())) {
                        bean.setValue(item.getCode());
                        bean.setValueName(item.getName());
                        mPresenter.getCustomGl(fmid, bean.getFFIELDNAME(), item.getCode());
                        mainAdapter.notifyItemChanged(selectIndex);
                        isDrawer = false;
                        binding.drawerLayout.closeDrawer(GravityCompat.END);
                        break;
                    }
                }
                break;

        }
    }

    /**
     * Adapter listeners are set with anonymous classes in the init methods, so these interface
     * methods do nothing.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
