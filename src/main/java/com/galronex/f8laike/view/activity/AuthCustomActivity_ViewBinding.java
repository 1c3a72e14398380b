/*
 * Binds AuthCustomActivity's magicIndicator, viewPager and tvSave fields to views found by id
 * under a root view, and routes clicks on the save view to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. The save view is kept in
 * view7f0906dc, so unbind can remove its click listener after nulling the activity's fields. A
 * second unbind throws, because target is already null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthCustomActivity_ViewBinding implements Unbinder {
  private AuthCustomActivity target;

  private View view7f0906dc;

  @UiThread
  public AuthCustomActivity_ViewBinding(AuthCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCustomActivity_ViewBinding(final AuthCustomActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    // The save view is looked up once and used both for the tvSave field and for the click
    // listener, so one description covers both.
    view = Utils.findRequiredView(source, R.id.save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.save, "field 'tvSave'", TextView.class);
    view7f0906dc = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvSave = null;

    // Removing the listener drops the view's reference back to the activity through it.
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
  }
}
