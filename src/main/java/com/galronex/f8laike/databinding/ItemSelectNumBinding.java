/*
 * Binds the item_select_num layout: a LinearLayout root holding an EditText, two TextViews and two
 * ImageViews. The inflate overloads inflate the layout and pass it to bind. bind looks up the five
 * ids in declaration order and throws, naming the first one that is absent. Otherwise the views
 * stay in final public fields for the caller to read and wire up.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSelectNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final TextView tvCm;

  /**
   * An ImageView despite its tv prefix, as is tvJian below; casting either one to TextView throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvJia;

  @NonNull
  public final ImageView tvJian;

  @NonNull
  public final TextView tvKc;

  private ItemSelectNumBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull TextView tvCm, @NonNull ImageView tvJia, @NonNull ImageView tvJian,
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
  public static ItemSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the new row rather than the parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNumBinding bind(@NonNull View rootView) {
    int id;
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
      // The generic lookup casts to ImageView here, so a TextView under tv_jia would throw
      // ClassCastException rather than reach the missing-id message.
      ImageView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      ImageView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; if tv_kc alone were missing, id would hold
      // R.id.tv_kc at the break instead, and the root cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemSelectNumBinding((LinearLayout) rootView, etCount, tvCm, tvJia, tvJian, tvKc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
