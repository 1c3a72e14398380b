/*
 * Wraps an inflated sy_xiao_shou_header layout, whose root is a LinearLayout, and exposes
 * twenty-four of its descendant views as final public fields. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and then hands the root to bind, which looks up each
 * child by id in a fixed order. An instance is built only after all twenty-four lookups succeed,
 * so every field is non-null for the life of the object. If any lookup fails, bind throws instead
 * of returning a partial binding, and the object holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Instances come only from bind, because the constructor is private, and each one is tied to the
 * single root view it was built from.
 */
public final class SyXiaoShouHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same view
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSyMemberInfo;

  @NonNull
  public final ImageView ivSyMemberCalendar;

  @NonNull
  public final ImageView ivSyMemberCancel;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout llKuwei;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llSellTime;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvChooseVip;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvKuwei;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSyMemberJf;

  @NonNull
  public final TextView tvSyMemberName;

  @NonNull
  public final TextView tvSyMemberTitle;

  @NonNull
  public final TextView tvSyMemberYe;

  @NonNull
  public final TextView tvSyRecharge;

  @NonNull
  public final TextView tvSyRefund;

  @NonNull
  public final TextView tvSyScanMember;

  @NonNull
  public final View viewMemberLine;

  /**
   * Only stores its arguments; bind has already checked each one for null, so no check is repeated
   * here.
   */
  private SyXiaoShouHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSyMemberInfo, @NonNull ImageView ivSyMemberCalendar,
      @NonNull ImageView ivSyMemberCancel, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout llKuwei, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llSellTime, @NonNull LinearLayout llVip, @NonNull TextView tvChooseVip,
      @NonNull TextView tvGuid, @NonNull TextView tvKuwei, @NonNull TextView tvNote,
      @NonNull TextView tvSell, @NonNull TextView tvSyMemberJf, @NonNull TextView tvSyMemberName,
      @NonNull TextView tvSyMemberTitle, @NonNull TextView tvSyMemberYe,
      @NonNull TextView tvSyRecharge, @NonNull TextView tvSyRefund, @NonNull TextView tvSyScanMember,
      @NonNull View viewMemberLine) {
    this.rootView = rootView;
    this.clSyMemberInfo = clSyMemberInfo;
    this.ivSyMemberCalendar = ivSyMemberCalendar;
    this.ivSyMemberCancel = ivSyMemberCancel;
    this.llAddGoods = llAddGoods;
    this.llDaogou = llDaogou;
    this.llKuwei = llKuwei;
    this.llNote = llNote;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llSellTime = llSellTime;
    this.llVip = llVip;
    this.tvChooseVip = tvChooseVip;
    this.tvGuid = tvGuid;
    this.tvKuwei = tvKuwei;
    this.tvNote = tvNote;
    this.tvSell = tvSell;
    this.tvSyMemberJf = tvSyMemberJf;
    this.tvSyMemberName = tvSyMemberName;
    this.tvSyMemberTitle = tvSyMemberTitle;
    this.tvSyMemberYe = tvSyMemberYe;
    this.tvSyRecharge = tvSyRecharge;
    this.tvSyRefund = tvSyRefund;
    this.tvSyScanMember = tvSyScanMember;
    this.viewMemberLine = viewMemberLine;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static SyXiaoShouHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyXiaoShouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. If it were
    // true, inflate would return the parent rather than the layout root, and bind would search the
    // wrong view; attaching is done by the addView call below instead.
    View root = inflater.inflate(R.layout.sy_xiao_shou_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including a root inflated elsewhere. The root
   * itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SyXiaoShouHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the id that failed, skipping all later lookups.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in the sequence. For example, if both ll_note and tv_sell are absent, the
      // message names ll_note.
      id = R.id.cl_sy_member_info;
      ConstraintLayout clSyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSyMemberInfo == null) {
        break missingId;
      }

      id = R.id.iv_sy_member_calendar;
      ImageView ivSyMemberCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivSyMemberCalendar == null) {
        break missingId;
      }

      id = R.id.iv_sy_member_cancel;
      ImageView ivSyMemberCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSyMemberCancel == null) {
        break missingId;
      }

      id = R.id.ll_add_goods;
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
        break missingId;
      }

      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.ll_kuwei;
      LinearLayout llKuwei = ViewBindings.findChildViewById(rootView, id);
      if (llKuwei == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_scan_more;
      LinearLayout llScanMore = ViewBindings.findChildViewById(rootView, id);
      if (llScanMore == null) {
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

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_kuwei;
      TextView tvKuwei = ViewBindings.findChildViewById(rootView, id);
      if (tvKuwei == null) {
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

      id = R.id.tv_sy_member_jf;
      TextView tvSyMemberJf = ViewBindings.findChildViewById(rootView, id);
      if (tvSyMemberJf == null) {
        break missingId;
      }

      id = R.id.tv_sy_member_name;
      TextView tvSyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvSyMemberName == null) {
        break missingId;
      }

      id = R.id.tv_sy_member_title;
      TextView tvSyMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_sy_member_ye;
      TextView tvSyMemberYe = ViewBindings.findChildViewById(rootView, id);
      if (tvSyMemberYe == null) {
        break missingId;
      }

      id = R.id.tv_sy_recharge;
      TextView tvSyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSyRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sy_refund;
      TextView tvSyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvSyRefund == null) {
        break missingId;
      }

      id = R.id.tv_sy_scan_member;
      TextView tvSyScanMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSyScanMember == null) {
        break missingId;
      }

      id = R.id.view_member_line;
      View viewMemberLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberLine == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new SyXiaoShouHeaderBinding((LinearLayout) rootView, clSyMemberInfo, ivSyMemberCalendar,
          ivSyMemberCancel, llAddGoods, llDaogou, llKuwei, llNote, llScan, llScanMore, llSellTime,
          llVip, tvChooseVip, tvGuid, tvKuwei, tvNote, tvSell, tvSyMemberJf, tvSyMemberName,
          tvSyMemberTitle, tvSyMemberYe, tvSyRecharge, tvSyRefund, tvSyScanMember, viewMemberLine);
    }
    // Turns the failed integer id into its readable resource name, of the form package:id/entry
    // (for example one ending in id/ll_note), so the exception message says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
