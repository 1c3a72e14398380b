/*
 * Binds the activity_allocate layout: a LinearLayout root holding a content container, a
 * SmartRefreshLayout and two text views. Both inflate overloads funnel into bind, which resolves
 * the four children by id and returns an instance only when all are present; otherwise it throws
 * an exception naming the id that was missing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllocateBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllocateCancel;

  @NonNull
  public final TextView tvAllocateSubmit;

  private ActivityAllocateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllocateCancel,
      @NonNull TextView tvAllocateSubmit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.tvAllocateCancel = tvAllocateCancel;
    this.tvAllocateSubmit = tvAllocateSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if requested, is done by hand below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_allocate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllocateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that was missing; only
    // a complete pass reaches the return.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This id is written refreshLayout, unlike the snake case ids around it, so it must match
      // that exact spelling in the layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_allocate_cancel;
      TextView tvAllocateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateCancel == null) {
        break missingId;
      }

      id = R.id.tv_allocate_submit;
      TextView tvAllocateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateSubmit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all four child lookups succeeded.
      return new ActivityAllocateBinding((LinearLayout) rootView, llContent, refreshLayout,
          tvAllocateCancel, tvAllocateSubmit);
    }
    // The exception text carries the full resource name of the id reached before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
