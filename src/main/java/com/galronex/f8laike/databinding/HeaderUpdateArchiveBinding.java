/*
 * Gives typed, non-null access to the views of the header_update_archive layout, whose root must
 * be a LinearLayout: four EditText inputs, nine LinearLayout rows and six TextViews. An instance
 * comes either from inflate, which builds the layout, optionally attaches it and then calls bind,
 * or from bind alone on a root that is already inflated. bind looks up every id in a fixed order
 * and either returns a fully populated object or throws, so no field is ever left null. getRoot
 * hands back the same root view bind was given.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class HeaderUpdateArchiveBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which satisfies the ViewBinding contract. Its
   * LinearLayout type comes from the cast bind applies to the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSymbol;

  @NonNull
  public final EditText etYearCode;

  @NonNull
  public final LinearLayout llAttribute;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSpdm;

  @NonNull
  public final LinearLayout llSpmc;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final LinearLayout llYearCode;

  @NonNull
  public final LinearLayout llZjf;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpdmRed;

  @NonNull
  public final TextView tvSupplier;

  /**
   * Private, so instances only come from bind after all nineteen lookups succeed. The constructor
   * stores its arguments without checking them.
   */
  private HeaderUpdateArchiveBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode, @NonNull EditText etName, @NonNull EditText etSymbol, @NonNull EditText etYearCode, @NonNull LinearLayout llAttribute, @NonNull LinearLayout llColor, @NonNull LinearLayout llCompany, @NonNull LinearLayout llSize, @NonNull LinearLayout llSpdm, @NonNull LinearLayout llSpmc, @NonNull LinearLayout llSupplier, @NonNull LinearLayout llYearCode, @NonNull LinearLayout llZjf, @NonNull TextView tvAttribute, @NonNull TextView tvColor, @NonNull TextView tvCompany, @NonNull TextView tvSize, @NonNull TextView tvSpdmRed, @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.etName = etName;
    this.etSymbol = etSymbol;
    this.etYearCode = etYearCode;
    this.llAttribute = llAttribute;
    this.llColor = llColor;
    this.llCompany = llCompany;
    this.llSize = llSize;
    this.llSpdm = llSpdm;
    this.llSpmc = llSpmc;
    this.llSupplier = llSupplier;
    this.llYearCode = llYearCode;
    this.llZjf = llZjf;
    this.tvAttribute = tvAttribute;
    this.tvColor = tvColor;
    this.tvCompany = tvCompany;
    this.tvSize = tvSize;
    this.tvSpdmRed = tvSpdmRed;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUpdateArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root and nothing is
    // attached, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUpdateArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attaching on, it returns parent instead of the
    // layout root, and bind would then search and cast the wrong view. Parent is passed only so
    // the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.header_update_archive, parent, false);
    // A true flag needs a non-null parent, otherwise addView fails with NullPointerException. The
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUpdateArchiveBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup breaks out it still holds the id that was not
    // found.
    int id;
    // Labeled block: any failed lookup jumps past the return to the error path below. The return
    // at its end is the only normal way out.
    missingId: {
      id = R.id.edt_code;
      // The lookup result is cast to EditText on assignment. A view that has this id but another
      // class therefore throws ClassCastException here instead of reaching the missing-id path.
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_symbol;
      EditText etSymbol = ViewBindings.findChildViewById(rootView, id);
      if (etSymbol == null) {
        break missingId;
      }

      id = R.id.et_year_code;
      EditText etYearCode = ViewBindings.findChildViewById(rootView, id);
      if (etYearCode == null) {
        break missingId;
      }

      // Only the first absent id is reported. If both ll_color and tv_size were missing, the
      // search stops at ll_color and tv_size is never tried.
      id = R.id.ll_attribute;
      LinearLayout llAttribute = ViewBindings.findChildViewById(rootView, id);
      if (llAttribute == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_spdm;
      LinearLayout llSpdm = ViewBindings.findChildViewById(rootView, id);
      if (llSpdm == null) {
        break missingId;
      }

      id = R.id.ll_spmc;
      LinearLayout llSpmc = ViewBindings.findChildViewById(rootView, id);
      if (llSpmc == null) {
        break missingId;
      }

      id = R.id.ll_supplier;
      LinearLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.ll_year_code;
      LinearLayout llYearCode = ViewBindings.findChildViewById(rootView, id);
      if (llYearCode == null) {
        break missingId;
      }

      id = R.id.ll_zjf;
      LinearLayout llZjf = ViewBindings.findChildViewById(rootView, id);
      if (llZjf == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_spdm_red;
      TextView tvSpdmRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpdmRed == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast of rootView also requires
      // the root itself to be a LinearLayout, or ClassCastException follows.
      return new HeaderUpdateArchiveBinding((LinearLayout) rootView, edtCode, etName, etSymbol, etYearCode, llAttribute, llColor, llCompany, llSize, llSpdm, llSpmc, llSupplier, llYearCode, llZjf, tvAttribute, tvColor, tvCompany, tvSize, tvSpdmRed, tvSupplier);
    }
    // Resolves the int id to its full resource name in package:type/entry form, such as one ending
    // in id/ll_color, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
