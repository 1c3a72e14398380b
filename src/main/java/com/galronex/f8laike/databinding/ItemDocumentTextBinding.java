/*
 * Binds the item_document_text layout: a title and value pair, a calendar icon, and both an inner
 * custom-content LinearLayout and an ll_main LinearLayout. inflate builds the tree without
 * attaching, adds it to the parent only when asked, and passes the root to bind. bind looks up the
 * five children in a fixed order and stops at the first absent one, throwing with its resource
 * name. All five fields are therefore set on every instance built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemDocumentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llCustomContent;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemDocumentTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llCustomContent, @NonNull LinearLayout llMain,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.llCustomContent = llCustomContent;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The branch below attaches the row, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_document_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is iv_calendar, ll_custom_content, ll_main, tv_title, tv_value. With both
      // iv_calendar and tv_value absent, only iv_calendar is reported, because the block exits at
      // the first null.
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_custom_content;
      LinearLayout llCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContent == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view. The cast then requires the root to be a
      // LinearLayout or fails with ClassCastException.
      return new ItemDocumentTextBinding((LinearLayout) rootView, ivCalendar, llCustomContent,
          llMain, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
