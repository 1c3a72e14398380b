/*
 * Sets up the activity's status and navigation bars through the ImmersionBar builder, in one of
 * two styles: opaque white with dark status icons, or a transparent status bar with light icons.
 * initStatusBarView also sizes a placeholder view to the status bar height before applying the
 * white style. Each call builds a fresh configuration and applies it with init().
 */
package cn.cyvotor.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cyvotor.library.R;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtils {

    /**
     * 初始化
     *
     * @param statusBarView
     */
    public static void initStatusBarView(Activity mActivity, View statusBarView) {
        // The height comes from XDUtils.getStatusBarHeight and the width fills the parent;
        // RelativeLayout params assume the view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, XDUtils.getStatusBarHeight(mActivity));
        statusBarView.setLayoutParams(lp);
        setWhiteStatusBarColor(mActivity, null);
    }

    /**
     * 设置状态栏白色不透明
     *
     * @param mActivity
     * @param statusBarView
     */
    public static void setWhiteStatusBarColor(Activity mActivity, View statusBarView) {
        // Both branches apply the same colours and differ only in whether ImmersionBar is given
        // statusBarView to use as the status bar spacer.
        if (statusBarView != null) {
            ImmersionBar.with(mActivity)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .statusBarView(statusBarView)
                    .init();
        } else {
            ImmersionBar.with(mActivity)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }


    /**
     * 设置状态栏透明并改变文字颜色为白色
     * <p>
     * 根据自己状态栏需求可自行扩展
     *
     * @param mActivity
     */
    public static void setTransparentStatusBarWhiteIcon(Activity mActivity) {
        // statusBarDarkFont(false) keeps the status icons light, so they stay readable over dark
        // content behind the transparent bar.
        ImmersionBar.with(mActivity)
                .statusBarColor(R.color.transparent)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }

}
