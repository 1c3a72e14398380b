/*
 * Provides a holder for the activity_dapei_recommend layout with four required children: two
 * ImageViews, a MagicIndicator and a CustomViewPager. The inflate methods build the tree and pass
 * its root to bind. bind resolves img_queryconditions, img_setting, magic_indicator and viewpager
 * in that order. It constructs the holder only when all four exist, and otherwise throws for the
 * first absent one.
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

public final class ActivityDapeiRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityDapeiRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQueryconditions, @NonNull ImageView imgSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgQueryconditions = imgQueryconditions;
    this.imgSetting = imgSetting;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDapeiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDapeiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate's return value as the inflated root, so bind gets the layout's tree
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_dapei_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDapeiRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so a break leaves it on the failing one. With
    // img_queryconditions present and img_setting absent, the break happens at the second check:
    // id equals R.id.img_setting, and the message names img_setting.
    missingId: {
      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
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

      // The root is cast to LinearLayout, so a layout with another root type would throw
      // ClassCastException here.
      return new ActivityDapeiRecommendBinding((LinearLayout) rootView, imgQueryconditions,
          imgSetting, magicIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means the caller gets either a fully populated holder or no
    // holder at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
