/*
 * Wraps the activity_add_role layout, a LinearLayout root with two EditText fields and a save
 * TextView, in one object. inflate builds the tree and calls bind, which must find all three
 * children by id before it constructs the binding; otherwise it throws with the name of the first
 * one missing.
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

public final class ActivityAddRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRoleDescription;

  @NonNull
  public final EditText edtRoleName;

  @NonNull
  public final TextView save;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityAddRoleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRoleDescription, @NonNull EditText edtRoleName,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.edtRoleDescription = edtRoleDescription;
    this.edtRoleName = edtRoleName;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not attach the root itself; parent is still
    // passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoleBinding bind(@NonNull View rootView) {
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityAddRoleBinding((LinearLayout) rootView, edtRoleDescription, edtRoleName,
          save);
    }
    // Lookups run description, name, save; if both description and save are absent, only the
    // description's name reaches the message, because the first failed check breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
