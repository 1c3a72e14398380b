/*
 * Gives typed access to the views of R.layout.popup_form_sy_promotion. Both inflate methods feed
 * the inflated root to bind. bind finds one ImageView, three RecyclerViews and three TextViews
 * below it and passes them to the private constructor. A missing view ends in an exception rather
 * than a partly filled binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupFormSyPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromotionCancel;

  /**
   * rvCxBind, rvCxChange and rvCxComplete are separate RecyclerViews, each bound through its own
   * ID.
   */
  @NonNull
  public final RecyclerView rvCxBind;

  @NonNull
  public final RecyclerView rvCxChange;

  @NonNull
  public final RecyclerView rvCxComplete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSaveAndQuit;

  /**
   * Takes the seven views in the same order bind finds them.
   */
  private PopupFormSyPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPromotionCancel, @NonNull RecyclerView rvCxBind,
      @NonNull RecyclerView rvCxChange, @NonNull RecyclerView rvCxComplete,
      @NonNull TextView tvCancel, @NonNull TextView tvQuit, @NonNull TextView tvSaveAndQuit) {
    this.rootView = rootView;
    this.ivPromotionCancel = ivPromotionCancel;
    this.rvCxBind = rvCxBind;
    this.rvCxChange = rvCxChange;
    this.rvCxComplete = rvCxComplete;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
    this.tvSaveAndQuit = tvSaveAndQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormSyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormSyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflate call so the root can be added to the parent
    // separately below.
    View root = inflater.inflate(R.layout.popup_form_sy_promotion, parent, false);
    // parent has to be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormSyPromotionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.iv_promotion_cancel;
      ImageView ivPromotionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionCancel == null) {
        break missingId;
      }

      // The three RecyclerView lookups run in sequence; if rv_cx_change is missing,
      // iv_promotion_cancel and rv_cx_bind are already found and id becomes R.id.rv_cx_change.
      id = R.id.rv_cx_bind;
      RecyclerView rvCxBind = ViewBindings.findChildViewById(rootView, id);
      if (rvCxBind == null) {
        break missingId;
      }

      id = R.id.rv_cx_change;
      RecyclerView rvCxChange = ViewBindings.findChildViewById(rootView, id);
      if (rvCxChange == null) {
        break missingId;
      }

      id = R.id.rv_cx_complete;
      RecyclerView rvCxComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvCxComplete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_save_and_quit;
      TextView tvSaveAndQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndQuit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws before any binding exists.
      return new PopupFormSyPromotionBinding((LinearLayout) rootView, ivPromotionCancel, rvCxBind,
          rvCxChange, rvCxComplete, tvCancel, tvQuit, tvSaveAndQuit);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
