/*
 * Holds typed references to the views of the header_deposit_detail layout: a LinearLayout root
 * with six LinearLayout children and ten TextViews. The inflate overloads both inflate the layout
 * and then hand the root to bind, and callers with an already inflated view can call bind
 * directly. bind resolves all sixteen IDs in a fixed order and either builds the binding or throws
 * naming the first missing ID, so every field of a binding that exists is set.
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

/**
 * The constructor is private, so instances come only from bind, and all fields are final, so a
 * binding never changes which views it points at.
 */
public final class HeaderDepositDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout llGetDjbh;

  @NonNull
  public final LinearLayout llGetTime;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSellTime;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvChooseVip;

  @NonNull
  public final TextView tvDetailDjje;

  @NonNull
  public final TextView tvDetailJe;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvDetailTkje;

  @NonNull
  public final TextView tvDjbh;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSell;

  /**
   * Only stores views that bind has already resolved; the non-null guarantee on every field
   * depends on bind checking each one first.
   */
  private HeaderDepositDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout llGetDjbh,
      @NonNull LinearLayout llGetTime, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llSellTime, @NonNull LinearLayout llVip,
      @NonNull TextView tvChooseVip, @NonNull TextView tvDetailDjje, @NonNull TextView tvDetailJe,
      @NonNull TextView tvDetailNum, @NonNull TextView tvDetailTkje, @NonNull TextView tvDjbh,
      @NonNull TextView tvGetTime, @NonNull TextView tvGuid, @NonNull TextView tvNote,
      @NonNull TextView tvSell) {
    this.rootView = rootView;
    this.llDaogou = llDaogou;
    this.llGetDjbh = llGetDjbh;
    this.llGetTime = llGetTime;
    this.llNote = llNote;
    this.llSellTime = llSellTime;
    this.llVip = llVip;
    this.tvChooseVip = tvChooseVip;
    this.tvDetailDjje = tvDetailDjje;
    this.tvDetailJe = tvDetailJe;
    this.tvDetailNum = tvDetailNum;
    this.tvDetailTkje = tvDetailTkje;
    this.tvDjbh = tvDjbh;
    this.tvGetTime = tvGetTime;
    this.tvGuid = tvGuid;
    this.tvNote = tvNote;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters have no container to be resolved against and
   * nothing is attached, so the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static HeaderDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the inflated root even when attachToParent is
   * false; attachToParent set to true requires a non-null parent, because parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static HeaderDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.header_deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID this throws, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderDepositDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.ll_get_djbh;
      LinearLayout llGetDjbh = ViewBindings.findChildViewById(rootView, id);
      if (llGetDjbh == null) {
        break missingId;
      }

      id = R.id.ll_get_time;
      LinearLayout llGetTime = ViewBindings.findChildViewById(rootView, id);
      if (llGetTime == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_sell_time;
      LinearLayout llSellTime = ViewBindings.findChildViewById(rootView, id);
      if (llSellTime == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_choose_vip;
      TextView tvChooseVip = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVip == null) {
        break missingId;
      }

      id = R.id.tv_detail_djje;
      TextView tvDetailDjje = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDjje == null) {
        break missingId;
      }

      id = R.id.tv_detail_je;
      TextView tvDetailJe = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailJe == null) {
        break missingId;
      }

      id = R.id.tv_detail_num;
      TextView tvDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_detail_tkje;
      TextView tvDetailTkje = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTkje == null) {
        break missingId;
      }

      id = R.id.tv_djbh;
      TextView tvDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvDjbh == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HeaderDepositDetailBinding((LinearLayout) rootView, llDaogou, llGetDjbh, llGetTime,
          llNote, llSellTime, llVip, tvChooseVip, tvDetailDjje, tvDetailJe, tvDetailNum,
          tvDetailTkje, tvDjbh, tvGetTime, tvGuid, tvNote, tvSell);
    }
    // Turns the numeric ID of the first failed lookup into its package:id/name resource name, so a
    // missing ll_daogou is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
