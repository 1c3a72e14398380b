/*
 * Wraps the item_add_wholesale_print layout in typed fields: a LinearLayout root holding two
 * LinearLayout containers and six TextViews. Both inflate overloads end in bind, which finds each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. Apart from the final view references set once in the constructor, no state is kept.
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

public final class ItemAddWholesalePrintBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; its LinearLayout type matches the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNumEdit;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvWwds;

  private ItemAddWholesalePrintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNumEdit,
      @NonNull TextView tvFormName, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvWwds) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llNumEdit = llNumEdit;
    this.tvFormName = tvFormName;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvWwds = tvWwds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no parent and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ItemAddWholesalePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the parent only supplies layout parameters, then attaches by
   * hand; with attachToParent true, parent must not be null or addView throws.
   */
  @NonNull
  public static ItemAddWholesalePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_wholesale_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWholesalePrintBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after an early break it holds the ID that failed, e.g.
    // R.id.tv_value4 when the first three lookups succeed.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_num_edit;
      LinearLayout llNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (llNumEdit == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_wwds;
      TextView tvWwds = ViewBindings.findChildViewById(rootView, id);
      if (tvWwds == null) {
        break missingId;
      }

      // Reached only once all eight lookups return a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemAddWholesalePrintBinding((LinearLayout) rootView, llContent, llNumEdit,
          tvFormName, tvValue3, tvValue4, tvValue5, tvValue6, tvWwds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
