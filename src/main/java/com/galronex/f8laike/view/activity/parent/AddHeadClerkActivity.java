/*
 * Runs one clerk form in three modes, chosen by the intent's "type" extra: 0 adds a clerk, 1 edits
 * one and 2 only shows one. In modes 1 and 2 the form is filled from a serialized "clerk" extra;
 * in mode 0 a default channel is requested from the presenter. Channel and shop are picked in a
 * right-hand drawer that shows paged filter results: tapping ll_qd or ll_sd sets the shared `type`
 * field (41 or 2), resets paging and sends a request, and getCommonFilterSuccess fills the list
 * and opens the drawer on page 1. `type` also decides which selection list (currentSelectListQd or
 * currentSelectListSd) item taps, cancel and ensure work on, and the shop query needs the qdCode
 * chosen through the channel. save checks the form and calls addStoreUserMain or
 * editStoreUserMain, and showSuccess returns result code 200 and finishes.
 */
package com.galronex.f8laike.view.activity.parent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.databinding.ActivityAddClerkHeadBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.presenter.ClerkPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the presenter's View callbacks and also listens for list paging, row taps and the drawer
 * tab group. The base type must be a View.OnClickListener, because setOnClickListener(this) is
 * called and onClick is overridden below.
 */
public class AddHeadClerkActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter> implements IClerkContract.View,
        OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Created in getLayoutView, so it is null until the base type asks for the view.
     */
    private ActivityAddClerkHeadBinding binding;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.et_name)
    EditText edtName;
    @BindView(R.id.et_phone)
    EditText edtPhone;
    @BindView(R.id.et_signature_code)
    EditText edtSignatureCode;
    @BindView(R.id.et_discount_min)
    EditText edtDiscountMin;
    @BindView(R.id.et_discount_max)
    EditText edtDiscountMax;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.rg_clerk_type)
    RadioGroup rgClerkType;

    @BindView(R.id.cb_male)
    RadioButton cbMale;
    @BindView(R.id.cb_female)
    RadioButton cbFemale;

    @BindView(R.id.cb_shopowner)
    RadioButton cbShopowner;
    @BindView(R.id.cb_cashier)
    RadioButton cbCashier;
    @BindView(R.id.cb_guide)
    RadioButton cbGuide;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.sw_all)
    Switch swStatus;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    // filter type: 41 = channel, 2 = shop
    int type = 4;

    /**
     * Only assigned in setDyInfo from the intent extra, so it stays null in add mode.
     */
    ClerkEntity.DataDX.Clerk clerk;
    /**
     * Backing list of the drawer rows, given to the adapter at construction; the radio_two tab
     * shows a separate list of only the checked rows.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * JSON conditions sent with every filter request: "{}" for channels, XZDM and QDDM for shops,
     * and search adds KeyWords on top of whichever is current.
     */
    String currentConditions = "{}";

    /**
     * Both codes are overwritten in save from element 0 of the selection lists; qdCode is also
     * read when the shop query is built.
     */
    private String sdCode;
    private String qdCode;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Null when the intent has no "permission" extra; getButtonPermission reads it without a null
     * check.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    /**
     * Codes sent as strings in save: sex 1 for the "男" button and 0 otherwise; status 0 when the
     * switch is on and 1 when off; clerkType 2, 1 or 0 from the role buttons.
     */
    private int sex = 1;
    private int status = 0;
    private int clerkType = 0;

    /**
     * Form mode from the intent: 0 add, 1 edit, 2 view-only; a missing extra means add.
     */
    private int viewType = 0;

    /**
     * Next page to request, starting at 1; each accepted page moves it up by one, and a reply
     * while it is 1 opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Selected channel and shop; select clears before adding, so after a tap each holds at most
     * one row, and save and ensure read only element 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListSd = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityAddClerkHeadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Linear scan that returns the flag of the first entry whose button code matches; returns
     * false when no entry matches.
     */
    private boolean getButtonPermission(String code) {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = permission.getButtonPermissions();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
            if (dto.getButtonCode().equals(code)) return dto.isHasPermission();
        }
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("店员");
        viewType = getIntent().getIntExtra("type", 0);
        Serializable objextra = getIntent().getSerializableExtra("permission");
        if (objextra != null)
            this.permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) objextra;

        // Set up before the mode branch, because add mode sends a filter request, and its result
        // is written through resultAdapter.
        initResultRecyclerView();
        if (viewType == 1) {
            editDetail();
        } else if (viewType == 2) {
            setDetail();
            tvYes.setVisibility(View.GONE);
        } else {
            initDefault();
            // Checked before initChecked registers the role listener, so clerkType keeps its field
            // default 0, which is also the code the guide button maps to.
            cbGuide.setChecked(true);
            // Status is hidden in add mode, so status is always sent as its default 0.
            llStatus.setVisibility(View.GONE);
        }
        // View mode registers no clicks on the pickers or save, so the drawer can't be opened and
        // save never runs.
        if (viewType != 2) {
            binding.llQd.setOnClickListener(this);
            binding.llSd.setOnClickListener(this);
            binding.tvYes.setOnClickListener(this);
        }
        initChecked();
        initDrawerLayout();
    }

    /**
     * Requests page filterIndex (1 at this point), 15 rows, of channels with empty conditions;
     * unlike getFilterList, it passes true as the last argument.
     */
    private void initDefault() {
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Maps button labels to codes. The listeners are registered after setDyInfo's setChecked
     * calls, so those calls keep the record's sex and clerkType.
     */
    private void initChecked() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if (rb.getText().toString().equals("男")) {
                    sex = 1;
                } else {
                    sex = 0;
                }
            }
        });

        rgClerkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // This local String hides the int field `type`, so role changes never touch the
                // drawer's filter type.
                String type = rb.getText().toString();
                // Any label other than the two compared here maps to 0, the same code the guide
                // button gets.
                if (type.equals("店长")) {
                    clerkType = 2;
                } else if (type.equals("收银员")) {
                    clerkType = 1;
                } else {
                    clerkType = 0;
                }
            }

        });
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false and
                // keep the default handling.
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
                // Each opening returns to the all-rows tab and empties the search box; emptying
                // the box does not send a new query.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Any close, including a swipe, frees the pickers again. A swipe keeps whatever
                // rows were tapped, because only cancel restores drawerBackup.
                isDrawer = false;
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
     * View mode: fills the form from the record, then disables every input, including the switch
     * and all radio buttons.
     */
    private void setDetail() {
        setDyInfo();
        cbMale.setEnabled(false);
        cbFemale.setEnabled(false);
        cbShopowner.setEnabled(false);
        cbCashier.setEnabled(false);
        cbGuide.setEnabled(false);
        swStatus.setEnabled(false);
        edtCode.setEnabled(false);
        edtName.setEnabled(false);
        edtPhone.setEnabled(false);
        edtSignatureCode.setEnabled(false);
        edtDiscountMin.setEnabled(false);
        edtDiscountMax.setEnabled(false);
    }

    /**
     * Seeds each selection list with one checked row from the record, so the drawer pre-checks the
     * current channel and shop and save passes without re-picking. It needs the "clerk" extra;
     * without it clerk stays null here.
     */
    private void setDyInfo() {
        Serializable object = getIntent().getSerializableExtra("clerk");
        if (object != null)
            clerk = (ClerkEntity.DataDX.Clerk) object;
        qdCode = clerk.getQddm();
        String qdText = clerk.getQdmc();
        CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
        dto.setName(qdText);
        dto.setCode(qdCode);
        dto.setCheck(true);
        currentSelectListQd.add(dto);
        binding.tvQd.setText(qdText);

        String sdText = clerk.getShop_name();
        // This local hides the field sdCode; the field is only assigned in save.
        String sdCode = clerk.getShop_code();
        CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
        dto2.setName(sdText);
        dto2.setCode(sdCode);
        dto2.setCheck(true);
        currentSelectListSd.add(dto2);
        binding.tvSd.setText(sdText);

        // Registered before setChecked below, so that call also goes through it; on gives status 0
        // and off gives 1.
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status = isChecked ? 0 : 1;
            }
        });
        edtCode.setText(clerk.getUser_code());
        edtName.setText(clerk.getUser_name());
        edtPhone.setText(clerk.getUserTel());
        edtSignatureCode.setText(clerk.getSignature_code() != null ? clerk.getSignature_code() : "");
        // The rebate strings are parsed and reformatted by NumberUtils.fromatDouble2 before
        // display; a non-numeric string throws from parseDouble, with no catch here.
        String minStr = clerk.getMin_rebate();
        if (minStr != null) {
            double value = Double.parseDouble(minStr);
            minStr = NumberUtils.fromatDouble2(value);
            edtDiscountMin.setText(minStr);
        }

        String maxStr = clerk.getMax_rebate();
        if (maxStr != null) {
            double value2 = Double.parseDouble(maxStr);
            maxStr = NumberUtils.fromatDouble2(value2);
            edtDiscountMax.setText(maxStr);
        }

        // Sex and status share one try; if it fails, status keeps its default. clerkType is
        // parsed on its own, so it does not depend on byzd2.
        try {
            this.sex = clerk.getDyxb();
            status = Integer.parseInt(clerk.getByzd2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            clerkType = Integer.parseInt(clerk.getDylx());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("=========" + status);
        swStatus.setChecked(status == 0);
        // A sex value other than 0 or 1 leaves both buttons unchecked, and a clerkType outside 0
        // to 2 leaves every role button unchecked.
        if(sex==1){
            cbMale.setChecked(true);
        }else if(sex==0)
            cbFemale.setChecked(true);

        if(clerkType==2){
            cbShopowner.setChecked(true);
        }else if(clerkType==1){
            cbCashier.setChecked(true);
        }else if(clerkType==0){
            cbGuide.setChecked(true);
        }
    }

    /**
     * Edit mode keeps the job number disabled; all other fields stay editable.
     */
    private void editDetail() {
        edtSignatureCode.setHint("请填写签名码");
        edtCode.setEnabled(false);
        setDyInfo();
    }

    /**
     * Pull-to-refresh is disabled, so onRefresh only runs when the code calls it; load-more still
     * fetches the next page.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns: job number, name,
     * phone present, phone passing CommonUtils.isMobile, a channel selected, a shop selected.
     */
    private void save() {
        if (edtCode.getText() == null || edtCode.getText().toString().length() == 0) {
            baseShowToast("请填写工号");
            return;
        }
        if (edtName.getText() == null || edtName.getText().toString().length() == 0) {
            baseShowToast("请填写姓名");
            return;
        }

        if (edtPhone.getText() == null || edtPhone.getText().toString().length() == 0) {
            baseShowToast("请填写手机号");
            return;
        }

        if (!CommonUtils.isMobile(edtPhone.getText().toString())) {
            baseShowToast("请填写正确的手机号");
            return;
        }

        if (currentSelectListQd == null || currentSelectListQd.size() <= 0) {
            baseShowToast("请选择所属渠道");
            return;
        } else {
            // qdCode is taken from the list again, so a channel picked in the drawer wins over the
            // value set when the form was seeded.
            qdCode = currentSelectListQd.get(0).getCode();
        }

        if (currentSelectListSd != null && currentSelectListSd.size() > 0) {
            sdCode = currentSelectListSd.get(0).getCode();
        } else {
            baseShowToast("请选择所属商店");
            return;
        }

        // Mode 0 adds and any other mode edits. Example: shop manager, female, switch off gives
        // clerkType "2", sex "0", status "1". An empty rebate field sends "", because "1" is only
        // used when getText returns null.
        if (viewType == 0) {
            mPresenter.addStoreUserMain(edtCode.getText().toString(), edtName.getText().toString(), edtPhone.getText().toString(), ""
                    , clerkType + "", sex + "", status + ""
                    , edtDiscountMax.getText() != null ? edtDiscountMax.getText().toString() : "1"
                    , edtDiscountMin.getText() != null ? edtDiscountMin.getText().toString() : "1"
                    , edtSignatureCode.getText() != null ? edtSignatureCode.getText().toString() : ""
                    , qdCode, sdCode);
        } else {
            mPresenter.editStoreUserMain(edtCode.getText().toString(), edtName.getText().toString(), edtPhone.getText().toString(), ""
                    , clerkType + "", sex + "", status + ""
                    , edtDiscountMax.getText() != null ? edtDiscountMax.getText().toString() : "1"
                    , edtDiscountMin.getText() != null ? edtDiscountMin.getText().toString() : "1"
                    , edtSignatureCode.getText() != null ? edtSignatureCode.getText().toString() : ""
                    , qdCode, sdCode);
        }
    }


    @Override
    public ClerkPresenter initPresenter() {
        return new ClerkPresenter();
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

    @Override
    public void showStoreUserList(ClerkEntity customerList) {

    }

    @Override
    public void showFriendShopList(FriendShopBean shopList) {

    }

    @Override
    public void showCooperList(CooperEntity cooperEntity) {

    }

    @Override
    public void showAllCooperList(FriendShopEntity friendShopEntity) {

    }

    /**
     * The type argument is ignored; the caller gets result code 200, not RESULT_OK, with the
     * message in the "message" extra.
     */
    @Override
    public void showSuccess(String msg, int type) {
        Intent intent = new Intent();
        intent.putExtra("message", msg);
        setResult(200, intent);
        finish();
    }

    @Override
    public void showErrorToast(String errorToast) {
        ToastUtils.showShort(errorToast);
    }

    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * Before the rows are appended, any row that matches the current selection by both code and
     * name is checked, so a channel or shop chosen earlier shows as ticked.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity model) {
        if (type == 41) {
            binding.tvTitle.setText("渠道");
            List<CommonFilterEntity.EntitiesDTO> list = model.getEntities();
            if (currentSelectListQd.size() > 0) {
                CommonFilterEntity.EntitiesDTO qd = currentSelectListQd.get(0);
                for (CommonFilterEntity.EntitiesDTO dto : list) {
                    if (qd.getCode().equals(dto.getCode()) && qd.getName().equals(dto.getName())) {
                        dto.setCheck(true);
                    }
                }
            }
        } else if (type == 2) {
            binding.tvTitle.setText("商店");
            List<CommonFilterEntity.EntitiesDTO> list = model.getEntities();
            if (currentSelectListSd.size() > 0) {
                CommonFilterEntity.EntitiesDTO qd = currentSelectListSd.get(0);
                for (CommonFilterEntity.EntitiesDTO dto : list) {
                    if (qd.getCode().equals(dto.getCode()) && qd.getName().equals(dto.getName())) {
                        dto.setCheck(true);
                    }
                }
            }
        }
        // Only a page-1 reply opens the drawer, so load-more replies never reopen it.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // Rows are kept while filterIndex ≤ pageCount. Example: pageCount 3 accepts pages 1, 2 and
        // 3, leaving filterIndex 4; the next load-more reply fails the test and ends paging with
        // no-more-data.
        if (model != null && filterIndex <= model.getPageCount()) {
            filterIndex++;
            // If the adapter is showing radio_two's checked-only list, the rows go into resultList
            // directly and show up when radio_one is checked again.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(model.getEntities());
            } else {
                resultList.addAll(model.getEntities());
            }
        } else {
            if (filterIndex == 1) {
                // showErrorType is empty in this class, so an empty first page changes nothing.
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Takes the first returned entity as the default channel, but only while type is still 41.
     * Setting tvQd lets the shop picker's empty-text check pass; the shop is left unset.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity model) {
        if (model != null) {
            List<CommonFilterEntity.EntitiesDTO> list = model.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO dto = list.get(0);
                if (type == 41) {
                    currentSelectListQd.add(dto);
                    binding.tvQd.setText(dto.getName());
                    qdCode = dto.getCode();
                }
            }
        }
    }

    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // When a request fails before the drawer has opened, the pickers are freed so the user can
        // tap again.
        if (!binding.drawerLayout.isDrawerOpen(Gravity.END)) isDrawer = false;
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    /**
     * radio_one shows every row with type 0 and single-choice taps; radio_two shows only the
     * checked rows with type 1, and a tap there removes the row.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                // Replaces the listener set in initResultRecyclerView with one that does the same
                // toggle without the adapter type check.
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean isCheck = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        // Tapping the checked row unchecks it. Example: A checked, tap B gives
                        // only B checked and a list of [B]; tapping B again unchecks everything
                        // and leaves the list empty.
                        resultList.get(position).setCheck(!isCheck);
                        CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
                        select(dto);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }

                // tempList is a new list, so removing rows from it only affects resultList through
                // the check flag reset below.
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO tempDto = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (tempDto.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            // Empties the whole selection list for the current type; with single
                            // selection, the removed row was the only one.
                            clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Clears first, so after this the list for the current type holds only the tapped row, or
     * nothing if the tap unchecked it.
     */
    private void select(CommonFilterEntity.EntitiesDTO dto) {
        clear();
        if (type == 41) {
            if (dto.isCheck()) {
                currentSelectListQd.add(dto);
            } else {
                currentSelectListQd.remove(dto);
            }
        } else if (type == 2) {
            if (dto.isCheck()) {
                currentSelectListSd.add(dto);
            } else {
                currentSelectListSd.remove(dto);
            }
        }
    }

    /**
     * Only the list for the current type is emptied; the other picker's selection is kept.
     */
    private void clear() {
        if (type == 41) currentSelectListQd.clear();
        else if (type == 2) currentSelectListSd.clear();
    }

    /**
     * The default row listener, active until a tab change replaces it; it does the same
     * single-choice toggle as the radio_one tab.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1: clears the no-more-data state and the rows, then requests the list.
        // The pickers and search call this directly.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
    }

    public void getFilterList() {
        // Always 15 rows per page, with false as the last argument; initDefault is the only call
        // here that passes true.
        LogUtils.i("条件===" + currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    /**
     * Hides the keyboard, goes back to the all-rows tab and merges KeyWords into the current
     * conditions. A shop search therefore keeps XZDM and QDDM, and an empty keyword is still sent.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyword = binding.edtSearch.getText().toString();
        JSONObject conditionObject = JSONObject.parseObject(currentConditions);
        conditionObject.put("KeyWords", keyword);
        currentConditions = conditionObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Set when a picker is tapped, so a second tap is ignored while a request or drawer is open;
     * cancel, ensure, any drawer close and a failed request before opening clear it.
     */
    private boolean isDrawer = false;
    /**
     * Snapshot of the current type's selection taken when a picker is tapped; cancel restores it.
     */
    private final List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                save();
                break;
            case R.id.ll_qd:
                if (isDrawer) return;
                isDrawer = true;
                type = 41;
                drawerBackup.clear();
                drawerBackup.addAll(currentSelectListQd);
                // Channel queries reset the conditions, so a keyword from an earlier search does
                // not carry over.
                currentConditions = "{}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
                if (isDrawer) return;
                // Requires the channel label to have text; the shop conditions are then built from
                // qdCode and the fixed XZDM value "SD".
                if (TextUtils.isEmpty(binding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                type = 2;
                drawerBackup.clear();
                drawerBackup.addAll(currentSelectListSd);
                onRefresh(binding.srCondition);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                isDrawer = false;
                // Cancel restores the selection held when the drawer was opened. tvQd/tvSd keep
                // their text.
                clear();
                if (type == 41) currentSelectListQd.addAll(drawerBackup);
                else if (type == 2) currentSelectListSd.addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Applies the drawer selection to the labels. A channel with a different code clears
            // the shop, because shops are queried by channel; the same code keeps the shop.
            case R.id.tv_draw_ensure:
                if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListQd.get(0);
                        binding.tvQd.setText(dto.getName());
                        if (!TextUtils.equals(qdCode, dto.getCode())) {
                            qdCode = dto.getCode();
                            binding.tvSd.setText("");
                            currentSelectListSd.clear();
                        }
                    } else {
                        // With no channel, both labels are emptied, which blocks the shop picker;
                        // save rejects the empty channel list even though qdCode keeps its old
                        // value.
                        binding.tvQd.setText("");
                        binding.tvSd.setText("");
                        currentSelectListSd.clear();
                    }
                } else if (type == 2) {
                    if (currentSelectListSd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListSd.get(0);
                        binding.tvSd.setText(dto.getName());
                    } else {
                        binding.tvSd.setText("");
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
