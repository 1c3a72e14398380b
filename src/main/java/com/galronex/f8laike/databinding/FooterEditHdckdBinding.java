/*
 * Binds the footer_edit_hdckd layout: a LinearLayout root holding one LinearLayout and seven
 * TextViews. Both inflate overloads end in bind, which finds the eight children in a fixed order.
 * bind returns a binding only when all eight exist; otherwise it throws, naming the first missing
 * ID.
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

public final class FooterEditHdckdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvDeliveryNoteNumber;

  @NonNull
  public final TextView tvFhdh;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvProducerTime;

  @NonNull
  public final TextView tvProducerTitle;

  @NonNull
  public final TextView tvThdh;

  /**
   * The constructor is private and positional; bind supplies the children in the same order as the
   * parameters, and each has already been checked for null.
   */
  private FooterEditHdckdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStartTime, @NonNull TextView tvDeliveryNoteNumber,
      @NonNull TextView tvFhdh, @NonNull TextView tvNoteTitle, @NonNull TextView tvProducer,
      @NonNull TextView tvProducerTime, @NonNull TextView tvProducerTitle,
      @NonNull TextView tvThdh) {
    this.rootView = rootView;
    this.llStartTime = llStartTime;
    this.tvDeliveryNoteNumber = tvDeliveryNoteNumber;
    this.tvFhdh = tvFhdh;
    this.tvNoteTitle = tvNoteTitle;
    this.tvProducer = tvProducer;
    this.tvProducerTime = tvProducerTime;
    this.tvProducerTitle = tvProducerTitle;
    this.tvThdh = tvThdh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEditHdckdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEditHdckdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters, while attachment is decided by the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.footer_edit_hdckd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEditHdckdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the order ll_start_time, tv_delivery_note_number, tv_fhdh, tv_note_title,
    // tv_producer, tv_producer_time, tv_producer_title, tv_thdh. For example, if only
    // tv_producer_time is absent, id holds that ID at the break, and the last two lookups never
    // run.
    missingId: {
      id = R.id.ll_start_time;
      // A view with this ID that is not a LinearLayout fails its cast at this assignment rather
      // than producing null.
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_note_number;
      TextView tvDeliveryNoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNoteNumber == null) {
        break missingId;
      }

      id = R.id.tv_fhdh;
      TextView tvFhdh = ViewBindings.findChildViewById(rootView, id);
      if (tvFhdh == null) {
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

      id = R.id.tv_producer_time;
      TextView tvProducerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProducerTime == null) {
        break missingId;
      }

      id = R.id.tv_producer_title;
      TextView tvProducerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProducerTitle == null) {
        break missingId;
      }

      id = R.id.tv_thdh;
      TextView tvThdh = ViewBindings.findChildViewById(rootView, id);
      if (tvThdh == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type fails here
      // rather than earlier.
      return new FooterEditHdckdBinding((LinearLayout) rootView, llStartTime, tvDeliveryNoteNumber,
          tvFhdh, tvNoteTitle, tvProducer, tvProducerTime, tvProducerTitle, tvThdh);
    }
    // Reached only through a break; the resource name of the failed ID is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
