/*
 * Screen for creating a user or, when the intent carries a non-negative ROLE_ID, editing one, with
 * name, phone, ERP account, user type, roles and, for store users, a store and a clerk. In edit
 * mode the presenter loads the user's detail into showUserRoleBean, which fills the form and locks
 * the phone, while onClick ignores the type, store and clerk rows. Stores and clerks are picked
 * from a paged, single-choice list in an end-side drawer: a row click fills currentSelectListSD or
 * currentSelectListYWY according to type, and the drawer's ensure button copies the pick into
 * khdm/khmc or ywy_dm/ywy_mc. Saving validates the form and calls the presenter's addUser or
 * updateUserRole. Its success callback either finishes with RESULT_OK or, when
 * CommonUtils.checkServerApi2470() holds, first posts the read-day limits through saveReadDay,
 * which finishes on success.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.customview.popuwindow.LoginModePopupWindow;
import com.galronex.f8laike.customview.popuwindow.SimpleSelectPopupView;
import com.galronex.f8laike.databinding.ActivityUserEditBinding;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.bean.RoleReadPermissionBean;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.UserPresenter;
import com.galronex.f8laike.utils.ClearHintTextWatcher;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view and as the listener for the radio group, refresh, load-more and
 * list item clicks, so all of these callbacks land on this one instance.
 */
