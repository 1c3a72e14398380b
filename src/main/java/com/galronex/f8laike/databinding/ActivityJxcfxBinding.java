/*
 * Binds three children of the activity_jxcfx layout (an ImageView, a MagicIndicator and a
 * CustomViewPager) to final fields under a LinearLayout root. inflate builds the tree, and bind
 * finds each id in turn. bind creates the binding only when all three views exist and otherwise
 * throws a NullPointerException with the first missing id.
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

public final class ActivityJxcfxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed CustomViewPager, so the view with id viewpager must be that class or a subclass;
   * otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CustomViewPager viewpager;

  private ActivityJxcfxBinding(@NonNull LinearLayout rootView,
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
  public static ActivityJxcfxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJxcfxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jxcfx, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJxcfxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // Reached only when all three lookups succeeded; the LinearLayout cast here is the last
      // check.
      return new ActivityJxcfxBinding((LinearLayout) rootView, imgQueryconditions, magicIndicator,
          viewpager);
    }
    // e.g. "com.galronex.f8laike:id/magic_indicator" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
