/*
 * Connects a UserEditActivity to its layout. Five EditText fields are filled from the view tree,
 * and eleven views get click listeners that all call the activity's single onClick. One view,
 * et_role, is both a field and a click source. The constructor must finish before the activity
 * uses those fields. unbind undoes everything exactly once: it nulls the activity's fields,
 * removes each listener and drops the stored views.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class UserEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, so a second unbind can be detected
   * and rejected.
   */
  private UserEditActivity target;

  /**
   * Held only so unbind can remove this view's listener. The other ten View fields below follow
   * the same pattern for their own ids.
   */
  private View etRoleView;

  private View saveView;

  private View llRoleView;

  private View llUserTypeView;

  private View llUserStoreView;

  private View llUserGuildView;

  private View tvSearchView;

  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  private View imgMeauDjView;

  private View imgMeauBbView;

  public UserEditActivity_ViewBinding(UserEditActivity target) {
    // The single-argument form roots the lookup at the window's decor view, so ids anywhere in the
    // activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_account is missing or is not an EditText. The quoted description appears in
    // that exception's message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etErp = Utils.findRequiredViewAsType(source, R.id.et_erp, "field 'etErp'", EditText.class);
    // et_role is found once and used twice. It is cast to EditText for the etRole field, then kept
    // in etRoleView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.et_role, "field 'etRole' and method 'onClick'");
    // castView throws if the found view is not an EditText. This keeps the field and the click
    // source in agreement about the view's type.
    target.etRole = Utils.castView(view, R.id.et_role, "field 'etRole'", EditText.class);
    etRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the remaining ten ids gets its own debouncing listener. All of them call the same
    // onClick, so the activity must branch on the view id it receives.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_type, "method 'onClick'");
    llUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_store, "method 'onClick'");
    llUserStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_guild, "method 'onClick'");
    llUserGuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    tvDrawCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    tvDrawEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meau_dj, "method 'onClick'");
    imgMeauDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meau_bb, "method 'onClick'");
    imgMeauBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditActivity target = this.target;
    // Rejects a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.etPhone = null;
    target.etErp = null;
    // Only etRole among the click sources is also an activity field. Its listener is removed below
    // through etRoleView.
    target.etRole = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener.
    etRoleView.setOnClickListener(null);
    etRoleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llUserTypeView.setOnClickListener(null);
    llUserTypeView = null;
    llUserStoreView.setOnClickListener(null);
    llUserStoreView = null;
    llUserGuildView.setOnClickListener(null);
    llUserGuildView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDrawCancelView.setOnClickListener(null);
    tvDrawCancelView = null;
    tvDrawEnsureView.setOnClickListener(null);
    tvDrawEnsureView = null;
    imgMeauDjView.setOnClickListener(null);
    imgMeauDjView = null;
    imgMeauBbView.setOnClickListener(null);
    imgMeauBbView = null;
  }
}
