/*
 * Binds the specialist popup layout, which holds a phone/code input, a guide-selection row with
 * its text, a send-code action, a sign text and yes and no actions. inflate creates the tree and
 * delegates to bind. bind looks up seven children in order, builds the binding if all exist, and
 * otherwise throws naming the first missing id. getRoot gives back the LinearLayout root so the
 * caller can show it.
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

public final class PopupSySpecialtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhoneNumberCode;

  @NonNull
  public final LinearLayout llSelectGuide;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSelectGuide;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSpecialtSign;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so bind is the only way to obtain an instance, and every instance has passed its null
   * checks.
   */
  private PopupSySpecialtBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhoneNumberCode, @NonNull LinearLayout llSelectGuide, @NonNull TextView tvNo, @NonNull TextView tvSelectGuide, @NonNull TextView tvSendCode, @NonNull TextView tvSpecialtSign, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtPhoneNumberCode = edtPhoneNumberCode;
    this.llSelectGuide = llSelectGuide;
    this.tvNo = tvNo;
    this.tvSelectGuide = tvSelectGuide;
    this.tvSendCode = tvSendCode;
    this.tvSpecialtSign = tvSpecialtSign;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSySpecialtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. Callers that need the root's layout attributes resolved should
    // use the three-argument overload with the intended container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSySpecialtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root and not the parent.
    // bind then searches the correct tree, and any attach happens via addView below.
    View root = inflater.inflate(R.layout.popup_sy_specialt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSySpecialtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must return a view. The first that returns null ends the block, and id keeps its
    // identifier for the error path.
    missingId: {
      id = R.id.edt_phone_number_code;
      EditText edtPhoneNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumberCode == null) {
        break missingId;
      }

      id = R.id.ll_select_guide;
      LinearLayout llSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGuide == null) {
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

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_specialt_sign;
      TextView tvSpecialtSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtSign == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. Several share the TextView type, so their
      // positions, not the types, decide which field each view lands in.
      return new PopupSySpecialtBinding((LinearLayout) rootView, edtPhoneNumberCode, llSelectGuide, tvNo, tvSelectGuide, tvSendCode, tvSpecialtSign, tvYes);
    }
    // The id carried out of the labeled block is the failed one. Its resource name is joined to
    // the message prefix before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
