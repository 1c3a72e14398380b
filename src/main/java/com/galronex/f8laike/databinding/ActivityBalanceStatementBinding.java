/*
 * Builds a typed holder for a LinearLayout-rooted layout with seven required children: a header
 * image, a tab indicator, four text views and a view pager. inflate creates the tree and passes it
 * to bind. bind finds each child by id in field order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Only bind creates instances, so every field below is set once and is non-null.
 */
public final class ActivityBalanceStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.img_header is one app-wide id that the next binding also uses. Each bind searches only
   * its own rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageFilterView imgHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYxq;

  /**
   * R.id.viewpager and R.id.magic_indicator are also looked up by ActivityCaigouhuizongBinding,
   * again only within that binding's own root.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Assigns the views as given; bind has already checked all seven for null.
   */
  private ActivityBalanceStatementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgHeader, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCard, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvYxq, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.magicIndicator = magicIndicator;
    this.tvCard = tvCard;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvYxq = tvYxq;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_balance_statement, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceStatementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so with both img_header and tv_card missing, img_header is the
      // one reported.
      id = R.id.img_header;
      ImageFilterView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yxq;
      TextView tvYxq = ViewBindings.findChildViewById(rootView, id);
      if (tvYxq == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivityBalanceStatementBinding((LinearLayout) rootView, imgHeader, magicIndicator,
          tvCard, tvMoney, tvName, tvYxq, viewpager);
    }
    // id holds the id whose lookup failed, and getResourceName renders it as a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
