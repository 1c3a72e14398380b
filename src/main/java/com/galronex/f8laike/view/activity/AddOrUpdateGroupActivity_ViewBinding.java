/*
 * Binds AddOrUpdateGroupActivity's name, description and menu-type views into its fields. Taps on
 * the menu-type row and on the save button both go to the same onClick, which tells them apart by
 * view id. The save view has no activity field and is kept only in saveView. unbind nulls the
 * fields and detaches both listeners, and it throws if called a second time.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AddOrUpdateGroupActivity_ViewBinding implements Unbinder {
  private AddOrUpdateGroupActivity target;

  /**
   * llMenuTypeView and saveView keep the clickable views privately, so unbind can detach their
   * listeners after the activity fields are cleared.
   */
  private View llMenuTypeView;

  private View saveView;

  @UiThread
  public AddOrUpdateGroupActivity_ViewBinding(AddOrUpdateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateGroupActivity_ViewBinding(final AddOrUpdateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.edtRoleName = Utils.findRequiredViewAsType(source, R.id.edt_role_name, "field 'edtRoleName'", EditText.class);
    target.edtRoleDescription = Utils.findRequiredViewAsType(source, R.id.edt_role_description, "field 'edtRoleDescription'", EditText.class);
    // A single lookup serves both the field and the click handler, so a missing ll_menu_type fails
    // with a message that names both.
    view = Utils.findRequiredView(source, R.id.ll_menu_type, "field 'llMenuType' and method 'onClick'");
    target.llMenuType = Utils.castView(view, R.id.ll_menu_type, "field 'llMenuType'", LinearLayout.class);
    llMenuTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'tvMenuType'", TextView.class);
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
    AddOrUpdateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRoleName = null;
    target.edtRoleDescription = null;
    target.llMenuType = null;
    target.tvMenuType = null;

    llMenuTypeView.setOnClickListener(null);
    llMenuTypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
