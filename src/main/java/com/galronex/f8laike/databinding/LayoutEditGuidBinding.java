/*
 * Binds the layout_edit_guid tree, exposing an ImageView, a SmartRefreshLayout, a RecyclerView and
 * three TextViews under a root LinearLayout. Either inflate overload inflates the resource and
 * passes the root to bind, which may also wrap a view inflated elsewhere. bind resolves the six
 * children in a fixed order and throws on the first one missing, naming its resource. An instance
 * is created only when all six are present, so its public fields can be used without null checks.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutEditGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEditGuid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditGuidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEditGuid,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.refreshLayout = refreshLayout;
    this.rvEditGuid = rvEditGuid;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the conditional addView does. A true flag with a null
    // parent throws there, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_edit_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditGuidBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Unlike the ids around it, this one is looked up as refreshLayout, so a rename of that id
      // in the layout must be matched here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_edit_guid;
      RecyclerView rvEditGuid = ViewBindings.findChildViewById(rootView, id);
      if (rvEditGuid == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Six lookups come before this. For example, a layout missing only tv_confirm passes the
      // first four checks, breaks out at the fifth and throws naming tv_confirm.
      return new LayoutEditGuidBinding((LinearLayout) rootView, ivCancel, refreshLayout, rvEditGuid,
          tvCancel, tvConfirm, tvTitle);
    }
    // The resource name is resolved from the id left by the failed lookup. It is computed only on
    // the failure path, so successful binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
