/*
 * Shows the About screen: the installed version name, and whether a newer version is known, found
 * by comparing the installed version code with one kept in shared preferences. Tapping the update
 * row starts an update check through CommonUtils.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class AboutUSActivity extends XDBaseActivity {

    @BindView(R.id.tv_version)
    TextView textView;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("");
        int versionCode = UpdateUtils.getVersionCode(this);
        String versionName = UpdateUtils.getVersionName(this);
        textView.setText(versionName);
        // The stored "versionCode" defaults to 0, so with nothing stored the screen reports the
        // latest version. For example, a stored 12 against an installed 10 shows tvPoint and the
        // new-version hint, while 10 against 10 hides it.
        if (SPUtils.getInstance().getInt("versionCode", 0) > versionCode) {
            tvPoint.setVisibility(View.VISIBLE);
            tvHint.setText("当前有新版本");
        } else {
            tvHint.setText("当前已经是最新版本");
            tvPoint.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_phone, R.id.ll_ys, R.id.ll_xy, R.id.ll_update})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_update) {
            CommonUtils.checkUpdate(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
