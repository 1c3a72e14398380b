/*
 * Binds an inflated add-clerk layout, rooted in a LinearLayout, to final typed references for its
 * radio buttons, text inputs, sub-layouts, switch and a text view, so callers reach each view
 * without repeated lookups. Both inflate overloads end in bind, which resolves every required
 * child by ID and either builds the holder or throws on the first ID it cannot find. Once built,
 * the instance keeps fixed references, and getRoot hands back the layout's top view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityAddClerkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seventeen public fields is non-null because bind creates an instance only after
   * every lookup succeeded, and being final they stay tied to the views of this one inflation.
   */
  @NonNull
  public final RadioButton cbCashier;

  @NonNull
  public final RadioButton cbFemale;

  @NonNull
  public final RadioButton cbGuide;

  @NonNull
  public final RadioButton cbMale;

  @NonNull
  public final RadioButton cbShopowner;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText etDiscountMax;

  @NonNull
  public final EditText etDiscountMin;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSignatureCode;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RadioGroup rgClerkType;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final Switch swAll;

  @NonNull
  public final TextView tvYes;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddClerkBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbCashier,
      @NonNull RadioButton cbFemale, @NonNull RadioButton cbGuide, @NonNull RadioButton cbMale,
      @NonNull RadioButton cbShopowner, @NonNull EditText edtCode,
      @NonNull EditText etDiscountMax, @NonNull EditText etDiscountMin, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etSignatureCode, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llStatus, @NonNull RadioGroup rgClerkType, @NonNull RadioGroup rgSex,
      @NonNull Switch swAll, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.cbCashier = cbCashier;
    this.cbFemale = cbFemale;
    this.cbGuide = cbGuide;
    this.cbMale = cbMale;
    this.cbShopowner = cbShopowner;
    this.edtCode = edtCode;
    this.etDiscountMax = etDiscountMax;
    this.etDiscountMin = etDiscountMin;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSignatureCode = etSignatureCode;
    this.llCompany = llCompany;
    this.llStatus = llStatus;
    this.rgClerkType = rgClerkType;
    this.rgSex = rgSex;
    this.swAll = swAll;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClerkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent can still supply layout parameters to the root,
    // which is then added by hand below; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_clerk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an ID is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddClerkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching the descendants of rootView, so the first
    // miss breaks out with id naming exactly that view. For example, if et_name were absent, the
    // five radio buttons and three edit texts before it would be found, id would hold
    // R.id.et_name, and control would jump to the throw.
    missingId: {
      id = R.id.cb_cashier;
      RadioButton cbCashier = ViewBindings.findChildViewById(rootView, id);
      if (cbCashier == null) {
        break missingId;
      }

      id = R.id.cb_female;
      RadioButton cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_guide;
      RadioButton cbGuide = ViewBindings.findChildViewById(rootView, id);
      if (cbGuide == null) {
        break missingId;
      }

      id = R.id.cb_male;
      RadioButton cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.cb_shopowner;
      RadioButton cbShopowner = ViewBindings.findChildViewById(rootView, id);
      if (cbShopowner == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_discount_max;
      EditText etDiscountMax = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMax == null) {
        break missingId;
      }

      id = R.id.et_discount_min;
      EditText etDiscountMin = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMin == null) {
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

      id = R.id.et_signature_code;
      EditText etSignatureCode = ViewBindings.findChildViewById(rootView, id);
      if (etSignatureCode == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rg_clerk_type;
      RadioGroup rgClerkType = ViewBindings.findChildViewById(rootView, id);
      if (rgClerkType == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.sw_all;
      Switch swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after every child was found.
      return new ActivityAddClerkBinding((LinearLayout) rootView, cbCashier, cbFemale, cbGuide,
          cbMale, cbShopowner, edtCode, etDiscountMax, etDiscountMin, etName, etPhone,
          etSignatureCode, llCompany, llStatus, rgClerkType, rgSex, swAll, tvYes);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:id/name string, such as one ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
