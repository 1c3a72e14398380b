/*
 * Binds AddRoleActivity's two EditText fields, searching from the decor view or from a given root,
 * and sends debounced save-button taps to the activity's onClick. The save view is held only in
 * saveView, so unbind can detach its listener after nulling the fields. A second unbind throws
 * IllegalStateException.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AddRoleActivity_ViewBinding implements Unbinder {
  private AddRoleActivity target;

  private View saveView;

  @UiThread
  public AddRoleActivity_ViewBinding(AddRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoleActivity_ViewBinding(final AddRoleActivity target, View source) {
    this.target = target;

    View view;
    target.edtRoleName = Utils.findRequiredViewAsType(source, R.id.edt_role_name, "field 'edtRoleName'", EditText.class);
    target.edtRoleDescription = Utils.findRequiredViewAsType(source, R.id.edt_role_description, "field 'edtRoleDescription'", EditText.class);
    // The save button has no activity field, so the lookup message names only the onClick method
    // it feeds.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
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
    AddRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRoleName = null;
    target.edtRoleDescription = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
