/*
 * Builds a typed holder for a LinearLayout-rooted layout with three required children: an image
 * view, a tab indicator and a view pager. inflate builds the tree and passes it to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first missing one.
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

/**
 * Only bind creates instances, so all three child fields are non-null.
 */
public final class ActivityCaigouhuizongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * magic_indicator and viewpager are the same ids used by ActivityBalanceStatementBinding, but
   * each lookup searches only this binding's root.
   */
  @NonNull
  public final ImageView imgTiaojian;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Stores the three views unchecked, since bind has already verified them.
   */
  private ActivityCaigouhuizongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTiaojian, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgTiaojian = imgTiaojian;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaigouhuizongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaigouhuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_caigouhuizong, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaigouhuizongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are tried in field order, so img_tiaojian is reported first if several are missing.
      id = R.id.img_tiaojian;
      ImageView imgTiaojian = ViewBindings.findChildViewById(rootView, id);
      if (imgTiaojian == null) {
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

      // The cast requires the root to be a LinearLayout.
      return new ActivityCaigouhuizongBinding((LinearLayout) rootView, imgTiaojian, magicIndicator,
          viewpager);
    }
    // getResourceName converts the failed id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
