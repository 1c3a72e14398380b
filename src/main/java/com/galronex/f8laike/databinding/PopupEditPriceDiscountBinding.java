/*
 * Maps the popup_edit_price_discount layout onto one EditText and four TextViews held in final
 * fields. inflate builds the view tree from that layout and hands its root to bind, which resolves
 * each id beneath the root and throws on the first one that is absent. bind can also be called
 * directly on a tree inflated elsewhere. No state beyond these references is kept, and getRoot
 * returns the containing LinearLayout.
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

public final class PopupEditPriceDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditConfirm;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvEditTitle;

  /**
   * Reached only from bind, after each of the five child views has been found.
   */
  private PopupEditPriceDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputValue, @NonNull TextView tvEditCancel,
      @NonNull TextView tvEditConfirm, @NonNull TextView tvEditHint,
      @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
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
  public static PopupEditPriceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing parent lets it shape the layout params, and adding
    // the view by hand below means bind receives the layout's own root rather than the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_edit_price_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditPriceDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.et_input_value;
      // Only the first missing id in this order is reported. For example, with et_input_value
      // present and tv_edit_cancel absent, id is left at R.id.tv_edit_cancel when the block is
      // exited.
      EditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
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

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new PopupEditPriceDiscountBinding((LinearLayout) rootView, etInputValue, tvEditCancel,
          tvEditConfirm, tvEditHint, tvEditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
