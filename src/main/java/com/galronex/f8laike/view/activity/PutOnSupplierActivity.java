/*
 * Builds a form for creating a supplier and sends it to RecordPresenter as a JSON string when the
 * user confirms. Four pickers (channel, supplier category, region, salesman) share one side drawer
 * that shows a paged, searchable list. The int field type chooses which picker is active, and with
 * it which selection list, TextView and filter query are used. On start, region and category get a
 * local "000" default, while the channel default and then the salesman default arrive one after
 * the other through showCommonFilterDefault. A confirmed channel also loads channel info, whose
 * reference name and code can be tapped into the form fields.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.record.IRecordContract;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.databinding.ActivityPutOnSupplierBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.presenter.RecordPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户=====>供货商
 */
public class PutOnSupplierActivity extends XDBaseActivity<IRecordContract.View, RecordPresenter> implements
        IRecordContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.tv_channel_value)
    TextView tvChannel;
    @BindView(R.id.et_select_price)
    TextView etSelectPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.et_name)
    EditText edtName;
    @BindView(R.id.et_zjf)
    EditText edtZjf;
    @BindView(R.id.et_phone)
    EditText edtPhone;
    @BindView(R.id.et_telephone)
    EditText edtTelephone;
    @BindView(R.id.et_address)
    EditText edtAddress;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;

    @BindView(R.id.tv_name_recommend)
    TextView tvNameRec;
    @BindView(R.id.tv_code_recommend)
    TextView tvCodeRec;
    @BindView(R.id.tv_name_do)
    TextView tvNameDo;
    @BindView(R.id.tv_code_do)
    TextView tvCodeDo;

    @BindView(R.id.ll_name_rec)
    LinearLayout llNameRec;
    @BindView(R.id.ll_code_rec)
    LinearLayout llCodeRec;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * ERP mode read from UserManager in initDefault; a value of 1 makes the mobile number
     * required, both in the layout marker and in save.
     */
    private int erpType;

    int type = 4;//41：所属渠道；44：供应商类别；36：区域；8：业务员

    /**
     * Backing list of the drawer adapter. Pages are appended in place, and the list is cleared in
     * place, so the adapter can keep the same instance.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();//所属渠道
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();//供应商类别
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();//区域
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();//员工
    /**
     * Price options built by showDisplayNames from the JJ1, JJ2 and BZJJ display names, and listed
     * by the price popup.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Price option last picked in showCheckPopup; its key is sent as jgsd by save.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * JSON filter string sent with each list request; search adds KeyWords to it, and each picker
     * row replaces it before opening the drawer.
     */
    String currentConditions = "{}";
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * 1-based page number of the next list request; getCommonFilterSuccess raises it after each
     * page it accepts, and onRefresh sets it back to 1.
     */
    int filterIndex = 1;
    /**
     * True from the tap on a picker row until confirm, cancel or a drawer close; while true,
     * picker rows and the discount row ignore taps, and a plain close puts the old selection back.
     */
    private boolean isDrawer = false;
    /**
     * Reference supplier code and name from the last channel info; the underlined "do" views copy
     * them into the code and name fields.
     */
    private String zjghsdm;
    private String zjghsmc;
    /**
     * Code of the current channel, set by the default load and by each confirmed channel, and sent
     * as QDDM when the salesman list is queried.
     */
    private String qdCode = "";
    private ActivityPutOnSupplierBinding binding;

    /**
     * Inflates the view binding; binding is used later for the phone marker and the extra text
     * fields read in save.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityPutOnSupplierBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Sets up the screen, then asks for the display names that fill keyValues for the price
     * picker.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("供应商管理");
        initDefault();
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard search action runs the same search as the search button and
                // consumes the event; other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理搜索事件;
                    search();
                    return true;
                }
                return false;
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each opening switches back to the full list, clears the search box, and copies
                // the current type's selection so cancel or a plain close can restore it.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // isDrawer is still true only when the drawer closed without confirm or cancel
                // (both set it false first), so only such closes restore the selection from
                // opening time.
                if (isDrawer) {
                    clear();
                    currentTypeList().addAll(openedSelectList);
                }
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mPresenter.getDisplayNames("1");
    }

    /**
     * Region and category start with a checked "000" entry so save has codes for them without any
     * drawer use.
     */
    private void initDefault() {
        baseShowLoading("");
        tvDiscount.setText("1");
        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
        entitiesDTO.setCode("000");
        entitiesDTO.setName("未定义");
        entitiesDTO.setCheck(true);
        currentSelectList2.add(entitiesDTO);
        tvRegion.setText(entitiesDTO.getName());

        CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
        entitiesDTO1.setCode("000");
        entitiesDTO1.setName("未定义");
        entitiesDTO1.setCheck(true);
        currentSelectList1.add(entitiesDTO1);
        tvType.setText(entitiesDTO1.getName());

        // erpType must be set before save runs, since save checks it to decide whether the mobile
        // number is required.
        erpType = UserManager.getErpType();
        if (erpType == 1) {
            binding.tvPhoneRequired.setVisibility(View.VISIBLE);
        } else {
            binding.tvPhoneRequired.setVisibility(View.GONE);
        }

        // Starts the default chain: type 41 makes showCommonFilterDefault take the first channel,
        // switch type to 8 and then load the first salesman the same way.
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

    }

    /**
     * Prepares the drawer list and the taps on the reference rows filled by showQudaoInfo.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; onRefresh still runs when code calls it, from search and from
        // the picker rows, while load-more stays on for paging.
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);

        tvCodeDo.setPaintFlags(tvCodeDo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNameDo.setPaintFlags(tvNameDo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Copies the reference code into the code field and puts the cursor at its end; if no
        // channel info has given a code, the tap does nothing.
        tvCodeDo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(zjghsdm)) {
                edtCode.setText(zjghsdm);
                edtCode.requestFocus();
                edtCode.setSelection(zjghsdm.length());
            }
        });
        tvNameDo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(zjghsmc)) {
                edtName.setText(zjghsmc);
                edtName.requestFocus();
                edtName.setSelection(zjghsmc.length());
            }
        });
    }

    /**
     * Checks the form in a fixed order, stops at the first failure with a toast, and otherwise
     * sends one JSON object to saveSupplier.
     */
    private void save() {
        isDrawer = false;
        // Code, name, channel, discount, region, category and price are checked by their shown
        // text; the codes sent later come from the selection lists.
        if (edtCode.getText() == null || edtCode.getText().toString().length() == 0) {
            baseShowToast("请填写供应商代码");
            return;
        }
        if (edtName.getText() == null || edtName.getText().toString().length() == 0) {
            baseShowToast("请填写供应商名称");
            return;
        }

        if (tvChannel.getText() == null || tvChannel.getText().toString().length() == 0) {
            baseShowToast("请选择所属渠道");
            return;
        }

        if (tvDiscount.getText() == null || tvDiscount.getText().toString().length() == 0) {
            baseShowToast("请输入折扣");
            return;
        }

        if (TextUtils.isEmpty(tvRegion.getText().toString())) {
            baseShowToast("请选择区域");
            return;
        }

        if (TextUtils.isEmpty(tvType.getText().toString())) {
            baseShowToast("供货商类别");
            return;
        }

        if (etSelectPrice.getText() == null || etSelectPrice.getText().toString().length() == 0) {
            baseShowToast("请选择选定价格");
            return;
        }
        // The mobile number is required only when erpType is 1; otherwise it is checked only when
        // it is not empty.
        String phone = edtPhone.getText().toString();
        if (erpType == 1) {
            if (TextUtils.isEmpty(phone)) {
                baseShowToast("请填写手机号");
                return;
            }
        }
        // Spaces are removed and written back into the field before validation, so "138 0000 0000"
        // is checked and sent as "13800000000".
        if (!TextUtils.isEmpty(phone)) {//手机号不为空
            if (CommonUtils.hasSpace(phone)) {//出现空格
                phone = CommonUtils.removeAllSpaces(phone);
                edtPhone.setText(phone);
            }
            if (!CommonUtils.isMobile(phone)) {
                baseShowToast("请填写正确的手机号");
                return;
            }
        }

        if (edtTelephone.getText() != null && edtTelephone.getText().toString().length() > 0) {
            // The landline passes if either of the two CommonUtils checks accepts it; if it is
            // empty, it is not checked.
            if (!CommonUtils.isPhoneNumber(edtTelephone.getText().toString()) && !CommonUtils.validatePhoneNumber(edtTelephone.getText().toString())) {
                baseShowToast("请填写正确的电话");
                return;
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ghsdm", edtCode.getText().toString());// 代码
        jsonObject.put("ghsmc", edtName.getText().toString());//名称
        jsonObject.put("zjf", edtZjf.getText().toString());//助记符

        // Each code comes from the first entry of its selection list, or is an empty string when
        // the list is empty; select keeps these lists at no more than one entry.
        jsonObject.put("QDDM", currentSelectList != null && currentSelectList.size() > 0 ? currentSelectList.get(0).getCode() : "");//所属渠道
        jsonObject.put("lbdm", currentSelectList1 != null && currentSelectList1.size() > 0 ? currentSelectList1.get(0).getCode() : "");
        jsonObject.put("qydm", currentSelectList2 != null && currentSelectList2.size() > 0 ? currentSelectList2.get(0).getCode() : "");
        jsonObject.put("ygdm", currentSelectList3 != null && currentSelectList3.size() > 0 ? currentSelectList3.get(0).getCode() : "");

        jsonObject.put("usetype", "APP");
        // valueEntity holds the last price picked in showCheckPopup; its key, not the shown text,
        // is sent.
        jsonObject.put("jgsd", valueEntity.getKey());
        jsonObject.put("zk", tvDiscount.getText().toString());//折扣
        // Sends the phone string with spaces already removed, not the raw field text.
        jsonObject.put("sj", edtPhone.getText() == null ? "" : phone);//手机号
        jsonObject.put("dh1", edtTelephone.getText() != null ? edtTelephone.getText().toString() : "");
        jsonObject.put("dz", edtAddress.getText() != null ? edtAddress.getText().toString() : "");


        // These five fields come from the view binding, not from ButterKnife, and are sent as
        // empty strings when blank.
        String khh = binding.etKhh.getText().toString();
        String khhzh = binding.etKhhzh.getText().toString();
        String suihao = binding.etSuihao.getText().toString();
        String faren = binding.etFaren.getText().toString();
        String kjkm = binding.etKjkm.getText().toString();
        jsonObject.put("khh", TextUtils.isEmpty(khh) ? "" : khh);
        jsonObject.put("zh", TextUtils.isEmpty(khhzh) ? "" : khhzh);
        jsonObject.put("sh", TextUtils.isEmpty(suihao) ? "" : suihao);
        jsonObject.put("fr", TextUtils.isEmpty(faren) ? "" : faren);
        jsonObject.put("hjkm", TextUtils.isEmpty(kjkm) ? "" : kjkm);
        mPresenter.saveSupplier(jsonObject.toJSONString());
    }

    /**
     * Hides the keyboard and shows the full list, so new results are added to resultList, which
     * the adapter is showing.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String text = editText.getText().toString();
        // Merges the keyword into the current conditions rather than replacing them, so a salesman
        // search keeps its QDDM filter.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", text);
        currentConditions = jsonObject.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * Empties resultList in place and gives the same list back to the adapter, which also replaces
     * any selected-only list the adapter was showing.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.setNewData(resultList);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page filterIndex of the current type with a page size of 15; the reply arrives in
     * getCommonFilterSuccess.
     */
    public void getFilterList() {
        LogUtils.i("getFilterList: " + type + "  " + currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public RecordPresenter initPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        LogUtils.i("showLoading");
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        LogUtils.i("hideLoading");
        baseHideLoading();
    }

    /**
     * Ends both the refresh and load-more animations after a successful request.
     */
    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    /**
     * Ends both animations and marks them as failed.
     */
    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    /**
     * Marks the end of paging, so further load-more attempts stop until resetDataNo.
     */
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Clears the no-more-data state; onRefresh calls it before loading page 1 again.
     */
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    /**
     * Closes the activity only after the success tip is dismissed, so the user sees the message
     * first.
     */
    @Override
    public void showSuccess(String message) {
        TipDialog.show(message, WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
            @Override
            public void onDismiss(WaitDialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void showErrorType(int i) {

    }

    @Override
    public void showCustomerInfo(CustomerInfoBean infoBean) {

    }

    @Override
    public void showKehuCode(KehuCodeBean bean) {

    }

    /**
     * Keeps only entries whose name is JJ1, JJ2 or BZJJ in any letter case, storing the name as
     * the key and the display text as the value; each call adds to keyValues without clearing it.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {
        if (entity != null && entity.size() > 0) {
            for (int i = 0; i < entity.size(); i++) {
                String paramDisplay = entity.get(i).getParamDisplay();
                String paramName = entity.get(i).getParamName();

                switch (paramName.toUpperCase()) {
                    case "JJ1":
                    case "JJ2":
                    case "BZJJ":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(paramName);
                        keyValueEntity.setValue(paramDisplay);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }
        }
    }

    /**
     * Sets the drawer title for the current type and marks any entry whose name matches the
     * current choice, then applies paging.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {
        if (type == 41) {//所属渠道
            tvTitle.setText("所属渠道");
            returnShow(filterEntity, tvChannel.getText().toString());
        } else if (type == 44) {//供应商类别
            tvTitle.setText("供应商类别");
            returnShow(filterEntity, tvType.getText().toString());
        } else if (type == 36) {
            tvTitle.setText("区域");
            returnShow(filterEntity, tvRegion.getText().toString());
        } else if (type == 8) {
            tvTitle.setText("业务员");
            returnShow(filterEntity, tvSalesman.getText().toString());
        }

        // The drawer opens only on the first page, so load-more pages arrive without reopening it.
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        // A missing reply, or a page number past the page count, ends paging; for example, with 3
        // pages, filterIndex is 4 after page 3, so the next load-more stops.
        if (filterEntity == null || filterIndex > filterEntity.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            filterIndex++;
            // If the adapter is showing resultList, the page is added through the adapter so it
            // appears; if it is showing the selected-only list, the page goes into resultList
            // alone and appears after switching back.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(filterEntity.getEntities());
            } else {
                resultList.addAll(filterEntity.getEntities());
            }
        }

    }

    /**
     * Handles the default lookups from initDefault; only the first entry is used, and types other
     * than 41 and 8 are ignored.
     */
    @Override
    public void showCommonFilterDefault(CommonFilterEntity filterEntity) {//获取默认值
        baseHideLoading();
        if (filterEntity == null) {
            return;
        }
        List<CommonFilterEntity.EntitiesDTO> entities = filterEntity.getEntities();
        if (entities != null && entities.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
            // After taking the channel, type becomes 8 so the next default reply fills the
            // salesman; the salesman query is sent with the unchanged currentConditions.
            if (type == 41) {//所属渠道
                currentSelectList.add(entitiesDTO);
                tvChannel.setText(entitiesDTO.getName());

                qdCode = entitiesDTO.getCode();

                type = 8;
                mPresenter.getQudaoInfo(qdCode);
                mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
            } else if (type == 8) {
                currentSelectList3.add(entitiesDTO);
                tvSalesman.setText(entitiesDTO.getName());
            }
        }
    }

    /**
     * Matches entries by name, not by code, and only sets check to true; if the shown text is
     * empty, nothing is marked.
     */
    private static void returnShow(CommonFilterEntity filterEntity, String sourName) {
        if (filterEntity != null && !TextUtils.isEmpty(sourName)) {
            List<CommonFilterEntity.EntitiesDTO> name = filterEntity.getEntities();
            for (CommonFilterEntity.EntitiesDTO entity : name) {
                if (entity.getName().equals(sourName)) {
                    entity.setCheck(true);
                }
            }
        }
    }

    /**
     * Keeps single selection: the current type's list is emptied first, then holds the entry only
     * if it is now checked, so unchecking leaves it empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesData) {
        clear();
        if (type == 41) {//所属渠道
            if (entitiesData.isCheck()) {
                currentSelectList.add(entitiesData);
            } else {
                currentSelectList.remove(entitiesData);
            }
        } else if (type == 44) {//供应商类别
            if (entitiesData.isCheck()) {
                currentSelectList1.add(entitiesData);
            } else {
                currentSelectList1.remove(entitiesData);
            }
        } else if (type == 36) {
            if (entitiesData.isCheck()) {
                currentSelectList2.add(entitiesData);
            } else {
                currentSelectList2.remove(entitiesData);
            }
        } else if (type == 8) {
            if (entitiesData.isCheck()) {
                currentSelectList3.add(entitiesData);
            } else {
                currentSelectList3.remove(entitiesData);
            }
        }
    }

    /**
     * Maps type to its selection list; an unknown type gets a new empty list, so changes made to
     * it are discarded.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 41) {//所属渠道
            return currentSelectList;
        } else if (type == 44) {//供应商类别
            return currentSelectList1;
        } else if (type == 36) {
            return currentSelectList2;
        } else if (type == 8) {
            return currentSelectList3;
        }
        return new ArrayList<>();
    }

    /**
     * Empties only the active type's list; the other pickers keep their choices.
     */
    private void clear() {//单选
        currentTypeList().clear();
    }

    /**
     * radio_one shows every loaded entry with single-select taps; radio_two shows only checked
     * entries, and tapping one removes it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            // Type 0 and type 1 are set on the entries the adapter shows for the full list and the
            // selected-only list.
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Remembers the old state before unchecking all, so tapping a checked entry
                    // leaves none checked and tapping another checks only that entry.
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entitiesData = resultList.get(position);

                    select(entitiesData);

                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // tempList is a new list built from the checked entries; the click handler below
            // captures it and removes items from it.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int r = 0; r < resultList.size(); r++) {
                CommonFilterEntity.EntitiesDTO entitiesData = resultList.get(r);
                if (entitiesData.isCheck()) {
                    entitiesData.setType(1);
                    tempList.add(entitiesData);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Unchecks the matching entry in resultList by code, then empties the active
                    // type's selection, so confirming afterwards restores the selection the drawer
                    // opened with.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesData = tempList.remove(position);
                        for (int r = 0; r < resultList.size(); r++) {
                            if (entitiesData.getCode().equals(resultList.get(r).getCode())) {
                                resultList.get(r).setCheck(false);
                                break;
                            }
                        }


                        clear();
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    /**
     * Same toggle as the radio_one handler; it serves until onCheckedChanged replaces the
     * listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads page filterIndex, which getCommonFilterSuccess has already moved past the last page it
     * accepted.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getFilterList();
    }

    /**
     * Starts again at page 1: resets the no-more state, empties the list and sends the first
     * request, so picker rows and search always show fresh results.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        filterIndex = 1;
        resetDataNo();
        clearFilterList();
        getFilterList();
    }

    /**
     * Opens the discount popup with the current value; i is passed to the popup constructor, and
     * only p of -1, as sent by the discount row, writes the result back.
     */
    private void editPrice(final int p, String price, final int id, int i) {
        EditFormPricePopupWindow popup = (EditFormPricePopupWindow) new XPopup.Builder(PutOnSupplierActivity.this)
                .asCustom(new EditFormPricePopupWindow(PutOnSupplierActivity.this, i));
        popup.setTitle("请输入折扣（0-1的小数）");
        popup.setOldPrice(price);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is copied to tvDiscount without checks here; save only checks
                // that it is not empty.
                if (p == -1) {
                    tvDiscount.setText(popup.price);
                }
            }
        });
        popup.show();
    }

    @Override
    @OnClick({R.id.tv_draw_cancel,
            R.id.tv_draw_ensure,
            R.id.ll_channel,
            R.id.ll_region,
            R.id.ll_type,
            R.id.ll_salesman,
            R.id.tv_yes,
            R.id.tv_search,
            R.id.ll_select_price,
            R.id.ll_discount,
    })
    public void onClick(View view) {
        // Picker rows set type and the filter, then refresh; the drawer opens once the first page
        // arrives in getCommonFilterSuccess.
        switch (view.getId()) {
            case R.id.tv_yes:
                save();
                break;
            case R.id.ll_discount:
                // Ignores the tap while a drawer is requested or open.
                if (isDrawer) {
                    return;
                }
                editPrice(-1, tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.ll_select_price:
                showCheckPopup();
                break;
            case R.id.ll_channel://所属渠道
                if (isDrawer) {
                    return;
                }
                // Each picker row resets the filter to an empty KeyWords, so a keyword from an
                // earlier search is dropped.
                type = 41;
                currentConditions = "{\"KeyWords\":\"" + "" + "\"}";
                isDrawer = true;
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_region:
                if (isDrawer) {
                    return;
                }
                type = 36;
                currentConditions = "{\"KeyWords\":\"" + "" + "\"}";
                isDrawer = true;
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_type:
                if (isDrawer) {
                    return;
                }
                type = 44;
                currentConditions = "{\"KeyWords\":\"" + "" + "\"}";
                isDrawer = true;
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_salesman:
                if (isDrawer) {
                    return;
                }
                type = 8;
                // Salesmen are filtered by qdCode. qdCode starts as the default channel loaded in
                // showCommonFilterDefault and follows each confirmed channel.
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(refreshTipLayout);
                break;
            case R.id.tv_draw_cancel:
                // Set false before closing so onDrawerClosed does not restore a second time.
                isDrawer = false;
                // Cancel puts back the pick the current type had when the drawer opened.
                clear();
                currentTypeList().addAll(openedSelectList);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                // Confirm copies the first selected entry into its TextView. An empty selection
                // keeps the old text and gets back the pick the drawer opened with.
                if (currentTypeList().isEmpty()) currentTypeList().addAll(openedSelectList);
                if (type == 41) {//所属渠道
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList.get(0);
                        tvChannel.setText(entitiesDTO.getName());
                        // Updates qdCode for the next salesman query and loads channel info for
                        // the reference rows; a salesman chosen earlier is left as it is.
                        qdCode = entitiesDTO.getCode();

                        mPresenter.getQudaoInfo(entitiesDTO.getCode());

                    }
                } else if (type == 44) {//供应商类别
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList1.get(0);
                        tvType.setText(entitiesDTO.getName());

                    }
                } else if (type == 36) {
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList2.get(0);
                        tvRegion.setText(entitiesDTO.getName());


                    }
                } else if (type == 8) {
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList3.get(0);
                        tvSalesman.setText(entitiesDTO.getName());

                    }
                }
                // Cleared before closing, so onDrawerClosed keeps the confirmed selection.
                isDrawer = false;
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Lists the options collected in keyValues; if display names have not arrived, the list is
     * empty.
     */
    private void showCheckPopup() {//选定价格
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(PutOnSupplierActivity.this)
                .asCustom(new PricePopupWindow(PutOnSupplierActivity.this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a picked option is applied; it replaces valueEntity, whose key save sends
                // and whose value is shown.
                if (popup != null && popup.entity != null) {
                    valueEntity = popup.entity;
                    etSelectPrice.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }

    /**
     * Stores the channel's reference name and code and shows each reference row only when its
     * value is not empty.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {//渠道信息
        if (bean != null) {
            WholesaleChannelBean.DataBean data = bean.getData();
            if (data != null) {
                zjghsmc = data.getZjghsmc();
                // Rows are only made visible here and never hidden; an empty value from a later
                // channel leaves a row visible, but its tap then does nothing because the stored
                // value is empty.
                if (!TextUtils.isEmpty(zjghsmc)) {
                    llNameRec.setVisibility(View.VISIBLE);
                    tvNameRec.setText("输入参考： " + zjghsmc);
                }
                zjghsdm = data.getZjghsdm();
                if (!TextUtils.isEmpty(zjghsdm)) {
                    llCodeRec.setVisibility(View.VISIBLE);
                    tvCodeRec.setText("输入参考： " + zjghsdm);
                }
            }
        }
    }
}
