/*
 * Holds typed references to the views of the activity_adjust_point layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and either returns a fully populated instance or throws, so an instance never holds
 * a null view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityAdjustPointBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbFemale;

  @NonNull
  public final RadioButton cbMale;

  @NonNull
  public final TextView edtCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSignatureCode;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llRq;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvYes;

  private ActivityAdjustPointBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbFemale,
      @NonNull RadioButton cbMale, @NonNull TextView edtCode, @NonNull EditText etPhone,
      @NonNull EditText etSignatureCode, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llRq, @NonNull RadioGroup rgSex, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.edtCode = edtCode;
    this.etPhone = etPhone;
    this.etSignatureCode = etSignatureCode;
    this.llCompany = llCompany;
    this.llRq = llRq;
    this.rgSex = rgSex;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a parent, when given, only supplies layout params
    // for the root. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adjust_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustPointBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block; a full pass returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so later views are never
      // checked once one is missing.
      id = R.id.cb_female;
      RadioButton cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_male;
      RadioButton cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.edt_code;
      TextView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      id = R.id.ll_rq;
      LinearLayout llRq = ViewBindings.findChildViewById(rootView, id);
      if (llRq == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found; a root of another type
      // throws ClassCastException here.
      return new ActivityAdjustPointBinding((LinearLayout) rootView, cbFemale, cbMale, edtCode,
          etPhone, etSignatureCode, llCompany, llRq, rgSex, tvYes);
    }
    // Turns the recorded id into its qualified resource name, e.g. the package:id/cb_female form
    // if the female button was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here is what lets every public field carry the @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
