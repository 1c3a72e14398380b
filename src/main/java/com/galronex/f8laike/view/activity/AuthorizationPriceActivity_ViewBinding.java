/*
 * Binds the price screen to its layout. Each of the eight checkboxes is looked up by id under the
 * given root and stored in the matching activity field. Clicks on the save view are forwarded to
 * the activity's onClick through a listener that ignores rapid repeat clicks. unbind nulls every
 * field and detaches that listener, so the activity must not touch the checkboxes after unbinding.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AuthorizationPriceActivity_ViewBinding implements Unbinder {
  private AuthorizationPriceActivity target;

  /**
   * The save view is kept so unbind can remove its click listener.
   */
  private View view7f0906dc;

  @UiThread
  public AuthorizationPriceActivity_ViewBinding(AuthorizationPriceActivity target) {
    // Searches from the window's decor view, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationPriceActivity_ViewBinding(final AuthorizationPriceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a CheckBox, so a field is never
    // left null by a failed bind.
    target.cbBzjj = Utils.findRequiredViewAsType(source, R.id.cb_bzjj, "field 'cbBzjj'", CheckBox.class);
    target.cbJj1 = Utils.findRequiredViewAsType(source, R.id.cb_jj1, "field 'cbJj1'", CheckBox.class);
    target.cbJj2 = Utils.findRequiredViewAsType(source, R.id.cb_jj2, "field 'cbJj2'", CheckBox.class);
    target.cbBzsj = Utils.findRequiredViewAsType(source, R.id.cb_bzsj, "field 'cbBzsj'", CheckBox.class);
    target.cbSj1 = Utils.findRequiredViewAsType(source, R.id.cb_sj1, "field 'cbSj1'", CheckBox.class);
    target.cbSj2 = Utils.findRequiredViewAsType(source, R.id.cb_sj2, "field 'cbSj2'", CheckBox.class);
    target.cbSj3 = Utils.findRequiredViewAsType(source, R.id.cb_sj3, "field 'cbSj3'", CheckBox.class);
    target.cbSj4 = Utils.findRequiredViewAsType(source, R.id.cb_sj4, "field 'cbSj4'", CheckBox.class);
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
    AuthorizationPriceActivity target = this.target;
    // A second call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBzjj = null;
    target.cbJj1 = null;
    target.cbJj2 = null;
    target.cbBzsj = null;
    target.cbSj1 = null;
    target.cbSj2 = null;
    target.cbSj3 = null;
    target.cbSj4 = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are now
    // null.
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
  }
}
