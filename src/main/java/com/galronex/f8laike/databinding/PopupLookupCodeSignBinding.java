/*
 * Gives typed access to the views of R.layout.popup_lookup_code_sign. The inflate methods inflate
 * it and call bind, which needs one EditText, one ImageView and two TextViews below a LinearLayout
 * root.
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

public final class PopupLookupCodeSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.edt_code is one app-wide constant, so the lookup is limited only by the root passed to
   * bind.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private PopupLookupCodeSignBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull ImageView imgOne, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.imgOne = imgOne;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLookupCodeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLookupCodeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; adding the view happens in the check
    // below.
    View root = inflater.inflate(R.layout.popup_lookup_code_sign, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLookupCodeSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // The first lookup: if edt_code is absent, id is R.id.edt_code and the remaining three are
      // never searched.
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupLookupCodeSignBinding((LinearLayout) rootView, edtCode, imgOne, tvNo, tvYes);
    }
    // Only the first missing ID is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