public class UserEditActivity extends XDBaseActivity<IUserContract.View, UserPresenter> implements IUserContract.View, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Set in getLayoutView; the drawer, result list, read-day block and type/store/clerk rows are
     * reached through it, while the form EditTexts come from the ButterKnife fields below.
     */
    private ActivityUserEditBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(){
        binding = ActivityUserEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_erp)
    EditText etErp;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_role)
    EditText etRole;
    /**
     * Roles currently chosen for the user: rebuilt by the role picker's confirm handler and by
     * showUserRoleBean, emptied when the user type changes, and turned into the role code list
     * sent on save.
     */
    List<RoleEntity.DataDTO> roleList = new ArrayList<>();
    /**
     * Read from the ROLE_ID extra with -1 as default; any value of 0 or more puts the screen in
     * edit mode.
     */
    private int role_id;
    UserRoleBean dataDTO;//修改用户后原始数据

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("添加用户");
        etName.addTextChangedListener(new ClearHintTextWatcher(etName, "请输入姓名"));
        etPhone.addTextChangedListener(new ClearHintTextWatcher(etPhone, "请输入手机号"));
        etRole.addTextChangedListener(new ClearHintTextWatcher(etRole, "请选择角色"));
        etErp.addTextChangedListener(new ClearHintTextWatcher(etErp, "仅限于自定义单据列表权限过滤使用"));
        // Eleven characters is the length the save check requires: a 1, a digit from 3 to 9 and
        // nine more digits.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        String customerName = getIntent().getStringExtra("customerName");
        role_id=getIntent().getIntExtra("ROLE_ID",-1);
        // TYPE_NULL opens no soft keyboard, so the account passed as customerName is only shown.
        etAccount.setInputType(InputType.TYPE_NULL);
        etAccount.setText(customerName);
        // In edit mode the read-day block is shown later from showUserRoleBean, once the user's
        // detail has arrived.
        if (role_id >= 0) {
            setTitleName("修改用户");
            mPresenter.getUserRoleDetail(role_id);
        // 线上需要2470版本以上才能设置日期
        }else if (CommonUtils.checkServerApi2470()){
            showEditReadDay();
        }

        // The role field opens no keyboard either; a tap goes through onClick to the role picker.
        etRole.setInputType(InputType.TYPE_NULL);
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Reveals the read-day block and seeds both day fields with 30, the minimum that checkReadDay
     * and saveReadDay enforce; getReadDay may overwrite them afterwards.
     */
    private void showEditReadDay() {
        binding.llUserReadDay.setVisibility(View.VISIBLE);
        binding.edtRoleDayBb.setText("30");
        binding.edtRoleDayDj.setText("30");
    }

    /**
     * Loads the saved read-day settings for the given account and copies the two on/off flags into
     * limitQueryOrderDays and limitQueryReportDays, which saveReadDay later sends back. A stored
     * day count of 0 is shown as 30: queryOrderDays 0 and queryReportDays 90 put 30 in the order
     * field and 90 in the report field. On failure nothing changes, so the values from
     * showEditReadDay stay.
     */
    private void getReadDay(String erp) {
        NetworkUtils.getUserReadDay(erp, new NetworkUtils.ApiCallback<RoleReadPermissionBean>() {
            @Override
            public void onSuccess(RoleReadPermissionBean string) {
                if (string != null) {
                    RoleReadPermissionBean.DataBean data = string.getData();
                    limitQueryOrderDays = data.getLimitQueryOrderDays();
                    limitQueryReportDays = data.getLimitQueryReportDays();
                    int queryOrderDays = data.getQueryOrderDays();
                    if (queryOrderDays == 0) {
                        queryOrderDays = 30;
                    }
                    int queryReportDays = data.getQueryReportDays();
                    if (queryReportDays == 0) {
                        queryReportDays = 30;
                    }
                    // The icon follows the flag: 1 shows the open switch, any other value the
                    // closed one.
                    binding.imgMeauDj.setImageResource(1 == limitQueryOrderDays ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
                    binding.imgMeauBb.setImageResource(1 == limitQueryReportDays ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
                    binding.edtRoleDayBb.setText("" + queryReportDays);
                    binding.edtRoleDayDj.setText("" + queryOrderDays);

                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private QueryConditionFilterAdapter resultAdapter;
    /**
     * The adapter is built over resultList, which onItemClick indexes by position and
     * clearFilterList empties. Pull-down refresh is turned off, so onRefresh runs only when called
     * directly by search or the store and clerk rows, while load-more pages on through
     * getFilterList.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);

        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        //下拉刷新
        binding.srCondition.setOnRefreshListener(this);
        //上拉加载
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * The keyboard's search action runs the same search as the search button. Each time the drawer
     * opens, the first radio button is checked again and the search text is emptied.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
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

        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Hides the keyboard, merges the typed keyword into the current filter JSON under KeyWords and
     * reloads from page one, keeping the store or clerk filter already there. For example
     * {"XZDM":"SD"} with keyword ab becomes {"XZDM":"SD","KeyWords":"ab"}.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);

        String keyword = binding.edtSearch.getText().toString();
        // currentConditions starts as {}, so there is always a JSON object to parse and extend.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyword);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 needs the no-more-data state and the old rows cleared first;
        // otherwise getCommonFilterSuccess would append the new first page after the previous
        // results.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Next page to request, counted from 1; getCommonFilterSuccess advances it only when the page
     * it received is within pageCount.
     */
    int filterIndex = 1;
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * JSON filter sent with every page request; replaced when the store or clerk list is opened
     * and extended by search.
     */
    String currentConditions = "{}";

    /**
     * Requests one page of 15 rows of the list kind held in type, with the current filter.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false);
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    List<CommonFilterEntity.EntitiesDTO> currentSelectListSD = new ArrayList<>();//已选门店
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYWY = new ArrayList<>();//已选导购
    int type = 2;// 2 门店，9 店员

    /**
     * The drawer opens on the first page whatever came back. Paging example: with pageCount 3,
     * pages 1, 2 and 3 are appended and filterIndex reaches 4; the next load-more finds 4 > 3 and
     * marks no more data. A null entity or a pageCount of 0 on page 1 goes to showErrorType(1001).
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        //点击不同的业务，即时切换type
        if (type == 2) {
            binding.tvTitle.setText("门店");
        } else if (type == 9) {
            binding.tvTitle.setText("店员");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (entity != null && filterIndex <= entity.getPageCount()) {//有数据
            filterIndex++;
            resultAdapter.addData(entity.getEntities());
        } else if (filterIndex == 1) {//第一页无数据
            showErrorType(1001);
        } else {//后面几页没有数据了
            refreshDataNo();
        }

    }

    /**
     * Opens a multi-select popup of the returned roles and pre-checks any whose code is already in
     * roleList; jobsList from dataDTO is read only when roleList is null.
     */
    @Override
    public void getRoleListSuccess(RoleEntity entity, int phone) {
        List<UserRoleBean.JobsListBean> jobsList = new ArrayList<>();
        if (dataDTO != null) {//如果不为空的话说明是修改
            jobsList = dataDTO.getJobsList();
        }
        List<SimpleSelectPopupView.SimpleSelectOption> optionList = new ArrayList<>();
        for (RoleEntity.DataDTO item : entity.getData()) {
            boolean isCheck = false;
            if (roleList != null) {//如果已经选过，就设置为选中
                for (RoleEntity.DataDTO checked : roleList) {
                    if (Objects.equals(item.getCode(), checked.getCode())) {
                        isCheck = true;
                        break;
                    }
                }
            } else {
                for (UserRoleBean.JobsListBean dt : jobsList) {
                    if (Objects.equals(dt.getCode(), item.getCode())) {
                        isCheck = true;
                        break;
                    }
                }
            }
            optionList.add(new SimpleSelectPopupView.SimpleSelectOption(item.getName(), isCheck, item));
        }
        SimpleSelectPopupView view = (SimpleSelectPopupView) new XPopup.Builder(getMContext()).asCustom(new SimpleSelectPopupView(getMContext(), "选择角色", optionList));
        // Confirm rebuilds roleList from the checked options in list order and shows their names
        // joined by commas. Checking Admin and Sales builds ,Admin,Sales, and substring(1) drops
        // the leading comma to give Admin,Sales; with nothing checked the field is emptied.
        view.setConfirmOnClickListener(v -> {
            if (roleList == null) {
                roleList = new ArrayList<>();
            }
            roleList.clear();
            StringBuilder sb = new StringBuilder();
            for (SimpleSelectPopupView.SimpleSelectOption option : optionList) {
                if (option.isChecked()) {
                    sb.append(",").append(option.getOption());
                    roleList.add((RoleEntity.DataDTO) option.getData());
                }
            }
            String str = sb.toString();
            if (str.length() > 0) {
                etRole.setText(str.substring(1));
            } else {
                etRole.setText("");
            }
            view.dismiss();
        });
        view.show();
    }

    /**
     * Fills the form from the loaded user. selectCode is taken from staffType, so the save and
     * role checks pass without the type popup. staffType 0 hides the store and clerk rows and
     * clears their codes. Store and clerk enter the selection lists only when both name and code
     * are non-empty. roleList is rebuilt from jobsList so the role picker pre-checks those roles.
     */
    @Override
    public void showUserRoleBean(UserRoleBean dataDTO) {
        this.dataDTO = dataDTO;
        etName.setText(CommonUtils.getString(dataDTO.getName()));
        etErp.setText(this.dataDTO.getErpSystemAccount());
        etPhone.setText(CommonUtils.getString(this.dataDTO.getPhone()));//账号
        // The phone is the account key here and in saveReadDay, so once loaded it cannot be typed
        // into.
        etPhone.setInputType(InputType.TYPE_NULL);
        int dataDTOStaffType = dataDTO.getStaffType();
        selectCode = dataDTOStaffType + "";
        if (dataDTOStaffType == 0) {
            binding.tvUserType.setText("总部管理");
            binding.llUserStore.setVisibility(View.GONE);
            binding.llUserGuild.setVisibility(View.GONE);
            khdm = "";
            ywy_dm = "";
            binding.tvUserStore.setText("");
            binding.tvUserGuild.setText("");
        } else {
            binding.tvUserType.setText("零售门店");
            binding.llUserStore.setVisibility(View.VISIBLE);
            binding.llUserGuild.setVisibility(View.VISIBLE);
        }
        String shopName = dataDTO.getShopName();
        String shopCode = dataDTO.getShopCode();
        CommonFilterEntity.EntitiesDTO entitiesDTO;
        if (!TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(shopCode)) {
            entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(shopName);
            entitiesDTO.setCode(shopCode);
            currentSelectListSD.add(entitiesDTO);
            binding.tvUserStore.setText(shopName);
        }
        String clerkName = dataDTO.getClerkName();
        String clerkCode = dataDTO.getClerkCode();
        if (!TextUtils.isEmpty(clerkName) && !TextUtils.isEmpty(clerkCode)) {
            entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(clerkName);
            entitiesDTO.setCode(clerkCode);
            currentSelectListYWY.add(entitiesDTO);
            binding.tvUserGuild.setText(clerkName);
        }
        StringBuilder sb = new StringBuilder();
        roleList.clear();
        for (UserRoleBean.JobsListBean item : this.dataDTO.getJobsList()) {
            sb.append(",").append(item.getName());
            RoleEntity.DataDTO data = new RoleEntity.DataDTO();
            data.setCode(item.getCode());
            data.setName(item.getName());
            roleList.add(data);
        }
        String str = sb.toString();
        if (str.length() > 0) {
            etRole.setText(str.substring(1));
        }
        //如果显示编辑时间
        if (CommonUtils.checkServerApi2470()){
            showEditReadDay();
            // The read-day lookup is keyed by the user's phone.
            getReadDay(this.dataDTO.getPhone());
        }
    }

    /**
     * User type code as a string, empty until chosen: 0 shows head-office management and any other
     * value retail store. It gates both save and the role picker and is passed to getRoleList and
     * addUser.
     */
    private String selectCode = "";

    @Override
    public void addUserSuccess(APICommonEntity<Boolean> info) {
        // Success needs code 200 and a true entity; in any other case the server message is shown
        // and the screen stays open for another try.
        if (info.getCode() == 200 && info.getEntity()) {
            showToast("添加成功");
            //如果显示编辑时间
            if (CommonUtils.checkServerApi2470()){

                saveReadDay();
            }else {

                setResult(RESULT_OK,new Intent());
                finish();
            }
        } else {
            showToast(info.getMessage());
        }
    }

    @Override
    public void deleteUserSuccess(APICommonEntity<Boolean> info) {

    }

    /**
     * 添加老用户
     */
    private void addOldUser() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        List<String> rolesCode = new ArrayList<>();
        if (roleList != null) {
            for (RoleEntity.DataDTO item : roleList) {
                rolesCode.add(item.getCode());
            }
        }
        mPresenter.addUser(phone, name, "", rolesCode, "", "", "", "","","",  false);
    }

    /**
     * Blank fields pass. A filled field below 30, for example 20 in the order field, shows a toast
     * and blocks the save before any request is sent.
     */
    private boolean checkReadDay() {
        String drawDayDj = binding.edtRoleDayDj.getText().toString();
        String drawDayBb = binding.edtRoleDayBb.getText().toString();
        if (!TextUtils.isEmpty(drawDayDj) && Integer.parseInt(drawDayDj) < 30) {
            ToastUtils.showShort("查单天数最少30天");
            return false;
        }
        if (!TextUtils.isEmpty(drawDayBb) && Integer.parseInt(drawDayBb) < 30) {
            ToastUtils.showShort("查报表天数最少30天");
            return false;
        }
        return true;
    }

    /**
     * 保存修改后的限制天数
     */
    private void saveReadDay() {

        // Runs after the user record is saved. The request is built from the phone field, the two
        // switch flags and the day fields; a blank day field leaves that count unset. On success
        // the same object is stored in MMKV under read_day_info before the screen closes with
        // RESULT_OK; on failure only a toast is shown and the screen stays open.
        UserReadDayBean object = new UserReadDayBean();
        String drawDayDj = binding.edtRoleDayDj.getText().toString();
        String drawDayBb = binding.edtRoleDayBb.getText().toString();
        String jobCode = etPhone.getText().toString();// 账号
        // An empty phone stops here, so the user record stays saved but no read-day settings are
        // sent.
        if (TextUtils.isEmpty(jobCode)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        object.setMobile(jobCode);
        object.setLimitQueryOrderDays(limitQueryOrderDays);
        if (!TextUtils.isEmpty(drawDayDj)) {
            int dayDj = Integer.parseInt(drawDayDj);
            if (dayDj < 30) {
                ToastUtils.showShort("查单天数最少30天");
                return;
            }
            object.setQueryOrderDays(dayDj);

        }
        if (!TextUtils.isEmpty(drawDayBb)) {
            int dayBb = Integer.parseInt(drawDayBb);
            if (dayBb < 30) {
                ToastUtils.showShort("查报表天数最少30天");
                return;
            }
            object.setQueryReportDays(dayBb);
        }
        object.setLimitQueryReportDays(limitQueryReportDays);
        NetworkUtils.saveUserReadDay(JSONObject.toJSONString(object), new NetworkUtils.ApiCallback<FormNullEntity>() {

            @Override
            public void onSuccess(FormNullEntity string) {
                MMKV.defaultMMKV().encode("read_day_info", object);
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                showToast("保存失败");
            }
        });
    }

    @Override
    public void updateUserRoleSuccess(APICommonEntity<Boolean> info, List<String> erp, int phone) {
        // Same success rule and follow-up as addUserSuccess, for edit mode.
        if (info.getCode() == 200 && info.getEntity()) {
            showToast("修改成功");
            //如果显示编辑时间
            if (CommonUtils.checkServerApi2470()){
                //保存
                saveReadDay();
            }else {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        } else {
            showToast(info.getMessage());
        }
    }

    @Override
    public void getCustomerProfileSuccess(CustomerProfileEntity entity) {
    }

    @Override
    public void getUserListSuccess(RoleUserListEntity info) {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showUserNum(UserListNumBean userListNumBean) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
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
    public void refreshDataFinish() {
        // Ends both indicators, because a page request can come from either a refresh or a
        // load-more.
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Marks the list as exhausted so further load-more stops; resetDataNo undoes this in
        // onRefresh before a fresh query.
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for filterIndex, which getCommonFilterSuccess has already moved past the last page
        // it loaded.
        getFilterList();
    }

    /**
     * Keeps at most one entry in the selection list of the current type: the list is cleared first
     * and the clicked entry is added back only if it is now checked, so unchecking leaves the list
     * empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        clear();

        if (type == 2) {
            if (entity.isCheck()) {
                currentSelectListSD.add(entity);
            } else {
                currentSelectListSD.remove(entity);
            }
        } else if (type == 9) {
            if (entity.isCheck()) {
                currentSelectListYWY.add(entity);
            } else {
                currentSelectListYWY.remove(entity);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean need_check = resultList.get(position).isCheck();
            //单选
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!need_check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties only the selection list of the current type; the confirmed codes in khdm or ywy_dm
     * are left as they are.
     */
    private void clear() {
        if (type == 2) {
            currentSelectListSD.clear();
        } else if (type == 9) {
            currentSelectListYWY.clear();
        }
    }

    /**
     * Store and clerk code and name, set by the drawer's ensure button and sent by addUser; the
     * codes are cleared when the user type becomes 0.
     */
    private String khdm = "", khmc = "";// 门店
    private String ywy_dm = "", ywy_mc = "";// 导购
    /**
     * Loaded by getReadDay, flipped by the switch icons in onClick and sent as-is by saveReadDay.
     */
    private int limitQueryOrderDays;// 查订单开关1开 0关
    private int limitQueryReportDays;// 报表开关 1开 0关

    @OnClick({R.id.save, R.id.ll_role, R.id.et_role, R.id.ll_user_type, R.id.ll_user_store, R.id.ll_user_guild
            , R.id.tv_search, R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.img_meau_dj, R.id.img_meau_bb})
    @Override
    public void onClick(View view) {
        // One handler for every clickable control, dispatched on the view id.
        int i = view.getId();
        // Checks run in this order: name, phone, phone format, user type, then the read-day limits
        // when the server check passes. The first failure shows a message and stops the save.
        if (i == R.id.save) {
            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String erp = etErp.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            // 定义手机号的正则表达式
            String regex = "^1[3-9]\\d{9}$";
            // Example: 13812345678 passes; 12812345678 fails on its second digit, and any number
            // that is not 11 digits long fails.
            if (!phone.matches(regex)) {
                showToast("请输入正确的手机号");
                return;
            }

            List<String> rolesCode = new ArrayList<>();
            if (roleList != null) {
                for (RoleEntity.DataDTO item : roleList) {
                    rolesCode.add(item.getCode());
                }
            }
            // 必须选择用户类型（总部与门店）才能保存
            if (TextUtils.isEmpty(selectCode)) {
                ToastUtils.showShort("请选择用户类型");
                return;
            }
            if (CommonUtils.checkServerApi2470() && !checkReadDay()) {
                return;
            }
            baseShowLoading("");
            //如果是修改状态
            if (role_id >= 0) {
                if (dataDTO != null) {
                    mPresenter.updateUserRole(dataDTO.getCode(), name, rolesCode, -1, erp);
                }
            } else {
                mPresenter.addUser(phone, name, "", rolesCode, erp, khdm, ywy_dm, selectCode, khmc, ywy_mc, true);
            }
        } else if (i == R.id.ll_role || i == R.id.et_role) {
            if (TextUtils.isEmpty(selectCode)) {
                ToastUtils.showShort("请先选择用户类型");
                return;
            }
            // Roles are fetched for the chosen user type, up to 10000 in a single page.
            mPresenter.getRoleList(selectCode, 1, 10000, 1);
        } else if (i == R.id.ll_user_type) {
            // Type, store and clerk cannot be changed once the user exists.
            if (role_id >= 0) {
                return;
            }
            LoginModePopupWindow loginModePopupWindow = (LoginModePopupWindow)
                    new XPopup.Builder(UserEditActivity.this).asCustom(new LoginModePopupWindow(UserEditActivity.this, selectCode));
            loginModePopupWindow.setOnFhtcModeListener(new LoginModePopupWindow.OnFhtcModeListener() {
                @Override
                public void selectMode(String string) {
                    // Roles are fetched per user type, so switching type empties the chosen roles.
                    if (!selectCode.equals(string)) {
                        binding.etRole.setText("");
                        roleList.clear();
                    }
                    selectCode = string;

                    if ("0".equals(string)) {
                        binding.tvUserType.setText("总部管理");
                        binding.llUserStore.setVisibility(View.GONE);
                        binding.llUserGuild.setVisibility(View.GONE);
                        khdm = "";
                        ywy_dm = "";
                        binding.tvUserStore.setText("");
                        binding.tvUserGuild.setText("");
                    } else {
                        binding.tvUserType.setText("零售门店");
                        binding.llUserStore.setVisibility(View.VISIBLE);
                        binding.llUserGuild.setVisibility(View.VISIBLE);
                    }
                }
            });
            loginModePopupWindow.show();
        } else if (i == R.id.ll_user_store) {
            if (role_id >= 0) {
                return;
            }
            type = 2;
            // Opening the store list replaces both the filter and the list kind, then onRefresh
            // loads page 1 and getCommonFilterSuccess opens the drawer.
            currentConditions = "{\"XZDM\":\"SD\"}";
            onRefresh(binding.srCondition);
        } else if (i == R.id.ll_user_guild) {
            if (role_id >= 0) {
                return;
            }
            JSONObject obj = new JSONObject();
            obj.put("linkfilters", "KHDM");
            // A store must be picked first, because the clerk filter is linked to its code. With
            // store code S01 the KHDM value becomes KEHU.KHDM IN (''S01''), with the doubled
            // single quotes built here.
            if (currentSelectListSD.size() <= 0) {
                ToastUtils.showShort("请先选择门店");
                return;
            }
            obj.put("KHDM", "KEHU.KHDM IN (''" + currentSelectListSD.get(0).getCode() + "'')");
            currentConditions = obj.toJSONString();
            type = 9;
            onRefresh(binding.srCondition);
        } else if (i == R.id.tv_search) {
            search();
        } else if (i == R.id.tv_draw_cancel) {
            // Cancel drops the pending pick for the current list but keeps any store or clerk that
            // was already confirmed.
            clear();
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (i == R.id.tv_draw_ensure) {
            // Confirm takes the first, and only, selected entry; with nothing selected the
            // previous values stay.
            if (type == 2) {
                if (currentSelectListSD.size() > 0) {
                    CommonFilterEntity.EntitiesDTO item = currentSelectListSD.get(0);
                    binding.tvUserStore.setText(item.getName());
                    khdm = item.getCode();
                    khmc = item.getName();
                }
            } else if (type == 9) {
                if (currentSelectListYWY.size() > 0) {
                    CommonFilterEntity.EntitiesDTO item = currentSelectListYWY.get(0);
                    binding.tvUserGuild.setText(item.getName());
                    ywy_dm = item.getCode();
                    ywy_mc = item.getName();
                }
            }
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (i == R.id.img_meau_dj) {
            // Turning the order-day limit on enables its day field and turning it off disables it.
            // The field's text is kept and is still checked on save.
            if (limitQueryOrderDays == 0) {
                limitQueryOrderDays = 1;
                binding.edtRoleDayDj.setEnabled(true);
            } else {
                limitQueryOrderDays = 0;
                binding.edtRoleDayDj.setEnabled(false);
            }
            binding.imgMeauDj.setImageResource(1 == limitQueryOrderDays ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        } else if (i == R.id.img_meau_bb) {
            if (limitQueryReportDays == 0) {
                limitQueryReportDays = 1;
                binding.edtRoleDayBb.setEnabled(true);
            } else {
                limitQueryReportDays = 0;
                binding.edtRoleDayBb.setEnabled(false);
            }
            binding.imgMeauBb.setImageResource(1 == limitQueryReportDays ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        }
    }
}
