/*
 * Connects UserEditOldActivity to its layout. The constructor looks up five text fields and stores
 * them on the activity, then gives the role field and four other views a click listener that
 * forwards to the activity's onClick. Each clicked view is also kept in a field of its own so that
 * unbind can detach its listener later. unbind may be called once, and it sets the activity's view
 * fields back to null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class UserEditOldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserEditOldActivity target;

  private View view7f0901f0;

  private View view7f0904a2;

  private View view7f0906dc;

  private View view7f0902a1;

  private View view7f0902a0;

  public UserEditOldActivity_ViewBinding(UserEditOldActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditOldActivity_ViewBinding(final UserEditOldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the member in that error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etErp = Utils.findRequiredViewAsType(source, R.id.et_erp, "field 'etErp'", EditText.class);
    // etRole is both a bound field and a click target, so the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_role, "field 'etRole' and method 'onClick'");
    target.etRole = Utils.castView(view, R.id.et_role, "field 'etRole'", EditText.class);
    view7f0901f0 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one has
    // been accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f0906dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meau_dj, "method 'onClick'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meau_bb, "method 'onClick'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditOldActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.etPhone = null;
    target.etErp = null;
    target.etRole = null;

    // Removing each listener drops the inner class's reference back to the activity.
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
