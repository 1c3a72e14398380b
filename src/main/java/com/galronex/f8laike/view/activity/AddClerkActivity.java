/*
 * Drives a form that creates, edits or shows a store clerk, with the mode taken from the intent's
 * "type" extra. Edit and view modes fill the form from the serialized "clerk" extra. A
 * "permission" extra decides whether discounts can be edited and whether the shop-owner type is
 * offered. Sex, status and clerk type are held as int codes in fields that radio and switch
 * listeners keep current. save validates the text fields and sends everything to ClerkPresenter,
 * which answers through the IClerkContract.View callbacks, and a success returns result 200 to the
 * caller.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.presenter.ClerkPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;

public class AddClerkActivity extends XDBaseActivity<IClerkContract.View, ClerkPresenter> implements IClerkContract.View {

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.cb_male)
    RadioButton cbMale;
    @BindView(R.id.cb_female)
    RadioButton cbFemale;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.rg_clerk_type)
    RadioGroup rgClerkType;
    @BindView(R.id.cb_shopowner)
    RadioButton cbShopowner;

    @BindView(R.id.cb_cashier)
    RadioButton cbCashier;
    @BindView(R.id.cb_guide)
    RadioButton cbGuide;
    @BindView(R.id.sw_all)
    Switch swStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_yes)
    TextView tvYes;

    @BindView(R.id.et_name)
    EditText edtName;
    @BindView(R.id.et_phone)
    EditText edtPhone;
    @BindView(R.id.et_discount_min)
    EditText edtDiscountMin;
    @BindView(R.id.et_discount_max)
    EditText edtDiscountMax;
    @BindView(R.id.et_signature_code)
    EditText edtSignatureCode;

    /**
     * These codes are sent to the presenter as strings. The defaults (sex 1, status 0, type 0)
     * match the male, switch-on and guide choices of a new clerk.
     */
    private int sex = 1;
    private int status = 0;
    private int clerkType = 0;
    /**
     * Form mode: 1 edits, 2 is read-only and any other value lays out a create form. save adds
     * only for 0 and edits otherwise.
     */
    private int viewType = 0;
    ClerkEntity.DataDX.Clerk clerk;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    /**
     * Returns the hasPermission flag of the first button permission whose code equals id, or false
     * when none matches or the list is empty. permission must already be set from the intent when
     * this runs.
     */
    private boolean getButtonPermission(String id) {
        boolean result = false;
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = permission.getButtonPermissions();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO cm : list) {
            if (cm.getButtonCode().equals(id)) {
                result = cm.isHasPermission();
                break;
            }
        }
        return result;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("");
        // Mode and permission are read first because the layout branch and the permission checks
        // below depend on them.
        viewType = getIntent().getIntExtra("type", 0);
        Object object = getIntent().getSerializableExtra("permission");

        if (object != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) object;
        }

        if (viewType == 1) {
            editDetail();
        } else if (viewType == 2) {
            setDetail();
            tvYes.setVisibility(View.GONE);
        } else {
            // A new clerk starts as a guide, matching clerkType 0. The status row is hidden, so
            // status stays 0.
            cbGuide.setChecked(true);
            llStatus.setVisibility(View.GONE);
        }
        // Listeners are attached after the form is filled, so the setChecked calls made while
        // filling do not run them, and the codes parsed from the clerk are not overwritten from
        // button labels.
        initChecked();
        // Without these permissions the discount range is locked and the shop-owner type is
        // hidden.
        if(!getButtonPermission("")){
            edtDiscountMax.setEnabled(false);
            edtDiscountMin.setEnabled(false);
        }
        if(!getButtonPermission("")){
            cbShopowner.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the checked radio button's label to the sex and clerkType codes on every selection
     * change. clerkType falls back to 0 when no label matches.
     */
    private void initChecked() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(checkedId);
                String sex1 = rb.getText().toString();
                if (sex1.equals("")) {
                    sex = 1;
                } else {
                    sex = 0;
                }
            }
        });
        rgClerkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(checkedId);
                String sex1 = rb.getText().toString();
                if (sex1.equals("")) {
                    clerkType = 2;
                } else if (sex1.equals("")) {
                    clerkType = 1;
                } else {
                    clerkType = 0;
                }
            }
        });
    }

    private void editDetail() {
        edtSignatureCode.setHint("");
        // The clerk code is shown but locked while editing. Only the other fields can change.
        edtCode.setEnabled(false);
        setDyInfo();
    }

    /**
     * View mode fills the form and then disables every input. With tvYes hidden, nothing can be
     * saved.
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

    //详情   编辑
    private void setDyInfo() {
        // Edit and view modes expect the "clerk" extra, because the lines below read clerk without
        // a null check.
        Object object = getIntent().getSerializableExtra("clerk");
        if (object != null) {
            clerk = (ClerkEntity.DataDX.Clerk) object;
        }
        // Switch on means status 0 and off means 1. The listener is attached before setChecked
        // below, so applying the stored status runs it and yields the same value back.
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status = isChecked ? 0 : 1;
            }
        });
        edtCode.setText(clerk.getUser_code());
        edtName.setText(clerk.getUser_name());
        edtPhone.setText(clerk.getUserTel());
        if (clerk.getSignature_code() != null) {
            edtSignatureCode.setText(clerk.getSignature_code());
        } else {
            edtSignatureCode.setText("");
        }
        // Rebate strings are parsed to double and reformatted with NumberUtils.fromatDouble2. A
        // null rebate leaves its field empty.
        String a = clerk.getMin_rebate();
        if (a != null) {
            double d = Double.parseDouble(a);
            edtDiscountMin.setText(NumberUtils.fromatDouble2(d));
        }
        String b = clerk.getMax_rebate();
        if (b != null) {
            double d = Double.parseDouble(b);
            edtDiscountMax.setText(NumberUtils.fromatDouble2(d));
        }


        // The three parses run in order and stop at the first failure. If the sex string is not a
        // number, status and clerkType keep their earlier values, 0 by default.
        try {
            sex = Integer.parseInt(clerk.getUserSex());
            status = Integer.parseInt(clerk.getByzd2());
            clerkType = Integer.parseInt(clerk.getDylx());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("=========" + status);
        swStatus.setChecked(status == 0);
        // A code outside the known values checks no button in that group.
        if (sex == 1) {
            cbMale.setChecked(true);
        } else if (sex == 0) {
            cbFemale.setChecked(true);
        }
        if (clerkType == 2) {
            cbShopowner.setChecked(true);
        } else if (clerkType == 1) {
            cbCashier.setChecked(true);
        } else if (clerkType == 0) {
            cbGuide.setChecked(true);
        }

    }

    @Override
    @OnClick({R.id.tv_yes})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_yes) {
            save();
        }
    }

    /**
     * Checks the code, the name, that a phone is present and the phone format, in that order, and
     * stops with a toast at the first failure. Discount and signature fields are optional.
     */
    private void save() {
        if (edtCode.getText() == null || edtCode.getText().toString().length() == 0) {
            baseShowToast("");
            return;
        }
        if (edtName.getText() == null || edtName.getText().toString().length() == 0) {
            baseShowToast("");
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
        // Both calls take the same arguments, with the max discount before the min. The int codes
        // become strings by concatenation, so clerkType 2 sends "2", and a null discount text
        // falls back to "1".
        if (viewType == 0) {
            mPresenter.addStoreUser(edtCode.getText().toString(), edtName.getText().toString(), edtPhone.getText().toString(), UserManager.getSYUserShopCode(), clerkType + "", sex + "", status + "", edtDiscountMax.getText() != null ? edtDiscountMax.getText().toString() : "1", edtDiscountMin.getText() != null ? edtDiscountMin.getText().toString() : "1", edtSignatureCode.getText() != null ? edtSignatureCode.getText().toString() : "");
        } else {
            mPresenter.editStoreUser(edtCode.getText().toString(), edtName.getText().toString(), edtPhone.getText().toString(), UserManager.getSYUserShopCode(), clerkType + "", sex + "", status + "", edtDiscountMax.getText() != null ? edtDiscountMax.getText().toString() : "1", edtDiscountMin.getText() != null ? edtDiscountMin.getText().toString() : "1", edtSignatureCode.getText() != null ? edtSignatureCode.getText().toString() : "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_clerk;
    }

    @Override
    public ClerkPresenter initPresenter() {
        // Supplies the presenter that save calls as mPresenter.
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

    /**
     * The refresh, list and filter callbacks have nothing to update on this form and do nothing.
     */
    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    /**
     * Hands the success message back in the "message" extra with result code 200 and closes the
     * form.
     */
    @Override
    public void showSuccess(String msg, int code) {
        Intent intent = new Intent();
        intent.putExtra("message", msg);
        setResult(200, intent);
        finish();
    }

    @Override
    public void showStoreUserList(ClerkEntity entity) {

    }

    /**
     * Error messages go straight to ToastUtils instead of the base activity's toast.
     */
    @Override
    public void showErrorToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showCooperList(CooperEntity entity) {

    }

    @Override
    public void showFriendShopList(FriendShopBean entity) {

    }

    @Override
    public void showAllCooperList(FriendShopEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void showErrorType(int type) {

    }

}
