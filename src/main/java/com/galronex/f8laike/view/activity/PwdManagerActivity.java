/*
 * Password screen. save checks that the new password is not empty and that both fields agree, then
 * hides the keyboard and asks the presenter to reset it. The presenter reports back through
 * saveSuccess.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.contract.IUserInfoContract;
import com.galronex.f8laike.databinding.ActivityPwdManagerBinding;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.presenter.UserInfoPresenter;
import com.galronex.f8laike.utils.CommonUtils;

/**
 * 密码管理 (layout activity_pwd_manager): the new password is typed twice and, when both entries
 * match, sent through the user presenter (which stores and sends its SHA-256 digest). The screen
 * closes once the server accepts it.
 */
public class PwdManagerActivity extends XDBaseActivity<IUserInfoContract.View, UserInfoPresenter>
        implements IUserInfoContract.View {
    private ActivityPwdManagerBinding binding;

    @Override
    public int getLayoutId() {
        // Zero because the layout comes from the view binding inflated in getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityPwdManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("密码管理");
        binding.save.setOnClickListener(v -> save());
    }

    private void save() {
        String first = binding.edtFirstPwd.getText().toString();
        String second = binding.edtSecond.getText().toString();
        // Only the first field is checked for emptiness; an empty second field then fails the
        // equality test. Neither entry is trimmed, so spaces count as characters.
        if (first.isEmpty()) {
            showToast("请输入新密码");
            return;
        }
        if (!first.equals(second)) {
            showToast("两次输入的密码不一致");
            return;
        }
        CommonUtils.hideSoftInputMethod(this);
        mPresenter.resetPwd(first);
    }

    @Override
    public void saveSuccess() {
        showToast("密码修改成功");
        // RESULT_OK tells the calling screen that the change went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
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
     * The remaining contract callbacks do nothing on this screen. That includes showErrorType, so
     * a failed request leaves the form as it was.
     */
    @Override
    public void signOutSuccess() {
    }

    @Override
    public void showErrorType(int errorId) {
    }

    @Override
    public void showUserList(CustomerUserProfileEntity entity) {
    }
}
