/*
 * Holds typed references to the views of the item_select_num_wwds layout: a LinearLayout root with
 * a plain EditText and five TextViews, tvNoticeValue included. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout and passes the root to bind. bind resolves
 * each child by id and builds the binding through the private constructor.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSelectNumWwdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvNoticeValue;

  private ItemSelectNumWwdsBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull TextView tvCm, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvKc, @NonNull TextView tvNoticeValue) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.tvCm = tvCm;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvKc = tvKc;
    this.tvNoticeValue = tvNoticeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectNumWwdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNumWwdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, since an attaching inflate returns parent instead of the layout
    // root. The addView below does the attaching, so attachToParent true must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_num_wwds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNumWwdsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Views are checked in field order and id is updated before each check, so the reported name
    // is the first absent one; with both tv_kc and tv_notice_value absent, only tv_kc is named.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_notice_value;
      TextView tvNoticeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeValue == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ItemSelectNumWwdsBinding((LinearLayout) rootView, etCount, tvCm, tvJia, tvJian,
          tvKc, tvNoticeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
