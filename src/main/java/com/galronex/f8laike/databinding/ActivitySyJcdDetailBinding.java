/*
 * Gives typed access to the activity_sy_jcd_detail layout: its LinearLayout root, a
 * MagicIndicator, eight TextViews and a CustomViewPager. Both inflate overloads build that tree
 * and hand its root to bind. bind resolves each child by id in a fixed order and constructs the
 * binding only when all ten are found; otherwise it throws, naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySyJcdDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor. Because bind constructs only after all
   * lookups succeed, none of them is null on a built binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvGldh;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvTqzt;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYysj;

  @NonNull
  public final TextView tvZdrq;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivitySyJcdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDy, @NonNull TextView tvGldh,
      @NonNull TextView tvPhone, @NonNull TextView tvRecordCode, @NonNull TextView tvTqzt,
      @NonNull TextView tvVip, @NonNull TextView tvYysj, @NonNull TextView tvZdrq,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvDy = tvDy;
    this.tvGldh = tvGldh;
    this.tvPhone = tvPhone;
    this.tvRecordCode = tvRecordCode;
    this.tvTqzt = tvTqzt;
    this.tvVip = tvVip;
    this.tvYysj = tvYysj;
    this.tvZdrq = tvZdrq;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyJcdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyJcdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens separately because inflating with attach set would return the parent, not the layout
    // root that bind needs. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_sy_jcd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyJcdDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      // findChildViewById searches rootView's descendants and yields null for an absent id. The
      // checks run in field order, so if tv_dy and tv_phone were both missing, the message would
      // name only tv_dy.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_gldh;
      TextView tvGldh = ViewBindings.findChildViewById(rootView, id);
      if (tvGldh == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_record_code;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tv_tqzt;
      TextView tvTqzt = ViewBindings.findChildViewById(rootView, id);
      if (tvTqzt == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_yysj;
      TextView tvYysj = ViewBindings.findChildViewById(rootView, id);
      if (tvYysj == null) {
        break missingId;
      }

      id = R.id.tv_zdrq;
      TextView tvZdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvZdrq == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySyJcdDetailBinding((LinearLayout) rootView, magicIndicator, tvDy, tvGldh,
          tvPhone, tvRecordCode, tvTqzt, tvVip, tvYysj, tvZdrq, viewpager);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
