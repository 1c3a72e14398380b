/*
 * Binds the layout_add_attribute_popup layout: two EditTexts and two TextViews, tvCancel and
 * tvSave, under a LinearLayout root. The inflate overloads both end in bind. bind looks up
 * et_attribute_name, et_attribute_value, tv_cancel and tv_save in that order. It throws at the
 * first one that is missing, so a returned binding always has all four fields set.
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

public final class LayoutAddAttributePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields are exposed directly, so callers read and write their text through these
   * references.
   */
  @NonNull
  public final EditText etAttributeName;

  @NonNull
  public final EditText etAttributeValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind with views already checked against null.
   */
  private LayoutAddAttributePopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAttributeName, @NonNull EditText etAttributeValue,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAttributeName = etAttributeName;
    this.etAttributeValue = etAttributeValue;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAttributePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAttributePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent contributes layout params and is attached to
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_attribute_popup, parent, false);
    // parent must be non-null in this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAttributePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only tv_save is missing, the first three lookups succeed and id is R.id.tv_save when the
    // block breaks, so the message names tv_save.
    missingId: {
      id = R.id.et_attribute_name;
      EditText etAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (etAttributeName == null) {
        break missingId;
      }

      id = R.id.et_attribute_value;
      EditText etAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (etAttributeValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views; a root that is not a LinearLayout fails
      // the cast.
      return new LayoutAddAttributePopupBinding((LinearLayout) rootView, etAttributeName,
          etAttributeValue, tvCancel, tvSave);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
