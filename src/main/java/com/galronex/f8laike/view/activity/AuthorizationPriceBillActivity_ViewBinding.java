/*
 * Connects AuthorizationPriceBillActivity's annotated fields to the views in its layout by
 * resource id. It also routes taps on the save view to the activity's onClick. unbind reverses
 * both so the activity's view references can be released.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AuthorizationPriceBillActivity_ViewBinding implements Unbinder {
  private AuthorizationPriceBillActivity target;

  private View saveView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public AuthorizationPriceBillActivity_ViewBinding(AuthorizationPriceBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizationPriceBillActivity_ViewBinding(final AuthorizationPriceBillActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted name appears in that error.
    target.cbBzjj = Utils.findRequiredViewAsType(source, R.id.cb_bzjj, "field 'cbBzjj'", CheckBox.class);
    target.cbJj1 = Utils.findRequiredViewAsType(source, R.id.cb_jj1, "field 'cbJj1'", CheckBox.class);
    target.cbJj2 = Utils.findRequiredViewAsType(source, R.id.cb_jj2, "field 'cbJj2'", CheckBox.class);
    target.cbBzsj = Utils.findRequiredViewAsType(source, R.id.cb_bzsj, "field 'cbBzsj'", CheckBox.class);
    target.cbSj1 = Utils.findRequiredViewAsType(source, R.id.cb_sj1, "field 'cbSj1'", CheckBox.class);
    target.cbSj2 = Utils.findRequiredViewAsType(source, R.id.cb_sj2, "field 'cbSj2'", CheckBox.class);
    target.cbSj3 = Utils.findRequiredViewAsType(source, R.id.cb_sj3, "field 'cbSj3'", CheckBox.class);
    target.cbSj4 = Utils.findRequiredViewAsType(source, R.id.cb_sj4, "field 'cbSj4'", CheckBox.class);
    target.cbCbj = Utils.findRequiredViewAsType(source, R.id.cb_cbj, "field 'cbCbj'", CheckBox.class);
    target.llCbz = Utils.findRequiredViewAsType(source, R.id.ll_cbz, "field 'llCbz'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so one save
    // press does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationPriceBillActivity target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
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
    target.cbCbj = null;
    target.llCbz = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
