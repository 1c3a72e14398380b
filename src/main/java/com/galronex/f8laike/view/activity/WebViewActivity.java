/*
 * Loads one fixed local page into the binding's WebView once the screen is set up. The back key
 * and teardown are tied to that view. Back first steps through the page's own history, and the
 * view is destroyed before the activity finishes tearing down.
 */
package com.galronex.f8laike.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.databinding.ActivityWebBinding;

/**
 * 用户协议及隐私政策 (layout activity_web), opened without extras from the login screen, the
 * agreement popups and the user info screen. It shows the agreement page bundled in the app's
 * assets (assets/agreement.html).
 */
public class WebViewActivity extends XDBaseActivity {
    /** The bundled user agreement and privacy policy. */
    private static final String AGREEMENT_PAGE = "file:///android_asset/agreement.html";

    private ActivityWebBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("用户协议及隐私政策");
        // A wide viewport with overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen.
        binding.forumContext.getSettings().setUseWideViewPort(true);
        binding.forumContext.getSettings().setLoadWithOverviewMode(true);
        // With a WebViewClient set, links on the page load inside this view rather than being
        // handed to another app.
        binding.forumContext.setWebViewClient(new WebViewClient());
        binding.forumContext.loadUrl(AGREEMENT_PAGE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first and closes the screen only when no history is
        // left.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.forumContext.canGoBack()) {
            binding.forumContext.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super, while the activity still holds it.
        binding.forumContext.destroy();
        super.onDestroy();
    }
}
