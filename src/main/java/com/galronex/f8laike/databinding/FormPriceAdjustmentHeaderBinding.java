/*
 * Binds the price-adjustment header layout to typed view references. inflate builds the tree from
 * R.layout.form_price_adjustment_header and hands it to bind. bind looks up twenty-two child views
 * by id in a fixed order and passes them to the private constructor. The resulting object keeps
 * the root RelativeLayout private and exposes each child as a public final field, so callers read
 * views without repeated findViewById calls. bind is the only place the constructor is called, so
 * it either returns a binding with every field set or throws with the name of the first id it
 * could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FormPriceAdjustmentHeaderBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, so the public fields hold only the
   * children found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPriceAdjustmentItem;

  @NonNull
  public final LinearLayout llPriceAdjustmentObject;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RadioButton questionCategory;

  @NonNull
  public final RadioButton questionHot;

  @NonNull
  public final RelativeLayout rlDocStatus;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library; bind finds it by id exactly as
   * it finds the platform widgets.
   */
  @NonNull
  public final SegmentedGroup segmented2;

  @NonNull
  public final TextView tvChooseOb;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPriceAdjustmentItem;

  @NonNull
  public final TextView tvPriceAdjustmentObject;

  @NonNull
  public final TextView tvStartTime;

  /**
   * All twenty-three references arrive already checked by bind; the constructor only stores them
   * and does no lookup of its own.
   */
  private FormPriceAdjustmentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llEndTime, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llPriceAdjustmentItem, @NonNull LinearLayout llPriceAdjustmentObject,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llStartTime, @NonNull RadioButton questionCategory,
      @NonNull RadioButton questionHot, @NonNull RelativeLayout rlDocStatus,
      @NonNull SegmentedGroup segmented2, @NonNull TextView tvChooseOb, @NonNull TextView tvDiscount,
      @NonNull TextView tvDocStatus, @NonNull TextView tvEndTime, @NonNull TextView tvNote,
      @NonNull TextView tvPriceAdjustmentItem, @NonNull TextView tvPriceAdjustmentObject,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llAddGoods = llAddGoods;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llEndTime = llEndTime;
    this.llNote = llNote;
    this.llPriceAdjustmentItem = llPriceAdjustmentItem;
    this.llPriceAdjustmentObject = llPriceAdjustmentObject;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStartTime = llStartTime;
    this.questionCategory = questionCategory;
    this.questionHot = questionHot;
    this.rlDocStatus = rlDocStatus;
    this.segmented2 = segmented2;
    this.tvChooseOb = tvChooseOb;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvEndTime = tvEndTime;
    this.tvNote = tvNote;
    this.tvPriceAdjustmentItem = tvPriceAdjustmentItem;
    this.tvPriceAdjustmentObject = tvPriceAdjustmentObject;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast that bind makes on
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: it delegates with a null parent and no attach, so the returned
   * root has no LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static FormPriceAdjustmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPriceAdjustmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false. The parent still supplies LayoutParams
    // for the root, yet the returned view is the inflated root itself rather than the parent, so
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.form_price_adjustment_header, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView runs with no check of
    // its own.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated trees and trees built elsewhere go
    // through the same lookups.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. rootView must be a RelativeLayout, or the cast
   * in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FormPriceAdjustmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a failed search leaves id holding exactly that
    // id. When ll_add_goods and ll_discount exist but ll_edit does not, id equals R.id.ll_edit
    // after the break, and the later lookups never run.
    missingId: {
      id = R.id.ll_add_goods;
      // findChildViewById searches rootView's descendants and is generic, so the cast to
      // LinearLayout happens at this assignment. A view of an unrelated class under this id throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_price_adjustment_item;
      LinearLayout llPriceAdjustmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAdjustmentItem == null) {
        break missingId;
      }

      id = R.id.ll_price_adjustment_object;
      LinearLayout llPriceAdjustmentObject = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAdjustmentObject == null) {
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

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.question_category;
      RadioButton questionCategory = ViewBindings.findChildViewById(rootView, id);
      if (questionCategory == null) {
        break missingId;
      }

      id = R.id.question_hot;
      RadioButton questionHot = ViewBindings.findChildViewById(rootView, id);
      if (questionHot == null) {
        break missingId;
      }

      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
        break missingId;
      }

      // The lookup compares ids only, so this third-party widget needs no special handling beyond
      // its declared type.
      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_ob;
      TextView tvChooseOb = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOb == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price_adjustment_item;
      TextView tvPriceAdjustmentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdjustmentItem == null) {
        break missingId;
      }

      id = R.id.tv_price_adjustment_object;
      TextView tvPriceAdjustmentObject = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdjustmentObject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This line runs only after all twenty-two lookups succeed. The cast of rootView here is the
      // first point where a root of the wrong class fails.
      return new FormPriceAdjustmentHeaderBinding((RelativeLayout) rootView, llAddGoods, llDiscount,
          llEdit, llEndTime, llNote, llPriceAdjustmentItem, llPriceAdjustmentObject, llScan,
          llScanMore, llStartTime, questionCategory, questionHot, rlDocStatus, segmented2,
          tvChooseOb, tvDiscount, tvDocStatus, tvEndTime, tvNote, tvPriceAdjustmentItem,
          tvPriceAdjustmentObject, tvStartTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // missing ll_note, for example, reads "com.galronex.f8laike:id/ll_note".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this unchecked exception, so a layout lacking one of these ids
    // crashes at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
