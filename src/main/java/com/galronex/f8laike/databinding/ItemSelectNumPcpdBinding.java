/*
 * Gives typed access to the item_select_num_pcpd layout: a LinearLayout root with one
 * CustomEditText and four TextViews. Both inflate overloads hand the inflated root to bind, which
 * finds each child by id and passes them to the private constructor, the only place the fields are
 * set.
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
import com.galronex.f8laike.customview.edittext.CustomEditText;

public final class ItemSelectNumPcpdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etCount;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvKc;

  private ItemSelectNumPcpdBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText etCount,
      @NonNull TextView tvCm, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvKc) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.tvCm = tvCm;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvKc = tvKc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectNumPcpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNumPcpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call because the inflater would then return parent
    // rather than the layout root that bind needs. Parent is still passed so the root's layout
    // params suit it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_num_pcpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNumPcpdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves the id that failed; e.g. with et_count
    // found but tv_cm absent, the error names tv_cm and the later ids go unchecked.
    missingId: {
      id = R.id.et_count;
      CustomEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      // Reached only once all five views are found; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ItemSelectNumPcpdBinding((LinearLayout) rootView, etCount, tvCm, tvJia, tvJian,
          tvKc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
