/*
 * Binds the six required children of the popup_send_coupon layout to final fields: one EditText
 * and five TextViews. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each id in turn and constructs the binding only when all of them are found. A missing
 * child aborts binding with a NullPointerException that names its resource.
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

public final class PopupSendCouponBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; getRoot hands back this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final TextView tvCouponSendHint;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditConfirm;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvEditTitle;

  /**
   * Reached only from bind after all six lookups succeed, so none of these fields is ever null.
   */
  private PopupSendCouponBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputValue,
      @NonNull TextView tvCouponSendHint, @NonNull TextView tvEditCancel,
      @NonNull TextView tvEditConfirm, @NonNull TextView tvEditHint, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.tvCouponSendHint = tvCouponSendHint;
    this.tvEditCancel = tvEditCancel;
    this.tvEditConfirm = tvEditConfirm;
    this.tvEditHint = tvEditHint;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs. The parent,
    // when present, only shapes layout params until the explicit addView. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_send_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSendCouponBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the error after a break reports the right one.
    int id;
    missingId: {
      id = R.id.et_input_value;
      EditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_send_hint;
      TextView tvCouponSendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSendHint == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_confirm;
      TextView tvEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEditConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint;
      TextView tvEditHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new PopupSendCouponBinding((LinearLayout) rootView, etInputValue, tvCouponSendHint,
          tvEditCancel, tvEditConfirm, tvEditHint, tvEditTitle);
    }
    // If tv_edit_confirm is the first absent id, the message carries that resource's full name,
    // ending in id/tv_edit_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
