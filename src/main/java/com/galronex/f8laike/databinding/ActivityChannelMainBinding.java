/*
 * Wraps the activity_channel_main layout, whose root must be a LinearLayout, in an object holding
 * three views: a query-conditions image, a MagicIndicator and a CustomViewPager. inflate creates
 * the view tree and passes its root to bind. bind resolves the three ids in order and builds the
 * object only if all are present; otherwise it throws, naming the first id it could not find.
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

public final class ActivityChannelMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChannelMainBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChannelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and attaching, when requested,
    // is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if img_queryconditions is found but magic_indicator is absent, viewpager is never
      // looked up and the message names magic_indicator.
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

      // The LinearLayout cast runs only after all three views are found.
      return new ActivityChannelMainBinding((LinearLayout) rootView, imgQueryconditions,
          magicIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
