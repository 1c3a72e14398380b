/*
 * Binds the three required children of the activity_custom_center layout, whose root is a
 * LinearLayout, to typed final fields. inflate inflates the layout and passes its root to bind,
 * which looks up each ID in order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ActivityCustomCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityCustomCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQueryconditions, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgQueryconditions = imgQueryconditions;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false in this call and done by hand below, so bind always receives the
    // layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_queryconditions, magic_indicator, viewpager; a break leaves id at the first
    // one missing, so a layout lacking both of the last two reports magic_indicator.
    missingId: {
      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ActivityCustomCenterBinding((LinearLayout) rootView, imgQueryconditions,
          magicIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
