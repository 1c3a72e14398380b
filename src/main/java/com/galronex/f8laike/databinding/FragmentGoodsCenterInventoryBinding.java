/*
 * Binds the goods center inventory layout, whose LinearLayout root holds a MagicIndicator and a
 * CustomViewPager, to a holder exposing both. The two inflate overloads end in bind. bind finds
 * the indicator first and the pager second, and throws if either is absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGoodsCenterInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator fragmentMagicIndicator;

  @NonNull
  public final CustomViewPager fragmentViewpager;

  private FragmentGoodsCenterInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator fragmentMagicIndicator,
      @NonNull CustomViewPager fragmentViewpager) {
    this.rootView = rootView;
    this.fragmentMagicIndicator = fragmentMagicIndicator;
    this.fragmentViewpager = fragmentViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsCenterInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsCenterInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The view
    // is added to it below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goods_center_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsCenterInventoryBinding bind(@NonNull View rootView) {
    int id;
    // If the indicator is missing, the pager is never searched and the message names
    // fragment_magic_indicator.
    missingId: {
      id = R.id.fragment_magic_indicator;
      MagicIndicator fragmentMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMagicIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager;
      CustomViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      // Both children were found by this point. The root cast requires the layout's top-level view
      // to be a LinearLayout.
      return new FragmentGoodsCenterInventoryBinding((LinearLayout) rootView,
          fragmentMagicIndicator, fragmentViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
