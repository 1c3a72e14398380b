/*
 * Turns the activity_add_or_update layout into one object with typed references to its views. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * five required child views by id in a fixed order, then either wraps them with the root or
 * throws, naming the first id it failed to find. All fields are final, so a binding stays tied to
 * the single tree it was built from.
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

public final class ActivityAddOrUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRoleDescription;

  @NonNull
  public final EditText edtRoleName;

  @NonNull
  public final LinearLayout llMenuType;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvMenuType;

  private ActivityAddOrUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRoleDescription, @NonNull EditText edtRoleName,
      @NonNull LinearLayout llMenuType, @NonNull TextView save, @NonNull TextView tvMenuType) {
    this.rootView = rootView;
    this.edtRoleDescription = edtRoleDescription;
    this.edtRoleName = edtRoleName;
    this.llMenuType = llMenuType;
    this.save = save;
    this.tvMenuType = tvMenuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while keeping attachToRoot false lets parent shape the root's
    // layout parameters without adding it; adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_or_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_role_description;
      EditText edtRoleDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleDescription == null) {
        break missingId;
      }

      id = R.id.edt_role_name;
      EditText edtRoleName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleName == null) {
        break missingId;
      }

      id = R.id.ll_menu_type;
      LinearLayout llMenuType = ViewBindings.findChildViewById(rootView, id);
      if (llMenuType == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_menu_type;
      TextView tvMenuType = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuType == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout's root to be a LinearLayout, and
      // another root type would fail here with ClassCastException.
      return new ActivityAddOrUpdateBinding((LinearLayout) rootView, edtRoleDescription,
          edtRoleName, llMenuType, save, tvMenuType);
    }
    // Only a break reaches this line, so id holds the lookup that failed: with edt_role_name
    // absent, id is R.id.edt_role_name and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
