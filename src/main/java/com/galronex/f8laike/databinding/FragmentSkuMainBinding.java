/*
 * Gives typed access to the fragment_sku_main layout's indicator, pager and image views beneath a
 * LinearLayout root. The inflate overloads build the layout and pass its root to bind, and bind
 * can also be called directly on an existing tree. bind checks its three ids in a fixed order. It
 * returns a complete binding, or throws a NullPointerException naming the first id that is not in
 * the tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSkuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSkuQueryconditions;

  @NonNull
  public final MagicIndicator miSkuIndicator;

  @NonNull
  public final CustomViewPager vpSkuContent;

  private FragmentSkuMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSkuQueryconditions, @NonNull MagicIndicator miSkuIndicator,
      @NonNull CustomViewPager vpSkuContent) {
    this.rootView = rootView;
    this.imgSkuQueryconditions = imgSkuQueryconditions;
    this.miSkuIndicator = miSkuIndicator;
    this.vpSkuContent = vpSkuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no parent layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sku_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with img_sku_queryconditions present but mi_sku_indicator absent, the block exits
    // at the second check and vp_sku_content is never looked up.
    missingId: {
      id = R.id.img_sku_queryconditions;
      ImageView imgSkuQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgSkuQueryconditions == null) {
        break missingId;
      }

      id = R.id.mi_sku_indicator;
      MagicIndicator miSkuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miSkuIndicator == null) {
        break missingId;
      }

      id = R.id.vp_sku_content;
      CustomViewPager vpSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (vpSkuContent == null) {
        break missingId;
      }

      return new FragmentSkuMainBinding((LinearLayout) rootView, imgSkuQueryconditions,
          miSkuIndicator, vpSkuContent);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // into the readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
