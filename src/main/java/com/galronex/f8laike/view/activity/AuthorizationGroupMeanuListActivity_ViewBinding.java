/*
 * Binds the menu-authorization screen to its layout. The magic indicator and view pager are looked
 * up under a root view and stored in the activity's fields. Clicks on the save view are forwarded
 * to the activity's onClick through a listener that ignores rapid repeat clicks. unbind clears
 * these links and may be called only once per binding.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorizationGroupMeanuListActivity_ViewBinding implements Unbinder {
  private AuthorizationGroupMeanuListActivity target;

  /**
   * The save view is kept so unbind can detach its click listener.
   */
  private View view7f0906dc;

  @UiThread
  public AuthorizationGroupMeanuListActivity_ViewBinding(
      AuthorizationGroupMeanuListActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationGroupMeanuListActivity_ViewBinding(
      final AuthorizationGroupMeanuListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw rather than leave a field
    // null.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f0906dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationGroupMeanuListActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
  }
}
