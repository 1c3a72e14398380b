/*
 * Gives typed access to the activity_sale_detail_list layout: a MagicIndicator miIndicator and a
 * CustomViewPager viewpager under a LinearLayout root. Both inflate overloads funnel into bind,
 * which can also be used on a tree inflated elsewhere. bind returns a binding only when both
 * children are present.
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

/**
 * 销售明细管理
 */
public final class ActivitySaleDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivitySaleDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the tree stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale_detail_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before viewpager, so a tree lacking both reports mi_indicator.
      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The view found must be a CustomViewPager or a subclass, or the assignment throws
      // ClassCastException.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ActivitySaleDetailListBinding((LinearLayout) rootView, miIndicator, viewpager);
    }
    // id still holds the lookup that failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
