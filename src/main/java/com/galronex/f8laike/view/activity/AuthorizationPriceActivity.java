/*
 * Edits the report price permissions of either one staff member or one permission group, chosen by
 * the "authCategory" extra, with "code" naming which one. On start it loads the current price
 * flags and the display labels for the eight price checkboxes. The presenter answers through
 * getPriceSuccess or getStaffPricePermissionListSuccess, and through showDispalyNames. The save
 * button sends the checked flags only when one or two boxes are checked. The screen closes when
 * the presenter reports a successful save.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IOtherAuthorizationContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.presenter.OtherAuthorizationPresenter;

import java.util.List;

public class AuthorizationPriceActivity extends XDBaseActivity<IOtherAuthorizationContract.View,
        OtherAuthorizationPresenter>
        implements IOtherAuthorizationContract.View {
    @BindView(R.id.cb_sj1)
    CheckBox cbSj1;
    @BindView(R.id.cb_sj2)
    CheckBox cbSj2;
    @BindView(R.id.cb_sj3)
    CheckBox cbSj3;
    @BindView(R.id.cb_sj4)
    CheckBox cbSj4;
    @BindView(R.id.cb_jj1)
    CheckBox cbJj1;
    @BindView(R.id.cb_jj2)
    CheckBox cbJj2;
    @BindView(R.id.cb_bzsj)
    CheckBox cbBzsj;
    @BindView(R.id.cb_bzjj)
    CheckBox cbBzjj;

    /**
     * Compared case-insensitively with "staff"; any other value, including null when the extra is
     * missing, selects the permission-group path.
     */
    private String authCategory = "";//staff 表示人员的授权
    /**
     * Sent as the staff code or as the permission group code, depending on authCategory.
     */
    private String code;


    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_price_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("报表价格授权");
        authCategory = getIntent().getStringExtra("authCategory");
        code = getIntent().getStringExtra("code");
        // equalsIgnoreCase on the literal copes with a null authCategory and returns false for it.
        if ("staff".equalsIgnoreCase(authCategory)) {
            mPresenter.getStaffPricePermissionList(code);
        } else {
            mPresenter.getPriceList(code);
        }
        // Labels load separately from the flags, so boxes may show their layout text until
        // showDispalyNames runs.
        mPresenter.getdisplayNames("1");
    }

    @Override
    public OtherAuthorizationPresenter initPresenter() {
        return new OtherAuthorizationPresenter();
    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showToast(String result) {
        baseShowToast(result);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void getPriceSuccess(PriceEntity entity) {
        // A null entity leaves the boxes as they were.
        if (entity != null) {
            cbBzjj.setChecked(entity.isBzjj());
            cbJj1.setChecked(entity.isJj1());
            cbJj2.setChecked(entity.isJj2());
            cbBzsj.setChecked(entity.isBzsj());
            cbSj1.setChecked(entity.isSj1());
            cbSj2.setChecked(entity.isSj2());
            cbSj3.setChecked(entity.isSj3());
            cbSj4.setChecked(entity.isSj4());
        }
    }

    @Override
    public void savePriceSuccess(Object o) {
        finish();
    }

    @OnClick({R.id.save})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // The entity is built before validation but is sent only when the check count is 1 or
            // 2.
            PriceEntity priceEntity = new PriceEntity();
            priceEntity.setBzjj(cbBzjj.isChecked());
            priceEntity.setJj1(cbJj1.isChecked());
            priceEntity.setJj2(cbJj2.isChecked());
            priceEntity.setBzsj(cbBzsj.isChecked());
            priceEntity.setSj1(cbSj1.isChecked());
            priceEntity.setSj2(cbSj2.isChecked());
            priceEntity.setSj3(cbSj3.isChecked());
            priceEntity.setSj4(cbSj4.isChecked());
            // Example: three checked boxes fail the first test and hit the "at most two" branch,
            // so nothing is sent and the screen stays open.
            if (getCheckCount() == 0) {
                showToast("至少选择一个价格");
            } else if (getCheckCount() > 2) {
                showToast("至多选择两个价格");
            } else {
                // The same flags go to the staff or the group save depending on authCategory, and
                // each path sets only its own code field.
                if ("staff".equalsIgnoreCase(authCategory)) {
                    priceEntity.setStaffCode(code);
                    mPresenter.saveStaffPricePermission(priceEntity);
                } else {
                    priceEntity.setPermissionGroupCode(code);
                    mPresenter.savePrice(priceEntity);
                }
            }
        }
    }

    /**
     * Counts the checked boxes among all eight; the result is between 0 and 8.
     */
    public int getCheckCount() {
        int count = 0;
        if (cbBzjj.isChecked()) {
            count++;

        }
        if (cbJj1.isChecked()) {
            count++;
        }
        if (cbJj2.isChecked()) {
            count++;
        }
        if (cbBzsj.isChecked()) {
            count++;
        }
        if (cbSj1.isChecked()) {
            count++;
        }
        if (cbSj2.isChecked()) {
            count++;
        }
        if (cbSj3.isChecked()) {
            count++;
        }
        if (cbSj4.isChecked()) {
            count++;
        }
        return count;
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String param = list.get(i).getParamDisplay();
                String paramName = list.get(i).getParamName();
                // Names are upper-cased first, so "jj1" and "JJ1" both label cbJj1; names that
                // match no box are ignored.
                switch (paramName.toUpperCase()) {
                    case "BZJJ":
                        cbBzjj.setText(param);
                        break;
                    case "BZSJ":
                        cbBzsj.setText(param);
                        break;
                    case "JJ1":
                        cbJj1.setText(param);
                        break;
                    case "JJ2":
                        cbJj2.setText(param);
                        break;
                    case "SJ1":
                        cbSj1.setText(param);
                        break;
                    case "SJ2":
                        cbSj2.setText(param);
                        break;
                    case "SJ3":
                        cbSj3.setText(param);
                        break;
                    case "SJ4":
                        cbSj4.setText(param);
                        break;
                    default:
                        break;
                }
            }

        }
        XDLogUtils.d("list" + (list == null ? 0 : list.size()));
        XDLogUtils.d("list" + (list == null ? 0 : list.size()));
    }

    @Override
    public void getStaffDataPermissionListSuccess(AuthDataEntity entity) {

    }

    @Override
    public void getDataSuccess(AuthDataEntity entity) {

    }

    @Override
    public void getStaffPricePermissionListSuccess(PriceEntity entity) {
        // Same checkbox mapping as getPriceSuccess, used for the staff path.
        if (entity != null) {
            cbBzjj.setChecked(entity.isBzjj());
            cbJj1.setChecked(entity.isJj1());
            cbJj2.setChecked(entity.isJj2());
            cbBzsj.setChecked(entity.isBzsj());
            cbSj1.setChecked(entity.isSj1());
            cbSj2.setChecked(entity.isSj2());
            cbSj3.setChecked(entity.isSj3());
            cbSj4.setChecked(entity.isSj4());
        }
    }

    @Override
    public void saveStaffPermissionSuccess(String staffCode, Object o) {
        finish();
    }
}
