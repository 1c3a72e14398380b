/*
 * Binds five views of the fragment_member_record layout to typed fields under a LinearLayout root:
 * a LinearLayout, a MagicIndicator, a SmartRefreshLayout, a RecyclerView and a CustomViewPager.
 * inflate inflates the layout and passes its root to bind. bind looks the five up by ID in field
 * order and wraps them only if every one is found. Otherwise it throws a NullPointerException with
 * the first missing ID's name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewpage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipOnline;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private; instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private FragmentMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewpage, @NonNull MagicIndicator magicIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVipOnline,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.llViewpage = llViewpage;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.rvVipOnline = rvVipOnline;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_record, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if ll_viewpage and
    // magic_indicator exist but refreshLayout does not, rv_vip_online and viewpager are never
    // searched and the message names refreshLayout.
    missingId: {
      id = R.id.ll_viewpage;
      LinearLayout llViewpage = ViewBindings.findChildViewById(rootView, id);
      if (llViewpage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_vip_online;
      RecyclerView rvVipOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvVipOnline == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentMemberRecordBinding((LinearLayout) rootView, llViewpage, magicIndicator,
          refreshLayout, rvVipOnline, viewpager);
    }
    // id still holds the ID of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
