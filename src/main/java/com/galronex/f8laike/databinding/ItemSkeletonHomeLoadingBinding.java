/*
 * Binds the item_skeleton_home_loading layout, a LinearLayout root holding four LinearLayouts and
 * three TextViews, to seven typed fields. The inflate overloads read the layout and pass its root
 * to bind. bind looks up the seven children by id in field order and hands them to the private
 * constructor. Each field is final and non-null.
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

public final class ItemSkeletonHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoHyxfrs;

  @NonNull
  public final LinearLayout llInfoJrhy;

  @NonNull
  public final LinearLayout llInfoQdhy;

  @NonNull
  public final LinearLayout llInfoTkpm2;

  @NonNull
  public final TextView tvInfoMdpm;

  @NonNull
  public final TextView tvInfoMdpmTitle;

  @NonNull
  public final TextView tvInfoXsje;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemSkeletonHomeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoHyxfrs, @NonNull LinearLayout llInfoJrhy,
      @NonNull LinearLayout llInfoQdhy, @NonNull LinearLayout llInfoTkpm2,
      @NonNull TextView tvInfoMdpm, @NonNull TextView tvInfoMdpmTitle,
      @NonNull TextView tvInfoXsje) {
    this.rootView = rootView;
    this.llInfoHyxfrs = llInfoHyxfrs;
    this.llInfoJrhy = llInfoJrhy;
    this.llInfoQdhy = llInfoQdhy;
    this.llInfoTkpm2 = llInfoTkpm2;
    this.tvInfoMdpm = tvInfoMdpm;
    this.tvInfoMdpmTitle = tvInfoMdpmTitle;
    this.tvInfoXsje = tvInfoXsje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params are not resolved against a
    // container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attaching form would return parent, not the layout root, so false is passed
    // and the addView below attaches instead. This makes attachToParent true need a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_skeleton_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonHomeLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The four LinearLayouts are looked up before the three TextViews, and id is set before each
    // lookup, so a break names the first missing one; e.g. with ll_info_tkpm2 and tv_info_mdpm
    // both absent, the error names ll_info_tkpm2.
    missingId: {
      id = R.id.ll_info_hyxfrs;
      LinearLayout llInfoHyxfrs = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHyxfrs == null) {
        break missingId;
      }

      id = R.id.ll_info_jrhy;
      LinearLayout llInfoJrhy = ViewBindings.findChildViewById(rootView, id);
      if (llInfoJrhy == null) {
        break missingId;
      }

      id = R.id.ll_info_qdhy;
      LinearLayout llInfoQdhy = ViewBindings.findChildViewById(rootView, id);
      if (llInfoQdhy == null) {
        break missingId;
      }

      id = R.id.ll_info_tkpm2;
      LinearLayout llInfoTkpm2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTkpm2 == null) {
        break missingId;
      }

      id = R.id.tv_info_mdpm;
      TextView tvInfoMdpm = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMdpm == null) {
        break missingId;
      }

      id = R.id.tv_info_mdpm_title;
      TextView tvInfoMdpmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMdpmTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_xsje;
      TextView tvInfoXsje = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoXsje == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemSkeletonHomeLoadingBinding((LinearLayout) rootView, llInfoHyxfrs, llInfoJrhy,
          llInfoQdhy, llInfoTkpm2, tvInfoMdpm, tvInfoMdpmTitle, tvInfoXsje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
