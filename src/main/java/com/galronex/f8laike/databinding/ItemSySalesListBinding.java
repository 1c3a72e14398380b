/*
 * Binds the views of the item_sy_sales_list layout to typed fields. inflate creates the tree from
 * that layout and forwards its root to bind. bind resolves nine TextViews by id, one after
 * another, and gives them with the root to the private constructor. The constructor can only be
 * reached through bind, so any instance holds a non-null view in every field. The first id that
 * cannot be found ends bind with an exception naming it.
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

public final class ItemSySalesListBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same View that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvNoRj;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRj;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvSaleMoney;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvZf;

  private ItemSySalesListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDy,
      @NonNull TextView tvNoRj, @NonNull TextView tvNum, @NonNull TextView tvRj,
      @NonNull TextView tvSaleCount, @NonNull TextView tvSaleDate, @NonNull TextView tvSaleMoney,
      @NonNull TextView tvVip, @NonNull TextView tvZf) {
    this.rootView = rootView;
    this.tvDy = tvDy;
    this.tvNoRj = tvNoRj;
    this.tvNum = tvNum;
    this.tvRj = tvRj;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleDate = tvSaleDate;
    this.tvSaleMoney = tvSaleMoney;
    this.tvVip = tvVip;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSySalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: no parent means no parent-derived layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSySalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attachment, because LayoutInflater would
    // otherwise return the parent, and bind must receive the inflated root itself.
    View root = inflater.inflate(R.layout.item_sy_sales_list, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSySalesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so at a break id still holds the one
      // that failed; for example, a layout lacking only tv_vip exits with id = R.id.tv_vip after
      // eight successful lookups.
      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_no_rj;
      TextView tvNoRj = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRj == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rj;
      TextView tvRj = ViewBindings.findChildViewById(rootView, id);
      if (tvRj == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_sale_money;
      TextView tvSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = ViewBindings.findChildViewById(rootView, id);
      if (tvZf == null) {
        break missingId;
      }

      // The cast runs only once all nine views were found; a root that is not a LinearLayout
      // throws a ClassCastException here, not the missing-view exception.
      return new ItemSySalesListBinding((LinearLayout) rootView, tvDy, tvNoRj, tvNum, tvRj,
          tvSaleCount, tvSaleDate, tvSaleMoney, tvVip, tvZf);
    }
    // Turns the failing integer id into its resource name (package:id/entry) so the message names
    // the view, such as one ending in :id/tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
