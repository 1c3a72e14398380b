/*
 * Form for adding a user or editing an existing one. It collects name, phone, ERP account and
 * roles and sends them through UserPresenter. When CommonUtils.checkServerApi2470() is true, it
 * also saves per-user limits on how many days of orders and reports may be queried. A ROLE_ID
 * extra of 0 or more selects edit mode, where showUserRoleBean fills the form and loads the saved
 * limits. Otherwise the form starts empty with both day fields at 30. Saving runs in sequence:
 * first addUser or updateUserRole, then saveReadDay on success, and the screen closes with
 * RESULT_OK only after the last step succeeds.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IUserContract;
import com.galronex.f8laike.customview.popuwindow.SimpleSelectPopupView;
import com.galronex.f8laike.databinding.ActivityUserEditOldBinding;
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
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserEditOldActivity extends XDBaseActivity<IUserContract.View, UserPresenter> implements IUserContract.View {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_erp)
    EditText etErp;
    @BindView(R.id.et_role)
    EditText etRole;

    /**
     * Null in add mode. It is set by showUserRoleBean in edit mode and decides between addUser and
     * updateUserRole on save.
     */
    UserRoleBean dataDTO;
    /**
     * Roles currently chosen. It is filled from the loaded user or from the role popup, and its
     * codes are sent as role ids on save.
     */
    List<RoleEntity.DataDTO> roleList = new ArrayList<>();

    /**
     * Switch flags for order and report day limits. The switch shows open only when the value is
     * 1. onClick flips 0 to 1 and any other value to 0, and the value is sent unchanged by
     * saveReadDay.
     */
    private int limitQueryOrderDays;
    private int limitQueryReportDays;
    private ActivityUserEditOldBinding binding;
    /**
     * Set once addUser has succeeded. A later save then only retries saveReadDay instead of adding
     * the same user again.
     */
    private boolean userAdded;

    @Override
    protected View getLayoutView() {
        // The layout comes from this view binding. The day-limit widgets are reached through
        // binding rather than through the annotated fields.
        binding = ActivityUserEditOldBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("添加用户");
        etName.addTextChangedListener(new ClearHintTextWatcher(etName, "请输入姓名"));
        etPhone.addTextChangedListener(new ClearHintTextWatcher(etPhone, "请输入手机号"));
        etRole.addTextChangedListener(new ClearHintTextWatcher(etRole, "请选择角色"));
        etErp.addTextChangedListener(new ClearHintTextWatcher(etErp, "仅限于自定义单据列表权限过滤使用"));
        // Caps phone input at 11 characters, the length the regex in onClick requires.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        String customerName = getIntent().getStringExtra("customerName");
        // -1 when the extra is absent. Any value of 0 or more means an existing user is being
        // edited.
        int roleId = getIntent().getIntExtra("ROLE_ID", -1);
        // TYPE_NULL keeps the soft keyboard from opening, so the account stays as passed in.
        // etRole gets the same treatment below because it is filled only through the role popup.
        etAccount.setInputType(InputType.TYPE_NULL);
        etAccount.setText(customerName);
        //修改
        if (roleId >= 0) {
            mPresenter.getUserRoleDetail(roleId);
        }else {
                if (CommonUtils.checkServerApi2470()) {
                    showEditReadDay();
                }
        }
        etRole.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Reveals the day-limit section and presets both fields to 30. In edit mode getReadDay may
     * later overwrite these values, and if that request fails the 30s remain.
     */
    private void showEditReadDay() {
        binding.llUserReadDay.setVisibility(View.VISIBLE);
        binding.edtRoleDayBb.setText("30");
        binding.edtRoleDayDj.setText("30");
    }

    /**
     * Loads the saved limits for this phone number. A stored day count of 0 is shown as 30. For
     * example, queryOrderDays 0 with limitQueryOrderDays 1 displays 30 with the order switch open.
     * onFailure does nothing, so the preset values stay.
     */
    private void getReadDay(String mobile) {
        NetworkUtils.getUserReadDay(mobile, new NetworkUtils.ApiCallback<RoleReadPermissionBean>() {
            @Override
            public void onSuccess(RoleReadPermissionBean bean) {
                if (bean != null) {
                    RoleReadPermissionBean.DataBean data = bean.getData();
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
                    binding.imgMeauDj.setImageResource(1 != limitQueryOrderDays ? R.mipmap.ic_switch_close : R.mipmap.ic_switch_open);
                    binding.imgMeauBb.setImageResource(1 != limitQueryReportDays ? R.mipmap.ic_switch_close : R.mipmap.ic_switch_open);
                    binding.edtRoleDayBb.setText(queryReportDays + "");
                    binding.edtRoleDayDj.setText(queryOrderDays + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Builds the read-day request from the form. It stops with a toast if the phone is empty or if
     * either non-empty day field is below 30. For example, "25" in the order field aborts and
     * nothing is sent, while "45" is sent as 45. An empty day field leaves that count unset in the
     * request.
     */
    private void saveReadDay() {

        UserReadDayBean object = new UserReadDayBean();
        String djDays = binding.edtRoleDayDj.getText().toString();
        String bbDays = binding.edtRoleDayBb.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        object.setMobile(phone);
        object.setLimitQueryOrderDays(limitQueryOrderDays);
        if (!TextUtils.isEmpty(djDays)) {
            int i = Integer.parseInt(djDays);
            if (i < 30) {
                ToastUtils.showShort("查单天数最少30天");
                return;
            }
            object.setQueryOrderDays(i);
        }
        if (!TextUtils.isEmpty(bbDays)) {
            int i = Integer.parseInt(bbDays);
            if (i < 30) {
                ToastUtils.showShort("查报表天数最少30天");
                return;
            }
            object.setQueryReportDays(i);
        }
        object.setLimitQueryReportDays(limitQueryReportDays);

        NetworkUtils.saveUserReadDay(JSONObject.toJSONString(object), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                // The sent object is cached under "read_day_info" before the screen closes with
                // RESULT_OK. On failure the screen stays open, so the user can press save again.
                MMKV.defaultMMKV().encode("read_day_info", object);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                showToast("保存失败");
            }
        });
    }


    @Override
    @OnClick({R.id.save, R.id.et_role, R.id.ll_role, R.id.img_meau_dj, R.id.img_meau_bb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_meau_dj:
                // Each switch toggles its flag and enables or disables its day field to match. The
                // icon is then redrawn from the new flag value.
                if (limitQueryOrderDays == 0) {
                    limitQueryOrderDays = 1;
                    binding.edtRoleDayDj.setEnabled(true);
                } else {
                    limitQueryOrderDays = 0;
                    binding.edtRoleDayDj.setEnabled(false);
                }
                binding.imgMeauDj.setImageResource(1 != limitQueryOrderDays ? R.mipmap.ic_switch_close : R.mipmap.ic_switch_open);
                break;
            case R.id.img_meau_bb:
                if (limitQueryReportDays == 0) {
                    limitQueryReportDays = 1;
                    binding.edtRoleDayBb.setEnabled(true);
                } else {
                    limitQueryReportDays = 0;
                    binding.edtRoleDayBb.setEnabled(false);
                }
                binding.imgMeauBb.setImageResource(1 != limitQueryReportDays ? R.mipmap.ic_switch_close : R.mipmap.ic_switch_open);
                break;
            case R.id.et_role:
            case R.id.ll_role:
                // The popup is built in getRoleListSuccess when the role list arrives, not here.
                mPresenter.getRoleList("", 1, 10000, 1);
                break;
            case R.id.save:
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
                // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9. A
                // number whose second digit is 2 is rejected.
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    showToast("请输入正确的手机号");
                    return;
                }
                List<String> roleIds = new ArrayList<>();
                if (roleList != null) {
                    for (RoleEntity.DataDTO item : roleList) {
                        roleIds.add(item.getCode());
                    }
                }
                // After a successful add, only the day limits remain unsaved. Re-running addUser
                // is skipped, and the loading indicator is not shown for this path.
                if (userAdded) {
                    saveReadDay();
                    break;
                }
                baseShowLoading("");
                if (dataDTO == null) {
                    // Add mode. The phone number and name are sent with the chosen role codes.
                    mPresenter.addUser(phone, name, "", roleIds, erp, "", "", "", "", "", false);
                } else {
                    // Edit mode. The user is identified by the loaded bean's code, and the phone
                    // field is not sent because it was locked in showUserRoleBean.
                    mPresenter.updateUserRole(dataDTO.getCode(), name, roleIds, -1, erp);
                }
                break;
        }
    }

    @Override
    public void getUserListSuccess(RoleUserListEntity roleUserListEntity) {

    }

    /**
     * Marks a role as checked when its code matches a role in roleList. If roleList is null, it
     * falls back to the loaded user's jobsList. The inner loop variable dataDTO shadows the field
     * of the same name.
     */
    @Override
    public void getRoleListSuccess(RoleEntity response, int type) {
        List<UserRoleBean.JobsListBean> jobsList = new ArrayList<>();

        if (dataDTO != null) {
            jobsList = dataDTO.getJobsList();
        }
        List<SimpleSelectPopupView.SimpleSelectOption> selectOptionList = new ArrayList<>();
        for (RoleEntity.DataDTO item : response.getData()) {
            boolean isCheck = false;
            if (roleList != null) {
                for (RoleEntity.DataDTO dataDTO : roleList) {
                    if (Objects.equals(item.getCode(), dataDTO.getCode())) {
                        isCheck = true;
                        break;
                    }
                }
            } else {
                for (UserRoleBean.JobsListBean jobsListBean : jobsList) {
                    if (Objects.equals(jobsListBean.getCode(), item.getCode())) {
                        isCheck = true;
                        break;
                    }
                }
            }

            selectOptionList.add(new SimpleSelectPopupView.SimpleSelectOption(item.getName(), isCheck, item));
        }

        SimpleSelectPopupView customPopup = (SimpleSelectPopupView) new XPopup.Builder(getMContext()).asCustom(new SimpleSelectPopupView(getMContext(), "选择角色", selectOptionList));
        // On confirm, roleList is rebuilt from the checked options in list order, and their names
        // are joined for etRole. For example, with A and B checked the builder holds ",A,B" and
        // substring(1) gives "A,B". With nothing checked, both roleList and the text become empty.
        customPopup.setConfirmOnClickListener(v -> {
            if (roleList == null) {
                roleList = new ArrayList<>();
            }
            roleList.clear();
            StringBuilder builder = new StringBuilder();
            for (SimpleSelectPopupView.SimpleSelectOption item : selectOptionList) {
                if (item.isChecked()) {
                    builder.append(",");
                    builder.append(item.getOption());
                    roleList.add((RoleEntity.DataDTO) item.getData());
                }
            }
            String s = builder.toString();
            if (s.length() > 0) {
                etRole.setText(s.substring(1));
            } else {
                etRole.setText("");
            }
            customPopup.dismiss();
        });
        customPopup.show();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void deleteUserSuccess(APICommonEntity<Boolean> booleanAPICommonEntity) {

    }

    @Override
    public void addUserSuccess(APICommonEntity<Boolean> booleanAPICommonEntity) {
        // Success requires both code 200 and a true entity. Any other response shows the server's
        // message and leaves the form open for another try.
        if (booleanAPICommonEntity.getCode() == 200 && booleanAPICommonEntity.getEntity()) {
            showToast("添加成功");
            // Recorded before saveReadDay runs, so if that save fails, the next tap on save
            // retries only the day limits.
            userAdded = true;
            if (CommonUtils.checkServerApi2470()) {
                saveReadDay();
            } else {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            showToast(booleanAPICommonEntity.getMessage());
        }
    }

    @Override
    public void updateUserRoleSuccess(APICommonEntity<Boolean> booleanAPICommonEntity, List<String> erpList, int position) {
        // Same success test and follow-up as addUserSuccess. userAdded is not involved here
        // because the user already exists.
        if (booleanAPICommonEntity.getCode() == 200 && booleanAPICommonEntity.getEntity()) {
            showToast("修改成功");
            if (CommonUtils.checkServerApi2470()) {
                saveReadDay();
            } else {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            showToast(booleanAPICommonEntity.getMessage());
        }
    }

    @Override
    public void showLoading(String loadingSm) {
        baseShowLoading(loadingSm);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showErrorType(int flag) {

    }

    @Override
    public void showUserNum(UserListNumBean userListNumBean) {

    }

    @Override
    public int getLayoutId() {
        // Returns 0. This class builds its content view in getLayoutView instead.
        return 0;
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterResponse) {

    }

    @Override
    public void getCustomerProfileSuccess(CustomerProfileEntity customerProfileEntity) {

    }

    @Override
    public void showUserRoleBean(UserRoleBean dataDTO) {
        // Fills the form from the loaded user and locks the phone field, since the phone number is
        // also the key used for the read-day calls.
        this.dataDTO = dataDTO;
        etName.setText(CommonUtils.getString(this.dataDTO.getName()));
        etErp.setText(this.dataDTO.getErpSystemAccount());
        etPhone.setText(CommonUtils.getString(this.dataDTO.getPhone()));
        etPhone.setInputType(InputType.TYPE_NULL);
        StringBuilder builder = new StringBuilder();
        // Rebuilds roleList from the user's jobs as DataDTO objects that carry only code and name,
        // which is enough for the code matching in getRoleListSuccess and for the role ids on
        // save. If the user has no jobs, etRole text is left unchanged.
        roleList.clear();
        for (UserRoleBean.JobsListBean jobBean : this.dataDTO.getJobsList()) {
            builder.append(",");
            builder.append(jobBean.getName());
            RoleEntity.DataDTO roleDTO = new RoleEntity.DataDTO();
            roleDTO.setCode(jobBean.getCode());
            roleDTO.setName(jobBean.getName());
            roleList.add(roleDTO);
        }
        String s = builder.toString();
        if (s.length() > 0) {
            etRole.setText(s.substring(1));
        }
        // Presets the fields to 30 first, then requests the stored limits, whose values replace
        // the presets when the request succeeds.
        if (CommonUtils.checkServerApi2470()) {
            showEditReadDay();
            getReadDay(this.dataDTO.getPhone());
        }
    }
}
