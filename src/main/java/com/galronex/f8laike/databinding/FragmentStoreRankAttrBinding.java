/*
 * Binds the fragment_store_rank_attr layout's image, RecyclerView and SmartRefreshLayout under a
 * LinearLayout root. The inflate overloads create the layout and hand its root to bind, and bind
 * may also be used on a view tree inflated elsewhere. bind checks the three ids in order. It
 * returns a binding only when all three resolve, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreRankAttrBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; bind casts the root to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RecyclerView rcvRegionSall;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private FragmentStoreRankAttrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoData, @NonNull RecyclerView rcvRegionSall,
      @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.rcvRegionSall = rcvRegionSall;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreRankAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreRankAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_rank_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreRankAttrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if img_no_data and rcv_region_sall resolve but sr_refresh does not, the block exits
    // at the third check with id set to R.id.sr_refresh.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.rcv_region_sall;
      RecyclerView rcvRegionSall = ViewBindings.findChildViewById(rootView, id);
      if (rcvRegionSall == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      return new FragmentStoreRankAttrBinding((LinearLayout) rootView, imgNoData, rcvRegionSall,
          srRefresh);
    }
    // getResourceName turns the integer id left over from the failed lookup into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
