/*
 * Hosts a WebView page that draws an ECharts chart from option strings. The constructor sets up
 * the WebView and loads PAGE. Until onPageFinished sets pageReady, setData only keeps the newest
 * option. After that point, each option goes straight to the page's setOption function through
 * apply.
 */
package com.galronex.f8laike.customview.echart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.galronex.f8laike.databinding.LayoutHtEchartBinding;

/**
 * Chart drawn by ECharts inside a WebView (layout_ht_echart). setData takes an ECharts option
 * written as a JavaScript object literal (it may hold functions, so it is run as script, not
 * parsed as JSON). The page loads echarts.min.js from the app's assets.
 */
public class HtEChartView extends LinearLayout {
    /**
     * The page's setOption creates the chart on first use and resizes it whenever the window
     * resizes. It returns quietly if the echarts script did not load. clear followed by
     * setOption(option, true) replaces the previous chart instead of merging into it.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>html,body,#chart{margin:0;padding:0;width:100%;height:100%;}</style>"
            + "<script src=\"echarts.min.js\"></script></head><body><div id=\"chart\"></div><script>"
            + "var chart=null;"
            + "function setOption(option){if(typeof echarts==='undefined'){return;}"
            + "if(chart===null){chart=echarts.init(document.getElementById('chart'));"
            + "window.addEventListener('resize',function(){chart.resize();});}"
            + "chart.clear();chart.setOption(option,true);}"
            + "</script></body></html>";

    private final WebView webView;
    private boolean pageReady;
    /** Option given before the page finished loading; applied once it has. */
    private String pendingOption;

    public HtEChartView(Context context) {
        this(context, null);
    }

    public HtEChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public HtEChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutHtEchartBinding binding = LayoutHtEchartBinding.inflate(LayoutInflater.from(context), this, true);
        webView = binding.webViewId;
        // In the layout editor the WebView is left unconfigured and no page is loaded.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageReady = true;
                if (pendingOption != null) {
                    apply(pendingOption);
                    pendingOption = null;
                }
            }
        });
        // The assets base URL makes the relative echarts.min.js script source in PAGE resolve to
        // the file in the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /** Draws the chart described by option; an empty option is ignored. */
    public void setData(String option) {
        if (option == null || option.trim().isEmpty()) {
            return;
        }
        if (pageReady) {
            apply(option);
        } else {
            // Only the newest option is kept: a second call before the page is ready replaces the
            // first.
            pendingOption = option;
        }
    }

    private void apply(String option) {
        // The option is pasted into the script unchanged, so it must be one complete JavaScript
        // expression. The call's result is discarded.
        webView.evaluateJavascript("setOption(" + option + ");", null);
    }
}
