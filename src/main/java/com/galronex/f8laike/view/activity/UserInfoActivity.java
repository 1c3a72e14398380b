/*
 * Shows the signed-in user's profile and offers a way to sign out of the account. On start it
 * fills the nickname and phone from the profile cached in UserManager and asks UserInfoPresenter
 * for the profile. The reply arrives in showUserList and fills the group line. Tapping save opens
 * a confirmation popup whose confirm button calls the presenter's signOut; signOutSuccess then
 * clears stored user data and closes every activity. Other taps start the about and web pages, and
 * loading and toast calls are passed to the base activity.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IUserInfoContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.presenter.UserInfoPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;

public class UserInfoActivity extends XDBaseActivity<IUserInfoContract.View, UserInfoPresenter>
        implements IUserInfoContract.View {


    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    RoleEntity.DataDTO dataDTO;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("用户信息");
        // Both lines read the cached profile, so they show stored values until the request below
        // answers.
        edtNickName.setText(CommonUtils.getString(UserManager.getUserInfo().getEntity().getNickName()));
        tvPhone.setText(CommonUtils.getString(CommonUtils.getSpecPhone(UserManager.getUserInfo().getEntity().getMobile())));
        mPresenter.getUserInfo();
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Whatever text is passed, confirming always calls signOut, so this popup serves only for
     * sign-out.
     */
    private void showAlert(String msg, String trueText) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(
                new AlertPopuWindow(this, msg,
                        trueText));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.signOut();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.show();
    }

    @Override
    @OnClick({R.id.save, R.id.ll_ys, R.id.ll_about_me, R.id.ll_test})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about_me:
                startActivity(new Intent(getMContext(), AboutUSActivity.class));
                break;
            case R.id.ll_ys:
                startActivity(new Intent(getMContext(), WebViewActivity.class));
                break;
            case R.id.save:
                showAlert("温馨提示", "注销后无法使用应用，请确认是否继续注销?");
                break;
        }
    }


    @Override
    public void showErrorType(int type) {
    }

    @Override
    public void showUserList(CustomerUserProfileEntity userInfoEntity) {
        // Called by the presenter with the fetched profile; only the customer name is shown from
        // it.
        tvGroup.setText("" + CommonUtils.getString(userInfoEntity.getCustomerName()));
    }

    @Override
    public void signOutSuccess() {
        // Clears both stored entries first, then finishes every activity in the app's stack.
        CommonUtils.clearSet("home_list");
        CommonUtils.clearSet(Constants.USER_INFO);
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void saveSuccess() {
        // Closes this screen once the presenter reports a save.
        finish();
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
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
