/*
 * Wraps the view hierarchy of layout activity_sy_vip_detail in one object whose final fields point
 * at its required child views. Either inflate method builds the hierarchy from that layout and
 * passes its root to bind. bind finds each required child by id and hands them all, with the root,
 * to the private constructor. A binding never changes after it is built, so it always refers to
 * the views found when bind ran. If any required view is missing, bind throws a
 * NullPointerException that names the missing id.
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

public final class ActivitySyVipDetailBinding implements ViewBinding {
  /**
   * Outer LinearLayout given to bind, exposed only through getRoot so callers cannot replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgHeader;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llVipIntegral;

  @NonNull
  public final LinearLayout llVipMoney;

  /**
   * Tab indicator from the magicindicator library, found under the id magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvVipYe;

  @NonNull
  public final TextView tvYe;

  @NonNull
  public final TextView tvYhq;

  @NonNull
  public final TextView tvYxq;

  /**
   * Found under the id viewpager and typed as CustomViewPager, so the layout must declare that
   * exact class or a subclass of it for the assignment to hold.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySyVipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgHeader, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llVipIntegral, @NonNull LinearLayout llVipMoney,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCard, @NonNull TextView tvJf,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreNum, @NonNull TextView tvVipYe, @NonNull TextView tvYe,
      @NonNull TextView tvYhq, @NonNull TextView tvYxq, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llCoupon = llCoupon;
    this.llVipIntegral = llVipIntegral;
    this.llVipMoney = llVipMoney;
    this.magicIndicator = magicIndicator;
    this.tvCard = tvCard;
    this.tvJf = tvJf;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStoreName = tvStoreName;
    this.tvStoreNum = tvStoreNum;
    this.tvVipYe = tvVipYe;
    this.tvYe = tvYe;
    this.tvYhq = tvYhq;
    this.tvYxq = tvYxq;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same LinearLayout that bind received, which is what a caller passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached hierarchy with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySyVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_sy_vip_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all sixteen required ids, not only one inflated by
   * this class.
   */
  @NonNull
  public static ActivitySyVipDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that was
    // just tried, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.img_header;
      ImageFilterView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_vip_integral;
      LinearLayout llVipIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llVipIntegral == null) {
        break missingId;
      }

      id = R.id.ll_vip_money;
      LinearLayout llVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (llVipMoney == null) {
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

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_ye;
      TextView tvVipYe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipYe == null) {
        break missingId;
      }

      id = R.id.tv_ye;
      TextView tvYe = ViewBindings.findChildViewById(rootView, id);
      if (tvYe == null) {
        break missingId;
      }

      id = R.id.tv_yhq;
      TextView tvYhq = ViewBindings.findChildViewById(rootView, id);
      if (tvYhq == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySyVipDetailBinding((LinearLayout) rootView, imgHeader, llCoupon,
          llVipIntegral, llVipMoney, magicIndicator, tvCard, tvJf, tvName, tvPhone, tvStoreName,
          tvStoreNum, tvVipYe, tvYe, tvYhq, tvYxq, viewpager);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.galronex.f8laike:id/tv_yxq when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
