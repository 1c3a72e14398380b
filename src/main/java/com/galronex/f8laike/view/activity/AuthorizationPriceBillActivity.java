/*
 * Shows and edits one set of price permission flags for either a staff member or a permission
 * group, chosen by the "authCategory" and "code" intent extras. On start it asks
 * OtherAuthorizationPresenter for the target's current flags and for the checkbox labels. The
 * presenter's callbacks then tick the checkboxes and set their texts. Save reads every checkbox
 * into a new PriceEntity and sends it down the same staff-or-group branch. Either save-success
 * callback closes the screen.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IOtherAuthorizationContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.presenter.OtherAuthorizationPresenter;

import java.util.List;

public class AuthorizationPriceBillActivity extends XDBaseActivity<IOtherAuthorizationContract.View, OtherAuthorizationPresenter> implements IOtherAuthorizationContract.View {


    @BindView(R.id.cb_bzjj)
    CheckBox cbBzjj;
    @BindView(R.id.cb_jj1)
    CheckBox cbJj1;
    @BindView(R.id.cb_jj2)
    CheckBox cbJj2;
    @BindView(R.id.cb_bzsj)
    CheckBox cbBzsj;
    @BindView(R.id.cb_sj1)
    CheckBox cbSj1;
    @BindView(R.id.cb_sj2)
    CheckBox cbSj2;
    @BindView(R.id.cb_sj3)
    CheckBox cbSj3;
    @BindView(R.id.cb_sj4)
    CheckBox cbSj4;
    @BindView(R.id.cb_cbj)
    CheckBox cbCbj;

    @BindView(R.id.ll_cbz)
    LinearLayout llCbz;
    /**
     * Replaced by the intent extra in initViewsAndEvents, so it can become null;
     * "staff".equalsIgnoreCase(null) is false, so a missing extra is treated as a group.
     */
    private String authCategory = "";
    /**
     * Holds a staff code or a permission group code, depending on authCategory; it is passed
     * unchanged to both the load call and the save call.
     */
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_price_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        this.setTitleName("单据档案价格授权");
        llCbz.setVisibility(View.VISIBLE);
        authCategory = getIntent().getStringExtra("authCategory");
        code = getIntent().getStringExtra("code");
        // The match ignores case, so "STAFF" also loads staff prices; any other value takes the
        // group branch.
        if ("staff".equalsIgnoreCase(authCategory)) {
            LogUtils.i("authCategory===" + authCategory);
            mPresenter.getStaffPricePermissionListBill(code);
        } else {
            mPresenter.getGroupPricePermissionListBill(code);
        }
        // The label request runs independently of the flag request. The two replies may arrive in
        // either order, since one sets checkbox text and the other sets checked state.
        mPresenter.getdisplayNames("1");
    }

    @Override
    public OtherAuthorizationPresenter initPresenter() {
        return new OtherAuthorizationPresenter();
    }

    @Override
    public void showToast(String info) {
        baseShowToast(info);
    }

    @Override
    public void showLoading(String loading) {
        baseShowLoading(loading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * A null entity leaves every box unchanged. Only the eight price boxes are set here; cbCbj
     * keeps its current state.
     */
    @Override
    public void getPriceSuccess(PriceEntity pageData) {
        if (pageData != null) {
            cbBzjj.setChecked(pageData.isBzjj());
            cbJj1.setChecked(pageData.isJj1());
            cbJj2.setChecked(pageData.isJj2());
            cbBzsj.setChecked(pageData.isBzsj());
            cbSj1.setChecked(pageData.isSj1());
            cbSj2.setChecked(pageData.isSj2());
            cbSj3.setChecked(pageData.isSj3());
            cbSj4.setChecked(pageData.isSj4());
        }
    }

    /**
     * All nine checkbox states are sent, including cbCbj as setCbje. The code goes into staffCode
     * or permissionGroupCode, never both, matching the branch used when loading.
     */
    @OnClick(R.id.save)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                PriceEntity entity = new PriceEntity();
                entity.setBzjj(cbBzjj.isChecked());
                entity.setJj1(cbJj1.isChecked());
                entity.setJj2(cbJj2.isChecked());
                entity.setBzsj(cbBzsj.isChecked());
                entity.setSj1(cbSj1.isChecked());
                entity.setSj2(cbSj2.isChecked());
                entity.setSj3(cbSj3.isChecked());
                entity.setSj4(cbSj4.isChecked());
                entity.setCbje(cbCbj.isChecked());
                if ("staff".equalsIgnoreCase(authCategory)) {
                    entity.setStaffCode(code);
                    mPresenter.saveStaffPricePermissionBill(entity);
                } else {
                    entity.setPermissionGroupCode(code);
                    mPresenter.saveGroupPricePermissionBill(entity);
                }

                break;
        }
    }


    /**
     * Counts the checked boxes among the eight price boxes, leaving out cbCbj, so the result is
     * between 0 and 8; with only cbBzjj and cbSj2 checked it returns 2.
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

    /**
     * A successful save leaves nothing more to do here, so the activity closes.
     */
    @Override
    public void savePriceSuccess(Object o) {
        finish();
    }

    /**
     * Each entry's paramName is matched case-insensitively, so "sj3" becomes "SJ3" and relabels
     * cbSj3. Unknown names are ignored, a repeated name overwrites the earlier text, and cbCbj
     * keeps its layout text. Every entry needs a non-null paramName, because toUpperCase is called
     * on it. A null or empty list changes nothing.
     */
    @Override
    public void showDispalyNames(List<DisplayNameEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String paramDisplay = list.get(i).getParamDisplay();
                String paramName = list.get(i).getParamName();
                switch (paramName.toUpperCase()) {
                    case "BZJJ":
                        cbBzjj.setText(paramDisplay);
                        break;
                    case "JJ1":
                        cbJj1.setText(paramDisplay);
                        break;
                    case "JJ2":
                        cbJj2.setText(paramDisplay);
                        break;
                    case "BZSJ":
                        cbBzsj.setText(paramDisplay);
                        break;
                    case "SJ1":
                        cbSj1.setText(paramDisplay);
                        break;
                    case "SJ2":
                        cbSj2.setText(paramDisplay);
                        break;
                    case "SJ3":
                        cbSj3.setText(paramDisplay);
                        break;
                    case "SJ4":
                        cbSj4.setText(paramDisplay);
                        break;
                }

            }
        }
        // Logs the list size, or the word "null" when no list arrived.
        XDLogUtils.d("list" + (list == null ? "null" : list.size()));

        XDLogUtils.d("list" + (list == null ? "null" : list.size()));
    }

    @Override
    public void getDataSuccess(AuthDataEntity data) {

    }

    /**
     * Same as getPriceSuccess, but it also restores cbCbj from isCbje.
     */
    @Override
    public void getStaffPricePermissionListSuccess(PriceEntity pageData) {
        if (pageData != null) {
            cbBzjj.setChecked(pageData.isBzjj());
            cbJj1.setChecked(pageData.isJj1());
            cbJj2.setChecked(pageData.isJj2());
            cbBzsj.setChecked(pageData.isBzsj());
            cbSj1.setChecked(pageData.isSj1());
            cbSj2.setChecked(pageData.isSj2());
            cbSj3.setChecked(pageData.isSj3());
            cbSj4.setChecked(pageData.isSj4());
            cbCbj.setChecked(pageData.isCbje());
        }
    }

    @Override
    public void getStaffDataPermissionListSuccess(AuthDataEntity data) {

    }

    /**
     * The type argument is not checked; any successful staff save closes the screen.
     */
    @Override
    public void saveStaffPermissionSuccess(String type, Object o) {
        finish();
    }

}
