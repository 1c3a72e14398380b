/*
 * Binds the item_pay_method layout: a root LinearLayout whose children are one LinearLayout and
 * nine TextViews, all held in final fields. inflate creates the tree, and bind wraps an existing
 * one. Both return only after all ten children have been found. A child missing from the layout
 * makes bind throw a NullPointerException carrying that child's resource name, so the failure
 * surfaces at binding time and names the layout id, not at some later field access.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemPayMethodBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llDelete;

  public final TextView tvCode;

  public final TextView tvCodeTitle;

  public final TextView tvDeleteTitle;

  public final TextView tvJe;

  public final TextView tvJeTitle;

  public final TextView tvName;

  public final TextView tvNameTitle;

  public final TextView tvSsje;

  public final TextView tvSsjeTitle;

  /**
   * Parameters follow the field order, and bind passes the views in that same order. Swapping two
   * TextView arguments would still compile but would bind the wrong views.
   */
  private ItemPayMethodBinding(LinearLayout rootView, LinearLayout llDelete, TextView tvCode,
      TextView tvCodeTitle, TextView tvDeleteTitle, TextView tvJe, TextView tvJeTitle,
      TextView tvName, TextView tvNameTitle, TextView tvSsje, TextView tvSsjeTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvJe = tvJe;
    this.tvJeTitle = tvJeTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSsje = tvSsje;
    this.tvSsjeTitle = tvSsjeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPayMethodBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemPayMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the inflater from attaching the view. The attachToParent flag then decides
    // whether addView runs, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPayMethodBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ten lookups run in declaration order. For example, with tv_je absent, the first four
    // succeed, id is R.id.tv_je at the break, and the remaining five ids are never queried.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_je_title;
      TextView tvJeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_ssje;
      TextView tvSsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSsje == null) {
        break missingId;
      }

      id = R.id.tv_ssje_title;
      TextView tvSsjeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSsjeTitle == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((LinearLayout) rootView, llDelete, tvCode, tvCodeTitle,
          tvDeleteTitle, tvJe, tvJeTitle, tvName, tvNameTitle, tvSsje, tvSsjeTitle);
    }
    // getResourceName returns a package:type/entry string, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
