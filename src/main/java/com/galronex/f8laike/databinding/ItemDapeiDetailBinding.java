/*
 * Gives typed access to the six required views of the item_dapei_detail layout. inflate builds the
 * layout and passes its root to bind, which finds each view by id in a fixed order. bind
 * constructs the binding only when all six are present; otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * This class holds a reference to the views in item_dapei_detail.xml
 * Use the inflate methods to create new instances of this ViewBinding class.
 * There is also a bind method to use with an existing view hierarchy
 */
public final class ItemDapeiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final TextView tvBzsj;

  @NonNull
  public final TextView tvDpcs;

  @NonNull
  public final TextView tvProductInfo;

  /**
   * Private and reached only from bind once every lookup has returned a view.
   */
  private ItemDapeiDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivRankIcon, @NonNull LinearLayout llProductInfo, @NonNull TextView tvBzsj,
      @NonNull TextView tvDpcs, @NonNull TextView tvProductInfo) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.ivRankIcon = ivRankIcon;
    this.llProductInfo = llProductInfo;
    this.tvBzsj = tvBzsj;
    this.tvDpcs = tvDpcs;
    this.tvProductInfo = tvProductInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDapeiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDapeiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dapei_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, and rootView must be a LinearLayout for the cast before
   * construction.
   */
  @NonNull
  public static ItemDapeiDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned ahead of its lookup so the break carries the failing one. Example:
      // with iv_product_image and iv_rank_icon present but ll_product_info missing, id is
      // R.id.ll_product_info and the last three lookups never run.
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_bzsj;
      TextView tvBzsj = ViewBindings.findChildViewById(rootView, id);
      if (tvBzsj == null) {
        break missingId;
      }

      id = R.id.tv_dpcs;
      TextView tvDpcs = ViewBindings.findChildViewById(rootView, id);
      if (tvDpcs == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      // Runs only if all six lookups succeeded, so every argument is non-null.
      return new ItemDapeiDetailBinding((LinearLayout) rootView, ivProductImage, ivRankIcon,
          llProductInfo, tvBzsj, tvDpcs, tvProductInfo);
    }
    // id holds the resource of the failed lookup. It is shown by name, e.g.
    // com.galronex.f8laike:id/tv_bzsj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
