/*
 * Binds the layout_edit_fhkh tree, giving typed fields for a cancel ImageView, a RecyclerView, and
 * cancel, save and title TextViews under a root LinearLayout. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind resolves the five children one at a time
 * and builds the instance only after all five are found, so every public field is non-null on a
 * returned binding.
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

public final class LayoutEditFhkhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFhCancel;

  @NonNull
  public final RecyclerView rvKehuList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditFhkhBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFhCancel,
      @NonNull RecyclerView rvKehuList, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFhCancel = ivFhCancel;
    this.rvKehuList = rvKehuList;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFhkhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFhkhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that only on request. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_edit_fhkh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFhkhBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first gap. If tv_cancel and tv_title
      // are both absent, the block exits at tv_cancel and that name goes into the message.
      id = R.id.iv_fh_cancel;
      ImageView ivFhCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFhCancel == null) {
        break missingId;
      }

      id = R.id.rv_kehu_list;
      RecyclerView rvKehuList = ViewBindings.findChildViewById(rootView, id);
      if (rvKehuList == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all five checks pass. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new LayoutEditFhkhBinding((LinearLayout) rootView, ivFhCancel, rvKehuList, tvCancel,
          tvSave, tvTitle);
    }
    // id still holds whichever of the five ids failed, so the resource name shows exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
