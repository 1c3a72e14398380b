/*
 * Assigns WebViewTestActivity's web view field from the layout, and on unbind clears it; the
 * binding is single-use.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class WebViewTestActivity_ViewBinding implements Unbinder {
  private WebViewTestActivity target;

  public WebViewTestActivity_ViewBinding(WebViewTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewTestActivity_ViewBinding(WebViewTestActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewTestActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
