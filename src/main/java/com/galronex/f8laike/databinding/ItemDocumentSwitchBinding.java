/*
 * Binds the item_document_switch layout, a LinearLayout row holding a RelativeLayout switch area
 * and its icon. inflate creates the tree and calls bind. bind requires iv_switch_btn and then
 * rl_switch among the root's descendants, and throws with the resource name of the first one not
 * found.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemDocumentSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final RelativeLayout rlSwitch;

  private ItemDocumentSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitchBtn, @NonNull RelativeLayout rlSwitch) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
    this.rlSwitch = rlSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets addView below do the attaching only on request. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_document_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found.
      // If only rl_switch is missing, the message names rl_switch.
      id = R.id.iv_switch_btn;
      ImageView ivSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to layouts whose outermost view is a
      // LinearLayout. Any other type throws ClassCastException.
      return new ItemDocumentSwitchBinding((LinearLayout) rootView, ivSwitchBtn, rlSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
