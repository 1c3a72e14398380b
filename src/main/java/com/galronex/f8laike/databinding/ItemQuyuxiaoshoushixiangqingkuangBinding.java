/*
 * Binds the layout item_quyuxiaoshoushixiangqingkuang, whose LinearLayout root holds an image, a
 * nested LinearLayout, a progress bar, a RecyclerView, a RelativeLayout and a text view. inflate
 * builds the view tree and hands it to bind. bind checks the six children in declaration order and
 * either returns a binding holding all of them or throws naming the first that is missing. Callers
 * reach the views only through the final public fields and getRoot.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemQuyuxiaoshoushixiangqingkuangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout llJwQuxsqk;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * This binding only holds the RecyclerView reference; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvRegionSall;

  @NonNull
  public final RelativeLayout rlLoadingQuyu;

  @NonNull
  public final TextView tvTitleQuyu;

  /**
   * Reachable only through bind, so no field can hold null.
   */
  private ItemQuyuxiaoshoushixiangqingkuangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoData, @NonNull LinearLayout llJwQuxsqk,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rcvRegionSall,
      @NonNull RelativeLayout rlLoadingQuyu, @NonNull TextView tvTitleQuyu) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.llJwQuxsqk = llJwQuxsqk;
    this.progressCircular = progressCircular;
    this.rcvRegionSall = rcvRegionSall;
    this.rlLoadingQuyu = rlLoadingQuyu;
    this.tvTitleQuyu = tvTitleQuyu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuyuxiaoshoushixiangqingkuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root LayoutParams are left for
    // whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuyuxiaoshoushixiangqingkuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never letting the inflater attach lets the root get LayoutParams of
    // the parent's type even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_quyuxiaoshoushixiangqingkuang, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuyuxiaoshoushixiangqingkuangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below, with id still holding the ID just tried. For
    // example, if img_no_data, ll_jw_quxsqk and progress_circular are found but rcv_region_sall is
    // not, the message names rcv_region_sall.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ll_jw_quxsqk;
      LinearLayout llJwQuxsqk = ViewBindings.findChildViewById(rootView, id);
      if (llJwQuxsqk == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rcv_region_sall;
      RecyclerView rcvRegionSall = ViewBindings.findChildViewById(rootView, id);
      if (rcvRegionSall == null) {
        break missingId;
      }

      id = R.id.rl_loading_quyu;
      RelativeLayout rlLoadingQuyu = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingQuyu == null) {
        break missingId;
      }

      id = R.id.tv_title_quyu;
      TextView tvTitleQuyu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuyu == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is reached only after all six children are found. A root
      // of another type throws ClassCastException here.
      return new ItemQuyuxiaoshoushixiangqingkuangBinding((LinearLayout) rootView, imgNoData,
          llJwQuxsqk, progressCircular, rcvRegionSall, rlLoadingQuyu, tvTitleQuyu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
