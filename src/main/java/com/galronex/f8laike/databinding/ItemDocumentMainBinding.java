/*
 * Binds the item_document_main layout, which combines the views of the simpler document rows: an
 * editable field, a calendar icon, a switch made of a RelativeLayout and an icon, an inner
 * custom-content LinearLayout, a title and a value. inflate creates the tree and bind resolves all
 * eight children in a fixed order. Nothing is returned unless every child is found. The resulting
 * object only stores references, so callers choose which parts to show or fill for a given row.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemDocumentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCustom;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final LinearLayout llCustomContent;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemDocumentMainBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCustom,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivSwitchBtn,
      @NonNull LinearLayout llCustomContent, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlSwitch, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.edtCustom = edtCustom;
    this.ivCalendar = ivCalendar;
    this.ivSwitchBtn = ivSwitchBtn;
    this.llCustomContent = llCustomContent;
    this.llMain = llMain;
    this.rlSwitch = rlSwitch;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes the layout params. When attachToParent is true the
    // view is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_document_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentMainBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run alphabetically by field: edt_custom, iv_calendar, iv_switch_btn,
    // ll_custom_content, ll_main, rl_switch, tv_title, tv_value. If several are missing, only the
    // first in this order is reported, because id is overwritten just before each lookup and
    // control leaves at the first null.
    missingId: {
      id = R.id.edt_custom;
      EditText edtCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtCustom == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn;
      ImageView ivSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtn == null) {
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

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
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

      // The root is cast to LinearLayout, matching the field and the return type of getRoot. A
      // different root type throws ClassCastException here after all lookups have passed.
      return new ItemDocumentMainBinding((LinearLayout) rootView, edtCustom, ivCalendar, ivSwitchBtn,
          llCustomContent, llMain, rlSwitch, tvTitle, tvValue);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
