/*
 * Lets the user create an authorization group, or edit one passed in the intent extra "bean", and
 * sends it through AuthorizationGroupPresenter. initViewsAndEvents builds a fixed list of three
 * menu-type labels. In edit mode it also fills in the name, the description and the menu type from
 * the entity. The menu type is kept both as a label (menuType) and as a position (menu_index). The
 * label only gates saving, while the position is what goes to the presenter. addSuccess closes the
 * screen with RESULT_OK.
 */
package com.galronex.f8laike.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IAuthorizationGroupContract;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.presenter.AuthorizationGroupPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddOrUpdateGroupActivity extends XDBaseActivity<IAuthorizationGroupContract.View, AuthorizationGroupPresenter> implements IAuthorizationGroupContract.View {
    @BindView(R.id.edt_role_name)
    EditText edtRoleName;
    @BindView(R.id.edt_role_description)
    EditText edtRoleDescription;
    @BindView(R.id.ll_menu_type)
    LinearLayout llMenuType;
    @BindView(R.id.tv_menu_type)
    TextView tvMenuType;
    /**
     * Menu-type labels; the position of a label in this list is the numeric menu type that is read
     * from the entity and sent on save.
     */
    private List<String> strings;
    /**
     * Non-null only in edit mode; when set, save becomes an update and the menu-type picker is
     * locked.
     */
    AuthGroupListEntity.DataDTO dataDTO;
    /**
     * Stays null until a type is loaded or picked, and saving is refused while it is null.
     */
    private String menuType;
    private int menu_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_update;
    }

    @Override
    public AuthorizationGroupPresenter initPresenter() {
        return new AuthorizationGroupPresenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Serializable bean = getIntent().getSerializableExtra("bean");
        strings = new ArrayList<>();
        strings.add("后台报表");
        strings.add("后台开单");
        strings.add("门店收银");
        if (bean != null) {
            setTitleName("修改授权组");
            dataDTO = (AuthGroupListEntity.DataDTO) bean;
            edtRoleName.setText(CommonUtils.getString(dataDTO.getName()));
            edtRoleDescription.setText(CommonUtils.getString(dataDTO.getRemark()));
            int menuType = dataDTO.getMenuType();
            // A stored type 1 shows the second label and sets menu_index to 1. A type of 3 or more
            // leaves menuType null and the label empty.
            if (strings.size() > menuType) {
                tvMenuType.setText(strings.get(menuType));
                this.menuType = strings.get(menuType);
                menu_index = menuType;
            }

        } else {
            setTitleName("添加授权组");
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
     * These contract callbacks have nothing to do on this form and are left empty.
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
    public void showGroupList(AuthGroupListEntity mBean) {

    }

    @Override
    public void showGroupMeauList(GroupMeauEntity mBean) {

    }

    @Override
    public void ShowCustomDocMeauList(List<CustomDocAuthBean> mBean) {

    }

    @Override
    public void ShowCustomMeauList(List<CustomAuthBean> mBean) {

    }

    @Override
    public void saveSuccess() {

    }

    @OnClick({R.id.save, R.id.ll_menu_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                String roleName = edtRoleName.getText().toString();
                String roleDescription = edtRoleDescription.getText().toString();
                if (TextUtils.isEmpty(roleName)) {
                    showToast("请输入授权组名称");
                    return;
                }
                if (TextUtils.isEmpty(roleDescription)) {
                    showToast("请输入授权组描述");
                    return;
                }

                // This is checked after both text fields, so the first missing input in screen
                // order is the one reported.
                if (TextUtils.isEmpty(menuType)) {
                    showToast("请选择菜单类型");
                    return;
                }
                if (dataDTO != null) {
                    // The index is sent as a string, so menu_index 2 becomes "2". Edit mode also
                    // passes the existing group's code to identify it.
                    mPresenter.updateGroup(dataDTO.getCode(), roleName, roleDescription, "" + menu_index);
                } else {
                    mPresenter.saveGroup(roleName, roleDescription, "" + menu_index);
                }


                break;
            case R.id.ll_menu_type:
                // The menu type can be chosen only for a new group; in edit mode the tap is
                // ignored.
                if (dataDTO == null) {
                    showSelectMenuType();
                }
                break;
        }
    }

    private void showSelectMenuType() {
        BottomChoosePopupWindow bottomChoosePopupWindow = new BottomChoosePopupWindow(this, strings, "请选择菜单类型");

        XPopup.Builder builder = new XPopup.Builder(this);
        BottomChoosePopupWindow bottomPopupView = (BottomChoosePopupWindow) builder
                .asCustom(bottomChoosePopupWindow);
        bottomPopupView.show();


        // The listener is attached after show; this works because a choice can only arrive on a
        // later user tap.
        bottomChoosePopupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String txt, int index) {
                // The index and the label are updated together, so the number that is saved always
                // matches the text on screen.
                menu_index = index;
                menuType = strings.get(index);
                tvMenuType.setText(menuType);

            }
        });
    }

    @Override
    public void addSuccess() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
