/*
 * Binds an info item layout holding a nested LinearLayout and three text views under a
 * LinearLayout root. Calls run from inflate to bind to the private constructor. bind fails as soon
 * as one of the four ids is absent from the root's descendants.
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

public final class ItemBhInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view inside the item; the binding only holds it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout llGoodsSkuDetails;

  @NonNull
  public final TextView tvBhDjbh;

  @NonNull
  public final TextView tvBhTime;

  @NonNull
  public final TextView tvBhYwy;

  private ItemBhInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsSkuDetails, @NonNull TextView tvBhDjbh,
      @NonNull TextView tvBhTime, @NonNull TextView tvBhYwy) {
    this.rootView = rootView;
    this.llGoodsSkuDetails = llGoodsSkuDetails;
    this.tvBhDjbh = tvBhDjbh;
    this.tvBhTime = tvBhTime;
    this.tvBhYwy = tvBhYwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBhInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent for layout params, but it is attached only through the
   * explicit addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemBhInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bh_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id keeps its mixed-case resource name, ll_GoodsSkuDetails, while the field uses camel
      // case.
      id = R.id.ll_GoodsSkuDetails;
      LinearLayout llGoodsSkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSkuDetails == null) {
        break missingId;
      }

      id = R.id.tv_bh_djbh;
      TextView tvBhDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvBhDjbh == null) {
        break missingId;
      }

      id = R.id.tv_bh_time;
      TextView tvBhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBhTime == null) {
        break missingId;
      }

      id = R.id.tv_bh_ywy;
      TextView tvBhYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvBhYwy == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is detected only after the four children were
      // found.
      return new ItemBhInfoBinding((LinearLayout) rootView, llGoodsSkuDetails, tvBhDjbh, tvBhTime,
          tvBhYwy);
    }
    // The message names the missing child, for example tv_bh_time when that one alone is absent
    // and the first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
