/*
 * Runs the self-checkout start screen, where a shopper either logs in as a member or goes straight
 * to shopping. After an update check, the member entry opens a phone-login popup and the shop
 * entry continues directly. Both paths first read UserManager.getSYUserDymc. When that value is
 * empty, getGuildData loads the guide list and shows a selection popup, passing on the mobile
 * number (empty on the direct path). Otherwise SelfSYGoodsListActivity opens, with a MOBILE extra
 * when coming from the login popup.
 */
package com.galronex.f8laike.view.activity.zzsy;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.customview.popuwindow.AlertSelfGuideSelectWindow;
import com.galronex.f8laike.customview.popuwindow.AlertSelfMemberPopuWindow;
import com.galronex.f8laike.databinding.ActivitySelfSyshapeBinding;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 自助收银主界面
 */
public class SelfSYShapeActivity extends XDBaseActivity {

    private ActivitySelfSyshapeBinding binding;

    @Override
    protected View getLayoutView() {
        // getLayoutId returns 0, so this binding supplies the content view and must exist before
        // the click listeners are set.
        binding = ActivitySelfSyshapeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // The update check runs every time this screen is set up.
        CommonUtils.checkUpdate(this);
        binding.llSelfVip.setOnClickListener(onclick -> {
            // isFastClick drops repeated taps so that only one popup or screen opens.
            if (DateUtils.isFastClick(onclick)) return;
            showLoginDialog();
        });
        binding.tvSelfShop.setOnClickListener(onclick -> {
            if (DateUtils.isFastClick(onclick)) return;
            String dymc = UserManager.getSYUserDymc();
            // With no stored value, guides are fetched with an empty mobile number instead of
            // opening the goods list.
            if (TextUtils.isEmpty(dymc)) {
                getGuildData("");
                return;
            }
            startActivity(new Intent(SelfSYShapeActivity.this, SelfSYGoodsListActivity.class));
        });
    }

    private void getGuildData(String mobile) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure.
        baseShowLoading("");
        NetworkUtils.getGuildData(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity result) {
                baseHideLoading();
                // A null result only hides the loading indicator and shows no message.
                if (result != null) {
                    // Only status 1 counts as success. Any other status shows the server's
                    // message.
                    if (result.getStatus() == 1) {
                        List dataBean = result.getData().getData();
                        if (dataBean != null && dataBean.size() > 0) {
                            // The guide popup ignores the back button and touches outside it.
                            XPopup.Builder builder = new XPopup.Builder(SelfSYShapeActivity.this).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false);
                            AlertSelfGuideSelectWindow alert = (AlertSelfGuideSelectWindow) builder.asCustom(new AlertSelfGuideSelectWindow(SelfSYShapeActivity.this, dataBean, mobile, 0, ""));
                            alert.show();
                        } else {
                            ToastUtils.showShort("没有配置导购");
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure is silent apart from hiding the loading indicator.
                baseHideLoading();
            }
        });
    }

    private void showLoginDialog() {
        XPopup.Builder builder = new XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        AlertSelfMemberPopuWindow alert = (AlertSelfMemberPopuWindow) builder.asCustom(new AlertSelfMemberPopuWindow(this));
        alert.show();
        // The listener is attached after show() and runs when the popup reports a mobile number.
        alert.setOnSelfMemberLoginListener(new AlertSelfMemberPopuWindow.OnSelfMemberLoginListener() {
            @Override
            public void loginMobile(String mobile) {
                String dymc = UserManager.getSYUserDymc();
                // With no stored value, the login popup stays open and guide selection opens with
                // this mobile number.
                if (TextUtils.isEmpty(dymc)) {
                    getGuildData(mobile);
                    return;
                }
                Intent intent = new Intent(SelfSYShapeActivity.this, SelfSYGoodsListActivity.class);
                intent.putExtra("MOBILE", mobile);
                startActivity(intent);
                // The popup is dismissed only after the goods list has been started, so it stays
                // open on the guide path.
                alert.dismiss();
            }
        });
    }

    private void getScanSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics and logs them in one line, e.g. "分辨率: 1080x1920 ,
        // dpi=320 , density=2.0".
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;   // 宽度像素
        int heightPixels = metrics.heightPixels; // 高度像素
        int densityDpi = metrics.densityDpi;    // 系统分辨率（dpi）
        float density = metrics.density;        // 缩放因子（dp 转 px）

        LogUtils.d("ScreenInfo",
                "分辨率: " + widthPixels + "x" + heightPixels
                        + " , dpi=" + densityDpi + " , density=" + density);
    }

}
