/*
 * Binds the add-colour confirmation popup, which holds two text inputs for a colour code and name
 * plus yes and no actions. inflate creates the view tree from the layout and passes it to bind.
 * bind locates each child by id, stops at the first absent one and reports it by resource name. On
 * success it builds the binding around the LinearLayout root. The fields are final and set once,
 * so a binding always reflects the tree it was bound to.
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

public final class PopupEditAddColorConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtColorCode;

  @NonNull
  public final EditText edtColorName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private PopupEditAddColorConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText edtColorCode, @NonNull EditText edtColorName, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtColorCode = edtColorCode;
    this.edtColorName = edtColorName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditAddColorConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditAddColorConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the inflater returns the new root itself. bind can
    // then search that root and not the parent's whole subtree.
    View root = inflater.inflate(R.layout.popup_edit_add_color_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditAddColorConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go edt_color_code, edt_color_name, tv_no, tv_yes. The first null ends the block
    // early with id set to that identifier.
    missingId: {
      id = R.id.edt_color_code;
      EditText edtColorCode = ViewBindings.findChildViewById(rootView, id);
      if (edtColorCode == null) {
        break missingId;
      }

      id = R.id.edt_color_name;
      EditText edtColorName = ViewBindings.findChildViewById(rootView, id);
      if (edtColorName == null) {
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

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout because
      // getRoot is declared to return that type.
      return new PopupEditAddColorConfirmBinding((LinearLayout) rootView, edtColorCode, edtColorName, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
