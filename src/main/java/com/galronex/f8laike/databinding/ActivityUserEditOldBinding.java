/*
 * Wraps the activity_user_edit_old layout and resolves thirteen of its child views by id, keeping
 * them as final fields so callers need no repeated findViewById calls. Control runs from either
 * inflate overload into bind, and bind is the only place that calls the private constructor. Every
 * field is checked non-null before construction, so a returned instance always has all thirteen
 * views. Instances share no state; each one only points into the view tree it was bound to.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityUserEditOldBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, which only works because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRoleDayBb;

  @NonNull
  public final EditText edtRoleDayDj;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etErp;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRole;

  @NonNull
  public final ImageView imgMeauBb;

  @NonNull
  public final ImageView imgMeauDj;

  @NonNull
  public final LinearLayout llErp;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llUserReadDay;

  @NonNull
  public final TextView save;

  /**
   * Private, so every instance comes through bind, which has already rejected null for each
   * argument.
   */
  private ActivityUserEditOldBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRoleDayBb, @NonNull EditText edtRoleDayDj, @NonNull EditText etAccount,
      @NonNull EditText etErp, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etRole, @NonNull ImageView imgMeauBb, @NonNull ImageView imgMeauDj,
      @NonNull LinearLayout llErp, @NonNull LinearLayout llRole,
      @NonNull LinearLayout llUserReadDay, @NonNull TextView save) {
    this.rootView = rootView;
    this.edtRoleDayBb = edtRoleDayBb;
    this.edtRoleDayDj = edtRoleDayDj;
    this.etAccount = etAccount;
    this.etErp = etErp;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRole = etRole;
    this.imgMeauBb = imgMeauBb;
    this.imgMeauDj = imgMeauDj;
    this.llErp = llErp;
    this.llRole = llRole;
    this.llUserReadDay = llUserReadDay;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which gives the root no parent layout params and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done below by hand. Passing attachToParent as true with a null parent reaches
    // parent.addView and throws NullPointerException, so that combination needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_edit_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditOldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path turns into a name.
    int id;
    // Any break leaves this block and goes to the throw below. Lookups run in field order, so when
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.edt_role_day_bb;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
      // generic result is cast to EditText on assignment, so a view of another type carrying this
      // id fails with ClassCastException rather than null.
      EditText edtRoleDayBb = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleDayBb == null) {
        break missingId;
      }

      id = R.id.edt_role_day_dj;
      EditText edtRoleDayDj = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleDayDj == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_erp;
      EditText etErp = ViewBindings.findChildViewById(rootView, id);
      if (etErp == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_role;
      EditText etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) {
        break missingId;
      }

      id = R.id.img_meau_bb;
      ImageView imgMeauBb = ViewBindings.findChildViewById(rootView, id);
      if (imgMeauBb == null) {
        break missingId;
      }

      id = R.id.img_meau_dj;
      ImageView imgMeauDj = ViewBindings.findChildViewById(rootView, id);
      if (imgMeauDj == null) {
        break missingId;
      }

      id = R.id.ll_erp;
      LinearLayout llErp = ViewBindings.findChildViewById(rootView, id);
      if (llErp == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_user_read_day;
      LinearLayout llUserReadDay = ViewBindings.findChildViewById(rootView, id);
      if (llUserReadDay == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityUserEditOldBinding((LinearLayout) rootView, edtRoleDayBb, edtRoleDayDj,
          etAccount, etErp, etName, etPhone, etRole, imgMeauBb, imgMeauDj, llErp, llRole,
          llUserReadDay, save);
    }
    // For example, if et_erp and save are both absent, the block stops at et_erp. The message then
    // ends with the full resource name, in the package:id/et_erp form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
