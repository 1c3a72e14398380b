/*
 * Creates a role, or edits the one passed as the intent extra "bean", and hands the name and
 * description to RolePresenter. The view hierarchy is inflated from ActivityAddRoleBinding in
 * getLayoutView, while the two EditText fields are filled through ButterKnife's @BindView. On save
 * it checks that both texts are non-empty. It then calls updateRole with the existing code, or
 * saveRole for a new role. addSuccess closes the screen with RESULT_OK.
 */
package com.galronex.f8laike.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRoleContract;
import com.galronex.f8laike.databinding.ActivityAddRoleBinding;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.presenter.RolePresenter;
import com.galronex.f8laike.utils.CommonUtils;

import java.io.Serializable;

public class AddRoleActivity extends XDBaseActivity<IRoleContract.View, RolePresenter> implements IRoleContract.View {
    @BindView(R.id.edt_role_name)
    EditText edtRoleName;
    @BindView(R.id.edt_role_description)
    EditText edtRoleDescription;
    private ActivityAddRoleBinding binding;
    /**
     * Set only when an entity arrives in the intent; it decides between update and create on save.
     */
    RoleEntity.DataDTO dataDTO;

    @Override
    public int getLayoutId() {
        // Returns 0 here; the screen's view is supplied by getLayoutView below.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityAddRoleBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public RolePresenter initPresenter() {
        return new RolePresenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("添加角色");
        Serializable bean = getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The extra must be a RoleEntity.DataDTO; any other Serializable fails this cast with
            // a ClassCastException.
            dataDTO = (RoleEntity.DataDTO) bean;
            edtRoleName.setText(CommonUtils.getString(dataDTO.getName()));
            edtRoleDescription.setText(CommonUtils.getString(dataDTO.getRemark()));
        }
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
     * These contract callbacks are not needed on this screen and are left empty.
     */
    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showRoleList(RoleEntity mBean) {

    }

    @Override
    public void addSuccess() {
        // The result intent carries no data, only the RESULT_OK code.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUserList(RoleUserListEntity mBean, String role_code, String title) {

    }

    @Override
    public void updateUserRoleSuccess() {

    }

    @OnClick({R.id.save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Only emptiness is checked, so whitespace-only input passes. The name is checked
                // before the description.
                String role = edtRoleName.getText().toString();
                String roleDescription = edtRoleDescription.getText().toString();
                if (TextUtils.isEmpty(role)) {
                    showToast("请输入角色名称");
                    return;
                }
                if (TextUtils.isEmpty(roleDescription)) {
                    showToast("请输入角色描述");
                    return;
                }
                if(dataDTO!=null){
                    // The argument order differs from saveRole, because the existing role's code
                    // goes last.
                    mPresenter.updateRole(role, roleDescription,dataDTO.getCode());
                }else{
                    mPresenter.saveRole(role, roleDescription);
                }
                break;
        }
    }
}
