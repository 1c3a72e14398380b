/*
 * Sets up the annotated WebView with scripts and DOM storage turned on, then loads the address
 * taken from the intent. Unlike WebViewActivity, this screen names its layout by resource id
 * instead of building it through a view binding. Back and teardown act on the same view. Both
 * guard against it being null.
 */
package com.galronex.f8laike.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;

/**
 * Full web page inside the app (layout activity_web): the sales board and the AI assistant. The
 * page address comes in the Constants.WEB_URL extra and the title in "title". Links open in the
 * same view, and the back key steps back through the page's history before leaving.
 */
public class WebViewTestActivity extends XDBaseActivity {
    /**
     * Filled from forum_context through the annotation; the back key and onDestroy check it for
     * null.
     */
    @BindView(R.id.forum_context)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViewsAndEvents() {
        setBackView();
        String title = getIntent().getStringExtra("title");
        // A missing title is shown as empty.
        setTitleName(title == null ? "" : title);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled so that pages which rely on scripts or web
        // storage can run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        // A WebChromeClient lets the app handle the page's browser-UI requests, such as JavaScript
        // dialogs.
        mWebView.setWebChromeClient(new WebChromeClient());
        String url = getIntent().getStringExtra(Constants.WEB_URL);
        // A null or empty address leaves the view blank, with nothing loaded.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Any load in progress is stopped before the view is destroyed.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
