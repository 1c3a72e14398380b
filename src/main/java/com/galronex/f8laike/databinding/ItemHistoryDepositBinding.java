/*
 * Binds the item_history_deposit layout: a LinearLayout root with eleven TextViews, ten with
 * tv_deposit_ ids plus tv_get_goods. inflate produces the view tree and bind resolves each id in
 * turn. An instance exists only when all eleven views are present, and its final fields never
 * change afterwards.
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

public final class ItemHistoryDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepositCm;

  @NonNull
  public final TextView tvDepositDj;

  @NonNull
  public final TextView tvDepositDjbh;

  @NonNull
  public final TextView tvDepositGk;

  @NonNull
  public final TextView tvDepositMd;

  @NonNull
  public final TextView tvDepositRq;

  @NonNull
  public final TextView tvDepositSj;

  @NonNull
  public final TextView tvDepositSl;

  @NonNull
  public final TextView tvDepositSp;

  @NonNull
  public final TextView tvDepositYs;

  @NonNull
  public final TextView tvGetGoods;

  /**
   * Only bind calls this constructor, passing views in the order their ids are checked, so
   * argument order must match the field list whenever a view is added.
   */
  private ItemHistoryDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDepositCm,
      @NonNull TextView tvDepositDj, @NonNull TextView tvDepositDjbh,
      @NonNull TextView tvDepositGk, @NonNull TextView tvDepositMd, @NonNull TextView tvDepositRq,
      @NonNull TextView tvDepositSj, @NonNull TextView tvDepositSl, @NonNull TextView tvDepositSp,
      @NonNull TextView tvDepositYs, @NonNull TextView tvGetGoods) {
    this.rootView = rootView;
    this.tvDepositCm = tvDepositCm;
    this.tvDepositDj = tvDepositDj;
    this.tvDepositDjbh = tvDepositDjbh;
    this.tvDepositGk = tvDepositGk;
    this.tvDepositMd = tvDepositMd;
    this.tvDepositRq = tvDepositRq;
    this.tvDepositSj = tvDepositSj;
    this.tvDepositSl = tvDepositSl;
    this.tvDepositSp = tvDepositSp;
    this.tvDepositYs = tvDepositYs;
    this.tvGetGoods = tvGetGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout parameters
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_deposit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDepositBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom. If only tv_deposit_sl is missing, the first seven succeed, id
      // ends as R.id.tv_deposit_sl, and that is the name reported.
      id = R.id.tv_deposit_cm;
      TextView tvDepositCm = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCm == null) {
        break missingId;
      }

      id = R.id.tv_deposit_dj;
      TextView tvDepositDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDj == null) {
        break missingId;
      }

      id = R.id.tv_deposit_djbh;
      TextView tvDepositDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDjbh == null) {
        break missingId;
      }

      id = R.id.tv_deposit_gk;
      TextView tvDepositGk = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositGk == null) {
        break missingId;
      }

      id = R.id.tv_deposit_md;
      TextView tvDepositMd = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMd == null) {
        break missingId;
      }

      id = R.id.tv_deposit_rq;
      TextView tvDepositRq = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRq == null) {
        break missingId;
      }

      id = R.id.tv_deposit_sj;
      TextView tvDepositSj = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositSj == null) {
        break missingId;
      }

      id = R.id.tv_deposit_sl;
      TextView tvDepositSl = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositSl == null) {
        break missingId;
      }

      id = R.id.tv_deposit_sp;
      TextView tvDepositSp = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositSp == null) {
        break missingId;
      }

      id = R.id.tv_deposit_ys;
      TextView tvDepositYs = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositYs == null) {
        break missingId;
      }

      // Checked last, so tv_get_goods is named in an error only when all ten tv_deposit_ views
      // were found.
      id = R.id.tv_get_goods;
      TextView tvGetGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoods == null) {
        break missingId;
      }

      // Every variable here is non-null, because any null result has already left the block.
      return new ItemHistoryDepositBinding((LinearLayout) rootView, tvDepositCm, tvDepositDj,
          tvDepositDjbh, tvDepositGk, tvDepositMd, tvDepositRq, tvDepositSj, tvDepositSl,
          tvDepositSp, tvDepositYs, tvGetGoods);
    }
    // Reached only through a break, so id is the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
