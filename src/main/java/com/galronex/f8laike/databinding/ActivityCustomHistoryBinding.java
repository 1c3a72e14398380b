/*
 * Ties the activity_custom_history layout to a holder for its three required children: an
 * ImageView, a MagicIndicator and a CustomViewPager. Inflation passes the root to bind. bind
 * checks each id in turn and builds the holder only if every one is found; otherwise it throws for
 * the first absent id.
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

public final class ActivityCustomHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityCustomHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCustomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which is what bind
    // must receive. Attaching happens in the next step when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_custom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the lookup that failed, since it is set right before each one.
    // For instance, if img_queryconditions and magic_indicator are found but viewpager is not,
    // control leaves the block with id equal to R.id.viewpager, and the exception names it.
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

      // All three views were found at this point. The root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityCustomHistoryBinding((LinearLayout) rootView, imgQueryconditions,
          magicIndicator, viewpager);
    }
    // getResourceName expands the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
