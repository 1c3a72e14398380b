/*
 * Inflates or wraps the bottom_choose_popup layout and keeps its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and two TextViews. It uses the same rcv_result,
 * refresh_layout and tv_sure ids as BottomChooseCouponBinding but adds tv_title in place of the
 * three coupon titles. Both inflate overloads end in bind, which resolves the four ids in order
 * and throws on the first one it cannot find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BottomChoosePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private BottomChoosePopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate: no parent is given, so the caller must attach getRoot()
    // and its layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.bottom_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChoosePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is written before its lookup so the value left after a break is the failing one.
      // If rcv_result and refresh_layout exist but tv_sure does not, the exception names tv_sure
      // and tv_title is skipped.
      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field be
      // declared final and non-null.
      return new BottomChoosePopupBinding((LinearLayout) rootView, rcvResult, refreshLayout, tvSure,
          tvTitle);
    }
    // Resolves the stored numeric id to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
