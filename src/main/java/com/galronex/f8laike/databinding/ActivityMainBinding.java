/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root with a tab
 * indicator, six AlphaTabView tabs and a CustomViewPager. Both inflate overloads end in bind, and
 * callers holding an existing view tree can call bind directly. bind looks up each of the eight
 * required children by id and builds an instance only when all of them are found. As a result,
 * every public field is assigned once and is never null afterwards.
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
import cn.cyvotor.library.widegts.alphatabs.AlphaTabView;
import cn.cyvotor.library.widegts.alphatabs.AlphaTabsIndicator;

import com.galronex.f8laike.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTabsIndicator alphaIndicator;

  @NonNull
  public final AlphaTabView classTabview;

  @NonNull
  public final AlphaTabView homeTabview;

  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final AlphaTabView marketingTabview;

  @NonNull
  public final AlphaTabView memberTabview;

  @NonNull
  public final AlphaTabView mineTabview;

  @NonNull
  public final AlphaTabView profileTabview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTabsIndicator alphaIndicator, @NonNull AlphaTabView classTabview,
      @NonNull AlphaTabView homeTabview, @NonNull CustomViewPager mViewPager,
      @NonNull AlphaTabView marketingTabview, @NonNull AlphaTabView memberTabview,
      @NonNull AlphaTabView mineTabview, @NonNull AlphaTabView profileTabview) {
    this.rootView = rootView;
    this.alphaIndicator = alphaIndicator;
    this.classTabview = classTabview;
    this.homeTabview = homeTabview;
    this.mViewPager = mViewPager;
    this.marketingTabview = marketingTabview;
    this.memberTabview = memberTabview;
    this.mineTabview = mineTabview;
    this.profileTabview = profileTabview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build the root's layout params
    // from it without adding it. The add, if asked for, happens next and needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below and stop at the first miss, so when several views are absent
    // only the first in this order is reported.
    missingId: {
      id = R.id.alphaIndicator;
      AlphaTabsIndicator alphaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alphaIndicator == null) {
        break missingId;
      }

      id = R.id.class_tabview;
      AlphaTabView classTabview = ViewBindings.findChildViewById(rootView, id);
      if (classTabview == null) {
        break missingId;
      }

      id = R.id.home_tabview;
      AlphaTabView homeTabview = ViewBindings.findChildViewById(rootView, id);
      if (homeTabview == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.marketing_tabview;
      AlphaTabView marketingTabview = ViewBindings.findChildViewById(rootView, id);
      if (marketingTabview == null) {
        break missingId;
      }

      id = R.id.member_tabview;
      AlphaTabView memberTabview = ViewBindings.findChildViewById(rootView, id);
      if (memberTabview == null) {
        break missingId;
      }

      id = R.id.mine_tabview;
      AlphaTabView mineTabview = ViewBindings.findChildViewById(rootView, id);
      if (mineTabview == null) {
        break missingId;
      }

      id = R.id.profile_tabview;
      AlphaTabView profileTabview = ViewBindings.findChildViewById(rootView, id);
      if (profileTabview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, alphaIndicator, classTabview,
          homeTabview, mViewPager, marketingTabview, memberTabview, mineTabview, profileTabview);
    }
    // The numeric id becomes a readable resource name, e.g. a missing mViewPager gives a message
    // ending in id/mViewPager; the unchecked exception propagates out of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
