/*
 * Binds the footer_edit_distribution layout: a RelativeLayout root holding twelve required
 * children, namely four LinearLayouts, one RelativeLayout and seven TextViews. inflate builds the
 * tree, optionally attaches it to parent, and passes it to bind. bind looks up each child by ID in
 * alphabetical ID order and stops at the first that is missing. It then throws an exception naming
 * that ID, so a returned binding always has all twelve fields set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FooterEditDistributionBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other footers, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDdh;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTzdh;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvDdh;

  @NonNull
  public final TextView tvDeliveryNoteNumber;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvProducerTitle;

  @NonNull
  public final TextView tvTzdh;

  /**
   * The constructor is private and takes every child positionally, so the argument order must
   * match the field order that bind passes.
   */
  private FooterEditDistributionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDdh, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTzdh,
      @NonNull RelativeLayout rlDocStatus, @NonNull TextView tvDdh,
      @NonNull TextView tvDeliveryNoteNumber, @NonNull TextView tvDocStatus,
      @NonNull TextView tvNoteTitle, @NonNull TextView tvProducer,
      @NonNull TextView tvProducerTitle, @NonNull TextView tvTzdh) {
    this.rootView = rootView;
    this.llDdh = llDdh;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTzdh = llTzdh;
    this.rlDocStatus = rlDocStatus;
    this.tvDdh = tvDdh;
    this.tvDeliveryNoteNumber = tvDeliveryNoteNumber;
    this.tvDocStatus = tvDocStatus;
    this.tvNoteTitle = tvNoteTitle;
    this.tvProducer = tvProducer;
    this.tvProducerTitle = tvProducerTitle;
    this.tvTzdh = tvTzdh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEditDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEditDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, addView does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.footer_edit_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEditDistributionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each of the twelve lookups. For example, if ll_ddh through
    // tv_doc_status are present but tv_note_title is not, the break leaves id at
    // R.id.tv_note_title, and the last three lookups are skipped.
    missingId: {
      id = R.id.ll_ddh;
      LinearLayout llDdh = ViewBindings.findChildViewById(rootView, id);
      if (llDdh == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_tzdh;
      LinearLayout llTzdh = ViewBindings.findChildViewById(rootView, id);
      if (llTzdh == null) {
        break missingId;
      }

      id = R.id.rl_doc_status;
      // The generic lookup is cast to RelativeLayout at this assignment, so a view with this ID of
      // another type throws ClassCastException instead of reaching the null check.
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_ddh;
      TextView tvDdh = ViewBindings.findChildViewById(rootView, id);
      if (tvDdh == null) {
        break missingId;
      }

      id = R.id.tv_delivery_note_number;
      TextView tvDeliveryNoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNoteNumber == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_producer;
      TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
      if (tvProducer == null) {
        break missingId;
      }

      id = R.id.tv_producer_title;
      TextView tvProducerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProducerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tzdh;
      TextView tvTzdh = ViewBindings.findChildViewById(rootView, id);
      if (tvTzdh == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a RelativeLayout
      // fails here.
      return new FooterEditDistributionBinding((RelativeLayout) rootView, llDdh, llEndTime,
          llStartTime, llTzdh, rlDocStatus, tvDdh, tvDeliveryNoteNumber, tvDocStatus, tvNoteTitle,
          tvProducer, tvProducerTitle, tvTzdh);
    }
    // Converts the failing integer ID into its resource name, so the message identifies the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
