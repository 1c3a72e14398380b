/*
 * Binds the add-reservation popup, with two inputs for phone and name, a selectable row, a guide
 * text and yes and no actions. inflate builds the view tree and passes its root to bind. bind
 * resolves the six children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing id. Callers read and fill the
 * inputs through the public final fields and show getRoot as the popup content.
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

public final class PopupReservationAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etYyName;

  @NonNull
  public final LinearLayout llSelectYycc;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSelectGuide;

  @NonNull
  public final TextView tvYes;

  private PopupReservationAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNumber, @NonNull EditText etYyName, @NonNull LinearLayout llSelectYycc, @NonNull TextView tvNo, @NonNull TextView tvSelectGuide, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etYyName = etYyName;
    this.llSelectYycc = llSelectYycc;
    this.tvNo = tvNo;
    this.tvSelectGuide = tvSelectGuide;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReservationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout attributes
    // against, so callers that need those should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReservationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the inflated view and not the parent, which is
    // what bind must search. Attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.popup_reservation_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReservationAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: et_phone_number, et_yy_name, ll_select_yycc, tv_no,
    // tv_select_guide, tv_yes. If tv_no and tv_yes were both absent, the exception would name
    // tv_no, because its lookup comes first.
    missingId: {
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_yy_name;
      EditText etYyName = ViewBindings.findChildViewById(rootView, id);
      if (etYyName == null) {
        break missingId;
      }

      id = R.id.ll_select_yycc;
      LinearLayout llSelectYycc = ViewBindings.findChildViewById(rootView, id);
      if (llSelectYycc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_select_guide;
      TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuide == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupReservationAddBinding((LinearLayout) rootView, etPhoneNumber, etYyName, llSelectYycc, tvNo, tvSelectGuide, tvYes);
    }
    // After a break, id is the identifier of the lookup that returned null. getResourceName turns
    // it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
