/*
 * Exposes the three TextViews of the item_select_vip layout, tvVipId, tvVipPhone and tvVipType,
 * beneath a LinearLayout root. Inflating goes through the three-argument inflate, which hands the
 * root to bind. bind locates each TextView by id and only then builds the binding through the
 * private constructor.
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

public final class ItemSelectVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipId;

  @NonNull
  public final TextView tvVipPhone;

  @NonNull
  public final TextView tvVipType;

  private ItemSelectVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipId,
      @NonNull TextView tvVipPhone, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.tvVipId = tvVipId;
    this.tvVipPhone = tvVipPhone;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call so the returned view is the layout root, not parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_select_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break reports that one; e.g. with tv_vip_id found and
    // tv_vip_phone absent, the error names tv_vip_phone and tv_vip_type is never looked up.
    missingId: {
      id = R.id.tv_vip_id;
      TextView tvVipId = ViewBindings.findChildViewById(rootView, id);
      if (tvVipId == null) {
        break missingId;
      }

      id = R.id.tv_vip_phone;
      TextView tvVipPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      return new ItemSelectVipBinding((LinearLayout) rootView, tvVipId, tvVipPhone, tvVipType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
