/*
 * Binds the header_goods_analysis layout, a LinearLayout root with two RadioButtons, a RadioGroup
 * and two TextViews, to typed fields. inflate inflates the layout and passes its root to bind;
 * bind resolves the five IDs in a fixed order and either returns a binding with every field set or
 * throws naming the first ID not found.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Only bind can create an instance, and the fields are final, so each reference stays valid for
 * the binding's lifetime.
 */
public final class HeaderGoodsAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCategory;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView tvKcs;

  @NonNull
  public final TextView tvZks;

  private HeaderGoodsAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCategory, @NonNull RadioButton radioSingle,
      @NonNull RadioGroup radiogroup, @NonNull TextView tvKcs, @NonNull TextView tvZks) {
    this.rootView = rootView;
    this.radioCategory = radioCategory;
    this.radioSingle = radioSingle;
    this.radiogroup = radiogroup;
    this.tvKcs = tvKcs;
    this.tvZks = tvZks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoodsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added to it by hand
   * after inflation, which itself never attaches.
   */
  @NonNull
  public static HeaderGoodsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_goods_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView and casts the result to the declared type; radio_category
   * and radio_single are found by ID from the root, independently of radiogroup.
   */
  @NonNull
  public static HeaderGoodsAnalysisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID in "id" so it can be reported.
    int id;
    missingId: {
      id = R.id.radio_category;
      RadioButton radioCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioCategory == null) {
        break missingId;
      }

      id = R.id.radio_single;
      RadioButton radioSingle = ViewBindings.findChildViewById(rootView, id);
      if (radioSingle == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.tv_kcs;
      TextView tvKcs = ViewBindings.findChildViewById(rootView, id);
      if (tvKcs == null) {
        break missingId;
      }

      id = R.id.tv_zks;
      TextView tvZks = ViewBindings.findChildViewById(rootView, id);
      if (tvZks == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new HeaderGoodsAnalysisBinding((LinearLayout) rootView, radioCategory, radioSingle,
          radiogroup, tvKcs, tvZks);
    }
    // The failing ID is converted to its resource name, so the NullPointerException thrown next
    // names, say, tv_kcs instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
