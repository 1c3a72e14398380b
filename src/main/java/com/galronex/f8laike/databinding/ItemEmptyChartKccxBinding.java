/*
 * Binds the item_empty_chart_kccx layout: a LinearLayout root with a RecyclerView and a TextView.
 * inflate creates the view tree and passes it to bind, which looks up rcv_detail and then tv_name2
 * and stops at the first one missing. The instance only holds references and sets no adapter or
 * text.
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

public final class ItemEmptyChartKccxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final TextView tvName2;

  private ItemEmptyChartKccxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDetail, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.rcvDetail = rcvDetail;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyChartKccxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyChartKccxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for it; attaching happens
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_chart_kccx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyChartKccxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and each one sets id before searching, so a break leaves id naming the
    // first absent view. If rcv_detail is missing, tv_name2 is never searched.
    missingId: {
      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      return new ItemEmptyChartKccxBinding((LinearLayout) rootView, rcvDetail, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
